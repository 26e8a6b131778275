/*
 * Holder filled through setters: userID and level start at -1, and deviceID at null, until a
 * setter runs.
 */
package com.ixvatra.api;

/** The user id, device id and level the server allots to this device when it registers. */
public class NetworkAllocID {
	private long userID = -1;
	private String deviceID;
	private int level = -1;

	public long getUserID() { return userID; }
	public void setUserID(long id) { userID = id; }
	public String getDeviceID() { return deviceID; }
	public void setDeviceID(String id) { deviceID = id; }
	public int getLevel() { return level; }
	public void setLevel(int l) { level = l; }
}
