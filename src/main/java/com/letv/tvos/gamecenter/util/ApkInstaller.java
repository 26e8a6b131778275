/*
 * Installs APKs for the game center and keeps ItemData for each package. Quiet installs wait in an
 * insertion-ordered queue that holds each APK path and the version code seen when it was queued.
 * refresh sends one install broadcast at a time and moves on once that package's version code
 * changes. A Timer runs RefreshTimerTask while tasks remain, and removeInstallTask tells the
 * receivers registered through addListener. The item map and the queue share the singleton's lock.
 */
package com.letv.tvos.gamecenter.util;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;

/**
 * Installs downloaded APKs: through the system's quiet installer one at a time (a queue polled by
 * RefreshTimerTask until each package shows up installed), or through the installer screen. It
 * also keeps the ItemData of the packages being downloaded or installed.
 */
public final class ApkInstaller {
    /** Sent when an install task ends without the package being installed. */
    public static final String ACTION_INSTALL_TASK_REMOVED = "com.letv.tvos.gamecenter.INSTALL_TASK_REMOVED";
    /**
     * Carries the package name on both the quiet-install broadcast and the task-removed broadcast;
     * getPackageName reads it back.
     */
    public static final String EXTRA_PACKAGE = "com.android.packageinstaller.action.package";
    private static final String APK_MIME = "application/vnd.android.package-archive";
    private static final String INSTALLER_PACKAGE = "com.android.packageinstaller";
    private static final String QUIET_RECEIVER = "com.android.packageinstaller.InstallQuietReceiver";
    /**
     * The timer first runs two seconds after it is created, then every two seconds until refresh
     * cancels it.
     */
    private static final long POLL_MILLIS = 2000;

    private static ApkInstaller instance;

    final Handler handler = new RefreshHandler(this);
    private final Map<String, ItemData> items = new HashMap<String, ItemData>();
    /** Queued installs: package name to [apk path, version code before the install]. */
    private final Map<String, Object[]> queue = new LinkedHashMap<String, Object[]>();
    /**
     * The application context saved by addToInstallQueue; refresh touches it only when a task
     * exists, so an empty queue never needs it.
     */
    private Context context;
    /**
     * The package whose install broadcast has gone out and is awaited; null when there is none.
     */
    private String current;
    /**
     * Non-null only while tasks remain: addToInstallQueue creates it, and refresh cancels and
     * clears it.
     */
    private Timer timer;

    private ApkInstaller() {
        super();
    }

    public static synchronized ApkInstaller getInstance() {
        if (instance == null) {
            instance = new ApkInstaller();
        }
        return instance;
    }

    public static void prepare() {
        getInstance();
    }

    public static void addListener(Context context, BroadcastReceiver receiver) {
        context.registerReceiver(receiver, new IntentFilter(ACTION_INSTALL_TASK_REMOVED));
    }

    public static void removeListener(Context context, BroadcastReceiver receiver) {
        context.unregisterReceiver(receiver);
    }

    /** The package an install-task broadcast is about. */
    public static String getPackageName(Intent intent) {
        return intent == null ? null : intent.getStringExtra(EXTRA_PACKAGE);
    }

    public synchronized void addItem(String packageName, ItemData item) {
        items.put(packageName, item);
    }

    public synchronized ItemData getItem(String packageName) {
        return items.get(packageName);
    }

    public ItemData findItem(String packageName) {
        return getItem(packageName);
    }

    /** The installed package's info, or null when it is not installed. */
    public PackageInfo getApkInfo(String packageName) {
        return packageInfo(com.letv.tvos.gamecenter.AndroidApplication.instance, packageName);
    }

    public synchronized ItemData removeItem(String packageName) {
        return items.remove(packageName);
    }

    /**
     * True from queueing until the task is dropped, whether or not its broadcast has gone out.
     */
    public synchronized boolean isInstalling(String packageName) {
        return queue.containsKey(packageName);
    }

    public synchronized List<String> getDownloadingPackages() {
        return new ArrayList<String>(items.keySet());
    }

