/*
 * Completes the gift request started by MedalDialogFragment. On a successful response it notifies
 * the fragment's optional listener and queues a pop-up message built from the fragment's name and
 * url. On a rejected response it notifies the listener and shows a failure toast. Both response
 * paths, as well as a network failure, dismiss the fragment, reading its package-private fields
 * directly.
 */
package com.letv.tvos.gamecenter.appmodule.message;

import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.model.PopMessageModel;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.appmodule.message.model.MessageRequestModel;
import com.letv.tvos.gamecenter.util.PopMessageQueue;

final class GiftRequestListener implements OnNetworkCompleteListener<MessageRequestModel> {
    final MedalDialogFragment fragment;

    GiftRequestListener(MedalDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNetworkCompleteSuccess(IRequest<MessageRequestModel> request, String failedMsg) {
        // The entity is used without a null check, so a completed request is expected to carry a
        // body.
        MessageRequestModel model = (MessageRequestModel) request.getResponseObject().getEntity();
        if (model.success) {
            if (this.fragment.listener != null) {
                this.fragment.listener.onGiftSuccess();
            }
            PopMessageQueue.getInstance().enqueue(new PopMessageModel(this.fragment.name, this.fragment.url)).show(AndroidApplication.instance.getWindowHelper(), AndroidApplication.instance);
        } else {
            if (this.fragment.listener != null) {
                this.fragment.listener.onGiftFailed();
            }
            FragmentActivity context = this.fragment.getActivity();
            String msg = this.fragment.getResources().getString(R.string.message_system_item_get_gift_failed);
            // The toast appears only if the resource string is not null, not blank and not the
            // literal "null" in any case; duration 0 is Toast.LENGTH_SHORT.
            if (!(msg == null || "".equals(msg.trim()) || "null".equalsIgnoreCase(msg))) {
                Toast.makeText(context, msg, 0).show();
            }
        }
        this.fragment.dismiss();
    }

    @Override
    public final void onNetworkCompleteFailed(IRequest<MessageRequestModel> request, String failedMsg) {
        // A network failure dismisses first, then reports failure, and shows no toast.
        this.fragment.dismiss();
        if (this.fragment.listener != null) {
            this.fragment.listener.onGiftFailed();
        }
    }
}
