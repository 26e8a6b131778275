/*
 * Applies the profile response to MineFragment. On success the model goes to the adapter; for the
 * user's own profile it also goes into the application-wide cache, and for another player the host
 * OtherPlayerActivity gets the nickname as its description. On failure the user's own profile
 * falls back to that cache. Otherwise the page is hidden and the error is reported through
 * MainActivity's pending messages or the fragment's dialog.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import android.view.View;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.MainActivity;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.appmodule.mine.model.MineModel;
import com.letv.tvos.gamecenter.appmodule.otherplayer.OtherPlayerActivity;

final class MineRequestListener implements OnNetworkCompleteListener<MineModel> {
    
    final MineFragment fragment;
    
    MineRequestListener(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNetworkCompleteSuccess(final IRequest<MineModel> request, final String rawData) {
        fragment.dismissProgressDialog();
        fragment.rootView.setVisibility(View.VISIBLE);
        final MineModel mineModel = request.getResponseObject().getEntity();
        // The root is already visible here, so an incomplete model or a missing adapter leaves the
        // previous content on screen.
        if (mineModel == null || mineModel.info == null || fragment.adapter == null) {
            return;
        }
        // Only the user's own model is cached, which lets the failure path below reuse it.
        if (fragment.isSelf) {
            AndroidApplication.instance.setMineModel(mineModel);
        } else if (fragment.getActivity() != null) {
            ((OtherPlayerActivity) fragment.getActivity()).setDescription(mineModel.info.nickname);
        }
        fragment.adapter.setMineModel(mineModel, fragment.isSelf);
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onNetworkCompleteFailed(final IRequest<MineModel> request, final String rawData) {
        fragment.dismissProgressDialog();
        // For the user's own profile, HTTP 200 or an existing cached model makes the page show the cached model.
        if (fragment.isSelf && (request.getHttpCode() == 200 || AndroidApplication.instance.getMineModel() != null)) {
            fragment.rootView.setVisibility(View.VISIBLE);
            fragment.adapter.setMineModel(AndroidApplication.instance.getMineModel(), fragment.isSelf);
            fragment.adapter.notifyDataSetChanged();
        } else {
            fragment.rootView.setVisibility(View.INVISIBLE);
            if (fragment.getActivity() != null) {
                // A non-empty items list from LoadFailReceiver limits reporting to the case where
                // it names this fragment's class; otherwise nothing is queued.
                if (fragment.items != null && !fragment.items.isEmpty()) {
                    if (fragment.items.contains(MineFragment.class.getName()) && fragment.getActivity() instanceof MainActivity) {
                        ((MainActivity) fragment.getActivity()).addPendingMessage(MineFragment.class.getName());
                    }
                } else {
                    // Without that list, MainActivity queues a pending message and any other host
                    // shows the fragment's dialog.
                    if (fragment.getActivity() instanceof MainActivity) {
                        ((MainActivity) fragment.getActivity()).addPendingMessage(MineFragment.class.getName());
                    } else {
                        fragment.dialog.show();
                    }
                }
            }
        }
    }
}
