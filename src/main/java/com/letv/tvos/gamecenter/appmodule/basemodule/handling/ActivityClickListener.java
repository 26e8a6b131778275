/*
 * Handles a click on an activity tile. It reads the first entry of the tile's item list as an
 * ExerciseDetailModel. For a logged-in user it opens the screen that matches its actType, passing
 * ids and the tile name as intent extras. For a user who is not logged in it calls the renderer's
 * LoginStateListener instead of opening anything. After either path, the click is logged to
 * analytics and to the application's resource-click counter under a source_index key.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule.handling;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.application.AppConfigHelper;
import com.letv.tvos.gamecenter.appmodule.event.EventOfNewYearActivity;
import com.letv.tvos.gamecenter.appmodule.exercise.DpExerciseActivity;
import com.letv.tvos.gamecenter.appmodule.exercise.GbExerciseActivity;
import com.letv.tvos.gamecenter.appmodule.exercise.RaffleExerciseActivity;
import com.letv.tvos.gamecenter.appmodule.exercise.model.ExerciseModel.ExerciseDetailModel;
import com.letv.tvos.gamecenter.util.PackageUtils;
import com.letv.tvos.statistics.LetvEventAgent;

/**
 * Holds the renderer, holder, context, source and index captured when MetroItemRenderer.bindItem
 * attached it to the tile; all are final and never change after construction.
 */
final class ActivityClickListener implements View.OnClickListener {
    final MetroItemRenderer renderer;
    final MetroViewHolder holder;
    final Context context;
    final String source;
    final int index;

    ActivityClickListener(MetroItemRenderer metroItemRenderer, MetroViewHolder metroViewHolder, Context context, String str, int i) {
        this.renderer = metroItemRenderer;
        this.holder = metroViewHolder;
        this.context = context;
        this.source = str;
        this.index = i;
    }

    @Override
    public final void onClick(View view) {
        // A null or empty item list skips straight to the logging at the end, so a tile with no
        // detail model still counts as clicked.
        if (!(this.holder.itemModel.items == null || this.holder.itemModel.items.isEmpty())) {
            ExerciseDetailModel exerciseDetailModel = (ExerciseDetailModel) this.holder.itemModel.items.get(0);
            if (exerciseDetailModel != null) {
                Intent intent;
                // Login state is read at click time, not at bind time, so a user who logs in after
                // the tile was drawn takes the launch path.
                if (AndroidApplication.instance.isLoggedIn()) {
                    // actType is matched case-sensitively. A value outside these five launches
                    // nothing and calls no listener, and so does RED without a user token.
                    if ("SYDRAW".equals(exerciseDetailModel.actType)) {
                        intent = new Intent(this.context, RaffleExerciseActivity.class);
                        // Extra keys are used exactly as spelled here; renaming one changes what
                        // the opened activity receives.
                        intent.putExtra("key_acivity_id", exerciseDetailModel.id);
                        intent.putExtra("key_activity_name", this.holder.itemModel.name);
                        this.context.startActivity(intent);
                    } else if ("WXTURN".equals(exerciseDetailModel.actType) || "APP".equals(exerciseDetailModel.actType)) {
                        intent = new Intent(this.context, DpExerciseActivity.class);
                        intent.putExtra("act_type", exerciseDetailModel.actType);
                        intent.putExtra("key_activity_name", this.holder.itemModel.name);
                        intent.putExtra("category_id", this.holder.itemModel.id);
                        intent.putExtra("activity_id", exerciseDetailModel.id);
                        this.context.startActivity(intent);
                    } else if ("CDKEY".equals(exerciseDetailModel.actType)) {
                        intent = new Intent(this.context, GbExerciseActivity.class);
                        intent.putExtra("key_activity_name", this.holder.itemModel.name);
                        intent.putExtra("activity_id", exerciseDetailModel.id);
                        intent.putExtra("category_id", this.holder.itemModel.id);
                        this.context.startActivity(intent);
                    } else if ("RED".equals(exerciseDetailModel.actType) && AndroidApplication.instance.getUserToken() != null) {
                        intent = new Intent(this.context, EventOfNewYearActivity.class);
                        intent.putExtra("userToken", AndroidApplication.instance.getUserToken());
                        intent.putExtra("eventID", exerciseDetailModel.id);
                        this.context.startActivity(intent);
                    }
                } else if (this.renderer.stateListener != null) {
                    // Not logged in: the callback depends on whether a system account app is available
                    if (this.context != null && !(AppConfigHelper.isLetvDevice(this.context)
                            && (PackageUtils.isPackageInstalled(this.context, "com.letv.t2.account")
                            || PackageUtils.isPackageInstalled(this.context, "com.stv.t2.account")))) {
                        // Reached when the context is non-null and the device check and the
                        // account-package check do not both pass. For example, a device where the
                        // AppConfigHelper check is false always gets this call.
                        this.renderer.stateListener.onLoggedIn();
                    } else {
                        // Reached when the context is null, or when the device check passes and
                        // either account package is installed.
                        this.renderer.stateListener.onNotLoggedIn();
                    }
                }
            }
        }
        // Runs for every click, including clicks that launched nothing; the tile name is the event
        // value.
        LetvEventAgent.onEvent(this.context, "gv_stair_normal_square_click_event", this.holder.itemModel.name);
        // The key has the same form as holder.uniqueKey set in bindItem: source "home" and index 3
        // give "home_3".
        AndroidApplication.instance.onResourceClick(this.source + "_" + this.index, this.holder.itemModel.name);
    }
}
