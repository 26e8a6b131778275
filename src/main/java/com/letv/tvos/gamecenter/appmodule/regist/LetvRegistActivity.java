/*
 * A registration form screen. onCreate binds the labels, inputs, buttons and a shared focus
 * highlight view, gives the background a rounded single-color fill, and shades the title and both
 * button texts with a downward fading gradient. Focus on any of the three inputs brightens its
 * label, and focus on either button moves the shared focusView onto that button. Clicking the
 * verification-code button starts a one-second countdown in RegistHandler. That handler reads and
 * writes counttime, verificationCodeWaitTime, hasSentToMobileLayout and getVerificationCodeButton
 * directly, which is why those fields are package-visible.
 */
package com.letv.tvos.gamecenter.appmodule.regist;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.activity.BaseActivity;
import com.letv.tvos.gamecenter.widget.FocusViewOnDraw;

public class LetvRegistActivity extends BaseActivity implements
		View.OnFocusChangeListener {

	private TextView                 accountLabel;
	private EditText                 accountInput;
	private LinearLayout             accountErrorLayout;
	private TextView                 passwordLabel;
	private EditText                 passwordInput;
	private TextView                 verificationCodeLabel;
	private EditText                 verificationCodeInput;
	/**
	 * Package-private, like the next two fields and counttime, so RegistHandler can update it
	 * during the countdown.
	 */
	Button                           getVerificationCodeButton;
	LinearLayout                     hasSentToMobileLayout;
	TextView                         verificationCodeWaitTime;
	private Button                   confirmButton;
	private FocusViewOnDraw          focusView;

	/**
	 * Seconds left in the verification-code countdown. RegistHandler shows it, lowers it once per
	 * second, and puts it back to 60 when it reaches 0, so every new countdown starts from 60.
	 */
	int                              counttime       = 60;
	/**
	 * Holds this activity so its ticks can reach the countdown fields. It is created during
	 * construction, so its messages run on the thread that built the activity.
	 */
	Handler                          handler         = new RegistHandler(
	                                                         this);

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.activity_letv_regist);

		final View v_background = this
		        .findViewById(R.id.v_letv_regist_background);
		final TextView tv_regist_title = (TextView) this
		        .findViewById(R.id.tv_letv_regist_title);
		this.accountLabel = (TextView) this
		        .findViewById(R.id.tv_letv_regist_account);
		this.accountInput = (EditText) this
		        .findViewById(R.id.et_letv_regist_account);
		this.accountErrorLayout = (LinearLayout) this
		        .findViewById(R.id.ll_letv_regist_account_error);
		this.passwordLabel = (TextView) this
		        .findViewById(R.id.tv_letv_regist_password);
		this.passwordInput = (EditText) this
		        .findViewById(R.id.et_letv_regist_password);
		this.verificationCodeLabel = (TextView) this
		        .findViewById(R.id.tv_letv_regist_verification_code);
		this.verificationCodeInput = (EditText) this
		        .findViewById(R.id.et_letv_regist_verification_code);
		this.getVerificationCodeButton = (Button) this
		        .findViewById(R.id.btn_letv_regist_get_verification_code);
		this.hasSentToMobileLayout = (LinearLayout) this
		        .findViewById(R.id.ll_letv_regist_has_send_to_mobile);
		this.verificationCodeWaitTime = (TextView) this
		        .findViewById(R.id.tv_letv_regist_verification_code_wait_time);
		this.confirmButton = (Button) this
		        .findViewById(R.id.btn_letv_regist_confirm);
		this.focusView = (FocusViewOnDraw) this
		        .findViewById(R.id.fvod_letv_regist_focus);

		// Rounded rectangle with one fill color and a 7 px corner radius, used as the dialog
		// background.
		final GradientDrawable drawable = new GradientDrawable();
		drawable.setColor(Color.parseColor("#112B64"));
		drawable.setCornerRadius((float) 7);
		drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
		v_background.setBackgroundDrawable(drawable);

		// Vertical gradient from opaque white at y=0 to 0x99 alpha (153 of 255, about 60%) at the
		// f_39 height, clamped beyond that. Set as the text paint shader, it makes glyphs fade
		// toward their bottom. The two buttons below get identical shaders.
		final Shader tv_regist_title_maskShader = new LinearGradient(
		        0,
		        0,
		        0,
		        this.getResources().getDimensionPixelSize(R.dimen.f_39),
		        Color.WHITE,
		        0x99FFFFFF,
		        Shader.TileMode.CLAMP);
		tv_regist_title.getPaint().setShader(tv_regist_title_maskShader);

		final Shader btn_letv_regist_get_verification_code_maskShader = new LinearGradient(
		        0,
		        0,
		        0,
		        this.getResources().getDimensionPixelSize(R.dimen.f_39),
		        Color.WHITE,
		        0x99FFFFFF,
		        Shader.TileMode.CLAMP);
		this.getVerificationCodeButton.getPaint().setShader(
		        btn_letv_regist_get_verification_code_maskShader);

		final Shader btn_letv_regist_cofirm_maskShader = new LinearGradient(
		        0,
		        0,
		        0,
		        this.getResources().getDimensionPixelSize(R.dimen.f_39),
		        Color.WHITE,
		        0x99FFFFFF,
		        Shader.TileMode.CLAMP);
		this.confirmButton.getPaint()
		        .setShader(btn_letv_regist_cofirm_maskShader);

		this.focusView.setOffset(6);

		// All five focusable controls share this activity's onFocusChange, which dispatches by
		// view id.
		this.accountInput.setOnFocusChangeListener(this);
		this.passwordInput.setOnFocusChangeListener(this);
		this.verificationCodeInput.setOnFocusChangeListener(this);
		this.getVerificationCodeButton.setOnFocusChangeListener(this);
		this.getVerificationCodeButton.setOnClickListener(this);
		this.confirmButton.setOnFocusChangeListener(this);
		this.confirmButton.setOnClickListener(this);
	}

	/**
	 * Inputs switch their label between white while focused and the 55%-alpha white color resource
	 * otherwise. Buttons show the shared focusView over themselves on focus and hide it on blur.
	 */
	@Override
	public void onFocusChange(final View view, final boolean b) {
		switch (view.getId()) {
			case R.id.et_letv_regist_account:
				if (b) {
					this.accountLabel.setTextColor(Color.WHITE);
				} else {
					this.accountLabel.setTextColor(this.getResources()
					        .getColor(R.color.white_55percent_alpha));
				}
				break;
			case R.id.et_letv_regist_password:
				if (b) {
					this.passwordLabel.setTextColor(Color.WHITE);
					// The account error row is visible only while the password input has focus. On
					// blur it becomes INVISIBLE, so it keeps its space and the layout does not
					// shift.
					this.accountErrorLayout.setVisibility(View.VISIBLE);
				} else {
					this.passwordLabel.setTextColor(this.getResources()
					        .getColor(R.color.white_55percent_alpha));
					this.accountErrorLayout.setVisibility(View.INVISIBLE);
				}
				break;
			case R.id.et_letv_regist_verification_code:
				if (b) {
					this.verificationCodeLabel.setTextColor(Color.WHITE);
				} else {
					this.verificationCodeLabel.setTextColor(this.getResources()
					        .getColor(R.color.white_55percent_alpha));
				}
				break;
			case R.id.btn_letv_regist_get_verification_code:
				if (b) {
					this.focusView.show();
					this.focusView.focusOn(this.getVerificationCodeButton, 2);
				} else {
					this.focusView.hide();
				}
				break;
			case R.id.btn_letv_regist_confirm:
				if (b) {
					this.focusView.show();
					this.focusView.focusOn(this.confirmButton, 2);
				} else {
					this.focusView.hide();
				}
				break;
		}

	}

	/**
	 * Only the verification-code button is handled. The GONE check ignores repeat clicks while a
	 * countdown runs, because the notice stays visible until RegistHandler hides it at zero.
	 */
	@Override
	public void onClickEvent(final View view) {

		switch (view.getId()) {
			case R.id.btn_letv_regist_get_verification_code:
				if (this.hasSentToMobileLayout.getVisibility() == View.GONE) {
					this.hasSentToMobileLayout.setVisibility(View.VISIBLE);
					// Message 1 starts the countdown. The first tick runs at once and shows "60s".
					this.handler.sendEmptyMessage(1);
				}
				break;

		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reports page entry under this page name. onPause reports the exit with the same string,
		// so the two bracket each visible period.
		AndroidApplication.onPageEntry("注册页");
	}

	@Override
	protected void onPause() {
		super.onPause();
		AndroidApplication.onPageExit("注册页");
	}
}
