/*
 * Runs a Netty TCP server that reads length-prefixed protobuf PushMessages, checks each one's app
 * credentials through CoreDao, and hands accepted messages to the MessageProcessor chosen by
 * MessageProcessors. main loads a YAML Configuration, builds the DAO, the repository and one
 * shared ManagedJedis, and starts a Redis subscription on a separate thread. It then calls start,
 * which blocks until the server channel closes. Per-connection state reaches processors through
 * the channel attributes named in AttributeKeys; TestHandler fills them on every accepted read and
 * uses the client id to mark the client offline when the connection ends or fails.
 */
package com.letv.hdtv.athena.server;

import com.esotericsoftware.yamlbeans.YamlReader;
import com.letv.hdtv.athena.config.Configuration;
import com.letv.hdtv.athena.dao.CoreDao;
import com.letv.hdtv.athena.dao.CoreRepository;
import com.letv.hdtv.athena.dao.DaoFactory;
import com.letv.hdtv.athena.msg.GroupMessageSender;
import com.letv.hdtv.athena.msg.MessageProcessor;
import com.letv.hdtv.athena.msg.MessageProcessors;
import com.letv.hdtv.athena.msg.RedisMessage;
import com.letv.hdtv.athena.protobuf.ProjMessage.PushMessage;
import com.letv.hdtv.athena.protobuf.ProjMessage.PushMessage.AppInfo;
import com.letv.hdtv.athena.protobuf.ProjMessage.PushMessage.ErrorMsg;
import com.letv.hdtv.athena.protobuf.ProjMessage.PushMessage.MessageType;
import com.letv.hdtv.athena.server.store.ChannelGroupStore;
import com.letv.hdtv.athena.server.store.ChannelStore;
import com.letv.hdtv.athena.server.store.DefaultChannelStore;
import com.letv.hdtv.cynthia.redis.JedisFactory;
import com.letv.hdtv.cynthia.redis.ManagedJedis;

import io.netty.bootstrap.ServerBootstrap;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.ChannelOption;
import io.netty.channel.EventLoopGroup;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioServerSocketChannel;
import io.netty.handler.codec.protobuf.ProtobufDecoder;
import io.netty.handler.codec.protobuf.ProtobufEncoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32FrameDecoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32LengthFieldPrepender;
import io.netty.handler.timeout.IdleStateHandler;

import java.beans.ConstructorProperties;
import java.io.File;
import java.io.FileReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.lang.StringUtils;

public class PushServer {
    /**
     * A shared singleton store; the same instance is put on every accepted channel in initChannel.
     */
    private final ChannelGroupStore channelGroupStore = ChannelGroupStore.INSTANCE;
    private final Configuration config;
    private final ChannelStore channelStore;

    @ConstructorProperties({ "config", "channelStore" })
    public PushServer(Configuration config, ChannelStore channelStore) {
        this.config = config;
        this.channelStore = channelStore;
    }

