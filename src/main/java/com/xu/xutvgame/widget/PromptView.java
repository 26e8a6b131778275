/*
 * Changes a single handle icon inside a given view according to a step number. The constructor
 * looks the icon up once, and update either hides it for step -1 or sets one of five count images
 * for steps 0 to 4.
 */
package com.xu.xutvgame.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.xu.xuplaza.XuResUtil;

public class PromptView
{
    
    private final String TAG = "PromptView";
    
    private View mView;
    private Context mContext;
    
    private ImageView mImvHandle;
    
    public PromptView(Context context, View view) {
        
        mContext = context;
        mView = view;
        init();
    }
    
    private void init() {
     
        mImvHandle = (ImageView)mView.findViewById(XuResUtil.getID(mContext, "ImvPromptHandleIcon"));
    }
    
    /**
     * Steps outside -1 to 4 leave the icon unchanged, and after -1 the icon stays gone because the
     * other cases set only the image, not the visibility.
     */
    public void update(int step) {
        
        switch(step) {
        
            case -1:
                mImvHandle.setVisibility(View.GONE);
                break;
            case 0:
                // Step 0 uses handle_count_0, while steps 1 to 4 use two-digit names such as
                // handle_count_01.
                mImvHandle.setImageResource(XuResUtil.getDrawableID(mContext, "handle_count_0"));
                break;
            case 1:
                mImvHandle.setImageResource(XuResUtil.getDrawableID(mContext, "handle_count_01"));
                break;
            case 2:
                mImvHandle.setImageResource(XuResUtil.getDrawableID(mContext, "handle_count_02"));
                break;
            case 3:
                mImvHandle.setImageResource(XuResUtil.getDrawableID(mContext, "handle_count_03"));
                break;
            case 4:
                mImvHandle.setImageResource(XuResUtil.getDrawableID(mContext, "handle_count_04"));
                break;
        }
    }
}
