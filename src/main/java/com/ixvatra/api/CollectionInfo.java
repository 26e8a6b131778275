/*
 * Immutable pair built from one coll_array entry: its id and img_url values.
 */
package com.ixvatra.api;

/** A collection of games on the collection page: its id and picture. */
public class CollectionInfo {
	private long collID;
	private String collImgUrl;

	public CollectionInfo(long id, String imgUrl) {
		collID = id;
		collImgUrl = imgUrl;
	}

	public long getCollID() { return collID; }
	public String getCollImgUrl() { return collImgUrl; }
}
