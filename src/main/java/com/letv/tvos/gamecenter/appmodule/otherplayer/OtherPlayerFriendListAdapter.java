/*
 * Fills the tiles of a paged friend grid with one row of four columns per page. The constructor
 * sizes tiles, spacing and page padding from dimension resources. bindItem reuses or builds an
 * ItemViewHolder, then sets gradient text, id-based backgrounds, growth, nickname, avatar, level
 * icons and medal slots. It also attaches click and key listeners bound to that position.
 * getTotalItems follows the current list, which setItems swaps without redrawing. getItem and
 * getItemId carry no data, so callers read items directly.
 */
package com.letv.tvos.gamecenter.appmodule.otherplayer;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.appmodule.otherplayer.model.OtherPlayerGridItemsMode.OtherPlayerItemsMode;
import com.letv.tvos.gamecenter.util.UserResources;
import com.letv.tvos.gamecenter.widget.AsyncImageView;
import com.letv.tvos.gamecenter.widget.GridPagerAdapter;
import com.letv.tvos.gamecenter.widget.OverlapLayout;

import java.util.List;

public final class OtherPlayerFriendListAdapter extends GridPagerAdapter implements View.OnKeyListener {

    /**
     * Supplies the context for resources and launches the player screen when a tile is clicked.
     */
    final OtherPlayerFriendListActivity activity;
    /**
     * Held exactly as passed in, not copied, so later changes to the caller's list show up on the
     * next bind.
     */
    List<OtherPlayerItemsMode> items;

    /**
     * One value serves as both the horizontal and the vertical gap between tiles.
     */
    private int itemSpacing4;

    private int itemWidth;

    public OtherPlayerFriendListAdapter(
            final OtherPlayerFriendListActivity activity, Context context, List items) {
        // Each tile is inflated from the metro player item layout.
        super(1000, R.layout.metro_view_item_player_list);
        this.activity = activity;
        // This cast is unchecked: an element that is not an OtherPlayerItemsMode fails with
        // ClassCastException only when bindItem reads it.
        this.items = (List<OtherPlayerItemsMode>) items;
        int totalHorizontalSpacing;
        this.itemWidth = context.getResources().getDimensionPixelSize(R.dimen.s_268);
        int itemHeight = context.getResources().getDimensionPixelSize(R.dimen.s_422);
        this.itemSpacing4 = context.getResources().getDimensionPixelSize(R.dimen.s_20);
        // The s_60 dimension becomes the page padding.
        totalHorizontalSpacing = context.getResources().getDimensionPixelSize(R.dimen.s_60);
        setItemWidth(this.itemWidth);
        setItemHeight(itemHeight);
        setHorizontalSpacing(this.itemSpacing4);
        setVerticalSpacing(this.itemSpacing4);
        setPagePadding(totalHorizontalSpacing);
        enableBorder(true);
    }

