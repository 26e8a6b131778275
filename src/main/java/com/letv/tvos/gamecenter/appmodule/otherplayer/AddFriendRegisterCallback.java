/*
 * Listener given to LoginHelper.startLoginWithListener when the device has an account package
 * installed. Its onError runs the same add-friend step as AddFriendLoginCallback: it sends the
 * request, moves status 1 to 2 or 3 to 4 with the matching icon and label, and clears the card's
 * flipped flag. onResult only shows a toast.
 */
package com.letv.tvos.gamecenter.appmodule.otherplayer;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.appmodule.login.LoginStatusListener;
import com.letv.tvos.gamecenter.appmodule.otherplayer.model.OtherPlayerSquareModel.OtherPlayerSquareItemsMode;
import com.letv.tvos.gamecenter.appmodule.otherplayer.model.OtherPlayerSquareModel;

final class AddFriendRegisterCallback implements LoginStatusListener {
    final GridItemClickListener parent;
    final OtherPlayerSquareModel.OtherPlayerSquareItemsMode mode;
    final GridItemViewHolder holder;

    AddFriendRegisterCallback(GridItemClickListener parent, OtherPlayerSquareModel.OtherPlayerSquareItemsMode mode, GridItemViewHolder holder) {
        super();

        this.parent = parent;
        this.mode = mode;
        this.holder = holder;
    }

    @Override  // com.letv.tvos.gamecenter.appmodule.login.LoginStatusListener
    public final void onError(int code, String msg) {
        // The code and msg arguments are not read; each call sends the request for the stored
        // player.
        this.parent.adapter.requestAddFriend(this.mode);

        if(this.mode.friendStatus == 1) {
            this.holder.addFriendIcon.setImageResource(R.drawable.player_has_invited_focus);
            this.holder.addFriendLabel.setText(R.string.otherplayer_square_invite_sign);
            this.mode.setFriendStatus(2);
        }
        else if(this.mode.friendStatus == 3) {
            this.holder.addFriendIcon.setImageResource(R.drawable.player_has_add_focus);
            this.holder.addFriendLabel.setText(R.string.otherplayer_square_added_sign);
            this.mode.setFriendStatus(4);
        }

        // Clearing flipped sends the card's next click to the focused button instead of replaying
        // the flip animation.
        this.holder.flipped = Boolean.valueOf(false);
        OtherPlayerGridviewActivity.requestFirstLoginDraw(this.parent.adapter.activity);
    }

    @Override  // com.letv.tvos.gamecenter.appmodule.login.LoginStatusListener
    public final void onResult(int code, String msg) {
        // No request is sent and the card stays as it was.
        this.parent.adapter.activity.showToast(R.string.otherplayer_square_register_fail);
    }
}
