/*
 * Runs the launch screen: it sets up analytics, loads the cached ad list from disk, starts an ad
 * refresh and an update check, and starts two background services. SplashHandler then cycles
 * through the cached ads or the default image, while SplashUpdateListener records the update
 * result. The updateDone and splashTimeUp flags coordinate the two, and whichever finishes second
 * sends CLOSE_SPLASH. splashState then chooses between the main screen and the update screen.
 */
package com.letv.tvos.gamecenter;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import com.dataeye.channel.tv.DCChannelAgent;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.letv.tvos.gamecenter.application.AppConfigHelper;
import com.letv.tvos.gamecenter.application.activity.BaseActivity;
import com.letv.tvos.gamecenter.application.network.HttpRequestManager;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.appmodule.ad.AdCacheManager;
import com.letv.tvos.gamecenter.appmodule.ad.model.ADCache;
import com.letv.tvos.gamecenter.appmodule.update.model.UpdateInfo;
import com.letv.tvos.gamecenter.service.GameMonitoringService;
import com.letv.tvos.gamecenter.service.PackageUpdateInfoService;
import com.letv.tvos.gamecenter.util.PackageUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class SplashActivity extends BaseActivity {

	private long startTime = System.currentTimeMillis();
	long updateTime = 0;
	private String adCacheFileName = "cache.ad";
	private String adCacheDir;
	String adImageDir;
	ADCache adCache;
	BitmapDrawable adDrawable;
	ImageView splashImage;

	/**
	 * These values are message codes for splashHandler, and SHOW_LOGO is also a splashState value.
	 * SplashUpdateListener sets splashState to SHOW_LOGO + 1 (2) when an update exists, which
	 * sends the close step to the update screen.
	 */
	static final int CLOSE_SPLASH = 3;
	static final int SHOW_AD = 0;
	static final int SHOW_LOGO = 1;

	// 1：关闭闪屏后进入主页面；2：有更新信息，关闭闪屏后进入更新页面
	int splashState = SHOW_LOGO;
	/**
	 * Index of the next ad in adCache.advPages to try. SplashHandler moves it past each ad it
	 * examines, including ads with no cached image.
	 */
	int advPageIndex = 0;
	UpdateInfo updateInfo;

	/**
	 * Set in onResume and cleared in onPause. The close step opens the main screen only while this
	 * is true, but it finishes the activity either way.
	 */
	boolean isResumed = false;
	boolean updateDone = false;
	boolean splashTimeUp = false;

	Handler splashHandler = new SplashHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// 初始化统计模块
		if (AppConfig.DEBUG) {
			DCChannelAgent.initConfig(this, AppConfig.getAppId(), "Letv_Debug");
		} else {
			// Release builds report the device's exact name as the channel; debug builds use a
			// fixed label.
			DCChannelAgent.initConfig(this, AppConfig.getAppId(), AppConfigHelper.getDeviceExactName(this));
		}
		
		DCChannelAgent.setDebugMode(AppConfig.DEBUG);
		DCChannelAgent.openPageTrack(false);
		
		adCacheDir = this.getCacheDir().toString() + "/ad";
		adImageDir = this.getCacheDir().toString() + "/ad/image";
		
		this.setFullScreen(true);
		this.setContentView(R.layout.activity_splash);

		adCache = loadAdCache();
		AdCacheManager adManager = AdCacheManager.getInstance(adCacheDir, adCacheFileName, adImageDir);
		adManager.fetchAds();

		// The message is only queued here, so it runs after onCreate returns, by which time
		// splashImage below has been looked up.
		splashHandler.sendEmptyMessage(SHOW_AD);

		String versionCodeInfo = "gamecenter current version code:" + PackageUtils.getVersionCode(this);
		String versionNameInfo = "gamecenter current version name:" + PackageUtils.getVersionName(this);
		String deviceNameInfo = "gamecenter current device name:"
				+ AppConfigHelper.getDeviceName(AndroidApplication.instance);
		String deviceExactNameInfo = "gamecenter current device exact name:"
				+ AppConfigHelper.getDeviceExactName(AndroidApplication.instance);
		
		IRequest<UpdateInfo> request = RequestMaker.getInstance().getUpdataRequest();
		HttpRequestManager.getInstance().start(request, new SplashUpdateListener(this));
		
		splashImage = (ImageView) this.findViewById(R.id.iv_ad);

	    this.startService(new Intent(this, PackageUpdateInfoService.class));
	    this.startService(new Intent(this, GameMonitoringService.class));
	    
		DCChannelAgent.openPageTrack(false);
	}

	@Override
	protected void onDestroy() {

		// Recycles the bitmap of the last ad shown; adDrawable stays null when only the default
		// image was used.
		if (adDrawable != null)
			adDrawable.getBitmap().recycle();

		AdCacheManager adManager = AdCacheManager.getInstance(adCacheDir, adCacheFileName, adImageDir);
		adManager.removeStaleFiles();

		super.onDestroy();
	}

	@Override
	protected void onPause() {
		super.onPause();

		/**
		 * 统计api接口
		 */
		DCChannelAgent.onPause(this);
		/**
		 * 统计页面访问时长
		 */
		AndroidApplication.onPageExit("闪屏页");

		isResumed = false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		isResumed = true;
		/**
		 * 统计api接口
		 */
		DCChannelAgent.onResume(this);
		/**
		 * 统计页面访问时长
		 */
		AndroidApplication.onPageEntry("闪屏页");
	}

	/**
	 * Reads the whole cache.ad file in 1 KB chunks and parses it as JSON into an ADCache. A
	 * missing file, a read error or malformed JSON all yield null, which SplashHandler treats as
	 * having no ads.
	 */
	private ADCache loadAdCache() {
		File adCacheFile = new File(adCacheDir, adCacheFileName);
		FileInputStream in = null;
		ByteArrayOutputStream bos = null;

		if (adCacheFile.exists()) {

			try {
				byte[] buffer = new byte[1024];
				int len = -1;
				bos = new ByteArrayOutputStream();
				in = new FileInputStream(adCacheFile);

				while ((len = in.read(buffer)) != -1) {
					bos.write(buffer, 0, len);
				}

				Gson gson = new Gson();
				return gson.fromJson(bos.toString(), ADCache.class);

			} catch (FileNotFoundException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			} catch (JsonSyntaxException e) {
				e.printStackTrace();
			} finally {
				try {
					bos.close();
					if (in != null)
						in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}

		return null;
	}

	@Override
	public void onClickEvent(View v) {

	}
}
