package com.letv.tvos.gamecenter.appmodule.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.letv.tvos.gamecenter.MainActivity;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.network.Net;
import com.letv.tvos.gamecenter.appmodule.basemodule.AppDetailActivity;
import com.letv.tvos.gamecenter.appmodule.basemodule.AppSubjectActivity;
import com.letv.tvos.gamecenter.appmodule.search.adapter.ViewHolder;
import com.letv.tvos.gamecenter.widget.metro.GridMetroView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;


/** The search tab and the search screen against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class SearchTest {
    /**
     * Each request as path, "?" and raw query, cleared before every test.
     */
    private static final List<String> asked = new CopyOnWriteArrayList<String>();

    @Before
    public void api() {
        asked.clear();
        Net.standIn(asked, exchange -> exchange.getRequestURI().getPath() + "?" + exchange.getRequestURI().getRawQuery(), null);
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
    }

    private static long count(String part) {
        // The part is a regular expression matched against the whole request, hence the .* on both
        // sides; "content=RA(&|$)" matches content RA but not RAQQ.
        return asked.stream().filter(s -> s.matches(".*" + part + ".*")).count();
    }

    private static Intent started() {
        // Each call takes the next started activity off the queue, so calls must follow the clicks
        // in order.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void searchTabShowsHotWordsAndFourTilesThatOpenAtTheFirstClickAndTheBoxOpensSearch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true).get();
        main.findViewById(R.id.rl_main_tab_search).requestFocus();
        // Focusing the tab selects page 5; the wait lasts until the search fragment has a view and
        // its recommended tiles are added.
        Net.await(() -> main.getCurrentPage() == 5 && search(main) != null && search(main).rl_search_icon_recommend.getChildCount() > 0);
        SearchFragment search = search(main);
        // The hot words are asked for exactly once, even after focus moves and the page settles.
        assertEquals(1, count("/api/search/homeHot"));
        List<String> words = new ArrayList<>();
        for (int i = 0; i < search.ll_search_text_recommend.getChildCount(); i++) {
            words.add(((TextView) search.ll_search_text_recommend.getChildAt(i)).getText().toString());
        }
        assertEquals(List.of("卡丁车", "象棋", "赛车"), words);
        GridMetroView tiles = (GridMetroView) search.rl_search_icon_recommend.getChildAt(0);
        assertEquals(4, tiles.getTiles().length);

        // The third tile opens a subject screen named by the answer, while the first opens a
        // game's detail; both on the first click.
        tiles.getTiles()[2].performClick();
        Intent subject = started();
        assertEquals(AppSubjectActivity.class.getName(), subject.getComponent().getClassName());
        assertEquals("动作专区", subject.getStringExtra("subjectname"));
        tiles.getTiles()[0].performClick();
        assertEquals(AppDetailActivity.class.getName(), started().getComponent().getClassName());

        search.ll_search_turn.performClick();
        assertEquals(SearchActivity.class.getName(), started().getComponent().getClassName());
    }

    private static SearchFragment search(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            // Only a fragment whose view exists counts, so null is returned until the tab has been
            // built.
            if (f instanceof SearchFragment && f.getView() != null) {
                return (SearchFragment) f;
            }
        }
        return null;
    }

    private static void type(SearchActivity activity, String letters) {
        ViewGroup keys = activity.findViewById(R.id.gl_keyboard_en);
        for (char c : letters.toCharArray()) {
            // The English keyboard holds A to Z in order, so 'R' is child 17; only capital letters
            // can be typed.
            keys.getChildAt(c - 'A').performClick();
        }
    }

    @Test
    public void typingSearchesAfterThePausePagesResultsAndOffersTheStoreWhenNothingIsFound() {
        PackageInfo store = new PackageInfo();
        // The store package is installed so the search screen offers sending an empty search on to
        // it.
        store.packageName = "com.letv.tvos.appstore";
        store.versionCode = 3019;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class).setup();
        SearchActivity activity = controller.get();
        SearchResultFragment result = (SearchResultFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fm_search_result);
        Net.await(() -> result.apps.size() > 0);
        assertEquals(1, count("/api/search/contentHotRecommend"));
        assertEquals(activity.getString(R.string.hotapp), result.tv_search_result_title.getText().toString());

        // two keys in a row: one search, for both letters, once typing pauses
        type(activity, "RA");
        Net.await(() -> result.tv_search_result_title.getText().toString().contains("RA") && !result.apps.isEmpty());
        assertEquals(1, count("/api/search/find"));
        assertEquals(1, count("/api/search/find.*content=RA(&|$)"));
        // Results come 27 at a time, three pages of nine.
        assertEquals(1, count("/api/search/find.*size=27"));
        // Pages are the result count rounded up to nines: 20 apps give (20 + 8) / 9 = 3.
        assertEquals((result.apps.size() + 8) / 9, result.mAppListAdapter.getCount());
        GridMetroView page = (GridMetroView) result.lvvp_search_result_list.getCurrentView();
        page.getItem(0).performClick();
        Intent detail = started();
        assertEquals(AppDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the keyword the result came from.
        assertEquals("RA", detail.getStringExtra("keyword"));

        // The box keeps its text, so the search is now RAQQ, which finds nothing.
        type(activity, "QQ");
        Net.await(() -> result.ll_search_no_reseult_view.getVisibility() == View.VISIBLE);
        assertTrue(result.apps.isEmpty());
        assertEquals(View.VISIBLE, result.btn_search_user_store.getVisibility());
        result.btn_search_user_store.performClick();
        Intent appStore = started();
        assertEquals("com.letv.tvos.SEARCH", appStore.getAction());
        // The store is asked with the whole text in the box.
        assertEquals("RAQQ", appStore.getStringExtra("keyword"));

        // clearing the box shows the hot games again, from what was loaded first
        activity.findViewById(R.id.btn_keyboard_clear).performClick();
        Net.await(() -> result.currentKeyWord.isEmpty() && !result.apps.isEmpty());
        // Still one hot-games request: the list shown again is the one loaded when the screen
        // opened.
        assertEquals(1, count("/api/search/contentHotRecommend"));
        assertEquals(View.GONE, result.ll_search_no_reseult_view.getVisibility());

        controller.pause();
        List<String> pages = new ArrayList<>();
        // Only log lines ending in the page name are kept, so other logging does not change the
        // list.
        ShadowLog.getLogs().stream().filter(l -> l.msg.endsWith(" 搜索页")).forEach(l -> pages.add(l.msg));
        // Pausing must add the exit line after the entry line logged when the screen opened.
        assertEquals(List.of("page entry 搜索页", "page exit 搜索页"), pages);
    }

    @Test
    public void aResultTileShowsOnlyTheDevicesOfItsOwnGame() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        SearchResultFragment result = (SearchResultFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fm_search_result);
        Net.await(() -> result.apps.size() > 0);
        // The same page view is read again after the search, so a holder that kept the previous
        // game's device icons fails below.
        GridMetroView page = (GridMetroView) result.lvvp_search_result_list.getCurrentView();
        // the second hot game, 深海垂钓, is played with a camera
        assertEquals(View.VISIBLE, ((ViewHolder) page.getItem(1).getTag()).iv_metro_view_item_handling_camera.getVisibility());

        type(activity, "RA");
        // Polls until the reused slot shows the new game, since the search answer comes later.
        Net.await(() -> "拉力风暴".equals(((ViewHolder) page.getItem(1).getTag()).appDetailModel.name));
        // 拉力风暴 takes nine keys only; 霓虹赛车 a hand shank and a body camera
        assertEquals(View.GONE, ((ViewHolder) page.getItem(1).getTag()).iv_metro_view_item_handling_camera.getVisibility());
        assertEquals(View.GONE, ((ViewHolder) page.getItem(1).getTag()).iv_metro_view_item_handling_hand_shank.getVisibility());
        assertEquals(View.VISIBLE, ((ViewHolder) page.getItem(2).getTag()).iv_metro_view_item_handling_hand_shank.getVisibility());
    }
}
