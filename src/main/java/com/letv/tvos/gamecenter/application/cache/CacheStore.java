/*
 * Persists cached strings with timestamps, plus the app version and package info, in a private
 * SharedPreferences file. getInstance must run before any static method, because only the
 * constructor assigns prefs.
 */
package com.letv.tvos.gamecenter.application.cache;

import android.content.SharedPreferences;

import com.letv.tvos.gamecenter.AndroidApplication;

public final class CacheStore {
	private static CacheStore instance = null;
	private static SharedPreferences prefs;

	private CacheStore() {
		prefs = AndroidApplication.instance.getSharedPreferences("GAMECENTER_CACHE_DATA", 0);
	}

	public static synchronized CacheStore getInstance() {
		if (instance == null)
			instance = new CacheStore();
		return instance;
	}

	/**
	 * Returns null when nothing is stored under key; otherwise the timestamp comes from key plus
	 * _lastTime (key home reads home_lastTime) and defaults to 0.
	 */
	public static CacheEntry loadEntry(String key) {
		CacheEntry entry = null;
		String json = prefs.getString(key, null);
		if (json != null) {
			entry = new CacheEntry();
			entry.content = json;
			entry.timestamp = prefs.getLong(key + "_lastTime", 0L);
		}
		return entry;
	}

	public static void saveAppVersion(int appVersion) {
		prefs.edit().putInt("app_version", appVersion).commit();
	}

	public static void saveAppInfo(AppInfo2 appInfo) {
		if (appInfo != null) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString("app_package_name", appInfo.packageName);
			editor.putInt("app_type", appInfo.appType);
			editor.commit();
		}
	}

	/**
	 * A null entry is ignored; content and timestamp are committed together in one edit.
	 */
	public static void saveEntry(CacheEntry entry, String key) {
		if (entry != null) {
			SharedPreferences.Editor editor = prefs.edit();
			editor.putString(key, entry.content);
			editor.putLong(key + "_lastTime", entry.timestamp);
			editor.commit();
		}
	}

	/**
	 * Removes every key in the file, including the version and app info.
	 */
	public static void clear2() {
		prefs.edit().clear().commit();
	}

	public static int getAppVersion() {
		return prefs.getInt("app_version", 0);
	}

	/**
	 * Always returns a new object; unset values come back as null and 0.
	 */
	public static AppInfo2 getAppInfo() {
		AppInfo2 appInfo = new AppInfo2();
		appInfo.packageName = prefs.getString("app_package_name", null);
		appInfo.appType = prefs.getInt("app_type", 0);
		return appInfo;
	}
}
