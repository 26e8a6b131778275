/*
 * Runnable that makes the input-device tip activity launch the game when it runs.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule;

final class HideTipRunnable implements Runnable {

	final InputDevicieTipActivity activity;

	HideTipRunnable(InputDevicieTipActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.launchGame();
	}
}
