/*
 * Drives a startup loading screen. Once the device is registered, it fetches recommended games,
 * then recent games, then collections, and downloads each entry's image one at a time while the
 * loading text shows a percentage. One pair of Volley listeners reads mMission and mCurIndex to
 * decide which list a bitmap joins and what to request next; an error or a null bitmap retries the
 * same entry. After the last collection image, a DONE message reconciles the game database with
 * installed apps before the LoadDoneListener is told. dismiss publishes the finished instance in a
 * static field, so a later StartView skips loading and its caller reads the data through
 * getInstance.
 */
package com.xu.xutvgame.widget;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.ixvatra.Collection;
import com.ixvatra.GameApplication;
import com.ixvatra.GameList;
import com.ixvatra.LookUpPackage;
import com.ixvatra.OnResponseListener;
import com.ixvatra.RegisterDevice;
import com.ixvatra.api.CollectionInfo;
import com.ixvatra.api.GameInfo;
import com.ixvatra.api.NetworkAllocID;
import com.ixvatra.api.XuPackageInfo;
import com.ixvatra.download.api.DownloadGameInfo;
import com.ixvatra.download.db.GameDBManager;
import com.ixvatra.singleLoadImage.SingleImageCache;
import com.ixvatra.umeng.UmengApi;
import com.xu.xuplaza.XuResUtil;
import com.xu.xutvgame.XuActivityManager;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;

