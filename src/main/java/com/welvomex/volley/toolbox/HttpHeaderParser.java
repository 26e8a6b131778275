package com.welvomex.volley.toolbox;

import com.welvomex.volley.Cache;
import com.welvomex.volley.NetworkResponse;

import java.util.Map;

/** Reads the charset and cache entry of a response from its headers. */
public class HttpHeaderParser {

	public static String parseCharset(Map<String, String> headers) {
		String type = null;
		for (Map.Entry<String, String> h : headers.entrySet()) {
			if ("Content-Type".equalsIgnoreCase(h.getKey())) {
				type = h.getValue();
			}
		}
		if (type != null) {
			for (String part : type.split(";")) {
				String[] pair = part.trim().split("=");
				if (pair.length == 2 && pair[0].equalsIgnoreCase("charset")) {
					return pair[1];
				}
			}
		}
		return "UTF-8";
	}

	public static Cache.Entry parseCacheHeaders(NetworkResponse response) {
		Cache.Entry entry = new Cache.Entry();
		entry.data = response.data;
		entry.responseHeaders = response.headers;
		entry.serverDate = System.currentTimeMillis();
		return entry;
	}
}
