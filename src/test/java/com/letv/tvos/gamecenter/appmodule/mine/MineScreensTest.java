/*
 * Robolectric tests of the mine tab and the screens it leads to: user center, played games,
 * privilege cards, the user's own and other players' profiles, and the friend screens. Each test
 * gets fresh server data and a request log through api(), whose entries are the HTTP method, a
 * space, the path and, only when there is a query, a question mark and the raw query. The log, the
 * opened controllers and the application are static, as are the helpers, so they can be called
 * without a test instance. closeAll() must follow each test: it destroys the screens, empties
 * opened (which would otherwise grow across tests) and clears the sign-in state.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.MainActivity;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.appmodule.basemodule.AppDetailActivity;
import com.letv.tvos.gamecenter.appmodule.login.LoginDialog;
import com.letv.tvos.gamecenter.appmodule.otherplayer.OtherPlayerGridviewActivity;
import com.letv.tvos.gamecenter.appmodule.otherplayer.OtherPlayerFriendListActivity;
import com.letv.tvos.gamecenter.appmodule.usercenter.EditUserActivity;
import com.letv.tvos.gamecenter.appmodule.usercenter.UserCenterActivity;
import com.letv.tvos.gamecenter.application.network.Net;
import com.letv.tvos.gamecenter.application.preferences.AppPreferences;
import com.letv.tvos.gamecenter.widget.metro.GridMetroView;
import com.letv.tvos.gamecenter.widget.metro.MineImparityMetroView;

import java.util.ArrayList;
import java.util.List;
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
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The "mine" screens against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class MineScreensTest {
    /**
     * Copy-on-write because server threads add requests while the test reads the list.
     */
    public static final List<String> asked = new CopyOnWriteArrayList<String>();
    static final List<ActivityController<?>> opened = new ArrayList<>();
    static AndroidApplication app;

    /** A stand-in of its own, as its data ships, so what these tests change (friends, profiles) stays here. */
    @Before
    public void fresh() {
        api();
    }

    public static void api() {
        asked.clear();
        Net.freshStandIn(asked, exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            return exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + (query == null ? "" : "?" + query);
        });
        // Taken from Robolectric on every call, so it is the current test's application.
        app = (AndroidApplication) RuntimeEnvironment.getApplication();
        ShadowLog.clear();
    }

    @After
    public void close() {
        closeAll();
    }

    public static void closeAll() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        // opened is static, so it is emptied here or the next test would destroy these controllers
        // again.
        opened.clear();
        app.setUserId(null);
        AppPreferences.getInstance();
        // The user id, the login token and the privilege card guide icon flag go back to signed
        // out and true, so no later test starts signed in.
        AppPreferences.setLoginToken(null);
        AppPreferences.setPrivilegeCardGuideIconVisible(true);
    }

    /**
     * Matches any part of an entry, so both a method prefix such as "GET " and a bare path
     * fragment work.
     */
    public static boolean saw(String part) {
        return asked.stream().anyMatch(a -> a.contains(part));
    }

    static String next() {
        // Pops the next activity start recorded on the application; null means nothing more was
        // started, which the drain loops rely on.
        Intent i = shadowOf((Application) app).getNextStartedActivity();
        return i == null ? null : i.getComponent().getClassName();
    }

    static MineFragment2 mineTab() {
        // windowFocusChanged(true) is delivered after setup; the mine fragment is then looked up
        // among the activity's fragments, with an AssertionError when it is not there.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup().windowFocusChanged(true);
        opened.add(c);
        for (Object f : c.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof MineFragment2) {
                return (MineFragment2) f;
            }
        }
        throw new AssertionError("no mine tab");
    }

    public static <T extends android.app.Activity> T start(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        opened.add(c);
        return c.get();
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void mineTabTilesOpenTheirScreens() throws Exception {
        app.setUserId(Net.token("alice", "alice123"));
        MineFragment2 mine = mineTab();
        // Waits for the mine data request and for the friend flag, which decides where the friend
        // tile leads; the loop then drops the activity starts from setup so next() returns only
        // those the clicks cause.
        Net.await(() -> saw("/api/user/newMine") && mine.hasFriends);
        while (next() != null) { }
        MineImparityMetroView row0 = (MineImparityMetroView) mine.verticalPager.getCurrentView();
        assertEquals("Alice", text(row0.getMineItem(), R.id.tv_metroview_item_mine_imparity_nickname));
        row0.getMineItem().performClick();
        assertEquals(UserCenterActivity.class.getName(), next());
        row0.getTiles()[0].performClick();
        assertEquals(PlayedGamesActivity.class.getName(), next());
        row0.getTiles()[1].performClick();
        assertEquals(PrivilegeCardActivity.class.getName(), next());
        row0.getTiles()[2].performClick();
        // Read directly to check the isMineData extra, which tells the profile screen it shows the
        // signed-in user's own data.
        Intent info = shadowOf((Application) app).getNextStartedActivity();
        assertEquals(UserInfoActivity.class.getName(), info.getComponent().getClassName());
        assertTrue(info.getBooleanExtra("isMineData", false));
        // Moves the vertical pager to row 1, where tile 0 opens the friend list because this
        // account has friends.
        mine.verticalPager.setCurrentItemInternal(1, true, false);
        ((GridMetroView) mine.verticalPager.getCurrentView()).getTiles()[0].performClick();
        assertEquals(OtherPlayerFriendListActivity.class.getName(), next());
        // a signed-in user's tiles are reported as shown after sign-in
        assertTrue(ShadowLog.getLogsForTag("DataEye").stream().anyMatch(l -> l.msg.contains("登录后-游戏")));
        assertFalse(ShadowLog.getLogsForTag("DataEye").stream().anyMatch(l -> l.msg.contains("未登录-游戏")));
    }

    @Test
    public void withoutGamesFriendsOrCardsTheTilesLeadToFindThem() throws Exception {
        app.setUserId(Net.token("dave", "dave000"));
        MineFragment2 mine = mineTab();
        // This account has no played games, friends or cards: tile 0 then focuses the category tab
        // instead of starting an activity, tile 1 opens the card add screen, and the friend tile
        // opens the player grid.
        Net.await(() -> saw("/api/user/newMine") && mine.verticalPager.getAdapter() != null);
        while (next() != null) { }
        MineImparityMetroView row0 = (MineImparityMetroView) mine.verticalPager.getCurrentView();
        row0.getTiles()[0].performClick();
        assertTrue(((MainActivity) mine.getActivity()).findViewById(R.id.rl_main_tab_category).isFocused());
        row0.getTiles()[1].performClick();
        assertEquals(PrivilegeCardAddActivity.class.getName(), next());
        mine.verticalPager.setCurrentItemInternal(1, true, false);
        ((GridMetroView) mine.verticalPager.getCurrentView()).getTiles()[0].performClick();
        assertEquals(OtherPlayerGridviewActivity.class.getName(), next());
    }

    @Test
    public void signedOutTheTilesAskForSignInThenTheFirstLoginDrawIsToasted() {
        // No user is set, so the profile tile starts nothing and the login dialog appears instead.
        MineFragment2 mine = mineTab();
        MineImparityMetroView row0 = (MineImparityMetroView) mine.verticalPager.getCurrentView();
        row0.getTiles()[2].performClick();
        assertEquals(null, next());
        Dialog login = ShadowDialog.getLatestDialog();
        assertTrue(login instanceof LoginDialog);
        ((EditText) login.findViewById(R.id.et_third_login_letv_account)).setText("dave");
        ((EditText) login.findViewById(R.id.et_third_login_letv_password)).setText("dave000");
        // Signing in through the dialog's fields must sign the app in, request the first-login
        // draw, show its toast and reload the mine data with a GET.
        login.findViewById(R.id.rl_third_login_letv_now).performClick();
        Net.await(() -> "获得一次抽奖机会".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(app.isLoggedIn());
        assertTrue(saw("/api/activity/firstLoginAndGetDraw"));
        Net.await(() -> saw("GET /api/user/newMine"));
    }

    @Test
    public void ownProfileShowsMedalsWithTheirDetailAndReloadsAfterAnEdit() throws Exception {
        app.setUserId(Net.token("alice", "alice123"));
        UserInfoActivity page = start(UserInfoActivity.class, new Intent(app, UserInfoActivity.class).putExtra("isMineData", true));
        // Own profile: no user id extra, so the info request ends in the bare path and the medal
        // request has an empty id before its query.
        Net.await(() -> page.userInfo != null && page.medalAdapter != null);
        assertTrue(saw("GET /api/user/info/"));
        assertTrue(saw("/api/user/feat/medal/?"));
        assertEquals("Alice", text(page.getWindow().getDecorView(), R.id.tv_user_nick_name));
        // 130 points, the next level at 250
        assertEquals("130/250", text(page.getWindow().getDecorView(), R.id.tv_pb_desc));
        assertEquals(7, page.medals.size());
        // focusEnabled turning non-zero marks the medals ready; the glory popup then shows the
        // first medal's description, and focusing the view with id 21101 switches it to the second
        // medal's.
        Net.await(() -> page.focusEnabled != 0);
        assertTrue(page.gloryPopup.isShowing());
        assertEquals("登录一次", text(page.gloryPopupView, R.id.tv_glory_desc));
        page.medalPager.findViewById(21101).requestFocus();
        assertEquals(page.medals.get(1).desc, text(page.gloryPopupView, R.id.tv_glory_desc));

        page.findViewById(R.id.ll_user_info_operator).performClick();
        Intent edit = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(EditUserActivity.class.getName(), edit.getComponent().getClassName());
        // The log is cleared before the result arrives, so the awaited info request shows that a
        // result with code 1 reloads the profile.
        asked.clear();
        shadowOf(page).receiveResult(edit, 1, null);
        Net.await(() -> saw("GET /api/user/info/"));
    }

    @Test
    public void anotherPlayerIsAddedConfirmedAndDeletedAfterTheDialog() throws Exception {
        // The friendship is followed from both sides: one account invites the player with id
        // 10004, then that player opens the inviter's profile, id 10003, and confirms, after which
        // the button offers deletion.
        app.setUserId(Net.token("carol", "carol789"));
        UserInfoActivity dave = start(UserInfoActivity.class, new Intent(app, UserInfoActivity.class).putExtra("userID", "10004"));
        Net.await(() -> dave.userInfo != null);
        assertTrue(saw("GET /api/user/info/10004"));
        assertTrue(saw("/api/user/feat/medal/10004"));
        assertEquals(app.getString(R.string.add_friend), text(dave.getWindow().getDecorView(), R.id.tv_user_info_operator));
        dave.findViewById(R.id.ll_user_info_operator).performClick();
        Net.await(() -> app.getString(R.string.otherplayer_square_add_friend_request_send).equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(saw("/api/player/add-friends"));
        assertEquals(app.getString(R.string.friend_has_invited), text(dave.getWindow().getDecorView(), R.id.tv_user_info_operator));

        app.setUserId(Net.token("dave", "dave000"));
        UserInfoActivity carol = start(UserInfoActivity.class, new Intent(app, UserInfoActivity.class).putExtra("userID", "10003"));
        Net.await(() -> carol.userInfo != null);
        assertEquals(app.getString(R.string.otherplayer_square_sure_add), text(carol.getWindow().getDecorView(), R.id.tv_user_info_operator));
        carol.findViewById(R.id.ll_user_info_operator).performClick();
        Net.await(() -> app.getString(R.string.otherplayer_square_add_friend_succeed).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(app.getString(R.string.delete_friend), text(carol.getWindow().getDecorView(), R.id.tv_user_info_operator));

        // The delete broadcast is collected before the click; the first click only shows the
        // confirm dialog, and both the delete request and the broadcast follow the dialog's
        // confirm button.
        List<String> deleted = Net.local("com.letv.tvos.gamecenter.delete.friend");
        carol.findViewById(R.id.ll_user_info_operator).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(confirm.isShowing());
        assertFalse(saw("/api/player/deletefriends"));
        confirm.findViewById(R.id.tv_delete_friend_sure).performClick();
        Net.await(() -> !deleted.isEmpty());
        assertTrue(saw("/api/player/deletefriends?friendsId=10003"));
        assertEquals(app.getString(R.string.add_friend), text(carol.getWindow().getDecorView(), R.id.tv_user_info_operator));
    }

    @Test
    public void playedGamesLoadInPartsAndAGameOpensItsDetail() throws Exception {
        app.setUserId(Net.token("alice", "alice123"));
        PlayedGamesActivity played = start(PlayedGamesActivity.class, new Intent(app, PlayedGamesActivity.class));
        // Played games are asked for in parts of 18 from start 0; with 3 games returned the screen
        // is on its last page and asks for the next part from start=3, the count already loaded.
        Net.await(() -> played.adapter != null);
        assertTrue(saw("/api/user/myLastPlay?"));
        assertTrue(saw("start=0") && saw("size=18"));
        assertEquals(3, played.playedGames.size());
        // on the last page the next part is asked for
        Net.await(() -> saw("start=3"));
        GridMetroView page = (GridMetroView) played.pager.getCurrentView();
        // The first tile's detail intent carries the first game's id as a string extra.
        page.getTiles()[0].performClick();
        Intent detail = shadowOf((Application) app).getNextStartedActivity();
        assertEquals(AppDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(played.playedGames.get(0).id + "", detail.getStringExtra("EXTRA_KEY_APP_ID"));
    }

    @Test
    public void playedGamesAnswerWithoutAListShowsNoGames() throws Exception {
        // Here myLastPlay is answered with a status and message but no list, and requests are
        // logged by path only; the screen must still set its adapter and keep its game list empty.
        Net.standIn(asked, exchange -> exchange.getRequestURI().getPath(),
                java.util.Map.of("/api/user/myLastPlay", "{\"status\":1,\"msg\":\"ok\"}"));
        app.setUserId(Net.token("alice", "alice123"));
        PlayedGamesActivity played = start(PlayedGamesActivity.class, new Intent(app, PlayedGamesActivity.class));
        Net.await(() -> played.adapter != null);
        assertTrue(played.playedGames.isEmpty());
    }
}
