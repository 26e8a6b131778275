/*
 * Shows a display-type event page whose content depends on the "act_type" intent extra. onCreate
 * binds views, sets up a non-cancelable retry dialog and registers one receiver with both the
 * system and the local broadcast manager. It then calls loadActivityData, which picks the
 * WeChat-info or app-info request by type and hands the reply to a listener object holding this
 * activity. The retry dialog's onClick and the back and go-to-game clicks in onClickEvent reuse
 * the same fields, and onDestroy undoes the scene and receiver registrations made in onCreate.
 */
package com.letv.tvos.gamecenter.appmodule.exercise;

import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.activity.BaseActivity;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.appmodule.basemodule.AppDetailActivity;
import com.letv.tvos.gamecenter.widget.AsyncImageView;
import com.letv.tvos.gamecenter.widget.DeleteFriendDialog;
import com.letv.tvos.gamecenter.widget.ReloadDialogListener;

import java.util.HashMap;

/**
 * Implements ReloadDialogListener so the loading dialog's retry calls onClick(DialogInterface)
 * here.
 */
public class DpExerciseActivity extends BaseActivity implements ReloadDialogListener {

    private TextView nameText;
    
    LinearLayout iconLayout;
    AsyncImageView iconImage;
    TextView iconNameText;
    TextView iconSubnameText;
    private Button gotoGameButton;
    
    ScrollView detailScrollView;
    TextView titleText;
    TextView detailDescText;
    
    DeleteFriendDialog loadingDialog;
    private FinishReceiver accountReceiver;
    
    /**
     * "WXTURN" shows the subtitle and hides the game button, and "APP" does the reverse. Any other
     * value changes no view and sends no request, and so does null when the extra is absent.
     */
    private String activityType;
    /**
     * Both ids fall back to -1 when the extra is missing and are passed unchanged to the request.
     */
    private int categoryId;
    private int activityId;
    
