package com.letv.tvos.gamecenter.widget;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.view.KeyEvent;
import android.view.View;

/**
 * Listens on an item, skipping to the left or the right pager.
 */
final class PageSkipKeyListener implements View.OnKeyListener {
    /**
     * The key code that triggers the listener.
     */
    final int keyCode;

    /**
     * The adapter that supplies the tab type and context.
     */
    final GridPagerAdapter adapter;
    
    /**
     * the line type.
     */
    final int lineType;
    
    /**
     * Create a listener with the specified key code and adapter to an item in
     * pager.
     *
     * @param keyCode
     *            the keyCode that can be one of {@link KeyEvent#KEYCODE_DPAD_LEFT}
     *            or {@link KeyEvent#KEYCODE_DPAD_RIGHT}
     *
     * @param adapter
     *            the calling context's adapter
     *
     * @param type
     *            line type            
     */
    PageSkipKeyListener(GridPagerAdapter adapter, int keyCode, int type) {
        this.adapter = adapter;
        this.keyCode = keyCode;
        this.lineType = type;
    }

    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        // Acting only on ACTION_DOWN sends one broadcast per press, not one for down and one for
        // up.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (keyCode == this.keyCode) {
                Intent intent = new Intent();
                if (this.keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                	intent.setAction("com.letv.tvos.gamecenter.skip.right");
                }else if (this.keyCode == KeyEvent.KEYCODE_DPAD_LEFT){
                	intent.setAction("com.letv.tvos.gamecenter.skip.left");
                }
                // The receiver tells the tab and line apart by these extras. The adapter context
                // must be set through setContext before any key press.
                intent.putExtra("tab_type", adapter.tabType);
                intent.putExtra("line_type", lineType);
                //发送本地广播
                LocalBroadcastManager.getInstance(adapter.context).sendBroadcast(intent);
            }
        }
        // Returning false lets the key continue to normal focus handling.
        return false;
    }
}
