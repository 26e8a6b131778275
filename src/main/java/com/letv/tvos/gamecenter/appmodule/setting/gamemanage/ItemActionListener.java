/*
 * Carries out the choice made in one game's action dialog. Each of the four actions clears the
 * activity's pendingPackageName, dismisses the dialog and then acts: it opens the detail page,
 * launches the game, starts the system uninstaller or starts an update through the activity. Each
 * then sends a named event carrying the game's name and package to both statistics channels. The
 * two label methods forward the dialog's button views and strings to the activity's scene
 * registration, so that buttons can be chosen by voice.
 */
package com.letv.tvos.gamecenter.appmodule.setting.gamemanage;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.appmodule.basemodule.AppDetailActivity;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppDetailModel;
import com.letv.tvos.gamecenter.util.PackageUtils;
import com.letv.tvos.statistics.LetvEventAgent;

import java.util.HashMap;

final class ItemActionListener implements DialogActionListener {
	final GameAppManageActivity activity;
	final AppDetailModel model;
	
	ItemActionListener(GameAppManageActivity activity,  AppDetailModel model) {
		super();
		this.activity = activity;
        this.model = model;
	}
	
	@Override
	public final void onAppDetailClicked(final Dialog dialog) {
        // pendingPackageName is cleared before the action, so no dialog package is tracked once
        // the dialog closes.
        this.activity.pendingPackageName = null;
        dialog.dismiss();
        // The numeric id is turned into a string by concatenating it with an empty string, as the
        // detail intent expects text.
        final Intent intent = AppDetailActivity.createIntent(this.activity, this.model.id + "", "appid", "\u6e38\u620f\u7ba1\u7406");
        this.activity.startActivity(intent);
        // The fade animations replace the default transition for the detail screen.
        this.activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        if (this.model != null) {
            hashMap.put("name", this.model.name);
            hashMap.put("package_name", this.model.packageName);
        }
        LetvEventAgent.onEvent(this.activity, "gc_gameappmanageactivity_detail_event", hashMap);
        AndroidApplication.onEventWithParams("gc_gameappmanageactivity_detail_event", hashMap);
    }

    @Override
    public final void onOpenClicked(final Dialog dialog) {
        this.activity.pendingPackageName = null;
        dialog.dismiss();
        // The model is passed whole to PackageUtils, which starts the game.
        PackageUtils.launchApp(this.activity, this.model);
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        if (this.model != null) {
            hashMap.put("name", this.model.name);
            hashMap.put("package_name", this.model.packageName);
        }
        LetvEventAgent.onEvent(this.activity, "gc_gameappmanageactivity_open_event", hashMap);
        AndroidApplication.onEventWithParams("gc_gameappmanageactivity_open_event", hashMap);
    }

    @Override
    public final void onUninstallClicked(final Dialog dialog) {
        this.activity.pendingPackageName = null;
        dialog.dismiss();
        // Only starts the system uninstall screen. The list changes later, if at all, through the
        // package broadcasts the activity listens for.
        this.activity.uninstallPackage(this.model.packageName);
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        if (this.model != null) {
            hashMap.put("name", this.model.name);
            hashMap.put("package_name", this.model.packageName);
        }
        LetvEventAgent.onEvent(this.activity, "gc_gameappmanageactivity_uninstall_event", hashMap);
        AndroidApplication.onEventWithParams("gc_gameappmanageactivity_uninstall_event", hashMap);
    }

    @Override
    public final void onUpdateClicked(final Dialog dialog) {
        this.activity.pendingPackageName = null;
        dialog.dismiss();
        // startUpdate enqueues nothing when the package already has an entry in packageStateMap,
        // but the update event below is logged either way.
        this.activity.startUpdate(this.model);
        final HashMap<String, String> hashMap = new HashMap<String, String>();
        if (this.model != null) {
            hashMap.put("name", this.model.name);
            hashMap.put("package_name", this.model.packageName);
        }
        // The same event name and parameter map go to both statistics channels, as in the other
        // three actions.
        LetvEventAgent.onEvent(this.activity, "gc_gameappmanageactivity_update_event", hashMap);
        AndroidApplication.onEventWithParams("gc_gameappmanageactivity_update_event", hashMap);
    }

    @Override
    public final void restoreButtonLabel(final View view, final String... array) {
        // Removes the scene labels that setButtonLabel registered for this view.
        this.activity.removeSceneView(view, array);
    }

    @Override
    public final void setButtonLabel(final View view, final String... array) {
        this.activity.addSceneView(view, array);
        // enterScene runs after the labels are registered, so the scene is entered with the dialog
        // buttons included.
        this.activity.enterScene();
    }
}
