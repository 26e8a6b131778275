/*
 * Checks for a newer app build. It builds the registered device's query URL, sends it through
 * GameList's shared GET path and parses the answer into an ApkVersionInfo for the listener. When
 * the device is not registered, query has already reported error 4 and nothing is sent.
 */
package com.ixvatra;

import android.content.Context;

import com.ixvatra.api.ApkVersionInfo;

import org.json.JSONException;
import org.json.JSONObject;

/** Asks the server for the plaza's latest version. */
public class ApkUpdate {
	private static final String URL = "http://www.games-api.example/api/xiaou/apk_update.php";
	private final Context mContext;
	private OnResponseListener<ApkVersionInfo> mResponseListener;

	public ApkUpdate(Context ctx) {
		mContext = ctx;
	}

	public void setOnResponseListener(OnResponseListener<ApkVersionInfo> l) {
		mResponseListener = l;
	}

	public void startCheckApkUpdate() {
		// The listener is read now, so setOnResponseListener must come before this call for the
		// answer to arrive.
		String url = GameList.query(mContext, URL, mResponseListener);
		if (url == null) {
			return;
		}
		GameList.send(mContext, url, mResponseListener, new GameList.Parser<ApkVersionInfo>() {
			@Override
			public ApkVersionInfo parse(JSONObject json) throws JSONException {
				// Every key is required; a missing one throws JSONException, which send reports as
				// error 4.
				return new ApkVersionInfo(json.getInt("version"), json.getString("version_name"),
						json.getLong("size"), json.getString("url"), json.getString("instruction"));
			}
		});
	}
}
