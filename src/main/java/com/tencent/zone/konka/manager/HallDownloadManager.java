/*
 * Drives the download and install of the hall package behind a progress dialog, and runs a
 * caller-supplied task once installation finishes. A single lazily created instance owns one
 * EventListener, registered with KonkaZoneAppManager as the observer for that package, which moves
 * the dialog through its created, progress, complete, failed and installed states. Cancelling the
 * dialog sets hasSavedState, so the next executeHallDownload only reopens a dialog at the last
 * progress instead of starting a new download. On failure, a retry dialog calls
 * executeHallDownload again with the same pending task.
 */
package com.tencent.zone.konka.manager;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;

import com.tencent.commonsdk.download.multiplex.FileDownload;
import com.tencent.tvgamehall.hall.widget.DownloadProgressDialog;
import com.tencent.tvgameletvzone.R;
import com.tencent.zone.konka.ZoneView;
import com.tencent.zone.konka.callback.ShowKonkaDialogListener;

public class HallDownloadManager {
	private String TAG = HallDownloadManager.class.getSimpleName();
	/**
	 * Last reported progress, kept so a reopened dialog starts where the hidden one left off. It
	 * is reset to 0 after install completes.
	 */
	private int curProgress = 0;
	private static HallDownloadManager mInstance;
	private EventListener mTvHallEventListener = new EventListener() ;
	/**
	 * Set to true when the user cancels the progress dialog. It is cleared by retState, by a
	 * resumed executeHallDownload, on download or install completion, and in the failure path.
	 */
	private boolean hasSavedState = false;
	/**
	 * Task run after install completes, following a 1000 ms delay. It is cleared after it runs.
	 */
	private Runnable mRunnableAfterInit = null;
	/**
	 * Detaches the observer and forgets a cancelled session, so the next executeHallDownload
	 * starts a fresh download.
	 */
	public void retState() {
		KonkaZoneAppManager.getInstance().removeItemAppObserver("com.tencent.tvgamehall.apk");
		hasSavedState = false;
	}
	
	private HallDownloadManager(){
		
	}
	
	public synchronized static HallDownloadManager getInstance(){
		if(mInstance == null){
			mInstance = new HallDownloadManager();
		}
		return mInstance;
	}
	
	public void executeHallDownload(final Context activity,Runnable runnable){
		// Stored before branching, so even a resumed session replaces the pending task with the
		// newest one.
		mRunnableAfterInit = runnable;
		if(hasSavedState){
			initProgress(activity,true);
			hasSavedState = false;
		}else{
			initProgress(activity,false);
			// Raised to 2 for this download. The download-complete and download-failed callbacks
			// set it back to 1.
			FileDownload.setDownloadTaskCount(2);
			KonkaZoneAppManager.getInstance().addItemAppObserver("com.tencent.tvgamehall.apk", mTvHallEventListener);
			KonkaZoneAppManager.getInstance().downloadTvHall(activity);
		}
	}
	
