/*
 * Receives the result of a page request made by SpanScreenDetailAcivity.loadAppList and writes
 * straight into the activity's package-private fields. On success it appends the page to the
 * activity's items and refreshes the adapter. On failure it shows the activity's retry dialog,
 * whose onClick reloads from items.size().
 */
package com.letv.tvos.gamecenter.appmodule.spanscreen;

import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppDetailModel;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppListModel;

import java.util.List;

final class AppListCallback implements OnNetworkCompleteListener<AppListModel> {
    final SpanScreenDetailAcivity activity;

    AppListCallback(SpanScreenDetailAcivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNetworkCompleteSuccess(IRequest<AppListModel> request, String requestMarker) {
        // loading is cleared on both paths; otherwise onPageAttached would never request another
        // page.
        activity.loading = false;
        activity.dismissProgressDialog();
        List<AppDetailModel> models = request.getResponseObject().getEntity().items;
        // An empty page sets hasMore to false, so onPageAttached stops asking for more.
        if (models.size() == 0) {
            activity.hasMore = false;
        }
        // Each name becomes a voice command; onDestroy removes them by the same names.
        for (AppDetailModel item : models) {
            activity.addVoiceCommands(item.name);
        }
        activity.enterScene();
        activity.items.addAll(models);
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onNetworkCompleteFailed(IRequest<AppListModel> request, String requestMarker) {
        activity.loading = false;
        activity.dismissProgressDialog();
        // Showing the dialog is wrapped so a failure to show it is only printed.
        try {
            if (activity.dialog != null && !activity.dialog.isShowing()) {
                activity.dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
