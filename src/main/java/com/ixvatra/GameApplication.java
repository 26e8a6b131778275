/*
 * Lazily created singleton that owns two Volley request queues: a two-thread queue for the data
 * requests of GameList.send and a four-thread one for pictures. Both use NoCache, so no response
 * is cached on disk.
 */
package com.ixvatra;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.NoCache;

/** The plaza's process-wide state: one request queue for data and one for pictures. */
public class GameApplication {
	private static GameApplication sInstance;
	/**
	 * Field initialisers run in the private constructor, so both queues are created and started
	 * once, on the first getInstance.
	 */
	private final RequestQueue mRequestQueueData = start(2);
	private final RequestQueue mRequestQueuePicture = start(4);

	private GameApplication() {
	}

	private static RequestQueue start(int threads) {
		RequestQueue queue = new RequestQueue(new NoCache(), new BasicNetwork(new HurlStack()), threads);
		queue.start();
		return queue;
	}

	public static synchronized GameApplication getInstance(Context ctx) {
		// synchronized so two racing threads cannot create two instances and start four queues.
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
