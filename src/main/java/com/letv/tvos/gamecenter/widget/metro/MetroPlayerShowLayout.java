/*
 * Builds one row of four tiles, each inflated from the player-show item layout, and places them by
 * hand. The constructor creates the tiles, gives them fixed ids and adds them. onMeasure reports a
 * size of exactly four slots and three gaps, and onLayout centres each measured tile on its slot.
 * setNextFocusUp sends the up key from every tile to the same target view.
 */
package com.letv.tvos.gamecenter.widget.metro;

import android.content.Context;
import android.graphics.Rect;
import android.widget.RelativeLayout;

import com.letv.tvos.gamecenter.R;

public final class MetroPlayerShowLayout extends BaseTileView {
	/**
	 * Slot width. A tile's measured width may be larger than this, and onLayout centres the tile
	 * on its slot.
	 */
	private int itemWidth;
	private int itemHeight;
	private int spacing;
	private int topOffset;

	public MetroPlayerShowLayout(Context context, int span, int itemWidth,
			int itemHeight, int spacing, int topOffset) {
		super(context);

		this.itemWidth = itemWidth;
		this.itemHeight = itemHeight;
		this.spacing = spacing;
		this.topOffset = topOffset;

		tiles = new RelativeLayout[4];

		for (int i = 0; i < tiles.length; i++) {
			RelativeLayout item = createTile(context, i,
					R.layout.metro_view_item_player_show, this.itemWidth,
					this.itemHeight, 1.05f);
			// Tile i gets id idBase+4019+i, so the ids run from idBase+4019 to idBase+4022. The
			// other tile layouts here use the offsets 4014, 2014 and 0.
			item.setId(idBase+i+4019);
			tiles[i] = item;

			addView(tiles[i]);
		}
	}
	

	/**
	 * Every tile is in the single row, so every tile gets the same up target.
	 */
	@Override
	public void setNextFocusUp(int upId) {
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
				// Tile i starts at slot i, moved left by half its extra width so that it stays
				// centred. For example, with itemWidth 200, spacing 20, measured w 210 and i 2,
				// left is 440 - 5 = 435.
				rect.left = leftOffset + i / 1 * (itemWidth + spacing) - (w - itemWidth) / 2;
				// The same centring applies vertically, on a slot that starts topOffset below the
				// top edge.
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

		// Four slots and three gaps, for example 4*200 + 3*20 = 860. The height adds a topOffset
		// margin above and below the one row.
		int width = itemWidth*4 + spacing* 3;

		int height = itemHeight + topOffset*2;

		setMeasuredDimension(width, height);
	}
}
