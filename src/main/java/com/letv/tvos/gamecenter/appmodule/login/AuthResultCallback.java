/*
 * Maps the system account flow's outcome onto AuthActivity's result and closes it. onError always
 * uses code 10 with msg under the result-string key. onResult passes its errorCode straight
 * through as the result code, with msg under the failed-message key.
 */
package com.letv.tvos.gamecenter.appmodule.login;

import android.content.Intent;

final class AuthResultCallback implements LoginStatusListener {

    final AuthActivity activity;

    AuthResultCallback(AuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(int errorCode, String msg) {
        Intent intent = new Intent();
        intent.putExtra("INTENT_EXTRA_KEY_RESULT_STRING", msg);
        this.activity.setResult(10, intent);
        this.activity.finish();
    }

    @Override
    public final void onResult(int errorCode, String msg) {
        Intent intent = new Intent();
        intent.putExtra("INTENT_EXTRA_KEY_FAILED_MSG", msg);
        this.activity.setResult(errorCode, intent);
        this.activity.finish();
    }
}
