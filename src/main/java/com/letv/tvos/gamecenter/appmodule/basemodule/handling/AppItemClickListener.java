/*
 * Opens the detail screen for an app tile and records the click. The intent is built from the tile
 * id and the source_index key, and the screen switch uses fade animations. An analytics event
 * carries the tile index, source and type. When the first item is an AppDetailModel, the event
 * also carries that app's name and package name.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule.handling;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.appmodule.basemodule.AppDetailActivity;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppDetailModel;
import com.letv.tvos.statistics.LetvEventAgent;

import java.util.HashMap;
import java.util.Map;

final class AppItemClickListener implements View.OnClickListener {
    final MetroItemRenderer renderer;
    final Context context;
    final MetroViewHolder holder;
    final String source;
    final int index;

    AppItemClickListener(MetroItemRenderer renderer, Context context, MetroViewHolder metroViewHolder, String str, int i) {
        this.renderer = renderer;
        this.context = context;
        this.holder = metroViewHolder;
        this.source = str;
        this.index = i;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = AppDetailActivity.createIntent(this.context, "" + this.holder.itemModel.id, "cid", this.source + "_" + this.index);
        this.context.startActivity(intent);
        ((Activity) this.context).overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        Map<String, String> map = new HashMap<>();
        map.put("square_index", String.valueOf(this.index));
        map.put("source", this.source);
        if (this.holder.itemModel != null) {
            map.put("type", this.holder.itemModel.type);
            if (!(this.holder.itemModel.items == null || this.holder.itemModel.items.isEmpty())) {
                AppDetailModel appDetailModel = (AppDetailModel) this.holder.itemModel.items.get(0);
                if (appDetailModel != null) {
                    map.put("name", appDetailModel.name);
                    map.put("package_name", appDetailModel.packageName);
                    // The resource-click counter is updated only when a first detail model exists,
                    // while the analytics event below fires on every click.
                    AndroidApplication.instance.onResourceClick(this.source + "_" + this.index, appDetailModel.name);
                }
            }
        }
        LetvEventAgent.onEvent(this.context, "gv_stair_normal_square_click_event", map);
    }
}
