/*
 * Animates and restyles a page-0 main item as it gains or loses focus, showing its device tag row
 * only while focused. Gaining focus brings the view to the front, scales it to 1.05, adds a
 * shadow, starts the title marquee and notifies the adapter's FocusListener. Losing focus reverses
 * the visual steps without notifying.
 */
package com.letv.tvos.gamecenter.appmodule.homepage.adapter;

import android.animation.AnimatorSet;
import android.text.TextUtils;
import android.view.View;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppDetailModel;
import com.letv.tvos.gamecenter.appmodule.homepage.model.HomePageItemModel;
import com.letv.tvos.gamecenter.util.ViewAnimations;

final class ItemFocusChangeListener implements View.OnFocusChangeListener {
	final HomePageAdapter adapter;
	final HomePageItemModel model;
	AnimatorSet showAnimator;
	final ItemViewHolder holder;
	AnimatorSet hideAnimator;

	ItemFocusChangeListener(HomePageAdapter adapter1, ItemViewHolder holder1, HomePageItemModel model) {
		this.adapter = adapter1;
		this.holder = holder1;
		this.model = model;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		// Any running animation is cancelled first, so quick focus changes do not leave two scale
		// animations acting on the view.
		if (this.showAnimator != null) {
			this.showAnimator.cancel();
			this.showAnimator = null;
		}
		if (this.hideAnimator != null) {
			this.hideAnimator.cancel();
			this.hideAnimator = null;
		}
		if (hasFocus) {
			// The view is brought to the front so the enlarged view draws over its neighbours.
			v.bringToFront();
			this.showAnimator = ViewAnimations.scaleOut(v, 1.05F, null);
			v.setBackgroundResource(R.drawable.shadow);
			this.holder.title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
			if (this.adapter.listener != null) {
				this.adapter.listener.onFocusChanged(hasFocus);
				HomePageItemModel homePageItemModel = this.model;
			}
		} else {
			this.showAnimator = ViewAnimations.scaleIn(v, 1.05F);
			v.setBackgroundDrawable(null);
			this.holder.title.setEllipsize(TextUtils.TruncateAt.END);
		}
		// When the model has no items, the tag row keeps whatever visibility it had.
		if (this.model.items != null && !this.model.items.isEmpty()) {
			if ("APP".equalsIgnoreCase(this.model.type)) {
				AppDetailModel appDetailModel = (AppDetailModel) this.model.items.get(0);
				if (appDetailModel == null || appDetailModel.devices == null || appDetailModel.devices.isEmpty()
						|| !hasFocus) {
					this.holder.tagLayout.setVisibility(View.GONE);
				} else {
					this.holder.tagLayout.setVisibility(View.VISIBLE);
				}
			} else {
				this.holder.tagLayout.setVisibility(View.GONE);
			}
		}
	}
}
