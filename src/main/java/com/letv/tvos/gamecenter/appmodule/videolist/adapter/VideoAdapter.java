/*
 * Lays an album's videos out for GridPagerAdapter. The constructor takes the tile size, the
 * spacing and the page padding from dimension resources. getRows and getColumns give eight tiles a
 * page, and bindItem fills each tile from the video at its position.
 */
package com.letv.tvos.gamecenter.appmodule.videolist.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.appmodule.videolist.model.VideoResourceModel;
import com.letv.tvos.gamecenter.widget.AsyncImageView;
import com.letv.tvos.gamecenter.widget.GridPagerAdapter;
import com.letv.tvos.gamecenter.widget.metro.OnTileFocusChangeListener;

import java.util.List;

/**
 * Pages an album's videos as tiles, four by two; the time and author row stays hidden until the
 * focus listener shows it.
 */
public final class VideoAdapter extends GridPagerAdapter {
    /**
     * Held as given, not copied, so getTotalItems and bindItem see the videos the owner appends
     * before a notify.
     */
    private final List<VideoResourceModel> videos;
    private final int width;
    private final int gap;

    public VideoAdapter(Context context, List<VideoResourceModel> videos) {
        super(1000, R.layout.item_video);
        this.videos = videos;
        width = context.getResources().getDimensionPixelSize(R.dimen.s_268);
        gap = context.getResources().getDimensionPixelSize(R.dimen.s_20);
        setContext(context);
        setItemWidth(width);
        setItemHeight(context.getResources().getDimensionPixelSize(R.dimen.s_201));
        setHorizontalSpacing(gap);
        setVerticalSpacing(gap);
        setPagePadding(context.getResources().getDimensionPixelSize(R.dimen.s_50));
    }

    public void setOnItemFocusListener(OnTileFocusChangeListener listener) {
        setFocusListener(listener);
    }

    @Override
    public int getPadding() {
        // Read through the application instance instead of the constructor's context.
        return AndroidApplication.instance.getResources().getDimensionPixelSize(R.dimen.s_20);
    }

    @Override
    public int getItemWidth(int position) {
        // The same for every position: the width of a full row of four tiles and three gaps, so
        // 100 px tiles with 10 px gaps give 430.
        return width * 4 + gap * 3;
    }

    @Override
    public void bindItem(int position, View view) {
        // videos.get throws for a position past the list's end, so the pager must ask only below
        // getTotalItems.
        VideoResourceModel video = videos.get(position);
        ((AsyncImageView) view.findViewById(R.id.asiv_item_video_background)).loadUrl(video.background, R.drawable.loading_default_bg);
        ((TextView) view.findViewById(R.id.tv_metro_view_item_title)).setText(video.name);
        ((TextView) view.findViewById(R.id.tv_item_video_length)).setText(video.length);
        ((TextView) view.findViewById(R.id.tv_item_video_content)).setText(video.content);
    }

    @Override
    public int getTotalItems() {
        return videos.size();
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
        return videos.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow the list order and not the video.
        return position;
    }
}
