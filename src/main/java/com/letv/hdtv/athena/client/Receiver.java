/*
 * Callback that receives each result: an EchoResponse, the raw register reply, or a pushed
 * MsgInfo.
 */
package com.letv.hdtv.athena.client;

public interface Receiver {
    void receive(Object object);
}
