/*
 * Reacts to the icon bounce animations of ThreeDimensionalGameActivity. When an animation starts,
 * it makes the current icon visible and queues the next icon's message on the activity's handler;
 * when one ends or is cancelled, it clears that icon's stored animator. It holds a single iconId
 * that IconAnimationHandler sets before each start, so every callback acts on the icon most
 * recently set.
 */
package com.letv.tvos.gamecenter.appmodule.threedimensional;

import android.animation.Animator;
import android.view.View;

import com.letv.tvos.gamecenter.R;

final class IconAnimationListener implements Animator.AnimatorListener {
    final ThreeDimensionalGameActivity activity;
    int iconId;
    IconAnimationListener(ThreeDimensionalGameActivity activity) {
        this.activity = activity;
    }
	 public final void setIconId(int id) {
		this.iconId = id;
	}
	@Override
	public final void onAnimationCancel(Animator animation) {
		// Clearing the field here and in onAnimationEnd stops onItemSelected from cancelling an
		// animator that has already stopped.
		switch (iconId) {
			case R.id.asiv_three_dimensional_game_icon1:
				activity.icon1Animator = null;
				break;
			case R.id.asiv_three_dimensional_game_icon2:
				activity.icon2Animator = null;
				break;
			case R.id.asiv_three_dimensional_game_icon3:
				activity.icon3Animator = null;
				break;
			case R.id.asiv_three_dimensional_game_icon4:
				activity.icon4Animator = null;
				break;
			case R.id.asiv_three_dimensional_game_icon5:
				activity.icon5Animator = null;
				break;
			default:
				break;
		}
	}
	@Override
	public final void onAnimationEnd(Animator animation) {
		switch (iconId) {
			case R.id.asiv_three_dimensional_game_icon1:
				activity.icon1Animator = null;
				break;
			case R.id.asiv_three_dimensional_game_icon2:
				activity.icon2Animator = null;
				break;
			case R.id.asiv_three_dimensional_game_icon3:
				activity.icon3Animator = null;
				break;
			case R.id.asiv_three_dimensional_game_icon4:
				activity.icon4Animator = null;
				break;
			case R.id.asiv_three_dimensional_game_icon5:
				activity.icon5Animator = null;
				break;
			default:
				break;
		}
	}
	@Override
	public final void onAnimationRepeat(Animator animation) {}
	@Override
	public final void onAnimationStart(Animator animation) {
		// The next icon is queued only while the current one is actually shown (isShown also needs
		// every ancestor to be visible), so a hidden screen stops the chain. Measured from icon
		// 1's start, icon 2 follows at 300 ms, icon 3 at 450, icon 4 at 600 and icon 5 at 750,
		// plus handler latency.
		switch (iconId) {
			case R.id.asiv_three_dimensional_game_icon1:
				activity.gameIcon1.setVisibility(View.VISIBLE);
				if (activity.gameIcon1.isShown()) {
					activity.handler.sendEmptyMessageDelayed(R.id.asiv_three_dimensional_game_icon2, 300L);
				}
				break;
			case R.id.asiv_three_dimensional_game_icon2:
				activity.gameIcon2.setVisibility(View.VISIBLE);
				if (activity.gameIcon2.isShown()) {
					activity.handler.sendEmptyMessageDelayed(R.id.asiv_three_dimensional_game_icon3, 150L);
				}
				break;
			case R.id.asiv_three_dimensional_game_icon3:
				activity.gameIcon3.setVisibility(View.VISIBLE);
				if (activity.gameIcon3.isShown()) {
					activity.handler.sendEmptyMessageDelayed(R.id.asiv_three_dimensional_game_icon4, 150L);
				}
				break;
			case R.id.asiv_three_dimensional_game_icon4:
				activity.gameIcon4.setVisibility(View.VISIBLE);
				if (activity.gameIcon4.isShown()) {
					activity.handler.sendEmptyMessageDelayed(R.id.asiv_three_dimensional_game_icon5, 150L);
				}
				break;
			case R.id.asiv_three_dimensional_game_icon5:
				activity.gameIcon5.setVisibility(View.VISIBLE);
				// Icon 5 is the last icon and queues nothing.
				break;
			default:
				break;
		}
	}
};
