/*
 * Lays out home-page items as pages of eight tiles inside EasyPlayMetroView cards. When
 * DeviceChecker reports the store feature, tile 0 of page 0 becomes a fixed 3D-game entry and
 * every data item moves one slot later, so both the page count and the tile-to-item index add one.
 * getView fills each page's tiles and hides tiles past the end of the list. It also attaches edge
 * key listeners: left ones on page 0, and right ones on the last page at the index from
 * getLastPageSize. The package-private context, listener and items fields are read by the helper
 * listener classes.
 */
package com.letv.tvos.gamecenter.appmodule.easyplay.adapter;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.TextPaint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.DeviceChecker;
import com.letv.tvos.gamecenter.appmodule.basemodule.handling.MetroItemRenderer;
import com.letv.tvos.gamecenter.appmodule.basemodule.handling.MetroViewHolder;
import com.letv.tvos.gamecenter.appmodule.easyplay.EasyPlayHost;
import com.letv.tvos.gamecenter.appmodule.homepage.model.HomePageItemModel;
import com.letv.tvos.gamecenter.widget.metro.BaseTileView;
import com.letv.tvos.gamecenter.widget.metro.EasyPlayMetroView;

import java.util.List;

public final class EasyPlayPagerAdapter extends MetroItemRenderer {
    /**
     * Used for resources and view creation, and read by the helper listeners to send broadcasts
     * and start activities.
     */
    Context context;
    EasyPlayHost listener;
    private int cardWidth;   //卡片宽度
    private int cardHeight;   //卡片高度
    private int gap;   //卡片间距
    private int edgeMargin;   //最左边卡片与最右边卡片的间距
    /**
     * May be null, in which case getCount and getLastPageSize return 0; setItems only swaps this
     * reference.
     */
    List<HomePageItemModel> items;

    public EasyPlayPagerAdapter(Context ctx, List<HomePageItemModel> data, EasyPlayHost listener) {
        context = ctx;
        items = data;
        // Card sizes are read once as pixel sizes from dimension resources and passed to every
        // EasyPlayMetroView built in getView.
        cardWidth = context.getResources().getDimensionPixelSize(R.dimen.s_268);
        cardHeight = context.getResources().getDimensionPixelSize(R.dimen.s_201);
        gap = context.getResources().getDimensionPixelSize(R.dimen.s_20);
        edgeMargin = context.getResources().getDimensionPixelSize(R.dimen.s_60);
        this.listener = listener;
    }

    @Override
    public final int getPadding() {
        // Read through the application instance rather than the adapter's context, using the same
        // dimension as the card gap.
        return AndroidApplication.instance.getResources().getDimensionPixelSize(R.dimen.s_20);    //item外边边距
    }

    @Override
    public final int getItemWidth(int position) {
        // Every page has the same width, since it depends only on card width and gap, not on
        // position.
        return EasyPlayMetroView.computeWidth(cardWidth, gap);
    }

    @Override
    public final int getItemViewType(int i) {
        return 1;
    }

    public final void setItems(List<HomePageItemModel> data) {
        items = data;
    }

    @Override
    public final int getCount() {
        // Page count is the ceiling of slots / 8, where slots is the item count plus one when the
        // 3D-game entry is shown. For example, 15 items with the store feature give 16 slots and
        // exactly 2 pages; 15 items without it give 15 / 8 = 1 plus one for the remainder, also 2
        // pages.
        return items != null ? (DeviceChecker.hasStoreFeature(context) ? (items.size() + 1) / 8 + ((items.size() + 1) % 8 != 0 ? 1 : 0) : items.size() / 8 + (items.size() % 8 != 0 ? 1 : 0)) : 0;
    }

