/*
 * Fetches a login token on a worker thread and delivers it to a TokenListener on the main thread.
 * A device check picks where the token comes from.
 */
package com.letv.tvos.gamecenter.application.account;

import android.content.Context;
import android.os.AsyncTask;

import com.letv.tvos.gamecenter.application.DeviceChecker;
import com.letv.tvos.gamecenter.application.preferences.AppPreferences;

final class TokenFetchTask extends AsyncTask<Object, Void, String> {

	private TokenListener listener;

	public TokenFetchTask(TokenListener listener) {
		this.listener = listener;
	}

	@Override
	protected String doInBackground(Object... params) {
		// execute must receive the Context as its first argument.
		Context context = (Context) params[0];
		String token = null;
		if (context != null) {
			if (DeviceChecker.isTargetBrand(context)) {
				token = AccountTokenHelper.getAuthToken(context);
			} else if (!DeviceChecker.isSpecialDevice(context)) {
				AppPreferences.getInstance();
				token = AppPreferences.getLoginToken();
			}
		}
		return token;
	}

	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		if (listener != null) {
			if (result != null && result.length() > 0) {
				listener.onTokenReceived(result);
			} else {
				listener.onTokenUnavailable();
			}
		}
	}
}
