/*
 * Login screen opened for an external app by AccountBinder. When the user is not logged in and no
 * system account app is usable, it shows its own account/password form and sends the login through
 * ThirdLoginCallback. Otherwise LoginHelper runs the login with this screen as the callback.
 * Either way the outcome leaves through onSuccess or onError as a local broadcast carrying the
 * caller's appid, which AuthResultReceiver turns into the binder callback.
 */
package com.letv.tvos.gamecenter.appmodule.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.AppConfigHelper;
import com.letv.tvos.gamecenter.application.activity.BaseActivity;
import com.letv.tvos.gamecenter.application.network.HttpRequestManager;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.appmodule.login.model.TokenVerifyModel;
import com.letv.tvos.gamecenter.util.PackageUtils;
import com.letv.tvos.gamecenter.util.StringCipher;

public class Auth43RdActivity extends BaseActivity implements LoginCallback {

    private EditText accountInput;

    private EditText passwordInput;

    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
        // The only handled click. An empty account is checked before the password, so at most one
        // prompt shows per click.
        case R.id.rl_third_login_letv_now:
            boolean isValid = false;
            if (accountInput.getText().length() <= 0) {
                // Toast only for a non-blank message text
                if ("请输入账号" != null && !"".equals("请输入账号".trim()) && !"null".equalsIgnoreCase("请输入账号"))
                    Toast.makeText(this, "请输入账号", Toast.LENGTH_SHORT).show();
            } else if (passwordInput.getText().length() <= 0) {
                if ("请输入密码" != null && !"".equals("请输入密码".trim()) && !"null".equalsIgnoreCase("请输入密码"))
                    Toast.makeText(this, "请输入密码", Toast.LENGTH_SHORT).show();
            } else
                isValid = true;
            if (isValid) {
                String account = accountInput.getText().toString();
                String password = passwordInput.getText().toString();
                // The password is encrypted with StringCipher before it leaves the screen; the
                // account goes as typed.
                IRequest<TokenVerifyModel> request = RequestMaker.getInstance().getThirdLoginRequest(account, new StringCipher().encrypt(password));
                // With a token, ThirdLoginCallback stores it and calls onSuccess. On failure it
                // only toasts, so the form stays up for another try and no result is broadcast.
                HttpRequestManager.getInstance().start(request, new ThirdLoginCallback(this));
            }
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Built-in login form when not logged in and no system account app can be used
        if (!AndroidApplication.instance.isLoggedIn() && !(AppConfigHelper.isLetvDevice(this) && (PackageUtils.isPackageInstalled(this, "com.letv.t2.account") || PackageUtils.isPackageInstalled(this, "com.stv.t2.account")))) {
            setTheme(R.style.dialog);
            setContentView(R.layout.activity_third_login_letv);
            this.accountInput = ((EditText) findViewById(R.id.et_third_login_letv_account));
            this.passwordInput = ((EditText) findViewById(R.id.et_third_login_letv_password));
            findViewById(R.id.rl_third_login_letv_now).setOnClickListener(this);
        } else {
            setTheme(android.R.style.Theme_DeviceDefault_Dialog);
            setContentView(R.layout.activity_auth43rd);
            // This activity is the LoginCallback, so LoginHelper's outcome arrives in onSuccess or
            // onError.
            new LoginHelper().startLogin(this, this);
        }
        // Touches outside the dialog-styled window don't finish it, since that would close it
        // without broadcasting any result.
        setFinishOnTouchOutside(false);
    }

    @Override
    public void onSuccess(TokenVerifyModel result) {
        Intent intent = new Intent("com.letv.tvos.gameceter.auth_action");
        // Echoes the app id AccountBinder put in the start intent, which is the key
        // AuthResultReceiver uses to find the waiting callback.
        intent.putExtra("appid", getIntent().getStringExtra("appid"));
        // The presence of a token extra makes the receiver take its success branch; it reads the
        // extra back with getSerializableExtra and casts it to TokenVerifyModel.
        intent.putExtra("token", result);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        finish();
    }

    @Override
    public void onError(int errcode, String errInfo) {
        Intent intent = new Intent("com.letv.tvos.gameceter.auth_action");
        intent.putExtra("appid", getIntent().getStringExtra("appid"));
        // There is no token extra here, so the receiver calls the client's onError with this code
        // and message.
        intent.putExtra("stateCode", errcode);
        intent.putExtra("msg", errInfo);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Back is handled only while the built-in login form is shown
        if (!AndroidApplication.instance.isLoggedIn() && !(AppConfigHelper.isLetvDevice(this) && (PackageUtils.isPackageInstalled(this, "com.letv.t2.account") || PackageUtils.isPackageInstalled(this, "com.stv.t2.account")))) {
        	// Only on the form path: the screen closes and the client gets code 11 through the
        	// same broadcast as other errors. In the other path, Back does nothing.
        	super.onBackPressed();
        	onError(11, "用户放弃");
        }
    }
}
