package com.letv.tvos.gamecenter.application.imagecache;

/**
 * Message payload that pairs a task with its result or progress values.
 */
final class AsyncTaskResult<Data> {
    /**
     * Result or progress values passed to the handler
     */
    Data[] data;
    AsyncTask task;
}
