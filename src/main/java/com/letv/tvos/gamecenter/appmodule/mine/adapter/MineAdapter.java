/*
 * Builds the pages of the "mine" screen as metro views: page 0 holds the user's profile tile, the
 * first recent plays and one recommendation, and each later page shows further recent plays, taken
 * from index 6 in steps of eight per page. setMineModel stores the model and runs computeCounts,
 * which trims the recommendations and derives totalPlays and pageCount. getCount, getFocusIndex
 * and getView all read those two values. getView for later pages reads mineModel directly; such
 * pages exist only while a model is set. A logged-out user with the login hint requested sees only
 * page 0, showing the login prompt and two shortcut tiles.
 */
package com.letv.tvos.gamecenter.appmodule.mine.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.appmodule.basemodule.handling.MetroItemRenderer;
import com.letv.tvos.gamecenter.appmodule.basemodule.handling.MetroViewHolder;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppDetailModel;
import com.letv.tvos.gamecenter.appmodule.homepage.FocusListener;
import com.letv.tvos.gamecenter.appmodule.mine.MineViewCallback;
import com.letv.tvos.gamecenter.appmodule.mine.model.MineModel;
import com.letv.tvos.gamecenter.util.ColorUtil;
import com.letv.tvos.gamecenter.util.CountFormatter;
import com.letv.tvos.gamecenter.util.IconBackground;
import com.letv.tvos.gamecenter.util.LocaleChecker;
import com.letv.tvos.gamecenter.util.UserResources;
import com.letv.tvos.gamecenter.widget.AsyncImageView;
import com.letv.tvos.gamecenter.widget.metro.BaseTileView;
import com.letv.tvos.gamecenter.widget.metro.EasyPlayMetroView;
import com.letv.tvos.gamecenter.widget.metro.MeMetroView;

import java.util.ArrayList;
import java.util.List;

/**
 * Tile dimensions are read from resources once in the constructor. totalPlays and pageCount are
 * recomputed each time the model is set.
 */
public final class MineAdapter extends MetroItemRenderer {

    /**
     * Used to build tiles, decode level digits and resolve resources; it is also checked once for
     * FocusListener.
     */
    Context context;
    private View.OnClickListener clickListener;

    private int itemWidth;
    private int itemHeight;
    private int meWidth;
    private int meHeight;
    private int itemSpacing;
    private int itemPadding;
    int selectedIndex;
    MineViewCallback callback;
    /**
     * Up-focus target for the me tile and for newly created later pages; a new page-0 view itself
     * gets a fixed tab id instead.
     */
    private int nextFocusUpId;

    /**
     * Id of the me tile, recorded by getView only when a callback is present; it stays 0 until
     * then.
     */
    private int mineLayoutId;

    /**
     * The page-0 view most recently built or reused by getView.
     */
    private MeMetroView meMetroView;

    /**
     * Page count used when logged in or when no login hint is requested; it is 1 while there is no
     * model.
     */
    private int pageCount;

    /**
     * Number of recent plays, plus one when computeCounts cut the recommendations down to a single
     * counted entry.
     */
    int totalPlays;

    MineModel mineModel;

    /** The host screen, told when a tile gains or loses focus, if it listens for that. */
    FocusListener focusListener;

    /** Column of the me tile on its page; the right key skips to the next tab from column 0. */
    int columnIndex;

    /**
     * The model is still null here, so computeCounts only sets pageCount to 1. A context that also
     * implements FocusListener becomes the focus listener.
     */
    public MineAdapter(Context context, View.OnClickListener listener, MineViewCallback callback, int nextFocusUp) {
        this.context = context;
        clickListener = listener;
        this.itemWidth = context.getResources().getDimensionPixelSize(R.dimen.s_268);
        this.itemHeight = context.getResources().getDimensionPixelSize(R.dimen.s_201);
        this.itemSpacing = context.getResources().getDimensionPixelSize(R.dimen.s_20);
        this.itemPadding = context.getResources().getDimensionPixelSize(R.dimen.s_60);

        // The me tile shares the ordinary tile width but uses the taller s_422 height.
        this.meWidth = context.getResources().getDimensionPixelSize(R.dimen.s_268);
        this.meHeight = context.getResources().getDimensionPixelSize(R.dimen.s_422);

        this.callback = callback;
        if (context instanceof FocusListener) {
            focusListener = (FocusListener) context;
        }
        nextFocusUpId = nextFocusUp;
        computeCounts();
    }

