/*
 * Per-tile state that MedalAdapter stores in a view's tag: the tile's subviews plus the medal and
 * position last bound, read back by the focus and page callbacks.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import android.view.View;
import android.widget.TextView;

import com.letv.tvos.gamecenter.appmodule.mine.model.MedalModel;
import com.letv.tvos.gamecenter.widget.AsyncImageView;

final class MedalViewHolder {
    
    AsyncImageView icon;
    TextView description;
    View background;
    View shadow;
    
    public MedalModel medal;
    public int position;
    
    final UserInfoActivity activity;

    MedalViewHolder(UserInfoActivity activity) {
        this.activity = activity;
    }
}
