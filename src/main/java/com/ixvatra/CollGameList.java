/*
 * Fetches one collection's games: it builds the device query, adds coll_id and sends it through
 * GameList.send. As it parses, it records the background URL before the parsed games go to the
 * listener.
 */
package com.ixvatra;

import android.content.Context;

import com.ixvatra.api.GameInfo;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/** Fetches the games of one collection and its background picture. */
public class CollGameList {
	private static final String URL = "http://www.games-api.example/api/xiaou/collection_games.php";
	private final Context mContext;
	private OnResponseListener<List<GameInfo>> mResponseListener;
	/**
	 * Written by the parser just before the listener's onComplete, so it matches the latest
	 * answer. It is null before the first answer, and a later failed answer leaves the earlier
	 * value in place.
	 */
	private String mBgUrl;

	public CollGameList(Context ctx) {
		mContext = ctx;
	}

	public void setOnResponseListener(OnResponseListener<List<GameInfo>> l) {
		mResponseListener = l;
	}

	/** The collection's background picture, known once the games have come. */
	public String getBgUrl() {
		return mBgUrl;
	}

	public void startGetCollGameList(Long collID) {
		String url = GameList.query(mContext, URL, mResponseListener);
		if (url == null) {
			return;
		}
		// collID is a Long, so a null id is appended as the text null.
		GameList.send(mContext, url + "&coll_id=" + collID, mResponseListener,
				new GameList.Parser<List<GameInfo>>() {
					@Override
					public List<GameInfo> parse(JSONObject json) throws JSONException {
						mBgUrl = json.getString("bg_url");
						// bg_url is read before the games, so a missing bg_url fails the answer
						// even when game_array is present.
						return GameList.parseGames(json.getJSONArray("game_array"));
					}
				});
	}
}
