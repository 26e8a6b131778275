/*
 * Drives one upper page of up to five game tiles on a category screen, mirroring the lower page.
 * init resolves the five containers from "CategoryUpPageItem01" to "CategoryUpPageItem05", shows
 * titles for the games present and hides the rest. Title views, tagged with their tile index,
 * receive focus, key and click events, and that index picks the entry in mGameInfos. Icons load at
 * construction only for pages 0 and 1; otherwise loadPage and recyclePage load and release them.
 */
package com.xu.xutvgame.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvatra.NetworkImageLoader;
import com.ixvatra.api.GameInfo;
import com.xu.xuplaza.XuResUtil;
import com.xu.xutvgame.XuActivityManager;
import com.xu.xutvgame.view.RoundImageView;

import java.util.ArrayList;

/**
 * 游戏的分类-分页(上页面)
 *
 */
public class CategoryUpPage extends BasePage implements View.OnFocusChangeListener,View.OnKeyListener,View.OnClickListener{
    private final String TAG = CategoryUpPage.class.getSimpleName();

    private Context mContext;
    private View mMainView;
    private TextView[] mTextViews;
    private View[] mViews;
    private RoundImageView[] mImageViews;
    private ImageView[] mImageTextBgs;
    /**
     * Five container ids; this array's length bounds the tile count and every per-tile array.
     */
    private int[] mViewsIds = new int[5];
    private ArrayList<GameInfo> mGameInfos;
    private int mIconWidth;
    private int mIconHeight;
    private Drawable mDefaultDrawable;
    private Drawable mImageDrawable;
    private OnGameIconFocusChangeListner mFocusChangeListener;
    /**
     * Decides in init whether icons load immediately (pages 0 and 1) or wait for loadPage.
     */
    private int mPageNum;
    private OutOfPageListener mOfPageListener;
    /**
     * The game list must be non-empty and hold at most five entries, because init indexes the last
     * title with size()-1 and icon loops index the five-slot arrays by game position.
     */
    public CategoryUpPage(Context context,ArrayList<GameInfo> list,Drawable defaultDrawable,Drawable imageDrawable
    		,int page,OnGameIconFocusChangeListner focusChangeListener
    		,View view,OutOfPageListener listener){
        mContext =context;
        mMainView= view;
        this.mGameInfos = list;
        this.mDefaultDrawable = defaultDrawable;
        this.mImageDrawable = imageDrawable;
        this.mPageNum = page;
        this.mFocusChangeListener = focusChangeListener;
        mOfPageListener = listener;
        init();
    }

	@Override
	public View getView(){
		return mMainView;
	}

    private void init(){
        for (int i = 1; i < mViewsIds.length+1; i++) {
            mViewsIds[i-1] = XuResUtil.getID(mContext, "CategoryUpPageItem0"+i);
        }

        mViews = new View[mViewsIds.length];
        mTextViews = new TextView[mViewsIds.length];
        mImageViews = new RoundImageView[mViewsIds.length];
        mImageTextBgs = new ImageView[mViewsIds.length];
        // Each pass looks up the container, its title, text background and icon; title views get
        // their index tag and listeners before the game-present check, so hidden tiles are wired
        // too.
        for (int i = 0; i < mViewsIds.length; i++) {
            mViews[i] = mMainView.findViewById(mViewsIds[i]);
            mViews[i].setOnClickListener(this);
            mTextViews[i] = (TextView) mViews[i].findViewById(XuResUtil.getID(mContext, "TxvBaseGameItemText"));
            mImageTextBgs[i] = (ImageView) mViews[i].findViewById(XuResUtil.getID(mContext, "ImvBaseGameItemTextBg"));
            mTextViews[i].setTag(Integer.valueOf(i));
            mTextViews[i].setOnFocusChangeListener(this);
            mTextViews[i].setOnKeyListener(this);
            // A tile is shown only when a game exists at its index; with 2 games, tiles 2 to 4
            // become GONE.
            if (i<mGameInfos.size()) {
                mImageTextBgs[i].setImageDrawable(mImageDrawable);
                mTextViews[i].setText(mGameInfos.get(i).getGameName());
                mTextViews[i].setFocusable(true);
                mTextViews[i].setFocusableInTouchMode(true);
                mTextViews[i].setOnClickListener(this);
            } else {
                mViews[i].setVisibility(View.GONE);
            }
            mImageViews[i] = (RoundImageView) mViews[i].findViewById(XuResUtil.getID(mContext, "ImvBaseGameItemIcon"));
            mImageViews[i].setFocusable(false);
            mImageViews[i].setFocusableInTouchMode(false);
            mImageViews[i].setImageDrawable(mDefaultDrawable);
        }
        
        // keep focus on the last item when moving right
        mTextViews[mGameInfos.size()-1].setNextFocusRightId(mTextViews[mGameInfos.size()-1].getId());
        
        mIconWidth = (int) mContext.getResources().getDimension(XuResUtil.getDimID(mContext, "base_game_item_width"));
        mIconHeight = (int) mContext.getResources().getDimension(XuResUtil.getDimID(mContext, "base_game_item_height"));

        if (mPageNum==0||mPageNum==1) {
        	loadIcon();
		}
    }
    
