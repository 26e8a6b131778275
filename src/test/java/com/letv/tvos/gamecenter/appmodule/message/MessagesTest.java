/*
 * Robolectric tests of the message features: the counts on the main screen's message tab, how
 * MessageActivity handles clicks on system and friend messages, and the tab's red dot. Each test
 * starts from fresh server data set up through Net, which records every request the app makes into
 * asked, so tests can assert on the exact path and query sent. Before each test the
 * PublicMessageDao singleton is rebuilt against the current application, and a receiver collects
 * every message-change broadcast into changes. A test calls signIn before opening any screen that
 * needs a user, and signIn returns only after the login-triggered reload has broadcast its
 * changes.
 */
package com.letv.tvos.gamecenter.appmodule.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.MainActivity;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.network.Net;
import com.letv.tvos.gamecenter.application.preferences.AppPreferences;
import com.letv.tvos.gamecenter.appmodule.basemodule.AppDetailActivity;
import com.letv.tvos.gamecenter.appmodule.exercise.ExerciseDialogFragment;
import com.letv.tvos.gamecenter.appmodule.message.db.access.PublicMessageDao;
import com.letv.tvos.gamecenter.appmodule.message.model.MessageModelItem;
import com.letv.tvos.gamecenter.widget.metro.GridMetroView;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Messages: the tab, the message screen's clicks, the red dot, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class MessagesTest {
    /**
     * Static and copy-on-write because the server adds requests from its own threads while test
     * code reads the list; it is cleared first in each test, and the lambda in api() stores each
     * entry as the path, a question mark, then the raw query.
     */
    private static final List<String> asked = new CopyOnWriteArrayList<String>();
    /**
     * Every ACTION_MESSAGE_CHANGE_BROADCAST received during the test, in arrival order; signIn and
     * the notice check compare its size before and after an action to tell whether a change was
     * announced.
     */
    private final List<Intent> changes = new ArrayList<>();
    /**
     * Every activity the test built, so close() can take each one through pause, stop and destroy.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    private AndroidApplication app;
    private final BroadcastReceiver changed = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            changes.add(intent);
        }
    };

    @Before
    public void api() throws Exception {
        asked.clear();
        // a stand-in of its own: carol's and dave's friends, medals and messages start as its data gives them
        Net.freshStandIn(asked, exchange -> exchange.getRequestURI().getPath() + "?" + exchange.getRequestURI().getRawQuery());
        app = AndroidApplication.instance;
        // Puts the stored message id back to 0 before the store is rebuilt, so a value left by an
        // earlier test does not carry over.
        AppPreferences.getInstance().setMessageId(0);
        // the store's helper and database of an earlier test's application go
        java.lang.reflect.Field database = PublicMessageDao.class.getDeclaredField("database");
        database.setAccessible(true);
        database.set(null, null);
        java.lang.reflect.Field helper = PublicMessageDao.class.getDeclaredField("dbHelper");
        helper.setAccessible(true);
        helper.set(PublicMessageDao.getInstance(app), null);
        PublicMessageDao.getInstance(app);
        // Registered after the store reset so every change broadcast of the test, including those
        // caused by signIn, lands in changes.
        LocalBroadcastManager.getInstance(app).registerReceiver(changed, new IntentFilter("ACTION_MESSAGE_CHANGE_BROADCAST"));
    }

    @After
    public void close() {
        // Activities are torn down in the order they were opened, and the receiver is removed
        // afterwards so no broadcast of a later test reaches this test's list.
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
        LocalBroadcastManager.getInstance(app).unregisterReceiver(changed);
    }

    /** A request of another player, made straight to the stand-in. */
    private static String get(String path, String token) throws Exception {
        // Goes straight to the API host, not through the app, so the server's data can be changed
        // on behalf of another account; a null token sends no token header, and the whole body is
        // read and decoded as UTF-8.
        HttpURLConnection c = (HttpURLConnection) new URL("http://api.example" + path).openConnection();
        if (token != null) {
            c.setRequestProperty("token", token);
        }
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Signs in as the app's sign-in does: the user is set, then the login broadcast reloads the messages. */
    private void signIn(String user, String password) throws Exception {
        signIn(Net.token(user, password));
    }

    /**
     * Sets the token as the app's user id, then sends the same login-success broadcast the app's
     * sign-in sends.
     */
    private void signIn(String token) {
        app.setUserId(token);
        // The count is taken before the broadcast so changes fired by it are counted; the wait
        // ends only after at least two more change broadcasts, so callers read the message lists
        // after the reload has updated them.
        int before = changes.size();
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("com.letv.tvos.gamecenter.login.success"));
        Net.await(() -> changes.size() >= before + 2);
    }

    private <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        // setup() drives the activity through create, start and resume to a visible state; the
        // controller is kept so close() can destroy it.
        ActivityController<T> c = Robolectric.buildActivity(type, intent).setup();
        opened.add(c);
        return c.get();
    }

    /**
     * messageType 0 opens the friend messages and 1 the system messages, matching the tab tiles
     * checked in the first test.
     */
    private MessageActivity messages(int type) {
        return open(MessageActivity.class, new Intent(app, MessageActivity.class).putExtra("messageType", type));
    }

    /**
     * Returns the first listed message with the given subType and fails the test with an
     * AssertionError naming it when none is listed.
     */
    private static MessageModelItem item(MessageActivity screen, String subType) {
        for (MessageModelItem i : screen.messageList) {
            if (subType.equals(i.subType)) {
                return i;
            }
        }
        throw new AssertionError("no " + subType);
    }

    /** Clicks the tile of a message on the screen's page. */
    private static View click(MessageActivity screen, MessageModelItem item) {
        // The tile index is the message's position in messageList, which matches only while all
        // listed messages sit on the pager's current page; idling the main looper afterwards runs
        // whatever the click posted, such as showing a dialog.
        View tile = ((GridMetroView) screen.viewPager.getCurrentView()).getItem(screen.messageList.indexOf(item));
        tile.performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return tile;
    }

    /**
     * Returns the dialog fragment shown under the empty tag and dismisses it, so the next click
     * can show its own dialog under the same tag while the caller checks the returned fragment's
     * type.
     */
    private static Fragment shown(MessageActivity screen) {
        Fragment f = screen.getSupportFragmentManager().findFragmentByTag("");
        ((android.support.v4.app.DialogFragment) f).dismiss();
        return f;
    }

    @Test
    public void messagesTabCountsEachKindAndOpensTheMessageScreen() throws Exception {
        signIn("alice", "alice123");
        MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class));
        main.findViewById(R.id.rl_main_tab_message).performClick();
        Net.await(() -> main.getCurrentPage() == 6 && main.findViewById(R.id.rl_fragment_message) != null);
        // The fragment's first child is the tile view; tile 0 is the friend messages and tile 1
        // the system messages, as the started screen types checked below confirm.
        View[] tiles = ((com.letv.tvos.gamecenter.widget.metro.BaseTileView) ((android.view.ViewGroup)
                main.findViewById(R.id.rl_fragment_message)).getChildAt(0)).getTiles();
        TextView friends = tiles[0].findViewById(R.id.tv_metro_view_item_message_count);
        assertEquals(String.valueOf(app.getMessageItems().size()), friends.getText().toString());
        // system messages: the private ones and the three stored public ones, unread
        assertEquals(String.valueOf(app.getPendingMessages().size() + 3),
                ((TextView) tiles[1].findViewById(R.id.tv_metro_view_item_message_count)).getText().toString());

        // Each tile must start MessageActivity with messageType equal to its index: 0 for friends,
        // 1 for system messages.
        for (int type = 0; type < 2; type++) {
            tiles[type].performClick();
            Intent screen = shadowOf(main).getNextStartedActivity();
            assertEquals(MessageActivity.class.getName(), screen.getComponent().getClassName());
            assertEquals(type, screen.getIntExtra("messageType", -1));
        }
        // a new friend message shows in the count
        app.getMessageItems().add(new MessageModelItem());
        // sendBroadcastSync delivers to the receivers before returning, so the count text can be
        // checked right after without waiting.
        LocalBroadcastManager.getInstance(app).sendBroadcastSync(new Intent("ACTION_MESSAGE_CHANGE_BROADCAST"));
        assertEquals(String.valueOf(app.getMessageItems().size()), friends.getText().toString());
    }

    @Test
    public void systemMessagesOpenTheirDialogsAndAreMarkedRead() throws Exception {
        // carol chooses a role (a medal) and fills in her data until she levels up
        String carol = Net.token("carol", "carol789");
        get("/api/event/CHOSE_ROLE", carol);
        for (int i = 0; i < 3; i++) {
            get("/api/event/FILL_INFO", carol);
        }
        signIn("carol", "carol789");
        // The sign-in reload has finished once the medal message is among the pending messages; at
        // that point the store holds three unread public messages.
        Net.await(() -> app.getPendingMessages().stream().anyMatch(m -> "PRIVATE_USER_GET_MEDAL".equals(m.subType)));
        PublicMessageDao store = PublicMessageDao.getInstance(app);
        // Kept so the notice click can be checked to lower the unread count by exactly one.
        int unread = store.countUnread();
        assertEquals(3, unread);
        MessageActivity screen = messages(1);

        MessageModelItem notice = item(screen, "PUBLIC_NOTICE");
        // Comparing the broadcast count before and after the click shows that marking the notice
        // read announces a change.
        int before = changes.size();
        click(screen, notice);
        assertTrue(shown(screen) instanceof NoticeDialogFragment);
        assertEquals(unread - 1, store.countUnread());
        assertTrue(changes.size() > before);

        click(screen, item(screen, "PRIVATE_USER_GET_MEDAL"));
        assertTrue(shown(screen) instanceof MedalDialogFragment);

        // A level-up message is marked read through the server: the test waits until the screen
        // drops it, then checks that msg-read was sent with its id and that the application's
        // pending list no longer holds it.
        MessageModelItem levelUp = item(screen, "PRIVATE_USER_LEVEL_UP");
        click(screen, levelUp);
        assertTrue(shown(screen) instanceof ExperienceDialogFragment);
        Net.await(() -> !screen.messageList.contains(levelUp));
        assertTrue(asked.contains("/api/player/msg-read?msgId=" + levelUp.id));
        assertTrue(!app.getPendingMessages().contains(levelUp));

        // The activity notice first requests its activity from the server, and only then is the
        // screen's exerciseController set and added, hence the wait before the checks.
        click(screen, item(screen, "PUBLIC_ACTIVITY_NOTICE"));
        Net.await(() -> screen.exerciseController != null);
        assertTrue(asked.contains("/api/activity/findActivity?activityId=1"));
        assertTrue(screen.exerciseController.isAdded());
        assertTrue(screen.exerciseController instanceof ExerciseDialogFragment);
    }

    @Test
    public void aMedalGiftIsClaimedThenItsMessageGoes() throws Exception {
        // the sign-in's message load hands alice's medal gift notice on to her system messages
        signIn("alice", "alice123");
        MessageActivity screen = messages(1);
        MessageModelItem gift = item(screen, "PRIVATE_USER_ACCEPT_MEDAL_NOTICE");
        click(screen, gift);
        // Not taken through shown(), because the test presses the dialog's button and later checks
        // that pressing it removed the dialog.
        MedalDialogFragment dialog = (MedalDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("");
        // Pressing the button claims the gift through the activity receive request, marks the
        // message read and removes it from the screen and the pending list; the wait for its
        // removal comes before the request checks.
        dialog.getView().findViewById(R.id.btn_watch_medal).performClick();
        Net.await(() -> !screen.messageList.contains(gift));
        assertTrue(asked.contains("/api/activity/receive?activityId=6"));
        assertTrue(asked.contains("/api/player/msg-read?msgId=" + gift.id));
        assertTrue(!app.getPendingMessages().contains(gift) && !dialog.isAdded());
    }

    @Test
    public void friendMessagesOpenTheGameAndAcceptTheFriendUntilNoneIsLeft() throws Exception {
        // alice recommends a game to carol, dave asks carol to be friends
        get("/api/player/app-recommend?packageName=com.games.skyrunner&friendsId=10003", Net.token("alice", "alice123"));
        get("/api/player/add-friends?friendsId=10003&type=square", Net.token("dave", "dave000"));
        signIn("carol", "carol789");
        // Waits for both friend messages created by the requests above before opening the screen,
        // which must then list the same two.
        Net.await(() -> app.getMessageItems().size() == 2);
        MessageActivity screen = messages(0);
        assertEquals(2, screen.messageList.size());
        // the messages show, and the no-message words do not
        TextView none = screen.findViewById(R.id.tv_no_message);
        // Idling lets layout run, so a first tile with a height above 0 shows the list was
        // actually laid out, not only filled.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(!none.isShown() && ((GridMetroView) screen.viewPager.getCurrentView()).getItem(0).getHeight() > 0);

        MessageModelItem recommend = item(screen, "PRIVATE_APP_RECOMMEND");
        // After the click the tile's time text reads the just-now string, the app detail screen is
        // started, and the message leaves the list once msg-read has been sent.
        View sent = click(screen, recommend);
        assertEquals(app.getString(R.string.system_time_just),
                ((TextView) sent.findViewById(R.id.tv_item_friend_message_time)).getText().toString());
        Intent detail = shadowOf(screen).getNextStartedActivity();
        assertEquals(AppDetailActivity.class.getName(), detail.getComponent().getClassName());
        Net.await(() -> screen.messageList.size() == 1);
        assertTrue(asked.contains("/api/player/msg-read?msgId=" + recommend.id));

        MessageModelItem request = item(screen, "PRIVATE_ADD_FDS");
        // The accept control sits inside the tile: the tile is clicked first, then ll_add_friend,
        // which sends add-friends with type=msg for the requester's id and marks the request read.
        View tile = click(screen, request);
        tile.findViewById(R.id.ll_add_friend).performClick();
        Net.await(() -> screen.messageList.isEmpty());
        assertTrue(asked.stream().anyMatch(a -> a.startsWith("/api/player/add-friends?") && a.contains("friendsId=10004")
                && a.contains("type=msg")));
        assertTrue(asked.contains("/api/player/msg-read?msgId=" + request.id));
        // With no friend message left the screen hides the pager and shows the no-message text in
        // its friend-specific wording.
        assertTrue(app.getMessageItems().isEmpty());
        assertTrue(none.isShown());
        assertEquals(app.getString(R.string.message_no_friend_message), none.getText().toString());
        assertEquals(View.GONE, screen.viewPager.getVisibility());
    }

    @Test
    public void withoutFriendMessagesTheNextPageCommandKeepsTheScreen() {
        // The screen opens with no friend messages; the scene command passed to onSceneCode must
        // leave the no-message text shown.
        MessageActivity screen = messages(0);
        screen.onSceneCode(0, "下一页", null);
        assertTrue(screen.findViewById(R.id.tv_no_message).isShown());
    }

    @Test
    public void theRedDotCountsUnreadMessagesAndLogoutClearsTheLists() throws Exception {
        // The main screen is opened before sign-in so the dot is seen reacting to the login
        // reload.
        MainActivity main = open(MainActivity.class, new Intent(app, MainActivity.class));
        View dot = main.findViewById(R.id.iv_main_tab_message_red_point);
        signIn("alice", "alice123");
        assertEquals(View.VISIBLE, dot.getVisibility());

        // all public messages read: a message in the lists alone keeps the dot, and logout empties them
        PublicMessageDao store = PublicMessageDao.getInstance(app);
        // Every public message id from 1 to the store's highest is marked read, so the store adds
        // nothing to the dot.
        for (int id = 1; id <= store.getMaxId(); id++) {
            store.markAsRead(id);
        }
        assertEquals(0, store.countUnread());
        // With the friend messages cleared and one pending message added, the synchronous
        // broadcast and looper idle leave the dot visible only because of the pending list.
        app.getMessageItems().clear();
        app.getPendingMessages().add(new MessageModelItem());
        LocalBroadcastManager.getInstance(app).sendBroadcastSync(new Intent("ACTION_MESSAGE_CHANGE_BROADCAST"));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, dot.getVisibility());
        // Logout must empty both lists and hide the dot; the wait allows this to finish after
        // logout returns.
        app.logout();
        Net.await(() -> app.getMessageItems().isEmpty() && app.getPendingMessages().isEmpty() && dot.getVisibility() == View.INVISIBLE);
        assertTrue(app.getMessageItems().isEmpty() && app.getPendingMessages().isEmpty());
        assertEquals(View.INVISIBLE, dot.getVisibility());
    }
}
