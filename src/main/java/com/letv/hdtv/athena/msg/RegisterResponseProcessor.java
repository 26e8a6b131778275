/*
 * Runs after the client acknowledges registration. It adds the connection to its app's group again
 * and replays stored messages for the client one by one. It marks each message SENT once its write
 * succeeds. The client id must have been set on the handler context by RegisterProcessor on this
 * same connection.
 */
package com.letv.hdtv.athena.msg;

import com.letv.hdtv.athena.dao.CoreDao;
import com.letv.hdtv.athena.domain.OfflineMsg;
import com.letv.hdtv.athena.protobuf.ProjMessage.PushMessage;
import com.letv.hdtv.athena.protobuf.ProjMessage.PushMessage.MessgeInfo;
import com.letv.hdtv.athena.server.AttributeKeys;
import com.letv.hdtv.athena.server.store.ChannelGroupStore;

import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RegisterResponseProcessor implements MessageProcessor {

    private static final Logger logger = LoggerFactory.getLogger(RegisterResponseProcessor.class);

    @Override
    public Object process(ChannelHandlerContext ctx) {
        // Read from the handler context attribute, matching where RegisterProcessor wrote it; the
        // other values come from the channel.
        final String clientId = ctx.attr(AttributeKeys.CLIENT_ID_KEY).get();
        final String appId = ctx.channel().attr(AttributeKeys.APP_ID_KEY).get();

        final CoreDao coreDao = ctx.channel().attr(AttributeKeys.CORE_DAO_KEY).get();

        ChannelGroupStore groupStore = ChannelGroupStore.INSTANCE;
        // Adding the same channel again is expected here, since RegisterProcessor already did so
        // for this connection.
        groupStore.put(appId, ctx.channel());
        // The query filters on the client id and on the SENT status as written.
        List<OfflineMsg> offlineMsgs = coreDao.getOfflineMsg(clientId, MsgState.SENT);

        for(final OfflineMsg offlineMsg: offlineMsgs){
            try {
                MessgeInfo msgInfo = MessgeInfo.newBuilder().setAppId(offlineMsg.getAppId()).setContent(offlineMsg.getMsg()).build();
                ChannelFuture cf = ctx.writeAndFlush(PushMessage.newBuilder().setMtype(PushMessage.MessageType.MsgInfo).setMsgInfo(msgInfo).build());
                logger.info("--offlineMsg receive is {}appId:"+offlineMsg.getAppId()+"-clientId:"+clientId+"-"+offlineMsg.getMsg());
                // The status update waits for the write to complete, and a failed write leaves the
                // stored status unchanged.
                cf.addListener(new ChannelFutureListener() {
                    @Override
                    public void operationComplete(ChannelFuture channelFuture) throws Exception {
                        if (channelFuture.isSuccess()) {
                            coreDao.updateOfflineMsgStatus(offlineMsg.getId(), MsgState.SENT);
                        }
                    }
                });
            }catch (Exception e){
                logger.error("Send offline message fail, the id is {}", offlineMsg.getId());
            }

        }
        return null;
    }
}
