/*
 * Hosts the 3D game fragment, shows a background image for the selected game and plays a staggered
 * bounce of five icons. onItemSelected, the GameSelectionListener callback, hides the icons, drops
 * queued icon messages and cancels running animators; then, for a qualifying item, it sets the
 * background and sends the first icon's message to the handler. IconAnimationHandler and
 * IconAnimationListener read and write the package-visible icon, handler, listener and animator
 * fields directly.
 */
package com.letv.tvos.gamecenter.appmodule.threedimensional;

import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.activity.BaseActivity;
import com.letv.tvos.gamecenter.application.DeviceChecker;
import com.letv.tvos.gamecenter.appmodule.threedimensional.model.ThreeDimensionalGameModel;
import com.letv.tvos.gamecenter.widget.AsyncImageView;
import com.letv.tvos.gamecenter.widget.FadeInSwitchImageView;
import com.letv.tvos.statistics.LetvEventAgent;

public class ThreeDimensionalGameActivity extends BaseActivity implements GameSelectionListener {
	private LinearLayout backLayout;
	private FadeInSwitchImageView backgroundView;
	private String background;

	private View focusedView;

	AsyncImageView gameIcon1;
	AsyncImageView gameIcon2;
	AsyncImageView gameIcon3;
	AsyncImageView gameIcon4;
	AsyncImageView gameIcon5;

	/**
	 * Created with the field, before onCreate runs. handleMessage uses animationListener, which
	 * onCreate sets, so the chain must not start before onCreate has finished.
	 */
	@SuppressLint("HandlerLeak")
	Handler handler = new IconAnimationHandler(ThreeDimensionalGameActivity.this);
	IconAnimationListener animationListener;

	/**
	 * The running animation for each icon, or null. IconAnimationHandler sets it, and the listener
	 * or onItemSelected clears it.
	 */
	AnimatorSet icon1Animator;
	AnimatorSet icon2Animator;
	AnimatorSet icon3Animator;
	AnimatorSet icon4Animator;
	AnimatorSet icon5Animator;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_threedimensional_game);
		backLayout = (LinearLayout) findViewById(R.id.ll_threedimensional_game_back);
		// Clicks routed to this activity are answered by onClickEvent, which finishes it.
		backLayout.setOnClickListener(this);
		backgroundView = (FadeInSwitchImageView) findViewById(R.id.asiv_threedimensional_game_bg);

		gameIcon1 = (AsyncImageView) findViewById(R.id.asiv_three_dimensional_game_icon1);
		gameIcon2 = (AsyncImageView) findViewById(R.id.asiv_three_dimensional_game_icon2);
		gameIcon3 = (AsyncImageView) findViewById(R.id.asiv_three_dimensional_game_icon3);
		gameIcon4 = (AsyncImageView) findViewById(R.id.asiv_three_dimensional_game_icon4);
		gameIcon5 = (AsyncImageView) findViewById(R.id.asiv_three_dimensional_game_icon5);

		ThreeDimensionalGameFragment fragment = new ThreeDimensionalGameFragment();
		getSupportFragmentManager().beginTransaction().replace(R.id.rl_threedimensional_game, fragment).commit();

		animationListener = new IconAnimationListener(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public final void onItemSelected(boolean showText, boolean needBackgroundChanged, ThreeDimensionalGameModel model) {
		// This reset runs on every selection, so a chain left over from the previous item cannot
		// keep revealing icons: queued messages are removed first, then running animators are
		// cancelled and their references dropped.
		gameIcon1.setVisibility(View.GONE);
		gameIcon2.setVisibility(View.GONE);
		gameIcon3.setVisibility(View.GONE);
		gameIcon4.setVisibility(View.GONE);
		gameIcon5.setVisibility(View.GONE);
		handler.removeMessages(R.id.asiv_three_dimensional_game_icon1);
		handler.removeMessages(R.id.asiv_three_dimensional_game_icon2);
		handler.removeMessages(R.id.asiv_three_dimensional_game_icon3);
		handler.removeMessages(R.id.asiv_three_dimensional_game_icon4);
		handler.removeMessages(R.id.asiv_three_dimensional_game_icon5);
		if (icon1Animator != null) {
			icon1Animator.cancel();
			icon1Animator = null;
		}
		if (icon2Animator != null) {
			icon2Animator.cancel();
			icon2Animator = null;
		}
		if (icon3Animator != null) {
			icon3Animator.cancel();
			icon3Animator = null;
		}
		if (icon4Animator != null) {
			icon4Animator.cancel();
			icon4Animator = null;
		}
		if (icon5Animator != null) {
			icon5Animator.cancel();
			icon5Animator = null;
		}

		// Only items with showText set that are marked isTop2 change the background; other
		// selections keep the current one. Such a selection also starts the icon chain at icon 1.
		if (showText && model.isTop2) {
			applyBackground(model);
			handler.sendEmptyMessage(R.id.asiv_three_dimensional_game_icon1);
		}
	}

	@Override
	public final void onItemFocusChanged(boolean showText) {
		// This clears the background, because applyBackground treats a null model as having no
		// URL.
		if (showText) {
			applyBackground(null);
		}
	}

	private void applyBackground(ThreeDimensionalGameModel model) {
		// Runs on every call, whether or not a background is set.
		DeviceChecker.prepareFeatures(this);
		if (model != null && model.attr != null) {
			// Whitespace-only URLs, and "null" in any letter case, clear the background. The
			// "null" test uses the untrimmed string, so " null " is set as a URL.
			String url = model.attr.background;
			// 背景地址为空或为 "null" 时清除背景
			if (!(url == null || "".equals(url.trim()) || "null".equalsIgnoreCase(url))) {
				background = model.attr.background;
				backgroundView.setUrl(background);
				return;
			}
		}
		// Reached for a null model, a null attr or a rejected URL.
		backgroundView.setUrl(null);
	}

	@Override
	public void onClickEvent(View v) {
		finish();
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// The fade transition is set after super.onBackPressed, which by default finishes the
		// activity.
		this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Entry and exit use the same page name, and onPause notifies LetvEventAgent and
		// AndroidApplication in the reverse order.
		AndroidApplication.onPageEntry("3D立体游戏页");
		LetvEventAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		LetvEventAgent.onPause(this);
		AndroidApplication.onPageExit("3D立体游戏页");
	}

	@Override
	public void onControlModeChanged(int mode) {
		super.onControlModeChanged(mode);
		// Mode 1 moves focus back to the view last reported by onPageSelected; other modes do
		// nothing here.
		if (mode == 1) {
			if (focusedView != null) {
				focusedView.requestFocus();
			}
		}
	}

	@Override
	public void onPageSelected(View focusedView) {
		// Kept only so onControlModeChanged can restore focus to it.
		this.focusedView = focusedView;
	}
}