    /**
     * appId stays 0 until something assigns it, so a go-to-game click before then opens the detail
     * page for "0".
     */
    int appId;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_dp_exercise);

        findViewById(R.id.ll_dp_back).setOnClickListener(this);
        
        nameText = (TextView) findViewById(R.id.tv_dp_name);
        nameText.setText(getIntent().getStringExtra("key_activity_name"));
        
        iconLayout = (LinearLayout) findViewById(R.id.ll_dp_icon);
        iconImage = (AsyncImageView) findViewById(R.id.asiv_dp_icon);
        iconNameText = (TextView) findViewById(R.id.tv_dp_icon_name);
        // Vertical text gradient from opaque white to white at alpha 0x99 (153 of 255, about 60%)
        // over the height of f_39; CLAMP keeps the end color past that height.
        iconNameText.getPaint().setShader(
                new LinearGradient(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.f_39), 0xFFFFFFFF,
                        0x99FFFFFF, Shader.TileMode.CLAMP));
        gotoGameButton = (Button) findViewById(R.id.btn_dp_goto_game);
        gotoGameButton.getPaint().setShader(
                new LinearGradient(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.f_21), 0xFFFFFFFF,
                        0x99FFFFFF, Shader.TileMode.CLAMP));
        gotoGameButton.setOnClickListener(this);
        // Registered under the label "去游戏" and removed with the same label in onDestroy.
        addSceneView(gotoGameButton, "去游戏");
        iconSubnameText = (TextView) findViewById(R.id.tv_dp_icon_subname);
        
        detailScrollView = (ScrollView) findViewById(R.id.sv_dp_detail);
        titleText = (TextView) findViewById(R.id.tv_dp_title);
        titleText.getPaint().setShader(
                new LinearGradient(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.f_39), 0xFFFFFFFF,
                        0x99FFFFFF, Shader.TileMode.CLAMP));
        detailDescText = (TextView) findViewById(R.id.tv_dp_detail_desc);
        detailScrollView.setOnFocusChangeListener(new DpFocusListener(this));
        
        loadingDialog = new DeleteFriendDialog(this, this);
        // Not cancelable, so Back does not simply close it; key presses go to
        // DpExerciseKeyListener instead.
        loadingDialog.setCancelable(false);
        loadingDialog.setOnKeyListener(new DpExerciseKeyListener(this));
        
        accountReceiver = new FinishReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.accounts.LOGIN_ACCOUNTS_CHANGED");
        filter.addAction("com.letv.tvos.gamecenter.logout");
        // The same receiver is registered with two managers, so onDestroy must unregister it from
        // both.
        registerReceiver(accountReceiver, filter);
        // logout is a local broadcast: it reaches the receiver only through the local manager
        LocalBroadcastManager.getInstance(this).registerReceiver(accountReceiver, filter);
        
        activityType = getIntent().getStringExtra("act_type");
        categoryId = getIntent().getIntExtra("category_id", -1);
        activityId = getIntent().getIntExtra("activity_id", -1);
        
        // Runs last because it reads activityType and toggles views that must already be bound.
        loadActivityData();
    }
    
    private void loadActivityData() {
        if ("WXTURN".equals(activityType)) {// 微信转盘
            iconSubnameText.setVisibility(View.VISIBLE);
            gotoGameButton.setVisibility(View.GONE);
            loadActivityInfoData(categoryId, activityId);
        } else if ("APP".equals(activityType)) {// app信息
            iconSubnameText.setVisibility(View.GONE);
            gotoGameButton.setVisibility(View.VISIBLE);
            loadAppData(categoryId, activityId);
        }
    }
    
    private void loadActivityInfoData(int categoryId, int activityId) {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, or one that is not available, only a toast appears: no progress
        // dialog and no request, so the page keeps its layout defaults.
        if (cm.getActiveNetworkInfo() == null || !cm.getActiveNetworkInfo().isAvailable()) {
            showToast(getResources().getString(R.string.network_error));
        } else {
            showProgressDialog();
            getNetWorkData(RequestMaker.getInstance().getWeChatInfoRequest(categoryId, activityId), new WeChatCompleteListener(this));
        }
    }
    
    private void loadAppData(int categoryId, int activityId) {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm.getActiveNetworkInfo() == null || !cm.getActiveNetworkInfo().isAvailable()) {
            showToast(getResources().getString(R.string.network_error));
        } else {
            showProgressDialog();
            getNetWorkData(RequestMaker.getInstance().getActivityAppInfoRequest(categoryId, activityId), new AppActivityCompleteListener(this));
        }
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        AndroidApplication.onPageExit("展示类活动页");
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        AndroidApplication.onPageEntry("展示类活动页");
    }
    
    @Override
    protected void onDestroy() {
        // Scene views are removed before super.onDestroy, matching the addSceneView call in
        // onCreate.
        removeSceneView(gotoGameButton, "去游戏");
        super.onDestroy();
        if (accountReceiver != null) {
            unregisterReceiver(accountReceiver);
            LocalBroadcastManager.getInstance(this).unregisterReceiver(accountReceiver);
        }
    }
    
    @Override
    public void onClick(DialogInterface dialog) {
        // Dismisses first, then repeats the type-based load, so a retry follows the same
        // WXTURN/APP branch as the first load.
        dialog.dismiss();
        loadActivityData();
    }

    @Override
    public void onClickEvent(View v) {
        switch(v.getId()){
        case R.id.ll_dp_back:
            finish();
            break;
        case R.id.btn_dp_goto_game:
            // The source tag is "活动_" plus activityId, e.g. activity 12 gives "活动_12", and the
            // same tag goes into the click event's eventID.
            startActivity(AppDetailActivity.createIntent(this, appId + "", "appid", "活动_" + activityId));
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("appId", appId+"");
            params.put("eventID", "活动_" + activityId);
            AndroidApplication.onEventWithParams("DP去游戏点击", params);
            break;
        default:
            break;
        }
    }
}
