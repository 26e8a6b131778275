/*
 * Stand-in for Tencent's commonsdk Util (outside code that cannot be had): device facts read from
 * the Android APIs, sizes, the channel id and toasts.
 */
package com.tencent.commonsdk.util;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.widget.Toast;

import java.io.File;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;
import java.util.Hashtable;
import java.util.Locale;
import java.util.UUID;

public final class Util {
    /** The channel this build of the zone belongs to (the one its update and hall URLs name). */
    private static final int CHANNEL_ID = 200000050;
    private static Context sContext;

    private Util() {
    }

    public static void initialize(Context context, String packageName) {
        sContext = context.getApplicationContext();
    }

    public static int getChannelId() {
        return CHANNEL_ID;
    }

    public static void ShowToast(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static char[] convertByteArrayToHexArray(byte[] bytes) {
        char[] digits = "0123456789ABCDEF".toCharArray();
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[2 * i] = digits[(bytes[i] >> 4) & 0xF];
            out[2 * i + 1] = digits[bytes[i] & 0xF];
        }
        return out;
    }

    public static String filesizeToString(long size) {
        if (size >= 1024L * 1024 * 1024) {
            return String.format(Locale.US, "%.1fGB", size / (1024f * 1024 * 1024));
        } else if (size >= 1024L * 1024) {
            return String.format(Locale.US, "%.1fMB", size / (1024f * 1024));
        } else if (size >= 1024) {
            return String.format(Locale.US, "%.1fKB", size / 1024f);
        }
        return size + "B";
    }

    public static boolean isPackageAvailable(Context context, String packageName) {
        return context.getPackageManager().getLaunchIntentForPackage(packageName) != null;
    }

    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }

    public static String getMac(Context context) {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                byte[] mac = ni.getHardwareAddress();
                if (mac != null && mac.length == 6) {
                    StringBuilder sb = new StringBuilder();
                    for (byte b : mac) {
                        sb.append(sb.length() > 0 ? ":" : "").append(String.format("%02x", b));
                    }
                    return sb.toString();
                }
            }
        } catch (Exception e) {
            // no interface with an address
        }
        return "";
    }

    public static String getLocAddress() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress a : Collections.list(ni.getInetAddresses())) {
                    if (!a.isLoopbackAddress() && a.getAddress().length == 4) {
                        return a.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            // no address
        }
        return "";
    }

    public static String getImei(Context context) {
        return "";
    }

    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static String getUUID(Context context) {
        String id = getAndroidId(context);
        return UUID.nameUUIDFromBytes(String.valueOf(id).getBytes()).toString();
    }

    public static String getPhoneBrand() {
        return Build.BRAND;
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String[] getCpuInfo(Context context) {
        return new String[] {Build.HARDWARE, String.valueOf(Runtime.getRuntime().availableProcessors())};
    }

    public static String getRamSize(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        am.getMemoryInfo(info);
        return String.valueOf(info.totalMem / 1024);
    }

    private static DisplayMetrics metrics(Context context) {
        return context.getResources().getDisplayMetrics();
    }

    public static int getScreenWidth(Context context) {
        return metrics(context).widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return metrics(context).heightPixels;
    }

    public static float getScreenDensity(Context context) {
        return metrics(context).density;
    }

    public static float getScreenPhyscisSize(Context context) {
        DisplayMetrics m = metrics(context);
        double x = m.widthPixels / (double) m.xdpi;
        double y = m.heightPixels / (double) m.ydpi;
        return (float) Math.sqrt(x * x + y * y);
    }

    public static String getGLVersion(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return am.getDeviceConfigurationInfo().getGlEsVersion();
    }

    public static String getOperatorName(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String name = tm == null ? null : tm.getNetworkOperatorName();
        return name == null || name.isEmpty() ? "NULL" : name;
    }

    public static String getNetConnectState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected() ? info.getTypeName() : "NONE";
    }

    /** Device facts for the app-set request, in the CPU kHz and RAM kB units it trims. */
    public static Hashtable<String, String> getDeviceInfo() {
        Hashtable<String, String> info = new Hashtable<String, String>();
        info.put("Brand", Build.BRAND);
        info.put("Device_type", Build.DEVICE);
        info.put("Sub_device_type", Build.MODEL);
        info.put("CPU_preq", "0");
        info.put("RAM_Size", sContext == null ? "0" : getRamSize(sContext));
        return info;
    }

    public static long getRemainedSpaceByPath(String path) {
        File f = new File(path);
        while (f != null && !f.exists()) {
            f = f.getParentFile();
        }
        return f == null ? 0 : f.getUsableSpace();
    }

    public static long getSystemRemainedSpace() {
        return getRemainedSpaceByPath(Environment.getDataDirectory().getAbsolutePath());
    }

    public static long getSdcardRemainedSpace() {
        if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return 0;
        }
        return getRemainedSpaceByPath(Environment.getExternalStorageDirectory().getAbsolutePath());
    }
}
