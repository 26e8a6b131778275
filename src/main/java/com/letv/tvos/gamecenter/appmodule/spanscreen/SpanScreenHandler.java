/*
 * Delivers the message that SpanScreenDetailAcivity.onPause sends 500 ms after pausing. It acts on
 * the activity's package-private adapter field, so no separate state is kept here.
 */
package com.letv.tvos.gamecenter.appmodule.spanscreen;

import android.os.Handler;
import android.os.Message;

/**
 * Message 1 turns the adapter's icons off and rebinds all items. Other messages are ignored.
 */
final class SpanScreenHandler extends Handler {
    final SpanScreenDetailAcivity activity;

    SpanScreenHandler(SpanScreenDetailAcivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                // The adapter is null-checked because it is assigned only in onCreate.
                if (activity.adapter != null) {
                    activity.adapter.setShowIcons(false);
                    activity.adapter.notifyDataSetChanged();
                }
                break;

            default:
                break;
        }
    }
}
