/*
 * Shows one game entry with its title, star rating, download progress, an installed tag and a
 * poster image whose blurred bottom strip becomes the info bar's background. Call initUi first to
 * inflate and bind the layout, then update() with an AppInfoEx. update() stores it in mAppInfo,
 * queues the two refreshes, and 100 ms later registers for download events on the APK URL and
 * zone-manager events on the package, then loads the poster. Download and install callbacks mostly
 * end in updateCommonUI and updateNormalStateUI, which choose visibility from
 * mAppInfo.downloadState; callbacks post their view changes to the UI thread. removeOb drops the
 * download registration.
 */
package com.tencent.tvgamehall.hall.ui.gamebox;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.common.data.AppInfoEx;
import com.tencent.commonsdk.download.multiplex.FileDownload;
import com.tencent.commonsdk.download.multiplex.download.DownloadTask;
import com.tencent.commonsdk.log.TvLog;
import com.tencent.commonsdk.util.Util;
import com.tencent.imageloader.imageloader.ImageLoader;
import com.tencent.tvgamehall.hall.util.Blur;
import com.tencent.tvgamehall.hall.widget.RoundedDrawable;
import com.tencent.tvgamehall.helper.AppInstallHelper;
import com.tencent.tvgamehall.helper.TvGameDownloadManagerBase;
import com.tencent.tvgamehall.helper.TvGameHallDownloadManager;
import com.tencent.tvgameletvzone.R;
import com.tencent.zone.konka.manager.KonkaZoneAppManager;

/**
 * Fields such as mAppInfo, mInstallState, isInstalling and isDownloadTaskCreateOwn are not
 * declared here and come from GameItemCommonView; the overridden hooks like updateUIState and
 * inInstalling give that base this view's behaviour.
 */
public class GameItemView extends GameItemCommonView {

    private final String TAG = GameItemView.class.getSimpleName();
    
    protected boolean isHoverState = false;

    protected LinearLayout mNormalLayout = null;
    protected TextView mGameTitle_n = null;
    protected RatingBar mGameLevel_n = null;
    protected View mRootView = null;
    protected RelativeLayout mDownProgressLayout = null;
    protected TextView mProgressText = null;
    protected TextView mDownloadTag = null;
    protected ProgressBar mProgressBar = null;
    /**
     * A single observer instance per view, so removeOb can unregister exactly the object that
     * update() registered under the same APK URL.
     */
    private GameDownloadTaskObserver mGameDownloadTaskObserver = new GameDownloadTaskObserver();

    private ImageView game_action_phone_img;
    private ImageView game_action_handle_img;
    private ImageView game_action_remoteControl_img;

    private ImageView mDetailImageview;
    private View gameMessageLayout;

    private ImageView item_tag;
    private TextView textView_updating;
    
