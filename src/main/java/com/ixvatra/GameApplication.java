package com.ixvatra;

import android.content.Context;

import com.welvomex.volley.RequestQueue;

/** The plaza's process-wide state: one request queue for data and one for pictures. */
public class GameApplication {
	private static GameApplication sInstance;
	private final RequestQueue mRequestQueueData = new RequestQueue(2);
	private final RequestQueue mRequestQueuePicture = new RequestQueue(4);

	private GameApplication() {
	}

	public static synchronized GameApplication getInstance(Context ctx) {
		if (sInstance == null) {
			sInstance = new GameApplication();
		}
		return sInstance;
	}

	public RequestQueue getRequestQueueData() {
		return mRequestQueueData;
	}

	public RequestQueue getRequestQueuePicture() {
		return mRequestQueuePicture;
	}
}