    /**
     * Blocks the calling thread: bind waits for the port, then the closeFuture wait lasts until
     * the server channel closes. Only after that does the finally block shut down both event loop
     * groups.
     */
    public void start(final CoreDao dao, CoreRepository coreRepository, final ManagedJedis jedis) throws Exception {

        EventLoopGroup bossGroup = new NioEventLoopGroup();
        EventLoopGroup workerGroup = new NioEventLoopGroup();
        try {
            ServerBootstrap bootstrap = new ServerBootstrap();
            // Listens on the configured port on all local addresses. TCP_NODELAY and SO_KEEPALIVE
            // apply to each accepted client socket, not to the listening socket.
            bootstrap.group(bossGroup, workerGroup).channel(NioServerSocketChannel.class).localAddress(new InetSocketAddress(config.getServer().getPort()))
                    .childOption(ChannelOption.TCP_NODELAY, true)
                    .childOption(ChannelOption.SO_KEEPALIVE, true).childHandler(new ChannelInitializer<SocketChannel>() {
                        @Override
                        protected void initChannel(SocketChannel ch) throws Exception {
                            ch.attr(AttributeKeys.CHANNEL_GROUP_STORE_KEY).set(channelGroupStore);
                            ch.attr(AttributeKeys.REDIS_KEY).set(jedis);
                            // Inbound order is frame decoder, protobuf decoder, idle handler, idle
                            // closer, TestHandler, so TestHandler always receives a decoded
                            // PushMessage.
                            ch.pipeline().addLast(new ProtobufVarint32FrameDecoder());
                            ch.pipeline().addLast(new ProtobufDecoder(PushMessage.getDefaultInstance()));
                            // Outbound writes run from tail toward head, so ProtobufEncoder, added
                            // later, serializes first and the prepender then adds the varint
                            // length. Swapping these two addLast calls would break framing.
                            ch.pipeline().addLast("frameEncoder", new ProtobufVarint32LengthFieldPrepender());
                            ch.pipeline().addLast("protobufEncoder", new ProtobufEncoder());

                            // Fires a reader-idle event after the configured number of seconds
                            // without inbound data; the zeros turn off the write-idle and all-idle
                            // checks.
                            ch.pipeline().addLast(new IdleStateHandler(config.getServer().getClientIdleTime(), 0, 0));
                            ch.pipeline().addLast(new ClientChannelIdleHander());
                            ch.attr(AttributeKeys.CORE_REPOSITORY_KEY).set(coreRepository);
                            // A new TestHandler is created per channel, but its config, dao and
                            // channelStore are the same shared objects for every connection.
                            ch.pipeline().addLast(new TestHandler(config, dao, channelStore));
                        }
                    });

            ChannelFuture cf = bootstrap.bind().sync();

            System.out.println("Start and listen on " + config.getServer().getPort());
            cf.channel().closeFuture().sync();

        } catch (Exception e) {
            throw e;
        } finally {
            // Runs after a normal close and after a failure; in the failure case the catch has
            // already rethrown the exception unchanged.
            bossGroup.shutdownGracefully().sync();
            workerGroup.shutdownGracefully().sync();
        }
    }

