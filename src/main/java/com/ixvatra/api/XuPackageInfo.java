/*
 * Immutable holder that ties an installed package name to the server's game id, game name and icon
 * url, all four set in the constructor.
 */
package com.ixvatra.api;

/** An installed package that the server knows as one of its games. */
public class XuPackageInfo {
	private long gameID;
	private String gameName;
	private String packageName;
	private String iconUrl;

	public XuPackageInfo(long id, String name, String pkg, String icon) {
		gameID = id;
		gameName = name;
		packageName = pkg;
		iconUrl = icon;
	}

	public long getGameID() { return gameID; }
	public String getGameName() { return gameName; }
	public String getPackageName() { return packageName; }
	public String getIconUrl() { return iconUrl; }
}
