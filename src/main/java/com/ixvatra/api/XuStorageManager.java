/*
 * A lazily created single instance that lists the storage roots present on the device.
 */
package com.ixvatra.api;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

/** The storage places games can be kept on: the external storage and the app's own files. */
public class XuStorageManager {
	private static XuStorageManager sInstance;

	/**
	 * Synchronized, so that concurrent first calls create only one instance; the context is not
	 * used.
	 */
	public static synchronized XuStorageManager getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new XuStorageManager();
		}
		return sInstance;
	}

	/** The paths of the storage places that exist now. */
	public ArrayList<String> getExistStorage(Context context) {
		ArrayList<String> paths = new ArrayList<String>();
		File sd = Environment.getExternalStorageDirectory();
		// External storage is listed first, and only when its directory exists. The app's files
		// directory is always added, so the list holds one or two paths.
		if (sd != null && sd.exists()) {
			paths.add(sd.getAbsolutePath());
		}
		paths.add(context.getFilesDir().getAbsolutePath());
		return paths;
	}
}
