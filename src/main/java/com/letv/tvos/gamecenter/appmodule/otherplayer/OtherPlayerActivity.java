/*
 * Shows another player's profile by placing a MineFragment, built from the userID and type extras
 * of the launching intent, into the container layout. The back row finishes the activity and
 * reports one click event to both analytics channels, while resume and pause report page entry and
 * exit. A LogoutReceiver is registered with the local broadcast manager for the logout action in
 * onCreate and unregistered in onDestroy. It closes the screen when that broadcast arrives.
 */
package com.letv.tvos.gamecenter.appmodule.otherplayer;

import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.activity.BaseActivity;
import com.letv.tvos.gamecenter.appmodule.mine.MineFragment;
import com.letv.tvos.statistics.LetvEventAgent;

public class OtherPlayerActivity extends BaseActivity {

  private LinearLayout backLayout;
  private TextView usernameView;
  private LogoutReceiver logoutReceiver;

  /**
   * usernameView is only assigned in onCreate, so this must not run before it; the string resource
   * is appended after the given text.
   */
  public final void setDescription(String description) {
    usernameView.setText(description + getResources().getString(R.string.other_player_world_desc));
  }

  @Override
  public void onClickEvent(View view) {
    switch (view.getId()) {
      case R.id.ll_otherplayer_back:
        finish();
        // finish() only schedules the close, so both events below are still logged.
        LetvEventAgent.onEvent(this, "gc_otherplayeractivity_back_button_click_event");

        AndroidApplication.instance.onEvent("gc_otherplayeractivity_back_button_click_event");
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_otherplay);

    backLayout = (LinearLayout) findViewById(R.id.ll_otherplayer_back);
    usernameView = (TextView) findViewById(R.id.tv_activity_otherplayer_username);

    backLayout.setOnClickListener(this);

    // The intent must carry an extras bundle; a missing key yields null, which is passed on to the
    // fragment as it is.
    String userId = getIntent().getExtras().getString("userID");
    String type = getIntent().getExtras().getString("type");

    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
    Fragment fragment = MineFragment.newInstance(userId, 0, type);
    ft.replace(R.id.ll_act_otherplay_fragment_container, fragment);
    ft.commit();

    // With only the local manager, just broadcasts sent through LocalBroadcastManager in this
    // process reach the receiver.
    logoutReceiver = new LogoutReceiver(this, (byte) 0);
    IntentFilter filter = new IntentFilter();
    filter.addAction("com.letv.tvos.gamecenter.logout");
    LocalBroadcastManager.getInstance(this).registerReceiver(logoutReceiver, filter);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    if (logoutReceiver != null) {
      LocalBroadcastManager.getInstance(this).unregisterReceiver(logoutReceiver);
    }
  }

  @Override
  protected void onPause() {
    super.onPause();

    LetvEventAgent.onPause(this);

    AndroidApplication.onPageExit("OtherPlayerActivity");
  }

  @Override
  protected void onResume() {
    super.onResume();

    LetvEventAgent.onResume(this);

    AndroidApplication.onPageEntry("OtherPlayerActivity");
  }
}
