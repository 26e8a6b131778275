/*
 * Highlights the activity's go-square layout while this listener's view has focus: gaining focus
 * sets the highlight drawable as that layout's background, and losing focus clears it, whatever
 * view the listener is attached to.
 */
package com.letv.tvos.gamecenter.appmodule.otherplayer;

import android.view.View;

import com.letv.tvos.gamecenter.R;

final class FriendListTopFocusListener implements View.OnFocusChangeListener {
    final OtherPlayerFriendListActivity activity;
    FriendListTopFocusListener(OtherPlayerFriendListActivity activity) {this.activity = activity;}
    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        if(hasFocus) {
            activity.goSquareLayout.setBackgroundResource(R.drawable.update_foces_background);
        }else {
            activity.goSquareLayout.setBackgroundDrawable(null);
        }
    }
}
