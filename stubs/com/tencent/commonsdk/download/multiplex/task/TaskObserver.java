/*
 * Stand-in for Tencent's commonsdk task observer (outside code that cannot be had).
 */
package com.tencent.commonsdk.download.multiplex.task;

public interface TaskObserver {
    void onTaskCreated(Task task);

    void onTaskStarted(Task task);

    void onTaskProgress(Task task);

    void onTaskCompleted(Task task);

    void onTaskFailed(Task task);

    void onTaskExtEvent(Task task);
}
