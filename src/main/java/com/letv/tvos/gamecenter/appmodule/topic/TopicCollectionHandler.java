/*
 * Runs on the activity's handler and hides the topic adapter's icons when message 1 arrives.
 */
package com.letv.tvos.gamecenter.appmodule.topic;

import android.os.Handler;
import android.os.Message;

/**
 * Message 1, sent 500 ms after the pause, hides the adapter's icons; onResume shows them again.
 */
final class TopicCollectionHandler extends Handler {
    final TopicCollectionActivity activity;

    TopicCollectionHandler(TopicCollectionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Other message codes are ignored, and so is message 1 before any page has built the
        // adapter.
        if (msg.what == 1 && activity.adapter != null) {
            activity.adapter.setHideIcons(true);
            activity.adapter.notifyDataSetChanged();
        }
    }
}
