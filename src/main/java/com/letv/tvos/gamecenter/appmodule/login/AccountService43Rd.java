/*
 * Bound service that hands out AccountBinder and, while alive, listens on the local broadcast
 * channel for Auth43RdActivity's login outcome. The binder fills the callbacks map and the
 * receiver drains it, so both work on the one map held here.
 */
package com.letv.tvos.gamecenter.appmodule.login;

import android.app.Service;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;

import com.letv.tvos.gamecenter.appmodule.login.aidl.GameCenterAccountStub;
import com.letv.tvos.gamecenter.appmodule.login.aidl.IOathCallBack;

import java.util.HashMap;

public class AccountService43Rd extends Service {

    /**
     * Holds at most one pending callback per app id; an entry leaves only when a result broadcast
     * for that id arrives.
     */
    HashMap<String, IOathCallBack> callbacks = new HashMap<>();
    GameCenterAccountStub binder   = new AccountBinder(this);
    private AuthResultReceiver authReceiver = new AuthResultReceiver(this, (byte) 0);

    @Override
    public IBinder onBind(Intent intent) {
        return this.binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate runs before onBind, so the receiver is listening before any login can start.
        // The action string must match the one Auth43RdActivity sends.
        LocalBroadcastManager.getInstance(this.getApplicationContext())
                .registerReceiver(
                        this.authReceiver,
                        new IntentFilter("com.letv.tvos.gameceter.auth_action"));
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this.getApplicationContext())
                .unregisterReceiver(this.authReceiver);
        super.onDestroy();
    }
}
