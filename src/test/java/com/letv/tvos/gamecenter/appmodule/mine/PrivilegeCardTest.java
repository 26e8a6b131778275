/*
 * Robolectric tests that drive the privilege-card screens against a stubbed network. Net.standIn
 * records each API request into asked, using the key the lambda builds, and an optional map
 * overrides its answers. A StubServer host serves images from GameFiles and records their paths.
 * Each test signs in, opens screens through open() so quiet() can tear them down, then waits with
 * Net.await for data to arrive. Only then does it check tiles, started intents, dialogs, toasts,
 * local broadcasts and the DataEye show logs. Receivers made by local() are unregistered
 * afterwards, so one test's broadcasts cannot reach another test's listeners.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.network.Net;
import com.letv.tvos.gamecenter.appmodule.basemodule.AppDetailActivity;
import com.letv.tvos.gamecenter.appmodule.mine.adapter.ViewHolder;
import com.letv.tvos.gamecenter.widget.LetvVerticalViewPager;
import com.letv.tvos.gamecenter.widget.metro.BaseTileView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import stubserver.GameFiles;
import stubserver.StubServer;

/** Privilege cards: list, add, the card's games, its gifts and the help page. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class PrivilegeCardTest {
    /**
     * Static and shared by every test, so api() clears it first, and steps clear it again when
     * only later requests must count; a copy-on-write list lets request handlers append while the
     * test streams over it.
     */
    private static final List<String> asked = new CopyOnWriteArrayList<String>();
    /**
     * Receivers registered by local(); quiet() unregisters each one.
     */
    private final List<BroadcastReceiver> listening = new ArrayList<>();
    /**
     * Controllers made by open(), each driven to destroy in quiet().
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private AndroidApplication app;

    @Before
    public void api() {
        asked.clear();
        // The key is path, "?" and raw query, so askedFor can match parameters such as
        // cardCdkey=silver-0002; a request with no query is keyed with "?null", since a null
        // string concatenates as "null". Null passes no canned overrides.
        Net.standIn(asked, exchange -> exchange.getRequestURI().getPath() + "?" + exchange.getRequestURI().getRawQuery(), null);
        GameFiles images = new GameFiles();
        // Image requests are recorded by path only, without the query, which is why the help test
        // can wait for "/card/direction.png".
        StubServer.start().host("img.api.example", exchange -> {
            asked.add(exchange.getRequestURI().getPath());
            images.handle(exchange);
        });
        app = (AndroidApplication) RuntimeEnvironment.getApplication();
    }

    /** Screens are closed and listeners dropped, so no later test's broadcasts reach them; the user signs out. */
    @After
    public void quiet() {
        for (ActivityController<?> c : opened) {
            // Pause, stop, destroy follows the lifecycle order from the resumed state that setup()
            // leaves.
            c.pause().stop().destroy();
        }
        for (BroadcastReceiver r : listening) {
            LocalBroadcastManager.getInstance(app).unregisterReceiver(r);
        }
        // Signs out so the next test starts with no user.
        app.logout();
    }

    private void signIn(String user, String password) throws Exception {
        // The token from Net.token for these credentials is what the app keeps as its user id.
        app.setUserId(Net.token(user, password));
    }

    private <T extends android.app.Activity> ActivityController<T> open(Class<T> screen, Intent intent) {
        // setup() runs create, start and resume and makes the screen visible, so its first
        // requests go out here.
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        opened.add(c);
        return c;
    }

    /**
     * Returns a live list of the action names received for action, in arrival order.
     */
    private List<String> local(String action) {
        List<String> got = new CopyOnWriteArrayList<String>();
        BroadcastReceiver r = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                got.add(intent.getAction());
            }
        };
        listening.add(r);
        LocalBroadcastManager.getInstance(app).registerReceiver(r, new IntentFilter(action));
        return got;
    }

    private static boolean askedFor(String part) {
        // True if any recorded request contains part anywhere in its key.
        return asked.stream().anyMatch(s -> s.contains(part));
    }

    /** The tiles of the pager's shown page, once the answer has filled it. */
    private static View[] tiles(FragmentActivity screen, int pagerId) {
        LetvVerticalViewPager pager = screen.findViewById(pagerId);
        // A set adapter and a current view mean the list answer has arrived and a page has been
        // built.
        Net.await(() -> pager.getAdapter() != null && pager.getCurrentView() != null);
        return ((BaseTileView) pager.getCurrentView()).getTiles();
    }

    /** The shown resources the screen reported to the analytics SDK. */
    private static boolean shown(String pair) {
        // A pair counts only in a DataEye log message that starts with "show ".
        return ShadowLog.getLogsForTag("DataEye").stream().anyMatch(l -> l.msg.startsWith("show ") && l.msg.contains(pair));
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The dialog fragment the screen shows now, other than {@code old}, with its view. */
    private static View dialog(FragmentActivity screen, Fragment old) {
        Net.await(() -> {
            // Dialogs are looked up under the empty tag; comparing with old makes a second
            // exchange wait for a new dialog rather than find the earlier one.
            Fragment f = screen.getSupportFragmentManager().findFragmentByTag("");
            return f != old && f instanceof DialogFragment && f.getView() != null;
        });
        return screen.getSupportFragmentManager().findFragmentByTag("").getView();
    }

    private Intent started(Class<?> screen) {
        // getNextStartedActivity takes the intent off the queue, so each start can be checked only
        // once, and a missing start fails here on a null intent.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void listShowsTheCardsThenTheAddTileAndReloadsAfterAnAdd() throws Exception {
        signIn("alice", "alice123");
        PrivilegeCardActivity list = open(PrivilegeCardActivity.class, null).get();
        View[] tiles = tiles(list, R.id.lvvp_privilegecard);
        // Tile 0 is the one card, still unused; tile 1 is the add tile and tile 2 is hidden, so
        // the stub holds a single card.
        assertEquals(app.getString(R.string.has_not_brought_up), text(tiles[0], R.id.tv_metroview_privilegecard_status));
        assertEquals(View.VISIBLE, tiles[1].getVisibility());
        assertEquals(View.GONE, tiles[2].getVisibility());

        tiles[0].performClick();
        Intent games = started(PrivilegeCardGiftAppActivity.class);
        // Money 99, card id 1 and cdkey id 11 are the stub's first card, passed on unchanged.
        assertEquals(99, games.getIntExtra("key_privilegecard_money", 0));
        assertEquals(1, games.getIntExtra("key_privilegecard_id", 0));
        assertEquals(11, games.getIntExtra("key_privilegecard_cdkey_id", 0));
        tiles[1].performClick();
        started(PrivilegeCardAddActivity.class);

        // Cleared so the wait below only sees a request made after the broadcast.
        asked.clear();
        // sendBroadcast delivers later on the main looper, hence the await rather than an
        // immediate check.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("com.letv.tvos.gamecenter.add.privilegecard.success"));
        Net.await(() -> askedFor("/api/card/findCardList"));
    }

    @Test
    public void aTileWithNoCardOpensNothing() throws Exception {
        signIn("alice", "alice123");
        // Keys here are path only, so the override key matches without a query; a list holding a
        // null card gives a tile with no card behind it.
        Net.standIn(asked, exchange -> exchange.getRequestURI().getPath(), Map.of("/api/card/findCardList",
                "{\"status\":1,\"msg\":\"ok\",\"entity\":{\"success\":true,\"gcCardInfos\":[null]}}"));
        PrivilegeCardActivity list = open(PrivilegeCardActivity.class, null).get();
        tiles(list, R.id.lvvp_privilegecard)[0].performClick();
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void addRefusesAnUnknownCodeAndAddsAKnownOneThenOpensItsGames() throws Exception {
        signIn("dave", "dave000");
        // Listens before the screen opens, so an add broadcast cannot be missed.
        List<String> added = local("com.letv.tvos.gamecenter.add.privilegecard.success");
        PrivilegeCardAddActivity add = open(PrivilegeCardAddActivity.class, null).get();
        EditText code = add.findViewById(R.id.et_privilegecard_add_code);
        // An empty code is refused with a toast before any request is made.
        add.findViewById(R.id.btn_privilegecard_add).performClick();
        assertEquals(app.getString(R.string.privilegecard_add_empty), ShadowToast.getTextOfLatestToast());

        code.setText("NO-SUCH-CARD");
        add.findViewById(R.id.btn_privilegecard_add).performClick();
        View refused = dialog(add, null);
        assertEquals(View.VISIBLE, refused.findViewById(R.id.ll_privilegecard_exchange_fail).getVisibility());
        assertEquals(View.GONE, refused.findViewById(R.id.ll_privilegecard_exchange_success).getVisibility());
        assertEquals("卡密无效", text(refused, R.id.tv_privilegecard_exchange_fail_desc));
        // Kept so dialog(add, first) below waits for the second dialog, not this one.
        Fragment first = add.getSupportFragmentManager().findFragmentByTag("");
        refused.findViewById(R.id.btn_privilegecard_exchange_fail_confirm).performClick();
        // A refused code sends no add broadcast.
        assertTrue(added.isEmpty());

        // The padded code is still matched below as cardCdkey=silver-0002, so the screen trims it
        // before sending.
        code.setText(" silver-0002 ");
        add.findViewById(R.id.btn_privilegecard_add).performClick();
        View done = dialog(add, first);
        assertTrue(askedFor("/api/card/addCard?cardCdkey=silver-0002"));
        assertEquals(View.VISIBLE, done.findViewById(R.id.ll_privilegecard_exchange_success).getVisibility());
        // Exactly one add broadcast for one successful add.
        assertEquals(List.of("com.letv.tvos.gamecenter.add.privilegecard.success"), added);
        done.findViewById(R.id.btn_privilegecard_exchange_success_look).performClick();
        Intent games = started(PrivilegeCardGiftAppActivity.class);
        // The added card's own values, 49, 2 and 22, not those of the first card.
        assertEquals(49, games.getIntExtra("key_privilegecard_money", 0));
        assertEquals(2, games.getIntExtra("key_privilegecard_id", 0));
        assertEquals(22, games.getIntExtra("key_privilegecard_cdkey_id", 0));
    }

    @Test
    public void gamesOfACardShowTheirGiftCountsOpenTheirGiftsAndReloadAfterAClaim() throws Exception {
        signIn("alice", "alice123");
        // The same extras the list passes for card 1.
        Intent intent = new Intent(app, PrivilegeCardGiftAppActivity.class).putExtra("key_privilegecard_money", 99)
                .putExtra("key_privilegecard_id", 1).putExtra("key_privilegecard_cdkey_id", 11);
        ActivityController<PrivilegeCardGiftAppActivity> c = open(PrivilegeCardGiftAppActivity.class, intent);
        PrivilegeCardGiftAppActivity games = c.get();
        View[] tiles = tiles(games, R.id.lvvp_privilegecard_gift_app);
        assertTrue(askedFor("/api/card/findCardAppList?") && askedFor("cardId=1") && askedFor("cardCdkeyId=11"));
        // The back label shows the card's money, 99.
        assertTrue(text(games.getWindow().getDecorView(), R.id.tv_privilegecard_gift_app_back_name).contains("99"));
        // 像素卡丁车 has two gifts on the card, 漂移之王 one
        assertEquals(2, Integer.parseInt(text(tiles[0], R.id.tv_metroview_privilegecard_gift_app_get_count))
                + Integer.parseInt(text(tiles[0], R.id.tv_metroview_privilegecard_gift_app_got_count)));
        // 漂移之王 has its one gift still to take.
        assertEquals("1", text(tiles[1], R.id.tv_metroview_privilegecard_gift_app_get_count));
        assertEquals(View.GONE, tiles[2].getVisibility());
        // A show log for position 1 and that game's name.
        Net.await(() -> shown("特权卡应用_1/漂移之王"));

        tiles[1].performClick();
        Intent gifts = started(PrivilegeCardGiftActivity.class);
        // The game id is passed as the string "114", not as an int.
        assertEquals("114", gifts.getStringExtra("key_privilegecard_game_id"));
        assertEquals(1, gifts.getIntExtra("key_privilegecard_id", 0));
        assertEquals(11, gifts.getIntExtra("key_privilegecard_cdkey_id", 0));

        // a gift taken while the gifts screen is on top: the games are asked again on return
        c.pause().stop();
        // Cleared while the games screen is stopped, so only a reload counts.
        asked.clear();
        // sendBroadcastSync delivers at once, while the screen is stopped; the reload must still
        // follow the restart.
        LocalBroadcastManager.getInstance(app).sendBroadcastSync(new Intent("com.letv.tvos.gamecenter.get.privilegecard.gift.success"));
        c.restart().resume();
        Net.await(() -> askedFor("/api/card/findCardAppList"));
    }

    @Test
    public void aGiftIsClaimedItsCodeShownAndTheListReloaded() throws Exception {
        signIn("alice", "alice123");
        List<String> taken = local("com.letv.tvos.gamecenter.get.privilegecard.gift.success");
        Intent intent = new Intent(app, PrivilegeCardGiftActivity.class).putExtra("key_privilegecard_game_name", "漂移之王")
                .putExtra("key_privilegecard_id", 1).putExtra("key_privilegecard_cdkey_id", 11)
                .putExtra("key_privilegecard_game_id", "114");
        PrivilegeCardGiftActivity gifts = open(PrivilegeCardGiftActivity.class, intent).get();
        View[] tiles = tiles(gifts, R.id.lvvp_privilegecard_gift);
        // The back label carries the game name passed in the extras.
        assertTrue(text(gifts.getWindow().getDecorView(), R.id.tv_privilegecard_gift_back_name).contains("漂移之王"));
        assertEquals("漂移之王赛车礼包", text(tiles[0], R.id.amt_metroview_item_privilegecard_gift_name));
        assertEquals(View.GONE, tiles[1].getVisibility());
        View gift = tiles[0].findViewById(R.id.rl_metroview_item_privilegecard_gift);
        // The gift tile is sized s_268 by s_422 from the layout dimensions.
        assertEquals(app.getResources().getDimensionPixelSize(R.dimen.s_268), gift.getLayoutParams().width);
        assertEquals(app.getResources().getDimensionPixelSize(R.dimen.s_422), gift.getLayoutParams().height);
        Net.await(() -> shown("特权卡礼包_0/漂移之王赛车礼包"));
        // Before the claim the button shows the get label.
        assertEquals(app.getString(R.string.message_system_item_get_medal), text(tiles[0], R.id.tv_metroview_item_privilegecard_gift_get));

        asked.clear();
        tiles[0].performClick();
        View result = dialog(gifts, null);
        // The take request names gift 103 of app 114.
        assertTrue(askedFor("/api/card/takeCardGiftCdKey?") && askedFor("giftId=103") && askedFor("appId=114"));
        assertEquals(View.VISIBLE, result.findViewById(R.id.ll_privilegecard_gift_get_result_success).getVisibility());
        // The result dialog shows the claimed code, which contains DKC-1.
        assertTrue(text(result, R.id.tv_privilegecard_gift_get_result_cdkey).contains("DKC-1"));
        assertEquals(List.of("com.letv.tvos.gamecenter.get.privilegecard.gift.success"), taken);
        // After the claim the gift list is requested again.
        Net.await(() -> askedFor("/api/card/findCardGiftList"));
        // The reloaded model marks the gift with status 2, and the button then reads go_to_game.
        Net.await(() -> ((ViewHolder) tiles[0].getTag()).model.gcCardGiftStatusForClient == 2);
        assertEquals(app.getString(R.string.go_to_game), text(tiles[0], R.id.tv_metroview_item_privilegecard_gift_get));

        result.findViewById(R.id.btn_privilegecard_gift_get_result_go_to_game).performClick();
        // Go to game opens the app's detail page with id "114".
        assertEquals("114", started(AppDetailActivity.class).getStringExtra("EXTRA_KEY_APP_ID"));
    }

    @Test
    public void helpShowsTheCardDirectionPicture() throws Exception {
        signIn("alice", "alice123");
        open(PrivilegeCardDescActivity.class, null);
        // The help screen first asks for the direction data and then fetches its picture from the
        // image host.
        Net.await(() -> askedFor("/api/card/cardDirection"));
        Net.await(() -> askedFor("/card/direction.png"));
    }
}
