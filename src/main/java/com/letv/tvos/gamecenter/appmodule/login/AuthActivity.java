/*
 * Result-returning login screen. With a logged-in user it checks the stored token through
 * TokenVerifyCallback. Otherwise it runs the system account flow with AuthResultCallback when the
 * device has one, or shows LoginDialog with AuthDialogCallback. Each callback sets a result code
 * and extras on this activity and finishes it, so the caller reads the outcome from the activity
 * result.
 */
package com.letv.tvos.gamecenter.appmodule.login;

import android.os.Bundle;
import android.view.View;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.AppConfigHelper;
import com.letv.tvos.gamecenter.application.activity.BaseActivity;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.appmodule.login.model.TokenVerifyModel;
import com.letv.tvos.gamecenter.util.PackageUtils;
import com.letv.tvos.statistics.LetvEventAgent;

public class AuthActivity extends BaseActivity {

    private LoginHelper loginHelper;

    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
        // No view id is handled here; every click falls through to default.
        default:
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth);
        this.loginHelper = new LoginHelper();
        if (AndroidApplication.instance.isLoggedIn()) {
            IRequest<TokenVerifyModel> request = RequestMaker.getInstance().getTokenVerifyRequest(AndroidApplication.instance.getUserToken());
            request.setOnNetworkCompleteListener(new TokenVerifyCallback(this));
            request.start();
        } else {
            if (AppConfigHelper.isLetvDevice(getApplicationContext()) && (PackageUtils.isPackageInstalled(getApplicationContext(), "com.letv.t2.account") || PackageUtils.isPackageInstalled(getApplicationContext(), "com.stv.t2.account")))
                this.loginHelper.startLoginWithListener(this, new AuthResultCallback(this));
            else {
                final LoginDialog dialog = new LoginDialog(this, new AuthDialogCallback(this));
                // An exception from show() is only printed; onCreate still returns normally with
                // no result set.
                try {
                    dialog.show();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

            }

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Entry and exit are reported with the same label in onResume and onPause, so each visible
        // period is bracketed.
        AndroidApplication.onPageEntry("三方登陆页");
    }

    @Override
    protected void onPause() {
        super.onPause();
        AndroidApplication.onPageExit("三方登陆页");
        LetvEventAgent.onPause(this);
    }
}
