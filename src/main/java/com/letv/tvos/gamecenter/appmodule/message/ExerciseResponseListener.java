/*
 * Receives an exercise fetch and shows it in a dialog. Either outcome closes the progress dialog.
 * On success the response entity becomes the key_exercise argument of a new
 * ExerciseDialogFragment.
 */
package com.letv.tvos.gamecenter.appmodule.message;

import android.os.Bundle;

import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.appmodule.exercise.ExerciseDialogFragment;
import com.letv.tvos.gamecenter.appmodule.exercise.model.ExerciseModel;

final class ExerciseResponseListener implements OnNetworkCompleteListener<ExerciseModel> {
	final MessageActivity activity;

	ExerciseResponseListener(MessageActivity messageActivity) {
		this.activity = messageActivity;
	}

	@Override
	public final void onNetworkCompleteFailed(IRequest<ExerciseModel> iRequest, String errorMsg) {
		activity.dismissProgressDialog();
	}

	@Override
	public final void onNetworkCompleteSuccess(IRequest<ExerciseModel> iRequest, String response) {
		activity.dismissProgressDialog();
		ExerciseModel exerciseModel = (ExerciseModel) iRequest.getResponseObject().getEntity();
		// A dialog left open by an earlier reply is dismissed first, so a new reply replaces it.
		if (activity.exerciseController != null) {
			activity.exerciseController.dismiss();
		}
		// The field is set before show, so the next reply can find and dismiss this dialog.
		activity.exerciseController = new ExerciseDialogFragment();
		Bundle bundle = new Bundle();
		bundle.putSerializable("key_exercise", exerciseModel);
		activity.exerciseController.setArguments(bundle);
		activity.exerciseController.show(activity.getSupportFragmentManager(), "");
	}
}
