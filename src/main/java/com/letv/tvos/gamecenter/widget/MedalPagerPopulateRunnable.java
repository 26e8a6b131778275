/*
 * Posted task that sets the pager's scroll state to 0 and then repopulates its pages, in that
 * order.
 */
package com.letv.tvos.gamecenter.widget;

final class MedalPagerPopulateRunnable implements Runnable {
    final MineMedalAndGameManageFragmentViewPager pager;

    MedalPagerPopulateRunnable(MineMedalAndGameManageFragmentViewPager mineMedalAndGameManageFragmentViewPager) {
        pager = mineMedalAndGameManageFragmentViewPager;
    }

    public final void run() {
        pager.setScrollState(0);
        pager.populate();
    }
}
