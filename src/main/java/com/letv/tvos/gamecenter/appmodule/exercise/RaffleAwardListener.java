/*
 * Handles the response to the draw request sent when the centre tile is clicked. It refreshes the
 * remaining-chances label and the participant and winner counts, then records the drawn award.
 * Last, it starts the spin by resetting the shared spin state and posting message 1 to
 * RaffleDrawHandler. The chance handling matches RaffleInfoListener, so both responses leave the
 * centre tile in the same state. A failed request leaves the screen unchanged.
 */
package com.letv.tvos.gamecenter.appmodule.exercise;

import android.widget.TextView;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.appmodule.exercise.model.RaffleAwardModel;

final class RaffleAwardListener implements
com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener<RaffleAwardModel> {
    final RaffleExerciseActivity activity;

    RaffleAwardListener(final RaffleExerciseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNetworkCompleteFailed(
            final com.letv.tvos.gamecenter.application.network.IRequest<RaffleAwardModel> request,
            final String message) {
    }

    @Override
    public final void onNetworkCompleteSuccess(
            final com.letv.tvos.gamecenter.application.network.IRequest<RaffleAwardModel> request,
            final String message) {
        final RaffleAwardModel model = ((RaffleAwardModel) request.getResponseObject().getEntity());
        if (model != null) {
            if (model.gcUserAwardStat != null) {
                final TextView raffleCount = (TextView) activity.raffleGrid.getTiles()[4].findViewById(R.id.tv_raffle_sweeptake);
                // Chances left are the sum of the two counters. For example, updateCount 1 and
                // initCount 2 show 3, and a sum of zero or less disables drawing.
                final int count = model.gcUserAwardStat.updateCount + model.gcUserAwardStat.initCount;
                raffleCount.setText(String.format(activity.getResources().getString(R.string.sweepstake), String.valueOf(count)));
                if (count <= 0) {
                    // With hasChances false, onTileClick ignores the centre tile, which also
                    // becomes unfocusable and shows the completed background.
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

            if (model.gcAwardInfo != null) {
                // RaffleDrawHandler stops the spin on awardItem.sudokuOrder and uses haveAward to
                // choose the success or fail dialog.
                activity.awardItem = model.gcAwardInfo;
            }

            // The spin is reset to five laps at 200 ms per step before message 1 is sent, because
            // the handler counts laps down and changes delayMillis on every step.
            activity.remainingRounds = 5;
            activity.delayMillis = 200;
            activity.handler.sendEmptyMessage(1);
        }
    }
}
