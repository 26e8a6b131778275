/*
 * Handles the prize-list response requested by loadAwardInfo. It loads each prize icon into its
 * ring cell, updates the chance count and the centre tile, fills the participant and winner counts
 * and stores the rules text. An empty or missing prize list shows the server's message and closes
 * the page. A failed request shows the activity's reload dialog, whose retry calls loadAwardInfo
 * again.
 */
package com.letv.tvos.gamecenter.appmodule.exercise;

import android.widget.TextView;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.appmodule.exercise.model.AwardListModel;
import com.letv.tvos.gamecenter.appmodule.exercise.model.AwardListModel.AwardItemModel;
import com.letv.tvos.gamecenter.widget.AsyncImageView;

final class RaffleInfoListener implements
        com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener<AwardListModel> {
    final RaffleExerciseActivity activity;

    RaffleInfoListener(final RaffleExerciseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNetworkCompleteFailed(
            final com.letv.tvos.gamecenter.application.network.IRequest<AwardListModel> request,
            final String message) {
        try {
            if (activity.loadingDialog != null) {
                activity.loadingDialog.show();
            }
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onNetworkCompleteSuccess(
            final com.letv.tvos.gamecenter.application.network.IRequest<AwardListModel> request,
            final String message) {
        final AwardListModel model = ((AwardListModel) request.getResponseObject().getEntity());
        if (model != null) {
            if (model.gcAwardInfos != null && !model.gcAwardInfos.isEmpty()) {
                // At most eight prizes are used, one per ring cell; extra entries are ignored and
                // null ones skipped.
                for (int i = 0; i < activity.gridCells.length; i++) {
                    if (i < model.gcAwardInfos.size()) {
                        final AwardItemModel item = model.gcAwardInfos.get(i);
                        if (item != null) {
                            // Each icon goes to the cell named by sudokuOrder, not by list
                            // position. So sudokuOrder must lie in 0 to 7, the same index
                            // RaffleDrawHandler stops on.
                            final AsyncImageView asiv = (AsyncImageView) activity.gridCells[item.sudokuOrder].findViewById(R.id.asiv_raffle_prize);
                            asiv.loadUrl(item.icon, R.drawable.loading_default_bg);
                        }
                    }
                }

                if (model.gcUserAwardStat != null) {
                    final TextView raffleCount = (TextView) activity.raffleGrid.getTiles()[4].findViewById(R.id.tv_raffle_sweeptake);
                    // As with the draw response, chances are updateCount plus initCount, and a
                    // total of zero or less marks the centre tile finished and unfocusable.
                    final int count = model.gcUserAwardStat.updateCount + model.gcUserAwardStat.initCount;
                    raffleCount.setText(String.format(activity.getResources().getString(R.string.sweepstake), String.valueOf(count)));
                    if (count <= 0) {
                        activity.hasChances = false;
                        raffleCount.setFocusable(false);
                        raffleCount.setBackgroundResource(R.drawable.btn_exercise_complete_icon);

                        activity.focusView.show();
                        activity.focusView.focusOn(activity.exerciseLayout.findFocus(), 2);
                    } else {
                        activity.hasChances = true;
                        raffleCount.setBackgroundResource(R.drawable.btn_exercise_selector);

                        activity.focusView.show();
                        activity.focusView.focusOn(activity.exerciseLayout.findFocus(), 2);
                    }
                }

                if (model.gcActTakeinWinStat != null) {
                    activity.participantsView.setText(String.format(activity.getResources().getString(R.string.number_of_participants), String.valueOf(model.gcActTakeinWinStat.takeinCount)));
                    activity.winningView.setText(String.format(activity.getResources().getString(R.string.number_of_winning), String.valueOf(model.gcActTakeinWinStat.winCount)));
                }
            } else {
                // The page finishes here, yet the detail text below is still copied.
                activity.showToast(model.errorMsgForClient);
                activity.finish();
            }

            // detailText is read later, when the rules dialog opens.
            if (model.gcActivityInfo != null) {
                activity.detailText = model.gcActivityInfo.detail;
            }
        }
    }
}
