/*
 * Reveals menuFrame when the animation starts and sets menuLocked, then clears menuLocked when it
 * ends.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule;

import android.animation.Animator;
import android.view.View;

final class ShowAnimatorListener
  implements Animator.AnimatorListener
{
  final AppDetailActivity activity;
  
  ShowAnimatorListener(AppDetailActivity paramAppDetailActivity) {activity = paramAppDetailActivity;}
  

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
    // The frame is made visible before any frame is drawn, so the animation has something to show.
    activity.menuFrame.setVisibility(View.VISIBLE);
    activity.menuLocked = true;
  }
}
