/*
 * Singleton that keeps the game catalogue, the app sets and each game's install and update state,
 * and pushes a merged display list to registered observers. A load starts two requests through
 * LoadAppInfoManager: one for the app list and one for the app sets. Each reply is posted to
 * mHandler. Only when both loading flags are clear does notifyLoadDataChange build the show list
 * and notify observers. Package install and remove events update the catalogue entries, the local
 * database and the observers. A connectivity receiver asks LoadAppInfoManager to recheck whenever
 * Wi-Fi or Ethernet becomes connected.
 */
package com.tencent.zone.konka.manager;

import android.app.ActivityManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.util.Log;

import com.tencent.common.data.AppInfo;
import com.tencent.common.data.AppInfoEx;
import com.tencent.common.tlog.TLogReporter;
import com.tencent.common.util.AppHelper;
import com.tencent.common.util.FileHelper;
import com.tencent.common.util.PackageReceiver;
import com.tencent.commonsdk.log.TvLog;
import com.tencent.commonsdk.statistics.StatisticsReporter;
import com.tencent.commonsdk.util.Util;
import com.tencent.tvgamehall.database.AppSet;
import com.tencent.tvgamehall.database.DataBaseManager;
import com.tencent.tvgamehall.database.LocalAppInfo;
import com.tencent.tvgamehall.database.LocalAppInfoDao;
import com.tencent.zone.konka.KonKaGameDetailActivity;
import com.tencent.zone.konka.ZoneView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AppManager {
	private static final String TAG="AppManager";
    
    /**
     * Application context taken from ZoneView or KonKaGameDetailActivity in getInstance; used for
     * package queries, toasts and receiver registration.
     */
    public Context mCtx=null;
    
    /**
     * Catalogue from the latest app-list load, cleared and rebuilt on each load; every lookup by
     * URL, package or id scans it in order and returns the first match.
     */
    private List<AppInfoEx> mAppInfos =new ArrayList<AppInfoEx>();
    /**
     * Appended to in onAppAdded and removed from in onAppRemoved; list loads do not touch it.
     */
    private List<AppInfoEx> mInstalledAppInfos = new ArrayList<AppInfoEx>();
    
    /**
     * Replaced as a whole on each app-set load. Index 0 is treated as the "all" set by
     * getTvGameIdListTagAll and is skipped by getAppType.
     */
    private List<AppSet> mAppSetList = new ArrayList<AppSet>();
    
    private  boolean isGetInstalledAppList = false;
    
    /**
     * A set, so the same observer is held once. addObserver and removeObserver change it on the
     * handler thread.
     */
    private Set<AppManagerObserver> mObservers = new HashSet<AppManagerObserver>();
    /**
     * A Handler created without a Looper argument binds to the thread that builds the singleton,
     * so every posted runnable below runs on that thread.
     */
    private Handler mHandler = new Handler();
    
    /**
     * Both flags are set together before a load, and each is cleared by its own completion
     * callback; notifyLoadDataChange does nothing until both are false.
     */
    private boolean isLoadingAppList = false;
    private boolean isLoadingAppSet  = false;
    
    private ConnectivityManager mConnectivityManager = null;
    
    private LoadAppInfoManager mLoadAppInfoManager = new LoadAppInfoManager();
    private AppListDataListener mAppListDataListener = new AppListDataListener();
    
    /**
     * Replaced by a new list on each completed load; the same instance is handed to every
     * observer.
     */
    private List<AppInfoEx> mShowAppList = new ArrayList<AppInfoEx>(); 
    
    /**
     * Public, so it can also be read or assigned directly, bypassing getInstance.
     */
    public static AppManager instance =null;
    
	/**
	 * Reacts to system package events, but only for packages present in the current catalogue.
	 */
	private PackageReceiver.Observer packageObserver = new PackageReceiver.Observer() {

		@Override
		public void onAppAdded(final String pkgName) {
					TvLog.log(TAG, "onAppAdded pkgName:" + pkgName,false);
					// Only the first catalogue entry with this package is handled, because of the
					// return below; a package outside the catalogue gets no statistics, state
					// change or database row.
					for (AppInfoEx app : mAppInfos) {
						if (app.getPackageName().equals(pkgName)) {
							Map<String, String> contentValue = new HashMap<String, String>();
							contentValue.put("GameName", app.getAppName());
							StatisticsReporter.getInstance().reportEvent(
									"InstallGameSuccess", true, -1, -1,
									contentValue, false);
							// The toast is shown only on LeTV devices and only while this app is
							// not in the background.
							if (AppHelper.isLeTvDevice()) {

								String appName = null;
								PackageInfo packageInfo = null;
								PackageManager mPackageManager = mCtx
										.getPackageManager();
								// If the package cannot be found, appName stays null and the toast
								// shows the bare message without a name.
								try {
									packageInfo = mPackageManager
											.getPackageInfo(pkgName, 0);
									appName = packageInfo.applicationInfo
											.loadLabel(mPackageManager)
											.toString();
								} catch (PackageManager.NameNotFoundException e1) {
									e1.printStackTrace();
								}

								TvLog.log(TAG, "onAppAdded:appName",false);
								if (!isBackground(mCtx)) {
									String showAlert = "安装成功！";
									if (app.isupdata) {
										showAlert = "更新成功！";
										if (appName != null) {
											showAlert = appName + showAlert;
										}
									} else {
										if (appName != null) {
											showAlert = appName + showAlert;
										}
									}
									// isupdata is reset only on this toast path.
									app.isupdata = false;
									Util.ShowToast(mCtx, showAlert);
								}
							}
							app.isInstalled = true;
							// Classifies the installed version against the catalogue: with
							// minVersion 6 and versionCode 8, an installed version 5 gives
							// NeedUpdate, 7 gives HasUpdate, and 8 gives None.
							if (AppHelper.getVersionCode(mCtx, app.getPackageName()) < app
									.getMinVersion()) {
								app.mUpdateType = AppInfoEx.UpdateType.NeedUpdate;
								TvLog.log(TAG, "app.mUpdateType = UpdateType.NeedUpdate",false);
							} else if (AppHelper.getVersionCode(mCtx,
									app.getPackageName()) < app.getVersionCode()) {
								app.mUpdateType = AppInfoEx.UpdateType.HasUpdate;
								TvLog.log(TAG, "app.mUpdateType = UpdateType.HasUpdate",false);
							} else {
								app.mUpdateType = AppInfoEx.UpdateType.None;
								TvLog.log(TAG, "app.mUpdateType = UpdateType.HasUpdate",false);
							}
							// Marks the download as finished (0) now that the package is
							// installed.
							app.downloadState = 0;
							mInstalledAppInfos.add(app);
							TLogReporter
									.reportTvGameEvent(
											TLogReporter.TVGameEvent.InstallGameSuccess
													.getValue(),
											app.getAppName(),
											Integer.toString(app.getTvGameId()),
											Integer.toString(app
													.getVersionCode()), 0,
											"NULL");

							for (AppManagerObserver l : mObservers) {
								l.onAppAdded(pkgName);
								//删除缓存APK
								if (app.downloadFilePath != null){
								    FileHelper.delFile(app.downloadFilePath);
								}
									
							}
							
							// Stores the installed game locally so that loadLocalAppInfoFromDB can
							// still list it if it later drops out of the catalogue.
							LocalAppInfo local = LocalAppInfo.convertFromAppInfo(app);
							long num = DataBaseManager.getInstance().getLocalAppInfoDao().insertOrReplace(local);
							Log.d(TAG, "onAppAdded localInsert " +pkgName + " num = " + num );
							return;
						}
					}

		}

		@Override
		public void onAppRemoved(final String pkgName) {
					TvLog.log(TAG, "pkgName:" + pkgName, false);
					// Unlike onAppAdded, there is no return, so every catalogue entry with this
					// package is marked uninstalled.
					for (AppInfoEx app : mAppInfos) {
						if (app.getPackageName().equals(pkgName)) {
							Map<String, String> contentValue = new HashMap<String, String>();
							contentValue.put("GameName", app.getAppName());
							StatisticsReporter.getInstance().reportEvent(
									"UnInstallGameSuccess", true, -1, -1,
									contentValue, false);
							app.isInstalled = false;
							app.downloadState = 0; 
							mInstalledAppInfos.remove(app);
							for (AppManagerObserver l : mObservers) {
								l.onAppRemoved(pkgName);
							}
						}
						
					}
					
					// The database row is deleted even when the package was not in the catalogue.
					String columnName = LocalAppInfoDao.Properties.PackageName.columnName;
					LocalAppInfoDao localAppInfoDao = DataBaseManager.getInstance().getLocalAppInfoDao();
					// Selects rows by package name, with the name bound through the placeholder.
					List<LocalAppInfo> list = localAppInfoDao.queryRaw("where " + columnName + " = ?", pkgName);
					Log.d(TAG, "onAppRemoved localDelete , columnName = " + columnName + " list = " + list);
					if (list != null && list.size() > 0){
						localAppInfoDao.deleteInTx(list);
					}

		}

	};
    
    /**
     * Double-checked creation under the class lock. It prefers ZoneView's context and returns null
     * while neither context is set, so a later call tries again.
     */
    public static  AppManager getInstance(){
    	TvLog.log(TAG, "createInstance instan="+instance, false);
    	if(instance == null){
    		synchronized (AppManager.class) {
    			if(instance == null){
    				if(ZoneView.ApplicationContext != null){
    					instance = new AppManager(ZoneView.ApplicationContext);
    				} else if(KonKaGameDetailActivity.ApplicationContext != null){
						instance = new AppManager(KonKaGameDetailActivity.ApplicationContext);
    				}
				}
			}
    	}
		return instance;
    }
    
    /**
     * Private and reached only through getInstance. It registers for package events and starts the
     * connectivity receiver at once.
     */
    private AppManager(Context ctx){
    	mCtx=ctx;

        PackageReceiver mPackageReceiver = PackageReceiver.getInstance();
        // The receiver singleton is given the context before the observer is added.
        mPackageReceiver.createInstance(mCtx);
        mPackageReceiver.addObserver(packageObserver);	
        TvLog.log(TAG, "AppManager ctx="+ctx, false);
        
        mConnectivityManager = (ConnectivityManager)mCtx.getSystemService(Context.CONNECTIVITY_SERVICE);  
        startReceiver();
    }
    
    public void releseApp(){
    }
    
    
    /**
     * Matches on the APK download URL. A null url throws NullPointerException from equals; a URL
     * that matches no entry returns null.
     */
    public  AppInfoEx getAppInfo(String url){
            if(mAppInfos!=null){
                    for(AppInfoEx app : mAppInfos){
                            if(url.equals(app.getApkFileUrl()))
                                    return app;
                    }
            }else{
            	TvLog.log(TAG, "mAppInfos == null", true);
            }
            return null;
    }
    
    /**
     * A null package is logged and returns null rather than throwing.
     */
    public  AppInfoEx getApp(String pkg){
            AppInfoEx ret = null;
            if(pkg == null){
            	TvLog.log(TAG, "packageName == null", true);
                return ret;
            }
            
            if(mAppInfos != null){
                    for(AppInfoEx app : mAppInfos){
                            if(pkg.equals(app.getPackageName())){
                                    return app;
                            }
                    }
            }else{
            	TvLog.log(TAG, "mAppInfos == null", true);
            }
            return ret;
    }
    
    
    
    /**
     * Returns the tag of the first set after index 0 whose id list holds tvGameId, or the literal
     * string "null". With sets [ALL{1,2}, RPG{2}], id 2 gives "RPG" and id 1 gives "null".
     */
    public String getAppType(int tvGameId){
    	int i, j;
        String appType = "null";
        
        if(mAppSetList == null || mAppSetList.size() < 1){
            return  appType;
        }
        AppSet appset ;
        for(i = 1 ; i<mAppSetList.size(); i++){
            appset = mAppSetList.get(i);
            List<Integer> tvgameIdList = appset.getTvGameIdList();
            
            for(Integer tvgameId : tvgameIdList){
                if(tvgameId == tvGameId){
                    appType = appset.getSetTag();
                    return appType;
                }
            }
        }
        
        return appType;
    }
    
	/**
	 * Returns installed, locally recorded apps that are not in the catalogue. Rows whose package
	 * is no longer installed are deleted as a side effect.
	 */
	private List<LocalAppInfo> loadLocalAppInfoFromDB(){
        List<LocalAppInfo> localAppInfos = new ArrayList<LocalAppInfo>();
        LocalAppInfoDao localAppInfoDao = DataBaseManager.getInstance().getLocalAppInfoDao();
        List<LocalAppInfo> temp = localAppInfoDao.loadAll();
        boolean isInstalled;
        if(temp == null||temp.size()==0){
            return localAppInfos;
        }
        for(LocalAppInfo info : temp){
            isInstalled = AppHelper.isPackageInstalledByPackageName(mCtx, info.getPackageName());
            if(isInstalled){
                localAppInfos.add(info);
            }else{
                // Deletes by package name, the key this code uses for local rows.
                DataBaseManager.getInstance().getLocalAppInfoDao().deleteByKey(info.getPackageName());
            }
        }
        
        if(localAppInfos.size() != 0){            
            // Drops rows matching a catalogue app, using LocalAppInfo equality on the converted
            // entry, so that notifyLoadDataChange does not add the same game twice.
            for(AppInfoEx infoEx : mAppInfos){
                LocalAppInfo localApp = LocalAppInfo.convertFromAppInfo(infoEx);
                if(localAppInfos.contains(localApp)){
                    localAppInfos.remove(localApp);
                }
            }
        }else{
            return localAppInfos;
        }
        
        Log.d(TAG, "loadLocalAppInfoFromDB mLocalAppInfos = " + Arrays.toString(localAppInfos.toArray()));
        return localAppInfos;
    }
    
    
    /**
     * Runs on the handler thread. A new observer at once receives the current show list if it is
     * non-empty; adding an observer a second time does nothing.
     */
    public void addObserver(final AppManagerObserver observer){
            mHandler.post(new Runnable() {
                    
                    @Override
                    public void run() {
                            TvLog.log(TAG, "addObserver mAppInfos="+mAppInfos.size()+",mAppSetList="+mAppSetList.size(), false);
                            if(!mObservers.contains(observer)){
                                    mObservers.add(observer);
                                    if(mShowAppList!=null&&mShowAppList.size()>0){
                                    	observer.onAppDataUpdated(mShowAppList);
                                    }
                            }

                    }
            });
    }
    
    /**
     * Clears directly on the caller's thread, unlike the posted add and remove.
     */
    public void removeALlobserver(){
    	mObservers.clear();
    }
    
    /**随时获取第一个APPSET中的列表*/
    public List<Integer> getTvGameIdListTagAll(){
        List<Integer> appIdList = null;
        
        if(mAppSetList == null || mAppSetList.size() <= 0){
            return null;
        }
        
        // Uses index 0 whatever its tag, whereas notifyLoadDataChange searches for the "ALL" tag
        // first.
        AppSet tagAllAppSet=mAppSetList.get(0);
        
        if(null!=tagAllAppSet){
        	appIdList =tagAllAppSet.getTvGameIdList();
        	return appIdList;
        }
        
        return null;
    }
    
    public void removeObserver(final AppManagerObserver observer){
            // Posted, so it runs after any tasks already queued, such as a pending addObserver of
            // the same observer.
            mHandler.post(new Runnable() {
                    
                    @Override
                    public void run() {
                            mObservers.remove(observer);
                    }
            });
    }
    
    /**
     * Returns the live list rather than a copy; each app-list load clears and refills it.
     */
    public List<AppInfoEx> getAppList(){
            return mAppInfos;
    }
    

    /**
     * Returns the first catalogue entry with this id, or null.
     */
    public  AppInfoEx getApp(int tvgameId){
        if(mAppInfos!=null){
        	for(AppInfoEx app : mAppInfos){
                if(tvgameId == app.getTvGameId()) {
                    return app;
                }
            }
        }else {
        	TvLog.log(TAG, "mAppInfos == null", false);
        }
        
        return null;
    }
    
    /**
     * Looks for the process named after this package. It returns true only if that process has
     * IMPORTANCE_BACKGROUND, and false if the process is not found or has any other importance.
     */
    public static boolean isBackground(Context context) {  
        ActivityManager activityManager = (ActivityManager) context 
                .getSystemService(Context.ACTIVITY_SERVICE);  
        List<ActivityManager.RunningAppProcessInfo> appProcesses = activityManager 
                .getRunningAppProcesses();  
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {  
            if (appProcess.processName.equals(context.getPackageName())) {  
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {  
                    Log.i("backGround", appProcess.processName);  
                    return true;  
                } else {  
                    Log.i("for", appProcess.processName);  
                    return false;  
                }  
            }  
        }  
        return false;  
    } 
    
    private void notifyLoadDataChange(){//判断两个异步线程是否都完成了数据的拉取
            TvLog.log(TAG, "notifyLoadDataChange isLoadingAppList="+isLoadingAppList+",isLoadingAppSet="+isLoadingAppSet, false);
            // Called by both completion callbacks, so only the later of the two continues.
            if((isLoadingAppList)||(isLoadingAppSet)){
            	return;
            }
            List<Integer> appIdList =null;
            // Picks the set tagged "ALL", falling back to index 0. With no sets at all, only local
            // apps are shown.
            if (mAppSetList != null && mAppSetList.size()>0){
            	for (int i = 0,size = mAppSetList.size(); i < size ; i++){
            		if(mAppSetList.get(i).getSetTag().equals("ALL")){
            			appIdList =mAppSetList.get(i).getTvGameIdList();
            			break;
            		}
            	}
            	if (appIdList  == null) {
            		appIdList = mAppSetList.get(0).getTvGameIdList();
            	}
            }
            
            // Kept in the field, so an observer added later is sent this list at once.
            mShowAppList = new ArrayList<AppInfoEx>();
            if(appIdList != null){
            	for(int i = 0,size = appIdList.size(); i < size ; i++){
            		// Ids that have no catalogue entry are dropped. The order of the show list
            		// follows the set's id order.
            		AppInfoEx tempAppInfo = AppManager.getInstance().getApp(appIdList.get(i));
            		if(tempAppInfo != null){
            			mShowAppList.add(tempAppInfo);
            		}
            	}
            }
            // Local-only installed apps are appended after the catalogue games and forced to
            // installed.
            List<LocalAppInfo> localList = loadLocalAppInfoFromDB();
            TvLog.log(TAG, "notifyLoadDataChange localList = " +( localList==null? "null" :Arrays.toString(localList.toArray()) ), false);
            AppInfoEx appinfoEx;
            for(LocalAppInfo localAppinfo : localList){
                appinfoEx = localAppinfo.convertToAppInfoEx();
                appinfoEx.isInstalled = true;
                mShowAppList.add(appinfoEx);
            }
            
            for(AppManagerObserver o : mObservers){
            	o.onAppDataUpdated(mShowAppList);
            }
            
    }
    
    
    /**
     * Sets both flags before starting either request, so an early reply cannot notify on
     * half-loaded data. It returns false in every case.
     */
    public boolean foregroundReqAppInfos(){
            mHandler.post(new Runnable() {
                    
                    @Override
                    public void run() {
                            isLoadingAppList=true;
                            isLoadingAppSet=true;
                            TvLog.log(TAG, "foregroundReqAppInfos", false);
                            mLoadAppInfoManager.loadAppInfo(mAppListDataListener);
                            mLoadAppInfoManager.loadAppSetInfo(mAppListDataListener);
                    }
            });
            return false;
    }
    
    /**
     * Same flow as foregroundReqAppInfos but uses the local loaders, delayed by 1000 ms. It
     * returns false in every case.
     */
    public boolean getLocalAppInfos(){
    	mHandler.postDelayed( new Runnable() {
                
                @Override
                public void run() {
                        isLoadingAppList=true;
                        isLoadingAppSet=true;
                        TvLog.log(TAG, "foregroundReqAppInfos", false);
                        mLoadAppInfoManager.loadLocalAppInfo(mAppListDataListener);
                        mLoadAppInfoManager.loadLocalAppSetInfo(mAppListDataListener);
                }} , 1000L);
        return false;
    }
    
    /**
     * Ignores the broadcast when there is no active network, when it is not Ethernet or Wi-Fi, or
     * when it is not connected.
     */
    private BroadcastReceiver mRssiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            NetworkInfo info = mConnectivityManager.getActiveNetworkInfo();
            if (info != null) {
                int nettype = info.getType();
                boolean isConnected = info.isConnected();
                if ((nettype == ConnectivityManager.TYPE_ETHERNET || nettype == ConnectivityManager.TYPE_WIFI)) {
                    if (isConnected) {
                        checkNetStateChange();
                    }
                }
            }
        }
    };  
    
    private void startReceiver(){
        TvLog.log("WifiStateView", "startListener",false);
        // Unregisters first so that the receiver is never registered twice. The exception thrown
        // when it was not registered is swallowed.
        try {
            mCtx.unregisterReceiver(mRssiReceiver);
        } catch (Exception e) {
        }
        mCtx.registerReceiver(mRssiReceiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }
    
    /**
     * Any exception, such as the receiver not being registered, is swallowed.
     */
    public void stopReceiver(){
        try {
            if(mCtx!= null)
                mCtx.unregisterReceiver(mRssiReceiver);
        } catch (Exception e) {
        }
    }
    
    private void checkNetStateChange(){
        // The same listener serves as both the list callback and the set callback.
        mLoadAppInfoManager.checkNetStateChange(mAppListDataListener, mAppListDataListener);
    }
    
    /**
     * Both callbacks post their work to mHandler, so the shared lists and flags are changed only
     * on the handler thread.
     */
    private class AppListDataListener implements LoadAppInfoManager.OnAppListLoadFinishListener,LoadAppInfoManager.OnAppSetLoadFinishListener{

            @Override
            public void onLoadAppListFinish(final List<AppInfo> tempAppInfos) {
                    mHandler.post(new Runnable() {
                            
                            @Override
                            public void run() {
                                    // Rebuilds from the new list. The update type is computed only
                                    // for installed apps, with the same thresholds as onAppAdded.
                                    mAppInfos.clear();
                                
                                    for(int i=0; i<tempAppInfos.size(); i++){
                                            TvLog.log(TAG, "tempAppInfos" +tempAppInfos.get(i).getApkFileUrl(), false);
                                            AppInfoEx app = new AppInfoEx(tempAppInfos.get(i));
                                            app.isInstalled=AppHelper.isPackageInstalledByPackageName(mCtx, app.getPackageName());
                                            if(app.isInstalled){
                                                    TvLog.log(TAG, "appVer:"+AppHelper.getVersionCode(mCtx, app.getPackageName()), false);
                                                    if(AppHelper.getVersionCode(mCtx, app.getPackageName())<app.getMinVersion()){
                                                    	TvLog.log(TAG, "app.mUpdateType = UpdateType.NeedUpdate!", false);
                                                            app.mUpdateType = AppInfoEx.UpdateType.NeedUpdate;
                                                    }else if(AppHelper.getVersionCode(mCtx, app.getPackageName())<app.getVersionCode()){
                                                            app.mUpdateType = AppInfoEx.UpdateType.HasUpdate;
                                                            TvLog.log(TAG, "app.mUpdateType = UpdateType.HasUpdate!", false);
                                                    }else{
                                                            app.mUpdateType = AppInfoEx.UpdateType.None;
                                                            TvLog.log(TAG, "app.mUpdateType = UpdateType.None!", false);
                                                    }
                                            }
                                            mAppInfos.add(app);
                                    }
                                    // Cleared only after mAppInfos is complete, so
                                    // notifyLoadDataChange sees the finished catalogue.
                                    isLoadingAppList=false;
                                    notifyLoadDataChange();
                            }
                    });
                    
            }

            @Override
            public void onLoadAppSetFinish(final List<AppSet> mAppSetList_temp) {
                    mHandler.post(new Runnable() {
                            
                            @Override
                            public void run() {
                                    isLoadingAppSet=false;
                                    // Copies into a new list, so later changes to the caller's
                                    // list do not affect mAppSetList.
                                    mAppSetList = new ArrayList<AppSet>();
                                    mAppSetList.addAll(mAppSetList_temp);
                                    notifyLoadDataChange();
                            }
                    });
                    
            }
        
    }
    
    /**
     * onAppDataUpdated receives the shared mShowAppList itself, not a copy.
     */
    public interface AppManagerObserver{
    	 void onAppAdded(String pkgName);
         void onAppRemoved(String pkgName);
         void onAppDataUpdated(List<AppInfoEx> appList);
    }
}
