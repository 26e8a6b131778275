/*
 * Binds up to five game slots of a paged game grid to a list of downloaded-game entries, one slot
 * per entry in list order. The constructor picks the slot view ids for the upper or lower row
 * layout by page type, and init then finds each slot's text, text background and icon views, hides
 * slots past the list size and fills the rest. Each slot's text view carries focus, key and click
 * handling and is tagged with its slot index, so the handlers can map back to the entry. Icons
 * start as the default drawable, and loadPage and recyclePage swap network icons in and out under
 * a lock on the entry list.
 */
package com.xu.xutvgame.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvatra.NetworkImageLoader;
import com.ixvatra.download.api.DownloadGameInfo;
import com.xu.xuplaza.XuResUtil;
import com.xu.xutvgame.XuActivityManager;
import com.xu.xutvgame.view.RoundImageView;

import debug.XuDebug;

import java.util.ArrayList;

public class MyGamePage extends BasePage implements View.OnFocusChangeListener, View.OnKeyListener, View.OnClickListener
{
    private final String TAG                           = "CategoryUpPage";
    private Drawable                  mDefaultDrawable;
    private Drawable                  mImageDrawable;
    private Context                   mContext;
    private View                      mMainView;
    private ArrayList<DownloadGameInfo>   mGameInfos;
    private int                       mPageNum;
    /**
     * Five slot ids from the upper-row layout; a DownPage overwrites them with the lower-row ids,
     * so the slot count is five either way.
     */
    private int[]                     mViewsIds        = new int[5];
    private int[]                     mViewsDownIds    = new int[5];
    private View[]                    mViews;
    private TextView[]                mTextViews;
    private RoundImageView[]            mImageViews;
    private ImageView[]               mImageTextBgs;

    private int                       mIconWidth;
    private int                       mIconHeight;

    private OnMyGameIconFocusChangeListner    mFocusChangeListener;
    private OutOfPageListener         mOfPageListener;

    private PageType                  mPageType;

    public MyGamePage(Context context, PageType pageType, ArrayList<DownloadGameInfo> gameInfos, Drawable defaultDrawable, Drawable imageDrawable, int pageNum,
                      OnMyGameIconFocusChangeListner focusChangeListener, View mainView, OutOfPageListener outOfPageListener) {
        mContext = context;
        mMainView = mainView;
        mGameInfos = gameInfos;
        mDefaultDrawable = defaultDrawable;
        mImageDrawable = imageDrawable;
        mPageNum = pageNum;
        mFocusChangeListener = focusChangeListener;
        mOfPageListener = outOfPageListener;
        mPageType = pageType;

        // Resource names use a one-based suffix, so i runs from 1 to 5 and writes index i-1; i = 1
        // gives MyGamePageItem01 and MyGameDownPageItem01.
        for(int i = 1;i<mViewsIds.length+1;i++){
            mViewsIds[i-1] = XuResUtil.getID(mContext, "MyGamePageItem0"+i);
            mViewsDownIds[i-1] = XuResUtil.getID(mContext, "MyGameDownPageItem0"+i);
        }
        // Both id sets are resolved first, and a DownPage copies the lower-row ids over the
        // working ids so init only has to read mViewsIds.
        if(mPageType == PageType.DownPage){
            for(int i = 0;i<mViewsIds.length;i++){
                mViewsIds[i]  = mViewsDownIds[i];
            }
        }
        init();
    }

	public View getView() {
	    
	    return mMainView;
	}

