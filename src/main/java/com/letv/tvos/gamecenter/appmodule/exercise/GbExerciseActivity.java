/*
 * Shows a gift-package event page built around a CD key. onCreate binds views, sets up a
 * non-cancelable retry dialog and registers a receiver with both the system and the local
 * broadcast manager. Then loadCdkeyInfo requests the event's key info for the intent's category
 * and activity ids. The receive button asks the server to award a key only while the key panel is
 * hidden. The go-to-game button opens the game's detail page, and focus on that button highlights
 * its surrounding layout; animateTranslationY is a static helper that restarts a slide-in on a
 * view.
 */
package com.letv.tvos.gamecenter.appmodule.exercise;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
 * Acts as focus listener for the go-to-game button and as retry listener for loadingDialog.
 */
public class GbExerciseActivity extends BaseActivity implements View.OnFocusChangeListener, ReloadDialogListener {

    private TextView nameText;
    
    LinearLayout iconLayout;
    AsyncImageView iconImage;
    TextView iconNameText;
    TextView iconSubnameText;
    Button receiveButton;
    
    LinearLayout cdkeyLayout;
    LinearLayout cdkeyKeyLayout;
    TextView cdkeyValueText;
    private RelativeLayout gotoGameLayout;
    Button gotoGameButton;
    
    TextView timeValueText;
    
    LinearLayout countLayout;
    TextView countValueText;
    TextView countTotalValueText;
    
    TextView detailValueText;
    TextView methodValueText;
    
    /**
     * animatorSet can hold the set returned by animateTranslationY so the next call can cancel it.
     */
    AnimatorSet animatorSet;
    DeleteFriendDialog loadingDialog;
    
    private GbFinishReceiver accountReceiver;
    
    private int categoryId;
    private int activityId;
    /**
     * appId stays 0 until assigned; the go-to-game click uses it as it stands.
     */
    int appId;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        setContentView(R.layout.activity_gb_exercise);

        findViewById(R.id.ll_gb_back).setOnClickListener(this);
        
        nameText = (TextView) findViewById(R.id.tv_gb_name);
        nameText.setText(getIntent().getStringExtra("key_activity_name"));
        
