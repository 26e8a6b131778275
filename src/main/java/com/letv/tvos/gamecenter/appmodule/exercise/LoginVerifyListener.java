/*
 * Handles the result of the LoginDialog opened in onClick. Only a successful login acts: it
 * fetches the exercise again and passes the result to ExerciseJoinCallback with this fragment. A
 * failed or cancelled login leaves the pop-up as it is. No loading dialog needs closing, because
 * that path never shows one. The token is not read.
 */
package com.letv.tvos.gamecenter.appmodule.exercise;

import com.letv.tvos.gamecenter.appmodule.exercise.model.ExerciseModel;
import com.letv.tvos.gamecenter.appmodule.login.LoginCallback2;
import com.letv.tvos.gamecenter.appmodule.login.model.TokenVerifyModel;
import com.letv.tvos.gamecenter.application.network.HttpRequestManager;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.RequestMaker;

final class LoginVerifyListener implements LoginCallback2 {
    final ExerciseDialogFragment exerciseFragment;

    LoginVerifyListener(ExerciseDialogFragment exerciseFragment) {
        this.exerciseFragment = exerciseFragment;
    }

    @Override
    public void onLoginResult(boolean logined, TokenVerifyModel token) {
        if (logined) {
            IRequest<ExerciseModel> request = RequestMaker.getInstance().getExerciseRequest();
            HttpRequestManager.getInstance().start(request,
                    new ExerciseJoinCallback(exerciseFragment));
        }
    }

    @Override
    public void onCancelled() {
    }
}
