/*
 * Callback that fills one message tile; it receives the layout id so one binder can serve grids
 * made from different layouts.
 */
package com.letv.tvos.gamecenter.appmodule.message.adapter;

import android.view.View;

import com.letv.tvos.gamecenter.appmodule.message.model.MessageModelItem;

/**
 * Fills one message tile; layoutId is the tile layout the grid was made with.
 */
public interface ItemViewBinder {
    void bindItem(int layoutId, MessageModelItem item, View view);
}
