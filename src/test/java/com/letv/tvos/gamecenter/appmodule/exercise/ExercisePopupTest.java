/*
 * Starts the main screen with the day's activity due, waits for its pop-up, and follows that
 * pop-up from a signed-out participate click through the login dialog to the join request and the
 * raffle screen. The answers map supplies the pop-up's initShow reply and is cleared once the
 * pop-up shows, so requests made after that no longer get this reply. popup() looks the dialog
 * fragment up in the main screen's manager on every call, because the fragment is added
 * asynchronously and removed when it closes.
 */
package com.letv.tvos.gamecenter.appmodule.exercise;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.MainActivity;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.network.Net;
import com.letv.tvos.gamecenter.application.preferences.AppPreferences;
import com.letv.tvos.gamecenter.appmodule.login.LoginDialog;

import java.time.Duration;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main screen's daily activity pop-up, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class ExercisePopupTest {
    private final List<String> asked = new CopyOnWriteArrayList<String>();
    private final Map<String, String> answers = new ConcurrentHashMap<>();
    private ActivityController<MainActivity> main;

    @After
    public void close() {
        main.pause().stop().destroy();
    }

    @Test
    public void signedOutParticipateSignsInJoinsAndOpensTheDrawWhileTheDescriptionScrollsUntilClosed() {
        Net.standIn(asked, e -> e.getRequestURI().getPath() + "?" + e.getRequestURI().getRawQuery(), answers);
        AppPreferences.getInstance();
        // An exercise time of 0 makes the pop-up due, so the main screen shows it at start-up;
        // ExerciseTest sets the current time to keep it away.
        AppPreferences.setExerciseTime(0);
        // the day's activity, with a description longer than its box
        answers.put("/api/activity/initShow", "{\"status\":1,\"entity\":{\"event\":\"SYDRAW\",\"appId\":0,\"gcActivity\":{\"id\":1,"
                + "\"actType\":\"SYDRAW\",\"title\":\"Lucky draw\",\"detail\":\"" + "Draw every day.\\n".repeat(30) + "\"}}}");
        // Built only after the reply is in place, since the pop-up's request is made while the
        // main screen starts.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        AndroidApplication app = (AndroidApplication) RuntimeEnvironment.getApplication();
        // The fragment, its dialog and the dialog's showing state are all checked, because the
        // fragment can be found before its dialog exists or shows.
        Net.await(() -> popup() != null && popup().getDialog() != null && popup().getDialog().isShowing());
        ExerciseDialogFragment popup = popup();
        // Cleared once the pop-up shows, so the request made again after sign-in is not answered
        // with the long description set here.
        answers.clear();
        assertEquals("Lucky draw", ((TextView) popup.getView().findViewById(R.id.tv_exercise_name)).getText().toString());
        // Four seconds of main-looper time let the scroll handler move the thirty-line
        // description, so scrollY leaves 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertTrue(popup.descScroll.getScrollY() > 0);

        popup.getView().findViewById(R.id.btn_exercise_participate).performClick();
        Dialog login = ShadowDialog.getLatestDialog();
        // Participating while signed out opens the login dialog instead of joining.
        assertTrue(login instanceof LoginDialog);
        ((EditText) login.findViewById(R.id.et_third_login_letv_account)).setText("dave");
        ((EditText) login.findViewById(R.id.et_third_login_letv_password)).setText("dave000");
        login.findViewById(R.id.rl_third_login_letv_now).performClick();
        // signed in, the day's activity is asked again and joined
        Net.await(() -> app.isLoggedIn() && ShadowToast.showedToast(app.getString(R.string.participate_success)));
        // The join request carries id 1, the activity id from the initShow reply.
        assertTrue(asked.contains("/api/activity/takeIn?activityId=1"));
        Intent draw = shadowOf(app).getNextStartedActivity();
        assertEquals(RaffleExerciseActivity.class.getName(), draw.getComponent().getClassName());
        assertEquals(1, draw.getIntExtra("key_acivity_id", 0));
        // Once the pop-up is removed, the check below requires that neither scroll message, 1 or
        // 2, is still queued on its handler.
        Net.await(() -> !popup.isAdded());
        assertFalse(popup.scrollHandler.hasMessages(1) || popup.scrollHandler.hasMessages(2));
    }

    /**
     * Null until the main screen adds the pop-up, and again after the pop-up is removed; the first
     * match is taken.
     */
    private ExerciseDialogFragment popup() {
        return main.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof ExerciseDialogFragment)
                .map(f -> (ExerciseDialogFragment) f).findFirst().orElse(null);
    }
}
