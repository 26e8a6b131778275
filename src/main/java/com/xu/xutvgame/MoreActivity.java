package com.xu.xutvgame;

import android.app.ActivityManager;
import android.app.ActivityManager.MemoryInfo;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.xu.xuplaza.XuResUtil;
import com.xu.xutvgame.base.BaseActivity;
import com.xu.xutvgame.dialog.CopyrightDialog;
import com.xu.xutvgame.view.FocusView;
import com.xu.xutvgame.widget.PromptView;

import debug.XuDebug;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

public class MoreActivity extends BaseActivity implements View.OnFocusChangeListener, View.OnClickListener {
	
	private final String TAG = "MoreActivity";
	
	/**
	 * Available memory as a percentage of total, set in onResume and lowered after clearing; it is
	 * the target of the count-up.
	 */
	private int mMemPercent;
	
	private int mViewsId[] = new int[3];
	private View mViews[];
	private FocusView mFocusView;
	
	private Handler mHandler;
	
	private CopyrightDialog mCopyrightDialog;
	
	private PromptView mPromptView;

	private TextView mTxvMemory;
	
	private ImageView mImvMemoryBrush;
	
	private boolean isClearing = false;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		init();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Both values are in kB, and multiplying before dividing keeps integer division from
		// flooring to 0; e.g. 800000 of 2000000 kB gives 40.
		mMemPercent = (int) (getAvailMemory() * 100 / getTotalMemory());
		mTxvMemory.setText(mMemPercent + "%");
		mPromptView.update(getGameHandleCount());
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	
	private void init() {
		// Set layout
		setContentView(XuResUtil.getLayoutID(this, "more_activity"));
		// IDs for each views
		mViewsId[0] = XuResUtil.getID(this, "MoreClearMemory");
		mViewsId[1] = XuResUtil.getID(this, "MoreCopyright");
		mViewsId[2] = XuResUtil.getID(this, "MoreAppManager");
		// Prompts
		mPromptView = new PromptView(this, findViewById(XuResUtil.getID(this, "MoreActivityPromptView")));
		// Focus view
		mFocusView = (FocusView) findViewById(XuResUtil.getID(this, "MoreActivityFocusView"));
		// Get views by IDs
		mViews = new View[mViewsId.length];
		for (int i=0; i<mViewsId.length; i++) {
			mViews[i] = findViewById(mViewsId[i]);
			// Tiles start unfocusable so none takes focus during layout; the delayed runnable
			// below focuses tile 0, and onFocusChange then makes the rest focusable.
			mViews[i].setFocusable(false);
			mViews[i].setFocusableInTouchMode(false);
			mViews[i].setOnFocusChangeListener(this);
			mViews[i].setOnClickListener(this);
		}
		mTxvMemory = (TextView) findViewById(XuResUtil.getID(this, "TxvMoreActivityMemory"));
		mImvMemoryBrush = (ImageView) findViewById(XuResUtil.getID(this, "ImvMoreActivityMemoryBrush"));
		
		initHandler();
		
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			
			@Override
			public void run() {
				mViews[0].setFocusable(true);
				mViews[0].setFocusableInTouchMode(true);
				mViews[0].requestFocus();
			}
		}, 100);
	}
	
	private void initHandler() {
		// Created on the main thread so the clearing thread can update the text through it;
		// msg.what carries the percent.
		mHandler = new Handler() {
			public void handleMessage(Message msg) {
				int percent = msg.what;
				mTxvMemory.setText(percent + "%");
			};
		};
	}
	
	/**
	 * Move focus view
	 * @param v		which view to focus
	 * */
	private void moveCursor(View v) {
		Rect rect = new Rect();
		v.getGlobalVisibleRect(rect);
		mFocusView.bringToFront();
		// The frame is the tile grown by 10% plus 15 px on every side, centred on it. Example: a
		// 100x50 tile at (200, 100) gives a frame at (180, 82.5) sized 140x85.
		mFocusView.move(rect.left - (float)rect.width() * 0.05f - 15.0f, rect.top - (float)rect.height() * 0.05f - 15.0f, 
		(float)rect.width() * 1.1f + 15.0f * 2, (float)rect.height() * 1.1f + 15.0f * 2);
	}
	
	private Animation getFocusAnimation() {
		return AnimationUtils.loadAnimation(this, XuResUtil.getAnimID(this, "anim_item_focus"));
	}
	
	private Animation getUnFocusAnimation() {
		return AnimationUtils.loadAnimation(this, XuResUtil.getAnimID(this, "anim_item_unfocus"));
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			for (View view : mViews) {
				if (!view.isFocusable()) {
					view.setFocusable(true);
					view.setFocusableInTouchMode(true);
				}
			}
			// The clear-memory tile shows the percentage while focused and the brush icon
			// otherwise.
			if (v.getId() == XuResUtil.getID(this, "MoreClearMemory")) {
				mTxvMemory.setVisibility(View.VISIBLE);
				mImvMemoryBrush.setVisibility(View.INVISIBLE);
			}
			v.bringToFront();
			v.startAnimation(getFocusAnimation());
			moveCursor(v);
		} else {
			if (v.getId() == XuResUtil.getID(this, "MoreClearMemory")) {
				mTxvMemory.setVisibility(View.INVISIBLE);
				mImvMemoryBrush.setVisibility(View.VISIBLE);
			}
			v.startAnimation(getUnFocusAnimation());
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == XuResUtil.getID(this, "MoreClearMemory")) {
			// Ignores clicks while a clearing run is in progress.
			if (!isClearing) {
				isClearing = true;
				new Thread(new Runnable() {
					
					@Override
					public void run() {
						// Counts down every 100 ms, clamped at 0; from 35 it sends 25, 15, 5, 0.
						int percent = mMemPercent;
						while (percent > 0) {
							percent -= 10;
							if (percent < 0) {
								percent = 0;
							}
							mHandler.sendEmptyMessage(percent);
							try {
								Thread.sleep(100);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
						clearMemory();
						int afterPercent = (int) (getAvailMemory() * 100 / getTotalMemory());
						// The displayed figure keeps the lower of the old and new percentages, and
						// mMemPercent is updated only when the new one is not higher.
						if (afterPercent > mMemPercent) {
							afterPercent = mMemPercent;
						} else {
							mMemPercent = afterPercent;
						}
						percent = 0;
						// Counts back up in steps of 10, capped at mMemPercent; with 23 it sends
						// 10, 20, 23.
						while (percent < mMemPercent) {
							percent += 10;
							if (percent > mMemPercent) {
								percent = mMemPercent;
							}
							mHandler.sendEmptyMessage(percent);
							try {
								Thread.sleep(100);
							} catch (InterruptedException e) {
								e.printStackTrace();
							}
						}
						// Cleared only after the count-up finishes, so the next click can start a
						// new run.
						isClearing = false;
					}
				}).start();
			}
		} else if (v.getId() == XuResUtil.getID(this, "MoreCopyright")) {
			if (mCopyrightDialog == null)
				mCopyrightDialog = new CopyrightDialog(this);
			mCopyrightDialog.show();
		} else if (v.getId() == XuResUtil.getID(this, "MoreAppManager")) {
		}
	}
	
	private void clearMemory() {
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> infoList = am.getRunningAppProcesses();
		if (infoList != null) {
			for(int i=0; i<infoList.size(); i++){
				RunningAppProcessInfo appProcessInfo = infoList.get(i);
				// Only processes ranked less important than visible are targeted, and this app's
				// own package is skipped.
				if(appProcessInfo.importance > RunningAppProcessInfo.IMPORTANCE_VISIBLE){
					String process[] = appProcessInfo.pkgList;
					for (int j=0; j<process.length; j++) {
						XuDebug.d(TAG, "It will be killed, package name : " + process[j]);
						if (!process[j].equals(getPackageName())) {
							am.killBackgroundProcesses(process[j]);
						}
					}
				}
			}
		}
	}
	
	/**
	 * Get the total memory of this device<br/>
	 * @return	value of the total memory
	 * */
	private long getTotalMemory() {
		long size = 0;
		String str = null;
		str = "/proc/meminfo";
		try {
			BufferedReader br = new BufferedReader(new FileReader(str));
			// Reads only the first line of /proc/meminfo and splits it on whitespace; array[1] is
			// the numeric total in kB.
			String array[] = br.readLine().split("\\s+");
			Log.d(TAG, "array is " + array[0]);
			size = Long.valueOf(array[1]);
			br.close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		XuDebug.d(TAG, "size" + size);
		return size;
		
	}
	
	/**
	 * Get the available memory of this device<br/>
	 * @return	value of the available memory
	 * */
	private long getAvailMemory() {
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		MemoryInfo mi = new MemoryInfo();
		am.getMemoryInfo(mi);
		XuDebug.d(TAG, "Avail: " + mi.availMem / 1024);
		// Converts bytes to kB so the figure matches getTotalMemory's units.
		return mi.availMem / 1024;
	}

	@Override
	public void onGameHandleCountChange(int count) {
		// Guarded so an update arriving before mPromptView is created is ignored.
		if (mPromptView != null)
			mPromptView.update(count);
	}
}
