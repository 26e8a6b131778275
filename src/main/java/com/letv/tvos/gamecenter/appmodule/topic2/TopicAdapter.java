/*
 * Lays out topic entries as a paged 3-by-2 tile grid, so six tiles per page. Tile and spacing
 * sizes come from dimension resources. bindItem attaches a TopicViewHolder to each tile view and
 * fills it with the model at that position. Clicks and focus changes read the model back from that
 * holder. Clicks open a span-screen subject or one of two external entries, chosen by type and
 * subType. Focus changes pass the model's background to the PageCallback.
 */
package com.letv.tvos.gamecenter.appmodule.topic2;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.AppConfigHelper;
import com.letv.tvos.gamecenter.appmodule.topic.PageCallback;
import com.letv.tvos.gamecenter.appmodule.homepage.model.HomePageItemModel;
import com.letv.tvos.gamecenter.appmodule.spanscreen.SpanScreenDetailAcivity;
import com.letv.tvos.gamecenter.widget.AsyncImageView;
import com.letv.tvos.gamecenter.widget.GridPagerAdapter;
import com.letv.tvos.gamecenter.widget.OnItemClickListener;
import com.letv.tvos.gamecenter.widget.metro.OnTileFocusChangeListener;
import com.tencent.zone.konka.ZoneActivity;
import com.xu.xuplaza.XuPlazaEntry;

import java.util.List;

public final class TopicAdapter extends GridPagerAdapter implements OnTileFocusChangeListener, OnItemClickListener {

    private PageCallback focusListener3;
    private List<HomePageItemModel> items;
    private int itemWidth3;
    private int itemHeight3;
    private int gap;
    private int topMargin;
    private Context context3;
    private boolean hideIcons;

    public TopicAdapter(Context context, List<HomePageItemModel> items, PageCallback focusListener) {
        // This adapter registers itself for both tile focus and item clicks.
        super(1001, R.layout.item_topic);
        this.context3 = context;
        this.items = items;
        this.focusListener3 = focusListener;
        this.itemWidth3 = context.getResources().getDimensionPixelSize(R.dimen.s_364);
        this.itemHeight3 = context.getResources().getDimensionPixelSize(R.dimen.s_201);
        this.gap = context.getResources().getDimensionPixelSize(R.dimen.s_20);
        this.topMargin = context.getResources().getDimensionPixelSize(R.dimen.s_60);
        setContext(context);
        setTileStyle(R.id.rl_main_tab_topic);
        setTabType(111);
        setItemWidth(itemWidth3);
        setItemHeight(itemHeight3);
        setHorizontalSpacing(gap);
        setVerticalSpacing(gap);
        setPagePadding(topMargin);
        setFocusListener(this);
        setOnItemClickListener(this);
        setScale(1.05f);
    }

    @Override
    public int getPadding() {
        return AndroidApplication.instance.getResources().getDimensionPixelSize(R.dimen.s_20);
    }

    @Override
    public int getItemWidth(int index) {
        // Width of a whole row: three tiles plus the two gaps between them. For example, 364-pixel
        // tiles and 20-pixel gaps give 364*3 + 20*2 = 1132.
        return itemWidth3 * 3 + gap * 2;
    }

    @Override
    public void bindItem(int position, View convertView) {
        TopicViewHolder holder = (TopicViewHolder) convertView.getTag();
        // A view is given a holder the first time it is bound. Later binds reuse that holder, so a
        // recycled view replaces its model, and the model stays as it was when the position is out
        // of range.
        if (holder == null) {
            holder = new TopicViewHolder(this);
            holder.icon = (AsyncImageView) convertView.findViewById(R.id.asiv_item_topic_icon);
            convertView.setTag(holder);
        }
        holder.title = "专题_" + position;
        if (items != null && !items.isEmpty() && position < items.size()) {
            HomePageItemModel model = items.get(position);
            holder.model = model;
            if (model != null) {
                // When icons are hidden, null is passed instead of the model's URL, along with the
                // default loading drawable.
                holder.icon.loadUrl(hideIcons ? null : model.icon, R.drawable.loading_default_bg);
            }
        }
    }

    @Override
    public void onItemClick(View convertView, int position) {
        TopicViewHolder holder = (TopicViewHolder) convertView.getTag();
        if (holder == null) {
            return;
        }
        HomePageItemModel model = holder.model;
        if (model == null) {
            return;
        }
        // Only SUBJECT/KUAPING and the two URL subtypes below do anything. Every other type and
        // subType combination is ignored.
        if ("SUBJECT".equalsIgnoreCase(model.type)) {
            if ("KUAPING".equalsIgnoreCase(model.subType)) {
                Intent intent = SpanScreenDetailAcivity.createIntent(context3, String.valueOf(model.id), model.name);
                context3.startActivity(intent);
                AndroidApplication.onResourceClick("专题_" + position, model.name);
            }
        } else if ("URL".equalsIgnoreCase(model.type)) {
            if ("TENCENT".equalsIgnoreCase(model.subType)) {
                Intent intent = new Intent(context3, ZoneActivity.class);
                context3.startActivity(intent);
                AndroidApplication.onResourceLocationClick("腾讯入口");
            } else if ("IXVATRA".equalsIgnoreCase(model.subType)) {
                XuPlazaEntry.start(context3, AppConfigHelper.getDeviceModel(context3));
                AndroidApplication.onResourceLocationClick("小悠入口");
            }
        }
    }

    public void setItems(List<HomePageItemModel> items) {
        // Only the reference is replaced. getTotalItems reflects the new list on its next call,
        // and no refresh is triggered here.
        this.items = items;
    }

    @Override
    public int getTotalItems() {
        // A null list counts as zero items.
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public int getColumns() {
        return 3;
    }

    @Override
    public int getRows() {
        return 2;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position itself, not the model.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setHideIcons(boolean hideIcons) {
        this.hideIcons = hideIcons;
    }

    @Override
    public void onFocusChange(View convertView, boolean hasFocus, int position) {
        // Without a callback, focus changes are ignored. Views with no holder or no model are
        // skipped too.
        if (focusListener3 != null) {
            TopicViewHolder holder = (TopicViewHolder) convertView.getTag();
            if (holder == null) {
                return;
            }
            HomePageItemModel model = holder.model;
            if (model == null) {
                return;
            }
            focusListener3.onStateChanged(hasFocus, model.background);
        }
    }
}
