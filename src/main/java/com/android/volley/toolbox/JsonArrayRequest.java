/*
 * Issues a GET and parses the response body as a JSONArray. The result is either a success with
 * cache metadata taken from the headers, or a ParseError.
 */
package com.android.volley.toolbox;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Response;

import java.io.UnsupportedEncodingException;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 发送请求到一个请求的URL收到一个JSONArray在响应。JsonArray的解析成{@link JSONArray}, and delivered
 * 通过回调{@link Response.Listener}接口
 */
public class JsonArrayRequest extends JsonRequest<JSONArray> {

	/**
	 * 
	 * @param url URL to fetch the JSON at
	 * @param listener Listener to receive the JSON response
	 * @param errorListener Error listener, or null to ignore errors
	 */
	public JsonArrayRequest(String url, Response.Listener<JSONArray> listener, Response.ErrorListener errorListener) {
		// 0 = GET
		super(0, url, null, listener, errorListener);
	}

	@Override
	protected Response<JSONArray> parseNetworkResponse(NetworkResponse response) {
		Response<JSONArray> result;
		try {
			// The bytes are decoded with the charset that HttpHeaderParser.parseCharset picks from
			// the response headers.
			String jsonString = new String(response.data, HttpHeaderParser.parseCharset(response.headers));
			// The array is built before Response.success is called, so malformed JSON jumps to the
			// catch and no cache entry is produced.
			result = Response.success(new JSONArray(jsonString), HttpHeaderParser.parseCacheHeaders(response));
		} catch (UnsupportedEncodingException e) {
			// Both failure kinds are wrapped in ParseError, so listeners see one error type for
			// bad encodings and for malformed JSON.
			result = Response.error(new ParseError(e));
		} catch (JSONException je) {
			result = Response.error(new ParseError(je));
		}
		return result;
	}
}
