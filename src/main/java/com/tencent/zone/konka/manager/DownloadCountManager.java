/*
 * Reports and fetches per-game download counts from a stats service over HTTP GET, and turns a
 * fetched count into short display text. reportDownloadCount sends a Set command and ignores the
 * reply. getDownloadCount sends a Get command, caches any positive count in shared preferences
 * under a per-game key, and pushes the formatted text to every listener added through addListener.
 * The listener list is static, so all callers share it.
 */
package com.tencent.zone.konka.manager;

import android.content.Context;

import com.tencent.common.util.TencentSharePrefence;
import com.tencent.commonsdk.http.TvGameHallHttpClient;
import com.tencent.commonsdk.util.Util;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class DownloadCountManager {
	
	private static final String REPORT_URL = "http://stats.example/CheckTVGameDownloadInfo?";
	
	private static final String SharePrefenceKey = "download_count_";
	
	/**
	 * Shared by every caller. getDownloadCount notifies each entry in list order, and a listener
	 * keeps getting updates until removeListener is called for it.
	 */
	public static List<OnGetDownloadCountListener> mOnGetDownloadCountListeners = new ArrayList<OnGetDownloadCountListener>();
	
	public static interface OnGetDownloadCountListener{
		public void onGetDountCount(String downloadCountText,int gameId);
	}
	
	public static void reportDownloadCount(int tvGameId){
		TvGameHallHttpClient mTvGameHallHttpClient = TvGameHallHttpClient.getInstance();
		String mUrl = REPORT_URL +"Cmd=Set&ChannelID="+ Util.getChannelId()
				+"&AppID="+tvGameId;
		// The response callback is empty, so a failed report is neither noticed nor retried.
		mTvGameHallHttpClient.executeGet(new TvGameHallHttpClient.OnResponseListener() {
			
			@Override
			public void onResponse(String responseContent) {
			}
		}, mUrl, "http://www.portal.example");
	}
	
	public static void addListener(OnGetDownloadCountListener onGetDownloadCountListener){
		mOnGetDownloadCountListeners.add(onGetDownloadCountListener);
	}
	
	public static void removeListener(OnGetDownloadCountListener onGetDownloadCountListener){
		mOnGetDownloadCountListeners.remove(onGetDownloadCountListener);
	}
	
	public static void getDownloadCount(final Context mContext,final int tvGameId){
	
		TvGameHallHttpClient mTvGameHallHttpClient = TvGameHallHttpClient.getInstance();
		String mUrl = REPORT_URL +"Cmd=Get&ChannelID="+ Util.getChannelId()
				+"&AppID="+tvGameId;
		mTvGameHallHttpClient.executeGet(new TvGameHallHttpClient.OnResponseListener() {
			
			@Override
			public void onResponse(String responseContent) {
				// Stays 0 when the response is null, is not valid JSON, or has no numeric
				// "download" field, because optInt then yields 0. Any of these sends control to
				// the cached-value branch below.
				int count = 0;
				if(responseContent != null){
					JSONObject json;
					try {
						json = new JSONObject(responseContent);
						count = json.optInt("download");   
					} catch (JSONException e) {
						e.printStackTrace();
					}
				}
				TencentSharePrefence mTencentSharePrefence = TencentSharePrefence.getInstance(mContext);
				// The key is the prefix plus the game id, so game 42 is stored under
				// download_count_42.
				String sp_key = SharePrefenceKey+tvGameId;
				if(count>0){
					mTencentSharePrefence.putInt(sp_key, count);
				}
				else{
					// fall back to the count the stats server gave last
					count = mTencentSharePrefence.getInt(sp_key, 0);
				}
				for(int i = 0;i<mOnGetDownloadCountListeners.size();i++){
					mOnGetDownloadCountListeners.get(i).onGetDountCount(covertDownloadCountToString(count),tvGameId);
				}
			}
			
					
		}, mUrl, "http://www.portal.example");
	}
	
	/**
	 * Divides the count by the highest matching power of ten, truncating, and appends a suffix
	 * padded with zeros. For example, 2345678 is at least 1000000, 2345678/1000000 = 2, so the
	 * text is "2" followed by "00万多次". Counts of 100000000 or more share one fixed text. Anything
	 * under 1000, including 0 and negatives, gets the same text as 1000 to 1999.
	 */
	private static String covertDownloadCountToString(int count){
		String result ;
		if(count>=100000000){
			result = "1亿多次";
		}
		else if(count>=10000000){
			result = new StringBuilder( String.valueOf(count/10000000)).append("000万多次").toString();
		}
		else if(count>=1000000){
			result = new StringBuilder( String.valueOf(count/1000000)).append("00万多次").toString();
		}
		else if(count>=100000){
			result = new StringBuilder( String.valueOf(count/100000)).append("0万多次").toString();
		}
		else if(count>=10000){
			result = new StringBuilder( String.valueOf(count/10000)).append("万多次").toString();
		}
		else if(count>=1000){
			result = new StringBuilder( String.valueOf(count/1000)).append("千多次").toString();
		}
		else{
			result = "1千多次";
		}
		return result;
	}

}
