/*
 * Receives the activity-list response for ExerciseFragment. On success, while the fragment is
 * still attached, it stores the entity and registers a voice command for each item name. It then
 * either swaps the list into the existing adapter or builds the adapter once and sets it on the
 * pager. On failure, it may queue EasyPlayFragment's class name as a pending message on
 * MainActivity. Responses that arrive after detach are dropped.
 */
package com.letv.tvos.gamecenter.appmodule.exercise;

import com.letv.tvos.gamecenter.MainActivity;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.appmodule.easyplay.EasyPlayFragment;
import com.letv.tvos.gamecenter.appmodule.exercise.adapter.ExerciseGridAdapter;
import com.letv.tvos.gamecenter.appmodule.exercise.model.ExerciseListModel;

final class ExerciseListCallback implements OnNetworkCompleteListener<ExerciseListModel> {
    final ExerciseFragment fragment;

    ExerciseListCallback(ExerciseFragment exerciseFragment) {
        this.fragment = exerciseFragment;
    }

    @Override // com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener
    public final void onNetworkCompleteFailed(IRequest<ExerciseListModel> request, String error) {
        // loadFailFragments is null until a reload broadcast arrives, so a failed first load
        // always queues the message; after a reload, it is queued only if the list was empty or
        // named EasyPlayFragment.
        if (this.fragment.getActivity() != null && (this.fragment.loadFailFragments == null || this.fragment.loadFailFragments.isEmpty() || this.fragment.loadFailFragments.contains(EasyPlayFragment.class.getName()))) {
            ((MainActivity) this.fragment.getActivity()).addPendingMessage(EasyPlayFragment.class.getName());
        }
    }

    @Override // com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener
    public final void onNetworkCompleteSuccess(IRequest<ExerciseListModel> request, String error) {
        if (this.fragment.getActivity() != null) {
            this.fragment.exerciseList = request.getResponseObject().getEntity();
            if (this.fragment.exerciseList.items != null) {
                for (ExerciseListModel.ExerciseListItemModel exerciseListItemModel : this.fragment.exerciseList.items) {
                    this.fragment.addVoiceCommands(exerciseListItemModel.name);
                }
            }
            if (this.fragment.adapter != null) {
                this.fragment.adapter.setExerciseList(this.fragment.exerciseList);
                this.fragment.adapter.notifyDataSetChanged();
                return;
            }
            // lineType and host are read only here, so a later lineType change does not reach an
            // adapter that already exists.
            this.fragment.adapter = new ExerciseGridAdapter(this.fragment.getActivity(), this.fragment.exerciseList, this.fragment.lineType, this.fragment.host, this.fragment);
            this.fragment.viewPager.setAdapter(this.fragment.adapter);
        }
    }
}
