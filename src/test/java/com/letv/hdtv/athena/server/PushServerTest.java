/*
 * Integration tests that start two PushServer instances, one per shipped config, and drive them
 * through the real protobuf wire protocol, Redis pub/sub and the database. A static DBI handle
 * seeds the apps table and reads clients and offline_msgs, so tests can check server side effects
 * directly. Each test creates its own app with newApp so its rows and clients don't collide with
 * other tests. The raw Client frames messages with varint32 length prefixes and queues replies,
 * and take waits up to 10 seconds for one. Asynchronous effects are checked with await, which
 * polls every 50 ms for up to 20 seconds.
 */
package com.letv.hdtv.athena.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.esotericsoftware.yamlbeans.YamlReader;
import com.letv.hdtv.athena.client.PushClient;
import com.letv.hdtv.athena.client.TestGroupMsg;
import com.letv.hdtv.athena.config.Configuration;
import com.letv.hdtv.athena.dao.CoreDao;
import com.letv.hdtv.athena.dao.DaoFactory;
import com.letv.hdtv.athena.domain.MulMsgs;
import com.letv.hdtv.athena.domain.OfflineMsg;
import com.letv.hdtv.athena.msg.RedisMessage;
import com.letv.hdtv.athena.protobuf.ProjMessage.PushMessage;
import com.letv.hdtv.athena.protobuf.ProjMessage.PushMessage.AppInfo;
import com.letv.hdtv.athena.protobuf.ProjMessage.PushMessage.MessageType;
import com.letv.hdtv.athena.protobuf.ProjMessage.PushMessage.MessgeInfo;

import io.netty.bootstrap.Bootstrap;
import io.netty.channel.Channel;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInitializer;
import io.netty.channel.SimpleChannelInboundHandler;
import io.netty.channel.nio.NioEventLoopGroup;
import io.netty.channel.socket.SocketChannel;
import io.netty.channel.socket.nio.NioSocketChannel;
import io.netty.handler.codec.protobuf.ProtobufDecoder;
import io.netty.handler.codec.protobuf.ProtobufEncoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32FrameDecoder;
import io.netty.handler.codec.protobuf.ProtobufVarint32LengthFieldPrepender;

import java.io.FileReader;
import java.net.Socket;
import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Supplier;

import org.junit.BeforeClass;
import org.junit.Test;
import org.skife.jdbi.v2.DBI;

import redis.clients.jedis.Jedis;

/**
 * Runs PushServer.main with the shipped configs (8080 and 8081) against the Redis and MariaDB that
 * .ci/run starts, and talks to it as clients do.
 */
public class PushServerTest {
    /**
     * The paths are relative, so the tests must run from the project root.
     */
    private static final String RES = "src/main/resources/";
    private static Configuration config;
    private static DBI db;
    /**
     * One event loop group is shared by every Client connection in every test.
     */
    private static final NioEventLoopGroup GROUP = new NioEventLoopGroup();

    @BeforeClass
    public static void startServers() throws Exception {
        // The 8080 config also supplies the database and Redis settings that the tests use
        // directly.
        config = new YamlReader(new FileReader(RES + "server.yaml")).read(Configuration.class);
        db = new DBI(config.getDb().getUrl(), config.getDb().getUser(), config.getDb().getPassword());
        for (String yaml : new String[] {"server.yaml", "server-8081.yaml"}) {
            Thread t = new Thread(() -> {
                try {
                    PushServer.main(new String[] {RES + "logback.xml", RES + yaml});
                } catch (Exception e) {
                    // A Runnable can't throw checked exceptions, so they are wrapped; a failure
                    // then ends only that thread and fails no test by itself.
                    throw new RuntimeException(e);
                }
            });
            // Daemon threads keep the running servers from holding the JVM open once the tests
            // finish.
            t.setDaemon(true);
            t.start();
        }
        // A successful plain TCP connect counts as ready, and no test starts until both ports
        // accept.
        await(() -> listens(8080) && listens(8081));
    }

