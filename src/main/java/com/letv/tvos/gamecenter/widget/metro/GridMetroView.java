/*
 * Places columns * rows equal tiles from one resource on a grid with separate horizontal and
 * vertical spacing. Each constructor stores the geometry and fills the tiles array in index order.
 * The orientation in effect decides how an index maps to a cell, and onLayout and getItemAt use
 * the same mapping. onMeasure either keeps the size from super.onMeasure or replaces it with the
 * exact grid size, and onLayout centres the grid horizontally in whichever width results.
 */
package com.letv.tvos.gamecenter.widget.metro;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.RelativeLayout;

/**
 * <br>类描述:按行列排列瓦片的网格控件<br>
 * <br>功能详细描述: <br>
 * 
 */
public final class GridMetroView extends BaseTileView {

    private int itemWidth;

    private int itemHeight;

    private int horizontalSpacing;

    private int verticalSpacing;

    private int topOffset;

    private int columns;

    private int rows;

    /**
     * 0 fills each column top to bottom before moving right, and 1 fills each row left to right;
     * see onLayout.
     */
    private int orientation = 0;

    /**
     * When non-zero, addItems numbers tiles from this value instead of idBase.
     */
    private int idOffset = 0;

    /**
     * When true, onMeasure keeps the size from super.onMeasure instead of the computed grid size.
     */
    private boolean fixedSizeMeasure = false;

    /**
     * <br>
     * 功能简述: 构造方法<br>
     * <br>
     * 功能详细描述: 游戏首页4列的Grid控件<br>
	 * 注意:<br>
     * 
	 * @param context
     * @param resourceId
     * @param itemWidth
     * @param itemHeight
     * @param horizontalSpacing
     * @param verticalSpacing
     * @param topOffset
     * @param columns
     * @param rows
     * @param scale
     */
	public GridMetroView(Context context, int resourceId, int itemWidth,
			int itemHeight, int horizontalSpacing, int verticalSpacing,
			int topOffset, int columns, int rows, float scale) {
		// This constructor always builds four columns in one row with no vertical spacing,
		// whatever columns, rows and verticalSpacing are passed.
		super(context);
		this.itemWidth = itemWidth;
		this.itemHeight = itemHeight;
		this.horizontalSpacing = horizontalSpacing;
		this.verticalSpacing = 0;
		this.topOffset = topOffset;
		this.columns = 4;
		this.rows = 1;
		addItems(context, resourceId, scale);
	}

    public GridMetroView(Context context, int resourceId, int itemWidth,
            int itemHeight, int horizontalSpacing, int verticalSpacing,
            int topOffset, int columns, int rows, boolean needScale,
            float scale, boolean useSquareLayout) {
        super(context);

        this.fixedSizeMeasure = needScale;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.topOffset = topOffset;
        this.columns = columns;
        this.rows = rows;

        // useSquareLayout is an inherited field, and it is set before addItems creates the tiles.
        this.useSquareLayout = useSquareLayout;

        addItems(context, resourceId, scale);
    }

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
     * @param horizontalSpacing
     * @param verticalSpacing
     * @param topOffset
     * @param columns
     * @param rows
     * @param needScale
     * @param useSquareLayout
     * @param scale
     */
    public GridMetroView(Context context, int resourceId, int itemWidth,
            int itemHeight, int horizontalSpacing, int verticalSpacing,
			int topOffset, int columns, int rows, boolean needScale,
			boolean useSquareLayout, float scale) {
        super(context);

		// Same parameters as the previous constructor with the last two swapped. Here
		// useSquareLayout goes straight to createTile, and ids are always idBase + i.
		this.fixedSizeMeasure = needScale;
        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.topOffset = topOffset;
        this.columns = columns;
        this.rows = rows;

        // One tile per cell: 4 columns by 2 rows gives 8.
        final int itemCount = this.columns * this.rows;
        tiles = new RelativeLayout[itemCount];
        RelativeLayout tile;
        for (int i = 0; i < itemCount; i++) {
            tile = createTile(context, i, resourceId, this.itemWidth,
                    this.itemHeight, scale, useSquareLayout);
            tile.setId(idBase + i);
            tiles[i] = tile;
            addView(tile);
        }
    }