import debug.XuDebug;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class StartView {

	private final String TAG = "StartView";
	/**
	 * Set only by dismiss and cleared by exit and destroy; while non-null, a new StartView hides
	 * its view and reports done without loading anything.
	 */
	private static StartView sStartView;
	private Context mContext;
	private Resources mRes;
	private View mView;
	private TextView mTxvLoading;
	private GameList mGameList;
	private LoadDoneListener mLoadDoneListener;
	/**
	 * Selects the stage that the shared response and error listeners serve, moving in order REC,
	 * LATEST, COLLECTION.
	 */
	private Mission mMission = Mission.REC;
	/**
	 * Position of the entry whose image is being fetched in the current stage's info list; each
	 * stage resets it to 0, and getRecWidth and getRecHeight also read it.
	 */
	int mCurIndex = 0;
	/**
	 * Percentage shown in the loading text: REC adds 10 plus 5 for each of images 1 to 5 (35),
	 * LATEST adds 10 plus 15 (60), COLLECTION adds 10, 15 and a final 5, reaching 90;
	 * lookUpInstalledApk may raise it to 99.
	 */
	private int mCurProgress = 0;
	private ArrayList<GameInfo> mRecGameInfos;
	private ArrayList<Drawable> mRecDrawables;
	private ArrayList<Drawable> mLatestDrawables;
	private ArrayList<GameInfo> mLatestGameInfos;
	private ArrayList<Drawable> mCollectionDrawables;
	private ArrayList<CollectionInfo> mCollectionInfos;
	private Collection mCollection;
	private SharedPreferences mSharedPreferences;
	/**
	 * Also serves as the lock object in isNetError, setNetError and reload.
	 */
	private Boolean isNetError = false;
	private Handler mHandler;

	/**
	 * Target pixel sizes read from dimension resources in init and passed to the image requests,
	 * so bitmaps arrive decoded to their slot size.
	 */
	private int mRecSmallWidth;
	private int mRecSmallHeight;
	private int mRecLandHeight;
	private int mRecLandWidth;
	private int mRecPortWidth;
	private int mRecPortHeight;
	private GameDBManager mDbManager;
	private int mCollectHeight;
	private int mCollectWidth;
	private int mLatestHeight;
	private int mLatestWidth;
	/**
	 * Set by exit; it stops new image requests, the device-registration retry and the done
	 * callback after a successful package lookup.
	 */
	private boolean isExit = false;

	/**
	 * In the reuse branch mDbManager, mRes and all six lists stay null, so the data must be read
	 * from the published instance, not from this one.
	 */
	public StartView(Context context, LoadDoneListener loadDoneListener,
			View view) {
		mContext = context;
		mView = view;
		mLoadDoneListener = loadDoneListener;
		if (sStartView != null) {
			view.setVisibility(View.INVISIBLE);
			// Posted, so the listener's constructor has stored this view before it is told.
			new Handler().post(new Runnable() {
				@Override
				public void run() {
					mLoadDoneListener.onLoadDone();
				}
			});
		} else {
			mDbManager = GameDBManager.getInstance(mContext);
			mRes = mContext.getResources();
			init();
		}
	}

	/**
	 * Does not cancel requests already queued; callbacks already in flight check isExit where they
	 * continue the chain.
	 */
	public void exit() {
		XuDebug.d(TAG, "exit");
		sStartView = null;
		isExit = true;
	}

	/**
	 * Read-and-clear: a true flag is returned once, and later calls return false until setNetError
	 * or a failed reload sets it again.
	 */
	public boolean isNetError() {
		synchronized (isNetError) {
			boolean temp = isNetError;
			isNetError = false;
			return temp;
		}
	}

	public void setNetError(boolean value) {
		synchronized (isNetError) {
			isNetError = value;
		}
	}

	/**
	 * Re-checks connectivity. If the network is up, the whole chain restarts from device
	 * registration; otherwise the loading text switches to the network-error message.
	 */
	public synchronized void reload() {
		synchronized (isNetError) {
			if (XuActivityManager.isNetworkConnected(mContext)) {
				isNetError = false;
				registerDevice();
			} else {
				isNetError = true;
				mTxvLoading.setText(XuResUtil.getStringID(mContext,
						"loading_net_error"));
			}
		}
	}

	public static StartView getInstance() {
		return sStartView;
	}

	/**
	 * Runs only for a fresh load. It reads the slot sizes, prepares the lists, builds the handler
	 * and then starts registration, or shows the network error if there is no connection.
	 */
	private void init() {
		mRecSmallWidth = (int) mContext.getResources()
				.getDimension(
						XuResUtil.getDimID(mContext,
								"recommend_land_large_widht"));
		mRecSmallHeight = (int) mContext.getResources()
				.getDimension(
						XuResUtil.getDimID(mContext,
								"recommend_land_small_height"));
		mRecLandHeight = (int) mContext.getResources()
				.getDimension(
						XuResUtil.getDimID(mContext,
								"recommend_land_large_height"));
		mRecLandWidth = (int) mContext.getResources()
				.getDimension(
						XuResUtil.getDimID(mContext,
								"recommend_land_large_widht"));
		mRecPortWidth = (int) mContext.getResources().getDimension(
				XuResUtil.getDimID(mContext, "recommend_port_width"));
		mRecPortHeight = (int) mContext.getResources().getDimension(
				XuResUtil.getDimID(mContext, "recommend_poar_height"));
		mLatestHeight = (int) mContext.getResources().getDimension(
				XuResUtil.getDimID(mContext, "latest_port_height"));
		mLatestWidth = (int) mContext.getResources().getDimension(
				XuResUtil.getDimID(mContext, "latest_port_width"));
		mCollectHeight = (int) mContext.getResources().getDimension(
				XuResUtil.getDimID(mContext, "collection_height"));
		mCollectWidth = (int) mContext.getResources().getDimension(
				XuResUtil.getDimID(mContext, "collection_width"));

		SingleImageCache.destroy();
		mSharedPreferences = mContext.getSharedPreferences("singleCache",
				Context.MODE_PRIVATE);
		// Missing key counts as a first run.
		boolean isFirst = mSharedPreferences.getBoolean("isFirst", true);

		// 初始化进度UI的文本组件
		mTxvLoading = (TextView) mView.findViewById(XuResUtil.getID(mContext,
				"TxvLadingViewText"));
		// Shows 0 percent before any request starts.
		updateProgress();
		if (isFirst) {
			XuDebug.d(TAG, "clear signle cache");
		} else {
			XuDebug.d(TAG, "Not fist");
			SharedPreferences.Editor editor = mSharedPreferences.edit();
			editor.putBoolean("isFirst", false);
			editor.commit();
		}

		mRecDrawables = new ArrayList<Drawable>();
		mRecGameInfos = new ArrayList<GameInfo>();
		mLatestDrawables = new ArrayList<Drawable>();
		mLatestGameInfos = new ArrayList<GameInfo>();
		mCollectionDrawables = new ArrayList<Drawable>();
		mCollectionInfos = new ArrayList<CollectionInfo>();

		// Must come before registerDevice, because every later callback reports progress through
		// mHandler.
		initHandler();
		if (XuActivityManager.isNetworkConnected(mContext) == true) {
			registerDevice();
		} else {
			setNetError(true);
			mTxvLoading.setText(XuResUtil.getStringID(mContext,
					"loading_net_error"));
		}
	}

	/**
	 * Keeps database games whose package is still installed, then keeps installed user packages
	 * not matched by any of those games. Example: database A, B, C with B uninstalled gives
	 * installedGames A, C; installed packages A, D, C then leave only D to look up.
	 */
	private void reloadDownloadGame() {
		XuDebug.d(TAG, "reloadDownloadGame");
		List<DownloadGameInfo> dbGames = mDbManager.getInstalledGame();
		List<DownloadGameInfo> installedGames = new ArrayList<DownloadGameInfo>();
		Vector<Integer> indexs = new Vector<Integer>();
		for (int i = 0; i < dbGames.size(); i++) {
			if (!XuActivityManager.isAppInstalled(mContext, dbGames.get(i)
					.getPckName())) {
				// Records positions rather than removing items, so the second loop can copy the
				// kept games without shifting indexes.
				indexs.add(i);
			}
		}
		for (int i = 0; i < dbGames.size(); i++) {
			boolean find = false;
			for (int j = 0; j < indexs.size(); j++) {
				if (indexs.get(j) == i) {
					find = true;
					break;
				}
			}
			if (!find) {
				installedGames.add(dbGames.get(i));
			}
		}

		indexs.clear();

		ArrayList<PackageInfo> installedPackages = getInstalledApps();
		mLookPackageInfos = new ArrayList<PackageInfo>();
		// 找出已安装但尚未记录在数据库中的应用
		for (int i = 0; i < installedPackages.size(); i++) {
			for (int j = 0; j < installedGames.size(); j++) {
				if (installedPackages.get(i).packageName.equals(installedGames
						.get(j).getPckName())) {
					// A package matching several database rows is added more than once, which the
					// membership test below tolerates.
					indexs.add(i);
				}
			}
		}
		for (int i = 0; i < installedPackages.size(); i++) {
			boolean find = false;
			for (int j = 0; j < indexs.size(); j++) {
				if (indexs.get(j) == i) {
					find = true;
					break;
				}
			}
			if (!find) {
				mLookPackageInfos.add(installedPackages.get(i));
			}
		}

		lookUpInstalledApk();
	}

	/**
	 * Depends on mLookPackageInfos having been filled by reloadDownloadGame. Every path closes the
	 * database, and the empty and error paths report done at once.
	 */
	public void lookUpInstalledApk() {
		if (mLookPackageInfos.size() > 0) {
			// Shown only when a server lookup is needed; otherwise the text stays at 90.
			mCurProgress = 99;
			mHandler.sendEmptyMessage(Msg.PROGRESS.ordinal());
			LookUpPackage lookup = new LookUpPackage(mContext);
			lookup.setOnResponseListener(new OnResponseListener<List<XuPackageInfo>>() {

				@Override
				public void onError(int errorCode, VolleyError error) {
					mDbManager.closeDB();
					mLoadDoneListener.onLoadDone();
				}

				@Override
				public void onComplete(List<XuPackageInfo> packageInfos) {
					for (int i = 0; i < packageInfos.size(); i++) {
						XuPackageInfo info = packageInfos.get(i);
						// Stores each package the server recognized as a downloaded game, stamped
						// with the current time.
						mDbManager.addDownloadedGame(info.getGameID(),
								info.getGameName(), info.getPackageName(),
								info.getIconUrl(), 18,
								System.currentTimeMillis());
					}
					mDbManager.closeDB();
					// Only this success path skips the done callback after exit; the error and
					// empty paths call it regardless.
					if (!isExit) {
						mLoadDoneListener.onLoadDone();
					}
				}
			});
			lookup.lookup(mLookPackageInfos);
		} else {
			mDbManager.closeDB();
			mLoadDoneListener.onLoadDone();
		}

	}

	/**
	 * Leaves out packages flagged as system apps and this app's own package.
	 */
	private ArrayList<PackageInfo> getInstalledApps() {
		PackageManager pm = mContext.getPackageManager();
		ArrayList<PackageInfo> res = new ArrayList<PackageInfo>();
		List<PackageInfo> packs = pm.getInstalledPackages(0);
		String myPackageName = mContext.getApplicationInfo().packageName;

		for (int i = 0; i < packs.size(); i++) {
			PackageInfo packageInfo = packs.get(i);
			if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0) {
				continue;
			} else {
				if (!packageInfo.applicationInfo.packageName
						.equals(myPackageName)) {
					res.add(packageInfo);
				}
			}
		}
		return res;
	}

	/**
	 * 更新加载进度
	 */
	private void updateProgress() {
		// The string resource is used as a format string, with the progress number passed as a
		// string argument.
		String text = mContext.getString(XuResUtil.getStringID(mContext,
				"loading_data"));
		text = String.format(text, "" + mCurProgress);
		mTxvLoading.setText(text);
	}

	/**
	 * Maps the recommended slot at mCurIndex to a width: slots 0, 2 and 3 use the small size, 1
	 * the land size, 4 and 5 the port size, and any other index yields 0.
	 */
	private int getRecWidth() {
		int width = 0;
		switch (mCurIndex) {
		case 0:
			width = mRecSmallWidth;
			break;
		case 1:
			width = mRecLandWidth;
			break;
		case 2:
			width = mRecSmallWidth;
			break;
		case 3:
			width = mRecSmallWidth;
			break;
		case 4:
			width = mRecPortWidth;
			break;
		case 5:
			width = mRecPortWidth;
			break;
		}
		return width;
	}

	/**
	 * Same slot mapping as getRecWidth, applied to heights.
	 */
	private int getRecHeight() {
		int height = 0;
		switch (mCurIndex) {
		case 0:
			height = mRecSmallHeight;
			break;
		case 1:
			height = mRecLandHeight;
			break;
		case 2:
			height = mRecSmallHeight;
			break;
		case 3:
			height = mRecSmallHeight;
			break;
		case 4:
			height = mRecPortHeight;
			break;
		case 5:
			height = mRecPortHeight;
			break;
		}
		return height;
	}

	/**
	 * The no-argument Handler binds to the looper of the thread running init, so progress text
	 * posted from the listeners is updated on that thread.
	 */
	private void initHandler() {
		mHandler = new Handler() {

			@Override
			public void handleMessage(Message msg) {
				// Messages carry the Msg ordinal in what, so senders must use Msg.X.ordinal().
				switch (Msg.values()[msg.what]) {
				case DONE:
					updateProgress();
					// The text is refreshed first so the final percentage shows before the
					// database reconciliation starts.
					reloadDownloadGame();
					break;
				case PROGRESS:
					updateProgress();
					break;
				}
			}

		};
	}

	/**
	 * On success the recommended stage starts and a login is reported; on failure reload runs
	 * unless exited, which re-registers or shows the network error.
	 */
	private void registerDevice() {
		RegisterDevice registerDevice = RegisterDevice.getInstance(mContext);
		registerDevice
				.setOnResponseListener(new OnResponseListener<NetworkAllocID>() {

					@Override
					public void onError(int errorCode, VolleyError error) {
						if (!isExit) {
							reload();
						}
					}

					@Override
					public void onComplete(NetworkAllocID t) {
						loadRec();
						UmengApi.reportLogin(mContext);
					}
				});
		registerDevice.startRegisterDevice();
	}

	/**
	 * First stage of the chain. The list request is repeated on every error with no limit or
	 * delay, and at least six games are needed to go on.
	 */
	private void loadRec() {
		XuDebug.d(TAG, "loadRec");
		mMission = Mission.REC;
		mCurIndex = 0;
		mGameList = new GameList(mContext);
		mGameList.setOnResponseListener(new OnResponseListener<List<GameInfo>>() {

			@Override
			public void onError(int errorCode, VolleyError error) {
				mGameList.startGetGameList("hot");
			}

			@Override
			public void onComplete(List<GameInfo> gameInfos) {
				XuDebug.d(TAG, "onComplete");
				XuDebug.d(TAG, "count: " + gameInfos.size());
				if (gameInfos.size() >= 6) {
					for (int i = 0; i < 6; i++) {
						mRecGameInfos.add(gameInfos.get(i));
					}

					mCurProgress += 10;
					mHandler.sendEmptyMessage(Msg.PROGRESS.ordinal());
					// Only the first image is requested here; the response listener chains the
					// rest one at a time.
					loadRecImage(mRecGameInfos.get(mCurIndex));
				} else {
					setNetError(true);
					mTxvLoading.setText(XuResUtil.getStringID(mContext,
							"loading_net_error"));
				}
			}
		});
		mGameList.startGetGameList("hot");
	}

	/**
	 * Second stage, started after the sixth recommended image arrives; it mirrors loadRec with the
	 * recent list and four entries.
	 */
	private void loadLatest() {
		XuDebug.d(TAG, "loadLatest");
		mMission = Mission.LATEST;
		mCurIndex = 0;
		mGameList = new GameList(mContext);
		mGameList.setOnResponseListener(new OnResponseListener<List<GameInfo>>() {

			@Override
			public void onError(int errorCode, VolleyError error) {
				mGameList.startGetGameList("recent");
			}

			@Override
			public void onComplete(List<GameInfo> gameInfos) {
				XuDebug.d(TAG, "onComplete");
				XuDebug.d(TAG, "count: " + gameInfos.size());
				// Takes the first four entries. A shorter list puts the screen in the
				// network-error state, and the chain stops there.
				if (gameInfos.size() >= 4) {
					for (int i = 0; i < 4; i++) {
						mLatestGameInfos.add(gameInfos.get(i));
					}

					mCurProgress += 10;
					mHandler.sendEmptyMessage(Msg.PROGRESS.ordinal());
					loadLatestImage(mLatestGameInfos.get(mCurIndex));
				} else {
					setNetError(true);
					mTxvLoading.setText(XuResUtil.getStringID(mContext,
							"loading_net_error"));
				}
			}
		});
		mGameList.startGetGameList("recent");
	}

	/**
	 * Third stage, started after the fourth recent image; it repeats the collection request on
	 * each error.
	 */
	private void loadCollection() {
		XuDebug.d(TAG, "loadCollection");
		mMission = Mission.COLLECTION;
		mCurIndex = 0;
		mCollection = new Collection(mContext);
		mCollection
				.setOnResponseListener(new OnResponseListener<List<CollectionInfo>>() {

					@Override
					public void onError(int errorCode, VolleyError error) {
						mCollection.startGetCollection(0, 4);
					}

					@Override
					public void onComplete(List<CollectionInfo> collectionInfos) {
						Log.d(TAG, "onComplete: load Collection list over");
						// Takes the first four entries. A shorter list puts the screen in the
						// network-error state, and the chain stops there.
						if (collectionInfos.size() >= 4) {
							for (int i = 0; i < 4; i++) {
								mCollectionInfos.add(collectionInfos.get(i));
							}

							mCurProgress += 10;
							mHandler.sendEmptyMessage(Msg.PROGRESS.ordinal());
							loadImage(mCollectionInfos.get(mCurIndex));
						} else {
							setNetError(true);
							mTxvLoading.setText(XuResUtil.getStringID(mContext,
									"loading_net_error"));
						}
					}
				});
		mCollection.startGetCollection(0, 4);
	}

	/**
	 * The worker thread only builds the request and adds it to the picture queue; the result comes
	 * back through the shared listeners.
	 */
	private void loadRecImage(final GameInfo info) {
		if (!isExit) {
			new Thread(new Runnable() {

				@Override
				public void run() {
					RequestQueue requestQueue = GameApplication.getInstance(
							mContext).getRequestQueuePicture();
					// The size is read from mCurIndex when the thread runs; the response listener
					// moves the index forward before each call, so it matches the entry being
					// loaded.
					ImageRequest request = new ImageRequest(
							info.getGameIconUrl(), getResponListener(),
							getRecWidth(), getRecHeight(),
							Bitmap.Config.ARGB_8888, getErrorListener());
					requestQueue.add(request);
				}
			}).start();
		}
	}

	private void loadLatestImage(final GameInfo info) {

		if (!isExit) {
			new Thread(new Runnable() {

				@Override
				public void run() {
					RequestQueue requestQueue = GameApplication.getInstance(
							mContext).getRequestQueuePicture();
					// Recent games use the vertical icon URL at the fixed latest slot size.
					ImageRequest request = new ImageRequest(
							info.getGameVIconUrl(), getResponListener(),
							mLatestWidth, mLatestHeight,
							Bitmap.Config.ARGB_8888, getErrorListener());
					requestQueue.add(request);
				}
			}).start();
		}
	}

	private void loadImage(final CollectionInfo info) {
		if (!isExit) {
			new Thread(new Runnable() {

				@Override
				public void run() {
					RequestQueue requestQueue = GameApplication.getInstance(
							mContext).getRequestQueuePicture();
					ImageRequest request = new ImageRequest(info.getCollImgUrl(),
							getResponListener(), mCollectWidth, mCollectHeight,
							Bitmap.Config.ARGB_8888, getErrorListener());
					requestQueue.add(request);
				}
			}).start();
		}
	}

	/**
	 * Lists are filled in place during loading, so a caller before the DONE message may see them
	 * partly filled, and on a reused instance they are null.
	 */
	public ArrayList<GameInfo> getRecInfos() {
		return mRecGameInfos;
	}

	public ArrayList<Drawable> getRecDrawable() {
		return mRecDrawables;
	}

	public ArrayList<GameInfo> getLatestInfos() {
		return mLatestGameInfos;
	}

	public ArrayList<Drawable> getLatestDrawable() {
		return mLatestDrawables;
	}

	public ArrayList<CollectionInfo> getCollectionInfo() {
		return mCollectionInfos;
	}

	public ArrayList<Drawable> getCollectionDrawable() {
		return mCollectionDrawables;
	}

	/**
	 * Hiding the view does not stop loading; the instance is published only if none is, so the
	 * first finished load stays the shared source.
	 */
	public void dismiss() {
		mView.setVisibility(View.INVISIBLE);
		// A view that reused a loaded instance holds no data, so it leaves that instance published.
		if (sStartView == null) {
			sStartView = this;
		}
	}

	/**
	 * Installed user packages with no matching database game, handed to the server lookup.
	 */
	ArrayList<PackageInfo> mLookPackageInfos;

	/**
	 * Recycles every loaded bitmap, so any view still drawing these drawables must have released
	 * them first. The null checks cover an instance built in the reuse branch, and the isRecycled
	 * check lets destroy run twice.
	 */
	public void destroy() {
		sStartView = null;
		if (mRecDrawables != null) {
			for (Drawable drawable : mRecDrawables) {
				// The cast holds because the response listener adds only BitmapDrawable instances.
				BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
				if (bitmapDrawable.getBitmap() != null
						&& !bitmapDrawable.getBitmap().isRecycled()) {
					bitmapDrawable.getBitmap().recycle();
				}
			}
		}

		if (mLatestDrawables != null) {
			for (Drawable drawable : mLatestDrawables) {
				BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
				if (bitmapDrawable.getBitmap() != null
						&& !bitmapDrawable.getBitmap().isRecycled()) {
					bitmapDrawable.getBitmap().recycle();
				}
			}
		}

		if (mCollectionDrawables != null) {
			for (Drawable drawable : mCollectionDrawables) {
				BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
				if (bitmapDrawable.getBitmap() != null
						&& !bitmapDrawable.getBitmap().isRecycled()) {
					bitmapDrawable.getBitmap().recycle();
				}
			}
		}
	}

	/**
	 * A new listener is made per request, but all of them share mMission and mCurIndex, so only
	 * one image request may be in flight at a time.
	 */
	private Response.Listener<Bitmap> getResponListener() {
		return new Response.Listener<Bitmap>() {

			@Override
			public void onResponse(Bitmap response) {
				switch (mMission) {
				case REC:
					if (response != null) {
						mRecDrawables.add(new BitmapDrawable(mRes, response));
						// Advances before the bounds check: with six recommended entries, index 6
						// ends the stage and starts loadLatest.
						mCurIndex++;
						if (mCurIndex < mRecGameInfos.size()) {
							mCurProgress += 5;
							mHandler.sendEmptyMessage(Msg.PROGRESS.ordinal());
							loadRecImage(mRecGameInfos.get(mCurIndex));
						} else {
							loadLatest();
						}
					} else {
						// A null bitmap retries the same entry without moving the index or the
						// progress.
						loadRecImage(mRecGameInfos.get(mCurIndex));
					}
					break;
				case LATEST:
					if (response != null) {
						mLatestDrawables
								.add(new BitmapDrawable(mRes, response));
						mCurIndex++;
						if (mCurIndex < mLatestGameInfos.size()) {
							mCurProgress += 5;
							mHandler.sendEmptyMessage(Msg.PROGRESS.ordinal());
							loadLatestImage(mLatestGameInfos.get(mCurIndex));
						} else {
							loadCollection();
						}
					} else {
						loadLatestImage(mLatestGameInfos.get(mCurIndex));
					}
					break;
				case COLLECTION:
					if (response != null) {
						mCollectionDrawables.add(new BitmapDrawable(mRes,
								response));
						mCurIndex++;
						if (mCurIndex < mCollectionInfos.size()) {
							mCurProgress += 5;
							mHandler.sendEmptyMessage(Msg.PROGRESS.ordinal());
							loadImage(mCollectionInfos.get(mCurIndex));
						} else {
							// The last collection image adds its 5 here, since no further request
							// follows, and then DONE starts the database reconciliation.
							mCurProgress += 5;
							mHandler.sendEmptyMessage(Msg.PROGRESS.ordinal());
							mHandler.sendEmptyMessage(Msg.DONE.ordinal());
						}
					} else {
						loadImage(mCollectionInfos.get(mCurIndex));
					}
					break;
				}
			}
		};
	}

	/**
	 * Every failed image request is retried for the same entry, with no limit or delay.
	 */
	private Response.ErrorListener getErrorListener() {
		return new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				switch (mMission) {
				case REC:
					loadRecImage(mRecGameInfos.get(mCurIndex));
					break;
				case LATEST:
					loadLatestImage(mLatestGameInfos.get(mCurIndex));
					break;
				case COLLECTION:
					loadImage(mCollectionInfos.get(mCurIndex));
					break;
				}
			}
		};
	}

	/**
	 * Used only through ordinal values in Message.what; the handler switch reacts to DONE and
	 * PROGRESS.
	 */
	private enum Msg {
		DONE, PROGRESS, TIMEOUT
	}

	/**
	 * Declaration order matches the order in which the stages run.
	 */
	private enum Mission {
		REC, LATEST, COLLECTION
	}
}
