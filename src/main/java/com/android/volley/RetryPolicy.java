package com.android.volley;

/**
 * 当出现超时错误,重试策略对请求有影响
 */
public interface RetryPolicy {

	/***
	 * 返回当前的超时时间
	 */
	public int getCurrentTimeout();

	/***
	 * 返回当前的重试次数
	 */
	public int getCurrentRetryCount();

	/**
	 * 参数传统的Volley错误,以覆盖当前的变量
	 * 如果还有重试,则简单返回,否则抛出
	 * 
	 * @param error
	 *            相应的错误
	 */
	public void retry(VolleyError error) throws VolleyError;
}
