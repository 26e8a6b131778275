/*
 * Lays out the first children, as many as are visible, in a row, each centered in its own
 * horizontal slot and vertically in the container. When the row is too narrow the children
 * overlap. onLayout counts the visible children and works out the step between consecutive left
 * edges from the first child's measured width. It then calls layoutChild once per slot.
 */
package com.letv.tvos.gamecenter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * 子视图层叠布局，子试图即使内容比较少也会填满该控件所占用的空间。如果该容器的宽度小于所有子试图直接完全 无空隙排列的宽度，将会重叠子试图。
 * 
 */
public class OverlapLayout extends FrameLayout {
    public int visibleCount = 0;

    public OverlapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 计算可见的子视图个数。
     * 
     * @return 如果没有可见的子视图则返回0
     */
    private int countVisibleChildren() {
        // 统计子视图可见个数
        int visVal = 0;
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i).getVisibility() == View.VISIBLE) {
                visVal++;
            }
        }
        return visVal;
    }

    /**
     * Centers the child in the slot from left to right and from top to bottom using its measured
     * size. On any axis where the child is as large as the slot or larger, it is pinned to the
     * slot's start instead. Height is taken as bottom alone, which equals the slot height because
     * every caller passes top 0.
     */
    private static void layoutChild(View child, final int left, final int top, final int right, final int bottom) {
        int containerWidth = right - left;
        int containerHeight = 0 + bottom;
        // 视图大小
        int viewWidth = child.getMeasuredWidth();
        int viewHeight = child.getMeasuredHeight();
        int childLeft;
        int childTop;
        if (containerWidth > viewWidth) {
            childLeft = left + (containerWidth - viewWidth) / 2;
        } else {
            childLeft = left;
        }

        if (containerHeight > viewHeight) {
            childTop = top + (containerHeight - viewHeight) / 2;
        } else {
            childTop = top;
        }
        child.layout(childLeft, childTop, childLeft + viewWidth, childTop + viewHeight);
    }

    /**
     * 按可见子视图的个数，依次对前面的子视图重新布局。
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        final int parentLeft = 0;
        final int parentRight = r - l;
        final int parentBottom = b - t;
        // 可见的子视图数目统计
        int visVal = countVisibleChildren();
        if (visVal >= 2) {// 至少有2个可见的子试图,开始进行重新布局
            // 1)计算用来重叠布局的宽度。挨个向后平移
            // 第一个子视图的宽度
            final int co_left = getChildAt(0).getMeasuredWidth();
            int co_right = co_left * visVal - (parentRight - parentLeft);// 子视图超出容器的宽度
            // 相邻子视图之间的偏移量
            int coOffset = co_left - co_right / (visVal - 1);
            // Example: a container 50 wide with three children 100 wide gives a step of 100 -
            // 250/2 = -25. The slots then become 50/3 = 16 wide at 0, 16 and 32, and each child is
            // pinned to its slot's left edge.
            if (coOffset < 0) {// 偏移量为负时（容器比单个子视图还窄），按容器宽度平均分配
                // 依据平均宽度挨个向后平移
                int offset_lr = (int) ((float) parentRight / countVisibleChildren());
                for (int i = 0; i < visVal; i++) {
                    View child = getChildAt(i);
                    layoutChild(child, i * offset_lr, 0, (i + 1) * offset_lr, parentBottom);
                }
            } else {
                // 开始循环布局,依据算出的偏移量挨个向后平移
                for (int i = 0; i < visVal; i++) {
                    View child = getChildAt(i);
                    layoutChild(child, coOffset * i, 0, coOffset * i + co_left, parentBottom);
                }
            }
        } else {// 不足两个可见子试图,不进行视图重叠
            // With one visible child the slot is the full width. With none, the float division by
            // zero casts to a huge value, but the loop never runs.
            int offset_lr = (int) ((float) parentRight / countVisibleChildren());
            for (int i = 0; i < visVal; i++) {
                View child = getChildAt(i);
                layoutChild(child, offset_lr * i, 0, (i + 1) * offset_lr, parentBottom);
            }
        }
    }
}
