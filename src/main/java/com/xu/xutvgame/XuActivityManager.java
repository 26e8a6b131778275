/*
 * Static helpers that start the plaza's screens by class name inside com.xu.xutvgame, each with
 * its own extras, and that launch, check or uninstall other apps. Every start adds
 * FLAG_ACTIVITY_NEW_TASK, which Android needs when startActivity is called on a context that is
 * not an activity. All the screen helpers go through start, so the class prefix and the flag are
 * set in one place.
 */
package com.xu.xutvgame;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;

import com.ixvatra.api.Util;

/**
 * Opens the plaza's screens and the games. Callers may pass application contexts, so every
 * activity is started in a new task.
 */
public class XuActivityManager {

	private static void start(Context context, String activity, Intent intent) {
		// setClassName with a context uses that context's package, so these screens must belong to
		// the caller's app, or startActivity throws ActivityNotFoundException.
		intent.setClassName(context, "com.xu.xutvgame." + activity);
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static void startCategoryActivity(Context context, String type) {
		start(context, "CategoryActivity", new Intent().putExtra("category", type));
	}

	public static void startCollectionActivity(Context context, long id) {
		start(context, "CollectionActivity", new Intent().putExtra("ID", id));
	}

	public static void startGameDetailActivity(Context context, long gameID, String from) {
		start(context, "GameDetailActivity", new Intent().putExtra("game_id", gameID).putExtra("from", from));
	}

	public static void startGameManagerActivity(Context context) {
		start(context, "GameManagerActivity", new Intent());
	}

	public static void startMoreActivity(Context context) {
		start(context, "MoreActivity", new Intent());
	}

	public static void startMyGameActivity(Context context) {
		start(context, "MyGameActivity", new Intent());
	}

	/** The search with the letter pad for Chinese systems, the keyboard search otherwise. */
	public static void startSearchActivity(Context context) {
		// Only the exact string zh_CN selects SearchZHActivity; any other value, including null,
		// gets SearchActivity.
		start(context, "zh_CN".equals(Util.getLang()) ? "SearchZHActivity" : "SearchActivity",
				new Intent());
	}

	public static boolean isAppInstalled(Context context, String packageName) {
		if (packageName == null) {
			return false;
		}
		try {
			// The flags of 0 ask for no extra details; only whether the lookup throws matters.
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static boolean isNetworkConnected(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing service and no active network both count as not connected.
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	/** Launches an installed game. */
	public static void openGame(Context context, String packageName, long gameID) {
		// getLaunchIntentForPackage returns null for an absent package or one with no launcher
		// entry, and then nothing starts.
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(packageName);
		if (intent == null) {
			return;
		}
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}

	public static void uninstallApk(Context context, String packageName) {
		// ACTION_DELETE with a package: URI opens the system's uninstall prompt, so the app is
		// removed only once the user confirms.
		Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(intent);
	}
}
