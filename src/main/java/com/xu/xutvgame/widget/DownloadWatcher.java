/*
 * Bridges two kinds of broadcast to one DownloadListener. onResume registers mReceiver for
 * DownloadService.ACTION_EVENT, and dispatch decodes each of those broadcasts into a single
 * listener call. It also registers mPackageReceiver for package removals, which marks matching
 * games uninstalled in GameDBManager before notifying. Each onResume must be followed by onPause
 * and the reverse, since unregistering a receiver that is not registered throws.
 */
package com.xu.xutvgame.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.ixvatra.download.DownloadService;
import com.ixvatra.download.api.DownloadGameInfo;
import com.ixvatra.download.db.GameDBManager;

/**
 * Hands the events that DownloadService and InstallService broadcast to its listener while
 * resumed. Each broadcast names its event and carries the game id, and a path, percent or error
 * code where the event has one. When the system removes a game's package, the game is recorded as
 * uninstalled and the listener told.
 */
public class DownloadWatcher {
	private final Context mContext;
	private final DownloadListener mListener;
	/**
	 * Registered without a handler, so onReceive and the listener calls it makes run on the main
	 * thread.
	 */
	private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			dispatch(intent);
		}
	};

	private final BroadcastReceiver mPackageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			// Updating a package also sends a removal, with EXTRA_REPLACING true; skipping that
			// case keeps updated games from being marked uninstalled.
			if (intent.getBooleanExtra(Intent.EXTRA_REPLACING, false)) {
				return;
			}
			GameDBManager db = GameDBManager.getInstance(mContext);
			// The data URI has the form package:name, so the scheme-specific part is the package
			// name. Every stored game with that name is marked and reported, and none is if no
			// game matches.
			for (DownloadGameInfo game : db.getGamesByPckName(intent.getData().getSchemeSpecificPart())) {
				db.updateGameState(game.getGameID(), GameDBManager.STATE_UNINSTALLED);
				mListener.onApkUninstall(game.getGameID());
			}
			// Closed only after the loop, so the listener calls run while the database is still
			// open.
			db.closeDB();
		}
	};

	public DownloadWatcher(Context context, DownloadListener listener) {
		mContext = context;
		mListener = listener;
	}

	public void onResume() {
		// Both receivers are registered on the context given to the constructor, which must stay
		// usable until onPause.
		mContext.registerReceiver(mReceiver, new IntentFilter(DownloadService.ACTION_EVENT));
		IntentFilter removed = new IntentFilter(Intent.ACTION_PACKAGE_REMOVED);
		// Package broadcasts carry a package: URI, and without this scheme the filter would match
		// none of them.
		removed.addDataScheme("package");
		mContext.registerReceiver(mPackageReceiver, removed);
	}

	public void onPause() {
		mContext.unregisterReceiver(mReceiver);
		mContext.unregisterReceiver(mPackageReceiver);
	}

	private void dispatch(Intent in) {
		// Missing extras give an id of -1, a percent and error code of 0, and a null path.
		long id = in.getLongExtra(DownloadService.EXTRA_ID, -1);
		String path = in.getStringExtra(DownloadService.EXTRA_PATH);
		int percent = in.getIntExtra(DownloadService.EXTRA_PERCENT, 0);
		int code = in.getIntExtra(DownloadService.EXTRA_CODE, 0);
		DownloadListener l = mListener;
		// A missing event code (-1) or an unknown one falls to default and calls nothing.
		switch (in.getIntExtra(DownloadService.EXTRA_EVENT, -1)) {
		case DownloadService.EVENT_WAITING: l.onDownloadWaiting(id); break;
		case DownloadService.EVENT_START: l.onDownloadStart(id); break;
		case DownloadService.EVENT_UPDATE: l.onDownloadUpdate(id, path, percent); break;
		case DownloadService.EVENT_ERROR: l.onDownloadError(id, code); break;
		case DownloadService.EVENT_PAUSE: l.onDownloadPause(id); break;
		case DownloadService.EVENT_CANCEL: l.onDownloadCancel(id); break;
		case DownloadService.EVENT_COMPLETE: l.onDownloadComplete(id, path); break;
		case DownloadService.EVENT_UNPACK_WAITING: l.onInstallUnpackWaiting(id); break;
		case DownloadService.EVENT_UNPACK_START: l.onInstallUnpackStart(id); break;
		case DownloadService.EVENT_UNPACK_UPDATE: l.onInstallUnpackUpdate(id, percent); break;
		case DownloadService.EVENT_UNPACK_ERROR: l.onInstallUnpackError(id); break;
		case DownloadService.EVENT_UNPACK_STOP: l.onInstallUnpackStop(id); break;
		case DownloadService.EVENT_UNPACK_CANCEL: l.onInstallUnpackCancel(id); break;
		case DownloadService.EVENT_UNPACK_FINISH: l.onInstallUnpackFinish(id, path); break;
		default: break;
		}
	}
}
