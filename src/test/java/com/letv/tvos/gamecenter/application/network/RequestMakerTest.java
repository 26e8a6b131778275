/*
 * Checks that RequestMaker's requests, run through HttpRequestManager against a StubServer host
 * for api.example, reach the server in the expected form and come back as parsed models on the
 * main thread. setUp sets a user token and installs a handler that logs each request into seen,
 * counts hits, and answers by path: a list page, a successful event report, a refusal with status
 * 0, a cut-off JSON body, and 503 for anything else. run() starts a request and pumps the main
 * looper through Net.await until the listener has been told.
 */
package com.letv.tvos.gamecenter.application.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.letv.tvos.gamecenter.application.model.EventReportModel;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppListModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class RequestMakerTest {
    /**
     * Instance fields, so each test starts with an empty log and a zero count; the handler appends
     * in arrival order, which the tests read as seen.get(0) and seen.get(1).
     */
    private final List<String> seen = new ArrayList<>();
    private final AtomicInteger hits = new AtomicInteger();

    /** Collects what a listener is told, and on which thread. */
    static class Result<T> implements OnNetworkCompleteListener<T> {
        boolean done, ok, onMain;
        String text;

        @Override
        public void onNetworkCompleteSuccess(IRequest<T> request, String rawBody) {
            end(true, rawBody);
        }

        @Override
        public void onNetworkCompleteFailed(IRequest<T> request, String msg) {
            end(false, msg);
        }

        private void end(boolean success, String s) {
            done = true;
            ok = success;
            text = s;
            // onMain is true only if HttpRequestManager delivered the result on the main looper's
            // thread rather than on the worker that made the call.
            onMain = Looper.myLooper() == Looper.getMainLooper();
        }
    }

    @Before
    public void setUp() {
        HttpRequestManager.getInstance().setUserToken("tok-1");
        StubServer.start().host("api.example", exchange -> {
            hits.incrementAndGet();
            String path = exchange.getRequestURI().getPath();
            // Logs the decoded query, so a line such as GET /api/home/applist?...cid=7...size=10
            // token=tok-1 can be matched as plain text.
            seen.add(exchange.getRequestMethod() + " " + path + (exchange.getRequestURI().getQuery() == null ? ""
                    : "?" + exchange.getRequestURI().getQuery()) + " token="
                    + exchange.getRequestHeaders().getFirst("token") + " " + Net.body(exchange));
            if (path.equals("/api/home/applist")) {
                Net.json(exchange, 200, "{\"status\":1,\"msg\":\"ok\",\"code\":\"0\",\"serverTime\":\"5\",\"entity\":"
                        + "{\"total\":2,\"start\":0,\"size\":10,\"items\":[{\"name\":\"A\"},{\"name\":\"B\"}]}}");
            } else if (path.equals("/api/event/LOGIN")) {
                Net.json(exchange, 200, "{\"status\":1,\"entity\":{\"levelup\":true,\"medals\":[{\"name\":\"Hero\"}],"
                        + "\"i\":{\"level\":{\"level\":3,\"grow\":40}}}}");
            } else if (path.equals("/api/event/DENIED")) {
                Net.json(exchange, 200, "{\"status\":0,\"msg\":\"not allowed\"}");
            } else if (path.equals("/api/event/BROKEN")) {
                // A 200 reply whose body stops partway through, so it cannot be parsed as JSON.
                Net.json(exchange, 200, "{\"status\":1,\"entity\":");
            } else {
                // Any other path, such as /api/event/BUSY, gets 503; hits counts each attempt so
                // that a retry shows up.
                Net.json(exchange, 503, "busy");
            }
        });
    }

    private <T> Result<T> run(IRequest<T> request) {
        Result<T> result = new Result<>();
        HttpRequestManager.getInstance().start(request, result);
        // Net.await pumps the main looper so the callback posted from the worker runs, and throws
        // after 20 seconds.
        Net.await(() -> result.done);
        return result;
    }

    @Test
    public void getAndPostComeBackAsModelsOnTheMainThread() throws Exception {
        // The arguments 10 and "7" show up in the query as size=10 and cid=7.
        IRequest<AppListModel> list = RequestMaker.getInstance().getAppListRequest(0, 10, "7");
        Result<AppListModel> r = run(list);
        assertTrue(r.ok && r.onMain);
        assertTrue(seen.get(0), seen.get(0).startsWith("GET /api/home/applist?"));
        assertTrue(seen.get(0), seen.get(0).contains("cid=7") && seen.get(0).contains("size=10")
                && seen.get(0).contains("token=tok-1"));
        // The state code 1 comes from the top-level status field, and items keep their order, so
        // index 1 is B.
        assertEquals(1, list.getResponseObject().getStateCode());
        assertEquals("B", list.getResponseObject().getEntity().items.get(1).name);

        // The three-argument form posts extra and timelong as a JSON body; the log line is POST
        // /api/event/LOGIN token=tok-1 followed by the body, so the body is cut from its first
        // brace.
        IRequest<EventReportModel> event = RequestMaker.getInstance().getEventReportRequest("LOGIN", "x", 9L);
        assertTrue(run(event).ok);
        String post = seen.get(1);
        assertTrue(post, post.startsWith("POST /api/event/LOGIN token=tok-1 "));
        JSONObject body = new JSONObject(post.substring(post.indexOf('{')));
        assertEquals("x", body.getString("extra"));
        assertEquals(9, body.getLong("timelong"));
        EventReportModel model = event.getResponseObject().getEntity();
        assertTrue(model.isLevelup());
        assertEquals("Hero", model.getMedals().get(0).name);
        // Follows the reply's nested i.level.level path, which gives 3.
        assertEquals(3, model.getI().level.level.intValue());
    }

    @Test
    public void refusalsHttpErrorsAndBadJsonFail() {
        // A 200 reply with status 0 counts as a failure: the listener gets the msg text, while the
        // parsed response and the HTTP code are still kept.
        IRequest<EventReportModel> denied = RequestMaker.getInstance().getEventReportRequest("DENIED", null);
        Result<EventReportModel> r = run(denied);
        assertTrue(!r.ok && r.onMain);
        assertEquals("not allowed", r.text);
        assertEquals(0, denied.getResponseObject().getStateCode());
        assertEquals(200, denied.getHttpCode());

        // Unparseable JSON also fails, and leaves getResponseObject null.
        IRequest<EventReportModel> broken = RequestMaker.getInstance().getEventReportRequest("BROKEN", null);
        assertTrue(!run(broken).ok);
        assertNull(broken.getResponseObject());

        // Reset so that the count covers only the BUSY request.
        hits.set(0);
        IRequest<EventReportModel> busy = RequestMaker.getInstance().getEventReportRequest("BUSY", null);
        r = run(busy);
        assertTrue(!r.ok);
        assertNotNull(r.text);
        assertEquals(503, busy.getHttpCode());
        assertEquals("one try and the one retry RequestMaker sets", 2, hits.get());
    }
}
