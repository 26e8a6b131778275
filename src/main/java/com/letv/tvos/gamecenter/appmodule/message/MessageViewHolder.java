/*
 * Holds the views of one message row together with the row's int type and boolean checked flag.
 * The fields are package-private or protected, so code in this package sets and reads them
 * directly.
 */
package com.letv.tvos.gamecenter.appmodule.message;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

final class MessageViewHolder {
    protected RelativeLayout actionLayout;
    final MessageActivity activity;
    ImageView avatarFrameView;
    ImageView avatarView;
    ImageView badgeView;
    TextView contentText;
    TextView countText;
    RelativeLayout headerLayout;
    LinearLayout contentLayout;
    LinearLayout footerLayout;
    RelativeLayout unreadLayout;
    boolean checked;
    ImageView arrowView;
    TextView titleText;
    int type;
    TextView nameText;
    TextView timeText;

    private MessageViewHolder(MessageActivity activity) {
        // Every new holder starts with checked set to true.
        this.checked = true;
        this.activity = activity;
    }

    // The extra parameter only distinguishes this constructor from the private one.
    MessageViewHolder(MessageActivity activity, byte marker) {
        this(activity);
    }
}
