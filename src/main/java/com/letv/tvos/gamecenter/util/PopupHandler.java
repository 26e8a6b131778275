package com.letv.tvos.gamecenter.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Handler;
import android.os.Message;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

/**
 * Runs on the thread that created the manager; what 0 removes the view and notifies the listener,
 * 1 adds it, 2 starts the looping background and star animations.
 */
final class PopupHandler extends Handler {
    final PopupWindowManager popup;

    PopupHandler(PopupWindowManager popup) {
        super();
        this.popup = popup;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (message.what) {
            case 0:
                // The parent checks keep remove and add from running twice, since WindowManager
                // throws when a view is removed while not attached or added while already
                // attached (isShown() turns true only at the next layout pass, and false only once a
                // removal has run).
                if (this.popup.view != null && this.popup.view.getParent() != null) {
                    this.popup.windowManager.removeView(this.popup.view);
                    // onDismiss may start the next popup from here, before the current animations
                    // are cancelled.
                    if (this.popup.listener != null) {
                        this.popup.listener.onDismiss();
                    }
                    if (this.popup.animatorSet != null) {
                        this.popup.animatorSet.cancel();
                        this.popup.animatorSet = null;
                    }
                }
                return;
            case 1:
                if (this.popup.view != null && this.popup.view.getParent() == null) {
                    this.popup.windowManager.addView(this.popup.view, this.popup.layoutParams);
                    //消息面板显示3秒
                    this.popup.handler.sendEmptyMessageDelayed(0, 3000L);
                }
                return;
            case 2: {
                // message.obj holds the background and the three star images
                if (this.popup.animatorSet != null) {
                    this.popup.animatorSet.cancel();
                }
                // Each popup gets a set of its own: the removal cancels and drops the last one.
                this.popup.animatorSet = new AnimatorSet();
                // Expects four ImageViews, background first and then three stars; a shorter array
                // throws ArrayIndexOutOfBoundsException.
                ImageView[] views = (ImageView[]) message.obj;
                ObjectAnimator animator = null;

                // Turns 0 to 359 degrees rather than 360, since 0 and 360 look the same and that
                // frame would show twice on each 3 s repeat.
                animator = ObjectAnimator.ofFloat(views[0], "rotation", 0f, 359f);
                animator.setDuration(3000);
                animator.setInterpolator(new LinearInterpolator());
                // Endless repeats (INFINITE: a repeat count of Integer.MAX_VALUE overflows the total
                // duration) keep it going until the set is cancelled.
                animator.setRepeatCount(ObjectAnimator.INFINITE);
                animator.setRepeatMode(-1);
                if (this.popup.animatorSet != null) {
                    this.popup.animatorSet.play(animator);
                    this.popup.animatorSet.start();
                }

                // Each star fades in over 1 s and back out over 1 s through REVERSE, a 2 s cycle.
                animator = ObjectAnimator.ofFloat(views[1], "alpha", 0f, 1f);
                animator.setDuration(1000);
                animator.setInterpolator(new LinearInterpolator());
                animator.setRepeatCount(ObjectAnimator.INFINITE);
                animator.setRepeatMode(ObjectAnimator.REVERSE);
                if (this.popup.animatorSet != null) {
                    this.popup.animatorSet.play(animator);
                    this.popup.animatorSet.start();
                }

                animator = ObjectAnimator.ofFloat(views[2], "alpha", 0f, 1f);
                animator.setDuration(1000);
                animator.setInterpolator(new LinearInterpolator());
                animator.setRepeatCount(ObjectAnimator.INFINITE);
                animator.setRepeatMode(ObjectAnimator.REVERSE);
                if (this.popup.animatorSet != null) {
                    this.popup.animatorSet.play(animator);
                    this.popup.animatorSet.start();
                }

                animator = ObjectAnimator.ofFloat(views[3], "alpha", 0f, 1f);
                animator.setDuration(1000);
                animator.setInterpolator(new LinearInterpolator());
                animator.setRepeatCount(ObjectAnimator.INFINITE);
                animator.setRepeatMode(ObjectAnimator.REVERSE);
                if (this.popup.animatorSet != null) {
                    this.popup.animatorSet.play(animator);
                    this.popup.animatorSet.start();
                }
                return;
            }
            default:
                return;
        }
    }
}
