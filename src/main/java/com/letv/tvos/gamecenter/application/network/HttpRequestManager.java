/*
 * Singleton that runs IRequests on a pool of four worker threads. start() captures the current
 * token and queues execute(). execute() calls call() up to retryNumber+1 times, and parse() turns
 * the body into an IResponse stored on the request. deliver() then posts the outcome to the main
 * looper. Requests and listeners are cast to Object type parameters so that one code path serves
 * every request type. The HTTP code and response object are written on the worker and read later
 * on the main thread.
 */
package com.letv.tvos.gamecenter.application.network;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs IRequests: the HTTP call on a worker thread (retried as the request sets), the answer
 * parsed with gson or the request's parser, and the listener called on the main thread.
 * Every request carries the signed-in user's token in the "token" header.
 */
public class HttpRequestManager {
    private static final String TAG = "HttpRequestManager";
    /**
     * Created lazily under the class lock in getInstance and kept for the life of the process.
     */
    private static HttpRequestManager instance;

    /**
     * At most four requests run at once; extra ones wait in the pool's queue.
     */
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final Gson gson = new Gson();
    /**
     * Volatile so a token set on one thread is seen by start() calls made from any other.
     */
    private volatile String userToken;

    public static synchronized HttpRequestManager getInstance() {
        if (instance == null) {
            instance = new HttpRequestManager();
        }
        return instance;
    }

    /** The signed-in user's access token, sent with every request; null when signed out. */
    public void setUserToken(String token) {
        userToken = token;
    }

    @SuppressWarnings("unchecked")
    public void start(final IRequest<?> request, final OnNetworkCompleteListener<?> listener) {
        final IRequest<Object> req = (IRequest<Object>) request;
        final OnNetworkCompleteListener<Object> l = (OnNetworkCompleteListener<Object>) listener;
        // Read once here, so a request keeps the token that was current when it started, even if
        // the token changes before the worker runs.
        final String token = userToken;
        executor.execute(new Runnable() {
            @Override
            public void run() {
                execute(req, l, token);
            }
        });
    }

    private void execute(IRequest<Object> request, final OnNetworkCompleteListener<Object> listener, String token) {
        byte[] body = null;
        String error = null;
        // Makes retryNumber+1 attempts, and a negative count still gives one; e.g. retryNumber 2
        // allows three. Any status below 500 ends the loop, so only server errors and I/O failures
        // are retried. Afterwards body holds the last answer received and error the last attempt's
        // outcome.
        for (int attempt = 0; attempt <= Math.max(0, request.retryNumber); attempt++) {
            try {
                body = call(request, token);
                // A non-200 answer, say 404, becomes "HTTP 404", but its body is still parsed
                // below so the envelope stays readable.
                error = request.getHttpCode() == HttpURLConnection.HTTP_OK ? null : "HTTP " + request.getHttpCode();
                if (request.getHttpCode() < 500) {
                    break;
                }
            } catch (IOException e) {
                // 0 marks an attempt that got no answer at all.
                request.setHttpCode(0);
                error = String.valueOf(e);
            }
        }
        // Decoded as UTF-8 whatever charset the server declares.
        String text = body == null ? null : new String(body, java.nio.charset.StandardCharsets.UTF_8);
        if (body != null) {
            try {
                IResponse<Object> response = parse(request, body, text);
                request.setResponseObject(response);
                // A null envelope with no HTTP error counts as a failure, while an existing HTTP
                // error is kept as it is. With custom rules, a status other than 1 fails the
                // request, using the server's msg when it has one.
                if (error == null && response == null) {
                    error = "unparsable answer";
                } else if (error == null && request.useCustomRules && response.getStateCode() != 1) {
                    error = response.getMsg() == null ? "status " + response.getStateCode() : response.getMsg();
                }
            } catch (ParseException | JsonParseException | ClassCastException e) {
                // A parse failure only fills an empty error, so an HTTP error message wins over
                // the exception text.
                error = error != null ? error : String.valueOf(e);
            }
        }
        if (error != null) {
            Log.w(TAG, request.urlString + ": " + error);
        }
        // Called whatever the outcome, so the listener hears at most one result per request.
        deliver(request, listener, text, error);
    }

