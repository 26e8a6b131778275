/*
 * Shows a TV-styled login dialog with account and password fields and starts a third-party login
 * from it. A click on the login button trims both fields and encrypts a non-empty password. Blank
 * input or an offline device is refused with a toast. Otherwise it shows a loading fragment and
 * starts the request, passing this dialog to LoginRequestListener. Cancelling the dialog reports
 * onCancelled, and focus changes brighten the focused field's label or move a highlight onto the
 * login button.
 */
package com.letv.tvos.gamecenter.appmodule.login;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.network.HttpRequestManager;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.appmodule.login.model.TokenVerifyModel;
import com.letv.tvos.gamecenter.util.StringCipher;
import com.letv.tvos.gamecenter.widget.FocusViewOnDraw;
import com.letv.tvos.gamecenter.widget.LoadingDialogFragment;
import com.letv.tvos.statistics.LetvEventAgent;

public final class LoginDialog extends Dialog implements DialogInterface.OnCancelListener, View.OnClickListener,
        View.OnFocusChangeListener {

	/**
	 * These fields are package-private so LoginRequestListener can show toasts on this activity
	 * and report results. The callback may be null, and each use here and in the listener checks
	 * it first.
	 */
	Activity activity;
	LoginCallback2 callback;

    private View panel;

    private TextView accountLabel;
    private EditText accountInput;
    private TextView passwordLabel;
    private EditText passwordInput;
    private RelativeLayout loginButton;

    private FocusViewOnDraw focusView;


	public LoginDialog(Activity activity, LoginCallback2 callback) {
		super(activity, R.style.message_alpha);

		this.activity = activity;
		this.callback = callback;

        final View view = View.inflate(activity, R.layout.activity_third_login_letv, null);
        panel = view.findViewById(R.id.v_third_login_letv);

        TextView titleLabel = (TextView) view.findViewById(R.id.tv_third_login_letv_title);
        accountLabel = (TextView) view.findViewById(R.id.tv_third_login_letv_account);
        accountInput = (EditText) view.findViewById(R.id.et_third_login_letv_account);
        passwordLabel = (TextView) view.findViewById(R.id.tv_third_login_letv_password);
        passwordInput = (EditText) view.findViewById(R.id.et_third_login_letv_password);
        loginButton = (RelativeLayout) view.findViewById(R.id.rl_third_login_letv_now);
        focusView = (FocusViewOnDraw) view.findViewById(R.id.fvod_third_login_letv_focus);


        // set the render
        final float titleTextSize = activity.getResources().getDimensionPixelSize(R.dimen.f_39);
        // The gradient runs over one title text size from the top, from opaque white to
        // translucent white. CLAMP keeps anything below that height at the end colour.
        titleLabel.getPaint().setShader(
                new LinearGradient(0, 0, 0, titleTextSize, 0xffffffff, 0x99ffffff,
                        Shader.TileMode.CLAMP));


		accountInput.setOnFocusChangeListener(this);
		accountInput.requestFocus();
		passwordInput.setOnFocusChangeListener(this);

		loginButton.setOnClickListener(this);
		loginButton.setOnFocusChangeListener(this);

        focusView.setOffset(7);

		// Password字体不同
		passwordInput.setTypeface(Typeface.DEFAULT);

		GradientDrawable gd = new GradientDrawable();
		gd.setColor(Color.parseColor("#112B64"));
		gd.setCornerRadius(7);
		gd.setGradientType(GradientDrawable.RECTANGLE);

		panel.setBackgroundDrawable(gd);

		setContentView(view);
		// Only cancel paths, such as the back key, reach onCancel. The plain dismiss done by
		// LoginRequestListener after a success does not, so that success is not followed by
		// onCancelled.
		setOnCancelListener(this);
	}

	@Override
	public final void onCancel(final DialogInterface arg0) {
		if (callback != null)
			callback.onCancelled();
	}

	/**
	 * The click listener is registered only on the login button, so each call is a login attempt.
	 * The click event is logged at the end, whatever the outcome.
	 */
	@Override
	public final void onClick(final View v) {

		final String accountStr = accountInput.getText().toString().trim();
		String passwordStr = passwordInput.getText().toString().trim();

		try {
			StringCipher cipher = new StringCipher();
			// An empty password stays empty, so the check below refuses it before any request.
			passwordStr = passwordStr.isEmpty() ? passwordStr : cipher.encrypt(passwordStr);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Blank input, or the literal text null in any letter case such as "NULL", counts as no
		// account.
		boolean accountEmpty = (accountStr == null || "".equals(accountStr.trim()) || "null"
				.equalsIgnoreCase(accountStr));

		// The same test runs on the password, which by now holds the encrypted value whenever the
		// typed password was non-empty.
		boolean passwordEmpty = (passwordStr == null || "".equals(passwordStr.trim()) || "null"
				.equalsIgnoreCase(passwordStr));
		// The account is checked first, so with both fields empty only the account toast appears
		// and no request starts.
		if (accountEmpty) {
			Toast.makeText(activity, R.string.please_enter_account_numbe, Toast.LENGTH_SHORT).show();
		} else if (passwordEmpty) {
			Toast.makeText(activity, R.string.please_enter_your_password, Toast.LENGTH_SHORT).show();
		} else {
			ConnectivityManager mConnectivityM;
			NetworkInfo mNetworkInfo;

			mConnectivityM = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
			mNetworkInfo = mConnectivityM.getActiveNetworkInfo();
			// checkAvailable is true when there is no active network or the network reports
			// unavailable. So true means the login is refused with a network error toast.
			boolean checkAvailable = mNetworkInfo != null ? !mNetworkInfo.isAvailable() : true;
			if (checkAvailable) {
				Toast.makeText(activity, R.string.network_error, Toast.LENGTH_SHORT).show();

			} else {

				final LoadingDialogFragment loadingDialog = LoadingDialogFragment.newInstance();

				// A failure to show the loading fragment is only printed. The request below still
				// starts, and the listener later calls dismiss on this fragment.
				try {
					loadingDialog.show(activity.getFragmentManager(), "");
				} catch (WindowManager.BadTokenException e) {
					e.printStackTrace();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				}

				final IRequest<TokenVerifyModel> request = RequestMaker.getInstance().getThirdLoginRequest(accountStr, passwordStr);
				// The listener gets this dialog and the loading fragment so it can dismiss both
				// and reach the activity and callback.
				HttpRequestManager.getInstance().start(request, new LoginRequestListener(this, loadingDialog));

			}
		}
		// Reached on every click, including refused and offline attempts, so the counts cover
		// presses rather than requests.
		LetvEventAgent.onEvent(activity, "gc_third_login_click_event");
		AndroidApplication.onEvent("gc_third_login_click_event");

	}

	@Override
	public final void onFocusChange(final View v, final boolean hasFocus) {

        // Only the two inputs and the login button register this listener; any other id leaves
        // everything unchanged.
        switch (v.getId()) {
            case R.id.et_third_login_letv_account:
                if (hasFocus) {
                    accountLabel.setTextColor(0xffffffff);
                } else {
                    // An unfocused label drops to the white_55percent_alpha colour; a focused one
                    // is fully opaque white.
                    accountLabel.setTextColor(activity.getResources().getColor(R.color.white_55percent_alpha));
                }
                break;
            case R.id.et_third_login_letv_password:
                if (hasFocus) {
                    passwordLabel.setTextColor(0xffffffff);
                } else {
                    passwordLabel.setTextColor(activity.getResources().getColor(R.color.white_55percent_alpha));
                }
                break;
            case R.id.rl_third_login_letv_now:
                if (hasFocus) {
                    focusView.setVisibility(View.VISIBLE);
                    focusView.focusOn(loginButton, 2);
                } else {
                    focusView.setVisibility(View.GONE);
                }
                break;

        }
	}
}
