/*
 * Fills a paged grid of player cards for the player square screen from a list of
 * OtherPlayerSquareItemsMode objects shared with the activity. bindItem sets each card's name,
 * background, avatar and reason text, and attaches a new GridItemClickListener and
 * GridItemKeyListener for that position. Those listeners and the login callbacks call back into
 * requestAddFriend, whose answer AddFriendRequestListener handles.
 */
package com.letv.tvos.gamecenter.appmodule.otherplayer;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.appmodule.otherplayer.model.OtherPlayerSquareAddFriendModel;
import com.letv.tvos.gamecenter.appmodule.otherplayer.model.OtherPlayerSquareModel.OtherPlayerSquareItemsMode;
import com.letv.tvos.gamecenter.appmodule.otherplayer.model.OtherPlayerSquareModel;
import com.letv.tvos.gamecenter.util.ColorUtil;
import com.letv.tvos.gamecenter.util.UserResources;
import com.letv.tvos.gamecenter.widget.AsyncImageView;
import com.letv.tvos.gamecenter.widget.GridPagerAdapter;

import java.util.List;

final class OtherPlayerGridAdapter extends GridPagerAdapter {
    final OtherPlayerGridviewActivity activity;
    List<OtherPlayerSquareModel.OtherPlayerSquareItemsMode> items;
    private int itemWidth;
    private int itemSpacing5;

    public OtherPlayerGridAdapter(OtherPlayerGridviewActivity activity, Context context, List<OtherPlayerSquareModel.OtherPlayerSquareItemsMode> items) {
        // Each card view uses the metro_view_item_player_gridview_second layout, whose ids
        // bindItem looks up.
        super(1000, R.layout.metro_view_item_player_gridview_second);
        this.activity = activity;
        this.items = items;

        // Sizes are pixel values from dimension resources: width from s_364, height from s_127,
        // the same horizontal and vertical spacing from s_20, and page padding from s_65.
        this.itemWidth = context.getResources().getDimensionPixelSize(R.dimen.s_364);
        int pageSize = context.getResources().getDimensionPixelSize(R.dimen.s_127);
        this.itemSpacing5 = context.getResources().getDimensionPixelSize(R.dimen.s_20);
        int itemSpacing = context.getResources().getDimensionPixelSize(R.dimen.s_65);
        this.setItemWidth(this.itemWidth);
        this.setItemHeight(pageSize);
        this.setHorizontalSpacing(this.itemSpacing5);
        this.setVerticalSpacing(this.itemSpacing5);
        this.setPagePadding(itemSpacing);

        this.enableBorder(true);
        this.enableFocusAssist(1);
    }

    // Shows the progress dialog and sends the add-friend request for the given player.
    void requestAddFriend(OtherPlayerSquareModel.OtherPlayerSquareItemsMode mode) {
        this.activity.showProgressDialog();
        // fromWhere is same.type, or an empty string when same or its type is null;
        // GridItemClickListener uses the same rule for its type extra.
        String fromWhere = mode.same != null ? mode.same.type != null ? mode.same.type : "" : "";
        IRequest<OtherPlayerSquareAddFriendModel> request = RequestMaker.getInstance().getOtherPlayerSquareAddFriendRequest(mode.userId, fromWhere);
        // AddFriendRequestListener dismisses the progress dialog opened here on both success and
        // failure.
        this.activity.getNetWorkData(request, new AddFriendRequestListener(this, mode));
    }

