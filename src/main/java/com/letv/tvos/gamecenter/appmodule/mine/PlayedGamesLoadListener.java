/*
 * Handles the result of a played-games request on behalf of PlayedGamesActivity, reading and
 * writing that activity's fields directly. Both outcomes first dismiss the progress dialog and
 * clear the activity's loading flag. On success, the returned games are appended to the activity's
 * playedGames and each game's name is registered as a voice command. The pager adapter is then
 * created on the first load or refreshed on later loads. On failure, the activity's loadingDialog
 * is shown if it is not already showing.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppDetailModel;
import com.letv.tvos.gamecenter.appmodule.mine.adapter.MineGameAdapter;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

final class PlayedGamesLoadListener implements OnNetworkCompleteListener<List<AppDetailModel>> {
    final PlayedGamesActivity activity;

    PlayedGamesLoadListener(PlayedGamesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNetworkCompleteFailed(IRequest<List<AppDetailModel>> request,
            String message) {
        this.activity.dismissProgressDialog();
        PlayedGamesActivity.setLoading(activity, false);
        // Any exception from checking or showing the dialog is only printed, so a failed load
        // never throws out of this callback.
        try {
            if (this.activity.loadingDialog != null) {
                if (!this.activity.loadingDialog.isShowing())
                    this.activity.loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onNetworkCompleteSuccess(IRequest<List<AppDetailModel>> request,
            String message) {
        this.activity.dismissProgressDialog();
        PlayedGamesActivity.setLoading(this.activity, false);
        List<AppDetailModel> games = (List) request.getResponseObject().getEntity();
        // Only an empty, non-null list marks the end of paging. A null entity leaves hasMore
        // untouched and is swapped for an empty list so the loops below still run.
        if ((games != null) && (games.isEmpty())) {
            PlayedGamesActivity.setHasMore(activity, false);
        }
        if (games == null) {
            games = Collections.emptyList();
        }
        // Appends rather than replaces, so successive pages accumulate in playedGames and the
        // adapter always sees the full list.
        this.activity.playedGames.addAll(games);
        Iterator<AppDetailModel> iterator = games.iterator();
        while (iterator.hasNext())
            this.activity.addVoiceCommands(iterator.next().name);
        this.activity.enterScene();
        // The first successful load builds the adapter with a title formatted from the user-name
        // extra. Later loads only hand the same accumulated list back to it.
        if (this.activity.adapter == null) {
            String str = this.activity.getIntent().getStringExtra("played_games_user_name");
            // Falls back to "me" when no usable user name was passed in
            boolean hasUserName = str != null && !"".equals(str.trim()) && !"null".equalsIgnoreCase(str);
            String title = String.format(this.activity.getResources().getString(R.string.someone_games),
                    hasUserName ? str : "我");
            this.activity.adapter = new MineGameAdapter(this.activity, this.activity.playedGames, title);
            this.activity.pager.setAdapter(this.activity.adapter);
        } else {
            this.activity.adapter.setGames(this.activity.playedGames);
        }
        this.activity.adapter.notifyDataSetChanged();
    }
}
