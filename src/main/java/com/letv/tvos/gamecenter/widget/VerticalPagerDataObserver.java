/*
 * Forwards adapter change and invalidation notifications to LetvVerticalViewPager, and both call
 * dataSetChanged.
 */
package com.letv.tvos.gamecenter.widget;

import android.database.DataSetObserver;

final class VerticalPagerDataObserver extends DataSetObserver {
    final LetvVerticalViewPager pager;

    private VerticalPagerDataObserver(LetvVerticalViewPager pager) {
        this.pager = pager;
    }

    /**
     * The byte argument is ignored; this only forwards to the private constructor.
     */
    VerticalPagerDataObserver(LetvVerticalViewPager verticalViewPager, byte b) {
        this(verticalViewPager);
    }

    public final void onChanged() {
        pager.dataSetChanged();
    }

    public final void onInvalidated() {
        pager.dataSetChanged();
    }
}
