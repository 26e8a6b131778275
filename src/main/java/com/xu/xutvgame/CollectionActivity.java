/*
 * Shows one game collection in a single pager, chosen by the "ID" long extra. init binds the
 * views, shows a load dialog, and requests the collection's games only when the network is
 * connected. On success the list fills the adapter, the pager is attached, and the dialog closes.
 * Two seconds later, a background image from the CollGameList is loaded at full screen size.
 * Cursor placement and key handling follow the category screen's scheme, but with a single page
 * index, mCurIndex.
 */
package com.xu.xutvgame;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.ixvatra.CollGameList;
import com.ixvatra.NetworkImageLoader;
import com.ixvatra.OnResponseListener;
import com.ixvatra.api.GameInfo;
import com.xu.xuplaza.XuResUtil;
import com.xu.xutvgame.adapter.CollectionPageAdapter;
import com.xu.xutvgame.base.BaseActivity;
import com.xu.xutvgame.base.BaseViewPager;
import com.xu.xutvgame.dialog.LoadDialog;
import com.xu.xutvgame.view.FadeImageView;
import com.xu.xutvgame.view.FocusView;
import com.xu.xutvgame.widget.OnGameIconFocusChangeListner;
import com.xu.xutvgame.widget.PromptView;
import com.xu.xutvgame.widget.WarningLayout;
import com.android.volley.VolleyError;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as its own page-change listener; init registers it on the pager.
 */
