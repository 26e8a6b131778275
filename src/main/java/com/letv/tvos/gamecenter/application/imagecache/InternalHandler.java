/*
 * Handles messages whose obj is an AsyncTaskResult: code 1 passes the first data element to
 * AsyncTask.finish, code 2 calls AsyncTask.init, and other codes are ignored.
 */
package com.letv.tvos.gamecenter.application.imagecache;

import android.os.Handler;
import android.os.Message;

final class InternalHandler extends Handler {

    @SuppressWarnings({"unchecked", "RawUseOfParameterizedType"})
    @Override
    public final void handleMessage(Message msg) {
    	AsyncTaskResult<?> result = (AsyncTaskResult<?>) msg.obj;
        switch (msg.what) {
        case 1:
            // There is only one result
            AsyncTask.finish(result.task, result.data[0]);
            break;
        case 2:
        	AsyncTask task = result.task;
        	Object[] data = result.data;
            AsyncTask.init();
            break;
        }
    }
}
