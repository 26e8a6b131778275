/*
 * Fetches a page of collections. start and count go into the query string, and each coll_array
 * entry becomes a CollectionInfo of id and picture URL, kept in the server's order. Errors follow
 * GameList.send: 4 for an unregistered device or a malformed answer, 3 for the network.
 */
package com.ixvatra;

import android.content.Context;

import com.ixvatra.api.CollectionInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Fetches a range of the server's game collections. */
public class Collection {
	private static final String URL = "http://www.games-api.example/api/xiaou/collection_list.php";
	private final Context mContext;
	private OnResponseListener<List<CollectionInfo>> mResponseListener;

	public Collection(Context ctx) {
		mContext = ctx;
	}

	public void setOnResponseListener(OnResponseListener<List<CollectionInfo>> l) {
		mResponseListener = l;
	}

	public void startGetCollection(int start, int count) {
		String url = GameList.query(mContext, URL, mResponseListener);
		if (url == null) {
			return;
		}
		// start and count are sent as given; no bounds or sign check is made here.
		GameList.send(mContext, url + "&start=" + start + "&count=" + count, mResponseListener,
				new GameList.Parser<List<CollectionInfo>>() {
					@Override
					public List<CollectionInfo> parse(JSONObject json) throws JSONException {
						JSONArray ja = json.getJSONArray("coll_array");
						List<CollectionInfo> list = new ArrayList<CollectionInfo>();
						// One entry missing id or img_url throws, which fails the whole page as
						// error 4 instead of skipping that entry.
						for (int i = 0; i < ja.length(); i++) {
							JSONObject jo = ja.getJSONObject(i);
							list.add(new CollectionInfo(jo.getLong("id"), jo.getString("img_url")));
						}
						return list;
					}
				});
	}
}