	private void initProgress(final Context activity,boolean show){
		// A new dialog is built on every call. It is shown here only when resuming; otherwise it
		// stays hidden until onDownloadCreated shows it.
		DownloadProgressDialog progressDialog = new DownloadProgressDialog(activity,R.style.halldownloadDialog);
		if(show){
			progressDialog.show();
			progressDialog.setProgress(curProgress);
		}
		// Cancelling only hides the dialog and sets the flag. Nothing here stops the download or
		// unregisters the observer.
		progressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			
			@Override
			public void onCancel(DialogInterface dialog) {
				hasSavedState = true;
			}
		});
		// Points the one shared listener at the newest dialog, so later callbacks update whichever
		// dialog was created last.
		mTvHallEventListener.setDownloadProgressDialog(progressDialog);
	}
	
	class EventListener implements KonkaZoneAppManager.KonkaAppEventListener{

		private DownloadProgressDialog mDownloadProgressDialog;
		
		public void setDownloadProgressDialog(DownloadProgressDialog mDownloadProgressDialog) {
			this.mDownloadProgressDialog = mDownloadProgressDialog;
		}
		
		@Override
		public void onDownloadCreated(String filenme) {
			Log.d(TAG,"onDownloadCreated");
			mDownloadProgressDialog.show();
		}

		@Override
		public void onDownloadStarted(String filenme) {
			Log.d(TAG,"onDownloadStarted");
		}

		@Override
		public void onDownloadProgress(String filenme, int progress) {
			Log.d(TAG,"onDownloadProgress "+"progress = "+progress);
			curProgress = progress;
			mDownloadProgressDialog.setProgress(curProgress);
		}

		@Override
		public void onDownloadComplete(String filenme) {
			FileDownload.setDownloadTaskCount(1);
			mDownloadProgressDialog.dismiss();
			hasSavedState = false;
			Log.d(TAG,"onDownloadComplete");
		}

		@Override
		public void onDownloadFailed(String filenme, int errorCode) {
			FileDownload.setDownloadTaskCount(1);
			Log.e(TAG,"onDownloadFailed "+"errorCode = "+errorCode);
			mDownloadProgressDialog.dismiss();
			excuteFailedEvnet(mDownloadProgressDialog.getContext());
		}

		@Override
		public void onSdcardChanged() {
			
		}

		@Override
		public void onInstallPreparing(String folder, String fileName,
				String packageName) {
			Log.d(TAG,"onInstallPreparing "+"folder = "+folder+" fileName = "+fileName+" packageName = "+packageName);
		}

		@Override
		public void onInstallPreparingCancel() {
			
		}

		@Override
		public void onInstallStart(String filenme) {
			Log.d(TAG,"onInstallStart");
		}

		@Override
		public void onInstallComplete(String filenme) {
			Log.d(TAG,"onInstallComplete");
			hasSavedState = false;
			mDownloadProgressDialog.setProgress(mDownloadProgressDialog.getMax());
			// Posts to the dialog context's main looper, so dismissal and the pending task run on
			// the main thread after a 1000 ms pause that leaves the full bar visible.
			Handler mHandler = new Handler(mDownloadProgressDialog.getContext().getMainLooper());
			mHandler.postDelayed(new Runnable() {
				@Override
				public void run() {
					mDownloadProgressDialog.dismiss();
					if(mRunnableAfterInit!=null){
						mRunnableAfterInit.run();
						mRunnableAfterInit = null;
					}
				}
			}, 1000);
			// Reset right away, before the delayed task runs, so a later session starts from 0.
			curProgress = 0;
		}

		@Override
		public void onInstallFailed(String filename, int errorCode) {
			Log.e(TAG,"onInstallFailed "+"errorCode = "+errorCode);
			mDownloadProgressDialog.dismiss();
			excuteFailedEvnet(mDownloadProgressDialog.getContext());
		}

		@Override
		public void onUninstalled(String filename) {
			Log.d(TAG,"onUninstalled");
		}

		@Override
		public void onMediaStateChanged(boolean enable, String path) {
			
		}
		
	}
	
	private void excuteFailedEvnet(final Context activity){
		// A failure after the user cancelled the dialog shows no retry prompt. The flag is cleared
		// either way, so the next executeHallDownload starts a new download.
		if(!hasSavedState){
			showDownloadFailedDialog(activity);
		}
		hasSavedState = false;
	}
	
	private void showDownloadFailedDialog(final Context activity){
		// Uses the host-supplied dialog when ZoneView has a listener set, and otherwise falls back
		// to a platform AlertDialog. In both cases, confirm retries with the same pending task and
		// cancel does nothing.
		if(ZoneView.mShowKonkaDialogListener != null){
			ZoneView.mShowKonkaDialogListener.showDialog(new ShowKonkaDialogListener.OnDialogClickListener() {
				
				@Override
				public Bitmap getAppIcon() {
					return BitmapFactory.decodeResource(activity.getResources(), R.drawable.detailicon);
				}
				
				@Override
				public Context getContext() {
					return activity;
				}
				
				@Override
				public String getTitle() {
					return activity.getResources().getString(R.string.resource_update_faild);
				}
				
				@Override
				public String getContentMessage() {
					return null;
				}
				
				@Override
				public String getRightButtonText() {
					return activity.getResources().getString(R.string.confirm);
				}
				
				@Override
				public void onRightButtonClick() {
					executeHallDownload(activity,mRunnableAfterInit);
				}
				
				@Override
				public String getLeftButtonText() {
					return activity.getResources().getString(R.string.cancel);
				}
				
				@Override
				public void onLeftButtonClick() {
				}
			});
		}else{
			AlertDialog.Builder builder = new AlertDialog.Builder(activity);
			builder.setTitle(R.string.resource_update_faild);
			builder.setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
					executeHallDownload(activity,mRunnableAfterInit);
				}
			});
			builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
				
				@Override
				public void onClick(DialogInterface dialog, int which) {
				}
			});
			builder.create().show();
		}
	}
}
