/*
 * Wraps a PushMessage so callers can ask what kind it is through boolean checks, each comparing
 * getMtype against one MessageType constant. The constructor is private, so instances come only
 * from wrap.
 */
package com.letv.hdtv.athena.protobuf;

import com.letv.hdtv.athena.protobuf.ProjMessage.PushMessage;
import com.letv.hdtv.athena.protobuf.ProjMessage.PushMessage.MessageType;

public class PushMessageWrapper {
    private final PushMessage pushMessage;

    private PushMessageWrapper(PushMessage pushMessage) {
        this.pushMessage = pushMessage;
    }

    /**
     * There is no null check, so wrapping null makes every later check throw NullPointerException.
     */
    public static PushMessageWrapper wrap(PushMessage pushMessage) {
        return new PushMessageWrapper(pushMessage);
    }

    public boolean isRegister() {
        return MessageType.RegisterReq.equals(pushMessage.getMtype());
    }

    public boolean isSendMsg() {
        return MessageType.SendMsgReq.equals(pushMessage.getMtype());
    }

    public boolean isEcho() {
        return MessageType.EchoReq.equals(pushMessage.getMtype());
    }

    /**
     * True for PingRes, a response type, unlike the request checks around it.
     */
    public boolean isPing() {
        return MessageType.PingRes.equals(pushMessage.getMtype());
    }
    
    public boolean isRegResposne() {
        return MessageType.RegisterRsps.equals(pushMessage.getMtype());
    }

    public boolean isGroupMsgRequest() {
        return MessageType.MultiMsgReq.equals(pushMessage.getMtype());
    }
}
