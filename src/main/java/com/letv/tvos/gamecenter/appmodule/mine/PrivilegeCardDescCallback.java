/*
 * Handles the reply to the privilege card description request for PrivilegeCardDescActivity. Both
 * outcomes dismiss the progress dialog first. On failure the activity's dialog is shown if it
 * exists and is not already showing; exceptions from show are caught and printed. On success the
 * card's code image URL is loaded into iconView.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.appmodule.mine.model.PrivilegeCardDescriptionModel;

final class PrivilegeCardDescCallback implements OnNetworkCompleteListener<PrivilegeCardDescriptionModel> {

    final PrivilegeCardDescActivity activity;

    PrivilegeCardDescCallback(PrivilegeCardDescActivity privilegeCardDescActivity) {
        activity = privilegeCardDescActivity;
    }

    @Override
    public final void onNetworkCompleteFailed(IRequest<PrivilegeCardDescriptionModel> request, String desc) {
        activity.dismissProgressDialog();
        try {
            if (activity.dialog != null && !activity.dialog.isShowing()) {
                activity.dialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onNetworkCompleteSuccess(IRequest<PrivilegeCardDescriptionModel> request, String desc) {
        activity.dismissProgressDialog();
        PrivilegeCardDescriptionModel response = request.getResponseObject().getEntity();
        if(response!=null)
        {
        	String imageUrl = response.cardTDCodePic;
            // True means there is no usable URL: null, empty after trimming, or the text "null" in
            // any letter case. For example, "  " and "NULL" are both skipped.
            boolean flag = imageUrl == null || "".equals(imageUrl.trim()) || "null".equalsIgnoreCase(imageUrl);
            if (!flag)
            {
            	activity.iconView.loadUrl(response.cardTDCodePic);
            }
        }
    }
}
