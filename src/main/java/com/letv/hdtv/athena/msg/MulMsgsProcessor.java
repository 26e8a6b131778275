/*
 * Turns a client's group-message request into a Redis publication instead of delivering it
 * directly. Every subscribed GroupMessageSender then pushes it to its local group, which lets
 * connections held by other processes receive it too.
 */
package com.letv.hdtv.athena.msg;

import com.letv.hdtv.athena.domain.MulMsgs;
import com.letv.hdtv.athena.protobuf.ProjMessage.PushMessage;
import com.letv.hdtv.athena.server.AttributeKeys;
import com.letv.hdtv.cynthia.redis.ManagedJedis;

import io.netty.channel.ChannelHandlerContext;

import java.beans.ConstructorProperties;

public class MulMsgsProcessor implements MessageProcessor {
    private final PushMessage pushMessage;

    @ConstructorProperties({"pushMessage"})
    public MulMsgsProcessor(PushMessage pushMessage) {
        this.pushMessage = pushMessage;
    }

    @Override
    public Object process(ChannelHandlerContext ctx) {

        // The Redis client and app id must have been attached to the channel before processing;
        // neither is checked for null here.
        ManagedJedis jedis = ctx.channel().attr(AttributeKeys.REDIS_KEY).get();
        String appId = ctx.channel().attr(AttributeKeys.APP_ID_KEY).get();

        PushMessage.MultiMessageRequest msgRequest = pushMessage.getMultiMsgReq();
        MulMsgs msg = new MulMsgs();
        // The app id comes from the sending connection, and the tag comes from the request.
        // Because GroupMessageSender prefers the app id, the tag only decides the target when the
        // channel has no app id.
        msg.setAppId(appId);
        msg.setMessage(msgRequest.getMsg());
        msg.setTag(msgRequest.getTag());
        // Only publishing happens here; actual delivery is left to the subscribers, and nothing is
        // written back to the sender.
        jedis.pub(RedisMessage.MULTI_MSG_CHANNEL,msg.toJson());
        return null;
    }

}
