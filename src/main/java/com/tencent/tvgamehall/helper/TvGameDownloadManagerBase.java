/*
 * Keeps a binding to a remote download service and passes its task callbacks on to observers
 * registered per download URL. bindService starts and binds the service, and on connect mListener
 * is registered as the service's callback and every connect listener is told. Each service
 * callback is posted onto one shared background handler thread, which looks up the observer set
 * for the task's URL while holding a lock on the observer table. addDownloadObserver and
 * removeDownloadObserver also run on that thread, while startDownloadTask and continueDownloadTask
 * add their observer on the caller's thread under the same lock. mListener starts null and is
 * passed as-is to the service on connect, so it must be assigned, e.g. with a
 * TvGameDownloadCallBackListener, before bindService.
 */
package com.tencent.tvgamehall.helper;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.RemoteException;

import com.tencent.commonsdk.download.multiplex.download.DownloadTask;
import com.tencent.commonsdk.download.multiplex.download.IDownloadService;
import com.tencent.commonsdk.download.multiplex.download.IDownloadServiceCallBackListener;
import com.tencent.commonsdk.log.TvLog;

import java.io.File;
import java.util.HashSet;
import java.util.Hashtable;

public abstract class TvGameDownloadManagerBase {
	/**
	 * Both fields are static, so every instance posts onto one background thread, which the first
	 * constructor call creates.
	 */
	protected static HandlerThread mHandlerThread = null;
	protected static Handler mDownloadHandler = null;
	
	protected String TAG = TvGameDownloadManagerBase.class.getSimpleName();
	protected HashSet<DownloadServiceConnectListener> mDownloadSvrConnectListeners = new HashSet<DownloadServiceConnectListener>();
	/**
	 * Maps a download URL to the observers of that task; Hashtable synchronizes single calls, and
	 * multi-step read-and-update sequences also lock on the table itself.
	 */
	protected Hashtable<String, HashSet<TvGameDownloadObserver>> mDownloadObserver = new Hashtable<String, HashSet<TvGameDownloadObserver>>();
	
	protected IDownloadServiceCallBackListener.Stub mListener = null;
	
	/**
	 * Set in onServiceConnected and cleared on disconnect and in unbindService; while it is null
	 * every service call in this class is skipped.
	 */
	private IDownloadService mDownloadService = null;
	
	public static interface DownloadServiceConnectListener
	{
		public void onServiceConnectted();
		public void onServiceDisconnectted();
	}
	
	public static interface TvGameDownloadObserver
	{
		public void onTaskCreated(DownloadTask taskInfo);
		public void onTaskStarted(DownloadTask taskInfo);
		public void onTaskCompleted(DownloadTask taskInfo);
		public void onTaskProgress(DownloadTask taskInfo);
		public void onTaskFailed(DownloadTask taskInfo);
		public void onTaskExtEvent(DownloadTask taskInfo);
	}
	
	/**
	 * Binder callbacks arrive on binder threads, so each method only posts a Runnable and runs the
	 * observer dispatch on the download handler thread, in the order the events were posted.
	 */
	protected class TvGameDownloadCallBackListener extends IDownloadServiceCallBackListener.Stub 
	{

