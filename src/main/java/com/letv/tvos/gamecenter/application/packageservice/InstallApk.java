/*
 * Binder interface with a single call. Stub is the service side. asInterface returns the local
 * object when caller and service share a process, and otherwise wraps the binder in Proxy. Proxy
 * writes the arguments into a Parcel, transacts, and rethrows any exception carried in the reply.
 * onTransact reads the arguments back in the same order, so the write and read sequences must stay
 * in step.
 */
package com.letv.tvos.gamecenter.application.packageservice;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Binder interface of ApkInstall43RdService: other apps ask it to install an APK and get the
 * result through an InstallApkCallBack. Parcel layout: interface token, file name, MIME type,
 * callback binder.
 */
public interface InstallApk extends IInterface {
	public void installApk(String fileName, String mimeType, InstallApkCallBack callback) throws RemoteException;

	public static abstract class Stub extends Binder implements InstallApk {
		private static final String DESCRIPTOR = "com.letv.tvos.gamecenter.application.packageservice.InstallApk";
		/**
		 * Transaction code for installApk; both sides must use this same number.
		 */
		static final int TRANSACTION_installApk = IBinder.FIRST_CALL_TRANSACTION + 0;

		public Stub() {
			this.attachInterface(this, DESCRIPTOR);
		}

		public static InstallApk asInterface(IBinder obj) {
			if (obj == null) {
				return null;
			}
			IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
			// A same-process binder returns this object directly, so calls skip parceling.
			if (iin != null && iin instanceof InstallApk) {
				return (InstallApk) iin;
			}
			return new Proxy(obj);
		}

		public IBinder asBinder() {
			return this;
		}

		public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
			switch (code) {
			// Answers the interface-descriptor query with DESCRIPTOR.
			case INTERFACE_TRANSACTION: {
				reply.writeString(DESCRIPTOR);
				return true;
			}
			case TRANSACTION_installApk: {
				// Throws SecurityException when the parcel's interface token differs from
				// DESCRIPTOR, before any argument is read.
				data.enforceInterface(DESCRIPTOR);
				String fileName = data.readString();
				String mimeType = data.readString();
				InstallApkCallBack callback = InstallApkCallBack.Stub.asInterface(data.readStrongBinder());
				this.installApk(fileName, mimeType, callback);
				// Written after installApk returns, so the caller's readException reports success
				// only once the call has completed.
				reply.writeNoException();
				return true;
			}
			}
			return super.onTransact(code, data, reply, flags);
		}

		private static class Proxy implements InstallApk {
			private final IBinder mRemote;

			Proxy(IBinder remote) {
				mRemote = remote;
			}

			public IBinder asBinder() {
				return mRemote;
			}

			public void installApk(String fileName, String mimeType, InstallApkCallBack callback) throws RemoteException {
				Parcel _data = Parcel.obtain();
				Parcel _reply = Parcel.obtain();
				try {
					_data.writeInterfaceToken(DESCRIPTOR);
					_data.writeString(fileName);
					_data.writeString(mimeType);
					// A null callback is sent as a null binder.
					_data.writeStrongBinder(callback == null ? null : callback.asBinder());
					mRemote.transact(TRANSACTION_installApk, _data, _reply, 0);
					_reply.readException();
				} finally {
					// Parcels come from a pool and are recycled in finally, even when transact
					// throws.
					_reply.recycle();
					_data.recycle();
				}
			}
		}
	}
}
