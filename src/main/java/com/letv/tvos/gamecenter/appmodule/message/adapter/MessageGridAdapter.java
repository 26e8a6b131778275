/*
 * Thin GridPagerAdapter over a message list: it fixes the grid at 3 by 3 and the tile size and
 * spacing. Filling each tile is left to the ItemViewBinder.
 */
package com.letv.tvos.gamecenter.appmodule.message.adapter;

import android.view.View;

import com.letv.tvos.gamecenter.appmodule.message.model.MessageModelItem;
import com.letv.tvos.gamecenter.widget.GridPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages messages nine to a page (three rows of three); each tile is inflated from the given
 * layout and filled by the binder. The list is kept by reference, so removals from it show on
 * the next notifyDataSetChanged.
 */
public final class MessageGridAdapter extends GridPagerAdapter {

    private final int layout;
    private final ItemViewBinder binder;
    /**
     * Starts as an empty list, so getTotalItems is 0 until setItems is called.
     */
    private List<MessageModelItem> items = new ArrayList<MessageModelItem>();

    public MessageGridAdapter(int layout, ItemViewBinder binder) {
        // The layout given here is also passed back to the binder on each bindItem.
        super(1000, layout);
        this.layout = layout;
        this.binder = binder;
        // tiles in pixels of the 1920x1080 screen: three rows of three under the screen's title
        setItemWidth(520);
        setItemHeight(280);
        setItemSpacing(30);
    }

    /**
     * Replaces the held reference and redraws at once, so there is no separate notify step.
     */
    public final void setItems(List<MessageModelItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public final void bindItem(int position, View view) {
        // position indexes the held list directly and must be below getTotalItems().
        binder.bindItem(layout, items.get(position), view);
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are positions, so after a removal the following messages take new ids.
        return position;
    }

    @Override
    public final int getTotalItems() {
        return items.size();
    }

    @Override
    public final int getRows() {
        return 3;
    }

    @Override
    public final int getColumns() {
        return 3;
    }
}