		@Override
		public void onTaskCreate(final DownloadTask taskInfo) throws RemoteException {
			mDownloadHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					if (taskInfo != null)
					{
						String downloadUrl = taskInfo.getTaskUrl();
						{
							
							TvLog.log(TAG, "wraith task create url " + downloadUrl, false);
							
							// The containsKey check outside the lock is only a quick filter; the
							// set is fetched again under the lock and may have been removed
							// meanwhile, hence the null check, and every callback below follows
							// the same pattern.
							if (downloadUrl != null && mDownloadObserver.containsKey(downloadUrl))
							{
								synchronized (mDownloadObserver) {
									HashSet<TvGameDownloadObserver> downloadObserver = mDownloadObserver.get(downloadUrl);
									if (downloadObserver != null) 
									{
										for (TvGameDownloadObserver observer : downloadObserver)
										{
											observer.onTaskCreated(taskInfo);
										}										
									}
								}
							}
						}
					}
				}
			});
		}

		@Override
		public void onTaskStart(final DownloadTask taskInfo) throws RemoteException {
			mDownloadHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					if (taskInfo != null)
					{
						String downloadUrl = taskInfo.getTaskUrl();
						{
							TvLog.log(TAG, "wraith task start url " + downloadUrl, false);
							
							if (downloadUrl != null && mDownloadObserver.containsKey(downloadUrl))
							{
								synchronized (mDownloadObserver) {
									HashSet<TvGameDownloadObserver> downloadObserver = mDownloadObserver.get(downloadUrl);
									if (downloadObserver != null) 
									{
										for (TvGameDownloadObserver observer : downloadObserver)
										{
											observer.onTaskStarted(taskInfo);
										}										
									}
								}
							}
						}
						}
					}
			});
		}

		@Override
		public void onTaskProcess(final DownloadTask taskInfo) throws RemoteException {
			mDownloadHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					if (taskInfo != null)
					{
						String downloadUrl = taskInfo.getTaskUrl();
						{
							if (downloadUrl != null && mDownloadObserver.containsKey(downloadUrl))
							{
								synchronized (mDownloadObserver) {
									HashSet<TvGameDownloadObserver> downloadObserver = mDownloadObserver.get(downloadUrl);
									if (downloadObserver != null) 
									{
										for (TvGameDownloadObserver observer : downloadObserver)
										{
											observer.onTaskProgress(taskInfo);
										}										
									}
								}
							}
						}
					}
				}
			});
		}

		@Override
		public void onTaskFailed(final DownloadTask taskInfo) throws RemoteException {
			mDownloadHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					if (taskInfo != null)
					{
						String downloadUrl = taskInfo.getTaskUrl();
						{
							TvLog.log(TAG, "wraith task fail url " + downloadUrl, false);
							
							if (downloadUrl != null && mDownloadObserver.containsKey(downloadUrl))
							{
								synchronized (mDownloadObserver) {
									HashSet<TvGameDownloadObserver> downloadObserver = mDownloadObserver.get(downloadUrl);
									if (downloadObserver != null) 
									{
										for (TvGameDownloadObserver observer : downloadObserver)
										{
											observer.onTaskFailed(taskInfo);
										}										
									}
								}
							}
							
							// After observers hear of the failure the task is also deleted from
							// the service; that delete is itself posted, so it runs after this
							// Runnable returns.
							deleteDownloadTask(downloadUrl);
						}
					}
				}				
			});
		}

		@Override
		public void onTaskComplete(final DownloadTask taskInfo) throws RemoteException {

			mDownloadHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					// Completion is reported only when the file at folder path plus file name
					// exists; if that file is missing the event is dropped without calling any
					// observer.
					if (taskInfo == null)
					{
						return;
					}
					String checkFilePath = taskInfo.getFileFolderPath()+taskInfo.getFileName();
					File downloadFile = new File(checkFilePath);
					if (taskInfo != null && downloadFile.exists())
					{
						String downloadUrl = taskInfo.getTaskUrl();
						{
							TvLog.log(TAG, "wraith task complete url " + downloadUrl, false);
							
							if (downloadUrl != null && mDownloadObserver.containsKey(downloadUrl))
							{
								synchronized (mDownloadObserver) {
									HashSet<TvGameDownloadObserver> downloadObserver = mDownloadObserver.get(downloadUrl);
									if (downloadObserver != null) 
									{
										for (TvGameDownloadObserver observer : downloadObserver)
										{
											observer.onTaskCompleted(taskInfo);
										}										
									}
								}
							}
							else 
							{
								TvLog.log(TAG, "mDownloadObserver does not contain downloadobserver of url " + downloadUrl, false);
							}
						}
					}
				}
			});
		}

		@Override
		public void onTaskExtEvent(final DownloadTask taskInfo) throws RemoteException {
			mDownloadHandler.post(new Runnable()
			{
				@Override
				public void run()
				{
					if (taskInfo != null)
					{
						String downloadUrl = taskInfo.getTaskUrl();
						{						
							if (downloadUrl != null && mDownloadObserver.containsKey(downloadUrl))
							{
								synchronized (mDownloadObserver) {
									HashSet<TvGameDownloadObserver> downloadObserver = mDownloadObserver.get(downloadUrl);
									if (downloadObserver != null) 
									{
										for (TvGameDownloadObserver observer : downloadObserver)
										{
											observer.onTaskExtEvent(taskInfo);
										}										
									}
								}
							}
						}
					}
				}
			});
		}
		
	}
	
	/**
	 * The handler is replaced on every construction but always uses the same looper, so handlers
	 * from all instances feed one queue.
	 */
	public TvGameDownloadManagerBase() {
		if (mHandlerThread == null)
		{
			mHandlerThread = new HandlerThread("TvGameDownloadManager");
			mHandlerThread.start();
		}
		mDownloadHandler = new Handler(mHandlerThread.getLooper());		
	}
	
	/**
	 * Listeners sit in a HashSet, so adding the same one twice stores it once; they are called
	 * from the ServiceConnection callbacks, which Android delivers on the main thread.
	 */
	public void addConnectListener(DownloadServiceConnectListener connectListener)
	{
		if (mDownloadSvrConnectListeners != null)
		{
			mDownloadSvrConnectListeners.add(connectListener);
		}
	}
	
	public void removeConnectListener(DownloadServiceConnectListener connectListener)
	{
		if (mDownloadSvrConnectListeners != null && mDownloadSvrConnectListeners.contains(connectListener))
		{
			mDownloadSvrConnectListeners.remove(connectListener);
		}
	}
	
	
	/**
	 * Registration is posted to the handler thread, so events already queued before it are not
	 * delivered to this observer. When isNeedDownloadServiceCallBack is true and the service is
	 * bound, the service is also asked to watch this URL.
	 */
	public void addDownloadObserver(final String url, final TvGameDownloadObserver observer, final boolean isNeedDownloadServiceCallBack)
	{
		mDownloadHandler.post(new Runnable()
		{
			@Override
			public void run() 
			{	
				synchronized (mDownloadObserver) {
					HashSet<TvGameDownloadObserver> observers;
					if (!mDownloadObserver.containsKey(url)) 
					{
						observers = new HashSet<TvGameDownloadObserver>();
					}
					else 
					{
						observers = mDownloadObserver.get(url);
					}
					
					observers.add(observer);
					// The put matters only for a new set; for an existing set it stores the same
					// object again.
					mDownloadObserver.put(url, observers);
					
					TvLog.log("downloadservice", "wraith TvGameDownloadManagerBase addDownloadObserver", false);
					if(isNeedDownloadServiceCallBack && mDownloadService != null)
					{
						try 
						{
							mDownloadService.addNewDownloadObserver(url);
						} catch (RemoteException e) 
						{
							e.printStackTrace();
						}
					}
					else 
					{
						TvLog.log(TAG, "addDownloadObserver mdownloadService is null!", false);
					}
				}
			}
		});
	}
	
	/**
	 * Clears the table at once on the caller's thread instead of through the handler, so adds and
	 * removes still queued run after it and can re-populate it.
	 */
	public void removeAllDownloadObserver()
	{
		mDownloadObserver.clear();
	}
	
	/**
	 * Removal is posted like registration, and the URL entry is dropped once its set is empty, so
	 * later callbacks for that URL find no key and skip dispatch.
	 */
	public void removeDownloadObserver(final String url, final TvGameDownloadObserver observer)
	{
		mDownloadHandler.post(new Runnable()
		{
			@Override
			public void run() 
			{
				if (!mDownloadObserver.containsKey(url))
				{
					TvLog.log(TAG, "DownloadObservers doesnot contain url " + url, false);
					return;
				}
				else 
				{
					synchronized (mDownloadObserver) {
						HashSet<TvGameDownloadObserver> observers = mDownloadObserver.get(url);						
						if (observers == null) 
						{
							mDownloadObserver.remove(url);
						}
						else 
						{
							if (observers.contains(observer)) {
								observers.remove(observer);
							}
							else 
							{
								TvLog.log(TAG, "DownloadObservers doesnot contain observer " + observer, false);
							}
							if (observers.size() == 0) 
							{
								mDownloadObserver.remove(url);
							}
						}
					}
				}
			}
		});
		
	}
	
	private ServiceConnection mCnn = new ServiceConnection() 
	{
		@Override
		public void onServiceDisconnected(ComponentName name) 
		{
			TvLog.log(TAG, "onServiceDisconnected", false);
			// The proxy is dropped before listeners run, so isDownloadSvrConnected already returns
			// false inside onServiceDisconnectted.
			mDownloadService = null;
			for (DownloadServiceConnectListener l : mDownloadSvrConnectListeners)
			{
				l.onServiceDisconnectted();
			}
		}
		@Override
		public void onServiceConnected(ComponentName name, IBinder service) 
		{
			TvLog.log(TAG, "onServiceConnected", false);
			// asInterface wraps the binder in a proxy, or returns the local object when the
			// service lives in the same process.
			mDownloadService = IDownloadService.Stub.asInterface(service);
			try 
			{
				// If registering the callback fails, the exception is only printed and connect
				// listeners are still told the service is connected, yet no task events will
				// arrive.
				mDownloadService.addCallBackLisener(mListener);
			} 
			catch (RemoteException e) 
			{
				e.printStackTrace();
			}
			
			for (DownloadServiceConnectListener l : mDownloadSvrConnectListeners)
			{
				l.onServiceConnectted();
			}
		}
	};
	
	public void bindService(Context ctx)
	{
		TvLog.log(TAG, "bindDownloadService", false);
		
		//使用Intent绑定DownloadService
		Intent intent = new Intent("com.tencent.commonsdk.download.multiplex.DownloadService");
		// The service is this app's own (declared in its manifest); naming the package keeps the
		// intent explicit, which Android 5 and later require of service intents.
		intent.setPackage(ctx.getPackageName());
		// Starting the service before binding keeps it running after unbindService, since a
		// started service is not destroyed when its last client unbinds.
		ctx.startService(intent);
		ctx.bindService(intent, mCnn, Context.BIND_AUTO_CREATE);
	}
	
	/**
	 * The callback is unregistered while the proxy is still usable, then the proxy is dropped;
	 * Android does not call onServiceDisconnected for an explicit unbind, so connect listeners are
	 * not notified here.
	 */
	public void unbindService(Context ctx)
	{
		TvLog.log(TAG, "unbindService", false);
		if(mDownloadService != null)
		{
			try 
			{
				mDownloadService.removeCallBackLisener(mListener);
			} 
			catch (RemoteException e) 
			{
				e.printStackTrace();
			}
		}
		
		mDownloadService = null;
		
		ctx.unbindService(mCnn);
	}
	
	/**
	 * Adds the observer to the URL's set before asking the service to start, so callbacks the
	 * service sends right away already find it. Returns the service's answer, or false when
	 * unbound or when the remote call throws; when unbound no observer is added. A null observer
	 * still leaves an empty set stored for the URL.
	 */
	public boolean startDownloadTask(final String url, final String folderPath, final String fileName, final TvGameDownloadObserver downloadObserver)
	{
		boolean result = false;
		if (mDownloadService != null) {
			synchronized (mDownloadObserver) {
				HashSet<TvGameDownloadObserver> downloadObserverSet;
				if (mDownloadObserver.containsKey(url)) 
				{
					downloadObserverSet = mDownloadObserver.get(url);				
				}
				else
				{
					downloadObserverSet = new HashSet<TvGameDownloadObserver>();
					mDownloadObserver.put(url, downloadObserverSet);				
				}
						
				if (downloadObserver != null)
				{
					downloadObserverSet.add(downloadObserver);
				}
				
				try
				{
					// The field is read again because onServiceDisconnected can clear it from the
					// main thread after the outer check.
					if(mDownloadService != null)
					{
						result = mDownloadService.startDownloadTask(url, folderPath, fileName);
					}
					else 
					{
						TvLog.log(TAG, "wrong null pointer mDownloadService", false);
					}
					
				} 
				catch (RemoteException e)
				{
					e.printStackTrace();
				}				
			}
		}
		
		return result;
	}
	
	public void pauseDownloadTask(final String url)
	{
		if (mDownloadService != null) 
		{			
			// The current proxy is captured in a local so the posted call still has it if the
			// field is cleared before the Runnable runs; when unbound the pause is dropped without
			// notice.
			final IDownloadService service = mDownloadService;
			mDownloadHandler.post(new Runnable()
			{
				@Override
				public void run() 
				{
					try 
					{
						service.pauseDownloadTask(url);
					} 
					catch (RemoteException e) 
					{
						e.printStackTrace();				
					}
				}
			});
		}
	}
	
	/**
	 * Registers the observer the same way as startDownloadTask, then asks the service to resume;
	 * returns false when unbound or when the remote call throws.
	 */
	public boolean continueDownloadTask(final String url, final TvGameDownloadObserver downloadObserver)
	{
		boolean result = false;
		if (mDownloadService != null) 
		{
			synchronized (mDownloadObserver) {
				HashSet<TvGameDownloadObserver> downloadObserverSet;
				if (mDownloadObserver.containsKey(url)) 
				{
					downloadObserverSet = mDownloadObserver.get(url);				
				}
				else
				{
					downloadObserverSet = new HashSet<TvGameDownloadObserver>();
					mDownloadObserver.put(url, downloadObserverSet);				
				}
						
				if (downloadObserver != null)
				{
					downloadObserverSet.add(downloadObserver);
				}
				
				try 
				{
					result = mDownloadService.continueDownload(url);
				} 
				catch (RemoteException e) 
				{
					e.printStackTrace();				
				}				
			}
		}
		
		return result;
	}
	
	/**
	 * Posted with a captured proxy like pauseDownloadTask; observers registered for the URL stay
	 * in the table.
	 */
	public void deleteDownloadTask(final String url)
	{
		if (mDownloadService != null) 
		{
			final IDownloadService service = mDownloadService;
			mDownloadHandler.post(new Runnable()
			{
				@Override
				public void run() 
				{
					try 
					{
						service.deleteDownloadTask(url);
					} 
					catch (RemoteException e) 
					{
						e.printStackTrace();				
					}
				}
			});
		}			
	}
	
	
	/**
	 * True from onServiceConnected until a disconnect or unbindService clears the proxy.
	 */
	public boolean isDownloadSvrConnected()
	{
		return mDownloadService != null;
	}
}
