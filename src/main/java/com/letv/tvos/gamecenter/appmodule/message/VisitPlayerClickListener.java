/*
 * Click handler for a card's visit-player action. For an add-friend message it opens
 * OtherPlayerActivity with the sender's user id, taken from the item's UserDetailInfoModel extend.
 * Every click is recorded as gc_friend_message_ta_click_event.
 */
package com.letv.tvos.gamecenter.appmodule.message;

import android.content.Intent;
import android.view.View;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.UserDetailInfoModel;
import com.letv.tvos.gamecenter.appmodule.message.model.MessageModelItem;
import com.letv.tvos.gamecenter.appmodule.otherplayer.OtherPlayerActivity;
import com.letv.tvos.statistics.LetvEventAgent;

final class VisitPlayerClickListener implements View.OnClickListener {
    final MessageItemBinder holder;
    final MessageModelItem item;

    VisitPlayerClickListener(MessageItemBinder messageItemBinder, MessageModelItem messageModelItem) {
        this.holder = messageItemBinder;
        this.item = messageModelItem;
    }

    @Override
    public final void onClick(View view) {
        // A null item or another subType skips navigation, but the analytics event below still
        // fires.
        if (this.item != null && "PRIVATE_ADD_FDS".equals(this.item.subType)) {
            UserDetailInfoModel userDetailInfo = (UserDetailInfoModel) this.item.extend;
            Intent intent = new Intent(this.holder.activity, OtherPlayerActivity.class);
            intent.putExtra("userID", userDetailInfo.userId);
            this.holder.activity.startActivity(intent);
        }
        // This is the same event CardKeyListener sends when the player action is chosen by key.
        LetvEventAgent.onEvent(this.holder.activity, "gc_friend_message_ta_click_event");
        AndroidApplication application = AndroidApplication.instance;
        AndroidApplication.onEvent("gc_friend_message_ta_click_event");
    }
}
