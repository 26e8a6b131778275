/*
 * Runs the second half of a card flip on the square grid. onAnimationStart marks the item at
 * position in activity.pageItems as turning. When the first animation on the hidden layout ends,
 * onAnimationEnd checks that flag. If it is still set, the hidden layout is swapped for the shown
 * one, which is restyled from activity.focusSide and the item's friend status. A FlipAnimation
 * from -90 to 0 degrees then starts on the shown layout. Its FlipEndListener later clears the
 * turning flag, and the holder's flipped flag is reset so GridFocusListener can start the next
 * flip.
 */
package com.letv.tvos.gamecenter.appmodule.otherplayer;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.appmodule.otherplayer.model.OtherPlayerSquareModel.OtherPlayerSquareItemsMode;
import com.letv.tvos.gamecenter.util.FlipAnimation;

final class FlipAnimationListener implements Animation.AnimationListener {
    /**
     * Index into activity.pageItems; that list must still hold an item at this index when the
     * animation starts and ends.
     */
    final int position;

    final OtherPlayerGridviewActivity activity;
    TextView altText;
    OtherPlayerSquareItemsMode item;
    /**
     * Read from the view's tag in the constructor, so the tag must already be a
     * GridItemViewHolder; a null tag leaves this null and onAnimationEnd fails when it writes
     * flipped.
     */
    GridItemViewHolder holder;
    RelativeLayout hiddenLayout;
    LinearLayout shownLayout;
    RelativeLayout flipLayout;
    ImageView iconView;
    ImageView tabIcon;
    TextView statusText;

    private FlipAnimationListener(
            OtherPlayerGridviewActivity activity,
            View view,
            int position,
            OtherPlayerSquareItemsMode itemsMode,
            RelativeLayout hiddenLayout,
            LinearLayout shownLayout, RelativeLayout flipLayout,
            ImageView iconView, ImageView tabIcon,
            TextView statusText, TextView altText) {
        this.activity = activity;
        this.position = position;
        this.hiddenLayout = hiddenLayout;
        this.shownLayout = shownLayout;
        this.flipLayout = flipLayout;
        this.iconView = iconView;
        this.tabIcon = tabIcon;
        this.statusText = statusText;
        this.altText = altText;
        this.item = itemsMode;
        this.holder = (GridItemViewHolder) view.getTag();
    }

    /**
     * The byte argument is ignored; this only delegates to the private constructor.
     */
    FlipAnimationListener(OtherPlayerGridviewActivity activity, View view,
                          int position, OtherPlayerSquareItemsMode itemsMode, RelativeLayout hiddenLayout,
                          LinearLayout shownLayout, RelativeLayout flipLayout,
                          ImageView iconView, ImageView tabIcon, TextView statusText,
                          TextView altText, byte b) {
        this(activity, view, position, itemsMode, hiddenLayout, shownLayout,
                flipLayout, iconView, tabIcon, statusText, altText);
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        // The finished first half is cancelled and removed from the hidden layout before that
        // layout is hidden and the shown one takes over.
        animation.cancel();
        this.hiddenLayout.clearAnimation();
        // If the turning flag was cleared after onAnimationStart set it, nothing else happens: the
        // card stays on its hidden side and no second half runs.
        boolean isTurning = ((OtherPlayerSquareItemsMode) this.activity.pageItems.get(this.position)).turning;
        if (isTurning) {
            this.hiddenLayout.setVisibility(View.GONE);
            this.shownLayout.setVisibility(View.VISIBLE);
            this.shownLayout.requestFocus();
            // Side 0 gives the status icon its focus drawable, white status text and dimmed alt
            // text. Friend status codes 1 to 4 each pick a matching icon and label, and any other
            // code leaves both as they were.
            if (this.activity.focusSide == 0) {
                this.tabIcon.setImageResource(R.drawable.player_tapage_normal);
                this.statusText.setTextColor(this.activity.getResources().getColor(R.color.white));
                this.altText.setTextColor(this.activity.getResources().getColor(R.color.white_40percent_alpha));
                if (this.item.getFriendStatus() == 1) {
                    this.iconView.setImageResource(R.drawable.player_add_friend_focus);
                    this.statusText.setText(R.string.otherplayer_square_add_friend_sign);
                } else if (this.item.getFriendStatus() == 2) {
                    this.iconView.setImageResource(R.drawable.player_has_invited_focus);
                    this.statusText.setText(R.string.otherplayer_square_invite_sign);
                } else if (this.item.getFriendStatus() == 3) {
                    this.iconView.setImageResource(R.drawable.player_ensure_add_focus);
                    this.statusText.setText(R.string.otherplayer_square_sure_add);
                } else if (this.item.getFriendStatus() == 4) {
                    this.iconView.setImageResource(R.drawable.player_has_add_focus);
                    this.statusText.setText(R.string.otherplayer_square_added_sign);
                }
            }
            // This is a separate if, not an else, so any focusSide other than 0 or 1 skips all
            // restyling. Side 1 dims the status text, brightens the alt text, and uses the normal
            // icon drawables for the same four status codes.
            if (this.activity.focusSide == 1) {
                this.tabIcon.setImageResource(R.drawable.player_tapage_focus);
                this.statusText.setTextColor(this.activity.getResources().getColor(R.color.white_40percent_alpha));
                this.altText.setTextColor(this.activity.getResources().getColor(R.color.white));
                if (this.item.getFriendStatus() == 1) {
                    this.iconView.setImageResource(R.drawable.player_add_friend_normal);
                    this.statusText.setText(R.string.otherplayer_square_add_friend_sign);
                } else if (this.item.getFriendStatus() == 2) {
                    this.iconView.setImageResource(R.drawable.player_has_invited_normal);
                    this.statusText.setText(R.string.otherplayer_square_invite_sign);
                } else if (this.item.getFriendStatus() == 3) {
                    this.iconView.setImageResource(R.drawable.player_ensure_add_normal);
                    this.statusText.setText(R.string.otherplayer_square_sure_add);
                } else if (this.item.getFriendStatus() == 4) {
                    this.iconView.setImageResource(R.drawable.player_has_add_normal);
                    this.statusText.setText(R.string.otherplayer_square_added_sign);
                }
            }
            // Clearing flipped lets GridFocusListener handle the next focus loss on this card;
            // that listener sets the flag back to true when it acts.
            this.holder.flipped = false;
            // The pivot is the centre of the flip layout, so a 268 by 422 pixel layout turns about
            // (134, 211). The layout must already be measured, or the pivot falls at its corner.
            Animation rotateAnimation = new FlipAnimation(-90.0F, 0.0F,
                    ((float) this.flipLayout.getWidth()) / 2.0f,
                    ((float) this.flipLayout.getHeight()) / 2.0f,
                    310.0F, false);
            int duration = 500;
            rotateAnimation.setDuration((long) duration);
            // Fill-after keeps the final 0-degree pose once the 500 ms run ends, instead of
            // snapping back to the start angle.
            rotateAnimation.setFillAfter(true);
            rotateAnimation.setFillEnabled(true);
            rotateAnimation.setInterpolator(new DecelerateInterpolator());
            // When the second half finishes, FlipEndListener clears the turning flag and removes
            // this animation from the shown layout.
            rotateAnimation.setAnimationListener(new FlipEndListener(this));
            this.shownLayout.startAnimation(rotateAnimation);
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    /**
     * Sets the flag that onAnimationEnd checks before it starts the second half.
     */
    @Override
    public final void onAnimationStart(Animation animation) {
        ((OtherPlayerSquareItemsMode) this.activity.pageItems.get(this.position)).turning = true;
    }
}
