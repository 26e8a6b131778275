/*
 * Wraps a Jedis pool so that each Redis operation borrows a connection, runs as a RedisCallback
 * through execute, and gives the connection back, discarding it if the callback threw. Besides
 * thin wrappers over string, counter, sorted-set, key and pub/sub commands, it maps objects to
 * Redis hashes by reflection. The fields annotated with RedisProperty are found once per class and
 * cached, then written with hset or read back from hgetAll.
 */
package com.letv.hdtv.cynthia.redis;

import com.letv.hdtv.athena.common.JsonUtils;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.JedisPubSub;
import redis.clients.jedis.Tuple;

public class ManagedJedis {
	private static final Log logger = LogFactory.getLog(ManagedJedis.class);
	/**
	 * Holds the annotated fields of each class, keyed by class name, so the reflection scan runs
	 * once per class.
	 */
	private final Map<String, Set<Field>> fieldCache = new ConcurrentHashMap<String, Set<Field>>();
	private JedisPool pool;

	public ManagedJedis(final JedisPool pool) {
		this.pool = pool;
	}

	public void start() throws Exception {
		// do nothing
	}

	/**
	 * Destroys the pool; every ManagedJedis made by JedisFactory.jedis() shares that one pool, so
	 * stopping one stops them all.
	 */
	public void stop() throws Exception {
		pool.destroy();
	}

	public Jedis getResource() {
		return pool.getResource();
	}
	
	public void returnResource(final Jedis jedis) {
		pool.returnResource(jedis);
	}

	public void convertAndSet(final String key, final Object obj) {
		this.execute(new RedisCallback() {

			@Override
			public Object execute(Jedis jedis) {
				Set<Field> fields = getOrPutFieldsInCache(obj.getClass());
				// Each annotated field becomes one hash entry valued by toString(); e.g. port =
				// 8080 annotated @RedisProperty("p") gives hset(key, "p", "8080"). Hash entries
				// that no field covers are left as they are.
				for (Field field : fields) {
					try {
						field.setAccessible(true);
						String k = key;
						String v = field.getAnnotation(RedisProperty.class)
								.value();
						if (v.equals("PN")) {
							v = field.getName();
						}
						// A null field value is not written, and the remaining fields still are.
						Object fieldValue = field.get(obj);
						if (fieldValue != null) {
							jedis.hset(k, v, fieldValue.toString());
						}
					} catch (IllegalArgumentException e) {
						// A field that cannot be read is reported and skipped, and the other
						// fields are still written.
						e.printStackTrace();
					} catch (IllegalAccessException e) {
						e.printStackTrace();
					}
				}
				return null;
			}
		});
	}

	public <T> T getAndConvert(final String key, final Class<T> t) {
		final Set<Field> fields = getOrPutFieldsInCache(t);
		return (T) this.execute(new RedisCallback() {
			@Override
			public Object execute(Jedis jedis) {
				try {
					Map<String, String> nameAndValues = jedis.hgetAll(key);
					// Needs an accessible no-argument constructor. Every annotated field receives
					// a String straight from the hash, and a missing hash entry or key leaves that
					// field null.
					T obj = t.newInstance();
					for (Field field : fields) {
						String name = field.getAnnotation(RedisProperty.class).value();
						if (name.equals("PN")) {
							name = field.getName();
						}
						field.setAccessible(true);
						field.set(obj, nameAndValues.get(name));
					}
					return obj;
				} catch (Exception e) {
					// Wrapped so that execute logs it and the method returns null instead of a
					// partly filled object.
					throw new RuntimeException("Can't set field", e);
				}
			}
		});
	}

	public void convertAndPub(final String channel, final Object message) {

		this.execute(new RedisCallback() {
			@Override
			public Object execute(Jedis jedis) {
				// The message is serialized to JSON before publishing, so subscribers receive
				// text.
				jedis.publish(channel, JsonUtils.writeObject(message));
				return null;
			}
		});
	}

	public void sub(final JedisPubSub listener, final String... channels) {
		this.execute(new RedisCallback() {
			@Override
			public Object execute(Jedis jedis) {
				// subscribe blocks this thread until the listener unsubscribes, and the pooled
				// connection stays borrowed for that whole time.
				jedis.subscribe(listener, channels);
				return null;
			}
		});

	}

	/**
	 * Runs the callback on a pooled connection; exceptions thrown by the
	 * callback are logged and yield null.
	 */
	public Object execute(final RedisCallback callback) {
		Jedis jedis = null;
		Object result = null;
		// Records that the connection was already returned as broken, so the finally block does
		// not also return it as healthy.
		boolean broken = false;
		try {
			// Borrowed outside the inner try, so a failure to get a connection is not caught here.
			jedis = pool.getResource();
			try {
				result = callback.execute(jedis);
			} catch (Exception e) {
				broken = true;
				// Returned as broken so the pool destroys it rather than lending it out again.
				pool.returnBrokenResource(jedis);
				logger.error("exception is thrown when executing redis operation.",
						e);
			}
		} finally {
			if (!broken) {
				pool.returnResource(jedis);
			}
		}
		return result;
	}

