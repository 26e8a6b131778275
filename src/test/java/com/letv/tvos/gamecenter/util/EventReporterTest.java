/*
 * Reports a FINISH_GAME event through EventReporter with a canned API answer and checks what the
 * application's PopupWindowManager shows: a medal pop-up, then a level pop-up with its growth
 * value and turning animation, and a second level digit only for levels of two digits. Net.answers
 * maps an API path to the JSON the API returns, Net.saw checks a recorded request, and Net.await
 * polls until its condition holds. The choreographer is paused for each test and resumed
 * afterwards.
 */
package com.letv.tvos.gamecenter.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.network.Net;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class EventReporterTest {
    @Before
    public void server() {
        Net.api();
        Net.quiet();
        // frames come on the looper's clock, so a turning pop-up lets the clock go on
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void frames() {
        // Resumes frames so later tests in the JVM get the default choreographer.
        ShadowChoreographer.setPaused(false);
    }

    @Test
    public void reportedEventShowsTheMedalThenTheLevelPopup() {
        AndroidApplication app = (AndroidApplication) RuntimeEnvironment.getApplication();
        app.setUserId("acc-3");
        // levelup true with one medal named Hero and a level of 12 with growth 40, so both pop-ups
        // are due.
        Net.answers.put("/api/event/FINISH_GAME", "{\"status\":1,\"entity\":{\"levelup\":true,"
                + "\"medals\":[{\"name\":\"Hero\",\"icon\":\"http://img.example/hero.png\"}],"
                + "\"i\":{\"level\":{\"level\":12,\"grow\":40}}}}");
        PopupWindowManager popup = app.getWindowHelper();

        TextView medal = popup.view.findViewById(R.id.tv_popup_window_medal_name);
        TextView grow = popup.view.findViewById(R.id.tv_popup_window_level_experience);
        // Both fields are cleared first, so the waits below can only pass on text written for this
        // report.
        medal.setText("");
        grow.setText("");

        EventReporter.reportEvent("FINISH_GAME");
        // the medal pop-up, then the level one, each shown in the alert window
        Net.await(() -> "\"Hero\"".contentEquals(medal.getText()) && popup.view.isAttachedToWindow());
        // The recorded request carries the user id as its token header.
        assertTrue(Net.saw("POST /api/event/FINISH_GAME token=acc-3"));
        // The growth value 40 from the answer's level object shows in the level pop-up, which must
        // also be attached to the window.
        Net.await(() -> "40".contentEquals(grow.getText()) && popup.view.isAttachedToWindow());
        assertEquals(View.VISIBLE, popup.view.findViewById(R.id.rl_popup_window_view_level).getVisibility());
        // the second pop-up turns and twinkles too
        assertTrue(popup.animatorSet.isStarted());
        // Both pop-ups have been taken from PopMessageQueue, leaving it empty.
        assertEquals(0, PopMessageQueue.getInstance().queue.size());
    }

    @Test
    public void aTwoDigitLevelAfterAOneDigitLevelShowsBothDigits() {
        AndroidApplication app = (AndroidApplication) RuntimeEnvironment.getApplication();
        app.setUserId("acc-3");
        PopupWindowManager popup = app.getWindowHelper();
        TextView grow = popup.view.findViewById(R.id.tv_popup_window_level_experience);
        View secondDigit = popup.view.findViewById(R.id.iv_popup_window_level_count2);
        grow.setText("");

        // A level-up without medals, so only the level pop-up shows; level 9 has one digit and the
        // second digit view stays hidden.
        Net.answers.put("/api/event/FINISH_GAME", "{\"status\":1,\"entity\":{\"levelup\":true,\"i\":{\"level\":{\"level\":9,\"grow\":20}}}}");
        EventReporter.reportEvent("FINISH_GAME");
        Net.await(() -> "20".contentEquals(grow.getText()) && popup.view.isAttachedToWindow());
        assertEquals(View.GONE, secondDigit.getVisibility());

        // Level 10 after 9 must show the second digit on the same pop-up view, so a one-digit
        // level's hidden state must not stick.
        Net.answers.put("/api/event/FINISH_GAME", "{\"status\":1,\"entity\":{\"levelup\":true,\"i\":{\"level\":{\"level\":10,\"grow\":30}}}}");
        EventReporter.reportEvent("FINISH_GAME");
        Net.await(() -> "30".contentEquals(grow.getText()) && popup.view.isAttachedToWindow());
        assertEquals(View.VISIBLE, secondDigit.getVisibility());
    }
}
