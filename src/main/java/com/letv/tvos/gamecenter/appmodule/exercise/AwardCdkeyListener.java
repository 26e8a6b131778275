/*
 * Handles the response to the award-claim request on the exercise screen and writes the result
 * straight into the activity's views and fields. On failure it hides the progress dialog and shows
 * a failure toast. On success it first sets the claimed or unclaimed state from the join detail. A
 * remaining count of zero then overrides that with the sold-out state, and finally the count,
 * detail and method texts are filled and a success toast is shown.
 */
package com.letv.tvos.gamecenter.appmodule.exercise;

import android.view.View;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.appmodule.exercise.model.AwardCdkeyModel;
import com.letv.tvos.gamecenter.appmodule.exercise.model.AwardListModel;
import com.letv.tvos.gamecenter.appmodule.exercise.model.ExerciseModel;

final class AwardCdkeyListener implements OnNetworkCompleteListener<AwardCdkeyModel> {
	final GbExerciseActivity activity;

	AwardCdkeyListener(GbExerciseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onNetworkCompleteFailed(IRequest<AwardCdkeyModel> request,
			String message) {
		this.activity.dismissProgressDialog();
		this.activity.showToast(this.activity.getResources().getString(R.string.receive_fail));
	}

	@Override
	public final void onNetworkCompleteSuccess(IRequest<AwardCdkeyModel> request,
			String message) {
		this.activity.dismissProgressDialog();
		AwardCdkeyModel awardCdkeyModel = (AwardCdkeyModel) request.getResponseObject().getEntity();
		if (awardCdkeyModel != null) {
			ExerciseModel.ExeriseJoinDetailModel joinDetailModel = awardCdkeyModel.gcUserActivityAward;
			if ((joinDetailModel != null) && (joinDetailModel.activityDone != 0)) {
				this.activity.cdkeyLayout.setVisibility(View.VISIBLE);
				// Slides the code panel up by the count row's measured height, so the layout must
				// already have been measured; the returned animator set is kept on the activity.
				this.activity.animatorSet = GbExerciseActivity.animateTranslationY(this.activity.animatorSet, this.activity.cdkeyLayout, -this.activity.countLayout.getMeasuredHeight());
				this.activity.receiveButton.setText(this.activity.getResources().getString(R.string.received));
				// Focus moves to the go-to-game button and the claim button is made unfocusable,
				// so it cannot be chosen again.
				this.activity.gotoGameButton.requestFocus();
				this.activity.receiveButton.setFocusable(false);
				this.activity.cdkeyValueText.setText(joinDetailModel.awardCdkey);
			} else {
				this.activity.cdkeyLayout.setVisibility(View.GONE);
				this.activity.receiveButton.setText(this.activity.getResources().getString(R.string.receive));
			}
			AwardListModel.AwardItemModel awardModel = awardCdkeyModel.gcAwardInfo;
			if (awardModel != null) {
				// This check runs after the join check, so a count of 0 replaces a received or
				// receive label with the no-more label and hides the key row, even for a user who
				// has claimed.
				if (awardModel.awardCount == 0) {
					this.activity.cdkeyLayout.setVisibility(View.VISIBLE);
					this.activity.cdkeyKeyLayout.setVisibility(View.GONE);
					this.activity.receiveButton.setText(this.activity.getResources().getString(R.string.no_more));
					this.activity.cdkeyValueText.setText(this.activity.getResources().getString(R.string.cdkey_no_more));
					this.activity.gotoGameButton.requestFocus();
					this.activity.receiveButton.setFocusable(false);
				}
				this.activity.countValueText.setText(String.valueOf(awardModel.awardCount));
				// With awardCount 5 and awardCountAll 100, the two views read 5 and /100.
				this.activity.countTotalValueText.setText("/" + awardModel.awardCountAll);
				this.activity.detailValueText.setText(awardModel.awardDetail);
				this.activity.methodValueText.setText(awardModel.awardGetway);
				// The success toast appears only when award info is present; a response without it
				// updates nothing beyond the join state.
				this.activity.showToast(this.activity.getResources().getString(R.string.receive_success));
			}
		}
	}
}
