/*
 * Applies a V3DProfile for one game entry and launches that game in 3D. setEntry must come first,
 * since both public actions build the profile path from the entry's package name. Each action
 * initializes the profile, checks that the file exists and loads it. applyDepthControl writes the
 * loaded depth value back and saves. startGame prepares the profile, passes its values to the
 * v3don command and starts the game.
 */
package com.letv.tvos.gamecenter.appmodule.gamelaunch.v3d;

import android.app.Activity;
import android.app.ActivityManager;
import android.util.Log;

import com.evtaria.v3dcore.V3DProfile;

import java.io.File;
import java.io.IOException;

public final class StereoPlayer {
    private Activity activity = null;
    private ProfileEntry entry = null;
    boolean m_bDirty = false;
    protected File m_cProfileFile = null;
    protected boolean m_bStarted = false;
    protected String m_cstProfileName = null;
    private V3DProfile profile = null;

    public StereoPlayer(Activity activity, String profileName) {
        this.activity = activity;
        this.m_cstProfileName = profileName;
        this.profile = new V3DProfile(this.activity);
    }

    public final void setEntry(ProfileEntry entry) {
        this.entry = entry;
        this.profile.setCurPackageName((String) entry.packageName);
    }

    private boolean checkProfileFile() {
        boolean bResult = false;
        // Profile files live in the app's files directory and are named by package; for example,
        // package com.a gives <files>/com.a_profile.r3v. When the file is absent, the profile's
        // filename is set to null.
        String profileFullPath = this.activity.getFilesDir() + "/" + this.entry.packageName + "_profile.r3v";
        this.m_cProfileFile = new File(profileFullPath);
        if (this.m_cProfileFile.exists()) {
            bResult = true;
            this.profile.setFilename(profileFullPath);
        } else {
            String logTag = "3D Game : V3DApplication";
            StringBuilder stringBuilder = new StringBuilder("[ checkFile : Check Error ");
            stringBuilder.append(profileFullPath).append(" File]");
            Log.i(logTag, stringBuilder.toString());
            this.profile.setFilename(null);
        }
        return bResult;
    }

    public final void applyDepthControl() {
        Log.i("3D Game : V3DApplication", "[ Depth Control ]");
        this.profile.init();
        if (checkProfileFile()) {
            if (this.profile.load()) {
                this.m_bDirty = false;
                // The depth value read from the file is set back unchanged before saving, and
                // m_bDirty is cleared.
                this.profile.setDepthScrollVal(this.profile.getDepthScrollVal());
                this.profile.save();
                return;
            }
            Log.i("3D Game : V3DApplication", "[ Edit Profile : Profile Load Error!! ]");
            return;
        }
        Log.i("3D Game : V3DApplication", "[ Edit Profile : Profile Missing!! ]");
    }

    public final void startGame() {
        Log.i("3D Game : V3DApplication", "[ StartGame ]");
        this.profile.init();
        if (checkProfileFile()) {
            if (this.profile.load()) {
                this.profile.setupDeviceInfo("LeTV_TB");
                this.profile.prepare(true, 1);
                // hand the prepared profile values to the system 3D switch, then turn 3D on
                try {
                    // Each exec starts a process without waiting for it to finish, and a failure
                    // is only printed, so the game is still launched when these commands fail.
                    Runtime.getRuntime().exec("v3don v1 " + this.profile.getSavePropStr1());
                    Runtime.getRuntime().exec("v3don v2 " + this.profile.getSavePropStr2());
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
                try {
                    Runtime.getRuntime().exec("v3don 1");
                } catch (IOException e12) {
                    e12.printStackTrace();
                }
                ((ActivityManager) this.activity.getApplicationContext().getApplicationContext().getSystemService("activity")).restartPackage((String) this.entry.packageName);
                this.activity.startActivity(this.entry.intent);
                return;
            }
            // The game is launched only after a successful load; an absent file or a failed load
            // leaves it unlaunched, and only the load failure is logged here.
            Log.i("3D Game : V3DApplication", "[ StartGame : Profile Load Error!! ]");
        }
    }
}
