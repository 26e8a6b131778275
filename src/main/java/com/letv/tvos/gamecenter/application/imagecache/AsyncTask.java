/*
 * Shares executors and a handler for background image work. Tasks can go to a pool of 5 to 128
 * threads with a 10-slot queue, to a serial executor that runs one task at a time, or to a fixed
 * pool of two threads. InternalHandler messages with code 1 reach finish, which marks a task
 * FINISHED.
 */
package com.letv.tvos.gamecenter.application.imagecache;

import android.os.Build;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AsyncTask<Params, Progress, Result> {
    private static final int CORE_POOL_SIZE = 5;
    private static final int MAXIMUM_POOL_SIZE = 128;
    private static final int KEEP_ALIVE = 1;
    volatile Status status;
    AtomicBoolean taskInvoked;

    private static final ThreadFactory threadFactory = new AsyncTaskThreadFactory();

    private static final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>(10);

    /**
     * When all 128 threads are busy and the queue holds 10 tasks, the oldest queued task is
     * discarded to admit the new one.
     */
    public static final Executor threadPoolExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE, KEEP_ALIVE, TimeUnit.SECONDS, workQueue, threadFactory, new ThreadPoolExecutor.DiscardOldestPolicy());

    /**
     * SerialExecutor still runs its tasks on threadPoolExecutor, one after another; before API 11
     * a single-thread executor gives the same ordering.
     */
    public static final Executor serialExecutor = Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB ? new SerialExecutor() : Executors.newSingleThreadExecutor(threadFactory);

	public static final Executor fixedThreadPool = Executors.newFixedThreadPool(2, threadFactory);

    private static final InternalHandler handler = new InternalHandler();


    private static volatile Executor defaultExecutor = serialExecutor;

    protected static void init() {
    }

    /**
     * Marks the task as finished; the result itself is not used.
     */
    static void finish(AsyncTask task, Object result) {
        task.taskInvoked.get();
        task.status = Status.FINISHED;
    }

    public enum Status {

    	/**
    	 * Indicates that the task has not been executed yet.
    	 */
    	PENDING,
    	/**
    	 * Indicates that the task is running.
    	 */
    	RUNNING,
    	/**
    	 * Indicates that the task has finished.
    	 */
    	FINISHED,
    	
    }
}
