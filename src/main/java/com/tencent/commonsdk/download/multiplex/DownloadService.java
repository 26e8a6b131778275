/*
 * Android service that exposes download operations to bound clients through an AIDL binder and
 * relays task events back to them. startDownloadTask attaches a per-URL observer and starts the
 * transfer through FileDownload. Each observer callback stores the task's latest snapshot in
 * mLastDownloadTaskReserved and broadcasts it to every registered remote listener, dropping any
 * listener whose call throws RemoteException. addNewDownloadObserver replays the stored snapshot
 * for a URL. The listener set and the snapshot map are guarded by the service's own monitor, taken
 * by synchronized methods and by synchronized(DownloadService.this). When the last client unbinds,
 * the whole process is killed.
 */
package com.tencent.commonsdk.download.multiplex;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

import com.tencent.commonsdk.download.multiplex.download.DownloadTask;
import com.tencent.commonsdk.download.multiplex.download.IDownloadService;
import com.tencent.commonsdk.download.multiplex.download.IDownloadServiceCallBackListener;
import com.tencent.commonsdk.download.multiplex.task.Task;
import com.tencent.commonsdk.download.multiplex.task.TaskObserver;
import com.tencent.commonsdk.log.TvLog;
import com.tencent.commonsdk.util.ComponentContext;

import java.util.HashSet;
import java.util.Hashtable;

public class DownloadService extends Service {
    private String TAG = DownloadService.class.getSimpleName();
    /**
     * Static count of current bindings, raised by onBind and onRebind and lowered by onUnbind. It
     * reaching zero ends the process.
     */
    private static int BinderCount = 0;
    /**
     * Tag put on a task right after creation. Every observer callback overwrites it with "", so
     * the tag survives only until the first real event arrives.
     */
    private static final String TASK_CREATE = "TASK_CREATE";

    /**
     * Guarded by the service monitor. The add and remove methods lock DownloadService.this, which
     * is the same lock the synchronized notify methods hold.
     */
    private HashSet<IDownloadServiceCallBackListener> mDownloadCallBackListeners = new HashSet<IDownloadServiceCallBackListener>();
    /**
     * One observer per exact URL string, guarded by locking the map itself.
     */
    private Hashtable<String, DownloadServiceTaskObserver> mDownloadObservers = new Hashtable<String, DownloadServiceTaskObserver>();
    /**
     * Newest snapshot per task URL, kept for replay. It is cleared on every unbind.
     */
    private Hashtable<String, DownloadTask> mLastDownloadTaskReserved = new Hashtable<String, DownloadTask>();
    
    @Override
    public void onCreate() {
        super.onCreate();
        // Android runs onCreate before any onBind, so the context is set before the first binder
        // call arrives.
        ComponentContext.setContext(this);
    }
    @Override
    public IBinder onBind(Intent intent) {
        BinderCount++;
        TvLog.log(TAG, "wraith bind downloadService BinderCount " + BinderCount, false);
        // Every client receives the same stub instance.
        return mBinder;
    }

