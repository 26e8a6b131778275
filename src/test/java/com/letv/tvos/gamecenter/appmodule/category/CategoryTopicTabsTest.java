/*
 * Starts MainActivity with window focus, moves to the category or topic tab by focusing its tab
 * view, and checks the pages, the list requests and what the tiles open. tab() waits for the given
 * page index and for the fragment's pager to show a page whose first tile is bound, then returns
 * that fragment. pageView finds that pager, and clicked turns a tile click into the intent it
 * started. Requests are recorded as bare paths, so exact contains checks work.
 */
package com.letv.tvos.gamecenter.appmodule.category;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.tvos.gamecenter.MainActivity;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.network.Net;
import com.letv.tvos.gamecenter.appmodule.basemodule.AppSubjectActivity;
import com.letv.tvos.gamecenter.appmodule.category.adapter.CategoryItemHolder;
import com.letv.tvos.gamecenter.appmodule.spanscreen.SpanScreenDetailAcivity;
import com.letv.tvos.gamecenter.appmodule.topic.TopicFragment;
import com.letv.tvos.gamecenter.widget.LetvVerticalViewPager;
import com.letv.tvos.gamecenter.widget.metro.BaseTileView;
import com.tencent.zone.konka.ZoneActivity;

import java.util.List;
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

/** The category and topic tabs, from the main screen against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class CategoryTopicTabsTest {
    private static final List<String> asked = new CopyOnWriteArrayList<String>();

    @Before
    public void api() {
        asked.clear();
        StubServer server = StubServer.start();
        // Paths only and no answer map, so every API request gets the normal reply.
        Net.standIn(asked, exchange -> exchange.getRequestURI().getPath(), null);
        GameFiles files = new GameFiles();
        // The image host is added to the same server started above.
        server.host("img.api.example", exchange -> {
            asked.add(exchange.getRequestURI().getPath());
            files.handle(exchange);
        });
        // Leaves touch mode so requestFocus on tabs and tiles works as with a remote. In touch
        // mode, views not focusable in touch mode refuse focus.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
    }

    /** The main screen on the tab of the given id, once that page's fragment has its tiles. */
    private static <T extends Fragment> T tab(MainActivity main, int tabId, int page, Class<T> type) {
        main.findViewById(tabId).requestFocus();
        // A bound tile carries a holder in its tag, so waiting on the first tile's tag means the
        // page has data, not just empty tile views.
        Net.await(() -> main.getCurrentPage() == page && pageView(main, type) != null
                && ((BaseTileView) pageView(main, type).getCurrentView()).getTiles()[0].getTag() != null);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        // Reached only when no attached fragment is of the type; the message names it.
        throw new AssertionError(type.getName());
    }

    private static LetvVerticalViewPager pageView(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                // Any type other than CategoryFragment is looked up under the topic pager id.
                LetvVerticalViewPager pager = f.getView().findViewById(type == CategoryFragment.class
                        ? R.id.lvvp_fragment_category : R.id.lvvp_fragment_topic);
                // Null until the pager has an adapter and a current page, so callers can wait on
                // it.
                return pager.getAdapter() != null && pager.getCurrentView() != null ? pager : null;
            }
        }
        return null;
    }

    private static Intent clicked(RelativeLayout tile) {
        tile.performClick();
        // The next recorded start; null if the click started nothing.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void categoryTabShowsFourSubjectsAPageAndASubjectOpensItsList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true).get();
        CategoryFragment category = tab(main, R.id.rl_main_tab_category, 2, CategoryFragment.class);
        assertTrue(asked.contains("/pride/catg/list"));
        RelativeLayout[] tiles = ((BaseTileView) category.viewPager.getCurrentView()).getTiles();
        assertEquals(4, tiles.length);
        // Four tiles on the first page and two pages in all.
        assertEquals(2, category.viewPager.getAdapter().getCount());
        assertEquals("体育", ((CategoryItemHolder) tiles[2].getTag()).item.name);
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.msg.equals("page entry 分类")));

        Intent opened = clicked(tiles[2]);
        assertEquals(AppSubjectActivity.class.getName(), opened.getComponent().getClassName());
        // The tile passes its category's id and name as cid and subjectname.
        assertEquals("3", opened.getStringExtra("cid"));
        assertEquals("体育", opened.getStringExtra("subjectname"));
    }

    @Test
    public void topicTabOpensSpanScreenZoneAndPlazaAndFocusSetsTheBackground() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true).get();
        tab(main, R.id.rl_main_tab_topic, 3, TopicFragment.class);
        assertTrue(asked.contains("/pride/sbj/list"));
        RelativeLayout[] tiles = ((BaseTileView) pageView(main, TopicFragment.class).getCurrentView()).getTiles();
        assertEquals(6, tiles.length);

        // Focusing a topic tile fetches that topic's background from the image host.
        tiles[1].requestFocus();
        Net.await(() -> asked.contains("/tile/202/bg.png"));

        Intent span = clicked(tiles[1]);
        assertEquals(SpanScreenDetailAcivity.class.getName(), span.getComponent().getClassName());
        assertEquals("202", span.getStringExtra("span_screen_detail_cid"));
        // Each click starts exactly one activity, so clicked returns them in turn: tile 3 a
        // ZoneActivity, tile 4 an intent with only an action.
        assertEquals(ZoneActivity.class.getName(), clicked(tiles[3]).getComponent().getClassName());
        assertEquals("com.xu.xuplaza.START", clicked(tiles[4]).getAction());
    }

    @Test
    public void aTopicsSpanScreenListsTheTopicsGames() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true).get();
        tab(main, R.id.rl_main_tab_topic, 3, TopicFragment.class);
        RelativeLayout[] tiles = ((BaseTileView) pageView(main, TopicFragment.class).getCurrentView()).getTiles();
        // Built from the intent the topic tile started, so the cid comes from the tile rather than
        // the test.
        SpanScreenDetailAcivity span = Robolectric.buildActivity(SpanScreenDetailAcivity.class, clicked(tiles[1])).setup().get();
        LetvVerticalViewPager cards = span.findViewById(R.id.lvvp_spanscreen);
        Net.await(() -> cards.getCurrentView() != null && "象棋大师".equals(((TextView) ((BaseTileView) cards.getCurrentView())
                .getTiles()[0].findViewById(R.id.tv_metroview_item_spanscreen_app_name)).getText().toString()));
    }
}
