package com.welvomex.volley.toolbox;

import com.welvomex.volley.NetworkResponse;
import com.welvomex.volley.Request;
import com.welvomex.volley.Response;

import java.io.UnsupportedEncodingException;

/** Delivers the response body as a string. */
public class StringRequest extends Request<String> {
	private final Response.Listener<String> mListener;

	public StringRequest(int method, String url, Response.Listener<String> listener,
			Response.ErrorListener errorListener) {
		super(method, url, errorListener);
		mListener = listener;
	}

	@Override
	protected void deliverResponse(String response) {
		if (mListener != null) {
			mListener.onResponse(response);
		}
	}

	@Override
	protected Response<String> parseNetworkResponse(NetworkResponse response) {
		String parsed;
		try {
			parsed = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
		} catch (UnsupportedEncodingException e) {
			parsed = new String(response.data);
		}
		return Response.success(parsed, HttpHeaderParser.parseCacheHeaders(response));
	}
}
