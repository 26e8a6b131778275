/*
 * Forwards protobuf PushMessages to one remote push server over a Netty client channel. The
 * constructor connects and blocks until the connection is up. After that, proxy() writes each
 * message, reconnecting first through the same Bootstrap when the channel is no longer active. The
 * pipeline is outbound only, so nothing sent back by the remote side is read.
 */
package com.letv.hdtv.athena.proxy;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.protobuf.ProtobufEncoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32LengthFieldPrepender;

import com.letv.hdtv.athena.protobuf.ProjMessage.PushMessage;

/**
 * A connection to another push server, which gets the messages for the clients logged in there.
 */
public class Proxy {
    /**
     * One event loop group for every instance, so all proxies share its threads; nothing in this
     * class shuts it down.
     */
    private static final EventLoopGroup GROUP = new NioEventLoopGroup();
    private final Bootstrap bootstrap;
    private Channel channel;

    public Proxy(String remoteIp, int remotePort) throws InterruptedException {
        bootstrap = new Bootstrap().group(GROUP).channel(NioSocketChannel.class).remoteAddress(remoteIp, remotePort)
                .handler(new ChannelInitializer<SocketChannel>() {
                    @Override
                    protected void initChannel(SocketChannel ch) {
                        // Added before the encoder so that, on the outbound path, the encoder's
                        // bytes pass through it last and get their varint32 length prefix.
                        ch.pipeline().addLast(new ProtobufVarint32LengthFieldPrepender());
                        ch.pipeline().addLast(new ProtobufEncoder());
                    }
                });
        channel = bootstrap.connect().sync().channel();
    }

    /**
     * Sends the message on to the other server, connecting again when it has closed the connection.
     */
    public synchronized void proxy(PushMessage msg) throws InterruptedException {
        // The method is synchronized so two callers cannot both reconnect and replace the channel
        // at once.
        if (!channel.isActive()) {
            channel = bootstrap.connect().sync().channel();
        }
        channel.writeAndFlush(msg);
    }
}
