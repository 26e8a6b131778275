/*
 * onStartCommand records a waiting row and queues download on a single-thread executor. The worker
 * and the request thread share only mStops, where a pause or cancel replaces the game's 0 with the
 * target state. download stores the file path and state, then streams the body, checking mStops
 * before every write. Afterwards finish removes the entry, updates the row and broadcasts the
 * matching event through send. A stop for a game not in mStops is settled at once by finish.
 */
package com.ixvatra.download;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.ixvatra.download.api.DownloadGameInfo;
import com.ixvatra.download.db.GameDBManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Downloads games one at a time over HTTP into the app's files, keeping each game's state and
 * percent in GameDBManager and broadcasting every event to DownloadWatcher. Intent extra "flag":
 * 1 downloads the DownloadGameInfo in "download_info", 4 pauses and 7 cancels the game in "id".
 */
public class DownloadService extends Service {
	public static final String ACTION_EVENT = "com.ixvatra.download.EVENT";
	public static final String EXTRA_EVENT = "event";
	public static final String EXTRA_ID = "id";
	public static final String EXTRA_PATH = "path";
	public static final String EXTRA_PERCENT = "percent";
	public static final String EXTRA_CODE = "code";
	/**
	 * The numbering is shared with InstallService, which broadcasts the unpack events 8 to 14
	 * through send.
	 */
	public static final int EVENT_WAITING = 1, EVENT_START = 2, EVENT_UPDATE = 3, EVENT_ERROR = 4,
			EVENT_PAUSE = 5, EVENT_CANCEL = 6, EVENT_COMPLETE = 7, EVENT_UNPACK_WAITING = 8,
			EVENT_UNPACK_START = 9, EVENT_UNPACK_UPDATE = 10, EVENT_UNPACK_ERROR = 11, EVENT_UNPACK_STOP = 12,
			EVENT_UNPACK_CANCEL = 13, EVENT_UNPACK_FINISH = 14;

	/**
	 * Values of the intent's "flag" extra. Any other value, including the default 0, does nothing.
	 */
	private static final int FLAG_DOWNLOAD = 1, FLAG_PAUSE = 4, FLAG_CANCEL = 7;

