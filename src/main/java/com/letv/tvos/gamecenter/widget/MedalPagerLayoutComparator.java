/*
 * Sorts pager children so that non-decor views come before decor views, and views of the same kind
 * come in ascending childIndex order from their LayoutParams.
 */
package com.letv.tvos.gamecenter.widget;

import android.view.View;

import java.util.Comparator;

final class MedalPagerLayoutComparator implements Comparator {
    public final int compare(Object obj, Object obj2) {
        View view = (View) obj;
        View view2 = (View) obj2;
        MineMedalAndGameManageFragmentViewPager.LayoutParams lp = (MineMedalAndGameManageFragmentViewPager.LayoutParams) view.getLayoutParams();
        MineMedalAndGameManageFragmentViewPager.LayoutParams lp2 = (MineMedalAndGameManageFragmentViewPager.LayoutParams) view2.getLayoutParams();
        // A decor first argument against a non-decor one returns 1, so the decor view sorts later.
        return lp.isDecor != lp2.isDecor ? lp.isDecor ? 1 : -1 : lp.childIndex - lp2.childIndex;
    }

    MedalPagerLayoutComparator() {
    }
}
