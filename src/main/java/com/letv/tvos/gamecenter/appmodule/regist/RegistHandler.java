/*
 * Runs the registration screen's verification-code countdown by posting message 1 back to the
 * activity's handler, one second apart, until the counter reaches zero.
 */
package com.letv.tvos.gamecenter.appmodule.regist;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.letv.tvos.gamecenter.R;

final class RegistHandler extends Handler {

	final LetvRegistActivity activity;

	RegistHandler(final LetvRegistActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void handleMessage(final Message msg) {
		switch (msg.what) {
			case 1:
				// Example: starting from 60, the ticks show "60s" down to "1s" over 60 seconds.
				// The 61st message finds 0, resets the counter to 60, hides the notice and
				// relabels the button, so a new click can start again.
				if (this.activity.counttime > 0) {
					this.activity.verificationCodeWaitTime
					        .setText(this.activity.counttime + "s");
					this.activity.counttime--;
					this.activity.handler.sendEmptyMessageDelayed(1, 1000);
				} else {
					this.activity.counttime = 60;
					this.activity.hasSentToMobileLayout
					        .setVisibility(View.GONE);
					this.activity.getVerificationCodeButton
					        .setText(R.string.resend);
					this.activity.handler.removeMessages(1);
				}

				break;
			default:
				break;
		}
	}
}
