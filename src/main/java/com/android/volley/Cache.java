/*
 * Defines a string-keyed store for response entries that supports get, put, invalidate, remove and
 * clear after initialize prepares storage. Each Entry holds the body bytes, a validator, the
 * response headers and two absolute deadlines.
 */
package com.android.volley;

import java.util.Collections;
import java.util.Map;

/**
 * 请求的缓存机制,实现层,提供get和put的操作
 */
public interface Cache {

	/**
	 * 取回缓存数据,没有则返回null
	 */
	public Entry get(String key);

	/**
	 * 存储指定的缓存下去
	 */
	public void put(String key, Entry entry);

	/**
	 * 初始化底层的存储空间
	 */
	public void initialize();

	/**
	 * 使这项key失效
	 */
	public void invalidate(String key, boolean fullExpire);

	/**
	 * 移除指定的key
	 */
	public void remove(String key);

	/**
	 * 清空缓存
	 */
	public void clear();

	/**
	 * 缓存的entry
	 */
	public static class Entry {
		/**
		 * 数据
		 */
		public byte[] data;

		/**
		 * 用于验证服务器是否上数据更新过,由服务器反馈
		 */
		public String etag;

		/**
		 * 数据发出的日期
		 */
		public long serverDate;

		/**
		 * 请求中产生的标题
		 */
		public Map<String, String> responseHeaders = Collections.emptyMap();

		/**
		 * 过期时间
		 */
		public long ttl;

		/**
		 * 缓存新鲜度,取决最后一次完成请求
		 */
		public long softTtl;

		/**
		 * 是否过期
		 */
		public boolean isExpired() {
			// ttl is an absolute wall-clock time in milliseconds; e.g. with ttl 1000, the entry is
			// not expired at 1000 but is expired at 1001.
			return this.ttl < System.currentTimeMillis();
		}

		/**
		 * 是否需要更新
		 */
		public boolean refreshNeeded() {
			// The same test is made against softTtl, independently of ttl, so an entry whose
			// softTtl is earlier can need a refresh while not yet expired.
			return this.softTtl < System.currentTimeMillis();
		}
	}

}
