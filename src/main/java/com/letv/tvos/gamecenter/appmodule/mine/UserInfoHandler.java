/*
 * Moves focus to the medal pager view with id 21100 when message 0 arrives, and does so only once
 * per activity.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import android.os.Handler;
import android.os.Message;
import android.view.View;

final class UserInfoHandler extends Handler {
    final UserInfoActivity activity;

    UserInfoHandler(UserInfoActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        // focusEnabled acts as a once-only guard and is incremented only after a view was found.
        // If the view is not there yet, the counter stays 0 and a later message can try again.
        if((msg.what == 0) && (this.activity.focusEnabled == 0)) {
            View medalView = this.activity.medalPager.findViewById(21100);
            if(medalView != null) {
                medalView.requestFocus();
                // The tag check guards the cast, so a view without a MedalViewHolder tag still
                // gets focus but no focusMedal call.
                if((medalView.getTag() != null) && ((medalView.getTag() instanceof MedalViewHolder))) {
                    UserInfoActivity.focusMedal(this.activity, ((MedalViewHolder)medalView.getTag()));
                }

                ++this.activity.focusEnabled;
            }
        }
    }
}
