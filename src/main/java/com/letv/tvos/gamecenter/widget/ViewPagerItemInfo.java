/*
 * Links a page view to its index, position and offset inside its owning LetvViewPager.
 */
package com.letv.tvos.gamecenter.widget;

import android.view.View;

final class ViewPagerItemInfo {
    public int index;
    public float offset;
    public int position;
    public View view;
    final LetvViewPager owner;

    ViewPagerItemInfo(LetvViewPager letvViewPager) {
        owner = letvViewPager;
    }
}
