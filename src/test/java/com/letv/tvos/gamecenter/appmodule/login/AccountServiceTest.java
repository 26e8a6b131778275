/*
 * Calls AccountService43Rd's binder with a raw transaction code and Parcels, as another app's
 * process would. It checks that the service starts Auth43RdActivity with the caller's app id and
 * reports back through a callback binder. The callback turns each result into one line in heard,
 * so the test can wait for a line and compare exact strings. StubServer, backed by the shared
 * game-center API, answers the sign-in form.
 */
package com.letv.tvos.gamecenter.appmodule.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.IBinder;
import android.os.Parcel;
import android.widget.EditText;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.network.Net;
import com.letv.tvos.gamecenter.appmodule.login.aidl.OathCallBackStub;
import com.letv.tvos.gamecenter.appmodule.login.aidl.UserInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.GameCenterApi;
import stubserver.StubServer;

/** Sign-in for another app through AccountService43Rd's binder, called by Parcel as another app calls it. */
@RunWith(RobolectricTestRunner.class)
public class AccountServiceTest {
    /**
     * Copy-on-write, so Net.await can poll it while callbacks add to it.
     */
    private final List<String> heard = new CopyOnWriteArrayList<String>();
    private Application app;
    private IBinder account;

    /** The other app's callback: records what it hears. */
    private final OathCallBackStub callback = new OathCallBackStub() {
        @Override
        public void onSuccess(UserInfo user) {
            Parcel p = Parcel.obtain();
            user.writeToParcel(p, 0);
            // Rewinds to the start so reading begins where writing began.
            p.setDataPosition(0);
            String token = p.readString();
            p.readLong();
            p.readString();
            // Reads the fields back in the order UserInfo writes them. The first string is the
            // token, a long and a string are skipped, and the int and string that follow are
            // recorded. The token is reported only as non-empty, so a successful sign-in reads as
            // "success 10001 <name> true".
            heard.add("success " + p.readInt() + " " + p.readString() + " " + !token.isEmpty());
            p.recycle();
        }

        @Override
        public void onError(int code, String message) {
            heard.add("error " + code);
        }

        @Override
        public void onCancelled() {
            heard.add("cancelled");
        }

        @Override
        public IBinder asBinder() {
            // Returning itself lets writeStrongBinder send this stub as the callback binder.
            return this;
        }
    };

    @Before
    public void bind() {
        StubServer.start().host("api.example", GameCenterApi.shared()::handle);
        app = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(app, AccountService43Rd.class);
        // Keeps only the binder from onBind; login() talks to the service through transact.
        account = Robolectric.buildService(AccountService43Rd.class, intent).create().get().onBind(intent);
    }

    /** Code 1, login(appId, callback), then the screen it starts. */
    private Auth43RdActivity login(String appId) throws Exception {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        // The interface token, app id, a null string, then the callback binder. This order must
        // match the order in which the service's stub reads transaction code 1.
        data.writeInterfaceToken("com.letv.tvos.gamecenter.appmodule.login.aidl.LetvGameCenterAccount");
        data.writeString(appId);
        data.writeString(null);
        data.writeStrongBinder(callback);
        account.transact(1, data, reply, 0);
        // Rethrows any exception the service wrote into the reply, so a failing call fails the
        // test here.
        reply.readException();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(Auth43RdActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(appId, started.getStringExtra("appid"));
        return Robolectric.buildActivity(Auth43RdActivity.class, started).setup().get();
    }

    @Test
    public void anotherAppSignsInThroughTheServiceAndHearsTheUserOrTheCancel() throws Exception {
        // signed out, no account app: the service's screen shows its own form; Back gives up (code 11)
        login("game-1").onBackPressed();
        Net.await(() -> !heard.isEmpty());
        assertEquals(List.of("error 11"), heard);

        // Cleared so that the second sign-in's line is compared on its own.
        heard.clear();
        Auth43RdActivity form = login("game-2");
        ((EditText) form.findViewById(R.id.et_third_login_letv_account)).setText("alice");
        ((EditText) form.findViewById(R.id.et_third_login_letv_password)).setText("alice123");
        form.findViewById(R.id.rl_third_login_letv_now).performClick();
        Net.await(() -> !heard.isEmpty());
        assertEquals(List.of("success 10001 alice true"), heard);
    }
}
