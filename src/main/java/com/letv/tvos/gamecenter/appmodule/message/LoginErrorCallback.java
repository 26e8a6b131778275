/*
 * Listens to the system-account login started for an activity-notice message when the user is not
 * logged in. onError goes on to requestFirstLoginDraw and then shows the clicked item's activity
 * notice. onResult shows no notice and only toasts a text chosen by connectivity.
 */
package com.letv.tvos.gamecenter.appmodule.message;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.widget.Toast;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.appmodule.login.LoginStatusListener;

final class LoginErrorCallback implements LoginStatusListener {
	final MessageItemClickListener parent;

	LoginErrorCallback(MessageItemClickListener messageItemClickListener) {
		this.parent = messageItemClickListener;
	}

	@Override
	public final void onError(int errorCode, String errorMessage) {
		MessageActivity.requestFirstLoginDraw(parent.holder.activity);
		MessageActivity.showActivityNotice(parent.holder.activity, parent.item);
	}

	@Override
	public final void onResult(int result, String type) {
		// z stays true, which suppresses the toast, unless the chosen string is non-blank and not
		// the text "null".
		boolean z = true;
		ConnectivityManager connectivityManager = (ConnectivityManager) parent.holder.activity
				.getSystemService("connectivity");
		if (connectivityManager != null) {
			NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
			if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
				MessageActivity messageActivity = parent.holder.activity;
				// With a connected or connecting network the login_failed text is used. The
				// incoming result and type arguments do not affect the outcome.
				type = parent.holder.activity.getResources().getString(R.string.login_failed);
				if (type != null
						&& !TextUtils.isEmpty(type.trim())
						&& !"null".equalsIgnoreCase(type)) {
					z = false;
				}
				if (!z) {
					// Duration 0 is Toast.LENGTH_SHORT.
					Toast.makeText(messageActivity, type, 0).show();
					return;
				}
				return;
			}
			MessageActivity messageActivity = parent.holder.activity;
			// An active network that is neither connected nor connecting gets the network_error
			// text.
			type = parent.holder.activity.getResources().getString(R.string.network_error);
			if (type != null && !TextUtils.isEmpty(type.trim()) && !"null".equalsIgnoreCase(type)) {
				z = false;
			}
			if (!z) {
				Toast.makeText(messageActivity, type, 0).show();
			}
		} else {
			// A missing ConnectivityManager also falls back to network_error.
			MessageActivity messageActivity = parent.holder.activity;
			type = parent.holder.activity.getResources().getString(R.string.network_error);
			if (type != null && !TextUtils.isEmpty(type.trim()) && !"null".equalsIgnoreCase(type)) {
				z = false;
			}
			if (!z) {
				Toast.makeText(messageActivity, type, 0).show();
			}
		}
	}
}
