/*
 * Answers an echo request by sending the client this server's configured IP and port in an
 * EchoRsps message on the same connection. The server configuration must already be attached to
 * the channel under CONFIGURATION_KEY before any message is processed.
 */
package com.letv.hdtv.athena.msg;

import com.letv.hdtv.athena.config.Configuration;
import com.letv.hdtv.athena.config.ServerConfig;
import com.letv.hdtv.athena.protobuf.ProjMessage.PushMessage;
import com.letv.hdtv.athena.protobuf.ProjMessage.PushMessage.EchoResponse;
import com.letv.hdtv.athena.server.AttributeKeys;

import io.netty.channel.ChannelHandlerContext;

public class EchoProcessor implements MessageProcessor {

    @Override
    public Object process(ChannelHandlerContext ctx) {

        // Read per channel rather than injected, because the factory builds this processor with no
        // arguments.
        Configuration configuration = ctx.channel().attr(AttributeKeys.CONFIGURATION_KEY).get();

        ServerConfig serverConfig = configuration.getServer();
        String ip = serverConfig.getIp();
        int port = serverConfig.getPort();

        EchoResponse echoRsp = EchoResponse.newBuilder()
                .setIp(ip)
                .setPort(port)
                .build();

        PushMessage msg = PushMessage.newBuilder()
                .setEchoRsps(echoRsp)
                .setMtype(PushMessage.MessageType.EchoRsps)
                .build();

        ctx.writeAndFlush(msg);

        // The reply has already been written and flushed, so the return value carries nothing and
        // callers get null.
        return null;
    }
}
