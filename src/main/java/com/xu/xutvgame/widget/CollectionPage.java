/*
 * Drives one page of up to five saved-game tiles. The constructor stores the list, drawables and
 * focus listener, then init binds the five containers named "CollectionPageItem01" to
 * "CollectionPageItem05", fills titles for the games present and hides the rest. Title views carry
 * their tile index as a tag, which focus and click handling use to find the game. loadPage and
 * recyclePage load and release icons, and inPage moves focus onto a tile.
 */
package com.xu.xutvgame.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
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
 * 收藏游戏的分页
 *
 */
public class CollectionPage extends BasePage implements View.OnFocusChangeListener,View.OnClickListener{
    private final String TAG = CollectionPage.class.getSimpleName();

    private Context mContext;
    private View mMainView;
    private TextView[] mTextViews;
    private View[] mViews;
    private RoundImageView[] mImageViews;
    private ImageView[] mImageTextBgs;
    /**
     * Container ids for the five tiles; every per-tile array is sized from this.
     */
    private int[] mViewsIds = new int[5];
    private ArrayList<GameInfo> mGameInfos;
    private int mIconWidth;
    private int mIconHeight;
    private Drawable mDefaultDrawable;
    private Drawable mImageDrawable;
    private OnGameIconFocusChangeListner mFocusChangeListener;
    /**
     * Only pages 0 and 1 start icon loads during init; others wait for loadPage.
     */
    private int mPageNum;
    /**
     * The list must hold one to five games: init reads index size()-1, and icon loops index the
     * five-slot icon array by game position.
     */
    public CollectionPage(Context context,Drawable defaultDrawable,Drawable imageDrawable,int page,OnGameIconFocusChangeListner listener,ArrayList<GameInfo> list,View view){
        mContext =context;
        this.mDefaultDrawable = defaultDrawable;
        this.mImageDrawable = imageDrawable;
        this.mGameInfos = list;
        mMainView = view;
        this.mPageNum = page;
        this.mFocusChangeListener = listener;
        init();
    }

    private void init(){

        // Counter i runs 1 to 5 so the suffix matches the names, e.g. i=1 builds
        // "CollectionPageItem01" and stores it at index 0.
        for (int i = 1; i < mViewsIds.length+1; i++) {
            mViewsIds[i-1] = XuResUtil.getID(mContext, "CollectionPageItem0"+i);
        }

        mViews = new View[mViewsIds.length];
        mTextViews = new TextView[mViewsIds.length];
        mImageViews = new RoundImageView[mViewsIds.length];
        mImageTextBgs = new ImageView[mViewsIds.length];
        for (int i = 0; i < mViewsIds.length; i++) {
            mViews[i] = mMainView.findViewById(mViewsIds[i]);
            mViews[i].setOnClickListener(this);
            mTextViews[i] = (TextView) mViews[i].findViewById(XuResUtil.getID(mContext, "TxvBaseGameItemText"));
            mImageTextBgs[i] = (ImageView) mViews[i].findViewById(XuResUtil.getID(mContext, "ImvBaseGameItemTextBg"));
            // The index tag lets onFocusChange and onClick find the tile and game from the title
            // view alone.
            mTextViews[i].setTag(Integer.valueOf(i));
            mTextViews[i].setOnFocusChangeListener(this);
            // Tiles past the end of the list are set to GONE; with 1 game only tile 0 stays
            // visible and focusable.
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
     * Starts one network round-image load per game, sized by the base_game_item dimensions.
     */
    public void loadIcon(){
        for (int i = 0; i < mGameInfos.size(); i++) {
            NetworkImageLoader.startLoadRoundImage(mContext, mImageViews[i], mGameInfos.get(i).getGameIconUrl(), mIconWidth, mIconHeight, 0,0);
        }
    }

	@Override
	public View getView() {
		return mMainView;
	}


	@Override
	public void inPage(int num) {
        // Requests focus on tile num, or on the last game when num is out of range; for example,
        // with 2 games inPage(3) focuses tile 1.
        if (num>=mGameInfos.size()) {
            mTextViews[mGameInfos.size()-1].requestFocus();
        }else{
            mTextViews[num].requestFocus();
        }
	}


    @Override
    public void loadPage() {
        // The list's monitor is held across the loop that calls unlock and reloads each icon, the
        // same lock recyclePage takes.
        synchronized (mGameInfos) {
            for (int i = 0; i < mGameInfos.size(); i++) {
                mImageViews[i].unlock();
                NetworkImageLoader.startLoadRoundImage(mContext, mImageViews[i], mGameInfos.get(i).getGameIconUrl(), mIconWidth, mIconHeight, 0,0);
            }
        }
    }

    @Override
    public void recyclePage() {
        // Drops each loaded icon and shows the default drawable again.
        synchronized (mGameInfos) {
            for (int i = 0; i < mGameInfos.size(); i++) {
                mImageViews[i].recycle();
                mImageViews[i].setImageDrawable(mDefaultDrawable);
            }
        }
    }

    @Override
    public void onFocusChange(View v, boolean state) {
        // Forwards the tile container and its game, found through the title's index tag.
        int position = (Integer) v.getTag();
        mFocusChangeListener.onFocusChanged(mViews[position], state, mGameInfos.get(position));
    }

	@Override
	public void onClick(View view) {
		int num = 0;
        // Title clicks read the tag; container clicks are matched by id, e.g. CollectionPageItem02
        // gives 1; anything else opens game 0.
        if(view.getId() == XuResUtil.getID(mContext, "TxvBaseGameItemText")){
            num = (Integer)view.getTag();
        }else {
        	if(view.getId() == XuResUtil.getID(mContext, "CollectionPageItem01")){
        		num = 0;
        	}else if(view.getId() == XuResUtil.getID(mContext, "CollectionPageItem02")){
        		num = 1;
        	}else if(view.getId() == XuResUtil.getID(mContext, "CollectionPageItem03")){
        		num = 2;
        	}else if(view.getId() == XuResUtil.getID(mContext, "CollectionPageItem04")){
        		num = 3;
        	}else if(view.getId() == XuResUtil.getID(mContext, "CollectionPageItem05")){
        		num = 4;
        	}
		}
        // Passes "Collection" as the source label to the detail screen, unlike the category pages,
        // which pass null.
        XuActivityManager.startGameDetailActivity(mContext,mGameInfos.get(num).getGameID(),"Collection");
	}
}
