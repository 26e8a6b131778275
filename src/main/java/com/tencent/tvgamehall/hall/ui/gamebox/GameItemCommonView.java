/*
 * An abstract tile view for one game, driven by the AppInfoEx in mAppInfo, which must be set
 * before the tile is clicked or its popup is shown. A click first reports statistics and then
 * chooses an action from isInstalling and mAppInfo.downloadState: open the detail activity,
 * install the downloaded APK, or launch the game. showFormatPopupWindow offers update, uninstall,
 * detail and cancel-download actions, choosing which ones to show and which one gets focus from
 * the same flags. Subclasses supply the layout and implement the abstract install, launch and
 * UI-state hooks.
 */
package com.tencent.tvgamehall.hall.ui.gamebox;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.tencent.common.data.AppInfoEx;
import com.tencent.common.tlog.TLogReporter;
import com.tencent.common.util.AppHelper;
import com.tencent.commonsdk.log.TvLog;
import com.tencent.commonsdk.statistics.StatisticsReporter;
import com.tencent.commonsdk.util.Constant;
import com.tencent.commonsdk.util.Util;
import com.tencent.tvgamehall.helper.AppInstallHelper;
import com.tencent.tvgamehall.helper.TvGameHallDownloadManager;
import com.tencent.tvgameletvzone.R;
import com.tencent.zone.konka.KonKaGameDetailActivity;
import com.tencent.zone.konka.ZoneView;
import com.tencent.zone.konka.manager.AppManager;
import com.tencent.zone.konka.manager.KonkaZoneAppManager;
import com.tencent.zone.konka.manager.LoadGameHelper;

