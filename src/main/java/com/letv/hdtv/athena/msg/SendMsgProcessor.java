/*
 * Delivers a point-to-point message from one client to another. The message is first stored as
 * RECEIVED. When the target is connected to this server, the message is written straight to its
 * channel and marked SENDING, then SENT once the write succeeds. Otherwise the target's login
 * server is looked up and the raw request is forwarded there through a proxy. The request comes
 * from the channel's MSG_KEY attribute, which must be set before processing.
 */
package com.letv.hdtv.athena.msg;

import com.letv.hdtv.athena.common.IPUtils;
import com.letv.hdtv.athena.config.ServerConfig;
import com.letv.hdtv.athena.dao.CoreDao;
import com.letv.hdtv.athena.domain.OfflineMsg;
import com.letv.hdtv.athena.domain.ServerInfo;
import com.letv.hdtv.athena.protobuf.ProjMessage.PushMessage;
import com.letv.hdtv.athena.protobuf.ProjMessage.PushMessage.MessgeInfo;
import com.letv.hdtv.athena.proxy.Proxy;
import com.letv.hdtv.athena.proxy.ProxyStore;
import com.letv.hdtv.athena.server.AttributeKeys;
import com.letv.hdtv.athena.server.store.ChannelStore;

import io.netty.channel.Channel;
import io.netty.channel.ChannelFuture;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SendMsgProcessor implements MessageProcessor {

    private static final Logger logger = LoggerFactory.getLogger(SendMsgProcessor.class);

    @Override
    public Object process(ChannelHandlerContext ctx) {
        String appId = ctx.channel().attr(AttributeKeys.APP_ID_KEY).get();
        CoreDao coreDao = ctx.channel().attr(AttributeKeys.CORE_DAO_KEY).get();
        ChannelStore channelStore = ctx.channel().attr(AttributeKeys.CHANNEL_STORE_KEY).get();

        // The factory builds this processor without the message, so the decoded request has to be
        // taken from the channel.
        final PushMessage msg = ctx.channel().attr(AttributeKeys.MSG_KEY).get();
        logger.info("msg receive is {}"+msg);
        final PushMessage.SendMsgRequest sendMsg = msg.getSendReq();
        String clientId = sendMsg.getClientId();
        OfflineMsg offlineMsg = new OfflineMsg();
        offlineMsg.setAppId(appId);
        offlineMsg.setClientId(clientId);
        offlineMsg.setMsg(sendMsg.getContent());
        offlineMsg.setMsgStatus(MsgState.RECEIVED);
        // The message is persisted before any delivery attempt, so it stays recorded as RECEIVED
        // when it is neither found locally nor forwarded.
        final int offlineMsgId = coreDao.saveOfflineMsg(offlineMsg);
        // A null result means the target has no connection on this server.
        Channel destinateChannel = channelStore.getChannelByClientId(clientId);


        MessgeInfo destinationMsg = MessgeInfo.newBuilder().setAppId(appId).setContent(sendMsg.getContent()).build();

        PushMessage destinationMsgWrapper = PushMessage.newBuilder().setMtype(PushMessage.MessageType.MsgInfo).setMsgInfo(destinationMsg).build();
        if (destinateChannel != null){
            // SENDING is written before the write starts. A write that fails leaves the status at
            // SENDING, because only success moves it to SENT.
            coreDao.updateOfflineMsgStatus(offlineMsgId, MsgState.SENDING    );
            ChannelFuture channelFuture = destinateChannel.writeAndFlush(destinationMsgWrapper);
            channelFuture.addListener(new ChannelFutureListener() {
                @Override
                public void operationComplete(ChannelFuture channelFuture) throws Exception {
                    if (channelFuture.isSuccess()) {
                        coreDao.updateOfflineMsgStatus(offlineMsgId, MsgState.SENT);
                    }
                }
            });
        }else {
            // A null result means the client has no known login server, so the message stays
            // RECEIVED.
            ServerInfo destinationServer = coreDao.getLoginServerByClientId(clientId);
            ServerConfig conf = ctx.channel().attr(AttributeKeys.CONFIGURATION_KEY).get().getServer();
            // forward only when the client is logged in on a server other than this one
            if (destinationServer!=null && !(IPUtils.isLocalIP(destinationServer.getIp()) && conf.getPort()==destinationServer.getPort())) {

                try {
                    Proxy proxy = ProxyStore.getInstance().proxy(destinationServer.getIp(), destinationServer.getPort());
                    // The original request is forwarded, not the MsgInfo built above, so the peer
                    // runs its own send processing.
                    proxy.proxy(msg);
                    // the peer stores and sends its own copy
                    coreDao.updateOfflineMsgStatus(offlineMsgId, MsgState.SENT);
                } catch (InterruptedException e) {
                    logger.error("Can't forward msg, since can't proxy the msg to destination server", e);
                }

            }
        }

        // Delivery is fire-and-forget, so the sender gets no reply and callers get null.
        return null;
    }

}
