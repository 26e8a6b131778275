/*
 * Shows the message list on its own screen. onCreate inflates the layout, sends the back control's
 * clicks to onClickEvent and puts a new MessagesFragment in the container. onResume and onPause
 * report page entry and exit under the same page name to both analytics calls.
 */
package com.letv.tvos.gamecenter.appmodule.message;

import android.os.Bundle;
import android.view.View;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.activity.BaseActivity;
import com.letv.tvos.statistics.LetvEventAgent;

/**
 * Screen that hosts the message page, MessagesFragment, in rl_new_message. The back control is its only click
 * source, so any click closes the screen.
 */
public class MessageNewActivity extends BaseActivity {

    @Override
    public void onClickEvent(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_new);
        findViewById(R.id.ll_app_new_message_back).setOnClickListener(this);
        MessagesFragment buildFragment = new MessagesFragment();
        // replace swaps out whatever fragment the container already holds, so the container ends
        // up holding the new fragment even after the activity is recreated.
        getSupportFragmentManager().beginTransaction().replace(R.id.rl_new_message, buildFragment).commit();
    }

    @Override
    protected void onPause() {
        super.onPause();
        AndroidApplication.onPageExit("消息");
        LetvEventAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AndroidApplication.onPageEntry("消息");
        LetvEventAgent.onResume(this);
    }

}
