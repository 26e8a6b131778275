/*
 * Sends event reports to the server for a logged-in user and routes every reply to one shared
 * EventReportListener. Each overload builds its request through RequestMaker and starts it on
 * HttpRequestManager. When no user is logged in, nothing is sent and nothing is queued.
 */
package com.letv.tvos.gamecenter.util;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.application.model.EventReportModel;
import com.letv.tvos.gamecenter.application.network.HttpRequestManager;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.application.network.RequestMaker;

public final class EventReporter {

    /**
     * A single listener instance serves all report requests; the listener holds no fields.
     */
    public static final OnNetworkCompleteListener<EventReportModel> completeListener = new EventReportListener();

    /**
     * Behaves like the two-argument overload called with a null extra.
     */
    public static void reportEvent(String eventCode) {

        if(AndroidApplication.instance.isLoggedIn()){
            IRequest<EventReportModel> request = RequestMaker.getInstance().getEventReportRequest(eventCode,null);
            HttpRequestManager.getInstance().start(request, completeListener);
        }

    }

    public static void reportEvent(String eventCode, String extra) {
        if(AndroidApplication.instance.isLoggedIn()){
            IRequest<EventReportModel> request = RequestMaker.getInstance().getEventReportRequest(eventCode, extra);
            HttpRequestManager.getInstance().start(request, completeListener);
        }

    }

    /**
     * Also passes the caller's timestamp through to the request builder.
     */
    public static void reportEvent(String code, String extra, long timestamp) {
        if(AndroidApplication.instance.isLoggedIn()){
            IRequest<EventReportModel> request = RequestMaker.getInstance().getEventReportRequest(code, extra, timestamp);
            HttpRequestManager.getInstance().start(request, completeListener);
        }

    }
}
