/*
 * Keeps named Netty channel groups so channels filed under one key can be reached together; a
 * single shared instance is exposed, and an unknown key yields null from get.
 */
package com.letv.hdtv.athena.server.store;

import io.netty.channel.Channel;
import io.netty.channel.group.ChannelGroup;
import io.netty.channel.group.DefaultChannelGroup;
import io.netty.util.concurrent.GlobalEventExecutor;

import java.util.HashMap;

public class ChannelGroupStore {

	public static ChannelGroupStore INSTANCE = new ChannelGroupStore();
	
	private HashMap<String, ChannelGroup> groups = new HashMap<String, ChannelGroup>();
	
	/**
	 * Synchronized so the check, the lazy creation of a key's group and the add happen as one
	 * step, and no group is created twice.
	 */
	public synchronized ChannelGroupStore put(String key, Channel ch) {
		if (groups.get(key) == null) {
			groups.put(key, new DefaultChannelGroup(GlobalEventExecutor.INSTANCE));
		}
		groups.get(key).add(ch);
		return this;
	}
	
	public synchronized ChannelGroup get(String key) {
		return groups.get(key);
	}
}
