/*
 * onStartCommand reads an InstallApkInfos for every request. An install marks the game waiting to
 * unpack and queues unpack on a single-thread executor. Stop and cancel put the target state into
 * mStops for the worker, or finish the game at once when it is not queued. unpack reads the zip
 * twice, once to sum entry sizes and once to extract, checking mStops between entries. finish
 * removes the entry and, through setState, writes the state and broadcasts with
 * DownloadService.send.
 */
package com.ixvatra.install;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.ixvatra.api.InstallApkInfos;
import com.ixvatra.download.DownloadService;
import com.ixvatra.download.db.GameDBManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Unpacks downloaded game packages (a zip of the game's APK and its data) one at a time: the APK
 * next to the package, everything else into the game's data directory. The game's state and
 * percent follow in GameDBManager, its path then names the APK, and every step is broadcast to
 * DownloadWatcher. Actions install_apk, stop_install_apk and cancel_install_apk, extra
 * "package_info" (InstallApkInfos).
 */
public class InstallService extends Service {
	/**
	 * Intent actions matched exactly; any other action is ignored.
	 */
	private static final String INSTALL = "com.umido.ustation.install_apk";
	private static final String STOP = "com.umido.ustation.stop_install_apk";
	private static final String CANCEL = "com.umido.ustation.cancel_install_apk";

	private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
	/** The packages queued or unpacking, and the state each should stop in (0 while running). */
	private final Map<Long, Integer> mStops = new ConcurrentHashMap<Long, Integer>();

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		if (intent == null) {
			return START_NOT_STICKY;
		}
		// Read for every action; stop and cancel use only its game id.
		final InstallApkInfos info = (InstallApkInfos) intent.getSerializableExtra("package_info");
		long id = info.getGameID();
		if (INSTALL.equals(intent.getAction())) {
			// A repeat install request for a queued game resets its entry to 0, dropping any stop
			// the worker has not yet seen, and queues nothing new.
			if (mStops.put(id, 0) != null) {
				return START_NOT_STICKY;
			}
			setState(id, GameDBManager.STATE_UNPACK_WAITING, DownloadService.EVENT_UNPACK_WAITING, null);
			mExecutor.execute(new Runnable() {
				@Override
				public void run() {
					unpack(info);
				}
			});
		} else if (STOP.equals(intent.getAction()) || CANCEL.equals(intent.getAction())) {
			int state = STOP.equals(intent.getAction()) ? GameDBManager.STATE_UNPACK_STOP
					: GameDBManager.STATE_UNPACK_CANCEL;
			// The worker picks up the new state when the game is queued or unpacking; otherwise
			// the game is finished here at once.
			if (mStops.replace(id, state) == null) {
				finish(id, state, null);
			}
		}
		return START_NOT_STICKY;
	}

	/**
	 * Each call opens and closes its own manager, and the broadcast carries 0 as its value.
	 */
	private void setState(long id, int state, int event, String path) {
		GameDBManager db = GameDBManager.getInstance(this);
		db.updateGameState(id, state);
		db.closeDB();
		DownloadService.send(this, event, id, path, 0);
	}

	private void finish(long id, int state, String path) {
		// Removed first, so a later install request for the same game is accepted again.
		mStops.remove(id);
		setState(id, state, state == GameDBManager.STATE_UNPACKED ? DownloadService.EVENT_UNPACK_FINISH
				: state == GameDBManager.STATE_UNPACK_STOP ? DownloadService.EVENT_UNPACK_STOP
				: state == GameDBManager.STATE_UNPACK_CANCEL ? DownloadService.EVENT_UNPACK_CANCEL
				: DownloadService.EVENT_UNPACK_ERROR, path);
	}

	private void unpack(InstallApkInfos info) {
		long id = info.getGameID();
		// A game stopped or cancelled while still queued is finished without opening the zip; a
		// missing entry counts as cancelled.
		if (mStops.get(id) == null || mStops.get(id) != 0) {
			finish(id, mStops.containsKey(id) ? mStops.get(id) : GameDBManager.STATE_UNPACK_CANCEL, null);
			return;
		}
		setState(id, GameDBManager.STATE_UNPACKING, DownloadService.EVENT_UNPACK_START, null);
		File pkg = new File(info.getPath());
		// A package at xu_games/42.zip yields the APK xu_games/42.apk beside it, with the data
		// under the data directory's 42 subdirectory.
		File apk = new File(pkg.getParentFile(), id + ".apk");
		File dataDir = new File(info.getDataDir(), String.valueOf(id));
		int state = GameDBManager.STATE_UNPACKED;
		GameDBManager db = GameDBManager.getInstance(this);
		try (ZipFile zip = new ZipFile(pkg)) {
			long total = 0, done = 0;
			for (ZipEntry e : java.util.Collections.list(zip.entries())) {
				// getSize is -1 when unknown and counts as 0 here. A 30 MB APK and 10 MB of data
				// give a total of 40 MB.
				total += Math.max(e.getSize(), 0);
			}
			for (ZipEntry e : java.util.Collections.list(zip.entries())) {
				// Checked only between entries, so the current file completes. The files already
				// written stay on disk.
				if (mStops.get(id) != 0) {
					state = mStops.get(id);
					break;
				}
				if (e.isDirectory()) {
					continue;
				}
				// Every entry whose name ends in .apk, at any depth, is written to that one file,
				// so a later one replaces an earlier one.
				File out = e.getName().endsWith(".apk") ? apk : new File(dataDir, e.getName());
				// The canonical path must lie inside the data directory. A name such as ../x
				// resolves outside it and ends the unpack as STATE_UNPACK_ERROR.
				if (out != apk && !out.getCanonicalPath().startsWith(dataDir.getCanonicalPath() + File.separator)) {
					throw new IOException("Entry outside data directory: " + e.getName());
				}
				// Creates parent directories for nested entries.
				out.getParentFile().mkdirs();
				try (InputStream in = zip.getInputStream(e); OutputStream os = new FileOutputStream(out)) {
					byte[] buf = new byte[16384];
					for (int n; (n = in.read(buf)) > 0;) {
						os.write(buf, 0, n);
						done += n;
					}
				}
				// Updated after each file: with the 40 MB example, finishing the 30 MB APK gives
				// 75. A total of 0 reports 100.
				int percent = total > 0 ? (int) (done * 100 / total) : 100;
				db.updateGamePercent(id, percent);
				DownloadService.send(this, DownloadService.EVENT_UNPACK_UPDATE, id, null, percent);
			}
			if (state == GameDBManager.STATE_UNPACKED) {
				// game_path switches from the package to the APK only after a full unpack.
				db.updateGame(id, "game_path", apk.getAbsolutePath());
			}
		} catch (IOException e) {
			// Covers failures to open, read or write, as well as the path check above.
			state = GameDBManager.STATE_UNPACK_ERROR;
		} finally {
			db.closeDB();
		}
		// The APK path is broadcast only on success.
		finish(id, state, state == GameDBManager.STATE_UNPACKED ? apk.getAbsolutePath() : null);
	}
}
