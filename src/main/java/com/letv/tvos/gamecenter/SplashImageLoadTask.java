/*
 * Decodes one cached ad image off the main thread and cross-fades it into the splash image view.
 */
package com.letv.tvos.gamecenter;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;

import com.letv.tvos.gamecenter.application.imagecache.CrossFadeDrawable;
import com.letv.tvos.gamecenter.util.NameHasher;

import java.io.File;

final class SplashImageLoadTask extends AsyncTask {
	final SplashHandler handler;

	SplashImageLoadTask(SplashHandler handler) {
		super();

		this.handler = handler;
	}

	/**
	 * params[0] is the image directory and params[1] the ad image name, which is stored on disk
	 * under NameHasher.hash of that name. Any failure gives null and leaves the current image in
	 * place.
	 */
	private static Bitmap loadBitmap(String... params) {
		Bitmap bitmap = null;
		try {
			File imageFile = new File(params[0], NameHasher.hash(params[1]));
			bitmap = BitmapFactory.decodeFile(imageFile.toString());

		} catch (Throwable e) {

		}

		return bitmap;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		// execute receives the String[] built by SplashHandler as the varargs array itself, so
		// this cast succeeds.
		return loadBitmap((String[]) params);
	}

	@Override
	protected void onPostExecute(Object obj) {
		Bitmap bitmap = (Bitmap) obj;
		super.onPostExecute(bitmap);

		if (bitmap != null) {
			BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
			// The previous adDrawable, null for the first ad, fades out over 300 ms. The new
			// drawable is kept so onDestroy can recycle it.
			CrossFadeDrawable cfDrawable = new CrossFadeDrawable(handler.activity.adDrawable, bitmapDrawable);
			handler.activity.adDrawable = bitmapDrawable;
			handler.activity.splashImage.setImageDrawable(cfDrawable);
			cfDrawable.startTransition(300);
		}
	}
}
