package com.letv.tvos.gamecenter.appmodule.login;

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
        service.callbacks.put(appId, callback);
        callback.onCancelled();
    }
}