    private void addItems(Context context, int resourceId, float scale) {
		final int itemCount = this.columns * this.rows;
		tiles = new RelativeLayout[itemCount];
		RelativeLayout tile;
		for (int i = 0; i < itemCount; i++) {
			tile = createTile(context, i, resourceId, this.itemWidth,
					this.itemHeight, scale);
			// Ids follow array order from whichever base applies.
			if (idOffset == 0) {
				tile.setId(idBase + i);
			} else {
				tile.setId(idOffset + i);
			}
			tiles[i] = tile;
			this.addView(tile);
		}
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
        int itemId;
        if (orientation == 0) {
            // row and col are 1-based. With orientation 0, rows 2, row 2 and col 3 give 1 + 2 * 2
            // = 5. With orientation 1, columns 4, row 2 and col 3 give 4 + 2 = 6.
            itemId = row - 1 + rows * (col - 1);
        } else {
            itemId = columns * (row - 1) + col - 1;
        }

        RelativeLayout[] tiles = getTiles();
        if (tiles == null || itemId >= tiles.length) {
            return null;
        }
        return tiles[itemId];
    }

    @Override
    public final void setNextFocusUp(int id) {
        for (int i = 0; i < tiles.length; i++) {
            // A single row puts every tile on the top edge. Otherwise only even indices take the
            // upward target, which with two rows in orientation 0 is exactly the top row.
            if (rows == 1) {
                tiles[i].setNextFocusUpId(id);
            } else if (i % 2 == 0) {
                tiles[i].setNextFocusUpId(id);
            }
        }
    }

    /**
     * <br>
     * 功能简述: 设置摆放item的方向,用来控制item是按照行优先还是列优先排列<br>
     * <br>
     * 功能详细描述: 设置摆放item的方向,用来控制item是按照行优先还是列优先排列<br>
     * 注意:目前仅支持设置0(行优先)或者1(列优先)<br>
     * 
     * @param orientation 0 表示行优先,1表示列优先
     */
    public final void setOrientation(int orientation) {
        // Only 0 and 1 are accepted; any other value throws IllegalArgumentException and leaves
        // orientation unchanged.
        if (orientation < 0 || orientation > 1) {
            throw new IllegalArgumentException("这他蜡笔的是蛋啊 不支持！！！");
        }
        this.orientation = orientation;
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
		RelativeLayout[] tiles = getTiles();
		if (tiles == null || pos >= tiles.length) {
			return null;
		}
		return tiles[pos];
	}

    @Override
    protected final void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);

        int length = tiles.length;
        View tile;
        int tileMeasureWidth;
        int tileMeasureHeight;

        Rect rect = new Rect();

		// This offset centres the grid in the measured width: a width of 1000 with four 200-wide
		// columns and spacing 20 gives (1000 - 860) / 2 = 70. It is 0 when onMeasure has set the
		// grid size itself.
		final int leftOffset = (this.getMeasuredWidth() - (itemWidth * columns + horizontalSpacing
				* (columns - 1))) / 2;

        int row;
        int col;
        for (int i = 0; i < length; i++) {
            tile = tiles[i];
            tileMeasureWidth = tile.getMeasuredWidth();
            tileMeasureHeight = tile.getMeasuredHeight();

            // With orientation 0 and rows 2, i = 5 lands in row 1, col 2. With orientation 1 and
            // columns 4, i = 5 lands in row 1, col 1.
            if (orientation == 0) {
                row = i % rows;
                col = i / rows;
            } else {
                row = i / columns;
                col = i % columns;
            }

			// Each tile is centred on its cell by shifting it left and up by half of how much its
			// measured size exceeds itemWidth and itemHeight.
			rect.left = col * (itemWidth + horizontalSpacing) + leftOffset
					- (tileMeasureWidth - itemWidth) / 2;
            rect.top = row * (itemHeight + verticalSpacing)
                    - (tileMeasureHeight - itemHeight) / 2 + topOffset;
            rect.right = rect.left + tileMeasureWidth;
            rect.bottom = rect.top + tileMeasureHeight;

            tile.layout(rect.left, rect.top, rect.right, rect.bottom);

        }

    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Otherwise the size becomes columns widths and columns - 1 gaps wide. It becomes rows
		// heights, rows - 1 vertical gaps and one topOffset per row high. For 4 by 2 tiles of 200
		// by 150, spacings 20 and 10, and topOffset 8, that gives 860 by 300 + 10 + 16 = 326.
		if (fixedSizeMeasure) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			setMeasuredDimension(itemWidth * columns + horizontalSpacing
					* (columns - 1), itemHeight * rows + verticalSpacing
					* (rows - 1) + topOffset * rows);
		}
    }
}
