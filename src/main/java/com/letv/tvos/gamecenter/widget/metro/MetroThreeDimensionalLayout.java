/*
 * Arranges eight game tiles in a grid of two rows and four columns. Tile i goes to column i/2,
 * with even indexes in the top row and odd indexes in the bottom row. The constructor creates the
 * tiles with ids idBase+0 to idBase+7. onMeasure sizes the view to exactly four columns plus the
 * row gap and top and bottom margins. Only the top row receives an up-focus target.
 */
package com.letv.tvos.gamecenter.widget.metro;

import android.content.Context;
import android.graphics.Rect;
import android.widget.RelativeLayout;

import com.letv.tvos.gamecenter.R;

public final class MetroThreeDimensionalLayout extends BaseTileView {
	private int itemWidth;
	private int itemHeight;
	private int spacing;
	private int topOffset;

	public MetroThreeDimensionalLayout(Context context, int span, int itemWidth, int itemHeight, int spacing, int topOffset) {
		super(context);

		this.itemWidth = itemWidth;
		this.itemHeight = itemHeight;
		this.spacing = spacing;
		this.topOffset = topOffset;

		tiles = new RelativeLayout[8];
        disableShadow(false);

		// add game item as children.
		for (int i = 0; i < tiles.length; i++) {
			RelativeLayout item = createTile(context, i,
			        R.layout.metro_view_threedimensional_game_item, this.itemWidth, this.itemHeight, 1.11f);

            item.setId(idBase + i);

            tiles[i] = item;

            addView(tiles[i]);
		}
	}

    /**
     * Returns the same shape as the width in onMeasure when iCount is the item width and pw the
     * spacing, for example 4*200 + 3*20 = 860.
     */
    public static int computeSpan(int iCount, int pw){
        return iCount*4+pw*3;
    }


	@Override
	public void setNextFocusUp(int upId) {
        for(int i=0; i<tiles.length; i++){
            // Even indexes are the top row, so only they leave the grid upward. Bottom-row tiles
            // keep their default up focus.
            if(i%2 == 0){
                tiles[i].setNextFocusUpId(upId);
            }
        }
    }

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);

		final int count = tiles.length;

        Rect rect = new Rect();
		for (int i = 0; i < count; ++i) {
            int w = tiles[i].getMeasuredWidth();
            int h = tiles[i].getMeasuredHeight();

            // For example, i = 5 is odd, so it goes in column 2 of the bottom row. Its left is
            // 2*(itemWidth+spacing) minus half the extra width of the tile.
            if(i%2 == 0){
                // column
                rect.left = (i/2)*(itemWidth+spacing) - (w - itemWidth)/2;
                rect.top =  -(h - itemHeight)/2 + topOffset;
                rect.right = rect.left+w;
                rect.bottom = rect.top+h;
            }else{
                // column
                rect.left = (i/2)*(itemWidth+spacing) - (w - itemWidth)/2;
                // The bottom row starts one slot height plus spacing below the top row, centred
                // the same way.
                rect.top = itemHeight+spacing-(h - itemHeight)/2 + topOffset;
                rect.right = rect.left+w;
                rect.bottom = rect.top+h;
            }

			tiles[i].layout(rect.left, rect.top, rect.right, rect.bottom);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		int width = itemWidth*4 + spacing*3;

		int bgItemHeight = itemHeight;
		// Two rows, one gap and a topOffset margin above and below. For example, 2*150 + 20 + 2*12
		// = 344.
		int height = bgItemHeight*2 + spacing + topOffset*2;

		setMeasuredDimension(width, height);
	}
}
