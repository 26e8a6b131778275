/*
 * Tracks the application's activities to keep login state and background cleanup in step. Each
 * activity start first reconciles the session with the account helpers: a logged-in session whose
 * account is gone is logged out, and a logged-out session with an account reloads initial data.
 * Each start and stop also adjusts activityCount. When the count drops to zero, messageFlag is
 * raised, the popup queue is reset and the image cache is cleared; the next start lowers
 * messageFlag again.
 */
package com.letv.tvos.gamecenter;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.letv.tvos.gamecenter.application.AppConfigHelper;
import com.letv.tvos.gamecenter.application.account.AccountHelper;
import com.letv.tvos.gamecenter.application.account.AccountTokenHelper;
import com.letv.tvos.gamecenter.application.imagecache.ImageCacheManager;
import com.letv.tvos.gamecenter.util.NetworkUtils;
import com.letv.tvos.gamecenter.util.PackageUtils;
import com.letv.tvos.gamecenter.util.PopMessageQueue;

final class ActivityLifecycleListener implements Application.ActivityLifecycleCallbacks {
  // Fields

  private int activityCount;
  final AndroidApplication app;

  // -- Constructors

  ActivityLifecycleListener(AndroidApplication app) {
    this.app = app;
  }

  /**
   * Delegates to the one-argument constructor; the byte value is not read.
   */
  ActivityLifecycleListener(AndroidApplication app, byte ignored) {
    this(app);
  }

  // -- android.app.Application$ActivityLifecycleCallbacks Methods

  @Override
  public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    // No implementation.
  }

  @Override
  public final void onActivityDestroyed(Activity activity) {
    // No implementation.
  }

  @Override
  public final void onActivityPaused(Activity activity) {
    // No implementation.
  }

  @Override
  public final void onActivityResumed(Activity activity) {
    // No implementation.
  }

  @Override
  public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    // No implementation.
  }

  @Override
  public final void onActivityStarted(Activity activity) {
    // Both branches take the same two steps, first logging out a session whose account is gone and
    // then loading data for an account that exists, but offline the check asks AccountHelper while
    // online it asks AccountTokenHelper.
    if (!NetworkUtils.isNetworkAvailable(AndroidApplication.instance)) {
      if (app.loggedIn) {
        if (!AccountHelper.hasAccount(AndroidApplication.instance)) {
          // Logout happens only on a device AppConfigHelper reports as Letv that also has one of
          // the two account packages installed; anywhere else a missing account leaves the session
          // as it is.
          if (AppConfigHelper.isLetvDevice(AndroidApplication.instance)
              && (PackageUtils.isPackageInstalled(AndroidApplication.instance,
                  "com.letv.t2.account")
                  || PackageUtils.isPackageInstalled(AndroidApplication.instance,
                    "com.stv.t2.account"))) {
            app.logout();
          }
        }
      }
      // loggedIn is read again rather than reusing the earlier test, so any change made by logout
      // above is seen here.
      if (!app.loggedIn) {
        if (AccountHelper.hasAccount(activity)) {
          // Data is loaded only when the app type code equals "20"; calling equals on the literal
          // also makes a null code count as a mismatch.
          if ("20".equals(AppConfigHelper.getAppTypeCode(AndroidApplication.instance))) {
            app.loadInitialData();
          }
        }
      }
    } else {
      if (app.loggedIn){
        boolean tokenValid = AccountTokenHelper.hasAccount(AndroidApplication.instance);
        if (!tokenValid) {
            if (AppConfigHelper.isLetvDevice(AndroidApplication.instance)
                    && (PackageUtils.isPackageInstalled(AndroidApplication.instance,
                    "com.letv.t2.account")
                    || PackageUtils.isPackageInstalled(AndroidApplication.instance,
                    "com.stv.t2.account"))) {
                app.logout();
            }
        }
      }

      if (app.loggedIn == false) {
          if (AccountTokenHelper.hasAccount(activity)) {
              if ("20".equals(AppConfigHelper.getAppTypeCode(AndroidApplication.instance))) {
                  app.loadInitialData();
              }
          }
      }
    }
    // activityCount holds activities started but not yet stopped. It is raised after the account
    // checks, so those checks run on every start, the first included.
    activityCount += 1;
    app.messageFlag = false;
  }

  @Override
  public final void onActivityStopped(Activity activity) {
    activityCount -= 1;
    // Zero means the last started activity has stopped. For example, A starts (1), B starts (2), A
    // stops (1) and B stops (0), so the cleanup runs once, at B's stop.
    if (activityCount == 0) {
      app.messageFlag = true;
      PopMessageQueue.getInstance().reset(app.windowHelper);
      ImageCacheManager.clearAll();
    }
  }
}
