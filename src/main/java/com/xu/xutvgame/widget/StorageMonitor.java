/*
 * Registers one receiver in onResume and removes it in onPause, and any mount, unmount or removal
 * broadcast triggers the same argument-free callback. getStorageDevCount asks the storage manager
 * separately how many devices exist.
 */
package com.xu.xutvgame.widget;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.ixvatra.api.XuStorageManager;

/** Tells its listener, while resumed, when a storage device is mounted or removed. */
public class StorageMonitor {
	private final Context mContext;
	private final OnStorageDevChangeListener mListener;
	private final BroadcastReceiver mReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			mListener.onStorageDevChange();
		}
	};

	public StorageMonitor(Context context, OnStorageDevChangeListener listener) {
		mContext = context;
		mListener = listener;
	}

	public void onResume() {
		IntentFilter filter = new IntentFilter(Intent.ACTION_MEDIA_MOUNTED);
		filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
		filter.addAction(Intent.ACTION_MEDIA_REMOVED);
		// Media broadcasts carry a file: URI for the mount point, and the filter matches them only
		// with this scheme.
		filter.addDataScheme("file");
		mContext.registerReceiver(mReceiver, filter);
	}

	public void onPause() {
		mContext.unregisterReceiver(mReceiver);
	}

	public int getStorageDevCount() {
		// Takes the size of the list of existing storage on each call, with nothing cached.
		return XuStorageManager.getInstance(mContext).getExistStorage(mContext).size();
	}
}
