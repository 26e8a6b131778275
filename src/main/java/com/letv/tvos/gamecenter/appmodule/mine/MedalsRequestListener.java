/*
 * Handles one medal page request for UserInfoActivity and keeps the page number so a retry can
 * fetch it again. Success appends the page to activity.medals and creates or refreshes the pager
 * adapter. Failure leads to a retry dialog, a login prompt or a toast.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import android.widget.Toast;

import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.appmodule.login.LoginHelper;
import com.letv.tvos.gamecenter.appmodule.mine.model.MedalModel;
import com.letv.tvos.gamecenter.appmodule.mine.model.MedalsModel;
import com.letv.tvos.gamecenter.widget.DeleteFriendDialog;

import java.util.ArrayList;

final class MedalsRequestListener implements OnNetworkCompleteListener<MedalsModel> {

    final int position;
    final UserInfoActivity activity;
    
    MedalsRequestListener(UserInfoActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onNetworkCompleteSuccess(IRequest<MedalsModel> request, String rawData) {
        activity.dismissProgressDialog();
        MedalsModel medalsModel = request.getResponseObject().getEntity();
        // An empty or missing page ends first-load paging and leaves the list as it is.
        if (medalsModel == null || medalsModel.datas == null || medalsModel.datas.size() <= 0) {
            UserInfoActivity.clearFirstLoad(activity, false);
            return;
        }
        if (activity.medals == null) {
            activity.medals = new ArrayList<MedalModel>();
        }
        activity.medals.addAll(medalsModel.datas);
        // Paging stops only once the list grows past total: with total 30, 28 loaded plus 5 new
        // makes 33 and clears it, while exactly 30 does not.
        if (activity.medals.size() > medalsModel.total) {
            UserInfoActivity.clearFirstLoad(activity, false);
        }
        // The adapter is created on the first non-empty page; later pages only notify it.
        if (activity.medalAdapter == null) {
            activity.medalAdapter = new MedalAdapter(activity);
            activity.medalPager.setAdapter(activity.medalAdapter);
        } else {
            activity.medalAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onNetworkCompleteFailed(IRequest<MedalsModel> request, String rawData) {
        activity.dismissProgressDialog();
        // No response object yields a retry dialog for the same page; cancelling that dialog
        // closes the activity.
        if (request.getResponseObject() == null) {
            if (activity != null) {
                DeleteFriendDialog dialog = new DeleteFriendDialog(activity, new RetryDialogListener(this));
                dialog.setOnCancelListener(new FinishOnCancelListener(this));
                dialog.show();
            }
        } else if (request.getResponseObject().getStateCode() == 0 && UserInfoActivity.isMineData(activity)) {
            new LoginHelper().startLoginWithListener(activity, new LoginRetryCallback(this));
        } else {
            String msg = request.getResponseObject().getMsg();
            // Blank messages and the literal text null are not shown.
            if (msg != null && !"".equals(msg.trim()) && !"null".equalsIgnoreCase(msg)) {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
            }
        }
    }
}
