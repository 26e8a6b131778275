/*
 * Handles the server's reply to the request that checks which installed packages are games. On
 * failure it hides the progress dialog and shows a retry dialog: its retry button resends the same
 * package names, and cancelling it closes the activity. On success it appends the returned games
 * to the activity's appList, which the pager adapter shares, and registers a voice command for
 * each game name. It then marks as updatable each game whose package is in the application's
 * find-new list, sorts the list and refreshes the adapter. When the reply holds no games, it shows
 * the empty state instead.
 */
package com.letv.tvos.gamecenter.appmodule.setting.gamemanage;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppDetailModel;
import com.letv.tvos.gamecenter.appmodule.setting.gamemanage.model.FindNewModel;
import com.letv.tvos.gamecenter.widget.DeleteFriendDialog;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

final class CheckGamesListener implements OnNetworkCompleteListener<List<AppDetailModel>> {
	final GameAppManageActivity activity;
	/**
	 * Kept so that RetryClickListener can resend exactly the list that was checked.
	 */
	final List packageNames;
	
	CheckGamesListener(GameAppManageActivity activity, List packageNames) {
        this.activity = activity;
        this.packageNames = packageNames;
    }
	
	@Override
	public final void onNetworkCompleteFailed(final IRequest<List<AppDetailModel>> request, final String s) {
        this.activity.dismissProgressDialog();
        // The dialog gets both listeners before it is shown, so retry and cancel each have a
        // handler from the start.
        final DeleteFriendDialog dialog = new DeleteFriendDialog(this.activity, new RetryClickListener(this));
        dialog.setOnCancelListener(new CancelListener(this));
        // If showing the dialog throws, the exception is printed and swallowed so the network
        // callback itself does not fail.
        try {
            dialog.show();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onNetworkCompleteSuccess(final IRequest<List<AppDetailModel>> request, final String s) {
        this.activity.dismissProgressDialog();
        final List<AppDetailModel> list = request.getResponseObject().getEntity();
        if (list != null && list.size() > 0) {
            this.activity.appList.addAll(list);
            // Walks the whole appList, not only the entries just added, so every game in the list
            // ends up with a voice command.
            for (final AppDetailModel appDetailModel: this.activity.appList) {
                this.activity.addVoiceCommands(appDetailModel.name);
            }
            // Updates are detected only against the application-wide find-new list; the server
            // reply itself carries no update flag that is read here.
            final List<FindNewModel> findNewList = AndroidApplication.instance.getFindNewList();
            if (findNewList != null && findNewList.size() > 0) {
                final Iterator<AppDetailModel> appIterator = this.activity.appList.iterator();
                while (appIterator.hasNext()) {
                    final AppDetailModel appModel = appIterator.next();
                    final Iterator<FindNewModel> findNewIterator = findNewList.iterator();
                    while (findNewIterator.hasNext()) {
                        final FindNewModel findNewModel = findNewIterator.next();
                        System.out.println("model.packageName=="+ appModel.packageName);
                        // Matching is exact and case-sensitive. A package listed twice in the
                        // find-new list only sets the same flag again.
                        if (appModel.packageName.equals(findNewModel.packageName)) {
                            System.out.println("model.packageName**"+ appModel.packageName);
                            appModel.update = true;
                        }
                    }
                }
                // Sorting happens after all flags are set, so the comparator sees the final update
                // state; without a find-new list the server order is kept.
                Collections.sort(this.activity.appList, new UpdateComparator(activity, (byte) 0));
                this.activity.setUpdateAllVisible(true);
            }
            else {
                // Games exist but none has an update, so the update-all button is hidden and the
                // no-update text is shown.
                this.activity.setUpdateAllVisible(false);
            }
            this.activity.adapter.notifyDataSetChanged();
        }
        else {
            // A null or empty reply adds nothing, so refreshEmptyState shows the empty panel only
            // if appList was already empty.
            this.activity.refreshEmptyState();
        }
    }
}