    public GameItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Must run before update(). It inflates, attaches, then looks up child views.
     * FOCUS_BEFORE_DESCENDANTS lets the tile itself take focus ahead of its children, which is
     * what makes onFocusChanged fire on the tile.
     */
    protected void initUi(int layoutid) {
        mRootView = inflate(getContext(), layoutid, null);
        addView(mRootView);
        initCommonUI(mRootView);
        initNormalStateUI(mRootView);
        setFocusable(true);
        setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);
    }

    // 初始化一个游戏条目的UI，包括顶部正常状态下的UI和下面的进度条显示的UI
    protected void initCommonUI(View view) {
        gameMessageLayout = view.findViewById(R.id.game_message_layout);
        mDownProgressLayout = (RelativeLayout) view
                .findViewById(R.id.download_layout);
        mProgressText = (TextView) view
                .findViewById(R.id.game_item_download_progress);
        mDownloadTag = (TextView) view.findViewById(R.id.game_item_downloading);
        mProgressBar = (ProgressBar) view
                .findViewById(R.id.game_item_download_progressbar);
        // Progress is set straight from task.getProgress() and shown with a percent sign, so the
        // bar works in 0..100; for example a progress of 37 fills 37 of 100.
        mProgressBar.setMax(100);

        // These three lookups search this view rather than the passed root, and they find their
        // targets only because initUi has already added mRootView as a child.
        mDetailImageview = (ImageView) findViewById(R.id.detail_imageview);
        item_tag = (ImageView) findViewById(R.id.item_tag);
        textView_updating = (TextView) findViewById(R.id.textView_updating);
    }

    // 初始化正常状态下的UI
    protected void initNormalStateUI(View view) {
        mNormalLayout = (LinearLayout) view
                .findViewById(R.id.view_game_message);
        mGameTitle_n = (TextView) view.findViewById(R.id.game_item_title_n);
        mGameLevel_n = (RatingBar) view.findViewById(R.id.game_item_level_n);
        game_action_phone_img = (ImageView) view.findViewById(R.id.game_action_phone_img);
        game_action_handle_img = (ImageView) view.findViewById(R.id.game_action_handle_img);
        game_action_remoteControl_img =(ImageView) view.findViewById(R.id.game_action_remoteControl_img);
        
        TvLog.log(TAG, "name=" + Util.getPhoneBrand(), false);
    }
    
    // 更新下面的进度条显示的UI
    protected void updateCommonUI() {
        // Posted, so it may be called from download callbacks. It also resets mInstallState to
        // InstallNone and hides the updating text, which makes inInstalling() return false until
        // an install event sets one of them again.
        post(new Runnable() {
            
            @Override
            public void run() {
                textView_updating.setVisibility(View.INVISIBLE);
                mInstallState = AppInstallHelper.InstallingState.InstallNone;
                // Values 1 and 2 show the progress strip. Value 1 also resets it to 0% with the
                // waiting label, while 2 only relabels it and keeps whatever the last progress
                // callback set. Any other value hides the strip.
                switch (mAppInfo.downloadState) {
                    case 1:
                        mProgressBar.setProgress(0);
                        mProgressText.setText("0%");
                        mDownloadTag.setText(R.string.waiting_download);
                        mDownProgressLayout.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        mDownloadTag.setText("下载中");
                        mDownProgressLayout.setVisibility(View.VISIBLE);
                        break;
                    default:
                        mDownProgressLayout.setVisibility(View.GONE);
                        break;
                }
            }
        });
    }

    // 更新正常状态下的UI
    protected void updateNormalStateUI() {
        post(new Runnable() {
            
            @Override
            public void run() {
                if (mAppInfo != null) {
                    mGameTitle_n.setText(mAppInfo.getAppName());
                    mGameLevel_n.setProgress(9);
                    mGameLevel_n.setRating(mAppInfo.getStarLevel());
                    
                    // Mirrors updateCommonUI: the info layout is hidden while the progress strip
                    // shows (1 and 2), shown for 0, 3 and 4, and left as it was for any other
                    // value.
                    switch (mAppInfo.downloadState) {
                        case 0:
                            mNormalLayout.setVisibility(View.VISIBLE);
                            break;
                        case 1:
                        case 2:
                            mNormalLayout.setVisibility(View.INVISIBLE);
                            break;
                        case 3:
                            mNormalLayout.setVisibility(View.VISIBLE);
                            break;
                        case 4:
                            mNormalLayout.setVisibility(View.VISIBLE);
                            break;
                        default:
                            break;
                    }
                } else {
                    Util.ShowToast(getContext(), "updateNormalStateUI GameItemView err mAppInfo == null");
                }
            }
        });
    }
    
    /**
     * Uses the current mAppInfo URL, so it needs update() to have set mAppInfo, and it must run
     * before mAppInfo is replaced by another game, or the observer stays registered under the old
     * URL.
     */
    public void removeOb() {
        TvGameHallDownloadManager.getInstance().removeDownloadObserver(mAppInfo.getApkFileUrl(), mGameDownloadTaskObserver);
    }
    
    /**
     * mAppInfo is replaced at once and both refreshes are queued. Registration, the poster load
     * and the installed tag wait 100 ms, so they run after the queued refreshes. A null argument
     * keeps the old mAppInfo and only hides the tag and shows an error toast.
     */
    public void update(final AppInfoEx info) {
        TvLog.log(TAG, "GameItemView  update()", false);
                if (info != null) {
                    mAppInfo = info;
                    updateCommonUI();
                    updateNormalStateUI();
                    postDelayed(new Runnable() {
                        
                        @Override
                        public void run() {
                                    TvGameHallDownloadManager.getInstance().addDownloadObserver(mAppInfo.getApkFileUrl(), mGameDownloadTaskObserver, true);
                            // The zone manager is keyed by package name plus .apk; for example
                            // com.example.game becomes com.example.game.apk.
                            KonkaZoneAppManager.getInstance().addItemAppObserver(mAppInfo.getPackageName() + ".apk", mAppNotifier);
                            
                            setDetailImage();
                            item_tag.setVisibility(info.isInstalled ? View.VISIBLE : View.INVISIBLE);
                        }
                    }, 100);
                } else {
                    post(new Runnable() {
                        
                        @Override
                        public void run() {
                            item_tag.setVisibility(View.INVISIBLE);
                            Util.ShowToast(getContext(), "update GameItemView err info == null");
                        }
                    });
                }
    }

    /**
     * 当安装和卸载后的图标处理
     */
    public void updateInstalled() {
        // Re-reads mAppInfo on the UI thread after an install or uninstall. The two refresh calls
        // post again, so their changes land after the tag update made in this runnable.
        post(new Runnable() {

            @Override
            public void run() {
                if (mAppInfo != null) {
                    updateCommonUI();
                    updateNormalStateUI();
                    item_tag.setVisibility(mAppInfo.isInstalled ? View.VISIBLE : View.INVISIBLE);
                } else {
                    item_tag.setVisibility(View.INVISIBLE);
                    Util.ShowToast(getContext(), "update GameItemView err info == null");
                }
            }
        });
    }


    @Override
    protected void onFocusChanged(boolean gainFocus, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        TvLog.log(TAG, "onFocusChanged=" + gainFocus + " direction = " + direction, false);
        // All three icons and mAppInfo must exist, otherwise focus changes leave the icons
        // untouched. On focus each icon shows only if its action flag is set; on focus loss all
        // three collapse to GONE.
        if (game_action_phone_img != null && game_action_remoteControl_img != null && game_action_handle_img != null && mAppInfo != null){
            if (gainFocus) {
                game_action_phone_img.setVisibility(mAppInfo.isPhoneAction() ? View.VISIBLE : View.GONE);
                game_action_remoteControl_img.setVisibility(mAppInfo.isRemoteAction() ? View.VISIBLE : View.GONE);
                game_action_handle_img.setVisibility(mAppInfo.isHandleAction() ? View.VISIBLE : View.GONE);
            } else {
                game_action_phone_img.setVisibility(View.GONE);
                game_action_handle_img.setVisibility(View.GONE);
                game_action_remoteControl_img.setVisibility(View.GONE);
            }
        }
    }
    
    public void setIcon() {
        
    }
    
    /**
     * A local image wins when tryToLoadLocalImage returns true. Otherwise the homepage URL
     * template gets 302 and 441 in place of its $W$ and $H$ tokens, and the loader fills
     * mDetailImageview, then calls mOnLoadBitmapListener. A null URL leaves the image unset.
     */
    protected void setDetailImage() {
        boolean ret = tryToLoadLocalImage();
        if (ret == false) {
            String mHomePageUrl = mAppInfo.getHomepageImgUrl();
            if (mHomePageUrl != null) {
                mHomePageUrl = mAppInfo.getHomepageImgUrl().replace("$W$", "302").replace("$H$", "441");
                TvLog.log(TAG, "mHomePageUrl=" + mHomePageUrl, false);
                ImageLoader.getInstances().displayImage(mHomePageUrl, mDetailImageview, mOnLoadBitmapListener);
            }
        }
    }
    
    /**
     * Sets the loaded bitmap as a rounded drawable, then builds the info bar background from a
     * blurred copy of the bitmap's bottom strip.
     */
    protected ImageLoader.OnImageLoaderListener mOnLoadBitmapListener = new ImageLoader.OnImageLoaderListener() {
        
        @Override
        public void onFinishedImageLoader(ImageView imageView, final Bitmap bmp) {
            TvLog.log(TAG, "onFinishedImageLoader", false);
            if (mDetailImageview != null && bmp != null) {
                mDetailImageview.setImageDrawable(new RoundedDrawable(getContext(), bmp));
                // Captured before the worker starts, as a fallback height for when the image view
                // has not been laid out yet and reports 0.
                final int intrinsicHeight = mDetailImageview.getDrawable()
                        .getIntrinsicHeight();
                Handler myhandler = new Handler(Looper.getMainLooper());
                myhandler.post(new Runnable() {

                    @Override
                    public void run() {
                        // 在后台线程中对图片底部做模糊处理，作为信息栏的背景
                        new Thread(new Runnable() {
                            
                            @Override
                            public void run() {
                                final int src_height = (mDetailImageview
                                        .getHeight() > 0) ? mDetailImageview
                                        .getHeight() : intrinsicHeight;
                                // The strip height in bitmap pixels is the info layout's share of
                                // the displayed height. Example: bitmap 441 tall, view 882 tall,
                                // layout 200 tall gives 441 - 441*200/882 = 441 - 100 = 341, so
                                // rows 341 to 440 are cropped. Multiplying before dividing keeps
                                // integer precision.
                                int normal_bottom_offset = bmp.getHeight()
                                        - bmp.getHeight()
                                                * gameMessageLayout
                                                        .getHeight()
                                                / src_height;
                                // Skips the blur when the layout is as tall as the view or taller
                                // (offset 0 or below) and when the layout has no height (offset
                                // equals the bitmap height), so createBitmap never gets an empty
                                // region.
                                if (normal_bottom_offset > 0
                                        && normal_bottom_offset < bmp
                                                .getHeight()) {
                                    Bitmap mormal_bottom_src = Bitmap
                                            .createBitmap(
                                                    bmp,
                                                    0,
                                                    normal_bottom_offset,
                                                    bmp.getWidth(),
                                                    bmp.getHeight()
                                                            - normal_bottom_offset);
                                    // The blur runs on this worker thread with 6 as its last
                                    // argument; only the finished bitmap crosses back to the UI
                                    // thread.
                                    final Bitmap mormal_bottom_dst = Blur.fastblur(
                                            getContext(),
                                            mormal_bottom_src, 6);
                                    // post() hands the background change to the UI thread, since
                                    // views may only be changed there.
                                    post(new Runnable() {

                                        @Override
                                        public void run() {
                                            gameMessageLayout.setBackgroundDrawable(new BitmapDrawable(
                                                    getResources(),
                                                    mormal_bottom_dst));
                                        }
                                    });
    
                                }
                            }
                        }).start();
                        
                        
                    }
                });
    
            }

        
        }
        
        @Override
        public void onProgressImageLoader(ImageView imageView, int currentSize, int totalSize) {
        }
    };
    
    public void removeListener(){
        
    }
    
    // 任务状态观察实现类
    private class GameDownloadTaskObserver implements TvGameDownloadManagerBase.TvGameDownloadObserver {

        @Override
        public void onTaskCreated(DownloadTask task) {
            // Shows the waiting state at 0% straight away without consulting downloadState, the
            // same thing updateCommonUI shows for state 1.
            post(new Runnable() {

                @Override
                public void run() {
                    mProgressBar.setProgress(0);
                    mProgressText.setText("0%");
                    mDownloadTag.setText(R.string.waiting_download);
                    mDownProgressLayout.setVisibility(View.VISIBLE);
                }
            });
        }
        
        @Override
        public void onTaskStarted(DownloadTask task) {
            // A task whose URL differs from this tile's APK URL is only logged and does not
            // refresh the tile.
            if (!task.getTaskUrl().equals(mAppInfo.getApkFileUrl())) {
                TvLog.log(TAG, "onTaskStarted\u3000iTaskId:" + mAppInfo.downloadTaskId
                        + " err:!task.getTaskUrl().endsWith(mAppInfo.getApkFileUrl())", true);
            } else {
                updateCommonUI();
                updateNormalStateUI();
            }
        }
        
        @Override
        public void onTaskProgress(final DownloadTask task) {
            // No URL check here, unlike onTaskStarted. The runnables are posted in this order, so
            // the percentage written below is applied after updateCommonUI, which would otherwise
            // leave the bar at 0 while downloadState is 1.
            updateCommonUI();
            updateNormalStateUI();
            post(new Runnable() {
                
                @Override
                public void run() {
                    final int progress = task.getProgress();
                    mProgressBar.setProgress(progress);
                    mProgressText.setText(progress + "%");
                }
            });
        }
        
        @Override
        public void onTaskFailed(DownloadTask task) {
            TvLog.log(TAG,"GameItemView Download Failed  task.getTaskUrl()=" + task.getTaskUrl() + "   mAppInfo.getApkFileUrl()=" + mAppInfo.getApkFileUrl(), false);
            
            // A mismatched URL is only logged; the tile still refreshes, and the task is deleted
            // by its own URL, not by this tile's.
            if (!task.getTaskUrl().equals(mAppInfo.getApkFileUrl())) {
                TvLog.log(TAG, "onTaskFailed\u3000iTaskId:" + mAppInfo.downloadTaskId
                        + " err:!task.getTaskUrl().endsWith(mAppInfo.getApkFileUrl())", true);
            }

            updateCommonUI();
            updateNormalStateUI();
            
            TvGameHallDownloadManager.getInstance().deleteDownloadTask(task.getTaskUrl());
        }
        
        @Override
        public void onTaskCompleted(DownloadTask task) {
            TvLog.log(TAG, "onComplete\u3000iTaskId:" + mAppInfo.downloadTaskId
                    + " lCode:" + (int) task.mStatus, true);
            
            // With a download path, the refresh waits 500 ms. Without one, downloadState becomes 4
            // and isDownloadTaskCreateOwn is cleared, but no refresh is queued here, so state 4's
            // layout appears only on the tile's next refresh.
            if (mAppInfo.downloadFilePath != null) {
                postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        updateCommonUI();
                        updateNormalStateUI();
                    }
                }, 500);
            } else {
                TvLog.log(TAG, "onComplete\u3000iTaskId:" + mAppInfo.downloadTaskId
                        + " path:" + mAppInfo.downloadFilePath, false);
                mAppInfo.downloadState = 4;
                isDownloadTaskCreateOwn = false;
            }
        }
        
        @Override
        public void onTaskExtEvent(DownloadTask task) {
            int status = task.getStatus();
            TvLog.log(TAG, Integer.toString(status), false);
        }

    }

    @Override
    protected void updateUIState() {
        TvLog.log(TAG, "updateUIState", false);
        updateCommonUI();
        updateNormalStateUI();
    }
    
    @Override
    protected void startGameActivity() {
        TvLog.log(TAG, "startGameActivity", false);
        // Opens the guide screen through an implicit action and passes the package name under the
        // packagename extra.
        Intent intent = new Intent("com.tencent.tvgamehall.hall.showGameGuideAction");
        intent.putExtra("packagename", mAppInfo.getPackageName());
        getContext().startActivity(intent);
    }

    @Override
    protected boolean inInstalling() {
        // The tile counts as installing while a state other than InstallNone is recorded or the
        // updating text is visible; updateCommonUI clears both.
        return (mInstallState != AppInstallHelper.InstallingState.InstallNone || textView_updating.getVisibility() == View.VISIBLE);
    }

    /**
     * Acts only on events for this tile's package. Installing and HasCallSystemInstall route to
     * onGameInstalling, and any other state restores the normal layout. The state is stored
     * afterwards, so inInstalling() reflects it.
     */
    private class KonKaInstallListener implements
            AppInstallHelper.IApkInstalledListener {
        @Override
        public void onApkInstalling(AppInstallHelper.InstallingState installState,
                String packageName) {
            if (mAppInfo != null && packageName != null
                    && packageName.equals(mAppInfo.getPackageName())) {
                if (installState == AppInstallHelper.InstallingState.Installing
                        || installState == AppInstallHelper.InstallingState.HasCallSystemInstall) {
                    onGameInstalling("正在安装...");
                } else {
                    changeNormalLayout();
                }
                mInstallState = installState;
            }
        }
    }

    @Override
    protected void onGameInstalling(String updateBtnText) {

    }

    @Override
    protected void showInstallDialog() {
        
    }
    
    /**
     * Shows the updating text over the tile and hides both the info layout and the progress strip.
     * A null or empty text keeps whatever the text view already shows.
     */
    public void installText(final String updateBtnText) {
        post(new Runnable() {

            @Override
            public void run() {
                TvLog.log(TAG,
                        "onGameInstalling done updateBtnText=" + updateBtnText, false);
                textView_updating.setVisibility(View.VISIBLE);
                if (!TextUtils.isEmpty(updateBtnText)) {
                    textView_updating.setText(updateBtnText);
                }
                mNormalLayout.setVisibility(View.INVISIBLE);
                mDownProgressLayout.setVisibility(View.INVISIBLE);

            }
        });
    }
    
    /**
     * Hides the updating text and reposts updateNormalStateUI; the progress strip is left as it
     * is.
     */
    public void changeNormalLayout() {
        post(new Runnable() {

            @Override
            public void run() {
                textView_updating.setVisibility(View.GONE);
                updateNormalStateUI();
            }
        });
    }

    /**
     * Does the same as changeNormalLayout.
     */
    @Override
    protected void onUpdateStateUI() {
        post(new Runnable() {

            @Override
            public void run() {
                textView_updating.setVisibility(View.GONE);
                updateNormalStateUI();
            }
        });
    }

    /**
     * Registered with the zone manager under the package's .apk name. Only the storage,
     * install-complete and media callbacks have bodies; the rest do nothing here.
     */
    private KonkaZoneAppManager.KonkaAppEventListener mAppNotifier = new KonkaZoneAppManager.KonkaAppEventListener() {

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
        public void onDownloadFailed(String filenme, int errorCode) {

        }

        @Override
        public void onDownloadComplete(String filenme) {
        }

        @Override
        public void onSdcardChanged() {
            post(new Runnable() {
                
                @Override
                public void run() {
                    // Re-queries installed status after a storage change and writes it back into
                    // mAppInfo, so later refreshes and updateInstalled see the same value as the
                    // tag.
                    boolean ret = KonkaZoneAppManager.getInstance().isApkInstalled(mAppInfo);
                    Log.d(TAG, "onSdcardChanged package =" + mAppInfo.getPackageName() + " ret = "+ ret+ " mAppInfo.isInstalled  = " + mAppInfo.isInstalled);
                    mAppInfo.isInstalled = ret;
                    item_tag.setVisibility(ret ? View.VISIBLE : View.INVISIBLE);
                }
            });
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
            Log.d(TAG, "onInstallComplete filename = " + filenme);
            // Clears the installing flag and marks the app installed before restoring the normal
            // layout.
            isInstalling = false;
            mAppInfo.isInstalled = true;
            changeNormalLayout();
        }

        @Override
        public void onUninstalled(String filename){
        }
        
        @Override
        public void onInstallFailed(String filename, int errorCode) {
            
        }

        @Override
        public void onMediaStateChanged(boolean enable, String path) {
            TvLog.log(TAG, "onMediaStateChanged, enable:" + Boolean.toString(enable) + " path:" +path, false);
            // Only removal matters. A task whose folder path contains the removed path is deleted;
            // for example, removing /mnt/usb/sda1 deletes a task saved in /mnt/usb/sda1/download,
            // while a task stored elsewhere is kept.
            if (enable == false) {
                DownloadTask tTask = FileDownload.getDownloadTask(mAppInfo.getApkFileUrl());
                if (tTask != null) {
                    String p = tTask.getFileFolderPath();
                    TvLog.log(TAG, "onMediaStateChanged, tTask:" + tTask.getTaskId() + " path:"+p, false);
                    // 存储设备被移除时，删除下载到该设备上的任务
                    if (p.contains(path)) {
                        TvLog.logErr(TAG, "usb unable, deleteTask", true);
                        FileDownload.deleteTask(tTask.getTaskId());
                    }
                }
            }
        }
    };


};
