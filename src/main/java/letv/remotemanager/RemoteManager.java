/*
 * Static wrapper over a native library that is loaded when the class initializes. Each public
 * static method hands its argument unchanged to a private native counterpart and returns that
 * result as is. getTime and getVersion are shortcuts that read fixed property names through the
 * same native property getter.
 */
package letv.remotemanager;

import android.content.Context;

public class RemoteManager {
    private static final String TAG = "RemoteManager";
    static {
        /**
        * remotemanager_jni为jni输出接口的.so库
        */
        System.loadLibrary("remotemanager_jni");
    }


    private final Context mContext;

    public RemoteManager(Context context) {
        mContext = context;
    }


    public static String getTime() {
        return getProperty("time");
    }

    public static String getVersion() {
        return getProperty("version");
    }

    /**
     * Integer.toHexString sign-extends a negative byte, so the zero-padded string is cut to its
     * last two characters: -1 gives "ffffffff" and ends as "ff", while 10 gives "a", padded to
     * "000000a", ending as "0a".
     */
    private static String hexByte(byte b) {
        String result = "000000" + Integer.toHexString(b);
        return result.substring(result.length() - 2);
    }


    public static boolean startUpgrade(String upgradeFilePath) {
        return _startUpgrade(upgradeFilePath);
    }

    public static String getProperty(String name) {
        return _getProperty(name);
    }

    public static boolean setProperty(String name) {
        return _setProperty(name);
    }

    public static boolean setCursorGain(float gain) {
        return _setCursorGain(gain);
    }

    public static boolean setCursorStatus(int status) {
        return _setCursorStatus(status);
    }

    public static String getRemoteStatus() {
        return _getRemoteStatus();
    }

    /**
     * These bind to the JNI library loaded in the static block; if that load fails, class
     * initialization throws UnsatisfiedLinkError before any wrapper can run.
     */
    private static native boolean _startUpgrade(String upgradeFilePath);

    private static native String _getProperty(String name);

    private static native boolean _setProperty(String name);

    private static native boolean _setCursorGain(float gain);

    private static native boolean _setCursorStatus(int status);

    private static native String _getRemoteStatus();
}
