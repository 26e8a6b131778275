/*
 * Names the Netty channel attributes through which PushServer passes shared services and
 * per-connection state to message processors. AttributeKey.valueOf returns the same key for the
 * same name, so each name here must stay distinct from other keys in the pool.
 */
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

    /**
     * Set only when the app check returns a real id, never the OKAY sentinel.
     */
    AttributeKey<String> APP_ID_KEY = AttributeKey.valueOf("appId");

    AttributeKey<Configuration> CONFIGURATION_KEY = AttributeKey.valueOf("configuration");

    AttributeKey<CoreDao> CORE_DAO_KEY = AttributeKey.valueOf("coreDao");

    AttributeKey<CoreRepository> CORE_REPOSITORY_KEY = AttributeKey.valueOf("coreRepository");

    AttributeKey<ChannelStore> CHANNEL_STORE_KEY = AttributeKey.valueOf("channelStore");

    AttributeKey<PushMessage> MSG_KEY = AttributeKey.valueOf("pushMessage");

    /**
     * When this is non-blank, PushServer marks the client offline and removes its channel on
     * disconnect or error.
     */
    AttributeKey<String> CLIENT_ID_KEY = AttributeKey.valueOf("clientId");

    AttributeKey<ChannelGroupStore> CHANNEL_GROUP_STORE_KEY = AttributeKey.valueOf("channel_group_store");

    AttributeKey<ManagedJedis> REDIS_KEY = AttributeKey.valueOf("REDIS_KEY");


}
