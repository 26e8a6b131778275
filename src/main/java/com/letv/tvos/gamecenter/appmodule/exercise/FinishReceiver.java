/*
 * Broadcast receiver that finishes the DpExerciseActivity it was built with on every broadcast it
 * receives, whatever the intent's action or extras.
 */
package com.letv.tvos.gamecenter.appmodule.exercise;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class FinishReceiver extends BroadcastReceiver {
   final DpExerciseActivity activity;

   FinishReceiver(DpExerciseActivity dpExerciseActivity) {
      this.activity = dpExerciseActivity;
   }

   @Override
   public final void onReceive(Context context, Intent intent) {
      this.activity.finish();
   }
}
