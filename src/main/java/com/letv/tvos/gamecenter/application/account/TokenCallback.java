/*
 * Receives the result of TokenTask: either a non-empty token or a failure signal.
 */
package com.letv.tvos.gamecenter.application.account;

public interface TokenCallback {

    /**
     * token获取失败
     */
    public void onTokenUnavailable();

    /**
     * token获取成功
     */
    public void onTokenReceived(String accessToken);
}
