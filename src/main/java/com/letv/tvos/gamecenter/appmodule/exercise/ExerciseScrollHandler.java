/*
 * Runs the description's auto scroll through two message codes on the fragment's own
 * scrollHandler, reading and writing the fragment's autoScrolling and scrollOffset fields.
 */
package com.letv.tvos.gamecenter.appmodule.exercise;

import android.os.Handler;
import android.os.Message;

final class ExerciseScrollHandler extends Handler {

    final ExerciseDialogFragment exerciseFragment;

    ExerciseScrollHandler(ExerciseDialogFragment exerciseFragment) {
        this.exerciseFragment = exerciseFragment;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // 1: scroll the description one step further, 2: reset to the top and restart
            case 1:
                // Each step moves one pixel and queues the next step 50 ms later, about 20 pixels
                // a second. Once autoScrolling is false no new step is queued, so the chain stops.
                if (exerciseFragment.autoScrolling) {
                    exerciseFragment.scrollOffset++;
                    exerciseFragment.descScroll.scrollTo(0, exerciseFragment.scrollOffset);
                    exerciseFragment.scrollHandler.sendEmptyMessageDelayed(1, 50);
                }
                break;
            case 2:
                exerciseFragment.descScroll.scrollTo(0, 0);
                exerciseFragment.autoScrolling = true;
                // Drops any other pending reset so repeated resets do not stack.
                exerciseFragment.scrollHandler.removeMessages(2);
                exerciseFragment.scrollHandler.sendEmptyMessageDelayed(1, 3000);
                break;
        }
    }

}
