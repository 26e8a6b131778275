/*
 * Pages a list of recommended users into grid views of 7 columns by 2 rows, one GridMetroView per
 * adapter position. getView maps tile t of page p to user p*14+t. It binds the avatar and
 * nickname, shows a marker when the user's id is in the friend map, and hides tiles past the end
 * of the list. Each tile keeps its RecommendGridItemHolder as its tag and the user model under
 * tag_sec. Clicks go with the tile view to the registered OnItemClickListener, and focus changes
 * find the holder again through the tag.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule.handling;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.appmodule.otherplayer.model.OtherPlayerGridItemsMode.OtherPlayerItemsMode;
import com.letv.tvos.gamecenter.util.UserResources;
import com.letv.tvos.gamecenter.widget.AsyncImageView;
import com.letv.tvos.gamecenter.widget.metro.GridMetroView;
import com.letv.tvos.gamecenter.widget.metro.OnTileFocusChangeListener;

import java.util.HashMap;
import java.util.List;

public final class RecommendFriendGridAdapter extends MetroBaseAdapter implements View.OnClickListener, OnTileFocusChangeListener {
    private OnItemClickListener itemClickListener;
    private Context context;
    private int edgePadding;
    /**
     * Keyed by userId; only whether a key is present decides if the recommend icon shows.
     */
    private HashMap<String, OtherPlayerItemsMode> friendUserMap;
    private int horizontalSpacing;
    private int itemHeight;
    private int itemWidth;
    private int verticalSpacing;
    /**
     * Held by reference and read on every getView call, so changes to the caller's list appear on
     * the next bind.
     */
    private List<OtherPlayerItemsMode> users;

    public RecommendFriendGridAdapter(Context context, List<OtherPlayerItemsMode> list, HashMap<String, OtherPlayerItemsMode> hashMap) {
        this.context = context;
        Resources resources = context.getResources();
        // Tiles are square, s_152 on each side, with no horizontal spacing.
        this.itemWidth = resources.getDimensionPixelSize(R.dimen.s_152);
        this.itemHeight = resources.getDimensionPixelSize(R.dimen.s_152);
        this.horizontalSpacing = 0;
        this.verticalSpacing = resources.getDimensionPixelSize(R.dimen.s_36);
        this.edgePadding = resources.getDimensionPixelSize(R.dimen.s_18);
        this.users = list;
        this.friendUserMap = hashMap;
    }

    @Override
    public final int getPadding() {
        return -1;
    }

    public final void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

    @Override
    public final int getItemCount() {
        return 0;
    }

    @Override
    public final int getColumnCount() {
        return 0;
    }

    // One page holds 14 users (7 columns x 2 rows)
    @Override
    public final int getCount() {
        // Integer division rounds the page count up: 14 users give (13/14)+1 = 1 page and 15 users
        // give (14/14)+1 = 2. An empty list gives (-1/14)+1 = 1, a single page with every tile
        // hidden.
        return this.users != null ? ((this.users.size() - 1) / 14) + 1 : 0;
    }

    @Override
    public final Object getItem(int i) {
        return null;
    }

    @Override
    public final long getItemId(int i) {
        return 0;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        View view2;
        if (view == null) {
            // A recycled view is reused as is, so these sizes are applied only when a grid is
            // first created.
            view2 = new GridMetroView(this.context, R.layout.metro_view_item_recomment_to_friend_child, this.itemWidth, this.itemHeight, this.horizontalSpacing, this.verticalSpacing, this.edgePadding, 7, 2, true, false, 1.11f);
        } else {
            view2 = view;
        }
        GridMetroView gridMetroView = (GridMetroView) view2;
        // Index of the first user on this page; page 2 starts at user 28.
        int i2 = i * 14;
        gridMetroView.setOrientation(1);
        RelativeLayout[] layouts = gridMetroView.getTiles();
        int length = layouts.length;
        for (int i3 = 0; i3 < length; i3++) {
            int i4 = i2 + i3;
            RelativeLayout relativeLayout = layouts[i3];
            RecommendGridItemHolder recommendGridItemHolder = (RecommendGridItemHolder) relativeLayout.getTag();
            // The view lookups run once per tile; later binds of the same tile reuse the tagged
            // holder.
            if (recommendGridItemHolder == null) {
                recommendGridItemHolder = new RecommendGridItemHolder(this);
                recommendGridItemHolder.headContainer = relativeLayout.findViewById(R.id.ll_head_container);
                recommendGridItemHolder.avatarView = (AsyncImageView) relativeLayout.findViewById(R.id.iv_head);
                recommendGridItemHolder.nameView = (TextView) relativeLayout.findViewById(R.id.tv_name);
                recommendGridItemHolder.recommendIcon = (ImageView) relativeLayout.findViewById(R.id.iv_recommend);
                relativeLayout.setTag(recommendGridItemHolder);
            }
            OtherPlayerItemsMode otherPlayerItemsMode;
            if (i4 < this.users.size()) {
                relativeLayout.setVisibility(View.VISIBLE);
                otherPlayerItemsMode = this.users.get(i4);
                // The user model is stored on the tile under tag_sec, so a listener that receives
                // only the view can still reach the user.
                relativeLayout.setTag(R.id.tag_sec, otherPlayerItemsMode);
                relativeLayout.setOnClickListener(this);
                // A local avatar is a number passed to UserResources; any other avatarType is
                // treated as a URL.
                if ("local".equals(otherPlayerItemsMode.userInfo.avatarType)) {
                    int i5;
                    try {
                        i5 = Integer.parseInt(otherPlayerItemsMode.userInfo.avatar);
                    } catch (Exception e) {
                        i5 = 0;
                    }
                    if (i5 == 0) {
                        recommendGridItemHolder.avatarView.setImageResource(R.drawable.head_default);
                    } else {
                        recommendGridItemHolder.avatarView.setImageResource(UserResources.getAvatarIcon(i5));
                    }
                } else {
                    recommendGridItemHolder.avatarView.loadUrl(otherPlayerItemsMode.userInfo.avatar);
                }
                recommendGridItemHolder.nameView.setText(otherPlayerItemsMode.userInfo.nickname);
                // The variable is reused for the friend-map lookup; only whether the result is
                // null matters.
                otherPlayerItemsMode = this.friendUserMap.get(otherPlayerItemsMode.userInfo.userId);
                if (otherPlayerItemsMode != null) {
                    recommendGridItemHolder.recommendIcon.setVisibility(View.VISIBLE);
                } else {
                    recommendGridItemHolder.recommendIcon.setVisibility(View.GONE);
                }
            } else {
                // INVISIBLE keeps the empty tile's space, so a short last page keeps the same grid
                // layout.
                relativeLayout.setVisibility(View.INVISIBLE);
            }
        }
        gridMetroView.setFocusListener(this);
        return view2;
    }

    @Override
    public final void onClick(View view) {
        // Clicks made before a listener is set are dropped.
        if (this.itemClickListener != null) {
            this.itemClickListener.onItemClick(view);
        }
    }

    @Override
    public final void onFocusChange(View view, boolean z, int i) {
        // Expects the view to be a tile tagged in getView; the holder's head container takes the
        // focus as its selected state.
        RecommendGridItemHolder recommendGridItemHolder = (RecommendGridItemHolder) view.getTag();
        recommendGridItemHolder.headContainer.setSelected(z);
        if (z) {
            // A focused name scrolls as a marquee; an unfocused one is cut with an ellipsis.
            recommendGridItemHolder.nameView.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        } else {
            recommendGridItemHolder.nameView.setEllipsize(TextUtils.TruncateAt.END);
        }
    }
}
