/*
 * Checks that the update-check service asks the API's findnew endpoint on create, tries once more
 * five minutes after a failed answer, then stores the newer versions it learns in the application
 * and sends a local broadcast with a red-point flag. Apps are installed in Robolectric's package
 * manager, one of them flagged as a system app. A local HTTP server fails the first findnew
 * requests as {@link #failures} says and counts every findnew request, while a local receiver
 * records the broadcasts. The clock is the main looper's, so four minutes must pass with nothing
 * new and the fifth minute brings the retry.
 */
package com.letv.tvos.gamecenter.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.application.network.Net;
import com.letv.tvos.gamecenter.appmodule.setting.gamemanage.model.FindNewModel;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import stubserver.GameCenterApi;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PackageUpdateInfoServiceTest {
    /**
     * One entry per findnew request; static for the static set-up method and copy-on-write because
     * the server thread appends to it.
     */
    private static final List<String> asked = new CopyOnWriteArrayList<String>();
    /**
     * Read with getAndDecrement, so set to 1 the first request sees 1 and fails, leaving 0, and
     * the second sees 0 and passes; later requests drive it below zero, which still passes.
     */
    private static final AtomicInteger failures = new AtomicInteger();
    private final AndroidApplication app = (AndroidApplication) RuntimeEnvironment.getApplication();
    private final List<Intent> heard = new ArrayList<>();
    private final BroadcastReceiver recorder = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            heard.add(intent);
        }
    };

    /** The API stand-in, its find-new answers recorded and failing as often as {@link #failures} says. */
    @BeforeClass
    public static void server() {
        StubServer.start().host("api.example", exchange -> {
            if (exchange.getRequestURI().getPath().equals("/api/app/findnew")) {
                asked.add("findnew");
                // The failing answer still has HTTP status 200; only the body's status 0 marks it
                // as failed.
                if (failures.getAndDecrement() > 0) {
                    Net.json(exchange, 200, "{\"status\":0,\"msg\":\"busy\"}");
                    return;
                }
            }
            // A passing findnew and every other path fall through to the shared GameCenterApi
            // handler, which gives the version data the test expects.
            GameCenterApi.shared().handle(exchange);
        });
    }

    @After
    public void forget() {
        // Unregisters the instance receiver so it cannot collect broadcasts meant for later tests.
        LocalBroadcastManager.getInstance(app).unregisterReceiver(recorder);
    }

    /**
     * Installs a package with the given version code, with applicationInfo carrying the same
     * package name and the given flags.
     */
    private void install(String pkg, int versionCode, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionCode = versionCode;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.flags = flags;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void newerVersionsOfInstalledAppsAreStoredAndAnnouncedAfterOneRetryFiveMinutesLater() {
        install("com.games.skyrunner", 5, 0);
        install("com.games.pixelkart", 12, 0);
        // Flagged as a system app; of the three installed packages only skyrunner is expected in
        // the stored list.
        install("com.games.chessmaster", 1, ApplicationInfo.FLAG_SYSTEM);
        LocalBroadcastManager.getInstance(app).registerReceiver(recorder, new IntentFilter("com.letv.tvos.gamecenter.main.setting"));
        failures.set(1);
        ServiceController<PackageUpdateInfoService> service = Robolectric.buildService(PackageUpdateInfoService.class).create();
        // Waits until the service's pendingRetry field reads false before the clock is moved.
        Net.await(() -> !service.get().pendingRetry);
        // Four minutes of looper time are short of the retry delay, so there must still be only
        // the first request and no broadcast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        assertEquals(1, asked.size());
        assertTrue(heard.isEmpty());

        // One more minute reaches the five-minute mark and lets the retry run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
        Net.await(() -> !heard.isEmpty());
        service.destroy();
        assertEquals(2, asked.size());
        // The broadcast carries intent_extra_red_point set to true.
        assertTrue(heard.get(0).getBooleanExtra("intent_extra_red_point", false));
        List<FindNewModel> found = app.getFindNewList();
        assertEquals(1, found.size());
        assertEquals("com.games.skyrunner", found.get(0).packageName);
        // The stored entry holds the server's version code 10, not the installed 5.
        assertEquals(10, found.get(0).versionCode);
    }
}
