package com.android.volley;

/**
 * 请求的结果递送
 */
public interface ResponseDelivery {

	/**
	 * 传解析的返回到请求,由的工作线程调用
	 */
	public void postResponse(Request<?> request, Response<?> response);

	/**
	 * 传解析的返回到请流,由的工作线程调用,完成之后,运行在runable
	 */
	public void postResponse(Request<?> request, Response<?> response, Runnable runnable);

	/**
	 * 通知请求带出错
	 */
	public void postError(Request<?> request, VolleyError error);
}
