/*
 * Closes its channel on any user event. In PushServer's pipeline, that event is the reader-idle
 * event from the IdleStateHandler placed before it.
 */
package com.letv.hdtv.athena.server;

import io.netty.channel.ChannelDuplexHandler;
import io.netty.channel.ChannelHandlerContext;

public class ClientChannelIdleHander extends ChannelDuplexHandler {

    @Override
    public void userEventTriggered(ChannelHandlerContext ctx, Object evt) throws Exception {

        ctx.close().sync();
    }
}
