/*
 * Shows a warning panel with text from a string resource id and hides it again; the text view is
 * looked up once in the constructor.
 */
package com.xu.xutvgame.widget;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.xu.xuplaza.XuResUtil;

public class WarningLayout
{
    
    private final String TAG = "WarningLayout";
    
    private View         mView;
    private TextView     mTxvcontent;
    private Context      mContext;
    
    public WarningLayout(Context context, View view)
    {
        mContext = context;
        mView = view;
        init();
    }
    
    private void init()
    {
        
        mTxvcontent = (TextView) mView.findViewById(XuResUtil.getID(mContext, "TxvWarningLayoutText"));
    }
    
    public void show(int txvId)
    {
        
        mTxvcontent.setText(txvId);
        mView.setVisibility(View.VISIBLE);
    }
    
    public void dismiss()
    {
        
        // INVISIBLE keeps the panel's layout space and leaves the last text in place until the
        // next show.
        mView.setVisibility(View.INVISIBLE);
    }
}