	/**
	 * A single worker thread, so queued games download strictly one after another, in request
	 * order.
	 */
	private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
	/** The games queued or downloading, and the state each should stop in (0 while running). */
	private final Map<Long, Integer> mStops = new ConcurrentHashMap<Long, Integer>();

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent == null) {
			// A null intent is ignored. START_NOT_STICKY keeps the system from restarting the
			// service with one after a kill.
			return START_NOT_STICKY;
		}
		switch (intent.getIntExtra("flag", 0)) {
		case FLAG_DOWNLOAD:
			final DownloadGameInfo info = (DownloadGameInfo) intent.getSerializableExtra("download_info");
			// put runs before the check, so a repeat request for a queued game sets its entry back
			// to 0. A pause or cancel the worker has not yet seen is then dropped, and no second
			// job is queued.
			if (mStops.put(info.getGameID(), 0) != null) {
				break;
			}
			GameDBManager db = GameDBManager.getInstance(this);
			// The row is written as waiting before queuing, so readers see it at once. The stored
			// data directory is the app-private xu_data, which getDir creates if absent.
			db.addGame(info, getDir("xu_data", MODE_PRIVATE).getAbsolutePath(), GameDBManager.STATE_WAITING);
			// getInstance returns a fresh manager each time, so every user closes its own.
			db.closeDB();
			send(this, EVENT_WAITING, info.getGameID(), null, 0);
			mExecutor.execute(new Runnable() {
				@Override
				public void run() {
					download(info);
				}
			});
			break;
		case FLAG_PAUSE:
			stop(intent.getLongExtra("id", -1), GameDBManager.STATE_PAUSE);
			break;
		case FLAG_CANCEL:
			stop(intent.getLongExtra("id", -1), GameDBManager.STATE_CANCEL);
			break;
		default:
			break;
		}
		return START_NOT_STICKY;
	}

	private void stop(long id, int state) {
		// replace only succeeds for a game in mStops, and the worker acts on the new value. A game
		// not in mStops, such as one already paused, is settled here at once. A cancel then
		// deletes its saved file and marks the row cancelled.
		if (mStops.replace(id, state) == null) {
			finish(id, state, null);
		}
	}

	/** Records the final state of a game and broadcasts it. */
	private void finish(long id, int state, String path) {
		// Removed first, so a later download request for the same game is accepted again.
		mStops.remove(id);
		GameDBManager db = GameDBManager.getInstance(this);
		if (state == GameDBManager.STATE_CANCEL) {
			// Only a cancel deletes the file at the row's recorded path, so a pause or error
			// leaves the partial file on disk.
			String file = db.getGamePath(id);
			if (file != null) {
				new File(file).delete();
			}
		}
		db.updateGameState(id, state);
		db.closeDB();
		// STATE_ERROR, and any state not listed here, gives EVENT_ERROR.
		int event = state == GameDBManager.STATE_DOWNLOADED ? EVENT_COMPLETE
				: state == GameDBManager.STATE_PAUSE ? EVENT_PAUSE
				: state == GameDBManager.STATE_CANCEL ? EVENT_CANCEL : EVENT_ERROR;
		send(this, event, id, path, 0);
	}

	private void download(DownloadGameInfo info) {
		long id = info.getGameID();
		Integer stop = mStops.get(id);
		// A game paused or cancelled while still queued never opens a connection: it is finished
		// with its stored state, or with STATE_CANCEL when the entry is missing.
		if (stop == null || stop != 0) {
			finish(id, stop == null ? GameDBManager.STATE_CANCEL : stop, null);
			return;
		}
		File dir = new File(getFilesDir(), "xu_games");
		dir.mkdirs();
		// Game 42 with file type "zip" is saved as xu_games/42.zip under the app's files. A new
		// download of the same game rewrites it from the first byte.
		File file = new File(dir, id + "." + info.getFileType());
		GameDBManager db = GameDBManager.getInstance(this);
		// The path is stored before the transfer, so a cancel can find the file and delete it in
		// finish.
		db.updateGame(id, "game_path", file.getAbsolutePath());
		db.updateGameState(id, GameDBManager.STATE_DOWNLOADING);
		send(this, EVENT_START, id, null, 0);
		// The outcome if nothing intervenes; a stop in the loop or an IOException replaces it.
		int state = GameDBManager.STATE_DOWNLOADED;
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(info.getGameUrl()).openConnection();
			// Any status but 200 is thrown into the catch and ends as STATE_ERROR.
			if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + conn.getResponseCode());
			}
			// This is -1 when the server sends no length, and percent then stays 0 throughout.
			long total = conn.getContentLengthLong();
			long done = 0;
			// Starting at -1 makes the first chunk always report, even at 0%.
			int shown = -1;
			try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(file)) {
				byte[] buf = new byte[16384];
				for (int n; (n = in.read(buf)) > 0;) {
					// Checked before each write, so a stop takes effect within one 16 KB buffer.
					if (mStops.get(id) != 0) {
						state = mStops.get(id);
						break;
					}
					out.write(buf, 0, n);
					done += n;
					// With long arithmetic, done * 100 cannot overflow: a total of 2,000,000 with
					// 500,000 done gives 25.
					int percent = total > 0 ? (int) (done * 100 / total) : 0;
					// Only a change in the whole percent writes and broadcasts, so a download
					// sends about 101 updates at most.
					if (percent != shown) {
						shown = percent;
						db.updateGamePercent(id, percent);
						send(this, EVENT_UPDATE, id, file.getAbsolutePath(), percent);
					}
				}
			}
		} catch (IOException e) {
			// Covers failures to connect, read or write; the bytes already written stay in the
			// file.
			state = GameDBManager.STATE_ERROR;
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
			// Closed before finish, which opens its own manager.
			db.closeDB();
		}
		// The file path is broadcast with every final event, not only on completion.
		finish(id, state, file.getAbsolutePath());
	}

	/** Broadcasts one download or install event to the DownloadWatchers. */
	public static void send(Context context, int event, long id, String path, int value) {
		Intent in = new Intent(ACTION_EVENT);
		in.putExtra(EXTRA_EVENT, event);
		in.putExtra(EXTRA_ID, id);
		in.putExtra(EXTRA_PATH, path);
		in.putExtra(EXTRA_PERCENT, value);
		// The same value goes under both the percent and the code extras.
		in.putExtra(EXTRA_CODE, value);
		context.sendBroadcast(in);
	}
}
