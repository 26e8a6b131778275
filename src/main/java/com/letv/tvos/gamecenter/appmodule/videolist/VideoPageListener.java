/*
 * Drives paging of the video list from the pager's attach callbacks; the scroll and measure
 * callbacks do nothing.
 */
package com.letv.tvos.gamecenter.appmodule.videolist;

import android.view.View;

import com.letv.tvos.gamecenter.widget.ViewPagerCallback;

/**
 * Loads the videos that follow those held when one of the last two pages is attached.
 */
final class VideoPageListener implements ViewPagerCallback {
    final VideoListActivity activity;

    VideoPageListener(VideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageAttached(int position, View page) {
        // With 5 pages, attaching page 3 or 4 asks for more; with 48 videos held, loadVideos gets
        // 48 and 24.
        if (position >= activity.adapter.getCount() - 2) {
            activity.loadVideos(activity.resources.size(), 24);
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