    public static void main(String[] args) throws Exception {
        Reader reader;
        // Exactly two arguments select the logback config file and the YAML config file. Any other
        // count falls back to logback.xml and server.yaml, resolved against the working directory.
        if (args != null && args.length == 2) {
            // Set before any logging happens in this method, since logback reads this property
            // when it first configures itself.
            System.setProperty("logback.configurationFile", args[0]);
            reader = new FileReader(new File(args[1]));
        } else {
            System.setProperty("logback.configurationFile", "logback.xml");
            reader = new FileReader(new File("server.yaml"));
        }
        YamlReader yaml = new YamlReader(reader);
        final Configuration config = yaml.read(Configuration.class);

        PushServer server = new PushServer(config, new DefaultChannelStore());

        DaoFactory factory = DaoFactory.getInstance(config.getDb());
        final CoreDao dao = factory.getDao(CoreDao.class);
        final CoreRepository coreRepository = new CoreRepository(dao);

        final JedisFactory jedisFactory = JedisFactory.getInstance(config.getRedis());
        final ManagedJedis jedis = jedisFactory.jedis();

        // The subscription runs on its own thread, so main goes on to start the server.
        ExecutorService executor = Executors.newSingleThreadExecutor();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Messages published on RedisMessage.MULTI_MSG_CHANNEL go to a GroupMessageSender;
                // the same jedis instance is also handed to every channel.
                jedis.sub(new GroupMessageSender(), RedisMessage.MULTI_MSG_CHANNEL);
            }
        });

        server.start(dao, coreRepository, jedis);
    }

    /**
     * A non-static inner class, so channelRead can call the outer instance's private checkAppInfo.
     */
    class TestHandler extends ChannelInboundHandlerAdapter {

        private Configuration config;
        private CoreDao coreDao;
        private ChannelStore cs;

        public TestHandler(Configuration config, CoreDao coreDao, ChannelStore cs) {
            this.config = config;
            this.coreDao = coreDao;
            this.cs = cs;
        }

        public void channelActive(ChannelHandlerContext ctx) throws Exception {

        }

        /**
         * Cleanup runs only when a non-blank client id was recorded on the connection; otherwise
         * there is nothing to mark offline.
         */
        public void channelInactive(ChannelHandlerContext ctx) throws Exception {

            String clientId = ctx.attr(AttributeKeys.CLIENT_ID_KEY).get();

            if (StringUtils.isNotBlank(clientId)) {
                coreDao.offlineClient(clientId);
                // Uses the store that channelRead put on the channel attribute when it accepted a
                // message.
                ChannelStore channelStore = ctx.channel().attr(AttributeKeys.CHANNEL_STORE_KEY).get();
                channelStore.removeChannel(clientId);
            }
        }

        /**
         * Every message is checked anew, so each request type that carries AppInfo must present
         * valid credentials every time.
         */
        public void channelRead(ChannelHandlerContext ctx, Object msg) throws Exception {
            PushMessage pm = (PushMessage) msg;
            String appId = checkAppInfo(coreDao, pm);
            // Rejects both null, which means an unrecognised type or a failed check, and an empty
            // id.
            if (StringUtils.isEmpty(appId)) {
                ErrorMsg errorMessage = ErrorMsg.newBuilder().setCode("invalid.app").setMessage("invalid app, please check the key").build();
                PushMessage errorMsg = PushMessage.newBuilder().setMtype(MessageType.Error).setError(errorMessage).build();

                ChannelFuture errorFuture = ctx.writeAndFlush(errorMsg);
                // Closes only after the write finishes, whether it succeeded or not, so the client
                // can receive the error before the connection drops.
                errorFuture.addListener(new ChannelFutureListener() {
                    @Override
                    public void operationComplete(ChannelFuture future) throws Exception {
                        future.channel().close();
                    }
                });
            } else {
                // OKAY is the sentinel that checkAppInfo returns for PingRes and RegisterRsps. It
                // is not an app id, so any id set by an earlier message stays on the channel.
                if (!"OKAY".equals(appId)) {
                    ctx.channel().attr(AttributeKeys.APP_ID_KEY).set(appId);
                }
                // These attributes must be set before process runs, because the processor receives
                // only ctx and reads the message and services from the channel. MSG_KEY is
                // overwritten on every read.
                ctx.channel().attr(AttributeKeys.CHANNEL_STORE_KEY).set(cs);
                ctx.channel().attr(AttributeKeys.CONFIGURATION_KEY).set(config);
                ctx.channel().attr(AttributeKeys.CORE_DAO_KEY).set(coreDao);
                ctx.channel().attr(AttributeKeys.MSG_KEY).set((PushMessage) msg);
                MessageProcessor processor = MessageProcessors.process(pm);
                processor.process(ctx);
            }
        }

        public void channelReadComplete(ChannelHandlerContext ctx) throws Exception {
        }

        /**
         * Does the same offline cleanup as channelInactive, but neither closes the channel nor
         * passes the exception further along the pipeline.
         */
        @Override
        public void exceptionCaught(ChannelHandlerContext ctx, Throwable cause) throws Exception {
            String clientId = ctx.attr(AttributeKeys.CLIENT_ID_KEY).get();

            if (StringUtils.isNotBlank(clientId)) {
                coreDao.offlineClient(clientId);
                ChannelStore channelStore = ctx.channel().attr(AttributeKeys.CHANNEL_STORE_KEY).get();
                channelStore.removeChannel(clientId);
            }

        }
    }

    /**
     * Returns the id from coreDao.checkApp for the four request types that carry AppInfo and OKAY
     * for PingRes and RegisterRsps. Any other type gets null, which channelRead treats as an
     * invalid app.
     */
    private String checkAppInfo(CoreDao coreDao, PushMessage pushMessage) {
        AppInfo appInfo = null;
        if (MessageType.RegisterReq.equals(pushMessage.getMtype())) {
            // Generated protobuf getters return a default instance rather than null, so a request
            // without app info still reaches checkApp, with an empty key and secret.
            appInfo = pushMessage.getRegisterReq().getAppInfo();
        }
        if (MessageType.SendMsgReq.equals(pushMessage.getMtype())) {
            appInfo = pushMessage.getSendReq().getAppInfo();
        }
        if (MessageType.EchoReq.equals(pushMessage.getMtype())) {
            appInfo = pushMessage.getEchoReq().getAppInfo();
        }

        if (MessageType.MultiMsgReq.equals(pushMessage.getMtype())) {
            appInfo = pushMessage.getMultiMsgReq().getAppInfo();
        }
        String s;
        if (appInfo != null) {
            String appKey = appInfo.getAppKey();
            String appSecret = appInfo.getAppSecret();
            s = coreDao.checkApp(appKey, appSecret);
        } else {
            // For example, a PingRes message skips the credential lookup and yields OKAY, while an
            // Error message yields null, so the client gets the invalid.app error and the
            // connection is closed.
            s = (MessageType.PingRes.equals(pushMessage.getMtype())) ? "OKAY"
                    : MessageType.RegisterRsps.equals(pushMessage.getMtype()) ? "OKAY" : null;
        }
        return s;
    }

}
