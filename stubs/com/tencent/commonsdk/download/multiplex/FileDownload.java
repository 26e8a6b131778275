/*
 * Stand-in for Tencent's commonsdk multiplexed downloader (outside code that cannot be had): real
 * HTTP downloads into files, one task per URL, at most setDownloadTaskCount() at a time, each on
 * its own thread; observers hear of creation, and on the main thread of start, each percent of
 * progress, completion and failure.
 */
package com.tencent.commonsdk.download.multiplex;

import com.tencent.commonsdk.download.multiplex.download.DownloadTask;
import com.tencent.commonsdk.download.multiplex.task.Task;
import com.tencent.commonsdk.download.multiplex.task.TaskObserver;
import com.tencent.commonsdk.log.TvLog;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.function.Consumer;

public final class FileDownload {
    private static final String TAG = "FileDownload";
    private static final Map<String, DownloadTask> tasks = new LinkedHashMap<String, DownloadTask>();
    private static final Map<String, Set<TaskObserver>> observers = new LinkedHashMap<String, Set<TaskObserver>>();
    private static final Set<DownloadTask> running = new CopyOnWriteArraySet<DownloadTask>();
    private static int maxRunning = 1;

    private FileDownload() {
    }

    public static synchronized void setDownloadTaskCount(int count) {
        maxRunning = Math.max(1, count);
        schedule();
    }

    public static boolean startDownloadFile(String url, String folderPath, String fileName, TaskObserver observer) {
        DownloadTask task;
        synchronized (FileDownload.class) {
            if (url == null || url.trim().isEmpty()) {
                return false;
            }
            addObserver(url, observer);
            task = tasks.get(url);
            if (task != null && task.getStatus() != Task.STATUS_FAILED && task.getStatus() != Task.STATUS_COMPLETED) {
                return true;
            }
            task = new DownloadTask(url, folderPath, fileName);
            tasks.put(url, task);
        }
        for (TaskObserver o : observersOf(url)) {
            o.onTaskCreated(task);
        }
        synchronized (FileDownload.class) {
            schedule();
        }
        return true;
    }

    public static synchronized DownloadTask getDownloadTask(String url) {
        return url == null ? null : tasks.get(url);
    }

    public static synchronized void removeObserver(String url, TaskObserver observer) {
        Set<TaskObserver> set = observers.get(url);
        if (set != null) {
            set.remove(observer);
        }
    }

    /** Moves a paused or failed task back into the queue; false when there is nothing to resume. */
    public static synchronized boolean downloadTaskToNext(DownloadTask task) {
        if (task == null || tasks.get(task.getTaskUrl()) != task) {
            return false;
        }
        if (task.getStatus() == Task.STATUS_PAUSED || task.getStatus() == Task.STATUS_FAILED) {
            task.mStatus = Task.STATUS_PENDING;
            schedule();
        }
        return true;
    }

    /** Stops a pending or running task where it is; downloadTaskToNext resumes it. */
    public static synchronized boolean pauseDownloadTask(DownloadTask task) {
        if (task == null || task.getStatus() == Task.STATUS_COMPLETED || task.getStatus() == Task.STATUS_FAILED) {
            return false;
        }
        task.mStatus = Task.STATUS_PAUSED;
        return true;
    }

    public static synchronized void pauseAllDownloadTask() {
        for (DownloadTask t : new ArrayList<DownloadTask>(tasks.values())) {
            pauseDownloadTask(t);
        }
    }

    public static synchronized void deleteTask(int taskId) {
        for (DownloadTask t : new ArrayList<DownloadTask>(tasks.values())) {
            if (t.getTaskId() == taskId) {
                deleteDownloadTask(t.getTaskUrl());
            }
        }
    }

    public static synchronized void deleteDownloadTask(String url) {
        DownloadTask t = tasks.remove(url);
        observers.remove(url);
        if (t != null) {
            t.mStatus = Task.STATUS_PAUSED;
            new File(t.getFileFolderPath(), t.getFileName() + ".tmp").delete();
        }
    }

