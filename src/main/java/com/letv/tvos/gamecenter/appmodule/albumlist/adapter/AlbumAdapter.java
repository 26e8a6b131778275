/*
 * Feeds the album list into GridPagerAdapter, which places the tiles. The constructor sets tile
 * size, spacing and page padding from dimension resources. The overrides report a grid of 2 rows
 * by 4 columns over the shared albums list. bindItem fills one tile's image and name.
 */
package com.letv.tvos.gamecenter.appmodule.albumlist.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.appmodule.albumlist.model.AlbumModel;
import com.letv.tvos.gamecenter.widget.AsyncImageView;
import com.letv.tvos.gamecenter.widget.GridPagerAdapter;

import java.util.List;

/**
 * Pages the albums as tiles, four by two; clicks go to the listener the activity sets.
 */
public final class AlbumAdapter extends GridPagerAdapter {
    /**
     * Held by reference, so albums the activity appends show after notifyDataSetChanged without
     * calling a setter.
     */
    private final List<AlbumModel> albums;
    private final int width;
    private final int gap;

    public AlbumAdapter(Context context, List<AlbumModel> albums) {
        super(1000, R.layout.item_album);
        // No copy is made, so the adapter always pages over the activity's current list.
        this.albums = albums;
        width = context.getResources().getDimensionPixelSize(R.dimen.s_268);
        gap = context.getResources().getDimensionPixelSize(R.dimen.s_20);
        setContext(context);
        setItemWidth(width);
        setItemHeight(context.getResources().getDimensionPixelSize(R.dimen.s_201));
        setHorizontalSpacing(gap);
        setVerticalSpacing(gap);
        setPagePadding(context.getResources().getDimensionPixelSize(R.dimen.s_50));
    }

    @Override
    public int getPadding() {
        // Reads its resources through the application instance rather than the context passed to
        // the constructor.
        return AndroidApplication.instance.getResources().getDimensionPixelSize(R.dimen.s_20);
    }

    @Override
    public int getItemWidth(int position) {
        // One row width: four tiles plus the three gaps between them. For example, tiles 100 wide
        // with gaps of 10 give 4*100+3*10 = 430, whatever the position.
        return width * 4 + gap * 3;
    }

    @Override
    public void bindItem(int position, View view) {
        // position indexes albums directly, so it must be below getTotalItems().
        AlbumModel album = albums.get(position);
        ((AsyncImageView) view.findViewById(R.id.asiv_item_album_icon)).loadUrl(album.icon, R.drawable.loading_default_bg);
        ((TextView) view.findViewById(R.id.tv_item_album_name)).setText(album.name);
    }

    @Override
    public int getTotalItems() {
        return albums.size();
    }

    @Override
    public int getRows() {
        return 2;
    }

    @Override
    public int getColumns() {
        return 4;
    }

    @Override
    public Object getItem(int position) {
        return albums.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are list positions, so they shift if the list is ever reordered or shortened.
        return position;
    }
}
