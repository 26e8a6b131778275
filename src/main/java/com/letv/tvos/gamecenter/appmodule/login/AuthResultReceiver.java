/*
 * Completes a pending binder login when Auth43RdActivity broadcasts its outcome. The appid extra
 * selects the stored callback. A token extra is copied field by field into a UserInfo for
 * onSuccess; otherwise stateCode and msg go to onError.
 */
package com.letv.tvos.gamecenter.appmodule.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.RemoteException;
import android.util.Log;

import com.letv.tvos.gamecenter.appmodule.login.aidl.IOathCallBack;
import com.letv.tvos.gamecenter.appmodule.login.aidl.UserInfo;
import com.letv.tvos.gamecenter.appmodule.login.model.TokenVerifyModel;

import java.io.Serializable;

final class AuthResultReceiver extends BroadcastReceiver {

    final AccountService43Rd service;

    private AuthResultReceiver(AccountService43Rd service) {
        this.service = service;
    }

    @Override
    public final void onReceive(Context paramContext, Intent paramIntent) {
        String appid = paramIntent.getStringExtra("appid");
        // A missing entry means the id was already answered or never registered, and the broadcast
        // is dropped.
        IOathCallBack oathCallback = this.service.callbacks.get(appid);
        if (oathCallback != null) {
            Serializable model = paramIntent.getSerializableExtra("token");
            if (model != null) {
                UserInfo info = new UserInfo();
                // A token extra of any other Serializable type would throw ClassCastException
                // here.
                TokenVerifyModel tokenModel = (TokenVerifyModel) model;
                info.setAccessToken(tokenModel.access_token);
                info.setExpiresIn(tokenModel.expires_in);
                info.setTokenType(tokenModel.token_type);
                info.setUserId(tokenModel.userId);
                info.setUsername(tokenModel.username);
                // A RemoteException, for instance from a client process that has died, is only
                // logged.
                try {
                    oathCallback.onSuccess(info);
                } catch (RemoteException ex) {
                    Log.e("AccountService43Rd", "OathCallBack failed caused by" + ex.toString());
                }
            } else {
                // Defaults to 19 when the sender gave no stateCode.
                int stateCode = paramIntent.getIntExtra("stateCode", 19);
                String info = paramIntent.getStringExtra("msg");
                try {
                    oathCallback.onError(stateCode, info);
                } catch (RemoteException ex) {
                    Log.e("AccountService43Rd", "OathCallBack failed caused by" + ex.toString());
                }
            }
            // Removed after either branch, even after a RemoteException, so each login call gets
            // at most one answer.
            service.callbacks.remove(appid);
        }
    }

    AuthResultReceiver(AccountService43Rd service, byte paramByte) {
        this(service);
    }
}
