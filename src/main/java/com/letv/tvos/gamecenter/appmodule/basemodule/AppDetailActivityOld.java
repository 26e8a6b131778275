/*
 * Shows one game's detail page on a TV: it fetches an AppDetailModel, fills the text,
 * handling-device pager and background media, and drives a launch, download, update or install
 * button from the shared downloadState field. A background video is started through a delayed
 * handler message, can be paused and sought with the D-pad, and cycles through the model's video
 * list, with a controller popup and a pause popup shown over it. The menuHidden flag selects
 * between two modes: while true the detail menu is in place and keys drive its buttons; once
 * toggleMenu(false) slides it away, keys drive playback. Receivers and the install listener are
 * registered in onCreate and released in onDestroy, and the cursor observers are attached in
 * onResume and detached in onPause.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dataeye.channel.tv.DCResource;
import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.DeviceInfo;
import com.letv.tvos.gamecenter.application.SystemInfo;
import com.letv.tvos.gamecenter.application.activity.BaseActivity;
import com.letv.tvos.gamecenter.application.imagecache.RecyclingBitmapDrawable;
import com.letv.tvos.gamecenter.application.media.TvieVideoPanel;
import com.letv.tvos.gamecenter.application.network.HttpRequestManager;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.appmodule.basemodule.adapter.HandlingPagerAdapter;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppDetailModel;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.HandlingEquipmentModel;
import com.letv.tvos.gamecenter.appmodule.exercise.model.RaffleChanceModel;
import com.letv.tvos.gamecenter.appmodule.gamelaunch.GameLaunchActivity;
import com.letv.tvos.gamecenter.appmodule.login.AccountLoginHelper;
import com.letv.tvos.gamecenter.appmodule.login.QrCodeLoginDialog;
import com.letv.tvos.gamecenter.service.GameMonitoringService;
import com.letv.tvos.gamecenter.utils.AppUtils;
import com.letv.tvos.gamecenter.utils.DownloadHelper;
import com.letv.tvos.gamecenter.utils.DownloadRecord;
import com.letv.tvos.gamecenter.utils.FormatUtils;
import com.letv.tvos.gamecenter.utils.InputDeviceUtils;
import com.letv.tvos.gamecenter.utils.InstallManager;
import com.letv.tvos.gamecenter.utils.StorageUtils;
import com.letv.tvos.gamecenter.utils.TimeUtils;
import com.letv.tvos.gamecenter.widget.AsyncImageView;
import com.letv.tvos.gamecenter.widget.FadeInSwitchImageView;
import com.letv.tvos.gamecenter.widget.FocusViewOnDraw;
import com.letv.tvos.gamecenter.widget.LetvVerticalViewPager;
import com.letv.tvos.gamecenter.widget.PmdTextView;
import com.letv.tvos.gamecenter.widget.RoundProgressBar;
import com.letv.tvos.gamecenter.widget.SceneCallback;
import com.letv.tvos.gamecenter.widget.SceneController;
import com.letv.tvos.gamecenterdownloadprovider.DownloadQuery;
import com.letv.tvos.statistics.LetvEventAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Acts as its own MediaPlayer listener for buffering, completion, error and prepare events, and as
 * the focus listener of the three menu buttons; the activity is also passed as the click listener
 * of those buttons and of the video panel, and clicks are handled in onClickEvent.
 */
