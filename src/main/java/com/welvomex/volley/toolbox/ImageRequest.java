package com.welvomex.volley.toolbox;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.welvomex.volley.NetworkResponse;
import com.welvomex.volley.ParseError;
import com.welvomex.volley.Request;
import com.welvomex.volley.Response;

/**
 * Fetches an image and decodes it, scaled down by powers of two so that it fits maxWidth x
 * maxHeight when those are not 0.
 */
public class ImageRequest extends Request<Bitmap> {
	private final Response.Listener<Bitmap> mListener;
	private final int mMaxWidth;
	private final int mMaxHeight;
	private final Bitmap.Config mConfig;

	public ImageRequest(String url, Response.Listener<Bitmap> listener, int maxWidth, int maxHeight,
			Bitmap.Config decodeConfig, Response.ErrorListener errorListener) {
		super(Method.GET, url, errorListener);
		mListener = listener;
		mMaxWidth = maxWidth;
		mMaxHeight = maxHeight;
		mConfig = decodeConfig;
	}

	@Override
	protected void deliverResponse(Bitmap response) {
		if (mListener != null) {
			mListener.onResponse(response);
		}
	}

	@Override
	protected Response<Bitmap> parseNetworkResponse(NetworkResponse response) {
		byte[] data = response.data;
		BitmapFactory.Options opts = new BitmapFactory.Options();
		opts.inJustDecodeBounds = true;
		BitmapFactory.decodeByteArray(data, 0, data.length, opts);
		int sample = 1;
		while ((mMaxWidth > 0 && opts.outWidth / (sample * 2) >= mMaxWidth)
				|| (mMaxHeight > 0 && opts.outHeight / (sample * 2) >= mMaxHeight)) {
			sample *= 2;
		}
		opts = new BitmapFactory.Options();
		opts.inSampleSize = sample;
		opts.inPreferredConfig = mConfig;
		Bitmap bitmap;
		try {
			bitmap = BitmapFactory.decodeByteArray(data, 0, data.length, opts);
		} catch (OutOfMemoryError e) {
			return Response.error(new ParseError(e));
		}
		if (bitmap == null) {
			return Response.error(new ParseError(new IllegalArgumentException("not an image")));
		}
		return Response.success(bitmap, HttpHeaderParser.parseCacheHeaders(response));
	}
}
