/*
 * Both outcomes of the login close the loading dialog that onClick showed. An error does nothing
 * more, and the pop-up stays open. Success shows a toast while the fragment is attached, then
 * starts two independent requests: the first-login draw chance, handled by RaffleChanceListener,
 * and a fresh exercise fetch, handled by ExerciseJoinCallback. Neither request waits on the other.
 */
package com.letv.tvos.gamecenter.appmodule.exercise;

import android.widget.Toast;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.network.HttpRequestManager;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.appmodule.exercise.model.ExerciseModel;
import com.letv.tvos.gamecenter.appmodule.exercise.model.RaffleChanceModel;
import com.letv.tvos.gamecenter.appmodule.login.LoginCallback;
import com.letv.tvos.gamecenter.appmodule.login.model.TokenVerifyModel;

/**
 * Result of the login started in onClick. The verified token is not read; success refreshes the
 * draw chance and the exercise.
 */
final class LoginResultListener implements LoginCallback {

    final ExerciseDialogFragment exerciseFragment;

    LoginResultListener(ExerciseDialogFragment exerciseFragment) {
        this.exerciseFragment = exerciseFragment;
    }

    @Override
    public void onSuccess(TokenVerifyModel model) {
        try {
            // Any exception from dismissing is printed and ignored, so the requests below still
            // start.
            exerciseFragment.loadingDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The host activity can be gone by the time the callback arrives, and the toast needs it.
        if (exerciseFragment.getActivity() != null) {
            Toast.makeText(exerciseFragment.getActivity(), R.string.login_success,
                    Toast.LENGTH_SHORT)
                    .show();
        }

        IRequest<RaffleChanceModel> request = RequestMaker.getInstance()
                .getFirstLoginDrawRequest();
        HttpRequestManager.getInstance().start(request,
                new RaffleChanceListener(exerciseFragment));

        // Goes out right after the draw request without waiting for its reply.
        IRequest<ExerciseModel> request2 = RequestMaker.getInstance().getExerciseRequest();
        HttpRequestManager.getInstance().start(request2,
                new ExerciseJoinCallback(exerciseFragment));
    }

    @Override
    public void onError(int code, String msg) {
        try {
            exerciseFragment.loadingDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
