/*
 * A Netty client that exchanges varint-length-prefixed protobuf PushMessage frames with a push
 * server. register connects to the configured address and sends an EchoRequest. On the
 * EchoResponse it closes that channel, connects to the ip and port the response names, attaches
 * RegisterHandler and sends a RegisterRequest. pushMsgs and push each open a short-lived
 * connection, write one request and close once the write completes. All connections share one
 * lazily built Bootstrap and one event loop group, which close shuts down.
 */
package com.letv.hdtv.athena.client;

import com.letv.hdtv.athena.protobuf.ProjMessage;

import io.netty.bootstrap.Bootstrap;
import io.netty.buffer.PooledByteBufAllocator;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.protobuf.ProtobufDecoder;
import io.netty.handler.codec.protobuf.ProtobufEncoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32FrameDecoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32LengthFieldPrepender;
import io.netty.util.concurrent.DefaultThreadFactory;
import lombok.Data;
import lombok.ToString;

@Data
@ToString
public class PushClient {
    /**
     * Created in both constructors and shared by every connection. A thread count of 0 lets Netty
     * choose its default, and the daemon threads do not keep the JVM alive.
     */
    private final NioEventLoopGroup group;
    /**
     * Built on first use by start and reused by every later connect.
     */
    private Bootstrap bootstrap;
    private String remoteIp;
    private int remotePort;
    
    /**
     * Filled from the EchoResponse in register; the RegisterRequest goes to this address, not to
     * remoteIp.
     */
    private String connectedIp;
    private int connectedPort;
    
    private String appKey;
    private String appSecret;
    /**
     * Defaults to 5 unless the builder's pingTimeSpan overrides it; handlers built in register
     * receive this whole client.
     */
    private int pingTime = 5;
    
    /**
     * Holds one PushClient created eagerly, so build returns that same instance every time and
     * setters called after build still change it.
     */
    public static class PushTestBuilder{
        private PushClient pushTest = new PushClient();
        
        public static PushTestBuilder newBuilder(){
            return new PushTestBuilder();
        }
        
        public PushClient build(){
            return pushTest;
        }
        
        public PushTestBuilder remoteIp(String remoteIp){
            pushTest.remoteIp = remoteIp;
            return this;
        }
        
        public PushTestBuilder remotePort(int remotePort){
            pushTest.remotePort=remotePort;
            return this;
        }
        
        public PushTestBuilder appKey(String appKey){
            pushTest.appKey=appKey;
            return this;
        }
        
        public PushTestBuilder appSecret(String appSecret){
            pushTest.appSecret=appSecret;
            return this;
        }
        
        public PushTestBuilder pingTimeSpan(int timeSpan){
            pushTest.pingTime = timeSpan;
            return this;
        }
    }
    
    /**
     * The event loop group is created here even before any address is set, so each client owns
     * threads until close is called.
     */
    public PushClient(){
        group = new NioEventLoopGroup(0, new DefaultThreadFactory("push-client", true));
    }
    
    public PushClient(String remoteIp, int remotePort){
        this.remoteIp=remoteIp;
        this.remotePort=remotePort;
        group = new NioEventLoopGroup(0, new DefaultThreadFactory("push-client", true));
    }
    
    /**
     * Synchronized so that concurrent first calls from register, push or pushMsgs build only one
     * Bootstrap.
     */
    private synchronized Bootstrap start(){
        if(this.bootstrap==null){
            this.bootstrap = new Bootstrap();
            this.bootstrap.group(group);
            
            this.bootstrap.handler(new ChannelInitializer<SocketChannel>(){
                @Override
                public void initChannel(SocketChannel ch) throws Exception {
                    // Outbound messages pass through protobufEncoder first and then frameEncoder,
                    // which prepends the varint32 length. Inbound bytes are split into frames by
                    // length and then parsed as PushMessage.
                    ch.pipeline().addLast("frameEncoder", new ProtobufVarint32LengthFieldPrepender());
                    ch.pipeline().addLast("protobufEncoder", new ProtobufEncoder());
                    ch.pipeline().addLast(new ProtobufVarint32FrameDecoder());
                    ch.pipeline().addLast(new ProtobufDecoder(ProjMessage.PushMessage.getDefaultInstance()));
                }
            });
            // TCP_NODELAY sends small protobuf frames without Nagle buffering; the pooled
            // allocator reuses buffers across connections.
            this.bootstrap.option(ChannelOption.TCP_NODELAY, true);
            this.bootstrap.option(ChannelOption.ALLOCATOR, PooledByteBufAllocator.DEFAULT);
            this.bootstrap.channel(NioSocketChannel.class);
        }
        return this.bootstrap;
    }
       
