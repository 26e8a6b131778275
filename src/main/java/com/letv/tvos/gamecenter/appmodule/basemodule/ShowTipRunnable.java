/*
 * Runnable that, when run, shows the tip activity's focus view and places it on the device-tips go
 * button.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule;

import android.view.View;

import com.letv.tvos.gamecenter.R;

final class ShowTipRunnable implements Runnable {

	final InputDevicieTipActivity activity;

	ShowTipRunnable(InputDevicieTipActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		activity.focusView.setVisibility(View.VISIBLE);
		activity.focusView.focusOn(activity.findViewById(R.id.btn_device_tips_go), 1);
	}
}
