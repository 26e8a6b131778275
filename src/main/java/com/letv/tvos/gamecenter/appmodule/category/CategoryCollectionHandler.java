/*
 * Handles only message 1 by hiding the collection adapter's icons and redrawing. Other messages,
 * and any message that arrives before the adapter exists, are ignored.
 */
package com.letv.tvos.gamecenter.appmodule.category;

import android.os.Handler;
import android.os.Message;

/**
 * Message 1, sent 500 ms after the pause, hides the adapter's icons; onResume shows them again.
 */
final class CategoryCollectionHandler extends Handler {
    final CategoryCollectionActivity activity;

    CategoryCollectionHandler(CategoryCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // The adapter is made only by CategoryDataCallback on the first non-empty page, so an
        // earlier message does nothing.
        if (msg.what == 1 && activity.adapter != null) {
            activity.adapter.setIconsHidden(true);
            activity.adapter.notifyDataSetChanged();
        }
    }
}
