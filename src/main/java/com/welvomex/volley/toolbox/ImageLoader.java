package com.welvomex.volley.toolbox;

import android.graphics.Bitmap;

import com.welvomex.volley.RequestQueue;
import com.welvomex.volley.Response;
import com.welvomex.volley.VolleyError;

/** Loads images through a RequestQueue, answering from an ImageCache first. */
public class ImageLoader {

	public interface ImageCache {
		Bitmap getBitmap(String url);

		void putBitmap(String url, Bitmap bitmap);
	}

	public interface ImageListener extends Response.ErrorListener {
		void onResponse(ImageContainer response, boolean isImmediate);
	}

	public class ImageContainer {
		private final Bitmap mBitmap;
		private final String mUrl;

		ImageContainer(Bitmap bitmap, String url) {
			mBitmap = bitmap;
			mUrl = url;
		}

		public Bitmap getBitmap() {
			return mBitmap;
		}

		public String getRequestUrl() {
			return mUrl;
		}
	}

	private final RequestQueue mQueue;
	private final ImageCache mCache;

	public ImageLoader(RequestQueue queue, ImageCache cache) {
		mQueue = queue;
		mCache = cache;
	}

	public ImageContainer get(final String url, final ImageListener listener, int maxWidth, int maxHeight) {
		final String key = "#W" + maxWidth + "#H" + maxHeight + url;
		Bitmap cached = mCache.getBitmap(key);
		if (cached != null) {
			ImageContainer container = new ImageContainer(cached, url);
			listener.onResponse(container, true);
			return container;
		}
		ImageContainer empty = new ImageContainer(null, url);
		listener.onResponse(empty, true);
		mQueue.add(new ImageRequest(url, new Response.Listener<Bitmap>() {
			@Override
			public void onResponse(Bitmap response) {
				mCache.putBitmap(key, response);
				listener.onResponse(new ImageContainer(response, url), false);
			}
		}, maxWidth, maxHeight, Bitmap.Config.RGB_565, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				listener.onErrorResponse(error);
			}
		}));
		return empty;
	}
}
