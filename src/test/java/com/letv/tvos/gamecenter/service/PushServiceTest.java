/*
 * Runs the signed-in app's PushService against a real push server started in this JVM on port
 * 8080, with the app's HTTP calls to its API recorded through Net.standIn, and checks
 * registration, the saved and reported client id, registering again after the server closes its
 * channels, refusal of a wrong secret, and the handling of pushed messages. Before each test the
 * push server is started if nothing listens on 8080, the recorder is installed, and a token got
 * from Net.token is stored both in the application and in AppPreferences. After each test any
 * started service is destroyed and the app logs out. The push server's MariaDB is read directly to
 * check what the server holds.
 */
package com.letv.tvos.gamecenter.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;


import com.letv.hdtv.athena.client.PushClient;
import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.application.network.Net;
import com.letv.tvos.gamecenter.application.preferences.AppPreferences;
import com.letv.tvos.gamecenter.appmodule.message.db.access.PublicMessageDao;
import com.letv.tvos.gamecenter.appmodule.message.model.MessageModelItem;

import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/**
 * The signed-in app's PushService against the project's push server on push.example:8080 (the JVM's hosts file
 * maps it to this machine) with the Redis and MariaDB that .ci/run starts.
 */
@RunWith(RobolectricTestRunner.class)
public class PushServiceTest {
    /**
     * Relative to the working directory; the push server's main gets its logging and server
     * configuration files from here.
     */
    private static final String RES = "src/main/resources/";
    /**
     * One line per recorded API request in the form built by the recorder lambda; copy-on-write
     * because requests arrive on another thread, and per instance so each test counts from zero.
     */
    private final List<String> asked = new CopyOnWriteArrayList<String>();
    private AndroidApplication app;
    private ServiceController<PushService> service;

