/*
 * Stand-in for Tencent's commonsdk AIDL interface of the download service (outside code that
 * cannot be had): in-process binder only, as the service runs in the app's process.
 */
package com.tencent.commonsdk.download.multiplex.download;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IDownloadService extends IInterface {
    boolean startDownloadTask(String url, String folderPath, String fileName) throws RemoteException;

    boolean pauseDownloadTask(String url) throws RemoteException;

    boolean continueDownload(String url) throws RemoteException;

    void pauseAllDownloadTask() throws RemoteException;

    boolean deleteDownloadTask(String url) throws RemoteException;

    boolean addCallBackLisener(IDownloadServiceCallBackListener listener) throws RemoteException;

    boolean removeCallBackLisener(IDownloadServiceCallBackListener listener) throws RemoteException;

    void addNewDownloadObserver(String url) throws RemoteException;

    abstract class Stub extends Binder implements IDownloadService {
        public static IDownloadService asInterface(IBinder binder) {
            return binder instanceof IDownloadService ? (IDownloadService) binder : null;
        }
    }
}
