/*
 * Receives the result of a subject app-list request for the subject activity; either outcome
 * clears the loading flag and dismisses the progress dialog. On success, each returned app is
 * registered as a voice command, the scene is entered, and the page is appended to the activity's
 * items before the adapter is refreshed. On failure, the activity's loading dialog is shown if it
 * is not already visible.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule;

import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppDetailModel;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppListModel;

import java.util.List;

final class AppSubjectListener implements
        OnNetworkCompleteListener<AppListModel> {

	final AppSubjectActivity activity;

	AppSubjectListener(AppSubjectActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onNetworkCompleteFailed(
	        IRequest<AppListModel> request, String errMSg) {
		activity.loading = false;
		activity.dismissProgressDialog();
		// Any exception from show() is printed and swallowed, so the failure callback still
		// returns normally.
		try {
			if ((activity.loadingDialog != null)
			        && (!activity.loadingDialog.isShowing()))
				activity.loadingDialog.show();
		} catch (Exception err) {
			err.printStackTrace();
		}
	}

	@Override
	public final void onNetworkCompleteSuccess(
	        IRequest<AppListModel> request, String paramString) {
		activity.loading = false;
		activity.dismissProgressDialog();
		AppListModel appListDetail = (AppListModel) request.getResponseObject()
		        .getEntity();
		List<AppDetailModel> iApps = appListDetail.items;

		// An empty page is the only thing here that ends paging; a non-empty page leaves hasMore
		// unchanged.
		if (iApps.size() == 0)
			activity.hasMore = false;
		for (AppDetailModel app : iApps)
			activity.addVoiceCommands(app.name);
		activity.enterScene();
		activity.items.addAll(iApps);
		activity.adapter.notifyDataSetChanged();
	}
}
