/*
 * ScrollView that tells a ScrollPageListener, set through setScrollListener, when scrolling
 * reaches the bottom of its content.
 */
package com.letv.tvos.gamecenter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class GameCenterScrollView extends ScrollView {

	public GameCenterScrollView(Context paramContext, AttributeSet paramAttributeSet) {
		super(paramContext, paramAttributeSet);
	}

	public GameCenterScrollView(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
		super(paramContext, paramAttributeSet, paramInt);
	}

	private ScrollPageListener scrollListener;

	public final void setScrollListener(
			ScrollPageListener onScrollListener) {
		scrollListener = onScrollListener;
	}

	@Override
	protected void onScrollChanged(int l, int t, int oldl, int oldt) {
		super.onScrollChanged(l, t, oldl, oldt);
		// Calls onPageSelected(1) on every scroll change that reaches the bottom edge, so it can
		// fire repeatedly.
		if (t + getHeight() >= computeVerticalScrollRange()) {
			if (scrollListener != null)
				scrollListener.onPageSelected(1);
		}
	}
}
