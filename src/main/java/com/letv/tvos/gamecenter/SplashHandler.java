/*
 * Drives the launch screen's timeline using SplashActivity's fields. SHOW_AD and SHOW_LOGO
 * messages either show the default image for two seconds or step through the cached ads.
 * CLOSE_SPLASH leaves the screen once both the update check and the display time have ended.
 */
package com.letv.tvos.gamecenter;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.letv.tvos.gamecenter.appmodule.ad.AdCacheManager;
import com.letv.tvos.gamecenter.appmodule.ad.model.ADModel;
import com.letv.tvos.gamecenter.appmodule.update.UpdateActivity;
import com.letv.tvos.gamecenter.util.LocaleChecker;

final class SplashHandler extends Handler {
	final SplashActivity activity;

	SplashHandler(SplashActivity activity) {
		super();

		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);

		if (msg.what == activity.CLOSE_SPLASH) {

			// Opens MainActivity only while the splash is resumed; every branch finishes the
			// splash activity.
			if (activity.splashState == activity.SHOW_LOGO) {

				if (activity.isResumed) {

					Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
					activity.startActivity(intent);
				}
			} else {

				// 跳转更新界面
				activity.startActivity(UpdateActivity.createIntent(activity, activity.updateInfo, false));
			}
			activity.finish();
			return;
		}

		// 如果ad信息不存在，显示默认图片
		if (activity.adCache == null || activity.adCache.advPages == null || activity.adCache.advPages.size() <= 0) {

			LocaleChecker.isChina(activity);
			activity.splashImage.setImageResource(R.drawable.splash);

			// With no ads, the first SHOW_AD schedules SHOW_LOGO 2000 ms later, and that SHOW_LOGO
			// ends the display time.
			if(msg.what == activity.SHOW_AD){
				// 延时2秒,再发送消息1
				sendEmptyMessageDelayed(activity.SHOW_LOGO, 2000);
			} else {
				activity.splashTimeUp = true;

				if (activity.updateDone) {
					sendEmptyMessage(activity.CLOSE_SPLASH);
				}
			}
			return;
		}

		// 如果ad有图片还未显示或失败，加载图片
		ADModel adModel;
		// Ads without a cached image file are skipped. For example, with three ads where the
		// second has no file: ad 0 shows and the index becomes 1, the next SHOW_AD skips ad 1 and
		// shows ad 2, and the call after that ends the display time.
		while (activity.advPageIndex < activity.adCache.advPages.size()) {
			adModel = activity.adCache.advPages.get(activity.advPageIndex);
			activity.advPageIndex++;

			if (AdCacheManager.fileExists(activity.adImageDir, adModel.advImage)) {

				SplashImageLoadTask loadTask = new SplashImageLoadTask(this);
				loadTask.execute(new String[]{activity.adImageDir, adModel.advImage});

				sendEmptyMessageDelayed(activity.SHOW_AD, adModel.advInterval);
				return;
			}
		}

		if (activity.updateDone) {
			sendEmptyMessage(activity.CLOSE_SPLASH);
		}

		activity.splashTimeUp = true;
	}
}
