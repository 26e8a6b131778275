/*
 * Page of seven game-category tiles; clicking a tile opens a category listing. The tiles start
 * unfocusable, and onDisplay enables one entry tile chosen by the direction the page is entered
 * from. The first focus gain on any tile then enables them all. Focus changes are passed to an
 * outside listener, and right on CategoryItem06 or left on CategoryItem07 asks the page listener
 * to change page.
 */
package com.xu.xutvgame.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.xu.xuplaza.XuResUtil;
import com.xu.xutvgame.XuActivityManager;
import com.xu.xutvgame.base.BaseFragment;
import com.xu.xutvgame.view.RoundImageView;

import debug.XuDebug;

import java.util.Vector;

/**
 * 游戏分类页面
 * 
 */
public class CategoryFragment extends BaseFragment implements View.OnFocusChangeListener, View.OnKeyListener, View.OnClickListener{

    private final String TAG = "LatestFragment";

    private View mView;
    private View[] mViews;
    /**
     * ID of the tile that last gained focus, which onKey checks. It is not cleared when focus is
     * lost.
     */
    private int mFocusViewID;
    
    /**
     * Index i in mViewsId, mIconIds and mCategoryType refers to the same tile: index 0 is
     * CategoryItem07, and indexes 1 to 6 are CategoryItem01 to CategoryItem06.
     */
    private int[] mViewsId = new int[7];
    private int[] mIconIds = new int[7];

    private View.OnFocusChangeListener mFocusChangeListener;
    private FragmentPageChangeListener mPageChangeListener;
    private String[] mCategoryType = {"big", "xiuxian", "remote", "feixing", "tiyu", "dongzuo", "huaijiu"};
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(XuResUtil.getLayoutID(getActivity(), "category"), null);
        mViewsId[0] = XuResUtil.getID(getActivity(), "CategoryItem07");
        mViewsId[1] = XuResUtil.getID(getActivity(), "CategoryItem01");
        mViewsId[2] = XuResUtil.getID(getActivity(), "CategoryItem02");
        mViewsId[3] = XuResUtil.getID(getActivity(), "CategoryItem03");
        mViewsId[4] = XuResUtil.getID(getActivity(), "CategoryItem04");
        mViewsId[5] = XuResUtil.getID(getActivity(), "CategoryItem05");
        mViewsId[6] = XuResUtil.getID(getActivity(), "CategoryItem06");
        
        mIconIds[0] = XuResUtil.getDrawableID(getActivity(), "big_game");
        mIconIds[1] = XuResUtil.getDrawableID(getActivity(), "casual_game");
        mIconIds[2] = XuResUtil.getDrawableID(getActivity(), "remote_game");
        mIconIds[3] = XuResUtil.getDrawableID(getActivity(), "shooter_game");
        mIconIds[4] = XuResUtil.getDrawableID(getActivity(), "sport_game");
        mIconIds[5] = XuResUtil.getDrawableID(getActivity(), "action_game");
        mIconIds[6] = XuResUtil.getDrawableID(getActivity(), "retro_games");
        
        mViews = new View[mViewsId.length];
        for (int i=0; i<mViewsId.length; i++) {
            mViews[i] = mView.findViewById(mViewsId[i]);
            // The tag is the array index, which onClick uses to pick the category type.
            mViews[i].setTag(i);
            mViews[i].setOnClickListener(this);
            RoundImageView imv = (RoundImageView) mViews[i].findViewById(XuResUtil.getID(getActivity(), "ImvBaseItemIcon"));
            imv.setImageResource(mIconIds[i]);
            mViews[i].setOnFocusChangeListener(this);
            // Tiles stay unfocusable until onDisplay or a focus gain enables them, so D-pad focus
            // cannot land on them before then.
            mViews[i].setFocusable(false);
            mViews[i].setFocusableInTouchMode(false);
            mViews[i].setOnKeyListener(this);
        }
        // Explicit focus links: right from CategoryItem07 goes to CategoryItem01, and left from
        // CategoryItem05 goes to CategoryItem03.
        mViews[0].setNextFocusRightId(XuResUtil.getID(getActivity(), "CategoryItem01"));
        mViews[5].setNextFocusLeftId(XuResUtil.getID(getActivity(), "CategoryItem03"));
        return mView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Either listener may be null; each later use checks before calling it.
     */
    public void setOnFocusChangeListener(View.OnFocusChangeListener l, FragmentPageChangeListener pl) {
        mFocusChangeListener = l;
        mPageChangeListener = pl;
    }

    @Override
    public void onDisplay(boolean isDisplay, boolean focus, DisplayDirection direction, boolean longJump) {
        XuDebug.d(TAG, "onDisplay");
        // Every tile is made unfocusable first, so a hidden page keeps none focusable and a shown
        // page exposes only the chosen entry tile.
        for (View view : mViews) {
            if (view.isFocusable()) {
                view.setFocusable(false);
                view.setFocusableInTouchMode(false);
            }
        }
        if (isDisplay) {
            View requestView = null;
            // Entering from LEFT targets CategoryItem07. Entering from RIGHT targets
            // CategoryItem06 when focus is to be taken, and CategoryItem07 otherwise. Any other
            // direction leaves requestView null and every tile unfocusable.
            switch (direction) {
            case LEFT:
                requestView = mViews[0];
                break;
            case RIGHT:
                if (focus) {
                    requestView = mViews[mViews.length - 1];
                } else {
                    requestView = mViews[0];
                }
                break;
            }
            if (requestView != null) {
                requestView.setFocusable(true);
                requestView.setFocusableInTouchMode(true);
                if (focus) {
                    requestFocus(requestView);
                }
            }
        }
    }

    /**
     * Posts the focus request 100 ms later on a Handler bound to the calling thread's Looper, so
     * the caller must run on a thread that has one.
     */
    private void requestFocus(final View view) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                view.requestFocus();
            }
        }, 100);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (hasFocus) {
            mFocusViewID = v.getId();
            // Once any tile has focus, all tiles become focusable so the D-pad can move within the
            // page.
            for (View view : mViews) {
                if (!view.isFocusable()) {
                    view.setFocusable(true);
                    view.setFocusableInTouchMode(true);
                }
            }
        }
        if (mFocusChangeListener != null) {
            mFocusChangeListener.onFocusChange(v, hasFocus);
        }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            // Only key-down counts: right on CategoryItem06 or left on CategoryItem07 requests a
            // page change.
            if ((mFocusViewID == XuResUtil.getID(getActivity(), "CategoryItem06")
                    && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT)
                    || (mFocusViewID == XuResUtil.getID(getActivity(), "CategoryItem07") && keyCode == KeyEvent.KEYCODE_DPAD_LEFT)) {
                if (mPageChangeListener != null) {
                    mPageChangeListener.onPageChange();
                }
            }
        }
        // Returning false lets the normal focus search still handle the same key.
        return false;
    }

    @Override
    public void onClick(View v) {
        // Example: clicking CategoryItem07 (tag 0) starts the category screen with type "big", and
        // CategoryItem03 (tag 3) passes "feixing".
        int pos = (Integer) v.getTag();
        XuActivityManager.startCategoryActivity(getActivity().getApplicationContext(), mCategoryType[pos]);
    }

    @Override
    public Vector<View> getViews() {
        return null;
    }

}
