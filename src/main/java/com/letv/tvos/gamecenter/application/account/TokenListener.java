/*
 * Receives the result of TokenFetchTask: either a non-empty token or a failure.
 */
package com.letv.tvos.gamecenter.application.account;

public interface TokenListener {

	/**
	 * token获取失败
	 */
	public void onTokenUnavailable();

	/**
	 * token获取成功
	 */
	public void onTokenReceived(String accessToken);
}
