/*
 * Sends one multi-message push to localhost:8081 through pushMsgs() and waits until that
 * connection closes. The client's daemon threads then let the JVM exit.
 */
package com.letv.hdtv.athena.client;

public class TestGroupMsg {
    public static void main(String[] args) {
        PushClient.PushTestBuilder.newBuilder()
                       .appKey("YOUR_APP_KEY")
                       .appSecret("YOUR_APP_SECRET")
                       .remoteIp("localhost")
                       .remotePort(8081)
                       .pingTimeSpan(30)
                       .build().pushMsgs("Hello, push multi msgs...");
    }
}
