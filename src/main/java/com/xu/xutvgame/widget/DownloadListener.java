/*
 * One callback per download, icon, unpack and uninstall event, each keyed by the game id of the
 * game concerned.
 */
package com.xu.xutvgame.widget;

/** The events of DownloadService and InstallService, as DownloadWatcher hands them on. */
public interface DownloadListener {
	void onDownloadWaiting(long gameID);

	void onDownloadStart(long gameID);

	/**
	 * percent is whatever the broadcast carried, or 0 when DownloadWatcher found none.
	 */
	void onDownloadUpdate(long gameID, String path, int percent);

	/**
	 * errorCode is 0 when the broadcast carried no code.
	 */
	void onDownloadError(long gameID, int errorCode);

	void onDownloadPause(long gameID);

	void onDownloadCancel(long gameID);

	void onDownloadComplete(long gameID, String path);

	void onDownloadIconWaiting(long gameID);

	void onDownloadIconStart(long gameID);

	void onDownloadIconUpdate(long gameID, int percent);

	void onDownloadIconError(long gameID, int errorCode);

	void onDownloadIconPause(long gameID);

	void onDownloadIconComplete(long gameID, String path);

	void onInstallUnpackWaiting(long gameID);

	void onInstallUnpackCalculate(long gameID);

	void onInstallUnpackStart(long gameID);

	void onInstallUnpackUpdate(long gameID, int percent);

	void onInstallUnpackError(long gameID);

	void onInstallUnpackStop(long gameID);

	void onInstallUnpackCancel(long gameID);

	void onInstallUnpackFinish(long gameID, String path);

	/**
	 * Called once for each stored game whose package was removed, after that game is marked
	 * uninstalled.
	 */
	void onApkUninstall(long gameID);
}
