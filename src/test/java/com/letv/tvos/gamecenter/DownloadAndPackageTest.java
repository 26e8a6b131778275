/*
 * Checks what the app does once a download through DownloadHelper finishes or fails, and when
 * packages are added or removed. StubServer answers a download host. Each test enqueues downloads,
 * waits with Net.await for the outcome, then asserts on ApkInstaller's items, the broadcasts sent,
 * toasts and the requests Net saw. local records the app's local broadcasts for the two actions
 * registered in setUp.
 */
package com.letv.tvos.gamecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.support.v4.content.LocalBroadcastManager;

import com.letv.tvos.gamecenter.application.network.Net;
import com.letv.tvos.gamecenter.appmodule.setting.gamemanage.model.FindNewModel;
import com.letv.tvos.gamecenter.util.ApkInstaller;
import com.letv.tvos.gamecenter.util.DownloadHelper;
import com.letv.tvos.gamecenter.util.ItemData;
import com.letv.tvos.gamecenterdownloadprovider.DownloadQuery;
import com.sun.net.httpserver.HttpExchange;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadAndPackageTest {
    private AndroidApplication app;
    private final List<Intent> local = new ArrayList<>();

    @BeforeClass
    public static void server() {
        // Net.api() is called before the host is registered. Every path on downloads.test.example
        // then answers with a short body naming the path.
        Net.api();
        StubServer.start().host("downloads.test.example", (HttpExchange exchange) -> {
            String path = exchange.getRequestURI().getPath();
            if (path.endsWith("/huge.apk")) {
                // Only headers are sent, announcing 2^55 bytes and no body; the test expects the
                // insufficient-space toast and the row's removal for this download.
                exchange.sendResponseHeaders(200, 1L << 55);
                return;
            }
            byte[] body = ("content of " + path).getBytes(StandardCharsets.UTF_8);
            StubServer.send(exchange, 200, "application/octet-stream", body);
        });
    }

    @Before
    public void setUp() {
        app = (AndroidApplication) RuntimeEnvironment.getApplication();
        // Records every matching local broadcast into this test instance's list.
        BroadcastReceiver recorder = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                local.add(intent);
            }
        };
        IntentFilter filter = new IntentFilter("com.letv.tvos.gamecenter.threedimensional.game.profile.download.success");
        filter.addAction("com.letv.tvos.gamecenter.main.setting");
        LocalBroadcastManager.getInstance(app).registerReceiver(recorder, filter);
    }

    private long download(String pkg, String url) {
        // The title "Game <pkg>" and the number 3 end up in ApkInstaller's ItemData as its version
        // and sort order, as the first test checks.
        return DownloadHelper.initialize(app).enqueueDownload(app, pkg, "Game " + pkg, url, 3);
    }

    private boolean rowGone(long id) {
        // A download counts as gone once no row with its id is left.
        return DownloadHelper.getDownloadManager().query(new DownloadQuery().setFilterById(id)).getCount() == 0;
    }

    @Test
    public void completedApkIsQueuedForInstallZipProfileIsAnnouncedAndNoSpaceIsReported() {
        app.deviceCompatible = true;
        download("com.example.one", "http://downloads.test.example/one.apk");
        // Waits until the finished APK is queued for install, then finds the broadcast aimed at
        // InstallQuietReceiver with the file in its data.
        Net.await(() -> ApkInstaller.getInstance().isInstalling("com.example.one"));
        ItemData item = ApkInstaller.getInstance().getItem("com.example.one");
        assertEquals("Game com.example.one", item.getVersion());
        assertEquals(3, item.getSortOrder());
        Intent install = shadowOf(app).getBroadcastIntents().stream()
                .filter(i -> i.getComponent() != null && i.getComponent().getClassName().endsWith("InstallQuietReceiver"))
                .findFirst().get();
        assertTrue(install.getData().getPath().endsWith("one.apk"));

        // A .zip download is not installed; the app announces it locally with its local path.
        download("com.example.cfg", "http://downloads.test.example/profile.zip");
        Net.await(() -> !local.isEmpty());
        assertTrue(local.get(0).getStringExtra("threedimensional_game_local_url").endsWith("profile.zip"));

        long id = download("com.example.big", "http://downloads.test.example/huge.apk");
        Net.await(() -> app.getString(R.string.download_failed_the_space_is_insufficient).equals(ShadowToast.getTextOfLatestToast()));
        Net.await(() -> rowGone(id));
    }

    @Test
    public void installedPackageIsReportedAndItsDownloadsCancelled() {
        // This user id appears as the token in the expected event request.
        app.setUserId("acc-2");
        ItemData item = new ItemData();
        item.setVersion("Game Two");
        item.setSortOrder(4);
        ApkInstaller.getInstance().addItem("com.example.two", item);
        long id = download("com.example.two", "http://downloads.test.example/two.bin");
        // Waits for the row to reach status 24 before the package is announced.
        Net.await(() -> DownloadHelper.getDownloadManager().query(new DownloadQuery().setFilterById(id).setFilterByStatus(24)).getCount() == 1);
        FindNewModel found = new FindNewModel();
        found.packageName = "com.example.gone";
        List<FindNewModel> list = new ArrayList<>();
        list.add(found);
        app.setFindNewList(list);

        // Adding the package reports a download event with sort order 4 as extra, shows the title
        // with the install text, drops its ItemData and deletes its download row.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.two")));
        Net.await(() -> Net.saw("POST /api/event/DOWNLOAD_GAME_APP token=acc-2 {\"extra\":\"4\"}")
                && Net.saw("appPackage=com.example.two") && Net.saw("startType=DOWN"));
        assertEquals("Game Two" + app.getString(R.string.install_sucess), ShadowToast.getTextOfLatestToast());
        assertNull(ApkInstaller.getInstance().getItem("com.example.two"));
        Net.await(() -> rowGone(id));

        // Removing a package on the find-new list empties the list and sends the settings red
        // point off through a local broadcast.
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.gone")));
        Net.await(() -> !local.isEmpty());
        assertTrue(app.getFindNewList().isEmpty());
        assertFalse(local.get(0).getBooleanExtra("intent_extra_red_point", true));
    }
}
