/*
 * Runs on the Looper of the thread that created it. On MSG_HIDE_ICONS it makes the fragment's
 * adapter hide icons and refresh, skipping when no adapter exists yet. It ignores every other
 * message.
 */
package com.letv.tvos.gamecenter.appmodule.topic;

import android.os.Handler;
import android.os.Message;

final class TopicHandler extends Handler {

    static final short MSG_HIDE_ICONS = 1;

    final TopicFragment fragment;

    TopicHandler(TopicFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_HIDE_ICONS:
                if (fragment.pagerAdapter != null) {
                    fragment.pagerAdapter.setHideIcons(true);
                    fragment.pagerAdapter.notifyDataSetChanged();
                }
                break;
            default:
                break;
        }
    }
}
