/*
 * Closes the owning GbExerciseActivity whenever a broadcast it is registered for arrives, without
 * reading the intent's action or extras.
 */
package com.letv.tvos.gamecenter.appmodule.exercise;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class GbFinishReceiver extends BroadcastReceiver {
    final GbExerciseActivity activity;

    GbFinishReceiver(final GbExerciseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        activity.finish();
    }
}
