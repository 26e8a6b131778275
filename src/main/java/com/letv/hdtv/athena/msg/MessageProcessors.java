/*
 * Maps a decoded PushMessage to the processor that handles its type.
 */
package com.letv.hdtv.athena.msg;

import com.letv.hdtv.athena.protobuf.ProjMessage.PushMessage;
import com.letv.hdtv.athena.protobuf.PushMessageWrapper;

public abstract class MessageProcessors {

    public static MessageProcessor process(PushMessage message) {
        PushMessageWrapper wrapper = PushMessageWrapper.wrap(message);
        // The checks run in a fixed order and the first match wins; when no check matches, the
        // result is null, so callers must handle null. Only the register, ping and group
        // processors receive the message itself, while SendMsgProcessor reads it from the
        // channel's MSG_KEY attribute.
        return wrapper.isRegister() ? new RegisterProcessor(message) : wrapper.isSendMsg() ? new SendMsgProcessor() : wrapper.isEcho() ? new EchoProcessor()
                : wrapper.isPing() ? new PingProcessor(message) : wrapper.isRegResposne()?new RegisterResponseProcessor():wrapper.isGroupMsgRequest()?new MulMsgsProcessor(message):null;
    }

}
