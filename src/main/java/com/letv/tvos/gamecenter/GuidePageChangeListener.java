/*
 * Drives the guide screen's arrow animations from ViewPager events. While one of the first three
 * pages is scrolling, it stops the running arrows and starts that page's three-arrow animation if
 * none is stored. A page selection is passed to the activity as its current page.
 */
package com.letv.tvos.gamecenter;

import android.support.v4.view.ViewPager;

final class GuidePageChangeListener implements ViewPager.OnPageChangeListener {
	final GuideActivity activity;

    GuidePageChangeListener(GuideActivity activity) {
		this.activity = activity;
	}

    /**
     * The byte argument is ignored; this constructor only delegates.
     */
    GuidePageChangeListener(GuideActivity activity, byte ignored) {
		this(activity);
	}

	@Override
    public final void onPageScrollStateChanged(int arg0) {
    }

	@Override
    public final void onPageScrolled(int arg0, float arg1, int arg2) {
		// arg0 is the position of the page being scrolled, and positions above 2 do nothing. A
		// page's animation is started only while its animator field is null.
		switch (arg0) {
		case 0:
			this.activity.stopArrowAnimations();
			if (this.activity.arrowAnimator1 == null) {
				this.activity.arrowAnimator1 = GuideActivity.startArrowAnimations(
						this.activity.guide1Arrow1,
						this.activity.guide1Arrow2,
						this.activity.guide1Arrow3);
			}
			break;
		case 1:
			this.activity.stopArrowAnimations();
			if (this.activity.arrowAnimator2 == null) {
				this.activity.arrowAnimator2 = GuideActivity.startArrowAnimations(
						this.activity.guide2Arrow1,
						this.activity.guide2Arrow2,
						this.activity.guide2Arrow3);
			}
			break;
		case 2:
			this.activity.stopArrowAnimations();
			if (this.activity.arrowAnimator3 == null) {
				this.activity.arrowAnimator3 = GuideActivity.startArrowAnimations(
						this.activity.guide3Arrow1,
						this.activity.guide3Arrow2,
						this.activity.guide3Arrow3);
			}
			break;
		}
	}

	@Override
    public final void onPageSelected(int pos) {
		// pos is the newly selected page index, stored on the activity.
		activity.setCurrentPage(pos);
	}
}
