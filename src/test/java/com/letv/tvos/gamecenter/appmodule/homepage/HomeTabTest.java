/*
 * Drives the main activity under Robolectric in a landscape TV configuration and checks the home
 * tab from start to finish. Each test clears the recorded request list and routes network calls
 * through Net.standIn, and most tests then use home() to open the home page and wait until eleven
 * items have loaded. Assertions read the request URIs in asked, the fragment's items and pager,
 * the cache store, the activities the shadow application saw started, and a bound TalkService. The
 * click helpers take tiles from the pager that home() has filled, so home() must run first.
 */
package com.letv.tvos.gamecenter.appmodule.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.MainActivity;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.cache.CacheEntry;
import com.letv.tvos.gamecenter.application.cache.CacheStore;
import com.letv.tvos.gamecenter.application.network.Net;
import com.letv.tvos.gamecenter.appmodule.basemodule.AppDetailActivity;
import com.letv.tvos.gamecenter.appmodule.basemodule.AppSubjectActivity;
import com.letv.tvos.gamecenter.appmodule.easyplay.AccessoriesZoneActivity;
import com.letv.tvos.gamecenter.appmodule.exercise.RaffleExerciseActivity;
import com.letv.tvos.gamecenter.appmodule.homepage.model.HomePageItemModel;
import com.letv.tvos.gamecenter.appmodule.login.LoginDialog;
import com.letv.tvos.gamecenter.appmodule.spanscreen.SpanScreenDetailAcivity;
import com.letv.tvos.gamecenter.widget.LetvVerticalViewPager;
import com.letv.tvos.gamecenter.widget.metro.BaseTileView;
import com.letv.tvos.gamecenter.widget.metro.HomeImparityMetroView;
import com.tencent.zone.konka.ZoneActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import cn.gardario.letvassistant.TalkService;

