/*
 * Broadcast receiver tied to one RaffleExerciseActivity. On each broadcast it checks the current
 * network and, only if one is usable, asks the activity to load its award info again.
 */
package com.letv.tvos.gamecenter.appmodule.exercise;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

// Reloads the raffle data of the activity once a network connection is available again.
final class RaffleNetworkReceiver extends BroadcastReceiver {
	final RaffleExerciseActivity activity;

	private RaffleNetworkReceiver(RaffleExerciseActivity raffleExerciseActivity) {
		activity = raffleExerciseActivity;
	}

	RaffleNetworkReceiver(RaffleExerciseActivity raffleExerciseActivity, byte marker) {
		this(raffleExerciseActivity);
	}

	@Override
	public final void onReceive(Context context, Intent intent) {
		ConnectivityManager connectivityManager = (ConnectivityManager) activity.getSystemService("connectivity");
		// With no active network the condition is false and nothing is loaded; an active network
		// that is not available is skipped as well.
		if (connectivityManager.getActiveNetworkInfo() != null ? connectivityManager.getActiveNetworkInfo().isAvailable() : false) {
			// The activity id comes from the activity's launch intent and defaults to 0 when the
			// extra is absent.
			activity.loadAwardInfo(activity.getIntent().getIntExtra("key_acivity_id", 0));
		}
	}
}
