package com.letv.tvos.gamecenter.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedLooper;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AsyncImageViewTest {
    @Test
    public void showsTheImageFetchedFromItsUrl() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        final byte[] body = png.toByteArray();
        final List<String> asked = new ArrayList<String>();
        StubServer.start().host("img.widgets.example", exchange -> {
            asked.add(exchange.getRequestURI().getPath());
            StubServer.send(exchange, 200, "image/png", body);
        });
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AsyncImageView view = new AsyncImageView(activity, null);
        activity.setContentView(view);

        view.loadUrl("http://img.widgets.example/icons/1.png");
        assertEquals(null, view.getDrawable());

        // waits for the loader's post from its worker thread
        ((ShadowPausedLooper) Shadow.extract(Looper.getMainLooper())).poll(10000);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[/icons/1.png]", asked.toString());
        assertTrue(view.getDrawable() instanceof BitmapDrawable);
    }
}