    @Test
    public void startListensAndSubscribes() {
        await(() -> {
            try (Jedis jedis = new Jedis(config.getRedis().getHost(), config.getRedis().getPort())) {
                // pubsubNumSub maps each channel to its subscriber count as a string; a count of 2
                // or more means both servers have subscribed.
                return Long.parseLong(jedis.pubsubNumSub(RedisMessage.MULTI_MSG_CHANNEL).get(RedisMessage.MULTI_MSG_CHANNEL)) >= 2;
            }
        });
    }

    @Test
    public void echoTellsServerAddressOrErrors() throws Exception {
        AppInfo app = newApp();
        Client c = new Client(8080);
        // An EchoReq carrying a known app gets back the address of the server that handled it,
        // here localhost:8080.
        c.send(PushMessage.newBuilder().setMtype(MessageType.EchoReq).setEchoReq(PushMessage.EchoRequest.newBuilder().setAppInfo(app)).build());
        PushMessage rsp = c.take();
        assertEquals(MessageType.EchoRsps, rsp.getMtype());
        assertEquals("localhost", rsp.getEchoRsps().getIp());
        assertEquals(8080, rsp.getEchoRsps().getPort());

        Client bad = new Client(8080);
        // With the right key but the wrong secret, the server must reply Error and then close the
        // connection; closeFuture waits up to 5 seconds for the close.
        AppInfo unknown = AppInfo.newBuilder().setAppKey(app.getAppKey()).setAppSecret("wrong").build();
        bad.send(PushMessage.newBuilder().setMtype(MessageType.EchoReq).setEchoReq(PushMessage.EchoRequest.newBuilder().setAppInfo(unknown)).build());
        assertEquals(MessageType.Error, bad.take().getMtype());
        assertTrue(bad.channel.closeFuture().await(5, TimeUnit.SECONDS));
    }

    @Test
    public void registerStoresClientAndDeliversOfflineMessages() throws Exception {
        AppInfo app = newApp();
        Client c = new Client(8080);
        // Passing an empty client id makes the server assign one, which the response returns.
        String clientId = c.register(app, "");
        assertTrue(clientId.matches("[A-Za-z]{12}"));
        // Host, port and the online flag are concatenated so one query checks all three, for
        // example "localhost:8080:1".
        assertEquals("localhost:8080:1", db.withHandle(h -> h.createQuery(
                "select concat(server_ip, ':', server_port, ':', online) from clients where client_id = :id").bind("id", clientId).mapTo(String.class).first()));

        OfflineMsg waiting = new OfflineMsg();
        waiting.setAppId(appId(app));
        waiting.setClientId(clientId);
        waiting.setMsg("waiting");
        waiting.setMsgStatus("RECEIVED");
        // The RECEIVED row is saved after the client registered; the test then expects it to be
        // delivered once the client sends RegisterRsps back.
        int msgId = DaoFactory.getInstance(config.getDb()).getDao(CoreDao.class).saveOfflineMsg(waiting);
        c.send(PushMessage.newBuilder().setMtype(MessageType.RegisterRsps).setRegisterRsps(PushMessage.RegisterResponse.newBuilder().setClientId(clientId)).build());
        PushMessage msg = c.take();
        assertEquals(MessageType.MsgInfo, msg.getMtype());
        assertEquals("waiting", msg.getMsgInfo().getContent());
        assertEquals(appId(app), msg.getMsgInfo().getAppId());
        // The row's change to SENT happens asynchronously after delivery, hence the polling.
        await(() -> "SENT".equals(status(msgId)));
    }

