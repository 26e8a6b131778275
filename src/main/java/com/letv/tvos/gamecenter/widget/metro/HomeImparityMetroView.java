/*
 * Lays out a block that puts up to two wide items on the left and columns of two equal tiles to
 * their right, four columns in all. The constructor caps the wide count at two and inflates the
 * wide items first, keeping them as leftItem and rightItem. It then creates 8, 6 or 4 tiles, so
 * each wide item takes the place of one column. onLayout shifts the tiles past the wide area and
 * places the wide items with the centring offsets of the last tile. onMeasure and computeWidth
 * share one width formula.
 */
package com.letv.tvos.gamecenter.widget.metro;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.widget.RelativeLayout;

import com.letv.tvos.gamecenter.R;

/**
 * <br>类描述:游戏首页不等宽瓦片控件<br>
 * <br>功能详细描述:<br>
 * 
 */
public final class HomeImparityMetroView extends BaseTileView {

    private int extraCount;

    private int leftOffset;

    private int topOffset;

    private int itemWidth;
    private int itemHeight;
    private int spacing;

    private RelativeLayout leftItem;

    private RelativeLayout rightItem;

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
     * @param leftOffset
     * @param extraCount
     */
	public HomeImparityMetroView(Context context, int itemWidth,
            int itemHeight, int spacing, int topOffset, int leftOffset,
            int extraCount) {
        super(context);

        this.itemWidth = itemWidth;
        this.itemHeight = itemHeight;
        this.spacing = spacing;

        this.topOffset = topOffset;
        this.leftOffset = leftOffset;

        // Counts above two are capped at two. Each wide item removes one column of two tiles, so
        // 0, 1 and 2 give 8, 6 and 4 tiles.
        this.extraCount = extraCount >= 2 ? 2 : extraCount;
        // 每个宽瓦片占去一列(两个普通瓦片)
        final int itemCount;
        switch (this.extraCount) {
            case 0:
                itemCount = 8;
                break;
            case 1:
                itemCount = 6;
                break;
            case 2:
                itemCount = 4;
                break;
            default:
                itemCount = 8;
                break;
        }

        // One params object is shared by every wide item.
        final RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        RelativeLayout lastPositionTile;

        // Wide items are added before the tiles, so they come first among the children. j = 0
        // becomes leftItem and j = 1 becomes rightItem; either stays null when extraCount does not
        // reach it.
        for (int j = 0; j < this.extraCount; j++) {
            lastPositionTile = (RelativeLayout) View.inflate(context,
                    R.layout.metro_view_item_home_imparity, null);

            lastPositionTile.setLayoutParams(lp);
            lastPositionTile.setBackgroundDrawable(null);
            if (j == 0) {
                leftItem = lastPositionTile;
            } else if (j == 1) {
                rightItem = lastPositionTile;
            }
            addView(lastPositionTile);
        }

        tiles = new RelativeLayout[itemCount];
        RelativeLayout tile = null;

        disableShadow(false);
        for (int i = 0; i < itemCount; i++) {

            tile = createTile(context, i,
                    R.layout.metro_view_item_square_homepage_easyplay_child,
                    itemWidth, itemHeight, 1.11f);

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
     * @param leftOffset
     * @param extraCount
     * @return
     */
    public static int computeWidth(int itemWidth, int spacing, int leftOffset,
            int extraCount) {
        // Remaining tile columns, one leftOffset per wide item, and three gaps. itemWidth 200,
        // spacing 20, leftOffset 300 and extraCount 1 give 600 + 300 + 60 = 960. Pass the capped
        // count, as getExtraCount returns it, to match onMeasure.
        return itemWidth * (4 - extraCount) + leftOffset * extraCount + spacing
                * 3;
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
        // row and col are 1-based over the tile columns only, two tiles per column. Negative or
        // too-large results give null.
        int itemId = row - 1 + (col - 1) * 2;
        RelativeLayout[] tiles = getTiles();
        if (tiles == null || itemId < 0 || itemId >= tiles.length) {
            return null;
        }
        return tiles[itemId];
    }

    @Override
    public final void setNextFocusUp(int id) {
        // Even indices are the top row, and the wide items span both rows, so both also take the
        // upward target.
        for (int i = 0; i < tiles.length; i++) {
            if (i % 2 == 0) {
                tiles[i].setNextFocusUpId(id);
            }
            if (leftItem != null) {
                leftItem.setNextFocusUpId(id);
            }
            if (rightItem != null) {
                rightItem.setNextFocusUpId(id);
            }
        }
    }


	public final View getItem(int pos) {
		RelativeLayout[] tiles = getTiles();
		if (tiles == null || pos < 0 || pos >= tiles.length) {
			return null;
		}
		return tiles[pos];
	}

	public final RelativeLayout getLeftItem() {
        return leftItem;
    }

    public final RelativeLayout getRightItem() {
        return rightItem;
    }

    public final int getExtraCount() {
        return extraCount;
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
            tileMeasureWidth = tile.getMeasuredWidth();
            tileMeasureHeight = tile.getMeasuredHeight();
            // Half of how much the measured tile exceeds the cell, kept as floats. Both keep their
            // last values after the loop and are reused for the wide items.
            letf = (tileMeasureWidth - itemWidth) / 2f;
            top = (tileMeasureHeight - itemHeight) / 2f;

            if (i % 2 == 0) {
                // Adding 0.5 before the int cast rounds a non-negative value to the nearest pixel.
                rect.top = (int) (-top + topOffset + 0.5);
            } else {
                rect.top = (int) (itemHeight + spacing - top + topOffset + 0.5);
            }

            // With wide items, tiles start after leftOffset + spacing per wide item. extraCount 1,
            // leftOffset 300, spacing 20, itemWidth 200 and letf 11 put tile 2 at 320 + 220 - 11 =
            // 529.
            if (extraCount != 0) {
                rect.left = (int) (leftOffset * extraCount + (spacing)
                        * extraCount - letf + (i / 2) * (spacing + itemWidth) + 0.5);
            } else {
                rect.left = (int) ((i / 2) * (spacing + itemWidth) - letf + 0.5);
            }
            rect.bottom = rect.top + tileMeasureHeight;
            rect.right = rect.left + tileMeasureWidth;

            tile.layout(rect.left, rect.top, rect.right, rect.bottom);

        }

        // leftItem sits at x = -letf, with its top aligned to the top-row tiles. rightItem sits
        // leftOffset + spacing further right. Both reuse the last tile's offsets, so they overhang
        // their area as the tiles do.
        if (extraCount == 1) {
            leftItem.layout(-(int) (letf + 0.5),
                    (int) (topOffset - top + 0.5),
                    -(int) (letf + 0.5) + leftItem.getMeasuredWidth(),
                    topOffset + (int) (leftItem.getMeasuredHeight() - top + 0.5));
        } else if (extraCount == 2) {
            leftItem.layout(-(int) (letf + 0.5),
                    (int) (topOffset - top + 0.5),
                    -(int) (letf + 0.5) + leftItem.getMeasuredWidth(),
                    topOffset + (int) (leftItem.getMeasuredHeight() - top + 0.5));

            rightItem.layout(leftOffset + spacing - (int) (letf + 0.5),
                    (int) (topOffset - top + 0.5),
                    leftOffset + spacing - (int) (letf + 0.5) + rightItem.getMeasuredWidth(),
                    topOffset + (int) (rightItem.getMeasuredHeight() - top + 0.5));
        }
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The width equals computeWidth for the capped count. The height is two rows plus
        // topOffset and two gaps.
        setMeasuredDimension(itemWidth * (4 - extraCount) + leftOffset * extraCount
                + spacing * 3, itemHeight * 2 + topOffset + spacing * 2);
    }

}
