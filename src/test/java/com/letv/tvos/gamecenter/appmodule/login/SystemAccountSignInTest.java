/*
 * Sets up a device whose build brand and installed account package lead the app to sign in through
 * system accounts. It checks signing in for another app and sharing from the detail page, both
 * through AccountManager. Each test records requests with their raw query, lets verdict override
 * the token check, and collects the local auth broadcast through heard(). heard() must be
 * registered before a sign-in starts, or that sign-in's broadcast is not seen.
 */
package com.letv.tvos.gamecenter.appmodule.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.content.LocalBroadcastManager;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.network.Net;
import com.letv.tvos.gamecenter.application.preferences.AppPreferences;
import com.letv.tvos.gamecenter.appmodule.basemodule.AppDetailActivity;
import com.letv.tvos.gamecenter.appmodule.basemodule.RecommendActivity;
import com.letv.tvos.gamecenter.appmodule.login.model.TokenVerifyModel;
import com.letv.tvos.gamecenter.util.StringCipher;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAccountManager;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.util.ReflectionHelpers;

import stubserver.GameCenterApi;
import stubserver.StubServer;

/** System-account sign-in on a brand TV with the account app installed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class SystemAccountSignInTest {
    private static final List<String> asked = new CopyOnWriteArrayList<String>();
    /** The server's answer to loginEnToken when a test sets one, else the stand-in answers. */
    private static volatile String verdict;
    private AndroidApplication app;
    private ShadowAccountManager accounts;

    @Before
    public void brandTvWithTheAccountApp() {
        asked.clear();
        // Reset so that a verdict set by one test never reaches another. Being volatile, a value
        // set here is seen by the request handler, which may run on another thread.
        verdict = null;
        StubServer.start().host("api.example", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // The raw query is kept so the encrypted token can be URL-decoded and checked later.
            asked.add(path + "?" + exchange.getRequestURI().getRawQuery());
            if (verdict != null && path.equals("/api/auth/loginEnToken")) {
                Net.json(exchange, 200, verdict);
            } else {
                GameCenterApi.shared().handle(exchange);
            }
        });
        app = (AndroidApplication) RuntimeEnvironment.getApplication();
        ShadowBuild.setBrand("letv");
        PackageInfo accountApp = new PackageInfo();
        accountApp.packageName = "com.letv.t2.account";
        shadowOf(app.getPackageManager()).installPackage(accountApp);
        accounts = shadowOf(AccountManager.get(app));
        // Registers an authenticator for the account type that the app asks for.
        accounts.addAuthenticator("com.letv");
    }

    /** The account app signs a user into the system: an account of type com.letv with its token. */
    private void systemAccount(String name, String token) {
        Account account = new Account(name, "com.letv");
        accounts.addAccount(account);
        // The token is stored with the account type as its token type as well.
        AccountManager.get(app).setAuthToken(account, "com.letv", token);
    }

    private List<Intent> heard() {
        List<Intent> got = new CopyOnWriteArrayList<Intent>();
        // Each call registers a new receiver that stays registered for the rest of the test.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                got.add(intent);
            }
        }, new IntentFilter("com.letv.tvos.gameceter.auth_action"));
        return got;
    }

    private void signInForAnotherApp() {
        // Starting the activity with an app id begins the system-account sign-in. Nothing is
        // returned, because results arrive as auth broadcasts.
        Robolectric.buildActivity(Auth43RdActivity.class, new Intent().putExtra("appid", "game-1")).setup();
    }

    @Test
    public void startLoginVerifiesTheEncryptedSystemTokenOrOpensTheAccountGuide() throws Exception {
        systemAccount("alice", "sys-token-alice");
        List<Intent> heard = heard();

        // A status of 0 from the check makes the app open the account guide with status_code 1 and
        // broadcast stateCode 0.
        verdict = "{\"status\":0,\"msg\":\"account not activated\",\"code\":\"0\",\"serverTime\":\"0\"}";
        signInForAnotherApp();
        Net.await(() -> !heard.isEmpty());
        Intent guide = shadowOf(app).getNextStartedActivity();
        assertEquals("com.letv.t2.account.activity.AccountGuideActivity", guide.getComponent().getClassName());
        assertEquals(1, guide.getIntExtra("status_code", 0));
        // remove(0) empties heard, so the next wait sees only the next broadcast.
        assertEquals(0, heard.remove(0).getIntExtra("stateCode", -1));

        ConnectivityManager net = app.getSystemService(ConnectivityManager.class);
        NetworkInfo online = net.getActiveNetworkInfo();
        // The current network is saved so it can be restored. With no active network, the sign-in
        // broadcasts stateCode 12.
        shadowOf(net).setActiveNetworkInfo(null);
        signInForAnotherApp();
        Net.await(() -> !heard.isEmpty());
        assertEquals(12, heard.remove(0).getIntExtra("stateCode", -1));

        verdict = null;
        shadowOf(net).setActiveNetworkInfo(online);
        signInForAnotherApp();
        Net.await(() -> !heard.isEmpty());
        TokenVerifyModel user = (TokenVerifyModel) heard.get(0).getSerializableExtra("token");
        assertEquals("alice", user.username);
        String verify = "/api/auth/loginEnToken?token=";
        // Takes the last loginEnToken request, since earlier attempts asked too, and strips the
        // prefix to get the still-encoded token.
        String sent = asked.stream().filter(a -> a.startsWith(verify)).reduce((a, b) -> b).get().substring(verify.length());
        // URL-decoding and then decrypting with StringCipher must give back the system token, so
        // the app sent it encrypted.
        assertEquals("sys-token-alice", new StringCipher().decrypt(URLDecoder.decode(sent, StandardCharsets.UTF_8.name())));
        // The verified access token becomes the app's user token and is also saved in preferences.
        assertEquals(user.access_token, app.getUserToken());
        assertEquals(user.access_token, AppPreferences.getLoginToken());
    }

    @Test
    public void withoutASystemAccountTheDetailPageAddsOneThenGoesOnSignedIn() {
        Intent intent = AppDetailActivity.createIntent(app, "101", "appid", "home");
        AppDetailActivity page = Robolectric.buildActivity(AppDetailActivity.class, intent).setup().get();
        // the page shows its game before the user shares it
        Net.await(() -> ReflectionHelpers.getField(page, "appDetail") != null);
        page.findViewById(R.id.btn_app_detail_share).performClick();
        // no token: the account app is asked to add a com.letv account (the shadow keeps that request)
        Net.await(() -> ReflectionHelpers.getStaticField(ShadowAccountManager.class, "pendingAddFuture") != null);
        // The shadow keeps the pending add request in a static field, read here by reflection.
        Object adding = ReflectionHelpers.getStaticField(ShadowAccountManager.class, "pendingAddFuture");
        assertEquals("com.letv", ReflectionHelpers.getField(adding, "accountType"));
        // Adding the account lets the test wait for the app to end up signed in.
        systemAccount("bob", "sys-token-bob");
        Net.await(app::isLoggedIn);
        Net.await(() -> {
            // Peeks instead of taking, so polling leaves the queue as it is; success means the
            // recommend screen has opened.
            Intent next = shadowOf(app).peekNextStartedActivity();
            return next != null && RecommendActivity.class.getName().equals(next.getComponent().getClassName());
        });
    }
}