    @Test
    public void pingGetsPongAndIdleClientIsClosedAndOffline() throws Exception {
        Client c = new Client(8080);
        String clientId = c.register(newApp(), "");
        // The ping carries 7, and the PongRsps must echo the same number.
        c.send(PushMessage.newBuilder().setMtype(MessageType.PingRes).setPing(PushMessage.Ping.newBuilder().setPing(7)).build());
        PushMessage pong = c.take();
        assertEquals(MessageType.PongRsps, pong.getMtype());
        assertEquals(7, pong.getPong().getPong());

        // After the ping the client stays silent, so the server must close it within
        // clientIdleTime, which is treated as seconds; 5 extra seconds allow for slack.
        assertTrue(c.channel.closeFuture().await(config.getServer().getClientIdleTime() + 5, TimeUnit.SECONDS));
        // The close must also set the client's row to online = 0.
        await(() -> db.withHandle(h -> h.createQuery("select online from clients where client_id = :id").bind("id", clientId).mapTo(Integer.class).first()) == 0);
    }

    @Test
    public void sendReachesConnectedClientOrWaitsForItsRegister() throws Exception {
        AppInfo app = newApp();
        Client target = new Client(8080);
        String clientId = target.register(app, "");
        Client sender = new Client(8080);
        // The sender never registers, because SendMsgReq carries the app credentials itself.
        sender.send(sendMsg(app, clientId, "hello one"));
        MessgeInfo info = target.take().getMsgInfo();
        assertEquals("hello one", info.getContent());
        assertEquals(appId(app), info.getAppId());
        // Even a message delivered straight away leaves an offline_msgs row, which is marked SENT.
        await(() -> "SENT".equals(db.withHandle(h -> h.createQuery("select msg_status from offline_msgs where client_id = :id").bind("id", clientId).mapTo(String.class).first())));

        // A random id that no client has registered, so the message can only be stored.
        String absent = "absent" + UUID.randomUUID().toString().substring(0, 6);
        sender.send(sendMsg(app, absent, "later"));
        // Waiting until the row exists keeps the late registration from racing ahead of the store.
        await(() -> db.withHandle(h -> h.createQuery("select msg_status from offline_msgs where client_id = :id").bind("id", absent).mapTo(String.class).first()) != null);
        Client late = new Client(8080);
        late.register(app, absent);
        // The acknowledgement carries no client id, yet it still releases the message stored for
        // the absent id.
        late.send(PushMessage.newBuilder().setMtype(MessageType.RegisterRsps).build());
        assertEquals("later", late.take().getMsgInfo().getContent());
    }

    @Test
    public void sendIsForwardedToTheServerTheClientIsOn() throws Exception {
        AppInfo app = newApp();
        Client target = new Client(8081);
        String clientId = target.register(app, "");
        // The message is sent through 8080 to a client connected to 8081, so 8080 must forward it.
        new Client(8080).send(sendMsg(app, clientId, "via proxy"));
        assertEquals("via proxy", target.take().getMsgInfo().getContent());
        // each server's row is sent, so registering again delivers it no second time
        await(() -> db.withHandle(h -> h.createQuery("select count(*) from offline_msgs where client_id = :id and msg_status = 'SENT'")
                .bind("id", clientId).mapTo(Integer.class).first()) == 2);
    }

    @Test
    public void multiMessageReachesEveryClientOfTheApp() throws Exception {
        AppInfo app = newApp();
        Client a = new Client(8080);
        Client b = new Client(8081);
        // One client sits on each server, so the multi message must reach both servers' clients.
        for (Client c : new Client[] {a, b}) {
            c.register(app, "");
            c.send(PushMessage.newBuilder().setMtype(MessageType.RegisterRsps).build());
        }
        // The request goes to 8080 only, yet the client on 8081 must receive it too.
        new Client(8080).send(PushMessage.newBuilder().setMtype(MessageType.MultiMsgReq)
                .setMultiMsgReq(PushMessage.MultiMessageRequest.newBuilder().setAppInfo(app).setMsg("to all")).build());
        assertEquals("to all", a.take().getMsgInfo().getContent());
        assertEquals("to all", b.take().getMsgInfo().getContent());
    }

