/*
 * Page of four collection tiles whose icons and collection IDs come from lists given to setData.
 * If either list is missing, both are taken from the StartView singleton when the view is built.
 * As on the category page, the tiles start unfocusable, onDisplay enables one entry tile
 * (sometimes after a delay), and the first focus gain enables all of them. Focus changes go to an
 * outside listener, left on CollectionItem01 or CollectionItem03 asks for a page change, and a
 * click opens the collection at the tile's index.
 */
package com.xu.xutvgame.fragment;

import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixvatra.api.CollectionInfo;
import com.xu.xuplaza.XuResUtil;
import com.xu.xutvgame.XuActivityManager;
import com.xu.xutvgame.base.BaseFragment;
import com.xu.xutvgame.view.RoundImageView;
import com.xu.xutvgame.widget.StartView;

import java.util.ArrayList;
import java.util.Vector;

/**
 * 游戏合集页面
 * 
 */
public class CollectionFragment extends BaseFragment implements View.OnFocusChangeListener, View.OnKeyListener, View.OnClickListener {

    private final String TAG = "CollectionFragment";

    private View mView;
    private View[] mViews;
    private int[] mViewsId = new int[4];

    private int mFocusViewID;

    private View.OnFocusChangeListener mFocusChangeListener;
    private FragmentPageChangeListener mPageChangeListener;

    /**
     * Both lists are read at positions 0 to 3, so once set each needs at least four entries.
     */
    private ArrayList<CollectionInfo> mCollectionInfos;
    private ArrayList<Drawable> mDrawables;

    /**
     * Must be called before onCreateView to affect the icons; the lists are stored as given.
     */
    public void setData(ArrayList<CollectionInfo> infos, ArrayList<Drawable> drawables) {
        mCollectionInfos = infos;
        mDrawables = drawables;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(XuResUtil.getLayoutID(getActivity(), "collection"), null);
        // Runs i from 1 to 4, so the looked-up names are CollectionItem01 to CollectionItem04
        // while the array slot is i - 1.
        for (int i = 1; i < mViewsId.length + 1; i++) {
            mViewsId[i - 1] = XuResUtil.getID(getActivity(), "CollectionItem0" + i);
        }

        // Fills in the lists from StartView before the icons are bound below.
        getData();

        mViews = new View[mViewsId.length];
        for (int i = 0; i < mViewsId.length; i++) {
            mViews[i] = mView.findViewById(mViewsId[i]);
            mViews[i].setOnFocusChangeListener(this);
            mViews[i].setFocusable(false);
            mViews[i].setFocusableInTouchMode(false);
            mViews[i].setOnKeyListener(this);
            mViews[i].setOnClickListener(this);
        }
        // Pointing the right focus of CollectionItem02 and CollectionItem04 at themselves keeps
        // focus on those tiles when right is pressed.
        mViews[1].setNextFocusRightId(mViews[1].getId());
        mViews[3].setNextFocusRightId(mViews[3].getId());

        // Without both lists the tiles keep the icons from the layout, though their listeners and
        // focus settings are already in place.
        if (mDrawables == null || mCollectionInfos == null) {
            return mView;
        }

        for (int i = 0; i < mViewsId.length; i++) {
            RoundImageView imv = (RoundImageView) mViews[i].findViewById(XuResUtil.getID(getActivity(), "ImvBaseItemIcon"));
            // Drawable i goes to tile i, so fewer than four drawables throws here.
            imv.setImageDrawable(mDrawables.get(i));
        }

        return mView;

    }

    /**
     * Replaces the lists only when at least one is null and a StartView instance exists. Both are
     * then taken from StartView, overwriting any list that setData did supply.
     */
    private void getData() {
        if ((mDrawables == null || mCollectionInfos == null) && StartView.getInstance() != null) {
            mDrawables = StartView.getInstance().getCollectionDrawable();
            mCollectionInfos = StartView.getInstance().getCollectionInfo();
        }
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

    public void setOnFocusChangeListener(View.OnFocusChangeListener l, FragmentPageChangeListener pl) {
        mFocusChangeListener = l;
        mPageChangeListener = pl;
    }

    @Override
    public void onDisplay(boolean isDisplay, boolean focus, DisplayDirection direction, boolean longJump) {
        // All tiles are made unfocusable first, as on the category page.
        for (View view : mViews) {
            if (view.isFocusable()) {
                view.setFocusable(false);
                view.setFocusableInTouchMode(false);
            }
        }
        if (isDisplay) {
            View requestView = null;
            // LEFT targets CollectionItem01. RIGHT targets CollectionItem02 when taking focus, and
            // CollectionItem01 otherwise. Any other direction enables nothing.
            switch (direction) {
                case LEFT:
                    requestView = mViews[0];
                    break;
                case RIGHT:
                    if (focus) {
                        requestView = mViews[1];
                    } else {
                        requestView = mViews[0];
                    }
                    break;
            }
            if (requestView != null) {
                // Three cases: when taking focus, the tile is enabled now and focused 100 ms
                // later. On a long jump without focus, it is enabled only after 600 ms. Otherwise
                // it is enabled at once but not focused.
                if (focus) {
                    requestView.setFocusable(true);
                    requestView.setFocusableInTouchMode(true);
                    requestFocus(requestView);
                } else if (longJump) {
                    final View view = requestView;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            view.setFocusable(true);
                            view.setFocusableInTouchMode(true);
                        }
                    }, 600);
                } else {
                    requestView.setFocusable(true);
                    requestView.setFocusableInTouchMode(true);
                }
            }
        }
    }

    /**
     * The Handler binds to the caller's thread, so this needs a thread with a Looper.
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
            // The first focus gain enables every tile so the D-pad can move within the page.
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
            // Only key-down counts: left from CollectionItem01 or CollectionItem03 requests a page
            // change, and returning false still lets focus move normally.
            if ((mFocusViewID == XuResUtil.getID(getActivity(), "CollectionItem01")
                    || mFocusViewID == XuResUtil.getID(getActivity(), "CollectionItem03")) && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                if (mPageChangeListener != null) {
                    mPageChangeListener.onPageChange();
                }
            }
        }
        return false;
    }

    @Override
    public Vector<View> getViews() {
        return null;
    }

    @Override
    public void onClick(View v) {
        // Without collection data a click does nothing. Otherwise the tile number picks the list
        // entry; for example, CollectionItem03 opens the collection at index 2.
        if (mCollectionInfos == null) {
            return;
        }
        if (v.getId() == XuResUtil.getID(getActivity(), "CollectionItem01")) {
            XuActivityManager.startCollectionActivity(getActivity().getApplicationContext(), mCollectionInfos.get(0).getCollID());
        } else if (v.getId() == XuResUtil.getID(getActivity(), "CollectionItem02")) {
            XuActivityManager.startCollectionActivity(getActivity().getApplicationContext(), mCollectionInfos.get(1).getCollID());
        } else if (v.getId() == XuResUtil.getID(getActivity(), "CollectionItem03")) {
            XuActivityManager.startCollectionActivity(getActivity().getApplicationContext(), mCollectionInfos.get(2).getCollID());
        } else if (v.getId() == XuResUtil.getID(getActivity(), "CollectionItem04")) {
            XuActivityManager.startCollectionActivity(getActivity().getApplicationContext(), mCollectionInfos.get(3).getCollID());
        } 
    }

}
