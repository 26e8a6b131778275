/*
 * On the login listener's error callback, pauses any playing video, opens RecommendActivity for
 * the loaded app with request code 100, and then requests the first-login draw. onResult does
 * nothing.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.appmodule.login.LoginStatusListener;

final class LoginResultCallback
  implements LoginStatusListener
{
  final AppDetailActivity activity;
  
  LoginResultCallback(AppDetailActivity paramAppDetailActivity) {activity = paramAppDetailActivity;}
  

  @Override
  public final void onError(int paramInt, String paramString)
  {
    if (activity.appDetail != null)
    {
      // Playback is toggled only while video exists and is actually playing, so a stopped video is
      // not started.
      if ((activity.hasVideo) && (activity.videoPanel != null) && (activity.videoPanel.getVideoView() != null) && (activity.videoPanel.getVideoView().isPlaying())) activity.togglePlayback();
      activity.startActivityForResult(RecommendActivity.createIntent(activity, activity.appDetail), 100);
      activity.overridePendingTransition(R.anim.anim_recommend_in, android.R.anim.fade_out);
    }
    // Runs even when no detail is loaded, so the draw request does not depend on appDetail.
    AppDetailActivity.requestFirstLoginDraw(activity);
  }
  
  @Override
  public final void onResult(int paramInt, String paramString) {}
}
