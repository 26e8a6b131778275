/*
 * Fills a game info panel with the game's name, its formatted download count and size, its icon,
 * and which input devices it supports. init binds the child views and puts a default drawable on
 * the icon. loadInfor writes one GameInfo into the views and starts loading its icon. clear resets
 * the panel to the default drawable, and recycle releases the icon.
 */
package com.xu.xutvgame.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvatra.NetworkImageLoader;
import com.ixvatra.api.GameInfo;
import com.ixvatra.common.UserUtil;
import com.xu.xuplaza.XuResUtil;
import com.xu.xutvgame.view.RoundImageView;

public class GameInfoView
{
    private final String TAG = "GameInfoView";
    private Context mContext;
    private View mView;
    private RoundImageView mImvIcon;
    private TextView mTxvGameName;
    private TextView mTxvDownloadCount;
    private TextView mTxvGameSize;
    private ImageView mImvSupportHandler;
    private ImageView mImvSupportRmoter;
    private int mIconWidth;
    private int mIconHeight;
    private Drawable mDrawable;
    
    public GameInfoView(Context context, View view)
    {
        mContext = context;
        mView = view;
        
        init();
    }
    
    private void init()
    {
        mDrawable = mContext.getResources().getDrawable(XuResUtil.getDrawableID(mContext, "ic_default_image"));
        mImvIcon = (RoundImageView)mView.findViewById(XuResUtil.getID(mContext, "ImvCategoryActivityDetailIcon"));
        mImvIcon.setImageDrawable(mDrawable);
        mTxvGameName = (TextView)mView.findViewById(XuResUtil.getID(mContext, "TxvCategoryActiviyGameName"));
        mTxvDownloadCount = (TextView)mView.findViewById(XuResUtil.getID(mContext, "TxvCategoryActivityDownloadCount"));
        mTxvGameSize = (TextView)mView.findViewById(XuResUtil.getID(mContext, "TxvCategoryActivityGameSize"));
        mImvSupportHandler = (ImageView)mView.findViewById(XuResUtil.getID(mContext, "ImvCategoryActivitySupportDevHandler"));
        mImvSupportRmoter = (ImageView)mView.findViewById(XuResUtil.getID(mContext, "ImvCategoryActivitySupportDevRemoter"));
        mImvIcon.fadeIn();
        
        // The icon is fetched at the base game item size, truncated to whole pixels.
        mIconWidth = (int) mContext.getResources().getDimension(XuResUtil.getDimID(mContext, "base_game_item_width"));
        mIconHeight = (int) mContext.getResources().getDimension(XuResUtil.getDimID(mContext, "base_game_item_height"));
    }
    
    public void loadInfor(GameInfo gameInfo)
    {
        mTxvGameName.setText(gameInfo.getGameName());
        mTxvDownloadCount.setText(" " + UserUtil.getFormatDownloadCnt(gameInfo.getDownloadCnt()));
        mTxvGameSize.setText(" " + UserUtil.getFormatSize(mContext, gameInfo.getGameSize()));
        
        if(gameInfo.isSupportJoystick())
        {
            mImvSupportHandler.setVisibility(View.VISIBLE);
        }
        else
        {
            mImvSupportHandler.setVisibility(View.INVISIBLE);
        }
        
        // The remote icon shows when the game supports the wheel, or when it supports neither
        // wheel nor joystick; only a game with a joystick and no wheel hides it. For example,
        // joystick true and wheel false leaves the joystick icon visible and the remote icon
        // invisible.
        if(gameInfo.isSupportWheel())
        {
            mImvSupportRmoter.setVisibility(View.VISIBLE);
        }
        else
        {
            if(!gameInfo.isSupportJoystick())
            {
                mImvSupportRmoter.setVisibility(View.VISIBLE);
            }
            else
            {
                mImvSupportRmoter.setVisibility(View.INVISIBLE);
            }
        }
        
        NetworkImageLoader.startLoadRoundImage(mContext, mImvIcon, gameInfo.getGameIconUrl(), mIconWidth, mIconHeight, 0, 0);
        // Only INVISIBLE is switched back to VISIBLE; a panel set to GONE stays hidden.
        if(mView.getVisibility() == View.INVISIBLE)
        {
            mView.setVisibility(View.VISIBLE);
        }
    }
    
    public void recycle()
    {
        mImvIcon.recycle();
        // Clearing the callback stops the shared default drawable from holding a reference to the
        // view that last drew it.
        mDrawable.setCallback(null);
    }
    
    public void clear()
    {
        mTxvGameName.setText("");
        mTxvDownloadCount.setText("");
        mTxvGameSize.setText("");
        mImvSupportHandler.setVisibility(View.INVISIBLE);
        mImvSupportRmoter.setVisibility(View.INVISIBLE);
        // The placeholder replaces the loaded icon, and both device icons were hidden just above,
        // so a cleared panel shows no support marks.
        mImvIcon.setImageDrawable(mDrawable);
    }
}
