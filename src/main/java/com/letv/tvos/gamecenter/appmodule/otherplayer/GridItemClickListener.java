/*
 * Handles a click on one player card in the square grid. The first click on a card only plays the
 * flip animation. After that, the activity's focusSide picks the action: side 0 adds the player as
 * a friend and signs the user in first if needed, and side 1 opens that player's
 * OtherPlayerActivity page. The adapter creates one listener per bind with the card's position.
 * The GridItemViewHolder, read from the view tag, holds the flipped flag that GridItemKeyListener
 * and the login callbacks also use.
 */
package com.letv.tvos.gamecenter.appmodule.otherplayer;

import android.content.Intent;
import android.view.View;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.AppConfigHelper;
import com.letv.tvos.gamecenter.appmodule.login.LoginDialog;
import com.letv.tvos.gamecenter.appmodule.login.LoginHelper;
import com.letv.tvos.gamecenter.appmodule.otherplayer.model.OtherPlayerSquareModel.OtherPlayerSquareItemsMode;
import com.letv.tvos.gamecenter.appmodule.otherplayer.model.OtherPlayerSquareModel;
import com.letv.tvos.gamecenter.util.PackageUtils;
import com.letv.tvos.statistics.LetvEventAgent;

import java.util.HashMap;

final class GridItemClickListener implements View.OnClickListener {
    final OtherPlayerGridAdapter adapter;
    final int position;
    final View itemView;

    GridItemClickListener(OtherPlayerGridAdapter adapter, int position, View itemView) {
        super();

        this.adapter = adapter;
        this.position = position;
        this.itemView = itemView;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        // Every click is logged with the card position as the index parameter, before any other
        // check.
        HashMap<String, String> eventCodeMap = new HashMap<>();
        eventCodeMap.put("index", "" + this.position);
        AndroidApplication.onEventWithParams("点击玩家广场中的好友玩家", eventCodeMap);

        GridItemViewHolder viewHolder = (GridItemViewHolder) view.getTag();
        // The item is looked up by the position captured at bind time, in the adapter's current
        // list.
        OtherPlayerSquareModel.OtherPlayerSquareItemsMode item = this.adapter.items.get(this.position);
        boolean added = false;
        if(item.same != null && item.same.type != null && item.same.type.equals("msg")) {
            added = true;
        }
        // A new holder starts with flipped true, so the first click turns the card from 0 to 90
        // degrees and returns. flipped then stays false, and later clicks reach the buttons.
        if(viewHolder.flipped.booleanValue()) {
            OtherPlayerGridviewActivity.startFlipAnimation(this.adapter.activity, this.itemView, this.position, 0f, 90f, this.adapter.items);
            viewHolder.flipped = Boolean.valueOf(false);
            return;
        }

        // Side 0 is the add-friend button; bindItem draws its focused icon while focusSide is 0.
        if(this.adapter.activity.focusSide == 0 && !viewHolder.flipped.booleanValue()) {
            if(AndroidApplication.instance.isLoggedIn()) {
                this.adapter.requestAddFriend(item);

                // Status moves from 1 to 2 or from 3 to 4 here, and AddFriendRequestListener picks
                // its toast from the new value when the answer comes.
                if(item.friendStatus == 1) {
                    viewHolder.addFriendIcon.setImageResource(R.drawable.player_has_invited_focus);
                    viewHolder.addFriendLabel.setText(R.string.otherplayer_square_invite_sign);
                    item.setFriendStatus(2);
                }
                else if(item.friendStatus == 3) {
                    viewHolder.addFriendIcon.setImageResource(R.drawable.player_has_add_focus);
                    viewHolder.addFriendLabel.setText(R.string.otherplayer_square_added_sign);
                    item.setFriendStatus(4);
                }

                viewHolder.flipped = Boolean.valueOf(false);
            }
            else {
                // Without a login, the add-friend step waits for a callback that repeats the
                // status change once login completes. A device that AppConfigHelper.isLetvDevice
                // accepts and that has either account package installed uses LoginHelper with
                // AddFriendRegisterCallback; any other device shows LoginDialog with
                // AddFriendLoginCallback.
                OtherPlayerGridviewActivity activity = this.adapter.activity;
                boolean hasAccountManagerApp = AppConfigHelper.isLetvDevice(activity) && (PackageUtils.isPackageInstalled(activity, "com.letv.t2.account") || PackageUtils.isPackageInstalled(activity, "com.stv.t2.account"));
                if(hasAccountManagerApp) {
                    new LoginHelper().startLoginWithListener(this.adapter.activity, new AddFriendRegisterCallback(this, item, viewHolder));
                }
                else {
                    LoginDialog loginDialog = new LoginDialog(this.adapter.activity, new AddFriendLoginCallback(this, item, viewHolder));
                    // An exception from show() is only printed, so the click ends with no dialog
                    // and the status unchanged.
                    try {
                        loginDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

            // Both click events are sent for every side-0 click, whether it sent the request or
            // opened a login.
            LetvEventAgent.onEvent(this.adapter.activity, "gc_otherplayergridviewactivity_add_friend_button_click_event");
            AndroidApplication.onEvent("gc_otherplayergridviewactivity_add_friend_button_click_event");
        }
        else if(this.adapter.activity.focusSide == 1 && !viewHolder.flipped.booleanValue()) {
            Intent intent = new Intent(this.adapter.activity, OtherPlayerActivity.class);
            intent.putExtra("userID", item.userId);
            if(item.same != null) {
                if(item.same.type != null){
                    intent.putExtra("type", item.same.type);
                }
                else {
                    intent.putExtra("type", "");
                }
            }
            else {
                intent.putExtra("type", "");
            }
            this.adapter.activity.startActivity(intent);
            viewHolder.flipped = Boolean.valueOf(false);

            LetvEventAgent.onEvent(this.adapter.activity, "gc_otherplayergridviewactivity_his_homepage_button_click_event");
            AndroidApplication.onEvent("gc_otherplayergridviewactivity_his_homepage_button_click_event");
        }
    }
}
