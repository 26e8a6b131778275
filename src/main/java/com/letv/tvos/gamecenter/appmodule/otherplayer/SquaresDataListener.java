/*
 * Receives the squares list that SquaresFragment requests and fills the fragment's state with it.
 * Both callbacks do nothing once the fragment no longer has an activity. A failure queues the
 * fragment's class name as a pending message on MainActivity, but only when no failed-fragment
 * list came from a reload broadcast, when that list is empty, or when it names this fragment. A
 * success stores the model, registers each category name as a voice command and hands the model to
 * the pager adapter.
 */
package com.letv.tvos.gamecenter.appmodule.otherplayer;

import com.letv.tvos.gamecenter.MainActivity;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.appmodule.otherplayer.squares.SquaresGridAdapter;
import com.letv.tvos.gamecenter.appmodule.otherplayer.model.SquaresModel;

final class SquaresDataListener implements OnNetworkCompleteListener<SquaresModel> {
    final SquaresFragment fragment;

    SquaresDataListener(SquaresFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onNetworkCompleteFailed(IRequest<SquaresModel> request, String msg) {
        if (fragment.getActivity() != null) {
            // For example, after a reload broadcast that lists only another fragment's name, a
            // failure here queues nothing.
            if (fragment.loadFailFragments == null
                    || fragment.loadFailFragments.isEmpty()
                    || fragment.loadFailFragments.contains(SquaresFragment.class.getName()))
                ((MainActivity) fragment.getActivity()).addPendingMessage(SquaresFragment.class.getName());
        }
    }

    @Override
    public final void onNetworkCompleteSuccess(IRequest<SquaresModel> request, String msg) {
        if (fragment.getActivity() != null) {
            // Each success registers every category name again, while onDestroy removes only the
            // names in the model stored last.
            fragment.squaresModel = request.getResponseObject().getEntity();
            if (fragment.squaresModel.gcSquareCategoryList != null) {
                for (SquaresModel.SquaresItemModel item : fragment.squaresModel.gcSquareCategoryList) {
                    fragment.addVoiceCommands(item.name);
                }
            }
            // The first success creates the adapter with the current lineType and host and
            // attaches it to the pager. Later successes swap the model into that adapter and
            // attach it to the pager again if the view was recreated.
            if (fragment.squaresAdapter != null) {
                fragment.squaresAdapter.setSquaresModel(fragment.squaresModel);
                fragment.squaresAdapter.notifyDataSetChanged();
                if (fragment.viewPager.getAdapter() != fragment.squaresAdapter) {
                    fragment.viewPager.setAdapter(fragment.squaresAdapter);
                }
            } else {
                fragment.squaresAdapter = new SquaresGridAdapter(fragment.getActivity(), fragment.squaresModel,
                        fragment.lineType, fragment.host, fragment);
                fragment.viewPager.setAdapter(fragment.squaresAdapter);
            }
        }
    }
}
