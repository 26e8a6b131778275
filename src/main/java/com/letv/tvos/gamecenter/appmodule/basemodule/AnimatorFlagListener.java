/*
 * Holds AppDetailActivity.menuLocked true while an animation runs: the start callback sets it and
 * the end callback clears it. Cancel does nothing itself, since Animator also calls onAnimationEnd
 * after a cancel.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule;

import android.animation.Animator;

final class AnimatorFlagListener
  implements Animator.AnimatorListener
{
  final AppDetailActivity activity;
  
  AnimatorFlagListener(AppDetailActivity paramAppDetailActivity) {activity = paramAppDetailActivity;}
  

  @Override
  public final void onAnimationCancel(Animator paramAnimator) {}
  

  @Override
  public final void onAnimationEnd(Animator paramAnimator)
  {
    activity.menuLocked = false;
  }
  
  @Override
  public final void onAnimationRepeat(Animator paramAnimator) {}
  
  @Override
  public final void onAnimationStart(Animator paramAnimator)
  {
    activity.menuLocked = true;
  }
}
