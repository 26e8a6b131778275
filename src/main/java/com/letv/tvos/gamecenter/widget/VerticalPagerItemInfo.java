/*
 * Links a page view to its index, position and offset inside its owning LetvVerticalViewPager.
 */
package com.letv.tvos.gamecenter.widget;

import android.view.View;

final class VerticalPagerItemInfo {
    public int index;
    public View view;
    public float offset;
    public int position;
    final LetvVerticalViewPager owner;

    VerticalPagerItemInfo(LetvVerticalViewPager verticalViewPager) {
        owner = verticalViewPager;
    }
}
