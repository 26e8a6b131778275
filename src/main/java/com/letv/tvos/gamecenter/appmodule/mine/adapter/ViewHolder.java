/*
 * Caches the child views of one gift tile, plus the gift and tracking key last bound to it. The
 * adapter keeps it as the view's tag and finds the views through it without repeated lookups. The
 * view fields are package-private and filled by the adapter's bindItem.
 */
package com.letv.tvos.gamecenter.appmodule.mine.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.tvos.gamecenter.appmodule.mine.model.PrivilegeCardGiftInfoModel;
import com.letv.tvos.gamecenter.widget.AlwaysMarqueeTextView;

public final class ViewHolder {
    
    final PrivilegeCardGiftAdapter2 owner;
    RelativeLayout rootLayout;
    ImageView statusImage;
    LinearLayout detailLayout;
    AlwaysMarqueeTextView nameText;
    TextView cdkeyText;
    TextView validDateText;
    TextView contentText;
    TextView moneyText;
    TextView actionText;
    public PrivilegeCardGiftInfoModel model;
    public String trackKey;
    
    public ViewHolder(PrivilegeCardGiftAdapter2 owner) {
        this.owner = owner;
    }
    
}
