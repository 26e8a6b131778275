/*
 * Searches the game catalogue by keyword and hands back a list of GameInfo. startSearch checks
 * that RegisterDevice holds a device id and a level, builds a GET URL with the language, the
 * device id and the encoded keyword, and queues it on the data queue. The reply is parsed into the
 * shared list and given to onComplete; server-side failures, bad JSON and network errors all go to
 * onError with a code instead.
 */
package com.ixvatra;

import android.content.Context;
import android.util.Log;

import com.ixvatra.api.GameInfo;
import com.ixvatra.api.NetworkAllocID;
import com.ixvatra.api.Util;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import debug.XuDebug;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchGameList {

	private static final String TAG = "GameList";
	private Context mContext;
	private RequestQueue mRequestQueue;
	private OnResponseListener<List<GameInfo>> mResponseListener;
	/**
	 * There is one list for the lifetime of this object. Each successful search refills it with
	 * its own games, and the same instance goes to every onComplete.
	 */
	private List<GameInfo> mList;


	public SearchGameList(Context ctx) {
		mContext = ctx;
		mRequestQueue = GameApplication.getInstance(ctx).getRequestQueueData();
		mList = new ArrayList<GameInfo>();
	}
	public void startSearch(String key){
		execute(key);
	}
	public void setOnResponseListener(OnResponseListener<List<GameInfo>> l){
		mResponseListener = l;
	}
	
	private void execute(String strKey) {
		NetworkAllocID networkAllocID = RegisterDevice.getInstance(mContext).getNetworkAllocID();
		// Only the device id and the level are checked here, not the user id; without them
		// onError(4) is called synchronously and nothing is sent.
		if(networkAllocID == null 
				|| networkAllocID.getDeviceID() == null
				|| networkAllocID.getLevel() == -1){
			if(mResponseListener != null)
				mResponseListener.onError(4, null);
			return;
		}
		
		StringBuilder sb = new StringBuilder("http://www.games-api.example/api/xiaou/search_tv2.php");
		sb.append("?");
		
		sb.append("lang=");
		sb.append(Util.getLang());
		sb.append("&");
		sb.append("device_id=");
		// The device id is appended as stored, without encoding; only the search string goes
		// through encodeParam.
		sb.append(networkAllocID.getDeviceID());
		sb.append("&");
		sb.append("str=");
		sb.append(encodeParam(strKey));
		
		Log.d(TAG, "the url is "+sb.toString());
		
		JsonObjectRequest JOR = new JsonObjectRequest(
				JsonObjectRequest.Method.GET, 
				sb.toString(), null,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						Log.d(TAG,"the response is "+(response!=null?response.toString():null));
						// parase returns null when it has already called onError; onComplete is
						// then skipped.
						List<GameInfo> list = parase(response);
						if (list != null && mResponseListener != null) {
							mResponseListener.onComplete(list);
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						if (mResponseListener != null) {
							// Code 3 is used for network or transport failures, matching
							// RegisterDevice.
							mResponseListener.onError(3, error);
						}
					}
				});
		JOR.setTag("DATA");
		mRequestQueue.add(JOR);

	}

	/** URL-encodes a query value so that it cannot add or alter other parameters. */
	private static String encodeParam(String value) {
		// A null key returns null, which StringBuilder.append writes as the text null. For
		// example, "a b&c" becomes "a+b%26c".
		if (value == null) {
			return null;
		}
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			return value;
		}
	}

	private List<GameInfo> parase(JSONObject json) {
		List<GameInfo> list = mList;
		try {
			String msg = json.getString("msg");
			int ret = json.getInt("ret");
			int error_code = json.getInt("error_code");
			if ("ok".equals(msg) && ret == 0 && error_code == 0) {
				// game_array is read before the list is cleared, so a reply without it throws,
				// leaves the previous results in place, and null is returned.
				JSONArray ja = json.getJSONArray("game_array");
				list.clear();
				int length = ja.length();
				// If one entry lacks a required field (id, name, icon_url, download_cnt, score,
				// size, game_lang), the loop stops with the list partly filled and code 4 is
				// reported.
				for (int i = 0; i < length; i++) {
					GameInfo info = new GameInfo();
					JSONObject jo = ja.getJSONObject(i);
					info.setGameID(jo.getInt("id"));
					info.setGameName(jo.getString("name"));
					info.setGameIconUrl(jo.getString("icon_url"));
					
					// Optional fields are set only when present and not JSON null, so GameInfo
					// keeps its own defaults for them.
					if(!jo.isNull("wicon_url")){
						info.setGameWIconUrl(jo.getString("wicon_url"));
					}
					info.setDownloadCnt(jo.getInt("download_cnt"));
					info.setGameScore(jo.getInt("score"));
					info.setGameSize(jo.getInt("size"));
					info.setGameLang(jo.getString("game_lang"));
					if(!jo.isNull("support_joystick")){
						info.setSupportJoystick(jo.getInt("support_joystick"));
					}
					if(!jo.isNull("support_wheel")){
						info.setSupportWheel(jo.getInt("support_wheel"));
					}
					if(!jo.isNull("vicon_url")){
						info.setGameVIconUrl(jo.getString("vicon_url"));
					}
					//pinyin
					if(!jo.isNull("pinyin")){
						XuDebug.d(TAG, "pinyin: "+jo.getString("pinyin"));
						info.setPinYin(jo.getString("pinyin"));
					}

					list.add(info);
				}
			}else{
				// codes other than 1 and 2 are reported as 4
				if(error_code != 1 && error_code != 2){
					error_code = 4;
				}
				list = null;
				if(mResponseListener != null){
					mResponseListener.onError(error_code,null);
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			list = null;
			if(mResponseListener != null){
				mResponseListener.onError(4,null);
			}
		}
		return list;
	}


}
