/*
 * Serializable holder of one game's download record. It is passed to DownloadService in the
 * "download_info" extra and rebuilt from table rows by GameDBManager.query. All fields except
 * pckName are fixed by the constructor, and pckName is set afterwards from the pkg column.
 */
package com.ixvatra.download.api;

import java.io.Serializable;

/**
 * A game to download or downloaded: where its package, icon and config file come from and where
 * they are stored.
 */
@SuppressWarnings("serial")
public class DownloadGameInfo implements Serializable {
	private long gameID;
	private String gameName;
	private String gameUrl;
	private String iconUrl;
	private String cfgUrl;
	private String gamePath;
	private String iconPath;
	private String cfgPath;
	/**
	 * The extension DownloadService gives the saved file, as in 42.zip.
	 */
	private String fileType;
	private String pckName;

	/**
	 * Arguments follow the column order in which GameDBManager.query reads them; pckName stays
	 * null until setPckName runs.
	 */
	public DownloadGameInfo(long gameID, String gameName, String gameUrl, String iconUrl, String cfgUrl,
			String gamePath, String iconPath, String cfgPath, String fileType) {
		this.gameID = gameID;
		this.gameName = gameName;
		this.gameUrl = gameUrl;
		this.iconUrl = iconUrl;
		this.cfgUrl = cfgUrl;
		this.gamePath = gamePath;
		this.iconPath = iconPath;
		this.cfgPath = cfgPath;
		this.fileType = fileType;
	}

	public long getGameID() { return gameID; }
	public String getGameName() { return gameName; }
	public String getGameUrl() { return gameUrl; }
	public String getIconUrl() { return iconUrl; }
	public String getCfgUrl() { return cfgUrl; }
	public String getGamePath() { return gamePath; }
	public String getFileType() { return fileType; }
	public String getPckName() { return pckName; }
	public void setPckName(String pckName) { this.pckName = pckName; }
}
