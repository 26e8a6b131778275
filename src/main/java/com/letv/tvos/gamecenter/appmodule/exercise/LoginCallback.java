/*
 * Listens to the LoginHelper flow started by an item click. onError shows the login_success text
 * and then requests the first-login raffle chance; onResult does nothing.
 */
package com.letv.tvos.gamecenter.appmodule.exercise;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.appmodule.login.LoginStatusListener;

final class LoginCallback implements LoginStatusListener {
    final ExerciseFragment fragment;

    LoginCallback(ExerciseFragment exerciseFragment) {
        this.fragment = exerciseFragment;
    }

    @Override // com.letv.tvos.gamecenter.appmodule.login.LoginStatusListener
    public final void onError(int errorCode, String errorDescription) {
        this.fragment.showToast(this.fragment.getResources().getString(R.string.login_success));
        ExerciseFragment.requestFirstLoginDraw(this.fragment);
    }

    @Override // com.letv.tvos.gamecenter.appmodule.login.LoginStatusListener
    public final void onResult(int errorCode, String errorDescription) {
    }
}