    @Override
    public final void bindItem(final int position, View view) {
        // The tag is null only on a view's first bind; later binds of a recycled view reuse the
        // cached holder.
        ItemViewHolder holder = (ItemViewHolder) view.getTag();
        if (holder == null) {
            holder = new ItemViewHolder(this);
            holder.background = (RelativeLayout) view.findViewById(R.id.rl_metro_item_player_bg);
            holder.itemLayout = (LinearLayout) view.findViewById(R.id.ll_player_item);
            holder.headBackground = view.findViewById(R.id.view_player_info_head_back_bg);
            holder.nameView = (TextView) view.findViewById(R.id.tv_player_item_name);
            holder.headImage = (AsyncImageView) view.findViewById(R.id.img_player_item_head);
            holder.totalView = (TextView) view.findViewById(R.id.tv_player_item_total);
            holder.levelLayout = (LinearLayout) view.findViewById(R.id.ll_player_item_level);
            holder.bottomLayout = (OverlapLayout) view.findViewById(R.id.ll_player_item_bottom);
            holder.medalOne = (AsyncImageView) view.findViewById(R.id.img_player_item_medal_one);
            holder.medalTwo = (AsyncImageView) view.findViewById(R.id.img_player_item_medal_two);
            holder.medalThree = (AsyncImageView) view.findViewById(R.id.img_player_item_medal_three);
            holder.medalFour = (AsyncImageView) view.findViewById(R.id.img_player_item_medal_four);
            holder.medalFive = (AsyncImageView) view.findViewById(R.id.img_player_item_medal_five);
            holder.bottomText = (TextView) view.findViewById(R.id.tv_player_item_bottom);
            view.setTag(holder);
        }
        // The gradients are set on every bind, so a recycled view always carries them. Each runs
        // vertically over f_27 pixels between the two given colours, and CLAMP keeps the end
        // colour beyond that height.
        holder.bottomText.getPaint().setShader(new LinearGradient(0.0F, 0.0F, 0.0F,
                this.activity.context.getResources().getDimensionPixelSize(R.dimen.f_27),
                -419496194,
                -1,
                Shader.TileMode.CLAMP));
        holder.nameView.getPaint().setShader(new LinearGradient(0.0F, 0.0F, 0.0F,
                this.activity.context.getResources().getDimensionPixelSize(R.dimen.f_27),
                -419496194,
                -1,
                Shader.TileMode.CLAMP));
        // A null or empty list binds nothing, so views and listeners from an earlier bind stay in
        // place.
        if (this.items != null && this.items.size() > 0) {
            // When userInfo is null, the backgrounds, texts and avatar left by an earlier bind
            // stay as they were.
            if (this.items.get(position).userInfo != null) {
                // Backgrounds are picked from the user id so each player keeps the same look
                holder.itemLayout
                        .setBackgroundResource(UserResources
                                .getBigBackgroundRes((Integer.parseInt(items.get(position).userInfo.userId) % 7) + 1));
                // The id must parse as an int, or NumberFormatException escapes bindItem. For id
                // 23, the big background is 23 % 7 + 1 = 3 and the head background is 23 % 4 + 1 =
                // 4.
                holder.headBackground
                        .setBackgroundResource(UserResources
                                .getHeadBackgroundRes(((Integer.parseInt(items.get(position).userInfo.userId) % 4) + 1)));
                holder.totalView.setText(items.get(position).userInfo.grow);
                holder.nameView.setText(items.get(position).userInfo.nickname);
                // For a local avatar the avatar string is an icon index: an empty string gives 0,
                // "5" gives getAvatarIcon(5), and a non-numeric string throws. Both branches below
                // end with getAvatarIcon of that parsed index.
                if ("local".equals(items.get(position).userInfo.avatarType)) {
                    int index = TextUtils.isEmpty(items.get(position).userInfo.avatar) ? 0
                            : Integer.parseInt(this.items.get(position).userInfo.avatar);
                    if (index != 0) {
                        index = TextUtils.isEmpty(items.get(position).userInfo.avatar) ? 0
                                : Integer.parseInt(this.items.get(position).userInfo.avatar);
                        holder.headImage.setBackgroundResource(UserResources.getAvatarIcon(index));
                    } else {
                        holder.headImage.setBackgroundResource(UserResources.getAvatarIcon(0));
                    }
                } else if ("remote".equals(items.get(position).userInfo.avatarType)) {
                    holder.headImage.loadUrl(this.items.get(position).userInfo.avatar);
                }
            }
            // Keeps the first child and removes the rest, so level icons from an earlier bind do
            // not pile up on a recycled view.
            holder.levelLayout.removeViews(1, holder.levelLayout.getChildCount() - 1);
            if (this.items.get(position).userInfo != null) {
                // The icons come from the activity's buildIconViews for the user's level; level
                // must be non-null, and a null or empty result adds nothing.
                List<View> levelIcons = OtherPlayerFriendListActivity.buildIconViews(this.activity,
                        this.items.get(position).userInfo.level.level);
                if (levelIcons != null && levelIcons.size() > 0) {
                    for (View icon : levelIcons) {
                        holder.levelLayout.addView(icon);
                    }
                }
            }
            // One to five medals show that many slots in order and hide the rest. A count above
            // five shows the first five. A null or empty list
            // shows the "no medal" text instead of the row.
            if (this.items.get(position).medals != null) {
                if (this.items.get(position).medals.size() > 0 && this.items.get(position).medals.size() != 0) {
                    holder.bottomText.setVisibility(View.GONE);
                    holder.bottomLayout.setVisibility(View.VISIBLE);
                    switch (this.items.get(position).medals.size()) {
                        case 1:
                            holder.medalTwo.setVisibility(View.GONE);
                            holder.medalThree.setVisibility(View.GONE);
                            holder.medalFour.setVisibility(View.GONE);
                            holder.medalFive.setVisibility(View.GONE);
                            holder.medalOne.setVisibility(View.VISIBLE);
                            holder.medalOne.loadUrl(this.items.get(position).medals.get(0).icon, R.drawable.medal_default);
                            break;
                        case 2:
                            holder.medalThree.setVisibility(View.GONE);
                            holder.medalFour.setVisibility(View.GONE);
                            holder.medalFive.setVisibility(View.GONE);
                            holder.medalOne.setVisibility(View.VISIBLE);
                            holder.medalTwo.setVisibility(View.VISIBLE);
                            holder.medalOne.loadUrl(this.items.get(position).medals.get(0).icon, R.drawable.medal_default);
                            holder.medalTwo.loadUrl(this.items.get(position).medals.get(1).icon, R.drawable.medal_default);
                            break;
                        case 3:
                            holder.medalFour.setVisibility(View.GONE);
                            holder.medalFive.setVisibility(View.GONE);
                            holder.medalOne.setVisibility(View.VISIBLE);
                            holder.medalTwo.setVisibility(View.VISIBLE);
                            holder.medalThree.setVisibility(View.VISIBLE);
                            holder.medalOne.loadUrl(this.items.get(position).medals.get(0).icon, R.drawable.medal_default);
                            holder.medalTwo.loadUrl(this.items.get(position).medals.get(1).icon, R.drawable.medal_default);
                            holder.medalThree.loadUrl(this.items.get(position).medals.get(2).icon, R.drawable.medal_default);
                            break;
                        case 4:
                            holder.medalFive.setVisibility(View.GONE);
                            holder.medalOne.setVisibility(View.VISIBLE);
                            holder.medalTwo.setVisibility(View.VISIBLE);
                            holder.medalThree.setVisibility(View.VISIBLE);
                            holder.medalFour.setVisibility(View.VISIBLE);
                            holder.medalOne.loadUrl(this.items.get(position).medals.get(0).icon, R.drawable.medal_default);
                            holder.medalTwo.loadUrl(this.items.get(position).medals.get(1).icon, R.drawable.medal_default);
                            holder.medalThree.loadUrl(this.items.get(position).medals.get(2).icon, R.drawable.medal_default);
                            holder.medalFour.loadUrl(this.items.get(position).medals.get(3).icon, R.drawable.medal_default);
                            break;
                        case 5:
                        default:
                            holder.medalOne.setVisibility(View.VISIBLE);
                            holder.medalTwo.setVisibility(View.VISIBLE);
                            holder.medalThree.setVisibility(View.VISIBLE);
                            holder.medalFour.setVisibility(View.VISIBLE);
                            holder.medalFive.setVisibility(View.VISIBLE);
                            holder.medalOne.loadUrl(this.items.get(position).medals.get(0).icon, R.drawable.medal_default);
                            holder.medalTwo.loadUrl(this.items.get(position).medals.get(1).icon, R.drawable.medal_default);
                            holder.medalThree.loadUrl(this.items.get(position).medals.get(2).icon, R.drawable.medal_default);
                            holder.medalFour.loadUrl(this.items.get(position).medals.get(3).icon, R.drawable.medal_default);
                            holder.medalFive.loadUrl(this.items.get(position).medals.get(4).icon, R.drawable.medal_default);
                            break;
                    }
                    // The overlap layout is asked to lay out again after some medal slots change
                    // visibility.
                    holder.bottomLayout.requestLayout();
                } else if (this.items.get(position).medals.size() == 0) {
                    holder.bottomLayout.setVisibility(View.GONE);
                    holder.bottomText.setVisibility(View.VISIBLE);
                    holder.bottomText.setText(R.string.user_player_medal_none);
                }
            } else {
                holder.bottomLayout.setVisibility(View.GONE);
                holder.bottomText.setVisibility(View.VISIBLE);
                holder.bottomText.setText(R.string.user_player_medal_none);
            }
            // New listeners are attached on each bind so that they capture this tile's current
            // position.
            view.setOnClickListener(new ItemClickListener(this, position));
            view.setOnKeyListener(new ItemKeyListener(this));
        }
    }

    /**
     * Always null, and getItemId always 0, so tile data must be read from items.
     */
    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return 0;
    }

    @Override
    public final int getTotalItems() {
        // A null list counts as zero tiles.
        return this.items != null ? this.items.size() : 0;
    }

    /**
     * Only swaps the reference; the grid is not redrawn until the caller notifies the adapter.
     */
    public final void setItems(List<OtherPlayerItemsMode> items) {
        this.items = items;
    }

    /**
     * Together with the single row from getRows, this gives four tiles per page.
     */
    @Override
    public final int getColumns() {
        return 4;
    }

    @Override
    public final int getRows() {
        return 1;
    }

    /**
     * The adapter's own key handler also consumes nothing and passes every key on.
     */
    @Override
    public final boolean onKey(View v, int keyCode, KeyEvent event) {
        return false;
    }

}
