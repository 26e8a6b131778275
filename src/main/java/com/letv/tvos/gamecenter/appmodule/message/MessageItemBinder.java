/*
 * Fills one grid cell of MessageActivity with a message, for either the system or the friend item
 * layout. On a view's first bind the child views for that layout are looked up once and kept in a
 * MessageViewHolder stored as the view's tag; later binds reuse the holder, and reused friend
 * cells are first reset to their default look. The subtype picks the icon, text and background,
 * the elapsed time comes from MessageActivity.formatTimeInterval, and click listeners holding this
 * binder and the current item are attached on every bind.
 */
package com.letv.tvos.gamecenter.appmodule.message;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppBaseModel;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.UserDetailInfoModel;
import com.letv.tvos.gamecenter.appmodule.message.adapter.ItemViewBinder;
import com.letv.tvos.gamecenter.appmodule.message.model.MessageModelItem;
import com.letv.tvos.gamecenter.appmodule.message.model.MessageUserRecommendAppModel;
import com.letv.tvos.gamecenter.util.UserResources;
import com.letv.tvos.gamecenter.widget.AsyncImageView;

final class MessageItemBinder implements ItemViewBinder {

    /**
     * Supplies resources and time formatting, and is passed to each new MessageViewHolder.
     */
    final MessageActivity activity;

