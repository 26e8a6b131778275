/*
 * Checks which services the application starts when boot and connectivity broadcasts arrive. Each
 * broadcast is sent, the main looper is idled so the receiver runs, and the started services are
 * drained from the application shadow. Whether a network change starts push directly or first
 * verifies a saved login token depends on the sign-in state set through setUserId and logout;
 * logout after each test resets it.
 */
package com.letv.tvos.gamecenter.appmodule.setting.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.application.network.Net;
import com.letv.tvos.gamecenter.application.preferences.AppPreferences;
import com.letv.tvos.gamecenter.service.PackageUpdateInfoService;
import com.letv.tvos.gamecenter.service.PushService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Boot and network changes reach the manifest's BootCompletedAndNetWorkChangedReceiver. */
@RunWith(RobolectricTestRunner.class)
public class BootAndNetworkReceiverTest {
    private final AndroidApplication app = (AndroidApplication) RuntimeEnvironment.getApplication();

    /** A system broadcast as another process delivers it: its action is not the constant's own string. */
    private List<String> deliver(String action) {
        app.sendBroadcast(new Intent(new String(action)));
        // Idling runs the queued receiver before the started services are collected.
        shadowOf(Looper.getMainLooper()).idle();
        return started();
    }

    private List<String> started() {
        List<String> services = new ArrayList<>();
        // Drains every pending start in order, recording getShortClassName, which gives the class
        // name relative to the package.
        for (Intent i; (i = shadowOf(app).getNextStartedService()) != null; ) {
            services.add(i.getComponent().getShortClassName());
        }
        return services;
    }

    @After
    public void signOut() {
        app.logout();
    }

    @Test
    public void bootStartsTheUpdateServiceAndANetworkAlsoPushOrTheInitialSignIn() {
        List<String> asked = new CopyOnWriteArrayList<String>();
        Net.standIn(asked, ex -> ex.getRequestURI().getPath(), null);
        // Removing the package prefix leaves a name starting with a dot, which is the form
        // getShortClassName returns.
        String update = PackageUpdateInfoService.class.getName().replace("com.letv.tvos.gamecenter", "");
        String push = PushService.class.getName().replace("com.letv.tvos.gamecenter", "");
        // Throws away services started during application setup, so the first deliver sees only
        // what boot starts.
        started();

        assertEquals(Arrays.asList(update), deliver(Intent.ACTION_BOOT_COMPLETED));

        // signed in, a connected network (Robolectric's mobile network) starts push and the update service
        app.setUserId("acc-alice");
        assertEquals(Arrays.asList(push, update), deliver(ConnectivityManager.CONNECTIVITY_ACTION));

        // signed out, it loads the initial data: the token saved by the last sign-in is verified, and that starts push
        app.logout();
        AppPreferences.getInstance();
        AppPreferences.setLoginToken("acc-alice");
        // Signed out, only the update service starts at once. Push follows after the asynchronous
        // token check, and is collected after the wait below.
        assertEquals(Arrays.asList(update), deliver(ConnectivityManager.CONNECTIVITY_ACTION));
        Net.await(app::isLoggedIn);
        assertTrue(asked.contains("/api/auth/loginEnToken"));
        assertEquals(Arrays.asList(push), started());
    }
}
