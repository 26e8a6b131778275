/*
 * Defines a Binder interface of 24 calls together with both ends of its wire format. Stub runs in
 * the serving process: onTransact checks the interface token, reads arguments in order, calls the
 * implementation and writes the reply. Proxy runs in the calling process: each method writes the
 * token and arguments, sends them under the matching transaction code, rethrows any remote
 * exception and reads the result. asInterface picks between the two, and the TRANSACTION_
 * constants are the only link between caller and server, so both ends must order codes and
 * arguments identically.
 */
package letv.desktop;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * The desktop-switching service's interface (the "desktop_manager" system service): what
 * DesktopManager calls and DesktopManagerService implements. Written the way the aidl tool writes it.
 */
public interface IDesktopManager extends IInterface {

    /**
     * The serving side subclasses this and implements the interface methods, and the Binder
     * machinery calls onTransact with each incoming request.
     */
    abstract class Stub extends Binder implements IDesktopManager {
        /**
         * Proxy writes this first into every request, and enforceInterface in onTransact checks
         * it, so a request carrying a different token is rejected before any method runs.
         */
        private static final String DESCRIPTOR = "letv.desktop.IDesktopManager";

        /**
         * Codes count up from FIRST_CALL_TRANSACTION in declaration order. Proxy sends them and
         * onTransact switches on them, so a call reaches the right method only while both
         * processes use the same numbers; reordering them would route calls to other methods.
         */
        static final int TRANSACTION_setCurrentDesktopIndex = IBinder.FIRST_CALL_TRANSACTION + 0;
        static final int TRANSACTION_getCurrentDesktopIndex = IBinder.FIRST_CALL_TRANSACTION + 1;
        static final int TRANSACTION_setCurrentDesktopVisibility = IBinder.FIRST_CALL_TRANSACTION + 2;
        static final int TRANSACTION_isCurrentDesktopShowed = IBinder.FIRST_CALL_TRANSACTION + 3;
        static final int TRANSACTION_isAppDesktopFolderShown = IBinder.FIRST_CALL_TRANSACTION + 4;
        static final int TRANSACTION_setAppDesktopFolderShow = IBinder.FIRST_CALL_TRANSACTION + 5;
        static final int TRANSACTION_switchToSignalDesktop = IBinder.FIRST_CALL_TRANSACTION + 6;
        static final int TRANSACTION_setCurrentPortName = IBinder.FIRST_CALL_TRANSACTION + 7;
        static final int TRANSACTION_getCurrentPortName = IBinder.FIRST_CALL_TRANSACTION + 8;
        static final int TRANSACTION_switchToAppDesktop = IBinder.FIRST_CALL_TRANSACTION + 9;
        static final int TRANSACTION_switchToAppDesktopWithAnim = IBinder.FIRST_CALL_TRANSACTION + 10;
        static final int TRANSACTION_switchToTVDesktop = IBinder.FIRST_CALL_TRANSACTION + 11;
        static final int TRANSACTION_switchToTVDesktopWithAnim = IBinder.FIRST_CALL_TRANSACTION + 12;
        static final int TRANSACTION_switchToLeftDesktop = IBinder.FIRST_CALL_TRANSACTION + 13;
        static final int TRANSACTION_switchToRightDesktop = IBinder.FIRST_CALL_TRANSACTION + 14;
        static final int TRANSACTION_switchToNextDesktop = IBinder.FIRST_CALL_TRANSACTION + 15;
        static final int TRANSACTION_isSwitching = IBinder.FIRST_CALL_TRANSACTION + 16;
        static final int TRANSACTION_setDesktopThin = IBinder.FIRST_CALL_TRANSACTION + 17;
        static final int TRANSACTION_setCurrentPlayChannel = IBinder.FIRST_CALL_TRANSACTION + 18;
        static final int TRANSACTION_getCurrentPlayChannel = IBinder.FIRST_CALL_TRANSACTION + 19;
        static final int TRANSACTION_switchToVodDesktop = IBinder.FIRST_CALL_TRANSACTION + 20;
        static final int TRANSACTION_switchToSearchDesktop = IBinder.FIRST_CALL_TRANSACTION + 21;
        static final int TRANSACTION_setIsShowBox = IBinder.FIRST_CALL_TRANSACTION + 22;
        /**
         * This is the highest code and ends onTransact's range check, so a new call needs the next
         * number and the check must be widened to include it.
         */
        static final int TRANSACTION_getIsShowBox = IBinder.FIRST_CALL_TRANSACTION + 23;

