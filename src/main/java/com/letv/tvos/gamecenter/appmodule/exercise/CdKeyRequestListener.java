/*
 * Handles the response to the initial exercise detail request and fills the activity's header,
 * time range, claim state and award counts from it. A failed request hides the progress dialog and
 * shows the activity's loading dialog if one exists. A response whose success flag is false shows
 * the server's message and closes the activity. Otherwise each section is filled only when its
 * part of the model is non-null. The claim and sold-out logic matches the claim handler's, but
 * without the slide animation or toast.
 */
package com.letv.tvos.gamecenter.appmodule.exercise;

import android.view.View;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppDetailModel;
import com.letv.tvos.gamecenter.appmodule.exercise.model.AwardListModel;
import com.letv.tvos.gamecenter.appmodule.exercise.model.CdKeyModel;
import com.letv.tvos.gamecenter.appmodule.exercise.model.ExerciseListModel;
import com.letv.tvos.gamecenter.appmodule.exercise.model.ExerciseModel;
import com.letv.tvos.gamecenter.util.ColorUtil;

final class CdKeyRequestListener implements OnNetworkCompleteListener<CdKeyModel> {
	final GbExerciseActivity activity;

	CdKeyRequestListener(GbExerciseActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onNetworkCompleteFailed(IRequest<CdKeyModel> request, String message) {
		this.activity.dismissProgressDialog();

		// Any exception from showing the dialog is only printed, so this callback does not throw.
		try {
			if (this.activity.loadingDialog != null) {
				this.activity.loadingDialog.show();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public final void onNetworkCompleteSuccess(IRequest<CdKeyModel> request, String message) {

		this.activity.dismissProgressDialog();

		CdKeyModel cdKeyModel = (CdKeyModel) request.getResponseObject().getEntity();
		if (cdKeyModel != null) {
			if (cdKeyModel.success) {
				AppDetailModel appModel = cdKeyModel.app;
				if (appModel != null) {
					this.activity.appId = appModel.id;
					this.activity.iconImage.loadUrl(appModel.icon, R.drawable.loading_default_bg);
					this.activity.iconNameText.setText(appModel.name);
				}

				ExerciseListModel.ExerciseListItemModel itemModel = cdKeyModel.category;
				if (itemModel != null) {
					this.activity.iconLayout.setBackgroundResource(ColorUtil.getBackgroundNormalColorResId(itemModel.color));
					if ((itemModel.items != null) && (!itemModel.items.isEmpty())) {
						// Only the first detail entry of the category supplies the subtitle and
						// the time range, shown as the begin and end texts joined by a dash.
						ExerciseModel.ExerciseDetailModel detailModel = itemModel.items.get(0);
						if (detailModel != null) {
							this.activity.iconSubnameText.setText(detailModel.about);
							this.activity.timeValueText.setText(detailModel.beginTime + "—" + detailModel.endTime);
						}
					}
				}
				ExerciseModel.ExeriseJoinDetailModel joinDetailModel = cdKeyModel.gcUserActivityAward;
				// A non-zero activityDone marks the award as already claimed: the stored key is
				// shown and the claim button is disabled for focus.
				if ((joinDetailModel != null) && (joinDetailModel.activityDone != 0)) {
					this.activity.cdkeyLayout.setVisibility(View.VISIBLE);
					this.activity.receiveButton.setText(this.activity.getResources().getString(R.string.received));
					this.activity.gotoGameButton.requestFocus();
					this.activity.receiveButton.setFocusable(false);
					this.activity.cdkeyValueText.setText(joinDetailModel.awardCdkey);
				} else {
					this.activity.cdkeyLayout.setVisibility(View.GONE);
					this.activity.receiveButton.setText(this.activity.getResources().getString(R.string.receive));
				}
				AwardListModel.AwardItemModel awardModel = cdKeyModel.gcAwardInfo;
				if (awardModel != null) {
					// This check runs after the join state, so a zero count overrides a received
					// label with the no-more state.
					if (awardModel.awardCount == 0) {
						this.activity.cdkeyLayout.setVisibility(View.VISIBLE);
						this.activity.cdkeyKeyLayout.setVisibility(View.GONE);
						this.activity.receiveButton.setText(this.activity.getResources().getString(R.string.no_more));
						this.activity.cdkeyValueText.setText(this.activity.getResources().getString(R.string.cdkey_no_more));
						this.activity.gotoGameButton.requestFocus();
						this.activity.receiveButton.setFocusable(false);
					}
					this.activity.countValueText.setText(String.valueOf(awardModel.awardCount));
					this.activity.countTotalValueText.setText("/" + awardModel.awardCountAll);
					this.activity.detailValueText.setText(awardModel.awardDetail);
					this.activity.methodValueText.setText(awardModel.awardGetway);
				}
			} else {
				// When the success flag is false, the screen closes after showing the
				// server-supplied message.
				this.activity.showToast(cdKeyModel.errorMsgForClient);
				this.activity.finish();
			}
		}
	}
}
