/*
 * Network error raised when no connection can be made, with an optional cause.
 */
package com.android.volley;

/**
 * 网络连接不可达错误
 */
@SuppressWarnings("serial")
public class NoConnectionError extends NetworkError {

	public NoConnectionError() {
		super();
	}

	public NoConnectionError(Throwable reason) {
		super(reason);
	}
}