        public Stub() {
            // Registers this object under DESCRIPTOR, so queryLocalInterface in the same process
            // finds it and asInterface can skip the proxy.
            attachInterface(this, DESCRIPTOR);
        }

        public static IDesktopManager asInterface(IBinder obj) {
            // A null binder gives null, so callers must check the result before use.
            if (obj == null) {
                return null;
            }
            // Within the serving process this returns the Stub itself, and calls then run as plain
            // Java calls with no parcels involved.
            IInterface iin = obj.queryLocalInterface(DESCRIPTOR);
            if (iin instanceof IDesktopManager) {
                return (IDesktopManager) iin;
            }
            // Any other binder is wrapped, and every call through the Proxy becomes a transaction
            // to the remote process.
            return new Proxy(obj);
        }

        @Override
        public IBinder asBinder() {
            // The Stub is its own binder, while a Proxy returns the remote binder instead.
            return this;
        }

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags)
                throws RemoteException {
            // Answers the framework's descriptor query with DESCRIPTOR and runs no interface
            // method.
            if (code == INTERFACE_TRANSACTION) {
                reply.writeString(DESCRIPTOR);
                return true;
            }
            // Codes outside this interface's range go to Binder's default handling, which covers
            // the framework's own requests.
            if (code < FIRST_CALL_TRANSACTION || code > TRANSACTION_getIsShowBox) {
                return super.onTransact(code, data, reply, flags);
            }
            // Reads and checks the token Proxy wrote first; it has to come before any argument is
            // read, because the arguments follow it in the parcel.
            data.enforceInterface(DESCRIPTOR);
            switch (code) {
            // Every case reads its arguments in the order Proxy wrote them and calls the
            // implementation. It then writes the no-exception header that Proxy's readException
            // consumes before any result.
            case TRANSACTION_setCurrentDesktopIndex: {
                setCurrentDesktopIndex(data.readInt());
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_getCurrentDesktopIndex: {
                // The result is written after the header, matching the order in which Proxy reads
                // them.
                int result = getCurrentDesktopIndex();
                reply.writeNoException();
                reply.writeInt(result);
                return true;
            }
            case TRANSACTION_setCurrentDesktopVisibility: {
                // Booleans travel as ints: Proxy sends 1 or 0, and here any non-zero value reads
                // as true.
                setCurrentDesktopVisibility(data.readInt() != 0);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_isCurrentDesktopShowed: {
                boolean result = isCurrentDesktopShowed();
                reply.writeNoException();
                // A true result goes back as 1 and false as 0, and Proxy turns any non-zero value
                // back into true.
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case TRANSACTION_isAppDesktopFolderShown: {
                boolean result = isAppDesktopFolderShown();
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case TRANSACTION_setAppDesktopFolderShow: {
                setAppDesktopFolderShow(data.readInt() != 0);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_switchToSignalDesktop: {
                // portName comes through readString and is null if the caller passed null.
                boolean result = switchToSignalDesktop(data.readString());
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case TRANSACTION_setCurrentPortName: {
                setCurrentPortName(data.readString());
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_getCurrentPortName: {
                // writeString accepts null, so a null port name reaches the caller as null.
                String result = getCurrentPortName();
                reply.writeNoException();
                reply.writeString(result);
                return true;
            }
            // The switch calls take no arguments, so only the token is read and only their boolean
            // result goes back.
            case TRANSACTION_switchToAppDesktop: {
                boolean result = switchToAppDesktop();
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case TRANSACTION_switchToAppDesktopWithAnim: {
                boolean result = switchToAppDesktopWithAnim();
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case TRANSACTION_switchToTVDesktop: {
                boolean result = switchToTVDesktop();
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case TRANSACTION_switchToTVDesktopWithAnim: {
                boolean result = switchToTVDesktopWithAnim();
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case TRANSACTION_switchToLeftDesktop: {
                boolean result = switchToLeftDesktop();
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case TRANSACTION_switchToRightDesktop: {
                boolean result = switchToRightDesktop();
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case TRANSACTION_switchToNextDesktop: {
                boolean result = switchToNextDesktop();
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case TRANSACTION_isSwitching: {
                boolean result = isSwitching();
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case TRANSACTION_setDesktopThin: {
                // Same 1/0 encoding as setCurrentDesktopVisibility: true unless the int read is 0.
                setDesktopThin(data.readInt() != 0);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_setCurrentPlayChannel: {
                // The channel string is handed to the implementation as read, null included.
                setCurrentPlayChannel(data.readString());
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_getCurrentPlayChannel: {
                String result = getCurrentPlayChannel();
                reply.writeNoException();
                reply.writeString(result);
                return true;
            }
            case TRANSACTION_switchToVodDesktop: {
                // The page is read as a plain int and passed on to the implementation as it
                // arrived.
                boolean result = switchToVodDesktop(data.readInt());
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case TRANSACTION_switchToSearchDesktop: {
                boolean result = switchToSearchDesktop();
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            case TRANSACTION_setIsShowBox: {
                setIsShowBox(data.readInt() != 0);
                reply.writeNoException();
                return true;
            }
            case TRANSACTION_getIsShowBox: {
                boolean result = getIsShowBox();
                reply.writeNoException();
                reply.writeInt(result ? 1 : 0);
                return true;
            }
            // No code in range reaches this, since each has a case above, but it keeps the switch
            // total.
            default:
                return super.onTransact(code, data, reply, flags);
            }
        }

        /**
         * The client side: holds the remote binder and turns each method call into one synchronous
         * transaction.
         */
        private static class Proxy implements IDesktopManager {
            /**
             * Never null, because asInterface returns before building a Proxy when its binder is
             * null.
             */
            private final IBinder mRemote;

            Proxy(IBinder remote) {
                mRemote = remote;
            }

            @Override
            public IBinder asBinder() {
                return mRemote;
            }

            @Override
            public void setCurrentDesktopIndex(int desktopIndex) throws RemoteException {
                // Parcels come from a shared pool and are recycled in finally, so they are
                // returned even when transact or readException throws.
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Arguments follow the token in the same order onTransact reads them.
                    data.writeInt(desktopIndex);
                    // Flags 0 make the call synchronous: it blocks until the serving process has
                    // written its reply.
                    mRemote.transact(TRANSACTION_setCurrentDesktopIndex, data, reply, 0);
                    // Rethrows an exception the serving side recorded in the reply; a normal reply
                    // carries only the no-exception header here.
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public int getCurrentDesktopIndex() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getCurrentDesktopIndex, data, reply, 0);
                    reply.readException();
                    // The result is read only after readException has consumed the header; reading
                    // it first would take the header for the value.
                    return reply.readInt();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setCurrentDesktopVisibility(boolean isVisible) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // Encoded as 1 or 0 to match the != 0 test in onTransact.
                    data.writeInt(isVisible ? 1 : 0);
                    mRemote.transact(TRANSACTION_setCurrentDesktopVisibility, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isCurrentDesktopShowed() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_isCurrentDesktopShowed, data, reply, 0);
                    reply.readException();
                    // Any non-zero reply int becomes true, and 0 becomes false.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isAppDesktopFolderShown() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_isAppDesktopFolderShown, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setAppDesktopFolderShow(boolean show) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(show ? 1 : 0);
                    mRemote.transact(TRANSACTION_setAppDesktopFolderShow, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean switchToSignalDesktop(String portName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // A null portName is written as a null string and arrives as null.
                    data.writeString(portName);
                    mRemote.transact(TRANSACTION_switchToSignalDesktop, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setCurrentPortName(String portName) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeString(portName);
                    mRemote.transact(TRANSACTION_setCurrentPortName, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getCurrentPortName() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getCurrentPortName, data, reply, 0);
                    reply.readException();
                    // Returns null when the serving side answered with a null string.
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean switchToAppDesktop() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // With no arguments, the request carries only the interface token.
                    mRemote.transact(TRANSACTION_switchToAppDesktop, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean switchToAppDesktopWithAnim() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_switchToAppDesktopWithAnim, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean switchToTVDesktop() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_switchToTVDesktop, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean switchToTVDesktopWithAnim() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_switchToTVDesktopWithAnim, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean switchToLeftDesktop() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_switchToLeftDesktop, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean switchToRightDesktop() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_switchToRightDesktop, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean switchToNextDesktop() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_switchToNextDesktop, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean isSwitching() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_isSwitching, data, reply, 0);
                    reply.readException();
                    // The answer is read like every other boolean reply here, so 0 gives false.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setDesktopThin(boolean isThin) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // True is sent as 1 and false as 0, read back on the other side by
                    // data.readInt() != 0.
                    data.writeInt(isThin ? 1 : 0);
                    mRemote.transact(TRANSACTION_setDesktopThin, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setCurrentPlayChannel(String channel) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The channel string follows the token and is the only argument.
                    data.writeString(channel);
                    mRemote.transact(TRANSACTION_setCurrentPlayChannel, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public String getCurrentPlayChannel() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getCurrentPlayChannel, data, reply, 0);
                    reply.readException();
                    // Like getCurrentPortName, this can return null if the serving side wrote a
                    // null string.
                    return reply.readString();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean switchToVodDesktop(int page) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    // The page goes out as one int, in the position onTransact reads it.
                    data.writeInt(page);
                    mRemote.transact(TRANSACTION_switchToVodDesktop, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean switchToSearchDesktop() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_switchToSearchDesktop, data, reply, 0);
                    reply.readException();
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public void setIsShowBox(boolean isShowBox) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    data.writeInt(isShowBox ? 1 : 0);
                    mRemote.transact(TRANSACTION_setIsShowBox, data, reply, 0);
                    reply.readException();
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public boolean getIsShowBox() throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken(DESCRIPTOR);
                    mRemote.transact(TRANSACTION_getIsShowBox, data, reply, 0);
                    reply.readException();
                    // A true answer from the service arrives as 1, which becomes true here.
                    return reply.readInt() != 0;
                } finally {
                    reply.recycle();
                    data.recycle();
                }
            }
        }
    }

    /**
     * Reached through a Proxy, each method below is a blocking transaction and can throw
     * RemoteException when the call to the serving process fails.
     */
    void setCurrentDesktopIndex(int desktopIndex) throws RemoteException;

    /**
     * Answered with a single int read after the exception header.
     */
    int getCurrentDesktopIndex() throws RemoteException;

    void setCurrentDesktopVisibility(boolean isVisible) throws RemoteException;

    /**
     * Answered with a boolean carried as one int.
     */
    boolean isCurrentDesktopShowed() throws RemoteException;

    boolean isAppDesktopFolderShown() throws RemoteException;

    void setAppDesktopFolderShow(boolean show) throws RemoteException;

    /**
     * Takes a port name string, which may be null, and answers with the boolean the implementation
     * returns.
     */
    boolean switchToSignalDesktop(String portName) throws RemoteException;

    void setCurrentPortName(String portName) throws RemoteException;

    /**
     * Answered with a string that may be null.
     */
    String getCurrentPortName() throws RemoteException;

    /**
     * The switch calls from here down to switchToNextDesktop send no arguments and answer a
     * boolean.
     */
    boolean switchToAppDesktop() throws RemoteException;

    boolean switchToAppDesktopWithAnim() throws RemoteException;

    boolean switchToTVDesktop() throws RemoteException;

    boolean switchToTVDesktopWithAnim() throws RemoteException;

    boolean switchToLeftDesktop() throws RemoteException;

    boolean switchToRightDesktop() throws RemoteException;

    boolean switchToNextDesktop() throws RemoteException;

    boolean isSwitching() throws RemoteException;

    /**
     * Carried as one int, 1 for true and 0 for false.
     */
    void setDesktopThin(boolean isThin) throws RemoteException;

    void setCurrentPlayChannel(String channel) throws RemoteException;

    /**
     * Answered with a string that may be null, as sent by the serving side.
     */
    String getCurrentPlayChannel() throws RemoteException;

    /**
     * The page crosses as an int, and the answer is the boolean the implementation returns.
     */
    boolean switchToVodDesktop(int page) throws RemoteException;

    boolean switchToSearchDesktop() throws RemoteException;

    /**
     * setIsShowBox and getIsShowBox use the same 1/0 boolean encoding in both directions.
     */
    void setIsShowBox(boolean isShowBox) throws RemoteException;

    /**
     * The last call, which owns the highest transaction code and so bounds onTransact's range
     * check.
     */
    boolean getIsShowBox() throws RemoteException;
}
