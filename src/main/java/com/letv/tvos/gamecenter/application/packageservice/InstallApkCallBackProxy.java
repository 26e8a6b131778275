/*
 * Sends a callback to the remote Stub. callBack writes the interface token, the code and the
 * message into a parcel, transacts synchronously with flag 0, and rethrows any exception recorded
 * by the other side. The descriptor string must equal Stub.DESCRIPTOR, or enforceInterface there
 * rejects the call.
 */
package com.letv.tvos.gamecenter.application.packageservice;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

class InstallApkCallBackProxy implements InstallApkCallBack {
	private IBinder mRemote;
	InstallApkCallBackProxy(IBinder remote) {
		mRemote = remote;
	}
	public IBinder asBinder() {
		return mRemote;
	}
	public String getInterfaceDescriptor() {
		return "com.letv.tvos.gamecenter.application.packageservice.InstallApkCallBack";
	}

	public void callBack(int errorcode, String message) throws RemoteException {
		Parcel _data = Parcel.obtain();
		Parcel _reply = Parcel.obtain();
		try {
			_data.writeInterfaceToken("com.letv.tvos.gamecenter.application.packageservice.InstallApkCallBack");
			_data.writeInt(errorcode);
			_data.writeString(message);
			mRemote.transact(InstallApkCallBack.Stub.TRANSACTION_callBack, _data, _reply, 0);
			_reply.readException();
		} finally {
			_reply.recycle();
			_data.recycle();
		}
	}
}
