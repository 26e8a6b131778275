/*
 * Stand-in for Tencent's commonsdk download task (outside code that cannot be had): one file
 * downloaded from a URL into a folder; parcelable, as the download service hands it across.
 */
package com.tencent.commonsdk.download.multiplex.download;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.commonsdk.download.multiplex.task.Task;

public class DownloadTask extends Task implements Parcelable {
    private final String mFolderPath;
    private final String mFileName;
    public long mDownloadedSize;
    public long mTotalSize;
    public long mStartTime;
    public float mSpeed;

    public DownloadTask(String url, String folderPath, String fileName) {
        super(url);
        mFolderPath = folderPath;
        mFileName = fileName;
    }

    public String getFileFolderPath() {
        return mFolderPath;
    }

    public String getFileName() {
        return mFileName;
    }

    /** Bytes per second over the last run. */
    public float getSpeed() {
        return mSpeed;
    }

    public float getAverageSpeed() {
        return mSpeed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(mTaskUrl);
        out.writeString(mFolderPath);
        out.writeString(mFileName);
        out.writeInt(mTaskId);
        out.writeByte(mStatus);
        out.writeInt(mProgress);
        out.writeInt(mErrorCode);
        out.writeString(mAnnotationExt);
        out.writeFloat(mSpeed);
    }

    public static final Creator<DownloadTask> CREATOR = new Creator<DownloadTask>() {
        @Override
        public DownloadTask createFromParcel(Parcel in) {
            DownloadTask t = new DownloadTask(in.readString(), in.readString(), in.readString());
            t.mTaskId = in.readInt();
            t.mStatus = in.readByte();
            t.mProgress = in.readInt();
            t.mErrorCode = in.readInt();
            t.mAnnotationExt = in.readString();
            t.mSpeed = in.readFloat();
            return t;
        }

        @Override
        public DownloadTask[] newArray(int size) {
            return new DownloadTask[size];
        }
    };
}