public class CollectionActivity extends BaseActivity implements OnGameIconFocusChangeListner,
        ViewPager.OnPageChangeListener {
    private final String TAG = "CollectionActivity";
    // 游戏合集
    private CollGameList mCollGameList;
    // 游戏信息
    private ArrayList<GameInfo> mGameInfos;
    private CollectionPageAdapter mAdapter;
    private BaseViewPager mBaseViewPager;
    // 合集背景
    private FadeImageView mView;
    // 合集ID
    private Long mCollID;
    // 加载框
    private LoadDialog mLoadDialog;
    // 显示警告信息
    private WarningLayout mWarningLayout;
    // 提示信息
    private PromptView mPromptView;
    private boolean isPause = false;
    // 动画效果
    private FocusView mFocusView;
    private int mFocusViewID;
    // 当前页码
    private int mCurIndex = 0;
    // 左右箭头
    private ImageView mImvArrawLeft;
    private ImageView mImvArrawRight;

    /**
     * Set by shoulder-button paging and cleared in onPageSelected, which then picks
     * onPageChangedFast.
     */
    private boolean isFast = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mPromptView.update(getGameHandleCount());
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Frees the background view and adapter before the base class is destroyed.
        resycle();
        super.onDestroy();
    }

    @Override
    public void onGameHandleCountChange(int count) {
        if (mPromptView != null) {
            mPromptView.update(count);
        }
    }

    /**
     * mView is recycled without a null check; the adapter is checked.
     */
    private void resycle() {
        mView.recycle();
        if (mAdapter != null) {
            mAdapter.recycle();
        }
    }

    private void init() {
        // Defaults to −1 when the intent carries no "ID" extra.
        mCollID = getIntent().getLongExtra("ID", -1);
        setContentView(XuResUtil.getLayoutID(this, "collection_activity"));
        mWarningLayout = new WarningLayout(this, findViewById(XuResUtil.getID(this, "CollectionActivityWarningLayout")));
        mPromptView = new PromptView(this, findViewById(XuResUtil.getID(this, "CollectionActivityPromptView")));
        mImvArrawLeft = (ImageView) findViewById(XuResUtil.getID(this, "ImvCollectionActivityLeftArrow"));
        mImvArrawRight = (ImageView) findViewById(XuResUtil.getID(this, "ImvCollectionActivityRightArrow"));
        mLoadDialog = new LoadDialog(this);
        mLoadDialog.show();
        mView = (FadeImageView) findViewById(XuResUtil.getID(this, "CollectionActivityMain"));
        mBaseViewPager = (BaseViewPager) findViewById(XuResUtil.getID(this, "CollectionActivityViewPager"));
        // Registered before any adapter is set, so it already receives the first page selection
        // after loading.
        mBaseViewPager.setOnPageChangeListener(this);
        mAdapter = new CollectionPageAdapter(this, this, mImvArrawLeft, mImvArrawRight);
        mFocusView = (FocusView) findViewById(XuResUtil.getID(this, "CollectionActivityCursorView"));
        mCollGameList = new CollGameList(this);
        mCollGameList.setOnResponseListener(new OnResponseListener<List<GameInfo>>() {
            @Override
            public void onError(int errorCode, VolleyError error) {
                mLoadDialog.dismiss();
                mWarningLayout.show(XuResUtil.getStringID(CollectionActivity.this, "warning_net_error"));
            }

            @Override
            public void onComplete(List<GameInfo> entity) {
                // Copies the response into a new list for the adapter. An empty response is passed
                // on as it is, with no warning shown.
                mGameInfos = new ArrayList<GameInfo>();
                mGameInfos.addAll(entity);
                mAdapter.setDate(mGameInfos);
                mBaseViewPager.setAdapter(mAdapter);
                mLoadDialog.dismiss();
                // 延迟加载背景图
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        loadBackground();
                    }
                }, 2000);
            }
        });
        if (XuActivityManager.isNetworkConnected(this)) {
            mCollGameList.startGetCollGameList(mCollID);
        } else {
            mLoadDialog.dismiss();
            mWarningLayout.show(XuResUtil.getStringID(this, "warning_net_error"));
        }
    }

    /**
     * Requests the background at the display's pixel size; for a 1920×1080 display, those two
     * values are passed to startLoadFadeImage.
     */
    private void loadBackground() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int panelWith = dm.widthPixels;
        int panelHeight = dm.heightPixels;
        NetworkImageLoader.startLoadFadeImage(CollectionActivity.this, mView, mCollGameList.getBgUrl(), panelWith,
                panelHeight, 0, 0);
    }

    /**
     * Same geometry as on the category screen: for a rect of left 100, top 200, 200×100, the
     * cursor goes to (75, 180) with a size of 250×140.
     */
    private void moveCursor(View view) {
        Rect rect = new Rect();
        view.getGlobalVisibleRect(rect);
        mFocusView.bringToFront();
        float x = rect.left - rect.width() * 0.05f - 15;
        float y = rect.top - rect.height() * 0.05f - 5 - 10;
        float width = rect.width() * 1.1f + 15 * 2;
        float height = rect.height() * 1.1f + 15 * 2;
        mFocusView.move(x, y, width, height);
    }

    private Animation getFocusAnimation() {
        return AnimationUtils.loadAnimation(this, XuResUtil.getAnimID(this, "anim_item_focus"));
    }

    private Animation getUnFocusAnimation() {
        return AnimationUtils.loadAnimation(this, XuResUtil.getAnimID(this, "anim_item_unfocus"));
    }

    /**
     * Single-row form of the key handling: hides the cursor when focus leaves the first or fifth
     * item toward an existing page, and pages with L1/L2 or R1/R2 within 0 to getCount() − 1. The
     * event always reaches super.
     */
    public boolean dispatchKeyEvent(KeyEvent key) {
        if (key.getAction() == KeyEvent.ACTION_DOWN) {
            if (mFocusViewID == XuResUtil.getID(this, "CollectionPageItem01")
                    && key.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT && mCurIndex > 0) {
                mFocusView.setAlpha(0);
                mFocusView.setInvisible();
            } else if (mFocusViewID == XuResUtil.getID(this, "CollectionPageItem05")
                    && key.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT && mCurIndex < mAdapter.getCount() - 1) {
                mFocusView.setAlpha(0);
                mFocusView.setInvisible();
            } else if (key.getKeyCode() == KeyEvent.KEYCODE_BUTTON_L1 || key.getKeyCode() == KeyEvent.KEYCODE_BUTTON_L2) {
                // Going back from page 0 does nothing and leaves isFast false.
                if (mCurIndex > 0) {
                    isFast = true;
                    mFocusView.setAlpha(0);
                    mFocusView.setInvisible();
                    mBaseViewPager.setCurrentItem(mCurIndex - 1, true);
                }
            } else if (key.getKeyCode() == KeyEvent.KEYCODE_BUTTON_R1 || key.getKeyCode() == KeyEvent.KEYCODE_BUTTON_R2) {
                if (mCurIndex < mAdapter.getCount() - 1) {
                    isFast = true;
                    mFocusView.setAlpha(0);
                    mFocusView.setInvisible();
                    mBaseViewPager.setCurrentItem(mCurIndex + 1, true);
                }
            }
        }
        return super.dispatchKeyEvent(key);
    }

    /**
     * Same focus handling as the category screen, but without an info panel to fill.
     */
    @Override
    public void onFocusChanged(View view, boolean hasFocus, GameInfo gameInfo) {
        if (hasFocus) {
            mFocusViewID = view.getId();
            view.bringToFront();
            view.startAnimation(getFocusAnimation());
            moveCursor(view);
        } else {
            view.startAnimation(getUnFocusAnimation());
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    /**
     * Records the page index that dispatchKeyEvent checks and forwards the change to the adapter
     * as either fast or normal.
     */
    @Override
    public void onPageSelected(int arg0) {
        mCurIndex = arg0;
        if (isFast) {
            isFast = false;
            mAdapter.onPageChangedFast(arg0);
        } else {
            mAdapter.onPageChanged(arg0);
        }
    }
}
