/*
 * Lists the user's privilege cards in a vertical pager. onCreate wires the back button and the
 * reload dialog, then registers two local receivers: one for card-added and gift-taken broadcasts,
 * one for logout. It then loads the list. Every load calls the same request and callback, whether
 * it comes from startup, a broadcast or the reload dialog. onDestroy closes the dialog and
 * unregisters both receivers.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import android.content.DialogInterface;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.activity.BaseActivity;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.appmodule.mine.adapter.PrivilegeCardAdapter;
import com.letv.tvos.gamecenter.widget.DeleteFriendDialog;
import com.letv.tvos.gamecenter.widget.LetvVerticalViewPager;
import com.letv.tvos.gamecenter.widget.ReloadDialogListener;

/**
 * The user's privilege cards (GET /api/card/findCardList) in a vertical pager; the list is asked
 * again when a card is added or a card's gift is taken. Opened from the card tile of MineFragment2.
 */
public class PrivilegeCardActivity extends BaseActivity implements ReloadDialogListener {
    /**
     * Serves as the reload dialog; its click comes back to onClick here.
     */
    DeleteFriendDialog loadingDialog;
    PrivilegeCardAdapter adapter;
    LetvVerticalViewPager pager;
    private PrivilegeCardResultReceiver resultReceiver;
    private PrivilegeCardFinishReceiver finishReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privilegecard);
        makePageable();
        findViewById(R.id.ll_privilegecard_back).setOnClickListener(this);
        pager = (LetvVerticalViewPager) findViewById(R.id.lvvp_privilegecard);
        loadingDialog = new DeleteFriendDialog(this, this);
        // The byte argument selects a receiver constructor and carries no data used here.
        resultReceiver = new PrivilegeCardResultReceiver(this, (byte) 0);
        IntentFilter resultFilter = new IntentFilter();
        resultFilter.addAction("com.letv.tvos.gamecenter.add.privilegecard.success");
        resultFilter.addAction("com.letv.tvos.gamecenter.get.privilegecard.gift.success");
        // Registered until onDestroy, so results reported from other screens refresh this list
        // while it exists.
        LocalBroadcastManager.getInstance(this).registerReceiver(resultReceiver, resultFilter);
        finishReceiver = new PrivilegeCardFinishReceiver(this, (byte) 0);
        LocalBroadcastManager.getInstance(this).registerReceiver(finishReceiver,
                new IntentFilter("com.letv.tvos.gamecenter.logout"));
        loadCards();
    }

    /**
     * There is no in-flight guard, so each call, from any source, sends a new request and shows
     * the progress dialog.
     */
    final void loadCards() {
        showProgressDialog();
        getNetWorkData(RequestMaker.getInstance().getPrivilegeCardListRequest(),
                new PrivilegeCardListCallback(this));
    }

    /** A card was added: the list is asked again. */
    static void handleAddSuccess(PrivilegeCardActivity activity, boolean success) {
        // A false result leaves the list as it is.
        if (success) {
            activity.loadCards();
        }
    }

    /** A card's gift was taken: the list is asked again, so the card shows what is left. */
    static void handleGiftSuccess(PrivilegeCardActivity activity, boolean success) {
        if (success) {
            activity.loadCards();
        }
    }

    @Override
    public void onClick(DialogInterface dialog) {
        // Dismissed before reloading, so a second failure can show the dialog again.
        loadingDialog.dismiss();
        loadCards();
    }

    @Override
    public void onClickEvent(View view) {
        if (view.getId() == R.id.ll_privilegecard_back) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closed first so the dialog's window does not outlive the activity.
        if (loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Both receivers are unregistered, so no broadcast reaches the destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(resultReceiver);
        LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver);
    }
}
