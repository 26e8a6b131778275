/*
 * Fetches a login token off the main thread for AccountHelper.requestAuthToken and reports it to a
 * TokenCallback when the task finishes.
 */
package com.letv.tvos.gamecenter.application.account;

import android.content.Context;
import android.os.AsyncTask;

import com.letv.tvos.gamecenter.application.DeviceChecker;
import com.letv.tvos.gamecenter.application.preferences.AppPreferences;

final class TokenTask extends AsyncTask<Object, Void, String> {

    private TokenCallback listener;

    public TokenTask(TokenCallback listener) {
        this.listener = listener;
    }

    @Override
    protected String doInBackground(Object... params) {
        Context context = (Context) params[0];
        String token = null;
        // A null Context skips both sources, so the callback receives onTokenUnavailable.
        if (context != null) {
            // Target-brand devices use the account token, other non-special devices use the stored
            // login token, and special devices get none.
            if (DeviceChecker.isTargetBrand(context)) {
                token = AccountHelper.getAuthToken(context);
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
            // Runs on the main thread. Null and empty strings both count as failure, so a token of
            // "" calls onTokenUnavailable.
            if (result != null && result.length() > 0) {
                listener.onTokenReceived(result);
            } else {
                listener.onTokenUnavailable();
            }
        }
    }
}