    @Test
    public void multiMessageByTagReachesClientsOfTheApp() throws Exception {
        AppInfo app = newApp();
        Client c = new Client(8080);
        c.register(app, "");
        MulMsgs byTag = new MulMsgs();
        // The tag is the app's database id.
        byTag.setTag(appId(app));
        byTag.setMessage("by tag");
        try (Jedis jedis = new Jedis(config.getRedis().getHost(), config.getRedis().getPort())) {
            // publish returns the number of subscribers reached, so it is repeated until both
            // servers hear it; repeats can leave extra copies queued, and the test reads only the
            // first.
            await(() -> jedis.publish(RedisMessage.MULTI_MSG_CHANNEL, byTag.toJson()) >= 2);
        }
        MessgeInfo info = c.take().getMsgInfo();
        assertEquals("by tag", info.getContent());
        assertEquals(appId(app), info.getAppId());
    }

    @Test
    public void pushClientRegistersAndReceives() throws Exception {
        AppInfo app = newApp();
        BlockingQueue<Object> registered = new LinkedBlockingQueue<>();
        BlockingQueue<Object> received = new LinkedBlockingQueue<>();
        // The registered and received callbacks feed queues, so the test can wait on each with a
        // timeout.
        PushClient client = PushClient.PushTestBuilder.newBuilder().appKey(app.getAppKey()).appSecret(app.getAppSecret())
                .remoteIp("localhost").remotePort(8080).pingTimeSpan(1).build();
        client.register(registered::add, received::add, "");
        // The first registration callback object is the server's RegisterRsps, which carries the
        // new client id.
        String clientId = ((PushMessage) registered.poll(10, TimeUnit.SECONDS)).getRegisterRsps().getClientId();

        client.push(clientId, null, "just you");
        assertEquals("just you", ((MessgeInfo) received.poll(10, TimeUnit.SECONDS)).getContent());
        // pushMsgs goes to every client of the app, and this client is one of them.
        client.pushMsgs("all of you");
        assertEquals("all of you", ((MessgeInfo) received.poll(10, TimeUnit.SECONDS)).getContent());
        client.close();
    }

