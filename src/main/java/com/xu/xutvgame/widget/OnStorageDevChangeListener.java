package com.xu.xutvgame.widget;

/** Told when a storage device is mounted or removed. */
public interface OnStorageDevChangeListener {
	void onStorageDevChange();
}
