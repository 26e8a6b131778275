/*
 * Receiving side of the login callback binder: onTransact decodes call codes 1, 2 and 3 into
 * onSuccess, onError and onCancelled, which a subclass implements. Each of these calls checks the
 * interface descriptor first and writes a no-exception header to the reply.
 */
package com.letv.tvos.gamecenter.appmodule.login.aidl;

import android.os.Binder;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class OathCallBackStub
  extends Binder
  implements IOathCallBack
{
  public boolean onTransact(int code, Parcel data, Parcel reply, int flags)
    throws RemoteException
  {
      switch (code) {
          default:
              return super.onTransact(code, data, reply, flags);
          case 1598968902:
              reply.writeString("com.letv.tvos.gamecenter.appmodule.login.aidl.OathCallBack");
              return true;
          case 1:
              data.enforceInterface("com.letv.tvos.gamecenter.appmodule.login.aidl.OathCallBack");
              UserInfo userInfo;
              // A leading int tells whether a UserInfo follows: nonzero means one was written, and
              // zero means onSuccess gets null.
              if (data.readInt() != 0) {
                  userInfo = (UserInfo) UserInfo.CREATOR.createFromParcel(data);
              } else {
                  userInfo = null;
              }
              onSuccess(userInfo);
              reply.writeNoException();
              // The UserInfo is written back after onSuccess with the same flag scheme, so the
              // caller can read it from the reply.
              if (userInfo != null) {
                  reply.writeInt(1);
                  userInfo.writeToParcel(reply, 1);
              } else {
                  reply.writeInt(0);
              }
              return true;
          case 2:
              data.enforceInterface("com.letv.tvos.gamecenter.appmodule.login.aidl.OathCallBack");
              onError(data.readInt(), data.readString());
              reply.writeNoException();
              return true;
          case 3:
              data.enforceInterface("com.letv.tvos.gamecenter.appmodule.login.aidl.OathCallBack");
              onCancelled();
              reply.writeNoException();
              return true;
      }
  }
}
