/*
 * Hands out JedisCommands proxies whose calls each run on a connection borrowed from the
 * ManagedJedis pool, so callers never borrow or return connections themselves.
 */
package com.letv.hdtv.cynthia.redis;

import java.beans.ConstructorProperties;
import java.lang.reflect.Proxy;

import redis.clients.jedis.JedisCommands;

public class JedisClientFactory {
	private final ManagedJedis managedJedis;

	@ConstructorProperties({ "managedJedis" })
	public JedisClientFactory(final ManagedJedis managedJedis) {
		this.managedJedis = managedJedis;
	}

	/**
	 * Each call builds a new handler and proxy, and all of them share one ManagedJedis.
	 */
	public JedisCommands getJedisClient() {
		final JedisInvocationHandler handler = new JedisInvocationHandler(
				managedJedis);
		return (JedisCommands) Proxy.newProxyInstance(
				JedisCommands.class.getClassLoader(),
				new Class[] { JedisCommands.class }, handler);
	}
}
