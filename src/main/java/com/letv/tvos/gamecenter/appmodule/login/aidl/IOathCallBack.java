/*
 * Binder callback through which a login caller receives its outcome: success with a UserInfo, an
 * error code with a message, or a cancellation.
 */
package com.letv.tvos.gamecenter.appmodule.login.aidl;

import android.os.IInterface;
import android.os.RemoteException;

public interface IOathCallBack
  extends IInterface
{
  public abstract void onCancelled()
    throws RemoteException;
  
  public abstract void onError(int code, String message)
    throws RemoteException;
  
  public abstract void onSuccess(UserInfo userInfo)
    throws RemoteException;
}
