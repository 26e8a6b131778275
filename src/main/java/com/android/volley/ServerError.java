/*
 * Error for a failed server response, optionally carrying the NetworkResponse.
 */
package com.android.volley;

/**
 * 服务器返回错误响应
 */
@SuppressWarnings("serial")
public class ServerError extends VolleyError {
	public ServerError(NetworkResponse networkResponse) {
		super(networkResponse);
	}

	public ServerError() {
		super();
	}
}
