/*
 * Shows the size and usage of one storage path in a row view: title, total size, available size
 * and a used-space progress bar. init finds the row's views, picks the title by comparing the path
 * with the data and external storage directories, then fills the sizes and progress; refresh
 * repeats the size and progress part. The external storage row is hidden while its state is not
 * mounted, and any other path is read without a mount check.
 */
package com.xu.xutvgame.widget;

import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixvatra.common.UserUtil;
import com.xu.xuplaza.XuResUtil;

import debug.XuDebug;

import java.io.File;

public class StorageItem
{
    
    private final String TAG = "StorageItem";
    
    private TextView     mTxvTitle;
    private TextView     mTxvTotalSize;
    private TextView     mTxvAvailableSize;
    private ProgressBar  mProgressBar;
    
    private Context      mContext;
    private View         mView;
    
    private String       mPath;
    
    /**
     * Set in init when the path equals the external storage directory; refresh relies on it to
     * decide whether the mount state matters.
     */
    private boolean      mIsSD = false;
    
    public StorageItem(Context context, String devPath, View view)
    {
        
        mContext = context;
        mView = view;
        mPath = devPath;
        init();
    }
    
    private void init()
    {
        
        mTxvTitle = (TextView) mView.findViewById(XuResUtil.getID(mContext, "TxvStorageItemTitle"));
        mTxvTotalSize = (TextView) mView.findViewById(XuResUtil.getID(mContext, "TxvStorageItemTotalSize"));
        mTxvAvailableSize = (TextView) mView.findViewById(XuResUtil.getID(mContext, "TxvStorageItemVisableSize"));
        mProgressBar = (ProgressBar) mView.findViewById(XuResUtil.getID(mContext, "PrbStorageItemProgressBar"));
        
        if (mPath.equals(Environment.getDataDirectory().toString())) {
            
            setTitle(XuResUtil.getStringID(mContext, "local_storeage"));
            
        } else if (mPath.equals(Environment.getExternalStorageDirectory().toString())) {
            XuDebug.d(TAG, Environment.getExternalStorageState());
            mIsSD = true;
            setTitle(XuResUtil.getStringID(mContext, "sd_storeage"));
        } else {
            // A path matching neither directory is titled by its last segment plus a colon, e.g.
            // /mnt/usb gives usb:.
            setTitle(mPath.substring(mPath.lastIndexOf(File.separator) + 1) + ":");
        }
        
        // Sizes are read for any non-SD path, and for the SD path only when its state is mounted;
        // otherwise the row is hidden.
        if ((mIsSD && Environment.getExternalStorageState().trim().equals("mounted")) || !mIsSD) {
            
            long totalSize = UserUtil.getPathTotalSize(mPath);
            long availableSize = UserUtil.getPathAvailableSize(mPath);
            
            setTotalSize(UserUtil.getFormatSize(mContext, totalSize));
            setAvailableSize(UserUtil.getFormatSize(mContext, availableSize));
            
            XuDebug.d(TAG, "is sd: " + mIsSD);
            XuDebug.d(TAG, "dev: " + mTxvTitle.getText().toString() + " availableSize: " + availableSize);
            
            // The mount state is checked again after the size reads, so a card that is no longer
            // mounted by then hides the row.
            if (mIsSD && !Environment.getExternalStorageState().trim().equals("mounted")) {
                mView.setVisibility(View.INVISIBLE);
            } else if (availableSize != 0) {
                // Progress is the used share in percent: with 20 GB available of 80 GB, 20*100/80
                // = 25, so the bar shows 75.
                setProgress(100 - (int) (availableSize * 100 / totalSize));
            } else {
                // Zero available space shows a full bar.
                setProgress(100);
            }
            
        } else {
            mView.setVisibility(View.INVISIBLE);
        }
    }
    
    private void setTitle(String title)
    {
        
        mTxvTitle.setText(title);
    }
    
    /**
     * Overload taking a string resource id, used for the local and SD titles.
     */
    private void setTitle(int id)
    {
        
        mTxvTitle.setText(id);
    }
    
    private void setTotalSize(String totalSize)
    {
        
        mTxvTotalSize.setText(totalSize);
    }
    
    private void setAvailableSize(String availableSize)
    {
        
        mTxvAvailableSize.setText(availableSize);
    }
    
    private void setProgress(int progress)
    {
        
        mProgressBar.setProgress(progress);
    }
    
    public View getView()
    {
        
        return mView;
    }
    
    /**
     * Refresh only updates the texts and progress or hides the row; it never sets a hidden row
     * visible again.
     */
    public synchronized void refresh()
    {
        
        if ((mIsSD && Environment.getExternalStorageState().trim().equals("mounted")) || !mIsSD) {
            
            long totalSize = UserUtil.getPathTotalSize(mPath);
            long availableSize = UserUtil.getPathAvailableSize(mPath);
            
            setTotalSize(UserUtil.getFormatSize(mContext, totalSize));
            setAvailableSize(UserUtil.getFormatSize(mContext, availableSize));
            
            if (mIsSD && !Environment.getExternalStorageState().trim().equals("mounted")) {
                mView.setVisibility(View.INVISIBLE);
            } else if (availableSize != 0) {
                setProgress(100 - (int) (availableSize * 100 / totalSize));
            } else {
                setProgress(100);
            }
            
        } else {
            mView.setVisibility(View.INVISIBLE);
        }
    }
}