    private void init(){
        mViews = new View[mViewsIds.length];
        mTextViews = new TextView[mViewsIds.length];
        mImageViews = new RoundImageView[mViewsIds.length];
        mImageTextBgs = new ImageView[mViewsIds.length];
        for(int i=0; i<mViewsIds.length; i++){
            mViews[i] = mMainView.findViewById(mViewsIds[i]);
            mTextViews[i] = (TextView)mViews[i].findViewById(XuResUtil.getID(mContext, "TxvBaseGameItemText"));
            mImageTextBgs[i] = (ImageView)mViews[i].findViewById(XuResUtil.getID(mContext, "ImvBaseGameItemTextBg"));
            // The tag holds the slot index, which onFocusChange, onKey and onClick read back to
            // pick the slot view and its game entry.
            mTextViews[i].setTag(i);
            mTextViews[i].setOnFocusChangeListener(this);
            mTextViews[i].setOnKeyListener(this);
            // Slots with no entry, e.g. slots 3 and 4 when the list holds three games, are hidden
            // and never made focusable or clickable, though they still get the listeners and the
            // default icon below.
            if(i>=mGameInfos.size()){
                 mViews[i].setVisibility(View.GONE);
            }else{
                mImageTextBgs[i].setImageDrawable(mImageDrawable);
                mTextViews[i].setText(mGameInfos.get(i).getGameName());
                mTextViews[i].setFocusable(true);
                mTextViews[i].setFocusableInTouchMode(true);
                mTextViews[i].setOnClickListener(this);
            }
            mImageViews[i] = (RoundImageView)mViews[i].findViewById(XuResUtil.getID(mContext, "ImvBaseGameItemIcon"));
            mImageViews[i].setFocusable(false);
            mImageViews[i].setFocusableInTouchMode(false);
            mImageViews[i].setImageDrawable(mDefaultDrawable);
        }
        // Pointing right focus at itself keeps the D-pad right key on the last filled slot; this
        // step expects the list to hold at least one entry.
        mTextViews[mGameInfos.size()-1].setNextFocusRightId(mTextViews[mGameInfos.size()-1].getId());

        mIconWidth = (int)mContext.getResources().getDimension(XuResUtil.getDimID(mContext, "base_game_item_width"));
        mIconHeight = (int)mContext.getResources().getDimension(XuResUtil.getDimID(mContext, "base_game_item_height"));
        // Only the first two pages start icon loads at construction; other pages keep the default
        // icon until loadPage is called.
        if(mPageNum == 0 || mPageNum == 1){
            loadIcon();
        }
    }
    
    public void loadIcon() {
    
        for (int i = 0; i < mGameInfos.size(); i++) {
            NetworkImageLoader.startLoadRoundImage(mContext, mImageViews[i], mGameInfos.get(i).getIconUrl(), mIconWidth, mIconHeight, 0, 0);
        }
    }

    public void onFocusChange(View view, boolean hasFocus) {

        // The tag set in init maps the text view back to its slot, and the listener receives the
        // whole slot view together with its entry.
        int index = (Integer) view.getTag();
        mFocusChangeListener.onFocusChanged(mViews[index], hasFocus, mGameInfos.get(index));
    }

    @Override
    public void inPage(int itemIndex) {

        // An index past the filled slots, e.g. 4 on a page with two games, falls back to the last
        // filled slot, index 1.
        if(itemIndex >= mGameInfos.size())
            mTextViews[mGameInfos.size()-1].requestFocus();
        else{
        	XuDebug.d(TAG, "requestFocus");
            mTextViews[itemIndex].requestFocus();
        }
    }

    @Override
    public void loadPage() {

    	// Locking the entry list serializes this with recyclePage; each icon's unlock runs before
    	// its new load is started.
    	synchronized(mGameInfos){
            for(int i = 0; i<mGameInfos.size(); i++){
                mImageViews[i].unlock();
                NetworkImageLoader.startLoadRoundImage(mContext, mImageViews[i], mGameInfos.get(i).getIconUrl(), mIconWidth, mIconHeight, 0, 0);
            }    	    
    	}
    }

    @Override
    public void recyclePage() {
    	
    	// Calls recycle on each filled slot's icon and puts the default drawable back, which is
    	// the state loadPage starts from.
    	synchronized(mGameInfos){
            for(int i = 0; i<mGameInfos.size(); i++){
                mImageViews[i].recycle();
                mImageViews[i].setImageDrawable(mDefaultDrawable);
            }    	    
    	}
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        
        // Only a key press (ACTION_DOWN) pointing out of the row is reported, down on an UpPage or
        // up on a DownPage, passing the slot index; returning false lets normal focus handling
        // still run.
        if(KeyEvent.KEYCODE_DPAD_DOWN == keyCode && event.getAction() == KeyEvent.ACTION_DOWN && mPageType == PageType.UpPage){
            mOfPageListener.onOutOfPage((Integer)v.getTag());
        }else if(KeyEvent.KEYCODE_DPAD_UP == keyCode && event.getAction() == KeyEvent.ACTION_DOWN && mPageType == PageType.DownPage){
            mOfPageListener.onOutOfPage((Integer)v.getTag());
        }
        return false;
    }

    @Override
    public void onClick(View v) {

        int index = (Integer)v.getTag();
        // Launches the entry by its package name and game id.
        XuActivityManager.openGame(mContext, mGameInfos.get(index).getPckName(), mGameInfos.get(index).getGameID());
    }
}
