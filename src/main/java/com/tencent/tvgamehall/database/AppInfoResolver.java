/*
 * Turns server JSON for the game list into AppInfo objects. resolveAppInfoArray parses the whole
 * response, stores the store version and total count in static fields and returns the array of app
 * objects. Each element can then go to resolveAppInfoFromJsonObject, which reads four fields
 * strictly and the rest with defaults.
 */
package com.tencent.tvgamehall.database;

import android.text.TextUtils;

import com.tencent.common.data.AppInfo;
import com.tencent.commonsdk.util.Util;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppInfoResolver {

	public static Integer appStoreVersion = null;
	public static Integer appCount = null;
	
	public static AppInfo resolveAppInfoFromJsonObject(JSONObject appInfoJO) {

		String appName = null;
		String packageName = null;
		int appId = 0;
		int tvGameId = 0;

		// The required fields are read in order with throwing getters, so the first missing key
		// skips the rest: without packageName, appName is set, packageName stays null and appId
		// and tvGameId stay 0. An AppInfo is still returned.
		try {
			appName = appInfoJO.getString("appName");
			packageName = appInfoJO.getString("packageName");
			appId = appInfoJO.getInt("appId");
			tvGameId = appInfoJO.getInt("tvGameId");
		} catch (JSONException jsonE) {
			jsonE.printStackTrace();
		}

		// The opt getters never throw: a missing string becomes an empty string, a missing number
		// 0, a missing boolean false and a missing starLevel NaN.
		String version = appInfoJO.optString("version");
		int versionCode = appInfoJO.optInt("versionCode");
		String desc = appInfoJO.optString("desc");
		int downloadCount = appInfoJO.optInt("downloadCount");
		long apkFileSize = appInfoJO.optLong("apkFileSize");
		String iconFileName = appInfoJO.optString("iconImg");
		String apkFileUrl = appInfoJO.optString("apkFileUrl");
		int tag = appInfoJO.optInt("tag");

		String controllerUrl = appInfoJO.optString("controllerUrl");
		Integer controllerVersionCode = appInfoJO
				.optInt("controllerVersionCode");
		Integer minControllerVersion = appInfoJO
				.optInt("minControllerVersion");

		String homepageImgFileName = appInfoJO.optString("homepageImg");
		Byte controllerType = (byte) appInfoJO.optInt("controllerType");
		// Unlike the other numbers, a missing gameType defaults to 1.
		short gameType = (short) appInfoJO.optInt("gameType",1);
		String controllerPackageName = appInfoJO
				.optString("controllerPackageName");
		Integer minVersion = appInfoJO.optInt("minVersion");
		String settingImgFileName = appInfoJO.optString("settingImg");
		Float starLevel = (float) appInfoJO.optDouble("starLevel");
		Long controllerFileSize = appInfoJO.optLong("controllerFileSize");
		String imgUrlPrefix = appInfoJO.optString("imgUrlPrefix");
		int postCount = appInfoJO.optInt("postCount");
		String postImg = appInfoJO.optString("postImg");
		Integer minHallVersion = appInfoJO.optInt("minHallVersion");
		boolean isDrawTouchPoint = appInfoJO.optBoolean("isDrawTouchPoint");
		Integer gameSelfChannelId = appInfoJO.optInt("gameSelfChannelId");

		String apkUrl = appInfoJO.optString("apkUrl");
		String delimiter = appInfoJO.optString("delimiter");
		String controllerResourceUrl = appInfoJO
				.optString("controllerResourceUrl");
		String controllerSOUrl = appInfoJO.optString("controllerSOUrl");
		String apkMd5 = appInfoJO.optString("apkMd5");
		String maintenanceTips = appInfoJO.optString("maintenanceTips");

		// A non-empty apkUrl overrides apkFileUrl with each "$C$" replaced by the checked channel
		// id, so "game_$C$.apk" with channel 7 becomes "game_7.apk".
		if (!TextUtils.isEmpty(apkUrl)) {
			apkFileUrl = apkUrl.replace("$C$", getCheckedChannelId() + "");
		}

		// package the app info
		AppInfo appInfo = new AppInfo(appName, packageName, appId, tvGameId,
				version, versionCode, imgUrlPrefix, homepageImgFileName,
				settingImgFileName, iconFileName, postCount, postImg, desc,
				downloadCount, apkFileSize, apkFileUrl, tag, controllerUrl,
				controllerFileSize, controllerVersionCode,
				minControllerVersion, minVersion, controllerType,
				controllerPackageName, starLevel, minHallVersion,
				isDrawTouchPoint, gameSelfChannelId, apkUrl, delimiter,
				controllerResourceUrl, controllerSOUrl, gameType, apkMd5,
				maintenanceTips);
		return appInfo;
	}

	public static JSONArray resolveAppInfoArray(String content) {
		JSONArray appArray = null;
		
		try {
			
			JSONObject gameStoreList = new JSONObject(content);

			// The value must be a Java Integer; a decimal fails the cast with ClassCastException,
			// which this catch does not handle. If "AppTotalCount" is missing, appStoreVersion is
			// already updated while null is returned.
			appStoreVersion = (Integer) gameStoreList
					.get("AppstoreVersion");
			appCount = (Integer) gameStoreList.get("AppTotalCount");

			appArray = gameStoreList.getJSONArray("AppArray");

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return appArray;
	}
	
	// Channel 200000034 is reported as channel 200000033
	public static int getCheckedChannelId() {
		int channel = Util.getChannelId();
		if (channel == 200000034)
			channel = 200000033;
		return channel;
	}

}
