/*
 * Pairs a child view with its index and position, owned by one GameCenterScrollLayout.
 */
package com.letv.tvos.gamecenter.widget;

import android.view.View;

final class ScrollLayoutItemInfo {
    public int index;
    public View child;
    public int position;
    final GameCenterScrollLayout layout;

    ScrollLayoutItemInfo(GameCenterScrollLayout l) {
        super();
        layout = l;
    }
}