    /**
     * Keeps the layout's first child and replaces everything after it with one view per digit
     * drawable of the level. A negative level, or no digits, leaves only the first child.
     */
    private void addLevelIcons(LinearLayout layout, int level) {
        layout.removeViews(1, layout.getChildCount() - 1);
        List<View> levelIcons = null;
        if (level >= 0) {
            int[] digits = UserResources.getDigitDrawables(level);
            if (digits != null && digits.length > 0) {
                levelIcons = new ArrayList<View>();
                for (int i = 0; i < digits.length; i++) {
                    View iconView = new View(context);
                    Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), digits[i]);
                    // Bitmap pixels are divided by the density and rounded, and the result is used
                    // as the layout size. For example, a 48-pixel digit at density 2.0 gives 48 /
                    // 2.0 + 0.5 = 24.5, truncated to 24.
                    int width = (int) ((bitmap.getWidth() / context.getResources().getDisplayMetrics().density) + 0.5f);
                    int height = (int) ((bitmap.getHeight() / context.getResources().getDisplayMetrics().density) + 0.5f);
                    iconView.setLayoutParams(new LinearLayout.LayoutParams(width, height));
                    iconView.setBackgroundDrawable(new BitmapDrawable(bitmap));
                    levelIcons.add(iconView);
                }
            }
        }

        // Views are added in digit order, after the first child that survived the removal above.
        if (levelIcons != null) {
            for (View view : levelIcons) {
                layout.addView(view);
            }
        }
    }

    /**
     * A null app or an empty device list leaves the six reset icons hidden. "standard" and
     * "nine-keys" share one icon, and unknown keys show nothing.
     */
    private static void updateDeviceIcons(MetroViewHolder holder, AppDetailModel app) {
        // All six icons start hidden, so a recycled holder shows none of the icons from its
        // previous app.
        holder.standardIcon.setVisibility(View.GONE);
        holder.feelCameraIcon.setVisibility(View.GONE);
        holder.feelIcon.setVisibility(View.GONE);
        holder.mouseIcon.setVisibility(View.GONE);
        holder.handShankIcon.setVisibility(View.GONE);
        holder.cameraIcon.setVisibility(View.GONE);

        if (app != null) {
            if (app.devices != null && !app.devices.isEmpty()) {
                // Several device icons can be visible at once; a repeated key just sets the same
                // icon again.
                for (int i = 0; i < app.devices.size(); i++) {
                    String device = app.devices.get(i).getKey();
                    if ("standard".equals(device) || "nine-keys".equals(device)) {
                        holder.standardIcon.setVisibility(View.VISIBLE);
                        holder.standardIcon.setImageResource(R.drawable.icon_handling_standard_default_list);
                    } else if ("soma-camera".equals(device)) {
                        holder.feelCameraIcon.setVisibility(View.VISIBLE);
                        holder.feelCameraIcon.setImageResource(R.drawable.icon_handling_feel_camera_default_list);
                    } else if ("soma".equals(device)) {
                        holder.feelIcon.setVisibility(View.VISIBLE);
                        holder.feelIcon.setImageResource(R.drawable.icon_handling_feel_default_list);
                    } else if ("mouse".equals(device)) {
                        holder.mouseIcon.setVisibility(View.VISIBLE);
                        holder.mouseIcon.setImageResource(R.drawable.icon_handling_mouse_default_list);
                    } else if ("hand-shank".equals(device)) {
                        holder.handShankIcon.setVisibility(View.VISIBLE);
                        holder.handShankIcon.setImageResource(R.drawable.icon_handling_hand_shank_default_list);
                    } else if ("camera".equals(device)) {
                        holder.cameraIcon.setVisibility(View.VISIBLE);
                        holder.cameraIcon.setImageResource(R.drawable.icon_handling_camera_default_list);
                    }
                }
            }
        }
    }

    /**
     * Page 0 counts six plays and each later page eight. With a null model, totalPlays is left
     * unchanged and only pageCount is set.
     */
    private void computeCounts() {
        if (mineModel != null) {
            totalPlays = 0;
            pageCount = 0;

            if (mineModel.lastPlays != null) {
                totalPlays += mineModel.lastPlays.size();
            }

            // With fewer than 14 plays and more than one recommendation, the list is cut in place
            // to its first entry, and that entry counts as one more play. A single recommendation
            // is neither cut nor counted, and 14 or more plays keep the whole list.
            if (totalPlays < 14 && mineModel.recommends != null && mineModel.recommends.size() > 1) {
                for (int i = mineModel.recommends.size() - 1; i > 0; i--) {
                    mineModel.recommends.remove(i);
                }
                totalPlays++;
            }

            if (totalPlays > 6) {
                // Evaluates to (totalPlays - 7) / 8 + 2: totals of 7 to 14 give 2 pages, and 15
                // gives 3.
                pageCount = (totalPlays - 6 > 0 ? totalPlays - 6 - 1 : 0) / 8 + 2;
            } else {
                pageCount = 1;
            }
        } else {
            pageCount = 1;
        }
    }

    /**
     * Read from the application instance on each call, not from the adapter's context.
     */
    @Override
    public final int getPadding() {
        return AndroidApplication.instance.getResources().getDimensionPixelSize(R.dimen.s_20);
    }

    @Override
    public final int getItemWidth(int position) {
        // Page 0 is sized for the me tile next to its play tiles; other pages are sized from the
        // plain tile width and spacing.
        if (position == 0) {
            return MeMetroView.computeWidth(itemWidth, meWidth, itemSpacing);
        } else {
            return EasyPlayMetroView.computeWidth(itemWidth, itemSpacing);
        }
    }

    private boolean showLoginHint;

    /**
     * getCount and getView read the hint flag together with the login state. computeCounts removes
     * entries from model.recommends, so the list held by the caller is trimmed as well.
     */
    public final void setMineModel(MineModel model, boolean showLoginHint) {
        this.showLoginHint = showLoginHint;
        mineModel = model;
        if (mineModel != null) {
            computeCounts();
        } else {
            pageCount = 1;
        }
    }

    public final MineModel getMineModel() {
        return mineModel;
    }

    public final void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public final int getMineLayoutId() {
        return mineLayoutId;
    }

    public final MeMetroView getMeMetroView() {
        return meMetroView;
    }

    /**
     * Returns 0 when logged out. Otherwise c is the number of tiles used on the last page. With
     * more than six plays, c is the remainder past page 0 modulo eight, where a remainder of 0
     * means a full 8. Otherwise c is totalPlays modulo six, where 0 means 6.
     */
    public final int getFocusIndex() {
        int index = 0;
        if (AndroidApplication.instance.isLoggedIn()) {
            int c = 6;
            if (totalPlays > 6) {
                int lastPages = totalPlays - 6;
                int lastPage = lastPages % 8;

                if (lastPage == 0) {
                    c = 8;
                } else {
                    c = lastPage;
                }
            } else {
                int count = totalPlays % 6;
                if (count != 0) {
                    c = count;
                }
            }
            // The result is always even, because an even c gives c - 2 and an odd c gives c - 1.
            // For example, 9 plays give c = 3 and index 2, 4 plays give c = 4 and index 2, and 0
            // plays give c = 6 and index 4.
            if (c % 2 == 0) {
                index = c - 2;
            } else {
                index = c - 1;
            }
        }

        return index;
    }

    public final int getTotalPlays() {
        return totalPlays;
    }

    @Override
    public final int getCount() {
        // A login hint for a logged-out user collapses the list to the single prompt page,
        // whatever pageCount holds.
        return showLoginHint && !AndroidApplication.instance.isLoggedIn() ? 1 : pageCount;
    }

    @Override
    public final Object getItem(int position) {
        return position;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final int getItemViewType(int position) {
        // Page 0 and later pages use different view classes. getView casts convertView assuming it
        // was recycled for the same type.
        return position == 0 ? 0 : 1;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {

        // Holds whichever page view the branch below produces, so focus and key handling after the
        // branches can treat both kinds alike.
        BaseTileView metroView;

        if (position == 0) {
            MeMetroView view = null;
            if (convertView != null) {
                view = (MeMetroView) convertView;
            } else {
                view = new MeMetroView(context, itemWidth, itemHeight, meWidth,
                        meHeight, itemSpacing, itemPadding);

                // Only a newly created page-0 view gets the fixed tab as its up target; a recycled
                // one keeps what it already had.
                view.setNextFocusUp(R.id.rl_main_tab_mine);
            }
            // fill info 普通item及空数据item
            RelativeLayout meItem = view.getMeItem();
            meItem.setVisibility(View.VISIBLE);
            meItem.setNextFocusUpId(nextFocusUpId);

            if (callback != null) {
                // The callback's selection is seeded with the me tile id only while it is still 0,
                // so an existing selection survives rebinds.
                if ((callback.getSelectedIndex() == 0)) {
                    callback.setSelectedIndex(meItem.getId());
                }
                mineLayoutId = meItem.getId();

                SkipLeftKeyListener toLeftListener = new SkipLeftKeyListener(this);
                meItem.setOnKeyListener(toLeftListener);
            }

            meItem.setOnClickListener(clickListener);
            // The holder is cached in the tag, so the lookups, gradient and font below run only
            // the first time this me tile is bound.
            SquareViewHolder holder = (SquareViewHolder) meItem.getTag();
            if (holder == null) {
                holder = new SquareViewHolder(this);

                holder.titleLayout = (LinearLayout) meItem.findViewById(R.id.ll_metro_view_mine_not_login);
                holder.container = (LinearLayout) meItem.findViewById(R.id.ll_user_is_login);
                holder.infoLayout = (LinearLayout) meItem.findViewById(R.id.ll_user_info_left);

                holder.titleText = (TextView) meItem.findViewById(R.id.tv_mine_now_login);
                // Paints the title with a vertical white gradient over the f_24 height; CLAMP
                // keeps the end colour beyond that height.
                holder.titleText.getPaint().setShader(
                        new LinearGradient(0, 0, 0, context.getResources()
                                .getDimensionPixelSize(R.dimen.f_24),
                                0xffffffff, 0x99ffffff, Shader.TileMode.CLAMP));
                holder.subtitleText = (TextView) meItem
                        .findViewById(R.id.tv_mine_now_login_desc);
                holder.divider = meItem
                        .findViewById(R.id.vw_user_info_head_back_bg);
                // The asset font is loaded only for the China locale, and a new Typeface is
                // created for each new holder.
                if (LocaleChecker.isChina(context)) {
                    Typeface tf = Typeface.createFromAsset(context
                            .getResources().getAssets(),
                            "fonts/xdxwzxxb.ttf");
                    holder.subtitleText.setTypeface(tf);
                }

                holder.devicesLayout = (LinearLayout) meItem
                        .findViewById(R.id.ll_user_level);
                holder.arrowIcon = (ImageView) meItem
                        .findViewById(R.id.iv_mine_level_animal);
                holder.badgeIcon = (ImageView) meItem
                        .findViewById(R.id.iv_mine_level_role);
                holder.stateIcon = (ImageView) meItem
                        .findViewById(R.id.iv_mine_level_constellation);

                holder.sizeText = (TextView) meItem
                        .findViewById(R.id.tv_mine_level_animal);
                holder.nameText = (TextView) meItem
                        .findViewById(R.id.tv_mine_level_constellation);
                holder.countText = (TextView) meItem
                        .findViewById(R.id.tv_mine_level_role);

                holder.devicesText = (TextView) meItem
                        .findViewById(R.id.tv_user_nick_name);
                holder.tagLayout = (LinearLayout) meItem
                        .findViewById(R.id.ll_user_head);
                holder.iconImage = (AsyncImageView) meItem
                        .findViewById(R.id.aiv_user_head);

                // Both states start invisible; the branch below reveals the one that applies.
                holder.titleLayout.setVisibility(View.INVISIBLE);
                holder.container.setVisibility(View.INVISIBLE);
                meItem.setTag(holder);
            }

            // A new focus listener is attached on every bind, replacing the previous one.
            meItem.setOnFocusChangeListener(new FocusScaleListener(this));
            RelativeLayout[] tiles = view.getTiles();

            // User info is shown when no login hint is requested, or when one is requested and the
            // user is logged in; every other case shows the login prompt.
            if (AndroidApplication.instance.isLoggedIn() && showLoginHint
                    || !showLoginHint) {
                if (mineModel != null) {
                    holder.titleLayout.setVisibility(View.INVISIBLE);
                    holder.container.setVisibility(View.VISIBLE);
                    if (mineModel.info != null) {
                    // A null roleId is treated as 0, which falls through to the default role
                    // background.
                    int role = mineModel.info.roleId != null ? mineModel.info.roleId
                            : 0;
                    holder.devicesText.getPaint().setShader(
                            new LinearGradient(0, 0, 0, context.getResources()
                                    .getDimensionPixelSize(R.dimen.f_27),
                                    0xe6fefefe, 0xffffffff, Shader.TileMode.CLAMP));
                    // userId must parse as an integer. For a non-negative id, % 4 + 1 picks head
                    // background 1 to 4 and % 7 + 1 picks big background 1 to 7; for example, id
                    // 10 gives 3 and 4.
                    holder.divider.setBackgroundResource(UserResources.getHeadBackgroundRes(Integer.parseInt(mineModel.info.userId) % 4 + 1));
                    // Roles 1 to 4 get their own background and any other value the default. The
                    // avatar code below may overwrite this background.
                    holder.tagLayout.setBackgroundResource(role == 1 ? R.drawable.role_bg1
                            : role == 2 ? R.drawable.role_bg2
                            : role == 3 ? R.drawable.role_bg3
                            : role == 4 ? R.drawable.role_bg4
                            : R.drawable.role_bg_default);
                    holder.container.setBackgroundResource(UserResources.getBigBackgroundRes(Integer.parseInt(mineModel.info.userId) % 7 + 1));
                    // The new level digits replace whatever digits the recycled tile showed
                    // before.
                    addLevelIcons(holder.devicesLayout, mineModel.info.level.level);
                    // A null zodiac or constellation is treated as 0 when resolving its name and
                    // icon.
                    int zodiac = mineModel.info.zodiac == null ? 0 : mineModel.info.zodiac;
                    holder.sizeText.setText(UserResources.getZodiacNameRes(zodiac));
                    holder.arrowIcon.setBackgroundResource(UserResources.getZodiacAnimalIcon(zodiac));

                    int cons = mineModel.info.constellation == null ? 0
                            : mineModel.info.constellation;
                    holder.nameText.setText(UserResources.getConstellationNameRes(cons));
                    holder.stateIcon.setBackgroundResource(UserResources.getConstellationIcon(cons));

                    int roleId = mineModel.info.roleId == null ? 0
                            : mineModel.info.roleId;
                    holder.countText.setText(UserResources.getRoleNameRes(roleId));

                    holder.badgeIcon.setBackgroundResource(UserResources.getRoleIcon(roleId));
                    }

                    if (mineModel.info != null) {
                        holder.devicesText.setText(mineModel.info.nickname);

                        // For local avatars, id 0 or an unparsable id puts avatar 0 behind the tag
                        // and clears the image background; any other id sets the header frame and
                        // the avatar image. Remote avatars load by URL. Any other avatarType keeps
                        // the role background set above.
                        if ("local".equals(mineModel.info.avatarType)) {
                            try {
                                int avatarId = Integer.parseInt(mineModel.info.avatar);
                                if (avatarId == 0) {
                                    holder.tagLayout.setBackgroundResource(UserResources.getAvatarIcon(0));
                                    holder.iconImage.setBackgroundDrawable(null);
                                } else {
                                    holder.tagLayout.setBackgroundResource(R.drawable.header_big_bg);
                                    holder.iconImage.setImageResource(UserResources.getAvatarIcon(avatarId));
                                }
                            } catch (NumberFormatException ex) {
                                holder.tagLayout.setBackgroundResource(UserResources.getAvatarIcon(0));
                                holder.iconImage.setBackgroundDrawable(null);
                            }
                        } else if ("remote".equals(mineModel.info.avatarType)) {
                            holder.tagLayout.setBackgroundResource(R.drawable.header_big_bg);
                            holder.iconImage.loadUrl(mineModel.info.avatar);
                        }
                    }
                    // i counts the tiles filled so far; the plays loop and the recommendation
                    // share it.
                    int i = 0;
                    // 最近运行
                    if (mineModel.lastPlays != null) {

                        // Plays beyond this page's tile count are left for later pages.
                        for (int j = 0; j < mineModel.lastPlays.size()
                                && i < tiles.length; j++, i++) {
                            AppDetailModel appDetailModel = mineModel.lastPlays
                                    .get(j);

                            RelativeLayout meChild = tiles[i];
                            meChild.setVisibility(View.VISIBLE);

                            MetroViewHolder holder1 = (MetroViewHolder) meChild
                                    .getTag();

                            if (holder1 == null) {
                                holder1 = createViewHolder(meChild, null);
                                meChild.setTag(holder1);
                            }
                            holder1.textContainer.setVisibility(View.VISIBLE);
                            holder1.itemType = 1;
                            holder1.textContainer.setVisibility(View.VISIBLE);

                            holder1.title
                                    .setText(mineModel.lastPlays.get(j).name);
                            holder1.downloadCount
                                    .setText(CountFormatter.formatCount(mineModel.lastPlays
                                            .get(j).downloadCount));
                            holder1.coverImage.setBackgroundDrawable(null);
                            holder1.coverImage.loadUrl(
                                    mineModel.lastPlays.get(j).iconAdv,
                                    R.drawable.loading_default_bg);

                            // A colour is picked at random once per holder and kept across
                            // rebinds.
                            if (holder1.colorResId == 0) {
                                holder1.colorResId = ColorUtil
                                        .getRandomCommonColorAlphaResId(context);
                            }
                            updateDeviceIcons(holder1, appDetailModel);
                            IconBackground.setIconBackground(context, holder1.typeIcon, 1);

                            // The listener receives item type 1 and position j + 2.
                            meChild.setOnClickListener(new SquareClickListener(this, appDetailModel, 1, j + 2));
                        }
                    }
                    // 个性推荐
                    if (i < tiles.length && mineModel.recommends != null && mineModel.recommends.size() > 0) {
                        RelativeLayout meChild = tiles[i];
                        i++;

                        meChild.setVisibility(View.VISIBLE);

                        MetroViewHolder holder2 = (MetroViewHolder) meChild
                                .getTag();

                        if (holder2 == null) {
                            holder2 = createViewHolder(meChild, null);
                            meChild.setTag(holder2);
                        }
                        holder2.textContainer.setVisibility(View.VISIBLE);

                        holder2.title.setText(mineModel.recommends.get(0).app.name);
                        holder2.downloadCount
                                .setText(CountFormatter.formatCount(mineModel.recommends.get(0).app.downloadCount));
                        holder2.coverImage
                                .setBackgroundDrawable(null);
                        holder2.coverImage.loadUrl(
                                mineModel.recommends.get(0).app.iconAdv,
                                R.drawable.loading_default_bg);

                        if (holder2.colorResId == 0) {
                            holder2.colorResId = ColorUtil
                                    .getRandomCommonColorAlphaResId(context);
                        }
                        updateDeviceIcons(holder2, mineModel.recommends.get(0).app);
                        IconBackground.setIconBackground(context, holder2.typeIcon, 2);

                        // The position is i + 2 with i already advanced, so three plays put the
                        // recommendation in tile 3 and pass 6.
                        meChild.setOnClickListener(new SquareClickListener(this, mineModel.recommends.get(0).app, 2, i + 2));
                    }

                    // Unused tiles are hidden so a recycled view shows none of its earlier
                    // entries.
                    for (int j = i; j < tiles.length; j++) {
                        tiles[j].setVisibility(View.GONE);
                    }
                } else {
                    // Without a model, every play tile is hidden and only the me tile remains.
                    for (int k = 0; k < tiles.length; k++) {
                        tiles[k].setVisibility(View.GONE);
                    }
                }
            } else {
                holder.titleLayout.setVisibility(View.VISIBLE);
                holder.container.setVisibility(View.GONE);
                // This null is replaced by the AppDetailFocusListener set after both branches.
                view.setFocusListener(null);
                for (int k = 0; k < tiles.length; k++) {
                    RelativeLayout meChild = tiles[k];
                    MetroViewHolder holder3 = (MetroViewHolder) meChild.getTag();
                    if (holder3 == null) {
                        holder3 = createViewHolder(meChild, null);
                        meChild.setTag(holder3);
                    }

                    // Tile 0 becomes the find-game shortcut and tile 1 the find-friend shortcut.
                    // Each has its image cleared before its background is set, and all other tiles
                    // are hidden.
                    if (k == 0) {
                        holder3.textContainer.setVisibility(View.GONE);
                        holder3.coverImage
                                .setImageDrawable(null);
                        holder3.coverImage
                                .setBackgroundResource(R.drawable.icon_mine_find_game);
                        holder3.typeIcon.setVisibility(View.GONE);
                        meChild.setVisibility(View.VISIBLE);
                        meChild.setOnClickListener(new FindGameClickListener(this));
                    } else if (k == 1) {
                        holder3.textContainer.setVisibility(View.GONE);
                        holder3.coverImage
                                .setImageDrawable(null);
                        holder3.coverImage
                                .setBackgroundResource(R.drawable.icon_mine_find_friend);
                        holder3.typeIcon.setVisibility(View.GONE);
                        meChild.setVisibility(View.VISIBLE);
                        meChild.setOnClickListener(new FindFriendClickListener(this));
                    } else {
                        meChild.setVisibility(View.GONE);
                    }
                }
            }

            // Kept so getMeMetroView can return it.
            meMetroView = view;
            metroView = view;
        } else // 其他数据page item
        {

            EasyPlayMetroView view = null;

            if (convertView != null) {
                view = (EasyPlayMetroView) convertView;
            } else {
                view = new EasyPlayMetroView(context,
                        R.layout.metro_view_item_square_homepage_easyplay_child,
                        itemWidth, itemHeight, itemSpacing, context
                        .getResources().getDimensionPixelSize(
                                R.dimen.s_60));

                view.setNextFocusUp(nextFocusUpId);
            }

            RelativeLayout[] tiles = view.getTiles();

            for (int i = 0, c = tiles.length; i < c; i++) {
                RelativeLayout meChild = tiles[i];
                // Ids are distinct for each page and tile as long as a page has fewer than 1100
                // tiles; for example, page 2 tile 3 gets 200000 + 3 + 2200 = 202203.
                meChild.setId(200000 + i + position * 1100);
                // the first page holds 6 plays, each further page 8
                int playIndex = i + 6 + (position - 1) * 8;
                // Position 1 tile 0 maps to play 6 and position 2 tile 0 to play 14. mineModel has
                // no null check here; pages past 0 exist only when pageCount exceeds 1, which
                // requires a model.
                if (mineModel.lastPlays != null
                        && playIndex < mineModel.lastPlays
                        .size()) {
                    meChild.setVisibility(View.VISIBLE);

                    MetroViewHolder holder = (MetroViewHolder) meChild
                            .getTag();
                    if (holder == null) {
                        holder = createViewHolder(meChild, null);
                        meChild.setTag(holder);
                    }

                    holder.title.setText(mineModel.lastPlays.get(playIndex).name);
                    holder.downloadCount
                            .setText(CountFormatter.formatCount(mineModel.lastPlays.get(
                                    playIndex).downloadCount));
                    holder.coverImage.setBackgroundDrawable(null);

                    if (holder.colorResId == 0) {
                        holder.colorResId = ColorUtil
                                .getRandomCommonColorAlphaResId(context);
                    }
                    holder.coverImage.loadUrl(mineModel.lastPlays
                            .get(playIndex).iconAdv, R.drawable.loading_default_bg);
                    updateDeviceIcons(holder, mineModel.lastPlays.get(playIndex));
                    IconBackground.setIconBackground(context, holder.typeIcon, 1);

                    // Later pages pass the tile index plus one as the position.
                    meChild.setOnClickListener(new SquareClickListener(this, mineModel.lastPlays.get(playIndex), 1, i + 1));

                } else if (mineModel.recommends != null
                        && mineModel.recommends.size() > 0
                        && playIndex == (mineModel.lastPlays != null ? mineModel.lastPlays.size() : 6)) {
                    // Only the tile whose play index equals the play count, directly after the
                    // last play, shows the recommendation. A null play list compares against 6.
                    meChild.setVisibility(View.VISIBLE);

                    MetroViewHolder holder = (MetroViewHolder) meChild
                            .getTag();
                    if (holder == null) {
                        holder = createViewHolder(meChild, null);
                        meChild.setTag(holder);
                    }

                    holder.title.setText(mineModel.recommends.get(0).app.name);
                    holder.downloadCount
                            .setText(CountFormatter.formatCount(mineModel.recommends.get(0).app.downloadCount));
                    holder.coverImage.setBackgroundDrawable(null);

                    if (holder.colorResId == 0) {
                        holder.colorResId = ColorUtil
                                .getRandomCommonColorAlphaResId(context);
                    }
                    holder.coverImage.loadUrl(mineModel.recommends
                            .get(0).app.iconAdv, R.drawable.loading_default_bg);
                    updateDeviceIcons(holder, mineModel.recommends.get(0).app);
                    IconBackground.setIconBackground(context, holder.typeIcon, 2);

                    meChild.setOnClickListener(new SquareClickListener(this, mineModel.recommends.get(0).app, 2, i + 1));
                    // The recommendation fills only the first free tile after the recent plays.
                    // Later tiles and pages fall through to GONE.
                } else {
                    meChild.setVisibility(View.GONE);
                }
            }
            metroView = view;
        }

        // Set on both kinds of page, replacing the null set in the login-prompt branch.
        metroView.setFocusListener(new AppDetailFocusListener(this));

        if (callback != null) {
            // Every tile's key listener is cleared first, so a recycled page keeps none from its
            // earlier position.
            for (int i = 0; i < metroView.getTiles().length; i++) {
                metroView.getTiles()[i].setOnKeyListener(null);
            }

            // Only the last page gets right-skip listeners: on the tile at getFocusIndex and, when
            // visible, on the tile after it.
            if (position == getCount() - 1) {
                int focusIndex = getFocusIndex();
                if (focusIndex >= 0
                        && focusIndex < metroView.getTiles().length) {

                    Line300SkipRightKeyListener line300KeyListener = new Line300SkipRightKeyListener(this);
                    metroView.getTiles()[focusIndex].setOnKeyListener(line300KeyListener);

                    // getFocusIndex always returns an even index, so this selects the tile paired
                    // with it.
                    if ((focusIndex % 2 == 0)
                            && (metroView.getTiles()[focusIndex + 1] != null)
                            && (metroView.getTiles()[focusIndex + 1]
                            .getVisibility() == View.VISIBLE)) {

                        Line301SkipRightKeyListener line301KeyListener = new Line301SkipRightKeyListener(this);
                        metroView.getTiles()[focusIndex + 1]
                                .setOnKeyListener(line301KeyListener);

                    }
                }
            }

            // logged in, first page: the first two tiles keep the default key handling
            if (AndroidApplication.instance.isLoggedIn() && position == 0
                    && (totalPlays > 2 || 0 == totalPlays)) {
                // With 1 or 2 plays, the condition is false and tiles 0 and 1 keep the skip
                // listeners placed there for focus index 0.
                metroView.getTiles()[0].setOnKeyListener(null);
                metroView.getTiles()[1].setOnKeyListener(null);
            }
        }
        // Both page kinds return through here with focus and key handling already set.
        return metroView;
    }

}
