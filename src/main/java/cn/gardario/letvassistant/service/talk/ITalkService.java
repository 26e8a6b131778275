/*
 * Binder interface of the assistant's scene service, with its client Proxy and server Stub. Each
 * Proxy method writes the interface token and then its arguments in order, transacts synchronously
 * and rethrows any exception recorded in the reply. Stub.onTransact reads the same arguments in
 * the same order and dispatches to the implementation. A udid string ties together the calls of
 * one scene. The ICallback given to registerSceneVoiceCallback travels as a binder, so the service
 * can call back into the scene's process.
 */
package cn.gardario.letvassistant.service.talk;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The voice assistant's scene service (bound by its action, this interface's name): a scene
 * registers its callback, enters with its words, prompts and leaves; the app confirms or refuses each
 * phrase the assistant hands on. Written the way the aidl tool writes it.
 */
public interface ITalkService extends IInterface {

    abstract class Stub extends Binder implements ITalkService {
        /**
         * Written as the interface token by every Proxy call and checked by enforceInterface; the
         * two sides must use the same string.
         */
        private static final String DESCRIPTOR = "cn.gardario.letvassistant.service.talk.ITalkService";

        /**
         * Seven consecutive codes. The highest, setCallbackText, is the upper bound of the range
         * check in onTransact, so a method added after it needs that check changed too.
         */
        static final int TRANSACTION_registerSceneVoiceCallback = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_inSceneVoice = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_setPrompt = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_onUnknownMessage = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_onConfirmMessage = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_exitSceneVoice = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_setCallbackText = IBinder.FIRST_CALL_TRANSACTION + 6;

        public Stub() {
            // Lets queryLocalInterface return this object directly to callers in the same process.
            attachInterface(this, DESCRIPTOR);
        }

        public static ITalkService asInterface(IBinder obj) {
            if (obj == null) {
                return null;
            }
            // Same process: the implementation itself is returned and calls skip marshalling.
            // Otherwise every call goes through the Proxy below.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof ITalkService) {
                return (ITalkService) iin;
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
            // Anything outside FIRST_CALL_TRANSACTION to setCallbackText, including unknown higher
            // codes, is left to Binder's default handling.
            if (code < FIRST_CALL_TRANSACTION || code > TRANSACTION_setCallbackText) {
                return super.onTransact(code, data, reply, flags);
            }
            // Rejects a Parcel whose token differs, with SecurityException, before any argument is
            // read.
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
            case TRANSACTION_registerSceneVoiceCallback: {
                // The callback arrives as a raw binder; ICallback.Stub.asInterface wraps it in a
                // Proxy, or yields null when the client sent none.
                registerSceneVoiceCallback(data.readString(), ICallback.Stub.asInterface(data.readStrongBinder()));
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_inSceneVoice: {
                // The reads must mirror the Proxy's writes, udid first and then scene. Swapping
                // them would pass the scene string in as the udid with no error.
                inSceneVoice(data.readString(), data.readString());
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_setPrompt: {
                setPrompt(data.readString(), data.readString());
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_onUnknownMessage: {
                onUnknownMessage(data.readString(), data.readString());
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_onConfirmMessage: {
                onConfirmMessage(data.readString(), data.readString());
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_exitSceneVoice: {
                exitSceneVoice(data.readString());
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_setCallbackText: {
                // Booleans travel as ints; any nonzero value reads as true, which matches the
                // Proxy's 1 or 0.
                setCallbackText(data.readInt() != 0);
                reply.writeNoException();
                return true;
            }
            default:
                return super.onTransact(code, data, reply, flags);
            }
        }

        private static class Proxy implements ITalkService {
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void registerSceneVoiceCallback(String udid, ICallback callback) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(udid);
                    // A null callback is sent as a null binder, which the Stub side turns back
                    // into null.
                    data.writeStrongBinder(callback != null ? callback.asBinder() : null);
                    mRemote.transact(TRANSACTION_registerSceneVoiceCallback, data, reply, 0);
                    // Surfaces here, as the matching exception, anything the service reported
                    // instead of writeNoException.
                    reply.readException();
                } finally {
                    // Both Parcels are recycled whether the transaction succeeded or threw.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void inSceneVoice(String udid, String scene) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(udid);
                    // The scene string is passed through as given; this layer does not read or
                    // check its content.
                    data.writeString(scene);
                    mRemote.transact(TRANSACTION_inSceneVoice, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setPrompt(String udid, String prompt) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(udid);
                    data.writeString(prompt);
                    mRemote.transact(TRANSACTION_setPrompt, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onUnknownMessage(String udid, String protocol) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(udid);
                    // Same layout as onConfirmMessage, udid then protocol; only the transaction
                    // code tells the service which answer was given.
                    data.writeString(protocol);
                    mRemote.transact(TRANSACTION_onUnknownMessage, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void onConfirmMessage(String udid, String protocol) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(udid);
                    data.writeString(protocol);
                    mRemote.transact(TRANSACTION_onConfirmMessage, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void exitSceneVoice(String udid) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(udid);
                    // Carries only the udid, so the service can end that scene alone.
                    mRemote.transact(TRANSACTION_exitSceneVoice, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setCallbackText(boolean callbackText) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Encoded as 1 or 0 to match the Stub's nonzero test.
                    data.writeInt(callbackText ? 1 : 0);
                    mRemote.transact(TRANSACTION_setCallbackText, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    void registerSceneVoiceCallback(String udid, ICallback callback) throws RemoteException;

    void inSceneVoice(String udid, String scene) throws RemoteException;

    void setPrompt(String udid, String prompt) throws RemoteException;

    void onUnknownMessage(String udid, String protocol) throws RemoteException;

    void onConfirmMessage(String udid, String protocol) throws RemoteException;

    void exitSceneVoice(String udid) throws RemoteException;

    /**
     * The only call here that takes no udid.
     */
    void setCallbackText(boolean callbackText) throws RemoteException;
}