        iconLayout = (LinearLayout) findViewById(R.id.ll_gb_icon);
        iconImage = (AsyncImageView) findViewById(R.id.asiv_gb_icon);
        iconNameText = (TextView) findViewById(R.id.tv_gb_icon_name);
        // Text fades vertically from opaque white to white at alpha 0x99 over the height of f_30;
        // CLAMP keeps the end color below that height.
        iconNameText.getPaint().setShader(
                new LinearGradient(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.f_30), 0xFFFFFFFF,
                        0x99FFFFFF, Shader.TileMode.CLAMP));
        iconSubnameText = (TextView) findViewById(R.id.tv_gb_icon_subname);
        receiveButton = (Button) findViewById(R.id.btn_gb_receive);
        receiveButton.getPaint().setShader(
                new LinearGradient(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.f_21), 0xFFFFFFFF,
                        0x99FFFFFF, Shader.TileMode.CLAMP));
        receiveButton.setOnClickListener(this);
        addSceneView(receiveButton, "领取");
        
        cdkeyLayout = (LinearLayout) findViewById(R.id.ll_gb_cdkey);
        cdkeyKeyLayout = (LinearLayout) findViewById(R.id.ll_gb_cdkey_key);
        cdkeyValueText = (TextView) findViewById(R.id.tv_gb_cdkey_value);
        gotoGameLayout = (RelativeLayout) findViewById(R.id.rl_gb_goto_game);
        gotoGameButton = (Button) findViewById(R.id.btn_gb_goto_game);
        gotoGameButton.setOnClickListener(this);
        // This is the only view given this focus listener, so onFocusChange receives this button.
        gotoGameButton.setOnFocusChangeListener(this);
        addSceneView(gotoGameButton, "去游戏");
        
        timeValueText = (TextView) findViewById(R.id.tv_gb_time_value);
        
        countLayout = (LinearLayout) findViewById(R.id.ll_gb_count);
        countValueText = (TextView) findViewById(R.id.tv_gb_count_value);
        countTotalValueText = (TextView) findViewById(R.id.tv_gb_count_total_value);
        
        detailValueText = (TextView) findViewById(R.id.tv_gb_detail_value);
        methodValueText = (TextView) findViewById(R.id.tv_gb_method_value);
        
        loadingDialog = new DeleteFriendDialog(this, this);
        loadingDialog.setCancelable(false);
        // Not cancelable; key presses go to BackKeyListener rather than closing the dialog.
        loadingDialog.setOnKeyListener(new BackKeyListener(this));
        
        accountReceiver = new GbFinishReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.accounts.LOGIN_ACCOUNTS_CHANGED");
        filter.addAction("com.letv.tvos.gamecenter.logout");
        // Registered with both managers, so onDestroy must unregister it from both.
        registerReceiver(accountReceiver, filter);
        // logout is a local broadcast: it reaches the receiver only through the local manager
        LocalBroadcastManager.getInstance(this).registerReceiver(accountReceiver, filter);
        
        // Ids default to -1 when the extra is missing and are sent unchanged; both are kept in
        // fields for the retry in onClick.
        categoryId = getIntent().getIntExtra("category_id", -1);
        activityId = getIntent().getIntExtra("activity_id", -1);
        loadCdkeyInfo(categoryId, activityId);
    }
    
    private void loadCdkeyInfo(int categoryId, int activityId) {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without an active, available network only a toast appears: no progress dialog and no
        // request.
        if (cm.getActiveNetworkInfo() == null || !cm.getActiveNetworkInfo().isAvailable()) {
            showToast(getResources().getString(R.string.network_error));
        } else {
            showProgressDialog();
            getNetWorkData(RequestMaker.getInstance().getCDkeyInfoRequest(categoryId, activityId), new CdKeyRequestListener(this));
        }
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        AndroidApplication.onPageExit("礼包类活动页");
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        AndroidApplication.onPageEntry("礼包类活动页");
    }
    
    @Override
    protected void onDestroy() {
        // Both scene views added in onCreate are removed under their labels before
        // super.onDestroy.
        removeSceneView(receiveButton, "领取");
        removeSceneView(gotoGameButton, "去游戏");
        super.onDestroy();
        if (accountReceiver != null) {
            unregisterReceiver(accountReceiver);
            LocalBroadcastManager.getInstance(this).unregisterReceiver(accountReceiver);
        }
    }

    /**
     * Cancels any old view Animation on target and the previous set, then slides translationY from
     * fromY to 0 over 1000 ms with deceleration. For example, fromY 200 starts the view 200 px
     * below its layout position. set may be null on the first call; the caller keeps the returned
     * set and passes it back next time so the running slide is cancelled.
     */
    public static AnimatorSet animateTranslationY(AnimatorSet set, View target, float fromY) {
        if (target.getAnimation() != null) {
            target.getAnimation().cancel();
            target.clearAnimation();
        }
        if (set != null) {
            set.cancel();
        }
        set = new AnimatorSet();
        ObjectAnimator translation = ObjectAnimator.ofFloat(target, "translationY", new float[] {fromY, 0});
        translation.setDuration(1000);
        translation.setInterpolator(new DecelerateInterpolator());
        set.play(translation);
        set.start();
        return set;
    }

    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.ll_gb_back:
                finish();
                break;
            case R.id.btn_gb_receive:
                // isShown is true only when the panel and all its ancestors are visible, so once
                // the key panel is showing, a further press sends no request.
                if (!cdkeyLayout.isShown()) {
                    int activityId = this.activityId;
                    ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
                    if (cm.getActiveNetworkInfo() == null || !cm.getActiveNetworkInfo().isAvailable()) {
                        showToast(getResources().getString(R.string.network_error));
                    } else {
                        showProgressDialog();
                        getNetWorkData(RequestMaker.getInstance().getAwardCDkeyInfoRequest(activityId), new AwardCdkeyListener(this));
                    }
                }
                break;
            case R.id.btn_gb_goto_game:
                // The tag is "活动_" plus activityId (activity 7 gives "活动_7"), reused as eventID in
                // the "GB去游戏点击" event.
                startActivity(AppDetailActivity.createIntent(this, appId + "", "appid", "活动_" + activityId));
                HashMap<String, String> params = new HashMap<String, String>();
                params.put("appId", appId+"");
                params.put("eventID", "活动_" + activityId);
                AndroidApplication.onEventWithParams("GB去游戏点击", params);
                break;
            default:
                break;
        }
    }
    
    @Override
    public void onClick(DialogInterface dialog) {
        // Repeats only the info request with the ids saved in onCreate; this method does not
        // dismiss the dialog itself.
        loadCdkeyInfo(categoryId, activityId);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            // The highlight goes on the enclosing gotoGameLayout, not the button; losing focus
            // sets that background to null.
            gotoGameLayout.setBackgroundResource(R.drawable.btn_goto_game_selected);
        } else {
            gotoGameLayout.setBackgroundDrawable(null);
        }
    }
}
