/*
 * Manages one page of a screenshot strip on a game detail screen, holding up to two round image
 * slots filled from a list of URLs. The constructor gives each slot a placeholder, hides slots
 * without a URL, and makes slots focusable only on page 0. getFocus moves focus into the page from
 * one side, and onFocusChange keeps the neighbouring slot reachable and forwards every focus
 * change to the caller's listener. loadPage fetches the real images and recycle returns the slots
 * to placeholders without focus.
 */
package com.xu.xutvgame.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;

import com.ixvatra.NetworkImageLoader;
import com.xu.xuplaza.XuResUtil;
import com.xu.xutvgame.fragment.DisplayDirection;
import com.xu.xutvgame.view.RoundImageView;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import debug.XuDebug;

import java.util.ArrayList;

public class GameDetailPictPage implements View.OnFocusChangeListener
{
    private final String TAG = "GameDetailPictPage";
    private RoundImageView[] mImageViews;
    private Context mContext;
    /**
     * Resource ids of the two slots in layout order; the array length fixes how many slots a page
     * has.
     */
    private int [] mImvIds = new int[2];
    private View.OnFocusChangeListener mFocusChangeListener;
    private ArrayList<String> mUrls;
    private int mPageIndex;
    private Handler mHandler;
    private Drawable mDefaultDrawable;
    private int mWidth;
    private int mHeight;
    private View mView;
    public GameDetailPictPage(Context context, Drawable defaultDrawable, int pageIndex, View.OnFocusChangeListener listener, ArrayList<String> urls, View view)
    {
        mContext = context;
        mPageIndex = pageIndex;
        mFocusChangeListener = listener;
        mView = view;
        mUrls = urls;
        mDefaultDrawable = defaultDrawable;
        init();
    }
    private void init()
    {
        mImageViews = new RoundImageView[mImvIds.length];
        mImvIds[0] = XuResUtil.getID(mContext, "GameDetailPicItem01");
        mImvIds[1] = XuResUtil.getID(mContext, "GameDetailPicItem02");
        
        for(int nCount = 0; nCount < mImvIds.length; nCount++)
        {
            mImageViews[nCount] = (RoundImageView) mView.findViewById(mImvIds[nCount]);
            
            // A slot whose index has no URL is hidden. With one URL, slot 1 becomes invisible and
            // gets no focus listener.
            if(nCount > (mUrls.size() - 1))
            {
                mImageViews[nCount].setVisibility(View.INVISIBLE);
            }
            else
            {
                mImageViews[nCount].setImageDrawable(mDefaultDrawable);
                mImageViews[nCount].setOnFocusChangeListener(this);
                
                // Only the first page can take focus at start; slots on other pages stay
                // non-focusable until getFocus enables one.
                if(mPageIndex == 0)
                {
                    mImageViews[nCount].setFocusable(true);
                    mImageViews[nCount].setFocusableInTouchMode(true);
                }
                else
                {
                    mImageViews[nCount].setFocusable(false);
                    mImageViews[nCount].setFocusableInTouchMode(false);
                }
            }
        }
        
        // Target decode size for every screenshot, read from dimension resources and truncated to
        // whole pixels.
        mWidth = (int) mContext.getResources().getDimension(XuResUtil.getDimID(mContext, "game_detail_activity_pict_width"));
        mHeight = (int) mContext.getResources().getDimension(XuResUtil.getDimID(mContext, "game_detail_activity_pict_height"));
    }
    
    public View getView()
    {
        return mView;
    }
    
    /**
     * The direction names the side focus enters from. LEFT focuses the first slot and RIGHT
     * focuses the last slot that has a URL: index 1 with two URLs, index 0 with one. Each branch
     * makes the slot focusable first, because requestFocus fails on a non-focusable view.
     */
    public void getFocus(DisplayDirection direct)
    {
        int nEnd = mUrls.size();
        switch(direct)
        {
        case LEFT:
            mImageViews[0].setFocusable(true);
            mImageViews[0].setFocusableInTouchMode(true);
            mImageViews[0].requestFocus();
            break;
        case RIGHT:
            mImageViews[nEnd  - 1].setFocusable(true);
            mImageViews[nEnd  - 1].setFocusableInTouchMode(true);
            mImageViews[nEnd  - 1].requestFocus();
            break;
            default:
                break;
        }
    }
    
    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        // When one slot gains focus, the other is made focusable, so focus can move between the
        // two once either is entered on a non-first page.
        if(hasFocus)
        {
            if(v.getId() == XuResUtil.getID(mContext, "GameDetailPicItem01"))
            {
                mImageViews[1].setFocusable(true);
                mImageViews[1].setFocusableInTouchMode(true);
            }
            else if(v.getId() == XuResUtil.getID(mContext, "GameDetailPicItem02"))
            {
                mImageViews[0].setFocusable(true);
                mImageViews[0].setFocusableInTouchMode(true);
            }
        }
        
        // The caller's listener is told of both gains and losses of focus.
        mFocusChangeListener.onFocusChange(v, hasFocus);
    }
    
    public void loadPage()
    {
        // Only slots with a URL are loaded, matching the slots init left visible.
        for(int nCount = 0; nCount < mUrls.size(); nCount++)
        {
            XuDebug.d(TAG, "width: " + mWidth + " height:" + mHeight);
            mImageViews[nCount].unlock();
            NetworkImageLoader.startLoadRoundImage(mContext, mImageViews[nCount], 
                    mUrls.get(nCount), mWidth, mHeight, 0, 0);
        }
    }
    
    public void recycle()
    {
        // Focus is removed before any bitmap is released, so no slot keeps focus while its image
        // is recycled and replaced.
        for(int nCount = 0; nCount < mUrls.size(); nCount++)
        {
            mImageViews[nCount].setFocusableInTouchMode(false);
            mImageViews[nCount].setFocusable(false);
        }

        for(int nCount = 0; nCount < mUrls.size(); nCount++)
        {
            // The placeholder goes back into each slot, leaving the page looking as init set it
            // up.
            mImageViews[nCount].recycle();
            mImageViews[nCount].setImageDrawable(mDefaultDrawable);
        }
    }
    
    /**
     * Builds a Volley success listener tied to the tag the view has when the listener is built. If
     * the tag has changed by the time the bitmap arrives, the view has been reused and the result
     * is dropped; two null tags also count as a match. A null bitmap falls back to
     * defaultImageResId when that id is non-zero.
     */
    private Response.Listener<Bitmap> getRoundViewResponListener(final RoundImageView view, final int defaultImageResId, final int errorImageResId) {
        final String tag = (String) view.getTag();
        return new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap response) {
                String nowTag = (String) view.getTag();
                if ((nowTag == null && tag == null) || (nowTag != null && nowTag.equals(tag))) {
                    if (response != null) {
                        view.setImageBitmap(response);
                    }
                    else if (defaultImageResId != 0) {
                        view.setImageResource(defaultImageResId);
                    }
                } 
            }
        };
    }
    
    /**
     * Error counterpart of the success listener: it makes the same tag check, then shows the error
     * resource only when its id is non-zero.
     */
    private Response.ErrorListener getRoundViewErrorListener(final RoundImageView view, final int defaultImageResId, 
            final int errorImageResId) {
        final String tag = (String) view.getTag();
        return new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                XuDebug.d("startLoadRoundImage", "2222");
                String nowTag = (String) view.getTag();
                if ((nowTag == null && tag == null) || (nowTag != null && nowTag.equals(tag))) {
                    if (errorImageResId != 0) {
                        view.setImageResource(errorImageResId);
                    }
                } 
            }
        };
    }
}
