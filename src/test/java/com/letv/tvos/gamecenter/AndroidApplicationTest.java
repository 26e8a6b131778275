/*
 * Robolectric tests of AndroidApplication startup: the receivers it registers, how it clears the
 * cache when the app version changes, and auto-login through the loginEnToken endpoint. The Net
 * helper records request lines in seen, returns canned bodies from answers, and polls for
 * asynchronous effects with await. The login tests take the token out of the recorded request,
 * URL-decode it and decrypt it with StringCipher to show which token was sent: the system account
 * token or the saved login token.
 */
package com.letv.tvos.gamecenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;

import com.letv.tvos.gamecenter.application.cache.CacheEntry;
import com.letv.tvos.gamecenter.application.cache.CacheStore;
import com.letv.tvos.gamecenter.application.network.Net;
import com.letv.tvos.gamecenter.application.preferences.AppPreferences;
import com.letv.tvos.gamecenter.service.PushService;
import com.letv.tvos.gamecenter.util.PackageUtils;
import com.letv.tvos.gamecenter.util.StringCipher;

import java.util.ArrayList;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class AndroidApplicationTest {
    @BeforeClass
    public static void server() {
        // Runs once before any test, ahead of the application Robolectric creates for each test.
        Net.api();
    }

    /**
     * Collects the actions of every receiver registered on the application, across all their
     * filters.
     */
    private static List<String> receiverActions(AndroidApplication app) {
        List<String> actions = new ArrayList<>();
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            w.intentFilter.actionsIterator().forEachRemaining(actions::add);
        }
        return actions;
    }

    /** AppPreferences has no reader of the system token; its own preferences hold it. */
    private static String systemToken() {
        // Reads the private static prefs field; renaming that field turns every use into an
        // AssertionError.
        try {
            java.lang.reflect.Field prefs = AppPreferences.class.getDeclaredField("prefs");
            prefs.setAccessible(true);
            return ((android.content.SharedPreferences) prefs.get(null)).getString("system_token", null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void onCreateRegistersReceiversClearsStaleCacheAndLoadsMessages() {
        // Robolectric has already run onCreate while creating the application, so the receivers
        // and the startup message-list request are checked before onCreate is called again.
        AndroidApplication app = (AndroidApplication) RuntimeEnvironment.getApplication();
        assertTrue(receiverActions(app).containsAll(List.of("com.letv.tvos.gamecenter.DOWNLOAD_COMPLETE",
                "com.android.packageinstaller.action.APP_INSTALL_FAILED", Intent.ACTION_PACKAGE_ADDED,
                Intent.ACTION_PACKAGE_REMOVED, "android.accounts.LOGIN_ACCOUNTS_CHANGED")));
        Net.await(() -> Net.saw("GET /api/player/msg-list?msgId="));

        CacheStore.getInstance();
        CacheEntry entry = new CacheEntry();
        entry.content = "{}";
        // The entry is saved together with a stale app version of -1, and onCreate must then wipe
        // it and store the current version code.
        CacheStore.saveEntry(entry, "home_page");
        CacheStore.saveAppVersion(-1);
        app.onCreate();
        assertNull(CacheStore.loadEntry("home_page"));
        assertEquals(PackageUtils.getVersionCode(app), CacheStore.getAppVersion());
    }

    @Test
    public void autoLoginWithTheSystemAccountToken() throws Exception {
        AndroidApplication app = (AndroidApplication) RuntimeEnvironment.getApplication();
        // The letv brand together with a com.letv account whose auth token is sys-1 sets up the
        // system-token login path.
        ShadowBuild.setBrand("letv");
        Account account = new Account("tv", "com.letv");
        shadowOf(AccountManager.get(app)).addAccount(account);
        AccountManager.get(app).setAuthToken(account, "com.letv", "sys-1");
        Bundle meta = new Bundle();
        meta.putString("APP_TYPE", "20");
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = meta;
        // status 1 marks success, and the entity supplies the access token and the user id.
        Net.answers.put("/api/auth/loginEnToken", "{\"status\":1,\"entity\":{\"access_token\":\"acc-1\",\"userId\":7}}");
        List<String> broadcasts = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent.getAction());
            }
        }, new IntentFilter("com.letv.tvos.gamecenter.autologin.success"));
        // Clearing seen leaves only the requests made by the following onCreate to search.
        Net.seen.clear();

        app.onCreate();
        Net.await(() -> "acc-1".equals(app.getUserToken()));
        assertNotNull(systemToken());
        String sent = java.util.List.copyOf(Net.seen).stream().filter(s -> s.startsWith("GET /api/auth/loginEnToken?token=")).findFirst().get();
        // The token runs from just after "token=" to the first space after the request path; for
        // example, "GET /api/auth/loginEnToken?token=abc HTTP/1.1" gives abc.
        String token = sent.substring(sent.indexOf("token=") + 6, sent.indexOf(' ', 4));
        assertEquals("sys-1", new StringCipher().decrypt(java.net.URLDecoder.decode(token, "UTF-8")));
        Net.await(() -> !broadcasts.isEmpty());
        assertTrue(app.isLoggedIn());
        assertEquals("acc-1", AppPreferences.getLoginToken());
        // A successful login must start PushService.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(PushService.class.getName(), service.getComponent().getClassName());
        // the login broadcast loads the user's messages with the token header
        Net.await(() -> Net.saw("/api/player/msg-list"));

        // With status 0 the token is rejected: the saved system token must be cleared while the
        // login token stays.
        Net.answers.put("/api/auth/loginEnToken", "{\"status\":0,\"msg\":\"invalid account token\"}");
        app.loadInitialData();
        Net.await(() -> systemToken() == null);
        assertNotNull(AppPreferences.getLoginToken());
    }
    @Test
    public void offlineOtherBrandsVerifyTheSavedLoginToken() throws Exception {
        AndroidApplication app = (AndroidApplication) RuntimeEnvironment.getApplication();
        // With a generic brand and no active network, the request carries the saved login token
        // instead of a system account token.
        ShadowBuild.setBrand("generic");
        AppPreferences.setLoginToken("saved-2");
        shadowOf((android.net.ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        Net.answers.put("/api/auth/loginEnToken", "{\"status\":1,\"entity\":{\"access_token\":\"acc-2\",\"userId\":8}}");
        Net.seen.clear();

        app.loadInitialData();
        Net.await(() -> "acc-2".equals(app.getUserToken()));
        String sent = java.util.List.copyOf(Net.seen).stream().filter(s -> s.startsWith("GET /api/auth/loginEnToken?token=")).findFirst().get();
        String token = sent.substring(sent.indexOf("token=") + 6, sent.indexOf(' ', 4));
        // The saved token is sent encrypted and URL-encoded, the same way as the system token.
        assertEquals("saved-2", new StringCipher().decrypt(java.net.URLDecoder.decode(token, "UTF-8")));
    }
}
