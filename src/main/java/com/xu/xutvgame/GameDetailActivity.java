/*
 * Shows one game's details on a TV screen and drives its download, install and launch through a
 * single button. The game id comes from the launching intent; GameDetail fetches the info
 * asynchronously, and setDate fills the text, icons and screenshot pager. The button's look is
 * then chosen by updateView from a numeric state stored in GameDBManager. Pressing the button
 * reads that state again, and downloadPress sends intents to DownloadService or InstallService,
 * starts an APK install, or opens the game. Results come back through the DownloadListener
 * callbacks, which turn each event into a state code and redraw, while a FocusView frame follows
 * focus and the shoulder buttons page the screenshots.
 */
package com.xu.xutvgame;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ixvatra.GameDetail;
import com.ixvatra.NetworkImageLoader;
import com.ixvatra.OnResponseListener;
import com.ixvatra.api.GameDetailInfo;
import com.ixvatra.api.InstallApkInfos;
import com.ixvatra.api.XuToast;
import com.ixvatra.common.UserUtil;
import com.ixvatra.download.DownloadService;
import com.ixvatra.download.api.DownloadGameInfo;
import com.ixvatra.download.db.GameDBManager;
import com.ixvatra.install.InstallService;
import com.xu.xuplaza.XuResUtil;
import com.xu.xutvgame.adapter.GameDetailPictAdapter;
import com.xu.xutvgame.base.BaseActivity;
import com.xu.xutvgame.base.BaseViewPager;
import com.xu.xutvgame.dialog.LoadDialog;
import com.xu.xutvgame.view.FocusView;
import com.xu.xutvgame.view.RoundImageView;
import com.xu.xutvgame.widget.DownloadListener;
import com.xu.xutvgame.widget.DownloadWatcher;
import com.xu.xutvgame.widget.GameDetailStorage;
import com.xu.xutvgame.widget.OnStorageDevChangeListener;
import com.xu.xutvgame.widget.PromptView;
import com.xu.xutvgame.widget.StorageMonitor;
import com.xu.xutvgame.widget.WarningLayout;
import com.android.volley.VolleyError;

import debug.XuDebug;

