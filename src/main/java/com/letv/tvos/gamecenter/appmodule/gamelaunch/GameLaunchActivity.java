/*
 * Screen that lets the user start a game either normally (2D) or through a 3D profile. onCreate
 * shows the checking state, then either asks the network for the profile list when the last check
 * is older than a configured interval or runs profileRunnable on a background thread.
 * Package-private fields let the static helpers download, unzip and look up profiles and drive the
 * screen through setLaunchState, whose numbered states switch text, focus and the meaning of the
 * 3D button. Download cursor observers live between onResume and onPause, and the local broadcast
 * receiver lives between onCreate and onDestroy.
 */
package com.letv.tvos.gamecenter.appmodule.gamelaunch;

import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.AppConfig;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.activity.BaseActivity;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.application.preferences.AppPreferences;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppDetailModel;
import com.letv.tvos.gamecenter.appmodule.gamelaunch.v3d.ProfileEntry;
import com.letv.tvos.gamecenter.appmodule.gamelaunch.v3d.ProfileStore;
import com.letv.tvos.gamecenter.appmodule.gamelaunch.v3d.StereoPlayer;
import com.letv.tvos.gamecenter.service.GameMonitoringService;
import com.letv.tvos.gamecenter.util.PackageUtils;
import com.letv.tvos.gamecenterdownloadprovider.DownloadManager;
import com.letv.tvos.gamecenterdownloadprovider.DownloadQuery;
import com.letv.tvos.gamecenterdownloadprovider.DownloadRequest;
import com.letv.tvos.statistics.LetvEventAgent;
import com.evtaria.v3dcore.V3DUtils;

import java.io.File;
import java.io.IOException;
import java.util.List;

public class GameLaunchActivity extends BaseActivity implements View.OnFocusChangeListener {
    /**
     * Read from the "app_details_info" extra and may be null; every use below checks for null
     * first.
     */
    AppDetailModel appDetail;

    private LinearLayout buttonLayout;
    private TextView titleText;
    private TextView descText;

    private RelativeLayout layout3d;
    private Button button3d;
    private RelativeLayout layout2d;
    private Button button2d;

    private LinearLayout progressLayout;
    ProgressBar progressBar;

    DownloadManager downloadManager;
    /**
     * -1 means nothing has been enqueued; updateDownloadProgress does nothing while it holds this
     * value, and startProfileDownload replaces it with the enqueued id.
     */
    long downloadId = -1L;
    StereoPlayer stereoPlayer;
    ProfileStore profileStore;
    /**
     * Filled only by findProfile; a 3D click starts the game only when this is non-null.
     */
    ProfileEntry selectedProfile;

    private DownloadReceiver profileReceiver;

    /**
     * Unfiltered download query tied to the activity lifecycle via startManagingCursor; its two
     * observers are attached only while the activity is resumed.
     */
    private Cursor downloadCursor;
    private SettingsObserver cursorObserver;
    private AdapterObserver dataSetObserver;

    /**
     * Counts onResume calls so that the first resume skips the v3d reset and only later returns to
     * this screen run it.
     */
    private int resumeCount;
    String downloadPath;

    /**
     * Uses the external storage root when it is mounted, otherwise "/sdcard", and makes sure
     * stereoconv/ and stereoconv/game/ exist under it. It returns the root, not the folder paths,
     * and ignores mkdir results, so a failed creation goes unnoticed.
     */
    public static String getStoragePath() {
        File stereoConvFolder, gameFolder;

        String storagePath = "/sdcard";
        String stereoConvFolderPath, gameFolderPath;

        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            storagePath = Environment.getExternalStorageDirectory()
                    .getAbsolutePath();
        }
        stereoConvFolderPath = storagePath + "/stereoconv/";
        stereoConvFolder = new File(stereoConvFolderPath);
        if (!stereoConvFolder.exists()) {
            stereoConvFolder.mkdir();
        }

        gameFolderPath = stereoConvFolderPath + "game/";
        gameFolder = new File(gameFolderPath);
        // mkdir creates only one level, so this relies on stereoconv/ having been created just
        // above.
        if (!gameFolder.exists()) {
            gameFolder.mkdir();
        }

