/*
 * Extends the support ViewPager only to add setCurrentItemScroll, which passes the item and the
 * smooth-scroll choice straight on to setCurrentItem.
 */
package com.tencent.tvgamehall.hall.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The support ViewPager with the page change the detail gallery's timer calls.
 */
public class ViewPager extends android.support.v4.view.ViewPager {
    public ViewPager(Context context) {
        super(context);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCurrentItemScroll(int item, boolean smoothScroll) {
        setCurrentItem(item, smoothScroll);
    }
}
