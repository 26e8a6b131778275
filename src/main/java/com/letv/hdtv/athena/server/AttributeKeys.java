package com.letv.hdtv.athena.server;

import com.letv.hdtv.athena.config.Configuration;
import com.letv.hdtv.athena.dao.CoreDao;
import com.letv.hdtv.athena.dao.CoreRepository;
import com.letv.hdtv.athena.protobuf.ProjMessage.PushMessage;
import com.letv.hdtv.athena.server.store.ChannelGroupStore;
import com.letv.hdtv.athena.server.store.ChannelStore;
import com.letv.hdtv.cynthia.redis.ManagedJedis;

import io.netty.util.AttributeKey;

public interface AttributeKeys {

    AttributeKey<String> APP_ID_KEY = new AttributeKey<String>("appId");

    AttributeKey<Configuration> CONFIGURATION_KEY = new AttributeKey<Configuration>("configuration");

    AttributeKey<CoreDao> CORE_DAO_KEY = new AttributeKey<CoreDao>("coreDao");

    AttributeKey<CoreRepository> CORE_REPOSITORY_KEY = new AttributeKey<CoreRepository>("coreRepository");

    AttributeKey<ChannelStore> CHANNEL_STORE_KEY = new AttributeKey<ChannelStore>("channelStore");

    AttributeKey<PushMessage> MSG_KEY = new AttributeKey<PushMessage>("pushMessage");

    AttributeKey<String> CLIENT_ID_KEY = new AttributeKey<String>("clientId");

    AttributeKey<ChannelGroupStore> CHANNEL_GROUP_STORE_KEY = new AttributeKey<ChannelGroupStore>("channel_group_store");

    AttributeKey<ManagedJedis> REDIS_KEY = new AttributeKey<ManagedJedis>("REDIS_KEY");


}
