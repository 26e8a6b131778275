/*
 * Highlights the activity's cancel layout while this listener's view has focus: gaining focus sets
 * the highlight drawable as that layout's background, and losing focus clears it, whatever view
 * the listener is attached to.
 */
package com.letv.tvos.gamecenter.appmodule.otherplayer;

import android.view.View;

import com.letv.tvos.gamecenter.R;

final class FriendListBottomFocusListener implements View.OnFocusChangeListener {
    final OtherPlayerFriendListActivity activity;

    FriendListBottomFocusListener(OtherPlayerFriendListActivity activity) {this.activity = activity;}
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if(hasFocus) {
            activity.cancelLayout.setBackgroundResource(R.drawable.update_foces_background);
        }else {
            activity.cancelLayout.setBackgroundDrawable(null);
        }
    }
}
