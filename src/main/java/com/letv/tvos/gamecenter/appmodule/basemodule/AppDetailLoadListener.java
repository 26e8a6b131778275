/*
 * Handles the result of the app-detail network request for AppDetailActivity. Both outcomes
 * dismiss the progress dialog first. On failure the activity's detailDialog is shown if it is not
 * already showing. On success the entity is stored as activity.appDetail and analytics events are
 * logged. The download state is refreshed while it is still -1, and the detail view is built with
 * or without video depending on mediaType.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppDetailModel;
import com.letv.tvos.statistics.LetvEventAgent;

import java.util.HashMap;

final class AppDetailLoadListener
  implements OnNetworkCompleteListener<AppDetailModel>
{
  final AppDetailActivity activity;
  
  AppDetailLoadListener(AppDetailActivity paramAppDetailActivity) {activity = paramAppDetailActivity;}
  

  @Override
  public final void onNetworkCompleteFailed(IRequest<AppDetailModel> paramIRequest, String paramString)
  {

    activity.dismissProgressDialog();
    // The failure dialog is shown only if it exists and is hidden; an exception from show() is
    // printed and swallowed, so the failure path never throws.
    if ((activity.detailDialog != null) && (!activity.detailDialog.isShowing())) try
    {
      activity.detailDialog.show();
      return;
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
    }
  }
  



  @Override
  public final void onNetworkCompleteSuccess(IRequest<AppDetailModel> paramIRequest, String paramString)
  {
    activity.dismissProgressDialog();
    activity.downloadButton.setClickable(true);
    // appDetail is overwritten even when the entity is null, so the receivers and callbacks that
    // check appDetail for null treat the page as not loaded.
    AppDetailModel localAppDetailModel = (AppDetailModel)paramIRequest.getResponseObject().getEntity();
    activity.appDetail = localAppDetailModel;
    // Analytics run only for a non-null model; the download-state and display steps below still
    // run when it is null.
    if (localAppDetailModel != null) {
      LetvEventAgent.onEvent(activity.getApplicationContext(), "gc_enter_app_detail", localAppDetailModel.packageName);
      HashMap<String, String> localHashMap = new HashMap<String, String>();
      localHashMap.put("appName", localAppDetailModel.name);
      localHashMap.put("packageName", localAppDetailModel.packageName);
      localHashMap.put("from", activity.resId);
      AndroidApplication.onEventWithParams("gc_enter_app_detail", localHashMap);
      AndroidApplication.onResourceShow("游戏详情页", localAppDetailModel.name);
    }
    // The download state is refreshed here only when nothing has set it since the activity
    // started.
    if (activity.downloadState == -1) {
      AppDetailActivity.refreshDownloadState(activity);
    }
    // mediaType 2 passes the separately stored videoUrl; every other value goes to showDetail, and
    // the model is passed on even when null.
    if (activity.mediaType == 2) {
      activity.showDetailWithVideo(localAppDetailModel, activity.videoUrl);
    } else {
      activity.showDetail(localAppDetailModel);
    }
  }
}
