/*
 * Fills the shared popup view for one message on a worker thread, then hands display and animation
 * to the popup's handler. It finds the achievement layer and the level layer, shows one and hides
 * the other according to the model's type, and posts message 2 with the visible layer's four
 * images for the handler to animate. Type 0 is a level-up: its message is parsed as a number and
 * drawn as digit images, with the count message as text. Any other type shows a medal with its
 * icon and its name in quotes. Finally, message 1 asks the handler to attach the view after 500
 * ms.
 */
package com.letv.tvos.gamecenter.util;

import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.model.PopMessageModel;
import com.letv.tvos.gamecenter.widget.AsyncImageView;

final class PopupShowThread extends Thread {
    final PopupWindowManager popup;
    final PopMessageModel model;

    PopupShowThread(PopupWindowManager popup, PopMessageModel model) {
        super();
        this.popup = popup;
        this.model = model;
    }

    @Override
    public final void run() {
        //The first layer, layer_achievement
        RelativeLayout layer1 = (RelativeLayout) this.popup.view.findViewById(R.id.rl_popup_window_view_achievement);
        ImageView bg1 = (ImageView) this.popup.view.findViewById(R.id.iv_popup_window_achievement_bg);
        // Index 0 must be the background, which the handler rotates; indices 1 to 3 are the stars,
        // whose alpha it pulses.
        ImageView[] views1 = new ImageView[4];
        views1[0] = bg1;    //bg
        views1[1] = (ImageView) this.popup.view.findViewById(R.id.iv_popup_window_achievement_star1);    //star1
        views1[2] = (ImageView) this.popup.view.findViewById(R.id.iv_popup_window_achievement_star2);    //star2
        views1[3] = (ImageView) this.popup.view.findViewById(R.id.iv_popup_window_achievement_star3);    //star3

        AsyncImageView picture = (AsyncImageView) this.popup.view.findViewById(R.id.asiv_popup_window_achievement_icon); //medal icon
        TextView mTvAchievementName = (TextView) this.popup.view.findViewById(R.id.tv_popup_window_medal_name);  //medal name
        TextView mTvAchievementDes1 = (TextView) this.popup.view.findViewById(R.id.tv_popup_window_medal_name_desc1);
        TextView mTvAchievementDes2 = (TextView) this.popup.view.findViewById(R.id.tv_popup_window_medal_desc2);
        // Both captions are fixed strings; only the name changes from medal to medal.
        mTvAchievementDes1.setText(this.popup.context.getResources().getString(R.string.obtain));
        mTvAchievementDes2.setText(this.popup.context.getResources().getString(R.string.otherplayer_friend_medal));


        //The second layer, layer_level
        RelativeLayout layer2 = (RelativeLayout) this.popup.view.findViewById(R.id.rl_popup_window_view_level);
        ImageView bg2 = (ImageView) this.popup.view.findViewById(R.id.iv_popup_window_level_bg);

        ImageView[] views2 = new ImageView[4];
        views2[0] = bg2;    //bg
        views2[1] = (ImageView) this.popup.view.findViewById(R.id.iv_popup_window_level_star1);    //star1
        views2[2] = (ImageView) this.popup.view.findViewById(R.id.iv_popup_window_level_star2);    //star2
        views2[3] = (ImageView) this.popup.view.findViewById(R.id.iv_popup_window_level_star3);    //star3

        ImageView mIvExpNum1 = (ImageView) this.popup.view.findViewById(R.id.iv_popup_window_level_count1); //level1
        ImageView mIvExpNum2 = (ImageView) this.popup.view.findViewById(R.id.iv_popup_window_level_count2); //level2
        TextView mTvExpDes = (TextView) this.popup.view.findViewById(R.id.tv_popup_window_level_experience);    //experience

        //浮动面板显示,按照消息类型显示不同的面板
        if (this.model.getType() == 0) {
            //显示升级面板
            layer1.setVisibility(View.GONE);
            bg1.setVisibility(View.GONE);
            layer2.setVisibility(View.VISIBLE);
            bg2.setVisibility(View.VISIBLE);

            // Message.obtain takes a pooled Message; what = 2 makes the handler cancel the old
            // animator set and build a new one for these views.
            Message message1 = Message.obtain();
            message1.obj = views2;
            message1.what = 2;
            this.popup.handler.sendMessage(message1);

            // getMessage must hold an integer string here, or Integer.valueOf throws. With two or
            // more drawables, the first two fill both slots; with exactly one, the second slot is
            // hidden. A null array leaves both images unchanged.
            int[] digitsDrawables = UserResources.getDigitDrawables(Integer.valueOf(this.model.getMessage()));
            if (digitsDrawables != null) {
                if (digitsDrawables.length > 1) {
                    mIvExpNum1.setImageResource(digitsDrawables[0]);
                    mIvExpNum2.setImageResource(digitsDrawables[1]);
                    mIvExpNum2.setVisibility(View.VISIBLE);
                } else {
                    mIvExpNum1.setImageResource(digitsDrawables[0]);
                    mIvExpNum2.setVisibility(View.GONE);
                }
            }

            mTvExpDes.setText(this.model.getCountMessage());
        } else {
            //显示徽章面板
            layer1.setVisibility(View.VISIBLE);
            bg1.setVisibility(View.VISIBLE);
            layer2.setVisibility(View.GONE);
            bg2.setVisibility(View.GONE);
            Message message2 = Message.obtain();
            message2.obj = views1;
            message2.what = 2;
            this.popup.handler.sendMessage(message2);
            picture.loadUrl(this.model.getIconUrl(), R.drawable.mine_level3_dark);

            // The medal name is shown wrapped in double quotes.
            mTvAchievementName.setText("\"" + this.model.getMessage() + "\"");
        }
        // Attaching waits 500 ms, and the handler schedules removal 3 s after attaching, so the
        // popup leaves about 3.5 s after this call.
        this.popup.handler.sendEmptyMessageDelayed(1, 500L);
    }
}
