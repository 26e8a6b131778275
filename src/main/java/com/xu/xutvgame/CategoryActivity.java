/*
 * Shows one game category as two horizontal pagers, an upper row and a lower row, fed from a
 * single fetched list. onCreate calls init, which reads the category from the intent and shows a
 * load dialog. It then binds the views, creates the listeners before the adapters that take them,
 * and fetches games only when the network is connected; otherwise it shows a network warning. The
 * result is dealt to the two rows in alternating blocks of five. Adapter focus callbacks move a
 * shared FocusView cursor and fill the GameInfoView. Key handling hides that cursor before a page
 * turn and lets shoulder buttons page the row that mCurFocus marks as current.
 */
package com.xu.xutvgame;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.ixvatra.GameApplication;
import com.ixvatra.GameList;
import com.ixvatra.OnResponseListener;
import com.ixvatra.api.GameInfo;
import com.ixvatra.api.XuStorageManager;
import com.xu.xuplaza.XuResUtil;
import com.xu.xutvgame.adapter.CategoryPageAdapter;
import com.xu.xutvgame.base.BaseActivity;
import com.xu.xutvgame.base.BaseViewPager;
import com.xu.xutvgame.dialog.LoadDialog;
import com.xu.xutvgame.view.FocusView;
import com.xu.xutvgame.widget.GameInfoView;
import com.xu.xutvgame.widget.OnGameIconFocusChangeListner;
import com.xu.xutvgame.widget.OutOfPageListener;
import com.xu.xutvgame.widget.PageType;
import com.xu.xutvgame.widget.PromptView;
import com.xu.xutvgame.widget.WarningLayout;
import com.android.volley.VolleyError;

import debug.XuDebug;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示分类界面
 */
public class CategoryActivity extends BaseActivity implements OnGameIconFocusChangeListner {
    private final String TAG = "CategoryActivity";
    /**
     * Block size for parserGameList, which deals games to the upper and lower rows in turns of
     * this many.
     */
    private final int COUNT_PER_PAGE = 5;

    private CategoryPageAdapter mPageAdapterDown;
    private CategoryPageAdapter mPageAdapterUp;
    private BaseViewPager mBaseViewPagerDown;
    private BaseViewPager mBaseViewPagerUp;
    // 游戏分类
    private String mCatetory = "hot";
    /**
     * Replaced by a new GameList in loadData and again in loadMore, so it only holds the request
     * made last.
     */
    private GameList mGameList;
    // 游戏列表
    private ArrayList<GameInfo> mGameInfosUp;
    /**
     * Both lists are rebuilt from scratch each time parserGameList runs.
     */
    private ArrayList<GameInfo> mGameInfosDown;
    // 加载框
    private LoadDialog mLoadDialog;
    // 显示警告信息
    private WarningLayout mWarningLayout;
    // 提示信息
    private PromptView mPromptView;
    // 游戏信息显示
    private GameInfoView mGameInforView;
    // 边界监听
    private OutOfPageListener mOfPageListenerUp;
    /**
     * Built in initOutofPageListener before the adapters, because each adapter constructor takes
     * one of them.
     */
    private OutOfPageListener mOfPageListenerDown;
    private ViewPager.OnPageChangeListener mOnPageChangeListenerUp;
    private ViewPager.OnPageChangeListener mOnPageChangeListenerDown;
    // 页码标记
    private int mUpPageIndex = 0;
    /**
     * Set in onPageSelected; dispatchKeyEvent reads them to tell whether a previous or next page
     * exists in a row.
     */
    private int mDownPageIndex = 0;
    // 标记当前位置，上为0，下为1
    private int mCurFocus = 0;
    // 动画效果
    private FocusView mFocusView;
    /**
     * Id of the view that last gained focus; dispatchKeyEvent compares it with the first and fifth
     * item ids of each row.
     */
    private int mFocusViewID;
    // 左右箭头
    private ImageView mImvUpArrawLeft;
    private ImageView mImvUpArrawRight;
    private ImageView mImvDownArrawLeft;
    private ImageView mImvDownArrawRight;

    /**
     * Shared by both pagers: set just before a shoulder-button setCurrentItem and cleared by
     * whichever pager's onPageSelected runs next, which then calls onPageChangedFast instead of
     * onPageChanged.
     */
    private boolean isFast = false;
    /**
     * Keeps the first response of the "xiuxian" category until the chained "qipai" request in
     * loadMore returns.
     */
    private List<GameInfo> mMiddleInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned instances are not kept; both calls run before init builds the screen.
        GameApplication.getInstance(this);
        XuStorageManager.getInstance(this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the prompt on each resume with the count from getGameHandleCount.
        mPromptView.update(getGameHandleCount());
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Both adapters and the info view are created in init on every path, so they are recycled
        // whether or not loading succeeded.
        mPageAdapterDown.recycle();
        mPageAdapterUp.recycle();
        mGameInforView.recycle();
        super.onDestroy();
    }

