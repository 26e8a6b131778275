package com.letv.tvos.gamecenter.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.content.LocalBroadcastManager;

import com.letv.hdtv.athena.client.PushClient;
import com.letv.tvos.gamecenter.appmodule.message.model.MessageModelItem;

import java.util.Iterator;
import java.util.List;

public class PushService extends Service {
	
	PushClient pushClient;
	Handler handler = new PushHandler(this);
	private Thread connectThread;

	// Drops any message with the same id, then appends the new one.
	void updateMessageList(List<MessageModelItem> list, MessageModelItem item) {
		Iterator<MessageModelItem> iterator = list.iterator();
		while (iterator.hasNext()) {
			MessageModelItem existing = iterator.next();
			if (item.id == existing.id) {
				iterator.remove();
			}
		}
		// The new item is always appended at the end, even when nothing was removed.
		list.add(item);
	}

	void sendPushBroadcast() {
		LocalBroadcastManager.getInstance(getApplicationContext())
				.sendBroadcast(new Intent("ACTION_PUSH_SERVICE_BROADCAST"));
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		// Connecting and registering can block, so they run off the main thread.
		this.connectThread = new PushConnectThread(this);
        this.connectThread.start();
	}
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		super.onStartCommand(intent, flags, startId);
		// Asks the system to recreate the service if it is killed.
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		
		// The connect thread assigns pushClient, so it may still be null here.
		if(this.pushClient != null){
			this.pushClient.close();
			this.pushClient = null;
		}
		
		// The reference is only dropped; the thread is not interrupted.
		if(this.connectThread != null){
            this.connectThread = null;
        }
	}
}
