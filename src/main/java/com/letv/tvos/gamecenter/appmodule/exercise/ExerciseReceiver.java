/*
 * Broadcast receiver that moves the owning fragment's pager back to its first page on every intent
 * it receives.
 */
package com.letv.tvos.gamecenter.appmodule.exercise;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class ExerciseReceiver extends BroadcastReceiver {
	final ExerciseFragment owner;

	private ExerciseReceiver(ExerciseFragment owner) {
		this.owner = owner;
	}

	ExerciseReceiver(ExerciseFragment owner, byte ignored) {
		this(owner);
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		owner.viewPager.setCurrentItem(0);
	}
}
