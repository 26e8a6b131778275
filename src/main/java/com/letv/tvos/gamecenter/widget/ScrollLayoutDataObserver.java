/*
 * Refreshes the GameCenterScrollLayout when its data changes or is invalidated; both callbacks do
 * exactly the same thing.
 */
package com.letv.tvos.gamecenter.widget;

import android.database.DataSetObserver;

final class ScrollLayoutDataObserver extends DataSetObserver {
    final GameCenterScrollLayout layout;

    ScrollLayoutDataObserver(GameCenterScrollLayout l) {
        super();
        layout = l;
    }

    @Override
    public final void onChanged() {
        layout.refresh();

    }

    @Override
    public final void onInvalidated() {
        layout.refresh();
    }
}
