/*
 * Watches the album pager and asks AlbumListActivity for more albums as the user nears the end. It
 * passes the count already held as the offset, so each request continues where the last one
 * stopped.
 */
package com.letv.tvos.gamecenter.appmodule.albumlist;

import android.view.View;

import com.letv.tvos.gamecenter.widget.ViewPagerCallback;

/**
 * Loads the albums that follow those held when one of the last two pages is attached.
 */
final class AlbumPageListener implements ViewPagerCallback {
    final AlbumListActivity activity;

    AlbumPageListener(AlbumListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageAttached(int position, View page) {
        // Fires for the last two positions the adapter reports: with getCount() at 5, attaching
        // position 3 or 4 triggers a load.
        if (position >= activity.adapter.getCount() - 2) {
            // With 48 albums held, the request starts at 48 and asks for 24, which is three pages
            // of the 4 by 2 grid.
            activity.loadAlbums(activity.albums.size(), 24);
        }
    }

    @Override
    public void onScrollStart() {
    }

    @Override
    public void onPageMeasured(int width, int height) {
    }

    @Override
    public void onScrollEnd() {
    }
}
