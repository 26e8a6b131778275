/*
 * Reads and writes individual app settings in a private SharedPreferences file: tokens,
 * timestamps, hint flags, and the profile version and URL. Every accessor is static but uses
 * prefs, which only the constructor assigns, so getInstance must be called first. Each setter
 * commits its own one-key edit.
 */
package com.letv.tvos.gamecenter.application.preferences;

import android.content.SharedPreferences;

import com.letv.tvos.gamecenter.AndroidApplication;

public final class AppPreferences {

	private static AppPreferences instance = null;
	private static SharedPreferences prefs;

	private AppPreferences() {
		// Mode 0 is Context.MODE_PRIVATE; assigning the static field here ties every static
		// accessor to this constructor having run.
		prefs = AndroidApplication.instance.getSharedPreferences("GAMECENTER_SP", 0);
	}

	/**
	 * Synchronized so concurrent first calls create only one instance.
	 */
	public static synchronized AppPreferences getInstance() {
		if (instance == null) {
			instance = new AppPreferences();
		}
		return instance;
	}

	public static void setMessageId(int messageId) {
		// commit writes synchronously before returning; its success flag is not passed back to
		// callers.
		prefs.edit().putInt("messageId", messageId).commit();
	}

	public static void setProfileCheckingTime(long time) {
		prefs.edit().putLong("threedimensional_game_profile_checking_time", time).commit();
	}

	public static void setLoginToken(String token) {
		prefs.edit().putString("loginToken", token).commit();
	}

	public static void setFirstLoginDrawHint(boolean value) {
		prefs.edit().putBoolean("first_login_get_draw_hint", value).commit();
	}

	public static String getLoginToken() {
		// Returns an empty string, not null, when no token was saved.
		return prefs.getString("loginToken", "");
	}

	public static void setExerciseTime(long time) {
		prefs.edit().putLong("exercise_time", time).commit();
	}

	public static void setSystemToken(String token) {
		prefs.edit().putString("system_token", token).commit();
	}

	public static void setFirstDownloadOrOpenDrawHint(boolean value) {
		prefs.edit().putBoolean("first_download_or_open_get_draw_hint", value).commit();
	}

	public static int getMessageId() {
		return prefs.getInt("messageId", 0);
	}

	public static void setFirstLaunchTime(long time) {
		prefs.edit().putLong("first_launch_gamecenter_time", time).commit();
	}

	public static void setPushClientId(String clientId) {
		prefs.edit().putString("push_client_id", clientId).commit();
	}

	public static void setPrivilegeCardGuideIconVisible(boolean visible) {
		prefs.edit().putBoolean("privilegecard_guide_icon_visible", visible).commit();
	}

	public static String getPushClientId() {
		return prefs.getString("push_client_id", "");
	}

	public static void setPushClientIdLoginTokenCheck(String value) {
		prefs.edit().putString("push_client_id_Login_token_check", value).commit();
	}

	public static String getPushClientIdLoginTokenCheck() {
		return prefs.getString("push_client_id_Login_token_check", "");
	}

	public static void setProfileVersion(String version) {
		prefs.edit().putString("threedimensional_game_profile_version", version).commit();
	}

	public static String getProfileVersion() {
		// Defaults to the string "0" when no version is stored.
		return prefs.getString("threedimensional_game_profile_version", "0");
	}

	public static void setProfileOldUrl(String url) {
		prefs.edit().putString("threedimensional_game_profile_old_url", url).commit();
	}

	public static long getProfileCheckingTime() {
		// Stored times read as 0 when they were never set.
		return prefs.getLong("threedimensional_game_profile_checking_time", 0L);
	}

	public static String getProfileOldUrl() {
		// Unlike the other string getters, this one returns null when the value is unset.
		return prefs.getString("threedimensional_game_profile_old_url", null);
	}

	public static long getExerciseTime() {
		return prefs.getLong("exercise_time", 0L);
	}

	public static long getFirstLaunchTime() {
		return prefs.getLong("first_launch_gamecenter_time", 0L);
	}

	public static boolean getFirstLoginDrawHint() {
		// Hint flags default to true, so they read true until a setter stores false.
		return prefs.getBoolean("first_login_get_draw_hint", true);
	}

	public static boolean getFirstDownloadOrOpenDrawHint() {
		return prefs.getBoolean("first_download_or_open_get_draw_hint", true);
	}

	public static boolean getPrivilegeCardGuideIconVisible() {
		return prefs.getBoolean("privilegecard_guide_icon_visible", true);
	}
}
