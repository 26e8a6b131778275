/*
 * Handles a video-list page request for VideoListActivity. Both paths clear the loading flag and
 * close the progress dialog first, then a page's videos are appended or a network error toast is
 * shown.
 */
package com.letv.tvos.gamecenter.appmodule.videolist;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.appmodule.videolist.model.VideoListModel;

/**
 * Adds a page of the album's videos to the list; either way the next page may load again.
 */
final class VideoListCallback implements OnNetworkCompleteListener<VideoListModel> {
    final VideoListActivity activity;

    VideoListCallback(VideoListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNetworkCompleteSuccess(IRequest<VideoListModel> request, String rawBody) {
        // Cleared before anything else, so the next attach near the end can request again.
        activity.loading = false;
        activity.dismissProgressDialog();
        VideoListModel page = request.getResponseObject().getEntity();
        // An empty page changes nothing, so the pager attaches no page that would ask again.
        if (page != null && page.items != null && !page.items.isEmpty()) {
            activity.resources.addAll(page.items);
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onNetworkCompleteFailed(IRequest<VideoListModel> request, String msg) {
        activity.loading = false;
        activity.dismissProgressDialog();
        // Videos already shown stay; only the toast reports the failure.
        activity.showToast(R.string.network_error);
    }
}
