/*
 * Hosts a TV game zone that lists games from AppManager as item views inside a focus container and
 * keeps them in sync with installs and removals. Construction sets up logging, crash reporting,
 * download and image caches, registers an AppManager observer and asks for the locally known app
 * list. Each data update is posted to the shared handler, where the list is either skipped (its
 * stored digests are unchanged) or rebuilt after the fixed first child. The first update ever seen
 * in the process also schedules one network request. The host must call onResume, onPause and
 * onDestroy itself, since they are not Android lifecycle overrides.
 */
package com.tencent.zone.konka;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.tencent.common.data.AppInfoEx;
import com.tencent.common.tlog.OnLineUserReporter;
import com.tencent.common.tlog.TLogReporter;
import com.tencent.common.util.SilentIstallResultListener;
import com.tencent.common.util.TencentSharePrefence;
import com.tencent.commonsdk.download.multiplex.FileDownload;
import com.tencent.commonsdk.log.TvLog;
import com.tencent.commonsdk.statistics.StatisticsReporter;
import com.tencent.commonsdk.util.ComponentContext;
import com.tencent.commonsdk.util.NetHelper;
import com.tencent.commonsdk.util.Util;
import com.tencent.feedback.eup.CrashReport;
import com.tencent.imageloader.imageloader.CacheConfig;
import com.tencent.imageloader.imageloader.ImageLoader;
import com.tencent.tvgamehall.database.DataBaseManager;
import com.tencent.tvgamehall.hall.ui.gamebox.GameItemFirstView;
import com.tencent.tvgamehall.hall.util.bitmap.ImageCache;
import com.tencent.tvgamehall.hall.util.bitmap.ImageFetcher;
import com.tencent.tvgamehall.hall.widget.FocusParentLayout;
import com.tencent.tvgamehall.helper.TvGameHallDownloadManager;
import com.tencent.tvgamehall.loaddata.LoadAppAndSetInfoBase;
import com.tencent.tvgameletvzone.R;
import com.tencent.zone.konka.callback.OnAppInstallListener;
import com.tencent.zone.konka.callback.OnGameItemClickListener;
import com.tencent.zone.konka.callback.OnScrollEnterGameZoneListener;
import com.tencent.zone.konka.callback.OnTvGamePageResumeListener;
import com.tencent.zone.konka.callback.ShowKonkaDialogListener;
import com.tencent.zone.konka.manager.AppManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

