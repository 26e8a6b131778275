/*
 * Stand-in for Fresco (com.facebook.fresco), whose image pipeline needs native code that does not
 * load under Robolectric: only the members the app calls; it fetches and decodes images itself.
 */
package com.facebook.drawee.controller;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.imagepipeline.image.ImageInfo;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Loads its URI (http, file or content) on a worker thread and shows it in the hierarchy. */
public abstract class AbstractDraweeController {
    private static final ExecutorService LOADER = Executors.newFixedThreadPool(2);

    private final Uri uri;
    private final BaseControllerListener<?> listener;
    private GenericDraweeHierarchy hierarchy;
    private View view;
    private boolean started;

    protected AbstractDraweeController(Uri uri, BaseControllerListener<?> listener) {
        this.uri = uri;
        this.listener = listener;
    }

    /** Shows the image in {@code target} once loaded, repainting {@code owner}. */
    public void attach(GenericDraweeHierarchy target, View owner) {
        hierarchy = target;
        view = owner;
        // Loads at most once per controller and keeps no cache, so each new controller fetches
        // again; Fresco caches decoded images across controllers.
        if (started || uri == null) {
            return;
        }
        started = true;
        final Handler main = new Handler(Looper.getMainLooper());
        LOADER.execute(() -> {
            Bitmap bitmap = null;
            Throwable error = null;
            try {
                bitmap = decode();
            } catch (IOException | RuntimeException e) {
                error = e;
            }
            final Bitmap result = bitmap;
            final Throwable failure = error != null ? error : new IOException("cannot decode " + uri);
            main.post(() -> deliver(result, failure));
        });
    }

    private Bitmap decode() throws IOException {
        String scheme = uri.getScheme();
        InputStream in = "http".equals(scheme) || "https".equals(scheme)
                ? new URL(uri.toString()).openStream()
                : view.getContext().getContentResolver().openInputStream(uri);
        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void deliver(final Bitmap bitmap, Throwable failure) {
        // The URI serves as the id here; Fresco passes the controller's own id.
        String id = String.valueOf(uri);
        if (bitmap == null) {
            if (listener != null) {
                listener.onFailure(id, failure);
            }
            return;
        }
        hierarchy.setImage(new BitmapDrawable(view.getResources(), bitmap));
        if (view instanceof ImageView) {
            ((ImageView) view).setImageDrawable(hierarchy.getTopLevelDrawable());
        } else {
            view.invalidate();
        }
        if (listener != null) {
            ((BaseControllerListener) listener).onFinalImageSet(id, new ImageInfo() {
                @Override
                public int getWidth() {
                    return bitmap.getWidth();
                }

                @Override
                public int getHeight() {
                    return bitmap.getHeight();
                }
            }, null);
        }
    }
}
