/*
 * Passes adapter change and invalidation notifications to LetvViewPager.dataSetChanged, which
 * handles both the same way.
 */
package com.letv.tvos.gamecenter.widget;

import android.database.DataSetObserver;

final class ViewPagerDataObserver extends DataSetObserver {
    final LetvViewPager pager;

    private ViewPagerDataObserver(LetvViewPager letvViewPager) {
        pager = letvViewPager;
    }

    /**
     * The byte argument is ignored.
     */
    ViewPagerDataObserver(LetvViewPager letvViewPager, byte b) {
        this(letvViewPager);
    }

    public final void onChanged() {
        pager.dataSetChanged();
    }

    public final void onInvalidated() {
        pager.dataSetChanged();
    }
}
