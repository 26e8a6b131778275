package com.letv.tvos.gamecenter.application.network;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedLooper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/** Test helpers: wait for main-thread callbacks, read and answer a request of a test's own server. */
public final class Net {
    private Net() {
    }

    /** Runs the main looper until {@code done} holds (HTTP calls run on worker threads). */
    public static void await(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            ShadowPausedLooper looper = Shadow.extract(Looper.getMainLooper());
            looper.poll(100);
            looper.idle();
        }
    }

    public static String body(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public static void json(HttpExchange exchange, int code, String json) throws IOException {
        StubServer.send(exchange, code, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }
}
