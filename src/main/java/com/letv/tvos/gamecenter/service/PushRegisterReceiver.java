/*
 * Handles the push server's registration reply by storing the returned client id, recording the
 * login token joined to it, and reporting the id to the server.
 */
package com.letv.tvos.gamecenter.service;

import com.letv.hdtv.athena.client.Receiver;
import com.letv.hdtv.athena.protobuf.ProjMessage;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.application.preferences.AppPreferences;

final class PushRegisterReceiver implements Receiver {
    final PushConnectThread owner;

    PushRegisterReceiver(PushConnectThread owner) {
        this.owner = owner;
    }

    @Override
    public final void receive(Object data) {
    	ProjMessage.PushMessage msg = (ProjMessage.PushMessage) data;
    	String clientId = msg.getRegisterRsps().getClientId();
    	AppPreferences.getInstance().setPushClientId(clientId);
    	String loginToken = AppPreferences.getInstance().getLoginToken();
    	// The stored check value is the login token followed directly by the client id, e.g. token
    	// "abc" and id "42" give "abc42"; a null token is written as the text "null".
    	AppPreferences.getInstance().setPushClientIdLoginTokenCheck(loginToken+clientId);
        System.out.println("The client Id is ..."+clientId);
        //上报clientID
        RequestMaker.getInstance().getReportPushClientIdRequest("YOUR_APP_KEY", "YOUR_APP_SECRET", clientId).start();
    }
}
