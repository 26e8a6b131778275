/*
 * Manages downloading and installing game APKs and the hall APK through a lazily created
 * singleton, tracking each file's state in mStateMap under a "<package>.apk" key. A download
 * request goes through checkHasEnoughSpaceAndDownloadFile. It picks internal data storage or
 * external storage, then starts either a FileDownload task or a TvGameHallDownloadManager task.
 * FileDownload tasks report back through DownloadTaskObserver into dispatchDownloadEvent, which
 * updates mStateMap and forwards each event to the file's detail and item listeners, or to a no-op
 * listener when none is registered. Package, media-mount and connectivity broadcasts feed the same
 * listeners. Completed downloads flow into installApk, whose failures come back through
 * mPackageObserver.
 */
package com.tencent.zone.konka.manager;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.tencent.common.data.AppInfoEx;
import com.tencent.common.tlog.TLogReporter;
import com.tencent.common.util.AppHelper;
import com.tencent.common.util.PackageReceiver;
import com.tencent.common.util.SilentIstallResultListener;
import com.tencent.commonsdk.download.multiplex.FileDownload;
import com.tencent.commonsdk.download.multiplex.download.DownloadTask;
import com.tencent.commonsdk.download.multiplex.task.Task;
import com.tencent.commonsdk.download.multiplex.task.TaskObserver;
import com.tencent.commonsdk.http.TvGameHallHttpClient;
import com.tencent.commonsdk.log.TvLog;
import com.tencent.commonsdk.statistics.StatisticsReporter;
import com.tencent.commonsdk.util.ComponentContext;
import com.tencent.commonsdk.util.FilePathHelper;
import com.tencent.commonsdk.util.Util;
import com.tencent.tvgamehall.helper.TvGameDownloadManagerBase;
import com.tencent.tvgamehall.helper.TvGameHallDownloadManager;
import com.tencent.tvgameletvzone.R;
import com.tencent.zone.konka.ZoneView;
import com.tencent.zone.konka.callback.ShowKonkaDialogListener;

