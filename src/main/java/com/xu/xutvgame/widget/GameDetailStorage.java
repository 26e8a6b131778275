/*
 * Shows storage state for the device's data directory and its external storage on the game detail
 * screen. It wraps two StorageItem rows bound to subviews of the given layout. Callers refresh
 * both rows together and show or hide the whole panel with show.
 */
package com.xu.xutvgame.widget;

import android.content.Context;
import android.os.Environment;
import android.view.View;

import com.xu.xuplaza.XuResUtil;

public class GameDetailStorage
{
    private final String TAG = "GameDetailStorage";
    private Context mContext;
    private View mView;
    private StorageItem mStorageItemLocal;
    private StorageItem mStorageItemSD;
    public GameDetailStorage(Context context, View view)
    {
        mContext = context;
        mView = view;
        
        init();
    }
    
    private void init()
    {
        mStorageItemLocal = new StorageItem(mContext, 
                Environment.getDataDirectory().getAbsolutePath(),
                    mView.findViewById(XuResUtil.getID(mContext,"GameDetailActivityStorageLocal")));
        mStorageItemSD = new StorageItem(mContext, 
                Environment.getExternalStorageDirectory().getAbsolutePath(),
                    mView.findViewById(XuResUtil.getID(mContext,"GameDetailActivityStorageSD")));
    }
    
    /**
     * Synchronized, so overlapping calls refresh the two rows one call after another instead of
     * interleaving.
     */
    public synchronized void refresh()
    {
        mStorageItemLocal.refresh();
        mStorageItemSD.refresh();
    }
    
    public void show(boolean show)
    {
        if(show)
        {
            mView.setVisibility(View.VISIBLE);
        }
        else
        {
            // INVISIBLE keeps the panel's layout space, so hiding it does not shift neighbouring
            // views.
            mView.setVisibility(View.INVISIBLE);
        }
    }
}
