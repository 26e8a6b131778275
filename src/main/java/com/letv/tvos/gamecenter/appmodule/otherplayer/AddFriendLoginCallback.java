/*
 * Finishes an add-friend click that had to wait for the login dialog: when login succeeds it sends
 * the request through the grid adapter and moves the card's button to its next state, the same
 * steps GridItemClickListener runs for a user who is already logged in. The three fields carry the
 * click listener, the clicked player's data and the card's view holder from the click into this
 * callback.
 */
package com.letv.tvos.gamecenter.appmodule.otherplayer;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.appmodule.login.LoginCallback2;
import com.letv.tvos.gamecenter.appmodule.login.model.TokenVerifyModel;
import com.letv.tvos.gamecenter.appmodule.otherplayer.model.OtherPlayerSquareModel.OtherPlayerSquareItemsMode;
import com.letv.tvos.gamecenter.appmodule.otherplayer.model.OtherPlayerSquareModel;

final class AddFriendLoginCallback implements LoginCallback2 {
    final GridItemClickListener parent;
    final OtherPlayerSquareModel.OtherPlayerSquareItemsMode mode;
    final GridItemViewHolder holder;

    AddFriendLoginCallback(GridItemClickListener parent, OtherPlayerSquareModel.OtherPlayerSquareItemsMode mode, GridItemViewHolder holder) {
        super();

        this.parent = parent;
        this.mode = mode;
        this.holder = holder;
    }

    @Override  // com.letv.tvos.gamecenter.appmodule.login.LoginCallback2
    public final void onCancelled() {
    }

    @Override  // com.letv.tvos.gamecenter.appmodule.login.LoginCallback2
    public final void onLoginResult(boolean success, TokenVerifyModel model) {
        // A cancelled or failed login leaves the player's status and the card untouched, so the
        // user can click again.
        if(success) {
            this.parent.adapter.requestAddFriend(this.mode);

            // requestAddFriend only starts the network call, and the status changes right after
            // it, so AddFriendRequestListener sees 2 or 4 when the answer arrives. Any status
            // other than 1 or 3 keeps its icon and value.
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

            // With flipped false, GridItemClickListener treats the next click on this card as a
            // button press rather than a flip.
            this.holder.flipped = Boolean.valueOf(false);
            OtherPlayerGridviewActivity.requestFirstLoginDraw(this.parent.adapter.activity);
        }
    }
}
