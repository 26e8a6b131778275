/*
 * Runs on the activity's handler and, for each icon id it receives, starts that icon's bounce
 * animation and stores the returned animator in the activity. Before each start, it points the
 * activity's single shared IconAnimationListener at that icon, so the listener's start, end and
 * cancel callbacks act on the matching view and field.
 */
package com.letv.tvos.gamecenter.appmodule.threedimensional;

import android.os.Handler;
import android.os.Message;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.util.ViewAnimations;

/**
 * Starts the bounce animation of one icon; msg.what is the icon's view id. Icon 1 starts the
 * chain, and each icon's start schedules the next one through IconAnimationListener.
 */
final class IconAnimationHandler extends Handler {
    final ThreeDimensionalGameActivity activity;
    IconAnimationHandler(ThreeDimensionalGameActivity activity) {
        this.activity = activity;
    }
	 /**
	  * Passed as the duration of every icon's bounce animation.
	  */
	 private final static long DURATION = 300L;
	 @Override
	public final void handleMessage(Message msg) {
		// All icons share this start dimension. Every icon except icon 2 passes 0 as the matching
		// end value; icon 2 uses icon2_yend, which is read on every message even when another icon
		// is handled.
		float start = activity.getResources().getDimension(R.dimen.threedimensional_game_icon_ystart);
    	float end2 = activity.getResources().getDimension(R.dimen.threedimensional_game_icon2_yend);
    	switch (msg.what) {
			case R.id.asiv_three_dimensional_game_icon1:
				// setIconId must run before translateWithBounce, because the listener reads iconId
				// in its callbacks. The returned AnimatorSet is kept so onItemSelected can cancel
				// it.
				activity.animationListener.setIconId(R.id.asiv_three_dimensional_game_icon1);
				float translateXk1 = activity.getResources().getDimension(R.dimen.threedimensional_game_icon1_xend);
				activity.icon1Animator = ViewAnimations.translateWithBounce(activity.gameIcon1, DURATION, 0, translateXk1, start, 0, activity.animationListener);
				break;
			case R.id.asiv_three_dimensional_game_icon2:
				activity.animationListener.setIconId(R.id.asiv_three_dimensional_game_icon2);
				float translateXk2 = activity.getResources().getDimension(R.dimen.threedimensional_game_icon2_xend);
				activity.icon2Animator = ViewAnimations.translateWithBounce(activity.gameIcon2, DURATION, 0, translateXk2, start, end2, activity.animationListener);
				break;
			case R.id.asiv_three_dimensional_game_icon3:
				activity.animationListener.setIconId(R.id.asiv_three_dimensional_game_icon3);
				float translateXk3 = activity.getResources().getDimension(R.dimen.threedimensional_game_icon3_xend);
				activity.icon3Animator = ViewAnimations.translateWithBounce(activity.gameIcon3, DURATION, 0, translateXk3, start, 0, activity.animationListener);
				break;
			case R.id.asiv_three_dimensional_game_icon4:
				activity.animationListener.setIconId(R.id.asiv_three_dimensional_game_icon4);
				float translateXk4 = activity.getResources().getDimension(R.dimen.threedimensional_game_icon4_xend);
				activity.icon4Animator = ViewAnimations.translateWithBounce(activity.gameIcon4, DURATION, 0, translateXk4, start, 0, activity.animationListener);
				break;
			case R.id.asiv_three_dimensional_game_icon5:
				activity.animationListener.setIconId(R.id.asiv_three_dimensional_game_icon5);
				float translateXk5 = activity.getResources().getDimension(R.dimen.threedimensional_game_icon5_xend);
				activity.icon5Animator = ViewAnimations.translateWithBounce(activity.gameIcon5, DURATION, 0, translateXk5, start, 0, activity.animationListener);
				break;
			// Unknown message ids start nothing.
			default:
				break;
		}
	}
};
