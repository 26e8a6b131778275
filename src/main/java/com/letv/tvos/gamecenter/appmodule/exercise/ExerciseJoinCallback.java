/*
 * Handles the reply to an activity-join query made by ExerciseDialogFragment; failed requests are
 * ignored. When the dialog has no usable fromSource, the user's gcUserActivity state decides: the
 * dialog either joins through joinExercise, or shows a participated or completed toast and
 * dismisses itself. When a source is present, the dialog's buttons are refreshed from the returned
 * entity. A reply with no entity or no gcUserActivity leaves the dialog as it is.
 */
package com.letv.tvos.gamecenter.appmodule.exercise;

import android.widget.Toast;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.appmodule.exercise.model.ExerciseModel;

final class ExerciseJoinCallback implements OnNetworkCompleteListener<ExerciseModel> {
    final ExerciseDialogFragment fragment;

    ExerciseJoinCallback(ExerciseDialogFragment exerciseDialogFragment) {
        this.fragment = exerciseDialogFragment;
    }

    @Override // com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener
    public final void onNetworkCompleteFailed(IRequest<ExerciseModel> request, String error) {
    }

    @Override // com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener
    public final void onNetworkCompleteSuccess(IRequest<ExerciseModel> request, String error) {
        ExerciseModel returnedEntity = request.getResponseObject().getEntity();
        if (returnedEntity != null) {
            ExerciseModel.ExeriseJoinDetailModel model = returnedEntity.gcUserActivity;
            if (model == null) {
                return;
            }
            String fromSource = this.fragment.fromSource;
            // Without a source, the user's join state decides what happens
            if (fromSource == null || "".equals(fromSource.trim()) || "null".equalsIgnoreCase(fromSource)) {
                // A zero activityTakein joins straight away.
                if (model.activityTakein == 0) {
                    ExerciseDialogFragment.joinExercise(this.fragment, returnedEntity);
                    return;
                } else if (model.needCount > 1) {
                    if (model.activityDone == 0) {
                        ExerciseDialogFragment.joinExercise(this.fragment, returnedEntity);
                        return;
                    }
                    if (this.fragment.getActivity() != null) {
                        Toast.makeText(this.fragment.getActivity(), R.string.completed_activity, 0).show();
                    }
                    try {
                        this.fragment.dismiss();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    // With needCount of 1 or less, joining is never retried. The toast only tells
                    // participated from completed, and the dialog is dismissed either way.
                    if (model.activityDone == 0) {
                        if (this.fragment.getActivity() != null) {
                            Toast.makeText(this.fragment.getActivity(), R.string.participated_activity, 0).show();
                        }
                    } else if (this.fragment.getActivity() != null) {
                        Toast.makeText(this.fragment.getActivity(), R.string.completed_activity, 0).show();
                    }
                    try {
                        this.fragment.dismiss();
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                }
            }
            // Reached only when a non-blank source is present.
            this.fragment.updateButtons(returnedEntity);
        }
    }
}
