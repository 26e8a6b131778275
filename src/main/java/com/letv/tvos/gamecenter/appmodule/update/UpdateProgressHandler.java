/*
 * Turns messages about an update download into UI changes on the owning UpdateProgressFragment by
 * reading its fields directly. Message 0 redraws progress from downloaded and total. Message 1
 * shows 100%, launches the package installer on apkFile and finishes the activity. Message 2
 * clears the updating flag and shows an upgrade dialog.
 */
package com.letv.tvos.gamecenter.appmodule.update;

import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import com.letv.tvos.gamecenter.widget.UpgradeDialogFragment;

final class UpdateProgressHandler extends Handler {

  final UpdateProgressFragment owner;

  /**
   * The no-argument super binds this handler to the looper of the thread that constructs it, so
   * handleMessage runs on that thread.
   */
  UpdateProgressHandler(UpdateProgressFragment owner) {
    super();
    this.owner = owner;
  }

  @Override
  public final void handleMessage(Message msg) {
    super.handleMessage(msg);
    switch (msg.what) {
      case 0:

        // 更新升级进度
        int pro = (int) ((float) owner.downloaded / owner.total * 100);
        // 大于5时才更新进度
        if (pro > 5) {
          owner.progressBar.setProgress(pro);
          owner.titleView.setText(String.format(owner.titleFormat, (int) ((float) owner.downloaded / owner.total * 100) + "%"));
        }
        break;
      case 1:
        // 升级完成
        owner.titleView.setText(String.format(owner.titleFormat, "100%"));
        owner.progressBar.setProgress(100);

        // If the file is missing, no installer starts, but the updating flag is still cleared
        // below.
        if (owner.apkFile.exists()) {
          // Without external storage the file lies in the app's own folder: the installer must be able to read it.
          owner.apkFile.setReadable(true, false);
          Uri localUri = Uri.fromFile(owner.apkFile);
          Intent localIntent = new Intent("android.intent.action.VIEW");
          localIntent.setDataAndType(localUri, "application/vnd.android.package-archive");
          owner.activity.startActivity(localIntent);
          owner.activity.finish();
        }
        owner.activity.setUpdating(false);
        break;
      case 2:
        // 升级失败
        owner.activity.setUpdating(false);
        // A detached fragment has no activity, so no dialog is shown; any exception from show is
        // only printed.
        if (owner.getActivity() != null) {
          UpgradeDialogFragment upgradeDialogFragment = new UpgradeDialogFragment();
          upgradeDialogFragment.setUpgradeListener(owner);
          try {
            upgradeDialogFragment.show(owner.getFragmentManager(), "");
          } catch (Exception e) {
            e.printStackTrace();
          }
        }
        break;

    }
  }
}
