package com.welvomex.volley.toolbox;

import com.welvomex.volley.Request;
import com.welvomex.volley.Response;

import java.nio.charset.StandardCharsets;

/** A request that posts an optional JSON body and delivers a parsed JSON value. */
public abstract class JsonRequest<T> extends Request<T> {
	private final Response.Listener<T> mListener;
	private final String mRequestBody;

	public JsonRequest(int method, String url, String requestBody, Response.Listener<T> listener,
			Response.ErrorListener errorListener) {
		super(method, url, errorListener);
		mListener = listener;
		mRequestBody = requestBody;
	}

	@Override
	protected void deliverResponse(T response) {
		if (mListener != null) {
			mListener.onResponse(response);
		}
	}

	@Override
	public String getBodyContentType() {
		return "application/json; charset=utf-8";
	}

	@Override
	public byte[] getBody() {
		return mRequestBody == null ? null : mRequestBody.getBytes(StandardCharsets.UTF_8);
	}
}
