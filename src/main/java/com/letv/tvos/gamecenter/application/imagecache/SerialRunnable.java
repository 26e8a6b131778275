/*
 * Wraps a task for SerialExecutor so the next queued task is scheduled when this one ends.
 */
package com.letv.tvos.gamecenter.application.imagecache;

final class SerialRunnable implements Runnable {
     final Runnable runnable;
     final SerialExecutor executor;

    SerialRunnable(final SerialExecutor executor, final Runnable runnable) {
        this.executor = executor;
        this.runnable = runnable;
    }

    @Override
    public final void run() {
        try {
            runnable.run();
        } finally {
            // Placed in finally so a task that throws still lets the queue move on.
            executor.scheduleNext();
        }
    }
}
