/*
 * Handles one decoded message for a connection, reading its dependencies from channel attributes.
 */
package com.letv.hdtv.athena.msg;

import io.netty.channel.ChannelHandlerContext;

public interface MessageProcessor {
    Object process(ChannelHandlerContext ctx);
}
