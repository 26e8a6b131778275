/*
 * Tells the user which input device a game needs, then starts the game once that device appears or
 * on request. The needDeviceType extra picks the image, title text and watcher: a gamepad watcher
 * for type 1, a USB watcher for types 2 and 3. Any other value closes the screen at once. The
 * watcher calls onDeviceChanged, which launches the game after half a second if DeviceTypeChecker
 * accepts the type. Leaving the screen in any way finishes it, and onDestroy stops the watcher.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.DeviceChecker;
import com.letv.tvos.gamecenter.application.activity.BaseActivity;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppDetailModel;
import com.letv.tvos.gamecenter.appmodule.gamelaunch.GameLaunchActivity;
import com.letv.tvos.gamecenter.service.GameMonitoringService;
import com.letv.tvos.gamecenter.util.DeviceTypeChecker;
import com.letv.tvos.gamecenter.util.PackageUtils;
import com.letv.tvos.gamecenter.widget.FocusViewOnDraw;

public class InputDevicieTipActivity extends BaseActivity implements
		View.OnFocusChangeListener, DeviceChangeListener {

	FocusViewOnDraw focusView;
	private AppDetailModel app;
	private int deviceType;
	private DeviceWatcher deviceWatcher;
	private TextView titleText;
	private ImageView deviceIcon;

	/**
	 * The app must be Serializable to travel as an extra. needDeviceType drives the switch in
	 * onCreate.
	 */
	public static void start2(Activity context, AppDetailModel app,
			int needDeviceType) {
		Intent intent = new Intent(context, InputDevicieTipActivity.class);
		intent.putExtra("app", app);
		intent.putExtra("needDeviceType", needDeviceType);
		context.startActivity(intent);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_device_tips);
		View button = findViewById(R.id.btn_device_tips_buy);
		button.setOnClickListener(this);
		button.setOnFocusChangeListener(this);
		button = findViewById(R.id.btn_device_tips_go);
		button.setOnClickListener(this);
		button.setOnFocusChangeListener(this);
		this.focusView = (FocusViewOnDraw) findViewById(R.id.fvod_device_tips);
		// The go button gets the initial focus.
		button.requestFocus();
		// Toggles the focus overlay's visibility once, 500 ms after creation. onFocusChange passes
		// this visibility state to focusOn.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				int v = focusView.getVisibility() == View.VISIBLE ? View.GONE
						: View.VISIBLE;
				focusView.setVisibility(v);
			}
		}, 500);
		titleText = (TextView) findViewById(R.id.tv_device_tips_title);
		deviceIcon = (ImageView) findViewById(R.id.iv_device_tips_device_icon);
		app = (AppDetailModel) getIntent().getSerializableExtra("app");
		// Defaults to -1 when the extra is absent, which reaches the default case and finishes the
		// activity.
		deviceType = getIntent().getIntExtra("needDeviceType", -1);
		switch (deviceType) {
		case 2:
			deviceIcon.setImageResource(R.drawable.device_camear_primesense);
			ViewGroup.LayoutParams params = deviceIcon.getLayoutParams();
			params.width = getResources().getDimensionPixelSize(R.dimen.s_634);
			params.height = getResources().getDimensionPixelSize(R.dimen.s_282);
			deviceIcon.setLayoutParams(params);
			titleText.setText(R.string.no_primesense_tips);
			// The application context is used, so the watcher does not hold this activity. It is
			// stopped in onDestroy.
			deviceWatcher = new UsbDeviceWatcher(getApplicationContext());
			deviceWatcher.setListener(this);
			deviceWatcher.start();
			break;

		case 3:
			deviceIcon.setImageResource(R.drawable.device_camear_3pm);
			params = deviceIcon.getLayoutParams();
			params.width = getResources().getDimensionPixelSize(R.dimen.s_704);
			params.height = getResources().getDimensionPixelSize(R.dimen.s_278);
			deviceIcon.setLayoutParams(params);
			titleText.setText(R.string.no_3pmcamera_tips);
			deviceWatcher = new UsbDeviceWatcher(getApplicationContext());
			deviceWatcher.setListener(this);
			deviceWatcher.start();
			break;

		case 1:
			deviceIcon.setImageResource(R.drawable.device_gamepad);
			params = deviceIcon.getLayoutParams();
			params.width = getResources().getDimensionPixelSize(R.dimen.s_341);
			params.height = getResources().getDimensionPixelSize(R.dimen.s_243);
			deviceIcon.setLayoutParams(params);
			titleText.setText(R.string.no_gamepad_tips);
			deviceWatcher = new InputDeviceWatcher(getApplicationContext());
			deviceWatcher.setListener(this);
			deviceWatcher.start();
			break;

		default:
			finish();
			break;
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (deviceWatcher != null) {
			deviceWatcher.stop();
		}
	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.btn_device_tips_buy:
			// Each supported device type opens its own product page in a browser. An unknown type
			// just closes the screen.
			switch (deviceType) {
			case 1:
				Uri uri = Uri
						.parse("http://shop.example/product/product-pid-409900002251.html");
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
				break;

			case 2:
				uri = Uri
						.parse("http://shop.example/product/product-pid-600300000619.html");
				intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
				break;

			case 3:
				uri = Uri
						.parse("http://shop.example/product/sstgsxt.html");
				intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
				break;

			default:
				finish();
				break;
			}
			break;

		case R.id.btn_device_tips_go:
			launchGame();
			break;
		}
	}

	/**
	 * A 3D app goes to GameLaunchActivity, but only when the device has the store feature. Any
	 * other app is launched directly. The monitoring service starts when that launch succeeds, and
	 * a toast is shown when it fails. The screen finishes in every case, including when app is
	 * null.
	 */
	public void launchGame() {
		if (app != null) {
			if (app.is3d && DeviceChecker.hasStoreFeature(this)) {
				Intent intent = new Intent(this, GameLaunchActivity.class);
				intent.putExtra("app_details_info", app);
				startActivity(intent);
			} else {
				Context c = getApplicationContext();
				String text = "找不到指定的包";
				boolean result = PackageUtils.launchApp(this, app);
				if (result) {
					startService(new Intent(this,
							GameMonitoringService.class));
				} else {
					if (text != null && !"".equals(text.trim())
							&& !"null".equalsIgnoreCase(text)) {
						Toast.makeText(c, text, Toast.LENGTH_SHORT).show();
					}
				}
			}
		}
		finish();
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Going to the background closes the prompt, so a purchase page or launched game does not
		// return to it.
		finish();
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			// Passes 0 when the overlay is visible and 1 when it is not. The value depends on the
			// toggle posted in onCreate.
			int vi = focusView.getVisibility() == View.VISIBLE ? 0 : 1;
			focusView.focusOn(v, vi);
		}
	}

	@Override
	public void onDeviceChanged() {
		// Device events for a type DeviceTypeChecker rejects are ignored. The screen keeps
		// waiting.
		if (!DeviceTypeChecker.isSupportedDevice(deviceType)) {
			return;
		}
		titleText.setText("检测到设备连接 即将为你打开游戏...");
		// Posted on the main looper because the watcher may call back from another thread. The
		// delay lets the user read the message before launchGame finishes the screen.
		new Handler(getMainLooper()).postDelayed(new Runnable() {
			@Override
			public void run() {
				launchGame();
			}
		}, 500);
	}

}
