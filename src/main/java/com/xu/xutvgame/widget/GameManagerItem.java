/*
 * Binds one game's row view to the download and install state kept in GameDBManager, and turns
 * remote-control input into requests to DownloadService, InstallService or the package helpers in
 * XuActivityManager. The constructor only stores references; setDrawables must come next, because
 * it supplies every drawable and runs init, which looks up the child views, loads the icon and
 * draws the current state. Left and right keys move focus between the download and remove buttons
 * through isRemoveSelect, and onItemClick sends the click to downloadPress or removePress. Each of
 * those re-reads the state from the database and picks an action. After a service changes the
 * state, the owner calls refresh to redraw; mCanOperate blocks further clicks until updateView
 * reaches a state that sets it back.
 */
package com.xu.xutvgame.widget;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.ixvatra.NetworkImageLoader;
import com.ixvatra.api.InstallApkInfos;
import com.ixvatra.api.XuToast;
import com.ixvatra.common.UserUtil;
import com.ixvatra.download.DownloadService;
import com.ixvatra.download.api.DownloadGameInfo;
import com.ixvatra.download.db.GameDBManager;
import com.ixvatra.install.InstallService;
import com.xu.xuplaza.XuResUtil;
import com.xu.xutvgame.XuActivityManager;
import com.xu.xutvgame.view.RoundImageView;

import debug.XuDebug;

import java.util.HashMap;

public class GameManagerItem implements OnClickListener {
	private final String TAG = "GameManagerItem";

	private RoundImageView mImvGameIcon;
	private ImageView mImvDeleteIcon, mImvDownloadIcon;
	private ProgressBar mProgressBar;
	private TextView mTxvDownloadTitle, mTxvGameTitle, mTxvProgress;
	private Button mBtnDownload, mBtnRemove;

	private Context mContext;
	private View mView;
	private View mDownloadingView;
	private View mGameView;
	
	private DownloadGameInfo mGameInfo;
	private GameDBManager mDbManager;

	private Drawable mDrawableBtnSelector, mDrawableBtnTransparent,
			mDrawableDefaultIcon, mDrawableDeleteSelect, mDrawableDelete,
			mDrawableWait, mDrawableDownloading, mDrawableInstall,
			mDrawableUnpacking, mDrawableError, mDrawablePause,
			mDrawableStart;

	private Bitmap mBitmap;
	private OnFileDeleteListener mFileDeleteListener;

	/**
	 * True while the remove button has focus; onItemClick then removes instead of downloading.
	 * Left key and deselection reset it.
	 */
	private boolean isRemoveSelect = false;
	private int mState;
	/**
	 * Cleared as soon as a request is sent so repeated clicks are ignored; updateView restores it
	 * for most states, but states 1 and 9 keep it false.
	 */
	private boolean mCanOperate = true;
	/**
	 * Set by removePress when a download is cancelled for a package already installed on the
	 * device; updateView then shows the installed panel for states -1, 0, 7, 15 and 20 instead of
	 * the download prompt.
	 */
	private boolean isCancelUpdate = false;

	/**
	 * Only stores references; no view is touched until setDrawables runs init.
	 */
	public GameManagerItem(Context context, OnFileDeleteListener listener,
			GameDBManager dbManager, DownloadGameInfo info, View view) {
		super();
		mContext = context;
		mGameInfo = info;
		mDbManager = dbManager;
		mView = view;
		mFileDeleteListener = listener;
	}

	public View getView() {
		return mView;
	}

