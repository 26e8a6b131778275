/*
 * Entry screen that sets up analytics, starts game-pad support on its own thread, and hands page
 * display and most key presses to PageManager. onCreate configures analytics before init builds
 * the views, so mPromptView and mPageManager exist by the time onResume and the key handlers use
 * them.
 */
package com.xu.xutvgame;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;

import com.umeng.analytics.AnalyticsConfig;
import com.umeng.analytics.MobclickAgent;
import com.ixvatra.api.XuToast;
import com.xu.xuplaza.XuResUtil;
import com.xu.xutvgame.base.BaseFragmentActivity;
import com.xu.xutvgame.fragment.PageManager;
import com.xu.xutvgame.widget.PromptView;
import com.xu.xutvgame.widget.StartView;
import com.xu.xutvgame.widget.SupportGamePad;

import debug.XuDebug;

public class StartActivity extends BaseFragmentActivity {
	
	private final String TAG = "StartActivity";
	private PageManager mPageManager;
	private PromptView mPromptView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		XuDebug.d(TAG, "onCreate");
		
		// initial umeng config
		AnalyticsConfig.setAppkey("UMENG_APPKEY_PLACEHOLDER");
		// The tv_model extra, or C2 when the extra is absent, is stored as the xu_letv_model
		// system property and used as the analytics channel.
		String model = getIntent().getStringExtra("tv_model");
		if (model != null) {
			System.setProperty("xu_letv_model", model);
		} else {
			System.setProperty("xu_letv_model", "C2");
		}
		AnalyticsConfig.setChannel(System.getProperty("xu_letv_model"));
		init();
	}
	
	
	private void printSystemInfo() {
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int pw = dm.widthPixels;
		int ph = dm.heightPixels;
		float sdk = dm.density;
		XuToast.makeText(this, "size" + pw + "X" + ph + ", " + sdk,
				1).show();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mPromptView.update(getGameHandleCount());
		XuDebug.d(TAG, "onResume");
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
		XuDebug.d(TAG, "onDestroy");
		if (mPageManager != null) {
			mPageManager.destroy();
		}
		super.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
	}

	private void init() {
		MobclickAgent.updateOnlineConfig(this);
		StartView.getInstance();
		SupportGamePad gamePad = new SupportGamePad(this);
		// SupportGamePad runs as a Runnable on a separate thread, so its work does not hold up
		// creating the layout.
		Thread t = new Thread(gamePad);
		t.start();
		setContentView(XuResUtil.getLayoutID(this, "start_activity"));
		mPromptView = new PromptView(this, findViewById(XuResUtil
				.getID(this, "StartActivityPromptView")));
		mPageManager = new PageManager(this, getSupportFragmentManager(),
				findViewById(XuResUtil.getID(this, "main_enter")));
		mPageManager.showPage(0);
	}
	
	@Override
	public void onGameHandleCountChange(int count) {
		if (mPromptView != null) {
			mPromptView.update(count);
		}
	}
	
	@Override
	public void onBackPressed() {
		exit();
  	}
    
    /**
     * Lets PageManager clean up before the activity finishes; back presses reach this through
     * onBackPressed.
     */
    public void exit() {
		mPageManager.exit();
		finish();
    }	
    
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back keeps the default handling, which leads to onBackPressed and exit. Every other key
		// goes to PageManager, and its return value says whether the key was handled.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		return mPageManager.onKeyDown(keyCode, event);
	}
}
