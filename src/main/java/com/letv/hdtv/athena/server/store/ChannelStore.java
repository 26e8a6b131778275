/*
 * Contract for registering, looking up and removing a channel by client id.
 */
package com.letv.hdtv.athena.server.store;

import io.netty.channel.Channel;

public interface ChannelStore {

	Channel getChannelByClientId(String id);
	void putChannel(String id, Channel ch);
	Channel removeChannel(String id);
}
