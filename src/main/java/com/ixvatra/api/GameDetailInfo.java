/*
 * Extends GameInfo with the detail-screen fields. GameDetail's parser fills the GameInfo part
 * through parseGame and then uses these setters. The screenshot list has no setter: it starts
 * empty and is filled through its getter, which returns the live list.
 */
package com.ixvatra.api;

import java.util.ArrayList;

/** Everything the detail screen shows of a game and needs to download it. */
public class GameDetailInfo extends GameInfo {
	private String gameInfo;
	private ArrayList<String> gameSreenshot = new ArrayList<String>();
	private String gameUrl;
	/**
	 * Empty string, not null, when the server gives no cfg_url.
	 */
	private String gameCfgFileUrl;
	private String fileType;
	private String packageName;
	/**
	 * 0 until setVersionCode is called.
	 */
	private int versionCode;

	public String getGameInfo() { return gameInfo; }
	public void setGameInfo(String info) { gameInfo = info; }
	public ArrayList<String> getGameSreenshot() { return gameSreenshot; }
	public String getGameUrl() { return gameUrl; }
	public void setGameUrl(String url) { gameUrl = url; }
	public String getGameCfgFileUrl() { return gameCfgFileUrl; }
	public void setGameCfgFileUrl(String url) { gameCfgFileUrl = url; }
	public String getFileType() { return fileType; }
	public void setFileType(String type) { fileType = type; }
	public String getPackageName() { return packageName; }
	public void setPackageName(String pkg) { packageName = pkg; }
	public int getVersionCode() { return versionCode; }
	public void setVersionCode(int code) { versionCode = code; }
}
