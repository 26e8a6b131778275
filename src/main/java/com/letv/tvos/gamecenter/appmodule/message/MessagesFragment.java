/*
 * Message page of the main screen. When attached to MainActivity, it registers for page index 6 so
 * the activity can hand it focus when paging. onCreateView builds the two-tile grid, labels it,
 * wires click and key listeners, and shows the counts. It then registers two local receivers: one
 * for push and message-change broadcasts, one for left/right skip broadcasts. Both receivers are
 * unregistered in onDestroy. refresh reads counts from the application and the public-message
 * store, and does nothing until the grid exists.
 */
package com.letv.tvos.gamecenter.appmodule.message;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.MainActivity;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.activity.BaseFragment2;
import com.letv.tvos.gamecenter.appmodule.message.db.access.PublicMessageDao;
import com.letv.tvos.gamecenter.listener.PageChangeListener;
import com.letv.tvos.gamecenter.listener.PageMarker;
import com.letv.tvos.gamecenter.widget.KeyInterceptor;
import com.letv.tvos.gamecenter.widget.metro.MessageMetroView;

import java.util.List;

/**
 * Message page of the main screen (page 6): two tiles, friend messages and system messages, each
 * showing how many unread messages it holds and opening MessageActivity for its type.
 */
public final class MessagesFragment extends BaseFragment2 implements PageChangeListener {
    /**
     * Set only when the hosting activity implements PageMarker; otherwise it stays null.
     */
    PageMarker host;
    /**
     * Set only when the hosting activity implements KeyInterceptor.
     */
    KeyInterceptor focusHost;
    MessageMetroView gridView;
    int pendingIndex;
    private BroadcastReceiver refreshReceiver;
    private BroadcastReceiver skipReceiver;

    @Override
    public void onClickEvent(View view) { }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof PageMarker) {
            // Casts are guarded by instanceof, so other hosts simply leave these fields null.
            host = (PageMarker) activity;
        }
        if (activity instanceof KeyInterceptor) {
            focusHost = (KeyInterceptor) activity;
        }
        if (activity instanceof MainActivity) {
            ((MainActivity) activity).registerPageListener(6, this);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View layout = inflater.inflate(R.layout.fragment_message, container, false);
        RelativeLayout content = (RelativeLayout) layout.findViewById(R.id.rl_fragment_message);
        // The four sizes are dimension resources handed to MessageMetroView for its tile layout.
        gridView = new MessageMetroView(getActivity(), R.layout.metro_view_item_message,
                getResources().getDimensionPixelSize(R.dimen.s_422),
                getResources().getDimensionPixelSize(R.dimen.s_268),
                getResources().getDimensionPixelSize(R.dimen.s_20),
                getResources().getDimensionPixelSize(R.dimen.s_60));
        // Up from the grid leads back to the message tab.
        gridView.setNextFocusUp(R.id.rl_main_tab_message);
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).setMessageFocusDownId(gridView.getTiles()[0].getId());
        }
        RelativeLayout[] tiles = gridView.getTiles();
        // Tile 0 is friend messages and tile 1 is system messages; listeners receive the same
        // index. The code below assumes at least two tiles.
        for (int i = 0; i < tiles.length; i++) {
            ((TextView) tiles[i].findViewById(R.id.tv_metro_view_item_message_title))
                    .setText(i == 0 ? R.string.frendmessage : R.string.systemmessage);
            // Each tile gets its index, so a click opens the message list for that type.
            tiles[i].setOnClickListener(new MessageEntryClickListener(this, i));
            tiles[i].setOnKeyListener(new TabKeyListener(this, i));
        }
        addSceneView(tiles[0], getString(R.string.frendmessage));
        addSceneView(tiles[1], getString(R.string.systemmessage));
        content.addView(gridView);
        // Runs after gridView is set, so the counts show on first display.
        refresh();

        // The byte argument selects a constructor of the receiver; it carries no data used here.
        refreshReceiver = new RefreshReceiver(this, (byte) 0);
        IntentFilter refreshFilter = new IntentFilter();
        refreshFilter.addAction("ACTION_PUSH_SERVICE_BROADCAST");
        refreshFilter.addAction("ACTION_MESSAGE_CHANGE_BROADCAST");
        // Local broadcasts stay inside the app. The receiver stays registered until onDestroy, not
        // onDestroyView.
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(refreshReceiver, refreshFilter);
        skipReceiver = new SkipTabReceiver(this, (byte) 0);
        IntentFilter skipFilter = new IntentFilter();
        skipFilter.addAction("com.letv.tvos.gamecenter.skip.right");
        skipFilter.addAction("com.letv.tvos.gamecenter.skip.left");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(skipReceiver, skipFilter);
        return layout;
    }

    /** Shows on each tile how many messages of its type the application holds. */
    final void refresh() {
        // gridView is null before onCreateView, so a broadcast or call arriving earlier is
        // ignored.
        if (gridView == null) {
            return;
        }
        // Friend count is the size of the application's message items; a null list counts as 0.
        setCount(0, size(AndroidApplication.instance.getMessageItems()));
        // system messages: the private ones in memory and the stored public ones not read yet
        setCount(1, size(AndroidApplication.instance.getPendingMessages())
                + PublicMessageDao.getInstance(getActivity()).countUnread());
    }

    private static int size(List<?> items) {
        // A null list counts as empty instead of failing.
        return items == null ? 0 : items.size();
    }

    private void setCount(int tile, int items) {
        // tile must be 0 or 1, the two tiles built in onCreateView.
        TextView count = (TextView) gridView.getTiles()[tile].findViewById(R.id.tv_metro_view_item_message_count);
        count.setText(String.valueOf(items));
    }

    @Override
    public void onPageChangeFindFocus(int direction) {
        if (gridView == null) {
            return;
        }
        // Entering the page while moving left focuses tile 1; moving right focuses tile 0; other
        // directions leave focus alone.
        if (direction == View.FOCUS_LEFT) {
            gridView.getTiles()[1].requestFocus();
        } else if (direction == View.FOCUS_RIGHT) {
            gridView.getTiles()[0].requestFocus();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Each receiver is cleared after unregistering, so a second onDestroy does not unregister
        // it twice.
        if (refreshReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(refreshReceiver);
            refreshReceiver = null;
        }
        if (skipReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(skipReceiver);
            skipReceiver = null;
        }
    }
}
