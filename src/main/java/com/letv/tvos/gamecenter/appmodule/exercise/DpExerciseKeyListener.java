package com.letv.tvos.gamecenter.appmodule.exercise;

import android.content.DialogInterface;
import android.view.KeyEvent;

// Closes the activity when the back key is pressed on the dialog.
final class DpExerciseKeyListener implements DialogInterface.OnKeyListener {
   final DpExerciseActivity activity;

   DpExerciseKeyListener(DpExerciseActivity dpExerciseActivity) {
      this.activity = dpExerciseActivity;
   }

   @Override
   public final boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
      if(keyCode == KeyEvent.KEYCODE_BACK) {
         this.activity.finish();
      }

      // Returning false leaves the key to the dialog's default handling.
      return false;
   }
}
