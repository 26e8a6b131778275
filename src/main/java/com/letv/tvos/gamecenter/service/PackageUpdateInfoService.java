package com.letv.tvos.gamecenter.service;

import android.app.Service;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.IBinder;

import com.letv.tvos.gamecenter.appmodule.setting.gamemanage.model.FindNewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class PackageUpdateInfoService extends Service {
  /**
   * Retries are posted here, so they run on the thread that created the service.
   */
  Handler handler = new Handler();
  /**
   * Cleared by the first success or the first failure, so at most one retry ever happens.
   */
  boolean pendingRetry = true;
  private Timer timer;
  private TimerTask timerTask;
  List<FindNewModel> userPackages;

  public final void collectUserPackages() {
    // The same list is reused and cleared on each run.
    if (userPackages == null)
      userPackages = new ArrayList<FindNewModel>();
    else
      userPackages.clear();

    PackageManager pm = getPackageManager();
    List<PackageInfo> packages = pm.getInstalledPackages(0);
    for (PackageInfo pi : packages) {
      // Only packages without FLAG_SYSTEM are sent for the update check.
      if ((pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != ApplicationInfo.FLAG_SYSTEM) {
        FindNewModel info = new FindNewModel();
        userPackages.add(info);
        info.packageName = pi.packageName;
        info.version = pi.versionName;
        info.versionCode = pi.versionCode;
      }
    }

  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }


  @Override
  public void onCreate() {
    System.out.println("packageInfoServie onCreate==========");
    timer = new Timer();
    timerTask = new PackageUpdateTask(this);
    // Runs once immediately, then every 7,200,000 ms (2 h), on the Timer thread.
    timer.schedule(timerTask, 0, 1000 * 60 * 60 * 2);
  }

  @Override
  public void onDestroy() {
    System.out.println("onDestory");
    super.onDestroy();
    if (null != timer) {
      if (timerTask != null) {
        // The task is cancelled before the timer. Both are nulled, so a second onDestroy does
        // nothing.
        timerTask.cancel();
        timerTask = null;
      }
      timer.cancel();
      timer = null;
    }
  }

  @Override
  @Deprecated
  public void onStart(Intent intent, int startId) {
    System.out.println("start Service==========");
    super.onStart(intent, startId);
  }

}