    private void init() {
        // Overwrites the default "hot" with the intent's "category" extra.
        mCatetory = getIntent().getStringExtra("category");
        // Shown before the layout is set; every outcome (no network, request error, empty result,
        // parsed list) dismisses it.
        mLoadDialog = new LoadDialog(this);
        mLoadDialog.show();
        setContentView(XuResUtil.getLayoutID(this, "category_activity"));
        mWarningLayout = new WarningLayout(this, findViewById(XuResUtil.getID(this, "CategoryActivityWarningLayout")));
        mPromptView = new PromptView(this, findViewById(XuResUtil.getID(this, "CategoryActivityPromptView")));
        mGameInforView = new GameInfoView(this, findViewById(XuResUtil.getID(this, "CategoryActivityGameInfo")));
        mFocusView = (FocusView) findViewById(XuResUtil.getID(this, "CategoryFocusView"));
        // 初始化箭头
        mImvDownArrawLeft = (ImageView) findViewById(XuResUtil.getID(this, "ImvCategoryDownLeftArrow"));
        mImvDownArrawRight = (ImageView) findViewById(XuResUtil.getID(this, "ImvCategoryDownRightArrow"));
        mImvUpArrawLeft = (ImageView) findViewById(XuResUtil.getID(this, "ImvCategoryUpLeftArrow"));
        mImvUpArrawRight = (ImageView) findViewById(XuResUtil.getID(this, "ImvCategoryUpRightArrow"));
        mBaseViewPagerUp = (BaseViewPager) findViewById(XuResUtil.getID(this, "CategoryActivityViewPager01"));
        mBaseViewPagerDown = (BaseViewPager) findViewById(XuResUtil.getID(this, "CategoryActivityViewPager02"));
        // Order matters: the out-of-page listeners must exist before the adapters are built, and
        // the page-change listeners before they are registered on the pagers.
        initOutofPageListener();
        mPageAdapterUp = new CategoryPageAdapter(this, this, PageType.UpPage, mOfPageListenerUp, mImvUpArrawLeft,
                mImvUpArrawRight);
        mPageAdapterDown = new CategoryPageAdapter(this, this, PageType.DownPage, mOfPageListenerDown,
                mImvDownArrawLeft, mImvDownArrawRight);
        initOnPageChangeListener();
        mBaseViewPagerUp.setOnPageChangeListener(mOnPageChangeListenerUp);
        mBaseViewPagerDown.setOnPageChangeListener(mOnPageChangeListenerDown);
        if (XuActivityManager.isNetworkConnected(this)) {
            loadData();
        } else {
            mLoadDialog.dismiss();
            mWarningLayout.show(XuResUtil.getStringID(this, "warning_net_error"));
        }
    }

    /**
     * Requests games for mCatetory. For "xiuxian", the result is parked in mMiddleInfo and a
     * second request for "qipai" follows; any other category shows the no-game warning on an empty
     * list, or is split into rows.
     */
    private void loadData() {
        XuDebug.d(TAG, "loadData");
        mGameList = new GameList(this);
        mGameList.setOnResponseListener(new OnResponseListener<List<GameInfo>>() {
            @Override
            public void onError(int errorCode, VolleyError error) {
                mLoadDialog.dismiss();
                mWarningLayout.show(XuResUtil.getStringID(CategoryActivity.this, "warning_net_error"));
            }

            @Override
            public void onComplete(List<GameInfo> entity) {
                XuDebug.d(TAG, "onComplete");
                if (mCatetory.equals("xiuxian")) {
                    mMiddleInfo = entity;
                    // The load dialog stays up here; loadMore's callbacks are the ones that
                    // dismiss it.
                    loadMore("qipai");
                } else {
                    if (entity.size() == 0) {
                        mLoadDialog.dismiss();
                        mWarningLayout.show(XuResUtil.getStringID(CategoryActivity.this, "warning_no_game"));
                        return;
                    }
                    parserGameList(entity);
                }
            }
        });
        mGameList.startGetGameList(mCatetory);
    }

