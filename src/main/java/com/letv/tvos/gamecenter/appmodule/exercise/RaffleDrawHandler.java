/*
 * Drives the raffle spin. Each message 1 moves a highlight one step around the eight ring cells in
 * gridCells, restoring the previous cell and scaling up the current one, then reposts itself after
 * delayMillis. remainingRounds counts laps down: above one the step delay shrinks, and on the last
 * lap it grows until the spin stops on awardItem.sudokuOrder; reaching zero stops it too. On
 * stopping, a success or fail dialog is added unless the activity is paused. All state lives in
 * RaffleExerciseActivity, and RaffleAwardListener resets it and sends the first message.
 */
package com.letv.tvos.gamecenter.appmodule.exercise;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.util.ViewAnimations;

final class RaffleDrawHandler extends Handler {
    final RaffleExerciseActivity activity;

    RaffleDrawHandler(final RaffleExerciseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(final Message msg) {
        switch (msg.what) {
        case 1:
            // drawIndex reaches 8 only after the last cell was lit, so it wraps to 0 and one lap
            // is counted. Cell 7 is restored here because drawIndex - 1 would be -1.
            if (activity.drawIndex >= activity.gridCells.length) {
                activity.drawIndex = 0;
                activity.remainingRounds--;

                activity.gridCells[7].bringToFront();
                activity.gridCells[7].setBackgroundDrawable(null);
                ViewAnimations.pulse(activity.gridCells[7], 1.11F, 10L);
            } else if (activity.drawIndex - 1 >= 0) {
                activity.gridCells[activity.drawIndex - 1].bringToFront();
                activity.gridCells[activity.drawIndex - 1].setBackgroundDrawable(null);
                ViewAnimations.pulse(activity.gridCells[activity.drawIndex - 1], 1.11F, 10L);
            }

            activity.gridCells[activity.drawIndex].bringToFront();
            activity.gridCells[activity.drawIndex].setBackgroundResource(R.drawable.raffle_shadow);

            final View view = activity.gridCells[activity.drawIndex];
            // Any legacy view animation still attached is cancelled and cleared before the scale
            // animators start.
            if (view.getAnimation() != null) {
                view.getAnimation().cancel();
            }

            view.clearAnimation();
            final AnimatorSet animatorSet = new AnimatorSet();
            final ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "scaleY", new float[] { 1.0F,
                    1.11F });
            animatorY.setDuration(10L);
            animatorY.setInterpolator(new DecelerateInterpolator());
            final ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "scaleX", new float[] { 1.0F,
                    1.11F });
            animatorX.setDuration(10L);
            animatorX.setInterpolator(new DecelerateInterpolator());
            animatorSet.playTogether(new Animator[] { animatorY, animatorX });
            animatorSet.start();

            // Laps above one speed up: from 200 the delays go 160, 120, 80, 40, then 40 - 40 = 0
            // resets to 200 and the cycle repeats.
            if (activity.remainingRounds > 1) {
                activity.delayMillis = activity.delayMillis - 40;
                if (activity.delayMillis <= 0) {
                    activity.delayMillis = 200;
                }
            } else if (activity.remainingRounds == 1) {
                // The last lap slows by 10 ms per step and stops when the lit cell equals the
                // award's ring position.
                activity.delayMillis += 10;
                if (activity.awardItem != null && activity.drawIndex == activity.awardItem.sudokuOrder) {
                    activity.running = false;
                    activity.remainingRounds = 0;
                    // Any queued step is dropped so no late message moves the highlight off the
                    // award cell.
                    activity.handler.removeMessages(1);
                    if (activity.awardItem.haveAward != 0) {
                        // While paused, the spin still stops on the award cell but no dialog is
                        // added.
                        if (!activity.paused) {
                            // The rules dialog is dismissed and any earlier result dialog removed,
                            // so only the new result dialog is shown.
                            if (activity.detailFragment != null) {
                                activity.detailFragment.dismiss();
                            }
                            if (activity.awardFragment != null) {
                                activity.getSupportFragmentManager().beginTransaction()
                                .remove(activity.awardFragment).commit();
                            }
                            activity.awardFragment = new RaffleSuccessDialogFragment();
                            if (activity.awardItem != null) {
                                final Bundle bundle = new Bundle();
                                bundle.putString("award_icon", activity.awardItem.drewIcon);
                                bundle.putString("award_desc", activity.awardItem.title);
                                activity.awardFragment.setArguments(bundle);
                            }
                            // commitAllowingStateLoss avoids failing after state was saved, and
                            // any exception is only printed.
                            try {
                                activity.getSupportFragmentManager().beginTransaction()
                                .add(activity.awardFragment, "").commitAllowingStateLoss();
                            } catch (final Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else if (!activity.paused) {
                        if (activity.detailFragment != null) {
                            activity.detailFragment.dismiss();
                        }
                        if (activity.noAwardFragment != null) {
                            activity.getSupportFragmentManager().beginTransaction()
                            .remove(activity.noAwardFragment).commit();
                        }
                        activity.noAwardFragment = new RaffleFailDialogFragment();
                        try {
                            activity.getSupportFragmentManager().beginTransaction()
                            .add(activity.noAwardFragment, "").commitAllowingStateLoss();
                        } catch (final Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } else if (activity.remainingRounds == 0) {
                activity.running = false;
                activity.handler.removeMessages(1);
                if (!activity.paused) {
                    if (activity.detailFragment != null) {
                        activity.detailFragment.dismiss();
                    }
                    if (activity.noAwardFragment != null) {
                        activity.getSupportFragmentManager().beginTransaction().remove(activity.noAwardFragment)
                        .commit();
                    }
                    activity.noAwardFragment = new RaffleFailDialogFragment();
                    try {
                        activity.getSupportFragmentManager().beginTransaction()
                        .add(activity.noAwardFragment, "").commitAllowingStateLoss();
                    } catch (final Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // Reposting ends once rounds reach zero or running was cleared.
            if (activity.remainingRounds != 0 && activity.running) {
                activity.handler.sendEmptyMessageDelayed(1, activity.delayMillis);
            }
            // drawIndex advances even on the stopping step, so the next draw starts one cell past
            // the award.
            activity.drawIndex++;
        }
    }
}
