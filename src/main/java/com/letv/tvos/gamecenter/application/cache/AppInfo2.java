/*
 * Plain holder for the package name and type that CacheStore persists and reads back.
 */
package com.letv.tvos.gamecenter.application.cache;

public final class AppInfo2 {

	public String packageName;
	public int appType;
}
