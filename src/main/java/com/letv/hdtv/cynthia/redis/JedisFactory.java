/*
 * Lazily creates one process-wide Jedis connection pool with default pool settings, and wraps that
 * pool in ManagedJedis objects on request.
 */
package com.letv.hdtv.cynthia.redis;

import com.letv.hdtv.athena.config.RedisConfig;

import redis.clients.jedis.JedisPool;
import redis.clients.jedis.JedisPoolConfig;

public class JedisFactory {
	private static volatile JedisFactory instance = null;
	private final static Object lock = new Object();
	private final JedisPool pool;

	private JedisFactory(final RedisConfig config) {
		JedisPoolConfig poolConfig = new JedisPoolConfig();
		pool = new JedisPool(poolConfig, config.getHost(),config.getPort());
	}

	/**
	 * Uses double-checked locking on a volatile field, and only the first call reads config; later
	 * calls get the existing pool whatever config they pass.
	 */
	public static JedisFactory getInstance(RedisConfig config) {
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = new JedisFactory(config);
				}
			}
		}
		return instance;
	}

	public ManagedJedis jedis() {
		return new ManagedJedis(pool);
	}

}
