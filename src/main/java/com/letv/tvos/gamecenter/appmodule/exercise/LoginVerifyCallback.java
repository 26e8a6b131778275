/*
 * Callback for the LoginDialog. A successful login requests the first-login raffle chance; a
 * failed or cancelled login does nothing, and the clicked activity stays unopened.
 */
package com.letv.tvos.gamecenter.appmodule.exercise;

import com.letv.tvos.gamecenter.appmodule.login.LoginCallback2;
import com.letv.tvos.gamecenter.appmodule.login.model.TokenVerifyModel;

final class LoginVerifyCallback implements LoginCallback2 {
    final ExerciseFragment fragment;

    LoginVerifyCallback(ExerciseFragment exerciseFragment) {
        this.fragment = exerciseFragment;
    }

    @Override // com.letv.tvos.gamecenter.appmodule.login.LoginCallback2
    public final void onCancelled() {
    }

    @Override // com.letv.tvos.gamecenter.appmodule.login.LoginCallback2
    public final void onLoginResult(boolean success, TokenVerifyModel tokenVerifyModel) {
        if (success) {
            ExerciseFragment.requestFirstLoginDraw(this.fragment);
        }
    }
}