    /**
     * Fetches a second category and merges it with mMiddleInfo. If the new list is empty,
     * mMiddleInfo is shown alone, or the no-game warning if that is null or empty. Otherwise
     * mMiddleInfo is appended after the new entries; for example, 3 "qipai" games plus 4 stored
     * games give 7, with the "qipai" ones first.
     */
    private void loadMore(String category) {
        mGameList = new GameList(this);
        mGameList.setOnResponseListener(new OnResponseListener<List<GameInfo>>() {
            @Override
            public void onError(int errorCode, VolleyError error) {
                mLoadDialog.dismiss();
                mWarningLayout.show(XuResUtil.getStringID(CategoryActivity.this, "warning_net_error"));
            }

            @Override
            public void onComplete(List<GameInfo> entity) {
                XuDebug.d(TAG, "onComplete");
                if (entity.size() == 0) {
                    if (mMiddleInfo == null || (mMiddleInfo != null && mMiddleInfo.size() == 0)) {
                        mLoadDialog.dismiss();
                        mWarningLayout.show(XuResUtil.getStringID(CategoryActivity.this, "warning_no_game"));
                    } else {
                        parserGameList(mMiddleInfo);
                    }
                    return;
                } else if (mMiddleInfo != null && mMiddleInfo.size() != 0) {
                    // Appends into the list passed to the callback rather than into a copy.
                    entity.addAll(mMiddleInfo);
                }
                parserGameList(entity);
            }
        });
        mGameList.startGetGameList(category);
    }

    /**
     * Block number i / COUNT_PER_PAGE decides the row: even blocks go up, odd blocks go down. With
     * 12 games, indexes 0–4 and 10–11 go to the upper row (7 games) and 5–9 to the lower row (5
     * games).
     */
    private void parserGameList(List<GameInfo> list) {
        mGameInfosUp = new ArrayList<GameInfo>();
        mGameInfosDown = new ArrayList<GameInfo>();
        for (int i = 0; i < list.size(); i++) {
            if ((i / COUNT_PER_PAGE) % 2 == 0) {
                mGameInfosUp.add(list.get(i));
            } else {
                mGameInfosDown.add(list.get(i));
            }
        }
        mLoadDialog.dismiss();
        mPageAdapterUp.setDate(mGameInfosUp);
        mPageAdapterDown.setDate(mGameInfosDown);
        // The pagers get their adapters only after the data is set; until then they have none.
        mBaseViewPagerUp.setAdapter(mPageAdapterUp);
        mBaseViewPagerDown.setAdapter(mPageAdapterDown);
    }

    /**
     * When the upper adapter reports focus leaving its page, the lower row becomes current
     * (mCurFocus = 1) and its adapter receives the same focusID through onPageSelect; the lower
     * listener does the reverse and sets mCurFocus back to 0.
     */
    private void initOutofPageListener() {
        mOfPageListenerUp = new OutOfPageListener() {
            @Override
            public void onOutOfPage(int focusID) {
                mCurFocus = 1;
                mPageAdapterDown.onPageSelect(focusID);
            }
        };
        mOfPageListenerDown = new OutOfPageListener() {
            @Override
            public void onOutOfPage(int focusID) {
                mCurFocus = 0;
                mPageAdapterUp.onPageSelect(focusID);
            }
        };
    }

