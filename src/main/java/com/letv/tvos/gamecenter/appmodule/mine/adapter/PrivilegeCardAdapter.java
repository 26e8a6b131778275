/*
 * Shows the user's privilege cards in a paged grid laid out four across and two down, followed by
 * one extra tile for adding a card. getTotalItems adds that tile, so the last position, or the
 * only one when there are no cards, maps to the add tile in bindItem, onItemClick and
 * onFocusChange alike. Card tiles show the front image, a price badge, use status and bind time;
 * clicking one opens the gift screen for that card, while the add tile opens the add-card screen.
 */
package com.letv.tvos.gamecenter.appmodule.mine.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.appmodule.mine.PrivilegeCardAddActivity;
import com.letv.tvos.gamecenter.appmodule.mine.PrivilegeCardGiftAppActivity;
import com.letv.tvos.gamecenter.appmodule.mine.model.PrivilegeCardEntireInfoModel;
import com.letv.tvos.gamecenter.util.DateUtil;
import com.letv.tvos.gamecenter.widget.AsyncImageView;
import com.letv.tvos.gamecenter.widget.GridPagerAdapter;
import com.letv.tvos.gamecenter.widget.OnItemClickListener;
import com.letv.tvos.gamecenter.widget.metro.OnTileFocusChangeListener;

import java.util.Date;
import java.util.List;

public final class PrivilegeCardAdapter extends GridPagerAdapter implements OnTileFocusChangeListener, OnItemClickListener {
    private Context                            context;
    private List<PrivilegeCardEntireInfoModel> cards;

    /**
     * Sizes come from the same dimension resources as MineGameAdapter, so both grids share tile
     * geometry.
     */
    public PrivilegeCardAdapter(Context context, List<PrivilegeCardEntireInfoModel> cards) {
        super(2000, R.layout.metro_view_item_privilegecard);
        this.context = context;

        cardWidth = context.getResources().getDimensionPixelSize(R.dimen.s_268);
        cardHeight = context.getResources().getDimensionPixelSize(R.dimen.s_201);
        itemSpacing3 = context.getResources().getDimensionPixelSize(R.dimen.s_20);
        itemPadding = context.getResources().getDimensionPixelSize(R.dimen.s_50);

        this.cards = cards;
        this.setItemWidth(cardWidth);
        this.setItemHeight(cardHeight);
        this.setHorizontalSpacing(itemSpacing3);
        this.setVerticalSpacing(itemSpacing3);
        this.setPagePadding(itemPadding);

        this.setFocusListener(this);
        this.setOnItemClickListener(this);
    }

    @Override
    public final int getPadding() {
        return AndroidApplication.instance.getResources().getDimensionPixelSize(R.dimen.s_20);
    }

    /**
     * Page width is four cards plus three gaps; the index argument is ignored.
     */
    @Override
    public final int getItemWidth(int viewGroupIndex) {
        return cardWidth * 4 + itemSpacing3 * 3;
    }

