/*
 * Replies to a ping with a pong that carries the same integer value, on the same connection.
 */
package com.letv.hdtv.athena.msg;

import com.letv.hdtv.athena.protobuf.ProjMessage.PushMessage;
import com.letv.hdtv.athena.protobuf.ProjMessage.PushMessage.Pong;

import io.netty.channel.ChannelHandlerContext;

public class PingProcessor implements MessageProcessor {

    public PushMessage pushMessage;

    public PingProcessor(PushMessage message) {
        this.pushMessage = message;
    }

    @Override
    public Object process(ChannelHandlerContext ctx) {
        // The client's value is echoed back unchanged, so the client can match each pong to its
        // ping.
        int value = pushMessage.getPing().getPing();
        Pong pong = Pong.newBuilder().setPong(value).build();

        PushMessage msg = PushMessage.newBuilder().setMtype(PushMessage.MessageType.PongRsps).setPong(pong).build();

        ctx.writeAndFlush(msg);

        return null;
    }
}
