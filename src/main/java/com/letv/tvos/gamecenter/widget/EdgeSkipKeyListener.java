package com.letv.tvos.gamecenter.widget;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;

/**
 * Listens on an item, skipping to the left or the right pager.
 */
final class EdgeSkipKeyListener implements View.OnKeyListener {
    /**
     * The adapter that supplies the tab type and context.
     */
    final GridPagerAdapter adapter;
    
    /**
     * Create a listener with the adapter of an item in pager.
     *
     * @param adapter
     *            the calling context's adapter
     *
     */
    EdgeSkipKeyListener(GridPagerAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Used when the adapter has a single item, so the same tile broadcasts for both LEFT and
        // RIGHT. Both directions carry the line type that first-row page skips use.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
        	if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
        		Intent intent = new Intent();                
        		intent.setAction("com.letv.tvos.gamecenter.skip.left");
        		
        		intent.putExtra("tab_type", adapter.tabType);
        		intent.putExtra("line_type", 300);
        		//发送本地广播
        		LocalBroadcastManager.getInstance(adapter.context).sendBroadcast(intent);
        	}else if(keyCode == KeyEvent.KEYCODE_DPAD_RIGHT){
        		Intent intent = new Intent();                
        		intent.setAction("com.letv.tvos.gamecenter.skip.right");
        		
        		intent.putExtra("tab_type", adapter.tabType);
        		intent.putExtra("line_type", 300);
        		//发送本地广播
        		LocalBroadcastManager.getInstance(adapter.context).sendBroadcast(intent);
        	}
        }
        // Returning false lets the key continue to normal focus handling.
        return false;
    }
}
