/*
 * Builds one row of three tiles from the setting item layout and places each measured tile centred
 * on its own slot. The constructor creates the tiles with fixed ids. onMeasure sizes the row to
 * exactly three slots and two gaps. setNextFocusUp gives every tile the same up target and keeps
 * the right key from leaving the last tile.
 */
package com.letv.tvos.gamecenter.widget.metro;

import android.content.Context;
import android.graphics.Rect;
import android.widget.RelativeLayout;

import com.letv.tvos.gamecenter.R;

public final class MetroSettingLayout extends BaseTileView {
	private int itemWidth;
	private int itemHeight;
	private int spacing;
	private int topOffset;

	public MetroSettingLayout(Context context, int span, int itemWidth,
			int itemHeight, int spacing, int topOffset) {
		super(context);

		this.itemWidth = itemWidth;
		this.itemHeight = itemHeight;
		this.spacing = spacing;
		this.topOffset = topOffset;

		tiles = new RelativeLayout[3];

		// add tiles.
		for (int i = 0; i < tiles.length; i++) {
			RelativeLayout item = createTile(context, i,
					R.layout.metro_view_item_setting, this.itemWidth,
					this.itemHeight, 1.05f);
			// The ids run from idBase+4014 to idBase+4016, an offset that differs from the other
			// tile layouts here.
			item.setId(idBase+i+4014);
			tiles[i] = item;

			addView(tiles[i]);
		}
	}

	@Override
	public void setNextFocusUp(int upId) {
		for (int i = 0; i < tiles.length; i++) {
			tiles[i].setNextFocusUpId(upId);
			// The last tile names itself as its right neighbour, so pressing right there leaves
			// focus where it is.
			if(i==2){
				tiles[i].setNextFocusRightId(
						tiles[i].getId());
			}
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
				// Tile i starts at i*(itemWidth+spacing), then moves left by half of any extra
				// measured width. For example, with itemWidth 300, spacing 24, w 316 and i 1, left
				// is 324 - 8 = 316.
				rect.left = leftOffset + i / 1 * (itemWidth + spacing) 
						- (w - itemWidth) / 2;
				// The tile is centred vertically on a slot that begins topOffset below the top
				// edge.
				rect.top =  -(h - itemHeight) / 2
						+ topOffset;
				rect.right = rect.left + w;
				rect.bottom = rect.top + h;
			} else {
				rect.left = leftOffset + i / 1 * (itemWidth + spacing) 
						- (w - itemWidth) / 2;
				rect.top = itemHeight + spacing - (h - itemHeight) / 2
						+ topOffset;
				rect.right = rect.left + w;
				rect.bottom = rect.top + h;
			}

			child.layout(rect.left, rect.top, rect.right, rect.bottom);
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		// Three slots and two gaps, for example 3*300 + 2*24 = 948. The height is one row with
		// topOffset above and below it.
		int width = itemWidth*3 + spacing* 2;

		int height = itemHeight + topOffset*2;

		setMeasuredDimension(width, height);
	}
}
