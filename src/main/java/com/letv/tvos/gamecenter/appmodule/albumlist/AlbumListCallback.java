/*
 * Receives the answer to an album page request and writes straight into the shared fields of
 * AlbumListActivity. Both paths first clear the activity's loading flag and close its progress
 * dialog. On success, the page's items are appended to the activity's albums list and the adapter
 * is told to redraw. On failure, only the network error toast is shown.
 */
package com.letv.tvos.gamecenter.appmodule.albumlist;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.appmodule.albumlist.model.AlbumResponseModel;

/**
 * Adds a page of albums to the list; either way the next page may load again.
 */
final class AlbumListCallback implements OnNetworkCompleteListener<AlbumResponseModel> {
    final AlbumListActivity activity;

    AlbumListCallback(AlbumListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNetworkCompleteSuccess(IRequest<AlbumResponseModel> request, String rawBody) {
        activity.loading = false;
        activity.dismissProgressDialog();
        // The entity may be null; the check below treats that the same as an empty page.
        AlbumResponseModel page = request.getResponseObject().getEntity();
        // An empty page changes nothing, so the pager attaches no page that would ask again.
        if (page != null && page.items != null && !page.items.isEmpty()) {
            // The albums list grows here, and its size is the offset AlbumPageListener sends with
            // the next request.
            activity.albums.addAll(page.items);
            activity.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onNetworkCompleteFailed(IRequest<AlbumResponseModel> request, String msg) {
        activity.loading = false;
        activity.dismissProgressDialog();
        activity.showToast(R.string.network_error);
    }
}
