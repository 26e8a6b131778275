/*
 * Callback that passes an installed game's package name and game name.
 */
package com.tencent.zone.konka.callback;

public interface OnAppInstallListener{
	public void onAppGameInstall(String packageName,String gamename);
}
