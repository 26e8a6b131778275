/*
 * Exercises the app's self-update screen: the offer started from the splash screen, the full
 * download and install intent, a failing download with retry and cancel, and the "later" path. One
 * server for the API host is started once for the whole class with GameCenterApi's shared handler.
 * Dialogs are found by the empty fragment tag the activity uses, and analytics events are read
 * from the log.
 */
package com.letv.tvos.gamecenter.appmodule.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.letv.tvos.gamecenter.MainActivity;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.SplashActivity;
import com.letv.tvos.gamecenter.application.network.Net;
import com.letv.tvos.gamecenter.appmodule.update.model.UpdateInfo;
import com.letv.tvos.gamecenter.util.NetworkUtils;
import com.letv.tvos.gamecenter.widget.UpgradeDialogFragment;

import java.io.File;
import java.util.List;
import java.util.stream.Collectors;
import java.util.zip.ZipFile;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import stubserver.GameCenterApi;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void server() {
        StubServer.start().host("api.example", GameCenterApi.shared());
    }

    private static UpdateActivity open(Intent intent) {
        // Builds and fully sets up UpdateActivity; the controller is not kept, so these activities
        // are not destroyed by the test.
        return Robolectric.buildActivity(UpdateActivity.class, intent).setup().get();
    }

    private static Fragment dialog(UpdateActivity update) {
        // Finds the fragment under the empty tag, which is where the activity places its update
        // dialogs.
        return update.getSupportFragmentManager().findFragmentByTag("");
    }

    @Test
    public void splashOffersTheUpdateAndUpdateNowDownloadsTheApkThenOpensItsInstall() throws Exception {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Intent[] offer = new Intent[1];
        // The splash screen starts the update offer asynchronously; the one-element array lets the
        // lambda hand back the intent it finds.
        Net.await(() -> (offer[0] = shadowOf(app).getNextStartedActivity()) != null);
        UpdateActivity update = open(offer[0]);
        assertEquals("新版本：3.2.0", ((TextView) update.findViewById(R.id.tv_updata_version)).getText().toString());

        update.findViewById(R.id.btn_update_now).performClick();
        Net.await(update::isFinishing);
        // The file name is built from the offered version, so version 3.2.0 gives
        // letv_gamecenter3.2.0.apk.
        File apk = new File(NetworkUtils.getDownloadDir(app), "letv_gamecenter3.2.0.apk");
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(Uri.fromFile(apk), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // Opening the file as a zip and finding app.json shows the whole body was written as a
        // readable archive.
        try (ZipFile zip = new ZipFile(apk)) {
            assertTrue(zip.getEntry("app.json") != null);
        }
        assertEquals("正在下载更新… 100%", ((TextView) update.findViewById(R.id.tv_updating_title)).getText().toString());
    }

    @Test
    public void failedDownloadOffersRetryAndCancelClosesTheEventsReported() {
        UpdateInfo missing = new UpdateInfo();
        missing.version = "9.9";
        // This URL points at a file the server does not have, so the download fails and the retry
        // dialog appears.
        missing.url = "http://files.api.example/apk/no.such.app.apk";
        // "update now" from the caller goes straight to the download
        UpdateActivity update = open(UpdateActivity.createIntent(app, missing, true));
        Net.await(() -> dialog(update) instanceof UpgradeDialogFragment);
        Fragment first = dialog(update);
        first.getView().findViewById(R.id.btn_upgrade_confirm).performClick();
        // Waits for a different fragment under the same tag, which is the retry offer that
        // replaces the first dialog.
        Net.await(() -> dialog(update) != null && dialog(update) != first);
        dialog(update).getView().findViewById(R.id.btn_upgrade_cancel).performClick();
        assertTrue(update.isFinishing());
        List<String> events = ShadowLog.getLogsForTag("LetvEventAgent").stream().map(l -> l.msg).collect(Collectors.toList());
        assertTrue(events.stream().anyMatch(e -> e.startsWith("event LetvUpdataError")));
        assertTrue(events.contains("event gc_system_upgrade_confirm_event"));
        assertTrue(events.contains("event gc_system_upgrade_cancel_event"));
    }

    @Test
    public void laterOpensTheMainScreenAndNoRecordClosesThePage() {
        UpdateInfo info = new UpdateInfo();
        info.version = "3.2.0";
        UpdateActivity update = open(UpdateActivity.createIntent(app, info, false));
        update.findViewById(R.id.btn_not_updata).performClick();
        assertTrue(update.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // Opened with no UpdateInfo extra, the activity finishes at once.
        assertTrue(open(new Intent(app, UpdateActivity.class)).isFinishing());
    }
}
