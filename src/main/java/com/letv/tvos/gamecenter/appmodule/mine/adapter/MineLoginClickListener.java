/*
 * Reports a click on the header tile as item 1, doing nothing when the adapter has no callback.
 */
package com.letv.tvos.gamecenter.appmodule.mine.adapter;

import android.view.View;

final class MineLoginClickListener implements View.OnClickListener {

    final MineAdapter2 adapter;

    MineLoginClickListener(MineAdapter2 adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        if (adapter.callback != null) {
            adapter.callback.onItemClicked(1);
        }
    }
}
