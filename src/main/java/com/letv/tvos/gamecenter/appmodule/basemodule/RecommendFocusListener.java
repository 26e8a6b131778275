/*
 * Puts a shadow behind the go-and-see button's container while the button has focus and removes
 * the background when focus leaves, matching the empty background set in onCreate.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule;

import android.view.View;

import com.letv.tvos.gamecenter.R;

final class RecommendFocusListener implements View.OnFocusChangeListener {

	final RecommendActivity activity;

	RecommendFocusListener(RecommendActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus)
			activity.goAndSeeContainer.setBackgroundResource(R.drawable.shadow);
		else
			activity.goAndSeeContainer.setBackgroundDrawable(null);
	}
}