    @Override  // com.letv.tvos.gamecenter.widget.MetroGridAdapter
    public final void bindItem(int position, View view) {
        int userIdInt = 0;
        // The holder is built only the first time a view is bound and then kept in its tag. A
        // reused view therefore keeps its holder and its flipped value; flipped is not reset to
        // true.
        GridItemViewHolder holder = (GridItemViewHolder) view.getTag();
        if(holder == null) {
            holder = new GridItemViewHolder(this.activity);

            holder.basicInfoLayout = (RelativeLayout)view.findViewById(R.id.rl_metro_item_player_gridview_basic_info);
            holder.backgroundLayout = (RelativeLayout)view.findViewById(R.id.rl_player_gridview_bg);
            holder.headImage = (AsyncImageView)view.findViewById(R.id.img_head_bg);
            holder.nameText = (TextView)view.findViewById(R.id.tv_player_name);
            holder.iconImage = (AsyncImageView)view.findViewById(R.id.img_text_icon);
            holder.addText = (TextView)view.findViewById(R.id.tv_player_add);
            holder.decorateText = (TextView)view.findViewById(R.id.tv_player_decorate);
            holder.doInfoText = (TextView)view.findViewById(R.id.tv_player_doInfo);
            holder.addFriendLayout = (FrameLayout)view.findViewById(R.id.ll_addfriend);
            holder.taLayout = (FrameLayout)view.findViewById(R.id.ll_tamain);
            holder.turnLayout = (LinearLayout)view.findViewById(R.id.ll_player_gridview_turn_bg);
            holder.addFriendLabel = (TextView)view.findViewById(R.id.tv_addfriend);
            holder.taLabel = (TextView)view.findViewById(R.id.tv_tamain);
            holder.addFriendIcon = (ImageView)view.findViewById(R.id.img_addfrind);
            holder.taIcon = (ImageView)view.findViewById(R.id.img_tamain);
            holder.flipped = Boolean.valueOf(true);
            holder.decorateText.setTextColor(-2130706433);
            holder.doInfoText.setTextColor(-2130706433);
            holder.addText.setTextColor(-2130706433);

            view.setTag(holder);
        }

        // allItems is set to the adapter's list on every bind, so a list passed to setItems
        // reaches the activity only at the next bind.
        this.activity.allItems = this.items;
        // With a null or empty list the card gets a holder but no content and no listeners.
        if(this.items == null || this.items.size() <= 0) {
            return;
        }

        // userId must be decimal text, because Integer.parseInt throws NumberFormatException
        // otherwise; a null userId gives 0, which is passed to ColorUtil for the background
        // resource.
        int userId = this.items.get(position).userId != null? Integer.parseInt(this.items.get(position).userId):0;
        holder.basicInfoLayout.setBackgroundResource(ColorUtil.getRadiusCornersResId(userId));
        holder.nameText.setText(this.items.get(position).nickname);

        // Side 0 draws the add-friend icon focused; any other side draws it normal.
        if(this.activity.focusSide == 0) {
            holder.addFriendIcon.setImageResource(R.drawable.player_add_friend_focus);
        }
        else {
            holder.addFriendIcon.setImageResource(R.drawable.player_add_friend_normal);
        }

        // For a local avatar, the avatar text is read as an icon number, with empty text counting
        // as 0. Both branches pass that same number to UserResources.getAvatarIcon, so avatar "5"
        // gives getAvatarIcon(5) and "" gives getAvatarIcon(0).
        if("local".equals(((OtherPlayerSquareModel.OtherPlayerSquareItemsMode)this.items.get(position)).avatarType)) {
            if((!TextUtils.isEmpty(items.get(position).avatar)?Integer.parseInt(this.items.get(position).avatar):0) != 0) {
                holder.headImage.setImageResource(UserResources.getAvatarIcon((!TextUtils.isEmpty(this.items.get(position).avatar)?Integer.parseInt(this.items.get(position).avatar):userIdInt)));
            }
            else {
                int avatarId = !TextUtils.isEmpty(this.items.get(position).avatar)?Integer.parseInt(this.items.get(position).avatar):userIdInt;
                holder.headImage.setImageResource(UserResources.getAvatarIcon(avatarId));
            }
        }
        else if("remote".equals(((OtherPlayerSquareModel.OtherPlayerSquareItemsMode)this.items.get(position)).avatarType)) {
            holder.headImage.loadUrl(this.items.get(position).avatar);
        }

        // client adds same.value after the also-use text. msg, app and city each set a fixed
        // string, and city keeps the previous icon background. Unknown types or a null same leave
        // both views as they were at the last binding.
        if(this.items.get(position).same != null && this.items.get(position).same.type != null) {
            if(this.items.get(position).same.type.equals("client")) {
                holder.addText.setText(this.activity.getResources().getString(R.string.otherplayer_square_also_use) + this.items.get(position).same.value);
                holder.iconImage.setBackgroundResource(R.drawable.player_also_in_use_icon);
            }
            else if(this.items.get(position).same.type.equals("msg")) {
                holder.addText.setText(R.string.otherplayer_square_wait_add_friend);
                holder.iconImage.setBackgroundResource(R.drawable.player_add_friend_icon);
            }
            else if(this.items.get(position).same.type.equals("app")) {
                holder.addText.setText(R.string.otherplayer_square_together_play);
                holder.iconImage.setBackgroundResource(R.drawable.player_game_icon);
            }
            else if(this.items.get(position).same.type.equals("city")) {
                holder.addText.setText(R.string.otherplayer_square_nearby);
            }
        }

        // New listeners replace the old ones on every bind, so the position they hold matches this
        // binding.
        view.setOnClickListener(new GridItemClickListener(this, position, view));
        view.setOnKeyListener(new GridItemKeyListener(this, view, position));
    }

    /**
     * Replaces the list without notifying the grid; bindItem and getTotalItems read the new list
     * on their next call.
     */
    public final void setItems(List<OtherPlayerSquareModel.OtherPlayerSquareItemsMode> items) {
        this.items = items;
    }

    /**
     * Returns null for every position; card data is read from items directly.
     */
    @Override  // com.letv.tvos.gamecenter.widget.MetroGridAdapter
    public final Object getItem(int arg1) {
        return null;
    }

    @Override  // com.letv.tvos.gamecenter.widget.MetroGridAdapter
    public final long getItemId(int arg1) {
        return 0;
    }

    @Override  // com.letv.tvos.gamecenter.widget.MetroGridAdapter
    public final int getTotalItems() {
        // A null list counts as zero cards.
        return this.items != null? this.items.size() : 0;
    }

    @Override  // com.letv.tvos.gamecenter.widget.MetroGridAdapter
    public final int getColumns() {
        // With getRows, this sets a layout of three columns by three rows.
        return 3;
    }

    @Override  // com.letv.tvos.gamecenter.widget.MetroGridAdapter
    public final int getRows() {
        return 3;
    }
}