public class ZoneView extends LinearLayout implements
		OnScrollEnterGameZoneListener, OnTvGamePageResumeListener {
	 /**
	  * Shared by every instance and dereferenced during construction (getPackageName, database and
	  * image loader setup), so it must be assigned before any ZoneView is built.
	  */
	 public static Context mContext;
	 public static Context ApplicationContext;
	private static final String IMAGE_CACHE_DIR = "thumbs";
	protected static final String TAG = "ZoneView";
	private ImageFetcher mImageFetcher;
	private int mImageThumbSize;
	private FocusParentLayout mFocusParentView;
	private LinearLayout loading_layout;
	/**
	 * Created when the class is loaded, so it posts to the looper of that thread; observer
	 * callbacks hop onto it before touching views.
	 */
	public static Handler mHandler = new Handler();
	/**
	 * Digests of the last list that was drawn; compared against the values stored in shared
	 * preferences to skip redundant rebuilds. Empty means nothing is drawn yet.
	 */
	public String appSetMD5 = "";
	public String appInfoMD5 = "";
	private Button tryload_button;
	private AppManager.AppManagerObserver mAppObserver;
	private LinearLayout loading_error_layout;
	public static OnAppInstallListener mOnAppInstallListener;
	public static OnGameItemClickListener mOnGameItemClickListener;

	/**
	 * Writes a static field, so the last listener set by any instance is the one all instances
	 * see; the same holds for the two setters below.
	 */
	public void setShowKonkaDialogListener(
			ShowKonkaDialogListener showKonkaDialogListener) {
		this.mShowKonkaDialogListener = showKonkaDialogListener;
	}

	public static ShowKonkaDialogListener mShowKonkaDialogListener;
	/**
	 * Cleared elsewhere when the zone is left; the delayed enter report only fires if it is still
	 * true after three seconds.
	 */
	public static boolean isShowing = true;
	/**
	 * 1800 * 1000 ms, that is 30 minutes.
	 */
	public static final long RECOMMEND_INTERVAL = 1800 * 1000;
	/**
	 * Static, so only the first data update in the whole process triggers the network request, not
	 * the first per instance.
	 */
	public static boolean firstisOK = false;
	private Timer mDataRecommendTimer;

	public void setOnAppInstallListener(
			OnAppInstallListener mOnAppInstallListener) {
		this.mOnAppInstallListener = mOnAppInstallListener;
	}

	public void setOnGameItemClickListener(
			OnGameItemClickListener mOnGameItemClickListener) {
		this.mOnGameItemClickListener = mOnGameItemClickListener;
	}

	public ZoneView(Context context) {
		super(context);
		initView(context);
	}

	public ZoneView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public ZoneView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	/**
	 * Order matters here: the layout is inflated before the findViewById calls, and the observer
	 * is registered before getLocalAppInfos so the first update is not missed.
	 */
	private void initView(Context context) {
		inflate(getContext(), R.layout.view_konka1, this);
		setFocusable(true);
		setDescendantFocusability(FOCUS_AFTER_DESCENDANTS);
		ComponentContext.setContext(getContext().getApplicationContext());
		TLogReporter.initialize(mContext,
				TLogReporter.SourceType.TVZone);
		// 上报在线数据
		OnLineUserReporter.beginReportOnLineInfo();
		// 上报登录数据
		TLogReporter.reportLogin(
				TLogReporter.LoginType.StartUpDevice.getValue(),
				TLogReporter.PlatId.Android.getValue(),
				-1,
				"NULL",
				Util.getGLVersion(context),
				Util.getOperatorName(context),
				Util.getNetConnectState(context));
		
		Util.initialize(mContext, mContext.getPackageName());
		DataBaseManager.getInstance().initialize(mContext);
		// 初始化bugly
		CrashReport.initCrashReport(context, true);
		// Limits concurrent downloads to one task.
		FileDownload.setDownloadTaskCount(1);
		SilentIstallResultListener.createInstance(mContext);
		mImageThumbSize = getResources().getDimensionPixelSize(
				R.dimen.image_thumbnail_size);
		ImageCache.ImageCacheParams cacheParams = new ImageCache.ImageCacheParams(
				getContext(), IMAGE_CACHE_DIR);
		// Lets the in-memory thumbnail cache use a quarter of the available memory budget.
		cacheParams.setMemCacheSizePercent(0.25f);
		mImageFetcher = new ImageFetcher(getContext(), mImageThumbSize);
		mImageFetcher.addImageCache(cacheParams);
		loading_layout = (LinearLayout) findViewById(R.id.loading_layout);
		loading_error_layout = (LinearLayout) findViewById(R.id.loading_error_layout);
		tryload_button = (Button) findViewById(R.id.tryload_button);
		loading_layout.setVisibility(View.VISIBLE);
		mFocusParentView = (FocusParentLayout) findViewById(R.id.focus_parent_view);
		ImageLoader.init(mContext,
				new CacheConfig()
						.setDefRequiredSize(1000)
						.setDefaultResId(R.drawable.bg_game_item_default_img_big)
						.setBitmapConfig(Bitmap.Config.ARGB_8888)
						.setMemoryCachelimit(2048));

		// Retry hides the error panel, shows the spinner and asks AppManager for fresh data; the
		// answer comes back through onAppDataUpdated.
		tryload_button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				loading_error_layout.setVisibility(View.GONE);
				loading_layout.setVisibility(View.VISIBLE);
				AppManager.getInstance().foregroundReqAppInfos();
			}
		});

		AppManager.getInstance().addObserver(
				mAppObserver = new AppManager.AppManagerObserver() {
					@Override
					public void onAppRemoved(final String packageName) {
						TvLog.log(TAG, "onAppRemoved", true);
						mHandler.post(new Runnable() {
							@Override
							public void run() {
								updateInstalledUI(packageName, false);
							}
						});
					}

					@Override
					public void onAppDataUpdated(
							final List<AppInfoEx> mAllList) {
						TvLog.log(TAG, "onAppListUpdated", false);
						mHandler.post(new Runnable() {
							@Override
							public void run() {
								// Runs on the handler thread. The spinner is hidden in every case,
								// and the error panel shows only when the list is empty.
								LoadAppAndSetInfoBase.isUpdataView = false;
								TvLog.log(TAG, "mAllList=" + mAllList.size(),
										false);
								loading_layout.setVisibility(View.INVISIBLE);
								if (mAllList.size() > 0) {
									loading_error_layout
											.setVisibility(View.GONE);
								} else {
									loading_error_layout
											.setVisibility(View.VISIBLE);
								}
								// Child 0 of the focus container is a fixed first view; game items
								// follow it, so more than one child means a list is already drawn.
								if (mFocusParentView.getChildCount() > 1) {
									String tsAppSetMd5 = TencentSharePrefence
											.getInstance(mContext).getString(
													"AppSetMD5",
													"");
									String tsAppInfoMd5 = TencentSharePrefence
											.getInstance(mContext).getString(
													"AppInfoMD5",
													"");
									// Both digests must be non-empty and match the stored ones;
									// then the drawn list is kept and only focus is restored. On a
									// first draw the fields are empty, so this never
									// short-circuits.
									if (!TextUtils.isEmpty(appSetMD5)
											&& !TextUtils.isEmpty(appInfoMD5)
											&& appSetMD5.equals(tsAppSetMd5)
											&& appInfoMD5.equals(tsAppInfoMd5)) {
										TvLog.log(TAG,
												"appSetMD5==tsAppSetMd5,appSetMD5=appSetMD5",
												true);
										if (!mFocusParentView.hasFocus()) {
											mFocusParentView.requestFocus();
										}
										return;
									} else {
										// Remember the new digests, drop download observers held
										// by old items, and strip the container back to its first
										// child before rebuilding.
										appSetMD5 = tsAppSetMd5;
										appInfoMD5 = tsAppInfoMd5;
										TvGameHallDownloadManager
												.getInstance()
												.removeAllDownloadObserver();
										final View FirstView = mFocusParentView
												.getChildAt(0);
										mFocusParentView.removeAllViews();
										mFocusParentView.addView(FirstView);
										mFocusParentView.initFocus();
									}

								}
								if (mFocusParentView.getChildCount() > 1) {

									if (mAllList != null) {
										final int len = mAllList.size();
										for (int i = 0; i < len; i++) {
											View view = mFocusParentView
													.getChildAt(i + 1);
											if (view instanceof GameItemFirstView) {
												AppInfoEx app = mAllList.get(i);
												mFocusParentView
														.setVisibility(View.VISIBLE);
												((GameItemFirstView) view)
														.update(app);
											}
										}
									}

								} else {
									mFocusParentView.setVisibility(View.VISIBLE);
									// One item view is appended per non-null entry, so with three
									// apps the container ends with four children and focus moves
									// to the first item. Null entries are skipped, so child
									// positions can drift from list indexes.
									if (mAllList != null && mAllList.size() > 0) {
										mFocusParentView
												.setVisibility(View.VISIBLE);
										final int size = mAllList.size();
										TvLog.log(TAG, "update size=" + size,
												false);
										for (int i = 0; i < size; i++) {
											AppInfoEx tempAppInfo = mAllList
													.get(i);
											if (tempAppInfo != null) {
												GameItemFirstView mGameItemFirstView = new GameItemFirstView(
														getContext(),
														null);
												mFocusParentView
														.addView(mGameItemFirstView);
												TvLog.log(
														TAG,
														"tempAppInfo="
																+ tempAppInfo
																+ "     mFocusParentView.getVisibility()=="
																+ mFocusParentView
																		.getVisibility(),
														false);
												mGameItemFirstView
														.update(tempAppInfo);
												TvLog.log(TAG,
														"update list="
																+ tempAppInfo
																		.getPackageName(),
														false);
											}
										}
										if (mFocusParentView.getChildCount() > 1) {
											mFocusParentView.setFocusToOne();
										}
									} else {
										// An empty list hides the container and leaves the error
										// panel visible for retry.
										TvLog.log(TAG, "appSet is null", false);
										mFocusParentView.setVisibility(View.GONE);
										loading_error_layout
												.setVisibility(View.VISIBLE);
									}
								}
								// The local load is followed by one network request; later updates
								// do not start another.
								if (!firstisOK) {
									requestNet();
								}
								firstisOK = true;
							}
						});
					}

					@Override
					public void onAppAdded(final String packageName) {
						TvLog.log(TAG, "onAppAdded", true);
						mHandler.post(new Runnable() {
							@Override
							public void run() {
								updateInstalledUI(packageName, true);
							}
						});
					}
				});
		AppManager.getInstance().getLocalAppInfos();

		Map<String, String> param = new HashMap<String, String>();
		param.put("MAC", Util.getMac(mContext));
		StatisticsReporter.getInstance().reportEvent("intoKonKaView", true, -1,
				-1, param, true);

	}

	public void resetMD5() {
		appSetMD5 = "";
		appInfoMD5 = "";
	}

	/**
	 * Scans every item view and, for each whose app package equals the given name, sets its
	 * installed flag and redraws its install state. Does nothing when only the fixed first child
	 * exists or the name is null.
	 */
	public void updateInstalledUI(String focusPackageName, boolean installed) {
		int viewChildCount = mFocusParentView.getChildCount();
		if (viewChildCount > 1 && focusPackageName != null) {
			for (int j = 0; j < viewChildCount; j++) {
				View view = mFocusParentView.getChildAt(j);
				if (view instanceof GameItemFirstView) {
					AppInfoEx tempAppInfo = ((GameItemFirstView) view).mAppInfo;
					if (tempAppInfo != null) {
						if (tempAppInfo.getPackageName().equals(
								focusPackageName)) {
							if (installed) {
								tempAppInfo.isInstalled = true;
							} else {
								tempAppInfo.isInstalled = false;
							}
							((GameItemFirstView) view).updateInstalled();
						}
					}
				}
			}
		}
	}

	/**
	 * Requests app data from the network once: immediately if a valid connection exists, otherwise
	 * after 10,000 ms. There is no further retry here.
	 */
	public void requestNet() {
		boolean isVaildNet = NetHelper.isValidNetConnection(mContext);
		Long time = 0L;
		if (!isVaildNet) {
			time = 10 * 1000l;
		}
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				AppManager.getInstance().foregroundReqAppInfos();
			}
		}, time);
	}

	/**
	 * Must be called by the host; lets queued image loads run again after onPause.
	 */
	public void onResume() {
		mImageFetcher.setExitTasksEarly(false);
	}

	/**
	 * Makes pending image work end early and writes the cache to disk while the zone is hidden.
	 */
	public void onPause() {
		mImageFetcher.setPauseWork(false);
		mImageFetcher.setExitTasksEarly(true);
		mImageFetcher.flushCache();
	}

	/**
	 * Closes the image cache and unregisters the observer, so AppManager stops posting updates to
	 * this view; call it once the view is discarded.
	 */
	protected void onDestroy() {
		mImageFetcher.closeCache();
		AppManager.getInstance().removeObserver(mAppObserver);
	}

	@Override
	protected boolean onRequestFocusInDescendants(int direction,
			Rect previouslyFocusedRect) {
		View nextFocus = null;
		TvLog.log(TAG, "onRequestFocusInDescendants nextFocus=" + nextFocus
				+ ",loading_error_layout.getVisibility()="
				+ loading_error_layout.getVisibility(), false);

		if (null != nextFocus) {
			return nextFocus.requestFocus(direction, previouslyFocusedRect);
		} else {
			// While the error panel is shown, focus entering the zone goes to the retry button
			// instead of the list.
			if (loading_error_layout.getVisibility() == View.VISIBLE) {
				return tryload_button.requestFocus();
			} else {
				return super.onRequestFocusInDescendants(direction,
						previouslyFocusedRect);
			}
		}
	}

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		TvLog.log(TAG, "KeyEvent event.getAction()=" + event.getAction(), false);

		// Only key-down events are routed. Keys other than confirm, menu, down and back first call
		// dismissImageView.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if ((event.getKeyCode() != KeyEvent.KEYCODE_DPAD_CENTER)
					&& (event.getKeyCode() != KeyEvent.KEYCODE_ENTER)
					&& (event.getKeyCode() != KeyEvent.KEYCODE_MENU)
					&& (event.getKeyCode() != KeyEvent.KEYCODE_DPAD_DOWN)
					&& (event.getKeyCode() != KeyEvent.KEYCODE_BACK)) {
				dismissImageView();
			}
			TvLog.log(TAG, "dispatchKeyEvent keycode=" + event.getKeyCode()
					+ ",hasfocus=" + hasFocus() + ",isShowing=" + isShowing, false);
			if (mFocusParentView != null) {
				TvLog.log(TAG, "mCurrentPageView", false);
				// The focus container gets the first chance to handle the key. If it declines,
				// left, right and up are swallowed so focus cannot leave the zone in those
				// directions, while down and other keys fall through to the default dispatch.
				if (mFocusParentView.dispatchKeyEvent(event)) {
					return true;
				} else {
					switch (event.getKeyCode()) {
					case KeyEvent.KEYCODE_DPAD_LEFT:
					case KeyEvent.KEYCODE_DPAD_RIGHT:
					case KeyEvent.KEYCODE_DPAD_UP:
						return true;
					}
				}
			} 
		}
		return super.dispatchKeyEvent(event);
	}

	private void dismissImageView() {
	}

	@Override
	public void onScrollDirectEnter(int direct) {
		isShowing = true;
		mHandler.postDelayed(new Runnable() {

			@Override
			public void run() {
				if (ZoneView.isShowing) {
					StatisticsReporter.getInstance().reportEvent(
							"enter_konkazone", true, -1, -1, null, true);
				}
			}
		}, 1000 * 3);

		// Forwards the entry direction to the focus container, which must implement
		// OnScrollEnterGameZoneListener or the cast fails. Without a container, a visible error
		// panel gets focus on its retry button.
		if (mFocusParentView != null) {
			((OnScrollEnterGameZoneListener) mFocusParentView)
					.onScrollDirectEnter(direct);
		} else {
			if (loading_error_layout.getVisibility() == View.VISIBLE) {
				tryload_button.requestFocus();
			}
		}
	}

	@Override
	public void onTvGamePageResumeListener() {
		TvLog.log(TAG, "onTvGamePageResumeListener", false);
	}

}
