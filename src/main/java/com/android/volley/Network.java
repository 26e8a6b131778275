package com.android.volley;

/**
 * 请求过来的请求,变成返回
 * 同步请求,阻止,直到访问网络,然后返回值
 * 仍然应该有所有必要的错误转换抛出
 */
public interface Network {

	/***
	 * 请求,返回结果
	 * @param request the request to perform
	 * @return the parsed response
	 * @throws VolleyError on errors
	 */
	public NetworkResponse performRequest(Request<?> request) throws VolleyError;
}
