/*
 * Receives MSG_HIDE_ICONS from CategoryFragment.onFragmentPause, hides the adapter's icons and
 * redraws. The message is dropped when no adapter exists yet, and other codes are ignored.
 */
package com.letv.tvos.gamecenter.appmodule.category;

import android.os.Handler;
import android.os.Message;

final class CategoryHandler extends Handler {
    final CategoryFragment fragment;

    CategoryHandler(CategoryFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
        case CategoryFragment.MSG_HIDE_ICONS:
            if (fragment.adapter != null) {
                fragment.adapter.setIconsHidden(true);
                fragment.adapter.notifyDataSetChanged();
            }
            break;
        default:
            break;
        }
    }
}
