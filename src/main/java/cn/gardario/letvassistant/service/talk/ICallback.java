/*
 * Binder interface the assistant uses to call back into a scene in another process. A caller gets
 * a Proxy from Stub.asInterface; its methods write the interface token and the arguments into a
 * Parcel and transact with a fixed code. The receiving Stub's onTransact checks the token, reads
 * the arguments back in the same order and calls the implementation. Both calls pass flags 0, so
 * they are synchronous, and an exception raised on the far side comes back through the reply
 * Parcel.
 */
package cn.gardario.letvassistant.service.talk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The voice assistant's calls back into a scene: the protocol JSON of a recognised phrase, and the
 * confirmation that a scene was entered. Written the way the aidl tool writes it.
 */
public interface ICallback extends IInterface {

    abstract class Stub extends Binder implements ICallback {
        /**
         * Must be identical on both sides: it is written as the interface token, checked by
         * enforceInterface and used as the key of the local-interface lookup.
         */
        private static final String DESCRIPTOR = "cn.gardario.letvassistant.service.talk.ICallback";

        /**
         * Codes are offsets from FIRST_CALL_TRANSACTION and both sides must agree on them, so
         * renumbering breaks any peer that uses the current codes.
         */
        static final int TRANSACTION_onSceneVoiceCallBack = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_onInSceneVoiceSuccess = IBinder.FIRST_CALL_TRANSACTION + 1;

        public Stub() {
            // Registers this object so queryLocalInterface can hand it straight to callers in the
            // same process, with no Parcel marshalling.
            attachInterface(this, DESCRIPTOR);
        }

        public static ICallback asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // In the same process the caller gets the implementation itself; otherwise a Proxy
            // wraps the remote binder.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ICallback) {
                return (ICallback) iin;
            }
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Codes outside this range, such as system transactions, go to Binder's own handling
            // before any token check.
            if (code < FIRST_CALL_TRANSACTION || code > TRANSACTION_onInSceneVoiceSuccess) {
                return super.onTransact(code, data, reply, flags);
            }
            // Throws SecurityException if the caller wrote a different interface token.
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
            case TRANSACTION_onSceneVoiceCallBack: {
                onSceneVoiceCallBack(data.readString());
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_onInSceneVoiceSuccess: {
                onInSceneVoiceSuccess();
                reply.writeNoException();
                return true;
            }
            default:
                return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements ICallback {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void onSceneVoiceCallBack(String protocol) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(protocol);
                    mRemote.transact(TRANSACTION_onSceneVoiceCallBack, data, reply, 0);
                    // Rethrows locally any exception the remote side wrote into the reply; the
                    // finally block recycles both Parcels on every path.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onInSceneVoiceSuccess() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_onInSceneVoiceSuccess, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    void onSceneVoiceCallBack(String protocol) throws RemoteException;

    void onInSceneVoiceSuccess() throws RemoteException;
}
