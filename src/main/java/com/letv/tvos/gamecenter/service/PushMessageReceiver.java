/*
 * Handles each push message delivered by the push client by forwarding its raw content to the
 * service's handler, then parsing it as JSON into a message item and filing it by type. Public
 * items go to the message database. Some private sub-types go to the application's pending list
 * and others to its message item list. After a successful parse it fires the service's push
 * broadcast and a local change broadcast so listeners can refresh.
 */
package com.letv.tvos.gamecenter.service;

import android.content.Intent;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;

import com.letv.hdtv.athena.client.Receiver;
import com.letv.hdtv.athena.protobuf.ProjMessage;
import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.appmodule.message.db.access.PublicMessageDao;
import com.letv.tvos.gamecenter.appmodule.message.model.MessageModelItem;
import com.letv.tvos.gamecenter.appmodule.message.parser.PublicMessageParser;

import org.json.JSONObject;

final class PushMessageReceiver implements Receiver {
    final PushConnectThread owner;

    PushMessageReceiver(PushConnectThread pushConnectThread) {
        this.owner = pushConnectThread;
    }

    @Override
	public final void receive(Object data) {
        // The client must hand in a MessgeInfo here; any other object throws ClassCastException
        // before anything is sent.
        ProjMessage.PushMessage.MessgeInfo msg = (ProjMessage.PushMessage.MessgeInfo) data;
        Message message = new Message();
        message.obj = msg.getContent();
        // The handler receives the raw content first, so it gets it even when the JSON parse below
        // fails.
        this.owner.service.handler.sendMessage(message);
        MessageModelItem messageItem = null;
        try {
			JSONObject json = new JSONObject(msg.getContent());
			messageItem = PublicMessageParser.parseItem(json);
			// Type is compared case-insensitively, and PUBLIC items are stored with the full raw
			// JSON beside the parsed fields.
			if ("PUBLIC".equalsIgnoreCase(messageItem.type)) {
				PublicMessageDao.getInstance(this.owner.service.getApplicationContext()).insertMessage(messageItem.id, messageItem.type, messageItem.subType, messageItem.sendTime, messageItem.duration, msg.getContent(), messageItem.status);
			} else if ("PRIVATE_RETAIN_USER_ACCEPT_DREW_NOTICE".equalsIgnoreCase(messageItem.subType)
								|| "PRIVATE_USER_GET_MEDAL".equalsIgnoreCase(messageItem.subType)
								|| "PRIVATE_USER_LEVEL_UP".equalsIgnoreCase(messageItem.subType)
								|| "PRIVATE_USER_ACCEPT_MEDAL_NOTICE".equalsIgnoreCase(messageItem.subType)) {
				this.owner.service.updateMessageList(AndroidApplication.instance.getPendingMessages(), messageItem);
			} else if ("PRIVATE_APP_RECOMMEND".equals(messageItem.subType)
								|| "PRIVATE_ADD_FDS".equals(messageItem.subType)
								|| "PRIVATE_ANS_ADD_FDS".equals(messageItem.subType)) {
				// These three sub-types are matched with case-sensitive equals, unlike the four
				// above.
				this.owner.service.updateMessageList(AndroidApplication.instance.getMessageItems(), messageItem);
			}
		} catch (Exception e) {
			e.printStackTrace();
			// Any parse, lookup or storage failure clears the item, so no broadcast follows.
			messageItem = null;
		}
        // A parsed item whose sub-type matched no branch still triggers both broadcasts.
        if (messageItem != null) {
        	this.owner.service.sendPushBroadcast();
        	LocalBroadcastManager.getInstance(AndroidApplication.instance).sendBroadcast(new Intent("ACTION_MESSAGE_CHANGE_BROADCAST"));
        }
        System.out.println("Get msg for appId " + msg.getAppId() + ": " + msg.getContent());
    }
}
