/*
 * Opens the red-envelope event page with a user token and event id 5, and drives it through
 * requests that Net records. The tests draw envelopes, claim a completed couplet's prize and close
 * the page on logout. Each test goes through open(), which points Net either at the shared answers
 * map or at a fresh copy of its data, builds the activity without making it visible and waits for
 * the event model. award() finds the prize dialog that every step waits on, and the controller
 * kept in page is destroyed after each test.
 */
package com.letv.tvos.gamecenter.appmodule.event;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.TextView;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.network.Net;
import com.letv.tvos.gamecenter.appmodule.exercise.AwardDialogFragment;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The new-year red-envelope event, opened as the activity pop-up and tab open it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class NewYearEventTest {
    private final List<String> asked = new CopyOnWriteArrayList<String>();
    /**
     * Replies keyed by request path; a test fills them before open() so the page gets them from
     * its first request.
     */
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private ActivityController<EventOfNewYearActivity> page;

    @After
    public void close() {
        page.pause().stop().destroy();
    }

    /**
     * Only an added dialog counts, so waiting for null means the dialog has been dismissed, not
     * merely left in the manager's list.
     */
    private AwardDialogFragment award() {
        for (Fragment f : page.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof AwardDialogFragment && f.isAdded()) {
                return (AwardDialogFragment) f;
            }
        }
        // Null while no award dialog is added.
        return null;
    }

    private EventOfNewYearActivity open() throws Exception {
        return open(false);
    }

    /** The event page for carol, against the shared stand-in or a fresh copy of its data. */
    private EventOfNewYearActivity open(boolean fresh) throws Exception {
        if (fresh) {
            // Records path plus raw query, keeping the query exactly as sent, so tests can match
            // literal strings such as activityId=5.
            Net.freshStandIn(asked, e -> e.getRequestURI().getPath() + "?" + e.getRequestURI().getRawQuery());
        } else {
            Net.standIn(asked, e -> e.getRequestURI().getPath() + "?" + e.getRequestURI().getRawQuery(), answers);
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), EventOfNewYearActivity.class)
                .putExtra("userToken", Net.token("carol", "carol789")).putExtra("eventID", 5);
        // not made visible: attached, its endless record scroll and envelope glow keep the looper from ever idling
        page = Robolectric.buildActivity(EventOfNewYearActivity.class, intent).create().start().postCreate(null).resume();
        EventOfNewYearActivity event = page.get();
        // The event model is set once the event info reply is applied, so callers can read titles
        // and counts straight away.
        Net.await(() -> event.mCurrentEventModel != null);
        return event;
    }

    @Test
    public void opensAnEnvelopeShowsTheAwardAndClosesOnLogout() throws Exception {
        EventOfNewYearActivity event = open();
        assertTrue(asked.contains("/api/activity/getActivityRedDrawAwardInfo?activityId=5"));
        assertEquals("新春红包", ((TextView) event.findViewById(R.id.tv_event_detail_title)).getText().toString());
        TextView left = event.findViewById(R.id.tv_hongbao_left_count);
        // 20 envelopes are left at the start; one draw below must bring the same string to 19.
        assertEquals(event.getString(R.string.hongbao_count, 20), left.getText().toString());

        // A click draws one envelope; the award dialog appears only after the draw reply arrives.
        event.v_event_hongbao.performClick();
        Net.await(() -> award() != null);
        assertTrue(asked.contains("/api/activity/activityRedDraw?activityId=5"));
        award().getView().findViewById(R.id.btn_normal_award_thanks_continue).performClick();
        Net.await(() -> award() == null);
        // One draw, dismissed, takes the shown count from 20 to 19.
        assertEquals(event.getString(R.string.hongbao_count, 19), left.getText().toString());

        // sendBroadcastSync delivers on this thread, so isFinishing can be checked right after
        // without idling the looper.
        LocalBroadcastManager.getInstance(event).sendBroadcastSync(new Intent("com.letv.tvos.gamecenter.logout"));
        assertTrue(event.isFinishing());
    }

    @Test
    public void envelopesDrawnCollectACoupletWhosePrizeIsThenClaimed() throws Exception {
        // Fresh data, so the draws made here neither take nor leave envelopes in the shared copy.
        EventOfNewYearActivity event = open(true);
        View upper = event.findViewById(R.id.fl_event_shanglian_award);
        View lower = event.findViewById(R.id.fl_event_xialian_award);
        // Keeps drawing until either couplet becomes enabled; each pass waits for the dialog to
        // open and then close, so the next click never lands mid-draw.
        while (!upper.isEnabled() && !lower.isEnabled()) {
            event.v_event_hongbao.performClick();
            Net.await(() -> award() != null);
            award().getView().findViewById(R.id.btn_normal_award_thanks_continue).performClick();
            Net.await(() -> award() == null);
        }
        // Whichever half completed first is the one claimed.
        View couplet = upper.isEnabled() ? upper : lower;
        couplet.performClick();
        Net.await(() -> award() != null);
        assertTrue(asked.stream().anyMatch(a -> a.startsWith("/api/activity/receiveRedAward?")));
        award().getView().findViewById(R.id.btn_normal_award_thanks_continue).performClick();
        // A claimed couplet turns disabled once its prize dialog is closed.
        Net.await(() -> award() == null && !couplet.isEnabled());
    }

    @Test
    public void allFourCharactersOfACoupletClaimItsPrizeOnce() throws Exception {
        // Builds four held characters, each with awardType 4 and haveAward 1, so the first reply
        // already completes one couplet.
        String held = "";
        for (String c : new String[] {"乙", "未", "贺", "岁"}) {
            held += (held.isEmpty() ? "" : ",") + "{\"title\":\"" + c + "\",\"awardType\":4,\"haveAward\":1}";
        }
        // An init count and an update count of 0 leave no envelopes, which the final click relies
        // on to get the empty-count toast.
        answers.put("/api/activity/getActivityRedDrawAwardInfo", "{\"status\":1,\"entity\":{\"success\":true,"
                + "\"gcUserAwardStat\":{\"initCount\":0,\"updateCount\":0},\"gcActivityRedUserDrewResult\":{\"gcAwardInfos\":[" + held + "]}}}");
        // The claim reply's awardType 5 prize is the one whose dialog shows the boss layout
        // checked below.
        answers.put("/api/activity/receiveRedAward", "{\"status\":1,\"entity\":{\"success\":true,"
                + "\"gcAwardInfo\":{\"title\":\"乙未贺岁\",\"awardType\":5,\"haveAward\":1}}}");
        EventOfNewYearActivity event = open();
        View upper = event.findViewById(R.id.fl_event_shanglian_award);
        Net.await(upper::isEnabled);
        // These four characters complete only the upper couplet; the lower one stays disabled.
        assertFalse(event.findViewById(R.id.fl_event_xialian_award).isEnabled());

        upper.performClick();
        Net.await(() -> award() != null);
        // Either parameter order is accepted, because the test does not fix the order of the
        // query.
        assertTrue(asked.contains("/api/activity/receiveRedAward?activityId=5&awardRedName=YWHS")
                || asked.contains("/api/activity/receiveRedAward?awardRedName=YWHS&activityId=5"));
        View boss = award().getView().findViewById(R.id.rl_boss_award_parent);
        assertEquals(View.VISIBLE, boss.getVisibility());
        boss.findViewById(R.id.btn_boss_award_continue).performClick();
        // the prize is withdrawn once claimed
        Net.await(() -> award() == null && !upper.isEnabled());

        // no envelopes left
        event.v_event_hongbao.performClick();
        // Runs 100 ms of main-looper time so the toast for the empty envelope count is posted
        // before it is read.
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(event.getString(R.string.your_red_envelope_has_been_open_out_come_back_tomorrow),
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
