/*
 * Wraps one SQLite table, games, keyed by game id, through a private SQLiteOpenHelper. getInstance
 * builds a new manager and helper on every call, so each user opens, works and calls closeDB
 * itself, as both services do. Whole rows are written with addGame or addDownloadedGame, and
 * single columns with updateGame. Single columns are read by id through getString, and whole
 * records through query, newest first. The list queries select games by ranges of state numbers.
 */
package com.ixvatra.download.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.ixvatra.download.api.DownloadGameInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The plaza's record of the games it downloads and installs, one row per game, with the state the
 * screens read: -1 no record, 0 none, 1 waiting, 2 downloading, 4 paused, 5 download error,
 * 7 cancelled, 8 downloaded, 9 waiting to unpack, 10 unpacking, 11 unpack error, 12 stopping,
 * 13 unpack stopped, 15 unpack cancelled, 16 unpacked, 18 installed, 20 uninstalled.
 */
public class GameDBManager {
	public static final int STATE_NONE = -1;
	public static final int STATE_WAITING = 1;
	public static final int STATE_DOWNLOADING = 2;
	public static final int STATE_PAUSE = 4;
	public static final int STATE_ERROR = 5;
	public static final int STATE_CANCEL = 7;
	public static final int STATE_DOWNLOADED = 8;
	public static final int STATE_UNPACK_WAITING = 9;
	public static final int STATE_UNPACKING = 10;
	public static final int STATE_UNPACK_ERROR = 11;
	public static final int STATE_UNPACK_STOP = 13;
	public static final int STATE_UNPACK_CANCEL = 15;
	public static final int STATE_UNPACKED = 16;
	public static final int STATE_INSTALLED = 18;
	public static final int STATE_UNINSTALLED = 20;

	private static final String TABLE = "games";
	/**
	 * The order matches the DownloadGameInfo constructor, with pkg last at index 9 for setPckName.
	 */
	private static final String[] COLUMNS = {"id", "name", "game_url", "icon_url", "cfg_url",
			"game_path", "icon_path", "cfg_path", "file_type", "pkg"};

	private final Helper mHelper;