    /**
     * Blocks until the echo channel closes. appKey and appSecret must be set, because protobuf
     * builder setters reject null.
     */
    public void register(final Receiver registerReceiver, final Receiver msgReceiver, final String clientId) throws InterruptedException{
    	final ProjMessage.PushMessage.AppInfo appInfo = ProjMessage.PushMessage.AppInfo.newBuilder().setAppKey(appKey).setAppSecret(appSecret).build();
        final Bootstrap boot = start();
        
        // sync blocks until the TCP connection is made and rethrows the failure if it is not, so
        // the listener below only sees a connected channel.
        final ChannelFuture echoFuture = boot.connect(remoteIp, remotePort).sync();
        echoFuture.addListener(new ChannelFutureListener(){
            @Override
            public void operationComplete(final ChannelFuture f) throws Exception {
            	// The EchoHandler callback casts what it receives to EchoResponse and switches
            	// this client over to the server address the response names.
            	f.channel().pipeline().addLast(new EchoHandler(new Receiver(){
            	    @Override
                    public void receive(Object object) {
            	        ProjMessage.PushMessage.EchoResponse serverInfo = (ProjMessage.PushMessage.EchoResponse)object;
                        PushClient.this.connectedIp =  serverInfo.getIp();
                        PushClient.this.connectedPort = serverInfo.getPort();
            	        // Closing the echo channel releases the closeFuture wait at the end of
            	        // register. The second connection then continues on the event loop after
            	        // register has returned.
            	        echoFuture.channel().close();
                        
                        // Uses the same bootstrap, so this channel gets the same codec pipeline
                        // before RegisterHandler is appended.
                        final ChannelFuture registerChannelFuture = boot.connect(connectedIp, connectedPort);
                        registerChannelFuture.addListener(new ChannelFutureListener(){
                            @Override
                            public void operationComplete(ChannelFuture future) throws Exception {
                                if (!future.isSuccess()) {
                                    future.cause().printStackTrace();
                                    return;
                                }
                                future.channel().pipeline().addLast(new RegisterHandler(PushClient.this));
                                // Both receivers are stored as channel attributes before the
                                // RegisterRequest is written, so handlers on this channel can find
                                // them when replies arrive.
                                registerChannelFuture.channel().attr(RegisterHandler.KEY).set(registerReceiver);
                                registerChannelFuture.channel().attr(MessageReceiveHandler.MSG_RECEIVE_KEY).set(msgReceiver);
                                ProjMessage.PushMessage.RegisterRequest registerRequest = ProjMessage.PushMessage.RegisterRequest.newBuilder().setAppInfo(appInfo).setClientId(clientId).build();
                                ProjMessage.PushMessage registerMsg = ProjMessage.PushMessage.newBuilder().setMtype(ProjMessage.PushMessage.MessageType.RegisterReq).setRegisterReq(registerRequest).build();
                                registerChannelFuture.channel().writeAndFlush(registerMsg);
                            }
                        });
            	    }
            	}, PushClient.this));
            }
        });
        
        // The request carries only the app credentials; the server's reply decides which address
        // registration uses.
        ProjMessage.PushMessage.EchoRequest echoRequestInternal = ProjMessage.PushMessage.EchoRequest.newBuilder().setAppInfo(appInfo).build();
        ProjMessage.PushMessage echoRequest = ProjMessage.PushMessage.newBuilder().setMtype(ProjMessage.PushMessage.MessageType.EchoReq).setEchoReq(echoRequestInternal).build();
        echoFuture.channel().writeAndFlush(echoRequest).sync();
        // Waits for whichever side closes the echo channel, normally the callback above once the
        // response arrives.
        echoFuture.channel().closeFuture().sync();
        // A group that began shutting down during the wait, for example through close, is reported
        // as rejected credentials rather than as a normal return.
        if (group.isShuttingDown()) {
            throw new IllegalStateException("Invalid appkey and secret key");
        }
    }
    
