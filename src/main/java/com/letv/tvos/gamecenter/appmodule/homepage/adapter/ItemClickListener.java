/*
 * Reacts to a click on one home page tile by picking a branch from the tile's type string,
 * compared case-insensitively. Each branch starts the matching screen or entry point with the
 * adapter's context and then reports the click. Most branches send an event map to the statistics
 * agent and call AndroidApplication.onResourceClick with a key made of a fixed prefix and the tile
 * position. Two entry branches only call onResourceLocationClick with a fixed label. A null item
 * or an unrecognised type does nothing.
 */
package com.letv.tvos.gamecenter.appmodule.homepage.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.AppConfigHelper;
import com.letv.tvos.gamecenter.appmodule.basemodule.AppDetailActivity;
import com.letv.tvos.gamecenter.appmodule.basemodule.AppSubjectActivity;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppDetailModel;
import com.letv.tvos.gamecenter.appmodule.easyplay.AccessoriesZoneActivity;
import com.letv.tvos.gamecenter.appmodule.exercise.model.ExerciseModel.ExerciseDetailModel;
import com.letv.tvos.gamecenter.appmodule.homepage.model.HomePageItemModel;
import com.letv.tvos.gamecenter.appmodule.spanscreen.SpanScreenDetailAcivity;
import com.letv.tvos.statistics.LetvEventAgent;
import com.tencent.zone.konka.ZoneActivity;
import com.xu.xuplaza.XuPlazaEntry;

import java.util.HashMap;
import java.util.Map;

// Opens the target of a home page tile depending on its type and records the click.
final class ItemClickListener implements View.OnClickListener {
    /**
     * Supplies the context used both to start screens and to report events.
     */
    final HomePageAdapter owner;
    final HomePageItemModel item;
    /**
     * Tile index, sent in the event map as square_index and appended to the resource click key, so
     * position 3 gives square_index "3" and a key ending in "_3".
     */
    final int position;

    ItemClickListener(HomePageAdapter homePageAdapter, HomePageItemModel homePageItemModel, int i) {
        this.owner = homePageAdapter;
        this.item = homePageItemModel;
        this.position = i;
    }

    @Override
    public final void onClick(View v) {
        if (this.item != null) {
            if ("APP".equalsIgnoreCase(this.item.type)) {
                // The id becomes a string by concatenation with an empty string, and the last
                // argument is the same position-based key later sent to onResourceClick.
                this.owner.context.startActivity(AppDetailActivity.createIntent(this.owner.context, this.item.id + "", "cid", "首页大个子_" + this.position));
                // Only this branch casts the context to Activity, so an APP tile needs an Activity
                // context; otherwise this throws ClassCastException after the detail screen has
                // already been started.
                Activity activity = (Activity) this.owner.context;
                activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
                Map<String, String> map = new HashMap<>();
                map.put("square_index", String.valueOf(this.position));
                map.put("source", "首页");
                if (this.item != null) {
                    map.put("type", this.item.type);
                    if (!(this.item.items == null || this.item.items.isEmpty())) {
                        // The cast relies on the parser putting AppDetailModel entries in the
                        // items of APP tiles from the sys and admin sources. For other sources
                        // items is null, and name and package_name stay out of the map.
                        AppDetailModel appDetailModel = (AppDetailModel) this.item.items.get(0);
                        if (appDetailModel != null) {
                            map.put("name", appDetailModel.name);
                            map.put("package_name", appDetailModel.packageName);
                        }
                    }
                }
                LetvEventAgent.onEvent(this.owner.context, "gv_stair_normal_square_click_event", map);
                // map.get("name") is null when the tile had no first app entry.
                AndroidApplication.onResourceClick("首页大个子_" + this.position, map.get("name"));
            } else if ("SUBJECT".equalsIgnoreCase(this.item.type)) {
                this.owner.context.startActivity(AppSubjectActivity.newIntent(this.owner.context, this.item.id + "", this.item.name));
                Map<String, String> map2 = new HashMap<>();
                map2.put("square_index", String.valueOf(this.position));
                map2.put("source", "首页");
                if (this.item != null) {
                    map2.put("type", this.item.type);
                    map2.put("name", this.item.name);
                }
                LetvEventAgent.onEvent(this.owner.context, "gv_stair_normal_square_click_event", map2);
                AndroidApplication.onResourceClick("首页大个子_" + this.position, this.item.name);
            } else if ("MAIN_KUAPING".equalsIgnoreCase(this.item.type)) {
                this.owner.context.startActivity(SpanScreenDetailAcivity.createIntent(this.owner.context, String.valueOf(this.item.id), this.item.name));
                Map<String, String> map3 = new HashMap<>();
                map3.put("square_index", String.valueOf(this.position));
                map3.put("source", "首页");
                if (this.item != null) {
                    map3.put("type", this.item.type);
                    map3.put("name", this.item.name);
                }
                LetvEventAgent.onEvent(this.owner.context, "gv_stair_normal_square_click_event", map3);
                AndroidApplication.onResourceClick("首页大个子_" + this.position, this.item.name);
            } else if ("MAIN_TENCENT".equalsIgnoreCase(this.item.type)) {
                this.owner.context.startActivity(new Intent(this.owner.context, ZoneActivity.class));
                // Only a location label is reported here, and no event map is sent.
                AndroidApplication.onResourceLocationClick("腾讯入口");
            } else if ("MAIN_IXVATRA".equalsIgnoreCase(this.item.type)) {
                XuPlazaEntry.start(this.owner.context, AppConfigHelper.getDeviceModel(this.owner.context));
                AndroidApplication.onResourceLocationClick("小悠入口");
            } else if ("MAIN_ACTIVITY".equalsIgnoreCase(this.item.type)) {
                if (this.item.items != null && !this.item.items.isEmpty()) {
                    // The exercise starts only when the tile carries at least one entry. The first
                    // entry is cast to ExerciseDetailModel, which matches what the parser builds
                    // for MAIN_ACTIVITY tiles.
                    HomePageAdapter.startExercise(this.owner, this.owner.context, this.item, (ExerciseDetailModel) this.item.items.get(0));
                }
                // Unlike the other branches, the event gets the tile name rather than a map, and
                // it is sent even when no exercise was started.
                LetvEventAgent.onEvent(this.owner.context, "gv_stair_normal_square_click_event", this.item.name);
                AndroidApplication.onResourceClick("首页大个子_" + this.position, this.item.name);
            } else if ("MAIN_ACC".equalsIgnoreCase(this.item.type)) {
                // A missing extra passes a null image to the accessories screen instead of
                // failing.
                String str = this.item.extra != null ? this.item.extra.insideimg : null;
                this.owner.context.startActivity(AccessoriesZoneActivity.createIntent(this.owner.context, String.valueOf(this.item.id), str));
                Map<String, String> map4 = new HashMap<>();
                map4.put("square_index", String.valueOf(this.position));
                map4.put("source", "首页");
                if (this.item != null) {
                    map4.put("type", this.item.type);
                    map4.put("name", this.item.name);
                }
                LetvEventAgent.onEvent(this.owner.context, "gv_stair_normal_square_click_event", map4);
                AndroidApplication.onResourceClick("首页大个子_" + this.position, this.item.name);
            }
        }
    }
}
