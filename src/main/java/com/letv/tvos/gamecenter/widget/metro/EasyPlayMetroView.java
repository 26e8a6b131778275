/*
 * Builds a strip of eight equal tiles in four columns of two rows, all inflated from one child
 * layout. The constructor fills the inherited tiles array in index order. onLayout and getItemAt
 * read that order column by column: index i sits in column i / 2 and row i % 2. onMeasure and
 * computeWidth share one width formula, so a caller can size the parent before layout.
 */
package com.letv.tvos.gamecenter.widget.metro;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.RelativeLayout;

import com.letv.tvos.gamecenter.R;

/**
 * <br>类描述:轻娱乐瓦片控件<br>
 * <br>功能详细描述:<br>
 * 
 */
public final class EasyPlayMetroView extends BaseTileView {

    private int itemWidth;
    private int itemHeight;
    private int spacing;
    /**
     * The constructor overwrites this, so the initial zero never reaches createTile.
     */
    private int itemLayout = 0;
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
    public EasyPlayMetroView(Context context, int resourceId, int itemWidth,
            int itemHeight, int spacing, int topOffset) {
        super(context);

        itemLayout = R.layout.metro_view_item_square_homepage_easyplay_child;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.spacing = spacing;
        this.topOffset = topOffset;

        // The count of eight matches four columns of two, which the index-to-cell mapping in
        // onLayout and getItemAt relies on.
        final int itemCount = 8;
        RelativeLayout tile = null;
        tiles = new RelativeLayout[itemCount];

        for (int i = 0; i < itemCount; i++) {
            tile = createTile(context, i, itemLayout,
                    itemWidth, itemHeight, 1.11f);
            // Ids follow array order, so the tile at index i has id idBase + i.
            tile.setId(idBase + i);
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
        // Four item widths plus three gaps, the same width onMeasure sets: itemWidth 200 and
        // spacing 20 give 800 + 60 = 860.
        return itemWidth * 4 + spacing * 3;
    }

    @Override
    public final void setNextFocusUp(int id) {
        for (int i = 0; i < tiles.length; i++) {
            // Even indices form the top row, so only those tiles are pointed at the view above.
            if (i % 2 == 0) {
                tiles[i].setNextFocusUpId(id);
            }
        }
    }

    /**
	 * <br>
	 * 功能简述: 获取第pos个item的view,pos从0开始<br>
	 * <br>
	 * 功能详细描述: 获取第pos个item的view,pos从0开始<br>
	 * 注意:<br>
	 * 
	 * @param pos
	 * @return
	 */
	public final View getItem(int pos) {
		// Returns null when the array is missing or pos is past the end.
		RelativeLayout[] tiles = getTiles();
		if (tiles == null || pos >= tiles.length) {
			return null;
		}
		return tiles[pos];
	}

    /**
     * <br>
     * 功能简述: 获取完整楼层数据瓦片<br>
     * <br>
     * 功能详细描述: 获取完整楼层数据瓦片<br>
     * 注意:<br>
     * 
     * @param row
     * @param col
     * @return
     */
    public final View getItemAt(int row, int col) {
        // row and col are 1-based, and tiles are stored two per column: row 2, col 3 gives 1 + 2 *
        // 2 = 5.
        int itemId = row - 1 + (col - 1) * 2;
        RelativeLayout[] tiles = getTiles();
        if (tiles == null || itemId >= tiles.length) {
            return null;
        }
        return tiles[itemId];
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

            // Even index means top row. Each tile is centred on its cell by shifting it left and
            // up by half of how much its measured size exceeds the cell: itemWidth 200, spacing 20
            // and measured width 222 put tile 2 at 1 * 220 - 11 = 209.
            if (i % 2 == 0) {
                rect.left = i / 2 * (itemWidth + spacing)
                        - (tileMeasureWidth - itemWidth) / 2;
                rect.top = -(tileMeasureHeight - itemHeight) / 2 + topOffset;
                rect.right = rect.left + tileMeasureWidth;
                rect.bottom = rect.top + tileMeasureHeight;
            } else {
                rect.left = i / 2 * (itemWidth + spacing)
                        - (tileMeasureWidth - itemWidth) / 2;
                // Odd index means bottom row, one itemHeight plus spacing below the top row, with
                // the same centring.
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

        // The size from super.onMeasure is replaced by two rows and one gap, plus topOffset above
        // and below.
        setMeasuredDimension(itemWidth * 4 + spacing * 3, itemHeight * 2
                + spacing + topOffset * 2);
    }

}
