/*
 * Stand-in for Tencent's image loader (outside code that cannot be had): fetches the image over
 * HTTP on a worker thread, decodes it no larger than the configured size, keeps it in a memory
 * cache and sets it on the view on the main thread; the default image shows until then.
 */
package com.tencent.imageloader.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ImageLoader {
    private static ImageLoader instance;

    private final CacheConfig config;
    private final LruCache<String, Bitmap> cache;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final ExecutorService executor = Executors.newFixedThreadPool(2, r -> {
        Thread t = new Thread(r, "imageloader");
        t.setDaemon(true);
        return t;
    });

    public interface OnImageLoaderListener {
        void onFinishedImageLoader(ImageView imageView, Bitmap bmp);

        void onProgressImageLoader(ImageView imageView, int currentSize, int totalSize);
    }

    private ImageLoader(CacheConfig config) {
        this.config = config;
        cache = new LruCache<String, Bitmap>(Math.max(1, config.memoryCacheLimitKb)) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return Math.max(1, value.getByteCount() / 1024);
            }
        };
    }

    public static synchronized void init(Context context, CacheConfig config) {
        if (instance == null) {
            instance = new ImageLoader(config);
        }
    }

    public static synchronized ImageLoader getInstances() {
        if (instance == null) {
            instance = new ImageLoader(new CacheConfig());
        }
        return instance;
    }

    public void displayImage(String url, ImageView view, OnImageLoaderListener listener) {
        load(url, config.defaultResId, view, listener);
    }

    public void displayImage(String url, int defaultResId, ImageView view) {
        load(url, defaultResId, view, null);
    }

    public void clearCache() {
        cache.evictAll();
    }

    private void load(final String url, int defaultResId, final ImageView view, final OnImageLoaderListener listener) {
        view.setTag(url);
        Bitmap cached = url == null ? null : cache.get(url);
        if (cached != null) {
            deliver(url, view, cached, listener);
            return;
        }
        if (defaultResId != 0) {
            view.setImageResource(defaultResId);
        }
        if (url == null || url.isEmpty()) {
            return;
        }
        executor.execute(() -> {
            final Bitmap bmp = fetch(url);
            if (bmp != null) {
                cache.put(url, bmp);
            }
            mainHandler.post(() -> deliver(url, view, bmp, listener));
        });
    }

    private void deliver(String url, ImageView view, Bitmap bmp, OnImageLoaderListener listener) {
        if (!url.equals(view.getTag())) {
            return;
        }
        if (bmp != null) {
            view.setImageBitmap(bmp);
        }
        if (listener != null) {
            listener.onFinishedImageLoader(view, bmp);
        }
    }

    private Bitmap fetch(String url) {
        try {
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] b = new byte[8192];
                for (int n; (n = in.read(b)) > 0; ) {
                    buf.write(b, 0, n);
                }
                byte[] data = buf.toByteArray();
                BitmapFactory.Options o = new BitmapFactory.Options();
                o.inJustDecodeBounds = true;
                BitmapFactory.decodeByteArray(data, 0, data.length, o);
                int sample = 1;
                while (o.outWidth / (sample * 2) >= config.defRequiredSize || o.outHeight / (sample * 2) >= config.defRequiredSize) {
                    sample *= 2;
                }
                o = new BitmapFactory.Options();
                o.inSampleSize = sample;
                o.inPreferredConfig = config.bitmapConfig;
                return BitmapFactory.decodeByteArray(data, 0, data.length, o);
            } finally {
                conn.disconnect();
            }
        } catch (Exception e) {
            return null;
        }
    }
}
