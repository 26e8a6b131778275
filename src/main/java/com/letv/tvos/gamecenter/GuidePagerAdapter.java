/*
 * Pager adapter that serves the guide activity's prebuilt page views. Each position's view is
 * added to the ViewPager on instantiate and removed on destroy, and the view itself serves as the
 * page key.
 */
package com.letv.tvos.gamecenter;

import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

final class GuidePagerAdapter extends PagerAdapter {
    final GuideActivity activity;

    GuidePagerAdapter(GuideActivity activity) {
        super();

        this.activity = activity;
    }

    @Override
    public void destroyItem(View view, int position, Object object) {
        ((ViewPager)view).removeView((View) activity.pageViews.get(position));
    }

    @Override
    public final int getCount() {
        return activity.pageViews.size();
    }

    @Override
    public Object instantiateItem(View view, int position) {
        ((ViewPager) view).addView((View) activity.pageViews.get(position));
        return activity.pageViews.get(position);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Identity comparison works because instantiateItem returns the very view it added.
        return view == object;
    }
}
