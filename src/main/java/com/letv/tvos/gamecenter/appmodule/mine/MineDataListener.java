/*
 * Handles the reply to the request that loadMineData starts, writing straight into MineFragment2's
 * package-private fields. On success it derives three flags from the model and pushes the model
 * into the adapter, creating the adapter and attaching it to the pager the first time. On failure
 * it either shows the page with a null model or, for a non-200 HTTP code, queues a pending message
 * on MainActivity.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import com.letv.tvos.gamecenter.MainActivity;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.appmodule.mine.adapter.MineAdapter2;
import com.letv.tvos.gamecenter.appmodule.mine.model.NewMineModel;

final class MineDataListener implements OnNetworkCompleteListener<NewMineModel> {

    private final MineFragment2 fragment;

    MineDataListener(MineFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNetworkCompleteSuccess(IRequest<NewMineModel> request, String cachedContent) {
        // The dialog is dismissed on both paths, because loadMineData may have shown it before
        // sending the request.
        fragment.dismissProgressDialog();
        NewMineModel model = request.getResponseObject().getEntity();
        // With a null entity the three flags keep their earlier values, but the adapter still
        // receives null.
        if (model != null) {
            boolean hasLastPlays = model.lastPlays != null && !model.lastPlays.isEmpty();
            fragment.hasPlayedGames = hasLastPlays;
            boolean hasFriends = model.userList != null && !model.userList.isEmpty();
            fragment.hasFriends = hasFriends;
            // Needs both a nonzero card count and a non-empty card list; for example, cardCount 2
            // with an empty list gives false.
            boolean hasCards = model.cardCount != 0 && model.gcCardInfos != null && !model.gcCardInfos.isEmpty();
            fragment.hasPrivilegeCard = hasCards;
        }
        if (fragment.adapter != null) {
            fragment.adapter.setMineModel(model);
            fragment.adapter.notifyDataSetChanged();
        } else {
            fragment.adapter = new MineAdapter2(fragment.getActivity(), model, fragment.adapterMode, fragment);
            fragment.verticalPager.setAdapter(fragment.adapter);
        }

    }

    @Override
    public void onNetworkCompleteFailed(IRequest<NewMineModel> request, String cachedContent) {

        fragment.dismissProgressDialog();
        // With HTTP 200 the page falls back to the null model, the same state the page uses when
        // logged out.
        if (request.getHttpCode() == 200) {
            if (fragment.adapter == null) {
                fragment.adapter = new MineAdapter2(fragment.getActivity(), null, fragment.adapterMode, fragment);
                fragment.verticalPager.setAdapter(fragment.adapter);
            } else {
                fragment.adapter.setMineModel(null);
                fragment.adapter.notifyDataSetChanged();
            }
        } else {
            if (fragment.getActivity() != null) {
                // The message is queued when no failed-fragment list was received, or when that
                // list names MineFragment; a list that names only other fragments queues nothing.
                if (fragment.failedFragments != null && !fragment.failedFragments.isEmpty()) {
                    if (fragment.failedFragments.contains(MineFragment.class.getName()) && fragment.getActivity() instanceof MainActivity) {
                        ((MainActivity) fragment.getActivity()).addPendingMessage(MineFragment.class.getName());
                    }
                } else {
                    if (fragment.getActivity() instanceof MainActivity) {
                        ((MainActivity) fragment.getActivity()).addPendingMessage(MineFragment.class.getName());
                    }
                }
            }
        }

    }
}
