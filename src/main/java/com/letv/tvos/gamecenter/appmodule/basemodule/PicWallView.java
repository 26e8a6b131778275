/*
 * Arranges a private list of views as a single horizontal row inside a FrameLayout. Pixel sizes
 * are read from dimension resources when the view is built. onMeasure gives the first listed view
 * one fixed size and every later view a smaller fixed size, and onLayout places them left to right
 * on a fixed stride, aligned to the bottom edge. Both overrides run the FrameLayout pass first, so
 * the listed views end up with the sizes and positions set here.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.letv.tvos.gamecenter.R;

import java.util.LinkedList;

public class PicWallView extends FrameLayout {
    /**
     * List order decides each view's slot; only views in this list are re-measured and re-placed
     * by the overrides below.
     */
    private LinkedList<View> itemViews = new LinkedList();
    private int currentIndex = 0;
    private int itemWidth;
    private int itemSpacing;
    private int itemHeight;

    public PicWallView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDimens();
    }

    public PicWallView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initDimens();
    }

    private void initDimens() {
        // Both constructors call this, so every measure and layout pass uses these cached pixel
        // sizes instead of reading resources again.
        itemWidth = getResources().getDimensionPixelSize(R.dimen.s_142);
        itemHeight = getResources().getDimensionPixelSize(R.dimen.s_80);
        itemSpacing = getResources().getDimensionPixelSize(R.dimen.s_3);
    }

    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // The FrameLayout pass runs first and the loop then overrides positions for the listed
        // views; coordinates are relative to this view, so left and top are not added.
        super.onLayout(changed, left, top, right, bottom);
        int count = itemViews.size();
        int height = bottom - top;

        // Items are laid out left to right, aligned to the bottom edge
        for(int index = 0; index < count; ++index) {
            View child = (View)itemViews.get(index);
            // The stride uses itemWidth plus spacing, not the child's own width: with itemWidth
            // 100 px and spacing 5 px, index 2 starts at 210 px.
            int itemLeft = (itemWidth + itemSpacing) * index;
            int itemRight = itemLeft + child.getMeasuredWidth();
            // Top is this view's height minus the child's measured height, so views of different
            // heights share the bottom edge.
            child.layout(itemLeft, height - child.getMeasuredHeight(), itemRight, height);
        }

    }

    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Runs after super so that the EXACTLY specs below replace whatever size the FrameLayout
        // pass gave the listed views.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = itemViews.size();

        // The first item is measured larger than the rest
        for(int index = 0; index < count; ++index) {
            View child = (View)itemViews.get(index);
            if(index == 0)
                child.measure(android.view.View.MeasureSpec.makeMeasureSpec(getResources().getDimensionPixelSize(R.dimen.s_237), View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(getResources().getDimensionPixelSize(R.dimen.s_135), View.MeasureSpec.EXACTLY));
            else
                child.measure(android.view.View.MeasureSpec.makeMeasureSpec(itemWidth, View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(itemHeight, View.MeasureSpec.EXACTLY));
        }

    }
}