    @Override
    public final void bindItem(int position, View container) {
        // Containers are recycled, so the holder is built once and cached in the tag.
        PrivilegeCardViewHolder holder = (PrivilegeCardViewHolder) container.getTag();
        if (holder == null) {
            holder = new PrivilegeCardViewHolder(this);
            holder.cardIcon = (AsyncImageView) container.findViewById(R.id.asiv_metroview_privilegecard_icon);
            holder.moneyIcon = (AsyncImageView) container.findViewById(R.id.asiv_metroview_privilegecard_money_icon);
            holder.descContainer = (RelativeLayout) container.findViewById(R.id.rl_metroview_privilegecard_desc_container);
            holder.statusText = (TextView) container.findViewById(R.id.tv_metroview_privilegecard_status);
            holder.timeContainer = (LinearLayout) container.findViewById(R.id.ll_metroview_privilegecard_time_container);
            holder.timeText = (TextView) container.findViewById(R.id.tv_metroview_privilegecard_time);

            container.setTag(holder);
        }
        // 最后一项为添加特权卡
        if (position == getTotalItems() - 1 || getTotalItems() == 1) {
            // With three cards getTotalItems is 4, so positions 0 to 2 are cards and 3 is the add
            // tile; with no cards the single position 0 is the add tile. isAddItem records the
            // choice for onFocusChange.
            holder.isAddItem = true;
            holder.moneyIcon.setVisibility(View.GONE);
            holder.descContainer.setVisibility(View.GONE);
            holder.cardIcon.setImageResource(R.drawable.add_more_privilegecard_icon);
        } else {
            // The price badge is shown again because this recycled container may last have been
            // the add tile; the position check keeps cards.get in range.
            holder.isAddItem = false;
            holder.moneyIcon.setVisibility(View.VISIBLE);
            if (cards != null && !cards.isEmpty() && position < cards.size()) {
                PrivilegeCardEntireInfoModel card = cards.get(position);
                holder.statTag = "\u7279\u6743\u5361_" + position;
                holder.card = card;
                if (card != null) {
                    holder.cardIcon.loadUrl(card.cardPositivePic, R.drawable.privilegecard_large_default_icon);
                    // Use status 0 selects the valid-price image and one status string; any other
                    // value selects the invalid-price image and the other string.
                    if (card.gcCardGiftUseStatus == 0) {
                        holder.moneyIcon.loadUrl(card.cardPriceValidPic, R.drawable.privilegecard_money_default_icon);
                        holder.statusText.setText(this.context.getResources().getString(R.string.has_not_brought_up));
                    } else {
                        holder.moneyIcon.loadUrl(card.cardPriceInvalidPic, R.drawable.privilegecard_money_default_icon);
                        holder.statusText.setText(this.context.getResources().getString(R.string.brought_up));
                    }
                    // bindTime is taken as milliseconds since the epoch, as the Date constructor
                    // expects, then formatted by DateUtil.
                    holder.timeText.setText(DateUtil.formatDate(new Date(card.bindTime)));
                }
            }
        }
    }

    @Override
    public final void onItemClick(View container, int position) {
        // The add tile opens the add-card screen with no extras.
        if (position == getTotalItems() - 1 || getTotalItems() == 1) {
            Intent intent = new Intent(this.context, PrivilegeCardAddActivity.class);
            this.context.startActivity(intent);
        } else {
            // Any position past the card list is ignored, which keeps cards.get in range.
            if (cards == null || cards.isEmpty() || position >= cards.size()) {
                return;
            }
            PrivilegeCardEntireInfoModel card = cards.get(position);
            if (card != null) {
                // Passes price, card id and cdkey id under these keys; the receiving screen must
                // read the same names.
                Intent intent = new Intent(context, PrivilegeCardGiftAppActivity.class);
                intent.putExtra("key_privilegecard_money", card.cardPrice);
                intent.putExtra("key_privilegecard_id", card.id);
                intent.putExtra("key_privilegecard_cdkey_id", card.cardCdkeyId);
                this.context.startActivity(intent);
                AndroidApplication.onResourceClick("\u7279\u6743\u5361_" + position, card.cardName);
            }
        }
    }

    /**
     * Replaces the list without refreshing the grid; a caller must trigger the redraw.
     */
    public final void setCards(List<PrivilegeCardEntireInfoModel> cards) {
        this.cards = cards;
    }

    /**
     * One more than the card count, or 1 for a null or empty list, so the add tile is always
     * present.
     */
    @Override
    public final int getTotalItems() {
        return cards != null && !cards.isEmpty() ? cards.size() + 1 : 1;
    }

    @Override
    public final int getColumns() {
        return 4;
    }

    @Override
    public final int getRows() {
        return 2;
    }

    /**
     * Returns the position itself, not the card.
     */
    @Override
    public final Object getItem(int position) {
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    /**
     * The description overlay appears on focus only for card tiles, where both the position test
     * and the holder's isAddItem flag agree; on blur it is hidden for every tile.
     */
    @Override
    public final void onFocusChange(View v, boolean hasFocus, int position) {
        PrivilegeCardViewHolder holder = (PrivilegeCardViewHolder) v.getTag();
        if (holder != null) {
            if (hasFocus) {
                if (position != getTotalItems() - 1 && getTotalItems() != 1 && !holder.isAddItem) {
                    holder.descContainer.setVisibility(View.VISIBLE);
                }
            } else {
                holder.descContainer.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Pixel sizes read once in the constructor; getItemWidth derives the page width from them.
     */
    private int cardWidth;
    private int cardHeight;
    private int itemSpacing3;
    private int itemPadding;
}