    @Override
    public void onRebind(Intent intent) {
        // Android calls onRebind only because onUnbind returns true, and counting it here keeps
        // the next onUnbind balanced.
        super.onRebind(intent);
        BinderCount++;
        TvLog.log(TAG, "wraith rebind downloadService BinderCount " + BinderCount, false);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        BinderCount--;
        TvLog.log(TAG, "wraith unbind downloadService BinderCount" + BinderCount, false);
        // After any client unbinds, nothing can be replayed until a new observer event stores a
        // fresh snapshot.
        mLastDownloadTaskReserved.clear();
        if (BinderCount == 0) {
            TvLog.log(TAG, "wraith stop downloadService", false);
            // Ends the entire hosting process, including any downloads still running in it.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
        // Returning true asks Android to call onRebind, rather than onBind, for later bindings.
        return true;
    }

    @Override
    public void onDestroy() {
        TvLog.log(TAG, "ondestory", false);
    }

    private IDownloadService.Stub mBinder = new IDownloadService.Stub() {

        @Override
        public boolean startDownloadTask(String url, String folderPath, String fileName) throws RemoteException {
            TvLog.log(TAG, "startDownloadTask url:" + url + " folderPath:" + folderPath + " fileName:" + fileName, false);
            boolean result = false;
            // Rejects null, empty and single-space URLs. Other blank strings, such as two spaces,
            // pass through.
            if (url == null || url.equalsIgnoreCase("") || url.equalsIgnoreCase(" ")) {
                return false;
            }
            
            //防止外部传值错误，导致observer是null
            DownloadServiceTaskObserver observer = null;
            // Reusing the stored observer for a repeated URL keeps its progress baseline. A URL
            // seen for the first time gets a new observer.
            synchronized (mDownloadObservers) {
                if (mDownloadObservers.containsKey(url)) {
                    observer = mDownloadObservers.get(url);
                    if (observer == null) {
                        observer = new DownloadServiceTaskObserver();
                        mDownloadObservers.remove(url);
                        TvLog.log(TAG, "observer is null wraith add new observer!", false);
                        mDownloadObservers.put(url, observer);
                    }
                } else {
                    observer = new DownloadServiceTaskObserver();
                    mDownloadObservers.put(url, observer);
                    TvLog.log(TAG, "previous doesnot contain url " + url + "wraith add new observer!", false);
                }
            }

            // The observer passed here is what later receives this task's callbacks and forwards
            // them to listeners.
            result = FileDownload.startDownloadFile(url, folderPath, fileName, observer);
            TvLog.log(TAG, "startDownloadFile result:" + result, false);

            // Only a successful start is tagged, stored for replay and announced as created.
            if (result) {
                DownloadTask tempTask = FileDownload.getDownloadTask(url);
                if (tempTask != null) {
                    tempTask.setAnnotationExt(TASK_CREATE);
                }
                addLastDownloadTaskState(tempTask);
                notifyTaskCreated(tempTask);    
            }
            
            return result;
        }

        @Override
        public boolean pauseDownloadTask(String url) throws RemoteException {
            // Looks the task up by URL and returns FileDownload's own result. continueDownload
            // below follows the same pattern.
            DownloadTask dTask = FileDownload.getDownloadTask(url);
            return FileDownload.pauseDownloadTask(dTask);
        }

        @Override
        public boolean continueDownload(String url) throws RemoteException {
            DownloadTask dTask = FileDownload.getDownloadTask(url);
            return FileDownload.downloadTaskToNext(dTask);
        }

        @Override
        public void pauseAllDownloadTask() throws RemoteException {
            FileDownload.pauseAllDownloadTask();
        }

        @Override
        public boolean deleteDownloadTask(String url) throws RemoteException {
            synchronized (mDownloadObservers) {
                if (mDownloadObservers.containsKey(url)) {
                    mDownloadObservers.remove(url);
                }
            }

            // Because the observer entry was removed first, a later startDownloadTask for this URL
            // creates a new observer whose progress baseline starts at -1.
            FileDownload.deleteDownloadTask(url);

            return false;
        }

        @Override
        public boolean addCallBackLisener(IDownloadServiceCallBackListener listener) throws RemoteException {
            // Yields true whenever the set exists, even if the listener was already present.
            // Duplicates are judged by HashSet equality.
            boolean result = false;
            synchronized (DownloadService.this) {
                if (mDownloadCallBackListeners != null) {
                    if (!mDownloadCallBackListeners.contains(listener)) {
                        TvLog.log(TAG, "wraith addCallBackLisener " + listener, false);
                        mDownloadCallBackListeners.add(listener);
                        TvLog.log(TAG, "wraith listener count is " + mDownloadCallBackListeners.size(), false);
                    }
                    result = true;
                }
            }
            return result;
        }

        @Override
        public boolean removeCallBackLisener(IDownloadServiceCallBackListener listener)
                throws RemoteException {
            synchronized (DownloadService.this) {
                IDownloadServiceCallBackListener found = null;
                // Matches by reference or by underlying binder, because AIDL can hand over
                // different proxy objects for the same remote client.
                for (IDownloadServiceCallBackListener l : mDownloadCallBackListeners) {
                    if (l == listener || (listener != null && l.asBinder() == listener.asBinder())) {
                        found = l;
                        break;
                    }
                }
                if (found != null) {
                    mDownloadCallBackListeners.remove(found);
                    TvLog.log(TAG, "remove listener " + listener, false);
                } else {
                    TvLog.log(TAG, "listeners does not contain listener " + listener, false);
                }
            }
            // Reports true whether or not a match was found.
            return true;
        }

        @Override
        public void addNewDownloadObserver(String url) throws RemoteException {
            TvLog.log(TAG, "add new downloadObserver url " + url, false);
            // Replays the stored state to every registered listener, not just the client that
            // called.
            notifyLastDownloadTaskState(url);
        }

        @Override
        public IBinder asBinder() {
            return null;
        }

    };

    /**
     * Each notify method calls every listener and collects those throwing RemoteException, such as
     * a dead client process. It removes them only after the loop, since removing from a HashSet
     * during for-each iteration throws ConcurrentModificationException.
     */
    private synchronized void notifyTaskCreated(DownloadTask taskInfo) {
        TvLog.log(TAG, "notifyTaskCreated mDownloadCallBackListeners count is " + mDownloadCallBackListeners.size() + " taskUrl is " + taskInfo.getTaskUrl(), false);
        HashSet<IDownloadServiceCallBackListener> wrongListener = new HashSet<IDownloadServiceCallBackListener>();
        for (IDownloadServiceCallBackListener l : mDownloadCallBackListeners) {
            try {
                l.onTaskCreate(taskInfo);
            } catch (RemoteException e) {
                wrongListener.add(l);
                e.printStackTrace();
            }
        }
        for (IDownloadServiceCallBackListener l : wrongListener) {
            mDownloadCallBackListeners.remove(l);
        }
    }

    private synchronized void notifyTaskStarted(DownloadTask taskInfo) {
        TvLog.log(TAG, "notifyTaskStarted mDownloadCallBackListeners count is " + mDownloadCallBackListeners.size() + " taskUrl is " + taskInfo.getTaskUrl(), false);
        HashSet<IDownloadServiceCallBackListener> wrongListener = new HashSet<IDownloadServiceCallBackListener>();
        for (IDownloadServiceCallBackListener l : mDownloadCallBackListeners) {
            try {
                l.onTaskStart(taskInfo);
            } catch (RemoteException e) {
                wrongListener.add(l);
                e.printStackTrace();
            }
        }
        for (IDownloadServiceCallBackListener l : wrongListener) {
            mDownloadCallBackListeners.remove(l);
        }
    }

    private synchronized void notifyTaskProcess(DownloadTask taskInfo) {
        TvLog.log(TAG, "notifyTaskProcess mDownloadCallBackListeners count is " + mDownloadCallBackListeners.size() + " taskUrl is " + taskInfo.getTaskUrl(), false);
        HashSet<IDownloadServiceCallBackListener> wrongListener = new HashSet<IDownloadServiceCallBackListener>();
        for (IDownloadServiceCallBackListener l : mDownloadCallBackListeners) {
            try {
                l.onTaskProcess(taskInfo);
            } catch (RemoteException e) {
                wrongListener.add(l);
                e.printStackTrace();
            }
        }
        for (IDownloadServiceCallBackListener l : wrongListener) {
            mDownloadCallBackListeners.remove(l);
        }
    }

    private synchronized void notifyTaskCompleted(DownloadTask taskInfo) {
        TvLog.log(TAG, "notifyTaskCompleted mDownloadCallBackListeners count is " + mDownloadCallBackListeners.size() + " taskUrl is " + taskInfo.getTaskUrl(), false);
        HashSet<IDownloadServiceCallBackListener> wrongListener = new HashSet<IDownloadServiceCallBackListener>();
        for (IDownloadServiceCallBackListener l : mDownloadCallBackListeners) {
            try {
                l.onTaskComplete(taskInfo);
            } catch (RemoteException e) {
                wrongListener.add(l);
                e.printStackTrace();
            }
        }
        for (IDownloadServiceCallBackListener l : wrongListener) {
            mDownloadCallBackListeners.remove(l);
        }
    }

    private synchronized void notifyTaskFailed(DownloadTask taskInfo) {
        TvLog.log(TAG, "notifyTaskFailed mDownloadCallBackListeners count is " + mDownloadCallBackListeners.size() + " taskUrl is " + taskInfo.getTaskUrl(), false);
        HashSet<IDownloadServiceCallBackListener> wrongListener = new HashSet<IDownloadServiceCallBackListener>();
        for (IDownloadServiceCallBackListener l : mDownloadCallBackListeners) {
            try {
                l.onTaskFailed(taskInfo);
            } catch (RemoteException e) {
                wrongListener.add(l);
                e.printStackTrace();
            }
        }
        for (IDownloadServiceCallBackListener l : wrongListener) {
            mDownloadCallBackListeners.remove(l);
        }
    }

    /**
     * Same pattern as the other notifiers, but without the count log.
     */
    private synchronized void notifyTaskExtEvent(DownloadTask taskInfo) {
        HashSet<IDownloadServiceCallBackListener> wrongListener = new HashSet<IDownloadServiceCallBackListener>();
        for (IDownloadServiceCallBackListener l : mDownloadCallBackListeners) {
            try {
                l.onTaskExtEvent(taskInfo);
            } catch (RemoteException e) {
                wrongListener.add(l);
                e.printStackTrace();
            }
        }
        for (IDownloadServiceCallBackListener l : wrongListener) {
            mDownloadCallBackListeners.remove(l);
        }
    }

    /**
     * A later snapshot for the same URL overwrites the earlier one, and a null task is ignored.
     */
    private synchronized void addLastDownloadTaskState(DownloadTask downloadTask) {
        if (null != downloadTask) {
            String downloadUrl = downloadTask.getTaskUrl();
            mLastDownloadTaskReserved.put(downloadUrl, downloadTask);
        }
    }

    /**
     * Chooses the notifier from the stored status: 1 replays as started, 2 as progress, 0 as
     * created, 4 or 5 as failed, and -1 as created only while the TASK_CREATE tag remains. Any
     * other value is only logged.
     */
    private synchronized void notifyLastDownloadTaskState(String url) {
        DownloadTask task = mLastDownloadTaskReserved.get(url);
        TvLog.log(TAG, "wraith current download task state is url" + url, false);
        if (task != null) {
            if (task.getStatus() == 1) {
                notifyTaskStarted(task);

            } else if (task.getStatus() == 2) {
                TvLog.log(TAG, "TASK_STATUS_PROGRESS", false);
                notifyTaskProcess(task);
            } else if (task.getStatus() == 2) {
                notifyTaskProcess(task);

            } else if (task.getStatus() == 0) {
                notifyTaskCreated(task);
            } else if (task.getStatus() == 5 || task.getStatus() == 4) {
                notifyTaskFailed(task);

            } else if (task.getStatus() == -1) {
                // only replay tasks that were just created and not yet updated by the observer
                if (task.getAnnotationExt() != null && task.getAnnotationExt().equals(TASK_CREATE)) {
                    notifyTaskCreated(task);
                }
            } else {
                TvLog.log(TAG, "wraith current download task state is " + task.getStatus(), false);
            }
        } else {
            TvLog.log(TAG, "The downloadTask does not contain in mLastDownloadTaskReserved", false);
        }
    }

    /**
     * One instance per URL. It remembers the last progress value it forwarded so that repeated
     * values are not sent again.
     */
    private class DownloadServiceTaskObserver implements TaskObserver {
        /**
         * Starting at -1 lets the first report through, even one at 0.
         */
        int previousDownloadProcess = -1;

        @Override
        public void onTaskCreated(Task task) {
            previousDownloadProcess = -1;
        }

        @Override
        public void onTaskStarted(Task task) {
            DownloadTask taskInfo = (DownloadTask) task;
            // Clearing the tag stops a later replay from treating this snapshot as newly created.
            taskInfo.setAnnotationExt("");
            addLastDownloadTaskState(taskInfo);
            notifyTaskStarted(taskInfo);
        }

        @Override
        public void onTaskProgress(Task task) {
            DownloadTask taskInfo = (DownloadTask) task;
            // Example: reports of 10, 10, 12 and 11 forward only 10 and 12. Equal or lower values
            // are dropped until a created, completed or failed callback resets the baseline.
            if (previousDownloadProcess < taskInfo.getProgress()) {
                taskInfo.setAnnotationExt("");
                addLastDownloadTaskState(taskInfo);
                notifyTaskProcess(taskInfo);
                previousDownloadProcess = taskInfo.getProgress();
            }
        }

        @Override
        public void onTaskCompleted(Task task) {
            // The reset lets a restarted download that reuses this observer forward progress from
            // the beginning.
            previousDownloadProcess = -1;
            DownloadTask taskInfo = (DownloadTask) task;
            taskInfo.setAnnotationExt("");
            addLastDownloadTaskState(taskInfo);
            notifyTaskCompleted(taskInfo);
        }

        @Override
        public void onTaskFailed(Task task) {
            previousDownloadProcess = -1;
            DownloadTask taskInfo = (DownloadTask) task;
            taskInfo.setAnnotationExt("");
            addLastDownloadTaskState(taskInfo);
            notifyTaskFailed(taskInfo);
        }

        @Override
        public void onTaskExtEvent(Task task) {
            DownloadTask taskInfo = (DownloadTask) task;
            // Extension events are also stored, so a later replay sees this snapshot's status.
            taskInfo.setAnnotationExt("");
            addLastDownloadTaskState(taskInfo);
            notifyTaskExtEvent(taskInfo);
        }
    }

}
