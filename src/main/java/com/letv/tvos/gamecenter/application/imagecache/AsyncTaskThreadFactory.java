/*
 * Thread factory that names each new thread with a sequence number; the atomic counter keeps the
 * numbers unique when threads are created concurrently.
 */
package com.letv.tvos.gamecenter.application.imagecache;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names the image-cache AsyncTask threads "AsyncTask #1", "AsyncTask #2", ...
 */
final class AsyncTaskThreadFactory implements ThreadFactory {
    private final AtomicInteger count = new AtomicInteger(1);

    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(runnable, "AsyncTask #" + count.getAndIncrement());
    }
}
