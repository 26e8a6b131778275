/*
 * Adapts a list of strings to small icon views, where viewType picks both the layout inflated and
 * how each string becomes an image. Each new view gets a MineItemViewHolder in its tag with just
 * the one icon field for that type filled, and recycled views reuse it.
 */
package com.letv.tvos.gamecenter.appmodule.mine.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.util.UserResources;
import com.letv.tvos.gamecenter.widget.AsyncImageView;

import java.util.ArrayList;
import java.util.List;

public final class MineItemAdapter extends BaseAdapter {
    private int                viewType;   // 2:游戏图标,3:特权卡图标,4:荣耀图标,5:好友头像
    private Context          context;
    /**
     * The constructor replaces this empty list with its argument, so getCount relies on a non-null
     * list being passed in.
     */
    private List<String>     items    = new ArrayList<String>();

    public MineItemAdapter(Context context, int viewType, List<String> items) {
        this.viewType = viewType;
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    /**
     * Returns the position, not the string.
     */
    @Override
    public final Object getItem(int position) {
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        MineItemViewHolder holder = null;
        // Only the icon field for this adapter's viewType is filled; the other three stay null.
        if (convertView == null) {
            holder = new MineItemViewHolder(this);
            if (viewType == 2) {
                convertView = View.inflate(context, R.layout.metro_view_item_mine_item_game, null);
                holder.gameIcon = (AsyncImageView) convertView.findViewById(R.id.asiv_metroview_item_mine_item_game_icon);
            } else if (viewType == 4) {
                convertView = View.inflate(context, R.layout.metro_view_item_mine_item_glory, null);
                holder.gloryIcon = (AsyncImageView) convertView.findViewById(R.id.asiv_metroview_item_mine_item_glory_icon);
            } else if (viewType == 5) {
                convertView = View.inflate(context, R.layout.metro_view_item_mine_item_friend, null);
                holder.friendIcon = (AsyncImageView) convertView.findViewById(R.id.asiv_metroview_item_mine_item_friend_icon);
            } else if (viewType == 3) {
                convertView = View.inflate(context, R.layout.metro_view_item_mine_item_privilegecard, null);
                holder.privilegeIcon = (AsyncImageView) convertView.findViewById(R.id.asiv_metroview_item_mine_item_privilegecard_icon);
            }
            convertView.setTag(holder);
        } else {
            holder = (MineItemViewHolder) convertView.getTag();
        }

        if (viewType == 2) {
            holder.gameIcon.loadUrl(items.get(position), R.drawable.icon_game_default);
        } else if (viewType == 4) {
            holder.gloryIcon.loadUrl(items.get(position), R.drawable.icon_medal_default);
        } else if (viewType == 5) {
            // Friend entries hold either a URL or an avatar number: a string containing http is
            // loaded remotely with a default avatar, anything else must be a decimal integer, e.g.
            // "3" is passed to UserResources.getAvatarIcon as 3, since Integer.parseInt throws on
            // other text.
            String iconName = items.get(position);
            if (iconName.contains("http")) {

                holder.friendIcon.loadUrl(iconName, R.drawable.avatar_default);
            }else{
                holder.friendIcon.setImageResource(UserResources.getAvatarIcon(Integer.parseInt(iconName)));
            }
        } else if (viewType == 3) {
            holder.privilegeIcon.loadUrl(items.get(position),R.drawable.privilegecard_small_default_icon);
        }
        return convertView;
    }
}
