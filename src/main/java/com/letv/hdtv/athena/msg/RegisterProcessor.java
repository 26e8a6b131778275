/*
 * Registers a client connection. It gives the client an id when it sends none, records the client
 * and this server through the repository, and indexes the channel by client id and by app id. It
 * then sends back the id in a RegisterRsps message. The app id, configuration, repository and
 * channel store must already be set as channel attributes.
 */
package com.letv.hdtv.athena.msg;

import com.letv.hdtv.athena.config.ServerConfig;
import com.letv.hdtv.athena.dao.CoreRepository;
import com.letv.hdtv.athena.domain.ServerInfo;
import com.letv.hdtv.athena.protobuf.ProjMessage.PushMessage;
import com.letv.hdtv.athena.protobuf.ProjMessage.PushMessage.RegisterRequest;
import com.letv.hdtv.athena.protobuf.ProjMessage.PushMessage.RegisterResponse;
import com.letv.hdtv.athena.server.AttributeKeys;
import com.letv.hdtv.athena.server.store.ChannelGroupStore;
import com.letv.hdtv.athena.server.store.ChannelStore;

import io.netty.channel.ChannelHandlerContext;

import java.beans.ConstructorProperties;

import org.apache.commons.lang.RandomStringUtils;
import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RegisterProcessor implements MessageProcessor {
    private final Logger logger = LoggerFactory.getLogger(RegisterProcessor.class);
    public final PushMessage message;

    @ConstructorProperties({"message"})
    public RegisterProcessor(PushMessage message) {
        this.message = message;
    }


    @Override
    public Object process(ChannelHandlerContext ctx) {

        // All dependencies come from channel attributes; a missing one causes a
        // NullPointerException further down.
        String appId = ctx.channel().attr(AttributeKeys.APP_ID_KEY).get();
        ServerConfig serverConfig = ctx.channel().attr(AttributeKeys.CONFIGURATION_KEY).get().getServer();
        CoreRepository coreRepository = ctx.channel().attr(AttributeKeys.CORE_REPOSITORY_KEY).get();
        ChannelStore channelStore = ctx.channel().attr(AttributeKeys.CHANNEL_STORE_KEY).get();

        RegisterRequest request = message.getRegisterReq();
        logger.info("msg receive is {}" + message);
        String clientId = request.getClientId();

        // An empty id is replaced by 12 random letters, so a first-time client learns its id only
        // from the response below.
        if (StringUtils.isEmpty(request.getClientId())) {
            clientId = RandomStringUtils.randomAlphabetic(12);
        }
        ServerInfo serverInfo = new ServerInfo(serverConfig.getIp(), serverConfig.getPort());
        // The client is saved together with the IP and port from this server's configuration,
        // which ties the client to the server it is connected on.
        coreRepository.saveOrUpdateClient(clientId, appId, serverInfo);

        // The id is stored on the handler context's attribute map, not on the channel's.
        // RegisterResponseProcessor reads it back through ctx.attr.
        ctx.attr(AttributeKeys.CLIENT_ID_KEY).set(clientId);
        // Indexed by client id for direct sends, as in SendMsgProcessor's channel lookup.
        channelStore.putChannel(clientId, ctx.channel());
        // Joining the app's group lets GroupMessageSender reach this connection.
        ChannelGroupStore.INSTANCE.put(appId, ctx.channel());
        RegisterResponse response = RegisterResponse.newBuilder().setClientId(clientId).build();
        PushMessage responseMsg = PushMessage.newBuilder().setMtype(PushMessage.MessageType.RegisterRsps).setRegisterRsps(response).build();
        ctx.writeAndFlush(responseMsg);
        logger.info("msg receive is {}" + responseMsg);

        // Unlike the other processors, this one returns an empty string rather than null.
        return "";
    }
}
