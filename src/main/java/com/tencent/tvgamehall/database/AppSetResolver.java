/*
 * Turns a JSON catalogue into app sets in two steps. resolveAppSetArray reads the top-level
 * object, stores its version and set count in static fields, and returns the array of sets. Each
 * element of that array can then go through resolveAppSetFromJSONObject. A JSONException in either
 * method is printed and the method returns null.
 */
package com.tencent.tvgamehall.database;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AppSetResolver {
	public static Integer appStoreVersion = null;
	public static Integer appSetCount = null;
	
	public static AppSet resolveAppSetFromJSONObject(JSONObject appSetJson){
		AppSet appset = null;

		try {
			int appCount = appSetJson.getInt(AppSet.sAppCount);
			String appSetTag = appSetJson.getString(AppSet.sSetTag);
			JSONArray jsonArray = appSetJson.getJSONArray(AppSet.sAppList);
			String gameList = new String();
			for(int i =0; i < jsonArray.length(); ++i){
				// Writes a space after every element, which matches the format AppSet parses: [3,
				// 7] becomes "3 7 ".
				gameList += jsonArray.get(i) + " ";
			}
			
			appset = new AppSet(appCount, appSetTag, gameList);
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		return appset;
	}
	
	public static JSONArray resolveAppSetArray(String content){
		
		JSONArray jsonArray = null;
		
		try {
			JSONObject gameSetList = new JSONObject(content);
			//AppStore版本版本
			appStoreVersion = (Integer) gameSetList.get("AppStoreVersion");
			//应用集合的数量
			appSetCount = (Integer) gameSetList.get("AppSetCount");
			//应用集合列表
			jsonArray = gameSetList.getJSONArray("AppSetArray");
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return jsonArray;
	}
	
	
}
