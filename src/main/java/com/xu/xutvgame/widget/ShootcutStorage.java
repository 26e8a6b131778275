/*
 * Groups two storage usage rows, one for the internal data directory and one for the external
 * storage directory, inside one panel view. Each row is a StorageItem bound to its own child view;
 * refresh re-reads both rows, and show toggles the whole panel between visible and invisible.
 */
package com.xu.xutvgame.widget;

import android.content.Context;
import android.os.Environment;
import android.view.View;

import com.xu.xuplaza.XuResUtil;

public class ShootcutStorage
{
    
    private final String      TAG = "ShootcutStorage";
    
    private StorageItem       mStorageItemLocal;
    private StorageItem       mStorageItemSD;
    
    private View              mView;
    private Context           mContext;
    
    public ShootcutStorage(Context context, View view)
    {
        
        mContext = context;
        mView = view;
        init();
    }
    
    private void init()
    {
        
        mStorageItemLocal = new StorageItem(mContext, Environment.getDataDirectory().getAbsolutePath(), mView.findViewById(XuResUtil.getID(
                mContext,
                "ManagerStorageLocal")));
        mStorageItemSD = new StorageItem(mContext, Environment.getExternalStorageDirectory().getAbsolutePath(), mView.findViewById(XuResUtil.getID(
                mContext,
                "ManagerStorageSD")));
    }
    
    /**
     * Synchronized so two callers cannot refresh the rows at the same time; the local row is
     * refreshed before the SD row.
     */
    public synchronized void refresh()
    {
        
        mStorageItemLocal.refresh();
        mStorageItemSD.refresh();
    }
    
    public void show(boolean is)
    {
        
        if (is) {
            mView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the panel's layout space while it is hidden.
            mView.setVisibility(View.INVISIBLE);
        }
    }
    
}
