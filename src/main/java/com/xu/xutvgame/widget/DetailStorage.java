/*
 * Lists the existing storage paths in a ListView. init reads the paths from XuStorageManager and
 * wraps them in a DetailStorageAdapter. refresh asks the current adapter to refresh, update
 * rereads the paths and installs a new adapter, and show toggles the whole view.
 */
package com.xu.xutvgame.widget;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import com.ixvatra.api.XuStorageManager;
import com.xu.xuplaza.XuResUtil;
import com.xu.xutvgame.adapter.DetailStorageAdapter;

import java.util.ArrayList;

/**
 * 显示存储详情的控件
 *
 */
public class DetailStorage {
    private final String TAG = DetailStorage.class.getSimpleName();

    private Context mContext;
    private ListView mListView;
    private DetailStorageAdapter mAdapter;
    private View mView;
    private ArrayList<String> mPaths;


    public DetailStorage(Context context,View view){
        this.mContext = context;
        this.mView = view;
        init();
    }

    private void init(){
        mPaths = XuStorageManager.getInstance(mContext).getExistStorage(mContext);
        mListView = (ListView) mView.findViewById(XuResUtil.getID(mContext, "ltvManagerStorageDetailList"));
        mAdapter = new DetailStorageAdapter(mContext, mPaths);
        mListView.setAdapter(mAdapter);
    }

    public synchronized void refresh(){
        // new Handler() binds to the calling thread's Looper, so the caller needs one; the refresh
        // then runs later from that thread's queue instead of inside this call.
        Handler handler =new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                mAdapter.refresh();
            }
        });
    }

    public void update(){
        Handler handler = new Handler();
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Rereads the paths and swaps in a fresh adapter, so storage added or removed
                // since init appears in the list.
                mPaths = XuStorageManager.getInstance(mContext).getExistStorage(mContext);
                mAdapter = new DetailStorageAdapter(mContext, mPaths);
                mListView.setAdapter(mAdapter);
            }
        });
    }

    public void show(boolean hasFocus){
        if (hasFocus) {
            mView.setVisibility(View.VISIBLE);
        }else{
            // INVISIBLE hides the panel but keeps its layout space.
            mView.setVisibility(View.INVISIBLE);
        }
    }
}
