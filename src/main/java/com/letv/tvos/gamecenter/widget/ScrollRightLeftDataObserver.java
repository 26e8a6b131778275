/*
 * Forwards adapter notifications to ScrollRightLeftViewPager: both a change and an invalidation
 * call dataSetChanged, so the pager handles them the same way.
 */
package com.letv.tvos.gamecenter.widget;

import android.database.DataSetObserver;

final class ScrollRightLeftDataObserver extends DataSetObserver {
    final ScrollRightLeftViewPager pager;

    private ScrollRightLeftDataObserver(ScrollRightLeftViewPager scrollRightLeftViewPager) {
        pager = scrollRightLeftViewPager;
    }

    /**
     * The byte argument is ignored.
     */
    ScrollRightLeftDataObserver(ScrollRightLeftViewPager scrollRightLeftViewPager, byte b) {
        this(scrollRightLeftViewPager);
    }

    public final void onChanged() {
        pager.dataSetChanged();
    }

    public final void onInvalidated() {
        pager.dataSetChanged();
    }
}
