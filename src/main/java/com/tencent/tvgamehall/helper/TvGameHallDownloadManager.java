/*
 * Starts downloads through the base manager and records which URLs were started here. Every
 * download event is relayed to GameApkDownloadHelper on mDownloadHandler and then passed to the
 * base listener. When a recorded download completes, a second posted task builds the file path,
 * starts the APK install through KonkaZoneAppManager and drops the URL from the record. The
 * constructor installs the custom listener into the base class's mListener, and the single
 * instance is created lazily.
 */
package com.tencent.tvgamehall.helper;

import android.os.RemoteException;

import com.tencent.common.data.AppInfoEx;
import com.tencent.commonsdk.download.multiplex.download.DownloadTask;
import com.tencent.commonsdk.log.TvLog;
import com.tencent.zone.konka.manager.AppManager;
import com.tencent.zone.konka.manager.KonkaZoneAppManager;

import java.util.HashSet;

public class TvGameHallDownloadManager extends TvGameDownloadManagerBase
{

	/**
	 * Holds URLs started through startDownloadTask that have not completed yet; only these get an
	 * automatic install. Being a set, it keeps one entry per URL, so one completion clears a URL
	 * that was started twice.
	 */
	private HashSet<String> mStartDownloadGameRecord = new HashSet<String>();
	
	private TvGameHallDownloadManager()
	{
		mListener = new TvGameHallDownloadCallBackListener();
	}
	
	/**
	 * Holder idiom: the instance is built the first time getInstance touches this class, and JVM
	 * class initialization makes that happen once.
	 */
	private static class TvGameHallDownloadManagerHolder 
	{  
        public static final TvGameHallDownloadManager instance = new TvGameHallDownloadManager();  
    }
  
    public static TvGameHallDownloadManager getInstance() 
    {  
        return TvGameHallDownloadManagerHolder.instance;  
    }
    
    
	@Override
	public boolean startDownloadTask(String fileUrl, String filePath,
			String fileName, TvGameDownloadObserver downLoadObserver) 
	{
		boolean result  = super.startDownloadTask(fileUrl, filePath, fileName,
				downLoadObserver);
		// A repeated start is only logged; the add below leaves the set unchanged for it.
		if(mStartDownloadGameRecord.contains(fileUrl))
		{
			TvLog.log(TAG, "StartDownloadGameRecord has contain " + fileUrl, false);
		}
		mStartDownloadGameRecord.add(fileUrl);
		TvLog.log(TAG, "mStartDownloadGameRecord's size is " + mStartDownloadGameRecord.size(), false);
		return result;
	}
    
	private AppInfoEx getAppInfo(DownloadTask taskInfo)
    {
    	String downloadUrl = taskInfo.getTaskUrl();
    	AppInfoEx appInfo = AppManager.getInstance().getAppInfo(downloadUrl);
    	return appInfo;
    }
	
	/**
	 * Each callback only queues the helper call on mDownloadHandler and then runs the base
	 * handling directly, so the base listener never waits for the helper.
	 */
	private class TvGameHallDownloadCallBackListener  extends TvGameDownloadCallBackListener
	{

		
		@Override
		public void onTaskStart(final DownloadTask taskInfo)
				throws RemoteException 
		{
			mDownloadHandler.post(new Runnable()
			{
				@Override
				public void run() 
				{
					GameApkDownloadHelper.getInstance().onTaskStart(taskInfo);
				}
				
			});
			super.onTaskStart(taskInfo);
		}

		@Override
		public void onTaskProcess(final DownloadTask taskInfo)
				throws RemoteException 
		{
			mDownloadHandler.post(new Runnable()
			{
				@Override
				public void run() 
				{
					GameApkDownloadHelper.getInstance().onTaskProcess(taskInfo);
				}
				
			});
			super.onTaskProcess(taskInfo);
		}

		@Override
		public void onTaskFailed(final DownloadTask taskInfo)
				throws RemoteException 
		{
			mDownloadHandler.post(new Runnable()
			{
				@Override
				public void run() 
				{
					GameApkDownloadHelper.getInstance().onTaskFailed(taskInfo);
				}
				
			});
			super.onTaskFailed(taskInfo);
		}

		@Override
		public void onTaskComplete(final DownloadTask taskInfo)
				throws RemoteException 
		{

			mDownloadHandler.post(new Runnable()
			{
				@Override
				public void run() 
				{
					GameApkDownloadHelper.getInstance().onTaskComplete(taskInfo);
				}
				
			});
			super.onTaskComplete(taskInfo);
			// This task is queued after the helper's completion task, so a recorded URL starts
			// installing only after that task.
			mDownloadHandler.post(new Runnable()
			{
				@Override
				public void run() 
				{
					if(mStartDownloadGameRecord.contains(taskInfo.getTaskUrl()))
					{
						AppInfoEx appInfo = getAppInfo(taskInfo);
						// Folder path and file name are joined with no separator, so the folder
						// path must already end with one, e.g. "/dl/" + "game.apk".
						appInfo.downloadFilePath = taskInfo.getFileFolderPath() + taskInfo.getFileName();
						KonkaZoneAppManager.getInstance().startInstallApk(appInfo.downloadFilePath, appInfo.getPackageName());
					}
					// The URL is removed whether or not it was recorded, so a later completion for
					// it installs only if it was started again.
					mStartDownloadGameRecord.remove(taskInfo.getTaskUrl());
					TvLog.log(TAG, "mStartDownloadGameRecord's size is " + mStartDownloadGameRecord.size(), false);
				}
				
			});
		}

		@Override
		public void onTaskExtEvent(final DownloadTask taskInfo)
				throws RemoteException 
		{
			mDownloadHandler.post(new Runnable()
			{
				@Override
				public void run() 
				{
					GameApkDownloadHelper.getInstance().onTaskExtEvent(taskInfo);
				}
				
			});
			super.onTaskExtEvent(taskInfo);
		}
		
	}
}
