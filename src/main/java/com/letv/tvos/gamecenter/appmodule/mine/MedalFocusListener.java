/*
 * On focus gain, raises the tile above its siblings and calls focusMedal unless medalsRequested is
 * set or focusEnabled is 0; on loss only focusEnabled is checked. Views without a MedalViewHolder
 * tag are ignored.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import android.view.View;

final class MedalFocusListener implements android.view.View.OnFocusChangeListener {
    
    final UserInfoActivity activity;
    
    MedalFocusListener(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasfocus) {
        MedalViewHolder holder = (MedalViewHolder) view.getTag();
        if (holder == null) {
            return;
        }
        
        if (hasfocus && !activity.medalsRequested && activity.focusEnabled != 0) {
            view.bringToFront();
            view.invalidate();
            UserInfoActivity.focusMedal(activity, holder);
        } else if (!hasfocus && activity.focusEnabled != 0) {
            UserInfoActivity.unfocusMedal(activity, holder);
        }
    }
}
