/*
 * Builds a TV page of seven tiles and a search image, where tile 01 shows a fixed icon and opens
 * the "my game" screen, and tiles 02 to 07 show recommended drawables and open a game detail
 * screen by game ID. The lists come from setData or, if either is missing when the view is built,
 * from the StartView instance. Tiles start unfocusable; onDisplay opens at most one entry tile,
 * and the first focus on any tile makes all seven focusable. Every focus change is passed to the
 * outer listener, and a right press on tile 07 asks the page listener to change page.
 */
package com.xu.xutvgame.fragment;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.ixvatra.api.GameInfo;
import com.xu.xuplaza.XuResUtil;
import com.xu.xutvgame.XuActivityManager;
import com.xu.xutvgame.base.BaseFragment;
import com.xu.xutvgame.view.RoundImageView;
import com.xu.xutvgame.widget.StartView;

import java.util.ArrayList;
import java.util.Vector;

public class RecommendFragment extends BaseFragment implements View.OnFocusChangeListener, 
                            View.OnClickListener, View.OnKeyListener  {
    private final String TAG="RecommendFragment";

    private View mView;
    private ImageView mImvSearch;
    
    /**
     * Tile views in layout order: mViews[i] is found by mViewsId[i], the id named "RecommendItem0"
     * + (i + 1).
     */
    private View[] mViews; 

    private View.OnFocusChangeListener mFocusChangeListener;
    private FragmentPageChangeListener mPageChangeListener;
    /**
     * Id of the last view that gained focus; it is not cleared on focus loss, and onKey tests it
     * instead of the key's own view.
     */
    private int mFocusViewID;
    
    private StartView mStartView;
    /**
     * Entry k opens from tile k + 2, while mDrawables entry k is shown on tile k + 2; the two list
     * sizes are never compared.
     */
    private ArrayList<GameInfo> mGameInfos;
    private ArrayList<Drawable> mDrawables;
    
    /**
     * Resource ids are looked up by name at view creation, so they are zero until onCreateView
     * runs.
     */
    private int[] mViewsId=new int[7];
    private int[] mIconsId=new int[2];
    
    public RecommendFragment() {
    }
    
    /**
     * Takes effect only if called before onCreateView; if either list is null then, getData
     * replaces both.
     */
    public void setData(ArrayList<GameInfo> infos, ArrayList<Drawable> drawables) {
        this.mGameInfos = infos;
        this.mDrawables = drawables;
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        mView = inflater.inflate(XuResUtil.getLayoutID(getActivity(), "recommend"), null);
        // Runs before the tiles are built so the null check further down sees lists fetched from
        // StartView.
        getData();
        
        mViews = new View[mViewsId.length];

        // i runs from 1 to 7, building "RecommendItem01" to "RecommendItem07" into indices 0 to 6;
        // the fixed "0" in the name limits this to nine tiles.
        for (int i = 1; i < mViewsId.length + 1; i++) {
            mViewsId[i - 1] = XuResUtil.getID(getActivity(), "RecommendItem0" + i); 
        }
        
        mIconsId[0] = XuResUtil.getDrawableID(getActivity(), "my_game");
        mIconsId[1] = XuResUtil.getDrawableID(getActivity(), "my_application");

        for (int i = 0; i < mViewsId.length; i++) {
            mViews[i] = mView.findViewById(mViewsId[i]);
            mViews[i].setOnFocusChangeListener(this);
            // Unfocusable at first so D-pad movement cannot land on this page until onDisplay or
            // requestFocus enables a tile.
            mViews[i].setFocusable(false);
            mViews[i].setFocusableInTouchMode(false);
            mViews[i].setOnClickListener(this);
            mViews[i].setOnKeyListener(this);
        }

        mImvSearch = (ImageView)mView.findViewById(XuResUtil.getID(getActivity(), "ImvRecommendSearch"));
        mImvSearch.setOnClickListener(this);
        mImvSearch.setOnFocusChangeListener(this);

        // Tile 01 gets its fixed icon whether or not any data is present.
        RoundImageView myGame = (RoundImageView)mViews[0]
                .findViewById(XuResUtil.getID(getActivity(), "ImvBaseItemIcon")); 
        myGame.setImageResource(mIconsId[0]);

        // With either list missing, tiles 02 to 07 keep their layout images and no first focus is
        // requested.
        if (mDrawables == null || mGameInfos == null) {

        } else {
            for (int i = 1 ; i < 7 ; i++) {
                RoundImageView v = (RoundImageView)mViews[i]
                        .findViewById(XuResUtil.getID(getActivity(), "ImvBaseItemIcon")); 
                    // Only the drawable count is checked: with 4 drawables, tiles 02 to 05 are
                    // filled and tiles 06 and 07 keep their layout image.
                    if (i - 1 < mDrawables.size()) {
                        v.setImageDrawable(mDrawables.get(i-1));
                    }
            }
            
            // Left from tile 01 names tile 01 itself, so a left press stays there.
            mViews[0].setNextFocusLeftId(mViewsId[0]);
            requestFocus(mViews[0]);
        }
        return mView;
    }

    /**
     * Only if either list is missing and a StartView instance exists are both lists replaced;
     * otherwise they stay as they were.
     */
    private void getData() {
        if (mDrawables == null || mGameInfos == null) {
            if (StartView.getInstance() != null) {
                mDrawables = StartView.getInstance().getRecDrawable();
                mGameInfos = StartView.getInstance().getRecInfos();
            }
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
    public void onAttach(Activity activity) {
        super.onAttach(activity);
    }

    /**
     * Passing null for either listener turns off focus forwarding or page change.
     */
    public void setOnFocusChangeListener(View.OnFocusChangeListener l, FragmentPageChangeListener pl) {
        this.mFocusChangeListener = l;
        this.mPageChangeListener = pl;
    }

    @Override
    public Vector<View> getViews() {
        return null;
    }

    /**
     * All tiles and search are first made unfocusable; then LEFT picks tile 01, RIGHT picks tile
     * 07 when scrolling and tile 01 otherwise, and other directions pick nothing. A scroll makes
     * the tile focusable and focuses it after 100 ms, quick makes it focusable after 600 ms
     * without focus, and otherwise it becomes focusable at once without focus.
     */
    @Override
    public void onDisplay(boolean focus, boolean scroll, DisplayDirection dir, boolean quick) {
        for (View v : mViews) {
            if (v.isFocusable()) {
                v.setFocusable(false);
                v.setFocusableInTouchMode(false);
            }
        }
        mImvSearch.setFocusable(false);
        mImvSearch.setFocusableInTouchMode(false);

        if (focus) {
            View v = null;
            switch(dir) {
            case LEFT:
                v = mViews[0];
                break;
            case RIGHT:
                if (scroll) {
                    v = mViews[mViews.length - 1];
                } else {
                    v = mViews[0];
                }
                break;
            default:
                break;
            }

            if (v != null) {
                if (scroll) {
                    v.setFocusable(true);
                    v.setFocusableInTouchMode(true);
                    requestFocus(v);
                } else if (quick) {
                    final View tmp = v;
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            tmp.setFocusable(true);
                            tmp.setFocusableInTouchMode(true);
                        }
                    }, 600);
                } else {
                    v.setFocusable(true);
                    v.setFocusableInTouchMode(true);
                }
            }
        }
    }
    
    /**
     * new Handler() binds to the calling thread's Looper, so this must be called from a thread
     * that has one, such as the UI thread; after 100 ms the view is made focusable and focused.
     */
    private void requestFocus(final View v) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                v.setFocusable(true);
                v.setFocusableInTouchMode(true);
                v.requestFocus();
            }
            
        }, 100);
    }

    @Override
    public void onFocusChange(View v, boolean focus) {
        if (focus) {
            // Recorded for onKey, then every tile is made focusable so the D-pad can move inside
            // the page.
            mFocusViewID = v.getId();
            for (View view : mViews) {
                if (!view.isFocusable()) {
                    view.setFocusable(true);
                    view.setFocusableInTouchMode(true);
                }
            }
            // Search becomes reachable only after focus has been on tile 01, 03, 06 or 07.
            if (v.getId() == XuResUtil.getID(getActivity(), "RecommendItem01") ||
                    v.getId() == XuResUtil.getID(getActivity(), "RecommendItem03") ||
                    v.getId() == XuResUtil.getID(getActivity(), "RecommendItem06") ||
                    v.getId() == XuResUtil.getID(getActivity(), "RecommendItem07")) {
                mImvSearch.setFocusable(true);
                mImvSearch.setFocusableInTouchMode(true);
            } 
        }
        // Forwarded on both gain and loss.
        if (mFocusChangeListener != null) {
            mFocusChangeListener.onFocusChange(v, focus);
        }
    }

    @Override
    public void onClick(View v) {
        // Tiles 02 to 07 read mGameInfos indices 0 to 5; a tile without an entry in the list
        // does nothing.
        for (int i = 1; i < mViewsId.length; i++) {
            // For example, with 3 game entries, tile 05 has i = 4, and 4 - 1 = 3 is not below 3,
            // so the click returns.
            if (v.getId() == mViewsId[i] && (mGameInfos == null || i - 1 >= mGameInfos.size())) {
                return;
            }
        }
        // Tile 01 and the search image need no game data, so they are not guarded by the loop
        // above.
        if (v.getId() == XuResUtil.getID(getActivity(), "RecommendItem01")) {
            XuActivityManager.startMyGameActivity(getActivity().getApplicationContext());
        } else if (v.getId() == XuResUtil.getID(getActivity(), "RecommendItem02")) {
            XuActivityManager.startGameDetailActivity(getActivity().getApplicationContext(), 
                    mGameInfos.get(0).getGameID(), "Recommend");
        } else if (v.getId() == XuResUtil.getID(getActivity(), "RecommendItem03")) {
            XuActivityManager.startGameDetailActivity(getActivity().getApplicationContext(), 
                    mGameInfos.get(1).getGameID(), "Recommend");
        } else if (v.getId() == XuResUtil.getID(getActivity(), "RecommendItem04")) {
            XuActivityManager.startGameDetailActivity(getActivity().getApplicationContext(), 
                    mGameInfos.get(2).getGameID(), "Recommend");
        } else if (v.getId() == XuResUtil.getID(getActivity(), "RecommendItem05")) {
            XuActivityManager.startGameDetailActivity(getActivity().getApplicationContext(), 
                    mGameInfos.get(3).getGameID(), "Recommend");
        } else if (v.getId() == XuResUtil.getID(getActivity(), "RecommendItem06")) {
            XuActivityManager.startGameDetailActivity(getActivity().getApplicationContext(), 
                    mGameInfos.get(4).getGameID(), "Recommend");
        } else if (v.getId() == XuResUtil.getID(getActivity(), "RecommendItem07")) {
            XuActivityManager.startGameDetailActivity(getActivity().getApplicationContext(), 
                    mGameInfos.get(5).getGameID(), "Recommend");
        } else if (v.getId() == XuResUtil.getID(getActivity(), "ImvRecommendSearch")) {
            XuActivityManager.startSearchActivity(getActivity().getApplicationContext());
       }
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // Only key-down is handled; returning false lets the event go on to normal focus handling
        // even after a page change.
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            if (mFocusViewID == XuResUtil.getID(getActivity(), "RecommendItem07")) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && mPageChangeListener != null) {
                    mPageChangeListener.onPageChange();
                   
                }
            }
        }
        return false;
    }
}
