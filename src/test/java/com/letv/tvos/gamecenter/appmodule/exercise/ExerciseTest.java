/*
 * Runs the main screen's activities tab and the screens its entries open, in Robolectric on a
 * television-sized configuration. api() empties the shared request records and hands them to
 * Net.standIn keyed by full URI with its query. It also marks today's pop-up and first-start draw
 * as done, so only the tab's own behaviour shows. tab() opens a main screen, clicks the exercise
 * tab and waits until page 4 shows a tile page; tile() reads a tile of that page and next()
 * consumes the next started activity. start() records each controller so close() can destroy it.
 * assistant() swaps the application's metadata for the special channel and binds a TalkService,
 * and close() puts the saved metadata back.
 */
package com.letv.tvos.gamecenter.appmodule.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.MainActivity;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.network.Net;
import com.letv.tvos.gamecenter.application.preferences.AppPreferences;
import com.letv.tvos.gamecenter.appmodule.basemodule.AppDetailActivity;
import com.letv.tvos.gamecenter.appmodule.event.EventOfNewYearActivity;
import com.letv.tvos.gamecenter.appmodule.login.LoginDialog;
import com.letv.tvos.gamecenter.widget.metro.BaseTileView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.gardario.letvassistant.TalkService;

/** The activities tab and the activity screens it opens, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class ExerciseTest {
    /**
     * Full request URIs, query included, as the server records them. Copy-on-write, so request
     * threads can append while asked(parts) streams the list.
     */
    private static final List<String> asked = new CopyOnWriteArrayList<String>();
    /**
     * Per-test response bodies keyed by path. api() empties the map, and the retry check also
     * empties it mid-test to bring back the default answers.
     */
    private static final Map<String, String> answers = new ConcurrentHashMap<>();
    /**
     * Per instance, unlike the static lists. JUnit builds a new test object for each test, so the
     * list starts empty.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private AndroidApplication app;
    /**
     * Set only by assistant(); while it is null, the metadata was never swapped and close() leaves
     * it alone.
     */
    private android.content.pm.ApplicationInfo info;
    /**
     * The metadata bundle the package had before assistant() replaced it.
     */
    private android.os.Bundle manifestMeta;

    @Before
    public void api() {
        asked.clear();
        answers.clear();
        // Keyed by the whole URI, so asked(parts) can match query parameters such as start=0.
        Net.standIn(asked, exchange -> exchange.getRequestURI().toString(), answers);
        app = (AndroidApplication) RuntimeEnvironment.getApplication();
        // the day's pop-up and first-start draw are the main screen's, not this tab's
        AppPreferences.getInstance();
        AppPreferences.setExerciseTime(System.currentTimeMillis());
        AppPreferences.setFirstLaunchTime(System.currentTimeMillis());
    }

    /** Screens close after each test. */
    @After
    public void close() {
        for (ActivityController<?> c : opened) {
            // Each screen is destroyed, so none from this test is still running when the next test
            // starts.
            c.pause().stop().destroy();
        }
        if (info != null) {
            // the parsed manifest outlives the test
            info.metaData = manifestMeta;
        }
    }

    /**
     * The intent may be null, as tab() passes for the main screen. The controller is kept for
     * close().
     */
    private <T extends android.app.Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /**
     * True when some recorded URI contains every given part, in any order. A URI ending
     * /api/activity/home?start=0&size=24 matches ("/api/activity/home?", "start=0", "size=24"),
     * and so would the same parameters in reverse order.
     */
    private static boolean asked(String... parts) {
        return asked.stream().anyMatch(s -> List.of(parts).stream().allMatch(s::contains));
    }

    private Intent next() {
        // Consumes the head of the queue; null means nothing has been started since the last call.
        return shadowOf(app).getNextStartedActivity();
    }

    private ExerciseFragment tab() {
        MainActivity main = start(MainActivity.class, null);
        main.findViewById(R.id.rl_main_tab_exercise).performClick();
        // Page 4 is the exercise tab. Waiting also for the fragment and the pager's current view
        // means the tiles exist before tile() reads them.
        Net.await(() -> main.getCurrentPage() == 4 && exercise(main) != null && exercise(main).viewPager.getCurrentView() != null);
        return exercise(main);
    }

    private static ExerciseFragment exercise(MainActivity main) {
        // Found by type among the main screen's fragments; null until the tab's fragment has been
        // added.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof ExerciseFragment) {
                return (ExerciseFragment) f;
            }
        }
        return null;
    }

    private static View tile(ExerciseFragment tab, int i) {
        // Indexes the tiles of the page the pager currently shows, so after toNextPage() index 0
        // is the first tile of the second page.
        return ((BaseTileView) tab.viewPager.getCurrentView()).getTiles()[i];
    }

    @Test
    public void tabShowsRowsOfFourSignsInFirstThenOpensTheScreenOfEachActType() {
        ExerciseFragment tab = tab();
        // The first load asks for 24 entries starting at 0, and the default answer fills two
        // adapter pages.
        assertTrue(asked("/api/activity/home?", "start=0", "size=24"));
        assertEquals(2, tab.adapter.getCount());
        assertEquals("幸运抽奖", ((TextView) tile(tab, 0).findViewById(R.id.tv_metro_view_item_exercise_name)).getText().toString());
        assertEquals("漂移之王礼包码", ((TextView) tile(tab, 3).findViewById(R.id.tv_metro_view_item_exercise_name)).getText().toString());

        // signed out: the login dialog first, then the first-login draw's toast
        tile(tab, 0).performClick();
        // Signed out, the raffle tile starts nothing and shows the login dialog instead.
        assertNull(next());
        Dialog login = ShadowDialog.getLatestDialog();
        assertTrue(login instanceof LoginDialog);
        ((EditText) login.findViewById(R.id.et_third_login_letv_account)).setText("dave");
        ((EditText) login.findViewById(R.id.et_third_login_letv_password)).setText("dave000");
        login.findViewById(R.id.rl_third_login_letv_now).performClick();
        // The first sign-in triggers the draw request, whose message arrives as a toast.
        Net.await(() -> asked("/api/activity/firstLoginAndGetDraw") && "获得一次抽奖机会".equals(ShadowToast.getTextOfLatestToast()));

        tile(tab, 0).performClick();
        Intent raffle = next();
        assertEquals(RaffleExerciseActivity.class.getName(), raffle.getComponent().getClassName());
        // Tile 0 carries activity id 1 and its name to the raffle screen.
        assertEquals(1, raffle.getIntExtra("key_acivity_id", 0));
        assertEquals("幸运抽奖", raffle.getStringExtra("key_activity_name"));
        String[] types = {"WXTURN", "APP"};
        // Tiles 1 and 2 open the display screen with their act types in order: for i = 1 the type
        // is WXTURN and both ids are 2, and for i = 2 it is APP and both ids are 3.
        for (int i = 1; i <= 2; i++) {
            tile(tab, i).performClick();
            Intent dp = next();
            assertEquals(DpExerciseActivity.class.getName(), dp.getComponent().getClassName());
            assertEquals(types[i - 1], dp.getStringExtra("act_type"));
            assertEquals(i + 1, dp.getIntExtra("category_id", 0));
            assertEquals(i + 1, dp.getIntExtra("activity_id", 0));
        }
        tile(tab, 3).performClick();
        Intent gb = next();
        assertEquals(GbExerciseActivity.class.getName(), gb.getComponent().getClassName());
        assertEquals(4, gb.getIntExtra("activity_id", 0));
        // toNextPage() returns true when it moved to a further page. The fifth entry, tile 0
        // there, opens EventOfNewYearActivity with the user token and event id 5.
        assertTrue(tab.toNextPage());
        tile(tab, 0).performClick();
        Intent red = next();
        assertEquals(EventOfNewYearActivity.class.getName(), red.getComponent().getClassName());
        assertEquals(app.getUserToken(), red.getStringExtra("userToken"));
        assertEquals(5, red.getIntExtra("eventID", 0));

        // reloaded: an entry without activities opens nothing and shows its subname
        answers.put("/api/activity/home", "{\"status\":1,\"msg\":\"ok\",\"code\":\"0\",\"entity\":{\"items\":["
                + "{\"id\":9,\"name\":\"Soon\",\"subname\":\"Coming soon\",\"items\":[]}]}}");
        // The reload broadcast makes the tab request the home list again, now answered with a
        // single entry whose items are empty.
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("com.letv.tvos.gamecenter.reload.all.data"));
        // The tab is the same fragment object, so its list size shows that the new answer has
        // arrived.
        Net.await(() -> tab.exerciseList.items.size() == 1);
        // An entry without activities shows its subname as a toast and starts nothing.
        tab.onItemClick(0);
        assertEquals("Coming soon", ShadowToast.getTextOfLatestToast());
        assertNull(next());
    }

    /** The voice assistant, which the special channel's screens speak to. */
    private TalkService assistant() {
        // The package's parsed ApplicationInfo lasts for the whole run, so its metadata is saved
        // here and restored in close().
        info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        manifestMeta = info.metaData;
        info.metaData = new android.os.Bundle();
        // The new bundle holds only CHANNEL=special; any other metadata key reads as absent while
        // it is in place.
        info.metaData.putString("CHANNEL", "special");
        // setupService creates the service, and binding the assistant's intent then yields this
        // instance's binder, so the test drives the same object through say() and currentScene().
        TalkService assistant = Robolectric.setupService(TalkService.class);
        Intent talk = new Intent(TalkService.ACTION).setPackage(TalkService.PACKAGE);
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(talk,
                new ComponentName(TalkService.PACKAGE, TalkService.class.getName()), assistant.onBind(talk));
        return assistant;
    }

    @Test
    public void sayingAnActivitysNameOpensIt() throws Exception {
        // A token from Net.token for a known account signs the app in before the tab opens.
        app.setUserId(Net.token("carol", "carol789"));
        TalkService assistant = assistant();
        tab();
        // The raffle's name must be part of the scene the tab registered before it can be spoken.
        Net.await(() -> assistant.currentScene() != null && assistant.currentScene().toString().contains("幸运抽奖"));
        assistant.say("幸运抽奖");
        // The spoken command is handled on the main looper, which must run before the raffle's
        // start can be read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(RaffleExerciseActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void raffleDrawsUntilNoChanceIsLeftTheRingStoppingOnEachPrizeAndShowsItsDetail() throws Exception {
        app.setUserId(Net.token("carol", "carol789"));
        TalkService assistant = assistant();
        RaffleExerciseActivity raffle = start(RaffleExerciseActivity.class, new Intent(app, RaffleExerciseActivity.class)
                .putExtra("key_acivity_id", 1).putExtra("key_activity_name", "幸运抽奖"));
        // Tile 4 is the centre of the nine-tile grid: it shows the remaining draws and starts a
        // draw.
        TextView chances = raffle.raffleGrid.getTiles()[4].findViewById(R.id.tv_raffle_sweeptake);
        // hasChances turns true once the award info for activity 1 has loaded.
        Net.await(() -> raffle.hasChances);
        assertTrue(asked("/api/activity/getActivityDrawAwardInfo?activityId=1"));
        // Keeps only the digits, so a label such as "left: 3" gives 3 draws to run.
        int left = Integer.parseInt(chances.getText().toString().replaceAll("\\D", ""));
        // The first draw is spoken and every later one is clicked; each pass runs one draw to its
        // result and closes the result dialog.
        for (boolean voice = true; left > 0; voice = false) {
            // the centre tile draws, or its voice word
            if (voice) {
                assertTrue(assistant.say("\u7acb\u5373\u62bd\u5956"));
                shadowOf(Looper.getMainLooper()).idle();
            } else {
                chances.performClick();
            }
            // running is set as soon as a draw starts and cleared when the ring stops.
            assertTrue(raffle.running);
            // the ring turns on the main looper's clock until it stops on the prize
            Net.await(() -> raffle.handler.hasMessages(1));
            // Advancing the paused main looper by a minute runs every delayed ring step, so the
            // ring has stopped by the next line.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));
            assertFalse(raffle.running);
            // drawIndex is one past the cell lit last, so the ring stopped on the prize's grid
            // cell, which keeps a background.
            assertEquals(raffle.awardItem.sudokuOrder, raffle.drawIndex - 1);
            assertNotNull(raffle.gridCells[raffle.awardItem.sudokuOrder].getBackground());
            // A prize other than the no-award title opens the award dialog that names it; the
            // no-award title opens the other dialog, and each dialog is closed by its button.
            if (!"谢谢参与".equals(raffle.awardItem.title)) {
                assertTrue(raffle.awardFragment.isAdded());
                View dialog = raffle.awardFragment.getView();
                assertEquals(raffle.getString(R.string.award_info, raffle.awardItem.title),
                        ((TextView) dialog.findViewById(R.id.tv_raffle_success_desc)).getText().toString());
                dialog.findViewById(R.id.rl_raffle_success_accept).performClick();
            } else {
                assertTrue(raffle.noAwardFragment.isAdded());
                raffle.noAwardFragment.getView().findViewById(R.id.rl_raffle_fail_cotinue).performClick();
            }
            left--;
            // The centre label counts down by one for each draw.
            assertEquals(raffle.getString(R.string.sweepstake, String.valueOf(left)), chances.getText().toString());
        }
        // none left: the tile says so and draws no more
        assertFalse(raffle.hasChances);
        // With no chances left the centre tile cannot take focus, and a click sends no draw
        // request.
        assertFalse(chances.isFocusable());
        asked.clear();
        chances.performClick();
        // Awaited before the check, so a draw request sent by the click would already be recorded.
        Net.await(() -> true);
        assertFalse(asked("/api/activity/activityDraw"));

        raffle.findViewById(R.id.tv_raffle_exercise_detail).performClick();
        // The detail link adds a fragment whose text comes from the loaded activity.
        Net.await(() -> raffle.detailFragment.isAdded());
        assertEquals("幸运抽奖详情", ((TextView) raffle.detailFragment.getView().findViewById(R.id.tv_raffle_details)).getText().toString());
    }

    @Test
    public void raffleGridIsAsTallAsItsRowsOfTiles() {
        RaffleExerciseActivity raffle = start(RaffleExerciseActivity.class, new Intent(app, RaffleExerciseActivity.class)
                .putExtra("key_acivity_id", 1).putExtra("key_activity_name", "幸运抽奖"));
        // Tile 8 is the last tile of the grid; once it has a bottom edge, layout has run.
        Net.await(() -> raffle.raffleGrid.getTiles()[8].getBottom() > 0);
        // The grid's measured height equals the last tile's bottom, so no space is left below the
        // final row.
        assertEquals(raffle.raffleGrid.getTiles()[8].getBottom(), raffle.raffleGrid.getMeasuredHeight());
    }

    private DpExerciseActivity display(String type, int id) {
        // Category and activity ids get the same value, as the tab passes for these entries.
        return start(DpExerciseActivity.class, new Intent(app, DpExerciseActivity.class).putExtra("act_type", type)
                .putExtra("key_activity_name", "name").putExtra("category_id", id).putExtra("activity_id", id));
    }

    @Test
    public void displayPageShowsTheWeChatOrGameActivityGoesToTheGameAndRetriesAfterAFailure() {
        DpExerciseActivity weChat = display("WXTURN", 2);
        // The WeChat entry's title, subname and description come from the WeChat info request for
        // category 2 and activity 2.
        Net.await(() -> "微信转盘".equals(weChat.titleText.getText().toString()));
        assertTrue(asked("/api/activity/getActivityWeChatInfo?", "categoryId=2", "activityId=2"));
        assertEquals("扫码转盘赢好礼", weChat.iconSubnameText.getText().toString());
        assertEquals("微信转盘：参与方式", weChat.detailDescText.getText().toString());

        DpExerciseActivity game = display("APP", 3);
        // An appId of 103 shows that the game entry's info has loaded.
        Net.await(() -> game.appId == 103);
        assertTrue(asked("/api/activity/getActivityAppInfo?", "categoryId=3", "activityId=3"));
        assertEquals("畅玩像素卡丁车", game.iconNameText.getText().toString());
        game.findViewById(R.id.btn_dp_goto_game).performClick();
        Intent detail = next();
        assertEquals(AppDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("103", detail.getStringExtra("EXTRA_KEY_APP_ID"));
        // The resID extra is an escaped prefix followed by the activity id 3.
        assertEquals("\u6d3b\u52a8_3", detail.getStringExtra("resID"));

        // a failed load offers the retry, which loads the page and closes the offer
        answers.put("/api/activity/getActivityWeChatInfo", "{\"status\":0,\"msg\":\"down\",\"entity\":null}");
        // With the WeChat info answering status 0, the screen shows its loadingDialog with the
        // reload button.
        DpExerciseActivity failed = display("WXTURN", 2);
        Net.await(() -> failed.loadingDialog.isShowing());
        // Emptying the answers brings back the default WeChat info, so the retry succeeds.
        answers.clear();
        failed.loadingDialog.findViewById(R.id.tv_reload).performClick();
        Net.await(() -> "微信转盘".equals(failed.titleText.getText().toString()));
        // The retry loads the title and hides the dialog.
        assertFalse(failed.loadingDialog.isShowing());
    }

    @Test
    public void giftPackPageClaimsAKeyAndGoesToTheGame() throws Exception {
        app.setUserId(Net.token("carol", "carol789"));
        GbExerciseActivity gift = start(GbExerciseActivity.class, new Intent(app, GbExerciseActivity.class)
                .putExtra("key_activity_name", "漂移之王礼包码").putExtra("activity_id", 4).putExtra("category_id", 4));
        // An appId of 114 shows that the gift pack's info has loaded.
        Net.await(() -> gift.appId == 114);
        assertTrue(asked("/api/activity/getActivityCDKeyInfo?", "categoryId=4", "activityId=4"));
        // The remaining count is read rather than fixed, so the decrement check below holds for
        // any default count.
        int codes = Integer.parseInt(gift.countValueText.getText().toString());
        assertEquals("/5", gift.countTotalValueText.getText().toString());
        // The key area stays hidden until a key is claimed.
        assertEquals(View.GONE, gift.cdkeyLayout.getVisibility());

        gift.receiveButton.performClick();
        // Claiming requests a key for activity 4. The key shown starts with DK-, the area appears,
        // the button reads received and the remaining count drops by one.
        Net.await(() -> gift.cdkeyValueText.getText().toString().startsWith("DK-"));
        assertTrue(asked("/api/activity/getAwardCDKeyInfo?activityId=4"));
        assertEquals(View.VISIBLE, gift.cdkeyLayout.getVisibility());
        assertEquals(app.getString(R.string.received), gift.receiveButton.getText().toString());
        assertEquals(String.valueOf(codes - 1), gift.countValueText.getText().toString());
        assertEquals(app.getString(R.string.receive_success), ShadowToast.getTextOfLatestToast());

        // The game button opens the game's detail screen with app id 114.
        gift.gotoGameButton.performClick();
        Intent detail = next();
        assertEquals(AppDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("114", detail.getStringExtra("EXTRA_KEY_APP_ID"));
    }

    /**
     * Runs with a Simplified Chinese locale added to the class qualifiers. The description must
     * use a typeface other than the default, and the back control finishes the page.
     */
    @Test
    @Config(qualifiers = "+zh-rCN")
    public void weChatPageShowsItsDescriptionInItsFont() {
        WeiXinExerciseActivity page = start(WeiXinExerciseActivity.class, new Intent(app, WeiXinExerciseActivity.class));
        TextView description = page.findViewById(R.id.tv_weixin_richscan_desc);
        assertNotNull(description.getTypeface());
        assertNotEquals(android.graphics.Typeface.DEFAULT, description.getTypeface());
        page.findViewById(R.id.ll_weixin_back).performClick();
        assertTrue(page.isFinishing());
    }
}
