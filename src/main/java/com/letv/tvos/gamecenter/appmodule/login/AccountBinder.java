/*
 * Binder side of the account service. A login call stores the client's callback in the service's
 * map under its app id, then opens Auth43RdActivity for that id.
 */
package com.letv.tvos.gamecenter.appmodule.login;

import android.content.Intent;
import android.os.RemoteException;

import com.letv.tvos.gamecenter.appmodule.login.aidl.GameCenterAccountStub;
import com.letv.tvos.gamecenter.appmodule.login.aidl.IOathCallBack;

final class AccountBinder extends GameCenterAccountStub {
    final AccountService43Rd service;

    AccountBinder(AccountService43Rd service) {
        this.service = service;
    }

    @Override
    public final void login(String appId, IOathCallBack callback)
            throws RemoteException {
        // The callback waits for Auth43RdActivity's result, which AuthResultReceiver delivers.
        service.callbacks.put(appId, callback);
        // Named by string: the screen joins the build with the rest of the login screens.
        Intent intent = new Intent().setClassName(service,
                "com.letv.tvos.gamecenter.appmodule.login.Auth43RdActivity");
        // Echoed back in the result broadcast as the lookup key. A second login with the same app
        // id before a result replaces the first callback, which is then never answered.
        intent.putExtra("appid", appId);
        // Android requires this flag to start an activity from a service context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        service.startActivity(intent);
    }
}