    /**
     * Starts a network round-image load for each game's icon at the base_game_item size, without
     * calling unlock first.
     */
    public void loadIcon(){
        for (int i = 0; i < mGameInfos.size(); i++) {
            NetworkImageLoader.startLoadRoundImage(mContext, mImageViews[i], mGameInfos.get(i).getGameIconUrl(), mIconWidth, mIconHeight, 0,0);
        }
    }

    @Override
    public void onFocusChange(View v, boolean state) {
        int position = (Integer) v.getTag();
        // Maps the tagged title back to its container and game, so the listener can act on the
        // full tile.
        mFocusChangeListener.onFocusChanged(mViews[position], state, mGameInfos.get(position));
    }

	@Override
	public void inPage(int num) {
        // An index past the last game focuses the last one: with 4 games, inPage(4) lands on tile
        // 3.
        if (num>=mGameInfos.size()) {
            mTextViews[mGameInfos.size()-1].requestFocus();
        }else{
            mTextViews[num].requestFocus();
        }
	}

    @Override
    public void loadPage() {
        // Locks the game list while calling unlock and reloading each icon, so the loop cannot run
        // alongside recyclePage on the same list.
        synchronized (mGameInfos) {
            for (int i = 0; i < mGameInfos.size(); i++) {
                mImageViews[i].unlock();
                NetworkImageLoader.startLoadRoundImage(mContext, mImageViews[i], mGameInfos.get(i).getGameIconUrl(), mIconWidth, mIconHeight, 0,0);
            }
        }
    }

    @Override
    public void recyclePage() {
        // Recycles every game icon and resets it to the default drawable until loadPage runs
        // again.
        synchronized (mGameInfos) {
            for (int i = 0; i < mGameInfos.size(); i++) {
                mImageViews[i].recycle();
                mImageViews[i].setImageDrawable(mDefaultDrawable);
            }
        }
    }

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		 // On the key-down of D-pad down, reports the focused tile index to the out-of-page
		 // listener. Returning false lets the event continue to the default handling as well.
		 if (KeyEvent.KEYCODE_DPAD_DOWN == keyCode && event.getAction() == KeyEvent.ACTION_DOWN) {
			 mOfPageListener.onOutOfPage((Integer) v.getTag());
		 }
		return false;
	}


	@Override
	public void onClick(View view) {
		int num = 0;
        // Title clicks use the tag index; container clicks compare against the five container ids,
        // so CategoryUpPageItem05 gives 4, and an unmatched view falls back to 0.
        if(view.getId() == XuResUtil.getID(mContext, "TxvBaseGameItemText")){
            num = (Integer)view.getTag();
        }else {
        	if(view.getId() == XuResUtil.getID(mContext, "CategoryUpPageItem01")){
        		num = 0;
        	}else if(view.getId() == XuResUtil.getID(mContext, "CategoryUpPageItem02")){
        		num = 1;
        	}else if(view.getId() == XuResUtil.getID(mContext, "CategoryUpPageItem03")){
        		num = 2;
        	}else if(view.getId() == XuResUtil.getID(mContext, "CategoryUpPageItem04")){
        		num = 3;
        	}else if(view.getId() == XuResUtil.getID(mContext, "CategoryUpPageItem05")){
        		num = 4;
        	}
		}
        // Opens game details by the selected game's id with a null source label.
        XuActivityManager.startGameDetailActivity(mContext,mGameInfos.get(num).getGameID(),null);
	}
}
