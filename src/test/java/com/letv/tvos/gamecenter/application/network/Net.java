package com.letv.tvos.gamecenter.application.network;

import android.os.Looper;

import com.sun.net.httpserver.HttpExchange;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPausedLooper;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import stubserver.GameCenterApi;
import stubserver.StubServer;

/** Test helpers: wait for main-thread callbacks, read and answer a request of a test's own server. */
public final class Net {
    /** What the api.example host of {@link #api()} was asked ("METHOD path?query body"), and its answers by path. */
    public static final List<String> seen = Collections.synchronizedList(new ArrayList<String>());
    public static final Map<String, String> answers = new ConcurrentHashMap<>();

    private Net() {
    }

    /** A test's own api.example: records each request and answers from {@link #answers}. */
    public static void api() {
        StubServer.start().host("api.example", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            seen.add(exchange.getRequestMethod() + " " + path + (query == null ? "" : "?" + query) + " token="
                    + exchange.getRequestHeaders().getFirst("token") + " " + body(exchange));
            json(exchange, 200, answers.getOrDefault(path, "{\"status\":1,\"msg\":\"ok\",\"code\":\"0\",\"serverTime\":\"0\",\"entity\":[]}"));
        });
    }

    /**
     * api.example as the stand-in serves it, but for the paths {@code answers} holds (may be null); each request is
     * written into {@code asked} as {@code record} puts it (both may be null).
     */
    public static void standIn(List<String> asked, Function<HttpExchange, String> record, Map<String, String> answers) {
        StubServer.start().host("api.example", exchange -> {
            if (asked != null) {
                asked.add(record.apply(exchange));
            }
            String answer = answers == null ? null : answers.get(exchange.getRequestURI().getPath());
            if (answer != null) {
                json(exchange, 200, answer);
            } else {
                GameCenterApi.shared().handle(exchange);
            }
        });
    }

    public static boolean saw(String part) {
        synchronized (seen) {
            return seen.stream().anyMatch(s -> s.contains(part));
        }
    }

    /** Runs the main looper, its clock going on, until {@code done} holds (HTTP calls run on worker threads). */
    public static void await(BooleanSupplier done) {
        long deadline = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out");
            }
            ShadowPausedLooper looper = Shadow.extract(Looper.getMainLooper());
            looper.poll(50);
            looper.idleFor(java.time.Duration.ofMillis(50));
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
