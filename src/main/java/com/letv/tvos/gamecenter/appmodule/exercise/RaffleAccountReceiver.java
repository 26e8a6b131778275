/*
 * Finishes the raffle page on any broadcast it receives. RaffleExerciseActivity registers it for
 * the accounts-changed action, so the page closes when an account logs in or out.
 */
package com.letv.tvos.gamecenter.appmodule.exercise;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class RaffleAccountReceiver extends BroadcastReceiver {
    final RaffleExerciseActivity activity;

    private RaffleAccountReceiver(final RaffleExerciseActivity activity) {
        this.activity = activity;
    }

    RaffleAccountReceiver(final RaffleExerciseActivity activity, final byte unused) {
        this(activity);
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        activity.finish();
    }
}
