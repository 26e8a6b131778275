/*
 * Receives the result of one paged game-list request and writes it back into the fragment's shared
 * fields. Either outcome dismisses the progress dialog and clears the loading flag, and that is
 * what lets the fragment start another request. A failure opens the reload dialog. A success
 * appends the page to gameList and then either builds the adapter, on the first page, or hands it
 * the whole grown list. A response with an empty or null item list marks that no more pages
 * remain.
 */
package com.letv.tvos.gamecenter.appmodule.threedimensional;

import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.appmodule.threedimensional.adapter.ThreeDimensionalGameAdapter;
import com.letv.tvos.gamecenter.appmodule.threedimensional.model.ThreeDimensionalGameListModel;
import com.letv.tvos.gamecenter.appmodule.threedimensional.model.ThreeDimensionalGameModel;

import java.util.List;

final class GameListLoadListener implements OnNetworkCompleteListener<ThreeDimensionalGameListModel> {
    final ThreeDimensionalGameFragment fragment;
    /**
     * Offset and limit of the request this listener answers; here they only appear in the log
     * output.
     */
    final int requestOffset;
    final int requestLimit;

    GameListLoadListener(ThreeDimensionalGameFragment fragment, int requestOffset, int requestLimit) {
        this.fragment = fragment;
        this.requestOffset = requestOffset;
        this.requestLimit = requestLimit;
    }

    @Override
    public void onNetworkCompleteFailed(IRequest<ThreeDimensionalGameListModel> request, String error) {
        fragment.dismissProgressDialog();
        fragment.loading = false;
        // The dialog is shown only if it is not already visible, so repeated failures leave a
        // single dialog up.
        if (fragment.dialog != null && !fragment.dialog.isShowing()) {
            fragment.dialog.show();
        }
    }

    @Override
    public void onNetworkCompleteSuccess(IRequest<ThreeDimensionalGameListModel> request, String error) {
        fragment.dismissProgressDialog();
        fragment.loading = false;
        ThreeDimensionalGameListModel model = request.getResponseObject().getEntity();
        // A null entity leaves hasMore unchanged, so a later page attach near the end requests the
        // same offset again.
        if (model == null) {
            return;
        }
        List<ThreeDimensionalGameModel> models = model.items;
        if (models != null && !models.isEmpty()) {
            System.out.println("start----" + requestOffset + "--------------------------size----" + requestLimit);
            for (int i = 0; i < models.size(); i++) {
                System.out.println("name----" + models.get(i).name);
            }
            // The list grows before the attach check, so a detached fragment still keeps the page;
            // only the adapter work needs the activity as a context.
            fragment.gameList.addAll(models);
            if (fragment.getActivity() == null) {
                return;
            }
            if (fragment.adapter == null) {
                fragment.adapter = new ThreeDimensionalGameAdapter(fragment.getActivity(), fragment.descriptionView, fragment.listener, fragment.gameList);
                fragment.viewPager.setAdapter(fragment.adapter);
            } else {
                // setGames re-splits and re-counts the full list, not only the new page.
                fragment.adapter.setGames(fragment.gameList);
                fragment.adapter.notifyDataSetChanged();
            }
        } else {
            // An empty page stops all further automatic loads from onPageAttached.
            fragment.hasMore = false;
        }
    }
}
