/*
 * Map-backed channel store in which a later put for the same id replaces the earlier channel, and
 * remove returns the channel it dropped, or null.
 */
package com.letv.hdtv.athena.server.store;

import io.netty.channel.Channel;

import java.util.concurrent.ConcurrentHashMap;

public class DefaultChannelStore implements ChannelStore {

	/**
	 * ConcurrentHashMap rejects null keys and values, so a null id or channel throws
	 * NullPointerException.
	 */
	private ConcurrentHashMap<String, Channel> map = new ConcurrentHashMap<String, Channel>();
	
	@Override
	public Channel getChannelByClientId(String id) {
		return map.get(id);
	}

	@Override
	public void putChannel(String id, Channel ch) {
		map.put(id, ch);
	}

	@Override
	public Channel removeChannel(String id) {
		return map.remove(id);
	}

	
}
