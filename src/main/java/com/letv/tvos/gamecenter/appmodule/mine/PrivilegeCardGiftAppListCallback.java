/*
 * Loads the apps that carry privilege card gifts into the activity's pager. The first non-empty
 * reply creates the adapter and binds it to the pager, later replies swap the list into the
 * existing adapter, and a network failure reopens the activity's dialog.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.appmodule.mine.adapter.PrivilegeCardGiftAdapter;
import com.letv.tvos.gamecenter.appmodule.mine.model.PrivilegeCardGiftAppListModel;

final class PrivilegeCardGiftAppListCallback implements OnNetworkCompleteListener<PrivilegeCardGiftAppListModel> {
    final PrivilegeCardGiftAppActivity activity;

    PrivilegeCardGiftAppListCallback(PrivilegeCardGiftAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNetworkCompleteFailed(IRequest<PrivilegeCardGiftAppListModel> request, String message) {
        // The progress dialog is dismissed first so it does not stay over the reshown dialog.
        this.activity.dismissProgressDialog();
        // Showing a dialog can throw when the activity window is already gone, so any exception is
        // printed and dropped instead of escaping the callback.
        try {
            // The isShowing check avoids calling show again on a dialog that is already on screen.
            if((this.activity.dialog != null) && !this.activity.dialog.isShowing()) {
                this.activity.dialog.show();
            }
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onNetworkCompleteSuccess(IRequest<PrivilegeCardGiftAppListModel> request, String message) {
        this.activity.dismissProgressDialog();
        PrivilegeCardGiftAppListModel model = (PrivilegeCardGiftAppListModel) request.getResponseObject().getEntity();
        // A null model, a null list or an empty list changes nothing, so the pager keeps whatever
        // it last displayed.
        if((model != null) && ((model.gcCardGiftAppInfos != null) && !model.gcCardGiftAppInfos.isEmpty())) {
            if(this.activity.adapter == null) {
                this.activity.adapter = new PrivilegeCardGiftAdapter(this.activity, model.gcCardGiftAppInfos);
                this.activity.pager.setAdapter(this.activity.adapter);
            }
            else {
                // notifyDataSetChanged tells the pager to rebuild its pages from the replaced
                // list.
                this.activity.adapter.setAppList(model.gcCardGiftAppInfos);
                this.activity.adapter.notifyDataSetChanged();
            }
        }
    }
}
