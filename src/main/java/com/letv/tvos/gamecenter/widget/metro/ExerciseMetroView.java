/*
 * Shows four equal tiles in a single row, each inflated from the exercise item layout. The
 * constructor fills the tiles array left to right, and onLayout places tile i in column i.
 * onMeasure sizes the view to the four columns with topOffset above and below, and computeWidth
 * gives callers the same width in advance. setNextFocusUp sends upward focus from every tile to
 * one id.
 */
package com.letv.tvos.gamecenter.widget.metro;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.RelativeLayout;

import com.letv.tvos.gamecenter.R;

/**
 * <br>类描述:有氧瓦片控件<br>
 * <br>功能详细描述:<br>
 * 
 */
public final class ExerciseMetroView extends BaseTileView {

    private int itemWidth;
    private int itemHeight;
    private int spacing;
    private int topOffset;

    /**
     * <br>
     * 功能简述: 构造方法<br>
     * <br>
     * 功能详细描述: 构造方法<br>
     * 注意:<br>
     * 
     * @param context
     * @param resourceId
     * @param itemWidth
     * @param itemHeight
     * @param spacing
     * @param topOffset
     */
    public ExerciseMetroView(Context context, int resourceId, int itemWidth,
            int itemHeight, int spacing, int topOffset) {
        super(context);

        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.spacing = spacing;
        this.topOffset = topOffset;

        final int itemCount = 4;
        RelativeLayout tile = null;
        tiles = new RelativeLayout[itemCount];

        for (int i = 0; i < itemCount; i++) {
            tile = createTile(context, i, R.layout.metro_view_item_exercise,
                    itemWidth, itemHeight, 1.05f);
            // Ids follow array order from idBase + 3019, so tile i has id idBase + 3019 + i.
            tile.setId(idBase + i + 3019);
            tiles[i] = tile;
            this.addView(tile);
        }
    }

    /**
     * <br>
     * 功能简述: 获取最终控件宽度<br>
     * <br>
     * 功能详细描述: 获取最终控件宽度<br>
     * 注意:<br>
     * 
     * @param itemWidth
     * @param spacing
     * @return
     */
    public static int computeWidth(int itemWidth, int spacing) {
        // Four widths and three gaps, matching onMeasure: itemWidth 240 and spacing 16 give 960 +
        // 48 = 1008.
        return itemWidth * 4 + spacing * 3;
    }

    @Override
    public final void setNextFocusUp(int id) {
        for (int i = 0; i < tiles.length; i++) {
            // With a single row, every tile is on the top edge, so all take the upward target.
            tiles[i].setNextFocusUpId(id);
        }
    }

    @Override
    protected final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        int length = tiles.length;
        View tile;
        int tileMeasureWidth;
        int tileMeasureHeight;

        Rect rect = new Rect();
        for (int i = 0; i < length; i++) {
            tile = tiles[i];
            tileMeasureWidth = tile.getMeasuredWidth();
            tileMeasureHeight = tile.getMeasuredHeight();

            // Each tile is placed in column i of the one row. Its left edge is i * (itemWidth +
            // spacing) minus half the extra measured width, and its top is topOffset minus half
            // the extra measured height. With itemWidth 240, spacing 16 and measured width 252,
            // tile 3 starts at 768 - 6 = 762.
            if (i % 1 == 0) {
                rect.left = i / 1 * (itemWidth + spacing)
                        - (tileMeasureWidth - itemWidth) / 2;
                rect.top = -(tileMeasureHeight - itemHeight) / 2 + topOffset;
                rect.right = rect.left + tileMeasureWidth;
                rect.bottom = rect.top + tileMeasureHeight;
            } else {
                rect.left = i / 1 * (itemWidth + spacing)
                        - (tileMeasureWidth - itemWidth) / 2;
                rect.top = itemHeight + spacing
                        - (tileMeasureHeight - itemHeight) / 2 + topOffset;
                rect.right = rect.left + tileMeasureWidth;
                rect.bottom = rect.top + tileMeasureHeight;
            }

            tile.layout(rect.left, rect.top, rect.right, rect.bottom);

        }
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Height holds one row plus topOffset above and below; the width equals computeWidth.
        setMeasuredDimension(itemWidth * 4 + spacing * 3, itemHeight + topOffset
                * 2);
    }

}
