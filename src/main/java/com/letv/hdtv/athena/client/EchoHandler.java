/*
 * Handles the one reply on the first connection that register() opens. An Error reply shuts down
 * the client's event loop group and closes the channel. Any other reply makes the handler remove
 * itself and pass the EchoResponse to the receiver, which then opens the registration connection.
 * The channel closes when the read burst ends, and that close is what register() waits for.
 */
package com.letv.hdtv.athena.client;

import com.letv.hdtv.athena.protobuf.ProjMessage;

import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;

public class EchoHandler extends ChannelInboundHandlerAdapter {
       
    private Receiver receiver;
    private PushClient pushTest;
    
    public EchoHandler(Receiver receiver, PushClient pushTest){
        this.receiver = receiver;
        this.pushTest=pushTest;
    }
    
    @Override
    public void channelActive(ChannelHandlerContext ctx) {
        
    }
   
    @Override
    public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
        ProjMessage.PushMessage pushMessage = (ProjMessage.PushMessage)msg;
        if(ProjMessage.PushMessage.MessageType.Error.equals(pushMessage.getMtype())){
        	// the client is closed first, so register() sees it when the echo channel closes
        	pushTest.close();
        	ctx.close();
        	return;
        }
        // Removing itself first means this handler never runs a second time on the channel.
        ctx.channel().pipeline().remove(this);
        receiver.receive(((ProjMessage.PushMessage)msg).getEchoRsps());
    }
   
    @Override
    public void channelReadComplete(ChannelHandlerContext ctx) throws Exception {
        // Runs after every read burst, so the echo channel carries only one exchange.
        ctx.close().sync();
    }
   
    @Override
    public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
        cause.printStackTrace();
        throw new RuntimeException(cause);
    }
}
