/*
 * Acts on the check of an already stored token that AuthActivity starts. A response with an entity
 * ends with result 10 and the raw response text. A response without one, or a failure that still
 * has HTTP code 200, sends the user to log in again: to the system account app's guide screen when
 * the device has one, otherwise to LoginDialog. Any other failure ends with 12.
 */
package com.letv.tvos.gamecenter.appmodule.login;

import android.content.Context;
import android.content.Intent;

import com.letv.tvos.gamecenter.application.AppConfigHelper;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.appmodule.login.model.TokenVerifyModel;
import com.letv.tvos.gamecenter.util.NetworkUtils;
import com.letv.tvos.gamecenter.util.PackageUtils;

final class TokenVerifyCallback implements OnNetworkCompleteListener<TokenVerifyModel> {
    final AuthActivity activity;

    TokenVerifyCallback(AuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNetworkCompleteFailed(IRequest<TokenVerifyModel> request, String responseString) {
        Intent intent = new Intent();
        // For example, a failure with code 200 leads to re-login below, while 500 or 0 takes the
        // else branch and finishes with 12.
        if(request.getHttpCode() == 200){
        	Context         context       = this.activity.getApplicationContext();
            if (AppConfigHelper.isLetvDevice(context) && (PackageUtils.isPackageInstalled(context, "com.letv.t2.account")
                    || PackageUtils.isPackageInstalled(context, "com.stv.t2.account"))) {
                Intent intent2 = new Intent(Intent.ACTION_MAIN);
                // isStvDevice chooses which of the two account packages provides the guide
                // activity.
                if (!NetworkUtils.isStvDevice(this.activity.getApplicationContext()))
                    intent2.setClassName("com.letv.t2.account", "com.letv.t2.account.activity.AccountGuideActivity");
                else
                    intent2.setClassName("com.stv.t2.account", "com.stv.t2.account.activity.AccountGuideActivity");
                intent2.putExtra("status_code", 1);
                // AuthActivity is neither finished nor given a result here, so it stays open
                // underneath the guide screen.
                this.activity.startActivity(intent2);
            } else {
                // A fresh AuthDialogCallback means the dialog's outcome ends AuthActivity with the
                // same codes as the dialog path in onCreate.
                final LoginDialog dialog = new LoginDialog(this.activity, new AuthDialogCallback(this.activity));
                try {
                    dialog.show();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }else{
            intent.putExtra("INTENT_EXTRA_KEY_FAILED_MSG", "网络错误");
            this.activity.setResult(12, intent);
            this.activity.finish();
        }
    }

    @Override
    public final void onNetworkCompleteSuccess(IRequest<TokenVerifyModel> request, String responseString) {
        if (request.getResponseObject().getEntity() != null) {
            request.getResponseObject().getEntity();
            Intent intent = new Intent();
            intent.putExtra("INTENT_EXTRA_KEY_RESULT_STRING", responseString);
            // Result 10 with the raw response text, the same pair TokenFetchCallback returns after
            // a dialog login.
            this.activity.setResult(10, intent);
            this.activity.finish();
        } else {
            // Same re-login choice as the 200 case in onNetworkCompleteFailed; the two copies have
            // to stay in step.
            Context         context       = this.activity.getApplicationContext();
            if (AppConfigHelper.isLetvDevice(context) && (PackageUtils.isPackageInstalled(context, "com.letv.t2.account")
                    || PackageUtils.isPackageInstalled(context, "com.stv.t2.account"))) {
                Intent intent = new Intent(Intent.ACTION_MAIN);
                if (!NetworkUtils.isStvDevice(this.activity.getApplicationContext()))
                    intent.setClassName("com.letv.t2.account", "com.letv.t2.account.activity.AccountGuideActivity");
                else
                    intent.setClassName("com.stv.t2.account", "com.stv.t2.account.activity.AccountGuideActivity");
                intent.putExtra("status_code", 1);
                this.activity.startActivity(intent);
            } else {
                final LoginDialog dialog = new LoginDialog(this.activity, new AuthDialogCallback(this.activity));
                try {
                    dialog.show();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }
        }
    }
}
