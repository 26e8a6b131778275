/*
 * Stand-in for Tencent's commonsdk AIDL interface of the download service's callbacks (outside
 * code that cannot be had): in-process binder only, as the service runs in the app's process.
 */
package com.tencent.commonsdk.download.multiplex.download;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IDownloadServiceCallBackListener extends IInterface {
    void onTaskCreate(DownloadTask taskInfo) throws RemoteException;

    void onTaskStart(DownloadTask taskInfo) throws RemoteException;

    void onTaskProcess(DownloadTask taskInfo) throws RemoteException;

    void onTaskFailed(DownloadTask taskInfo) throws RemoteException;

    void onTaskComplete(DownloadTask taskInfo) throws RemoteException;

    void onTaskExtEvent(DownloadTask taskInfo) throws RemoteException;

    abstract class Stub extends Binder implements IDownloadServiceCallBackListener {
        @Override
        public IBinder asBinder() {
            return this;
        }
    }
}
