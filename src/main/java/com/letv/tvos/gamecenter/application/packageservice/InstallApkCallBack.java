/*
 * Defines the Binder interface through which the install service reports a result code and message
 * back to the caller. On the receiving side, Stub answers the interface query with its descriptor.
 * For TRANSACTION_callBack it checks the interface token, reads an int and then a string, and
 * invokes callBack. asInterface returns the local object when the binder lives in the same process
 * and otherwise wraps it in InstallApkCallBackProxy, whose write order must match this read order.
 */
package com.letv.tvos.gamecenter.application.packageservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public interface InstallApkCallBack extends IInterface {
	public void callBack(int errorcode, String message) throws RemoteException;

	public static abstract class Stub extends Binder implements InstallApkCallBack {
		private static final String DESCRIPTOR = "com.letv.tvos.gamecenter.application.packageservice.InstallApkCallBack";
		static final int TRANSACTION_callBack = IBinder.FIRST_CALL_TRANSACTION + 0;
		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		/**
		 * Cast an IBinder object into an InstallApkCallBack interface,
		 * generating a proxy if needed.
		 */
		public static InstallApkCallBack asInterface(IBinder obj) {
			if ((obj == null)) {
				return null;
			}
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			if (((iin != null) && (iin instanceof InstallApkCallBack))) {
				return ((InstallApkCallBack) iin);
			}
			return new InstallApkCallBackProxy(obj);
		}

		public IBinder asBinder() {
			return this;
		}

		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch (code) {
			case INTERFACE_TRANSACTION: {
				reply.writeString(DESCRIPTOR);
				return true;
			}
			case TRANSACTION_callBack: {
				data.enforceInterface(DESCRIPTOR);
				int arg0 = data.readInt();
				String arg1 = data.readString();
				this.callBack(arg0, arg1);
				reply.writeNoException();
				return true;
			}
			}
			return super.onTransact(code, data, reply, flags);
		}
	}
}
