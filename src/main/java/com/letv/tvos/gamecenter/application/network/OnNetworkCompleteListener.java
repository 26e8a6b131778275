/*
 * Callback pair that HttpRequestManager calls at most once per request, picking one by whether an
 * error message was produced.
 */
package com.letv.tvos.gamecenter.application.network;

/**
 * Called on the main thread when a request ends. On success it gets the raw response body; on
 * failure a message, with the parsed envelope (if any) still readable from the request.
 */
public interface OnNetworkCompleteListener<T> {
    void onNetworkCompleteSuccess(IRequest<T> request, String rawBody);

    void onNetworkCompleteFailed(IRequest<T> request, String msg);
}