    /**
     * Sends msg as a MultiMsgReq with no client id and blocks until the connection closes.
     */
    public void pushMsgs(final String msg){
        final Bootstrap boot = start();
        final ChannelFuture future = boot.connect(remoteIp, remotePort);
        future.addListener(new ChannelFutureListener(){
            @Override
            public void operationComplete(final ChannelFuture future) throws Exception {
                if (!future.isSuccess()) {
                    future.cause().printStackTrace();
                    return;
                }
                final ProjMessage.PushMessage.AppInfo appInfo = ProjMessage.PushMessage.AppInfo.newBuilder().setAppKey(appKey).setAppSecret(appSecret).build();
                final ProjMessage.PushMessage.MultiMessageRequest multiMessageRequest = ProjMessage.PushMessage.MultiMessageRequest.newBuilder().setAppInfo(appInfo).setMsg(msg).build();
                final ProjMessage.PushMessage pm = ProjMessage.PushMessage.newBuilder().setMtype(ProjMessage.PushMessage.MessageType.MultiMsgReq).setMultiMsgReq(multiMessageRequest).build();
                future.channel().writeAndFlush(pm).addListener(new ChannelFutureListener(){
                    @Override
                    public void operationComplete(ChannelFuture future) throws Exception {
                        future.channel().close();
                    }
                });
            }
        });
        // After a failed connect the channel is also closed, so this wait ends both on success and
        // on failure.
        future.channel().closeFuture().syncUninterruptibly();
    }
    
    /**
     * Unlike pushMsgs, this returns at once and does not wait for the connection or the write.
     */
    public void push(final String clientId, final Receiver r, final String msg){
        final Bootstrap boot = start();
        final ChannelFuture future = boot.connect(remoteIp, remotePort);
        // The receiver is attached as soon as the channel exists, before the connect finishes, so
        // it is present before any reply is read.
        future.channel().attr(RegisterHandler.KEY).set(r);
        future.addListener(new ChannelFutureListener(){
            @Override
            public void operationComplete(final ChannelFuture future) throws Exception {
                if (!future.isSuccess()) {
                    future.cause().printStackTrace();
                    return;
                }
                final ProjMessage.PushMessage.AppInfo appInfo = ProjMessage.PushMessage.AppInfo.newBuilder().setAppKey(appKey).setAppSecret(appSecret).build();
                final ProjMessage.PushMessage.SendMsgRequest sendMsgRequest = ProjMessage.PushMessage.SendMsgRequest.newBuilder().setAppInfo(appInfo).setClientId(clientId).setContent(msg).build();
                final ProjMessage.PushMessage pm = ProjMessage.PushMessage.newBuilder().setSendReq(sendMsgRequest).setMtype(ProjMessage.PushMessage.MessageType.SendMsgReq).build();
                future.channel().writeAndFlush(pm).addListener(new ChannelFutureListener(){
                    @Override
                    public void operationComplete(ChannelFuture future) throws Exception {
                        // The channel is closed once the write finishes, whether or not the write
                        // succeeded.
                        future.channel().close();
                    }
                });
            }
        });
    }
    
    /**
     * After shutdown the shared bootstrap can no longer connect, and a register call still waiting
     * will throw IllegalStateException.
     */
    public void close(){
        group.shutdownGracefully();
    }
    
    /**
     * A standalone check that connects to localhost port 8081 with its own group and pipeline,
     * then closes right away and shuts the group down.
     */
    public static void main(String[] args) throws Exception {
        final Bootstrap bootstrap = new Bootstrap();
        final NioEventLoopGroup group = new NioEventLoopGroup();
        bootstrap.group(group);
        bootstrap.handler(new ChannelInitializer<SocketChannel>(){
            @Override
            public void initChannel(SocketChannel ch) throws Exception {
                ch.pipeline().addLast("frameEncoder", new ProtobufVarint32LengthFieldPrepender());
                ch.pipeline().addLast("protobufEncoder", new ProtobufEncoder());
                ch.pipeline().addLast(new ProtobufVarint32FrameDecoder());
                ch.pipeline().addLast(new ProtobufDecoder(ProjMessage.PushMessage.getDefaultInstance()));
            }
        });
        bootstrap.option(ChannelOption.TCP_NODELAY, true);
        bootstrap.option(ChannelOption.ALLOCATOR, PooledByteBufAllocator.DEFAULT);
        bootstrap.channel(NioSocketChannel.class);
        
        final ChannelFuture f = bootstrap.connect("localhost", 8081).sync();
        f.channel().close();
        group.shutdownGracefully();
        System.out.println("done!");
    }
}
