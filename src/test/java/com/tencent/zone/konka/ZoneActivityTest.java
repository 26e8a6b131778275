/*
 * Runs the game zone screen against a local server and Robolectric's package manager. setUp clears
 * the zone's singletons, starts that server and registers the download service binding. openZone
 * then waits until the bundled games and the network's games have each rebuilt the five tiles.
 * Tests install fake packages, click tiles, open menus, send package broadcasts and catch started
 * activities with nextStarted. Both openZone and nextStarted rely on await, which advances the
 * looper clock until a condition holds.
 */
package com.tencent.zone.konka;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tencent.common.data.AppInfoEx;
import com.tencent.common.util.PackageReceiver;
import com.tencent.common.util.SilentIstallResultListener;
import com.tencent.commonsdk.download.multiplex.DownloadService;
import com.tencent.tvgamehall.database.DataBaseManager;
import com.tencent.tvgamehall.hall.ui.gamebox.GameItemView;
import com.tencent.tvgamehall.hall.widget.RecyclingPagerAdapter;
import com.tencent.tvgamehall.hall.widget.ViewPager;
import com.tencent.tvgameletvzone.R;
import com.tencent.zone.konka.manager.AppManager;
import com.tencent.zone.konka.manager.KonkaZoneAppManager;

import java.io.File;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import stubserver.TencentZoneHandler;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZoneActivityTest {
    /**
     * Set in setUp for each test. install(...), the broadcasts and the started-activity queue all
     * act on this one application object.
     */
    private Application app;

    @Before
    public void setUp() {
        // Each test is a fresh start of the app: the zone's singletons begin empty.
        AppManager.instance = null;
        PackageReceiver.instance = null;
        ZoneView.firstisOK = false;
        KonkaZoneAppManager.instance = null;
        // downloads an earlier test left running stop, so each test's downloads are its own
        com.tencent.commonsdk.download.multiplex.FileDownload.pauseAllDownloadTask();
        // The server is started before any activity is built, so the zone's first requests can
        // reach it.
        StubServer.start();
        app = RuntimeEnvironment.getApplication();
        // The system hands the bound download service to the app; here Robolectric's does.
        Intent bind = new Intent("com.tencent.commonsdk.download.multiplex.DownloadService").setPackage(app.getPackageName());
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(bind, new ComponentName(app, DownloadService.class),
                Robolectric.setupService(DownloadService.class).onBind(bind));
    }

    /** Runs the main looper, 100 ms of its clock at a time, until the condition holds (20 s at most). */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        // The deadline is in real time, not looper time, because the awaited work also runs on
        // background threads.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            // Each pass moves the looper clock 100 ms, which lets delayed posts and animations
            // run. The 10 ms real sleep gives background threads time to post their results. A
            // condition that already holds returns at once, with no idling.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(10);
        }
    }

    private ZoneActivity openZone() throws InterruptedException {
        ZoneActivity zone = Robolectric.buildActivity(ZoneActivity.class, new Intent(app, ZoneActivity.class)).setup().get();
        // A one-element array, because the observer's callback can only change a captured value
        // through an object.
        int[] updates = {0};
        // The observer is added after setup, so it counts only the data updates that arrive from
        // then on.
        AppManager.getInstance().addObserver(new AppManager.AppManagerObserver() {
            @Override
            public void onAppAdded(String pkgName) {
            }

            @Override
            public void onAppRemoved(String pkgName) {
            }

            @Override
            public void onAppDataUpdated(List<AppInfoEx> appList) {
                updates[0]++;
            }
        });
        View tiles = zone.findViewById(R.id.focus_parent_view);
        // the bundled default games show first, then the tiles are built again from what the network load gave
        await(() -> updates[0] >= 2 && ((ViewGroup) tiles).getChildCount() == 5);
        return zone;
    }

    /**
     * Index 0 is the first child of the tile container. Tests use indexes 1 to 4, and openZone has
     * made sure there are five children.
     */
    private static GameItemView tile(ZoneActivity zone, int i) {
        return (GameItemView) ((ViewGroup) zone.findViewById(R.id.focus_parent_view)).getChildAt(i);
    }

    private void install(String pkg, int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        // The version code is what the zone compares with the server's version, as the menu test's
        // update entry depends on.
        info.versionCode = versionCode;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        shadowOf(app.getPackageManager()).installPackage(info);
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = pkg;
        launcher.activityInfo.name = pkg + ".MainActivity";
        // The launcher entry is keyed by an intent for this package alone, so a launch-intent
        // lookup for it finds pkg.MainActivity.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg), launcher);
    }

    @Test
    public void zoneOpensWithTheServersGamesAndKeepsThemInTheDatabase() throws Exception {
        ZoneActivity zone = openZone();
        assertEquals("星际飞车", ((TextView) tile(zone, 1).findViewById(R.id.game_item_title_n)).getText().toString());
        assertEquals("深海寻宝", tile(zone, 4).mAppInfo.getAppName());
        assertEquals(View.GONE, zone.findViewById(R.id.loading_error_layout).getVisibility());
        // The database writes can land after the tiles are shown, so the row counts are awaited
        // rather than asserted once.
        await(() -> DataBaseManager.getInstance().getAppInfoDao().loadAll().size() == 4
                && DataBaseManager.getInstance().getAppSetDao().loadAll().size() == 4);
    }

    @Test
    public void aFirstStartWithoutNetworkShowsTheZonesDefaultGames() throws Exception {
        String proxyPort = System.getProperty("http.proxyPort");
        int deadPort;
        // Port 0 makes the system pick a free port. Closing the socket when the try ends leaves
        // nothing listening on it.
        try (ServerSocket socket = new ServerSocket(0)) {
            deadPort = socket.getLocalPort();
        }
        // HTTP connections that go through the configured proxy then fail to connect, so the zone
        // has to fall back to its bundled games.
        System.setProperty("http.proxyPort", String.valueOf(deadPort));
        try {
            ZoneActivity zone = openZone();
            assertEquals("星际飞车", ((TextView) tile(zone, 1).findViewById(R.id.game_item_title_n)).getText().toString());
            assertEquals("深海寻宝", tile(zone, 4).mAppInfo.getAppName());
            assertEquals(View.GONE, zone.findViewById(R.id.loading_error_layout).getVisibility());
        } finally {
            // Restored in finally, so a failed assertion does not leave later tests with the dead
            // port.
            System.setProperty("http.proxyPort", proxyPort);
        }
    }

    private Intent nextStarted(java.util.function.Predicate<Intent> wanted) throws InterruptedException {
        Intent[] found = {null};
        await(() -> {
            // Drains every started intent on each pass and keeps the last one that matches.
            // Intents that do not match are discarded, so a later call cannot find them.
            for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) {
                if (wanted.test(i)) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    @Test
    public void aTileLaunchesItsGameOrOpensTheDetailOrFetchesTheHall() throws Exception {
        // Only starracer and paddleduel are installed, so tile 3's game is not, and its click
        // opens the detail screen.
        install("com.zonegames.starracer", 12);
        install("com.zonegames.paddleduel", 20);
        ZoneActivity zone = openZone();

        tile(zone, 1).performClick();
        Intent launch = nextStarted(i -> "com.zonegames.starracer".equals(i.getPackage()));
        // The default is true, so an absent extra would fail. The launch must set both flags to
        // false explicitly.
        assertFalse(launch.getBooleanExtra("isDrawTouchPoint", true));
        assertFalse(launch.getBooleanExtra("is_start_hall", true));

        tile(zone, 3).performClick();
        Intent detail = nextStarted(i -> i.getComponent() != null
                && i.getComponent().getClassName().equals(KonKaGameDetailActivity.class.getName()));
        // The game travels as a Serializable extra keyed by AppInfoEx's simple class name.
        assertEquals("com.zonegames.blockgarden",
                ((AppInfoEx) detail.getSerializableExtra(AppInfoEx.class.getSimpleName())).getPackageName());

        // 双人弹球 is played with phones, which needs the TV hall: the hall is fetched and installed.
        tile(zone, 2).performClick();
        Intent hall = nextStarted(i -> Intent.ACTION_VIEW.equals(i.getAction()));
        assertTrue(hall.getData().getPath().endsWith("/com.tencent.tvgamehall.apk"));
        // The full hall file was written before the installer was started, as its 20000 bytes
        // show.
        assertEquals(20000, new File(hall.getData().getPath()).length());
    }

    @Test
    public void menuOnATileOffersItsActionsAndEachDoesWhatItSays() throws Exception {
        // With version 11 installed, the zone offers an update for this game in the menu checked
        // below.
        install("com.zonegames.starracer", 11);
        ZoneActivity zone = openZone();
        GameItemView starRacer = tile(zone, 1);
        // The menu acts on the focused tile, so the test waits until starracer's tile holds focus.
        await(starRacer::hasFocus);

        zone.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        View popup = shadowOf(app).getLatestPopupWindow().getContentView();
        assertEquals(View.VISIBLE, popup.findViewById(R.id.layout_action_update).getVisibility());
        // Nothing is downloading, so there is no download to cancel.
        assertEquals(View.GONE, popup.findViewById(R.id.layout_action_cancel_download).getVisibility());
        popup.findViewById(R.id.layout_action_uninstall).performClick();
        assertEquals("package:com.zonegames.starracer",
                nextStarted(i -> Intent.ACTION_DELETE.equals(i.getAction())).getDataString());

        // Each menu key opens a new popup, and getLatestPopupWindow returns the newest, so every
        // action is clicked on a fresh menu.
        zone.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.layout_action_detail).performClick();
        nextStarted(i -> i.getComponent() != null
                && i.getComponent().getClassName().equals(KonKaGameDetailActivity.class.getName()));

        zone.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
        shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.layout_action_update).performClick();
        Intent update = nextStarted(i -> Intent.ACTION_VIEW.equals(i.getAction()));
        assertTrue(update.getData().getPath().endsWith("/com.zonegames.starracer.apk"));
    }

    @Test
    public void detailScreenShowsTheGameAndItsCountAndInstallDownloadsAndInstalls() throws Exception {
        // With the hall installed at version 3, the detail screen's install goes straight to the
        // game's package.
        install("com.tencent.tvgamehall", 3);
        ZoneActivity zone = openZone();
        tile(zone, 3).performClick();
        Intent open = nextStarted(i -> i.getComponent() != null
                && i.getComponent().getClassName().equals(KonKaGameDetailActivity.class.getName()));
        // The detail activity is built from the caught intent, so it gets the same extras the zone
        // sent.
        KonKaGameDetailActivity detail = Robolectric.buildActivity(KonKaGameDetailActivity.class, open).setup().get();

        assertEquals("方块花园", ((TextView) detail.findViewById(R.id.textView_app_name)).getText().toString());
        // getRealCount is the adapter's own count of screenshots, here one.
        assertEquals(1, ((RecyclingPagerAdapter) ((ViewPager) detail.findViewById(R.id.game_gallery_viewpager)).getAdapter()).getRealCount());
        TextView info = detail.findViewById(R.id.textView_app_info);
        // The text is filled after a later load, so its ending is awaited rather than read once.
        await(() -> info.getText().toString().endsWith("1千多次"));

        detail.findViewById(R.id.button_download).performClick();
        Intent installer = nextStarted(i -> Intent.ACTION_VIEW.equals(i.getAction()));
        assertTrue(installer.getData().getPath().endsWith("/com.zonegames.blockgarden.apk"));
        // The installer is only started once the whole 52000-byte file is on disk.
        assertEquals(52000, new File(installer.getData().getPath()).length());
    }

    @Test
    public void packageBroadcastsUpdateTheTiles() throws Exception {
        ZoneActivity zone = openZone();
        // both loads (the game list and the sets) are applied: a later one would build the tiles again from a list read before the install
        await(() -> !(Boolean) org.robolectric.util.ReflectionHelpers.getField(AppManager.getInstance(), "isLoadingAppList")
                && !(Boolean) org.robolectric.util.ReflectionHelpers.getField(AppManager.getInstance(), "isLoadingAppSet"));
        // the tile shown now (the tiles are built again as each load ends)
        java.util.function.Supplier<View> tag = () -> tile(zone, 4).findViewById(R.id.item_tag);
        // INVISIBLE here means the tag is hidden while deepdiver is not installed.
        await(() -> tag.get().getVisibility() == View.INVISIBLE);

        install("com.zonegames.deepdiver", 10);
        // install(...) alone only changes the package manager. The broadcast is what makes the
        // zone look again.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.zonegames.deepdiver")));
        await(() -> tag.get().getVisibility() == View.VISIBLE);
        // The broadcast also stores the installed game as one row in the local-app table.
        assertEquals(1, DataBaseManager.getInstance().getLocalAppInfoDao().loadAll().size());

        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.zonegames.deepdiver")));
        await(() -> tag.get().getVisibility() == View.INVISIBLE);

        app.sendBroadcast(new Intent(SilentIstallResultListener.SILENT_INSTALL_FAILED_ACTION,
                Uri.parse("package:com.zonegames.deepdiver"))
                .putExtra("filename", "com.zonegames.deepdiver.apk").putExtra("packagename", "com.zonegames.deepdiver"));
        // The latest toast is polled, since the broadcast is handled on the looper after
        // sendBroadcast returns.
        await(() -> app.getString(R.string.install_fail_tip).equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aZoneClosedBeforeItsGamesArriveIsNotFilledLater() throws Exception {
        ActivityController<ZoneActivity> closed = Robolectric.buildActivity(ZoneActivity.class, new Intent(app, ZoneActivity.class)).setup();
        // The loading view is kept from the closed activity, so its state can be read after
        // destroy.
        View loading = closed.get().findViewById(R.id.loading_layout);
        closed.destroy();
        openZone(); // the games are loaded for the zone opened next
        // The closed zone's loading view is still showing, so results that arrived later were not
        // applied to it.
        assertEquals(View.VISIBLE, loading.getVisibility());
    }

    @Test
    public void theOnlineReportReachesTheTLogServerEncryptedAndReadsBack() throws Exception {
        openZone();
        await(() -> TencentZoneHandler.get().reports().stream().anyMatch(r -> r.startsWith("OnLineUser|")));
        String report = TencentZoneHandler.get().reports().stream().filter(r -> r.startsWith("OnLineUser|")).findFirst().get();
        // The report is the assertion message, so a failure shows what was sent.
        assertTrue(report, report.contains("|200000050|"));
    }
}
