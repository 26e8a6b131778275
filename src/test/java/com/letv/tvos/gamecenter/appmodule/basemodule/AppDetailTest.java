/*
 * Exercises AppDetailActivity: loading the page and reloading after a failure, download with
 * progress and install, launch and the device check, the login dialog's first-login draw,
 * package-removal updates, and cancelling finished downloads on exit. API replies come from
 * Net.standIn, with each request recorded as method plus path. The slow.example host serves APKs
 * in two halves and holds the second half on the held latch. This lets a test see progress
 * part-way through the download. The downloadState values pair with button labels by these
 * assertions: 4 downloading, 5 installing, 1 launch, 2 download.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.EditText;
import android.widget.TextView;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.network.Net;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.HandlingEquipmentModel;
import com.letv.tvos.gamecenter.service.GameMonitoringService;
import com.letv.tvos.gamecenter.util.ApkInstaller;
import com.letv.tvos.gamecenter.util.CountFormatter;
import com.letv.tvos.gamecenter.util.DownloadHelper;
import com.letv.tvos.gamecenterdownloadprovider.DownloadQuery;
import com.sun.net.httpserver.HttpExchange;

import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The detail page's jobs: the page, download and install, open, the login draw, its receivers. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class AppDetailTest {
    private static final List<String> asked = new CopyOnWriteArrayList<String>();
    private static final Map<String, String> answers = new ConcurrentHashMap<>();
    /**
     * Count 0 by default, so the APK host's wait returns at once. The download test swaps in a
     * latch of 1 to hold the second half, and volatile lets the server thread see the new latch.
     */
    private static volatile CountDownLatch held = new CountDownLatch(0);
    private AndroidApplication app;

    @Before
    public void api() {
        asked.clear();
        answers.clear();
        // Keys requests such as POST /api/user/lastPlay, so tests can check the method as well as
        // the path.
        Net.standIn(asked, exchange -> exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath(), answers);
        // an APK host that sends half of the file, then the rest once the test lets it go
        StubServer.start().host("slow.example", (HttpExchange exchange) -> {
            // Anything but an .apk gets a 404 with an empty body, which shows as the (404) toast.
            if (!exchange.getRequestURI().getPath().endsWith(".apk")) {
                StubServer.send(exchange, 404, "text/plain", new byte[0]);
                return;
            }
            // Announces 65536 bytes and then sends 32768, so progress stops at 50% until the latch
            // opens.
            exchange.sendResponseHeaders(200, 65536);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(new byte[32768]);
                out.flush();
                // short.apk closes after the first half, so the client gets fewer bytes than the
                // announced length.
                if (exchange.getRequestURI().getPath().endsWith("/short.apk")) {
                    return; // the connection ends short of the length it announced
                }
                held.await(20, TimeUnit.SECONDS);
                out.write(new byte[32768]);
            } catch (InterruptedException e) {
                // Keeps the interrupt flag set so the server thread can see it.
                Thread.currentThread().interrupt();
            }
        });
        app = (AndroidApplication) RuntimeEnvironment.getApplication();
    }

    private AppDetailActivity open(String id) {
        Intent intent = AppDetailActivity.createIntent(app, id, "appid", "home");
        AppDetailActivity page = Robolectric.buildActivity(AppDetailActivity.class, intent).setup().get();
        // The page's data loads in the background; callers read appDetail, so the helper waits for
        // it.
        Net.await(() -> page.appDetail != null);
        return page;
    }

    private static String button(AppDetailActivity page) {
        return ((TextView) page.findViewById(R.id.tv_app_detail_download)).getText().toString();
    }

    /**
     * Installs a package at versionCode 1000 and registers its launcher activity; for example,
     * com.games.dragonquesttv gets com.games.dragonquesttv.Main.
     */
    private void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionCode = 1000;
        shadowOf(app.getPackageManager()).installPackage(info);
        Net.launcher(pkg, ".Main");
    }

    @Test
    public void detailShowsTheGameAndAFailedLoadOffersTheReload() throws Exception {
        AppDetailActivity page = open("101");
        // The name view isn't a TextView, so its text field is read by reflection.
        assertEquals("天空跑酷", org.robolectric.util.ReflectionHelpers.getField(page.findViewById(R.id.ptv_app_detail_name), "text"));
        assertTrue(((TextView) page.findViewById(R.id.tv_app_detail_size)).getText().toString().endsWith("5.0MB"));
        assertTrue(((TextView) page.findViewById(R.id.tv_app_detail_version)).getText().toString().endsWith("1.0.0"));
        // The count comes from the same formatter the page uses, so the check doesn't depend on
        // how 1000 is shown.
        assertEquals(CountFormatter.formatCount(1000), ((TextView) page.findViewById(R.id.tv_app_detail_download_count)).getText().toString());
        assertEquals("天空跑酷是一款动作类电视游戏。",
                ((TextView) page.findViewById(R.id.tv_app_detail_description)).getText().toString());
        assertTrue(page.handlingPager.getAdapter().getCount() > 0);
        assertEquals(app.getString(R.string.app_detail_download), button(page));
        // the slideshow shows its first shot
        Net.await(() -> page.pendingState == 1);

        // A status-0 reply makes the load fail, so a second page shows its detailDialog with a
        // reload control.
        answers.put("/api/app/appDetail", "{\"status\":0,\"msg\":\"no such app\",\"entity\":null}");
        Intent intent = AppDetailActivity.createIntent(app, "101", "appid", "home");
        AppDetailActivity failed = Robolectric.buildActivity(AppDetailActivity.class, intent).setup().get();
        Net.await(() -> failed.detailDialog.isShowing());
        // Clearing before the reload lets the default detail reply through.
        answers.clear();
        failed.detailDialog.findViewById(R.id.tv_reload).performClick();
        Net.await(() -> failed.appDetail != null);
        assertEquals("天空跑酷", org.robolectric.util.ReflectionHelpers.getField(failed.findViewById(R.id.ptv_app_detail_name), "text"));
    }

    @Test
    public void downloadShowsProgressThenInstallingThenOpenAndAFailureItsMessage() throws Exception {
        // Without this flag the download press may not start a download on this device.
        app.deviceCompatible = true;
        AppDetailActivity page = open("102");
        page.appDetail.url = "http://slow.example/dragon.apk";
        held = new CountDownLatch(1);
        page.downloadButton.performClick();
        // 32768 of the 65536 announced bytes is 50%, which the first half reaches while the latch
        // holds the rest.
        Net.await(() -> page.downloadState == 4 && page.downloadProgress.getProgress() >= 50);
        assertEquals(app.getString(R.string.app_detail_downloading),
                ((TextView) page.findViewById(R.id.tv_app_detail_downloading)).getText().toString());
        // Releases the second half, so the download finishes and the page moves to installing.
        held.countDown();
        Net.await(() -> page.downloadState == 5);
        assertEquals(app.getString(R.string.app_detail_installing), button(page));
        // The finished file goes to InstallQuietReceiver as the intent's data, not straight to the
        // package manager.
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> i.getComponent() != null
                && i.getComponent().getClassName().endsWith("InstallQuietReceiver")
                && i.getData().getPath().endsWith("dragon.apk")));

        install("com.games.dragonquesttv");
        // The install is completed by hand with the added-package broadcast, the event the page
        // waits for.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.games.dragonquesttv")));
        // Also waits for ApkInstaller to drop the package from its in-progress set.
        Net.await(() -> page.downloadState == 1 && !ApkInstaller.getInstance().isInstalling("com.games.dragonquesttv"));
        assertEquals(app.getString(R.string.app_detail_launch), button(page));

        AppDetailActivity other = open("103");
        other.appDetail.url = "http://slow.example/missing.bin";
        other.downloadButton.performClick();
        // The failure toast ends with the HTTP status in parentheses.
        String message = app.getString(R.string.download_fails_please_try_again_later) + "(404)";
        Net.await(() -> message.equals(ShadowToast.getTextOfLatestToast()));
        // A failed download puts the page back to the download label.
        Net.await(() -> other.downloadState == 2);
        assertEquals(app.getString(R.string.app_detail_download), button(other));

        // a body cut short of its length fails too, with its reason, and nothing is installed
        AppDetailActivity cut = open("104");
        cut.appDetail.url = "http://slow.example/short.apk";
        cut.downloadButton.performClick();
        // The cut-short body gives a toast ending in (1004).
        String cutShort = app.getString(R.string.download_fails_please_try_again_later) + "(1004)";
        Net.await(() -> cutShort.equals(ShadowToast.getTextOfLatestToast()) && cut.downloadState == 2);
        // No install broadcast names short.apk, so a partial file never reaches the installer.
        assertFalse(shadowOf(app).getBroadcastIntents().stream().anyMatch(i -> String.valueOf(i.getDataString()).endsWith("short.apk")));
    }

    @Test
    public void openLaunchesTheGameOrTheDeviceTipWhenItsDeviceIsMissing() {
        // With a user set, a launch also posts lastPlay.
        app.setUserId("acc-alice");
        answers.put("/api/user/lastPlay", "{\"status\":1,\"entity\":true}");
        install("com.games.dragonquesttv");
        List<Intent> local = new ArrayList<>();
        // Catches the local open-game broadcast that the launch sends in-process.
        LocalBroadcastManager.getInstance(app).registerReceiver(new android.content.BroadcastReceiver() {
            @Override
            public void onReceive(android.content.Context context, Intent intent) {
                local.add(intent);
            }
        }, new IntentFilter("com.letv.tvos.gamecenter.open.game"));
        AppDetailActivity page = open("102");
        assertEquals(app.getString(R.string.app_detail_launch), button(page));
        // The game is installed, so the button launches it instead of downloading.
        page.downloadButton.performClick();
        assertEquals("com.games.dragonquesttv.Main", shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        List<String> services = new ArrayList<>();
        // getNextStartedService takes one intent per call, so the loop drains all of them.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            services.add(i.getComponent().getClassName());
        }
        assertTrue(services.contains(GameMonitoringService.class.getName()));
        // The reports are posted in the background, so they are awaited instead of asserted at
        // once.
        Net.await(() -> asked.contains("POST /api/user/lastPlay") && asked.contains("POST /api/event/APP_START") && !local.isEmpty());
        assertEquals("com.games.dragonquesttv", local.get(0).getStringExtra("package_name"));

        // the game asks for a pad, and none is attached
        HandlingEquipmentModel pad = page.appDetail.devices.stream().filter(d -> "hand-shank".equals(d.getKey())).findFirst().get();
        // Only the hand-shank device is left as a requirement; nothing of that kind is attached
        // here.
        page.appDetail.devices = new ArrayList<>(List.of(pad));
        page.downloadButton.performClick();
        // A missing required device opens the tip screen in place of the game.
        assertEquals(InputDevicieTipActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void signingInFromTheDetailPageToastsTheFirstLoginDraw() {
        // The draw reply carries the message the page shows as a toast after a successful sign-in.
        answers.put("/api/activity/firstLoginAndGetDraw", "{\"status\":1,\"entity\":{\"success\":true,\"succMsg\":\"a draw for your first login\"}}");
        AppDetailActivity page = open("101");
        // The share button opens the login dialog, because no user is signed in.
        page.findViewById(R.id.btn_app_detail_share).performClick();
        // The login dialog is the latest one shown.
        Dialog login = ShadowDialog.getLatestDialog();
        ((EditText) login.findViewById(R.id.et_third_login_letv_account)).setText("alice");
        ((EditText) login.findViewById(R.id.et_third_login_letv_password)).setText("alice123");
        login.findViewById(R.id.rl_third_login_letv_now).performClick();
        Net.await(() -> "a draw for your first login".equals(ShadowToast.getTextOfLatestToast()));
        // After the draw toast the page opens RecommendActivity.
        assertEquals(RecommendActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void packageReceiverFollowsTheRemovalOfTheGame() {
        // Installed before the page opens, so it loads with the launch label.
        install("com.games.pixelkart");
        AppDetailActivity page = open("103");
        assertEquals(app.getString(R.string.app_detail_launch), button(page));
        // Sent as the system would, so the page's package receiver handles it.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.games.pixelkart")));
        // The receiver updates the page in the background, so the test waits for the download
        // state.
        Net.await(() -> page.downloadState == 2);
        assertEquals(app.getString(R.string.app_detail_download), button(page));
    }

    @Test
    public void leavingTheAppCancelsFinishedDownloadsOfGamesNotBeingInstalled() {
        // Sets up the shared download manager that exitApp works on.
        DownloadHelper helper = DownloadHelper.initialize(app);
        // slow.example sends the whole file here, because held has count 0 at this point.
        long id = helper.enqueueDownload(app, "com.games.pixelkart", "像素卡丁车", "http://slow.example/kart.apk", 103);
        DownloadQuery done = new DownloadQuery().setFilterById(id).setFilterByStatus(8);
        // Waits until the download has reached the status this query filters on.
        Net.await(() -> DownloadHelper.getDownloadManager().query(done).getCount() == 1);
        // exitApp removes the finished download, because the game isn't being installed, so its
        // query returns no rows.
        app.exitApp();
        Net.await(() -> DownloadHelper.getDownloadManager().query(new DownloadQuery().setFilterById(id)).getCount() == 0);
    }
}
