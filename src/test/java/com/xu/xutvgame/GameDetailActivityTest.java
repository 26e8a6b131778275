/*
 * Drives the game detail screen from the plaza's start screen through browsing, downloading,
 * installing, cancelling and unpacking. The activity asks for DownloadService or InstallService
 * through started intents, and the tests run those services by hand. Afterwards the tests read the
 * game's state, path and file size back from GameDBManager. The last test calls the download
 * service directly with repeated requests.
 */
package com.xu.xutvgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.ixvatra.download.DownloadService;
import com.ixvatra.download.api.DownloadGameInfo;
import com.ixvatra.download.db.GameDBManager;
import com.ixvatra.install.InstallService;
import com.xu.xuplaza.XuResUtil;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.attribute.PosixFilePermission;
import java.nio.file.attribute.PosixFilePermissions;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GameDetailActivityTest {

    private static String text(GameDetailActivity a, String id) {
        // Resource IDs are looked up by name at run time through XuResUtil, so a wrong name fails
        // at the lookup rather than at compile time.
        return ((TextView) a.findViewById(XuResUtil.getID(a, id))).getText().toString();
    }

    /** Runs the service the screen asked for, as the system would. */
    private static Intent runService() {
        // The started-service queue is read in order, so each call handles the next request the
        // screen made.
        Intent in = shadowOf(XuPlaza.app()).getNextStartedService();
        // A DownloadService is always built, whatever class the intent names. It runs onCreate and
        // then onStartCommand with flags 0 and start id 1.
        Robolectric.buildService(DownloadService.class, in).create().startCommand(0, 1);
        return in;
    }

    @Test
    public void showsTheGameDownloadsItAndHandsItToTheInstaller() throws Exception {
        // A mounted external storage state is what makes the SD card entry appear in the storage
        // panel below.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        ActivityController<StartActivity> start = XuPlaza.startPlaza();
        View main = start.get().findViewById(XuResUtil.getID(start.get(), "StartActivityMainView"));
        XuPlaza.await(() -> main.getVisibility() == View.VISIBLE);
        start.get().findViewById(XuResUtil.getID(start.get(), "RecommendItem03")).performClick();
        ActivityController<GameDetailActivity> controller = XuPlaza.follow(GameDetailActivity.class);
        GameDetailActivity detail = controller.get();
        XuPlaza.await(() -> "Fruit Party".equals(text(detail, "TxvGameDetailActiviyGameName")));
        assertEquals("Match three fruits and clear the board.", text(detail, "TxvGameDetailActivityDescript"));
        ViewPager shots = detail.findViewById(XuResUtil.getID(detail, "GameDetailActivityViewPager"));
        // The adapter counts pages, not pictures.
        assertEquals(2, shots.getAdapter().getCount()); // three screenshots, two a page
        assertEquals("Download", text(detail, "TxvGameDetailActivityMsg"));
        // the storage panel shows the local storage and the mounted SD card
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500));
        View sd = detail.findViewById(XuResUtil.getID(detail, "GameDetailActivityStorageSD"));
        assertEquals(View.VISIBLE, sd.getVisibility());
        assertEquals("SD card", ((TextView) sd.findViewById(XuResUtil.getID(detail, "TxvStorageItemTitle"))).getText().toString());

        View button = detail.findViewById(XuResUtil.getID(detail, "BtnGameDetailActivityDownload"));
        button.performClick();
        // Download sends flag 1 to the download service.
        assertEquals(1, runService().getIntExtra("flag", 0));
        XuPlaza.await(() -> "Install".equals(text(detail, "TxvGameDetailActivityMsg")));
        GameDBManager db = GameDBManager.getInstance(detail);
        // Game 103's file is complete on disk at 30720 bytes once the screen shows Install.
        assertEquals(30720, new File(db.getGamePath(103)).length());
        // on the TV the app's own files and folders are private to it, as here
        Path apk = new File(db.getGamePath(103)).toPath();
        // Owner-only modes on the file and its folder set up the case where the install click must
        // open them to others.
        Files.setPosixFilePermissions(apk, PosixFilePermissions.fromString("rw-------"));
        Files.setPosixFilePermissions(apk.getParent(), PosixFilePermissions.fromString("rwx------"));

        button.performClick();
        Intent install = shadowOf(XuPlaza.app()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals(db.getGamePath(103), install.getData().getPath());
        // the installer runs as another user: it must read the file and pass its folder
        assertTrue(Files.getPosixFilePermissions(apk).contains(PosixFilePermission.OTHERS_READ));
        assertTrue(Files.getPosixFilePermissions(apk.getParent()).contains(PosixFilePermission.OTHERS_EXECUTE));

        // while a download runs, the button cancels it
        db.addGame(new DownloadGameInfo(103, "Fruit Party", "", "", "", null, null, null, "apk"), "", 2);
        // Pausing and resuming makes the screen read the game's state again, so the button now
        // acts on the state written above.
        controller.pause().resume();
        button.performClick();
        // Cancel is sent to the service with flag 7. The game's state after cancelling is also 7.
        assertEquals(7, runService().getIntExtra("flag", 0));
        XuPlaza.await(() -> "Download".equals(text(detail, "TxvGameDetailActivityMsg")));
        assertEquals(7, db.getGameState(103));
        // The database is closed before the screen goes back, so the test leaves no open database
        // for later tests.
        db.closeDB();

        XuPlaza.press(detail, KeyEvent.KEYCODE_BACK);
        assertTrue(detail.isFinishing());
        controller.destroy();
        start.destroy();
    }
    @Test
    public void unpacksAPackagedGameBeforeInstallingItsApk() {
        ActivityController<StartActivity> start = XuPlaza.startPlaza();
        View main = start.get().findViewById(XuResUtil.getID(start.get(), "StartActivityMainView"));
        XuPlaza.await(() -> main.getVisibility() == View.VISIBLE);
        // The sixth recommended item, Sky Racer, is a packaged game, which makes Install go
        // through the unpacking service first.
        start.get().findViewById(XuResUtil.getID(start.get(), "RecommendItem06")).performClick();
        GameDetailActivity detail = XuPlaza.follow(GameDetailActivity.class).get();
        XuPlaza.await(() -> "Sky Racer".equals(text(detail, "TxvGameDetailActiviyGameName")));
        View button = detail.findViewById(XuResUtil.getID(detail, "BtnGameDetailActivityDownload"));
        button.performClick();
        runService();
        XuPlaza.await(() -> "Install".equals(text(detail, "TxvGameDetailActivityMsg")));

        button.performClick();
        Intent unpack = shadowOf(XuPlaza.app()).getNextStartedService();
        // Install asks for a service with this action instead of starting the installer activity.
        assertEquals("com.umido.ustation.install_apk", unpack.getAction());
        Robolectric.buildService(InstallService.class, unpack).create().startCommand(0, 1);
        GameDBManager db = GameDBManager.getInstance(detail);
        // The state is polled until it reaches 16, the value the unpacking run ends on, before its
        // results are read.
        XuPlaza.await(() -> db.getGameState(101) == 16);
        String apk = db.getGamePath(101);
        assertTrue(apk.endsWith("101.apk"));
        assertEquals(48211, new File(apk).length());
        // The data files are unpacked under the game's data store folder, next to the apk taken
        // out at 48211 bytes.
        assertTrue(new File(db.getDataStoreDir(101), "101/data/level1.dat").isFile());
        db.closeDB();
        XuPlaza.await(() -> "Install".equals(text(detail, "TxvGameDetailActivityMsg")));

        button.performClick();
        // After unpacking, Install opens the installer on the unpacked apk path itself.
        assertEquals(apk, shadowOf(XuPlaza.app()).getNextStartedActivity().getData().getPath());
        start.destroy();
    }

    @Test
    public void aGameAskedForTwiceKeepsItsDownloadedFile() {
        stubserver.StubServer.start();
        DownloadService service = Robolectric.buildService(DownloadService.class).create().get();
        String files = "http://www.games-api.example/files/";
        DownloadGameInfo fruit = new DownloadGameInfo(103, "Fruit Party", files + "103.apk", "", "", null, null, null, "apk");
        DownloadGameInfo chess = new DownloadGameInfo(102, "Stone Chess", files + "102.apk", "", "", null, null, null, "apk");
        int startId = 0;
        // Fruit is asked for twice and then chess. The start ids grow by one each time, as the
        // system gives each start command its own id.
        for (DownloadGameInfo info : new DownloadGameInfo[] {fruit, fruit, chess}) {
            service.onStartCommand(new Intent().putExtra("flag", 1).putExtra("download_info", info), 0, ++startId);
        }
        GameDBManager db = GameDBManager.getInstance(service);
        // one game at a time, so the chess game ends after all the fruit game's work
        XuPlaza.await(() -> db.getGameState(102) == GameDBManager.STATE_DOWNLOADED);
        assertEquals(GameDBManager.STATE_DOWNLOADED, db.getGameState(103));
        // The repeated request for 103 still leaves the first download's complete 30720-byte file
        // in place.
        assertEquals(30720, new File(db.getGamePath(103)).length());
        db.closeDB();
    }
}
