package com.welvomex.volley;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs requests over HttpURLConnection on a pool of worker threads and delivers each parsed result
 * or error on the main thread.
 */
public class RequestQueue {
	private final ExecutorService mExecutor;
	private final Handler mDelivery = new Handler(Looper.getMainLooper());
	private final Set<Request<?>> mCurrent = ConcurrentHashMap.newKeySet();

	public RequestQueue(int threads) {
		mExecutor = Executors.newFixedThreadPool(threads, r -> {
			Thread t = new Thread(r, "volley");
			t.setDaemon(true);
			return t;
		});
	}

	public <T> Request<T> add(final Request<T> request) {
		mCurrent.add(request);
		mExecutor.execute(() -> {
			Response<T> response;
			try {
				response = request.parseNetworkResponse(perform(request));
			} catch (VolleyError e) {
				response = Response.error(e);
			}
			final Response<T> result = response;
			mDelivery.post(() -> {
				mCurrent.remove(request);
				if (request.isCanceled()) {
					return;
				}
				if (result.isSuccess()) {
					request.deliverResponse(result.result);
				} else {
					request.deliverError(result.error);
				}
			});
		});
		return request;
	}

	public void cancelAll(Object tag) {
		for (Request<?> r : mCurrent) {
			if (tag.equals(r.getTag())) {
				r.cancel();
			}
		}
	}

	private static NetworkResponse perform(Request<?> request) throws VolleyError {
		HttpURLConnection conn = null;
		try {
			conn = (HttpURLConnection) new URL(request.getUrl()).openConnection();
			conn.setConnectTimeout(10000);
			conn.setReadTimeout(10000);
			for (Map.Entry<String, String> h : request.getHeaders().entrySet()) {
				conn.setRequestProperty(h.getKey(), h.getValue());
			}
			byte[] body = request.getBody();
			if (request.getMethod() == Request.Method.POST || body != null) {
				conn.setRequestMethod("POST");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", request.getBodyContentType());
				try (OutputStream out = conn.getOutputStream()) {
					if (body != null) {
						out.write(body);
					}
				}
			}
			int code = conn.getResponseCode();
			Map<String, String> headers = new HashMap<String, String>();
			for (Map.Entry<String, List<String>> h : conn.getHeaderFields().entrySet()) {
				if (h.getKey() != null && !h.getValue().isEmpty()) {
					headers.put(h.getKey(), h.getValue().get(0));
				}
			}
			InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream();
			ByteArrayOutputStream data = new ByteArrayOutputStream();
			if (in != null) {
				try (InputStream is = in) {
					byte[] buf = new byte[8192];
					for (int n; (n = is.read(buf)) > 0;) {
						data.write(buf, 0, n);
					}
				}
			}
			NetworkResponse response = new NetworkResponse(code, data.toByteArray(), headers);
			if (code == 401 || code == 403) {
				throw new AuthFailureError(response);
			}
			if (code < 200 || code > 299) {
				throw new ServerError(response);
			}
			return response;
		} catch (SocketTimeoutException e) {
			throw new TimeoutError();
		} catch (IOException e) {
			throw new NoConnectionError(e);
		} finally {
			if (conn != null) {
				conn.disconnect();
			}
		}
	}
}
