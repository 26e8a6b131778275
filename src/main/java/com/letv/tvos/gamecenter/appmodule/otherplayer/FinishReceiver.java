/*
 * Broadcast receiver that finishes the friend list activity it was built with on any intent it
 * receives, without checking the action.
 */
package com.letv.tvos.gamecenter.appmodule.otherplayer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class FinishReceiver extends BroadcastReceiver  {
    final OtherPlayerFriendListActivity activity;
    FinishReceiver(OtherPlayerFriendListActivity activity) {this.activity = activity;}

    @Override
    public final void onReceive(Context context, Intent intent) {
        activity.finish();
    }
}