    /**
     * Each listener records its row's page index, then passes the change to its own adapter as
     * either a fast or a normal change, depending on isFast.
     */
    private void initOnPageChangeListener() {
        mOnPageChangeListenerUp = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int arg0) {
                mUpPageIndex = arg0;
                if (isFast) {
                    isFast = false;
                    mPageAdapterUp.onPageChangedFast(arg0);
                } else {
                    mPageAdapterUp.onPageChanged(arg0);
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        };
        mOnPageChangeListenerDown = new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int arg0) {
                mDownPageIndex = arg0;
                if (isFast) {
                    isFast = false;
                    mPageAdapterDown.onPageChangedFast(arg0);
                } else {
                    mPageAdapterDown.onPageChanged(arg0);
                }
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        };
    }

    /**
     * Sizes the cursor 10% larger than the view plus 15 px on each side, centred on it. For a
     * visible rect of left 100, top 200, 200×100: x = 100 − 10 − 15 = 75, y = 200 − 5 − 15 = 180,
     * width = 220 + 30 = 250, height = 110 + 30 = 140.
     */
    private void moveCursor(View view) {
        Rect rect = new Rect();
        // Uses the globally visible rect, so a partly clipped view yields a smaller cursor.
        view.getGlobalVisibleRect(rect);
        mFocusView.bringToFront();
        float x = rect.left - rect.width() * 0.05f - 15;
        float y = rect.top - rect.height() * 0.05f - 5 - 10;
        float width = rect.width() * 1.1f + 15 * 2;
        float height = rect.height() * 1.1f + 15 * 2;
        mFocusView.move(x, y, width, height);
    }

    /**
     * A new Animation is loaded from resources on every call.
     */
    private Animation getFocusAnimation() {
        return AnimationUtils.loadAnimation(this, XuResUtil.getAnimID(this, "anim_item_focus"));
    }

    private Animation getUnFocusAnimation() {
        return AnimationUtils.loadAnimation(this, XuResUtil.getAnimID(this, "anim_item_unfocus"));
    }

    /**
     * Acts only on key-down and never consumes the event: every key still goes to super, so normal
     * focus movement runs after the cursor is hidden. The first four branches catch a move off the
     * first or fifth item of a row when a neighbouring page exists. The shoulder branches page
     * whichever row mCurFocus marks.
     */
    public boolean dispatchKeyEvent(KeyEvent key) {
        if (key.getAction() == KeyEvent.ACTION_DOWN) {
            // Item ids are looked up through XuResUtil on each key press.
            if (mFocusViewID == XuResUtil.getID(this, "CategoryUpPageItem01")
                    && key.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT && mUpPageIndex > 0) {
                // Alpha and visibility are both cleared so the cursor is not drawn while the page
                // slides.
                mFocusView.setAlpha(0);
                mFocusView.setInvisible();
            } else if (mFocusViewID == XuResUtil.getID(this, "CategoryUpPageItem05")
                    && key.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT && mUpPageIndex < mPageAdapterUp.getCount() - 1) {
                mFocusView.setAlpha(0);
                mFocusView.setInvisible();
            } else if (mFocusViewID == XuResUtil.getID(this, "CategoryDownPageItem05")
                    && key.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT
                    && mDownPageIndex < mPageAdapterDown.getCount() - 1) {
                mFocusView.setAlpha(0);
                mFocusView.setInvisible();
            } else if (mFocusViewID == XuResUtil.getID(this, "CategoryDownPageItem01")
                    && key.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT && mDownPageIndex > 0) {
                mFocusView.setAlpha(0);
                mFocusView.setInvisible();
            } else if (key.getKeyCode() == KeyEvent.KEYCODE_BUTTON_L1 || key.getKeyCode() == KeyEvent.KEYCODE_BUTTON_L2) {
                if (mCurFocus == 0) {
                    if (mUpPageIndex > 0) {
                        isFast = true;
                        mFocusView.setAlpha(0);
                        mFocusView.setInvisible();
                        // Smooth scroll; the resulting onPageSelected sees isFast set.
                        mBaseViewPagerUp.setCurrentItem(mUpPageIndex - 1, true);
                    }
                } else {
                    if (mDownPageIndex > 0) {
                        isFast = true;
                        mFocusView.setAlpha(0);
                        mFocusView.setInvisible();
                        mBaseViewPagerDown.setCurrentItem(mDownPageIndex - 1, true);
                    }
                }
            } else if (key.getKeyCode() == KeyEvent.KEYCODE_BUTTON_R1 || key.getKeyCode() == KeyEvent.KEYCODE_BUTTON_R2) {
                if (mCurFocus == 0) {
                    if (mUpPageIndex < mPageAdapterUp.getCount() - 1) {
                        isFast = true;
                        mFocusView.setAlpha(0);
                        mFocusView.setInvisible();
                        mBaseViewPagerUp.setCurrentItem(mUpPageIndex + 1, true);
                    }
                } else {
                    if (mDownPageIndex < mPageAdapterDown.getCount() - 1) {
                        isFast = true;
                        mFocusView.setAlpha(0);
                        mFocusView.setInvisible();
                        mBaseViewPagerDown.setCurrentItem(mDownPageIndex + 1, true);
                    }
                }
            }
        }
        return super.dispatchKeyEvent(key);
    }

    /**
     * On gaining focus: record the id, raise the view, play the focus animation, move the cursor
     * and show the game's info. On losing focus, only the unfocus animation plays.
     */
    @Override
    public void onFocusChanged(View view, boolean hasFocus, GameInfo gameInfo) {
        if (hasFocus) {
            mFocusViewID = view.getId();
            view.bringToFront();
            view.startAnimation(getFocusAnimation());
            moveCursor(view);
            mGameInforView.loadInfor(gameInfo);
        } else {
            view.startAnimation(getUnFocusAnimation());
        }
    }

    @Override
    public void onGameHandleCountChange(int count) {
        if (mPromptView != null) {
            mPromptView.update(count);
        }
    }
}
