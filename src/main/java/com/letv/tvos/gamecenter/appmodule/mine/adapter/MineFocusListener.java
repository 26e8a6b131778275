/*
 * Animates a tile on focus change. Gaining focus brings it to the front, scales it by 1.05 and
 * sets a shadow background; losing focus scales it back and clears the background. Running
 * animators are cancelled first so quick focus changes never overlap.
 */
package com.letv.tvos.gamecenter.appmodule.mine.adapter;

import android.animation.AnimatorSet;
import android.view.View;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.util.ViewAnimations;

final class MineFocusListener implements View.OnFocusChangeListener {

	final MineAdapter2 adapter;

	AnimatorSet pendingAnimator;

	AnimatorSet focusAnimator;

	MineFocusListener(MineAdapter2 adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (focusAnimator != null) {
			focusAnimator.cancel();
			focusAnimator = null;
		}
		if (pendingAnimator != null) {
			pendingAnimator.cancel();
			pendingAnimator = null;
		}
		if (hasFocus) {
			v.bringToFront();
			focusAnimator = ViewAnimations.scaleOut(v, 1.05f, null);
			v.setBackgroundResource(R.drawable.shadow);
		} else {
			focusAnimator = ViewAnimations.scaleIn(v, 1.05f);
			v.setBackgroundDrawable(null);
		}
	}
}
