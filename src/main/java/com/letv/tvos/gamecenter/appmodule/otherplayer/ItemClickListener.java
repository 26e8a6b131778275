/*
 * Opens the player screen for the clicked friend tile and reports a click event carrying the
 * tile's index.
 */
package com.letv.tvos.gamecenter.appmodule.otherplayer;

import android.content.Intent;
import android.view.View;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.appmodule.otherplayer.model.OtherPlayerGridItemsMode.OtherPlayerItemsMode;
import com.letv.tvos.statistics.LetvEventAgent;

import java.util.HashMap;

final class ItemClickListener implements View.OnClickListener {
    final OtherPlayerFriendListAdapter adapter;
    final int position;

    ItemClickListener(OtherPlayerFriendListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(this.adapter.activity.context, OtherPlayerActivity.class);
        // The user id is read from the adapter's current list at the index captured at bind time,
        // so that list must still hold an item at this position.
        intent.putExtra("userID", ((OtherPlayerItemsMode) this.adapter.items.get(this.position)).userInfo.userId);
        intent.putExtra("type", "");
        this.adapter.activity.startActivity(intent);
        // The index is sent as a string, so the tile at position 3 reports "3".
        HashMap<String, String> map = new HashMap<String, String>();
        map.put("index", String.valueOf(this.position));
        // The same event name is sent twice: once through LetvEventAgent without parameters, and
        // once through AndroidApplication with the index map.
        LetvEventAgent.onEvent(this.adapter.activity.context, "gc_otherplayerfriendlistactivity_square_click_event");
        AndroidApplication.onEventWithParams("gc_otherplayerfriendlistactivity_square_click_event", map);
    }

}
