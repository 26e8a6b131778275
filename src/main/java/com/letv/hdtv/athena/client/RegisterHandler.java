/*
 * Handles the reply to the RegisterReq on the registration channel. An Error reply closes the
 * channel. Any other reply makes the handler replace itself with MessageReceiveHandler, an
 * IdleStateHandler set to pingTime seconds, and HeartBeatHandler. It then answers with a
 * RegisterResponse carrying the server's clientId and hands the raw reply to the Receiver stored
 * under KEY.
 */
package com.letv.hdtv.athena.client;

import com.letv.hdtv.athena.protobuf.ProjMessage;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.handler.timeout.IdleStateHandler;
import io.netty.util.AttributeKey;
import lombok.AllArgsConstructor;

import java.util.concurrent.CountDownLatch;

@AllArgsConstructor
public class RegisterHandler extends ChannelInboundHandlerAdapter {
    /**
     * Set by register() and push() on the channels they open.
     */
    public static final AttributeKey<Receiver> KEY = AttributeKey.valueOf("info");
    public static final AttributeKey<CountDownLatch> LATCH_KEY = AttributeKey.valueOf("latch");
    public static AttributeKey<ProjMessage.PushMessage.AppInfo> APP_INFO_KEY = AttributeKey.valueOf("app_info");
    
    private final PushClient pushTest;
    
    @Override
    public void channelActive(ChannelHandlerContext ctx) {
    }
   
    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        final ProjMessage.PushMessage pushMessage = (ProjMessage.PushMessage)msg;
        if (ProjMessage.PushMessage.MessageType.Error.equals(pushMessage.getMtype())) {
            // HeartBeatHandler is not in the pipeline yet, so closing here starts no reconnect.
            ctx.close();
            return;
        }
        // From here on, including in reconnects, the client uses the clientId from the server's
        // reply.
        final String clientId = pushMessage.getRegisterRsps().getClientId();
        
        // The order matters. Pongs pass MessageReceiveHandler and the IdleStateHandler before
        // reaching HeartBeatHandler, and the idle events from IdleStateHandler reach
        // HeartBeatHandler because it comes next.
        ctx.channel().pipeline().remove(this);
        ctx.channel().pipeline().addLast(new MessageReceiveHandler());
        ctx.channel().pipeline().addLast(new IdleStateHandler(pushTest.getPingTime(), 0, 0));
        ctx.channel().pipeline().addLast(new HeartBeatHandler(pushTest, clientId));
        
        ProjMessage.PushMessage registerResponseMsg = createRegisterResponse(clientId);
        ctx.channel().writeAndFlush(registerResponseMsg);
        
        final Receiver receiver = ctx.channel().attr(KEY).get();
        receiver.receive(msg);
    }
   
    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        cause.printStackTrace();
    }
    
    private ProjMessage.PushMessage createRegisterResponse(String clientId){
        final ProjMessage.PushMessage.RegisterResponse registerRsps = ProjMessage.PushMessage.RegisterResponse.newBuilder().setClientId(clientId).build();
        final ProjMessage.PushMessage registerRspsMsg = ProjMessage.PushMessage.newBuilder().setMtype(ProjMessage.PushMessage.MessageType.RegisterRsps).setRegisterRsps(registerRsps).build();
        return registerRspsMsg;
    }
}