	/**
	 * Needs the drawables from setDrawables, since the button backgrounds, delete icon and default
	 * game icon are applied here.
	 */
	private void init() {
		mDownloadingView = mView.findViewById(XuResUtil.getID(mContext,
				"GameManagerItemDownloadInfo"));
		mGameView = mView.findViewById(XuResUtil.getID(mContext,
				"GameManagerItemGameInfo"));
		mImvGameIcon = (RoundImageView) mView.findViewById(XuResUtil.getID(
				mContext, "ImvGameManagerItemIcon"));
		mImvDeleteIcon = (ImageView) mView.findViewById(XuResUtil.getID(
				mContext, "ImvGameManagerItemDeleteIcon"));
		mImvDownloadIcon = (ImageView) mView.findViewById(XuResUtil.getID(
				mContext, "ImvGameManagerItemDownloadIcon"));
		mTxvDownloadTitle = (TextView) mView.findViewById(XuResUtil.getID(
				mContext, "TxvGameManagerItemDownloadTitle"));
		mTxvGameTitle = (TextView) mView.findViewById(XuResUtil.getID(
				mContext, "TxvGameManagerItemGameTitle"));
		mTxvProgress = (TextView) mView.findViewById(XuResUtil.getID(mContext,
				"TxvGameManagerItemDownloadProgress"));
		mProgressBar = (ProgressBar) mView.findViewById(XuResUtil.getID(
				mContext, "PrbGameManagerItemProgressBar"));
		mBtnDownload = (Button) mView.findViewById(XuResUtil.getID(mContext,
				"BtnGameManagerItemDownload"));
		mBtnRemove = (Button) mView.findViewById(XuResUtil.getID(mContext,
				"BtnGameManagerRemove"));

		mBtnDownload.setBackgroundDrawable(mDrawableBtnTransparent);
		mBtnRemove.setBackgroundDrawable(mDrawableBtnTransparent);

		mBtnDownload.setOnClickListener(this);
		mBtnRemove.setOnClickListener(this);

		mImvDeleteIcon.setImageDrawable(mDrawableDelete);

		if (mBitmap != null) {
			XuDebug.d(TAG, "set bitmap");
			mImvGameIcon.setImageBitmap(mBitmap);
		} else {
			mImvGameIcon.setImageDrawable(mDrawableDefaultIcon);
			// The icon's visible rectangle supplies the width and height passed to the round-image
			// loader; the default icon stays until loading finishes.
			Rect r = new Rect();
			mImvGameIcon.getGlobalVisibleRect(r);
			NetworkImageLoader.startLoadRoundImage(mContext, mImvGameIcon,
					mGameInfo.getIconUrl(), r.width(), r.height(), 0, 0);
		}
		// Draws the stored state before the titles; both panels show the same game name.
		updateView(getStateFromDB());
		mTxvGameTitle.setText(mGameInfo.getGameName());
		mTxvDownloadTitle.setText(mGameInfo.getGameName());
	}

	/**
	 * Must be called once after construction, because it triggers init; before that every view
	 * field is null and the other view methods would throw.
	 */
	public void setDrawables(Drawable btnSelector, Drawable btnTransparent,
			Drawable defaultIcon, Drawable deleteSelect, Drawable delete,
			Drawable wait, Drawable downloading, Drawable install,
			Drawable unpacking, Drawable error, Drawable pause, Drawable start) {
		mDrawableBtnSelector = btnSelector;
		mDrawableBtnTransparent = btnTransparent;
		mDrawableDefaultIcon = defaultIcon;
		mDrawableDeleteSelect = deleteSelect;
		mDrawableDelete = delete;
		mDrawableWait = wait;
		mDrawableDownloading = downloading;
		mDrawableInstall = install;
		mDrawableUnpacking = unpacking;
		mDrawableError = error;
		mDrawablePause = pause;
		mDrawableStart = start;

		init();
	}

	/**
	 * True shows the game panel and hides the download panel, false the reverse; INVISIBLE keeps
	 * the hidden panel's layout space.
	 */
	public void isinstalled(boolean b) {
		if (b) {
			mDownloadingView.setVisibility(View.INVISIBLE);
			mGameView.setVisibility(View.VISIBLE);
		}else {
			mDownloadingView.setVisibility(View.VISIBLE);
			mGameView.setVisibility(View.INVISIBLE);
		}
	}
	/**
	 * Selecting highlights only the download button; deselecting clears both buttons and remove
	 * focus, so the next selection starts on download.
	 */
	public void onItemSelected(boolean isSelect) {
		if (isSelect) {
			mBtnDownload.setBackgroundDrawable(mDrawableBtnSelector);
		} else {
			mBtnDownload.setBackgroundDrawable(mDrawableBtnTransparent);
			mBtnRemove.setBackgroundDrawable(mDrawableBtnTransparent);
			mImvDeleteIcon.setImageDrawable(mDrawableDelete);
			isRemoveSelect = false;
		}
	}
    
	/**
	 * Does nothing while a request is pending, meaning mCanOperate is false.
	 */
	public void onItemClick() {
		if (mCanOperate) {
			if (isRemoveSelect) {
				removePress();
			} else {
				downloadPress();
			}
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == XuResUtil.getID(mContext, "BtnGameManagerItemDownload")) {
			XuDebug.d(TAG, "Download clicked");
		} else if (v.getId() == XuResUtil.getID(mContext,
				"BtnGameManagerRemove")) {
			XuDebug.d(TAG, "Remove clicked");
		}
	}

