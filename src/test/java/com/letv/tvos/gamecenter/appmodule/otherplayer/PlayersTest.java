package com.letv.tvos.gamecenter.appmodule.otherplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.network.Net;
import com.letv.tvos.gamecenter.appmodule.login.LoginDialog;
import com.letv.tvos.gamecenter.appmodule.mine.model.MineModel;
import com.letv.tvos.gamecenter.util.StringCipher;
import com.letv.tvos.gamecenter.widget.LetvVerticalViewPager;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Friends, the player square and another player's page, each player a new account. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class PlayersTest {
    private static final List<String> asked = new CopyOnWriteArrayList<String>();
    /**
     * Canned answers by path; cleared in api() so an override never leaks into the next test.
     */
    private static final Map<String, String> answers = new ConcurrentHashMap<>();
    /**
     * With System.nanoTime this makes every system name unique, even when tests reuse the JVM.
     */
    private static int accounts;
    private AndroidApplication app;

    @Before
    public void api() {
        asked.clear();
        answers.clear();
        // Requests are keyed with their query so asked() can match parameters such as start=20.
        Net.standIn(asked, exchange -> exchange.getRequestURI().getPath() + "?" + exchange.getRequestURI().getRawQuery(), answers);
        app = (AndroidApplication) RuntimeEnvironment.getApplication();
    }

    @After
    public void signOut() {
        app.logout();
    }

    /** Whether one request asked held all the parts. */
    private static boolean asked(String... parts) {
        // All parts must appear in one request, unlike separate anyMatch checks, which could each
        // hit a different request.
        return asked.stream().anyMatch(s -> List.of(parts).stream().allMatch(s::contains));
    }

    /** Calls the stand-in as {@code token}'s user and gives its answer. */
    private static JsonObject call(String token, String pathAndQuery) throws Exception {
        // The token header marks the caller; a null token makes the call without one, as the login
        // in newUser does.
        HttpURLConnection c = (HttpURLConnection) new URL("http://api.example" + pathAndQuery).openConnection();
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        try (InputStream in = c.getInputStream()) {
            // Reads the whole body as UTF-8 and parses it as a JSON object.
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** A new system-account user: {access token, user id}. */
    private static String[] newUser() throws Exception {
        String sys = "sys-players-" + (++accounts) + "-" + System.nanoTime();
        // The encrypted name is URL-encoded so it travels as one query value.
        JsonObject e = call(null, "/api/auth/loginEnToken?token=" + URLEncoder.encode(new StringCipher().encrypt(sys), "UTF-8"))
                .getAsJsonObject("entity");
        // Index 0 is the access token for calls and setUserId; index 1 is the user id used as
        // friendsId and userID.
        return new String[] {e.get("access_token").getAsString(), e.get("userId").getAsString()};
    }

    private static void ask(String[] from, String[] to) throws Exception {
        // One friend request from from to to; the friends test asks both ways, and the square test
        // asks one way to leave a pending request.
        call(from[0], "/api/player/add-friends?friendsId=" + to[1]);
    }

    @Test
    public void friendsComeFourAPageTheNextBatchAheadAndATileOpensItsPlayer() throws Exception {
        String[] me = newUser();
        List<String[]> friends = new ArrayList<>();
        // 22 friends is one full batch of 20 plus 2, so a second load is needed.
        for (int i = 0; i < 22; i++) {
            String[] f = newUser();
            ask(me, f);
            ask(f, me);
            friends.add(f);
        }
        app.setUserId(me[0]);
        OtherPlayerFriendListActivity list = Robolectric.buildActivity(OtherPlayerFriendListActivity.class).setup().get();
        // The first load takes only the first batch of 20.
        Net.await(() -> list.friends.size() == 20);
        assertTrue(asked("/api/player/friendslist?", "start=0", "size=20"));
        LetvVerticalViewPager pager = list.findViewById(R.id.vp_act_main_container);
        // At four a page, 20 friends fill pages 0 to 4; moving to page 3 must fetch the next batch
        // ahead of the end.
        pager.setCurrentItem(3);
        // frame() always returns true; it only draws so the scroll settles while the size is
        // polled.
        Net.await(() -> frame(list) && list.friends.size() == 22);
        assertTrue(asked("/api/player/friendslist?", "start=20", "size=20"));
        // 22 friends at four a page need 6 pages.
        assertEquals(6, pager.getAdapter().getCount());
        assertEquals(View.GONE, list.noMessageLayout.getVisibility());

        // Ids are 1000 + page × 1000 + index: page 3, index 1 gives 4001, which is friend 3 × 4 +
        // 1 = 13.
        View tile = list.findViewById(1000 + 3 * 1000 + 1); // friend 13 on page 3
        assertEquals(friends.get(13)[1], list.friends.get(13).userInfo.userId);
        assertEquals(list.friends.get(13).userInfo.nickname, ((TextView) tile.findViewById(R.id.tv_player_item_name)).getText().toString());
        tile.performClick();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(OtherPlayerActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(friends.get(13)[1], page.getStringExtra("userID"));
    }

    @Test
    public void noFriendsLeadsToTheSquareAndAFailedLoadIsRetried() throws Exception {
        String[] me = newUser();
        app.setUserId(me[0]);
        // Status 0 makes the list load fail, so the reload dialog appears.
        answers.put("/api/player/friendslist", "{\"status\":0,\"msg\":\"busy\"}");
        OtherPlayerFriendListActivity list = Robolectric.buildActivity(OtherPlayerFriendListActivity.class).setup().get();
        // the reload dialog, not the loading one before it
        Net.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tv_reload) != null);
        // With the override gone the retry succeeds, and the new user has no friends.
        answers.clear();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_reload).performClick();
        Net.await(() -> list.noMessageLayout.getVisibility() == View.VISIBLE);
        // Exactly two list requests: the failed one and the retry.
        assertEquals(2, asked.stream().filter(a -> a.startsWith("/api/player/friendslist")).count());
        list.goSquareButton.performClick();
        assertEquals(OtherPlayerGridviewActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // an answer without its item list is no friends too
        answers.put("/api/player/friendslist", "{\"status\":1,\"msg\":\"ok\",\"entity\":{\"total\":0}}");
        OtherPlayerFriendListActivity none = Robolectric.buildActivity(OtherPlayerFriendListActivity.class).setup().get();
        Net.await(() -> none.noMessageLayout.getVisibility() == View.VISIBLE);
    }

    @Test
    public void anotherPlayersPageShowsHimAndClosesOnBackAndLogout() throws Exception {
        String[] me = newUser();
        app.setUserId(me[0]);
        OtherPlayerActivity page = Robolectric.buildActivity(OtherPlayerActivity.class,
                new Intent(app, OtherPlayerActivity.class).putExtra("userID", "10002").putExtra("type", "")).setup().get();
        TextView name = page.findViewById(R.id.tv_activity_otherplayer_username);
        // The stub's user 10002 has a name starting with Bob.
        Net.await(() -> name.getText().toString().startsWith("Bob"));
        assertTrue(asked.stream().anyMatch(a -> a.startsWith("/api/user/10002")));
        page.findViewById(R.id.ll_otherplayer_back).performClick();
        assertTrue(page.isFinishing());

        OtherPlayerActivity again = Robolectric.buildActivity(OtherPlayerActivity.class,
                new Intent(app, OtherPlayerActivity.class).putExtra("userID", "10002").putExtra("type", "")).setup().get();
        // Logging out closes the open player page.
        app.logout();
        Net.await(again::isFinishing);
    }

    @Test
    public void anotherPlayersFailedPageShowsTheReloadDialogNotOwnProfile() throws Exception {
        String[] me = newUser();
        app.setUserId(me[0]);
        // the user's own page was loaded before
        app.setMineModel(new com.google.gson.Gson().fromJson(call(me[0], "/api/user/").get("entity"), MineModel.class));
        answers.put("/api/user/10002", "{\"status\":0,\"msg\":\"busy\"}");
        OtherPlayerActivity page = Robolectric.buildActivity(OtherPlayerActivity.class,
                new Intent(app, OtherPlayerActivity.class).putExtra("userID", "10002").putExtra("type", "")).setup().get();
        View root = page.getSupportFragmentManager().findFragmentById(R.id.ll_act_otherplay_fragment_container).getView();
        // Waits for whichever comes first, a shown page or the reload dialog, and then requires
        // the page to stay invisible.
        Net.await(() -> root.getVisibility() == View.VISIBLE || ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.tv_reload) != null);
        assertEquals(View.INVISIBLE, root.getVisibility());
    }

    @Test
    public void ownPageShowsInThePlayersScreenToo() throws Exception {
        String[] me = newUser();
        app.setUserId(me[0]);
        OtherPlayerActivity page = Robolectric.buildActivity(OtherPlayerActivity.class,
                new Intent(app, OtherPlayerActivity.class).putExtra("userID", "").putExtra("type", "")).setup().get();
        View root = page.getSupportFragmentManager().findFragmentById(R.id.ll_act_otherplay_fragment_container).getView();
        Net.await(() -> root.getVisibility() == View.VISIBLE);
        assertTrue(asked.stream().anyMatch(a -> a.startsWith("/api/user/?")));
    }

    /** Draws a frame, as the TV does, so a page scroll settles (the pager reports a page from its drawing). */
    private static boolean frame(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // The bitmap matches the decor size, so the screen must be laid out before this is called.
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        return true;
    }

    /** The square's card of {@code userId}, its page shown. */
    private static View card(OtherPlayerGridviewActivity square, String userId) {
        int pos = 0;
        // Walks the loaded list to the user's index; square() has already waited until that user
        // is present.
        while (!userId.equals(square.friends.get(pos).userId)) {
            pos++;
        }
        ((LetvVerticalViewPager) square.findViewById(R.id.palyer_grid_viewpager)).setCurrentItem(pos / 9);
        Net.await(() -> true);
        // Nine cards a page: index 20 is page 2, card 2, with id 1000 + 2000 + 2 = 3002.
        return square.findViewById(1000 + pos / 9 * 1000 + pos % 9);
    }

    private static OtherPlayerGridviewActivity square(String userId) {
        OtherPlayerGridviewActivity square = Robolectric.buildActivity(OtherPlayerGridviewActivity.class).setup().get();
        // Waits until the loaded square holds userId.
        Net.await(() -> square.friends.stream().anyMatch(f -> f.userId.equals(userId)));
        return square;
    }

    private void awaitToast(int text) {
        Net.await(() -> ShadowToast.showedToast(app.getString(text)));
    }

    @Test
    public void theSquareInvitesConfirmsAndOpensAPlayerWithTheRightWords() throws Exception {
        String[] me = newUser(), other = newUser(), asker = newUser();
        ask(asker, me);
        List<String> added = Net.local("com.letv.tvos.gamecenter.add.friend.success");
        app.setUserId(me[0]);
        OtherPlayerGridviewActivity square = square(asker[1]);
        // 45 is five pages of nine cards.
        assertTrue(asked("/api/player/space?", "start=0", "size=45"));

        View card = card(square, other[1]);
        card.performClick(); // turns the card
        card.performClick(); // side 0: a new invite
        // A new invite only reports the request as sent.
        awaitToast(R.string.otherplayer_square_add_friend_request_send_already);
        assertTrue(asked("/api/player/add-friends?", "friendsId=" + other[1]));
        assertEquals(app.getString(R.string.otherplayer_square_invite_sign), ((TextView) card.findViewById(R.id.tv_addfriend)).getText());
        // An invite alone sends no add-friend broadcast.
        assertTrue(added.isEmpty());

        // confirming the asker's request: the toast, ADD_FRIEND reported and the app told
        card = card(square, asker[1]);
        card.performClick();
        card.performClick();
        // Accepting a pending request makes the two friends at once.
        awaitToast(R.string.otherplayer_square_add_friend_is_friend_already);
        assertEquals(app.getString(R.string.otherplayer_square_added_sign), ((TextView) card.findViewById(R.id.tv_addfriend)).getText());
        Net.await(() -> !added.isEmpty() && asked.stream().anyMatch(a -> a.startsWith("/api/event/ADD_FRIEND")));

        // side 1 opens the player's page
        assertTrue(card.requestFocus());
        // DPAD_RIGHT moves the focused card to side 1.
        card.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        card.performClick();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(OtherPlayerActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(asker[1], page.getStringExtra("userID"));
    }

    @Test
    public void signedOutTheSquareSignsInFirstThenInvites() throws Exception {
        String[] other = newUser();
        // carol's one first-login draw is left for other tests
        answers.put("/api/activity/firstLoginAndGetDraw", "{\"status\":0,\"msg\":\"taken\"}");
        OtherPlayerGridviewActivity square = square(other[1]);
        View card = card(square, other[1]);
        card.performClick();
        card.performClick();
        // Signed out, the second click opens the login dialog instead of sending an invite.
        Dialog login = ShadowDialog.getLatestDialog();
        assertTrue(login instanceof LoginDialog);
        assertTrue(asked.stream().noneMatch(a -> a.startsWith("/api/player/add-friends")));
        ((EditText) login.findViewById(R.id.et_third_login_letv_account)).setText("carol");
        ((EditText) login.findViewById(R.id.et_third_login_letv_password)).setText("carol789");
        // After the login the held invite goes out.
        login.findViewById(R.id.rl_third_login_letv_now).performClick();
        awaitToast(R.string.otherplayer_square_add_friend_request_send_already);
        assertTrue(asked("/api/player/add-friends?", "friendsId=" + other[1]));
    }
}