	/**
	 * To determine if a key exists:
	 * 
	 * @param key
	 * @return Boolean
	 */
	public boolean exists(final String key) {
		return (Boolean) this.execute(new RedisCallback() {
			@Override
			public Object execute(final Jedis jedis) {
				return new Boolean(jedis.exists(key));
			}
		});
	}

	/**
	 * To set a timeout on an existing key.
	 * 
	 * @param key
	 * @param seconds
	 * @return Long
	 */
	public Long expire(final String key, final int seconds) {
		return (Long) this.execute(new RedisCallback() {
			@Override
			public Object execute(final Jedis jedis) {
				// Redis replies 1 when the timeout was set and 0 when the key does not exist.
				return jedis.expire(key, seconds);
			}
		});
	}

	/**
	 * To get the value stored on a key
	 * 
	 * @param key
	 * @return String
	 */
	public String get(final String key) {
		return (String) this.execute(new RedisCallback() {
			@Override
			public Object execute(final Jedis jedis) {
				return jedis.get(key);
			}
		});
	}

	/**
	 * To increment the value stored on a key
	 * 
	 * @param key
	 * @return long
	 */
	public long incr(final String key) {
		// INCR treats a missing key as 0, so the first call on a new key returns 1.
		return (Long) this.execute(new RedisCallback() {
			@Override
			public Object execute(final Jedis jedis) {
				final Number x = jedis.incr(key);
				return x == null ? 0 : x;
			}
		});
	}

	/**
	 * To decrement the value stored on a key
	 * 
	 * @param key
	 * @return long
	 */
	public long decr(final String key) {
		return (Long) this.execute(new RedisCallback() {
			@Override
			public Object execute(final Jedis jedis) {
				return jedis.decr(key);
			}
		});
	}

	/**
	 * To set a value on a key that might already hold another value;
	 * 
	 * @param key
	 * @param value
	 * @return String
	 */
	public String set(final String key, final String value) {
		return (String) this.execute(new RedisCallback() {
			@Override
			public Object execute(final Jedis jedis) {
				return jedis.set(key, value);
			}
		});
	}

	/**
	 * To add a member in a Sorted set, or update its score if it already exists
	 * 
	 * @param key
	 * @param score
	 * @param member
	 * @return Long
	 */
	public Long zset(final String key, final double score, final String member) {
		return (Long) this.execute(new RedisCallback() {
			@Override
			public Object execute(final Jedis jedis) {
				// The reply counts newly added members: 1 for a new member, 0 when only the score
				// changed.
				return jedis.zadd(key, score, member);
			}
		});
	}

	public Double zincrby(final String key, final double score,
			final String member) {
		return (Double) this.execute(new RedisCallback() {
			@Override
			public Object execute(final Jedis jedis) {
				// Adds score to the member's current score, creating the member if absent; e.g.
				// adding 2.5 to 1.0 returns 3.5.
				return jedis.zincrby(key, score, member);
			}
		});
	}

	public Set<String> zrange(final String key, final int start, final int end) {
		return (Set<String>) this.execute(new RedisCallback() {
			@Override
			public Object execute(final Jedis jedis) {
				// start and end are inclusive ranks in ascending score order, and negative values
				// count from the end, so 0 and -1 return the whole set.
				return jedis.zrange(key, start, end);
			}
		});
	}

	public Set<String> zrevrange(final String key, final int start, final int end) {
		return (Set<String>) this.execute(new RedisCallback() {
			@Override
			public Object execute(final Jedis jedis) {
				return jedis.zrevrange(key, start, end);
			}
		});
	}

	public Set<Tuple> zrevrangeWithScores(final String key, final int start,
			final int end) {

		return (Set<Tuple>) this.execute(new RedisCallback() {
			@Override
			public Object execute(final Jedis jedis) {
				return jedis.zrevrangeWithScores(key, start, end);
			}
		});
	}

	public Long del(final String... keys) {
		return (Long) this.execute(new RedisCallback() {
			@Override
			public Object execute(final Jedis jedis) {
				// Returns how many of the given keys existed and were removed.
				return jedis.del(keys);
			}
		});
	}

	public Long pub(final String channel, final String message) {
		return (Long) this.execute(new RedisCallback() {
			@Override
			public Object execute(final Jedis jedis) {
				// Returns the number of clients that received the message.
				return jedis.publish(channel, message);
			}
		});
	}

	private Set<Field> getOrPutFieldsInCache(final Class<?> obj) {
		// computeIfAbsent on the concurrent map runs the field scan at most once per class name,
		// even when threads race.
		return fieldCache.computeIfAbsent(obj.getName(), k -> RedisUtils.getEntityFields(obj));
	}

}