	/**
	 * Left focuses download, right focuses remove; other keys are ignored here.
	 */
	public void onKey(int keyCode) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_LEFT:
			removeSelect(false);
			break;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			removeSelect(true);
			break;
		default:
			break;
		}
	}

	/**
	 * Lets the owner pass one game id to every item; only the item with that id reads the database
	 * and redraws.
	 */
	public void refresh(long id) {
		if (mGameInfo.getGameID() == id) {
			updateView(getStateFromDB());
		}
	}

	public void refresh() {
		updateView(getStateFromDB());
	}

	public void recycle() {
		mImvGameIcon.recycle();
	}

	private void removeSelect(boolean isSelect) {
		if (isSelect) {
			isRemoveSelect = true;
			mBtnRemove.setBackgroundDrawable(mDrawableBtnSelector);
			mBtnDownload.setBackgroundDrawable(mDrawableBtnTransparent);
			mImvDeleteIcon.setImageDrawable(mDrawableDeleteSelect);
		} else {
			isRemoveSelect = false;
			mBtnDownload.setBackgroundDrawable(mDrawableBtnSelector);
			mBtnRemove.setBackgroundDrawable(mDrawableBtnTransparent);
			mImvDeleteIcon.setImageDrawable(mDrawableDelete);
		}
	}

	/**
	 * Returns -1 when there is no database manager, and every switch on the state treats -1 like
	 * state 0. The other database getters below assume mDbManager is not null.
	 */
	private int getStateFromDB() {
		int status = -1;
		if (mDbManager != null) {
			status = mDbManager.getGameState(mGameInfo.getGameID());
		}
		return status;
	}
	
	private void removeItemFromDB() {
		mDbManager.removeGame(mGameInfo.getGameID());
	}
	
	private int getPercentFromDB() {
		return mDbManager.getGamePercent(mGameInfo.getGameID());
	}
	
	private String getGamePathFromDB() {
		return mDbManager.getGamePath(mGameInfo.getGameID());
	}
	
	private String getIconPathFromDB() {
		return mDbManager.getIconPath(mGameInfo.getGameID());
	}
	
	private String getCfgPathFromDB() {
		return mDbManager.getCfgPath(mGameInfo.getGameID());
	}
	
	private String getGamePckName() {
		return mDbManager.getGamePckName(mGameInfo.getGameID());
	}
	
	private String getDataStoreDir() {
		return mDbManager.getDataStoreDir(mGameInfo.getGameID());
	}
	
	/**
	 * The int is a string resource id; the String overload is used for literal texts such as
	 * "37%".
	 */
	private void updateDownloadMsg(int res) {
		mTxvProgress.setText(res);
	}
	
	private void updateDownloadMsg(String msg) {
		mTxvProgress.setText(msg);
	}
	
	private void updateProgress(int percent) {
		mProgressBar.setProgress(percent);
	}
	
	private void updateDownloadIcon(Drawable drawable, int visibility) {
		mImvDownloadIcon.setImageDrawable(drawable);
		mImvDownloadIcon.setVisibility(visibility);
	}

	/**
	 * First picks the panel by whether the package is installed on the device, then sets the icon,
	 * progress bar, message and clickability for the state. For example, state 2 with 37 stored as
	 * the percent shows the downloading icon, a bar at 37 and the text "37%". States with no case,
	 * such as 3 or 12, leave the views and mCanOperate as they were.
	 */
	public void updateView(int state) {
		isinstalled(XuActivityManager.isAppInstalled(mContext,
				this.mGameInfo.getPckName()));
		XuDebug.d(TAG, "state: " + state);
		int percent;
		switch (state) {
		case -1:
		case 0:
		case 7:
		case 15:
		case 20:
			mCanOperate = true;
			// After a cancel on an installed package, the row goes back to the installed look with
			// the start icon instead of a fresh download prompt.
			if (isCancelUpdate) {
				mBtnDownload.setClickable(true);
				updateProgress(100);
				mDownloadingView.setVisibility(View.INVISIBLE);
				mGameView.setVisibility(View.VISIBLE);
				updateDownloadIcon(mDrawableStart, View.VISIBLE);
				mBtnDownload.setClickable(true);
			} else {
				updateDownloadIcon(mDrawableWait, View.INVISIBLE);
				mProgressBar.setProgress(0);
				updateDownloadMsg(XuResUtil.getStringID(mContext, "download"));
				mBtnDownload.setClickable(true);
			}
			break;
			
		case 1: // waiting
			// Queued downloads cannot be paused or removed from the row until the state moves on.
			mCanOperate = false;
			updateProgress(getPercentFromDB());
			updateDownloadMsg(XuResUtil.getStringID(mContext, "wait_action"));
			updateDownloadIcon(mDrawableWait, View.VISIBLE);
			mBtnDownload.setClickable(true);
			break;
			
		case 2: // downloading
			mCanOperate = true;
			XuDebug.d(TAG, "state: DOWNLOADING");
			updateDownloadIcon(mDrawableDownloading, View.VISIBLE);
			percent = getPercentFromDB();
			updateProgress(percent);
			updateDownloadMsg(percent + "%");
			mBtnDownload.setClickable(true);
			break;
			
		case 4: // pause
			mCanOperate = true;
			XuDebug.d(TAG, "state: PAUSE");
			mBtnDownload.setClickable(true);
			updateDownloadIcon(mDrawablePause, View.VISIBLE);
			percent = getPercentFromDB();
			updateProgress(percent);
			updateDownloadMsg(percent + "%");
			break;
			
		case 5: // download fail
			mCanOperate = true;
			updateProgress(0);
			updateDownloadMsg(XuResUtil.getStringID(mContext,
					"download_file_error"));
			updateDownloadIcon(mDrawableError, View.VISIBLE);
			mBtnDownload.setClickable(true);
			break;
			
		case 8: // ready to install
		case 16:
			mCanOperate = true;
			mBtnDownload.setClickable(true);
			updateProgress(100);
			updateDownloadMsg(XuResUtil.getStringID(mContext,
					"install_apk"));
			updateDownloadIcon(mDrawableInstall, View.VISIBLE);
			mBtnDownload.setClickable(true);
			break;
			
		case 9: // wait to unpacking
			mCanOperate = false;
			updateProgress(0);
			updateDownloadIcon(mDrawableWait, View.VISIBLE);
			updateDownloadMsg(XuResUtil.getStringID(mContext,
					"wait_unpacke_queue"));
			mBtnDownload.setClickable(true);
			break;
			
		case 10: // unpacking
			mCanOperate = true;
			percent = getPercentFromDB();
			updateProgress(percent);
			updateDownloadIcon(mDrawableUnpacking, View.VISIBLE);
			updateDownloadMsg(percent + "%");
			mBtnDownload.setClickable(true);
			break;
			
		case 11: // unpack ok
			mCanOperate = true;
			// Only a non-empty path ending in ".apk" is offered for install; for example
			// "game.apk" shows the install icon, while an empty path or any other ending shows the
			// unpack error.
			String path = getGamePathFromDB();
			if (!TextUtils.isEmpty(path) && path.endsWith(".apk")) {
				// apk ready, install
				updateProgress(100);
				updateDownloadIcon(mDrawableInstall, View.VISIBLE);
				updateDownloadMsg(XuResUtil.getStringID(mContext,
						"install_apk"));
				mBtnDownload.setClickable(true);
			} else {
				// fail
				updateProgress(0);
				updateDownloadIcon(mDrawableError, View.VISIBLE);
				updateDownloadMsg(XuResUtil.getStringID(mContext,
						"install_unpack_error"));
				mBtnDownload.setClickable(true);
			}
			break;
			
		case 13:
			mCanOperate = true;
			updateProgress(0);
			updateDownloadIcon(mDrawableUnpacking, View.INVISIBLE);
			updateDownloadMsg(XuResUtil.getStringID(mContext,
					"download_file_done"));
			mBtnDownload.setClickable(true);
			break;
			
		case 18: // installed
			mCanOperate = true;
			XuDebug.d(TAG, "state: INSTALLED");
			mBtnDownload.setClickable(true);
			updateProgress(100);
			mDownloadingView.setVisibility(View.INVISIBLE);
			mGameView.setVisibility(View.VISIBLE);
			updateDownloadIcon(mDrawableStart, View.VISIBLE);
			mBtnDownload.setClickable(true);
			break;
			
		case 21: // wait unpacking size
			// mCanOperate is left unchanged here; only the download button is made unclickable.
			updateProgress(0);
			updateDownloadIcon(mDrawableWait, View.VISIBLE);
			updateDownloadMsg(XuResUtil.getStringID(mContext,
					"wait_calculate_unpacking_size"));
			mBtnDownload.setClickable(false);
			break;
		default:
			break;
		}
	}

	/**
	 * Reads the state from the database again rather than trusting the last drawn view, then
	 * cancels, deletes or uninstalls to match it.
	 */
	private void removePress() {
		// May be null, in which case the installed-package check below is skipped.
		String apkPckName = mDbManager.getGamePckName(mGameInfo.getGameID());
		switch (getStateFromDB()) {
		case -1:
		case 0:
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 20:
			// If an older copy is already installed, the listener gets the id and package name so
			// it can treat this as a cancelled update, and isCancelUpdate makes later redraws show
			// the installed panel.
			if (apkPckName != null
					&& XuActivityManager.isAppInstalled(mContext, apkPckName)) {
				isCancelUpdate = true;
				HashMap<String, Object> map = new HashMap<String, Object>();
				map.put("id", mGameInfo.getGameID());
				map.put("pck_name", apkPckName);
				mFileDeleteListener.onDownloadCancel(map);
			}
			
			mCanOperate = false;
			updateDownloadIcon(mDrawableWait, View.VISIBLE);
			updateDownloadMsg(XuResUtil.getStringID(mContext, "wait_action"));
			cancelDownload();
			break;
			
		case 8:
		case 11:
		case 12:
		case 13:
		case 16:
			mCanOperate = false;
			updateDownloadIcon(mDrawableWait, View.VISIBLE);
			updateDownloadMsg(XuResUtil.getStringID(mContext, "wait_action"));
			// File paths are read from the database row, so the files are deleted before
			// removeItemFromDB drops that row.
			UserUtil.deleteFile(mContext, getGamePathFromDB());
			UserUtil.deleteFile(mContext, getCfgPathFromDB());
			UserUtil.deleteFile(mContext, getIconPathFromDB());	
			removeItemFromDB();
			mFileDeleteListener.onFileDelete(mGameInfo.getGameID());
			break;
			
		case 9: // wait to unpacking
		case 10: // unpacking
		case 21: // wait unpacking size
			mCanOperate = false;
			updateDownloadIcon(mDrawableWait, View.VISIBLE);
			updateDownloadMsg(XuResUtil.getStringID(mContext, "wait_action"));
			// The install request is built before the row is removed, because its path and data
			// directory come from that row.
			InstallApkInfos info = new InstallApkInfos(mGameInfo.getGameID(),
					mGameInfo.getGameName(), getGamePathFromDB(),
					getDataStoreDir());
			cancelInstallOPK(info);
			UserUtil.deleteFile(mContext, getCfgPathFromDB());
			UserUtil.deleteFile(mContext, getIconPathFromDB());	
			removeItemFromDB();
			break;
			
		case 18: // installed
			// Any exception from the uninstall request is swallowed, leaving the row unchanged;
			// its state changes only through a later refresh.
			try {
				XuActivityManager.uninstallApk(mContext, getGamePckName());
			} catch (ActivityNotFoundException anf) {
			} catch (NullPointerException ne) {
			} catch (Exception e) {
			}
			break;
			
		default:
			break;
		}
	}

	/**
	 * Re-reads the state and stores it in mState. States -1, 0, 4, 5, 7, 15 and 20 start or resume
	 * a download, 1 to 3 pause it, 8, 11, 13 and 16 install, 9, 10, 12 and 21 stop an install in
	 * progress, and 18 opens the game.
	 */
	private void downloadPress() {
		mState = getStateFromDB();
		switch (mState) {
		case -1:
		case 0:
		case 4: // pause
		case 5: // download fail
		case 7:
		case 15:
		case 20:
			// With no network only a toast is shown; mCanOperate and the button stay as they were,
			// so the user can retry.
			if (!XuActivityManager.isNetworkConnected(mContext)) {
				XuToast.makeText(
						mContext,
						XuResUtil.getStringID(mContext, "warning_net_error"),
						Toast.LENGTH_SHORT).show();
			} else {
				if (mGameInfo != null) {
					mCanOperate = false;
					mBtnDownload.setClickable(false);
					updateDownloadIcon(mDrawableWait, View.VISIBLE);
					updateDownloadMsg(XuResUtil.getStringID(mContext,
							"wait_download_queue"));
					downloadGame();
				}
			}
			break;
		case 1: // waiting
		case 2: // downloading
		case 3:
			if (mGameInfo != null) {
				mCanOperate = false;
				mBtnDownload.setClickable(false);
				updateDownloadIcon(mDrawableWait, View.VISIBLE);
				updateDownloadMsg(XuResUtil.getStringID(mContext,
						"wait_action"));
				pauseDownload();
			}
			break;
			
		case 8:
		case 11: // unpack ok
		case 13:
		case 16:
			String path = getGamePathFromDB();
			// An empty path does nothing. An ".apk" goes straight to UserUtil.installApk without
			// blocking the row; any other file goes to InstallService and locks the row until its
			// state changes.
			if (!TextUtils.isEmpty(path)) {
				boolean isApk = path.endsWith(".apk");
				if (isApk) {
					UserUtil.installApk(mContext, path);
				} else {
					mCanOperate = false;
					updateDownloadIcon(mDrawableWait, View.VISIBLE);
					updateDownloadMsg(XuResUtil.getStringID(mContext,
							"wait_action"));
					
					InstallApkInfos info = new InstallApkInfos(
							mGameInfo.getGameID(), mGameInfo.getGameName(),
							path, getDataStoreDir());
					startInstallOPK(info);
				}
			}
			break;
			
		case 9: // wait to unpacking
		case 10: // unpacking
		case 12:
		case 21: // wait unpacking size
			updateDownloadIcon(mDrawableWait, View.VISIBLE);
			updateDownloadMsg(XuResUtil.getStringID(mContext, "wait_action"));
			mCanOperate = false;
			path = getGamePathFromDB();
			InstallApkInfos info = new InstallApkInfos(mGameInfo.getGameID(),
					mGameInfo.getGameName(), path, getDataStoreDir());
			stopInstallOPK(info);
			break;
			
		case 18: // installed
			try {
				// Exceptions from opening the game are swallowed, so a failed launch leaves the
				// row unchanged.
				XuActivityManager.openGame(mContext, getGamePckName(),
						mGameInfo.getGameID());
			} catch (ActivityNotFoundException anf) {
			} catch (NullPointerException ne) {
			} catch (Exception e) {
			}
			break;
			
		default:
			break;
		}
	}

	/**
	 * Combines the server URLs from mGameInfo with the local paths stored in the database, so the
	 * service writes to the paths the database already records.
	 */
	private void downloadGame() {
		Intent in = new Intent();
		in.setClass(mContext, DownloadService.class);
		DownloadGameInfo gameInfo = new DownloadGameInfo(mGameInfo.getGameID(),
				mGameInfo.getGameName(), mGameInfo.getGameUrl(),
				mGameInfo.getIconUrl(), mGameInfo.getCfgUrl(),
				getGamePathFromDB(), getIconPathFromDB(), getCfgPathFromDB(),
				mGameInfo.getFileType());
		in.putExtra("download_info", gameInfo);
		// request flag: add download
		in.putExtra("flag", 1);
		mContext.startService(in);
	}

	/**
	 * This and the next two methods differ only in the intent action, which tells InstallService
	 * whether to start, stop or cancel the job for the same package info.
	 */
	private void startInstallOPK(InstallApkInfos info) {
		Intent in = new Intent("com.umido.ustation.install_apk");
		in.setClass(mContext, InstallService.class);
		in.putExtra("package_info", info);
		mContext.startService(in);
	}

	private void stopInstallOPK(InstallApkInfos info) {
		Intent in = new Intent("com.umido.ustation.stop_install_apk");
		in.setClass(mContext, InstallService.class);
		in.putExtra("package_info", info);
		mContext.startService(in);
	}

	private void cancelInstallOPK(InstallApkInfos info) {
		Intent in = new Intent("com.umido.ustation.cancel_install_apk");
		in.setClass(mContext, InstallService.class);
		in.putExtra("package_info", info);
		mContext.startService(in);
	}

	/**
	 * Only the id and name are sent; unlike downloadGame, no file paths are included.
	 */
	private void cancelDownload() {
		Intent in = new Intent();
		in.setClass(mContext, DownloadService.class);
		in.putExtra("id", mGameInfo.getGameID());
		in.putExtra("game_name", mGameInfo.getGameName());
		// request flag: cancel download
		in.putExtra("flag", 7);
		mContext.startService(in);
	}

	private void pauseDownload() {
		Intent in = new Intent();
		in.setClass(mContext, DownloadService.class);
		in.putExtra("id", mGameInfo.getGameID());
		in.putExtra("game_name", mGameInfo.getGameName());
		// request flag: pause download
		in.putExtra("flag", 4);
		mContext.startService(in);
	}
}
