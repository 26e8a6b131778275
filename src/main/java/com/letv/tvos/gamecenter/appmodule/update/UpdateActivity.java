/*
 * Hosts the update flow. UpdateInfo is read from the "data" extra, and the "update_arg" extra
 * decides whether the info fragment or the progress fragment is shown first. The info fragment's
 * buttons forward their clicks to onClickEvent here: skip opens MainActivity and finishes, and
 * update now swaps in the progress fragment. The updating flag, switched by the progress side, and
 * a forced update both block the back key.
 */
package com.letv.tvos.gamecenter.appmodule.update;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.View;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.MainActivity;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.activity.BaseActivity;
import com.letv.tvos.gamecenter.appmodule.update.model.UpdateInfo;
import com.letv.tvos.statistics.LetvEventAgent;

import java.util.HashMap;
import java.util.Map;

public class UpdateActivity extends BaseActivity {

  private UpdateInfo updateInfo;
  /**
   * Set to true when the download starts and back to false on completion or failure.
   */
  private boolean updating = false;

  public final void setUpdating(boolean updating) {
    this.updating = updating;
  }

  @Override
  public void onBackPressed() {
    // Back only works when no download is running and the update is not forced. For example,
    // updating=false with force=true returns early.
    if (!updating) {
      if (updateInfo.force) {
        // 不能返回
        return;
      }
    } else {
      return;
    }
    super.onBackPressed();
  }

  @Override
  public void onClickEvent(View v) {
    switch (v.getId()) {
      // 不升级
      case R.id.btn_not_updata:// cancel
        // Skipping leads to MainActivity and finishes this screen, so back cannot return to the
        // prompt.
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
        LetvEventAgent.onEvent(this, "gc_updateActivity_not_upgrade_event");
        AndroidApplication.onEvent("gc_updateActivity_not_upgrade_event");
        finish();
        break;
      case R.id.btn_update_now: {// 升级操作
        // Fragment 交换
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A new progress fragment starts the download in its own onStart.
        transaction.replace(R.id.fl_updata_fragment_container, UpdateProgressFragment.newInstance(updateInfo));
        // A failed commit is only logged and the fragment stays unchanged, but the upgrade event
        // below is still recorded.
        try {
          transaction.commit();
        } catch (Exception e) {
          Log.e("TAG", e.toString());
        }
        Map<String, String> map = new HashMap<String, String>();
        // The version is added only when updateInfo is present, so the map may be empty.
        if (null != updateInfo) {
          map.put("version", String.valueOf(updateInfo.versionCode));
        }
        LetvEventAgent.onEvent(this, "gc_updateActivity_upgrade_event", map);
        AndroidApplication.onEvent("gc_updateActivity_upgrade_event");
      }
        break;
    }
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setContentView(R.layout.activity_update);
    // Without this extra there is nothing to show, so the activity closes immediately.
    updateInfo = (UpdateInfo) getIntent().getSerializableExtra("data");
    if(updateInfo==null){
    	finish();
    	return;
    }
    // When true, the screen skips the prompt and starts downloading right away.
    if (getIntent().getBooleanExtra("update_arg", false)) { // 下载
      FragmentManager fragmentManager = getSupportFragmentManager();
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.replace(R.id.fl_updata_fragment_container, UpdateProgressFragment.newInstance(updateInfo));
      transaction.commit();
    } else {
      FragmentManager fragmentManager = getSupportFragmentManager();
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.replace(R.id.fl_updata_fragment_container, UpdateInfoFragment.newInstance(updateInfo));
      transaction.commit();
    }
  }

  /**
   * Builds exactly the extras that onCreate reads: the update info under "data" and the start-now
   * flag under "update_arg".
   */
  public static Intent createIntent(Context context, UpdateInfo updateInfo, boolean updateNow) {

    Intent intent = new Intent(context, UpdateActivity.class);
    intent.putExtra("data", updateInfo);
    intent.putExtra("update_arg", updateNow);
    return intent;
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Page exit and entry are recorded under the same page name, "升级页".
    AndroidApplication.onPageExit("升级页");
    LetvEventAgent.onPause(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    AndroidApplication.onPageEntry("升级页");
    LetvEventAgent.onResume(this);
  }
}
