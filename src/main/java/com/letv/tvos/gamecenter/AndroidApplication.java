/*
 * Holds app-wide state for the game center and sets up its process. onCreate initializes Fresco
 * and the static instance in every process, but only when the running process name equals the
 * package name does it measure the screen, create the message lists, register the download,
 * install, package, login, red-point and account receivers, start either the token login or a
 * message fetch, and clear the cache store after a version change. Login state lives in userId and
 * loggedIn; setUserId sets both and logout clears them, along with the HTTP token. The static on*
 * methods forward page, event and resource analytics to the DataEye SDK, and exitApp shuts down
 * activities, services, downloads and the image cache.
 */
package com.letv.tvos.gamecenter;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

import com.dataeye.channel.tv.DCEvent;
import com.dataeye.channel.tv.DCPage;
import com.dataeye.channel.tv.DCResourceLocation;
import com.dataeye.channel.tv.DCResourcePair;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.decoder.ProgressiveJpegConfig;
import com.letv.tvos.gamecenter.application.AppConfigHelper;
import com.letv.tvos.gamecenter.application.account.AccountHelper;
import com.letv.tvos.gamecenter.application.account.AccountTokenHelper;
import com.letv.tvos.gamecenter.application.imagecache.ImageCacheManager;
import com.letv.tvos.gamecenter.application.network.HttpRequestManager;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.application.cache.CacheStore;
import com.letv.tvos.gamecenter.application.preferences.AppPreferences;
import com.letv.tvos.gamecenter.appmodule.exercise.model.RaffleChanceModel;
import com.letv.tvos.gamecenter.appmodule.message.model.MessageModelItem;
import com.letv.tvos.gamecenter.appmodule.mine.model.MineModel;
import com.letv.tvos.gamecenter.appmodule.setting.gamemanage.model.FindNewModel;
import com.letv.tvos.gamecenter.util.ApkInstaller;
import com.letv.tvos.gamecenter.util.DownloadHelper;
import com.letv.tvos.gamecenter.util.ItemData;
import com.letv.tvos.gamecenter.util.NetworkUtils;
import com.letv.tvos.gamecenter.util.PackageUtils;
import com.letv.tvos.gamecenter.util.PopupWindowManager;
import com.letv.tvos.gamecenter.util.StringCipher;
import com.letv.tvos.gamecenter.service.GameMonitoringService;
import com.letv.tvos.gamecenter.service.PackageUpdateInfoService;
import com.letv.tvos.gamecenter.service.PushService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AndroidApplication extends Application {
    /**
     * Assigned near the start of onCreate in every process; the static helpers and
     * removeFindNewPackage, exitApp and loadInitialData read it, so none of them may run before
     * the application is created.
     */
    public static AndroidApplication instance;

    /**
     * Width in pixels of the default display, filled only in the main process; it stays 0 in any
     * other process.
     */
    public int screenWidth;

    public boolean deviceCompatible = false;

    private MineModel mineModel;

    List<MessageModelItem> messageItems;

    boolean privileged = false;

    PopupWindowManager windowHelper;

    /**
     * Registered with registerReceiver for android.accounts.LOGIN_ACCOUNTS_CHANGED in main-process
     * onCreate.
     */
    private NetworkChangeReceiver accountReceiver;

    /**
     * Created empty in main-process onCreate and handed out as is by getUserCache, so callers
     * share one map.
     */
    public Map<String, ItemData> userCache;

    /**
     * Registered with LocalBroadcastManager for the logout, login success and autologin success
     * actions, so the broadcast sent by logout reaches it.
     */
    private LoginReceiver loginReceiver;

    /**
     * This list and messageItems are created empty in main-process onCreate; both getters
     * synchronize on the application and clearMessages empties both.
     */
    List<MessageModelItem> pendingMessages;

    boolean loggedIn;

    /**
     * The user id doubles as the request token: setUserId hands it to HttpRequestManager and
     * logout sets that token back to null.
     */
    private String userId;

    /**
     * May be null until setFindNewList is called; removeFindNewPackage then returns without doing
     * anything.
     */
    List<FindNewModel> findNewList;

    boolean messageFlag;

    /**
     * exitApp finishes every non-null entry and then empties the list.
     */
    public static List<Activity> activities = new ArrayList<Activity>();

    /**
     * Read by the accessory detail screens: while enabled they ask for the accessory after the one
     * they are given, while disabled for the one before it. Made in onCreate, enabled.
     */
    public static View rootLayout;

    /**
     * Sent through LocalBroadcastManager, so only receivers registered with it in this process get
     * the remove-map action.
     */
    public static void sendRemoveMapBroadcast(Context context) {
        Intent intent = new Intent("com.letv.tvos.gamecenter.map.remove");
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Asks the server for a raffle chance for this game and type; the reply goes to an
     * ApplicationRaffleListener bound to this application.
     */
    final void requestFirstDownOrStartDraw(String gameId, String type) {
        IRequest<RaffleChanceModel> request = RequestMaker.getInstance().getFirstDownOrStartGetDrawRequest(gameId, type);
        HttpRequestManager.getInstance().start(request, new ApplicationRaffleListener(this));
    }

    // Removes the package from the "find new" list and updates the settings red point
    final void removeFindNewPackage(String packageName, boolean checkVersion) {
        if (findNewList == null) {
            return;
        }
        new Intent().setAction("com.letv.tvos.gamecenter.main.setting");
        FindNewModel found = null;
        // Only the first entry with a matching package name is taken.
        for (FindNewModel model : findNewList) {
            if (model.packageName.equals(packageName)) {
                found = model;
                break;
            }
        }
        // With checkVersion set, the entry goes only once the installed version has caught up: an
        // entry at versionCode 5 is removed when version 5 or later is installed and kept at 4.
        // Without checkVersion, any match is removed.
        if (found != null && (!checkVersion
                || found.versionCode <= PackageUtils.getPackageVersionCode(instance, packageName))) {
            findNewList.remove(found);
            Intent intent = new Intent("com.letv.tvos.gamecenter.main.setting");
            // The extra tells the settings screen whether the red point should still show: true
            // while at least one entry remains, false once the list is empty.
            intent.putExtra("intent_extra_red_point", findNewList.size() > 0);
            LocalBroadcastManager.getInstance(instance).sendBroadcast(intent);
        }
    }

    /**
     * Reports a click on resource resId within location resLocationId to DataEye.
     */
    public static void onResourceClick(String resLocationId, String resId) {
        DCResourceLocation.onClick(DCResourcePair.newBuilder().setResourceLocationId(resLocationId)
                .setResourceId(resId).build());
        String message = "dataEyeDCResourceLocationOnClick locationID:" + resLocationId + " resID:" + resId;
    }

    public static void onEventWithParams(String eventId, Map<String, String> params) {
        DCEvent.onEvent(eventId, params);
        DCResourcePair.newBuilder().setResourceId("");
        String message = "dataEveDCEvent ID:" + eventId + " params:" + params.toString();
    }

    /**
     * Reports all pairs as shown in one batch call.
     */
    public static void onResourcesShown(ArrayList<DCResourcePair> pairs) {
        DCResourceLocation.onBatchShow(pairs);
        for (DCResourcePair pair : pairs) {
            String message = "dataEyeDCResourceLocationOnShow locationID:" + pair.value1 + " resID:" + pair.value2;
        }

    }

    /**
     * Click on a location alone, with no resource id set on the pair.
     */
    public static void onResourceLocationClick(String resLocationId) {
        DCResourceLocation.onClick(DCResourcePair.newBuilder().setResourceLocationId(resLocationId).build());
        String message = "dataEyeDCResourceLocationOnClick locationID:" + resLocationId;
    }

    public static void onResourceShow(String resLocationId, String resId) {
        DCResourceLocation.onShow(DCResourcePair.newBuilder().setResourceLocationId(resLocationId).setResourceId(resId)
                .build());
        String message = "dataEyeDCResourceLocationOnShow locationID:" + resLocationId + " resID:" + resId;
    }

    /**
     * Show event for a location alone, with no resource id set.
     */
    public static void onResourceLocationShow(String resLocationId) {
        DCResourceLocation.onShow(DCResourcePair.newBuilder().setResourceLocationId(resLocationId).build());
        String message = "dataEyeDCResourceLocationOnShow locationID:" + resLocationId;
    }

    public static void onEventWithValue(String eventId, String params) {
        DCEvent.onEvent(eventId, params);
        String message = "dataEveDCEvent ID:" + eventId + " params:" + params;
    }

    public static void onEvent(String eventId) {
        DCEvent.onEvent(eventId);
        String message = "dataEveDCEvent ID:" + eventId;
    }

    /**
     * Paired with onPageExit under the same page name, as GuideActivity does from onResume and
     * onPause.
     */
    public static void onPageEntry(String pageName) {
        DCPage.onEntry(pageName);
        String message = "onPageEntry pageName" + pageName;

    }

    public static void onPageExit(String pageName) {
        DCPage.onExit(pageName);
        String message = "onPageExit pageName" + pageName;
    }

    public static boolean isSpecialChannel() {
        // True only when this install's channel id equals AppConfigHelper.specialChannel; it reads
        // instance, so it needs onCreate to have run.
        return AppConfigHelper.specialChannel.equals(AppConfigHelper.getChannelId(instance));
    }

    /**
     * The caller's listener is wrapped in a MessageLoadListener together with this application;
     * onCreate makes the same request with a null listener and the message id stored in
     * AppPreferences.
     */
    public final void loadMessages(int id, LoginListener listener) {
        IRequest<List<MessageModelItem>> request = RequestMaker.getInstance().getMessageRequest(id);
        request.setOnNetworkCompleteListener(new MessageLoadListener(this, listener));
        request.start();
    }

    public final void setMineModel(MineModel model) {
        mineModel = model;
    }

    public final void setUserId(String id) {
        // A null or empty id is ignored, so it never logs the user out; logout is the only shown
        // way to clear the login.
        if (id == null || id.length() == 0)
            return;
        userId = id;
        loggedIn = true;
        HttpRequestManager.getInstance().setUserToken(id);
        StringCipher cipher = new StringCipher();
        cipher.decrypt(id);
    }

    public final void setFindNewList(List<FindNewModel> list) {
        if (findNewList != null) {
            findNewList = null;
        }
        findNewList = list;
    }

    public final boolean isLoggedIn() {
        return loggedIn;
    }

    /**
     * Stops PushService, then broadcasts the logout action locally, then clears the user id, the
     * login flag, the HTTP token and the cached mine model.
     */
    public final void logout() {
        stopService(new Intent(this, PushService.class));
        Intent intent = new Intent("com.letv.tvos.gamecenter.logout");
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        userId = null;
        loggedIn = false;
        HttpRequestManager.getInstance().setUserToken(null);
        mineModel = null;
    }

    public final String getUserToken() {
        return userId;
    }

    /**
     * Finishes every tracked activity, skipping null entries, and empties the list before stopping
     * the monitoring, update-info and push services.
     */
    public final void exitApp() {
        Iterator<Activity> it = activities.iterator();

        while (it.hasNext()) {
            Activity activity = it.next();

            if (activity != null) {
                activity.finish();
            }
        }

        activities.clear();
        stopService(new Intent(this, GameMonitoringService.class));
        stopService(new Intent(this, PackageUpdateInfoService.class));
        stopService(new Intent(this, PushService.class));
        // The packages ApkInstaller reports as downloading are passed to
        // DownloadHelper.cancelDownloadsExceptUsers; the image cache is emptied last.
        List<String> downloadingList = ApkInstaller.getInstance().getDownloadingPackages();
        DownloadHelper.initialize(instance).cancelDownloadsExceptUsers(instance, downloadingList);
        ImageCacheManager.clearAll();
    }

    public final MineModel getMineModel() {
        return mineModel;
    }

    public final List<FindNewModel> getFindNewList() {
        return findNewList;
    }

    public final boolean isDeviceCompatible() {
        return deviceCompatible;
    }

    public final void loadInitialData() {
        // With a network, the token comes from AccountTokenHelper and goes to AutoLoginCallback;
        // without one, it comes from AccountHelper and goes to TokenLoginCallback.
        if (NetworkUtils.isNetworkAvailable(instance)) {
            AccountTokenHelper.requestAuthToken(this, new AutoLoginCallback(this));
        } else {
            AccountHelper.requestAuthToken(this, new TokenLoginCallback(this));
        }
    }

    public final synchronized List<MessageModelItem> getMessageItems() {
        return messageItems;
    }

    public final synchronized List<MessageModelItem> getPendingMessages() {
        return pendingMessages;
    }

    public final PopupWindowManager getWindowHelper() {
        return windowHelper;
    }

    public final boolean isMessageFlag() {
        return messageFlag;
    }

    public final void clearMessages() {
        // Needs the main-process branch of onCreate to have run, since that is where both lists
        // are created.
        pendingMessages.clear();
        messageItems.clear();
    }

    public final Map<String, ItemData> getUserCache() {
        return userCache;
    }

    public final boolean isPrivileged() {
        return privileged;
    }

    @Override
    public void onCreate() {
        // Fresco is set up before the process check, so it runs in every process of the app, as do
        // the instance and rootLayout assignments below.
        ProgressiveJpegConfig pjpegConfig = new ProgressiveJpegScanConfig(this);

        ImagePipelineConfig config = ImagePipelineConfig.newBuilder(getApplicationContext())
                .setProgressiveJpegConfig(pjpegConfig).build();

        Fresco.initialize(getApplicationContext(), config);
        instance = this;
        rootLayout = new View(this);
        String packageName = getPackageName();
        Context context = getApplicationContext();
        String processName = null;
        int pid = android.os.Process.myPid();
        ActivityManager am = ((ActivityManager) (context.getSystemService(Context.ACTIVITY_SERVICE)));

        // Finds this process's name by matching its pid; if no entry matches, processName stays
        // null and all main-process setup below is skipped.
        for (ActivityManager.RunningAppProcessInfo process : am.getRunningAppProcesses()) {
            if (process.pid == pid) {
                processName = process.processName;
                break;
            }
        }

        // Only initialize in the main process
        if (packageName.equals(processName)) {
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            display.getMetrics(metrics);
            screenWidth = metrics.widthPixels;
            pendingMessages = new ArrayList<>();
            messageItems = new ArrayList<>();
            deviceCompatible = PackageUtils.hasQuietInstaller(this);
            // register for download success
            BroadcastReceiver br = new DownloadCompleteReceiver(this);

            // Registered with registerReceiver for the DOWNLOAD_COMPLETE action, not through
            // LocalBroadcastManager as the login receiver below is.
            registerReceiver(br, new IntentFilter("com.letv.tvos.gamecenter.DOWNLOAD_COMPLETE"));
            loginReceiver = new LoginReceiver(this);

            IntentFilter filter2 = new IntentFilter();
            filter2.addAction("com.letv.tvos.gamecenter.logout");
            filter2.addAction("com.letv.tvos.gamecenter.login.success");
            filter2.addAction("com.letv.tvos.gamecenter.autologin.success");
            LocalBroadcastManager.getInstance(this).registerReceiver(loginReceiver, filter2);
            br = new InstallFailureReceiver(this);
            // Listens for the package installer's install-failed action.
            registerReceiver(br, new IntentFilter("com.android.packageinstaller.action.APP_INSTALL_FAILED"));
            TokenChangeReceiver tokenChangeReceiver = new TokenChangeReceiver(this);
            ApkInstaller.getInstance();
            // The ApkInstaller singleton is created first, then TokenChangeReceiver is added as
            // its listener.
            ApkInstaller.addListener(instance, tokenChangeReceiver);
            br = new PackageInstallReceiver(this);

            IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);

            filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
            filter.addAction(Intent.ACTION_PACKAGE_REPLACED);
            // Package added, removed and replaced broadcasts carry package: URIs, so without this
            // scheme the filter would match none of them.
            filter.addDataScheme("package");
            registerReceiver(br, filter);
            br = new RedPointReceiver2(this);

            IntentFilter redpointfiter = new IntentFilter("ACTION_MESSAGE_CHANGE_BROADCAST");

            // Red-point changes arrive as a local broadcast, so this receiver is registered with
            // LocalBroadcastManager.
            LocalBroadcastManager.getInstance(instance).registerReceiver(br, redpointfiter);
            accountReceiver = new NetworkChangeReceiver(this);

            IntentFilter accountfilter = new IntentFilter();
            accountfilter.addAction("android.accounts.LOGIN_ACCOUNTS_CHANGED");
            registerReceiver(accountReceiver, accountfilter);
            String appCode = AppConfigHelper.getAppTypeCode(instance);
            // An app type code of "20" starts the token login through loadInitialData; any other
            // code skips the login here and fetches messages for the id stored in AppPreferences.
            if ("20".equals(appCode)) {
                loadInitialData();
            } else {
                AppPreferences pref = AppPreferences.getInstance();
                int lastMessageId = pref.getMessageId();
                IRequest<List<MessageModelItem>> request = RequestMaker.getInstance().getMessageRequest(lastMessageId);
                request.setOnNetworkCompleteListener(new MessageLoadListener(this, null));
                request.start();
            }

            windowHelper = PopupWindowManager.getInstance((WindowManager) getSystemService(Context.WINDOW_SERVICE),
                    this);
            registerActivityLifecycleCallbacks(new ActivityLifecycleListener(this));
            userCache = new HashMap<>();
            CacheStore cache = CacheStore.getInstance();
            int saveVer = cache.getAppVersion();
            int appVer = PackageUtils.getVersionCode(this);

            // For example, a stored version of 10 with 11 installed clears the cache store and
            // saves 11, so cached data from an earlier version is dropped once.
            if (saveVer != appVer) {
                CacheStore.clear2();
                cache.saveAppVersion(appVer);
            }
        }
    }
}
