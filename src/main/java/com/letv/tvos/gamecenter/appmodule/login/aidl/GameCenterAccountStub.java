/*
 * Server side of the account binder interface: subclasses implement login, and onTransact decodes
 * incoming calls into it. Call code 1 reads an account string, skips a second string and turns the
 * passed binder into an IOathCallBack. Codes not listed go to Binder's default handling.
 */
package com.letv.tvos.gamecenter.appmodule.login.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class GameCenterAccountStub
  extends Binder
  implements IGameCenterAccount
{
  public GameCenterAccountStub()
  {
    // Registering the descriptor lets a caller in the same process get this object back from
    // queryLocalInterface instead of a proxy.
    attachInterface(this, "com.letv.tvos.gamecenter.appmodule.login.aidl.LetvGameCenterAccount");
  }

  public IBinder asBinder()
  {
    return this;
  }
  
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
    switch (code)
    {
    default: 
      return super.onTransact(code, data, reply, flags);
    case 1598968902: 
      reply.writeString("com.letv.tvos.gamecenter.appmodule.login.aidl.LetvGameCenterAccount");
      return true;
    case 1:
      data.enforceInterface("com.letv.tvos.gamecenter.appmodule.login.aidl.LetvGameCenterAccount");
      String account = data.readString();
      // the second string argument is read but not used
      data.readString();
      IBinder binder = data.readStrongBinder();
      IOathCallBack callback;
      // A null binder reaches login as a null callback. A callback in the same process is used
      // directly; any other is wrapped in OathCallBackProxy.
      if (binder == null) {
        callback = null;
      } else {
        IInterface iface = binder.queryLocalInterface("com.letv.tvos.gamecenter.appmodule.login.aidl.OathCallBack");
        if ((iface != null) && ((iface instanceof IOathCallBack))) {
          callback = (IOathCallBack)iface;
        } else
          callback = new OathCallBackProxy(binder);
      }
      login(account, callback);
      reply.writeNoException();
      return true;
    }
  }
}
