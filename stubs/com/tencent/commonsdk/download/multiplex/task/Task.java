/*
 * Stand-in for Tencent's commonsdk task (outside code that cannot be had): a unit of work with an
 * id, a URL, a status and a progress in percent.
 */
package com.tencent.commonsdk.download.multiplex.task;

public class Task {
    public static final byte STATUS_PENDING = -1;
    public static final byte STATUS_CREATED = 0;
    public static final byte STATUS_STARTED = 1;
    public static final byte STATUS_PROGRESS = 2;
    public static final byte STATUS_COMPLETED = 3;
    public static final byte STATUS_FAILED = 4;
    public static final byte STATUS_PAUSED = 5;

    private static int nextId = 1;

    protected int mTaskId;
    protected String mTaskUrl;
    public volatile byte mStatus = STATUS_PENDING;
    public volatile int mProgress;
    public int mErrorCode;
    protected String mAnnotationExt;

    protected Task(String url) {
        synchronized (Task.class) {
            mTaskId = nextId++;
        }
        mTaskUrl = url;
    }

    public int getTaskId() {
        return mTaskId;
    }

    public String getTaskUrl() {
        return mTaskUrl;
    }

    public int getStatus() {
        return mStatus;
    }

    public int getProgress() {
        return mProgress;
    }

    public int getErrorCode() {
        return mErrorCode;
    }

    public String getAnnotationExt() {
        return mAnnotationExt;
    }

    public void setAnnotationExt(String annotationExt) {
        mAnnotationExt = annotationExt;
    }
}
