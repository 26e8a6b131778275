/*
 * Receives login progress as a numeric code and an optional message, through two separate methods.
 */
package com.letv.tvos.gamecenter.appmodule.login;

public interface LoginStatusListener {

     void onError(int code, String msg);

     void onResult(int code, String msg);

}
