/*
 * Opens screens directly by intent and checks what they show and where their controls lead: the
 * glory-square fragment in a small host activity, the new-message screen and the registration
 * screen. Network replies come from Net.standIn. The static answers map is cleared before each
 * test, and a test can put a path-to-body entry into it to override a reply. The default replies
 * fill the square pages. The pager and tile helpers wait on Net.await until the pager has an
 * adapter and a current page before any tile is read. Looper idling drives page switches, layout
 * and the registration countdown.
 */
package com.letv.tvos.gamecenter.appmodule;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.activity.BaseActivity;
import com.letv.tvos.gamecenter.application.network.Net;
import com.letv.tvos.gamecenter.appmodule.message.MessageActivity;
import com.letv.tvos.gamecenter.appmodule.message.MessageNewActivity;
import com.letv.tvos.gamecenter.appmodule.otherplayer.OtherPlayerGridviewActivity;
import com.letv.tvos.gamecenter.appmodule.otherplayer.SquaresFragment;
import com.letv.tvos.gamecenter.appmodule.regist.LetvRegistActivity;
import com.letv.tvos.gamecenter.widget.LetvVerticalViewPager;
import com.letv.tvos.gamecenter.widget.metro.BaseTileView;
import com.tencent.zone.konka.ZoneActivity;

import java.time.Duration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;


