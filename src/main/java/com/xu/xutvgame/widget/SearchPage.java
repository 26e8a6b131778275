/*
 * Binds a page of up to six search-result games to six slot views and handles focus, row moves and
 * clicks for them. The constructor builds the slot ids, init fills each slot's name, background
 * and default icon and hides slots past the list size, and the first two pages start icon loads at
 * once. onFocusChange records the slot in mFocusIndex, which focusUp and focusDown use to move
 * between two rows of three. loadPage and recyclePage swap network icons in and out under a lock
 * on the result list, and a click opens the chosen game's detail screen.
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

import debug.XuDebug;

import java.util.ArrayList;

public class SearchPage extends BasePage implements View.OnFocusChangeListener, View.OnClickListener
{
    private final String TAG = "CollectionPage";
    private Drawable                  mDefaultDrawable;
    private Drawable                  mImageDrawable;
    private Context                   mContext;
    private View                      mMainView;
    private ArrayList<GameInfo>       mGameInfos;
    private int[]                     mViewsIds        = new int[6];
    private View[]                    mViews;
    private TextView[]                mTextViews;
    private RoundImageView            [] mImageViews;
    private ImageView[]               mImageTextBgs;
    private int                       mPageNum;
    private int                       mIconWidth;
    private int                       mIconHeight;
    /**
     * Index of the slot whose text view last changed focus, in either direction; it is 0 before
     * any focus event.
     */
    private int                       mFocusIndex      = 0;

    private OnGameIconFocusChangeListner mFocusChangeListener;

    public SearchPage(Context context, Drawable defaultDrawable, Drawable imageDrawable, int pageNum,
                          OnGameIconFocusChangeListner focusChangeListener, ArrayList<GameInfo> gameInfos, View mainView) {

        mContext = context;
        mDefaultDrawable = defaultDrawable;
        mImageDrawable = imageDrawable;
        mGameInfos = gameInfos;
        mMainView = mainView;
        mPageNum = pageNum;
        mFocusChangeListener = focusChangeListener;
        
        // Ids come from one-based names, so index 0 maps to XuSearchPageItem01 and index 5 to
        // XuSearchPageItem06.
        for(int i = 0;i<mViewsIds.length;i++){
            mViewsIds[i] = XuResUtil.getID(mContext, "XuSearchPageItem0"+(i+1));
        }
        init();
    }

    private void init(){
        mViews = new View[mViewsIds.length];
        mTextViews = new TextView[mViewsIds.length];
        mImageViews = new RoundImageView[mViewsIds.length];
        mImageTextBgs = new ImageView[mViewsIds.length];
        for(int i=0; i<mViewsIds.length; i++){
            mViews[i] = mMainView.findViewById(mViewsIds[i]);
            // Both the slot container and its text view use this click listener, and onClick tells
            // them apart by view id.
            mViews[i].setOnClickListener(this);
            mTextViews[i] = (TextView)mViews[i].findViewById(XuResUtil.getID(mContext, "TxvBaseGameItemText"));
            mImageTextBgs[i] = (ImageView)mViews[i].findViewById(XuResUtil.getID(mContext, "ImvBaseGameItemTextBg"));
            // The tag holds the slot index that onFocusChange and onClick read back.
            mTextViews[i].setTag(i);
            mTextViews[i].setOnFocusChangeListener(this);
            // Slots with no result, e.g. slots 4 and 5 on a page of four games, are hidden and
            // their text views are not made focusable or clickable.
            if(i>=mGameInfos.size()){
                mViews[i].setVisibility(View.GONE);
            }else{
                mImageTextBgs[i].setImageDrawable(mImageDrawable);
                mTextViews[i].setText(mGameInfos.get(i).getGameName());
                mTextViews[i].setFocusable(true);
                mTextViews[i].setFocusableInTouchMode(true);
                mTextViews[i].setOnClickListener(this);
            }
            // Background and icon are made unfocusable so only the text view takes focus within a
            // slot.
            mImageTextBgs[i].setFocusable(false);
            mImageTextBgs[i].setFocusableInTouchMode(false);
            mImageViews[i] = (RoundImageView)mViews[i].findViewById(XuResUtil.getID(mContext, "ImvBaseGameItemIcon"));
            mImageViews[i].setFocusable(false);
            mImageViews[i].setFocusableInTouchMode(false);
            mImageViews[i].setImageDrawable(mDefaultDrawable);
        }

        mIconWidth = (int)mContext.getResources().getDimension(XuResUtil.getDimID(mContext, "base_game_item_width"));
        mIconHeight = (int)mContext.getResources().getDimension(XuResUtil.getDimID(mContext, "base_game_item_height"));
        // Only the first two pages load icons at construction; later pages wait for loadPage.
        if(mPageNum == 0 || mPageNum == 1){
            loadIcon();
        }
    }
    
    public void loadIcon() {

        for (int i = 0; i < mGameInfos.size(); i++) {
            NetworkImageLoader.startLoadRoundImage(mContext, mImageViews[i], mGameInfos.get(i).getGameIconUrl(), mIconWidth, mIconHeight, 0, 0);
        }
    }

    public void focusUp() {
        
        // Slots 3, 4 and 5 form the lower row and move to the slot three places back; from the top
        // row nothing happens.
        switch(mFocusIndex){
            case 3:
                requestFocus(0);
                break;
            case 4:
                requestFocus(1);
                break;
            case 5:
                requestFocus(2);
                break;
        }
    }

    public void focusDown() {
        
        // From the top row, e.g. slot 1, focus moves to slot 4 below it; a lower-row slot stays
        // where it is.
        switch(mFocusIndex){
            case 0:
                requestFocus(3);
                break;
            case 1:
                requestFocus(4);
                break;
            case 2:
                requestFocus(5);
                break;
        }
    }

    private void requestFocus(int index) {
     
        // A hidden target, such as slot 5 on a page with only five results, makes the move do
        // nothing, so focus stays put.
        if(mViews[index].getVisibility() == View.VISIBLE)
            mTextViews[index].requestFocus();
    }

    @Override
    public View getView() {

        return mMainView;
    }

    @Override
    public void inPage(int itemIndex) {

        // An index past the filled slots falls back to the last filled one, e.g. 5 on a page of
        // three games focuses slot 2.
        if(itemIndex >= mGameInfos.size())
            mTextViews[mGameInfos.size()-1].requestFocus();
        else{
            mTextViews[itemIndex].requestFocus();
        }
    }

    @Override
    public void loadPage() {
        
        // Locking the result list serializes this with recyclePage; each icon is unlocked before
        // its new load is started.
        synchronized(mGameInfos){
            for(int i = 0; i<mGameInfos.size(); i++){
                mImageViews[i].unlock();
                NetworkImageLoader.startLoadRoundImage(mContext, mImageViews[i], mGameInfos.get(i).getGameIconUrl(), mIconWidth, mIconHeight, 0, 0);
            }           
        }
    }

    @Override
    public void recyclePage() {
        
        synchronized(mGameInfos){
            for(int i = 0; i<mGameInfos.size(); i++){
                // Each filled slot's icon is recycled and reset to the default drawable, ready for
                // the next loadPage.
                mImageViews[i].recycle();
                mImageViews[i].setImageDrawable(mDefaultDrawable);
            }           
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        int index = (Integer)v.getTag();
        // Set on focus loss as well as gain, so it holds whichever slot changed last.
        mFocusIndex = index;
        XuDebug.d(TAG, "onFocusChange: " + hasFocus);
        mFocusChangeListener.onFocusChanged(mViews[index], hasFocus, mGameInfos.get(index));
    }

    @Override
    public void onClick(View v) {

        // A text view click uses its tag, while a container click is mapped from its layout id,
        // e.g. XuSearchPageItem03 gives index 2; any other id keeps index 0.
        int index = 0;
        if(v.getId() == XuResUtil.getID(mContext, "TxvBaseGameItemText"))
            index = (Integer)v.getTag();
        else if(v.getId() == XuResUtil.getID(mContext, "XuSearchPageItem01")){
            index = 0;
        }
        else if(v.getId() == XuResUtil.getID(mContext, "XuSearchPageItem02")){
            index = 1;
        }
        else if(v.getId() == XuResUtil.getID(mContext, "XuSearchPageItem03")){
            index = 2;
        }
        else if(v.getId() == XuResUtil.getID(mContext, "XuSearchPageItem04")){
            index = 3;
        }
        else if(v.getId() == XuResUtil.getID(mContext, "XuSearchPageItem05")){
            index = 4;
        }
        else if(v.getId() == XuResUtil.getID(mContext, "XuSearchPageItem06")){
            index = 5;
        }
        // Opens the detail screen for the chosen game with Search as the source label.
        XuActivityManager
                .startGameDetailActivity(mContext, mGameInfos.get(index).getGameID(), "Search");
    }
}
