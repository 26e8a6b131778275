package com.letv.tvos.gamecenter.application.imagecache;

import android.annotation.TargetApi;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * An {@link Executor} that executes tasks one at a time in serial order. This serialization is global to a particular process.
 */
@TargetApi(11)
final class SerialExecutor implements Executor {
     final ArrayDeque<Runnable> tasks = new ArrayDeque<Runnable>();
     Runnable active;

    /**
     * Hands the next queued task to threadPoolExecutor. active becomes null once the queue is
     * empty.
     */
    protected synchronized void scheduleNext() {
        if ((active = tasks.poll()) != null) {
            AsyncTask.threadPoolExecutor.execute(active);
        }
    }

    @Override
    public synchronized void execute(final Runnable r) {
        // Each task is wrapped so that it schedules the next one when it ends. Only an idle
        // executor starts the chain here.
        tasks.offer(new SerialRunnable(this, r));
        if (active == null) {
            scheduleNext();
        }
    }
}
