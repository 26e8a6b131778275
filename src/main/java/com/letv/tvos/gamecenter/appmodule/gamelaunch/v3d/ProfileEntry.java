/*
 * Describes one game as a launchable component, with its launcher intent, label, names and whether
 * it is installed. Two entries are equal when their labels and component class names match,
 * whatever their package names. hashCode combines the same two values, so equal entries hash
 * alike.
 */
package com.letv.tvos.gamecenter.appmodule.gamelaunch.v3d;

import android.content.ComponentName;
import android.content.Intent;

public final class ProfileEntry {
    public CharSequence className;
    public Intent intent;
    public boolean isInstalled;
    public CharSequence label;
    public CharSequence packageName;

    /**
     * Builds a MAIN/LAUNCHER intent aimed at the given component; equals and hashCode both read
     * this intent, so it must be set first.
     */
    final void initIntent(ComponentName name, int launchFlags) {
        this.intent = new Intent("android.intent.action.MAIN");
        this.intent.addCategory("android.intent.category.LAUNCHER");
        this.intent.setComponent(name);
        // FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_RESET_TASK_IF_NEEDED; the launchFlags argument is not used
        this.intent.setFlags(270532608);
    }

    @Override
    public final boolean equals(Object aThat) {
        boolean result = true;
        if (this != aThat) {
            if (!(aThat instanceof ProfileEntry)) {
                result = false;
            } else {
                ProfileEntry that = (ProfileEntry) aThat;
                if (!(this.label.equals(that.label) && this.intent.getComponent().getClassName().equals(that.intent.getComponent().getClassName()))) {
                    result = false;
                }
            }
        }
        return result;
    }

    @Override
    public final int hashCode() {
        // A null label hashes as 0; for example, label hash 5 and class hash 7 give 5*31+7 = 162.
        int hash = (this.label != null ? this.label.hashCode() : 0) * 31;
        String name = this.intent.getComponent().getClassName();
        return hash + (name != null ? name.hashCode() : 0);
    }
}