    private void deliver(final IRequest<Object> request, final OnNetworkCompleteListener<Object> listener,
                         final String text, final String error) {
        // Posts to the main looper so listeners can touch views; the text and error built on the
        // worker travel as final captures.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // a listener set on the request after start() still hears the answer
                OnNetworkCompleteListener<Object> target = listener != null ? listener : request.getOnNetworkCompleteListener();
                if (target == null) {
                    return;
                }
                // Success passes the raw body text; the parsed envelope is read from the request's
                // response object.
                if (error == null) {
                    target.onNetworkCompleteSuccess(request, text);
                } else {
                    target.onNetworkCompleteFailed(request, error);
                }
            }
        });
    }

    @SuppressWarnings("unchecked")
    private IResponse<Object> parse(IRequest<Object> request, byte[] body, String text) throws ParseException {
        if (request.baseParser != null) {
            return (IResponse<Object>) request.baseParser.parse(text);
        }
        if (request.rawParser != null) {
            IResponse<Object> response = new IResponse<Object>();
            response.setStateCode(1);
            response.setEntity(request.rawParser.parse(body));
            return response;
        }
        if (request.useCustomRules) {
            Type entityType = request.modelType == null ? Object.class : request.modelType;
            // Builds the generic type IResponse<modelType> so gson fills entity with the model
            // class rather than generic maps.
            Type type = TypeToken.getParameterized(IResponse.class, entityType).getType();
            return gson.fromJson(text, type);
        }
        IResponse<Object> response = new IResponse<Object>();
        response.setStateCode(1);
        // Without a model type the body stays a plain string.
        response.setEntity(request.modelType == null ? text : gson.fromJson(text, request.modelType));
        return response;
    }

    /**
     * Makes one HTTP exchange and returns the body bytes, or null when there is no stream. The
     * status is stored on the request before the body is read.
     */
    private byte[] call(IRequest<?> request, String token) throws IOException {
        String url = request.urlString;
        String query = encode(request.paramsMap);
        if (query.length() > 0) {
            // Parameters go in the query string for POST too; e.g. url "a?x=1" with {y: 2} becomes
            // "a?x=1&y=2".
            url += (url.indexOf('?') < 0 ? "?" : "&") + query;
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        try {
            // 15 s to connect and 30 s between reads; a timeout throws an IOException, which the
            // retry loop handles.
            conn.setConnectTimeout(15000);
            conn.setReadTimeout(30000);
            conn.setRequestMethod(request.requestMethod.name());
            if (token != null && token.length() > 0) {
                conn.setRequestProperty("token", token);
            }
            if (request.requestMethod == IRequest.RequestMethod.POST) {
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                // A POST without a post object still sends an empty JSON object.
                byte[] json = (request.postObject == null ? "{}" : gson.toJson(request.postObject)).getBytes("UTF-8");
                OutputStream out = conn.getOutputStream();
                out.write(json);
                out.close();
            }
            int code = conn.getResponseCode();
            ((IRequest<Object>) request).setHttpCode(code);
            // For status 400 and above the body is on the error stream, which can be null when the
            // server sent none.
            InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
            return in == null ? null : readAll(in);
        } finally {
            // In finally, so the connection is released even when writing or reading fails.
            conn.disconnect();
        }
    }

    /**
     * Builds key=value pairs joined with '&', URL-encoding both sides as UTF-8 and skipping null
     * values; e.g. {q: "a b"} gives "q=a+b". A null or empty map gives "", which call() treats as
     * no query. Pairs follow the map's iteration order.
     */
    private static String encode(Map<String, ?> params) throws UnsupportedEncodingException {
        StringBuilder sb = new StringBuilder();
        if (params != null) {
            for (Map.Entry<String, ?> e : params.entrySet()) {
                if (e.getValue() == null) {
                    continue;
                }
                if (sb.length() > 0) {
                    sb.append('&');
                }
                sb.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
            }
        }
        return sb.toString();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        // Loops until read reports the end of the stream.
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }
}
