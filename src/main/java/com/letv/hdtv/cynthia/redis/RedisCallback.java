/*
 * A unit of work run by ManagedJedis.execute on a borrowed connection, which goes back to the pool
 * once the callback returns.
 */
package com.letv.hdtv.cynthia.redis;

import redis.clients.jedis.Jedis;

public interface RedisCallback {
	public Object execute(final Jedis jedis);
}
