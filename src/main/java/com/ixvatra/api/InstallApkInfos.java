/*
 * Serializable so it can travel as an intent extra, the "package_info" that InstallService reads.
 * All fields are set once in the constructor.
 */
package com.ixvatra.api;

import java.io.Serializable;

/** A downloaded game package to install: the game, the package file and where its data goes. */
@SuppressWarnings("serial")
public class InstallApkInfos implements Serializable {
	private long gameID;
	private String gameName;
	private String path;
	/**
	 * Parent of the game's data directory: InstallService unpacks into a subdirectory of it named
	 * by the game id.
	 */
	private String dataDir;

	public InstallApkInfos(long id, String name, String path, String dataDir) {
		gameID = id;
		gameName = name;
		this.path = path;
		this.dataDir = dataDir;
	}

	public long getGameID() { return gameID; }
	public String getGameName() { return gameName; }
	public String getPath() { return path; }
	public String getDataDir() { return dataDir; }
}
