/*
 * Reports a click on a section tile with the item number fixed at construction; the callback is
 * read from the adapter on each click.
 */
package com.letv.tvos.gamecenter.appmodule.mine.adapter;

import android.view.View;

final class MineItemClickListener implements View.OnClickListener {

    final MineAdapter2 adapter;

    final int position;

    MineItemClickListener(MineAdapter2 adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        adapter.callback.onItemClicked(position);
    }
}
