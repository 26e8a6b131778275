/*
 * Drives the game-monitoring service under Robolectric, faking which package is in the foreground
 * and moving the main looper's clock, while a local HTTP server records the body of every PLAY
 * event report. The test starts the service with one game in front, swaps in a non-game screen,
 * then another game, then a third, and expects one report for each game left, with its play time
 * in seconds in the timelong field. The second game is kept in front for three hours but is
 * expected as 7200, which is two hours, so the reported time is capped. The server is set up once
 * per class, and the app signs out after each test.
 */
package com.letv.tvos.gamecenter.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.application.network.Net;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import stubserver.GameCenterApi;
import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
// the service package instrumented, so its clock is the looper's
@Config(instrumentedPackages = "com.letv.tvos.gamecenter.service")
public class GameMonitoringServiceTest {
    /**
     * Static because the static class set-up method fills it, and copy-on-write because the
     * server's handler thread appends to it while the test thread reads it.
     */
    private static final List<String> plays = new CopyOnWriteArrayList<String>();
    private final AndroidApplication app = (AndroidApplication) RuntimeEnvironment.getApplication();

    /** The API stand-in, with the PLAY reports recorded. */
    @BeforeClass
    public static void server() {
        // Only the PLAY event path is answered here, with status 1 and an empty entity; every
        // other path goes on to the shared GameCenterApi handler.
        StubServer.start().host("api.example", exchange -> {
            if (exchange.getRequestURI().getPath().equals("/api/event/PLAY")) {
                plays.add(Net.body(exchange));
                Net.json(exchange, 200, "{\"status\":1,\"entity\":{}}");
            } else {
                GameCenterApi.shared().handle(exchange);
            }
        });
    }

    @After
    public void signOut() {
        // Clears the user id the test set, so a signed-in state does not carry into the next test
        // in the same JVM.
        app.logout();
    }

    /**
     * Replaces the whole task list with one task whose base activity lies in the given package, so
     * exactly that package seems to be in front until the next call.
     */
    private void foreground(String pkg) {
        ActivityManager.RunningTaskInfo task = new ActivityManager.RunningTaskInfo();
        task.baseActivity = new ComponentName(pkg, pkg + ".Main");
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setTasks(List.of(task));
    }

    /**
     * Converts fractional minutes to whole seconds, truncating: 0.05 becomes 3 seconds and 3
     * becomes 180. Idling for that span runs every main-looper task due in it, which the
     * instrumented service package uses as its clock.
     */
    private static void minutes(double n) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds((long) (n * 60)));
    }

    @Test
    public void eachGameLeftIsReportedWithItsPlayTimeUpToTwoHours() {
        app.setUserId("acc-player");
        foreground("com.games.skyrunner");
        // The service is created and then given one start command with flags 0 and start id 1.
        ServiceController<GameMonitoringService> service = Robolectric.buildService(GameMonitoringService.class).create().startCommand(0, 1);
        // A short idle lets the service's first due work run before the test waits on the
        // service's gameConfirmed field.
        minutes(0.05);
        Net.await(() -> service.get().gameConfirmed);
        minutes(3);
        // four minutes after the game was seen, the TV's settings (no game) come to the front
        foreground("com.android.tv.settings");
        minutes(1);
        foreground("com.games.pixelkart");
        minutes(1);
        // Waits for the second game to be confirmed before the long idle begins, so the three
        // hours are counted against that game.
        Net.await(() -> service.get().gameConfirmed);
        minutes(180);
        foreground("com.games.chessmaster");
        minutes(1);
        // Reports reach the list on the server thread, so the test waits for two of them before
        // destroying the service.
        Net.await(() -> plays.size() >= 2);
        service.destroy();
        // The settings screen yields no report, and the list must hold exactly these two entries
        // in the order the games were left.
        assertEquals(List.of("{\"timelong\":240}", "{\"timelong\":7200}"), plays);
    }
}
