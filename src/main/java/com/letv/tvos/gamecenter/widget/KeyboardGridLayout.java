/*
 * Grid for key buttons: onMeasure records the child order once and measures each child at its
 * natural size, and onLayout places children left to right in rows of columns. Each child is
 * shifted up and left by its background's padding, so the visible backgrounds sit apart only by
 * the configured spacings.
 */
package com.letv.tvos.gamecenter.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;
import java.util.List;

public class KeyboardGridLayout extends ViewGroup {
	
    /**
     * Children per row; it must be above zero, as onLayout takes the remainder by it.
     */
    private int columns = 5;
    private int horizontalSpacing = 0;
    private int verticalSpacing = 0;
    private List<View> childViews = new LinkedList<View>();

    public KeyboardGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setColumns(int columns) {
        this.columns = columns;
    }

    public final void setHorizontalSpacing(int horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
    }

    public final void setVerticalSpacing(int verticalSpacing) {
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int x = 0;
        int y = 0;
        int maxHeight = 0;
        Rect padding = new Rect();
        for (int i = 0; i < getChildCount(); i++) {
            // A new row starts every columns children; with 5 columns, child 7 is in row 1, column
            // 2.
            if (i % columns == 0) {
                x = 0;
                maxHeight = 0;
            }
            // Children are read from the recorded list, not getChildAt, so that list must match
            // the current children.
            View child = childViews.get(i);
            // Every child needs a background, whose padding is subtracted from the position and
            // from the advance.
            child.getBackground().getPadding(padding);
            child.layout(x - padding.left, y - padding.top, x - padding.left + child.getMeasuredWidth(), y - padding.top + child.getMeasuredHeight());
            // Advances by the visible width (measured width minus left and right padding) plus the
            // horizontal spacing.
            x += child.getMeasuredWidth() - padding.right - padding.left + horizontalSpacing;
            maxHeight = Math.max(maxHeight, child.getMeasuredHeight() - padding.top - padding.bottom);
            // After the last column, y moves down by the tallest visible height in the row plus
            // the vertical spacing.
            if (i % columns == columns - 1)
                y += maxHeight + verticalSpacing;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Filled only while empty, so the list keeps the children present at the first measure.
        if (childViews.size() == 0)
            for (int i = 0; i < getChildCount(); i++) {
                childViews.add(getChildAt(i));
            }   
        for (int i = 0; i < getChildCount(); i++) {
            // UNSPECIFIED lets each child take its preferred size regardless of this layout's
            // bounds.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