/** Screens that nothing opens, started by intent: the glory square tab, the message screen, registration. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class OlderScreensTest {
    /**
     * Per-path reply bodies handed to Net.standIn; an empty map leaves every path with its default
     * reply.
     */
    private static final Map<String, String> answers = new ConcurrentHashMap<>();

    /** A host for the square tab, which MainActivity's tab set no longer holds. */
    public static class Host extends BaseActivity {
        /**
         * Puts SquaresFragment into a frame with a generated id, because the host has no layout of
         * its own.
         */
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout frame = new FrameLayout(this);
            frame.setId(View.generateViewId());
            setContentView(frame);
            // The commit is asynchronous; the fragment's views appear only after the main looper
            // runs, which squares() waits for.
            getSupportFragmentManager().beginTransaction().replace(frame.getId(), new SquaresFragment()).commit();
        }

        /**
         * Left empty: clicks routed to the activity do nothing in this host, so only the tiles'
         * own listeners act.
         */
        @Override
        public void onClickEvent(View view) {
        }
    }

    @Before
    public void api() {
        answers.clear();
        // Registers the answers map before any screen is built, so the first request already sees
        // overrides put in by a test.
        Net.standIn(null, null, answers);
    }

    private static LetvVerticalViewPager squares(Activity host) {
        LetvVerticalViewPager pager = host.findViewById(R.id.lvvp_fragment_squares);
        // Both conditions are needed: the adapter comes with the loaded data, and the current view
        // only comes after the pager lays out its first page.
        Net.await(() -> pager.getAdapter() != null && pager.getCurrentView() != null);
        return pager;
    }

    private static String title(View tile) {
        // Every square tile shows its name in tv_player_show.
        return ((TextView) tile.findViewById(R.id.tv_player_show)).getText().toString();
    }

    @Test
    public void squaresShowTheStandInsSquaresAndOpenThePlayerSquare() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        View[] tiles = ((BaseTileView) squares(host).getCurrentView()).getTiles();
        // The first two default squares fill tiles 0 and 1.
        assertEquals("玩家广场", title(tiles[0]));
        assertEquals("腾讯游戏", title(tiles[1]));
        // A slot with no square behind it is hidden rather than left empty.
        assertEquals(View.GONE, tiles[3].getVisibility());
        // A square with an empty subType opens the player grid.
        tiles[0].performClick();
        assertEquals(OtherPlayerGridviewActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theSecondRowShowsAndOpensTheFifthSquare() {
        StringBuilder list = new StringBuilder();
        // Builds five entries, s0 to s4, joined by commas. Only s4 has subType TENCENT; for
        // example, i = 4 appends {"name":"s4","color":1,"subType":"TENCENT"}.
        for (int i = 0; i < 5; i++) {
            list.append(i == 0 ? "" : ",").append("{\"name\":\"s").append(i).append("\",\"color\":1,\"subType\":\"")
                    .append(i == 4 ? "TENCENT" : "").append("\"}");
        }
        // Overrides the square list before the host is built, so the fragment's first request gets
        // these five entries.
        answers.put("/api/glorySquare/home", "{\"status\":1,\"msg\":\"ok\",\"code\":\"0\",\"entity\":{\"gcSquareCategoryList\":[" + list + "]}}");
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        LetvVerticalViewPager pager = squares(host);
        // Four squares fill the first page, so the fifth, s4, is tile 0 of page 1.
        pager.setCurrentItem(1);
        // Runs the page switch so that getCurrentView returns the second page.
        shadowOf(Looper.getMainLooper()).idle();
        View tile = ((BaseTileView) pager.getCurrentView()).getTiles()[0];
        assertEquals("s4", title(tile));
        // The TENCENT subtype sends the click to ZoneActivity instead of the player grid.
        tile.performClick();
        assertEquals(ZoneActivity.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void messageScreenOffersFriendAndSystemMessages() {
        // Built with an empty intent, so the screen runs with no extras.
        MessageNewActivity screen = Robolectric.buildActivity(MessageNewActivity.class, new Intent()).setup().get();
        // The tile view is the first child of the message container.
        View[] tiles = ((BaseTileView) ((ViewGroup) screen.findViewById(R.id.rl_fragment_message)).getChildAt(0)).getTiles();
        // the tiles have room below the back control
        shadowOf(Looper.getMainLooper()).idle();
        // The idle above lets layout run; before it, the heights would still be zero.
        assertTrue(screen.findViewById(R.id.rl_new_message).getHeight() > tiles[0].getHeight() && tiles[0].getHeight() > 0);
        assertEquals(screen.getString(R.string.frendmessage), ((TextView) tiles[0].findViewById(R.id.tv_metro_view_item_message_title)).getText().toString());
        // The second tile is the system-message entry, which passes messageType 1 to
        // MessageActivity.
        tiles[1].performClick();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("messageType", -1));
        // The back control finishes the screen instead of starting another one.
        screen.findViewById(R.id.ll_app_new_message_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void registrationCountsSixtySecondsBeforeOfferingToResend() {
        LetvRegistActivity screen = Robolectric.buildActivity(LetvRegistActivity.class, new Intent()).setup().get();
        // each field has its label and hint
        assertEquals(screen.getString(R.string.regist_account), ((TextView) screen.findViewById(R.id.tv_letv_regist_account)).getText().toString());
        assertEquals(screen.getString(R.string.regist_account_hint), ((TextView) screen.findViewById(R.id.et_letv_regist_account)).getHint().toString());
        assertEquals(screen.getString(R.string.regist_verification_code_hint),
                ((TextView) screen.findViewById(R.id.et_letv_regist_verification_code)).getHint().toString());
        // Page entry is logged under the DataEye tag with the page's name when the screen is set
        // up.
        assertTrue(ShadowLog.getLogsForTag("DataEye").stream().anyMatch(l -> l.msg.equals("page entry 注册页")));
        TextView wait = screen.findViewById(R.id.tv_letv_regist_verification_code_wait_time);
        View sent = screen.findViewById(R.id.ll_letv_regist_has_send_to_mobile);
        TextView button = screen.findViewById(R.id.btn_letv_regist_get_verification_code);
        // The first press shows the sent-to-mobile line and starts the count at 60.
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The label shows the remaining seconds with an s suffix.
        assertEquals("60s", wait.getText().toString());
        assertEquals(View.VISIBLE, sent.getVisibility());
        button.performClick(); // a press during the countdown starts no second one
        // One second later the label reads 59s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("59s", wait.getText().toString());
        // Another 60 seconds, 61 in all, takes the count past zero: the sent line hides and the
        // button offers to resend.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
        assertEquals(View.GONE, sent.getVisibility());
        assertEquals(screen.getString(R.string.resend), button.getText().toString());
    }
}