/** The home tab, from the main screen against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class HomeTabTest {
    /**
     * Copy-on-write, so it can be read while more URIs are added without a concurrent-modification
     * failure. It is static, and api() clears it before each test so that no result carries over.
     */
    private static final List<String> asked = new CopyOnWriteArrayList<String>();
    private Application app;

    @Before
    public void api() {
        asked.clear();
        // Gives asked to Net.standIn with a function that turns each exchange into its full
        // request URI string, path and query together. asked(...) below matches substrings of
        // those strings.
        Net.standIn(asked, exchange -> exchange.getRequestURI().toString(), null);
        app = RuntimeEnvironment.getApplication();
    }

    /** Whether one request asked held all the parts. */
    private static boolean asked(String... parts) {
        // True only if one recorded URI contains every part; parts spread over several requests do
        // not count. For example, asked("/api/gloryHome/index?", "pname=com.example.opened") needs
        // a single home request that carries that package. With no parts, any recorded request is
        // enough, since allMatch over nothing is true.
        return asked.stream().anyMatch(s -> List.of(parts).stream().allMatch(s::contains));
    }

    private static HomePageFragment home(MainActivity main) {
        // Looks the fragment up in whichever activity is passed. If none is found the test fails
        // here instead of getting null.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomePageFragment) {
                return (HomePageFragment) f;
            }
        }
        throw new AssertionError("no home page");
    }

    private static List<String> names(List<HomePageItemModel> items) {
        List<String> names = new ArrayList<>();
        // Keeps item order, so comparing with List.of checks the order as well as the names.
        items.forEach(i -> names.add(i.name));
        return names;
    }

    private static void cache(String content, long time) {
        CacheEntry entry = new CacheEntry();
        entry.timestamp = time;
        entry.content = content;
        // Writes under the home_page key before any activity starts. A test can then choose a
        // fresh entry (current time, some content) or an old one (timestamp 0, empty content).
        CacheStore.saveEntry(entry, "home_page");
    }

    /** The main screen on its home page, its home loaded from the stand-in. */
    private static HomePageFragment home() {
        // Leaves touch mode before the activity is built, so views take focus as they do on a
        // device without a touch screen.
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Clicks the home tab explicitly instead of relying on the page the activity opens on.
        main.findViewById(R.id.rl_main_tab_homepage).performClick();
        HomePageFragment home = home(main);
        // Waits for both conditions at once: eleven items from the response, and the pager on page
        // 1. Page 1 is the home tab's index here; the mine tab is 0, as the first test shows.
        Net.await(() -> home.items.size() == 11 && main.getCurrentPage() == 1);
        return home;
    }

    /** What a click started: the screen's class, or the action of an intent without one. */
    private String click(View tile) {
        // Reads the next activity in the shadow application's queue, so each click must be read
        // right after it or later calls get its intent.
        tile.performClick();
        Intent started = shadowOf(app).getNextStartedActivity();
        // Null when the click started nothing, for example when the login dialog opened instead.
        // An intent with no component gives its action string.
        return started == null ? null : started.getComponent() == null ? started.getAction() : started.getComponent().getClassName();
    }

    @Test
    public void homeShowsItsCacheThenTheStandInsTilesAsVoiceWordsAndRefetchesForAGameOpenedOrAdded() throws Exception {
        // a fresh cached home shows at once, with no request
        cache("{\"status\":1,\"msg\":\"\",\"entity\":{\"total\":1,\"start\":0,\"size\":16,\"detail\":null,\"items\":[{\"id\":1,"
                + "\"name\":\"cached\",\"subname\":\"\",\"desc\":\"\",\"icon\":\"\",\"background\":\"\",\"type\":\"SUBJECT\","
                + "\"subType\":\"\",\"color\":1,\"source\":\"admin\",\"extra\":null}]}}", System.currentTimeMillis());
        // Built without home(), because home() waits for eleven items and the cache holds only
        // one.
        MainActivity cached = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits for the category list request as a sign that startup has made its calls. Only then
        // does it check that the home index was never requested.
        Net.await(() -> asked("/pride/catg/list"));
        assertEquals(List.of("cached"), names(home(cached).items));
        assertFalse(asked("/api/gloryHome/index"));

        // an old entry is loaded again from the stand-in, rewritten, its names voice words and what shows reported
        cache("", 0);
        android.os.Bundle meta = new android.os.Bundle();
        meta.putString("CHANNEL", "special");
        // Sets the channel metadata on the package info before home() builds the activity, so
        // startup sees it.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
        TalkService assistant = Robolectric.setupService(TalkService.class);
        Intent talk = new Intent(TalkService.ACTION).setPackage(TalkService.PACKAGE);
        // Ties the talk intent to the real service's binder, so the app's bindService reaches this
        // instance and its scene can be read afterwards.
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(talk,
                new ComponentName(TalkService.PACKAGE, TalkService.class.getName()), assistant.onBind(talk));
        HomePageFragment home = home();
        // The first page request: offset 0, page size 16, home label.
        assertTrue(asked("/api/gloryHome/index?", "start=0", "size=16", "label=HOME"));
        // The refetched response has replaced the empty cache entry and now holds the big tile's
        // title.
        assertTrue(CacheStore.loadEntry("home_page").content.contains("\u70ed\u95e8\u63a8\u8350"));
        // what shows is reported as the user comes to the loaded home page (from the mine tab and back)
        MainActivity main = (MainActivity) home.getActivity();
        main.findViewById(R.id.rl_main_tab_mine).performClick();
        Net.await(() -> main.getCurrentPage() == 0);
        main.findViewById(R.id.rl_main_tab_homepage).performClick();
        // Leaving for the mine tab and coming back triggers the show report. The wait ends when
        // the log under that tag lists the big tile first and then the first regular tile, each
        // with the suffix _0.
        Net.await(() -> main.getCurrentPage() == 1 && ShadowLog.getLogsForTag("DataEye").stream().anyMatch(l -> l.msg.startsWith(
                "show [\u9996\u9875\u5927\u4e2a\u5b50_0/\u70ed\u95e8\u63a8\u8350, \u9996\u9875_0/\u7cbe\u9009")));
        // The scene holds the big tile's title, which is the word spoken next.
        assertTrue(assistant.currentScene().toString().contains("\u70ed\u95e8\u63a8\u8350"));
        // the big tile's word clicks it
        assertTrue(assistant.say("\u70ed\u95e8\u63a8\u8350"));
        // The spoken word is handled on the main looper, so the looper is drained before the
        // started activity is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(AppDetailActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // a game opened, then a package added: the home asks again with its name
        LocalBroadcastManager.getInstance(app).sendBroadcastSync(
                new Intent("com.letv.tvos.gamecenter.open.game").putExtra("package_name", "com.example.opened"));
        // The open-game event, sent synchronously on the local manager, makes the home page ask
        // again with that package as pname.
        Net.await(() -> asked("/api/gloryHome/index?", "pname=com.example.opened"));
        android.content.pm.PackageInfo added = new android.content.pm.PackageInfo();
        added.packageName = "com.example.added";
        // Installed first, so the package exists when the added broadcast names it.
        shadowOf(app.getPackageManager()).installPackage(added);
        app.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.added")));
        Net.await(() -> asked("/api/gloryHome/index?", "pname=com.example.added"));
    }

    @Test
    public void aGameTileOpensTheDetailOfItsFirstGame() {
        HomePageFragment home = home();
        ((HomeImparityMetroView) home.viewPager.getCurrentView()).getLeftItem().performClick();
        // Built from the started intent itself, so the id the tile put there drives the detail
        // request checked below.
        AppDetailActivity detail = Robolectric.buildActivity(AppDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        // The name view's text is read by reflection; the wait ends once the detail response has
        // been bound.
        Net.await(() -> "\u5929\u7a7a\u8dd1\u9177".equals(ReflectionHelpers.getField(detail.findViewById(R.id.ptv_app_detail_name), "text")));
        // id=1 with type=cid shows that the tile passed its first game's id.
        assertTrue(asked("/api/app/appDetail?", "id=1", "type=cid"));
    }

    @Test
    public void theTopicTileListsItsGames() {
        HomePageFragment home = home();
        // toNextPage reports whether the pager moved. Idling the main looper lets the second
        // page's views settle before they are read.
        assertTrue(home.toNextPage());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View topic = null;
        for (View tile : ((BaseTileView) home.viewPager.getCurrentView()).getTiles()) {
            // Keeps the last visible tile, so the topic is taken to be the final visible tile on
            // the second page. If none is visible, topic stays null and the click throws.
            topic = tile.getVisibility() == View.VISIBLE ? tile : topic;
        }
        topic.performClick();
        AppSubjectActivity subject = Robolectric.buildActivity(AppSubjectActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        LetvVerticalViewPager cards = subject.findViewById(R.id.lvvp_app_subject_container);
        Net.await(() -> cards.getCurrentView() != null && "\u7bee\u7403\u82f1\u96c4".equals(((TextView) ((BaseTileView) cards.getCurrentView())
                .getTiles()[0].findViewById(R.id.tv_metro_view_item_title)).getText().toString()));
        // cid=11 comes from the topic tile's item.
        assertTrue(asked("/api/home/applist?", "cid=11"));
    }

    @Test
    public void homeTilesOpenTheirScreensAndAnActivityAsksSignedOutUsersToSignIn() {
        HomePageFragment home = home();
        HomeImparityMetroView first = (HomeImparityMetroView) home.viewPager.getCurrentView();
        List<String> opened = new ArrayList<>();
        opened.add(click(first.getLeftItem()));
        // The right item is the activity tile. Signed out, it opens the login dialog and starts
        // nothing, so click records null.
        opened.add(click(first.getRightItem()));
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
        // Every first-page tile is clicked whether visible or not; only the second page is
        // filtered by visibility.
        for (View tile : first.getTiles()) {
            opened.add(click(tile));
        }
        assertTrue(home.toNextPage());
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (View tile : ((BaseTileView) home.viewPager.getCurrentView()).getTiles()) {
            if (tile.getVisibility() == View.VISIBLE) {
                opened.add(click(tile));
            }
        }
        String detail = AppDetailActivity.class.getName();
        // Entries follow click order: left item, right item, first-page tiles, then visible
        // second-page tiles. A null entry is a click that started no screen, and the one action
        // string is a tile whose intent names no component.
        assertEquals(java.util.Arrays.asList(detail, null, detail, null, null, AccessoriesZoneActivity.class.getName(),
                ZoneActivity.class.getName(), "com.xu.xuplaza.START", SpanScreenDetailAcivity.class.getName(), detail,
                AppSubjectActivity.class.getName()), opened);

        // signed in, the activity tile opens its activity's screen by its type
        AndroidApplication.instance.setUserId("acc-alice");
        // Setting a user id signs in without a server call, so the same tile now starts the
        // activity screen for its type.
        assertEquals(RaffleExerciseActivity.class.getName(), click(first.getRightItem()));
    }
}
