package com.letv.tvos.gamecenter.service;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import java.util.List;
import java.util.Random;

public class GameMonitoringService extends Service {
	
	/**
	 * The check runs every 60,000 ms. Play time is capped at 7,200,000 ms (2 h), and sessions of
	 * 6,000 ms or less are not reported.
	 */
	int checkInterval = 60*1000;
	long maxPlayTime = 2*60*60*1000;
	long minPlayTime = 6000;
	int checkMessageId = new Random(System.currentTimeMillis()).nextInt(); 
	
	Handler checkHandler = new GameCheckHandler(this);
	String lastPackage = null;
	long lastSwitchTime = 0;
	boolean gameConfirmed = false;
	boolean destroyed = false;

	public final String getForegroundPackage(){
		ActivityManager am = (ActivityManager)getSystemService(Context.ACTIVITY_SERVICE);
		if(am != null){
			List<ActivityManager.RunningTaskInfo> tasks = null;
			try{
				// getRunningTasks may throw. A failure leaves tasks null, so "" is returned.
				tasks = am.getRunningTasks(1);
			} catch(Exception ex){
				ex.printStackTrace();
			}
			
			if(getPackageManager() != null && tasks != null && tasks.size() > 0){
				return tasks.get(0).baseActivity.getPackageName();
			}
		}
		
		return "";
	}
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	
	@Override
	public void onCreate() {
		super.onCreate();
		this.checkHandler.sendEmptyMessageDelayed(this.checkMessageId, this.checkInterval);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// This stops rescheduling, but a message already queued is still delivered once.
		destroyed = true;
		
		Log.w("GameMonitoringService", "GameMonitoringService stoped");
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
        // A new id retires the old check chain: only messages carrying the current id reschedule.
        // The new chain starts after 2 s.
        checkMessageId = new Random().nextInt(); // not seeded by the clock, which onCreate may have read in the same millisecond
		this.checkHandler.sendEmptyMessageDelayed(this.checkMessageId, 2000);
		
		return super.onStartCommand(intent, flags, startId);
	}

}