public class GameDetailActivity extends BaseActivity implements DownloadListener,
        View.OnClickListener, View.OnFocusChangeListener, View.OnKeyListener,
        ViewPager.OnPageChangeListener, OnStorageDevChangeListener {
    private final String TAG = "GameDetailActivity";
    /**
     * Null until the detail request succeeds; updateView does nothing while it is null, so the
     * download area keeps its initial look.
     */
    private GameDetailInfo mDetailInfo;
    private GameDetail mGameDetail;
    /**
     * Read from the "game_id" extra and -1 when that extra is missing; every download and install
     * callback compares incoming ids with it.
     */
    private long mGameID;
    /**
     * Source of the stored state, percent, paths and package name for mGameID; resycle closes it
     * and sets it to null, after which getStateFromDB returns -1.
     */
    private GameDBManager mDbManager;

    /**
     * Last state drawn by updateView or read by downloadPress.
     */
    private int mState;
    private DownloadWatcher mDownloadWatcher;
    private ImageView mImvArrowLeft;
    private ImageView mImvArrowRight;
    private RoundImageView mImvGameIcon;
    private TextView mTxvGameName;
    private TextView mTxvDownloadCount;
    private TextView mTxvGameSize;
    private ImageView mImvSupportHandler;
    private ImageView mImvSupportRemoter;
    private TextView mTxvDescript;
    private ImageView mImvDownloadIcon;
    private TextView mTxvDownloadMsg;
    private ScrollView mScrollView;
    private Button mBtnDownload;
    private ProgressBar mProgressBar;
    /**
     * Target size in pixels for the round icon load, read from dimension resources in initUI and
     * passed to NetworkImageLoader in setDate.
     */
    private int mIconWidth;
    private int mIconHeight;
    private BaseViewPager mBaseViewPager;
    private GameDetailPictAdapter mDetailPictAdapter;
    private FocusView mFocusView;
    /**
     * Id of the view that last gained focus, set in onFocusChange and tested by dispatchKeyEvent
     * to tell which screenshot item holds focus.
     */
    private int mFocusViewID;
    private View mMainView;
    private WarningLayout mWarningLayout;
    private PromptView mPromptView;
    private StorageMonitor mStorageMonitor;
    private GameDetailStorage mGameDetailStorage;
    /**
     * Set just before a shoulder-button page jump, so the next onPageSelected calls
     * onPageSelectFast instead of onPageSelect and then clears it.
     */
    private boolean isFast = false;
    private LoadDialog mLoadDialog;
    /**
     * True until the first onResume, which skips the DB refresh because setDate draws the state
     * once the data arrives.
     */
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        XuDebug.d(TAG, "onCreate");
        isFirst = true;
        // init builds the views and starts the detail request; it also creates the DownloadWatcher
        // and StorageMonitor that onResume uses right after.
        init();
    }

    @Override
    protected void onResume() {
        mDownloadWatcher.onResume();
        super.onResume();
        // The first resume follows onCreate, whose request has not returned yet; each later resume
        // reads the stored state again, so the button matches whatever the DB holds after time in
        // the background.
        if (isFirst) {
            isFirst = false;
        } else {
            // Skipped while the request is pending or has failed, because updateView needs
            // mDetailInfo.
            if (mDetailInfo != null) {
                updateView(getStateFromDB());
            }
        }
        mStorageMonitor.onResume();
        // Refreshes the controller prompt on each resume; onGameHandleCountChange covers changes
        // in between.
        mPromptView.update(getGameHandleCount());
    }

    @Override
    protected void onPause() {
        mDownloadWatcher.onPause();
        mStorageMonitor.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        XuDebug.d(TAG, "onDestroy");
        isFirst = false;
        // After this, mDbManager is null, so no DB getter other than getStateFromDB may run.
        resycle();
        super.onDestroy();
    }

    private void init() {
        // The storage monitor, DB manager and download watcher are created before setContentView,
        // and all three take this activity as their listener.
        mStorageMonitor = new StorageMonitor(this, this);
        mDbManager = GameDBManager.getInstance(this);
        mDownloadWatcher = new DownloadWatcher(this, this);
        setContentView(XuResUtil.getLayoutID(this, "game_detail_activity"));
        mImvArrowLeft = (ImageView) findViewById(XuResUtil.getID(this,
                "ImvGameDetailActivityArrowLeft"));
        mImvArrowRight = (ImageView) findViewById(XuResUtil.getID(this,
                "ImvGameDetailActivityArrowRight"));
        mWarningLayout = new WarningLayout(this, findViewById(XuResUtil.getID(this,
                "GameDetailActivityWarningLayout")));
        mPromptView = new PromptView(this, findViewById(XuResUtil.getID(this,
                "GameDetailActivityPromptView")));
        // The storage info view is built half a second later, so mGameDetailStorage stays null
        // until then and onStorageDevChange checks for that.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                initStorage();
            }
        }, 500);
        mLoadDialog = new LoadDialog(this);
        // initUI must run before loadDate, because setDate writes into the views it looks up.
        initUI();
        // Without a network the detail request is never sent and the download button stays
        // unfocusable, since only setDate makes it focusable.
        if (XuActivityManager.isNetworkConnected(this)) {
            loadDate();
        } else {
            mWarningLayout.show(XuResUtil.getStringID(this, "warning_net_error"));
        }
    }
    
    private void initStorage() {
        mGameDetailStorage = new GameDetailStorage(this, findViewById(XuResUtil
                .getID(this, "GameDetailActivityStorageInfo")));
    }

    /**
     * Looks up every view by resource name through XuResUtil and wires the download button to this
     * activity's click, focus and key handlers.
     */
    private void initUI() {
        mFocusView = (FocusView) findViewById(XuResUtil.getID(this,
                "GameDetailActivityCursorView"));
        mMainView = findViewById(XuResUtil.getID(this, "GameDetailActivityGameDetail"));
        mImvGameIcon = (RoundImageView) findViewById(XuResUtil.getID(this,
                "ImvGameDetailActivityGameIcon"));
        mTxvGameName = (TextView) findViewById(XuResUtil.getID(this, "TxvGameDetailActiviyGameName"));
        mTxvDownloadCount = (TextView) findViewById(XuResUtil.getID(this,
                "TxvGameDetailActivityDownloadCount"));
        mTxvGameSize = (TextView) findViewById(XuResUtil.getID(this,
                "TxvGameDetailActivityGameSize"));
        mImvSupportHandler = (ImageView) findViewById(XuResUtil.getID(this,
                "ImvGameDetailActivitySupportDevHandler"));
        mImvSupportRemoter = (ImageView) findViewById(XuResUtil.getID(this,
                "ImvGameDetailActivitySupportDevRemoter"));
        mTxvDescript = (TextView) findViewById(XuResUtil.getID(this,
                "TxvGameDetailActivityDescript"));
        mScrollView = (ScrollView) findViewById(XuResUtil.getID(this,
                "SrvGameDetailActivityScrollView"));
        mBtnDownload = (Button) findViewById(XuResUtil.getID(this, "BtnGameDetailActivityDownload"));
        // 设置按钮暂不可获得焦点，数据加载完成后再恢复
        mBtnDownload.setFocusable(false);
        mBtnDownload.setOnClickListener(this);
        mBtnDownload.setOnFocusChangeListener(this);
        mBtnDownload.setOnKeyListener(this);
        mTxvDownloadMsg = (TextView) findViewById(XuResUtil.getID(this,
                "TxvGameDetailActivityMsg"));
        mImvDownloadIcon = (ImageView) findViewById(XuResUtil.getID(this,
                "ImvGameDetailActivityDownloadIcon"));
        mProgressBar = (ProgressBar) findViewById(XuResUtil.getID(this,
                "PrbGameDetailActivityProgressBar"));
        mProgressBar.setProgress(0);
        mBaseViewPager = (BaseViewPager) findViewById(XuResUtil.getID(this,
                "GameDetailActivityViewPager"));
        // getDimension returns a float in pixels; the int cast drops the fraction.
        mIconWidth = (int) getResources().getDimension(
                XuResUtil.getDimID(this, "game_detail_activity_info_icon_width"));
        mIconHeight = (int) getResources().getDimension(
                XuResUtil.getDimID(this, "game_detail_activity_info_icon_height"));
    }

    /**
     * Runs from the success callback of the detail request: fills texts, device icons and
     * screenshots, shows the main view, then draws the stored state and hands focus to the button.
     */
    private void setDate(GameDetailInfo info) {
        mDetailInfo = info;
        mTxvGameName.setText(info.getGameName());
        mTxvDownloadCount.setText(" " + UserUtil.getFormatDownloadCnt(info.getDownloadCnt()));
        mTxvGameSize.setText(" " + UserUtil.getFormatSize(this, info.getGameSize()));
        mTxvDescript.setText(info.getGameInfo());
        // INVISIBLE rather than GONE keeps each support icon's space, so the row does not shift
        // when a device is unsupported.
        if (info.isSupportJoystick()) {
            mImvSupportHandler.setVisibility(View.VISIBLE);
        } else {
            mImvSupportHandler.setVisibility(View.INVISIBLE);
        }
        if (info.isSupportWheel()) {
            mImvSupportRemoter.setVisibility(View.VISIBLE);
        } else {
            mImvSupportRemoter.setVisibility(View.INVISIBLE);
        }
        NetworkImageLoader.startLoadRoundImage(this, mImvGameIcon, info.getGameIconUrl(),
                mIconWidth, mIconHeight, 0, 0);
        // The adapter gets the screenshot list and both arrow views; the pager listener is
        // attached just after, so onPageSelected never runs without an adapter.
        mDetailPictAdapter = new GameDetailPictAdapter(this, this, mDetailInfo.getGameSreenshot(),
                mImvArrowLeft, mImvArrowRight);
        mBaseViewPager.setAdapter(mDetailPictAdapter);
        mBaseViewPager.setOnPageChangeListener(this);
        mMainView.setVisibility(View.VISIBLE);

        // The state is read from the DB rather than assumed, so a game that is already downloading
        // or installed shows the right label at once.
        int state = getStateFromDB();
        updateView(state);
        mLoadDialog.dismiss();
        // Posted 50 ms later instead of run at once; when it runs, focusing the button fires
        // onFocusChange, which moves the frame to the progress bar.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 隐藏光标
                mFocusView.setInvisible();
                // 恢复按钮可获得焦点
                mBtnDownload.setFocusable(true);
                mBtnDownload.requestFocus();
            }
        }, 50);
    }

    /**
     * Shows the loading dialog, reads the game id and fetches its details; success goes to
     * setDate, and failure dismisses the dialog and shows the network warning.
     */
    private void loadDate() {
        mLoadDialog.show();
        // A missing extra gives -1, which the listener callbacks ignore because they require
        // gameID != -1.
        mGameID = getIntent().getLongExtra("game_id", -1);
        mGameDetail = new GameDetail(this);
        mGameDetail.setOnResponseListener(new OnResponseListener<GameDetailInfo>() {
            @Override
            public void onError(int requestCode, VolleyError error) {
                mLoadDialog.dismiss();
                mWarningLayout.show(XuResUtil.getStringID(GameDetailActivity.this,
                        "warning_net_error"));
            }

            @Override
            public void onComplete(GameDetailInfo result) {
                setDate(result);
            }
        });
        mGameDetail.startGetGameDetail(mGameID);
    }

    /**
     * Releases the icon and screenshot bitmaps, drops the detail loader and closes the DB; each
     * step is guarded so it also works when loading never finished.
     */
    private void resycle() {
        XuDebug.d(TAG, "resycle");
        if (mImvGameIcon != null) {
            mImvGameIcon.recycle();
        }
        if (mDetailPictAdapter != null) {
            mDetailPictAdapter.recycle();
        }
        mGameDetail = null;
        if (mDbManager != null) {
            mDbManager.closeDB();
            mDbManager = null;
        }
        // Requests a collection after the bitmaps and references are released; the VM may or may
        // not act on it.
        System.gc();
    }

    /**
     * Gives -1 once the DB manager is released; both updateView and downloadPress treat -1 like a
     * game that has not been downloaded.
     */
    private int getStateFromDB() {
        return mDbManager != null ? mDbManager.getGameState(mGameID) : -1;
    }

    /**
     * This and the getters below use mDbManager without a null check, so they assume resycle has
     * not run yet.
     */
    private int getPercentFromDB() {
        return mDbManager.getGamePercent(mGameID);
    }

    private String getGamePathFromDB() {
        return mDbManager.getGamePath(mGameID);
    }

    private String getIconPathFromDB() {
        return mDbManager.getIconPath(mGameID);
    }

    private String getCfgPathFromDB() {
        return mDbManager.getCfgPath(mGameID);
    }

    private String getGamePckName() {
        return mDbManager.getGamePckName(mGameID);
    }

    private String getDataStoreDir() {
        return mDbManager.getDataStoreDir(mGameID);
    }

    private void removeItemFromDB(long gameID) {
        mDbManager.removeGame(gameID);
    }

    /**
     * Asks DownloadService to fetch the game. Flag 1 is sent for a download and cancelDownload
     * sends 7 (cancel; 4 would only pause). File paths are taken from the DB.
     */
    private void downloadGame() {
        Intent in = new Intent();
        in.setClass(this, DownloadService.class);
        // URLs, name and file type come from the server info, while the local paths for game, icon
        // and config file come from the DB row for mGameID.
        DownloadGameInfo gameInfo = new DownloadGameInfo(mDetailInfo.getGameID(),
                mDetailInfo.getGameName(), mDetailInfo.getGameUrl(),
                mDetailInfo.getGameIconUrl(), mDetailInfo.getGameCfgFileUrl(), getGamePathFromDB(),
                getIconPathFromDB(), getCfgPathFromDB(), mDetailInfo.getFileType());
        in.putExtra("download_info", gameInfo);
        in.putExtra("flag", 1);
        startService(in);
    }

    private void startInstallOPK(InstallApkInfos apkInfo) {
        // The action string selects the operation in InstallService; start, stop and cancel differ
        // only in that action and share the same "package_info" extra.
        Intent in = new Intent("com.umido.ustation.install_apk");
        in.setClass(this, InstallService.class);
        in.putExtra("package_info", apkInfo);
        startService(in);
    }

    private void stopInstallOPK(InstallApkInfos apkInfo) {
        Intent in = new Intent("com.umido.ustation.stop_install_apk");
        in.setClass(this, InstallService.class);
        in.putExtra("package_info", apkInfo);
        startService(in);
    }

    private void cancelInstallOPK(InstallApkInfos apkInfo) {
        Intent in = new Intent("com.umido.ustation.cancel_install_apk");
        in.setClass(this, InstallService.class);
        in.putExtra("package_info", apkInfo);
        startService(in);
    }

    private void cancelDownload() {
        // Identifies the game by id and name alone, with flag 7, instead of the full
        // DownloadGameInfo that downloadGame sends.
        Intent in = new Intent();
        in.setClass(this, DownloadService.class);
        in.putExtra("id", mGameID);
        in.putExtra("game_name", mDetailInfo.getGameName());
        in.putExtra("flag", 7);
        startService(in);
    }

    private void downloadPress() {
        // The action follows the state in the DB, not mState, so a press acts on the latest
        // recorded state even if a callback was missed.
        mState = getStateFromDB();
        switch (mState) {
            // -1, 0 and the states the callbacks set for pause (4), error (5), cancel (7), unpack
            // cancel (15) and uninstall (20) all start a fresh download request.
            case -1:
            case 0:
            case 4:
            case 5:
            case 7:
            case 15:
            case 20:
                // Without a network a toast appears and nothing else changes.
                if (!XuActivityManager.isNetworkConnected(this)) {
                    XuToast.makeText(this,
                            XuResUtil.getStringID(GameDetailActivity.this, "warning_net_error"), 0)
                            .show();
                    return;
                }
                if (mDetailInfo != null) {
                    // The button stays unclickable until updateView draws the next state, which
                    // makes it clickable again for every handled state except 21.
                    mBtnDownload.setClickable(false);
                    updateDownloadIcon(
                            XuResUtil
                                    .getDrawableID(GameDetailActivity.this, "ico_download_type_wait"),
                            View.VISIBLE);
                    updateDownloadMsg(XuResUtil.getStringID(GameDetailActivity.this,
                            "wait_download_queue"));
                    downloadGame();
                }
                break;
            // Waiting (1), downloading (2) and 3 cancel the download through DownloadService with
            // flag 7.
            case 1:
            case 2:
            case 3:
                if (mDetailInfo != null) {
                    mBtnDownload.setClickable(false);
                    updateDownloadIcon(
                            XuResUtil
                                    .getDrawableID(GameDetailActivity.this, "ico_download_type_wait"),
                            View.VISIBLE);
                    updateDownloadMsg(XuResUtil.getStringID(GameDetailActivity.this, "wait_action"));
                    cancelDownload();
                }
                break;
            // Download complete (8), unpack error (11), unpack stopped (13) and unpack finished
            // (16) all run the install again from the stored game path; an empty path does
            // nothing.
            case 8:
            case 11:
            case 13:
            case 16:
                String path = getGamePathFromDB();
                if (!TextUtils.isEmpty(path)) {
                    // An APK goes to the installer through UserUtil; any other file goes to
                    // InstallService with the game's data store directory.
                    if (path.endsWith(".apk")) {
                        UserUtil.installApk(this, path);
                    } else {
                        updateDownloadIcon(
                                XuResUtil
                                        .getDrawableID(GameDetailActivity.this, "ico_download_type_wait"),
                                View.VISIBLE);
                        updateDownloadMsg(XuResUtil.getStringID(GameDetailActivity.this,
                                "wait_action"));
                        InstallApkInfos installApkInfos = new InstallApkInfos(
                                mDetailInfo.getGameID(), mDetailInfo.getGameName(), path,
                                getDataStoreDir());
                        startInstallOPK(installApkInfos);
                    }
                }
                break;
            // State 12 disables the button and, with no break, falls into the stop request shared
            // with waiting to unpack (9) and unpacking (10).
            case 12:
                mBtnDownload.setClickable(false);
            case 9:
            case 10:
                String path_cancel = getGamePathFromDB();
                InstallApkInfos installApkInfos = new InstallApkInfos(mDetailInfo.getGameID(),
                        mDetailInfo.getGameName(), path_cancel, getDataStoreDir());
                stopInstallOPK(installApkInfos);
                break;
            // Installed (18): when needUpdate finds an older installed version, the stored percent
            // is reset to 0 and the game is downloaded again; otherwise the game is launched.
            case 18:
                if (needUpdate()) {
                    if (!XuActivityManager.isNetworkConnected(this)) {
                        XuToast.makeText(
                                this,
                                XuResUtil.getStringID(GameDetailActivity.this,
                                        "warning_net_error"), 0).show();
                        return;
                    }
                    if (mDetailInfo != null) {
                        mDbManager.updateGamePercent(mDetailInfo.getGameID(), 0);
                        mBtnDownload.setClickable(false);
                        updateDownloadIcon(
                                XuResUtil
                                        .getDrawableID(GameDetailActivity.this, "ico_download_type_wait"),
                                View.VISIBLE);
                        updateDownloadMsg(XuResUtil.getStringID(GameDetailActivity.this,
                                "wait_download_queue"));
                        downloadGame();
                    }
                    return;
                }
                // Launch failures, such as a missing activity or a null package name, are caught
                // and ignored, so the press then has no visible effect.
                try {
                    XuActivityManager.openGame(this, getGamePckName(), mGameID);
                } catch (ActivityNotFoundException e) {

                } catch (NullPointerException e) {

                } catch (Exception e) {

                }
                break;
            // States without a case, such as 21 while the unpack size is computed, make a press do
            // nothing.
            default:
                break;
        }
    }

    private void updateProgress(int percent) {
        mProgressBar.setProgress(percent);
    }

    private void updateDownloadMsg(String msg) {
        mTxvDownloadMsg.setText(msg);
    }

    /**
     * Overload taking a string resource id; the String version above is used for percent text.
     */
    private void updateDownloadMsg(int msgID) {
        mTxvDownloadMsg.setText(msgID);
    }

    private void updateDownloadIcon(int iconID, int visible) {
        mImvDownloadIcon.setImageResource(iconID);
        mImvDownloadIcon.setVisibility(visible);
    }

    /**
     * Loads a new Animation on each call, so every focus change gets its own instance.
     */
    private Animation getFocusAnimation() {
        return AnimationUtils.loadAnimation(this, XuResUtil.getAnimID(this, "anim_item_focus"));
    }

    private Animation getUnFocusAnimation() {
        return AnimationUtils.loadAnimation(this, XuResUtil.getAnimID(this, "anim_item_unfocus"));
    }

    private void moveCursor(View v) {
        Rect rect = new Rect();
        v.getGlobalVisibleRect(rect);
        mFocusView.bringToFront();
        // The frame grows the view by 10% (5% per side) and adds 15 px on every side: a 200x100
        // view at (100,50) gives a frame at (75,30) sized 250x140.
        mFocusView.move(rect.left - 0.05f * rect.width() - 15.0f, rect.top - 0.05f * rect.height()
                - 15.0f, 1.1f * rect.width() + 30.0f, 1.1f * rect.height() + 30.0f);
    }

    private void moveCursorWidthoutZoom(View v) {
        Rect rect = new Rect();
        v.getGlobalVisibleRect(rect);
        mFocusView.bringToFront();
        // Same frame without the 10% growth: the 200x100 view at (100,50) gives a frame at (85,35)
        // sized 230x130.
        mFocusView.move(rect.left - 15, rect.top - 15, rect.width() + 30, rect.height() + 30);
    }

    @Override
    public void onClick(View v) {
        // Ignores which view was clicked and always acts on the stored state.
        downloadPress();
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        XuDebug.d(TAG, "keycode: " + keyCode + "action: " + event.getAction());
        // On the download button, pressing up moves the frame around the scroll view; returning
        // false still lets the system move focus as usual.
        if (keyCode == KeyEvent.KEYCODE_DPAD_UP && event.getAction() == KeyEvent.ACTION_DOWN) {
            moveCursorWidthoutZoom(mScrollView);
        }
        return false;
    }

    /**
     * Index of the selected screenshot page, kept current by onPageSelected and used to bound page
     * jumps in dispatchKeyEvent.
     */
    private int mCurPictPage = 0;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Checks key-down events before the focused view gets them; no branch consumes the event,
        // so it always reaches super afterwards.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT && mCurPictPage > 0
                    && mFocusViewID == XuResUtil.getID(this, "GameDetailPicItem01")) {
                // Left on the first picture item while an earlier page exists hides the frame
                // three ways at once: GONE, alpha 0 and setInvisible.
                mFocusView.setVisibility(View.GONE);
                mFocusView.setAlpha(0);
                mFocusView.setInvisible();
                XuDebug.d(TAG, "1");
            } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT
                    && mDetailPictAdapter != null
                    && mCurPictPage < (mDetailPictAdapter.getCount() - 1)
                    && mFocusViewID == XuResUtil.getID(this, "GameDetailPicItem02")) {
                // mCurPictPage < getCount() - 1 means a later page exists: with 3 pages, right on
                // item 02 hides the frame on pages 0 and 1 but not on page 2.
                mFocusView.setVisibility(View.GONE);
                mFocusView.setAlpha(0);
                mFocusView.setInvisible();
                XuDebug.d(TAG, "2");
            } else if ((event.getKeyCode() == KeyEvent.KEYCODE_BUTTON_L1 || event.getKeyCode() == KeyEvent.KEYCODE_BUTTON_L2)
                    && mCurPictPage > 0
                    && (mFocusViewID == XuResUtil.getID(this, "GameDetailPicItem01") || mFocusViewID == XuResUtil
                            .getID(this, "GameDetailPicItem02"))) {
                // L1 or L2 with either picture item focused jumps back one page with animation,
                // and isFast makes onPageSelected use the adapter's fast path.
                mFocusView.setAlpha(0);
                mFocusView.setInvisible();
                isFast = true;
                mBaseViewPager.setCurrentItem(mCurPictPage - 1, true);

            } else if ((event.getKeyCode() == KeyEvent.KEYCODE_BUTTON_R1 || event.getKeyCode() == KeyEvent.KEYCODE_BUTTON_R2)
                    && mDetailPictAdapter != null
                    && mCurPictPage < (mDetailPictAdapter.getCount() - 1)
                    && (mFocusViewID == XuResUtil.getID(this, "GameDetailPicItem01") || mFocusViewID == XuResUtil
                            .getID(this, "GameDetailPicItem02"))) {
                // R1 or R2 does the same one page forward, bounded by the adapter's count.
                mFocusView.setAlpha(0);
                mFocusView.setInvisible();
                isFast = true;
                mBaseViewPager.setCurrentItem(mCurPictPage + 1, true);
            }
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        int id = v.getId();
        // The download button gets an unzoomed frame sized from the progress bar rather than from
        // itself; any other view is zoomed with the focus animation and framed with the 10%
        // growth.
        if (id == XuResUtil.getID(this, "BtnGameDetailActivityDownload")) {
            if (hasFocus) {
                mFocusViewID = v.getId();
                moveCursorWidthoutZoom(mProgressBar);
            }
        } else {
            if (hasFocus) {
                mFocusViewID = v.getId();
                // bringToFront keeps the animated view drawn above its neighbours.
                v.bringToFront();
                v.startAnimation(getFocusAnimation());
                moveCursor(v);
            } else {
                // Losing focus plays the unfocus animation; the frame moves when the next view
                // gains focus.
                v.startAnimation(getUnFocusAnimation());
            }
        }
    }

    /**
     * Sets icon, progress, message and clickability for a state code; it is public, called from
     * onResume, setDate and the callbacks, and codes without a case, such as 3, leave the view
     * unchanged.
     */
    public void updateView(int state) {
        mState = state;
        XuDebug.d(TAG, "state: " + mState);
        if (mDetailInfo != null) {
            switch (state) {
                // Shows the plain download label with an empty bar; these codes also start a
                // download in downloadPress.
                case -1:
                case 0:
                case 7:
                case 15:
                case 20:
                    updateDownloadIcon(
                            XuResUtil.getDrawableID(this, "ico_download_type_wait"), View.INVISIBLE);
                    mProgressBar.setProgress(0);
                    mTxvDownloadMsg.setText(XuResUtil.getStringID(this, "download"));
                    mBtnDownload.setClickable(true);
                    break;
                case 1:
                    XuDebug.d(TAG, "wait");
                    updateDownloadIcon(
                            XuResUtil.getDrawableID(this, "ico_download_type_wait"), View.VISIBLE);
                    updateDownloadMsg(XuResUtil.getStringID(this, "wait_download_queue"));
                    mBtnDownload.setClickable(true);
                    break;
                // Reads the percent from the DB, so a view redrawn on resume shows the saved
                // progress.
                case 2: {
                    int percent = getPercentFromDB();
                    updateDownloadIcon(
                            XuResUtil.getDrawableID(this,
                                    "ico_download_type_download"), View.VISIBLE);
                    updateProgress(percent);
                    updateDownloadMsg(percent + "%");
                    mBtnDownload.setClickable(true);
                    break;
                }
                case 4:
                    mBtnDownload.setClickable(true);
                    updateDownloadIcon(XuResUtil.getDrawableID(this,
                            "ico_download_type_pause"), View.VISIBLE);
                    // Paused keeps the saved percent on both bar and text.
                    updateProgress(getPercentFromDB());
                    updateDownloadMsg(getPercentFromDB() + "%");
                    break;
                case 5:
                    updateProgress(0);
                    updateDownloadMsg(XuResUtil
                            .getStringID(GameDetailActivity.this, "download_file_error"));
                    updateDownloadIcon(XuResUtil.getDrawableID(this,
                            "ico_download_type_error"), View.VISIBLE);
                    mBtnDownload.setClickable(true);
                    break;
                case 8:
                    mBtnDownload.setClickable(true);
                    updateProgress(100);
                    updateDownloadMsg(XuResUtil.getStringID(GameDetailActivity.this,
                            "install_apk"));
                    updateDownloadIcon(XuResUtil.getDrawableID(this,
                            "ico_download_type_download"), View.VISIBLE);
                    mBtnDownload.setClickable(true);
                    break;
                case 9:
                    updateProgress(0);
                    updateDownloadIcon(
                            XuResUtil.getDrawableID(this, "ico_download_type_wait"), View.VISIBLE);
                    updateDownloadMsg(XuResUtil.getStringID(GameDetailActivity.this,
                            "wait_unpacke_queue"));
                    mBtnDownload.setClickable(true);
                    break;
                case 10:
                    // The bar takes the stored percent while the text starts at "0%";
                    // onInstallUnpackUpdate then sets both from the reported value.
                    updateProgress(getPercentFromDB());
                    updateDownloadIcon(XuResUtil.getDrawableID(this,
                            "ico_download_type_unpacking"), View.VISIBLE);
                    updateDownloadMsg("0%");
                    mBtnDownload.setClickable(true);
                    break;
                case 11:
                    mBtnDownload.setClickable(true);
                    updateProgress(0);
                    updateDownloadIcon(XuResUtil.getDrawableID(this,
                            "ico_download_type_error"), View.VISIBLE);
                    updateDownloadMsg(XuResUtil.getStringID(GameDetailActivity.this,
                            "install_unpack_error"));
                    mBtnDownload.setClickable(true);
                    break;
                case 16:
                    mBtnDownload.setClickable(true);
                    updateProgress(100);
                    updateDownloadIcon(XuResUtil.getDrawableID(this,
                            "ico_download_type_download"), View.VISIBLE);
                    updateDownloadMsg(XuResUtil.getStringID(GameDetailActivity.this,
                            "install_apk"));
                    mBtnDownload.setClickable(true);
                    break;
                case 13:
                    updateProgress(0);
                    updateDownloadIcon(XuResUtil.getDrawableID(this,
                            "ico_download_type_unpacking"), View.INVISIBLE);
                    updateDownloadMsg(XuResUtil.getStringID(GameDetailActivity.this,
                            "download_file_done"));
                    mBtnDownload.setClickable(true);
                    break;
                case 18:
                    // needUpdate chooses between an update label with an empty bar and a
                    // start-game label with a full bar; downloadPress makes the same choice on
                    // press.
                    if (needUpdate()) {
                        updateDownloadIcon(
                                XuResUtil.getDrawableID(this, "ico_download_type_wait"),
                                View.INVISIBLE);
                        mProgressBar.setProgress(0);
                        mTxvDownloadMsg.setText(XuResUtil.getStringID(this, "update"));
                        mBtnDownload.setClickable(true);
                        break;
                    }
                    mBtnDownload.setClickable(true);
                    updateProgress(100);
                    updateDownloadMsg(XuResUtil.getStringID(GameDetailActivity.this, "start_game"));
                    updateDownloadIcon(XuResUtil.getDrawableID(this,
                            "ico_download_type_start_game"), View.VISIBLE);
                    mBtnDownload.setClickable(true);
                    break;
                case 21:
                    updateProgress(0);
                    updateDownloadIcon(
                            XuResUtil.getDrawableID(this, "ico_download_type_wait"), View.VISIBLE);
                    updateDownloadMsg(XuResUtil.getStringID(GameDetailActivity.this,
                            "wait_calculate_unpacking_size"));
                    // The button is disabled while the unpack size is computed;
                    // onInstallUnpackUpdate or the next state change enables it again.
                    mBtnDownload.setClickable(false);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Compares the installed versionCode for the server's package name with the server's
     * versionCode. Installed 3 against server 5 gives true, and 5 against 5 gives false. Any
     * exception, including a package that is not installed, gives false.
     */
    private boolean needUpdate() {
        boolean updateFlag = false;
        int versionCode = 0;
        try {
            PackageInfo info = getPackageManager().getPackageInfo(mDetailInfo.getPackageName(), 0);
            versionCode = info.versionCode;
            if (versionCode < mDetailInfo.getVersionCode()) {
                updateFlag = true;
            }
        } catch (Exception e) {
            updateFlag = false;
        }
        return updateFlag;
    }

    /**
     * Icon download events have no effect on this screen.
     */
    @Override
    public void onDownloadIconStart(long gameID) {

    }

    @Override
    public void onDownloadIconUpdate(long gameID, int percent) {

    }

    @Override
    public void onDownloadIconError(long gameID, int errorCode) {

    }

    @Override
    public void onDownloadIconComplete(long gameID, String gameIconUrl) {

    }

    @Override
    public void onDownloadIconPause(long gameID) {

    }

    @Override
    public void onDownloadIconWaiting(long gameID) {

    }

    /**
     * Each download and install callback from here on ignores -1 and other games' ids, then
     * redraws with the state code for its event.
     */
    @Override
    public void onDownloadWaiting(long gameID) {
        if (gameID != -1 && gameID == mGameID) {
            updateView(1);
        }
    }

    @Override
    public void onDownloadStart(long gameID) {
        if (gameID != -1 && gameID == mGameID) {
            Log.d(TAG, "receiver start download");
            updateView(2);
        }
    }

    @Override
    public void onDownloadUpdate(long gameID, String path, int percent) {
        // Progress bypasses updateView and the DB read and draws the percent passed in directly.
        if (gameID != -1 && gameID == mGameID) {
            updateDownloadIcon(
                    XuResUtil.getDrawableID(GameDetailActivity.this, "ico_download_type_download"),
                    View.VISIBLE);
            updateProgress(percent);
            updateDownloadMsg(percent + "%");
        }
    }

    @Override
    public void onDownloadError(long gameID, int errorCode) {
        if (gameID != -1 && gameID == mGameID) {
            updateView(5);
        }
    }

    @Override
    public void onDownloadPause(long gameID) {
        if (gameID != -1 && gameID == mGameID) {
            Log.d(TAG, "receiver stop download");
            updateView(4);
        }
    }

    @Override
    public void onDownloadCancel(long gameID) {
        if (gameID != -1 && gameID == mGameID) {
            Log.d(TAG, "receiver stop download");
            updateView(7);
        }
    }

    @Override
    public void onDownloadComplete(long gameID, String path) {
        if (gameID != -1 && gameID == mGameID) {
            updateView(8);
        }
    }

    @Override
    public void onInstallUnpackWaiting(long gameID) {
        if (gameID != -1 && gameID == mGameID) {
            updateView(9);
        }
    }

    @Override
    public void onInstallUnpackCalculate(long gameID) {
        if (gameID != -1 && gameID == mGameID) {
            updateView(21);
        }
    }

    @Override
    public void onInstallUnpackStart(long gameID) {
        if (gameID != -1 && gameID == mGameID) {
            updateView(10);
        }
    }

    @Override
    public void onInstallUnpackUpdate(long gameID, int percent) {
        if (gameID != -1 && gameID == mGameID) {
            // Unpack progress also draws the percent passed in and re-enables the button, which
            // state 21 had disabled.
            updateProgress(percent);
            updateDownloadMsg(percent + "%");
            mBtnDownload.setClickable(true);
        }
    }

    @Override
    public void onInstallUnpackError(long gameID) {
        if (gameID != -1 && gameID == mGameID) {
            updateView(11);
        }
    }

    @Override
    public void onInstallUnpackStop(long gameID) {
        if (gameID != -1 && gameID == mGameID) {
            updateView(13);
        }
    }

    @Override
    public void onInstallUnpackCancel(long gameID) {
        if (gameID != -1 && gameID == mGameID) {
            updateView(15);
        }
    }

    @Override
    public void onInstallUnpackFinish(long gameID, String obbPath) {
        if (gameID != -1 && gameID == mGameID) {
            // Unpack finished maps to 16, for which a press runs the install path again.
            updateView(16);
        }
    }

    @Override
    public void onApkUninstall(long gameID) {
        if (gameID != -1 && gameID == mGameID) {
            // Uninstall maps to 20, which brings back the download label.
            updateView(20);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int offsetPixel) {

    }

    @Override
    public void onPageSelected(int selectedPosition) {
        // The adapter exists here because setDate sets it before attaching this listener.
        mCurPictPage = selectedPosition;
        if (isFast) {
            isFast = false;
            mDetailPictAdapter.onPageSelectFast(selectedPosition);
        } else {
            mDetailPictAdapter.onPageSelect(selectedPosition);
        }
    }

    @Override
    public void onGameHandleCountChange(int count) {
        // mPromptView is assigned partway through init, after the storage monitor, so the null
        // check covers a call before that.
        if (mPromptView != null) {
            mPromptView.update(count);
        }
    }

    @Override
    public void onStorageDevChange() {
        // Refreshes only after the delayed initStorage has built the storage view.
        if (mGameDetailStorage != null) {
            mGameDetailStorage.refresh();
        }
    }
}
