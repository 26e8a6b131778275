/*
 * Downloads the update APK and displays its progress. The download starts in onStart if none is
 * running yet, and starts again from onConfirm when the user retries from the failure dialog. The
 * downloaded, total and apkFile fields are read by UpdateProgressHandler on the main thread.
 * Starting a download sets the activity's updating flag, which blocks the back key.
 */
package com.letv.tvos.gamecenter.appmodule.update;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.activity.BaseFragment2;
import com.letv.tvos.gamecenter.appmodule.update.model.UpdateInfo;
import com.letv.tvos.gamecenter.util.NetworkUtils;
import com.letv.tvos.gamecenter.widget.UpgradeListener;
import com.letv.tvos.statistics.LetvEventAgent;

import java.io.File;

public final class UpdateProgressFragment extends BaseFragment2 implements UpgradeListener {

  ProgressBar progressBar;
  TextView titleView;
  String titleFormat;
  UpdateActivity activity;
  private UpdateInfo updateInfo;
  private UpdateDownloader downloader;

  public static UpdateProgressFragment newInstance(UpdateInfo updateInfo) {
    UpdateProgressFragment fragment = new UpdateProgressFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable("data", updateInfo);
    fragment.setArguments(bundle);
    return fragment;
  }

  /**
   * downloaded and total must use the same unit, since the handler uses their ratio as the
   * percentage.
   */
  int downloaded = 0;
  int total = 0;

  // 下载进度
  Handler handler = new UpdateProgressHandler(this);
  File apkFile;

  /**
   * The retry dialog calls this after a failure, and it replaces the downloader with a fresh one.
   * If no download directory is available, the screen closes instead.
   */
  @Override
  public final void onConfirm() {
    String dir = NetworkUtils.getDownloadDir(activity);
    if (dir == null) {
      activity.finish();
    } else {
      // For example, version "2.1" produces the file name "letv_gamecenter2.1.apk".
      downloader =
          new UpdateDownloader(this, dir, "letv_gamecenter" + updateInfo.version + ".apk", updateInfo.url);
      downloader.start();
      activity.setUpdating(true);
    }
  }

  /**
   * Cancelling the retry dialog closes the whole update screen.
   */
  @Override
  public final void onCancel() {
    activity.finish();
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The host must be an UpdateActivity, or this cast throws.
    this.activity = (UpdateActivity) activity;
  }

  /**
   * There is nothing to do here, because this layout has no clickable controls routed to this
   * method.
   */
  @Override
  public final void onClickEvent(View v) {

  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    titleFormat = getString(R.string.loading_update);

    View root = inflater.inflate(R.layout.fragment_updata_progress, null);

    progressBar = (ProgressBar) root.findViewById(R.id.pb_updata_progress);
    titleView = (TextView) root.findViewById(R.id.tv_updating_title);
    // The title starts with an empty percentage until the first progress message arrives.
    titleView.setText(String.format(titleFormat, ""));
    // updateInfo is read here, before onStart needs its version and url.
    updateInfo = (UpdateInfo) getArguments().getSerializable("data");
    return root;
  }

  @Override
  public final void onPause() {
    super.onPause();
    LetvEventAgent.onPageEnd("UpdateProgressFragment");
  }

  @Override
  public final void onResume() {
    super.onResume();
    LetvEventAgent.onPageStart("UpdateProgressFragment");
  }

  @Override
  public final void onStart() {
    super.onStart();
    // The null check stops a second download from starting when the fragment is started again
    // after being stopped.
    if (downloader == null) {
      String dir = NetworkUtils.getDownloadDir(activity);
      if (dir == null) {
        activity.finish();
      } else {
        downloader =
            new UpdateDownloader(this, dir, "letv_gamecenter" + updateInfo.version + ".apk", updateInfo.url);
        downloader.start();
        activity.setUpdating(true);
      }
    }
  }

}
