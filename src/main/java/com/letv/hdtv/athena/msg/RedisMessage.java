/*
 * Name of the Redis pub/sub channel shared by group-message publishers and subscribers.
 */
package com.letv.hdtv.athena.msg;

public class RedisMessage {

    public static String MULTI_MSG_CHANNEL = "appId:tag:msgs";
}