    private static void addObserver(String url, TaskObserver observer) {
        if (observer == null) {
            return;
        }
        Set<TaskObserver> set = observers.get(url);
        if (set == null) {
            set = new CopyOnWriteArraySet<TaskObserver>();
            observers.put(url, set);
        }
        set.add(observer);
    }

    private static synchronized List<TaskObserver> observersOf(String url) {
        Set<TaskObserver> set = observers.get(url);
        return set == null ? new ArrayList<TaskObserver>() : new ArrayList<TaskObserver>(set);
    }

    /** Tells the URL's observers of an event of the download thread on the main thread, where they touch views. */
    private static void notify(final String url, final Consumer<TaskObserver> event) {
        new Handler(Looper.getMainLooper()).post(() -> {
            for (TaskObserver o : observersOf(url)) {
                event.accept(o);
            }
        });
    }

    private static void schedule() {
        for (final DownloadTask t : tasks.values()) {
            if (running.size() >= maxRunning) {
                return;
            }
            if (t.getStatus() == Task.STATUS_PENDING && !running.contains(t)) {
                running.add(t);
                t.mStatus = Task.STATUS_STARTED;
                Thread th = new Thread(() -> run(t), "download-" + t.getTaskId());
                th.setDaemon(true);
                th.start();
            }
        }
    }

    private static void run(DownloadTask t) {
        String url = t.getTaskUrl();
        try {
            notify(url, o -> o.onTaskStarted(t));
            File dir = new File(t.getFileFolderPath());
            dir.mkdirs();
            File tmp = new File(dir, t.getFileName() + ".tmp");
            HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
            if (tmp.exists() && tmp.length() > 0) {
                conn.setRequestProperty("Range", "bytes=" + tmp.length() + "-");
            }
            int code = conn.getResponseCode();
            if (code / 100 != 2) {
                throw new java.io.IOException("HTTP " + code);
            }
            boolean append = code == HttpURLConnection.HTTP_PARTIAL;
            t.mDownloadedSize = append ? tmp.length() : 0;
            long length = conn.getContentLengthLong();
            t.mTotalSize = length < 0 ? -1 : t.mDownloadedSize + length;
            t.mStartTime = System.currentTimeMillis();
            long startSize = t.mDownloadedSize;
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(tmp, append)) {
                byte[] buf = new byte[16384];
                for (int n; (n = in.read(buf)) > 0; ) {
                    if (t.getStatus() == Task.STATUS_PAUSED) {
                        return;
                    }
                    out.write(buf, 0, n);
                    t.mDownloadedSize += n;
                    long ms = Math.max(1, System.currentTimeMillis() - t.mStartTime);
                    t.mSpeed = (t.mDownloadedSize - startSize) * 1000f / ms;
                    int progress = t.mTotalSize > 0 ? (int) (t.mDownloadedSize * 100 / t.mTotalSize) : 0;
                    if (progress != t.getProgress() || t.getStatus() != Task.STATUS_PROGRESS) {
                        t.mProgress = progress;
                        t.mStatus = Task.STATUS_PROGRESS;
                        notify(url, o -> o.onTaskProgress(t));
                    }
                }
            } finally {
                conn.disconnect();
            }
            File file = new File(dir, t.getFileName());
            file.delete();
            if (!tmp.renameTo(file)) {
                throw new java.io.IOException("cannot write " + file);
            }
            t.mProgress = 100;
            t.mStatus = Task.STATUS_COMPLETED;
            notify(url, o -> o.onTaskCompleted(t));
        } catch (Exception e) {
            TvLog.logErr(TAG, url + " failed: " + e, true);
            if (t.getStatus() != Task.STATUS_PAUSED) {
                t.mStatus = Task.STATUS_FAILED;
                t.mErrorCode = -1;
                notify(url, o -> o.onTaskFailed(t));
            }
        } finally {
            synchronized (FileDownload.class) {
                running.remove(t);
                schedule();
            }
        }
    }
}