import java.io.File;
import java.io.InputStream;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class GameItemCommonView extends FrameLayout {
	private static final String TAG = "GameItemCommonView";

	protected static final int STATE_INSTALLING_NO = 0;
	protected static final int STATE_INSTALLING_PRE = 1;
	protected static final int STATE_INSTALLING = 2;
	protected static final int STATE_WAITING_INSTALL = 3;

	/**
	 * Not read here; only subclasses can use this flag.
	 */
	protected boolean isDownloadTaskCreateOwn = false;
	/**
	 * This is static, so every tile shares one value.
	 */
	protected static boolean isGameChannelId = true;
	/**
	 * These two public flags are read both by the click routing and by the popup, which uses them
	 * to hide the update, uninstall and cancel rows.
	 */
	public boolean isDownLoading = false;
	public boolean isInstalling = false;

	protected ImageView mDetailImageview;

	protected AppInstallHelper.InstallingState mInstallState = AppInstallHelper.InstallingState.InstallNone;

	
	public AppInfoEx mAppInfo = null;

	 /**
	  * A new window is created on each showFormatPopupWindow call, and the action listeners
	  * dismiss whichever window was created last.
	  */
	 private PopupWindow mPopupWindow;

	public GameItemCommonView(Context context, AttributeSet attrs) {
		super(context, attrs);

		this.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				reportClickEvent();
				
				// The install check comes before the download-state checks, so an installing tile
				// always opens the detail activity. Any downloadState other than 3 or 0 also falls
				// through to the detail activity.
				if (isInstalling) {
					showDetailActivity();
				} else if (mAppInfo.downloadState == 3) {
					excuteInstalledAppInfo();
				} else if (mAppInfo.downloadState == 0) {
					tryToLaunchGame();
				} else {
					showDetailActivity();
				}
			}
		});
	}

	private void showDetailActivity(){
		Intent mIntent = new Intent(getContext(),KonKaGameDetailActivity.class);
		mIntent.putExtra(AppInfoEx.class.getSimpleName(), mAppInfo);
		getContext().startActivity(mIntent);
	}
	
	private void excuteInstalledAppInfo() {
		// When this state check fails, the method falls back to the detail activity.
		if (mAppInfo.downloadState == 3) {
			// If the downloaded file is gone, the state is reset to 0 and the path is cleared, so
			// the next click takes the launch path instead of trying the install again.
			if (mAppInfo.downloadFilePath != null && new File(mAppInfo.downloadFilePath).exists()) {
				KonkaZoneAppManager.getInstance().startInstallApk(mAppInfo.downloadFilePath, mAppInfo.getPackageName());
				StatisticsReporter.getInstance().reportEvent("game_install", true,
						-1, -1, Collections.singletonMap("package", mAppInfo.getPackageName()), true);
			} else {
				//如果文件删除,需要重新下载
				mAppInfo.downloadState = 0;
				mAppInfo.downloadFilePath = null;
				showDetailActivity();
			}
		}else{
			showDetailActivity();
		}
	}

	public void showFormatPopupWindow() {
		boolean isFouc = false;
		View view = LayoutInflater.from(getContext()).inflate(R.layout.konka_pop_view_app_action, null);
		LinearLayout popwindow_contentview = (LinearLayout) view.findViewById(R.id.popwindow_contentview);
		LinearLayout layout_action_update = (LinearLayout) view.findViewById(R.id.layout_action_update);
		LinearLayout layout_action_uninstall = (LinearLayout) view.findViewById(R.id.layout_action_uninstall);
		LinearLayout layout_action_detail = (LinearLayout) view.findViewById(R.id.layout_action_detail);
		LinearLayout layout_action_cancel_download = (LinearLayout) view.findViewById(R.id.layout_action_cancel_download);
		
		TvLog.log(TAG, "mAppInfo.isInstalled" + mAppInfo.isInstalled, false);
		TvLog.log(TAG, "mAppInfo" + mAppInfo, false);

		// Buttons are given focus in priority order: update, then uninstall, then cancel download,
		// then detail. isFouc records whether an earlier row has already taken the focus.
		if (((!mAppInfo.isInstalled)) || (mAppInfo.mUpdateType == AppInfoEx.UpdateType.None)) {
			layout_action_update.setVisibility(View.GONE);
		} else {
			if (isDownLoading || isInstalling) {
				layout_action_update.setVisibility(View.GONE);
			} else {
				layout_action_update.requestFocus();
				isFouc = true;
			}
		}

		if (mAppInfo.isInstalled && (!isDownLoading) && (!isInstalling)) {
			if (!isFouc) {
				layout_action_uninstall.requestFocus();
				isFouc = true;
			}
		} else {
			layout_action_uninstall.setVisibility(View.GONE);
		}

		if (!isDownLoading) {
			layout_action_cancel_download.setVisibility(View.GONE);
		} else {
			if (!isFouc) {
				layout_action_cancel_download.requestFocus();
				isFouc = true;
			}
		}
		
		if (!isFouc) {
			layout_action_detail.requestFocus();
		}
		
		layout_action_update.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each action runs only when its row view is focusable.
				if (v.isFocusable()) {
					mPopupWindow.dismiss();
					mAppInfo.isupdata = true;
					KonkaZoneAppManager.getInstance().downloadApp((Activity) getContext(), mAppInfo, null);
				}
			}
		});
		
		layout_action_uninstall.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (v.isFocusable()) {
					mPopupWindow.dismiss();
					AppHelper.uninstallApk(getContext(), mAppInfo.getPackageName());
					// This clears the flag on the AppManager record for this game id, not on
					// mAppInfo.
					AppManager.getInstance().getApp(mAppInfo.getTvGameId()).isupdata = false;
				}
			}
		});

		layout_action_detail.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (v.isFocusable()) {
					showDetailActivity();
					mPopupWindow.dismiss();
				}
			}
		});
		
		layout_action_cancel_download.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				if (v.isFocusable()) {
					mPopupWindow.dismiss();
					mAppInfo.downloadState = 0;
					TvGameHallDownloadManager.getInstance().deleteDownloadTask(mAppInfo.getApkFileUrl());
				}
			}
		});

		mPopupWindow = new PopupWindow(view, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
		mPopupWindow.setOutsideTouchable(true);
		mPopupWindow.setFocusable(true);
		int[] location = new int[2];
		getLocationOnScreen(location);
		// The window fills the screen at (0,0), so the content is placed by margins instead. For a
		// tile at screen position (300,200) that is 240x180, the margins are left 300+80=380 and
		// top 200+60=260, which places the menu a third of the way into the tile.
		LinearLayout.LayoutParams mLayoutParams = (android.widget.LinearLayout.LayoutParams) popwindow_contentview.getLayoutParams();
		mLayoutParams.leftMargin = location[0] + this.getWidth() / 3;
		mLayoutParams.topMargin = location[1] + this.getHeight() / 3;
		mPopupWindow.showAtLocation(this, Gravity.NO_GRAVITY, 0, 0);
	}
	
	private void reportClickEvent() {
		if (mAppInfo != null) {
			// The position is 1-based, and -1 when the id is absent. The loop does not break, so
			// if an id appears more than once, the last match wins. For example, an id at index 2
			// reports "3".
			Integer position = -1;
			List<Integer> idList= AppManager.getInstance().getTvGameIdListTagAll();
			
			if (idList != null) {
				for (int index = 0; index < idList.size(); index++) {
					if (idList.get(index).equals(mAppInfo.getTvGameId())) {
						position = index + 1;
					}
				}
			}
			
			String gameName = mAppInfo.getAppName();
			String tvGameId = Integer.toString(mAppInfo.getTvGameId());
			
			Map<String, String> param = new HashMap<String, String>();
			param.put("GameName", gameName);
			param.put("GamePosition", position.toString());
			// The UIN parameter is always reported as "0".
			long uin = 0;
			param.put("UIN", Long.toString(uin));
			param.put("loginPlatform", Integer.toString(Constant.AccountType.ACCOUNT_QQ.getValue()));
			// The MAC address is read through the static ZoneView.mContext, not through this
			// view's context.
			param.put("MAC", Util.getMac(ZoneView.mContext));
			StatisticsReporter.getInstance().reportEvent("GameItemClickCount", true, -1, -1,
					param, true);
			
			TLogReporter.reportTvAdert(gameName, tvGameId, "HomePage", position.toString(), "NULL", "NULL");
		}
	}

	protected void showMustUpdateDialog() {
	}

	public void showUpdateProgressDialog() {
	}

	protected abstract void showInstallDialog();

	protected void showUpdateDialog() {
	}

	protected void updateUIState() {
	}

	protected abstract void startGameActivity();

	protected void downloadTask(boolean isupdata) {
	}

	/**
	 * Listeners are notified before the launch is attempted; the install listener gets the package
	 * and the game's name.
	 */
	protected void tryToLaunchGame() {
		
		// The item-click listener is called even when mAppInfo is null. The install listener is
		// called only when mAppInfo is non-null.
		if(ZoneView.mOnGameItemClickListener != null){
			ZoneView.mOnGameItemClickListener.onClickGameItem(mAppInfo);
		}
		if(null != mAppInfo){
			if(ZoneView.mOnAppInstallListener != null){
				ZoneView.mOnAppInstallListener.onAppGameInstall(mAppInfo.getPackageName(), mAppInfo.getAppName());
			}
		}
		LoadGameHelper mLoadGameHelper  = new LoadGameHelper();
		
		// If LoadGameHelper asks for an install dialog, the tile opens the detail activity instead
		// of calling the abstract showInstallDialog.
		mLoadGameHelper.tryToLaunchGame(getContext(), mAppInfo, new LoadGameHelper.OnGameCheckFilterListener() {

			@Override
			public void showInstallDialog() {
				GameItemCommonView.this.showDetailActivity();
			}
		}, null);
	}

	protected void excuteNonInstalledAppInfo() {
	}

	protected abstract boolean inInstalling();

	protected abstract void onGameInstalling(String actionString);

	protected abstract void onUpdateStateUI();

	/**
	 * 读取assets 文件夹中图片
	 */
	protected boolean tryToLoadLocalImage() {
		boolean isLoad = false;
		
		try {
			// This looks for an asset named "<packageName>.jpg". A missing asset throws, which is
			// caught below, so the method returns false.
			InputStream is = this.getContext().getResources().getAssets()
					.open(mAppInfo.getPackageName() + ".jpg");
			if (null == is) {
				Log.e(TAG, "is==null" + mAppInfo.getPackageName());
			} else {
				Bitmap bm = BitmapFactory.decodeStream(is);
				Log.d(TAG, "tryToLoadLocalImage bm = " + bm);
				mDetailImageview.setImageBitmap(bm);
				// isLoad becomes true once the stream opens, whatever decodeStream returns.
				isLoad = true;
			}
		} catch (Exception e) {
			Log.e(TAG, "openAssets pic failed e = " + e);
		}
		
		return isLoad;
	}


	/**
	 * This returns the package of the bound game, not of the hosting app.
	 */
	public String getPackageName() {
		return mAppInfo.getPackageName();
	}
}
