/*
 * Opens the screen for a subject tile, choosing among three activities by the tile's subType. It
 * then logs the click to analytics and to the resource-click counter under the source_index key.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule.handling;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.appmodule.basemodule.AppSubjectActivity;
import com.letv.tvos.gamecenter.appmodule.easyplay.AccessoriesZoneActivity;
import com.letv.tvos.gamecenter.appmodule.spanscreen.SpanScreenDetailAcivity;
import com.letv.tvos.statistics.LetvEventAgent;

import java.util.HashMap;
import java.util.Map;

final class SubjectClickListener implements View.OnClickListener {
    final MetroItemRenderer renderer;
    final MetroViewHolder holder;
    final Context context;
    final int index;
    final String source;

    SubjectClickListener(MetroItemRenderer metroItemRenderer, MetroViewHolder metroViewHolder, Context context, int i, String str) {
        this.renderer = metroItemRenderer;
        this.holder = metroViewHolder;
        this.context = context;
        this.index = i;
        this.source = str;
    }

    @Override
    public final void onClick(View view) {
        Intent createIntent;
        // subType is compared ignoring case; null or any other value falls through to the generic
        // subject screen.
        if ("KUAPING".equalsIgnoreCase(this.holder.itemModel.subType)) {
            createIntent = SpanScreenDetailAcivity.createIntent(this.context, String.valueOf(this.holder.itemModel.id), this.holder.itemModel.name);
        } else if ("ACC".equalsIgnoreCase(this.holder.itemModel.subType)) {
            // The accessories screen gets the extra's insideimg, or null when the tile has no
            // extra.
            String insideImage = this.holder.itemModel.extra != null ? this.holder.itemModel.extra.insideimg : null;
            createIntent = AccessoriesZoneActivity.createIntent(this.context, String.valueOf(this.holder.itemModel.id), insideImage);
        } else {
            createIntent = AppSubjectActivity.newIntent(this.context, "" + this.holder.itemModel.id, this.holder.itemModel.name);
        }
        this.context.startActivity(createIntent);
        Map<String, String> hashMap = new HashMap<>();
        hashMap.put("square_index", String.valueOf(this.index));
        hashMap.put("source", this.source);
        // Type and name are added only when a model exists; index and source are always sent.
        if (this.holder.itemModel != null) {
            hashMap.put("type", this.holder.itemModel.type);
            hashMap.put("name", this.holder.itemModel.name);
        }
        LetvEventAgent.onEvent(this.context, "gv_stair_normal_square_click_event", hashMap);
        AndroidApplication.instance.onResourceClick(this.source + "_" + this.index, this.holder.itemModel.name);
    }
}
