/*
 * Builds one row of four tiles from the user-centre item layout and centres each measured tile on
 * its own slot. The constructor creates the tiles with fixed ids. onMeasure sizes the row to four
 * slots and three gaps. setNextFocusUp gives every tile the same up target.
 */
package com.letv.tvos.gamecenter.widget.metro;

import android.content.Context;
import android.graphics.Rect;
import android.widget.RelativeLayout;

import com.letv.tvos.gamecenter.R;

public final class MetroUserCenterLayout extends BaseTileView {
	private int itemWidth;
	private int itemHeight;
	private int spacing;
	private int topOffset;
	
	
	public MetroUserCenterLayout(Context context,int span, int itemWidth,
			int itemHeight, int spacing, int topOffset){
		super(context);
		
		this.itemWidth = itemWidth;
		this.itemHeight = itemHeight;
		this.spacing = spacing;
		this.topOffset = topOffset;
		tiles = new RelativeLayout[4];
		
		for (int i = 0; i < tiles.length; i++) {
			RelativeLayout item = createTile(context, i,
					R.layout.metro_view_item_usercenter, this.itemWidth,
					this.itemHeight, 1.05f);
			// The ids run from idBase+2014 to idBase+2017, an offset that differs from the other
			// tile layouts here.
			item.setId(idBase+i+2014);
			tiles[i] = item;

			addView(tiles[i]);
		}
	}

	@Override
	public void setNextFocusUp(int upId) {
		// Every tile sits in the single row, so every tile gets the same up target.
		for (int i = 0; i < tiles.length; i++) {
			tiles[i].setNextFocusUpId(upId);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
		
		final int count = tiles.length;
		final int leftOffset = 0;

		Rect rect = new Rect();

		for (int i = 0; i < count; ++i) {
			final RelativeLayout child = tiles[i];

			int w = child.getMeasuredWidth();
			int h = child.getMeasuredHeight();

			if (i % 1 == 0) {
				// Slot i starts at i*(itemWidth+spacing), and the tile moves left by half its
				// extra width. For example, itemWidth 250, spacing 30, w 262 and i 3 give 840 - 6
				// = 834.
				rect.left = leftOffset + i / 1 * (itemWidth + spacing) - (w - itemWidth) / 2;
				// The tile is centred vertically on a slot that starts topOffset below the top
				// edge.
				rect.top =  -(h - itemHeight) / 2 + topOffset;
				rect.right = rect.left + w;
				rect.bottom = rect.top + h;
			} else {
				rect.left = leftOffset + i / 1 * (itemWidth + spacing)  - (w - itemWidth) / 2;
				rect.top = itemHeight + spacing - (h - itemHeight) / 2 + topOffset;
				rect.right = rect.left + w;
				rect.bottom = rect.top + h;
			}

			child.layout(rect.left, rect.top, rect.right, rect.bottom);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// Four slots and three gaps, for example 4*250 + 3*30 = 1090. The height is one row with a
		// topOffset margin above and below it.
		int width = itemWidth*4 + spacing* 3;

		int height = itemHeight + topOffset*2;

		setMeasuredDimension(width, height);
	}
}
