/*
 * Handles URL tiles by opening one of two external entry screens chosen by the tile's subType, and
 * records a fixed location label for each. Any other subType does nothing on click.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule.handling;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.application.AppConfigHelper;
import com.tencent.zone.konka.ZoneActivity;
import com.xu.xuplaza.XuPlazaEntry;

final class ZoneClickListener implements View.OnClickListener {
    final MetroItemRenderer renderer;
    final MetroViewHolder holder;
    final Context context;

    ZoneClickListener(MetroItemRenderer metroItemRenderer, MetroViewHolder metroViewHolder, Context context) {
        this.renderer = metroItemRenderer;
        this.holder = metroViewHolder;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        if ("TENCENT".equalsIgnoreCase(this.holder.itemModel.subType)) {
            this.context.startActivity(new Intent(this.context, ZoneActivity.class));
            AndroidApplication.instance.onResourceLocationClick("腾讯入口");
        } else if ("IXVATRA".equalsIgnoreCase(this.holder.itemModel.subType)) {
            // This entry is started through its own static start method with the channel id from
            // AppConfigHelper, rather than by an intent built here.
            XuPlazaEntry.start(this.context, AppConfigHelper.getChannelId(this.context));
            AndroidApplication.instance.onResourceLocationClick("小悠入口");
        }
    }
}
