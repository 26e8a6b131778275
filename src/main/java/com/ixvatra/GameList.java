/*
 * Holds the request path shared by every fetcher in the package. query builds the device URL or
 * reports error 4; send issues a GET on the data queue and routes the answer to onComplete or
 * onError; parseGames and parseGame turn game JSON into GameInfo objects. GameList itself fetches
 * one list by its cat parameter. Listeners see 1 and 2 passed through from the server, 3 for a
 * network failure with its VolleyError, and 4 for everything else, including an unregistered
 * device and a malformed answer.
 */
package com.ixvatra;

import android.content.Context;

import com.ixvatra.api.GameInfo;
import com.ixvatra.api.NetworkAllocID;
import com.ixvatra.api.Util;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fetches the games of one list from the server: a category, or "hot" and "recent" for the
 * start screen. Each answer goes to onComplete in a new list; errors come as in SearchGameList.
 */
public class GameList {
	private static final String URL = "http://www.games-api.example/api/xiaou/game_list_tv.php";
	private final Context mContext;
	private OnResponseListener<List<GameInfo>> mResponseListener;

	public GameList(Context ctx) {
		mContext = ctx;
	}

	public void setOnResponseListener(OnResponseListener<List<GameInfo>> l) {
		mResponseListener = l;
	}

	public void startGetGameList(String category) {
		String url = query(mContext, URL, mResponseListener);
		if (url == null) {
			return;
		}
		// category is appended as given, without URL encoding.
		send(mContext, url + "&cat=" + category, mResponseListener, new Parser<List<GameInfo>>() {
			@Override
			public List<GameInfo> parse(JSONObject json) throws JSONException {
				return parseGames(json.getJSONArray("game_array"));
			}
		});
	}

	/** Turns a server answer into the listener's result. */
	interface Parser<T> {
		T parse(JSONObject json) throws JSONException;
	}

	/**
	 * The request URL with lang and device_id, or null after onError(4) when the device has not
	 * registered.
	 */
	static String query(Context ctx, String url, OnResponseListener<?> l) {
		NetworkAllocID id = RegisterDevice.getInstance(ctx).getNetworkAllocID();
		// A level of -1 counts as unregistered even when a device id is present.
		if (id == null || id.getDeviceID() == null || id.getLevel() == -1) {
			if (l != null) {
				// Reported synchronously, before any request, so the listener can hear of the
				// failure inside the start call itself.
				l.onError(4, null);
			}
			return null;
		}
		// e.g. with lang en and device id 7 this gives the base URL plus ?lang=en&device_id=7, and
		// callers append further &-parameters.
		return url + "?lang=" + Util.getLang() + "&device_id=" + id.getDeviceID();
	}

	/**
	 * Sends a GET and hands a successful answer (msg ok, ret 0, error_code 0) through the parser
	 * to onComplete; other error codes than 1 and 2 are reported as 4, network errors as 3.
	 */
	static <T> void send(Context ctx, String url, final OnResponseListener<T> l, final Parser<T> parser) {
		JsonObjectRequest request = new JsonObjectRequest(JsonObjectRequest.Method.GET, url, null,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject json) {
						T result;
						int code;
						try {
							// Read first so the server's code survives when msg or ret show
							// failure; if the key itself is missing, the catch makes it 4.
							code = json.getInt("error_code");
							// All three must agree for success; e.g. msg ok, ret 0 and error_code
							// 2 still go to onError(2).
							if ("ok".equals(json.getString("msg")) && json.getInt("ret") == 0 && code == 0) {
								// A parser exception lands in the catch, so a malformed success
								// answer is reported as 4 and never half-delivered.
								result = parser.parse(json);
								if (l != null) {
									l.onComplete(result);
								}
								return;
							}
						} catch (JSONException e) {
							code = 4;
						}
						if (l != null) {
							// Only 1 and 2 reach the listener unchanged; e.g. error_code 7 becomes
							// 4. The error argument is null because no VolleyError exists on this
							// path.
							l.onError(code == 1 || code == 2 ? code : 4, null);
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						if (l != null) {
							l.onError(3, error);
						}
					}
				});
		// Tagged DATA, a tag the queue's cancelAll(Object) can match to drop these requests.
		request.setTag("DATA");
		GameApplication.getInstance(ctx).getRequestQueueData().add(request);
	}

	static List<GameInfo> parseGames(JSONArray ja) throws JSONException {
		List<GameInfo> list = new ArrayList<GameInfo>();
		for (int i = 0; i < ja.length(); i++) {
			list.add(parseGame(ja.getJSONObject(i), new GameInfo()));
		}
		return list;
	}

	static <G extends GameInfo> G parseGame(JSONObject jo, G info) throws JSONException {
		// id, name and icon_url are required. The rest use opt*, so a missing key gives 0, an
		// empty string or, for the two extra icons, null.
		info.setGameID(jo.getLong("id"));
		info.setGameName(jo.getString("name"));
		info.setGameIconUrl(jo.getString("icon_url"));
		info.setGameVIconUrl(jo.optString("vicon_url", null));
		info.setGameWIconUrl(jo.optString("wicon_url", null));
		info.setDownloadCnt(jo.optInt("download_cnt"));
		info.setGameScore(jo.optInt("score"));
		info.setGameSize(jo.optLong("size"));
		info.setGameLang(jo.optString("game_lang"));
		info.setSupportJoystick(jo.optInt("support_joystick"));
		info.setSupportWheel(jo.optInt("support_wheel"));
		return info;
	}
}
