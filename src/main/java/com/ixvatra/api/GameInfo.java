/*
 * Plain holder of one game as the server describes it, filled field by field through its setters.
 * Numeric fields stay 0 and text fields null until set. The joystick and wheel flags are kept as
 * the server's ints and read back as booleans.
 */
package com.ixvatra.api;

/** A game of the plaza's lists, as the server describes it. */
public class GameInfo {
	private long gameID;
	private String gameName;
	private String gameIconUrl;
	private String gameWIconUrl;
	private String gameVIconUrl;
	private int downloadCnt;
	private int gameScore;
	private long gameSize;
	private String gameLang;
	private int supportJoystick;
	private int supportWheel;
	private String pinYin;

	public long getGameID() { return gameID; }
	public void setGameID(long id) { gameID = id; }
	public String getGameName() { return gameName; }
	public void setGameName(String name) { gameName = name; }
	public String getGameIconUrl() { return gameIconUrl; }
	public void setGameIconUrl(String url) { gameIconUrl = url; }
	public void setGameWIconUrl(String url) { gameWIconUrl = url; }
	public String getGameVIconUrl() { return gameVIconUrl; }
	public void setGameVIconUrl(String url) { gameVIconUrl = url; }
	public int getDownloadCnt() { return downloadCnt; }
	public void setDownloadCnt(int cnt) { downloadCnt = cnt; }
	public void setGameScore(int score) { gameScore = score; }
	public long getGameSize() { return gameSize; }
	public void setGameSize(long size) { gameSize = size; }
	public void setGameLang(String lang) { gameLang = lang; }
	/**
	 * Any nonzero value counts as supported, not only 1, so a stored 2 also reports true; the same
	 * holds for isSupportWheel.
	 */
	public boolean isSupportJoystick() { return supportJoystick != 0; }
	public void setSupportJoystick(int v) { supportJoystick = v; }
	public boolean isSupportWheel() { return supportWheel != 0; }
	public void setSupportWheel(int v) { supportWheel = v; }
	public String getPinYin() { return pinYin; }
	public void setPinYin(String p) { pinYin = p; }
}
