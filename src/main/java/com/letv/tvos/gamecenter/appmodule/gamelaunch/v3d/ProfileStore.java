/*
 * Builds lists of game entries from a stored game list and from the device's launcher activities.
 * The constructor reads GameList.list in the app's files directory into installed and missing
 * entries. It then lists every launcher activity into allAppList. Both steps query the package
 * manager, so resolveInfos ends up holding the second query. Callers then use
 * addMissingToInstalled to append missing entries after the installed ones, and
 * getInstalledEntries to read the combined list.
 */
package com.letv.tvos.gamecenter.appmodule.gamelaunch.v3d;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class ProfileStore {
    /**
     * Every launcher activity on the device, rebuilt by loadLaunchableApps; left as it was if the
     * query returns null.
     */
    protected ArrayList<ProfileEntry> allAppList;
    private Activity context = null;
    /**
     * Games from the list file whose package has a launcher activity, filled from that installed
     * activity.
     */
    protected ArrayList<ProfileEntry> installedAppList;
    protected String logTag = "3D Game : V3DListManager";
    /**
     * Games from the list file with no matching launcher activity, filled with the file's own
     * class name, package name and label.
     */
    protected ArrayList<ProfileEntry> missingAppList;
    protected List<ResolveInfo> resolveInfos;

    /**
     * The boolean results of both loads are discarded, so an absent list file only shows as empty
     * installed and missing lists.
     */
    public ProfileStore(Activity context) {
        this.context = context;
        loadGameList();
        loadLaunchableApps();
    }

    private boolean loadGameList() {
        Intent mAppsIntent = new Intent("android.intent.action.MAIN", null);
        mAppsIntent.addCategory("android.intent.category.LAUNCHER");
        PackageManager packageManager = this.context.getPackageManager();
        this.resolveInfos = packageManager.queryIntentActivities(mAppsIntent, 0);
        int nCount = this.resolveInfos.size();
        if (this.installedAppList == null) {
            this.installedAppList = new ArrayList();
        }
        this.installedAppList.clear();
        if (this.missingAppList == null) {
            this.missingAppList = new ArrayList();
        }
        this.missingAppList.clear();
        File listFile = new File(this.context.getFilesDir(), "GameList.list");
        if (!listFile.exists()) {
            listFile = null;
        }
        if (listFile != null) {
            BufferedReader bufferedReader = null;
            try {
                bufferedReader = new BufferedReader(new FileReader(listFile.getPath()));
                // the first line is skipped; each entry is class name, package name and label
                bufferedReader.readLine();
                // Example record "com.a.Main", "com.a", "Game A": if com.a has a launcher activity
                // this gives an installed entry taken from that activity, otherwise a missing
                // entry holding exactly those three values.
                while (true) {
                    String className = bufferedReader.readLine();
                    if (className == null) {
                        break;
                    } else if (className.length() == 0) {
                        Log.i(this.logTag, "[ LoadGameList : classname lenght is 0 ]");
                        return false;
                    } else {
                        ProfileEntry newEntry = new ProfileEntry();
                        String packageName = bufferedReader.readLine();
                        boolean missing = true;
                        int i = 0;
                        // The first launcher activity whose package equals the file's package
                        // wins; its class name and label replace the ones from the file.
                        while (i < nCount) {
                            ResolveInfo info = this.resolveInfos.get(i);
                            if (packageName == null || !packageName.equals(info.activityInfo.packageName)) {
                                i++;
                            } else {
                                newEntry.label = info.loadLabel(packageManager);
                                newEntry.className = info.activityInfo.name;
                                newEntry.packageName = info.activityInfo.packageName;
                                newEntry.initIntent(new ComponentName((String) newEntry.packageName, (String) newEntry.className), 270532608);
                                this.installedAppList.add(newEntry);
                                newEntry.isInstalled = true;
                                // The file's label line is read and dropped so the reader stays
                                // aligned on the next record.
                                bufferedReader.readLine();
                                missing = false;
                                break;
                            }
                        }
                        if (missing) {
                            newEntry.label = bufferedReader.readLine();
                            newEntry.className = className;
                            newEntry.packageName = packageName;
                            newEntry.initIntent(new ComponentName((String) newEntry.packageName, (String) newEntry.className), 270532608);
                            this.missingAppList.add(newEntry);
                            newEntry.isInstalled = false;
                        }
                    }
                }
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } finally {
                if (bufferedReader != null) {
                    try {
                        bufferedReader.close();
                    } catch (IOException e) {
                        // ignored
                    }
                }
            }
        } else {
            Log.i(this.logTag, "[ LoadGameList : listFile is missing!! ]");
            return false;
        }
        return true;
    }

    /**
     * Rebuilds allAppList with one entry per launcher activity, taking the package name from the
     * activity's application info; it always returns true.
     */
    private boolean loadLaunchableApps() {
        Intent mainIntent = new Intent("android.intent.action.MAIN", null);
        mainIntent.addCategory("android.intent.category.LAUNCHER");
        PackageManager pm = this.context.getPackageManager();
        this.resolveInfos = pm.queryIntentActivities(mainIntent, 0);
        if (this.resolveInfos != null) {
            int count = this.resolveInfos.size();
            if (this.allAppList == null) {
                this.allAppList = new ArrayList(count);
            }
            this.allAppList.clear();
            for (int i = 0; i < count; i++) {
                ProfileEntry entry = new ProfileEntry();
                ResolveInfo resolveInfo = this.resolveInfos.get(i);
                entry.label = resolveInfo.loadLabel(pm);
                entry.initIntent(new ComponentName(resolveInfo.activityInfo.applicationInfo.packageName, resolveInfo.activityInfo.name), 270532608);
                entry.packageName = resolveInfo.activityInfo.applicationInfo.packageName;
                entry.className = resolveInfo.activityInfo.name;
                this.allAppList.add(entry);
            }
        }
        return true;
    }

    /**
     * Appends every missing entry after the installed ones; missingAppList is not cleared, so a
     * second call adds the same entries again.
     */
    public final void addMissingToInstalled() {
        this.installedAppList.size();
        int missingCount = this.missingAppList.size();
        for (int i = 0; i < missingCount; i++) {
            this.installedAppList.add(this.missingAppList.get(i));
        }
    }

    /**
     * Returns the live installed list rather than a copy, so the caller's changes show up in this
     * store.
     */
    public final ArrayList<ProfileEntry> getInstalledEntries() {
        return this.installedAppList;
    }
}