	private static class Helper extends SQLiteOpenHelper {
		Helper(Context context) {
			// The database file is xu_games.db at schema version 1; onCreate runs only when the
			// file does not yet exist.
			super(context, "xu_games.db", null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// data_dir, state, percent and time are not in COLUMNS, so they are read one at a time
			// through getString.
			db.execSQL("CREATE TABLE games (id INTEGER PRIMARY KEY, name TEXT, game_url TEXT,"
					+ " icon_url TEXT, cfg_url TEXT, game_path TEXT, icon_path TEXT, cfg_path TEXT,"
					+ " data_dir TEXT, file_type TEXT, pkg TEXT, state INTEGER, percent INTEGER,"
					+ " time INTEGER)");
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}

	private GameDBManager(Context context) {
		mHelper = new Helper(context.getApplicationContext());
	}

	/**
	 * Not a singleton: every call creates a separate manager with its own helper.
	 */
	public static GameDBManager getInstance(Context context) {
		return new GameDBManager(context);
	}

	public void closeDB() {
		// Closes this manager's helper. A later call on the same manager reopens the database
		// through getWritableDatabase.
		mHelper.close();
	}

	/** Adds or replaces a game, in the given state. */
	public void addGame(DownloadGameInfo info, String dataDir, int state) {
		ContentValues v = new ContentValues();
		v.put("id", info.getGameID());
		v.put("name", info.getGameName());
		v.put("game_url", info.getGameUrl());
		v.put("icon_url", info.getIconUrl());
		v.put("cfg_url", info.getCfgUrl());
		v.put("game_path", info.getGamePath());
		v.put("file_type", info.getFileType());
		v.put("data_dir", dataDir);
		v.put("state", state);
		v.put("percent", 0);
		v.put("time", System.currentTimeMillis());
		// CONFLICT_REPLACE deletes any old row with the same id before inserting. Columns not in
		// v, such as pkg, icon_path and cfg_path, become null, and percent restarts at 0.
		mHelper.getWritableDatabase().insertWithOnConflict(TABLE, null, v, SQLiteDatabase.CONFLICT_REPLACE);
	}

	/** Records a game that is already installed, such as one the lookup found on the device. */
	public void addDownloadedGame(long id, String name, String pkg, String iconUrl, int state, long time) {
		ContentValues v = new ContentValues();
		v.put("id", id);
		v.put("name", name);
		v.put("pkg", pkg);
		v.put("icon_url", iconUrl);
		v.put("state", state);
		// Percent is fixed at 100, and the url and path columns stay null.
		v.put("percent", 100);
		v.put("time", time);
		mHelper.getWritableDatabase().insertWithOnConflict(TABLE, null, v, SQLiteDatabase.CONFLICT_REPLACE);
	}

	public void updateGame(long id, String column, Object value) {
		ContentValues v = new ContentValues();
		// Every value is stored as text. SQLite's type affinity turns numeric text in an INTEGER
		// column back into an integer, so state ranges still compare numerically.
		v.put(column, String.valueOf(value));
		// An id with no row changes nothing and raises no error.
		mHelper.getWritableDatabase().update(TABLE, v, "id = ?", new String[] {String.valueOf(id)});
	}

	public void updateGameState(long id, int state) {
		updateGame(id, "state", state);
	}

	public void updateGamePercent(long id, int percent) {
		updateGame(id, "percent", percent);
	}

	public void removeGame(long id) {
		mHelper.getWritableDatabase().delete(TABLE, "id = ?", new String[] {String.valueOf(id)});
	}

	private String getString(long id, String column) {
		try (Cursor c = mHelper.getReadableDatabase().query(TABLE, new String[] {column}, "id = ?",
				new String[] {String.valueOf(id)}, null, null, null)) {
			// id is the primary key, so there is at most one row. The result is null when there is
			// no row or the column is null.
			return c.moveToFirst() ? c.getString(0) : null;
		}
	}

	public int getGameState(long id) {
		String s = getString(id, "state");
		// A stored 8 gives 8, and a missing row or null state gives STATE_NONE, -1.
		return s == null ? STATE_NONE : Integer.parseInt(s);
	}

	public int getGamePercent(long id) {
		String s = getString(id, "percent");
		// A missing row reads as 0.
		return s == null ? 0 : Integer.parseInt(s);
	}

	public String getGamePath(long id) {
		return getString(id, "game_path");
	}

	public String getIconPath(long id) {
		return getString(id, "icon_path");
	}

	public String getCfgPath(long id) {
		return getString(id, "cfg_path");
	}

	public String getDataStoreDir(long id) {
		return getString(id, "data_dir");
	}

	public String getGamePckName(long id) {
		return getString(id, "pkg");
	}

	private List<DownloadGameInfo> query(String where, String... args) {
		List<DownloadGameInfo> list = new ArrayList<DownloadGameInfo>();
		// time is set only when a row is added, so the newest added game comes first and updates
		// do not reorder.
		try (Cursor c = mHelper.getReadableDatabase().query(TABLE, COLUMNS, where, args, null, null,
				"time DESC")) {
			while (c.moveToNext()) {
				DownloadGameInfo info = new DownloadGameInfo(c.getLong(0), c.getString(1), c.getString(2),
						c.getString(3), c.getString(4), c.getString(5), c.getString(6), c.getString(7),
						c.getString(8));
				info.setPckName(c.getString(9));
				list.add(info);
			}
		}
		return list;
	}

	/** Games waiting, downloading, paused or failed. */
	public List<DownloadGameInfo> getDownloadingGame() {
		// The range also admits state 3, which has no constant here.
		return query("state BETWEEN 1 AND 5");
	}

	public List<DownloadGameInfo> getGamesByPckName(String pkg) {
		return query("pkg = ?", pkg);
	}

	public DownloadGameInfo getDownloadingGameById(long id) {
		List<DownloadGameInfo> list = query("id = ?", String.valueOf(id));
		// At most one match, since id is the primary key.
		return list.isEmpty() ? null : list.get(0);
	}

	/** Games downloaded but not installed. */
	public List<DownloadGameInfo> getDownloadGame() {
		// The range also includes unpack waiting, unpacking, unpack error, stopped and cancelled.
		return query("state BETWEEN 8 AND 16");
	}

	public List<DownloadGameInfo> getInstalledGame() {
		// State 18 only; state 20, uninstalled, is left out.
		return query("state = ?", String.valueOf(STATE_INSTALLED));
	}
}
