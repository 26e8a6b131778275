package com.letv.tvos.gamecenter.widget;

import android.view.View;

import java.util.Comparator;

/**
 * Orders views whose layout params carry the flag last, the rest by their order value.
 */
final class ViewLayoutOrderComparator implements Comparator {
    @Override
    public final int compare(Object lhs, Object rhs) {
        View lhsView = ((View) lhs);
        View rhsView = ((View) rhs);
        ViewPager.LayoutParams lhsParam = (ViewPager.LayoutParams) lhsView.getLayoutParams();
        ViewPager.LayoutParams rhsParam = (ViewPager.LayoutParams) rhsView.getLayoutParams();
        if (lhsParam.a != rhsParam.a) {
            // Views whose params have a set go after the rest. Ties fall back to ascending e.
            return (lhsParam.a ? 1 : -1);
        } else {
            return lhsParam.e - rhsParam.e;
        }
    }
}
