/*
 * Opens AppDetailActivity to play a video once the request for its play address answers; the
 * address is the text of the response entity.
 */
package com.letv.tvos.gamecenter.appmodule.videolist;

import android.content.Context;
import android.content.Intent;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.appmodule.basemodule.AppDetailActivity;
import com.letv.tvos.gamecenter.appmodule.videolist.model.VideoResourceModel;

/**
 * Plays the stream address that a video's third-party URL resolves to, alone on the detail
 * screen ("mediatype" 1 with the "url" extra).
 */
final class VideoUrlCallback implements OnNetworkCompleteListener<String> {
    final VideoListActivity activity;
    final Context context;

    VideoUrlCallback(VideoListActivity activity, Context context, int position, VideoResourceModel video) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onNetworkCompleteSuccess(IRequest<String> request, String rawBody) {
        activity.dismissProgressDialog();
        // Started from the given context; the activity is used only for the dialog and the toast.
        Intent intent = new Intent(context, AppDetailActivity.class);
        intent.putExtra("mediatype", 1);
        // Trimmed, so whitespace or a trailing newline in the body does not end up in the URL.
        intent.putExtra("url", request.getResponseObject().getEntity().trim());
        context.startActivity(intent);
    }

    @Override
    public void onNetworkCompleteFailed(IRequest<String> request, String msg) {
        // On failure nothing opens; the dialog closes and a network error toast shows.
        activity.dismissProgressDialog();
        activity.showToast(R.string.network_error);
    }
}
