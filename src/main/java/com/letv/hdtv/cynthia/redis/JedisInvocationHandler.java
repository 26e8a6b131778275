/*
 * Forwards each proxied JedisCommands call by reflection to a pooled Jedis passed in by
 * ManagedJedis.execute, so a connection is borrowed and returned around every single call.
 */
package com.letv.hdtv.cynthia.redis;

import java.beans.ConstructorProperties;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import redis.clients.jedis.Jedis;

public class JedisInvocationHandler implements InvocationHandler {
	private final ManagedJedis mJedis;

	@ConstructorProperties({ "mJedis" })
	public JedisInvocationHandler(final ManagedJedis mJedis) {
		this.mJedis = mJedis;
	}

	@Override
	public Object invoke(final Object proxy, final Method method,
			final Object[] args) throws Throwable {

		return this.mJedis.execute(new RedisCallback() {

			@Override
			public Object execute(Jedis jedis) {
				try {
					// The Method comes from JedisCommands, which Jedis implements, so it can be
					// invoked on the borrowed Jedis.
					return method.invoke(jedis, args);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
				} catch (IllegalAccessException e) {
					e.printStackTrace();
				} catch (InvocationTargetException e) {
					e.printStackTrace();
				}
				// Any reflection failure, including a Redis error wrapped in
				// InvocationTargetException, ends here; execute then discards the connection, and
				// the proxy call yields null.
				throw new RuntimeException("can't execute.");
			}
		});
	}

}