    /**
     * Queues a quiet install of the APK at {@code path} (a file path or file: URI). Returns true
     * when the task was queued, false when the package is already queued.
     */
    public static boolean addToInstallQueue(Context context, String path, String packageName) {
        ApkInstaller installer = getInstance();
        synchronized (installer) {
            if (packageName == null || installer.queue.containsKey(packageName)) {
                return false;
            }
            installer.context = context.getApplicationContext();
            // The version code before installing, -1 when the package is absent; refresh waits
            // while it stays the same: 5 until the update to 6 is installed, or -1 until a new
            // package appears.
            installer.queue.put(packageName, new Object[]{path, getInstalledVersionCode(context, packageName)});
            if (installer.timer == null) {
                // A daemon timer, made only when none is running; tasks queued while it runs reuse
                // it.
                installer.timer = new Timer("apk-installer", true);
                installer.timer.schedule(new RefreshTimerTask(installer), POLL_MILLIS, POLL_MILLIS);
            }
        }
        // Called outside the block, since refresh takes the lock itself; it starts the first
        // queued task at once only when none is in flight.
        installer.refresh();
        return true;
    }

    /** Ends the finished install and starts the next queued one; stops polling when done. */
    synchronized void refresh() {
        // A task in flight keeps its slot until its version code changes; a task already dropped
        // from the queue frees the slot at once.
        if (current != null) {
            Object[] task = queue.get(current);
            if (task != null && getInstalledVersionCode(context, current) == (Integer) task[1]) {
                return;
            }
            queue.remove(current);
            current = null;
        }
        if (queue.isEmpty()) {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            return;
        }
        // The LinkedHashMap's insertion order makes installs start in the order they were queued.
        Map.Entry<String, Object[]> next = queue.entrySet().iterator().next();
        current = next.getKey();
        // An explicit broadcast to the package installer's quiet receiver, carrying the APK as
        // data and the package name as an extra.
        Intent install = new Intent().setComponent(new ComponentName(INSTALLER_PACKAGE, QUIET_RECEIVER));
        install.setData(toUri((String) next.getValue()[0]));
        install.putExtra(EXTRA_PACKAGE, current);
        context.sendBroadcast(install);
    }

    /** Drops the package's install task and tells the listeners. */
    public void removeInstallTask(Context context, String packageName) {
        // The lock covers only the queue change; the broadcast and refresh run after it, and
        // refresh takes the lock again.
        synchronized (this) {
            queue.remove(packageName);
            if (packageName.equals(current)) {
                current = null;
            }
        }
        context.sendBroadcast(new Intent(ACTION_INSTALL_TASK_REMOVED).putExtra(EXTRA_PACKAGE, packageName));
        refresh();
    }

    public synchronized void clearInstallTasks() {
        queue.clear();
        current = null;
    }

    /** Opens the system installer for the APK at {@code path} (a file path or file: URI). */
    public static void installSilently(Context context, String path) {
        installFromUri(context, toUri(path).toString(), APK_MIME);
    }

    public static void installFromFile(Context context, String fileName) {
        installFromUri(context, Uri.fromFile(new File(fileName)).toString(), APK_MIME);
    }

    public static void installFromUri(Context context, String uri, String mimeType) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(uri), mimeType);
        // Needed because the context may not be an activity, and starting an activity from another
        // kind of context without this flag fails.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** The installed version code of the package, -1 when it is not installed. */
    public static int getInstalledVersionCode(Context context, String packageName) {
        PackageInfo info = packageInfo(context, packageName);
        return info == null ? -1 : info.versionCode;
    }

    /** This app's own version name. */
    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context, context.getPackageName());
        return info == null ? null : info.versionName;
    }

    private static PackageInfo packageInfo(Context context, String packageName) {
        try {
            // Flags 0 asks for the basic package info only; a package that is not installed comes
            // back as null rather than as an exception.
            return context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    private static Uri toUri(String path) {
        return path.startsWith("file:") ? Uri.parse(path) : Uri.fromFile(new File(path));
    }
}
