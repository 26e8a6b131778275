/*
 * Screen where the user types a privilege card code and submits it. A click on the add button
 * trims the code, rejects an empty one with a toast, and otherwise shows progress and sends the
 * add request. The back button finishes. The activity registers for the logout broadcast and
 * unregisters it in onDestroy.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.EditText;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.activity.BaseActivity;
import com.letv.tvos.gamecenter.application.network.RequestMaker;

/**
 * Adds a privilege card by its code (GET /api/card/addCard); PrivilegeCardAddCallback shows the
 * result and broadcasts add.privilegecard.success when the card was added.
 */
public class PrivilegeCardAddActivity extends BaseActivity {
    private EditText codeText;
    private PrivilegeCardAddFinishReceiver finishReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privilegecard_add);
        // Read on each click, so the code sent is whatever the field holds at that moment.
        codeText = (EditText) findViewById(R.id.et_privilegecard_add_code);
        findViewById(R.id.btn_privilegecard_add).setOnClickListener(this);
        findViewById(R.id.ll_privilegecard_add_back).setOnClickListener(this);
        finishReceiver = new PrivilegeCardAddFinishReceiver(this, (byte) 0);
        LocalBroadcastManager.getInstance(this).registerReceiver(finishReceiver,
                new IntentFilter("com.letv.tvos.gamecenter.logout"));
    }

    @Override
    public void onClickEvent(View view) {
        switch (view.getId()) {
        case R.id.btn_privilegecard_add:
            // Trimmed first, so input of only spaces counts as empty.
            String code = codeText.getText().toString().trim();
            // Stops before any request is made, and no progress dialog appears for an empty code.
            if (code.length() == 0) {
                showToast(R.string.privilegecard_add_empty);
                return;
            }
            // Shown before the request; the add callback takes over from here.
            showProgressDialog();
            getNetWorkData(RequestMaker.getInstance().getPrivilegeCardAddRequest(code),
                    new PrivilegeCardAddCallback(this));
            // Without break, the add case would fall through to finish().
            break;
        case R.id.ll_privilegecard_add_back:
            finish();
            break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistered here, so a logout broadcast does not reach the destroyed activity.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(finishReceiver);
    }
}
