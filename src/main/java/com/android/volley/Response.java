/*
 * Holds either a parsed result with its cache entry or a VolleyError. Both constructors are
 * private, so instances come only from the success and error factories, and isSuccess tells them
 * apart by checking error.
 */
package com.android.volley;

/**
 * 为解析的响应封装,由Delivery递交主线程
 * 
 */
public class Response<T> {

	/**
	 * 回调,请求完成后告知
	 */
	public interface Listener<T> {
		/**
		 * 对请求成功
		 */
		public void onResponse(T response);
	}

	/**
	 * 错误回调
	 */
	public interface ErrorListener {
		/**
		 * 错误返回
		 */
		public void onErrorResponse(VolleyError error);
	}

	/**
	 * 返回成功响应负载
	 */
	public static <T> Response<T> success(T result, Cache.Entry cacheEntry) {
		return new Response<T>(result, cacheEntry);
	}

	/**
	 * 返回失败响应负载
	 */
	public static <T> Response<T> error(VolleyError error) {
		return new Response<T>(error);
	}

	/** 解析的结果,失败时为空 */
	public final T result;

	/** 解析的缓存数据,如果没要求缓存,则为空 */
	public final Cache.Entry cacheEntry;

	/** 返回的错误码,成功则为空 */
	public final VolleyError error;

	/** 对请求是否为完成或一个中间的响应递送 */
	public boolean intermediate = false;

	/**
	 * 返回成功结果
	 * 
	 * @param result
	 *            解析的结果,强类型的
	 * @param cacheEntry
	 *            缓存项中响应
	 */
	private Response(T result, Cache.Entry cacheEntry) {
		this.result = result;
		this.cacheEntry = cacheEntry;
		// error stays null here, and that is all isSuccess tests, so a success with a null result
		// still counts as success.
		this.error = null;
	}

	/** 返回响应的错误 */
	private Response(VolleyError error) {
		this.result = null;
		this.cacheEntry = null;
		// A failure never carries a cache entry, so nothing from it can be stored.
		this.error = error;
	}

	/**
	 * 如果是成功的,返回true
	 */
	public boolean isSuccess() {
		return error == null;
	}
}
