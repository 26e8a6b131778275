/*
 * Singleton that runs listener registration and install requests on one HandlerThread, so the
 * listener table is only changed and read on that thread. installApk first reports Installing to
 * every listener registered for the file path and to the caller's listener, then calls install on
 * the same thread. A queue holds delayed tasks, and installDelayTaskIfNeed takes one at a time and
 * passes it to installApk. The static thread and handler fields stay null until getInstance has
 * run the private constructor.
 */
package com.tencent.tvgamehall.helper;

import android.os.Handler;
import android.os.HandlerThread;

import com.tencent.common.data.AppInfo;

import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * 一个安装apk的帮助器，
 * 
 */
public class AppInstallHelper {
	public static final String TAG = AppInstallHelper.class.getSimpleName();
	/**安装的监听器列表 key=文件路径*******/
	private Hashtable<String, HashSet<IApkInstalledListener>> mApkInstalledListeners = new Hashtable<String, HashSet<IApkInstalledListener>>();
	
	public static LinkedHashMap<String, IApkInstalledListener> mApkPaths = null;
	private static AppInstallHelper instance = null;

	/**
	 * 正在安装的状态的定义
	 */
	public enum InstallingState {
		InstallNone,  // 没有在安装的时候的状态
		Installing,	  // 正在安装
		InstallFailed,// 安装失败
		DelayInstall, // 待安装状态
		HasCallSystemInstall, //已经调起了系统安装器
		HasInstalled,   // 已经安装完了
	}
	
	/**
	 * 处理监听器和安装任务的工作线程
	 */
	public static HandlerThread workThread = null;
	public static Handler mHander = null;
	private Queue<DelayInstallTaskInfo> mDelayedInstallTaskInfo = null;
	
	/**
	 * 构造方法中创建 线程和 HashMap
	 */
	private AppInstallHelper() {
		mApkPaths = new LinkedHashMap<String, IApkInstalledListener>();
		// The queue is safe to use from several threads, and tasks come out in the order they were
		// added.
		mDelayedInstallTaskInfo = new LinkedBlockingQueue<DelayInstallTaskInfo>();
		workThread = new HandlerThread("AppInstallHelper");
		workThread.start();
		mHander = new Handler(workThread.getLooper());
	}

	/**
	 * 为指定文件添加安装监听器
	 *
	 * @param fileFullName
	 * @param listener
	 *
	 */
	public void addInstallListener(final String fileFullName,
			final IApkInstalledListener listener) {
		// A null path or listener is ignored, so no null key or member enters the table.
		if (fileFullName == null || listener == null) {
			return;
		}
		
		// Posted to the work thread so it stays in order with installApk posts, which means a
		// listener added before installApk is called gets notified.
		mHander.post(new Runnable() {
			@Override
			public void run() {
				HashSet<IApkInstalledListener> preAddListener = null;

				if (!mApkInstalledListeners.containsKey(fileFullName)) {
					preAddListener = new HashSet<IApkInstalledListener>();
				} else {
					preAddListener = mApkInstalledListeners.get(fileFullName);
				}

				preAddListener.add(listener);
				// put is needed to store a new set; for an existing set it stores the same object
				// again.
				mApkInstalledListeners.put(fileFullName, preAddListener);
			}

		});
	}
	
	public static AppInstallHelper getInstance() {
		// The outer check skips the lock once the instance exists, and the inner check keeps two
		// threads from both building an instance and starting two threads.
		if (instance == null) {
			synchronized (AppInstallHelper.class) {
				if (instance == null) {
					instance = new AppInstallHelper();
				}
			}
		}
		return instance;
	}

	/**
	 * 在工作线程中通知已添加的监听者和当前监听者正在安装，然后执行安装
	 * @param appInfo
	 * @param appName
	 * @param filePath
	 * @param listener
	 */
	public void installApk(final AppInfo appInfo, final String appName,
			final String filePath, final IApkInstalledListener listener) {
		mHander.post(new Runnable() {
			@Override
			public void run() {
				HashSet<IApkInstalledListener> preAddListener = null;
				// Only listeners registered under exactly this path string are notified, and they
				// are not removed afterwards.
				preAddListener = mApkInstalledListeners.get(filePath);

				if (preAddListener != null) {
					Iterator<IApkInstalledListener> addIt = preAddListener
							.iterator();
					while (addIt.hasNext()) {
						addIt.next().onApkInstalling(
								InstallingState.Installing, filePath);
					}
				}

				if (listener != null) {
					listener.onApkInstalling(InstallingState.Installing,
							filePath);
				}

				install(appInfo, appName, filePath, listener);
			}

		});
	}
	
	private void install(AppInfo appInfo, String appName, String filePath,
			IApkInstalledListener listener) {
		
	}
	
	/**
	 * 从延迟队列中取出一个任务进行安装
	 */
	public synchronized void installDelayTaskIfNeed() {
		// Each call starts at most one delayed task, and an empty queue makes the call do nothing;
		// the chosen task then runs asynchronously through installApk.
		if (mDelayedInstallTaskInfo != null) {
			DelayInstallTaskInfo currentTaskInfo = mDelayedInstallTaskInfo
					.poll();
			if (currentTaskInfo != null) {
				installApk(currentTaskInfo.mAppInfo,
						currentTaskInfo.mAppName,
						currentTaskInfo.mFilePath,
						currentTaskInfo.mInstallListener);
			}
		}
	}

	/**
	 * 延迟安装的任务
	 * @param delayTaskInfo
	 */
	private void addDelayTask(DelayInstallTaskInfo delayTaskInfo) {
		if (mDelayedInstallTaskInfo != null)
			mDelayedInstallTaskInfo.add(delayTaskInfo);
	}
	
	/**
	 * 这里定义一个 延时安装任务的具体内容
	 */
	private class DelayInstallTaskInfo {
		public AppInfo mAppInfo = null;
		public String mAppName = null;
		public String mFilePath = null;
		public IApkInstalledListener mInstallListener = null;
		public DelayInstallTaskInfo (AppInfo appInfo, String appName,
			String filePath, IApkInstalledListener installListener) {
			this.mAppInfo = appInfo;
			this.mAppName = appName;
			this.mFilePath = filePath;
			this.mInstallListener = installListener;
		}
	}
	
	/**
	 * Description: APK安装过程中的接口
	 */
	public interface IApkInstalledListener {
		
		public void onApkInstalling(InstallingState state, String filePath);
		
	}
}
