/*
 * Shows a single game's detail page on a TV and turns the remote into the control for its video,
 * its menu and its download button. onCreate binds the views and registers receivers for download
 * completion, package add/remove, installer events and connectivity. It then either plays one
 * video URL straight away (mediatype 1) or requests the detail model, which showDetail renders
 * into name, size, version, device list, icon and either a video playlist or background images.
 * The button's label comes from downloadState, which syncDownloadStatus and refreshDownloadState
 * derive from download-provider cursor rows, the installer and the installed package version. Key
 * handlers share menuHidden, seekOffset, lastSeekTime and videoIndex to slide the menu, preview a
 * seek and move through the playlist, while onResume/onPause add and remove the cursor observers
 * as a pair.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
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
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.StatFs;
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
import com.letv.tvos.gamecenter.application.AppConfigHelper;
import com.letv.tvos.gamecenter.application.DeviceChecker;
import com.letv.tvos.gamecenter.application.activity.BaseActivity;
import com.letv.tvos.gamecenter.application.imagecache.CountingBitmapDrawable;
import com.letv.tvos.gamecenter.application.media.TvieVideoPanel;
import com.letv.tvos.gamecenter.application.network.HttpRequestManager;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.appmodule.basemodule.handling.HandlingAdapter;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppDetailModel;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.HandlingEquipmentModel;
import com.letv.tvos.gamecenter.appmodule.exercise.model.RaffleChanceModel;
import com.letv.tvos.gamecenter.appmodule.gamelaunch.GameLaunchActivity;
import com.letv.tvos.gamecenter.appmodule.login.LoginDialog;
import com.letv.tvos.gamecenter.appmodule.login.LoginHelper;
import com.letv.tvos.gamecenter.service.GameMonitoringService;
import com.letv.tvos.gamecenter.util.ApkInstaller;
import com.letv.tvos.gamecenter.util.CountFormatter;
import com.letv.tvos.gamecenter.util.DeviceTypeChecker;
import com.letv.tvos.gamecenter.util.DownloadHelper;
import com.letv.tvos.gamecenter.util.HandlingUtil;
import com.letv.tvos.gamecenter.util.ItemData;
import com.letv.tvos.gamecenter.util.PackageUtils;
import com.letv.tvos.gamecenter.util.TimeFormatUtil;
import com.letv.tvos.gamecenter.widget.AsyncImageView;
import com.letv.tvos.gamecenter.widget.DeleteFriendDialog;
import com.letv.tvos.gamecenter.widget.FadeInSwitchImageView;
import com.letv.tvos.gamecenter.widget.FocusViewOnDraw;
import com.letv.tvos.gamecenter.widget.LetvVerticalViewPager;
import com.letv.tvos.gamecenter.widget.PmdTextView;
import com.letv.tvos.gamecenter.widget.ReloadDialogListener;
import com.letv.tvos.gamecenter.widget.RoundProgressBar;
import com.letv.tvos.gamecenterdownloadprovider.DownloadManager;
import com.letv.tvos.gamecenterdownloadprovider.DownloadQuery;
import com.letv.tvos.statistics.LetvEventAgent;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AppDetailActivity extends BaseActivity implements MediaPlayer.OnBufferingUpdateListener,
        MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener,
        View.OnFocusChangeListener {

    /**
     * Intent extra keys for the app identifier and its type; createIntent writes them and onCreate
     * reads them back, so both sides must use these same constants.
     */
    private final static String EXTRA_KEY_APP_ID = "EXTRA_KEY_APP_ID";
    private final static String EXTRA_KEY_APP_ID_TYPE = "EXTRA_KEY_APP_ID_TYPE";

    /**
     * Anchor view for both video popups, which showAtLocation places at its bottom or centre.
     */
    private RelativeLayout rootLayout; // 根布局

    /**
     * Registered in onCreate and unregistered in onDestroy; each of these three listeners must
     * stay registered only for the activity's lifetime.
     */
    private DownloadCompleteReceiver downloadCompleteReceiver;
    private PackageChangeReceiver packageReceiver;
    private AppUninstallReceiver downloadListener;

    /**
     * Removed from its parent when the detail has videos, so after that it is only a live field
     * and no longer on screen.
     */
    FadeInSwitchImageView bgImage; // 背景大图
    /**
     * Removed from its parent when the detail has no videos; many handlers still dereference it,
     * so it is never set to null.
     */
    TvieVideoPanel videoPanel; // 视频播放面板
    private RelativeLayout menuLayout; // 菜单布局
    /**
     * Its measured height is the distance the menu slides in toggleMenu.
     */
    FrameLayout menuFrame; // 菜单容器
    private PmdTextView nameText;
    /**
     * Clickable container whose label and enabled state setDownloadState rewrites; onClickEvent
     * routes its clicks to launch or download.
     */
    LinearLayout downloadButton; // 下载按钮
    /**
     * Shown instead of downloadText for the waiting, downloading and retry states (3, 4, 6).
     */
    private LinearLayout downloadingLayout; // 正在下载进度条

    private TextView downloadText;
    private TextView downloadingText;
    /**
     * Its maximum is forced to 110 in syncDownloadStatus, so a 100 percent download fills about 91
     * percent of the bar.
     */
    ProgressBar downloadProgress;

    private Button shareButton;
    private Button rankButton;

    private AsyncImageView iconImage;
    private AsyncImageView iconReflectionImage;
    private RoundProgressBar roundProgress;

    private TextView sizeText;
    private TextView downloadCountText;
    private TextView versionText;
    LetvVerticalViewPager handlingPager;
    private TextView descText;

    private FocusViewOnDraw focusView; // 焦点
    private ImageView menuArrow;
    private RelativeLayout menuArrowLayout; // 菜单箭头

    /**
     * Released in onDestroy only when it is a CountingBitmapDrawable, by clearing its in-use flag.
     */
    private Drawable previousBackground;

    /**
     * Source label from the "resID" extra; it is stored on the cached download item and decides
     * which DataEye download event is sent.
     */
    String resId;
    /**
     * Cursor over all download rows, managed by the activity; the two observers below are attached
     * only between onResume and onPause.
     */
    private Cursor downloadCursor;
    private DetailContentObserver cursorContentObserver = new DetailContentObserver(this);
    private DetailDataSetObserver cursorDataObserver = new DetailDataSetObserver(this, (byte) 0);

    /**
     * Created lazily by initControllerPopup only when there is a video, so every use checks it for
     * null.
     */
    PopupWindow controllerPopup; // 播放控制
    private SeekBar progressSeekBar;
    private TextView timeText;
    private ImageButton pauseButton;
    private PopupWindow pausePopup; // 暂停提示
    private ImageButton pausePopupButton;
    /**
     * Detail model set once the network load completes; it stays null in single-video mode and
     * before the response arrives, hence the null checks in key and click handlers.
     */
    AppDetailModel appDetail;
    // 新的应用状态，例如下载中，安装中，下载完成
    int downloadState = -1; // app状态
    String videoUrl;  // 视频的地址
    /**
     * 0 when launched with only an id, 2 once showDetail finds videos, 1 when the intent asks for
     * a single video; mode 1 keeps the menu from opening and closes the page when the video ends.
     */
    int mediaType = 0; // 媒体的类别
    boolean hasVideo; // 是否有视频
    private HandlingAdapter devicesAdapter;
    private Toast errorToast;
    /**
     * While true, the menu key, the arrow and the up and down keys leave the menu as it is.
     */
    boolean menuLocked = false;
    // 视频是否结束
    boolean videoFinished;
    /**
     * True while the menu panel is displayed: toggleMenu(true) is always followed by setting it
     * true, and hiding the menu sets it false. Seeking, the controller popup and the enter key
     * only act while it is false.
     */
    private boolean menuHidden = true;
    /**
     * Set in onResume and cleared in onPause; onPrepared pauses a video that became ready while
     * this was false.
     */
    boolean resumed; // 是否已恢复，如果不是，则不该让video重新播放
    // 播放列表的位置
    int videoIndex = 0;
    // 页面是否已销毁
    boolean destroyed = false;
    int pendingState = 0;
    private NetworkChangeReceiver connectivityReceiver;

    /**
     * Delayed work goes through this handler as messages 1, 6, 7 and 8 plus hideControllerTask;
     * the lifecycle and back handling remove them so none fires after the page is gone.
     */
    Handler handler = new AppDetailHandler(this);
    Runnable hideControllerTask = new PeriodicMessageTask(this);
    /**
     * Set by a left/right key press and cleared on key release, which is when the accumulated
     * seekOffset is applied.
     */
    private boolean seeking; // 正在使用快进快退调整播放位置
    /**
     * Milliseconds to add to the current position on release; key presses only build it up and
     * show a preview in the progress bar.
     */
    private int seekOffset; // 进行快进与后快退时播放位置的偏移
    /**
     * Presses closer than 1000 ms to the last accepted one are ignored, which caps how fast a held
     * key moves the preview.
     */
    private long lastSeekTime; // 上次快进与快退的时间，保障两次按键事件的间隔

    /**
     * Refers to the same dialog object as scenePanel; onPause dismisses it through this field, and
     * onDestroy clears only scenePanel.
     */
    Dialog detailDialog;

    DeleteFriendDialog scenePanel;
    private ReloadDialogListener focusListener = new DetailDialogClickListener(this);

    /**
     * Intent carrying the app id, its id type and the resID source label; it sets no "mediatype"
     * extra, so the page opens in mode 0 and loads the detail from the network.
     */
    public static Intent createIntent(Context context, String id, String idType, String resId) {
        Intent intent = new Intent(context, AppDetailActivity.class);
        intent.putExtra(EXTRA_KEY_APP_ID, id);
        intent.putExtra(EXTRA_KEY_APP_ID_TYPE, idType);
        intent.putExtra("resID", resId);
        return intent;
    }

    /**
     * Same as createIntent plus a "keyword" extra, which onClickEvent reads back when resId
     * contains the search label and reports with the download.
     */
    public static Intent createIntentWithKeyword(Context context, String id, String idType, String resId,
            String keyword) {
        Intent intent = new Intent(context, AppDetailActivity.class);
        intent.putExtra(EXTRA_KEY_APP_ID, id);
        intent.putExtra(EXTRA_KEY_APP_ID_TYPE, idType);
        intent.putExtra("resID", resId);
        intent.putExtra("keyword", keyword);
        return intent;
    }

    /**
     * Switches the button to its progress-bar look; each visibility is changed only when
     * different, so repeated cursor callbacks cause no extra layout requests.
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
     * Maps a downloadState code to the button: 1, 2 and 7 show the plain enabled button, 3, 4 and
     * 6 show the disabled progress layout, and 5 shows the plain but disabled button. Both text
     * views get the same string so whichever one is visible is current. Any other code, including
     * -1, leaves the button unchanged.
     */
    void setDownloadState(int state) {
        switch (state) {
        case 1:
            // 启动
            showDownloadButton();
            downloadButton.setEnabled(true);
            downloadText.setText(getResources().getString(R.string.app_detail_launch));
            downloadingText.setText(getResources().getString(R.string.app_detail_launch));
            break;
        case 2:
            // 下载
            showDownloadButton();
            downloadButton.setEnabled(true);
            downloadText.setText(getResources().getString(R.string.app_detail_download));
            downloadingText.setText(getResources().getString(R.string.app_detail_download));

            break;
        case 3:
            // 等待下载
            showDownloadingLayout();
            downloadButton.setEnabled(false);
            downloadText.setText(getResources().getString(R.string.app_detail_waiting));
            downloadingText.setText(getResources().getString(R.string.app_detail_waiting));
            break;
        case 4: // 下载中
            showDownloadingLayout();
            downloadButton.setEnabled(false);
            downloadText.setText(getResources().getString(R.string.app_detail_downloading));
            downloadingText.setText(getResources().getString(R.string.app_detail_downloading));
            break;
        // 安装中
        case 5:
            showDownloadButton();
            downloadButton.setEnabled(false);
            downloadText.setText(getResources().getString(R.string.app_detail_installing));
            downloadingText.setText(getResources().getString(R.string.app_detail_installing));
            break;
        case 6: // 下载失败
            showDownloadingLayout();
            downloadButton.setEnabled(false);
            downloadText.setText(getResources().getString(R.string.app_detail_retry));
            downloadingText.setText(getResources().getString(R.string.app_detail_retry));
            break;
        case 7:
            showDownloadButton();
            downloadButton.setEnabled(true);
            // 可以更新
            downloadText.setText(getResources().getString(R.string.dialog_game_manage_update));
            downloadingText.setText(getResources().getString(R.string.dialog_game_manage_update));
            break;
        default:
            break;

        }
    }

    /**
     * Reads every download row, keeps those whose user_id parses to this app's package, and moves
     * downloadState from the row status: 1 becomes waiting, 2 becomes downloading or waiting, 4
     * becomes retry. Needs appDetail to be loaded, because it compares against
     * appDetail.packageName.
     */
    void syncDownloadStatus(Cursor cursor) {
        boolean appExists = false;
        while (cursor.moveToNext()) {
            DownloadHelper.initialize(this);
            String ua = cursor.getString(cursor.getColumnIndexOrThrow("user_id"));
            String pkg = DownloadHelper.parseUserId(ua);
            // Rows whose user_id does not parse to a package cannot belong to this app and are
            // skipped.
            if (pkg == null) {
                continue;
            }
            if (pkg.equals(appDetail.packageName)) {
                appExists = true;
                int s = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
                long r = cursor.getLong(cursor.getColumnIndexOrThrow("total_size"));

                switch (s) {
                case 1: // 等待下载
                    if (downloadState != 3) {
                        downloadState = 3;
                        setDownloadState(downloadState);
                    }
                    break;
                case 2: // 下载中，总大小未知时视为等待
                    if (downloadState == 4 && downloadState == 3 && r == -1) {
                        break;
                    }
                    // A total size of -1 means the size is not known yet, so the row still shows
                    // as waiting; any known size shows as downloading.
                    if (r == -1) {
                        downloadState = 3;
                    } else {
                        downloadState = 4;
                    }
                    setDownloadState(downloadState);
                    break;
                case 4: // 下载失败

                    if (downloadState != 6) {
                        downloadState = 6;
                        setDownloadState(downloadState);
                    }

                    break;
                default:
                    break;
                }

                long total = cursor.getLong(cursor.getColumnIndexOrThrow("total_size"));
                long current = cursor.getLong(cursor.getColumnIndexOrThrow("bytes_so_far"));
                if (downloadProgress.getMax() != 110) {
                    downloadProgress.setMax(110);
                }
                // Percentage of bytes received, for example 50 of 200 bytes gives 25; values of 5
                // or less are not applied, so the bar keeps its previous value at the very start.
                int currentProgress = (int) (((float) current / total) * 100);
                if (currentProgress > 5) {
                    downloadProgress.setProgress(currentProgress);
                }
            }
        }

        // With no matching row the state is only moved to installing (5) when the installer still
        // reports this package; otherwise the current state is applied again, and -1 changes
        // nothing.
        if (!appExists) {
            if (ApkInstaller.getInstance().isInstalling(appDetail.packageName)) {
                if (downloadState != 5) {
                    downloadState = 5; // 进入安装中状态
                }
            }
            setDownloadState(downloadState);
        }
    }

    /**
     * Static entry to the same detail request that onCreate issues; the progress dialog is shown
     * first and AppDetailLoadListener receives the result.
     */
    static void loadDetail(AppDetailActivity activity, String id, String idType) {
        IRequest<AppDetailModel> request = RequestMaker.getInstance().getDetailPageRequest(id, idType);
        activity.showProgressDialog();
        activity.getNetWorkData(request, new AppDetailLoadListener(activity));
    }

    /**
     * Fills the menu from the model and chooses between video and image mode, then loads devices,
     * icon and description. sizeText and versionText are appended to, so the layout's label text
     * stays in front of the values.
     */
    void showDetail(AppDetailModel app) {
        if (app != null) {
            if (app.name != null) {
                nameText.setText(app.name);
            }
            // Size is treated as kilobytes: 500 gives "500KB", 2048 gives "2.0MB", 3145728 gives
            // "3.0GB".
            if (app.size != 0) {
                long l = appDetail.size;
                sizeText.append(l > 1024 ? l > 1024 * 1024 ? new DecimalFormat("#.0").format((float) l / (1024 * 1024))
                        + "GB" : new DecimalFormat("#.0").format((float) l / 1024) + "MB" : l + "KB");
            }
            if (app.version != null) {
                versionText.append(app.version);
            }
            downloadCountText.setText(CountFormatter.formatCount(app.downloadCount));
            // Video mode builds both popups before use and removes the background image from the
            // layout. It then posts message 7 with the first URL after 2000 ms, which leaves time
            // for the page to settle.
            if (app.videos != null && app.videos.size() > 0) {
                // 设置视频播放器，并开始播放
                mediaType = 2;
                initControllerPopup();
                initPausePopup();

                hasVideo = true;
                videoPanel.setVisibility(View.VISIBLE);
                ViewGroup parent = (ViewGroup) bgImage.getParent();
                parent.removeView(bgImage);

                Message msg = Message.obtain();
                msg.what = 7;
                msg.obj = app.videos.get(0);
                handler.sendMessageDelayed(msg, 2000);
            } else {
                hasVideo = false;
                ViewGroup parent = (ViewGroup) videoPanel.getParent();
                parent.removeView(videoPanel);
                bgImage.setVisibility(View.VISIBLE);
                if (app.images != null && app.images.size() > 0) {
                    handler.sendEmptyMessage(1);
                }
            }

            // The device list is normalised by HandlingUtil before the pager adapter gets it, and
            // message 8 is scheduled after 5 seconds only when there are more than four entries.
            if (app.devices != null) {
                HandlingUtil.ensureStandardHandling(this, app.devices);
                devicesAdapter.setModels(app.devices);
                devicesAdapter.notifyDataSetChanged();
                if (app.devices.size() > 4) {
                    handler.sendEmptyMessageDelayed(8, 5 * 1000);
                }
            }
            if (app.icon != null) {
                iconImage.loadUrl(app.icon);
            }
            descText.setText(app.desc);

        }
    }

    /**
     * A null app means single-video mode: only the URL is played, via message 7 after 2000 ms, and
     * the menu is hidden with menuHidden set false. With an app, the URL is moved to the front of
     * its playlist, or becomes the whole list, before showDetail runs.
     */
    final void showDetailWithVideo(AppDetailModel app, String url) {
        if (app == null) {
            if (url != null) {
                // 设置视频播放器，并开始播放
                initControllerPopup();
                initPausePopup();

                hasVideo = true;
                videoPanel.setVisibility(View.VISIBLE);
                ViewGroup parent = (ViewGroup) bgImage.getParent();
                parent.removeView(bgImage);

                Message msg = Message.obtain();
                msg.what = 7;
                msg.obj = url;
                handler.sendMessageDelayed(msg, 2000);

                menuLayout.setVisibility(View.INVISIBLE);
                menuHidden = false;
            }
        } else {
            if (app.videos != null) {
                // 把该视频放在列表的第一位
                app.videos.remove(url);
                app.videos.add(0, url);
            } else {
                app.videos = new ArrayList<String>();
                app.videos.add(url);
            }
            showDetail(app);
        }

    }

    /**
     * 显示或隐藏应用菜单
     * 
     * @param visible true 显示，false 隐藏
     */
    private void toggleMenu(boolean visible) {
        // The analytics event is sent even in single-video mode, before the early return below.
        if (visible) {
            AndroidApplication.onEvent("详情页展示应用详情");
        } else {
            AndroidApplication.onEvent("详情页隐藏应用详情");
        }
        // In single-video mode the menu never animates.
        if (mediaType == 1) {
            return;
        }
        // The slide distance equals the menu frame's measured height, so the menu fully leaves or
        // enters the screen; showing animates translationY from that height to 0 over 500 ms and
        // hiding reverses it.
        float menuHeight = menuFrame.getMeasuredHeight();
        if (visible) {
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(menuLayout, "translationY", menuHeight, 0);
            objectAnimator.setDuration(500);
            objectAnimator.addListener(new ShowAnimatorListener(this));
            objectAnimator.start();
            menuArrow.setBackgroundResource(R.drawable.app_detail_arrow_down);
        } else {
            ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(menuLayout, "translationY", 0, menuHeight);
            objectAnimator.setDuration(500);
            objectAnimator.addListener(new AnimatorFlagListener(this));
            objectAnimator.start();
            menuArrow.setBackgroundResource(R.drawable.app_detail_arrow_up);
        }
    }

    /**
     * Reverse of showDownloadingLayout, with the same check before each visibility change.
     */
    private void showDownloadButton() {
        if (downloadText.getVisibility() != View.VISIBLE) {
            downloadText.setVisibility(View.VISIBLE);
        }
        if (downloadingLayout.getVisibility() != View.GONE) {
            downloadingLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 更新当前播放的进度
     */
    final void updateProgress(int progress) {
        // Updates happen only while the controller popup is on screen. The seek bar maximum is
        // reset to the video duration each time, so the bar and the "position/duration" text stay
        // in milliseconds of the same clip.
        if (videoPanel != null && controllerPopup != null && controllerPopup.isShowing()) {
            progressSeekBar.setMax(videoPanel.getVideoView().getDuration());
            progressSeekBar.setProgress(progress);
            timeText.setText(TimeFormatUtil.formatDuration(progress) + "/"
                    + TimeFormatUtil.formatDuration(videoPanel.getVideoView().getDuration()));
        }
    }

    /**
     * 启动App
     */
    private void launchApp() {
        // 3D games on a device with the store feature go through GameLaunchActivity with the whole
        // model as an extra. Other games are started directly, and a successful start also starts
        // GameMonitoringService, while a failed one shows a toast.
        if (appDetail.is3d && DeviceChecker.hasStoreFeature(this)) {
            Intent intent = new Intent(this, GameLaunchActivity.class);
            intent.putExtra("app_details_info", appDetail);
            startActivity(intent);
        } else {
            // Launch the app normally
            if (PackageUtils.launchApp(this, appDetail)) {
                startService(new Intent(this, GameMonitoringService.class));
            } else {
                Toast.makeText(getApplicationContext(), "找不到指定的包", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Builds the bottom controller: full width, fixed height, not focusable so remote keys keep
     * reaching the activity, with a pause button and a seek bar wired to listener classes that
     * call back into this activity.
     */
    private void initControllerPopup() {
        final View controllerLayoutView = View.inflate(this, R.layout.popupwindow_player_controller, null);
        controllerPopup = new PopupWindow(controllerLayoutView, ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.s_93));
        controllerPopup.setAnimationStyle(R.style.anim_player_controller);
        controllerPopup.setFocusable(false);
        controllerPopup.setTouchable(true);
        controllerPopup.setOnDismissListener(new PopupDismissListener(this));

        pauseButton = (ImageButton) controllerLayoutView.findViewById(R.id.ibtn_player_controller_pause);
        progressSeekBar = (SeekBar) controllerLayoutView.findViewById(R.id.sb_player_controller_progress);
        timeText = (TextView) controllerLayoutView.findViewById(R.id.tv_player_controller_time);

        pauseButton.setOnClickListener(new DetailClickListener(this));
        pauseButton.setOnHoverListener(new HoverIgnoreListener(this));

        progressSeekBar.setOnSeekBarChangeListener(new DetailSeekBarListener(this));
    }

    /**
     * 菜单收起时显示播放控制面板
     */
    private void showControllerPopup() {
        // Shown only while the menu is off screen, the popup exists and it is not already showing,
        // which avoids a second showAtLocation on a showing window.
        if (menuHidden || controllerPopup == null || controllerPopup.isShowing()) {
            return;
        }
        controllerPopup.showAtLocation(rootLayout, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Pausing shows the pause hint (only while the menu is off screen) and the controller with the
     * current position, and cancels message 6 and hideControllerTask so neither runs while paused.
     * Resuming dismisses the hint, posts hideControllerTask if the controller is showing and
     * schedules message 6 after 3000 ms. The play/pause icon is then refreshed from the new state.
     */
    final void togglePlayback() {
        if (videoPanel != null) {
            if (videoPanel.getVideoView().isPlaying()) {
                videoPanel.getVideoView().pause();
                if (!menuHidden && pausePopup != null && !pausePopup.isShowing()) {
                    pausePopup.showAtLocation(rootLayout, Gravity.CENTER, 0, 0);
                }
                showControllerPopup();
                updateProgress(videoPanel.getVideoView().getCurrentPosition());
                handler.removeCallbacks(hideControllerTask);
                handler.removeMessages(6);
            } else {
                videoPanel.getVideoView().start();
                if (pausePopup != null && pausePopup.isShowing()) {
                    pausePopup.dismiss();
                }
                if (controllerPopup != null && controllerPopup.isShowing()) {
                    handler.post(hideControllerTask);
                }
                handler.sendEmptyMessageDelayed(6, 3000);
            }
            updatePlayPauseIcon();
        }
    }

    /**
     * 更新播放控制面板上的播放按钮状态
     */
    private void updatePlayPauseIcon() {
        // The icon reflects the player state read after the change, so it is correct even if start
        // or pause did not take effect.
        if (videoPanel != null) {
            if (videoPanel.getVideoView().isPlaying()) {
                if (controllerPopup != null) {
                    pauseButton.setImageResource(R.drawable.ibtn_pause);
                }
            } else {
                if (controllerPopup != null) {
                    pauseButton.setImageResource(R.drawable.ibtn_play);
                }
            }
        }
    }

    /**
     * Static helper so the listener classes can close the controller without reaching into the
     * popup checks themselves.
     */
    static void dismissControllerPopup(AppDetailActivity activity) {
        if (activity.controllerPopup != null && activity.controllerPopup.isShowing()) {
            activity.controllerPopup.dismiss();
        }
    }

    /**
     * Centre popup with a single button; not focusable for the same reason as the controller.
     */
    private void initPausePopup() {
        final View pauseView = View.inflate(this, R.layout.popupwindow_player_pause, null);
        pausePopup = new PopupWindow(pauseView, ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        pausePopup.setAnimationStyle(R.style.anim_player_pause);
        pausePopup.setFocusable(false);
        pausePopup.setTouchable(true);

        pausePopupButton = (ImageButton) pauseView.findViewById(R.id.ibtn_player_pause);
        pausePopupButton.setOnClickListener(new DetailClickListener(this));
        pausePopupButton.setOnHoverListener(new DetailHoverListener(this));
    }

    /**
     * Asynchronous query of download rows filtered by status 7, delivered to
     * DownloadQueryCallback.
     */
    static void queryDownloads(AppDetailActivity activity) {
        DownloadQueryCallback callback = new DownloadQueryCallback(activity);
        DownloadQuery query = new DownloadQuery().setFilterByStatus(7);
        DownloadHelper.initialize(activity);
        DownloadHelper.getDownloadManager().query(query, callback);
    }

    /**
     * Starts the first-login draw request through the shared HTTP manager and hands the response
     * to RaffleChanceListener.
     */
    static void requestFirstLoginDraw(AppDetailActivity activity) {
        IRequest<RaffleChanceModel> request = RequestMaker.getInstance().getFirstLoginDrawRequest();
        HttpRequestManager.getInstance().start(request, new RaffleChanceListener(activity));
    }

    /**
     * Synchronous version of the same filtered query. The cursor is closed in finally even if
     * syncDownloadStatus throws. When no row set a state, the installed package decides: installed
     * with a version code at least the detail's gives launch (1), an older installed one gives
     * update (7), and none gives download (2).
     */
    static void refreshDownloadState(AppDetailActivity activity) {
        DownloadQuery query = new DownloadQuery().setFilterByStatus(7);
        DownloadHelper.initialize(activity);
        Cursor cursor = DownloadHelper.getDownloadManager().query(query);
        try {
            activity.syncDownloadStatus(cursor);
        } finally {
            cursor.close();
        }
        if (activity.downloadState == -1) {
            PackageInfo info = PackageUtils.getPackageInfo2(activity, activity.appDetail.packageName);
            if (info != null) {
                if (activity.appDetail.versionCode <= info.versionCode) {
                    activity.downloadState = 1;
                } else {
                    activity.downloadState = 7;
                }
            } else {
                activity.downloadState = 2;
            }
            activity.setDownloadState(activity.downloadState);
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Only key-down events are examined here; key-up and repeats of other actions go to the
        // default dispatch.
        if (event.getAction() != KeyEvent.ACTION_DOWN) {
            return super.dispatchKeyEvent(event);
        }

        switch (event.getKeyCode()) {
        case KeyEvent.KEYCODE_MENU:
            // While a playlist exists but no clip is prepared or the last one has ended, the menu
            // key is passed on unhandled.
            if (appDetail != null && appDetail.videos != null && !appDetail.videos.isEmpty() && videoFinished) {
                return super.dispatchKeyEvent(event);
            }
            if (menuLocked) {
                return true;
            }
            // With the menu displayed, the menu key hides it, moves focus to the video and, if the
            // video is paused, shows the controller at the current position.
            if (menuHidden) {
                if (appDetail != null) {
                    HashMap<String, String> hashMap = new HashMap<String, String>();
                    hashMap.put("name", appDetail.name);
                    hashMap.put("packageName", appDetail.packageName);
                    hashMap.put("state", "close");
                    AndroidApplication.onEventWithParams("gc_appdetailactivity_menu_key_click_event", hashMap);
                }
                toggleMenu(false);
                menuHidden = false;
                videoPanel.requestFocus();
                if (videoPanel != null && !videoPanel.getVideoView().isPlaying()) {
                    showControllerPopup();
                    updateProgress(videoPanel.getVideoView().getCurrentPosition());
                }
            } else {
                // With the menu hidden, the key reopens it except in single-video mode, moves
                // focus to the button and closes the controller; the event is consumed either way.
                if (mediaType == 1) {
                    return true;
                }
                if (appDetail != null) {
                    HashMap<String, String> hashMap = new HashMap<String, String>();
                    hashMap.put("name", appDetail.name);
                    hashMap.put("packageName", appDetail.packageName);
                    hashMap.put("state", "open");
                    AndroidApplication.onEventWithParams("gc_appdetailactivity_menu_key_click_event", hashMap);
                }
                toggleMenu(true);
                downloadButton.requestFocus();
                if (controllerPopup != null && controllerPopup.isShowing()) {
                    controllerPopup.dismiss();
                }
                menuHidden = true;
            }
            return true;
        default:
            return super.dispatchKeyEvent(event);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 100 is the recommend screen started from the share button; playback resumes
        // on return only if a video exists, is paused and has not finished.
        if (requestCode == 100) {
            if (hasVideo && videoPanel != null && videoPanel.getVideoView() != null
                    && !videoPanel.getVideoView().isPlaying() && !videoFinished) {
                togglePlayback();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first; the video is then stopped and messages 6 and 7
        // removed, so the delayed message carrying a video URL cannot fire after leaving.
        super.onBackPressed();
        if (hasVideo && videoPanel != null) {
            if (controllerPopup != null && controllerPopup.isShowing()) {
                controllerPopup.dismiss();
            }
            if (pausePopup != null && pausePopup.isShowing()) {
                pausePopup.dismiss();
            }
            videoPanel.getVideoView().stopPlayback();
        }
        handler.removeMessages(6);
        handler.removeMessages(7);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
        // Buffer progress is drawn only while playing with the controller visible. The duration is
        // divided by 100 before multiplying, for example 125000 ms at 40 percent gives 50000.
        if (mp != null && mp.isPlaying()) {
            if (controllerPopup != null && controllerPopup.isShowing()) {
                progressSeekBar.setSecondaryProgress(mp.getDuration() / 100 * percent);
            }
        }
    }

    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
        // When the app is in the launch state and really installed, the button launches. Anything
        // else falls through to the download path further down.
        case R.id.ll_app_detail_download_or_launch:
            if (appDetail != null && downloadState == 1
                    && PackageUtils.isPackageInstalled(this.getApplicationContext(), appDetail.packageName)) {
                // API 15 and below, or any device list that does not have exactly one entry,
                // launches directly without checking the input device.
                if (Build.VERSION.SDK_INT <= 15 || appDetail.devices == null || appDetail.devices.size() != 1) {
                    launchApp();
                } else {
                    AppDetailModel app = appDetail;
                    int deviceType = 0;
                    // The single required device is classified by its key into 1, 2 or 3; an
                    // unknown key keeps 0 and launches directly.
                    if (app == null || app.devices == null || app.devices.size() <= 0) {
                        deviceType = -1;
                    } else {
                        if (app.devices.size() <= 1) {
                            HandlingEquipmentModel device = app.devices.get(0);
                            if ("hand-shank".equals(device.getKey())) {
                                deviceType = 1;
                            } else if ("soma-camera".equals(device.getKey())) {
                                deviceType = 2;
                            } else if ("camera".equals(device.getKey())) {
                                deviceType = 3;
                            }
                        }
                    }
                    switch (deviceType) {
                    case 1:
                    case 2:
                    case 3:
                        // An unsupported device type opens InputDevicieTipActivity instead of the
                        // game.
                        if (!DeviceTypeChecker.isSupportedDevice(deviceType)) {
                            InputDevicieTipActivity.start2(this, appDetail, deviceType);
                        } else {
                            launchApp();
                        }
                        break;
                    default:
                        launchApp();
                        break;
                    }

                }

                // The open event is sent to both analytics services, and break skips the download
                // path.
                Map<String, String> map = new HashMap<String, String>();
                if (appDetail != null) {
                    map.put("name", appDetail.name);
                    map.put("package_name", appDetail.packageName);
                }
                LetvEventAgent.onEvent(this, "gc_appdetailactivity_open_button_click_event", map);
                AndroidApplication.onEventWithParams("gc_appdetailactivity_open_button_click_event", map);
                break;
            }

            // Downloading needs an active network; with none, or one reporting unavailable, a
            // toast is shown and nothing is enqueued.
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            // 从系统里面获取网络状态
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();

            boolean unavailable = false;
            if (networkInfo == null) {
                unavailable = true;
            } else {
                unavailable = !networkInfo.isAvailable();
            }
            if (unavailable) {
                showToast(R.string.network_error);
                break;
            }
            // A missing model or package name means the detail has not loaded, so only a loading
            // toast is shown.
            if (appDetail == null || appDetail.packageName == null) {
                showToast(R.string.data_loding);
            } else {
                String toastContent = getResources().getString(R.string.add_load_task);
                showToast(toastContent + appDetail.name);
                DownloadHelper download = DownloadHelper.initialize(this);

                // enqueueDownload returns -1 when no download was queued; that case shows the
                // storage-space toast.
                long id = download.enqueueDownload(this, appDetail.packageName, appDetail.name,
                        appDetail.url, appDetail.id);
                String appName = "start download app appName :" + appDetail.name;
                String appUrl = " appUrl:" + appDetail.url;
                String logContext = appName + appUrl;

                File dataDirectory = Environment.getDataDirectory();
                StatFs dataStat = new StatFs(dataDirectory.getPath());
                long dataBlockSize = dataStat.getBlockSize();
                String insideMemory = "total internal memory size :" + dataStat.getBlockCount() * dataBlockSize;
                File dataDirectoryLeft = Environment.getDataDirectory();
                StatFs dataStatLeft = new StatFs(dataDirectoryLeft.getPath());
                long dataBlockSizeLeft = dataStatLeft.getBlockSize();
                String insideMemoryLeft = "available internal memory size :"
                        + dataStatLeft.getAvailableBlocks() * dataBlockSizeLeft;

                // External sizes are -1 when external storage is not mounted.
                long externalTotal;
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    File externalDirectory = Environment.getExternalStorageDirectory();
                    StatFs externalStat = new StatFs(externalDirectory.getPath());
                    long externalBlockSize = externalStat.getBlockSize();
                    externalTotal = externalStat.getBlockCount() * externalBlockSize;
                } else {
                    externalTotal = -1;
                }
                String outsideMemory = "total external memory size :" + externalTotal;

                long externalAvailable;
                if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    File externalDirectory = Environment.getExternalStorageDirectory();
                    StatFs externalStat = new StatFs(externalDirectory.getPath());
                    long externalBlockSize = externalStat.getBlockSize();
                    externalAvailable = externalStat.getAvailableBlocks() * externalBlockSize;
                } else {
                    externalAvailable = -1;
                }
                String outsideMemoryLeft = "available external memory size :" + externalAvailable;

                // On success the bar is reset to 0 and an ItemData for this package is put in the
                // user cache under the package name, with the source label in its title.
                if (id != -1) {
                    downloadProgress.setProgress(0);

                    ItemData item = new ItemData();
                    item.setSortOrder(appDetail.id);
                    item.setVersion(appDetail.name);
                    item.setIconUrl(appDetail.packageName);
                    item.title = resId;

                    AndroidApplication.instance.getUserCache().put(appDetail.packageName, item);

                } else {
                    showToast(R.string.system_storage_space_enough);
                }
            }

            // These events are sent on every path that reaches here, including after the loading
            // toast, so the map may be empty.
            HashMap<String, String> map = new HashMap<String, String>();
            if (appDetail != null) {
                map.put("name", appDetail.name);
                map.put("package_name", appDetail.packageName);
            }
            LetvEventAgent.onEvent(this, "gc_appdetailactivity_download_button_click_event", map);
            AndroidApplication.onEventWithParams("gc_appdetailactivity_download_button_click_event", map);
            // A resId containing the search label reports a download from search with the intent's
            // keyword; any other source reports its resource location, or "unknow" when resId is
            // null.
            if (resId != null && resId.contains("搜索")) {
                String keyword = getIntent().getStringExtra("keyword");
                // DataEyeStatistics
                DCResource.onDownloadFromSearch(appDetail != null ? appDetail.name : null, keyword);
            } else {
                // DataEyeStatistics
                DCResource.onDownloadFromResourceLocation(appDetail != null ? appDetail.name : null,
                        resId == null ? "unknow" : resId);

            }
            break;
        case R.id.btn_app_detail_share:

            // Logged-in users get the recommend screen for result 100 after the video is paused.
            // onActivityResult resumes it using the same code.
            if (AndroidApplication.instance.isLoggedIn()) {
                if (hasVideo && videoPanel != null && videoPanel.getVideoView() != null
                        && videoPanel.getVideoView().isPlaying()) {
                    togglePlayback();
                }
                if (appDetail != null) {
                    startActivityForResult(RecommendActivity.createIntent(this, appDetail), 100);
                    overridePendingTransition(R.anim.anim_recommend_in, android.R.anim.fade_out);
                }
            } else {
                /**
                 * 分享Funciton:启动登陆模块
                 */
                boolean enable = AppConfigHelper.isLetvDevice(this)
                        && (PackageUtils.isPackageInstalled(this, "com.letv.t2.account") || PackageUtils
                                .isPackageInstalled(this, "com.stv.t2.account"));
                if (enable) {
                    new LoginHelper()
                            .startLoginWithListener(this, new LoginResultCallback(this));
                } else {
                    LoginDialog loginDialog = new LoginDialog(this, new LoginVerifyCallback(this));
                    try {
                        loginDialog.show();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            }

            // The recommend event is sent whether or not the user was logged in.
            LetvEventAgent.onEvent(this, "gc_appdetailactivity_recommend_button_click_event");
            if (appDetail != null) {
                HashMap<String, String> hashMap = new HashMap<String, String>();
                hashMap.put("name", appDetail.name);
                hashMap.put("packageName", appDetail.packageName);
                AndroidApplication.onEventWithParams("gc_appdetailactivity_recommend_button_click_event", hashMap);
            }
            break;
        // Same menu toggle as the menu key, without analytics, and returning early when locked or
        // in single-video mode.
        case R.id.rl_app_detail_menu_arrow:
            if (menuLocked) {
                return;
            }
            if (menuHidden) {
                toggleMenu(false);
                menuHidden = false;
                videoPanel.requestFocus();
                if (videoPanel != null && !videoPanel.getVideoView().isPlaying()) {
                    showControllerPopup();
                    updateProgress(videoPanel.getVideoView().getCurrentPosition());
                }
            } else {
                if (mediaType == 1) {
                    return;
                }
                toggleMenu(true);
                downloadButton.requestFocus();
                if (controllerPopup != null && controllerPopup.isShowing()) {
                    controllerPopup.dismiss();
                }
                menuHidden = true;
            }
            break;
        // Clicking the video panel toggles playback.
        case R.id.tvp_app_detail_video:
            togglePlayback();
            break;
        default:
            break;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        // Marked finished first, so the menu and down keys are passed on until the next clip is
        // prepared.
        videoFinished = true;
        // In single-video mode a real URL, meaning not blank and not the text "null", closes the
        // page once popups are dismissed, playback is stopped and message 7 is removed.
        if (mediaType == 1) {// 单个视频播放结束后关闭页面
            String URL = videoUrl;
            if (URL != null && !"".equals(URL.trim()) && !"null".equalsIgnoreCase(URL)) {
                if (hasVideo && videoPanel != null) {
                    if (controllerPopup != null && controllerPopup.isShowing()) {
                        controllerPopup.dismiss();
                    }
                    if (pausePopup != null && pausePopup.isShowing()) {
                        pausePopup.dismiss();
                    }
                    videoPanel.getVideoView().stopPlayback();
                }
                handler.removeMessages(7);
                finish();
                return;
            }
        }

        // Otherwise the playlist advances cyclically, for example index 2 of 3 clips goes to 0; a
        // blank or "null" entry stops playback there, without setting a path.
        if (hasVideo && appDetail != null && appDetail.videos != null && appDetail.videos.size() > 0) {
            if (appDetail.videos.size() > 0) {
                videoIndex = (videoIndex + 1) % appDetail.videos.size();
                String url = appDetail.videos.get(videoIndex);
                if (url == null || "".equals(url.trim()) || "null".equalsIgnoreCase(url)) {
                    return;
                }
                videoPanel.setVideoPath(appDetail.videos.get(videoIndex));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen and content view must be set before any findViewById below.
        setFullScreen(true);
        setContentView(R.layout.activity_app_detail);

        rootLayout = (RelativeLayout) findViewById(R.id.rl_app_detail);
        bgImage = (FadeInSwitchImageView) findViewById(R.id.asiv_act_app_detail_bg);
        videoPanel = (TvieVideoPanel) findViewById(R.id.tvp_app_detail_video);
        menuLayout = (RelativeLayout) findViewById(R.id.rl_app_detail_menu);
        menuFrame = (FrameLayout) findViewById(R.id.fl_app_detail_menu);
        nameText = (PmdTextView) findViewById(R.id.ptv_app_detail_name);

        downloadButton = (LinearLayout) findViewById(R.id.ll_app_detail_download_or_launch);
        downloadButton.setOnClickListener(this);
        downloadButton.setOnFocusChangeListener(this);
        downloadingLayout = (LinearLayout) findViewById(R.id.ll_app_detail_downloading);

        downloadText = (TextView) findViewById(R.id.tv_app_detail_download); // "下载"
        downloadingText = (TextView) findViewById(R.id.tv_app_detail_downloading); // "下载中"
        downloadProgress = (ProgressBar) findViewById(R.id.pb_app_detail_downloading);

        shareButton = (Button) findViewById(R.id.btn_app_detail_share);
        shareButton.setOnClickListener(this);
        shareButton.setOnFocusChangeListener(this);

        rankButton = (Button) findViewById(R.id.btn_app_detail_rank);
        rankButton.setOnClickListener(this);
        rankButton.setOnFocusChangeListener(this);

        iconImage = (AsyncImageView) findViewById(R.id.asiv_app_detail_icon);
        roundProgress = (RoundProgressBar) findViewById(R.id.rpb_app_detail_download_progress);
        iconReflectionImage = (AsyncImageView) findViewById(R.id.asiv_app_detail_icon_reflection);

        sizeText = (TextView) findViewById(R.id.tv_app_detail_size);
        downloadCountText = (TextView) findViewById(R.id.tv_app_detail_download_count);
        versionText = (TextView) findViewById(R.id.tv_app_detail_version);

        handlingPager = (LetvVerticalViewPager) findViewById(R.id.lvvp_app_detail_handling);

        descText = (TextView) findViewById(R.id.tv_app_detail_description);
        focusView = (FocusViewOnDraw) findViewById(R.id.fvod_app_details_focus);
        menuArrow = (ImageView) findViewById(R.id.iv_app_detail_arrow);
        menuArrowLayout = (RelativeLayout) findViewById(R.id.rl_app_detail_menu_arrow);
        menuArrowLayout.setOnClickListener(this);
        devicesAdapter = new HandlingAdapter(this);
        handlingPager.setAdapter(devicesAdapter);
        // One DeleteFriendDialog instance is kept under both fields; focusListener handles its
        // clicks.
        detailDialog = scenePanel = new DeleteFriendDialog(this, focusListener);

        // A managed cursor over all downloads; its observers are attached only in onResume.
        DownloadHelper.initialize(this);
        downloadCursor = DownloadHelper.getDownloadManager().query(new DownloadQuery());
        if (downloadCursor != null) {
            startManagingCursor(downloadCursor);
        }
        // Receivers are registered here and unregistered in onDestroy, each guarded by a null
        // check.
        downloadCompleteReceiver = new DownloadCompleteReceiver(this);
        registerReceiver(downloadCompleteReceiver, new IntentFilter(
                "com.letv.tvos.gamecenter.DOWNLOAD_COMPLETE"));

        packageReceiver = new PackageChangeReceiver(this);
        // Package add and remove broadcasts carry a package: URI, so the data scheme is needed for
        // the filter to match them.
        IntentFilter intent = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
        intent.addAction(Intent.ACTION_PACKAGE_REMOVED);
        intent.addDataScheme("package");
        registerReceiver(packageReceiver, intent);

        downloadListener = new AppUninstallReceiver(this);
        ApkInstaller.getInstance();
        ApkInstaller.addListener(this, downloadListener);

        connectivityReceiver = new NetworkChangeReceiver(this, (byte) 0);
        IntentFilter connectivityIntent = new IntentFilter();
        connectivityIntent.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(connectivityReceiver, connectivityIntent);

        // videoFinished starts true so the menu key is passed on until a clip is actually
        // prepared. The listeners are attached before any URL is played.
        videoFinished = true;
        videoPanel.getVideoView().start();
        videoPanel.getVideoView().setOnCompletionListener(this);
        videoPanel.getVideoView().setOnBufferingUpdateListener(this);
        videoPanel.getVideoView().setOnErrorListener(this);
        videoPanel.setOnPreparedListener(this);
        videoPanel.setOnClickListener(this);
        videoPanel.stopVideo(false);
        downloadButton.requestFocus();

        // Extras are read after the views exist, because both branches below touch them. Mode 1
        // plays the "url" extra directly; otherwise both id and idType must be present for the
        // detail request to start.
        Intent intent2 = getIntent();
        String id = intent2.getStringExtra(EXTRA_KEY_APP_ID);
        String idType = intent2.getStringExtra(EXTRA_KEY_APP_ID_TYPE);
        mediaType = intent2.getIntExtra("mediatype", 0);
        videoUrl = intent2.getStringExtra("url");
        resId = intent2.getStringExtra("resID");
        if (mediaType == 1) {
            showDetailWithVideo(null, videoUrl);
        } else if (id != null && idType != null) {
            IRequest<AppDetailModel> request = RequestMaker.getInstance().getDetailPageRequest(id, idType);
            showProgressDialog();
            getNetWorkData(request, new AppDetailLoadListener(this));
        }
        bgImage.setListener(new DetailPlaybackListener(this));
        // The same labels are passed to removeSceneView in onDestroy, so the two lists must stay
        // identical.
        addSceneView(downloadButton, "打开","安装", "立即安装", "更新", "立即更新");
        setScenePrompt(getString(R.string.install),getString(R.string.button_name),getString(R.string.back));
    }

    @Override
    protected void onDestroy() {
        // Removes the scene labels registered in onCreate before the base class tears down.
        removeSceneView(downloadButton, "打开","安装", "立即安装", "更新", "立即更新");
        super.onDestroy();
        // The destroyed flag is set after pending image messages are removed.
        handler.removeMessages(1);
        destroyed = true;
        if (downloadCompleteReceiver != null) {
            unregisterReceiver(downloadCompleteReceiver);
        }
        if (packageReceiver != null) {
            unregisterReceiver(packageReceiver);
        }
        ApkInstaller.getInstance();
        ApkInstaller.removeListener(this, downloadListener);
        if (connectivityReceiver != null) {
            unregisterReceiver(connectivityReceiver);
        }
        handler.removeMessages(6);
        handler.removeMessages(7);

        // The previous background is released only when it is a CountingBitmapDrawable, by marking
        // it no longer in use.
        if (previousBackground != null) {
            if (previousBackground instanceof CountingBitmapDrawable) {
                ((CountingBitmapDrawable) previousBackground).setInUse(false);
                previousBackground = null;
            }
        }
        scenePanel = null;
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        try {
            ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo networkInfo = cm.getActiveNetworkInfo();
            boolean available = false;
            if (networkInfo == null) {
                available = false;
            } else {
                available = networkInfo.isAvailable();
            }
            if (available) {
                if (errorToast == null) {
                    errorToast = showToast(R.string.open_video_filede);
                } else {
                    errorToast.show();
                }
                if (mediaType == 1) {
                    return true;
                }
                // 换成下一部视频继续播放
                if (hasVideo && appDetail != null && appDetail.videos != null && appDetail.videos.size() > 0) {
                    // The next clip is set only when it differs from the failed one, so a one-item
                    // list, where index 0 wraps to 0, is not retried.
                    String lastUrl = appDetail.videos.get(videoIndex);
                    videoIndex = (videoIndex + 1) % appDetail.videos.size();
                    String url = appDetail.videos.get(videoIndex);
                    if (url == null || "".equals(url.trim()) || "null".equalsIgnoreCase(url)) {
                        return true;
                    }
                    if (!url.equals(lastUrl)) {
                        videoPanel.setVideoPath(url);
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
    public void onFocusChange(View v, boolean hasFocus) {
        // The focus highlight follows whichever of the three menu buttons gains focus; losing
        // focus changes nothing.
        switch (v.getId()) {
        case R.id.ll_app_detail_download_or_launch:
            if (hasFocus) {
                focusView.focusOn(downloadButton, 0);
            }
            break;
        case R.id.btn_app_detail_share:
            if (hasFocus) {
                focusView.focusOn(shareButton, 0);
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
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
        case KeyEvent.KEYCODE_DPAD_RIGHT:
        case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
            // 菜单收起时处理快进
            if (!menuHidden && (System.currentTimeMillis() - lastSeekTime > 1000)
                    && seekOffset + videoPanel.getVideoView().getCurrentPosition() <= videoPanel.getVideoView()
                            .getDuration()) {
                int time = event.getRepeatCount();

                if (videoPanel != null) {
                    if (videoPanel.getVideoView().isPlaying()) {
                        // 快进时先暂停播放
                        togglePlayback();
                    }
                    seeking = true;
                    lastSeekTime = System.currentTimeMillis();
                    // The step grows with how long the key is held: repeats 0 to 5 add 10 s, 6 to
                    // 10 add 15 s, more add 30 s. Two quick presses at 60 s preview 80 s.
                    if (time >= 0 && time <= 5) {
                        seekOffset += 10000;
                    } else if (time > 5 && time <= 10) {
                        seekOffset += 15000;
                    } else if (time > 10) {
                        seekOffset += 30000;
                    }

                    // A preview at or past the end is shown as 2 seconds before the end.
                    if (videoPanel.getVideoView().getCurrentPosition() + seekOffset >= videoPanel.getVideoView()
                            .getDuration()) {
                        updateProgress(videoPanel.getVideoView().getDuration() - 2 * 1000);
                    } else {
                        updateProgress(videoPanel.getVideoView().getCurrentPosition() + seekOffset);
                    }
                }
            }
            break;
        case KeyEvent.KEYCODE_DPAD_LEFT:
        case KeyEvent.KEYCODE_MEDIA_REWIND:
            // 菜单收起时处理快退
            if (!menuHidden && (System.currentTimeMillis() - lastSeekTime > 1000)
                    && videoPanel.getVideoView().getCurrentPosition() + seekOffset > 0) {
                int time = event.getRepeatCount();

                if (videoPanel != null) {
                    if (videoPanel.getVideoView().isPlaying()) {
                        // 快退时先暂停播放
                        togglePlayback();
                    }
                    seeking = true;
                    lastSeekTime = System.currentTimeMillis();
                    // 重复次数0-5时步长为10s，6-10时为15s，大于10时为30s
                    if (time >= 0 && time <= 5) {
                        seekOffset -= 10000;
                    } else if (time > 5 && time <= 10) {
                        seekOffset -= 15000;
                    } else if (time > 10) {
                        seekOffset -= 30000;
                    }

                    if (videoPanel.getVideoView().getCurrentPosition() + seekOffset < 0) {
                        // 快退已到起始位置
                        updateProgress(0);
                    } else {
                        updateProgress(videoPanel.getVideoView().getCurrentPosition() + seekOffset);
                    }
                }
            }
            break;
        // 视频播放中按上下键显示和隐藏菜单部分
        case KeyEvent.KEYCODE_DPAD_UP:
            // Up opens the menu under the same conditions as the menu key; unlike the menu key, it
            // is not blocked while the playlist is between clips.
            if (!menuLocked && !menuHidden && mediaType != 1) {
                toggleMenu(true);
                if (appDetail != null) {
                    HashMap<String, String> hashMap = new HashMap<String, String>();
                    hashMap.put("name", appDetail.name);
                    hashMap.put("packageName", appDetail.packageName);
                    hashMap.put("state", "open");
                    AndroidApplication.onEventWithParams("gc_appdetailactivity_up_key_click_event", hashMap);
                }
                downloadButton.requestFocus();
                if (controllerPopup != null && controllerPopup.isShowing()) {
                    controllerPopup.dismiss();
                }
                menuHidden = true;
            }
            break;
        case KeyEvent.KEYCODE_DPAD_DOWN:
            // Down hides the menu like the menu key, and is ignored while a playlist has no
            // prepared clip or when locked.
            if (appDetail != null && appDetail.videos != null && !appDetail.videos.isEmpty() && videoFinished) {
                break;
            }
            if (menuLocked) {
                break;
            }
            if (menuHidden) {
                if (appDetail != null) {
                    HashMap<String, String> hashMap = new HashMap<String, String>();
                    hashMap.put("name", appDetail.name);
                    hashMap.put("packageName", appDetail.packageName);
                    hashMap.put("state", "close");
                    AndroidApplication.onEventWithParams("gc_appdetailactivity_down_key_click_event", hashMap);
                }
                toggleMenu(false);
                menuHidden = false;
                videoPanel.requestFocus();
                if (videoPanel != null && !videoPanel.getVideoView().isPlaying()) {
                    showControllerPopup();
                    updateProgress(videoPanel.getVideoView().getCurrentPosition());
                }
            }
            break;
        }
        // The base class still receives every key, including ones handled above.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // Seeks are applied on release, and only while the menu is off screen.
        if (!menuHidden) { // 菜单收起时处理左右键与确认键
            switch (keyCode) {
            case KeyEvent.KEYCODE_DPAD_RIGHT:
            case KeyEvent.KEYCODE_MEDIA_FAST_FORWARD:
                // The accumulated offset becomes an absolute position: past the end is clamped to
                // 2 s before the end, otherwise the current position is added. After seeking the
                // offset is reset to 0 and a paused video is resumed.
                if (seeking) {
                    seeking = false;

                    if (seekOffset + videoPanel.getVideoView().getCurrentPosition() >= videoPanel.getVideoView()
                            .getDuration()) {// 快进到结束位置
                        seekOffset = videoPanel.getVideoView().getDuration() - 2 * 1000;
                    } else {
                        seekOffset += videoPanel.getVideoView().getCurrentPosition();
                    }

                    videoPanel.getVideoView().seekTo(seekOffset);
                    updateProgress(seekOffset);
                    seekOffset = 0;
                }
                if (videoPanel != null && !videoPanel.getVideoView().isPlaying()) {
                    togglePlayback();
                }
                break;
            case KeyEvent.KEYCODE_DPAD_LEFT:
            case KeyEvent.KEYCODE_MEDIA_REWIND:
                // Rewind mirrors this, clamping a negative target to 0, for example 5 s minus 10 s
                // seeks to 0.
                if (seeking) {
                    seeking = false;
                    if (videoPanel.getVideoView().getCurrentPosition() + seekOffset < 0) {// 快退到起始位置
                        seekOffset = 0;
                    } else {
                        seekOffset = videoPanel.getVideoView().getCurrentPosition() + seekOffset;
                    }

                    videoPanel.getVideoView().seekTo(seekOffset);
                    updateProgress(seekOffset);
                    seekOffset = 0;
                }
                if (videoPanel != null && !videoPanel.getVideoView().isPlaying()) {
                    togglePlayback();
                }
                break;
            // Enter and centre toggle playback only while the menu is off screen.
            case KeyEvent.KEYCODE_ENTER:
            case KeyEvent.KEYCODE_DPAD_CENTER:
                togglePlayback();
                break;
            default:
                break;
            }
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A failure while dismissing the dialog is swallowed so the rest of the pause handling
        // still runs.
        try {
            if (detailDialog != null) {
                detailDialog.dismiss();
            }
        } catch (Exception e) {

        }
        resumed = false;
        // The observers are removed here to match their registration in onResume, so the cursor
        // does not call back while paused.
        if (downloadCursor != null) {
            downloadCursor.unregisterContentObserver(cursorContentObserver);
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
    public void onPrepared(MediaPlayer mp) {
        // A prepared clip clears the finished flag. If the page is not resumed, the clip is paused
        // straight away.
        videoFinished = false;
        if (!resumed && videoPanel != null && videoPanel.getVideoView().isPlaying()) {
            videoPanel.getVideoView().pause();
        }

        // In video modes 1 and 2, a playing clip takes focus, hides the pause hint, shows the
        // controller and schedules its follow-up tasks; in mode 0 those tasks are scheduled only
        // if the controller is already showing.
        if (mediaType == 2 || mediaType == 1) {
            if (videoPanel != null && videoPanel.getVideoView().isPlaying()) {
                videoPanel.requestFocus();
                if (pausePopup != null && pausePopup.isShowing()) {
                    if (pausePopup != null && pausePopup.isShowing()) {
                        pausePopup.dismiss();
                    }
                }
                showControllerPopup();

                updatePlayPauseIcon();
                handler.post(hideControllerTask);
                handler.sendEmptyMessageDelayed(6, 3 * 1000);
            }

        } else if (videoPanel != null && videoPanel.getVideoView().isPlaying()) {
            if (pausePopup != null && pausePopup.isShowing()) {
                if (pausePopup != null && pausePopup.isShowing()) {
                    pausePopup.dismiss();
                }
            }
            if (controllerPopup != null && controllerPopup.isShowing()) {
                updatePlayPauseIcon();
                handler.post(hideControllerTask);
                handler.sendEmptyMessageDelayed(6, 3 * 1000);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set before the observers are registered, so onPrepared sees the page as resumed.
        resumed = true;
        if (downloadCursor != null) {
            downloadCursor.registerContentObserver(cursorContentObserver);
            downloadCursor.registerDataSetObserver(cursorDataObserver);
        }
        LetvEventAgent.onResume(this);
        LetvEventAgent.onPageStart(this.getClass().getName());
        AndroidApplication.onPageEntry("应用详情页");
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // When the window regains focus with nothing in the menu focused, focus and the highlight
        // go to the download button.
        focusView.show();
        if (hasFocus) {
            View view = menuFrame.findFocus();
            if (view == null) {
                view = downloadButton;
                view.requestFocus();
            }
            focusView.focusOn(view, 1);
        }
    }

}
