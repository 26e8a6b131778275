/*
 * Receives the result of the app list request and updates the activity's shared state directly.
 * Both callbacks first clear the loading flag and dismiss the progress dialog. A failure then
 * shows the reload dialog if it is not already showing. A success registers a voice command per
 * app name, enters the scene, appends the batch to apps and refreshes the adapter.
 */
package com.letv.tvos.gamecenter.appmodule.easyplay;

import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppDetailModel;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppListModel;

import java.util.List;

final class AppListRequestListener implements OnNetworkCompleteListener<AppListModel> {
    final AccessoriesZoneActivity activity;

    AppListRequestListener(AccessoriesZoneActivity accessoriesZoneActivity) {
        this.activity = accessoriesZoneActivity;
    }

    @Override
    public final void onNetworkCompleteFailed(IRequest<AppListModel> request, String rawData) {
        activity.loading = false;
        activity.dismissProgressDialog();
        // show() is wrapped so that any exception it throws is only printed and does not escape
        // the callback.
        try {
            if (activity.dialog != null && !activity.dialog.isShowing()) {
                activity.dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onNetworkCompleteSuccess(IRequest<AppListModel> request, String rawData) {
        activity.loading = false;
        activity.dismissProgressDialog();

        AppListModel applist = request.getResponseObject().getEntity();
        List<AppDetailModel> appsList = applist.items;

        // An empty batch marks the end, and hasMore then stops further loads from onPageAttached.
        // The empty result still runs through the rest of the method.
        if (appsList.size() == 0) {
            activity.hasMore = false;
        }

        for (AppDetailModel appDetailModel : appsList) {
            activity.addVoiceCommands(appDetailModel.name);
        }
        activity.enterScene();
        // Appends before notifyDataSetChanged so the adapter, which shares this list, sees the new
        // items.
        activity.apps.addAll(appsList);
        activity.adapter.notifyDataSetChanged();
    }
}
