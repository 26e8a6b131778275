/*
 * Decides what happens when a game is chosen: it rejects games without an APK URL, sends
 * uninstalled games through install handling, offers update prompts, or launches the game with
 * statistics reported. tryToLaunchGame stores the context, app info, listener and download
 * observer in fields, and every private step and dialog callback reads those fields later, so it
 * must run first. Prompts go through the static ZoneView.mShowKonkaDialogListener when one is set
 * and otherwise through a plain AlertDialog. Launching can be deferred behind a hall download when
 * the game needs a newer hall version.
 */
package com.tencent.zone.konka.manager;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.tencent.common.data.AppInfoEx;
import com.tencent.common.tlog.TLogReporter;
import com.tencent.commonsdk.log.TvLog;
import com.tencent.commonsdk.statistics.StatisticsReporter;
import com.tencent.commonsdk.util.Util;
import com.tencent.tvgamehall.helper.TvGameDownloadManagerBase;
import com.tencent.tvgameletvzone.R;
import com.tencent.zone.konka.ZoneView;
import com.tencent.zone.konka.callback.ShowKonkaDialogListener;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class LoadGameHelper {
    private static final String TAG = "LoadGameHelper";
    /**
     * These fields are overwritten on each tryToLaunchGame call, and the dialog callbacks read
     * them when clicked, so a second call made before a click makes the open dialog act on the
     * newer app.
     */
    private Context mContext;
    private AppInfoEx mAppInfo;
    private OnGameCheckFilterListener mOnGameCheckFilterListener;

    private TvGameDownloadManagerBase.TvGameDownloadObserver tvGameDownloadObserver;

    /**
     * A null appInfo returns before any field is set, so the state of the previous call stays in
     * place.
     */
    public void tryToLaunchGame(Context context, final AppInfoEx appInfo, OnGameCheckFilterListener listener, TvGameDownloadManagerBase.TvGameDownloadObserver observer) {
        if(appInfo == null) {
            TvLog.log(TAG, "TryToLaunchGame: mAppInfo is null", false);
            return;
        }

        mAppInfo = appInfo;
        mContext = context;
        mOnGameCheckFilterListener = listener;
        this.tvGameDownloadObserver = observer;

        TvLog.log(TAG, "TryToLaunchGame: mAppInfo.isInstalled="+mAppInfo.isInstalled+", appid="+mAppInfo.getAppId(), false);

        // A null or empty APK URL shows the not_support toast and stops, ahead of any install or
        // update check.
        if ((mAppInfo.getApkFileUrl() == null)
                || (mAppInfo.getApkFileUrl().length() == 0)) {
            Util.ShowToast(mContext, mContext.getResources().getString(R.string.not_support));
            TvLog.log(TAG, "TryToLaunchGame: mAppInfo.getFileURL() == null || mAppInfo.getFileURL().length() == 0", false);
            return;
        } else if (!mAppInfo.isInstalled && !KonkaZoneAppManager.getInstance().isApkInstalled(mAppInfo)) {
            TvLog.log(TAG, "TryToLaunchGame: not installed", false);
            excuteInstalledAppInfo();
        } else {
            // NeedUpdate offers only downloading or cancelling, while HasUpdate also lets the user
            // launch the current version.
            if (mAppInfo.mUpdateType == AppInfoEx.UpdateType.NeedUpdate) {
                showMustUpdateDialog();
            } else if (mAppInfo.mUpdateType == AppInfoEx.UpdateType.HasUpdate) {
                showUpdateDialog();
            } else {
                // The start events go to both StatisticsReporter (with the game name) and
                // TLogReporter before launching; if the package is missing, only a toast is shown
                // and nothing is reported.
                if (Util.isPackageAvailable(context, mAppInfo.getPackageName())) {
                    Map<String, String> map = new HashMap<String, String>();
                    map.put("GameName", mAppInfo.getAppName());
                    StatisticsReporter.getInstance().reportEvent("StartUpGame", true, -1L,-1L,map,true);
                    TLogReporter.reportTvGameEvent(TLogReporter.TVGameEvent.StartUpGame.getValue(), mAppInfo.getAppName(), "NULL", "NULL", 0, "NULL");
                    startGameActivity();
                } else {
                    Util.ShowToast(context, "应用未找到！");
                }
            }
        }
    }

    /**
     * Acts on downloadState: state 3 with the downloaded file still present starts installing it;
     * state 3 with the file gone and state 4 both reset to 0 with no path and show the install
     * dialog; state 0 just shows it; any other value does nothing. The install-dialog branches
     * need a non-null listener, or they throw NullPointerException.
     */
    private void excuteInstalledAppInfo() {
        TvLog.log(TAG, "excuteInstalledAppInfo", false);
        if (mAppInfo.downloadState == 3) {
            if (new File(mAppInfo.downloadFilePath).exists()) {
                // 未安装完成
                KonkaZoneAppManager.getInstance().startInstallApk(
                        mAppInfo.downloadFilePath, mAppInfo.getPackageName());
                // The install event is reported right after the install is requested, keyed by
                // package name.
                StatisticsReporter.getInstance().reportEvent("game_install", true, -1L,-1L, Collections.singletonMap("package", mAppInfo.getPackageName()), true);
            } else {
                // 安装包被删除
                mAppInfo.downloadState = 0;
                mAppInfo.downloadFilePath = null;
                mOnGameCheckFilterListener.showInstallDialog();
            }
        } else if (mAppInfo.downloadState == 4) {
            mAppInfo.downloadState = 0;
            mAppInfo.downloadFilePath = null;
            mOnGameCheckFilterListener.showInstallDialog();
        } else if (mAppInfo.downloadState == 0) {
            mOnGameCheckFilterListener.showInstallDialog();
        }
    }

	/**
     * 必须更新
    */
    private void showMustUpdateDialog() {
        // Only the left button does anything here; it starts the download, and both cancel paths
        // close without action.
        if (ZoneView.mShowKonkaDialogListener != null) {
            ZoneView.mShowKonkaDialogListener.showDialog(new ShowKonkaDialogListener.OnDialogClickListener() {
				@Override
				public void onRightButtonClick() {

				}

				@Override
				public void onLeftButtonClick() {
					downloadTask();
				}

				@Override
				public String getTitle() {
					return mContext.getString(R.string.dialog_update_comform_title);
				}

				@Override
				public String getRightButtonText() {
					return mContext.getString(R.string.cancel);
				}

				@Override
				public String getLeftButtonText() {
					return mContext.getString(R.string.update_now);
				}

				@Override
				public String getContentMessage() {
					return null;
				}

                @Override
                public Bitmap getAppIcon() {
                    // The icon is decoded from resources again on every call.
                    return BitmapFactory.decodeResource(mContext.getResources(), R.drawable.detailicon);
                }

                @Override
                public Context getContext() {
                    return mContext;
                }

            });
        }  else {
            AlertDialog.Builder mustUpdateAppDialog = new AlertDialog.Builder(mContext);
            mustUpdateAppDialog.setTitle(R.string.dialog_update_comform_title);

            mustUpdateAppDialog.setPositiveButton(R.string.update_now,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            downloadTask();
                        }
                    });
            mustUpdateAppDialog.setNegativeButton(R.string.cancel,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
            mustUpdateAppDialog.create().show();
        }
    }

    /**
     * The launch is wrapped in a Runnable so it can run now or be handed to the hall download when
     * the hall is too old.
     */
    private void startGameActivity() {
        Runnable startGameRunnable = new Runnable()
        {
            @Override
            public void run()
            {
                StatisticsReporter.getInstance().reportEvent("game_launcher", true, -1,-1,Collections.singletonMap("package", mAppInfo.getPackageName()),true);
                PackageManager pm = mContext.getPackageManager();
                // getLaunchIntentForPackage can return null; then the launch event has already
                // been reported but nothing starts and no message is shown.
                Intent intent = pm.getLaunchIntentForPackage( mAppInfo.getPackageName());
                TvLog.log(TAG, "KonKaZone startGame=" + mAppInfo.getPackageName(), false);
                if (intent != null)
                {
                    Bundle bundle = new Bundle();
                    // The extras carry the app's touch-point flag and mark that the hall is not
                    // being started.
                    bundle.putBoolean("isDrawTouchPoint",mAppInfo.getIsDrawTouchPoint());
                    bundle.putBoolean("is_start_hall", false);

                    intent.putExtras(bundle);
                    mContext.startActivity(intent);
                }
            }
        };

        // Only phone-action games check the hall version: with a minimum of 5 and a current
        // version of 4 the runnable goes to HallDownloadManager, while with 4 and 4 it runs here.
        if (mAppInfo.isPhoneAction()) {
            int hallVersion = KonkaZoneAppManager.getInstance().getCurrentTvHallVersion();
            if (mAppInfo.getMinHallVersion() > hallVersion) {
                // The cast requires mContext to be an Activity, or it throws ClassCastException;
                // downloadTask makes the same demand.
                HallDownloadManager.getInstance().executeHallDownload((Activity)mContext,startGameRunnable);
            } else {
                startGameRunnable.run();
            }
        }else {
            startGameRunnable.run();
        }
    }

    private void downloadTask() {
        // The stored download observer is passed along, so the one given to the latest
        // tryToLaunchGame call receives the progress.
        KonkaZoneAppManager.getInstance().downloadApp((Activity) mContext, mAppInfo, tvGameDownloadObserver);
    }

    /**
     * The button roles are the reverse of the must-update dialog: left or positive launches the
     * installed version, right or negative starts the update download.
     */
    private void showUpdateDialog() {
        if (ZoneView.mShowKonkaDialogListener != null) {
            ZoneView.mShowKonkaDialogListener.showDialog(new ShowKonkaDialogListener.OnDialogClickListener() {
                @Override
                public void onLeftButtonClick() {
                    // This path reports two StartUpGame events, one plain and one with the package
                    // name appended, with no name map, and then startGameActivity adds its own
                    // launch event.
                    StatisticsReporter.getInstance().reportEvent("StartUpGame", true, -1,-1,null,true);
                    StatisticsReporter.getInstance().reportEvent("StartUpGame" + mAppInfo.getPackageName(), true, -1,-1,null,true);
                    startGameActivity();
                }

                @Override
                public void onRightButtonClick() {
                    downloadTask();
                }

				@Override
				public String getTitle() {
					return mContext.getResources().getString(R.string.dialog_update_comform_title);
				}

				@Override
				public String getRightButtonText() {
					return mContext.getResources().getString(R.string.update);
				}

				@Override
				public String getLeftButtonText() {
					return mContext.getResources().getString(R.string.start_launcher_game);
				}

				@Override
				public String getContentMessage() {
					return null;
				}

                @Override
                public Bitmap getAppIcon() {
                    return BitmapFactory.decodeResource(mContext.getResources(), R.drawable.detailicon);
                }

                @Override
                public Context getContext() {
                    return mContext;
                }

            });
        }  else {
            AlertDialog.Builder downLoadUpdateDailog = new AlertDialog.Builder(
                    mContext);
            downLoadUpdateDailog.setTitle(R.string.dialog_update_comform_title);
            downLoadUpdateDailog.setPositiveButton(R.string.start_launcher_game,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            StatisticsReporter.getInstance().reportEvent("StartUpGame", true, -1,-1,null,true);
                            StatisticsReporter.getInstance().reportEvent("StartUpGame" + mAppInfo.getPackageName(), true, -1,-1,null,true);
                            startGameActivity();
                        }
                    });
            downLoadUpdateDailog.setNegativeButton(R.string.update,
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            downloadTask();
                        }
                    });
            downLoadUpdateDailog.create().show();
        }
    }

    /**
     * Called back by excuteInstalledAppInfo when the game has to be downloaded before it can be
     * installed.
     */
    public interface OnGameCheckFilterListener {
        public void showInstallDialog();
    }
}
