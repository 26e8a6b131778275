/*
 * Immutable holder for the server's version answer, filled once by ApkUpdate's parser from the
 * version, version_name, size, url and instruction keys.
 */
package com.ixvatra.api;

/** The plaza's latest version on the server. */
public class ApkVersionInfo {
	private int apkVersion;
	private String apkVersionName;
	/**
	 * Kept exactly as the server sent it; nothing here converts units.
	 */
	private long apkSize;
	private String apkDownloadUrl;
	private String apkUpdateInstruction;

	public ApkVersionInfo(int version, String versionName, long size, String url, String instruction) {
		apkVersion = version;
		apkVersionName = versionName;
		apkSize = size;
		apkDownloadUrl = url;
		apkUpdateInstruction = instruction;
	}

	public int getApkVersion() { return apkVersion; }
	public String getApkVersionName() { return apkVersionName; }
	public long getApkSize() { return apkSize; }
	public String getApkDownloadUrl() { return apkDownloadUrl; }
	public String getApkUpdateInstruction() { return apkUpdateInstruction; }
}