public class AppDetailActivityOld extends BaseActivity implements
		MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener,
		MediaPlayer.OnPreparedListener, View.OnFocusChangeListener {

	/**
	 * Delay in milliseconds before message DELAY_HIDE_CONTROLLER is delivered after playback
	 * starts or resumes.
	 */
	private static final long DELAY_TIME = 3000;
	/**
	 * Values of mediaType: VIDEO_INTENT when the launching intent supplies a video URL to play
	 * directly, VIDEO_NORMAL once the fetched model has videos; 0 means neither.
	 */
	private static final int VIDEO_NORMAL = 2;
	private static final int VIDEO_INTENT = 1;
	/**
	 * Seek step sizes in milliseconds, chosen by the key repeat count in onKeyDown: repeats 0 to 5
	 * step 10 s, 6 to 10 step 15 s, above 10 step 30 s.
	 */
	private static final int FAST_FORWARD_OR_REWIND_FIRST_SEGMENT = 10000;
	private static final int FAST_FORWARD_OR_REWIND_SECOND_SEGMENT = 15000;
	private static final int FAST_FORWARD_OR_REWIND_THIRD_SEGMENT = 30000;

	/**
	 * States for downloadState; updateDownloadState maps each to a label and enabled flag, and
	 * UNKNOWN hits its default branch, leaving the button as it was.
	 */
	private static final int UNKNOWN = -1;
	private static final int AVAILABLE = 1;
	private static final int PRE_DOWNLOAD = 2;
	private static final int WAITING = 3;
	private static final int DOWNLOADING = 4;
	private static final int INSTALLING = 5;
	private static final int ERROR = 6;
	private static final int UPDATE = 7;
	
	/**
	 * Starts UNKNOWN; refreshDownloadState replaces it from the installed package when no download
	 * row sets a state.
	 */
	int downloadState = UNKNOWN;
	/**
	 * Handler message codes; VIDEO_STOP has the same value 7 as the delayed start-video message
	 * sent by bindAppDetail and showVideo, so removing it also drops a pending start.
	 */
	private static final int DELAY_HIDE_CONTROLLER = 6;
	private static final int VIDEO_STOP = 7;

	private RelativeLayout rootLayout;
	private RelativeLayout menuLayout;
	private ImageView arrowImage;
	private AsyncImageView reflectionImage;
	private AsyncImageView iconImage;
	TvieVideoPanel videoPanel;
	private FocusViewOnDraw focusView;

	LinearLayout downloadButton;
	private Button shareButton;
	private Button rankButton;
	FadeInSwitchImageView backgroundImage;
	private RoundProgressBar roundProgress;
	PopupWindow controllerPopup;
	private PopupWindow pausePopup;
	private TextView downloadText;
	private TextView downloadingText;
	private LinearLayout downloadingLayout;
	private PmdTextView nameText;
	private TextView sizeText;
	private TextView downloadCountText;
	private TextView versionText;
	LetvVerticalViewPager handlingPager;
	private TextView descriptionText;
	private RelativeLayout menuArrow;
	ProgressBar downloadProgress;
	private SeekBar progressSeekBar;
	private TextView timeText;

	private ConnectivityReceiver networkReceiver;
	private DownloadCompleteReceiver downloadReceiver;
	private PackageChangeReceiver packageReceiver;
	private ImageButton controllerPauseButton;
	private InstallListener installListener;
	private ImageButton pausePlayButton;
	/**
	 * Cursor over all downloads, obtained in onCreate; its observers are attached only between
	 * onResume and onPause.
	 */
	private Cursor downloadCursor;
	private CursorContentObserver cursorObserver = new CursorContentObserver(
			this);
	private CursorDataSetObserver cursorDataObserver = new CursorDataSetObserver(this);
	private Dialog progressDialog;
	private HandlingPagerAdapter handlingAdapter;
	private Drawable placeholderIcon;
	private Toast errorToast;

	/**
	 * completed is true from onCreate until the first onPrepared and again after each clip ends;
	 * while it is true and the model has videos, DPAD_DOWN and MENU do not switch modes. resumed
	 * lets onPrepared pause a clip that becomes ready while the activity is paused. suppressed,
	 * when true, blocks every mode switch in this class.
	 */
	boolean completed;
	boolean resumed;
	boolean suppressed = false;
	/**
	 * True while the detail menu is in place; false after toggleMenu(false) has slid it away and
	 * the video has focus. The controller popup and the seek keys act only while this is false.
	 */
	private boolean menuHidden = true;
	/**
	 * Set by the first seek step in onKeyDown and cleared in onKeyUp, where the accumulated
	 * seekOffset is applied.
	 */
	private boolean seeking;
	SceneController sceneView;

	AppDetailModel appModel;
	String resId;
	/**
	 * Pending seek distance in milliseconds relative to the current position; lastSeekTime limits
	 * steps to one per second.
	 */
	private int seekOffset;
	private long lastSeekTime;
	String mediaUrl;
	int mediaType = 0;
	boolean hasVideo;
	/**
	 * Index into appModel.videos of the clip playing, advanced modulo the list size on completion
	 * and on error.
	 */
	int videoIndex = 0;
	FrameLayout menuContainer;
	boolean destroyed = false;
	int playCount = 0;

	/**
	 * Helpers built with a reference to this activity; the handler receives the numbered messages
	 * sent here, and hideControllerTask is posted to it whenever playback starts or resumes.
	 */
	private SceneCallback sceneListener = new DetailSceneCallback(this);
	Handler handler = new DetailHandler(this);
	Runnable hideControllerTask = new HideControllerTask(this);

	/**
	 * Swaps the plain label for the progress layout; visibility is written only when it differs.
	 */
	private void showDownloadingLayout() {
		if (downloadText.getVisibility() != View.GONE) {
			downloadText.setVisibility(View.GONE);
		}
		if (downloadingLayout.getVisibility() != View.VISIBLE) {
			downloadingLayout.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Launch, download and update show the plain label and leave the button enabled; error,
	 * downloading and waiting show the progress layout and disable it; installing shows the plain
	 * label but disables it. Both labels get the same text, so whichever view is visible is
	 * current.
	 */
	private void updateDownloadState(int state){
		switch (state) {
		case AVAILABLE:
			showDownloadText();
			downloadButton.setEnabled(true);
			downloadText.setText(getResources().getString(R.string.app_detail_launch));
			downloadingText.setText(getResources().getString(R.string.app_detail_launch));
			break;
		case PRE_DOWNLOAD:
			showDownloadText();
			downloadButton.setEnabled(true);
			downloadText.setText(getResources().getString(R.string.app_detail_download));
			downloadingText.setText(getResources().getString(R.string.app_detail_download));
			break;
		case UPDATE:
			showDownloadText();
			downloadButton.setEnabled(true);
			downloadText.setText(getResources().getString(R.string.dialog_game_manage_update));
			downloadingText.setText(getResources().getString(R.string.dialog_game_manage_update));
			break;
		case ERROR:
			showDownloadingLayout();
			downloadButton.setEnabled(false);
			downloadText.setText(getResources().getString(R.string.app_detail_retry));
			downloadingText.setText(getResources().getString(R.string.app_detail_retry));
			break;
		case DOWNLOADING:
			showDownloadingLayout();
			downloadButton.setEnabled(false);
			downloadText.setText(getResources().getString(R.string.app_detail_downloading));
			downloadingText.setText(getResources().getString(R.string.app_detail_downloading));
			break;
		case INSTALLING:
			showDownloadText();
			downloadButton.setEnabled(false);
			downloadText.setText(getResources().getString(R.string.app_detail_installing));
			downloadingText.setText(getResources().getString(R.string.app_detail_installing));
			break;
		case WAITING:
			showDownloadingLayout();
			downloadButton.setEnabled(false);
			downloadText.setText(getResources().getString(R.string.app_detail_waiting));
			downloadingText.setText(getResources().getString(R.string.app_detail_waiting));
			break;
		default:
			break;
		}
	}

	/**
	 * Scans download rows for the one whose user_id maps to this app's package. Status 1 becomes
	 * WAITING, 2 becomes DOWNLOADING (or WAITING when total_size is -1), 4 becomes ERROR, and any
	 * other status keeps the previous state; the matching row's progress is also written.
	 */
	private void handleDownloadCursor(Cursor cursor) {
		boolean found = false;
		while (cursor.moveToNext()) {
			DownloadHelper.getInstance(this);
			String packageName = DownloadHelper.getPackageNameByUserId(
					cursor.getString(cursor
							.getColumnIndexOrThrow("user_id")));
			if (packageName != null && packageName.equals(appModel.packageName)) {
				found = true;
				int status = cursor
						.getInt(cursor
								.getColumnIndexOrThrow("status"));
				long total = cursor
						.getLong(cursor
								.getColumnIndexOrThrow("total_size"));
				switch (status) {
				case 1:
					// The button is rewritten only when the state actually changes.
					if (downloadState != WAITING) {
						downloadState = WAITING;
						updateDownloadState(downloadState);
					}
					break;
				case 2:
					// never true, so a running download always refreshes the state
					if (downloadState == DOWNLOADING && downloadState == WAITING && total == -1) {
						break;
					}
					if (total == -1) {
						downloadState = WAITING;
					} else {
						downloadState = DOWNLOADING;
					}
					updateDownloadState(downloadState);
					break;
				case 4:
					if (downloadState != ERROR) {
						downloadState = ERROR;
						updateDownloadState(downloadState);
					}
					break;
				default:
					break;
				}
				total = cursor
						.getLong(cursor
								.getColumnIndexOrThrow("total_size"));

				long currentSize = cursor
						.getLong(cursor
								.getColumnIndexOrThrow("bytes_so_far"));

				// The bar's maximum is 110 while the computed value tops out at 100, so a finished
				// download fills about 91 percent of it.
				if(downloadProgress.getMax()!=110){
					downloadProgress.setMax(110);
				}
				// Example: 50 MB of 200 MB gives 50 / 200 * 100 = 25. Values of 5 or less are not
				// written, so at the very start the bar keeps its previous value.
				int process = (int)(currentSize/(float)total*100);
				if(process>5)
					downloadProgress.setProgress(process);
			}
		}
		// With no row for this package, an install in progress switches the state to INSTALLING;
		// otherwise the previous state is applied again.
		if (!found) {
			if(InstallManager.getInstance().isInstalling(appModel.packageName)){
				if(downloadState!=INSTALLING)
					downloadState = INSTALLING;
			}
			updateDownloadState(downloadState);
		}
	}

	/**
	 * Shows the progress dialog, then fetches the detail model; DetailRequestCallback receives the
	 * result.
	 */
	private void requestAppDetail(String appId, String appIdType) {
		IRequest<AppDetailModel> request = RequestMaker.getInstance()
				.getDetailPageRequest(appId, appIdType);
		showProgressDialog();
		getNetWorkData(request, new DetailRequestCallback(this));
	}

	/**
	 * With videos, the background image is detached and the first video URL is sent as message 7
	 * after 2 s; without videos, the video panel is detached instead and message 1 is sent when
	 * images exist. Either way one of the two views leaves the layout here.
	 */
	private void bindAppDetail(AppDetailModel model) {
		if (model != null) {
			if (model.name != null){
				nameText.setText(model.name);
			}
			if (model.size != 0){
				// append adds after any text the view already holds from the layout.
				sizeText.append(FormatUtils.format((long) appModel.size));
			}
			if (model.version != null) {
				versionText.append(model.version);
			}
			downloadCountText.setText(FormatUtils
					.format(model.downloadCount));
			if (model.videos != null && model.videos.size() > 0) {
				mediaType = VIDEO_NORMAL;
				createControllerPopup();
				createPausePopup();
				hasVideo = true;
				videoPanel.setVisibility(View.VISIBLE);
				ViewGroup parent = (ViewGroup) backgroundImage.getParent();
				parent.removeView(backgroundImage);
				Message message = Message.obtain();
				message.what = 7;
				message.obj = model.videos.get(0);
				handler.sendMessageDelayed(message, 2000);
			} else {
				hasVideo = false;
				((ViewGroup) videoPanel.getParent()).removeView(videoPanel);
				backgroundImage.setVisibility(View.VISIBLE);
				if (model.images != null && model.images.size() > 0) {
					handler.sendEmptyMessage(1);
				}
			}
			// First records whether a standard entry exists. Only the first nine-keys entry is
			// removed, and a standard entry is put at index 0 only if none was present. Example:
			// [nine-keys, gamepad] becomes [standard, gamepad], while [standard, nine-keys]
			// becomes [standard].
			if (model.devices != null) {
				List<HandlingEquipmentModel> devices = model.devices;
				boolean haveStandard = false;
				for (HandlingEquipmentModel device : devices) {
					if ("standard".equalsIgnoreCase(device.getKey())) {
						haveStandard = true;
						break;
					}
				}

				// nine-keys is shown as the standard handling
				Iterator<HandlingEquipmentModel> iterator = devices.iterator();
				while (iterator.hasNext()) {
					HandlingEquipmentModel next = iterator.next();
					if ("nine-keys".equalsIgnoreCase(next.getKey())) {
						// Removing through the iterator avoids a ConcurrentModificationException,
						// and the loop breaks right after add(0, ...), so the iterator is not used
						// again on the changed list.
						iterator.remove();
						if (!haveStandard) {
							HandlingEquipmentModel standardModel = new HandlingEquipmentModel();
							standardModel.setKey("standard");
							standardModel.setName(getString(R.string.handling_standard));
							devices.add(0, standardModel);
						}
						break;
					}
				}
				handlingAdapter.setData(model.devices);
				handlingAdapter.notifyDataSetChanged();
				// More than four devices sends message 8 after 5 s.
				if (model.devices.size() > 4) {
					handler.sendEmptyMessageDelayed(8, 5000);
				}
			}
			if (model.icon != null) {
				iconImage.loadUrl(model.icon);
			}
			descriptionText.setText(model.desc);
		}
	}

	/**
	 * With no model, plays the intent URL directly, hides the menu and leaves menuHidden false, so
	 * keys control playback; a null URL does nothing. With a model, moves the URL to the head of
	 * its video list and rebinds, so bindAppDetail plays it first.
	 */
	final void showVideo(AppDetailModel model, String url) {
		if (model == null) {
			if (url != null) {
				createControllerPopup();
				createPausePopup();
				hasVideo = true;
				videoPanel.setVisibility(View.VISIBLE);
				ViewGroup parent = (ViewGroup) backgroundImage.getParent();
				parent.removeView(backgroundImage);
				Message message = Message.obtain();
				message.what = 7;
				message.obj = url;
				handler.sendMessageDelayed(message, 2000);
				menuLayout.setVisibility(View.INVISIBLE);
				menuHidden = false;
			}
		} else {
			if (model.videos != null) {
				// Removing before inserting keeps the URL from appearing twice; example: videos
				// [a, b] and url b give [b, a].
				model.videos.remove(url);
				model.videos.add(0, url);
			} else {
				model.videos = new ArrayList<String>();
				model.videos.add(url);
			}
			bindAppDetail(model);
		}
	}

	private void dismissControllerPopup() {
		if (controllerPopup != null && controllerPopup.isShowing()) {
			controllerPopup.dismiss();
		}
	}

	/**
	 * Queries downloads filtered by status 7 without blocking; DownloadQueryCallback receives the
	 * result.
	 */
	private void queryDownloadsAsync() {
		DownloadQueryCallback callback = new DownloadQueryCallback(this);
		DownloadQuery query = new DownloadQuery().setFilterByStatus(7);
		DownloadHelper.getInstance(this);
		DownloadHelper.getInstance().query(query, callback);
	}

	/**
	 * Starts the raffle-chance request; FirstLoginDrawCallback receives the response.
	 */
	private void requestFirstLoginDraw() {
		IRequest<RaffleChanceModel> request = RequestMaker.getInstance().getFirstLoginDrawRequest();
		HttpRequestManager.getInstance().start(request, new FirstLoginDrawCallback(this));
	}

	/**
	 * Applies the filtered download rows synchronously. If none set a state, compares versions: an
	 * installed package whose versionCode is at least the server's gives AVAILABLE, an older one
	 * gives UPDATE, no package gives PRE_DOWNLOAD. Example: server 12 with installed 10 gives
	 * UPDATE.
	 */
	private void refreshDownloadState() {
		DownloadQuery query = new DownloadQuery().setFilterByStatus(7);
		DownloadHelper.getInstance(this);
		handleDownloadCursor(DownloadHelper.getInstance().query(query));
		if (downloadState == UNKNOWN) {
			PackageInfo info = AppUtils.getPackageInfo(this, appModel.packageName);
			if (info != null) {
				if (appModel.versionCode <= info.versionCode) {
					downloadState = AVAILABLE;
				} else {
					downloadState = UPDATE;
				}
			} else {
				downloadState = PRE_DOWNLOAD;
			}
			updateDownloadState(downloadState);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Views are found and wired before the player is configured, because the launching intent,
		// read near the end, may start a video or a request at once.
		setFullScreen(true);
		setContentView(R.layout.activity_app_detail);

		rootLayout = (RelativeLayout) findViewById(R.id.rl_app_detail);
		backgroundImage = (FadeInSwitchImageView) findViewById(R.id.asiv_act_app_detail_bg);
		videoPanel = (TvieVideoPanel) findViewById(R.id.tvp_app_detail_video);
		menuLayout = (RelativeLayout) findViewById(R.id.rl_app_detail_menu);
		menuContainer = (FrameLayout) findViewById(R.id.fl_app_detail_menu);
		nameText = (PmdTextView) findViewById(R.id.ptv_app_detail_name);
		downloadButton = (LinearLayout) findViewById(R.id.ll_app_detail_download_or_launch);
		downloadButton.setOnClickListener(this);
		downloadButton.setOnFocusChangeListener(this);
		downloadingLayout = (LinearLayout) findViewById(R.id.ll_app_detail_downloading);
		downloadText = (TextView) findViewById(R.id.tv_app_detail_download);
		downloadingText = (TextView) findViewById(R.id.tv_app_detail_downloading);
		downloadProgress = (ProgressBar) findViewById(R.id.pb_app_detail_downloading);
		shareButton = (Button) findViewById(R.id.btn_app_detail_share);
		shareButton.setOnClickListener(this);
		shareButton.setOnFocusChangeListener(this);
		rankButton = (Button) findViewById(R.id.btn_app_detail_rank);
		rankButton.setOnClickListener(this);
		rankButton.setOnFocusChangeListener(this);
		iconImage = (AsyncImageView) findViewById(R.id.asiv_app_detail_icon);
		roundProgress = (RoundProgressBar) findViewById(R.id.rpb_app_detail_download_progress);
		reflectionImage = (AsyncImageView) findViewById(R.id.asiv_app_detail_icon_reflection);
		sizeText = (TextView) findViewById(R.id.tv_app_detail_size);
		downloadCountText = (TextView) findViewById(R.id.tv_app_detail_download_count);
		versionText = (TextView) findViewById(R.id.tv_app_detail_version);
		handlingPager = (LetvVerticalViewPager) findViewById(R.id.lvvp_app_detail_handling);
		descriptionText = (TextView) findViewById(R.id.tv_app_detail_description);
		focusView = (FocusViewOnDraw) findViewById(R.id.fvod_app_details_focus);
		arrowImage = (ImageView) findViewById(R.id.iv_app_detail_arrow);
		menuArrow = (RelativeLayout) findViewById(R.id.rl_app_detail_menu_arrow);
		menuArrow.setOnClickListener(this);

		handlingAdapter = new HandlingPagerAdapter(this);
		handlingPager.setAdapter(handlingAdapter);
		sceneView = new SceneController(this,
				sceneListener);

		DownloadHelper.getInstance(this);
		// A cursor over every download, managed with the activity lifecycle; observers are added
		// to it in onResume.
		downloadCursor = DownloadHelper
				.getInstance().query(new DownloadQuery());

		startManagingCursor(downloadCursor);
		getLoaderManager().initLoader(0, null, new AppDetailLoaderCallbacks(this));

		downloadReceiver = new DownloadCompleteReceiver(this);
		// Receivers for download completion, package add and remove, and connectivity change, plus
		// the install listener; onDestroy releases all of them.
		registerReceiver(downloadReceiver, new IntentFilter(
				"com.letv.tvos.gamecenter.DOWNLOAD_COMPLETE"));

		packageReceiver = new PackageChangeReceiver(this);
		IntentFilter filter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
		filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
		// Package broadcasts carry a package: URI, so the filter has to name that scheme to match
		// them.
		filter.addDataScheme("package");
		registerReceiver(packageReceiver, filter);

		installListener = new InstallListener(this);
		InstallManager.getInstance();
		InstallManager.registerListener(this, installListener);

		networkReceiver = new ConnectivityReceiver(this);
		IntentFilter intent = new IntentFilter();
		intent.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		registerReceiver(networkReceiver, intent);

		// completed starts true so that MENU and DPAD_DOWN wait for the first onPrepared; autoplay
		// is on, and onPrepared pauses a clip that is ready while the activity is not resumed.
		completed = true;
		videoPanel.getPlayer().setAutoPlay(true);
		videoPanel.getPlayer().setOnCompletionListener((MediaPlayer.OnCompletionListener) this);
		videoPanel.getPlayer().setOnBufferingUpdateListener((MediaPlayer.OnBufferingUpdateListener) this);
		videoPanel.getPlayer().setOnErrorListener((MediaPlayer.OnErrorListener) this);

		videoPanel.setOnPreparedListener(this);
		videoPanel.setOnClickListener(this);
		videoPanel.setShowController(false);

		downloadButton.requestFocus();

		Intent intent1 = getIntent();
		String appId = intent1.getStringExtra("EXTRA_KEY_APP_ID");
		String appIdType = intent1
				.getStringExtra("EXTRA_KEY_APP_ID_TYPE");
		mediaType = intent1.getIntExtra("mediatype", 0);
		mediaUrl = intent1.getStringExtra("url");
		resId = intent1.getStringExtra("resID");
		// A VIDEO_INTENT launch plays the URL and skips the detail request; otherwise both app id
		// extras are needed to fetch the model.
		if (mediaType == VIDEO_INTENT) {
			showVideo(null, mediaUrl);
		} else if (appId != null && appIdType != null) {
			IRequest<AppDetailModel> request = RequestMaker.getInstance()
					.getDetailPageRequest(appId, appIdType);
			showProgressDialog();
			getNetWorkData(request, new DetailRequestCallback(this));
		}

		backgroundImage.setOnSwitchListener(new BackgroundImageListener(this));

		// Registers the download button with these phrases through the base class; onDestroy
		// removes the same set.
		addSceneView(downloadButton, "打开", "安装", "立即安装", "更新", "立即更新");

		setScenePrompt(getString(R.string.install),
				getString(R.string.button_name),
				getString(R.string.back));
	}

	/**
	 * Builds the full-width bottom controller, s_93 high. It is not focusable, so key events stay
	 * with the activity and reach onKeyDown and onKeyUp.
	 */
	private void createControllerPopup() {
		View pauseView = View.inflate(this,
				R.layout.popupwindow_player_controller, null);
		controllerPopup = new PopupWindow(pauseView,
				ViewGroup.LayoutParams.MATCH_PARENT, getResources()
						.getDimensionPixelSize(R.dimen.s_93));

		controllerPopup

				.setAnimationStyle(R.style.anim_player_controller);
		controllerPopup.setFocusable(false);
		controllerPopup.setTouchable(true);
		controllerPopup.setOnDismissListener(new DismissListener(this));

		controllerPauseButton = (ImageButton) pauseView
				.findViewById(R.id.ibtn_player_controller_pause);
		progressSeekBar = (SeekBar) pauseView
				.findViewById(R.id.sb_player_controller_progress);
		timeText = (TextView) pauseView
				.findViewById(R.id.tv_player_controller_time);
		controllerPauseButton
				.setOnClickListener(new ControllerPauseClickListener(this));
		controllerPauseButton
				.setOnHoverListener(new ControllerPauseHoverListener(this));
		progressSeekBar
				.setOnSeekBarChangeListener(new ProgressChangeListener(this));
	}

	/**
	 * Shows only once the menu has slid away; the popup exists only after a video was set up by
	 * bindAppDetail or showVideo.
	 */
	private void showControllerPopup() {
		if (menuHidden) {
			return;
		}
		if (controllerPopup != null) {
			if (!controllerPopup.isShowing()) {
				controllerPopup.showAtLocation(rootLayout, Gravity.BOTTOM, 0, 0);
			}
		}
	}

	/**
	 * Writes position and duration to the controller only while it is visible, with both times
	 * joined by a slash.
	 */
	final void updateSeekBar(int position) {
		if (videoPanel != null && controllerPopup != null
				&& controllerPopup.isShowing()) {
			progressSeekBar.setMax(videoPanel.getPlayer()
					.getDuration());
			progressSeekBar.setProgress(position);
			timeText.setText(TimeUtils.formatTime(position)
					+ "/"
					+ TimeUtils
							.formatTime(videoPanel
									.getPlayer().getDuration()));
		}
	}

	@Override
	public void onClickEvent(View view) {
		switch (view.getId()) {
		case R.id.ll_app_detail_download_or_launch:
			if (appModel != null && downloadState == AVAILABLE && AppUtils.isInstalled(getApplicationContext(), appModel.packageName)) {
				// Above API 15, a game with exactly one handling device of type 1, 2 or 3 launches
				// only when that device is connected; otherwise a tip screen opens. Other types,
				// and games with several devices or none, launch directly.
				if (android.os.Build.VERSION.SDK_INT > android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1
						&& appModel.devices != null && appModel.devices.size() == 1) {
					int handleDeviceName = InputDeviceUtils.getDeviceType(appModel);
					switch (handleDeviceName) {
					case 1:
					case 2:
					case 3:
						if (InputDeviceUtils.isDeviceConnected(handleDeviceName)) {
							launchApp();
						} else {
							InputDevicieTipActivity.start(this, appModel,
									handleDeviceName);
						}
						break;
					default:
						launchApp();
						break;
					}
				} else {
					launchApp();
				}
				Map<String, String> map = new HashMap<String, String>();
				if (appModel != null) {
					map.put("name", appModel.name);
					map.put("package_name", appModel.packageName);
				}
				LetvEventAgent.onEvent(this,
						"gc_appdetailactivity_open_button_click_event", map);
				AndroidApplication
						.onEvent("gc_appdetailactivity_open_button_click_event", map);
			} else {
				ConnectivityManager mng = (ConnectivityManager) AppDetailActivityOld.this
						.getSystemService(CONNECTIVITY_SERVICE);
				NetworkInfo activeNetworkInfo = mng.getActiveNetworkInfo();
				if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable()) {
					showToast(R.string.network_error);
				} else {
					if (appModel != null && appModel.packageName != null) {
						showToast(getResources().getString(
								R.string.add_load_task)
								+ appModel.name);
						long id = DownloadHelper
								.getInstance(this)
								.startDownload(this, appModel.packageName, appModel.name,
										appModel.url, appModel.id);
						Log.i("GC_Info", "start download app appName :"
								+ appModel.name + " appUrl:" + appModel.url);
						Log.i("GC_Info",
								"total internal memory size :"
										+ StorageUtils.getTotalInternalMemorySize());
						Log.i("GC_Info",
								"available internal memory size :"
										+ StorageUtils.getAvailableInternalMemorySize());
						Log.i("GC_Info",
								"total external memory size :"
										+ StorageUtils.getTotalExternalMemorySize());
						Log.i("GC_Info",
								"available external memory size :"
										+ StorageUtils.getAvailableExternalMemorySize());
						// An id of -1 from startDownload gets the storage toast; otherwise
						// progress resets and a DownloadRecord is stored under the package name
						// with the resource id that opened this page.
						if (id != -1) {
							downloadProgress.setProgress(0);
							DownloadRecord record = new DownloadRecord();
							record.setAppId(appModel.id);
							record.setName(appModel.name);
							record.setPackageName(appModel.packageName);
							record.resourceId = resId;
							AndroidApplication.instance.getDownloadRecords().put(
									appModel.packageName, record);
						}else{
							showToast(R.string.system_storage_space_enough);
						}
					} else {
						showToast(R.string.data_loding);
					}
					Map<String, String> map = new HashMap<String, String>();
					if (appModel != null) {
						map.put("name", appModel.name);
						map.put("package_name", appModel.packageName);
					}
					LetvEventAgent.onEvent(this,
							"gc_appdetailactivity_download_button_click_event",
							map);
					AndroidApplication
							.onEvent("gc_appdetailactivity_download_button_click_event",
									map);
					// When resId contains the search marker, the download is reported with the
					// intent's keyword; otherwise with the resource location, or unknow when resId
					// is null.
					if (resId != null && resId.contains("搜索")) {
						String keyword = getIntent().getStringExtra("keyword");
						DCResource.onDownloadFromSearch(
								appModel != null ? appModel.name : null,
								keyword);
					} else {
						DCResource.onDownloadFromResourceLocation(
								appModel != null ? appModel.name : null,
								resId == null ? "unknow" : resId);
					}
				}
			}
			break;
		case R.id.btn_app_detail_share:
			// Logged in: pauses a playing video and opens the recommend screen with request code
			// 100, which onActivityResult uses to resume. Not logged in: the account helper is
			// used when one of the two account packages is installed on the platform's own system,
			// else the QR login dialog.
			if (AndroidApplication.instance.isLoggedIn()) {
				if (hasVideo) {
					if (videoPanel != null && videoPanel.getPlayer() != null
							&& videoPanel.getPlayer().isPlaying()) {
						togglePlayPause();
					}
				}
				if (appModel != null) {
					Intent i = RecommendActivity.createIntent(this, appModel);
					startActivityForResult(i, 100);
					overridePendingTransition(
							R.anim.anim_recommend_in,
							android.R.anim.fade_out);
				}
			} else {
				boolean hasAccount = false;

				if (SystemInfo.isLetvSystem(this)) {
					hasAccount = AppUtils.isInstalled(this, "com.letv.t2.account") || AppUtils.isInstalled(this,
							"com.stv.t2.account");
				}
				if (!hasAccount) {
					QrCodeLoginDialog qrCodeManager = new QrCodeLoginDialog(
							this, new QrLoginCallback(this));
					// A failure to show the dialog is only logged.
					try {
						qrCodeManager.show();
					} catch (Exception e) {
						e.printStackTrace();
					}
				} else {
					new AccountLoginHelper().login(this,
							new LoginCallback(this));
				}
			}
			LetvEventAgent.onEvent(this,
					"gc_appdetailactivity_recommend_button_click_event");
			if (appModel != null) {
				Map<String, String> map = new HashMap<String, String>();
				map.put("name", appModel.name);
				map.put("packageName", appModel.packageName);
				AndroidApplication
						.onEvent("gc_appdetailactivity_recommend_button_click_event",
								map);
			}
			break;
		case R.id.tvp_app_detail_video:
			togglePlayPause();
			break;
		case R.id.rl_app_detail_menu_arrow:
			// The arrow switches modes like the MENU key, but a VIDEO_INTENT launch cannot bring
			// the menu back.
			if (!suppressed) {
				if (menuHidden) {
					toggleMenu(false);
					menuHidden = false;
					videoPanel.requestFocus();
					// A paused video shows the controller at once so its position is visible.
					if (videoPanel != null
							&& !videoPanel.getPlayer().isPlaying()) {
						showControllerPopup();
						updateSeekBar(videoPanel.getPlayer()
								.getCurrentPosition());
					}
				} else {
					if (mediaType != VIDEO_INTENT) {
						toggleMenu(true);
						downloadButton.requestFocus();
						if (controllerPopup != null) {
							if (controllerPopup.isShowing()) {
								controllerPopup.dismiss();
							}
						}
						menuHidden = true;
					}
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 3D games go through GameLaunchActivity when the device supports 3D; other games, or 3D games
	 * on other devices, are launched by AppUtils, which starts the monitoring service on success
	 * and shows a short toast on failure.
	 */
	private void launchApp() {
		if (appModel.is3d) {
			if (DeviceInfo.is3dSupported(this)) {
				Intent intent = new Intent(this, GameLaunchActivity.class);
				intent.putExtra("app_details_info", appModel);
				startActivity(intent);
				return;
			}
		}

		if (AppUtils.launchApp(this, appModel)) {
			startService(new Intent(this, GameMonitoringService.class));
		} else {
			Toast.makeText(getApplicationContext(),
					"\u627e\u4e0d\u5230\u6307\u5b9a\u7684\u5305", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Pausing shows the pause popup (in video mode only) and the controller, and cancels pending
	 * hides so both stay up. Resuming dismisses the pause popup, posts the hide task if the
	 * controller is showing and schedules DELAY_HIDE_CONTROLLER after 3 s. The icon is refreshed
	 * last so it matches the new player state.
	 */
	final void togglePlayPause() {
		if (videoPanel != null) {
			if (videoPanel.getPlayer().isPlaying()) {
				videoPanel.getPlayer().pause();
				if (!menuHidden) {
					if (pausePopup != null && !pausePopup.isShowing()) {
						pausePopup.showAtLocation(rootLayout, Gravity.CENTER, 0,
								0);
					}
				}
				showControllerPopup();
				updateSeekBar(videoPanel.getPlayer().getCurrentPosition());
				handler.removeCallbacks(hideControllerTask);
				handler.removeMessages(DELAY_HIDE_CONTROLLER);
			} else {
				videoPanel.getPlayer().start();
				if (pausePopup != null && pausePopup.isShowing()) {
					pausePopup.dismiss();
				}
				if (controllerPopup != null
						&& controllerPopup.isShowing()) {
					handler.post(hideControllerTask);
				}
				handler.sendEmptyMessageDelayed(DELAY_HIDE_CONTROLLER,
						DELAY_TIME);
			}
			updatePauseIcon();
		}
	}

	private void updatePauseIcon() {
		if (videoPanel != null) {
			if (videoPanel.getPlayer().isPlaying()) {
				if (controllerPopup != null) {
					controllerPauseButton
							.setImageResource(R.drawable.ibtn_pause);
				}
			} else {
				if (controllerPopup != null) {
					controllerPauseButton.setImageResource(R.drawable.ibtn_play);
				}
			}
		}
	}

	/**
	 * Centred popup with a play button, not focusable, shown by togglePlayPause on pause.
	 */
	private void createPausePopup() {
		View pauseView = View.inflate(this, R.layout.popupwindow_player_pause,
				null);
		pausePopup = new PopupWindow(pauseView,
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		pausePopup.setAnimationStyle(R.style.anim_player_pause);
		pausePopup.setFocusable(false);
		pausePopup.setTouchable(true);

		pausePlayButton = (ImageButton) pauseView
				.findViewById(R.id.ibtn_player_pause);
		pausePlayButton.setOnClickListener(new PausePlayClickListener(this));
		pausePlayButton.setOnHoverListener(new PausePlayHoverListener(this));
	}

	private void showDownloadText(){
		if(downloadText.getVisibility()!=View.VISIBLE){
			downloadText.setVisibility(View.VISIBLE);
		}
		if (downloadingLayout.getVisibility()!=View.GONE) {
			downloadingLayout.setVisibility(View.GONE);
		}
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		boolean handled = true;
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			switch (event.getKeyCode()) {
			case KeyEvent.KEYCODE_MENU:
				if (appModel != null
						&& (appModel.videos != null
								&& !appModel.videos.isEmpty() && completed)) {
					break;
				} else {
					if (!suppressed) {
						if (!menuHidden) {
							if (mediaType != VIDEO_INTENT) {
								Map<String, String> map = new HashMap<String, String>();
								if (appModel != null) {
									map.put("name", appModel.name);
									map.put("packageName", appModel.packageName);
								}
								map.put("state", "open");
								AndroidApplication
										.onEvent("gc_appdetailactivity_menu_key_click_event",
												map);
								toggleMenu(true);
								downloadButton.requestFocus();
								if (controllerPopup != null) {
									if (controllerPopup.isShowing()) {
										controllerPopup.dismiss();
									}
								}
								menuHidden = true;
							}
						} else {
							Map<String, String> map = new HashMap<String, String>();
							if (appModel != null) {
								map.put("name", appModel.name);
								map.put("packageName", appModel.packageName);
							}
							map.put("state", "close");
							AndroidApplication
									.onEvent("gc_appdetailactivity_menu_key_click_event",
											map);
							toggleMenu(false);
							menuHidden = false;
							videoPanel.requestFocus();
							if (videoPanel != null
									&& !videoPanel.getPlayer().isPlaying()) {
								showControllerPopup();
								updateSeekBar(videoPanel.getPlayer()
										.getCurrentPosition());
							}
						}
					}
				}
				return handled;
			default:
				break;
			}
		}
		handled = super.dispatchKeyEvent(event);
		return handled;
	}

	/**
	 * With hide true, menuLayout animates translationY from the container height to 0 and the
	 * arrow points down; with false it moves from 0 to minus that height and the arrow points up.
	 * Both last 500 ms. In VIDEO_INTENT mode only the analytics action is sent.
	 */
	private void toggleMenu(boolean hide) {
		if (hide) {
			AndroidApplication.onAction("详情页展示应用详情");
		} else {
			AndroidApplication.onAction("详情页隐藏应用详情");
		}
		if (mediaType != VIDEO_INTENT) {
			// The measured height is 0 before the first layout pass, and then the animation does
			// not move the menu.
			float menuHeight = (float) menuContainer.getMeasuredHeight();
			if (hide) {
				ObjectAnimator menuAnim = ObjectAnimator.ofFloat(menuLayout,
						"translationY", menuHeight, 0f);
				menuAnim.setDuration(500);
				menuAnim.addListener(new ShowMenuListener(this));
				menuAnim.start();
				arrowImage
						.setBackgroundResource(R.drawable.app_detail_arrow_down);
			} else {
				ObjectAnimator menuAnim = ObjectAnimator.ofFloat(menuLayout,
						"translationY", 0f, -menuHeight);
				menuAnim.setDuration(500);
				menuAnim.addListener(new HideMenuListener(this));
				menuAnim.start();
				arrowImage.setBackgroundResource(R.drawable.app_detail_arrow_up);
			}
		}
	}

	@Override
	protected void onDestroy() {
		removeSceneView(downloadButton, "打开", "安装", "立即安装", "更新", "立即更新");
		super.onDestroy();
		handler.removeMessages(1);
		destroyed = true;
		if (downloadReceiver != null) {
			unregisterReceiver(downloadReceiver);
		}

		if (packageReceiver != null) {
			unregisterReceiver(packageReceiver);
		}

		InstallManager.getInstance();
		InstallManager.unregisterListener(this, installListener);

		if (networkReceiver != null) {
			unregisterReceiver(networkReceiver);
		}

		handler.removeMessages(DELAY_HIDE_CONTROLLER);
		handler.removeMessages(VIDEO_STOP);
		if (placeholderIcon != null
				&& placeholderIcon instanceof RecyclingBitmapDrawable) {
			((RecyclingBitmapDrawable) placeholderIcon)
					.setIsDisplayed(false);
			placeholderIcon = null;
		}
		sceneView = null;
	}

	@Override
	protected void onPause() {
		// Detaches the cursor observers added in onResume, so download changes are not applied
		// while paused, and dismisses both popups; errors dismissing the progress dialog are
		// ignored.
		super.onPause();
		if (progressDialog != null) {
			try {
				progressDialog.dismiss();
			} catch (Exception e) {
			}
		}
		resumed = false;
		if (downloadCursor != null) {
			downloadCursor.unregisterContentObserver(cursorObserver);
			downloadCursor.unregisterDataSetObserver(cursorDataObserver);
		}
		if (pausePopup != null && pausePopup.isShowing()) {
			if (pausePopup != null && pausePopup.isShowing()) {
				pausePopup.dismiss();
			}
		}
		if (controllerPopup != null && controllerPopup.isShowing()) {
			if (controllerPopup != null && controllerPopup.isShowing()) {
				controllerPopup.dismiss();
			}
		}
		AndroidApplication.onPageExit("应用详情页");
		LetvEventAgent.onPause(this);
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == 100 && hasVideo) {
			if (videoPanel != null && videoPanel.getPlayer() != null
					&& !videoPanel.getPlayer().isPlaying() && !completed) {
				togglePlayPause();
			}
		}
	}

	@Override
	protected void onResume() {
		// Re-attaches the cursor observers removed in onPause; resumed lets onPrepared leave
		// playback running.
		super.onResume();
		resumed = true;
		if (downloadCursor != null) {
			downloadCursor.registerContentObserver(cursorObserver);
			downloadCursor.registerDataSetObserver(cursorDataObserver);
		}
		LetvEventAgent.onResume(this);
		LetvEventAgent.onPageStart(getClass().getName());
		AndroidApplication.onPageEntry("应用详情页");
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		focusView.hide();
		if (hasFocus) {
			View focusItem = menuContainer.findFocus();
			if (focusItem == null) {
				focusItem = downloadButton;
				focusItem.requestFocus();
			}
			focusView.focusOn(focusItem, 1);
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		if (hasVideo && videoPanel != null) {
			if (controllerPopup != null && controllerPopup.isShowing()) {
				controllerPopup.dismiss();
			}
			if (pausePopup != null && pausePopup.isShowing()) {
				pausePopup.dismiss();
			}
			videoPanel.getPlayer().stop();
		}
		handler.removeMessages(DELAY_HIDE_CONTROLLER);
		handler.removeMessages(VIDEO_STOP);
		overridePendingTransition(R.anim.fade_in,
				R.anim.fade_out);
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		if (mp != null && mp.isPlaying()) {
			if (controllerPopup != null && controllerPopup.isShowing()) {
				progressSeekBar.setSecondaryProgress((mp.getDuration() / 100)
						* percent);
			}
		}
	}

	@Override
	public void onCompletion(MediaPlayer mp) {
		completed = true;
		if (mediaType == VIDEO_INTENT && mediaUrl != null && !"".equals(mediaUrl.trim())
				&& !"null".equalsIgnoreCase(mediaUrl)) {
			if (hasVideo && videoPanel != null) {
				if (controllerPopup != null && controllerPopup.isShowing()) {
					controllerPopup.dismiss();
				}
				if (pausePopup != null && pausePopup.isShowing()) {
					pausePopup.dismiss();
				}
				videoPanel.getPlayer().stop();
			}
			handler.removeMessages(VIDEO_STOP);
			finish();
		} else {
			if (hasVideo) {
				if (appModel != null) {
					if (appModel.videos != null && appModel.videos.size() > 0) {
						if (appModel.videos.size() > 0) {
							videoIndex = (videoIndex + 1)
									% appModel.videos.size();
							String item = appModel.videos.get(videoIndex);
							if (item != null && !"".equals(item.trim()) && !"null".equalsIgnoreCase(item)) {
								videoPanel
										.play(appModel.videos.get(videoIndex));
							}
						}
					}
				}
			}
		}
	}

	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		try {
			ConnectivityManager mng = (ConnectivityManager) AppDetailActivityOld.this
					.getSystemService(CONNECTIVITY_SERVICE);
			NetworkInfo activeNetworkInfo = mng.getActiveNetworkInfo();
			if (activeNetworkInfo != null && activeNetworkInfo.isAvailable()) {

				if (errorToast == null) {
					errorToast = showToast(R.string.open_video_filede);
				} else {
					errorToast.show();
				}
				if (mediaType != VIDEO_INTENT) {
					if (hasVideo) {
						if (appModel != null) {
							if (appModel.videos != null
									&& appModel.videos.size() > 0) {
								String lastItem = appModel.videos.get(videoIndex);
								videoIndex = (videoIndex + 1)
										% appModel.videos.size();
								String nextItem = appModel.videos.get(videoIndex);
								if (nextItem != null && !"".equals(nextItem.trim())
										&& !"null".equalsIgnoreCase(nextItem)) {
									if (!nextItem.equals(lastItem)) {
										videoPanel
												.play(nextItem);
									}
								}
							}
						}
					}
				}
			} else {
				showToast(R.string.network_error);
				finish();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_DOWN:
			if (appModel != null
					&& (appModel.videos != null && !appModel.videos.isEmpty())
					&& completed) {
				break;
			}
			if (!suppressed) {
				if (menuHidden) {
					Map<String, String> map = new HashMap<String, String>();
					if (appModel != null) {
						map.put("name", appModel.name);
						map.put("packageName", appModel.packageName);
					}
					map.put("state", "close");
					AndroidApplication.onEvent(
							"gc_appdetailactivity_down_key_click_event", map);
					toggleMenu(false);
					menuHidden = false;
					videoPanel.requestFocus();
					if (videoPanel != null
							&& !videoPanel.getPlayer().isPlaying()) {
						showControllerPopup();
						updateSeekBar(videoPanel.getPlayer()
								.getCurrentPosition());
					}
				}
			}
			break;
		case KeyEvent.KEYCODE_DPAD_UP:
			if (!suppressed) {
				if (!menuHidden) {
					if (mediaType != VIDEO_INTENT) {
						toggleMenu(true);
						Map<String, String> map = new HashMap<String, String>();
						map.put("name", appModel.name);
						map.put("packageName", appModel.packageName);
						map.put("state", "open");
						AndroidApplication.onEvent(
								"gc_appdetailactivity_up_key_click_event", map);
						downloadButton.requestFocus();
						if (controllerPopup != null) {
							if (controllerPopup.isShowing()) {
								controllerPopup.dismiss();
							}
						}
						menuHidden = true;
					}
				}
			}
			break;
		case KeyEvent.KEYCODE_DPAD_LEFT:
		case KeyEvent.KEYCODE_MEDIA_REWIND:
			if (!menuHidden) {
				// At most one step per second; repeats within 1000 ms of the last step are
				// ignored. A playing video is paused for the seek.
				if (System.currentTimeMillis() - lastSeekTime > 1000) {
					if (videoPanel.getPlayer().getCurrentPosition()
							+ seekOffset <= 0) {
						return super.onKeyDown(keyCode, event);
					}
					int timeStamp = event.getRepeatCount();
					if (videoPanel != null) {
						if (videoPanel.getPlayer().isPlaying()) {
							togglePlayPause();
						}
						seeking = true;
						lastSeekTime = System.currentTimeMillis();
						// longer key presses seek in bigger steps
						if (timeStamp >= 0 && timeStamp <= 5) {
							seekOffset = seekOffset
									- FAST_FORWARD_OR_REWIND_FIRST_SEGMENT;
						} else if (timeStamp > 5 && timeStamp <= 10) {
							seekOffset = seekOffset
									- FAST_FORWARD_OR_REWIND_SECOND_SEGMENT;
						} else if (timeStamp > 10) {
							seekOffset = seekOffset
									- FAST_FORWARD_OR_REWIND_THIRD_SEGMENT;
						}
						// The bar previews the target, clamped at 0; example: position 8000 with
						// one 10 s step gives -2000, shown as 0.
						if (videoPanel.getPlayer().getCurrentPosition()
								+ seekOffset < 0) {
							updateSeekBar(0);
						} else {
							updateSeekBar((int) (videoPanel.getPlayer().getCurrentPosition()
									+ seekOffset));
						}
					}
				}
			}
			break;
		case KeyEvent.KEYCODE_DPAD_RIGHT:
		case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
			if (!menuHidden) {
				if (System.currentTimeMillis() - lastSeekTime > 1000) {
					// No more steps are added once the target is past the end.
					if (seekOffset
							+ videoPanel.getPlayer().getCurrentPosition() > videoPanel
							.getPlayer().getDuration()) {
						return super.onKeyDown(keyCode, event);
					}
					int timeStamp = event.getRepeatCount();
					if (videoPanel != null) {
						if (videoPanel.getPlayer().isPlaying()) {
							togglePlayPause();
						}
						seeking = true;
						lastSeekTime = System.currentTimeMillis();
						if (timeStamp >= 0 && timeStamp <= 5) {
							seekOffset = seekOffset
									+ FAST_FORWARD_OR_REWIND_FIRST_SEGMENT;
						} else if (timeStamp > 5 && timeStamp <= 10) {
							seekOffset = seekOffset
									+ FAST_FORWARD_OR_REWIND_SECOND_SEGMENT;
						} else if (timeStamp > 10) {
							seekOffset = seekOffset
									+ FAST_FORWARD_OR_REWIND_THIRD_SEGMENT;
						}

						// The preview is clamped to 2 s before the end; example: duration 180000,
						// position 175000 and one 10 s step show 178000.
						if (seekOffset
								+ videoPanel.getPlayer().getCurrentPosition() >= videoPanel
								.getPlayer().getDuration()) {
							updateSeekBar((int) (videoPanel.getPlayer()
									.getDuration() - 2000));
						} else {
							updateSeekBar((int) (videoPanel.getPlayer().getCurrentPosition()
									+ seekOffset));
						}

					}
				}
			}
			break;
		default:
			break;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		// In video mode only, CENTER and ENTER toggle play and pause, and releasing a seek key
		// applies the pending seek and resumes playback.
		if (!menuHidden) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_DPAD_CENTER:
			case KeyEvent.KEYCODE_ENTER:
				togglePlayPause();
				break;
			case KeyEvent.KEYCODE_DPAD_RIGHT:
			case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
				if (seeking) {
					seeking = false;
					// A target at or past the end seeks to duration minus 2000; example: position
					// 60000 with seekOffset 20000 seeks to 80000. seekOffset briefly holds the
					// absolute target and is then reset to 0.
					if ((videoPanel.getPlayer().getCurrentPosition() + seekOffset) >= videoPanel
							.getPlayer().getDuration()) {
						seekOffset = videoPanel.getPlayer().getDuration() - 2000;
					} else {
						seekOffset = videoPanel.getPlayer().getCurrentPosition() + seekOffset;
					}
					videoPanel.getPlayer().seekTo(seekOffset);
					updateSeekBar(seekOffset);
					seekOffset = 0;
				}
				// Resumes playback paused by onKeyDown, even when no step was taken.
				if (videoPanel != null
						&& !videoPanel.getPlayer().isPlaying()) {
					togglePlayPause();
				}
				break;
			case KeyEvent.KEYCODE_DPAD_LEFT:
			case KeyEvent.KEYCODE_MEDIA_REWIND:
				if (seeking) {
					seeking = false;
					// A target before the start seeks to 0.
					if (videoPanel.getPlayer().getCurrentPosition()
							+ seekOffset < 0) {
						seekOffset = 0;
					} else {
						seekOffset = videoPanel.getPlayer().getCurrentPosition() + seekOffset;
					}
					videoPanel.getPlayer().seekTo(seekOffset);
					updateSeekBar(seekOffset);
					seekOffset = 0;
				}
				if (videoPanel != null
						&& !videoPanel.getPlayer().isPlaying()) {
					togglePlayPause();
				}
				break;
			default:
				break;
			}
		}
		return super.onKeyUp(keyCode, event);
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		switch (v.getId()) {
		case R.id.ll_app_detail_download_or_launch:
			if (hasFocus) {
				focusView.focusOn(
						downloadButton, 0);
			}
			break;
		case R.id.btn_app_detail_share:
			if (hasFocus) {
				focusView.focusOn(shareButton,
						0);
			}
			break;
		case R.id.btn_app_detail_rank:
			if (hasFocus) {
				focusView.focusOn(rankButton, 0);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		completed = false;
		if (!resumed) {
			if (videoPanel != null
					&& videoPanel.getPlayer().isPlaying()) {
				videoPanel.getPlayer().pause();
			}
		}
		if (mediaType == VIDEO_NORMAL || mediaType == VIDEO_INTENT) {
			if (videoPanel != null
					&& videoPanel.getPlayer().isPlaying()) {
				videoPanel.requestFocus();
				if (pausePopup != null && pausePopup.isShowing()) {
					if (pausePopup != null && pausePopup.isShowing()) {
						pausePopup.dismiss();
					}
				}
				showControllerPopup();
				updatePauseIcon();
				handler.post(hideControllerTask);
				handler.sendEmptyMessageDelayed(DELAY_HIDE_CONTROLLER,
						DELAY_TIME);
			}
		} else {
			if (videoPanel != null
					&& videoPanel.getPlayer().isPlaying()) {
				if (pausePopup != null && pausePopup.isShowing()) {
					if (pausePopup != null && pausePopup.isShowing()) {
						pausePopup.dismiss();
					}
				}
				if (controllerPopup != null
						&& controllerPopup.isShowing()) {
					updatePauseIcon();
					handler.post(hideControllerTask);
					handler.sendEmptyMessageDelayed(DELAY_HIDE_CONTROLLER,
							DELAY_TIME);
				}
			}
		}
	}
}