    MessageItemBinder(MessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void bindItem(int layoutID, final MessageModelItem item,
            final View v) {
        MessageViewHolder holder = (MessageViewHolder) v.getTag();
        // First bind of this view: look up the children for its layout.
        if (holder == null) {
            holder = new MessageViewHolder(activity, (byte) 0);
            // The ids looked up differ per layout, so a holder only fits the layout it was first
            // bound with.
            switch (layoutID) {
            case R.layout.message_system_item:
                holder.actionLayout = (RelativeLayout) v
                        .findViewById(R.id.rl_system_container);
                holder.badgeView = (ImageView) v
                        .findViewById(R.id.iv_system_meg);
                holder.contentText = (TextView) v
                        .findViewById(R.id.tv_system_message_desc);
                holder.contentText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                // In both layouts nameText is bound to the time view; the elapsed time is written
                // into it at the end of bindItem.
                holder.nameText = (TextView) v
                        .findViewById(R.id.tv_message_system_time);
                break;
            case R.layout.message_friend_item:
                holder.actionLayout = (RelativeLayout) v
                        .findViewById(R.id.rl_friend_message_item);
                holder.headerLayout = (RelativeLayout) v
                        .findViewById(R.id.rl_message_add_friend_after);
                holder.unreadLayout = (RelativeLayout) v
                        .findViewById(R.id.rl_message_add_friend_pre);
                holder.badgeView = (ImageView) v.findViewById(R.id.iv_message);
                holder.arrowView = (ImageView) v
                        .findViewById(R.id.iv_add_friend);
                holder.countText = (TextView) v
                        .findViewById(R.id.tv_friend_title);
                holder.contentText = (TextView) v
                        .findViewById(R.id.tv_friend_desc);
                holder.nameText = (TextView) v
                        .findViewById(R.id.tv_item_friend_message_time);
                holder.footerLayout = (LinearLayout) v
                        .findViewById(R.id.ll_add_friend);
                holder.contentLayout = (LinearLayout) v
                        .findViewById(R.id.ll_add_friend_pic);
                holder.avatarFrameView = (ImageView) v
                        .findViewById(R.id.iv_message_add_friend);
                holder.avatarView = (ImageView) v
                        .findViewById(R.id.iv_message_friend_pic);
                holder.timeText = (TextView) v
                        .findViewById(R.id.tv_message_add_friend);
                holder.titleText = (TextView) v
                        .findViewById(R.id.tv_message_add_friend_pic);
                break;
            }
            v.setTag(holder);
        } else if (layoutID == R.layout.message_friend_item) {
            v.setOnKeyListener(null);
            holder.checked = true;
            holder.actionLayout.setBackgroundDrawable(null);
            holder.headerLayout.setVisibility(View.VISIBLE);
            holder.unreadLayout.setVisibility(View.GONE);
        }
        switch (layoutID) {
        case R.layout.message_system_item:
            // The icon defaults to 0, which clears the badge background for a subtype none of
            // these checks know. The subtype sets are disjoint, so at most one check matches.
            int messageIcon = 0;
            if ("PRIVATE_USER_LEVEL_UP".equals(item.subType)
                    || "PUBLIC_UPDATE".equals(item.subType)) {
                messageIcon = R.drawable.system_meg_update;
            }
            if ("PRIVATE_USER_GET_MEDAL".equals(item.subType)) {
                messageIcon = R.drawable.system_meg_medal;
            }
            if ("PUBLIC_NOTICE".equals(item.subType)) {
                messageIcon = R.drawable.system_meg_notice;
            }
            if ("PUBLIC_ACTIVITY_NOTICE".equals(item.subType)) {
                messageIcon = R.drawable.system_meg_activity_notice;
            }
            if ("PRIVATE_USER_ACCEPT_MEDAL_NOTICE".equals(item.subType)
                    || "PRIVATE_RETAIN_USER_ACCEPT_DREW_NOTICE"
                            .equals(item.subType)) {
                messageIcon = R.drawable.system_meg_gift;
            }
            holder.badgeView.setBackgroundResource(messageIcon);
            holder.contentText.setText(item.title);
            // The title is painted with a vertical gradient over the f_31 height; CLAMP holds the
            // end colour below that.
            LinearGradient gradient = new LinearGradient(0, 0, 0,
                    activity.getResources().getDimensionPixelSize(R.dimen.f_31),
                    0xB2EEF0F4, 0xB2B9C0D5, Shader.TileMode.CLAMP);
            holder.contentText.getPaint().setShader(gradient);
            holder.actionLayout.setBackgroundDrawable(activity.getResources()
                    .getDrawable(R.drawable.message_system_background));
            break;
        case R.layout.message_friend_item:
            // set on every bind, as the card's own listener below, so a reused card acts on its new item
            holder.footerLayout
                    .setOnClickListener(new AddFriendClickListener(this, item));
            holder.contentLayout
                    .setOnClickListener(new VisitPlayerClickListener(this, item));
            // App recommendations carry a MessageUserRecommendAppModel: the badge is resized to
            // s_85 and shows the app icon, and the app name becomes the title.
            if (item.subType.equals("PRIVATE_APP_RECOMMEND")) {
                MessageUserRecommendAppModel model = (MessageUserRecommendAppModel) item.extend;
                AppBaseModel app = model.app;
                UserDetailInfoModel user = model.userInfo;
                RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) holder.badgeView
                        .getLayoutParams();
                param.width = activity.getResources().getDimensionPixelSize(
                        R.dimen.s_85);
                param.height = activity.getResources().getDimensionPixelSize(
                        R.dimen.s_85);
                ((AsyncImageView) holder.badgeView).setLayoutParams(param);
                ((AsyncImageView) holder.badgeView).loadUrl(app.icon);
                holder.countText.setText(app.name);
                holder.arrowView
                        .setBackgroundResource(R.drawable.message_friend_recommend);
                // Any "icefrog" placeholder in the recommend string is replaced with the
                // recommending user's nickname before the text is parsed as HTML.
                String messageContent = activity.getResources().getString(
                        R.string.user_recomment);
                messageContent = messageContent.replace("icefrog",
                        user.nickname);
                holder.contentText.setText(Html.fromHtml(messageContent));
                holder.actionLayout
                        .setBackgroundResource(R.drawable.message_friend_recommend_background);
            } else {
                // Every other friend subtype carries the sender as a UserDetailInfoModel in
                // extend.
                UserDetailInfoModel userInfo = (UserDetailInfoModel) item.extend;
                // A "local" avatar is a number naming a built-in avatar, mapped to a drawable by
                // UserResources; any other avatar type is loaded as a URL.
                if ("local".equals(userInfo.avatarType)) {
                    int avatar = UserResources.getAvatarIcon(Integer
                            .valueOf(userInfo.avatar));
                    ((AsyncImageView) holder.badgeView)
                            .setImageResource(avatar);
                } else {
                    ((AsyncImageView) holder.badgeView)
                            .loadUrl(userInfo.avatar);
                }
                // The size is set on every bind because a recommendation cell resizes the badge to
                // s_85; a reused cell returns to s_91 here.
                RelativeLayout.LayoutParams param = (RelativeLayout.LayoutParams) holder.badgeView
                        .getLayoutParams();
                param.width = activity.getResources().getDimensionPixelSize(
                        R.dimen.s_91);
                param.height = activity.getResources().getDimensionPixelSize(
                        R.dimen.s_91);
                holder.badgeView.setLayoutParams(param);
                holder.countText.setText(userInfo.nickname);
                holder.contentText.setText(item.title);
                holder.arrowView
                        .setBackgroundResource(R.drawable.message_friend_add);
                holder.actionLayout
                        .setBackgroundResource(R.drawable.message_friend_add_background);
            }
            break;
        }
        // Elapsed time is server time minus send time: with serverTime 1000 and sendTime 400, the
        // 600 seconds format as 10 minutes.
        long timeIntervalsecond = item.serverTime - item.sendTime;
        String timeText = MessageActivity.formatTimeInterval(activity, timeIntervalsecond);
        holder.nameText.setText(timeText);
        v.setTag(holder);
        // The cell's click listener is rebuilt on each bind with the current item and view, so a
        // recycled cell acts on the message it now shows.
        v.setOnClickListener(new MessageItemClickListener(this, item, v));
    }
}
