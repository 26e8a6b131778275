/*
 * Checks signing in and out against a StubServer host, api.example, which records each request as
 * method plus path. It answers from the shared GameCenterApi unless broken maps the path to a
 * status code, which is then sent with an empty body. The tests cover the login dialog opened from
 * the app detail page, logout, sign-in from a saved token both offline and refused, and the result
 * codes AuthActivity returns to its caller. fill() types an account and password and presses
 * login, spinning() reports whether the detail page still shows its loading fragment, and
 * awaitResult() waits for an AuthActivity to finish and checks its code.
 */
package com.letv.tvos.gamecenter.appmodule.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.network.Net;
import com.letv.tvos.gamecenter.application.preferences.AppPreferences;
import com.letv.tvos.gamecenter.appmodule.basemodule.AppDetailActivity;
import com.letv.tvos.gamecenter.service.PushService;
import com.letv.tvos.gamecenter.widget.LoadingDialogFragment;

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
import org.robolectric.shadows.ShadowToast;

import stubserver.GameCenterApi;
import stubserver.StubServer;

/** Sign-in and logout. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class SignInTest {
    /**
     * Entries such as "POST /api/auth/loginEnPwd", so the tests can check the method as well as
     * the path.
     */
    private static final List<String> asked = new CopyOnWriteArrayList<String>();
    /**
     * Paths forced to fail, mapped to the HTTP status they return; cleared before each test and
     * after the 502 case.
     */
    private static final java.util.Map<String, Integer> broken = new java.util.concurrent.ConcurrentHashMap<>();
    private AndroidApplication app;

    @Before
    public void api() {
        asked.clear();
        broken.clear();
        // Each request is recorded before it is answered, broken or not.
        StubServer.start().host("api.example", exchange -> {
            String path = exchange.getRequestURI().getPath();
            asked.add(exchange.getRequestMethod() + " " + path);
            if (broken.containsKey(path)) {
                // An empty body with the chosen status, so the app gets a server error rather than
                // an API response.
                StubServer.send(exchange, broken.get(path), "text/plain", new byte[0]);
            } else {
                GameCenterApi.shared().handle(exchange);
            }
        });
        app = (AndroidApplication) RuntimeEnvironment.getApplication();
    }

    private static void fill(Dialog login, String user, String password) {
        ((EditText) login.findViewById(R.id.et_third_login_letv_account)).setText(user);
        ((EditText) login.findViewById(R.id.et_third_login_letv_password)).setText(password);
        login.findViewById(R.id.rl_third_login_letv_now).performClick();
    }

    /**
     * True while a LoadingDialogFragment is added to the page's framework fragment manager.
     */
    private static boolean spinning(AppDetailActivity page) {
        return page.getFragmentManager().getFragments().stream().anyMatch(f -> f instanceof LoadingDialogFragment && f.isAdded());
    }

    @Test
    public void theDetailPageSignsInThroughTheLoginDialog() {
        // Collects the login success broadcast; it must be non-empty once sign-in has finished.
        List<String> success = Net.local("com.letv.tvos.gamecenter.login.success");
        Intent intent = AppDetailActivity.createIntent(app, "101", "appid", "home");
        AppDetailActivity page = Robolectric.buildActivity(AppDetailActivity.class, intent).setup().get();
        Net.await(() -> asked.contains("GET /api/app/appDetail"));
        // Signed out, the share button opens the login dialog, whose password field masks its
        // input.
        page.findViewById(R.id.btn_app_detail_share).performClick();
        Dialog login = ShadowDialog.getLatestDialog();
        assertTrue(login instanceof LoginDialog);
        assertTrue(((EditText) login.findViewById(R.id.et_third_login_letv_password)).getTransformationMethod() instanceof PasswordTransformationMethod);

        asked.clear();
        // An empty account and a password of one space are each refused locally with their own
        // toast. The space counts as no password, and no login request is sent.
        fill(login, "", "alice123");
        assertEquals(app.getString(R.string.please_enter_account_numbe), ShadowToast.getTextOfLatestToast());
        fill(login, "alice", " ");
        assertEquals(app.getString(R.string.please_enter_your_password), ShadowToast.getTextOfLatestToast());
        Net.await(() -> true);
        assertFalse(asked.contains("POST /api/auth/loginEnPwd"));

        fill(login, "alice", "bob456");
        String wrong = app.getString(R.string.incorrect_username_or_password);
        Net.await(() -> wrong.equals(ShadowToast.getTextOfLatestToast()));
        // A wrong password keeps the dialog open with the error toast and leaves the user signed
        // out. Waiting for the spinner to go keeps the next attempt from overlapping this one.
        assertTrue(login.isShowing());
        assertFalse(app.isLoggedIn());
        Net.await(() -> !spinning(page));

        fill(login, "alice", "alice123");
        Net.await(() -> app.isLoggedIn() && !success.isEmpty());
        // distinct() merges the failed and the successful attempt, so the list has one entry only
        // when every login request was a POST.
        assertEquals("the password goes in the body, not the address", List.of("POST /api/auth/loginEnPwd"), asked.stream().filter(a -> a.endsWith("loginEnPwd")).distinct().collect(java.util.stream.Collectors.toList()));
        assertFalse(login.isShowing());
        // The token the app now holds is also saved to preferences.
        assertEquals(app.getUserToken(), AppPreferences.getLoginToken());
        assertTrue(ShadowToast.showedToast(app.getString(R.string.login_success)));
        List<String> services = new ArrayList<>();
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            services.add(i.getComponent().getClassName());
        }
        // Signing in starts PushService; other started services are ignored.
        assertTrue(services.contains(PushService.class.getName()));
        // A LOGIN event is posted after sign-in.
        Net.await(() -> asked.contains("POST /api/event/LOGIN"));
        Net.await(() -> !spinning(page));
    }

    @Test
    public void logoutClearsTheUserStopsPushAndClosesTheListeningScreens() {
        app.setUserId("acc-alice");
        List<String> loggedOut = Net.local("com.letv.tvos.gamecenter.logout");
        com.letv.tvos.gamecenter.appmodule.mine.PrivilegeCardDescActivity desc = Robolectric
                .buildActivity(com.letv.tvos.gamecenter.appmodule.mine.PrivilegeCardDescActivity.class).setup().get();
        // Logout must broadcast, clear the user and token, stop PushService and finish the open
        // PrivilegeCardDescActivity.
        app.logout();
        Net.await(() -> !loggedOut.isEmpty());
        assertFalse(app.isLoggedIn());
        assertNull(app.getUserToken());
        assertEquals(PushService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(desc.isFinishing());
    }

    @Test
    public void offlineTheSavedTokenSignsItsUserInAgain() throws Exception {
        AppPreferences.getInstance();
        // A token for a known account, from Net.token, saved as if by an earlier start.
        AppPreferences.setLoginToken(Net.token("alice", "alice123"));
        // With no active network, the saved token must still sign Alice in.
        shadowOf(app.getSystemService(android.net.ConnectivityManager.class)).setActiveNetworkInfo(null);
        app.loadInitialData();
        Net.await(app::isLoggedIn);
        // Asked directly with the app's token, the user info endpoint answers with Alice's
        // nickname, which shows that the token is hers.
        java.net.URLConnection me = new java.net.URL("http://api.example/api/user/info/").openConnection();
        me.setRequestProperty("token", app.getUserToken());
        assertTrue(new String(me.getInputStream().readAllBytes(), "UTF-8").contains("\"nickname\":\"Alice\""));
    }

    @Test
    public void aSavedTokenTheServerNeverHandedOutIsRefusedAndTheDetailPageAsksForSignIn() {
        List<String> success = Net.local("com.letv.tvos.gamecenter.autologin.success");
        AppPreferences.getInstance();
        AppPreferences.setLoginToken("gc-10001-00000000-0000-0000-0000-000000000000");
        app.loadInitialData();
        // refused (state 0): the app drops the system token it sent
        Net.await(() -> asked.contains("GET /api/auth/loginEnToken")
                && app.getSharedPreferences("GAMECENTER_SP", 0).getString("system_token", null) == null);
        assertFalse(app.isLoggedIn());
        // A refused token sends no autologin success broadcast.
        assertTrue(success.isEmpty());
        AppDetailActivity page = Robolectric.buildActivity(AppDetailActivity.class,
                AppDetailActivity.createIntent(app, "101", "appid", "home")).setup().get();
        Net.await(() -> asked.contains("GET /api/app/appDetail"));
        // Still signed out, the share button opens the login dialog.
        page.findViewById(R.id.btn_app_detail_share).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoginDialog);
    }

    private org.robolectric.android.controller.ActivityController<AuthActivity> auth() {
        // Builds a fresh AuthActivity on each call; each one finishes with a result.
        return Robolectric.buildActivity(AuthActivity.class).setup();
    }

    private static void awaitResult(AuthActivity activity, int code) {
        // isFinishing turns true once the activity has set its result and called finish.
        Net.await(activity::isFinishing);
        assertEquals(code, shadowOf(activity).getResultCode());
    }

    @Test
    public void authActivityAnswersItsCallerByResultCode() {
        // signed out, no account app: the login dialog; cancelling it is 11
        AuthActivity cancelled = auth().get();
        // Cancelling the dialog ends the activity with 11.
        Dialog login = ShadowDialog.getLatestDialog();
        login.cancel();
        awaitResult(cancelled, 11);

        // a wrong password is 19
        AuthActivity wrong = auth().get();
        // bob with alice's password fails verification, giving 19.
        fill(ShadowDialog.getLatestDialog(), "bob", "alice123");
        awaitResult(wrong, 19);

        // signing in hands the caller the verified token: 10
        AuthActivity bob = auth().get();
        fill(ShadowDialog.getLatestDialog(), "bob", "bob456");
        awaitResult(bob, 10);
        // The result extra is JSON text holding an access_token that starts with gc-.
        String result = shadowOf(bob).getResultIntent().getStringExtra("INTENT_EXTRA_KEY_RESULT_STRING");
        assertTrue(result, result.contains("\"access_token\":\"gc-"));

        // signed in, the server out of reach: 12
        broken.put("/api/auth/loginEnToken", 502);
        // bob is still signed in from the previous step, so the activity verifies the stored
        // token, and the 502 from loginEnToken gives 12.
        AuthActivity offline = auth().get();
        awaitResult(offline, 12);
        // Clearing broken lets the same stored token verify again, giving 10.
        broken.clear();
        // signed in: the stored token is verified at once
        AuthActivity again = auth().get();
        awaitResult(again, 10);
    }
}
