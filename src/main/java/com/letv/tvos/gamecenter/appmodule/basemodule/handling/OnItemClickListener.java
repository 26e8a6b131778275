/*
 * Single callback that RecommendFriendGridAdapter forwards each tile click to, passing the clicked
 * tile view.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule.handling;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View view);
}
