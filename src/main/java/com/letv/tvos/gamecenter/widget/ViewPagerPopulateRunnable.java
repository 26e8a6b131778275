/*
 * When run, sets the pager's scroll state to 0 and then calls pager.a(), in that order.
 */
package com.letv.tvos.gamecenter.widget;

final class ViewPagerPopulateRunnable implements Runnable {
    final ViewPager pager;

    ViewPagerPopulateRunnable(ViewPager viewPager) {
        this.pager = viewPager;
    }

    @Override
    public final void run() {
        pager.setScrollState(0);
        pager.a();
    }
}
