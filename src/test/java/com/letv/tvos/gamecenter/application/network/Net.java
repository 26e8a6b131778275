/*
 * Test helpers for code that makes HTTP calls on worker threads and answers on the main looper.
 * api() and standIn() each start a StubServer host for api.example: api() logs every request into
 * the static seen list and answers from answers, while standIn() hands requests to a GameCenterApi
 * unless an override matches the path. quiet() and await() pump the paused main looper until the
 * request manager's pool is drained or a condition holds. seen and answers are static and this
 * class never clears them, so tests using api() share them.
 */
package com.letv.tvos.gamecenter.application.network;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;

import com.google.gson.JsonParser;
import com.letv.tvos.gamecenter.util.StringCipher;
import com.sun.net.httpserver.HttpExchange;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

import stubserver.GameCenterApi;
import stubserver.StubServer;

/** Test helpers: wait for main-thread callbacks, read and answer a request of a test's own server. */
public final class Net {
    /** What the api.example host of {@link #api()} was asked ("METHOD path?query body"), and its answers by path. */
    public static final List<String> seen = new CopyOnWriteArrayList<String>();
    /**
     * Keyed by path alone, so one answer serves every query on that path; a path missing here gets
     * the default status-1 reply with an empty entity list.
     */
    public static final Map<String, String> answers = new ConcurrentHashMap<>();

    private Net() {
    }

    /** A test's own api.example: records each request and answers from {@link #answers}. */
    public static void api() {
        StubServer.start().host("api.example", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String query = exchange.getRequestURI().getRawQuery();
            // Each line reads METHOD path?rawQuery token=header body; a request sent without a
            // token header is logged with token=null, since the missing header comes back as null.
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
        // Uses GameCenterApi.shared(), the instance freshStandIn avoids by building its own.
        standIn(GameCenterApi.shared(), asked, record, answers);
    }

    /** As {@link #standIn}, on a fresh copy of the stand-in's data, so what a test changes there stays its own. */
    public static void freshStandIn(List<String> asked, Function<HttpExchange, String> record) {
        // Builds a new GameCenterApi by reflection rather than reusing the shared one.
        standIn(ReflectionHelpers.callConstructor(GameCenterApi.class), asked, record, null);
    }

    private static void standIn(GameCenterApi api, List<String> asked, Function<HttpExchange, String> record,
            Map<String, String> answers) {
        // The app's pending requests are drained first, so none of them is answered by the new
        // handler.
        quiet();
        StubServer.start().host("api.example", exchange -> {
            // record is applied only when asked is given, so a null record is fine whenever asked
            // is null.
            if (asked != null) {
                asked.add(record.apply(exchange));
            }
            // An override matches by path alone; paths not in answers, or all paths when answers
            // is null, go to api.handle.
            String answer = answers == null ? null : answers.get(exchange.getRequestURI().getPath());
            if (answer != null) {
                json(exchange, 200, answer);
            } else {
                api.handle(exchange);
            }
        });
    }

    public static boolean saw(String part) {
        // A substring match over the whole log: saw("token=null") holds if any request came
        // without a token header.
        return seen.stream().anyMatch(s -> s.contains(part));
    }

    /** The access token the stand-in hands out for a user's password. */
    public static String token(String user, String password) throws Exception {
        // The password is encrypted with StringCipher and then URL-encoded for the query, while
        // the username goes in as given; the call depends on api.example already being hosted, and
        // the token is read from entity.access_token of the reply.
        URL url = new URL("http://api.example/api/auth/loginEnPwd?username=" + user + "&password="
                + URLEncoder.encode(new StringCipher().encrypt(password), "UTF-8"));
        String body = new String(url.openStream().readAllBytes(), StandardCharsets.UTF_8);
        return JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("entity").get("access_token").getAsString();
    }

    /** The actions of the local broadcasts of {@code action} sent from now on. */
    public static List<String> local(String action) {
        List<String> got = new CopyOnWriteArrayList<String>();
        // The receiver is not unregistered here, so the list keeps collecting for the rest of the
        // test.
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                got.add(intent.getAction());
            }
        }, new IntentFilter(action));
        return got;
    }

    /** Gives the installed package {@code pkg} its launcher activity {@code pkg + suffix}, as its manifest would. */
    public static void launcher(String pkg, String suffix) {
        ShadowPackageManager pm = Shadow.extract(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName main = new ComponentName(pkg, pkg + suffix);
        // For launcher("a.b", ".Main") this registers a.b/a.b.Main with an ACTION_MAIN plus
        // CATEGORY_LAUNCHER filter, the pair that a launch-intent lookup for the package matches;
        // addActivityIfNotPresent keeps a repeated call from adding the activity twice.
        pm.addActivityIfNotPresent(main);
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        pm.addIntentFilterForActivity(main, filter);
    }

    /** Lets the app's requests in flight (the application's own first load) end and be heard. */
    public static void quiet() {
        // Reads HttpRequestManager's private executor by reflection, to watch its active and
        // queued counts.
        ThreadPoolExecutor pool = ReflectionHelpers.getField(HttpRequestManager.getInstance(), "executor");
        // Repeats because idling the looper delivers callbacks that may queue new requests; it
        // stops only once an idle pass leaves no active and no queued task.
        do {
            // a callback heard may start the next request (a read message reloads the list)
            await(() -> pool.getActiveCount() == 0 && pool.getQueue().isEmpty());
            Shadow.<ShadowPausedLooper>extract(Looper.getMainLooper()).idle();
        } while (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty());
    }

    /** Runs the main looper, its clock going on, until {@code done} holds (HTTP calls run on worker threads). */
    public static void await(BooleanSupplier done) {
        // A 20 second wall-clock limit; each pass polls the main looper for up to 50 ms of real
        // time, then moves its clock 50 ms on so that delayed messages come due.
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
        // Reads the body to its end as UTF-8 and closes the stream, so handlers log it before they
        // answer.
        try (InputStream in = exchange.getRequestBody()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    public static void json(HttpExchange exchange, int code, String json) throws IOException {
        // Sends json with the given status as application/json, encoded as UTF-8.
        StubServer.send(exchange, code, "application/json", json.getBytes(StandardCharsets.UTF_8));
    }
}
