/*
 * Per-tile holder stored as the view tag. It keeps the icon view, the bound model and a
 * position-based title.
 */
package com.letv.tvos.gamecenter.appmodule.topic2;

import com.letv.tvos.gamecenter.appmodule.homepage.model.HomePageItemModel;
import com.letv.tvos.gamecenter.widget.AsyncImageView;

public final class TopicViewHolder {

    final TopicAdapter owner;

    public String title;
    public AsyncImageView icon;
    public HomePageItemModel model;

    public TopicViewHolder(TopicAdapter topicAdapter) {
        owner = topicAdapter;
    }
}
