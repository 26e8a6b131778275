/*
 * Keeps two counters on a manager screen current: how many recorded games are still installed on
 * the device, and how many are downloading. The constructor binds the two text views and creates a
 * DownloadWatcher with this object as its listener. The host calls onResume and onPause to start
 * and stop the watcher. Each status callback that can change either count re-runs update, which
 * queries the game database again and rewrites both labels.
 */
package com.xu.xutvgame.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixvatra.download.api.DownloadGameInfo;
import com.ixvatra.download.db.GameDBManager;
import com.xu.xuplaza.XuResUtil;
import com.xu.xutvgame.XuActivityManager;

import java.util.List;

public class DownloadCountView implements DownloadListener
{
    private final String TAG = "DownloadCountView";
    private TextView mTxvDownloadCount;
    private TextView mTxvGameCount;
    private DownloadWatcher mDownloadWatcher;
    private Context mContext;
    private View mView;
    
    public DownloadCountView(Context context, View view)
    {
        mContext = context;
        mView = view;
        
        init();
    }
    
    private void init()
    {
        mDownloadWatcher = new DownloadWatcher(mContext, this);
        
        mTxvDownloadCount = (TextView) mView.findViewById(XuResUtil.getID(mContext, "TxvManagerDownloadCount"));
        mTxvGameCount = (TextView) mView.findViewById(XuResUtil.getID(mContext, "TxvManagerGameCount"));
    }
    
    /**
     * Recomputes both counters from scratch on each call, so callbacks arriving in any order
     * cannot make the labels drift. A record only counts if its package is still present: three
     * recorded games with one removed outside the app display 2.
     */
    private void update()
    {
        GameDBManager dbm = GameDBManager.getInstance(mContext);
        List<DownloadGameInfo> installedGames = dbm.getInstalledGame();
        int nGameCount = 0;
        for(int nCount = 0; nCount < installedGames.size(); nCount++)
        {
            DownloadGameInfo gameInfo = installedGames.get(nCount);
            // Each database record is checked again by package name, so the count reflects what is
            // on the device and not the record alone.
            boolean installed = XuActivityManager.isAppInstalled(mContext, gameInfo.getPckName());
            if(installed)
            {
                nGameCount += 1;
            }
        }
        
        /** 更新游戏的数量 */
        mTxvGameCount.setText(nGameCount + "");
        
        /** 更新正在下载的游戏数量 */
        mTxvDownloadCount.setText(mContext.getResources().getString(XuResUtil.getStringID(mContext, "download_count")) + " " + dbm.getDownloadingGame().size());
        // The database is closed only after both queries, getInstalledGame and getDownloadingGame,
        // have run.
        dbm.closeDB();
    }
    
    public void onResume()
    {
        // Refreshes at once on resume, so counts that changed while paused show before any new
        // callback arrives.
        update();
        mDownloadWatcher.onResume();
    }
    
    public void onPause()
    {
        mDownloadWatcher.onPause();
    }

    @Override
    public void onDownloadStart(long gameID)
    {
        update();
    }

    /**
     * Progress ticks change neither count, so they skip the database query.
     */
    @Override
    public void onDownloadUpdate(long gameID, String speed, int progress)
    {
    }

    @Override
    public void onDownloadError(long gameID, int errorCode)
    {
        update();
    }

    @Override
    public void onDownloadComplete(long gameID, String tempApkPath)
    {
        update();
    }

    @Override
    public void onDownloadPause(long gameID)
    {
        update();
    }

    @Override
    public void onDownloadCancel(long gameID)
    {
        update();
    }

    @Override
    public void onDownloadWaiting(long gameID)
    {
        update();
    }

    /**
     * Icon download events leave both counts unchanged and are ignored.
     */
    @Override
    public void onDownloadIconStart(long gameID)
    {
    }

    @Override
    public void onDownloadIconUpdate(long gameID, int percent)
    {
    }

    @Override
    public void onDownloadIconError(long gameID, int errorCode)
    {
    }

    @Override
    public void onDownloadIconComplete(long gameID, String tempIconPath)
    {
    }

    @Override
    public void onDownloadIconPause(long gameID)
    {
    }

    @Override
    public void onDownloadIconWaiting(long gameID)
    {
    }

    @Override
    public void onInstallUnpackWaiting(long gameID)
    {
        update();
    }

    @Override
    public void onInstallUnpackError(long gameID)
    {
        update();
    }

    @Override
    public void onInstallUnpackStop(long gameID)
    {
        update();
    }

    @Override
    public void onInstallUnpackCalculate(long gameID)
    {
        update();
    }

    @Override
    public void onInstallUnpackStart(long gameID)
    {
        update();
    }

    @Override
    public void onInstallUnpackCancel(long gameID)
    {
        update();
    }

    @Override
    public void onInstallUnpackFinish(long gameID, String tempApkPath)
    {
        update();
    }

    /**
     * Unlike onDownloadUpdate, unpack progress does trigger a full refresh.
     */
    @Override
    public void onInstallUnpackUpdate(long gameID, int percent)
    {
        update();
    }

    /**
     * An uninstall lowers the installed-game count, so both labels are rebuilt.
     */
    @Override
    public void onApkUninstall(long gameID)
    {
        update();
    }
}
