/*
 * Orders children of ScrollRightLeftViewPager with non-decor views first and decor views last,
 * breaking ties by ascending childIndex; two non-decor children with indexes 4 and 1 give 3.
 */
package com.letv.tvos.gamecenter.widget;

import android.view.View;

import java.util.Comparator;

final class ScrollRightLeftLayoutComparator implements Comparator {
    public final int compare(Object obj, Object obj2) {
        View view = (View) obj;
        View view2 = (View) obj2;
        ScrollRightLeftViewPager.LayoutParams lp = (ScrollRightLeftViewPager.LayoutParams) view.getLayoutParams();
        ScrollRightLeftViewPager.LayoutParams lp2 = (ScrollRightLeftViewPager.LayoutParams) view2.getLayoutParams();
        return lp.isDecor != lp2.isDecor ? lp.isDecor ? 1 : -1 : lp.childIndex - lp2.childIndex;
    }

    ScrollRightLeftLayoutComparator() {
    }
}