import java.io.File;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class KonkaZoneAppManager {

	private String TAG = KonkaZoneAppManager.class.getSimpleName();
	/**
	 * Single shared instance, set on the first getInstance call.
	 */
	public static KonkaZoneAppManager instance;
	/**
	 * Last hall URL resolved from the update info; a download whose URL equals it is routed to
	 * FileDownload.
	 */
	public String downUrl;
	/**
	 * Install-phase codes stored in mStateMap next to the download codes 0, 1, 2, 3 and 5 written
	 * by dispatchDownloadEvent.
	 */
	public static final byte APP_INSTALLING = 100;
	public static final byte APP_INSTALLED = 101;
	public static final byte APP_UNINSTALLED = 102;
	public static final byte APP_INSTALL_FAILED = 103;

	/**
	 * Event types passed to dispatchDownloadEvent; they differ from the values stored in
	 * mStateMap, e.g. TASK_FAILED_EVENT (2) stores 5 while TASK_PROGRESS_EVENT (5) stores 2.
	 */
	private static final int TASK_CREATE_EVENT = 0;
	private static final int TASK_START_EVENT = 1;
	private static final int TASK_PROGRESS_EVENT = 5;
	private static final int TASK_FAILED_EVENT = 2;
	private static final int TASK_COMPLETE_EVENT = 4;

	@SuppressLint("SdCardPath")
	private final String KONKA_SD_CARD_PATH_TAG = "/sdcard";
	/**
	 * True while a delayed recheckAppInstalledStateRunnable is pending; cleared when it runs.
	 */
	private boolean isWaitingDelayForRecheckingAppInstalledState = false;

	/**
	 * Delays in milliseconds before listeners are told about an eject (3 s) or a mount (10 s).
	 */
	private static final int RECHECK_APP_UNINSTALLED_STATE_DELAY = 3000;
	private static final int RECHECK_APP_INSTALLED_STATE_DELAY = 10000;

	private static final String UPDATEINFO_URL = "http://update.example/CheckTVGameUpdate?TVChannelID=200000050";

	private static final String TV_HALL_DOWNLOAD_URL = "http://dl.example/minigamefile/tvgame/hall/TvGameHall_200000050.apk";
	public static final String TV_HALL_NAME = "com.tencent.tvgamehall.apk";
	private static final String TV_HALL_PACKAGE = "com.tencent.tvgamehall";
	/**
	 * Space in bytes requested for the hall APK: 20971520 = 20 × 1024 × 1024, i.e. 20 MiB. It is
	 * not doubled, because the hall request passes limitable = false.
	 */
	private static final int TV_HALL_SIZE = 20971520;
	private Context mContext;
	/**
	 * Keeps showNeedSdcardInstallDialog from stacking dialogs; either button of the listener
	 * dialog resets it.
	 */
	boolean isShowingNeedSdCardInstallDialog = false;

	private Handler mHandler;
	/**
	 * Outcomes of the space check in checkHasEnoughSpaceAndDownloadFile. SPACE_SDCARD_NOT_EXIXTS
	 * is also the interim value when data storage is too small, before external storage is probed.
	 */
	private final int SPACE_DATA_ENOUGH = 0;
	private final int SPACE_SDCARD_NOT_EXIXTS = 1;
	private final int SPACE_SDCARD_ENOUGH = 2;
	private final int SPACE_SDCARD_UNENOUGH = 3;

	/**
	 * Fallback dialog used when ZoneView has no dialog listener; kept so
	 * dismissDownloadSpaceUnenoughDialog can close it.
	 */
	private AlertDialog mDefaultSpaceUnenoughDialog = null;
	private final static String KONKA_DOWNLOAD_SUBFOLDER = "tvgame_for_konka/";
	/**
	 * Set when a download space dialog is shown, so that a later media mount closes it.
	 */
	private boolean isSpcaeUnenoughDialogShowing = false;
	/**
	 * Last connectivity seen by connectB; null until the first broadcast, so the first one always
	 * counts as a change.
	 */
	private Boolean isNetworkAvailable = null;

	/**
	 * Reacts to mount and eject of external storage paths. Listeners hear about the media change
	 * at once, and a recheck callback is scheduled for afterwards.
	 */
	public BroadcastReceiver xiezaiB = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			// getData is present because the filter only matches intents with a file URI.
			String path = intent.getData().getPath();
			Log.d(TAG, "action = " + action + " path = " + path);
			// 只有安装到sdcard才发通知
			if (!path.contains(KONKA_SD_CARD_PATH_TAG)) {
				return;
			}
			if (action.equals(Intent.ACTION_MEDIA_MOUNTED)) {
				// A mount may have freed the space the dialog complained about, so the dialog is
				// closed.
				if (isSpcaeUnenoughDialogShowing) {
					dismissDownloadSpaceUnenoughDialog();
				}
				Collection<KonkaAppEventListener> listners = mObseverMap
						.values();
				for (KonkaAppEventListener listener : listners) {
					listener.onMediaStateChanged(true, path);
				}
				// Debounced: a burst of mount broadcasts produces one onSdcardChanged round, 10 s
				// after the last one.
				checkAppInstalledState();
			} else if (action.equals(Intent.ACTION_MEDIA_EJECT)) {
				Collection<KonkaAppEventListener> listners = mObseverMap
						.values();
				Log.d(TAG, "onMediaStateChanged start");
				for (KonkaAppEventListener listener : listners) {
					listener.onMediaStateChanged(false, path);
				}
				Log.d(TAG, "checkAppUnInstalledState start");
				// Not debounced: every eject posts its own 3 s callback.
				checkAppUnInstalledState();
				Log.d(TAG, "checkAppUnInstalledState end");
			}
		}
	};

	/**
	 * Both runnables end in respSdcardChanged; only the mount one clears the debounce flag.
	 */
	private Runnable recheckAppUnInstalledStateRunnable = new Runnable() {
		@Override
		public void run() {
			respSdcardChanged();
		}
	};

	private Runnable recheckAppInstalledStateRunnable = new Runnable() {
		@Override
		public void run() {
			isWaitingDelayForRecheckingAppInstalledState = false;
			respSdcardChanged();
		}
	};

	/**
	 * Shows a network up/down toast only when connectivity actually flips, the app is in the
	 * foreground, ZoneView is showing, and some file is started, in progress or failed.
	 */
	private BroadcastReceiver connectB = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
				Log.d(TAG, "registerNetworkBroadcast action = " + action);
				ConnectivityManager cm = (ConnectivityManager) context
						.getSystemService(Context.CONNECTIVITY_SERVICE);
				boolean isConneted = false;
				NetworkInfo tmpInfo = cm.getActiveNetworkInfo();
				if (tmpInfo != null) {
					isConneted = tmpInfo.isConnected();
					Log.i(TAG, tmpInfo.toString() + " {isConnected = "
							+ isConneted + "}");
				}

				// 是否有正在进行的下载任务
				boolean hasDownloadTask = false;
				// States 1, 2 and 5 (started, progress, failed) count as an active download. Other
				// states are skipped, and the first match breaks the loop.
				Collection<Byte> states = mStateMap.values();
				for (Byte be : states) {
					if (be == 1) {
						hasDownloadTask = true;
					} else if (be == 2) {
						hasDownloadTask = true;
					} else if (be == 5) {
						hasDownloadTask = true;
					} else {
						continue;
					}
					break;
				}

				// Repeated broadcasts with the same connected value return here, so a toast
				// appears at most once per transition; e.g. connected→connected is silent, while
				// connected→disconnected can toast.
				if (isNetworkAvailable != null
						&& isNetworkAvailable.booleanValue() == isConneted) {
					return;
				}
				isNetworkAvailable = isConneted;

				if (!AppManager.isBackground(mContext)
						&& ZoneView.isShowing && hasDownloadTask) {
					Util.ShowToast(
							context,
							isNetworkAvailable ? context
									.getString(R.string.network_available)
									: context
											.getString(R.string.network_unavailable));
				}
			}
		}
	};

	/**
	 * Called once from the constructor. The file scheme is required because media intents carry a
	 * file URI, and a filter without schemes only matches intents that have no data.
	 */
	private void registerMediaBroadcast() {
		Log.d(TAG, "registerMediaBroadcast");
		IntentFilter intentFiler = new IntentFilter();
		intentFiler.addAction(Intent.ACTION_MEDIA_MOUNTED);
		intentFiler.addAction(Intent.ACTION_MEDIA_EJECT);
		intentFiler.addDataScheme("file");
		mContext.registerReceiver(xiezaiB, intentFiler);
	}

	/**
	 * 响应电视盒子sdcard状态改变的消息
	 */
	private void respSdcardChanged() {
		// Notifies every item listener and then every detail listener; called only from the
		// delayed recheck runnables.
		Log.d(TAG, "respSdcardChanged");
		Collection<KonkaAppEventListener> listners = mObseverMap.values();
		for (KonkaAppEventListener listner : listners) {
			listner.onSdcardChanged();
		}
		listners = mDetailObseverMap.values();
		for (KonkaAppEventListener listner : listners) {
			listner.onSdcardChanged();
		}
	}

	/**
	 * 延迟检查电视盒子的APP的安装状态
	 */
	private void checkAppInstalledState() {
		// When a recheck is already pending, the old post is removed and reposted, restarting the
		// 10 s wait.
		if (!isWaitingDelayForRecheckingAppInstalledState) {
			isWaitingDelayForRecheckingAppInstalledState = true;
			mHandler.postDelayed(recheckAppInstalledStateRunnable,
					RECHECK_APP_INSTALLED_STATE_DELAY);
		} else {
			mHandler.removeCallbacks(recheckAppInstalledStateRunnable);
			mHandler.postDelayed(recheckAppInstalledStateRunnable,
					RECHECK_APP_INSTALLED_STATE_DELAY); // 再次加入延迟检查列表
		}
	}

	/**
	 * 延迟检查电视盒子的APP的卸载状态
	 */
	private void checkAppUnInstalledState() {
		// Each call adds another pending post; earlier ones are never removed.
		mHandler.postDelayed(recheckAppUnInstalledStateRunnable,
				RECHECK_APP_UNINSTALLED_STATE_DELAY);
	}

	/**
	 * 注册网络改变
	 */
	private void registerNetworkBroadcast() {
		// Connectivity broadcasts are handled by connectB, which keeps its own last-seen state in
		// isNetworkAvailable.
		Log.d(TAG, "registerNetworkBroadcast");
		IntentFilter intentFiler = new IntentFilter();
		intentFiler.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		mContext.registerReceiver(connectB, intentFiler);

	}

	/**
	 * Drops all registered listeners, so later events go to mDefaultAppNotifier; mStateMap is left
	 * as is.
	 */
	public void clearAll() {
		mObseverMap.clear();
		mDetailObseverMap.clear();
	}

	/**
	 * ZoneView.ApplicationContext must be set before the first getInstance call, because the
	 * handler is built on its main looper. All delayed work and posted dialogs run on that thread.
	 */
	private KonkaZoneAppManager() {
		Log.d(TAG, "KonkaZoneAppManager");

		mContext = ZoneView.ApplicationContext;
		mHandler = new Handler(mContext.getMainLooper());
		PackageReceiver.getInstance().addObserver(mPackageObserver);
		this.registerMediaBroadcast();
		registerNetworkBroadcast();
	}

	/**
	 * Creates the instance on first use, which also registers the package observer and both
	 * broadcast receivers.
	 */
	public static KonkaZoneAppManager getInstance() {
		if (null == instance) {
			instance = new KonkaZoneAppManager();
		}
		return instance;
	}

	/**
	 * Reports download statistics, then checks space and starts the game download. The file name
	 * is the package name plus .apk, matching the keys of the listener and state maps. limitable
	 * is true, so internal storage must hold twice the APK size.
	 */
	public boolean downloadApp(Activity activity, AppInfoEx appInfoEx,
			TvGameDownloadManagerBase.TvGameDownloadObserver tvGameDownloadObserver) {

		String downloadFileName = appInfoEx.getPackageName() + ".apk";
		Log.d(TAG, "downloadApp url = " + appInfoEx.getApkFileUrl());
		Map<String, String> param = new HashMap<String, String>();
		param.put("GameName", appInfoEx.getAppName());
		StatisticsReporter.getInstance().reportEvent("DownloadGame", true, -1,
				-1, param, true);

		String gameName = appInfoEx.getAppName();
		String tvGameID = Integer.toString(appInfoEx.getTvGameId());
		String gameVersion = Integer.toString(appInfoEx.getVersionCode());
		TLogReporter.reportTvGameEvent(
				TLogReporter.TVGameEvent.DownloadGame.getValue(), gameName,
				tvGameID, gameVersion, 0, "NULL");

		return checkHasEnoughSpaceAndDownloadFile(activity,
				appInfoEx.getApkFileSize(), appInfoEx.getApkFileUrl(),
				downloadFileName, appInfoEx.getPackageName(), true, appInfoEx,
				tvGameDownloadObserver);
	}

	/**
	 * The context argument is not used; the URL is resolved asynchronously and the download starts
	 * from the response listener.
	 */
	public void downloadTvHall(Context activity) {
		Log.d(TAG, "downloadTvHall url = " + TV_HALL_DOWNLOAD_URL);
		getTvHallDownloadUrl();
	}

	/**
	 * Requests the update info; GetTvHallDownloadUrlListListener receives the body and starts the
	 * hall download.
	 */
	public void getTvHallDownloadUrl() {
		final TvGameHallHttpClient httpClient = TvGameHallHttpClient
				.getInstance();

		TvLog.log(TAG, "UPDATEINFO_URL:" + UPDATEINFO_URL, true);
		httpClient.executeGetStaticFile(new GetTvHallDownloadUrlListListener(),
				UPDATEINFO_URL, "http://home.example");
	}

	/**
	 * Turns the update-info JSON into a hall APK URL and starts its download with appInfoEx null,
	 * so the FileDownload path is taken.
	 */
	private class GetTvHallDownloadUrlListListener implements
			TvGameHallHttpClient.OnResponseListener {

		@Override
		public void onResponse(String responseContent) {
			String retUrl = "";

			if (!TextUtils.isEmpty(responseContent)) {
				try {
					JSONObject jobject = new JSONObject(responseContent);

					retUrl = (String) jobject.get("hallApkUrl");
					String MaxControlVersion = jobject
							.getString("MaxControlVersion");

					if (!TextUtils.isEmpty(retUrl)) {
						TvLog.log(TAG, "MaxControlVersion="
								+ MaxControlVersion, true);
						// Fills the URL template: $V$ becomes MaxControlVersion and $C$ the
						// channel number. Saving the result in downUrl lets
						// checkHasEnoughSpaceAndDownloadFile route this URL to FileDownload.
						retUrl = retUrl
								.replace("$V$", MaxControlVersion)
								.replace("$C$", "200000050");
						TvLog.log(TAG, "retUrl=" + retUrl, true);
						downUrl = retUrl;
					}

				} catch (JSONException e) {
				}
			}

			// An empty body, or a response that yields no URL, falls back to the fixed hall
			// download address.
			if (TextUtils.isEmpty(retUrl)) {
				retUrl = TV_HALL_DOWNLOAD_URL;
			}

			// The hall is checked against its plain size (limitable false) and uses
			// ZoneView.mContext for toasts and dialogs.
			checkHasEnoughSpaceAndDownloadFile(ZoneView.mContext, TV_HALL_SIZE,
					retUrl, TV_HALL_NAME, TV_HALL_PACKAGE, false, null, null);

		}
	}

	/**
	 * Latest known state per "<package>.apk" file. Download events, the package observer and the
	 * install-failure path write it; connectB and queryAppState read it.
	 */
	private HashMap<String, Byte> mStateMap = new HashMap<String, Byte>();

	/**
	 * Returns the stored code, or -1 when the file has no entry, e.g. before any download was
	 * created for it.
	 */
	public byte queryAppState(String fileName) {
		Byte res = mStateMap.get(fileName);
		if (res == null) {
			return -1;
		}
		return res.byteValue();
	}

	/**
	 * 检查是否有足够的空间,并调用下载,返回true表示开始下载,返回false表示未开始下载
	 */
	public boolean checkHasEnoughSpaceAndDownloadFile(Context activity,
			long needSpace, String url, String downloadFileName,
			String packageName, boolean limitable, AppInfoEx appInfoEx,
			TvGameDownloadManagerBase.TvGameDownloadObserver gameDetailDownloadTaskObserver) {

		// Tries the app's data directory first and falls back to external storage; returns true
		// only when a download was started. The data directory must hold limitNeedSpace, and
		// external storage always needs twice needSpace.
		String downloadPath = null;
		int spaceUnenoughTyep = SPACE_DATA_ENOUGH;
		// The data directory is created if missing, so that its free space can be measured.
		String filePathPhone = "/data/data/"
				+ ComponentContext.getPackageName() + "/";
		File filePhone = new File(filePathPhone);
		if ((filePhone != null) && (!filePhone.exists())
				&& (!filePhone.isDirectory())) {
			filePhone.mkdir();
		}
		long dataFreeSpace = Util.getRemainedSpaceByPath(filePathPhone);

		long permitLimit = 800 * 1024 * 1024L;
		// limitable doubles the requirement: a 50 MiB game APK needs 100 MiB free in the data
		// directory, while the hall (limitable false) needs only its 20 MiB.
		long minLimitSpace = needSpace * 2;
		long limitNeedSpace;
		if (limitable) {
			limitNeedSpace = minLimitSpace;
		} else {
			limitNeedSpace = needSpace;
		}

		TvLog.log(TAG, "fileSpace = " + dataFreeSpace + ",filePathPhone = "
				+ filePathPhone + ", DEFINE_LIMIT_CACHE_SPACE = " + permitLimit,
				true);

		if (dataFreeSpace >= limitNeedSpace) {
			spaceUnenoughTyep = SPACE_DATA_ENOUGH;
			downloadPath = filePathPhone;
		} else {
			spaceUnenoughTyep = SPACE_SDCARD_NOT_EXIXTS;
		}

		// Only reached when the data directory is too small.
		if (spaceUnenoughTyep == SPACE_SDCARD_NOT_EXIXTS) {
			try {
				String filePathSDCard = Environment.getExternalStorageDirectory()
						.getPath();

				long size = Util.getSdcardRemainedSpace();
				TvLog.log(TAG, "filePathSDCard = " + filePathSDCard + " size = "
						+ size, false);

				// A reported size of 0 is treated as no external storage present.
				if (size == 0) {
					spaceUnenoughTyep = SPACE_SDCARD_NOT_EXIXTS;
				} else if (size >= 2 * needSpace) {
					spaceUnenoughTyep = SPACE_SDCARD_ENOUGH;
					downloadPath = filePathSDCard + "/tencent/tvgame/";
				} else {
					spaceUnenoughTyep = SPACE_SDCARD_UNENOUGH;
				}
			} catch (Throwable eb) {
				// A failure while probing leaves SPACE_SDCARD_NOT_EXIXTS and a null downloadPath,
				// so the dialog branch is taken.
				eb.printStackTrace();
			}
		}

		boolean startDownloadFile = false;
		TvLog.log(TAG, "checkHasEnoughSpaceAndDownloadFile spaceUnenoughTyep ="
				+ spaceUnenoughTyep + ",downloadPath=" + downloadPath, false);
		// The first two outcomes start a download; the other two may show a space dialog, and both
		// return false.
		switch (spaceUnenoughTyep) {
		case SPACE_DATA_ENOUGH:
		case SPACE_SDCARD_ENOUGH: {

			String downloadFolder = downloadPath;
			// Both possible roots are made to end in a separator before the subfolder is appended.
			if (!downloadFolder.endsWith(File.separator)) {
				downloadFolder += File.separator;
			}

			downloadFolder += KONKA_DOWNLOAD_SUBFOLDER;

			File f = new File(downloadFolder);
			if (!f.exists() || !f.isDirectory()) {
				f.mkdirs();
			}
			FilePathHelper.getInstance().modifyFilePathAuthority777(
					downloadFolder);
			// Only external-storage downloads warn the user not to remove the card.
			if (SPACE_SDCARD_ENOUGH == spaceUnenoughTyep) {
				Util.ShowToast(activity, "文件将被下载到SDcard，请勿拔出！");
			}

			// 请求tvhall下载链接得到的地址，或没有游戏信息时，直接用该地址下载
			if (appInfoEx == null || ((null != downUrl) && url.equals(downUrl))) {
				// The hall download (no appInfoEx, or the URL saved in downUrl) goes through
				// FileDownload. Any existing task for the same URL is deleted first, so the
				// download restarts as a new task observed by a DownloadTaskObserver keyed on that
				// URL.
				DownloadTask tTask = FileDownload.getDownloadTask(url);
				if (null != tTask) {
					FileDownload.deleteTask(tTask.getTaskId());
				}
				startDownloadFile = FileDownload.startDownloadFile(url,
						downloadFolder, downloadFileName,
						new DownloadTaskObserver(url));
			} else {
				// Game downloads do not use downloadFolder; they take the path from
				// FilePathHelper, and their events go to the caller's observer rather than to
				// dispatchDownloadEvent.
				downloadPath = FilePathHelper.getInstance()
						.getDownloadFilePath(0);
				startDownloadFile = TvGameHallDownloadManager.getInstance()
						.startDownloadTask(appInfoEx.getApkFileUrl(),
								downloadPath,
								appInfoEx.getPackageName() + ".apk",
								gameDetailDownloadTaskObserver);
			}

			// Only game downloads with a package name get state 0 and an onDownloadCreated
			// callback at this point.
			if (startDownloadFile && appInfoEx != null
					&& appInfoEx.getPackageName() != null) {
				String fileName = appInfoEx.getPackageName() + ".apk";
				mStateMap.put(fileName, (byte) 0);
				getDetailNotifier(fileName).onDownloadCreated(fileName);
				getItemNotifier(fileName).onDownloadCreated(fileName);
			}

			Log.w(TAG, "checkHasEnoughSpaceAndDownloadFile downloadApp downloadFolder = "
					+ downloadFolder
					+ " isSuccess = "
					+ startDownloadFile
					+ ",downloadFileName=" + downloadFileName);

			// Reported for both branches, with the success flag matching the return value.
			StatisticsReporter.getInstance().reportEvent("game_download",
					startDownloadFile, -1, -1,
					Collections.singletonMap("package", packageName), true);

			break;
		}
		case SPACE_SDCARD_NOT_EXIXTS:
		case SPACE_SDCARD_UNENOUGH: {

			// When AppManager has no entry for the package, nothing is shown and false is
			// returned.
			AppInfoEx info = AppManager.getInstance().getApp(packageName);
			if (info == null) {
				startDownloadFile = false;
			} else {

				TLogReporter.reportTvGameEvent(
						TLogReporter.TVGameEvent.InstallGameFail.getValue(),
						info.getAppName(),
						Integer.toString(info.getTvGameId()),
						Integer.toString(info.getVersionCode()), 0, "NULL");

				String title = null;
				if (SPACE_SDCARD_NOT_EXIXTS == spaceUnenoughTyep) {
					title = "您的电视可用存储空间过低，建议插入SD卡，或进行磁盘清理。";
				} else {
					title = "您插入的SD卡空间不足，请更换SD卡，或进行磁盘清理。";
				}
				final String t = title;
				// With a ZoneView dialog listener, the right button runs konkaStorageClean; the
				// fallback AlertDialog has only a button that closes it.
				showSpaceUnenoughDialog(activity, t, new Runnable() {

					@Override
					public void run() {

						konkaStorageClean();
					}
				});
				startDownloadFile = false;

			}
			break;
		}
		default:
			break;
		}
		return startDownloadFile;
	}

	/**
	 * Opens the external activity named by the ComponentName with start_type 2; a failure to start
	 * it is caught and only printed.
	 */
	private void konkaStorageClean() {
		ComponentName componetName = new ComponentName(
				"com.konka.appassistant",
				"com.konka.appassistant.AppAssistantActivity");
		try {
			Intent intent = new Intent();
			intent.setComponent(componetName);
			intent.putExtra("start_type", 2);
			mContext.startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Posted to the handler, so it may be called off the main thread. The right button installs
	 * folder + filename; the left one tells the detail listener that install preparation was
	 * cancelled.
	 */
	public void showNeedSdcardInstallDialog(final Context ctx,
			final String folder, final String filename, final String packgeName) {

		mHandler.post(new Runnable() {

			@Override
			public void run() {

				// Calls are ignored while one such dialog is open.
				if (!isShowingNeedSdCardInstallDialog) {
					isShowingNeedSdCardInstallDialog = true;
					if (null != ZoneView.mShowKonkaDialogListener) {
						ZoneView.mShowKonkaDialogListener
								.showDialog(new ShowKonkaDialogListener.OnDialogClickListener() {

									@Override
									public void onRightButtonClick() {
										isShowingNeedSdCardInstallDialog = false;
										startInstallApk(folder, filename,
												packgeName);
									}

									@Override
									public void onLeftButtonClick() {
										isShowingNeedSdCardInstallDialog = false;
										getDetailNotifier(filename)
												.onInstallPreparingCancel();
									}

									@Override
									public String getTitle() {
										return "您的电视内存已不足，无法安装游戏，请插入SD卡";
									}

									@Override
									public String getRightButtonText() {
										return ctx.getString(R.string.confirm);
									}

									@Override
									public String getLeftButtonText() {
										return ctx.getString(R.string.cancel);
									}

									@Override
									public String getContentMessage() {
										return null;
									}

									@Override
									public Bitmap getAppIcon() {
										return BitmapFactory.decodeResource(
												ctx.getResources(),
												R.drawable.detailicon);
									}

									@Override
									public Context getContext() {
										return ctx;
									}
								});
					} else {
						// Without a ZoneView dialog listener, a plain AlertDialog is shown whose
						// button has no action of its own.
						final AlertDialog.Builder builder = new AlertDialog.Builder(
								ctx);

						builder.setTitle("您的电视内存已不足，无法安装游戏，请插入SD卡");
						builder.setPositiveButton("确定",
								new DialogInterface.OnClickListener() {

									@Override
									public void onClick(DialogInterface dialog,
											int which) {
									}
								});
						mDefaultSpaceUnenoughDialog = builder.create();
						mDefaultSpaceUnenoughDialog.show();
					}
				}
			}
		});
	}

	/**
	 * Shows the space dialog through ZoneView's listener when one is set, otherwise through a
	 * plain AlertDialog. Unlike showNeedSdcardInstallDialog, it runs on the caller's thread.
	 */
	private void showSpaceUnenoughDialog(final Context activity,
			final String title, final Runnable positveRun) {
		// Set before showing, so that a later mount broadcast dismisses the dialog.
		isSpcaeUnenoughDialogShowing = true;
		if (null != ZoneView.mShowKonkaDialogListener) {
			ZoneView.mShowKonkaDialogListener
					.showDialog(new ShowKonkaDialogListener.OnDialogClickListener() {

						@Override
						public void onRightButtonClick() {

							// Both callers pass a runnable that calls konkaStorageClean.
							positveRun.run();
						}

						@Override
						public void onLeftButtonClick() {

						}

						@Override
						public String getTitle() {
							return title;
						}

						@Override
						public String getRightButtonText() {
							return activity.getResources().getString(
									R.string.clean_space_rightnow);
						}

						@Override
						public String getLeftButtonText() {
							return activity.getResources().getString(
									R.string.cancel);
						}

						@Override
						public String getContentMessage() {
							return null;
						}

						@Override
						public Bitmap getAppIcon() {
							return BitmapFactory.decodeResource(
									activity.getResources(),
									R.drawable.detailicon);

						}

						@Override
						public Context getContext() {
							return activity;
						}
					});
		} else {
			final AlertDialog.Builder builder = new AlertDialog.Builder(
					activity);

			builder.setTitle(title);
			builder.setPositiveButton("确定",
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {

						}
					});
			mDefaultSpaceUnenoughDialog = builder.create();
			mDefaultSpaceUnenoughDialog.show();
		}

	}

	/**
	 * Called on media mount; closes the dialog through whichever path showed it.
	 */
	private void dismissDownloadSpaceUnenoughDialog() {

		isSpcaeUnenoughDialogShowing = false;
		if (null != ZoneView.mShowKonkaDialogListener) {
			ZoneView.mShowKonkaDialogListener.dismiss();
		} else if (null != mDefaultSpaceUnenoughDialog) {
			mDefaultSpaceUnenoughDialog.dismiss();
		}

	}

	/**
	 * Returns the installed hall's versionCode, or -1 when the hall package is not installed.
	 */
	public int getCurrentTvHallVersion() {
		int currentTvHallVersion = -1;
		try {
			PackageInfo packageInfo = mContext.getPackageManager()
					.getPackageInfo(TV_HALL_PACKAGE, 0);
			currentTvHallVersion = packageInfo.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
		}
		Log.d(TAG, "getCurrentTvHallVersion currentTvHallVersion = "
				+ currentTvHallVersion);
		return currentTvHallVersion;
	}

	/**
	 * Being known to the package manager counts as installed; a missing package is logged and
	 * gives false.
	 */
	public boolean isApkInstalled(AppInfoEx mAppInfoEx) {
		boolean isAppInstalled = false;
		try {
			mContext.getPackageManager()
					.getPackageInfo(mAppInfoEx.getPackageName(), 0);
			isAppInstalled = true;
		} catch (PackageManager.NameNotFoundException e) {
			Log.e(TAG, "not found , package = " + mAppInfoEx.getPackageName());
		}
		return isAppInstalled;
	}

	/**
	 * Callbacks for one file's download, install and storage events. File names are
	 * "<package>.apk" strings, except in onInstallStart, which receives the APK path.
	 */
	public interface KonkaAppEventListener {
		public void onDownloadCreated(String filenme);
		public void onDownloadStarted(String filenme);
		public void onDownloadProgress(String filenme, int progress);
		public void onDownloadComplete(String filenme);
		public void onDownloadFailed(String filenme, int errorCode);
		public void onSdcardChanged();
		public void onInstallPreparing(String folder, String fileName,
				String packageName);
		public void onInstallPreparingCancel();
		public void onInstallStart(String filenme);
		public void onInstallComplete(String filenme);
		public void onInstallFailed(String filename, int errorCode);
		public void onUninstalled(String filename);
		public void onMediaStateChanged(boolean enable, String path);
	};

	/**
	 * No-op base class, so a listener can override only the callbacks it needs; as an inner class
	 * it needs an enclosing instance.
	 */
	abstract class KonkaAppEventListenerAdapter implements
			KonkaAppEventListener {

		@Override
		public void onDownloadCreated(String filenme) {
		}

		@Override
		public void onDownloadStarted(String filenme) {
		}

		@Override
		public void onDownloadProgress(String filenme, int progress) {
		}

		@Override
		public void onDownloadComplete(String filenme) {
		}

		@Override
		public void onDownloadFailed(String filenme, int errorCode) {
		}

		@Override
		public void onSdcardChanged() {
		}

		@Override
		public void onMediaStateChanged(boolean enable, String path) {
		}

		@Override
		public void onInstallPreparing(String folder, String fileName,
				String packageName) {
		}

		@Override
		public void onInstallPreparingCancel() {
		}

		@Override
		public void onInstallStart(String filenme) {
		}

		@Override
		public void onInstallComplete(String filenme) {
		}

		@Override
		public void onInstallFailed(String filename, int errorCode) {
		}

		@Override
		public void onUninstalled(String filename) {
		}

	}

	/**
	 * Item listeners and detail listeners, one per "<package>.apk" key; adding under an existing
	 * key replaces the old listener.
	 */
	private HashMap<String, KonkaAppEventListener> mObseverMap = new HashMap<String, KonkaAppEventListener>();
	private HashMap<String, KonkaAppEventListener> mDetailObseverMap = new HashMap<String, KonkaAppEventListener>();

	/**
	 * Registering again with the same file name replaces the previous detail listener.
	 */
	public void addDetailAppObserver(String fileName,
			KonkaAppEventListener notifier) {
		mDetailObseverMap.put(fileName, notifier);

	}

	public void removeDetailAppObserver(String fileName) {
		mDetailObseverMap.remove(fileName);
	}

	public void addItemAppObserver(String fileName,
			KonkaAppEventListener observer) {
		mObseverMap.put(fileName, observer);
	}

	public void removeItemAppObserver(String fileName) {
		mObseverMap.remove(fileName);
	}

	/**
	 * Turns package add, remove and install-failure notices into state changes and listener
	 * callbacks. Each is acted on only when an item listener is registered for "<package>.apk".
	 */
	private PackageReceiver.Observer mPackageObserver = new PackageReceiver.Observer() {

		@Override
		public void onAppAdded(String packageName) {
			// Example: com.a.b becomes com.a.b.apk, the key format used by both maps.
			packageName = packageName + ".apk";
			KonkaAppEventListener observer = mObseverMap.get(packageName);
			if (null != observer) {
				Log.d(TAG, "onAppAdded packageName = " + packageName);
				mStateMap.put(packageName, APP_INSTALLED);
				getDetailNotifier(packageName).onInstallComplete(packageName);
				getItemNotifier(packageName).onInstallComplete(packageName);

			}
		}

		@Override
		public void onAppRemoved(String packageName) {
			packageName = packageName + ".apk";
			KonkaAppEventListener observer = mObseverMap.get(packageName);
			if (null != observer) {

				Log.d(TAG, "onAppRemoved packageName = " + packageName);
				mStateMap.put(packageName, APP_UNINSTALLED);
				getDetailNotifier(packageName).onUninstalled(packageName);
				getItemNotifier(packageName).onUninstalled(packageName);

			}
		}

		@Override
		public void onAppInstallFailed(String packageName, int errorCode) {

			// Cancels pending silent-install tracking for the package before any other handling.
			SilentIstallResultListener.getInstance().cancel(packageName);

			String mpackageName = packageName + ".apk";
			Log.d(TAG, "onKonkaAppInstallFailed packageName = " + mpackageName
					+ " errorCode = " + errorCode);
			// Failures for packages unknown to AppManager are dropped without a state change.
			AppInfoEx info = AppManager.getInstance().getApp(packageName);
			if (info == null) {
				return;
			}

			TLogReporter.reportTvGameEvent(
					TLogReporter.TVGameEvent.InstallGameFail.getValue(),
					info.getAppName(),
					Integer.toString(info.getTvGameId()),
					Integer.toString(info.getVersionCode()), 0, "NULL");

			KonkaAppEventListener observer = mObseverMap.get(mpackageName);
			// State and callbacks change only while the zone UI is visible and in the foreground;
			// a failure seen in the background leaves the old state.
			if (null != observer && !AppManager.isBackground(mContext)
					&& ZoneView.isShowing) {
				mStateMap.put(mpackageName, APP_INSTALL_FAILED);
				getDetailNotifier(mpackageName).onInstallFailed(mpackageName,
						errorCode);
				getItemNotifier(mpackageName).onInstallFailed(mpackageName,
						errorCode);
				// Other codes, including the -1 posted by installApk when the install could not be
				// handed off, get only a toast.
				if (errorCode == -4) {// 空间不够
					showInstallSpcaeUnenoughDialog();
				} else {// toast提示
					Util.ShowToast(mContext,
							mContext.getString(R.string.install_fail_tip));
				}
			}
		}

	};

	/**
	 * Unlike showSpaceUnenoughDialog, cleanup is on the left button and cancel on the right. The
	 * title shows the current free system space formatted into the resource string.
	 */
	private void showInstallSpcaeUnenoughDialog() {
		if (null != ZoneView.mShowKonkaDialogListener) {
			ZoneView.mShowKonkaDialogListener
					.showDialog(new ShowKonkaDialogListener.OnDialogClickListener() {

						@Override
						public void onRightButtonClick() {

						}

						@Override
						public void onLeftButtonClick() {

							konkaStorageClean();
						}

						@Override
						public String getTitle() {
							// Computed when the title is requested, so the figure reflects free
							// space at display time.
							long remain_space = Util.getSystemRemainedSpace();
							String infoString = Util
									.filesizeToString(remain_space);
							String showText = String
									.format(mContext
											.getString(R.string.install_fail_insufficient_storage_tip),
											infoString);
							return showText;

						}

						@Override
						public String getRightButtonText() {
							return mContext.getString(R.string.cancel);
						}

						@Override
						public String getLeftButtonText() {
							return mContext
									.getString(R.string.clean_space_rightnow);
						}

						@Override
						public String getContentMessage() {
							return null;
						}

						@Override
						public Bitmap getAppIcon() {
							return BitmapFactory.decodeResource(
									mContext.getResources(),
									R.drawable.detailicon);

						}

						@Override
						public Context getContext() {
							return mContext;
						}
					});
		} else {
			// The fallback dialog's cleanup and cancel buttons only close it.
			long remain_space = Util.getSystemRemainedSpace();
			String infoString = Util.filesizeToString(remain_space);
			String showText = String.format(
					mContext.getString(R.string.install_fail_insufficient_storage_tip),
					infoString);
			AlertDialog.Builder builder = new AlertDialog.Builder(ZoneView.mContext);
			builder.setTitle(showText);
			builder.setPositiveButton(R.string.clean_space_rightnow,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {

						}
					});

			builder.setNegativeButton(R.string.cancel,
					new DialogInterface.OnClickListener() {

						@Override
						public void onClick(DialogInterface dialog, int which) {

						}
					});
			builder.create().show();
		}
	}

	/**
	 * Joins the strings directly, so folder must already end with a separator.
	 */
	public void startInstallApk(String folder, String filename,
			String packageName) {
		String apkPath = folder + filename;
		installApk(apkPath, packageName);
	}

	public void startInstallApk(String apkPath, String packageName) {
		installApk(apkPath, packageName);
	}

	/**
	 * Checks space, then installs after a short delay on the handler thread. A failure to hand off
	 * the install is reported to all package observers as error -1.
	 */
	private void installApk(final String filename, final String packageName) {
		final String apkPath = filename;
		TvLog.log(TAG, " apkPath = " + apkPath, false);

		StatisticsReporter.getInstance().reportEvent("game_install", true, -1,
				-1, Collections.singletonMap("package", packageName), true);

		TLogReporter.reportTvGameEvent(
				TLogReporter.TVGameEvent.InstallGame.getValue(), packageName,
				null, null, 0, "NULL");

		File cacheDir = mContext.getCacheDir();
		String path = cacheDir.getPath();
		long cacheRemainSize = Util.getRemainedSpaceByPath(path);
		// Requires twice the APK size: a 30 MB file needs more than 60 MB free in the cache
		// directory, or at least 60 MB on external storage.
		long installSize = (long) (new File(apkPath).length() * 2.0f);
		TvLog.log(TAG, "data path:" + path + " installSize:" + installSize
				+ " cacheRemainSize:" + cacheRemainSize + " apkPath = "
				+ apkPath, false);

		// 安装盒子包不需要剩余空间限制
		if (!packageName.equals(TV_HALL_PACKAGE)
				&& cacheRemainSize <= installSize) {
			// Reached only for non-hall packages whose cache space is at most installSize;
			// external storage is then the second chance.
			long sdcardRemainSize = Util.getSdcardRemainedSpace();
			TvLog.log(TAG, "sdcardRemainSize:" + sdcardRemainSize, false);
			if (sdcardRemainSize < installSize) { 
				// 本地空间和SD卡空间都不足
				AppInfoEx info = AppManager.getInstance().getApp(packageName);
				if (info != null) {
					TLogReporter.reportTvGameEvent(
							TLogReporter.TVGameEvent.InstallGameFail.getValue(),
							info.getAppName(),
							Integer.toString(info.getTvGameId()),
							Integer.toString(info.getVersionCode()), 0, "NULL");
				}

				String title = null;
				// A negative external size picks the low-storage message; any other shortfall
				// picks the card-too-small message.
				if (sdcardRemainSize < 0) {
					title = "您的电视可用存储空间过低，建议插入SD卡，或进行磁盘清理。";
				} else {
					title = "您插入的SD卡空间不足，请更换SD卡，或进行磁盘清理。";
				}

				showSpaceUnenoughDialog(ZoneView.mContext, title, new Runnable() {

					@Override
					public void run() {
						konkaStorageClean();
					}
				});
				// After the dialog, no install is attempted and no listener callback fires.
				return;
			}
		}

		// Runs 200 ms later on the main looper. Listeners get onInstallStart with the APK path,
		// then the install is handed to AppHelper.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				Log.d(TAG, "APP_INSTALLING" + filename);
				getDetailNotifier(packageName + ".apk").onInstallStart(filename);
				getItemNotifier(packageName + ".apk").onInstallStart(filename);
				boolean isSentOk = AppHelper.installApk(mContext, apkPath, packageName); 
				if (!isSentOk) {
					AppInfoEx appInfoEx = AppManager.getInstance().getApp(packageName);
					if (appInfoEx != null) {
						TLogReporter.reportTvGameEvent(TLogReporter.TVGameEvent.InstallGameFail.getValue(), 
									appInfoEx.getAppName(), Integer.toString(appInfoEx.getTvGameId()),
									Integer.toString(appInfoEx.getVersionCode()), 0, "NULL");
					}

					// After another 1 s, every PackageReceiver observer, including
					// mPackageObserver, gets onAppInstallFailed with -1, which drives the usual
					// failure handling.
					mHandler.postDelayed(new Runnable() {
						@Override
						public void run() {
							for (PackageReceiver.Observer l : PackageReceiver.getInstance().mObservers) {
								l.onAppInstallFailed(packageName, -1);
							}	
						}
					}, 1000);
				}
			}
		}, 200);
	}

	/**
	 * 通过下载任务的事件类型来通知下载界面对应小包的状态
	 * 
	 */
	private void dispatchDownloadEvent(final int type, final DownloadTask dtask) {
		// Maps a FileDownload event to a state code and forwards it to the detail listener and
		// then the item listener of the task's file. Only tasks started with a
		// DownloadTaskObserver arrive here.
		Log.d(TAG, "dispatchDownloadEvent(final int type,final DownloadTask dtask)"
						+ dtask.getFileName());
		String fileName = dtask.getFileName();
		if (type != TASK_PROGRESS_EVENT) {
			Log.d(TAG, "dispatchDownLoadEvent event = " + type + " fileName = "
					+ fileName + " fileFolder = " + dtask.getFileFolderPath());
		}

		switch (type) {
		case TASK_CREATE_EVENT:{
			Log.e(TAG,"dispatchDownloadEvent(final int type,final DownloadTask dtask)"+"+TASK_CREATE_EVENT");
			// Creation resets the file's state to 0.
			mStateMap.put(fileName, (byte) 0);
			getDetailNotifier(fileName).onDownloadCreated(fileName);
			getItemNotifier(fileName).onDownloadCreated(fileName);
			break;
		}
		case TASK_START_EVENT: {
			Log.e(TAG,"dispatchDownloadEvent(final int type,final DownloadTask dtask)"+"+TASK_STATUS_STARTED");
			mStateMap.put(fileName, (byte) 1);
			getDetailNotifier(fileName).onDownloadStarted(fileName);
			getItemNotifier(fileName).onDownloadStarted(fileName);
			break;
		}

		case TASK_FAILED_EVENT: {
			Log.d(TAG,"dispatchDownloadEvent(final int type,final DownloadTask dtask)"+"+TASK_FAILED_EVENT");
			int errorCode = dtask.getErrorCode();
			// Failure stores 5 and passes the task's error code on.
			mStateMap.put(fileName, (byte) 5);
			Log.e(TAG, "dispatchDownLoadEvent TASK_FAILED_EVENT  errorCode = "
					+ errorCode);
			getDetailNotifier(fileName).onDownloadFailed(fileName, errorCode);
			getItemNotifier(fileName).onDownloadFailed(fileName, errorCode);
			break;
		}
		case TASK_COMPLETE_EVENT: {
			Log.d(TAG,"dispatchDownloadEvent(final int type,final DownloadTask dtask)"+"+TASK_COMPLETE_EVENT");
			// Completion stores 3; the observer starts installation after this returns.
			mStateMap.put(fileName, (byte) 3);
			getDetailNotifier(fileName).onDownloadComplete(fileName);
			getItemNotifier(fileName).onDownloadComplete(fileName);
			break;
		}
		case TASK_PROGRESS_EVENT: {
			Log.d(TAG,"dispatchDownloadEvent(final int type,final DownloadTask dtask)"+"+TASK_PROGRESS_EVENT");
			int progress = dtask.getProgress();
			// Every progress event stores 2 and forwards the task's current progress value.
			mStateMap.put(fileName, (byte) 2);
			Log.v(TAG, "dispatchDownLoadEvent fileName = " + fileName
					+ " progress = " + progress);
			getDetailNotifier(fileName).onDownloadProgress(fileName, progress);
			getItemNotifier(fileName).onDownloadProgress(fileName, progress);
			break;
		}
		default:
			break;
		}

	}

	/**
	 * Never returns null: a missing detail listener is replaced by mDefaultAppNotifier, so callers
	 * can invoke callbacks directly.
	 */
	private KonkaAppEventListener getDetailNotifier(String filename) {
		KonkaAppEventListener detailObsever = mDetailObseverMap.get(filename);
		Log.d(TAG, "getDetailNotifier detailObsever = " + detailObsever);
		if (detailObsever == null) {
			detailObsever = mDefaultAppNotifier;
		}
		return detailObsever;
	}

	/**
	 * Applies the same fallback for item listeners.
	 */
	private KonkaAppEventListener getItemNotifier(String filename) {
		KonkaAppEventListener itemObsever = mObseverMap.get(filename);
		Log.d(TAG, "getItemNotifier itemObsever = " + itemObsever);
		if (itemObsever == null) {
			itemObsever = mDefaultAppNotifier;
		}
		return itemObsever;
	}

	/**
	 * Shared no-op sink for events on files that have no registered listener.
	 */
	public KonkaAppEventListener mDefaultAppNotifier = new KonkaAppEventListener() {

		@Override
		public void onDownloadCreated(String filenme) {
		}
		
		@Override
		public void onDownloadStarted(String filenme) {
		}

		@Override
		public void onDownloadProgress(String filenme, int progress) {
		}

		@Override
		public void onDownloadComplete(String filenme) {
		}

		@Override
		public void onDownloadFailed(String filenme, int errorCode) {
		}

		@Override
		public void onSdcardChanged() {
		}

		@Override
		public void onInstallPreparing(String folder, String fileName,
				String packageName) {
		}

		@Override
		public void onInstallPreparingCancel() {
		}

		@Override
		public void onInstallStart(String filenme) {
		}

		@Override
		public void onInstallComplete(String filenme) {
		}

		@Override
		public void onInstallFailed(String filename, int errorCode) {
		}

		@Override
		public void onUninstalled(String filename) {
		}

		@Override
		public void onMediaStateChanged(boolean enable, String path) {
		}
	};


	/**
	 * Bridges one FileDownload task to dispatchDownloadEvent, and unregisters itself with the URL
	 * it was built with once the task completes or fails.
	 */
	class DownloadTaskObserver implements TaskObserver {
		/**
		 * The task URL, used as the key for FileDownload.removeObserver.
		 */
		public String mTaskFag;

		public DownloadTaskObserver(String flag) {

			mTaskFag = flag;

		}

		@Override
		public void onTaskCreated(Task task) {
			Log.d(TAG, "onTaskCreated(Task task),TaskUrl=" + task.getTaskUrl());
			dispatchDownloadEvent(TASK_CREATE_EVENT, (DownloadTask) task);
		}

		@Override
		public void onTaskStarted(Task task) {
			Log.d(TAG, "onTaskStarted(Task task),TaskUrl=" + task.getTaskUrl());
			dispatchDownloadEvent(TASK_START_EVENT, (DownloadTask) task);
		}

		@Override
		public void onTaskProgress(Task task) {
			Log.d(TAG,
					"onTaskProgress(Task task),TaskUrl=" + task.getTaskUrl());
			dispatchDownloadEvent(TASK_PROGRESS_EVENT, (DownloadTask) task);
		}

		@Override
		public void onTaskCompleted(Task task) {
			Log.d(TAG,
					"onTaskCompleted(Task task),TaskUrl=" + task.getTaskUrl());

			DownloadTask downloadTask = (DownloadTask) task;
			Map<String, String> param = new HashMap<String, String>();
			param.put("DownloadSpeed",
					Float.toString(downloadTask.getSpeed()));
			StatisticsReporter.getInstance().reportEvent("DownloadGameSpeed",
					true, -1, -1, param, true);

			DownloadTask dtask = (DownloadTask) task;
			dispatchDownloadEvent(TASK_COMPLETE_EVENT, dtask);

			String fileName = dtask.getFileName();
			// Strips the extension to get the package name: com.a.b.apk gives com.a.b. A name
			// without .apk, or one starting with it, is used whole.
			int index = fileName.indexOf(".apk");
			if (index > 0) {
				fileName = dtask.getFileName().substring(0, index);
			}

			Map<String, String> param1 = new HashMap<String, String>();
			param1.put("GameName", fileName);
			StatisticsReporter.getInstance().reportEvent(
					"DownloadGameSuccess", true, -1, -1, param1, true);

		
			// Installation begins right after completion, from the folder the task wrote to.
			startInstallApk(dtask.getFileFolderPath(), dtask.getFileName(),
					fileName);
			// Unregistered only after installation has been scheduled.
			FileDownload.removeObserver(mTaskFag, this);
		}

		@Override
		public void onTaskFailed(Task task) {
			Log.d(TAG, "onTaskFailed(Task task),TaskUrl=" + task.getTaskUrl());
			dispatchDownloadEvent(TASK_FAILED_EVENT, (DownloadTask) task);
			// A failed task is also unregistered, so a retry needs a new observer from
			// checkHasEnoughSpaceAndDownloadFile.
			FileDownload.removeObserver(mTaskFag, this);
		}

		@Override
		public void onTaskExtEvent(Task task) {
		}
	}



}
