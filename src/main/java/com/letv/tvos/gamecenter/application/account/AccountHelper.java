/*
 * Looks up the first account of one fixed type in the Android AccountManager, either to fetch its
 * auth token or to report whether that account exists. The token fetch blocks, so requestAuthToken
 * runs it through a TokenTask, which reports the result to a TokenCallback.
 */
package com.letv.tvos.gamecenter.application.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.content.Context;

import java.io.IOException;

public final class AccountHelper {
    /**
     * 获取auth token
     */
    public static String getAuthToken(Context context) {
        AccountManager am = AccountManager.get(context);
        Account[] accountX = am
                .getAccountsByType("com.letv");
        String authToken = null;
        if (accountX != null && accountX.length > 0) {
            try {
                // Blocks until the authenticator answers, so it must run off the main thread.
                // Passing true makes it return null on a failed login instead of waiting for the
                // user to re-enter credentials.
                authToken = am.blockingGetAuthToken(accountX[0],
                        "com.letv", true);
            } catch (OperationCanceledException e) {
                e.printStackTrace();
            } catch (AuthenticatorException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Null when no account exists or when any of the three caught exceptions occurred.
        return authToken;
    }

    /**
     * 获取请求中需要的token
     */
    public static void requestAuthToken(Context context,
            TokenCallback callback) {
        TokenTask task = new TokenTask(callback);
        task.execute(context);
    }

    /**
     * 是否存在账户
     * 
     * @return true存在，false不存在。
     */
    public static boolean hasAccount(Context context) {
        AccountManager am = AccountManager.get(context);
        Account[] accountX = am
                .getAccountsByType("com.letv");
        // Only the first entry is checked, and an empty array returns false.
        if (accountX != null && accountX.length > 0 && accountX[0] != null) {
            return true;
        }
        return false;
    }
}