    @Test
    public void demoMainsRunAgainstPort8081() throws Exception {
        BlockingQueue<Object> received = new LinkedBlockingQueue<>();
        BlockingQueue<Object> registered = new LinkedBlockingQueue<>();
        // This client must belong to the same app as the demo programs, or their multi message
        // would not reach it.
        PushClient client = PushClient.PushTestBuilder.newBuilder().appKey("YOUR_APP_KEY").appSecret("YOUR_APP_SECRET")
                .remoteIp("localhost").remotePort(8081).build();
        client.register(registered::add, received::add, "");
        assertNotNull(registered.poll(10, TimeUnit.SECONDS));

        PushClient.main(new String[0]);
        // PushClient.main runs in this JVM; TestGroupMsg runs in a child JVM with the same
        // classpath and inherits this process's output.
        Process demo = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp",
                System.getProperty("java.class.path"), TestGroupMsg.class.getName()).inheritIO().start();
        boolean ended = demo.waitFor(30, TimeUnit.SECONDS);
        // The child is killed before the assertion, so a hung demo leaves no process behind.
        demo.destroyForcibly();
        assertTrue("TestGroupMsg ends", ended);
        assertEquals("Hello, push multi msgs...", ((MessgeInfo) received.poll(10, TimeUnit.SECONDS)).getContent());
        client.close();
    }

    private static PushMessage sendMsg(AppInfo app, String clientId, String content) {
        return PushMessage.newBuilder().setMtype(MessageType.SendMsgReq).setSendReq(
                PushMessage.SendMsgRequest.newBuilder().setAppInfo(app).setClientId(clientId).setContent(content)).build();
    }

    /** A new app row with random key and secret. */
    private static AppInfo newApp() {
        // Random UUIDs make each app unique, so tests never see each other's clients or messages.
        AppInfo app = AppInfo.newBuilder().setAppKey("key-" + UUID.randomUUID()).setAppSecret("secret-" + UUID.randomUUID()).build();
        db.useHandle(h -> h.createStatement("insert into apps (app_key, app_secret) values (:k, :s)")
                .bind("k", app.getAppKey()).bind("s", app.getAppSecret()).execute());
        return app;
    }

    private static String appId(AppInfo app) {
        // The id is read as a String, the form compared against MsgInfo's app id and used as a
        // MulMsgs tag.
        return db.withHandle(h -> h.createQuery("select id from apps where app_key = :k").bind("k", app.getAppKey()).mapTo(String.class).first());
    }

    private static String status(int msgId) {
        // JDBI's first() yields null when no row has this id.
        return db.withHandle(h -> h.createQuery("select msg_status from offline_msgs where id = :id").bind("id", msgId).mapTo(String.class).first());
    }

    /**
     * Any connect failure, refused or otherwise, counts as not listening.
     */
    private static boolean listens(int port) {
        try (Socket s = new Socket("localhost", port)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /** Polls the condition until it holds, failing after 20 seconds. */
    private static void await(Supplier<Boolean> condition) {
        // A condition that already holds returns without sleeping; the deadline is checked only
        // after a failed poll.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.get()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Interruption becomes an unchecked exception, which fails the calling test.
                throw new RuntimeException(e);
            }
        }
    }

    /** A raw protocol client that queues what it receives. */
    private static class Client {
        final BlockingQueue<PushMessage> received = new LinkedBlockingQueue<>();
        final Channel channel;

        Client(int port) throws InterruptedException {
            // sync() blocks until the TCP connection is up, so send can be called as soon as the
            // constructor returns.
            channel = new Bootstrap().group(GROUP).channel(NioSocketChannel.class).handler(new ChannelInitializer<SocketChannel>() {
                @Override
                protected void initChannel(SocketChannel ch) {
                    // Netty runs outbound handlers from the end of the pipeline back, so a message
                    // is encoded first and then given its varint32 length prefix; inbound bytes
                    // are split into frames and then decoded as PushMessage.
                    ch.pipeline().addLast(new ProtobufVarint32LengthFieldPrepender(), new ProtobufEncoder(),
                            new ProtobufVarint32FrameDecoder(), new ProtobufDecoder(PushMessage.getDefaultInstance()),
                            new SimpleChannelInboundHandler<PushMessage>() {
                                @Override
                                protected void channelRead0(ChannelHandlerContext ctx, PushMessage msg) {
                                    // This runs on the event loop thread, and the blocking queue
                                    // hands each message to the test thread.
                                    received.add(msg);
                                }
                            });
                }
            }).connect("localhost", port).sync().channel();
        }

        void send(PushMessage msg) throws InterruptedException {
            // Waiting for the write to complete makes write failures show up in the calling test.
            channel.writeAndFlush(msg).sync();
        }

        PushMessage take() throws InterruptedException {
            // A null after 10 seconds means nothing arrived, and it is reported as "no message".
            PushMessage msg = received.poll(10, TimeUnit.SECONDS);
            assertNotNull("no message", msg);
            return msg;
        }

        String register(AppInfo app, String clientId) throws InterruptedException {
            // An empty clientId asks the server to assign one; the returned id is whatever the
            // server chose.
            send(PushMessage.newBuilder().setMtype(MessageType.RegisterReq)
                    .setRegisterReq(PushMessage.RegisterRequest.newBuilder().setAppInfo(app).setClientId(clientId)).build());
            PushMessage rsp = take();
            assertEquals(MessageType.RegisterRsps, rsp.getMtype());
            return rsp.getRegisterRsps().getClientId();
        }
    }
}
