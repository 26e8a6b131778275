/*
 * Fetches one game's details. GameList.parseGame fills the shared fields; the detail-only fields
 * and the screenshot list then come from the same game object, and the filled GameDetailInfo goes
 * to the listener.
 */
package com.ixvatra;

import android.content.Context;

import com.ixvatra.api.GameDetailInfo;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Fetches the details of one game. */
public class GameDetail {
	private static final String URL = "http://www.games-api.example/api/xiaou/game_detail.php";
	private final Context mContext;
	private OnResponseListener<GameDetailInfo> mResponseListener;

	public GameDetail(Context ctx) {
		mContext = ctx;
	}

	public void setOnResponseListener(OnResponseListener<GameDetailInfo> l) {
		mResponseListener = l;
	}

	public void startGetGameDetail(long gameID) {
		String url = GameList.query(mContext, URL, mResponseListener);
		if (url == null) {
			return;
		}
		GameList.send(mContext, url + "&game_id=" + gameID, mResponseListener,
				new GameList.Parser<GameDetailInfo>() {
					@Override
					public GameDetailInfo parse(JSONObject json) throws JSONException {
						JSONObject jo = json.getJSONObject("game");
						// parseGame fills the GameInfo part of the new GameDetailInfo and returns
						// that same object, so one object carries both parts.
						GameDetailInfo info = GameList.parseGame(jo, new GameDetailInfo());
						info.setGameInfo(jo.getString("info"));
						info.setGameUrl(jo.getString("game_url"));
						// cfg_url alone is optional and becomes "". Every other detail key is
						// required, and a missing one fails the whole answer as error 4.
						info.setGameCfgFileUrl(jo.optString("cfg_url", ""));
						info.setFileType(jo.getString("file_type"));
						info.setPackageName(jo.getString("package_name"));
						info.setVersionCode(jo.getInt("version_code"));
						JSONArray shots = jo.getJSONArray("screenshots");
						// Screenshots are appended to the object's own list in the server's order;
						// an empty array leaves the list empty.
						for (int i = 0; i < shots.length(); i++) {
							info.getGameSreenshot().add(shots.getString(i));
						}
						return info;
					}
				});
	}
}
