/*
 * Stand-in for Tencent's commonsdk HTTP client (outside code that cannot be had). Runs each
 * request with HttpURLConnection on a worker thread and hands the body (null on failure) to the
 * listener on the main thread; spaces and bars in the URL are escaped. The referer goes in the Referer header; the TEA key of an
 * encrypted report goes in the KeyStore header, and the user number in the UIN header.
 */
package com.tencent.commonsdk.http;

import android.os.Handler;
import android.os.Looper;

import com.tencent.commonsdk.log.TvLog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class TvGameHallHttpClient {
    private static final String TAG = "TvGameHallHttpClient";
    private static final TvGameHallHttpClient INSTANCE = new TvGameHallHttpClient();
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "tvgamehall-http");
        t.setDaemon(true);
        return t;
    });
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface OnResponseListener {
        void onResponse(String responseContent);
    }

    public static TvGameHallHttpClient getInstance() {
        return INSTANCE;
    }

    public void executeGet(OnResponseListener listener, String url, String referer) {
        execute(listener, "GET", url, referer, null, null, null);
    }

    public void executeGetStaticFile(OnResponseListener listener, String url, String referer) {
        execute(listener, "GET", url, referer, null, null, null);
    }

    public void executePost(OnResponseListener listener, String url, String referer, String body) {
        execute(listener, "POST", url, referer, body, null, null);
    }

    public void executePostWithUINCheck(OnResponseListener listener, String url, String referer,
            String body, long uin, String key) {
        execute(listener, "POST", url, referer, body, key, String.valueOf(uin));
    }

    public void executePostWithKeyStore(OnResponseListener listener, String url, String referer,
            String body, String key) {
        execute(listener, "POST", url, referer, body, key, null);
    }

    private void execute(final OnResponseListener listener, final String method, final String url,
            final String referer, final String body, final String key, final String uin) {
        executor.execute(() -> {
            final String result = request(method, url, referer, body, key, uin);
            if (listener != null) {
                mainHandler.post(() -> listener.onResponse(result));
            }
        });
    }

    private static String request(String method, String url, String referer, String body,
            String key, String uin) {
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(url.replace(" ", "%20").replace("|", "%7C")).openConnection();
            conn.setRequestMethod(method);
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            if (referer != null) {
                conn.setRequestProperty("Referer", referer);
            }
            if (key != null) {
                conn.setRequestProperty("KeyStore", key);
            }
            if (uin != null) {
                conn.setRequestProperty("UIN", uin);
            }
            if ("POST".equals(method)) {
                conn.setDoOutput(true);
                try (OutputStream out = conn.getOutputStream()) {
                    if (body != null) {
                        out.write(body.getBytes(StandardCharsets.UTF_8));
                    }
                }
            }
            if (conn.getResponseCode() / 100 != 2) {
                TvLog.log(TAG, url + " -> " + conn.getResponseCode(), true);
                return null;
            }
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream buf = new ByteArrayOutputStream();
                byte[] b = new byte[8192];
                for (int n; (n = in.read(b)) > 0; ) {
                    buf.write(b, 0, n);
                }
                return new String(buf.toByteArray(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            TvLog.logErr(TAG, url + " failed: " + e, true);
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
