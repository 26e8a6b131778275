/*
 * Builds a row of four tiles for the about panel from BaseTileView.createTile, then turns off
 * their focusability and focus scaling. onMeasure sizes the view to the row, and onLayout places
 * each tile in its slot, centering any tile whose measured size exceeds the tile size.
 * setNextFocusUp wires UP navigation for every tile and stops RIGHT at the third tile.
 */
package com.letv.tvos.gamecenter.widget.metro;

import android.content.Context;
import android.graphics.Rect;
import android.widget.RelativeLayout;

import com.letv.tvos.gamecenter.R;

/**
 * Generates a tile set for about panel.
 */
public final class AboutTileView extends BaseTileView {
    
    private int tileWidth;

    private int tileHeight;
    
    private int gap;
    
    private int paddingTop;

    /**
     * Generates 4 tiles
     * 
     * @param context
     *            the calling context
     * @param homescreenWidth
     *            unused
     * @param tileWidth
     *            width of each tile
     * @param tileHeight
     *            height of each tile
     * @param gap
     *            gap between the tiles
     * @param paddingTop
     *            top padding
     */
    public AboutTileView(Context context, int homescreenWidth,
            int tileWidth, int tileHeight, int gap, int paddingTop) {

        super(context);

        this.tileWidth = tileWidth;
        this.tileHeight = tileHeight;
        this.gap = gap;
        this.paddingTop = paddingTop;

        tiles = new RelativeLayout[4];
        for (int i = 0; i < 4; i++) {
            RelativeLayout tile = createTile(context, i,
                    R.layout.fragment_about_item, this.tileWidth,
                    this.tileHeight, 1.05f);
            // With the default idBase of 1001011 the four tiles get ids 1005025 to 1005028.
            tile.setId(idBase + i + 4014);
            // createTile made the tile focusable and attached a TileFocusListener; these two lines
            // undo both, so the tiles neither take focus nor scale.
            tile.setFocusable(false);
            tile.setOnFocusChangeListener(null);
            tiles[i] = tile;
            this.addView(tile);
        }
    }

    @Override
	public final void setNextFocusUp(int id) {
        for (int i = 0; i < tiles.length; i++) {
            tiles[i].setNextFocusUpId(id);
            // The tile at index 2 uses itself as its RIGHT target, so D-pad RIGHT stays on it
            // instead of moving to the fourth tile.
            if (i == 2) {
                tiles[i].setNextFocusRightId(tiles[i].getId());
            }
        }
    }

    @Override
    protected final void onLayout(boolean changed, int left, int top, int right,
            int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        int childCount = tiles.length;
        Rect r = new Rect();
        int x;
        for (int i = 0; i < childCount; i++) {
            // The measured size includes the container around the item view, so it can exceed
            // tileWidth and tileHeight; the offsets below center the extra.
            int width = tiles[i].getMeasuredWidth(), height = tiles[i]
                    .getMeasuredHeight();	
            if (i % 1 == 0) {
                x = i / 1;
                // Example: tileWidth 200, gap 20 and measured width 240 put tile 1 at left 220 -
                // 20 = 200 and right 440.
                r.left = x * (tileWidth + gap) - (width - tileWidth) / 2;
                r.top = -(height - tileHeight) / 2 + paddingTop;
                r.right = r.left + width;
                r.bottom = r.top + height;
            } else {
                x = i / 1;
                r.left = x * (tileWidth + gap) - (width - tileWidth) / 2;
                r.top = tileHeight + gap - (height - tileHeight) / 2
                        + paddingTop;
                r.right = r.left + width;
                r.bottom = r.top + height;
            }
            tiles[i].layout(r.left, r.top, r.right, r.bottom);
        }
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure measures the children first, which gives onLayout the sizes it reads
        // from getMeasuredWidth and getMeasuredHeight.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Four tiles in a row; height is one tile plus paddingTop twice, once above and once below.
        setMeasuredDimension(tileWidth * 4 + gap * 3, tileHeight * 1
                + paddingTop * 2);
    }

}
