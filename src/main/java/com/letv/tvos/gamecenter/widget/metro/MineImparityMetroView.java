/*
 * Shows one item on the left followed by three equal tiles in a single row. The left item takes
 * the width of one tile column, so the block is four columns wide in all. The constructor adds the
 * left item before the tiles. onLayout skips tiles that are GONE and places the left item with the
 * centring offsets of the last tile it laid out.
 */
package com.letv.tvos.gamecenter.widget.metro;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.RelativeLayout;

import com.letv.tvos.gamecenter.R;

/**
 * <br>类描述:我的不等宽瓦片控件<br>
 * <br>功能详细描述:<br>
 * 
 */
public final class MineImparityMetroView extends BaseTileView {

    private int itemWidth;
    private int itemHeight;
    private int topOffset;
    private int spacing;

    /**
     * This view is inflated as a RelativeLayout but held as a View. No id is set on it, unlike the
     * tiles.
     */
    private View mineItem;

    /**
     * <br>
     * 功能简述: 构造方法<br>
     * <br>
     * 功能详细描述: 构造方法<br>
     * 注意:<br>
     * 
     * @param context
     * @param itemWidth
     * @param itemHeight
     * @param spacing
     * @param topOffset
     */
    public MineImparityMetroView(Context context, int itemWidth,
            int itemHeight, int spacing, int topOffset) {
        super(context);

        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.spacing = spacing;

        this.topOffset = topOffset;

        final int itemCount = 3;

        final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        mineItem = (RelativeLayout) View.inflate(context,
                R.layout.metro_view_item_mine_imparity, null);
        mineItem.setLayoutParams(lp);

        mineItem.setBackgroundDrawable(null);
        addView(mineItem);

        tiles = new RelativeLayout[itemCount];
        RelativeLayout tile = null;

        for (int i = 0; i < itemCount; i++) {
            tile = createTile(context, i, R.layout.metro_view_item_mine_normal,
                    itemWidth, itemHeight, 1.05f);
            // Ids follow array order, so tile i has id idBase + i.
            tile.setId(idBase + i);
            tiles[i] = tile;
            this.addView(tile);
        }
    }

    @Override
    public final void setNextFocusUp(int id) {
        // In a single row every tile is on the top edge, so all tiles and the left item take the
        // upward target.
        for (int i = 0; i < tiles.length; i++) {
            tiles[i].setNextFocusUpId(id);
        }
        if (mineItem != null) {
            mineItem.setNextFocusUpId(id);
        }
    }

    public final View getMineItem() {
        return mineItem;
    }

    @Override
    protected final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        int length = tiles.length;
        View tile;
        int tileMeasureWidth;
        int tileMeasureHeight;
        float letf = 0f;
        float top = 0f;

        Rect rect = new Rect();
        for (int i = 0; i < length; i++) {
            tile = tiles[i];
            // A GONE tile keeps its old position and does not update letf and top.
            if (tiles[i].getVisibility() == View.GONE) {
                continue;
            }
            tileMeasureWidth = tile.getMeasuredWidth();
            tileMeasureHeight = tile.getMeasuredHeight();

            letf = (tileMeasureWidth - itemWidth)/2f;
            top = (tileMeasureHeight - itemHeight)/2f;

            // Tile i sits one column to the right of index i, since column 0 belongs to the left
            // item. With itemWidth 200, spacing 20 and letf 11, tile 0 goes to (int)(220 - 11 +
            // 0.5) = 209 and tile 2 to 649.
            rect.left = (int) (itemWidth + spacing - letf + (spacing + itemWidth)
                    * i + 0.5);
            rect.top = (int) (-top + topOffset+ 0.5);
            rect.right = rect.left + tileMeasureWidth;
            rect.bottom = rect.top + tileMeasureHeight;

            tile.layout(rect.left, rect.top, rect.right, rect.bottom);
        }

        // The left item sits at x = -letf with its top aligned to the tiles, using the last
        // visible tile's offsets; if every tile is GONE, both offsets stay 0.
        mineItem.layout(-(int) (letf + 0.5),
                (int) (topOffset-top+0.5),
                -(int) (letf + 0.5) + mineItem.getMeasuredWidth(),
                topOffset + (int) (mineItem.getMeasuredHeight() - top + 0.5));
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Four widths and three gaps, counting the left item as one column; the height is one row
        // plus topOffset above and below.
        setMeasuredDimension(itemWidth * 4 + spacing * 3, itemHeight
                + topOffset * 2);
    }
}
