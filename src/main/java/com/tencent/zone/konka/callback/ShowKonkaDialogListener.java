/*
 * Lets a caller show or dismiss a dialog, with all dialog content and both button handlers
 * supplied by the nested listener.
 */
package com.tencent.zone.konka.callback;

import android.content.Context;
import android.graphics.Bitmap;

public interface ShowKonkaDialogListener {    
    public void showDialog(OnDialogClickListener listener);
    
    public void dismiss();
    
    /**
     * Supplies the context, title, message, icon and button labels, and receives left and right
     * clicks.
     */
    public interface OnDialogClickListener{
        public void onLeftButtonClick();
        
        public void onRightButtonClick();
        
        public Context getContext();
        
        public String getTitle();
        
        public String getContentMessage();
        
        public Bitmap getAppIcon();
        
        public String getLeftButtonText();
        
        public String getRightButtonText();
    }
}
