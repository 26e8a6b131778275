/*
 * Tracks each download task by looking up the app record that matches the task's URL, updating its
 * downloadState and file path, and sending statistics and TLog events on failure and completion.
 * Every callback resolves the record through getAppInfo, so events for a URL with no matching app
 * change nothing. onTaskStart is the only place that sets downloadFilePath, and both
 * callCheckSignature and the install step read that path. callCheckSignature verifies the
 * downloaded file, and on success CheckSignatureListener passes the file path and package name to
 * startInstallApk. One shared instance is created lazily through the holder class.
 */
package com.tencent.tvgamehall.helper;

import com.tencent.common.data.AppInfoEx;
import com.tencent.common.tlog.TLogReporter;
import com.tencent.commonsdk.download.multiplex.download.DownloadTask;
import com.tencent.commonsdk.log.TvLog;
import com.tencent.commonsdk.statistics.StatisticsReporter;
import com.tencent.zone.konka.ZoneView;
import com.tencent.zone.konka.manager.AppManager;
import com.tencent.zone.konka.manager.KonkaZoneAppManager;

import java.util.HashMap;
import java.util.Map;

public class GameApkDownloadHelper {
	private String TAG = GameApkDownloadHelper.class.getSimpleName();
	private GameApkDownloadHelper() {
		
	}
	
	/**
	 * The holder class is initialized only when getInstance first reads it, and class
	 * initialization guarantees the instance is built once even when threads race.
	 */
	private static class GameApkDownloadHelperHolder {  
        public static final GameApkDownloadHelper instance = new GameApkDownloadHelper();  
    }  
	
	public static GameApkDownloadHelper getInstance() {  
        return GameApkDownloadHelperHolder.instance;  
    }  	
	
	/**
	 * Finds the app record by the task's download URL; every caller checks the result for null
	 * before using it.
	 */
	private AppInfoEx getAppInfo(DownloadTask taskInfo) {
		String downloadUrl = taskInfo.getTaskUrl();
		AppInfoEx appInfo = AppManager.getInstance().getAppInfo(downloadUrl);
		
		return appInfo;
	}
	
	public void onTaskStart(DownloadTask taskInfo) {
		AppInfoEx appInfo = getAppInfo(taskInfo);
		if(appInfo != null) {
			// The callbacks set downloadState to 1 on start, 2 on progress, 3 on completion and 4
			// on failure.
			appInfo.downloadState = 1;
			// Folder path and file name are joined with no separator, so the folder path must
			// already end with one, e.g. "/data/dl/" and "game.apk" give "/data/dl/game.apk".
			appInfo.downloadFilePath = taskInfo.getFileFolderPath() + taskInfo.getFileName();
		}
	}

	public void onTaskProcess(DownloadTask taskInfo) {
		AppInfoEx appInfo = getAppInfo(taskInfo);
		if(appInfo != null) {
			appInfo.downloadState = 2;
		}
	}
	
	public void onTaskFailed(DownloadTask taskInfo) {
		AppInfoEx appInfo = getAppInfo(taskInfo);
		if(appInfo != null) {
			appInfo.downloadState = 4;
			// The statistics event is sent for every failure with a record; the TLog event that
			// follows depends on whether the record is a fresh install (UpdateType.None) or an
			// update.
			StatisticsReporter.getInstance().reportEvent("download GameChannel error",false,-1,-1, null,false);
			if(appInfo.mUpdateType == AppInfoEx.UpdateType.None){
				TLogReporter.reportTvGameEvent(TLogReporter.TVGameEvent.DownloadGameFail.getValue(), appInfo.getAppName(), Integer.toString(appInfo.getTvGameId()), Integer.toString(appInfo.getVersionCode()), 0, "Channel error");
			}  else {
				TLogReporter.reportTvGameEvent(TLogReporter.TVGameEvent.UpdateGameFail.getValue(), appInfo.getAppName(), Integer.toString(appInfo.getTvGameId()), Integer.toString(appInfo.getVersionCode()), 0, "Channel error");
			}
		}
	}
	
	public void onTaskComplete(DownloadTask taskInfo) {
		AppInfoEx appInfo = getAppInfo(taskInfo);
		if(appInfo != null) {
			appInfo.downloadState = 3;
			TvLog.log(TAG, "AppHelper\u3000installApk:" + appInfo.downloadFilePath, true);
			
			//GameApkDownload Speed
			String gameName = appInfo.getAppName();
			String tvGameID = Integer.toString(appInfo.getTvGameId());
			String gameVersion = Integer.toString(appInfo.getVersionCode());

			Map<String, String> param = new HashMap<String, String>();
			// The task's average speed is sent twice: as a statistics parameter and inside the
			// TLog message text.
			param.put("DownloadSpeed", Float.toString(taskInfo.getAverageSpeed()));
			param.put("GameName", appInfo.getAppName());
			
			StatisticsReporter.getInstance().reportEvent("DownloadGameSpeed" ,true,-1,-1, param,true);
			TLogReporter.reportTvGameEvent(TLogReporter.TVGameEvent.DownloadGameSpeed.getValue(), gameName, tvGameID, gameVersion, 0, "DownloadSpeed " + Float.toString(taskInfo.getAverageSpeed()));
			
			//GameApkDownload Success
			Map<String, String> param1 = new HashMap<String, String>();
			param1.put("GameName", appInfo.getAppName());
			
			StatisticsReporter.getInstance().reportEvent("DownloadGameSuccess" ,true,-1,-1, param1,true);
			if(appInfo.mUpdateType == AppInfoEx.UpdateType.None){
				TLogReporter.reportTvGameEvent(TLogReporter.TVGameEvent.DownloadGameSuccess.getValue(), gameName,tvGameID,gameVersion,0,"NULL");
			} else {
				TLogReporter.reportTvGameEvent(TLogReporter.TVGameEvent.UpdateGameSuccess.getValue(), gameName,tvGameID,gameVersion,0,"NULL");
			}
		}
	}
	
	public void onTaskExtEvent(DownloadTask taskInfo) {
		getAppInfo(taskInfo);
	}
	
	/**
	 * Checks the signature of the file at downloadFilePath, so onTaskStart must have run for this
	 * task first or the path is not this download's.
	 */
	public void callCheckSignature(DownloadTask taskInfo) {
		AppInfoEx appInfo = getAppInfo(taskInfo);
		if(appInfo != null) {
			// 校验签名
			CheckSignatureHelper.getInstance().checkSignature(appInfo,
					ZoneView.mContext, appInfo.downloadFilePath, 
					new CheckSignatureListener());		
		}
	}
	
	private class CheckSignatureListener implements CheckSignatureHelper.ICheckSignatureListener {
		@Override
		public void onSuccess(String packageName) {
			
			// Only the package name reaches this listener, so the record is looked up again by
			// package instead of by URL, and its stored file path is what gets installed.
			AppInfoEx appInfo = AppManager.getInstance().getApp(packageName);
			
			TvLog.log(TAG, "Call AppInstallHelper to install " + packageName, false);
			KonkaZoneAppManager.getInstance().startInstallApk(appInfo.downloadFilePath, packageName);
		}
	}
}
