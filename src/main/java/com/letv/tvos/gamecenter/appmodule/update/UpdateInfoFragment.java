/*
 * Shows the version and release notes of an available update, with update-now and skip buttons.
 * The two focus listeners highlight each button's container. Clicks are handed to the host
 * activity's onClickEvent, which decides what happens. A forced update hides the skip option, and
 * focus starts on the update button.
 */
package com.letv.tvos.gamecenter.appmodule.update;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.activity.BaseActivity;
import com.letv.tvos.gamecenter.application.activity.BaseFragment2;
import com.letv.tvos.gamecenter.appmodule.update.model.UpdateInfo;
import com.letv.tvos.statistics.LetvEventAgent;

public final class UpdateInfoFragment extends BaseFragment2 {
  LinearLayout skipContainer;
  LinearLayout updateContainer;
  private BaseActivity activity;
  private UpdateInfo updateInfo;
  private TextView versionView;
  private TextView timeView;
  private TextView sizeView;
  private TextView notesView;
  private Button updateButton;
  private Button skipButton;

  public static UpdateInfoFragment newInstance(UpdateInfo updateInfo) {
    UpdateInfoFragment infoFragment = new UpdateInfoFragment();
    Bundle bundle = new Bundle();
    bundle.putSerializable("data", updateInfo);
    infoFragment.setArguments(bundle);
    return infoFragment;
  }

  @Override
  public final void onAttach(Activity activity) {
    super.onAttach(activity);
    // The host must be a BaseActivity, or this cast throws.
    this.activity = (BaseActivity) activity;
  }

  @Override
  public final void onClickEvent(View v) {
    // A click that arrives before onAttach is dropped.
    if (activity != null) {
      activity.onClickEvent(v);
    }
  }

  @Override
  public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    View root = inflater.inflate(R.layout.fragment_updata_infor, null);
    // Arguments must come from newInstance, or updateInfo is null and the text setup below fails.
    updateInfo = (UpdateInfo) getArguments().get("data");
    
    versionView = (TextView) root.findViewById(R.id.tv_updata_version);
    timeView = (TextView) root.findViewById(R.id.tv_updata_time);
    sizeView = (TextView) root.findViewById(R.id.tv_updata_size);
    notesView = (TextView) root.findViewById(R.id.tv_updata_release_notes);
    updateButton = (Button) root.findViewById(R.id.btn_update_now);
    skipButton = (Button) root.findViewById(R.id.btn_not_updata);
    skipContainer = (LinearLayout) root.findViewById(R.id.btn_not_updata_container);
    updateContainer = (LinearLayout) root.findViewById(R.id.btn_update_now_container);
    // Both containers start with no background, and the focus listeners add it when a button gains
    // focus.
    skipContainer.setBackgroundDrawable(null);
    updateContainer.setBackgroundDrawable(null);
    skipButton.setOnFocusChangeListener(new NotUpdateFocusListener(this));
    updateButton.setOnFocusChangeListener(new UpdateButtonFocusListener(this));
    // The fragment itself is the click listener, and onClickEvent forwards the view to the
    // activity.
    skipButton.setOnClickListener(this);
    updateButton.setOnClickListener(this);

    // Each scene view added here has a matching removeSceneView call in onDestroy with the same
    // arguments.
    addSceneView(updateButton, "升级", "立即升级");
    addSceneView(skipButton, "取消", "暂不升级");

    // The version is inserted into the tv_updata_version string resource.
    versionView.setText(String.format(getString(R.string.tv_updata_version), updateInfo.version));
    notesView.setText(updateInfo.desc);

    // A forced update hides the whole skip container, leaving update as the only choice.
    if (updateInfo.force) {
      skipContainer.setVisibility(View.GONE);
    }
    updateButton.requestFocus();
    return root;
  }

  @Override
  public final void onDestroy() {
    removeSceneView(updateButton, "升级", "立即升级");
    removeSceneView(skipButton, "取消", "暂不升级");
    super.onDestroy();
  }

  @Override
  public final void onPause() {
    super.onPause();
    // Statistics record this page under the name "UpdateInforFragment".
    LetvEventAgent.onPageEnd("UpdateInforFragment");
  }

  @Override
  public final void onResume() {
    super.onResume();
    LetvEventAgent.onPageStart("UpdateInforFragment");
  }
}
