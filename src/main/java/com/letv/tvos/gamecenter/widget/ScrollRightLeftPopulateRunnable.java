/*
 * Posted task that resets the pager's scroll state to 0 before it calls populate to rebuild the
 * pages.
 */
package com.letv.tvos.gamecenter.widget;

final class ScrollRightLeftPopulateRunnable implements Runnable {
    final ScrollRightLeftViewPager pager;

    ScrollRightLeftPopulateRunnable(ScrollRightLeftViewPager scrollRightLeftViewPager) {
        pager = scrollRightLeftViewPager;
    }

    public final void run() {
        pager.setScrollState(0);
        pager.populate();
    }
}
