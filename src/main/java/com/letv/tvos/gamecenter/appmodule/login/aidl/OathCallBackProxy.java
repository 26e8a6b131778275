/*
 * Client-side Binder proxy that forwards the three IOathCallBack calls to a remote object. Each
 * call obtains a request and a reply parcel, writes the interface token and its arguments, and
 * makes a blocking transact. It then rethrows any exception the other side reported and recycles
 * both parcels in finally. The receiving side must use the same descriptor, codes and argument
 * order.
 */
package com.letv.tvos.gamecenter.appmodule.login.aidl;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Sending side of IOathCallBack for a caller in another process: codes 1 (success), 2 (error)
 * and 3 (cancelled), in the order OathCallBackStub reads them.
 */
final class OathCallBackProxy implements IOathCallBack {
    /**
     * Written as the interface token of every call; the receiver checks it, so both sides must use
     * the same string.
     */
    private static final String DESCRIPTOR = "com.letv.tvos.gamecenter.appmodule.login.aidl.OathCallBack";
    private final IBinder remote;

    OathCallBackProxy(IBinder remote) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }

    @Override
    public void onSuccess(UserInfo userInfo) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            // An int flag precedes the parcelable: 0 means null.
            if (userInfo != null) {
                data.writeInt(1);
                userInfo.writeToParcel(data, 0);
            } else {
                data.writeInt(0);
            }
            // Flags 0 make a two-way call, so this waits until the other side has handled
            // onSuccess.
            remote.transact(1, data, reply, 0);
            // Rethrows on this side any exception the remote handler wrote into the reply.
            reply.readException();
        } finally {
            // Recycled in finally so both parcels return to the pool even when transact or
            // readException throws.
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void onError(int code, String message) throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            // Code is written before message; the reader must take them in that order.
            data.writeInt(code);
            data.writeString(message);
            remote.transact(2, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }

    @Override
    public void onCancelled() throws RemoteException {
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        try {
            data.writeInterfaceToken(DESCRIPTOR);
            // Only the token is sent; the cancel call carries no arguments.
            remote.transact(3, data, reply, 0);
            reply.readException();
        } finally {
            reply.recycle();
            data.recycle();
        }
    }
}