        return storagePath;
    }

    // Reads the state of the current profile download and shows its progress
    static void updateDownloadProgress(GameLaunchActivity activity) {
        // A query by id returns at most the row for that download; only the first row is read.
        if (activity.downloadId != -1L) {
            DownloadQuery filter = new DownloadQuery().setFilterById(activity.downloadId);
            Cursor cursor = activity.downloadManager.query(filter);
            try {
                if (cursor.moveToNext()) {
                    int status = cursor.getInt(cursor.getColumnIndexOrThrow("status"));
                    // The bar is updated only for status 2; any other status leaves it as it was.
                    if (status != 1 && status == 2) {
                        long totalSize = cursor.getLong(cursor.getColumnIndexOrThrow("total_size"));
                        // Float division avoids integer truncation: 512 of 2048 bytes gives 0.25 *
                        // 100 = 25. With a total of 0 the result is NaN (cast to 0) or Infinity
                        // (cast to Integer.MAX_VALUE), and ProgressBar clamps it to its max.
                        int progress = (int) ((float) cursor.getLong(cursor.getColumnIndexOrThrow("bytes_so_far"))
                                / totalSize * 100.0F);
                        // With a max of 110, a finished download at 100 fills 100 of 110.
                        activity.progressBar.setMax(110);
                        activity.progressBar.setProgress(progress);
                    }
                } else {
                    activity.setLaunchState(5);
                }
            } catch (Exception e) {
                e.printStackTrace();
                activity.setLaunchState(5);
            } finally {
                // Guards the case where the query returned null and the exception path was taken.
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    static void startProfileDownload(GameLaunchActivity activity, String url) {
        // Rejects null, blank and the literal text "null" in any case; for example "NULL" goes
        // straight to failure state 5 instead of being enqueued.
        if (!(url == null || "".equals(url.trim()) || "null".equalsIgnoreCase(url))) {
            DownloadRequest request = new DownloadRequest(Uri.parse(url));
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/");
            // Keeping the id lets updateDownloadProgress query this download later.
            activity.downloadId = activity.downloadManager.enqueue(request);
        } else {
            activity.setLaunchState(5);
        }
    }

    /**
     * Points V3DUtils at the app's private files directory, ensures its profile folder exists,
     * then unzips only when zipPath is not blank; the folder is created even when there is nothing
     * to unzip.
     */
    static void unzipProfile(GameLaunchActivity activity, String zipPath) {
        V3DUtils utils = new V3DUtils(activity);
        // Must run before GetProfileFolder so the folder read back is the one just set.
        utils.SetProfileFolder(activity.getFilesDir().getAbsolutePath());
        File profileFolder = new File(utils.GetProfileFolder());
        if (!profileFolder.exists()) {
            profileFolder.mkdir();
        }
        if (zipPath != null && !"".equals(zipPath.trim())) {
            utils.unzip(zipPath);
        }
    }

    // Selects the stored profile that belongs to the given package
    static boolean findProfile(GameLaunchActivity activity, String packageName) {
        // Linear scan where the first matching entry wins; selectedProfile stays unchanged when
        // nothing matches, and a null packageName throws on equals.
        boolean found = false;
        List<ProfileEntry> profiles = activity.profileStore.getInstalledEntries();
        for (int i = 0; i < profiles.size(); i++) {
            if (packageName.equals(profiles.get(i).packageName)) {
                activity.selectedProfile = profiles.get(i);
                found = true;
                break;
            }
        }
        return found;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are bound right after inflation because setLaunchState(2) below touches them.
        setContentView(R.layout.activity_game_launch);

        titleText = (TextView) findViewById(R.id.tv_game_launch_checking);
        descText = (TextView) findViewById(R.id.tv_game_launch_checking_desc);
        buttonLayout = (LinearLayout) findViewById(R.id.ll_game_launch_button);

        layout3d = (RelativeLayout) findViewById(R.id.rl_game_launch_3d);
        layout3d.setOnClickListener(this);
        layout3d.setOnFocusChangeListener(this);
        button3d = (Button) findViewById(R.id.btn_game_launch_3d);

        layout2d = (RelativeLayout) findViewById(R.id.rl_game_launch_2d);
        layout2d.setOnClickListener(this);
        layout2d.setOnFocusChangeListener(this);
        button2d = (Button) findViewById(R.id.btn_game_launch_2d);

        progressLayout = (LinearLayout) findViewById(R.id.ll_game_launch_progressbar);
        progressBar = (ProgressBar) findViewById(R.id.pb_game_launch);

        // Missing extra leaves appDetail null; the click handlers then skip launching.
        appDetail = (AppDetailModel) getIntent().getSerializableExtra(
                "app_details_info");

        // To track profile download process
        profileReceiver = new DownloadReceiver(this, (byte) 0);
        // One receiver listens for both the success and failure actions of the profile download.
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.letv.tvos.gamecenter.threedimensional.game.profile.download.success");
        filter.addAction("com.letv.tvos.gamecenter.threedimensional.game.profile.download.fail");
        // This is a local broadcast registration only; onDestroy unregisters this receiver.
        LocalBroadcastManager.getInstance(this).registerReceiver(profileReceiver, filter);

        // 3D profile download progress
        downloadManager = new DownloadManager(getContentResolver(), getPackageName());
        DownloadQuery query = new DownloadQuery();
        // The cursor is created here but observed only from onResume, where cursorObserver and
        // dataSetObserver are registered.
        downloadCursor = downloadManager.query(query);
        startManagingCursor(downloadCursor);

        cursorObserver = new SettingsObserver(this);
        dataSetObserver = new AdapterObserver(this, (byte) 0);

        // Shows the checking screen before any network or background work starts.
        setLaunchState(2);
        // Both times are in milliseconds, so PROFILE_CHECK_INTERVAL is compared as milliseconds
        // since the last stored check.
        long delta = System.currentTimeMillis()
                - AppPreferences.getInstance().getProfileCheckingTime();
        if (delta > AppConfig.PROFILE_CHECK_INTERVAL) {
            String version = AppPreferences.getInstance().getProfileVersion();
            // Sends the stored profile version so the server side can compare it;
            // ProfileLoadListener handles the response.
            getNetWorkData(
                    RequestMaker.getInstance()
                            .getThreeDimensionalGameProfileRequest(version),
                    new ProfileLoadListener(this));
        } else {
            // Within the interval the network is skipped and profileRunnable runs off the UI
            // thread.
            new Thread(profileRunnable).start();
        }
    }

    /**
     * Switches the screen between numbered states: 2 checking, 4 3D available, 3 finished without
     * a profile, 5 failure; any other value only clears both texts. It touches views, so callers
     * must be on the UI thread.
     */
    final void setLaunchState(int state) {
        switch (state) {
            // checking the profile
            case 2:
                buttonLayout.setVisibility(View.GONE);
                progressLayout.setVisibility(View.VISIBLE);
                // Resets the bar so a retry starts from empty.
                progressBar.setProgress(0);

                titleText.setText(getResources().getString(
                        R.string.game_launch_loading));
                descText.setText(getResources().getString(
                        R.string.game_launch_loading_wait));
                descText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                        .getDimensionPixelSize(R.dimen.f_33));
                break;

            // profile found, 3D mode offered
            case 4:
                buttonLayout.setVisibility(View.VISIBLE);
                // Focus goes to 3D in states 4 and 5 and to 2D in state 3.
                layout3d.requestFocus();
                progressLayout.setVisibility(View.GONE);

                titleText.setText(getResources().getString(
                        R.string.game_lanuch_checking_success));
                descText.setText(getResources().getString(
                        R.string.game_lanuch_checking_success_desc));
                descText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                        .getDimensionPixelSize(R.dimen.f_23));
                // Restoring the mode label is what makes the next 3D click launch instead of
                // retry.
                button3d.setText(getResources().getString(R.string.mode_3d));

                progressBar.setProgress(100);
                break;

            // loading finished without a 3D profile
            case 3:
                buttonLayout.setVisibility(View.VISIBLE);
                layout2d.requestFocus();
                progressLayout.setVisibility(View.GONE);

                titleText.setText(getResources().getString(
                        R.string.game_launch_loading_success));
                descText.setText(getResources().getString(
                        R.string.game_launch_loading_fail_desc));
                descText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                        .getDimensionPixelSize(R.dimen.f_23));

                // States 3 and 5 put the retry label on the 3D button; onClickEvent compares
                // against this exact text to choose retry over launch.
                button3d.setText(getResources().getString(
                        R.string.game_launch_loading_repeat));
                progressBar.setProgress(100);
                break;

            // loading failed
            case 5:
                buttonLayout.setVisibility(View.VISIBLE);
                progressLayout.setVisibility(View.GONE);
                layout3d.requestFocus();

                titleText.setText(getResources().getString(
                        R.string.game_launch_loading_fail));
                descText.setText(getResources().getString(
                        R.string.game_launch_update_repeat));
                descText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources()
                        .getDimensionPixelSize(R.dimen.f_33));

                button3d.setText(getResources().getString(
                        R.string.game_launch_loading_repeat));
                // State 5 leaves the progress value untouched.
                break;

            // Visibility and focus are left as they were for unknown states.
            default:
                titleText.setText("");
                descText.setText("");
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // After the default back handling, resets v3d mode through a shell command only if a
        // stereo player was created; an IOException is only printed.
        super.onBackPressed();
        if (stereoPlayer != null) {
            // reset the v3d mode
            try {
                Runtime.getRuntime().exec("v3don 0");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        view.getId();
    }

    @Override
    public void onClickEvent(View view) {
        // Clicks arrive on the layout containers, which were given this activity as their click
        // listener in onCreate.
        switch (view.getId()) {
            case R.id.rl_game_launch_2d:
                // 2D launches only when appDetail is present and its package is installed; a
                // successful launch also starts GameMonitoringService, a failed one shows a toast.
                if (appDetail == null || !PackageUtils.isPackageInstalled(this, appDetail.packageName)) {
                } else {
                    if (PackageUtils.launchApp(this, appDetail)) {
                        startService(new Intent(this, GameMonitoringService.class));
                    } else {
                        showToast(R.string.application_uninstalled);
                    }
                }
                // Logged for every 2D click whatever the outcome; the app name is attached only
                // when appDetail exists.
                LetvEventAgent.onEvent(GameLaunchActivity.this, "gc_gamelaunchactivity_2D_button_click_event");
                if (appDetail != null) {
                    AndroidApplication.onEventWithValue("gc_gamelaunchactivity_2D_button_click_event", appDetail.name);
                }
                break;

            case R.id.rl_game_launch_3d:
                // The button text decides the action: the retry label set by states 3 and 5
                // triggers a fresh check, while any other label launches the 3D game.
                if (button3d.getText().equals(getResources().getString(R.string.game_launch_loading_repeat)) ) {
                    // A retry always refetches from the network, ignoring the check interval used
                    // in onCreate.
                    setLaunchState(2);
                    String version = AppPreferences.getInstance().getProfileVersion();
                    getNetWorkData(RequestMaker.getInstance().getThreeDimensionalGameProfileRequest(version), new ProfileLoadListener(this));
                } else {
                    if (appDetail == null || !PackageUtils.isPackageInstalled(this, appDetail.packageName)) {
                        showToast(R.string.application_uninstalled);
                    } else {
                        // With no profile selected, the click does nothing beyond logging.
                        if (selectedProfile != null) {
                            stereoPlayer.setEntry(selectedProfile);
                            stereoPlayer.startGame();
                        }
                    }
                }
                // Logged for every 3D click, including retries and clicks that launch nothing.
                LetvEventAgent.onEvent(GameLaunchActivity.this, "gc_gamelaunchactivity_3D_button_click_event");
                if (appDetail != null) {
                    AndroidApplication.onEventWithValue("gc_gamelaunchactivity_3D_button_click_event", appDetail.name);
                }
                break;
        }
    }

    /**
     * Built during instance construction, before onCreate runs.
     */
    Handler uiHandler = new LaunchHandler(this);

    /**
     * Field initializers run before onCreate, so this is non-null when onCreate may start it on a
     * new thread.
     */
    Runnable profileRunnable = new StartGameTask(this);

    @Override
    protected void onPause() {
        super.onPause();
        // Paired with the registration in onResume so the cursor sends no callbacks while paused.
        if (downloadCursor != null) {
            downloadCursor.unregisterContentObserver(cursorObserver);
            downloadCursor.unregisterDataSetObserver(dataSetObserver);
        }
        LetvEventAgent.onPause(this);
        LetvEventAgent.onPageEnd(this.getClass().getName());
        AndroidApplication.onPageExit("3D\u6e38\u620fLaunch\u9875");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the registration in onCreate.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(profileReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (downloadCursor != null) {
            // Registered on every resume because onPause removes both observers.
            downloadCursor.registerContentObserver(cursorObserver);
            downloadCursor.registerDataSetObserver(dataSetObserver);
        }

        // Skipped on the first resume, since no game can have run yet; later resumes reset v3d
        // mode when a stereo player exists.
        if (resumeCount != 0) {
            if (stereoPlayer != null) {
                // reset the v3d mode
                try {
                    Runtime.getRuntime().exec("v3don 0");
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Incremented after the check so the first resume sees zero.
        resumeCount++;
        LetvEventAgent.onResume(this);
        LetvEventAgent.onPageStart(this.getClass().getName());
        AndroidApplication.onPageEntry("3D\u6e38\u620fLaunch\u9875");
    }
}
