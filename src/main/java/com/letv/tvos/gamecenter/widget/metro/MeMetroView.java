/*
 * Shows a focusable item on the left followed by six equal tiles in three columns of two rows. The
 * constructor adds meItem first, then the tiles, and sends right focus from meItem to the first
 * tile. onLayout skips tiles that are GONE and places meItem with the centring offsets of the last
 * tile it laid out. onMeasure and computeWidth share one width formula.
 */
package com.letv.tvos.gamecenter.widget.metro;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.RelativeLayout;

import com.letv.tvos.gamecenter.R;

/**
 * <br>类描述:我瓦片控件<br>
 * <br>功能详细描述:<br>
 * 
 */

public final class MeMetroView extends BaseTileView {

    private int leftOffset;

    private int rowOffset;

    private int itemWidth;
    private int itemHeight;
    private int spacing;
    private int topOffset;
    protected RelativeLayout meItem;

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
     * @param leftOffset
     * @param rowOffset
     * @param spacing
     * @param topOffset
     */
    public MeMetroView(Context context, int itemWidth, int itemHeight,
            int leftOffset, int rowOffset, int spacing, int topOffset) {
        super(context);

        this.itemHeight = itemHeight;
        this.itemWidth = itemWidth;
        this.spacing = spacing;
        this.topOffset = topOffset;
        this.leftOffset = leftOffset;
        this.rowOffset = rowOffset;

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        meItem = (RelativeLayout) View.inflate(context, R.layout.metro_view_item_me, null);
        meItem.setBackgroundDrawable(null);
        meItem.setLayoutParams(lp);
        this.addView(meItem);
        meItem.setFocusable(true);
        // This fixed id differs from the tile ids idBase + 0 to idBase + 5.
        meItem.setId(idBase + 10000);

        final int itemCount = 6;
        RelativeLayout tile = null;
        tiles = new RelativeLayout[itemCount];

        for (int i = 0; i < itemCount ; i++) {
            tile = createTile(context, i,
                    R.layout.metro_view_item_square_homepage_easyplay_child,
                    itemWidth, itemHeight, 1.11f);
            tile.setId(idBase + i);
            tiles[i] = tile;
            this.addView(tile);
        }

        // Right from meItem goes to tile 0, the top of the first column, so the tiles must be
        // created before this line.
        meItem.setNextFocusRightId(tiles[0].getId());
    }

    /**
     * <br>
     * 功能简述: 获取最终控件宽度<br>
     * <br>
     * 功能详细描述: 获取最终控件宽度<br>
     * 注意:<br>
     * 
     * @param itemWidth
     * @param leftOffset
     * @param spacing
     * @return
     */
    public static int computeWidth(int itemWidth, int leftOffset, int spacing) {
        // Three tile columns, three gaps and one leftOffset: itemWidth 200, spacing 20 and
        // leftOffset 300 give 600 + 60 + 300 = 960.
        return itemWidth * 3 + spacing * 3 + leftOffset;
    }

    @Override
    public final void setNextFocusUp(int id) {
        for (int i = 0; i < tiles.length; i++) {
            // Even indices are the top row, and meItem spans both rows, so it also takes the
            // upward target.
            if (i % 2 == 0) {
                tiles[i].setNextFocusUpId(id);
            }
        }
        if (meItem != null)
            meItem.setNextFocusUpId(id);
    }

    public final RelativeLayout getMeItem() {
        return meItem;
    }

    @Override
    protected final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        int length = tiles.length;
        View tile;
        int tileMeasureWidth;
        int tileMeasureHeight;
        float letf = 0;
        float top = 0;

        Rect rect = new Rect();
        for (int i = 0; i < length; i++) {
            tile = tiles[i];
            // A GONE tile keeps its old position and does not update letf and top.
            if (tiles[i].getVisibility() == View.GONE) {
                continue;
            }
            tileMeasureWidth = tile.getMeasuredWidth();
            tileMeasureHeight = tile.getMeasuredHeight();
            letf = (tileMeasureWidth -itemWidth)/2f;
            top = (tileMeasureHeight - itemHeight)/2f;
            // Even index means top row; odd means one itemHeight plus spacing lower. Adding 0.5
            // before the cast rounds non-negative values.
            if (i % 2 == 0) {
                rect.top = (int) (-top + topOffset + 0.5);
            } else {
                rect.top = (int) (itemHeight + spacing - top + topOffset + 0.5);
            }
            rect.bottom = rect.top + tileMeasureHeight;

            // Tiles start leftOffset + spacing from the left edge, then move one column per two
            // indices. With leftOffset 300, spacing 20, itemWidth 200 and letf 11, tile 3 goes to
            // (int)(320 + 220 - 11 + 0.5) = 529.
            rect.left = (int) (leftOffset + spacing - letf + (i / 2)
                    * (spacing + itemWidth) + 0.5);
            rect.right = rect.left
                    + tileMeasureWidth;


            tile.layout(rect.left, rect.top, rect.right, rect.bottom);

        }

        // meItem sits at x = -letf on the top row, using the offsets of the last visible tile. If
        // every tile is GONE, both offsets stay 0.
        meItem.layout(-(int) (letf + 0.5),
                (int) (topOffset - top + 0.5),
                -(int) (letf + 0.5) + meItem.getMeasuredWidth(),
                topOffset + (int) (meItem.getMeasuredHeight() - top + 0.5));
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The width equals computeWidth. The height is two rows and one gap with topOffset above
        // and below.
        setMeasuredDimension(itemWidth * 3 + spacing * 3 + leftOffset, itemHeight * 2
                + spacing + topOffset * 2);
    }
}
