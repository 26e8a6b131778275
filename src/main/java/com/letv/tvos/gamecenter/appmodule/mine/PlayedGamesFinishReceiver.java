/*
 * Finishes the given PlayedGamesActivity on any broadcast it receives, without checking the
 * action. The package-visible constructor ignores its byte and forwards to the private one.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class PlayedGamesFinishReceiver extends BroadcastReceiver {

    final PlayedGamesActivity activity;

    private PlayedGamesFinishReceiver(PlayedGamesActivity playedGamesActivity) {
        activity = playedGamesActivity;
    }

    PlayedGamesFinishReceiver(PlayedGamesActivity playedGamesActivity, byte ignored) {
        this(playedGamesActivity);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        activity.finish();
    }
}
