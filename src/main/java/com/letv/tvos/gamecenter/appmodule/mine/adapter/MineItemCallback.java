/*
 * Receives item numbers from the adapter: each tile bound and each click.
 */
package com.letv.tvos.gamecenter.appmodule.mine.adapter;

import android.view.View;

public interface MineItemCallback {
    void onItemBound(View view, int position);

    void onItemClicked(int position);
}
