package com.xu.xutvgame.widget;

import java.util.HashMap;

/**
 * Told when a game's files have been deleted, and when the download of an update to an installed
 * game is cancelled (map keys "id" and "pck_name").
 */
public interface OnFileDeleteListener {
	void onFileDelete(long gameID);

	void onDownloadCancel(HashMap<String, Object> map);
}
