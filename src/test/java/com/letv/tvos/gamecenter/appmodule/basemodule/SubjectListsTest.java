/*
 * Opens the subject list, span-screen subject and accessory zone screens from the intents their
 * factories build, with API and image requests served by a stub server. It checks paging, reload
 * after a failed load, image fetches, detail launches and logged exposure. api() records API
 * requests as path?query and image requests as bare paths into one list, which askedFor searches.
 * cards reads the pager's current page, and frame draws so a page scroll settles inside a wait.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.network.Net;
import com.letv.tvos.gamecenter.appmodule.easyplay.AccessoriesZoneActivity;
import com.letv.tvos.gamecenter.appmodule.spanscreen.SpanScreenDetailAcivity;
import com.letv.tvos.gamecenter.widget.LetvVerticalViewPager;
import com.letv.tvos.gamecenter.widget.metro.BaseTileView;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import stubserver.GameFiles;
import stubserver.StubServer;

/** Subject list, span-screen subject and accessory zone, opened by the intents the home tiles send. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class SubjectListsTest {
    /**
     * Shared by both hosts, so one askedFor checks API and image requests alike.
     */
    private static final List<String> asked = new CopyOnWriteArrayList<String>();
    private static final Map<String, String> answers = new ConcurrentHashMap<>();
    private Application app;

    /** The stand-ins, with a record of the requests (path?query) and a test's own answers by path. */
    @Before
    public void api() {
        asked.clear();
        answers.clear();
        Net.standIn(asked, exchange -> exchange.getRequestURI().getPath() + "?" + exchange.getRequestURI().getRawQuery(), answers);
        GameFiles images = new GameFiles();
        // Image requests are recorded without their query, so checks on them name only the path.
        StubServer.start().host("img.api.example", exchange -> {
            asked.add(exchange.getRequestURI().getPath());
            images.handle(exchange);
        });
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * True when one recorded request contains every part, in any order. Matching is by substring,
     * so start=10 would also match start=100, and with no parts it is true once anything was
     * asked.
     */
    private static boolean askedFor(String... parts) {
        return asked.stream().anyMatch(s -> List.of(parts).stream().allMatch(s::contains));
    }

    private static View[] cards(Activity activity, int pagerId) {
        BaseTileView page = (BaseTileView) ((LetvVerticalViewPager) activity.findViewById(pagerId)).getCurrentView();
        // An empty array rather than null while the pager has no page, so a length check can sit
        // in a wait.
        return page == null ? new View[0] : page.getTiles();
    }

    /** Draws a frame, as the TV does, so a page scroll settles (the pager reports a page from its drawing). */
    private static boolean frame(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor's size, so the window must be laid out first: a zero width or
        // height makes createBitmap throw. Returning true lets a wait run a frame on every check
        // before testing state.
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        return true;
    }

    private void assertOpensDetailOf(View card, String appId) {
        card.performClick();
        Intent detail = shadowOf(app).getNextStartedActivity();
        assertEquals(AppDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(appId, detail.getStringExtra("EXTRA_KEY_APP_ID"));
    }

    @Test
    public void subjectListPagesByEightLoadsMoreAtTheEndAndOffersReloadOnFailure() {
        // The first applist reply has status 0 and msg busy. The screen keeps items empty and
        // shows its reload dialog.
        answers.put("/api/home/applist", "{\"status\":0,\"msg\":\"busy\"}");
        AppSubjectActivity subject = Robolectric.buildActivity(AppSubjectActivity.class,
                AppSubjectActivity.newIntent(app, "6", "益智")).setup().get();
        Net.await(() -> subject.loadingDialog.isShowing());
        assertTrue(subject.items.isEmpty());

        // Emptied before reload so the second request gets the normal list.
        answers.clear();
        subject.loadingDialog.findViewById(R.id.tv_reload).performClick();
        Net.await(() -> subject.items.size() == 10);
        assertFalse(subject.loadingDialog.isShowing());
        // Ten items at eight a page give two pages, 8 cards on the first and 2 on the second.
        assertEquals(2, subject.adapter.getCount());
        View[] cards = cards(subject, R.id.lvvp_app_subject_container);
        assertEquals(8, cards.length);
        assertEquals("天空跑酷", ((TextView) cards[0].findViewById(R.id.tv_metro_view_item_title)).getText().toString());
        assertOpensDetailOf(cards[1], String.valueOf(subject.items.get(1).id));
        // reaching the last page asks for what follows the ten held, and the empty answer ends the paging
        assertTrue(subject.toNextPage());
        // Each check draws a frame, letting the scroll settle so the pager reports the last page
        // and the load-more request goes out.
        Net.await(() -> frame(subject) && !subject.hasMore);
        assertTrue(askedFor("/api/home/applist", "start=10", "size=24", "cid=6"));
    }

    @Test
    public void spanScreenShowsCardsWithCodeAndBackgroundAndOpensTheDetail() {
        Activity span = Robolectric.buildActivity(SpanScreenDetailAcivity.class,
                SpanScreenDetailAcivity.createIntent(app, "9", "跨屏")).setup().get();
        // The span screen asks for up to nine items of cid 9 from the start.
        Net.await(() -> askedFor("/api/home/applist", "size=9", "cid=9", "start=0"));
        Net.await(() -> cards(span, R.id.lvvp_spanscreen).length == 3);
        View[] cards = cards(span, R.id.lvvp_spanscreen);
        assertEquals("天空跑酷", ((TextView) cards[0].findViewById(R.id.tv_metroview_item_spanscreen_app_name)).getText().toString());
        // the focused card shows its code's text and turns the screen's background to its own
        cards[1].requestFocus();
        // Focus alone fetches both images for app 102 from the image host.
        Net.await(() -> askedFor("/app/102/bg.png") && askedFor("/app/102/tp.png"));
        assertEquals(View.VISIBLE, cards[1].findViewById(R.id.tv_metroview_item_spanscreen_app_code_desc).getVisibility());
        assertOpensDetailOf(cards[1], "102");
    }

    @Test
    public void accessoryZoneListsTwelveAtATimeReportsWhatIsShownAndOpensTheDetail() {
        AccessoriesZoneActivity zone = Robolectric.buildActivity(AccessoriesZoneActivity.class,
                AccessoriesZoneActivity.createIntent(app, "6", "http://img.api.example/tile/6/inside.png")).setup().get();
        Net.await(() -> askedFor("/api/home/applist", "size=12", "cid=6", "start=0"));
        Net.await(() -> askedFor("/tile/6/inside.png") && cards(zone, R.id.lvvp_accessorieszone).length == 4);
        View[] cards = cards(zone, R.id.lvvp_accessorieszone);
        assertEquals("天空跑酷", ((TextView) cards[0].findViewById(R.id.tv_metro_view_item_title)).getText().toString());
        assertOpensDetailOf(cards[3], "112");
        // the next page's cards are reported as shown
        assertTrue(zone.toNextPage());
        // Frames keep drawing until the page change is reported and the next page's exposure is
        // logged under DataEye.
        Net.await(() -> frame(zone) && ShadowLog.getLogsForTag("DataEye").stream().anyMatch(l -> l.msg.contains("专题_配件专区_4")));
    }
}
