/*
 * Lays out game tiles in two rows, optionally preceded by header views inflated from a separate
 * item layout. The constructor's count sets both how many header views are made and how many tiles
 * follow: more headers leave fewer tile columns. onLayout places the tiles column by column,
 * shifted right past the header area. It then places the first one or two headers using the
 * centring overflow of the last tile it laid out. getFirstLayout and getSecondLayout expose those
 * two headers to callers.
 */
package com.letv.tvos.gamecenter.widget.metro;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.RelativeLayout;

import com.letv.tvos.gamecenter.R;

public final class MetroThreeDimensionalImparityLayout extends BaseTileView {
    private int itemWidth;
    private int itemHeight;
    private int spacing;
    private int topOffset;

    /**
     * gapA and gapB are horizontal distances for the header area. count is the number of header
     * views made in the constructor.
     */
    private int gapA;
    private int gapB;
    private int count;

    private RelativeLayout firstLayout;
    private RelativeLayout secondLayout;

	public MetroThreeDimensionalImparityLayout(Context context,
											   int itemWidth, int itemHeight, int spacing, int topOffset, int gapA, int gapB, int count) {
		super(context);

        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.spacing = spacing;
        this.topOffset = topOffset;
        this.gapA = gapA;
        this.gapB = gapB;
        this.count = count;


        // One LayoutParams instance is shared by every header view.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        for(int i=0; i<this.count; i++){
            RelativeLayout child = (RelativeLayout) View.inflate(context, R.layout.metro_view_item_threedimensional_imparity, null);
            child.setLayoutParams(params);
            child.setBackgroundDrawable(null);
            // Only the first two header views are kept in fields, and onLayout positions only
            // these two.
            if(i==0){
                firstLayout = child;
            }else if(i==1){
                secondLayout = child;
            }

            addView(child);
        }

        int tileCount = 0;
        // count 0 gives 8 tiles (four columns), 1 gives 6 tiles, and 2 gives 4 tiles. Every other
        // value, including a negative one, also gives 4 tiles.
        switch (count){
            case 0:
                tileCount = 8;
                break;
            case 1:
                tileCount = 6;
                break;
            case 2:
                tileCount = 4;
                break;
            default:
                tileCount = 4;
                break;
        }
        tiles = new RelativeLayout[tileCount];

        disableShadow(false);
		// add game item as children.
		for (int i = 0; i < tiles.length; i++) {
			RelativeLayout child = createTile(context, i,
			        R.layout.metro_view_threedimensional_game_item, this.itemWidth, this.itemHeight, 1.11f, true);

            // The ids are idBase+0 up to idBase+tileCount-1, with no extra offset.
            child.setId(idBase + i);

            tiles[i] = child;

            addView(tiles[i]);
		}
	}

    /**
     * Returns 2*(iCount+gapA+gapB)+pw. For example, iCount 200, gapA 30, gapB 10 and pw 20 give
     * 500.
     */
    public static int computeSpan(int iCount, int gapA, int gapB, int pw){
        return iCount*2+gapA*2+gapB*2+pw;
    }


	@Override
	public void setNextFocusUp(int upId) {
        for(int i=0; i<tiles.length; i++){
            // Even indexes are the top row, so only those tiles get the up target. The headers get
            // the same target because they sit at the same top edge.
            if (i % 2 == 0) {
                tiles[i].setNextFocusUpId(upId);
            }
            if(null != firstLayout) {
                firstLayout.setNextFocusUpId(upId);
            }
            if(null != secondLayout) {
                secondLayout.setNextFocusUpId(upId);
            }
        }
    }

    public RelativeLayout getFirstLayout(){
        return firstLayout;
    }

    public RelativeLayout getSecondLayout(){
        return secondLayout;
    }

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);

		final int count = tiles.length;

        float ew = 0;
        float eh = 0;

        Rect rect = new Rect();
		for (int i = 0; i < count; ++i) {
            // A GONE tile gets no position, and ew and eh keep the values of the last visible
            // tile.
            if(tiles[i].getVisibility() == GONE)
                continue;

            int width = tiles[i].getMeasuredWidth();
            int height = tiles[i].getMeasuredHeight();

            // These are half the overflow of the measured tile over its slot, as floats. The +0.5
            // added before each int cast below rounds the position.
            ew = (width-itemWidth)/2f;
            eh = (height-itemHeight)/2f;

            // Even indexes form the top row at topOffset. Odd indexes sit one slot height plus
            // spacing lower. Both share column i/2.
            if(i%2 == 0){
                // column
                rect.top = (int) (-(eh) + topOffset+0.5);
            }else{
                rect.top = (int) (itemHeight+spacing-(eh) + topOffset+0.5);
            }

            // With headers, every tile moves right by (gapA+gapB)*count. For example, gapA 30,
            // gapB 10 and count 2 give an 80 px shift, and tile 3 then adds one column step.
            if(this.count != 0)
                rect.left = (int) (this.gapA*this.count+this.gapB*this.count-(ew)+(i/2)*(spacing+itemWidth)+0.5);
            else
                rect.left = (int) ( (i/2)*(spacing+itemWidth) - (ew)+0.5);

            rect.bottom = rect.top+height;
            rect.right = rect.left+width;

            tiles[i].layout(rect.left, rect.top, rect.right, rect.bottom);
		}

        // The headers reuse ew and eh from the last visible tile, so they receive the same
        // centring shift. The first header sits at the left edge and the second sits gapA+gapB to
        // its right. If every tile is GONE, ew and eh stay 0.
        if(this.count == 1){
            this.firstLayout.layout(-(int)(ew+0.5),
                    (int)(topOffset-(eh)+0.5),
                    -(int)(ew+0.5)+this.firstLayout.getMeasuredWidth(),
                    topOffset+(int)(this.firstLayout.getMeasuredHeight()-(eh)+0.5));

        }else if(this.count == 2){
            this.firstLayout.layout(-(int)(ew+0.5),
                    (int)(topOffset-(eh)+0.5),
                    -(int)(ew+0.5)+this.firstLayout.getMeasuredWidth(),
                    topOffset+(int)(this.firstLayout.getMeasuredHeight()-(eh)+0.5));

            this.secondLayout.layout(this.gapA+this.gapB-(int)(ew+0.5),
                    (int)(topOffset-(eh)+0.5),
                    this.gapA+this.gapB-(int)(ew+0.5) + this.secondLayout.getMeasuredWidth(),
                    topOffset+(int)(this.secondLayout.getMeasuredHeight()-(eh)+0.5));
        }
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		
		// For example, itemWidth 200, spacing 20, gapA 30 and gapB 10 give 400 + 40 + 60 + 10 =
		// 510.
		int width = itemWidth*2 + spacing*2+gapA*2+gapB;

		// This covers two rows plus the vertical gaps. For example, itemHeight 150, topOffset 12
		// and spacing 20 give 352.
		int height = itemHeight*2 + topOffset + spacing*2;

		setMeasuredDimension(width, height);
	}
}
