/*
 * Binds privilege-card gift entries to the tiles of a paged grid laid out as COLUMNS by ROWS (four
 * by one), and reacts to focus and clicks on those tiles. The constructor reads pixel sizes, hands
 * them to the grid base class and registers the adapter as its own focus and click listener.
 * bindItem caches child views in a ViewHolder stored as the view's tag, and onFocusChange reads
 * that tag back. onItemClick looks up the gift list by index and forwards the gift's status, id
 * and app id to a PrivilegeCardGiftListener.
 */
package com.letv.tvos.gamecenter.appmodule.mine.adapter;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.appmodule.mine.model.PrivilegeCardGiftInfoModel;
import com.letv.tvos.gamecenter.util.DateUtil;
import com.letv.tvos.gamecenter.widget.AlwaysMarqueeTextView;
import com.letv.tvos.gamecenter.widget.GridPagerAdapter;
import com.letv.tvos.gamecenter.widget.OnItemClickListener;
import com.letv.tvos.gamecenter.widget.metro.OnTileFocusChangeListener;

import java.util.Date;
import java.util.List;

public final class PrivilegeCardGiftAdapter2 extends GridPagerAdapter implements OnTileFocusChangeListener,
        OnItemClickListener {
    
    private static final int COLUMNS = 4; // 列数
    private static final int ROWS = 1; // 行数
    
    private Context context;
    private PrivilegeCardGiftListener listener;
    /**
     * May be null or empty; every read in this class checks both before indexing, and setGiftList
     * can replace it at any time.
     */
    private List<PrivilegeCardGiftInfoModel> giftList;
    
    /**
     * Pixel sizes are resolved once from dimension resources in the constructor; itemWidth and
     * spacing also feed getItemWidth.
     */
    private int itemWidth;
    private int itemHeight;
    private int spacing;
    private int padding;
    
    public PrivilegeCardGiftAdapter2(Context context, List<PrivilegeCardGiftInfoModel> giftList,
            PrivilegeCardGiftListener listener) {
        super(2000, R.layout.metro_view_item_privilegecard_gift);
        
        this.context = context;
        itemWidth = context.getResources().getDimensionPixelSize(R.dimen.s_268);
        itemHeight = context.getResources().getDimensionPixelSize(R.dimen.s_422);
        spacing = context.getResources().getDimensionPixelSize(R.dimen.s_20);
        padding = context.getResources().getDimensionPixelSize(R.dimen.s_60);
        this.giftList = giftList;
        this.listener = listener;
        
        this.setItemWidth(itemWidth);
        this.setItemHeight(itemHeight);
        this.setHorizontalSpacing(spacing);
        this.setVerticalSpacing(spacing);
        this.setPagePadding(padding);
        // Registering itself for both callbacks routes tile focus to onFocusChange and tile clicks
        // to onItemClick below.
        this.setFocusListener(this);
        this.setOnItemClickListener(this);
        this.setScale(1.05f);
    }
    
    /**
     * Resolved through the application instance rather than the stored context, and uses
     * R.dimen.s_20, the same resource as spacing, not the s_60 value given to setPagePadding.
     */
    @Override
    public int getPadding() {
        return AndroidApplication.instance.getResources().getDimensionPixelSize(R.dimen.s_20);
    }
    
    /**
     * Width of one full row is four tiles plus the three gaps between them, whatever pageNum is;
     * for example, itemWidth 268 and spacing 20 give 4*268 + 3*20 = 1132.
     */
    @Override
    public int getItemWidth(int pageNum) {
        return (itemWidth * COLUMNS) + (spacing * (COLUMNS - 1));
    }
    
    /**
     * The holder is built only the first time a view is seen and is reused on later binds, so any
     * value a branch below does not set carries over from the gift this view last showed.
     */
    @Override
    public void bindItem(int position, View view) {
        ViewHolder holder = (ViewHolder) view.getTag();
        if (holder == null) {
            holder = new ViewHolder(this);
            holder.rootLayout = (RelativeLayout) view.findViewById(R.id.rl_metroview_item_privilegecard_gift);
            holder.statusImage = (ImageView) view.findViewById(R.id.iv_metroview_item_privilegecard_gift_status);
            holder.detailLayout = (LinearLayout) view.findViewById(R.id.ll_metroview_item_privilegecard_gift_detail);
            holder.nameText = (AlwaysMarqueeTextView) view.findViewById(R.id.amt_metroview_item_privilegecard_gift_name);
            // The shader paints the text as a vertical gradient from opaque white to partly
            // transparent white over the height of R.dimen.f_27, and CLAMP holds the end colours
            // beyond that height; shaders are set once here because the holder is reused.
            holder.nameText.getPaint().setShader(
                    new LinearGradient(0f, 0f, 0f, context.getResources().getDimensionPixelSize(R.dimen.f_27), 0xFFFFFFFF,
                            0x99FFFFFF, Shader.TileMode.CLAMP));
            holder.cdkeyText = (TextView) view.findViewById(R.id.tv_metroview_item_privilegecard_gift_cdkey);
            holder.validDateText = (TextView) view.findViewById(R.id.tv_metroview_item_privilegecard_gift_valid_date);
            holder.contentText = (TextView) view.findViewById(R.id.tv_metroview_item_privilegecard_gift_content);
            holder.moneyText = (TextView) view.findViewById(R.id.tv_metroview_item_privilegecard_gift_money);
            holder.moneyText.getPaint().setShader(
                    new LinearGradient(0f, 0f, 0f, context.getResources().getDimensionPixelSize(R.dimen.f_27), 0xFFFFFFFF,
                            0x99FFFFFF, Shader.TileMode.CLAMP));
            holder.actionText = (TextView) view.findViewById(R.id.tv_metroview_item_privilegecard_gift_get);
            holder.actionText.getPaint().setShader(
                    new LinearGradient(0f, 0f, 0f, context.getResources().getDimensionPixelSize(R.dimen.f_25), 0xFFFFFFFF,
                            0x99FFFFFF, Shader.TileMode.CLAMP));
            view.setTag(holder);
        }
        
        // getTotalItems reports COLUMNS tiles when the list is null or empty, so such placeholder
        // positions arrive here and return with their child views untouched.
        if (giftList == null || giftList.isEmpty() || position >= giftList.size()) {
            return;
        }
        
        PrivilegeCardGiftInfoModel gift = giftList.get(position);
        if (gift == null) {
            return;
        }
        
        // This key has the same form as the one onItemClick sends with its tracking call, so a
        // bound tile and its click share one identifier.
        holder.trackKey = "特权卡礼包_" + position;
        holder.model = gift;
        
        // Gifts in the EXPECT status show fixed resource texts instead of dates and content, and
        // hide the cdkey line.
        if (gift.gcCardGiftStatusForClient == PrivilegeCardGiftInfoModel.PRIVILEGECARD_GIFT_EXPECT) {
            holder.cdkeyText.setVisibility(View.GONE);
            holder.statusImage.setBackgroundResource(R.drawable.expect_icon);
            holder.actionText.setText(context.getResources().getString(R.string.go_to_game));
            String oExpectDate = context.getResources().getString(R.string.valid_date_expect);
            SpannableString ssExpectDate = new SpannableString(oExpectDate);
            // The spans over indexes 0 to 5 give the first five characters the text appearance and
            // bold italic; INCLUSIVE_EXCLUSIVE makes text inserted at the start take the style.
            // The string must be at least five characters long, or setSpan throws.
            ssExpectDate.setSpan(
                    new TextAppearanceSpan(context, R.style.PrivilegeCardGiftTextAppearance), 0, 5,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ssExpectDate.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.validDateText.setText(ssExpectDate);
            String oExpectContext = context.getResources().getString(R.string.activity_content_expect);
            SpannableString ssExpectContext = new SpannableString(oExpectContext);
            ssExpectContext.setSpan(new TextAppearanceSpan(context, R.style.PrivilegeCardGiftTextAppearance), 0,
                    5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ssExpectContext.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.contentText.setText(ssExpectContext);
        } else {
            // GET and EXPIRE_GET hide the cdkey and allow six content lines, while GOT and
            // EXPIRE_GOT show it and allow only three. The default case sets neither the status
            // icon nor the action text, so both keep what this view showed last.
            switch (gift.gcCardGiftStatusForClient) {
            case PrivilegeCardGiftInfoModel.PRIVILEGECARD_GIFT_GET:
                holder.cdkeyText.setVisibility(View.GONE);
                holder.statusImage.setBackgroundResource(R.drawable.get_icon);
                holder.contentText.setMaxLines(6);
                holder.actionText.setText(context.getResources().getString(R.string.message_system_item_get_medal));
                break;
            case PrivilegeCardGiftInfoModel.PRIVILEGECARD_GIFT_GOT:
                holder.cdkeyText.setVisibility(View.VISIBLE);
                holder.statusImage.setBackgroundResource(R.drawable.got_icon);
                holder.contentText.setMaxLines(3);
                holder.actionText.setText(context.getResources().getString(R.string.go_to_game));
                break;
            case PrivilegeCardGiftInfoModel.PRIVILEGECARD_GIFT_EXPIRE_GET:
                holder.cdkeyText.setVisibility(View.GONE);
                holder.statusImage.setBackgroundResource(R.drawable.expire_icon);
                holder.contentText.setMaxLines(6);
                holder.actionText.setText(context.getResources().getString(R.string.go_to_game));
                break;
            case PrivilegeCardGiftInfoModel.PRIVILEGECARD_GIFT_EXPIRE_GOT:
                holder.cdkeyText.setVisibility(View.VISIBLE);
                holder.statusImage.setBackgroundResource(R.drawable.expire_icon);
                holder.contentText.setMaxLines(3);
                holder.actionText.setText(context.getResources().getString(R.string.go_to_game));
                break;
            default:
                holder.cdkeyText.setVisibility(View.GONE);
                holder.contentText.setMaxLines(6);
                break;
            }
            // validStartTime and validEndTime are taken as epoch milliseconds by the Date(long)
            // constructor, and the two formatted dates are passed as the format arguments of
            // R.string.valid_date.
            String sStart = DateUtil.formatDate(new Date(gift.validStartTime));
            String sEnd = DateUtil.formatDate(new Date(gift.validEndTime));
            String oDate = String.format(context.getResources().getString(R.string.valid_date), sStart, sEnd);
            SpannableString ssDate = new SpannableString(oDate);
            ssDate.setSpan(new TextAppearanceSpan(context, R.style.PrivilegeCardGiftTextAppearance), 0, 5,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ssDate.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.validDateText.setText(ssDate);
            // The content line gets the same five-character prefix styling as the date line, so
            // the formatted string needs at least five characters here too.
            String oContext = String.format(context.getResources().getString(R.string.activity_content), gift.giftContent);
            SpannableString ssContext = new SpannableString(oContext);
            ssContext.setSpan(new TextAppearanceSpan(context, R.style.PrivilegeCardGiftTextAppearance), 0, 5,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ssContext.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, 5, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.contentText.setText(ssContext);
        }
        
        // Name, cdkey and price are set for every status, including EXPECT; the cdkey text is
        // filled even when its view is hidden.
        holder.nameText.setText(gift.giftName);
        
        String oCdkey = String.format(context.getResources().getString(R.string.privilegecard_gift_cdkey),
                gift.giftCdkey);
        SpannableString ssCdkey = new SpannableString(oCdkey);
        // Only the first four characters are made bold italic here, so the formatted cdkey string
        // needs at least four characters.
        ssCdkey.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, 4, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        holder.cdkeyText.setText(ssCdkey);
        
        // giftPrice is a String field, so String.valueOf turns a null price into the text "null".
        holder.moneyText.setText(String.valueOf(gift.giftPrice));
    }
    
    @Override
    public void onFocusChange(View v, boolean hasFocus, int id) {
        ViewHolder holder = (ViewHolder) v.getTag();
        if (holder != null) {
            if (hasFocus) {
                holder.rootLayout.setBackgroundResource(R.drawable.background_big_color_05);
                holder.nameText.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            } else {
                holder.rootLayout.setBackgroundResource(R.drawable.background_privilegecard_gift_unfocus_color);
                holder.nameText.setEllipsize(TextUtils.TruncateAt.END);
            }
        }
    }
    
    @Override
    public void onItemClick(View v, int id) {
        if (listener == null || giftList == null || giftList.isEmpty() || id >= giftList.size())
            return;
        PrivilegeCardGiftInfoModel gift = giftList.get(id);
        if (gift != null) {
            AndroidApplication.onResourceClick("特权卡礼包_" + id, gift.giftName);
            listener.onGiftAction(gift.gcCardGiftStatusForClient, gift.id, gift.appId);
        }
    }
    
    /**
     * Only the reference is swapped; tiles already bound keep their content until bindItem runs
     * for them again.
     */
    public void setGiftList(List<PrivilegeCardGiftInfoModel> giftList) {
        this.giftList = giftList;
    }
    
    /**
     * Both this method and getItemId return the position itself, so the item object is a boxed
     * Integer, not the gift model.
     */
    @Override
    public Object getItem(int position) {
        return position;
    }
    
    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @Override
    public int getTotalItems() {
        return (giftList != null && !giftList.isEmpty()) ? giftList.size() : COLUMNS;
    }
    
    @Override
    public int getColumns() {
        return COLUMNS;
    }
    
    @Override
    public int getRows() {
        return ROWS;
    }
    
}