    /**
     * The push server runs in the JVM's own class loader, outside the sandbox, so that PushServerTest finds it
     * listening on 8080 whichever runs first.
     */
    private static void pushServer() {
        // Probing the port first reuses a server that an earlier test or class already started.
        // Its main is found and called by reflection through the system class loader, so the
        // server's classes are not loaded by Robolectric's sandbox loader, and the thread's
        // context loader is set to match. As a daemon the thread does not keep the JVM alive once
        // the tests end.
        if (!listens(8080)) {
            Thread server = new Thread(() -> {
                try {
                    ClassLoader.getSystemClassLoader().loadClass("com.letv.hdtv.athena.server.PushServer")
                            .getMethod("main", String[].class).invoke(null, (Object) new String[] {RES + "logback.xml", RES + "server.yaml"});
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
            server.setContextClassLoader(ClassLoader.getSystemClassLoader());
            server.setDaemon(true);
            server.start();
        }
        // The server binds some time after its thread starts, so the test waits until a connection
        // succeeds.
        Net.await(() -> listens(8080));
    }

    /**
     * Opens and at once closes a TCP connection to the port; any exception, such as a refused
     * connection, counts as not listening.
     */
    private static boolean listens(int port) {
        try (Socket s = new Socket("localhost", port)) {
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Counts recorded POSTs whose path starts with the client-id report path; the match is by
     * prefix, so longer paths that begin the same way count too.
     */
    private long reports() {
        return asked.stream().filter(a -> a.startsWith("POST /api/message/plc/userC")).count();
    }

    @Before
    public void signedIn() throws Exception {
        pushServer();
        // The lambda reads the body and then resets the exchange's input to the same bytes, so the
        // handler behind it can read the body again. Each request is recorded as method, path,
        // token header and body. The IOException is rethrown unchecked because the lambda cannot
        // throw a checked exception.
        Net.standIn(asked, ex -> {
            try {
                String body = Net.body(ex);
                // read again by the stand-in, which checks the reported keys
                ex.setStreams(new java.io.ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8)), null);
                return ex.getRequestMethod() + " " + ex.getRequestURI().getPath() + " token=" + ex.getRequestHeaders().getFirst("token") + " " + body;
            } catch (java.io.IOException e) {
                throw new java.io.UncheckedIOException(e);
            }
        }, null);
        app = (AndroidApplication) RuntimeEnvironment.getApplication();
        // The same token serves as the application's user id and as the login token in
        // AppPreferences, and the tests later compare reported tokens and the saved check value
        // against it.
        String token = Net.token("alice", "alice123");
        app.setUserId(token);
        AppPreferences.getInstance();
        AppPreferences.setLoginToken(token);
    }

    @After
    public void stop() {
        // Null when a test never started the service, as in the refused-keys test.
        if (service != null) {
            service.destroy();
        }
        app.logout();
    }

    /** The started PushService, once it has registered and reported its client id; returns that id. */
    private String registered() {
        // The service is created and sent one start command, and the test waits until exactly one
        // client-id report has been recorded; only then is the saved client id read.
        service = Robolectric.buildService(PushService.class).create().startCommand(0, 1);
        Net.await(() -> reports() == 1);
        return AppPreferences.getPushClientId();
    }

    @Test
    public void signedInTheServiceRegistersSavesAndReportsItsClientId() throws Exception {
        String clientId = registered();
        // The id must be twelve ASCII letters.
        assertTrue(clientId, clientId.matches("[A-Za-z]{12}"));
        // The check value is the user token followed by the client id, so a token "t" and an id
        // "abcdefghijkl" give "tabcdefghijkl".
        assertEquals(app.getUserToken() + clientId, AppPreferences.getPushClientIdLoginTokenCheck());
        String report = asked.stream().filter(a -> a.startsWith("POST /api/message/plc/userC")).findFirst().get();
        assertTrue(report, report.startsWith("POST /api/message/plc/userC token=" + app.getUserToken() + " "));
        assertTrue(report, report.contains("\"clientId\":\"" + clientId + "\"") && report.contains("\"appKey\":\"YOUR_APP_KEY\""));
        // Joins the client row to its app row, so this proves the server holds the client under
        // the push app key and marks it online with 1.
        assertEquals("YOUR_PUSH_APP_KEY 1", query("select concat(a.app_key, ' ', c.online) from clients c join apps a on a.id = c.app_id where c.client_id = ?", clientId));
    }

    /** The first column of the first row the push server's database gives for {@code sql} with one parameter. */
    private static String query(String sql, String param) throws Exception {
        // Connects straight to the local MariaDB with fixed credentials, binds the single
        // parameter, and returns null when no row matches; statement and connection close with the
        // try block.
        Properties user = new Properties();
        user.setProperty("user", "athena");
        user.setProperty("password", "athena");
        try (Connection db = new org.mariadb.jdbc.Driver().connect("jdbc:mariadb://localhost:3306/athena", user);
                PreparedStatement q = db.prepareStatement(sql)) {
            q.setString(1, param);
            ResultSet row = q.executeQuery();
            return row.next() ? row.getString(1) : null;
        }
    }

    @Test
    public void whenTheServerClosesTheConnectionTheClientRegistersAgainUnderItsId() throws Exception {
        String clientId = registered();
        // the server's channels of the push app's clients (the server runs in the JVM's own class loader)
        Object store = ClassLoader.getSystemClassLoader().loadClass("com.letv.hdtv.athena.server.store.ChannelGroupStore").getField("INSTANCE").get(null);
        // The push app's id comes from the database, and closing every channel in that app's group
        // drops the client's connection from the server side.
        Object channels = store.getClass().getMethod("get", String.class).invoke(store, query("select id from apps where app_key = ?", "YOUR_PUSH_APP_KEY"));
        channels.getClass().getMethod("close").invoke(channels);
        // A second client-id report means the client connected and registered again; it must carry
        // the same id, and the saved id must not change.
        Net.await(() -> reports() == 2);
        assertTrue(asked.get(asked.size() - 1).contains("\"clientId\":\"" + clientId + "\""));
        assertEquals(clientId, AppPreferences.getPushClientId());
    }

    @Test
    public void refusedKeysEndTheRegistrationWithAnError() {
        // A client with the right app key but a wrong secret, pointed at the same server.
        PushClient client = PushClient.PushTestBuilder.newBuilder().appKey("YOUR_PUSH_APP_KEY").appSecret("not the secret")
                .remoteIp("push.example").remotePort(8080).build();
        List<Object> got = new ArrayList<>();
        // Registering throws IllegalStateException and neither callback gets anything.
        assertThrows(IllegalStateException.class, () -> client.register(got::add, got::add, ""));
        assertTrue(got.isEmpty());
    }

    /**
     * Builds a message body with a fixed send and server time of 1000 and duration 0; the title is
     * put in unescaped, so it must not hold quotes or backslashes.
     */
    private static String message(int id, String type, String subType, String title) {
        return "{\"id\":" + id + ",\"title\":\"" + title + "\",\"content\":\"{}\",\"type\":\"" + type + "\",\"subType\":\"" + subType
                + "\",\"sendTime\":1000,\"serverTime\":1000,\"duration\":0}";
    }

    /**
     * Joins the titles of every item with the given id, comma-separated, and compares with the
     * expected title, so two items with the same id give "a,b" and fail, and no item gives "". The
     * stream runs while holding AndroidApplication.instance's monitor.
     */
    private static boolean holds(List<MessageModelItem> list, int id, String title) {
        synchronized (AndroidApplication.instance) {
            return list.stream().filter(m -> m.id == id).map(m -> m.title).reduce((a, b) -> a + "," + b).orElse("").equals(title);
        }
    }

    @Test
    public void pushedMessagesAreStoredOrListedAndAnnounced() throws Exception {
        String clientId = registered();
        // Net.local returns lists that fill with the local broadcasts of each action as they
        // arrive.
        List<String> pushed = Net.local("ACTION_PUSH_SERVICE_BROADCAST");
        List<String> changed = Net.local("ACTION_MESSAGE_CHANGE_BROADCAST");
        PushClient sender = PushClient.PushTestBuilder.newBuilder().appKey("YOUR_PUSH_APP_KEY").appSecret("YOUR_PUSH_APP_SECRET")
                .remoteIp("push.example").remotePort(8080).build();
        sender.push(clientId, null, message(9101, "PUBLIC", "PUBLIC_NOTICE", "Maintenance tonight"));
        sender.push(clientId, null, message(9102, "PRIVATE", "PRIVATE_USER_ACCEPT_MEDAL_NOTICE", "Medal gift"));
        sender.push(clientId, null, message(9103, "PRIVATE", "PRIVATE_ADD_FDS", "bob asks"));
        // Waiting for three broadcasts first makes the friend request listed before its second
        // version, with the same id, is pushed.
        Net.await(() -> pushed.size() == 3);
        sender.push(clientId, null, message(9103, "PRIVATE", "PRIVATE_ADD_FDS", "bob asks again"));
        // (the sign-in's own message load may announce a change too)
        Net.await(() -> pushed.size() == 4 && changed.size() >= 4);
        sender.close();

        // The public notice is stored in the public-message table, its title inside the stored
        // entity.
        assertTrue(PublicMessageDao.getInstance(app).getAllMessages().stream().anyMatch(m -> m.getEntity().contains("Maintenance tonight")));
        // The medal message goes to the pending list rather than the message list.
        assertTrue(holds(app.getPendingMessages(), 9102, "Medal gift"));
        // the same id replaces the friend request listed before
        assertTrue(holds(app.getMessageItems(), 9103, "bob asks again"));
    }
}
