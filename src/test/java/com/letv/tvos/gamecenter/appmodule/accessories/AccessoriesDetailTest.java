/*
 * Drives the accessory detail screen by D-pad and MENU keys. Detail requests go through
 * Net.standIn with their path and query recorded. Image requests go to a replaced img.api.example
 * host that records each path and then serves the files. The screen is opened from a plain
 * activity with the intent that start() fires. Paging only moves forward when a frame is drawn, so
 * each wait draws the decor with frame() before checking the pager. After the test, close() tears
 * down both activities and puts back the shared hosts.
 */
package com.letv.tvos.gamecenter.appmodule.accessories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.network.Net;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubserver.GameCenterApi;
import stubserver.GameFiles;
import stubserver.StubServer;

/** The accessory detail screen, opened by the intent its start() sends. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class AccessoriesDetailTest {
    /**
     * Recorded request keys: path plus query for API calls, path alone for images.
     */
    private final List<String> asked = new CopyOnWriteArrayList<String>();
    /**
     * Every controller opened in the test, so that close() can destroy them in order.
     */
    private final List<ActivityController<? extends Activity>> opened = new ArrayList<>();

    private boolean askedFor(String... parts) {
        // True when a single recorded request contains every part; the parts may appear in any
        // order inside it.
        return asked.stream().anyMatch(s -> List.of(parts).stream().allMatch(s::contains));
    }

    /** Draws a frame, as the TV does, so a page scroll goes on (the pager scrolls from its drawing). */
    private static boolean frame(AccessoriesDetailNewActivity screen) {
        // The decor must already be laid out, because a bitmap of zero width or height cannot be
        // created.
        View decor = screen.getWindow().getDecorView();
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        // Always true, so the call can be chained with && inside an await condition.
        return true;
    }

    private static void press(AccessoriesDetailNewActivity screen, int code) {
        // A full key press needs both events; some handlers act on the up event.
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, code));
        screen.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, code));
    }

    /** The stand-in hosts as they were, and the screens closed. */
    @After
    public void close() {
        // Pause, stop, destroy walks each screen through its normal teardown.
        opened.forEach(c -> c.pause().stop().destroy());
        // Puts back the hosts other tests expect, replacing the recording image host set up below.
        StubServer.start().host("api.example", GameCenterApi.shared()).host("img.api.example", new GameFiles());
    }

    @Test
    public void loadsTheNextAccessoryPagesItsPicturesTogglesTheSidebarAndReloadsAfterAFailure() {
        // The first detail reply is a failure (status 0), so the screen shows its reload dialog
        // with no pages.
        Map<String, String> answers = new ConcurrentHashMap<>(Map.of("/pride/acc/detail", "{\"status\":0,\"msg\":\"busy\"}"));
        // Keys each request as path?query, so assertions can check single parameters such as
        // direction=1.
        Net.standIn(asked, exchange -> exchange.getRequestURI().getPath() + "?" + exchange.getRequestURI().getRawQuery(), answers);
        GameFiles images = new GameFiles();
        // Records each image path and then lets GameFiles serve the file.
        StubServer.start().host("img.api.example", exchange -> {
            asked.add(exchange.getRequestURI().getPath());
            images.handle(exchange);
        });
        // Turns touch mode off so that D-pad focus and key handling work as on a TV.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        opened.add(Robolectric.buildActivity(Activity.class).setup());
        AccessoriesDetailNewActivity.start(opened.get(0).get(), "1", "HANDLE");
        // The started intent is read from the launching activity's shadow and used to build the
        // real screen.
        opened.add(Robolectric.buildActivity(AccessoriesDetailNewActivity.class, shadowOf(opened.get(0).get()).getNextStartedActivity()).setup());
        AccessoriesDetailNewActivity screen = (AccessoriesDetailNewActivity) opened.get(1).get();
        Net.await(() -> screen.loadingDialog.isShowing());
        assertTrue(screen.pageViews.isEmpty());

        // the reload asks again, for the handle after handle 1: handle 3, three pictures, its code in both panels
        answers.clear();
        // The reload asks again with the now-empty answers map, so the default reply for handle 3
        // comes back.
        screen.loadingDialog.findViewById(R.id.tv_reload).performClick();
        Net.await(() -> screen.pageViews.size() == 3 && askedFor("/acc/3/p1.png") && askedFor("/acc/3/qr.png"));
        // The request asks for the next item after id 1 in the HANDLE type.
        assertTrue(askedFor("/pride/acc/detail", "id=1", "direction=1", "type=HANDLE"));
        // The arrows are updated after a drawn frame; on page 0 only the right arrow shows.
        Net.await(() -> frame(screen) && screen.rightArrow.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.leftArrow.getVisibility());
        assertEquals(View.INVISIBLE, screen.rightLayout.getVisibility());

        // a page on, both arrows; MENU slides the sidebar with the code in over the left arrow, and out again
        press(screen, KeyEvent.KEYCODE_DPAD_RIGHT);
        // Each wait draws a frame, so the scroll moves on until page 1 is current.
        Net.await(() -> frame(screen) && screen.viewPager.getCurrentItem() == 1 && screen.leftArrow.getVisibility() == View.VISIBLE);
        press(screen, KeyEvent.KEYCODE_MENU);
        // pageLocked stays set while the sidebar animates; the wait lasts until the slide ends.
        Net.await(() -> screen.leftLayout.isShown() && !screen.pageLocked);
        assertEquals(View.GONE, screen.leftArrow.getVisibility());
        press(screen, KeyEvent.KEYCODE_MENU);
        Net.await(() -> !screen.leftLayout.isShown() && !screen.pageLocked);

        // the last page shows the buying panel and no right arrow; back one page hides it
        press(screen, KeyEvent.KEYCODE_DPAD_RIGHT);
        // Page 2 is the last of the three, where the buying panel turns visible.
        Net.await(() -> frame(screen) && screen.viewPager.getCurrentItem() == 2 && screen.rightLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, screen.rightArrow.getVisibility());
        press(screen, KeyEvent.KEYCODE_DPAD_LEFT);
        // Moving off the last page sets the panel to INVISIBLE, not GONE, and brings the right
        // arrow back.
        Net.await(() -> frame(screen) && screen.viewPager.getCurrentItem() == 1 && screen.rightLayout.getVisibility() == View.INVISIBLE);
        assertEquals(View.VISIBLE, screen.rightArrow.getVisibility());
    }
}
