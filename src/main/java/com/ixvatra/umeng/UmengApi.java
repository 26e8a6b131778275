/*
 * Sends analytics events through MobclickAgent. Each method fetches the user ID from the
 * NetworkAllocID held by the RegisterDevice singleton and builds a string map with that ID and a
 * channel read from a JVM system property. The game events also carry the game name. The map is
 * posted under a fixed event name, so the four methods differ only in that name and whether a game
 * name is included.
 */
package com.ixvatra.umeng;

import android.content.Context;
import android.util.Log;

import com.umeng.analytics.MobclickAgent;
import com.ixvatra.RegisterDevice;
import com.ixvatra.api.NetworkAllocID;

import java.util.HashMap;

public class UmengApi {

	public static final String TAG = "UmengApi";

	public static void reportDownloadGame(Context context, String gameName) {
		Log.d(TAG, "+++++++++ reportDownloadGame ++++++++++");

		NetworkAllocID allocID = RegisterDevice.getInstance(context)
				.getNetworkAllocID();

		// Concatenating with an empty string turns the ID into text, because the event map holds
		// only strings.
		String user_id = "" + allocID.getUserID();

		HashMap<String, String> map = new HashMap<String, String>();
		map.put("geme_name", gameName);
		map.put("user_id", user_id);
		// System.getProperty returns null when this property is unset, so the channel value is
		// then null.
		map.put("channel", System.getProperty("xu_letv_model"));

		MobclickAgent.onEvent(context, "DownloadGame", map);
	}

	public static void reportDeleteGame(Context context, String gameName) {
		Log.d(TAG, "+++++++++ reportDeleteGame ++++++++++");

		NetworkAllocID allocID = RegisterDevice.getInstance(context)
				.getNetworkAllocID();

		String user_id = "" + allocID.getUserID();

		HashMap<String, String> map = new HashMap<String, String>();
		map.put("geme_name", gameName);
		map.put("user_id", user_id);
		map.put("channel", System.getProperty("xu_letv_model"));

		MobclickAgent.onEvent(context, "DeleteGame", map);
	}

	/**
	 * A login is not tied to a game, so only the user and channel attributes are sent.
	 */
	public static void reportLogin(Context context) {
		Log.d(TAG, "+++++++++ reportLogin ++++++++++");

		NetworkAllocID allocID = RegisterDevice.getInstance(context)
				.getNetworkAllocID();

		String user_id = "" + allocID.getUserID();

		HashMap<String, String> map = new HashMap<String, String>();
		map.put("user_id", user_id);
		map.put("channel", System.getProperty("xu_letv_model"));

		MobclickAgent.onEvent(context, "Login", map);
	}

	public static void reportStartGame(Context context, String gameName) {
		Log.d(TAG, "+++++++++ reportStartGame ++++++++++");

		NetworkAllocID allocID = RegisterDevice.getInstance(context)
				.getNetworkAllocID();

		String user_id = "" + allocID.getUserID();

		HashMap<String, String> map = new HashMap<String, String>();
		map.put("geme_name", gameName);
		map.put("user_id", user_id);
		map.put("channel", System.getProperty("xu_letv_model"));

		MobclickAgent.onEvent(context, "StartGame", map);
	}
}
