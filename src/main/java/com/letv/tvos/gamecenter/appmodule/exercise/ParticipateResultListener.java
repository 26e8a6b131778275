/*
 * Completes the join request sent from onClick or joinExercise. On success it closes the loading
 * dialog, shows a toast, opens the screen that jumpType selects and then dismisses the pop-up. On
 * failure it closes the loading dialog and shows a toast, leaving the pop-up open so the user can
 * press participate again.
 */
package com.letv.tvos.gamecenter.appmodule.exercise;

import android.content.Intent;
import android.widget.Toast;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.model.BaseModel;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.appmodule.basemodule.AppDetailActivity;
import com.letv.tvos.gamecenter.appmodule.event.EventOfNewYearActivity;

final class ParticipateResultListener implements OnNetworkCompleteListener<BaseModel> {
    final ExerciseDialogFragment exerciseFragment;

    final String jumpType;

    final String activityId;

    final String appPackage;

    /**
     * Callers pass the fragment's appId as appPackage and its actType as jumpType.
     */
    ParticipateResultListener(ExerciseDialogFragment exerciseFragment, String appPackage,
            String jumpType,
            String activityId) {
        this.exerciseFragment = exerciseFragment;
        this.appPackage = appPackage;
        this.jumpType = jumpType;
        this.activityId = activityId;
    }

    @Override
    public void onNetworkCompleteSuccess(IRequest<BaseModel> request, String result) {
        try {
            exerciseFragment.loadingDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (exerciseFragment.getActivity() != null) {
            Toast.makeText(exerciseFragment.getActivity(), R.string.participate_success,
                    Toast.LENGTH_SHORT)
                    .show();
        }

        // A jump needs a non-blank appPackage that is not "null", and a fragment that is still
        // added to its activity.
        if (!(appPackage == null || "".equals(appPackage.trim())
                || "null".equalsIgnoreCase(appPackage))
                && exerciseFragment.isAdded()) {
            // "APP" opens the detail screen for appPackage, tagged with a source label that ends
            // in activityId.
            if ("APP".equals(jumpType)) {
                Intent intent = AppDetailActivity.createIntent(exerciseFragment.getActivity(),
                        appPackage,
                        "appid", "活动_" + activityId);
                exerciseFragment.getActivity().startActivity(intent);
            } else if ("SYDRAW".equals(jumpType)) {
                Intent intent = new Intent(exerciseFragment.getActivity(),
                        RaffleExerciseActivity.class);
                intent.putExtra("key_acivity_id", Integer.valueOf(activityId));
                exerciseFragment.startActivity(intent);
            } else if ("RED".equals(jumpType)) {
                // EventOfNewYearActivity opens only when a user token exists. Without one, or for
                // any other jumpType, nothing opens, but the pop-up is still dismissed.
                if (AndroidApplication.instance.getUserToken() != null) {
                    Intent intent = new Intent(exerciseFragment.getActivity(),
                            EventOfNewYearActivity.class);
                    intent.putExtra("userToken", AndroidApplication.instance.getUserToken());
                    intent.putExtra("eventID", Integer.valueOf(activityId));
                    exerciseFragment.startActivity(intent);
                }
            }
        }

        // Reached after every success, whether or not a screen opened.
        try {
            exerciseFragment.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onNetworkCompleteFailed(IRequest<BaseModel> request, String result) {
        try {
            exerciseFragment.loadingDialog.dismiss();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (exerciseFragment.getActivity() != null) {
            Toast.makeText(exerciseFragment.getActivity(), R.string.participate_fail,
                    Toast.LENGTH_SHORT)
                    .show();
        }
    }
}
