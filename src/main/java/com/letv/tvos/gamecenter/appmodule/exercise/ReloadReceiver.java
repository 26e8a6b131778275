/*
 * On the reload-all broadcast, stores the broadcast's load_fail_fragment_list on the fragment,
 * which is null when the extra is absent, and refetches the list; ExerciseListCallback reads that
 * list on failure.
 */
package com.letv.tvos.gamecenter.appmodule.exercise;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ReloadReceiver extends BroadcastReceiver {
    final ExerciseFragment fragment;

    private ReloadReceiver(ExerciseFragment exerciseFragment) {
        this.fragment = exerciseFragment;
    }

    /**
     * The byte value is ignored; it only exposes the private constructor to the package.
     */
    ReloadReceiver(ExerciseFragment exerciseFragment, byte b) {
        this(exerciseFragment);
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        this.fragment.loadFailFragments = intent.getStringArrayListExtra("load_fail_fragment_list");
        ExerciseFragment.loadExerciseList(this.fragment);
    }
}
