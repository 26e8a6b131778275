/*
 * Loads the game list and the game-set list, either from the network through inherited request
 * helpers or from local data, and hands each result to a caller-supplied listener. Each load
 * stores its listener in a single field. The network response classes read that field when the
 * reply arrives, so a later call replaces the listener a pending reply goes to. Parsing is
 * delegated to base-class methods, each given a bundled raw resource list alongside the data.
 */
package com.tencent.zone.konka.manager;

import com.tencent.common.data.AppInfo;
import com.tencent.commonsdk.http.TvGameHallHttpClient;
import com.tencent.tvgamehall.database.AppInfoDao;
import com.tencent.tvgamehall.database.AppSet;
import com.tencent.tvgamehall.database.DataBaseManager;
import com.tencent.tvgamehall.loaddata.LoadAppAndSetInfoBase;
import com.tencent.tvgameletvzone.R;
import com.tencent.zone.konka.ZoneView;

import java.util.ArrayList;
import java.util.List;

public class LoadAppInfoManager extends LoadAppAndSetInfoBase{

	private static final String TAG = "LoadAppInfoManager";

	private OnAppListLoadFinishListener mOnAppListLoadFinishListener;
	
	private OnAppSetLoadFinishListener mOnAppSetLoadFinishListener;
	
	public enum AppStoreVersion {
		/**
		 * getValue returns 1 for VERSION1 and 2 for VERSION2.
		 */
		VERSION1(1),VERSION2(2);

		int VersionIndex;

		private AppStoreVersion(int index) {
			this.VersionIndex = index;
		}

		public int getValue() {
			return this.VersionIndex;
		}
	}

	public static interface OnAppListLoadFinishListener{
		public void onLoadAppListFinish(List<AppInfo> appInfos);
	}
	
	public static interface OnAppSetLoadFinishListener{
		public void onLoadAppSetFinish(List<AppSet> appSet);
	}
	
	public void loadAppInfo(OnAppListLoadFinishListener onAppListLoadFinishListener){
		mOnAppListLoadFinishListener = onAppListLoadFinishListener;
		RequestGameStoreListListener rListListener = new RequestGameStoreListListener();
		loadAppInfoFromNetWork(rListListener);
	}
	
	public void loadAppSetInfo(OnAppSetLoadFinishListener onAppSetLoadFinishListener){
		mOnAppSetLoadFinishListener = onAppSetLoadFinishListener;
		RequestGameStoreSetListener rSetListener = new RequestGameStoreSetListener();
		loadAppSetFromNetWork(rSetListener);
	}
	
	/**
	 * Calls the listener synchronously with no null check, so a non-null listener is required
	 * here. loadLocalAppSetInfo, by contrast, skips a null one.
	 */
	public void loadLocalAppInfo(OnAppListLoadFinishListener onAppListLoadFinishListener){
		mOnAppListLoadFinishListener = onAppListLoadFinishListener;
		List<AppInfo> appInfos = new ArrayList<AppInfo>();
		AppInfoDao appinfoDao = DataBaseManager.getInstance().getAppInfoDao();
		// Reads through the app-info DAO using ZoneView's static context. The returned list
		// replaces the empty one created above.
		appInfos = getAppInfoFromLocal(appinfoDao, appInfos, ZoneView.mContext, true, R.raw.default_applist);
		mOnAppListLoadFinishListener.onLoadAppListFinish(appInfos);
	}
	
	public void loadLocalAppSetInfo(OnAppSetLoadFinishListener onAppSetLoadFinishListener){
		mOnAppSetLoadFinishListener = onAppSetLoadFinishListener;
		if(mOnAppSetLoadFinishListener !=null){
			List<AppSet> mAppSetListTemp = new ArrayList<AppSet>();
			mAppSetListTemp = getmAppSetFromLocal(mAppSetListTemp, ZoneView.mContext, true, R.raw.default_appsetlist);
			mOnAppSetLoadFinishListener.onLoadAppSetFinish(mAppSetListTemp);
		}
	}
	
	
	public void checkNetStateChange(OnAppSetLoadFinishListener onAppSetLoadFinishListener,OnAppListLoadFinishListener onAppListLoadFinishListener){
		// reload from the network if default data was used before
		if(isAppInfoListUserDefaultData || isAppSetUserDefaultData){
			// Both flags are cleared and both lists reloaded even when only one list used default
			// data. Nothing happens when neither flag is set.
			isAppInfoListUserDefaultData = false;
			isAppSetUserDefaultData = false;
			loadAppSetInfo(onAppSetLoadFinishListener);
			loadAppInfo(onAppListLoadFinishListener);
		}
	}
	
	private class RequestGameStoreListListener implements
			TvGameHallHttpClient.OnResponseListener {

		@Override
		public void onResponse(String responseContent) {
			List<AppInfo> mAppInfos = getAppInfo(responseContent, ZoneView.mContext , true , R.raw.default_applist);
			// The check runs at reply time, since loadAppInfo may have been given null or replaced
			// the listener since the request was sent.
			if(mOnAppListLoadFinishListener != null){
				mOnAppListLoadFinishListener.onLoadAppListFinish(mAppInfos);
			}
		}

	}
	
	private class RequestGameStoreSetListener implements TvGameHallHttpClient.OnResponseListener{

		@Override
		public void onResponse(String responseContent) {
			List<AppSet> mAppSetListTemp = getSetInfo(responseContent, ZoneView.mContext , true , R.raw.default_appsetlist);
			// Same reply-time check as for the app list; the field holds whichever listener the
			// latest set load stored.
			if(mOnAppSetLoadFinishListener !=null){
				mOnAppSetLoadFinishListener.onLoadAppSetFinish(mAppSetListTemp);
			}
		}
	}
}
