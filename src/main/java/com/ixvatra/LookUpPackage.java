/*
 * Sends the installed package names to the server and returns the ones it knows as games. The
 * names are joined into one query parameter and sent through GameList.send; each package_array
 * entry becomes an XuPackageInfo of id, name, package and icon. Registration and error handling
 * are GameList's.
 */
package com.ixvatra;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.ixvatra.api.XuPackageInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Asks the server which of the installed packages are its games. */
public class LookUpPackage {
	private static final String URL = "http://www.games-api.example/api/xiaou/lookup_package.php";
	private final Context mContext;
	private OnResponseListener<List<XuPackageInfo>> mResponseListener;

	public LookUpPackage(Context ctx) {
		mContext = ctx;
	}

	public void setOnResponseListener(OnResponseListener<List<XuPackageInfo>> l) {
		mResponseListener = l;
	}

	public void lookup(List<PackageInfo> packages) {
		String url = GameList.query(mContext, URL, mResponseListener);
		if (url == null) {
			return;
		}
		// Names are joined by commas with no leading comma; e.g. a.b and c.d give a.b,c.d, and an
		// empty list sends an empty packages value.
		StringBuilder names = new StringBuilder();
		for (PackageInfo p : packages) {
			names.append(names.length() == 0 ? "" : ",").append(p.packageName);
		}
		// The names go into the URL unencoded, so a long install list makes a long GET URL.
		GameList.send(mContext, url + "&packages=" + names, mResponseListener,
				new GameList.Parser<List<XuPackageInfo>>() {
					@Override
					public List<XuPackageInfo> parse(JSONObject json) throws JSONException {
						JSONArray ja = json.getJSONArray("package_array");
						List<XuPackageInfo> list = new ArrayList<XuPackageInfo>();
						// One entry missing a key fails the whole lookup as error 4.
						for (int i = 0; i < ja.length(); i++) {
							JSONObject jo = ja.getJSONObject(i);
							list.add(new XuPackageInfo(jo.getLong("id"), jo.getString("name"),
									jo.getString("package_name"), jo.getString("icon_url")));
						}
						return list;
					}
				});
	}
}
