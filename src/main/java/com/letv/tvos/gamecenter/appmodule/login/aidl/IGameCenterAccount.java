/*
 * Binder contract for starting a login for an account, with the outcome reported through the given
 * IOathCallBack.
 */
package com.letv.tvos.gamecenter.appmodule.login.aidl;

import android.os.IInterface;
import android.os.RemoteException;

public interface IGameCenterAccount
  extends IInterface
{
  public abstract void login(String account, IOathCallBack callback)
    throws RemoteException;
}
