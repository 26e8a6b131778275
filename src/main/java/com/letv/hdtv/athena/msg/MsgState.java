/*
 * Delivery states written to the msg_status column of stored messages.
 */
package com.letv.hdtv.athena.msg;

public interface MsgState {
    String RECEIVED = "RECEIVED";
    String SENDING = "SENDING";
    String SENT = "SENT";
}
