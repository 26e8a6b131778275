/*
 * After a login attempt, on success it pauses any playing video, opens RecommendActivity for the
 * loaded app with request code 100 and a custom enter animation, and then requests the first-login
 * draw. Failure and cancel do nothing.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.appmodule.login.LoginCallback2;
import com.letv.tvos.gamecenter.appmodule.login.model.TokenVerifyModel;

final class LoginVerifyCallback
  implements LoginCallback2
{
  final AppDetailActivity activity;
  
  LoginVerifyCallback(AppDetailActivity paramAppDetailActivity) {activity = paramAppDetailActivity;}
  

  @Override
  public final void onCancelled() {}
  

  @Override
  public final void onLoginResult(boolean paramBoolean, TokenVerifyModel paramTokenVerifyModel)
  {
    if (paramBoolean)
    {
      if (activity.appDetail != null)
      {
        // Toggled only while the video is playing, so a paused or absent video is left alone.
        if ((activity.hasVideo) && (activity.videoPanel != null) && (activity.videoPanel.getVideoView() != null) && (activity.videoPanel.getVideoView().isPlaying())) activity.togglePlayback();
        activity.startActivityForResult(RecommendActivity.createIntent(activity, activity.appDetail), 100);
        activity.overridePendingTransition(R.anim.anim_recommend_in, android.R.anim.fade_out);
      }
      // Called even when appDetail is null, so the draw request does not wait for the detail to
      // load.
      AppDetailActivity.requestFirstLoginDraw(activity);
    }
  }
}
