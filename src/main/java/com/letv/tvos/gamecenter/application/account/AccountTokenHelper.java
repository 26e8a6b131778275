/*
 * Reads the first account of one fixed type from the AccountManager, either to fetch its auth
 * token or to test that it exists, as AccountHelper does. requestAuthToken runs the blocking fetch
 * in a TokenFetchTask, which reports the result to a TokenListener.
 */
package com.letv.tvos.gamecenter.application.account;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorException;
import android.accounts.OperationCanceledException;
import android.content.Context;

import java.io.IOException;

public final class AccountTokenHelper {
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
				// Blocks on the authenticator, so it belongs on a worker thread such as the one
				// TokenFetchTask uses.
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
		return authToken;
	}

	/**
	 * 获取请求中需要的token
	 */
	public static void requestAuthToken(Context context,
			TokenListener callback) {
		TokenFetchTask task = new TokenFetchTask(callback);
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
