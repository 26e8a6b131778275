/*
 * Redis pub/sub listener that fans group messages out to local connections. Each published JSON
 * payload is parsed into MulMsgs and then mapped to a key. The ChannelGroup stored under that key
 * in the process-wide ChannelGroupStore receives one MsgInfo push. Only plain channel messages are
 * handled; the pattern and subscription callbacks do nothing.
 */
package com.letv.hdtv.athena.msg;

import com.letv.hdtv.athena.common.JsonUtils;
import com.letv.hdtv.athena.domain.MulMsgs;
import com.letv.hdtv.athena.protobuf.ProjMessage.PushMessage;
import com.letv.hdtv.athena.server.store.ChannelGroupStore;

import io.netty.channel.group.ChannelGroup;
import io.netty.channel.group.ChannelGroupFuture;
import io.netty.channel.group.ChannelGroupFutureListener;

import org.apache.commons.lang.StringUtils;

import redis.clients.jedis.JedisPubSub;

public class GroupMessageSender extends JedisPubSub {
    @Override
    public void onMessage(String channel, String message) {
        ChannelGroupStore group = ChannelGroupStore.INSTANCE;
        // The payload is expected to be the JSON written by MulMsgs.toJson, for example from
        // MulMsgsProcessor.
        MulMsgs mulMsgs = JsonUtils.readObject(MulMsgs.class,message);
        String appId;
        // The app id wins over the tag, and the tag is the group key only when the app id is
        // blank. For example, appId "a1" with tag "vip" targets group "a1", while a blank appId
        // with tag "vip" targets group "vip".
        if(StringUtils.isNotBlank(mulMsgs.getAppId())){
            appId = mulMsgs.getAppId();
        }else{
            appId = mulMsgs.getTag();
        }
        // When both the app id and the tag are blank, or no group exists for the key, the message
        // is dropped without any log.
        if(StringUtils.isNotBlank(appId)){
            ChannelGroup cg = group.get(appId);
            if(cg!=null){
                PushMessage.MessgeInfo msgInfo = PushMessage.MessgeInfo.newBuilder().
                        setAppId(appId).
                        setContent(mulMsgs.getMessage()).build();
                PushMessage pushMessage = PushMessage.newBuilder().setMtype(PushMessage.MessageType.MsgInfo).setMsgInfo(msgInfo).build();
                // One write call reaches every channel currently in the group; channels not yet
                // registered in this process miss the message.
                ChannelGroupFuture cgf = cg.flushAndWrite(pushMessage);
                cgf.addListener(new ChannelGroupFutureListener() {
                    @Override
                    public void operationComplete(ChannelGroupFuture future) throws Exception {
                    }
                });
            }
        }
    }

    @Override
    public void onPMessage(String pattern, String channel, String message) {

    }

    @Override
    public void onSubscribe(String channel, int subscribedChannels) {

    }

    @Override
    public void onUnsubscribe(String channel, int subscribedChannels) {

    }

    @Override
    public void onPUnsubscribe(String pattern, int subscribedChannels) {

    }

    @Override
    public void onPSubscribe(String pattern, int subscribedChannels) {

    }
}
