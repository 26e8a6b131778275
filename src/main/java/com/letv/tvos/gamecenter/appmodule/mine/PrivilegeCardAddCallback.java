/*
 * Handles the reply to a privilege card add request for PrivilegeCardAddActivity. Both outcomes
 * first dismiss the progress dialog, then show a PrivilegeCardExchangeDialog. A network failure
 * shows the fail layout with no model. A reply whose success flag is false shows the fail layout
 * with that reply. A success shows the success layout and sends the local add-success broadcast.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;

import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.appmodule.mine.model.PrivilegeCardAddModel;

final class PrivilegeCardAddCallback implements OnNetworkCompleteListener<PrivilegeCardAddModel> {

    final PrivilegeCardAddActivity activity;

    PrivilegeCardAddCallback(PrivilegeCardAddActivity privilegeCardAddActivity) {
        activity = privilegeCardAddActivity;
    }

    @Override
    public final void onNetworkCompleteFailed(IRequest<PrivilegeCardAddModel> request, String desc) {
        activity.dismissProgressDialog();
        PrivilegeCardExchangeDialog.show(activity.getSupportFragmentManager(), null, false);
    }

    @Override
    public final void onNetworkCompleteSuccess(IRequest<PrivilegeCardAddModel> request, String desc) {
        activity.dismissProgressDialog();
        PrivilegeCardAddModel response = request.getResponseObject().getEntity();
        if(response.success){
            PrivilegeCardExchangeDialog.show(activity.getSupportFragmentManager(), response, true);
            // PrivilegeCardResultReceiver turns this action into
            // PrivilegeCardActivity.handleAddSuccess.
            LocalBroadcastManager.getInstance(activity).sendBroadcast(new Intent("com.letv.tvos.gamecenter.add.privilegecard.success"));
        }else{
            PrivilegeCardExchangeDialog.show(activity.getSupportFragmentManager(), response, false);
        }
    }
}
