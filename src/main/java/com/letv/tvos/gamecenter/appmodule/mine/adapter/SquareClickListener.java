/*
 * Opens the app detail screen for one square tile and records the click in analytics. The tile's
 * app, its category and its square index are fixed at construction, so each tile gets its own
 * listener instance. A null app makes the click do nothing.
 */
package com.letv.tvos.gamecenter.appmodule.mine.adapter;

import android.content.Intent;
import android.view.View;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.appmodule.basemodule.AppDetailActivity;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppDetailModel;
import com.letv.tvos.statistics.LetvEventAgent;

import java.util.HashMap;
import java.util.Map;

final class SquareClickListener implements View.OnClickListener {
    private AppDetailModel detail;
    final MineAdapter host;
    private int category;
    private int squareIndex;

    public SquareClickListener(MineAdapter adapter, AppDetailModel detail, int category, int squareIndex) {
        host = adapter;
        this.detail = detail;
        this.category = category;
        this.squareIndex = squareIndex;
    }

    @Override
    public void onClick(View view) {
        if (detail != null) {
            String appId = null;
            // An id of 0 is treated as no id, so the detail intent is built with a null app id
            // rather than "0".
            if (detail.id != 0) {
                appId = detail.id + "";
            }
            Intent intent = AppDetailActivity.createIntent(host.context, appId, "appid", "我的游戏");
            host.context.startActivity(intent);
            // The event map carries the square index, a type label chosen by category (1 gives the
            // played-last label, 2 the everyone-plays label, anything else none), and the app's
            // name and package.
            Map<String, String> map = new HashMap<String, String>();
            map.put("square_index", String.valueOf(squareIndex));
            switch (category) {
                case 1:
                    map.put("type", "上次玩过");
                    break;
                case 2:
                    map.put("type", "大家在玩");
                default:
                    break;
            }
            map.put("name", detail.name);
            map.put("package_name", detail.packageName);
            // The same event name and map go to both analytics agents.
            LetvEventAgent.onEvent(host.context, "gc_minefragment_login_true_square_click_event", map);
            AndroidApplication.onEventWithParams("gc_minefragment_login_true_square_click_event", map);
        }
    }
}
