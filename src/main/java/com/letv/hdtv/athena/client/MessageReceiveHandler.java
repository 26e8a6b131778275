/*
 * Delivers pushed messages on a registered channel. Pongs pass to the next handler, which is
 * HeartBeatHandler. Every other message has its MsgInfo handed to the Receiver stored on the
 * channel under MSG_RECEIVE_KEY.
 */
package com.letv.hdtv.athena.client;

import com.letv.hdtv.athena.protobuf.ProjMessage;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.util.AttributeKey;

public class MessageReceiveHandler extends ChannelInboundHandlerAdapter {

    /**
     * register() sets this before sending the RegisterReq; HeartBeatHandler reads it again when
     * reconnecting.
     */
    public static final AttributeKey<Receiver> MSG_RECEIVE_KEY = AttributeKey.valueOf("msgReceiver");

    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        ProjMessage.PushMessage pushMessage = (ProjMessage.PushMessage) msg;
        if (pushMessage.getMtype().equals(ProjMessage.PushMessage.MessageType.PongRsps)) {
            ctx.fireChannelRead(msg);
        } else {
            ProjMessage.PushMessage.MessgeInfo messgeInfo = ((ProjMessage.PushMessage) msg).getMsgInfo();
            // A channel without this attribute set yields null here.
            Receiver r = ctx.channel().attr(MSG_RECEIVE_KEY).get();
            r.receive(messgeInfo);
        }
    }

    @Override
    public void channelActive(final ChannelHandlerContext ctx) {
    }

    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        cause.printStackTrace();
    }
}