    @Override
    public final Object getItem(int position) {
        // Returns the page index itself, boxed, not a data item.
        return position; //返回索引
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    /**
     * return 最后一页右侧边缘卡片的索引
     */
    public final int getLastPageSize() {
        // count becomes the number of filled slots on the last page (8 when the slots divide
        // evenly), then steps back to an even index: 5 → 4, 6 → 4, 8 → 6, 2 → 0, so the result is
        // always even. getView gives this index the first-row right listener and the next index
        // the second-row one. Null or empty items yield 0.
        int count = 0;
        if (items != null && !items.isEmpty()) {
            if (DeviceChecker.hasStoreFeature(context)) {
                count = (items.size() + 1) % 8;
            } else {
                count = items.size() % 8;
            }
            count = (count == 0) ? 8 : count;

            if ((count) % 2 == 0) {
                count -= 2;
            } else {
                count--;
            }
        }
        return count;
    }


    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        BaseTileView view;
        // A recycled view keeps its tiles and holders; the focus listener is attached only when a
        // view is first built, carrying the page index of that call.
        if (convertView != null) {
            view = (BaseTileView) convertView;
        } else {
            view = new EasyPlayMetroView(context, R.layout.metro_view_item_square_homepage_easyplay_child, cardWidth, cardHeight, gap, edgeMargin);

            view.setFocusListener(new PageFocusListener(this, position));
        }

        RelativeLayout[] children = view.getTiles();
        for (int i = 0; i < children.length; i++) {
            final RelativeLayout child_view;
            HomePageItemModel item;
            MetroViewHolder viewHolder;

            child_view = children[i];
            // Reset to visible because a recycled tile may have been hidden as an empty slot on
            // another page.
            child_view.setVisibility(View.VISIBLE);
            // Holders are created lazily and cached in the tile's tag, so later binds reuse them.
            viewHolder = (MetroViewHolder) child_view.getTag();

            if (DeviceChecker.hasStoreFeature(context)) {
                // Only tile 0 of page 0 is the 3D-game entry; it has no data item, so its holder
                // is built with null.
                if (i == 0 && position == 0) {
                    if (viewHolder == null) {
                        viewHolder = createViewHolder(child_view, null);
                        child_view.setTag(viewHolder);
                    }
                    viewHolder.textContainer.setVisibility(View.GONE);
                    viewHolder.subjectName.setVisibility(View.VISIBLE);
                    viewHolder.subjectIcon.setVisibility(View.VISIBLE);//icon
                    viewHolder.subjectName.setText(com.letv.tvos.gamecenter.R.string.threedimensioanl_game);
                    TextPaint textPaint = viewHolder.subjectName.getPaint();
                    // Vertical gradient from opaque white to partly transparent white over the
                    // f_27 dimension's height, set on the title's text paint.
                    textPaint.setShader(new LinearGradient(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.f_27), 0xffffffff, 0x99ffffff, Shader.TileMode.CLAMP));
                    viewHolder.coverImage.setBackgroundResource(R.drawable.background_normal_color_01);
                    viewHolder.subjectIcon.setBackgroundResource(R.drawable.icon_easyplay_threedimensional_game);
                    // Reports a show for the 3D-game location; ThreeDimensionalClickListener
                    // reports the matching click.
                    AndroidApplication.onResourceLocationShow("立体游戏");

                    child_view.setOnClickListener(new ThreeDimensionalClickListener(this));
                } else {

                    // The data index shifts back one for the entry tile: page 0, tile 1 is item 0;
                    // page 1, tile 0 is item 7.
                    int index = position * 8 + i - 1;//立体游戏占一格
                    if (index < items.size()) {
                        item = items.get(index);
                        if (viewHolder == null) {
                            viewHolder = createViewHolder(child_view, item);
                            child_view.setTag(viewHolder);
                        }
                        bindItem(context, children[i], viewHolder, "畅玩", index);
                    } else {
                        // With 10 items and the store feature there are 11 slots, so page 1 shows
                        // tiles 0–2 (items 7–9) and hides the rest.
                        children[i].setVisibility(View.GONE);
                    }

                }
            } else {
                // Without the entry tile, tile i of page p shows item p * 8 + i; for example, page
                // 2, tile 3 is item 19.
                int index = i + position * 8;
                if (position * 8 + i < items.size()) {
                    item = items.get(index);
                    if (viewHolder == null) {
                        viewHolder = createViewHolder(child_view, item);
                        child_view.setTag(viewHolder);
                    }
                    bindItem(context, children[i], viewHolder, "畅玩", index);
                } else {
                    children[i].setVisibility(View.GONE);
                }

            }

        }

        // 设置关键按键的listener
        if (position == 0) {
            // Left-edge listeners go on the first two tiles of page 0 only; when page 0 is also
            // the last page it gets the right-edge ones as well.
            children[0].setOnKeyListener(new LeftKeyListenerFirstRow(this));
            children[1].setOnKeyListener(new LeftKeyListenerSecondRow(this));
        }
        if (position == this.getCount() - 1) {
            // With 5 items and no store feature this is 4, so tile 4 gets the first-row listener
            // and tile 5, which is hidden, gets the second-row one.
            int index = getLastPageSize();
            children[index].setOnKeyListener(new RightKeyListenerFirstRow(this));
            if (index % 2 == 0) {
                index += 1;
                children[index].setOnKeyListener(new RightKeyListenerSecondRow(this));
            }
        }

        return view;
    }


}
