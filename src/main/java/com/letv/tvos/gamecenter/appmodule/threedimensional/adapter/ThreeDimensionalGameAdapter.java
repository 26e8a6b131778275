/*
 * Turns a flat game list into pages for a vertical metro pager. setGames splits the games into top
 * games, flagged isTop2, and normal games, and it computes the page count. getView builds page 0
 * as an imparity layout with up to two large squares and builds every other page as a plain tile
 * grid. It binds normal games to tiles by index and hides spare tiles. Each tile and square keeps
 * a holder in its view tag, which focus and click listeners and the fragment's resource reporting
 * read back. The loadImages flag decides whether binding loads pictures or gives the image views a
 * null URL.
 */
package com.letv.tvos.gamecenter.appmodule.threedimensional.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.appmodule.basemodule.handling.MetroItemRenderer;
import com.letv.tvos.gamecenter.appmodule.threedimensional.GameSelectionListener;
import com.letv.tvos.gamecenter.appmodule.threedimensional.model.ThreeDimensionalGameModel;
import com.letv.tvos.gamecenter.util.CountFormatter;
import com.letv.tvos.gamecenter.widget.AlwaysMarqueeTextView;
import com.letv.tvos.gamecenter.widget.AsyncImageView;
import com.letv.tvos.gamecenter.widget.metro.BaseTileView;
import com.letv.tvos.gamecenter.widget.metro.MetroThreeDimensionalImparityLayout;
import com.letv.tvos.gamecenter.widget.metro.MetroThreeDimensionalLayout;

import java.util.ArrayList;
import java.util.List;

public final class ThreeDimensionalGameAdapter extends MetroItemRenderer {
    /**
     * Games not flagged isTop2, in list order; tiles look up their game by index into this list.
     */
    private List<ThreeDimensionalGameModel> normalGames = new ArrayList<ThreeDimensionalGameModel>();
    /**
     * Games flagged isTop2; page 0 binds only the first two of them, into its squares.
     */
    private List<ThreeDimensionalGameModel> topGames = new ArrayList<ThreeDimensionalGameModel>();
    private int cellWidth;
    private int cellHeight;
    private int gap;
    private int labelHeight;
    private int topCellWidth;
    private int verticalGap;
    /**
     * Number of pager pages, recomputed by every setGames call; it is 0 for a null or empty list.
     */
    private int pageCount;

    Context context;
    TextView descriptionView;
    GameSelectionListener listener;

    public ThreeDimensionalGameAdapter(Context context, TextView descriptionView, GameSelectionListener listener,
                                       List<ThreeDimensionalGameModel> normalGames) {
        super();
        this.context = context;
        // All sizes are read here, once, as pixel values from dimension resources.
        Resources res = context.getResources();
        cellWidth = res.getDimensionPixelSize(R.dimen.s_268);
        cellHeight = res.getDimensionPixelSize(R.dimen.s_201);
        gap = res.getDimensionPixelSize(R.dimen.s_20);
        labelHeight = res.getDimensionPixelSize(R.dimen.s_70);
        topCellWidth = res.getDimensionPixelSize(R.dimen.s_268);
        verticalGap = res.getDimensionPixelSize(R.dimen.s_20);
        this.descriptionView = descriptionView;
        this.listener = listener;
        setGames(normalGames);
    }

    @Override
    public int getPadding() {
        // The vertical gap also serves as the page padding.
        return verticalGap;
    }

    @Override
    public int getItemWidth(int position) {
        int width;
        // Page 0's span also takes the top square width and the vertical gap into account; other
        // pages use only the cell width and gap.
        if (position == 0) {
            width = MetroThreeDimensionalImparityLayout.computeSpan(cellWidth, gap, topCellWidth, verticalGap);
        } else {
            width = MetroThreeDimensionalLayout.computeSpan(cellWidth, gap);
        }
        return width;
    }

    /**
     * 设置game的数据
     *
     * @param games game的list集合
     */
    public void setGames(List<ThreeDimensionalGameModel> games) {
        // Both lists and the count are reset first, so each call replaces the data rather than
        // appending; the fragment passes its full list every time.
        normalGames.clear();
        topGames.clear();
        pageCount = 0;
        //过滤列表
        if (games != null && !games.isEmpty()) {
            for (ThreeDimensionalGameModel game : games) {
                // Null entries are dropped, but they are still counted in games.size() below.
                if (game != null) {
                    if (game.isTop2) {
                        topGames.add(game);
                    } else {
                        normalGames.add(game);
                    }
                }
            }

            // Page 0 holds 8 minus the top count, and the rest fill pages of 8. Example: 20 games,
            // 2 of them top: 20 > 6, so pageCount starts at 1, dimension is 14, 14/8 adds 1 and
            // the remainder 6 adds 1, giving 3 pages. With 5 games and 1 top game, 5 <= 7 gives 1
            // page.
            if (games.size() <= 8 - topGames.size()) {
                pageCount = 1;
            } else {
                //当除去顶部(异形)之后剩余的页数+1就是总的页数
                pageCount++;
                //去掉第一页异形之改背的item的数量
                int dimension = games.size() - (8 - topGames.size());
                pageCount = pageCount + dimension / 8 + (dimension % 8 == 0 ? 0 : 1);
            }
        }
    }

    /**
     * 判断MetroView是否需要加载图片
     *
     * @param active true active false no active
     */
    @Override
    public void setLoadImages(boolean active) {
        // Only a change of the flag triggers a rebind.
        if (loadImages != active) {
            loadImages = active;
            // Rebinding lets getView load or skip images under the new flag.
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return pageCount;
    }

    @Override
    public Object getItem(int pos) {
        // Items and ids are simply the page index.
        return pos;
    }

    @Override
    public long getItemId(int pos) {
        return pos;
    }

    @Override
    public int getItemViewType(int position) {
        // Two view types keep recycling apart, so page 0 is handed back an imparity layout and
        // other pages a plain layout.
        return position == 0 ? 0 : 1;
    }

    @SuppressWarnings("deprecation")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseTileView gameView;

        if (position == 0) {
            MetroThreeDimensionalImparityLayout tableView;
            if (convertView == null) {
                // The top game count is fixed into the layout when it is first built; a recycled
                // layout keeps that count.
                tableView = new MetroThreeDimensionalImparityLayout(
                        context, cellWidth, cellHeight, gap, labelHeight, topCellWidth, verticalGap, topGames.size());
                gameView = tableView;
            } else {
                tableView = (MetroThreeDimensionalImparityLayout) convertView;
                gameView = tableView;
            }
            // Top games beyond the second are never shown. Each bound square gets its holder, its
            // images, a focus animation and a click listener carrying its index, 0 or 1.
            if (topGames.size() != 0) {
                if (topGames.size() == 1) {
                    if (tableView.getFirstLayout() != null) {
                        SquareViewHolder topLeftHolder = getTopItemHolder(tableView.getFirstLayout(), topGames.get(0));
                        bindTopItem(topLeftHolder, topGames.get(0));
                        topLeftHolder.root.setOnFocusChangeListener(new FocusAnimationListener(ThreeDimensionalGameAdapter.this, topLeftHolder));
                        topLeftHolder.root.setOnClickListener(new SquareClickListener(ThreeDimensionalGameAdapter.this, topLeftHolder, 0));
                    }
                } else if (topGames.size() == 2) {
                    if (tableView.getFirstLayout() != null) {
                        SquareViewHolder topLeftHolder = getTopItemHolder(tableView.getFirstLayout(), topGames.get(0));
                        bindTopItem(topLeftHolder, topGames.get(0));
                        topLeftHolder.root.setOnFocusChangeListener(new FocusAnimationListener(ThreeDimensionalGameAdapter.this, topLeftHolder));
                        topLeftHolder.root.setOnClickListener(new SquareClickListener(ThreeDimensionalGameAdapter.this, topLeftHolder, 0));
                    }
                    if (tableView.getSecondLayout() != null) {
                        SquareViewHolder topRightHolder = getTopItemHolder(tableView.getSecondLayout(), topGames.get(1));
                        bindTopItem(topRightHolder, topGames.get(1));
                        topRightHolder.root.setOnFocusChangeListener(new FocusAnimationListener(ThreeDimensionalGameAdapter.this, topRightHolder));
                        topRightHolder.root.setOnClickListener(new SquareClickListener(ThreeDimensionalGameAdapter.this, topRightHolder, 1));
                    }
                }
            }
        } else {
            if (convertView == null) {
                gameView = new MetroThreeDimensionalLayout(context, R.layout.metro_view_threedimensional_game_item,
                        cellWidth, cellHeight, gap, labelHeight);
            } else {
                gameView = (MetroThreeDimensionalLayout) convertView;
            }
        }

        // A new focus listener is set on every bind, page 0 included, since the imparity layout is
        // also a BaseTileView.
        gameView.setFocusListener(new ItemFocusListener(ThreeDimensionalGameAdapter.this));
        RelativeLayout[] tiles = gameView.getTiles();
        for (int base = 0, childCount = tiles.length; base < childCount; base++) {
            RelativeLayout item = tiles[base];
            // Visibility is reset first, because a recycled page may have tiles that were hidden
            // on a shorter last page.
            item.setVisibility(View.VISIBLE);
            int positionGame;
            // Page 0 maps tile i to normal game i. Later pages add an offset of 8 minus twice the
            // top count. Example: with 2 top games, tile 0 of page 1 maps to normal game 4, and
            // tile 0 of page 2 maps to game 12.
            if (position == 0) {
                positionGame = (position * 8) + base;
            } else {
                positionGame = ((position - 1) * 8) + base + (8 - topGames.size() * 2);
            }
            // Tiles past the end of normalGames are hidden.
            if (positionGame < normalGames.size()) {
                GameViewHolder gameViewHolder = (GameViewHolder) item.getTag();
                final ThreeDimensionalGameModel model = normalGames.get(positionGame);
                // A new holder looks up its child views once and is stored in the tag; an existing
                // holder just takes the new model.
                if (gameViewHolder == null) {
                    gameViewHolder = (GameViewHolder) item.getTag();
                    if (gameViewHolder == null) {
                        gameViewHolder = new GameViewHolder(ThreeDimensionalGameAdapter.this);
                        gameViewHolder.iconView = (AsyncImageView) item.findViewById(R.id.asiv_threedimensional_game_icon);
                        gameViewHolder.nameView = (AlwaysMarqueeTextView) item.findViewById(R.id.amtv_threedimensional_game_name);
                        gameViewHolder.recommendView = (TextView) item.findViewById(R.id.tv_threedimensional_game_download_count);
                        gameViewHolder.container = (LinearLayout) item.findViewById(R.id.ll_threedimensional_game_handling);

                        gameViewHolder.badgeView = (ImageView) item.findViewById(R.id.iv_threedimensional_game_handling_feel_camera);
                        gameViewHolder.downloadView = (ImageView) item.findViewById(R.id.iv_threedimensional_game_handling_standard);
                        gameViewHolder.tagView = (ImageView) item.findViewById(R.id.iv_threedimensional_game_handling_feel);
                        gameViewHolder.cornerView = (ImageView) item.findViewById(R.id.iv_threedimensional_game_handling_mouse);
                        gameViewHolder.dividerView = (ImageView) item.findViewById(R.id.iv_threedimensional_game_handling_hand_shank);
                        gameViewHolder.shadowView = (ImageView) item.findViewById(R.id.iv_threedimensional_game_handling_camera);

                        gameViewHolder.game = model;
                        item.setTag(gameViewHolder);
                    }
                    item.setTag(gameViewHolder);
                } else {
                    gameViewHolder.game = model;
                }
                // With images on, all six device icons are hidden first and then shown again per
                // device key, so a recycled tile keeps none from its previous game.
                if (loadImages) {
                    gameViewHolder.downloadView.setVisibility(View.GONE);
                    gameViewHolder.badgeView.setVisibility(View.GONE);
                    gameViewHolder.tagView.setVisibility(View.GONE);
                    gameViewHolder.cornerView.setVisibility(View.GONE);
                    gameViewHolder.dividerView.setVisibility(View.GONE);
                    gameViewHolder.shadowView.setVisibility(View.GONE);
                    if (model != null && !model.isTop2) {
                        ThreeDimensionalGameModel.Attr attr = model.attr;
                        if (attr != null) {
                            gameViewHolder.iconView.loadUrl(attr.icon, R.drawable.loading_default_bg);
                        }
                        String name = model.name;
                        // Blank names and the literal text null are not shown.
                        if (name != null && !"".equals(name.trim()) && !"null".equalsIgnoreCase(name)) {
                            gameViewHolder.nameView.setText(model.name);
                        }
                        gameViewHolder.recommendView.setText(CountFormatter.formatCount(model.downloadCount));
                        if (model.devices != null && !model.devices.isEmpty()) {
                            for (int j = 0; j < model.devices.size(); j++) {
                                String type = model.devices.get(j).getKey();
                                // Each device key shows its own icon. Unknown keys are ignored,
                                // and a repeated key sets the same icon again.
                                if ("standard".equals(type) || "nine-keys".equals(type)) {//标准手柄
                                    gameViewHolder.downloadView.setVisibility(View.VISIBLE);
                                    gameViewHolder.downloadView.setImageResource(R.drawable.icon_handling_standard_default_list);
                                } else if ("soma-camera".equals(type)) {//体感相机
                                    gameViewHolder.badgeView.setVisibility(View.VISIBLE);
                                    gameViewHolder.badgeView.setImageResource(R.drawable.icon_handling_feel_camera_default_list);
                                } else if ("soma".equals(type)) {//体感
                                    gameViewHolder.tagView.setVisibility(View.VISIBLE);
                                    gameViewHolder.tagView.setImageResource(R.drawable.icon_handling_feel_default_list);
                                } else if ("mouse".equals(type)) {//鼠标
                                    gameViewHolder.cornerView.setVisibility(View.VISIBLE);
                                    gameViewHolder.cornerView.setImageResource(R.drawable.icon_handling_mouse_default_list);
                                } else if ("hand-shank".equals(type)) {
                                    gameViewHolder.dividerView.setVisibility(View.VISIBLE);
                                    gameViewHolder.dividerView.setImageResource(R.drawable.icon_handling_hand_shank_default_list);
                                } else if ("camera".equals(type)) {//摄像头
                                    gameViewHolder.shadowView.setVisibility(View.VISIBLE);
                                    gameViewHolder.shadowView.setImageResource(R.drawable.icon_handling_camera_default_list);
                                }
                            }
                        }
                    }
                } else {
                    // With images off, the icon gets a null URL; the name and device icons are
                    // left as they are.
                    gameViewHolder.iconView.loadUrl(null);
                }
                // The label and the click stat number count the top games first: with 2 top games,
                // normal game 0 becomes number 2.
                gameViewHolder.label = "立体游戏_" + (positionGame + topGames.size());
                final int stat = (positionGame + topGames.size());
                item.setOnClickListener(new NormalSquareClickListener(ThreeDimensionalGameAdapter.this, model, stat));
            } else {
                item.setVisibility(View.GONE);
            }
        }

        return gameView;
    }

    private SquareViewHolder getTopItemHolder(View root, ThreeDimensionalGameModel topModel) {
        // The holder is made once per square; each bind stores the shown model in holder.game,
        // which reportResources reads.
        SquareViewHolder topLeftHolder = (SquareViewHolder) root.getTag();
        if (topLeftHolder == null) {
            topLeftHolder = new SquareViewHolder(ThreeDimensionalGameAdapter.this);
            topLeftHolder.root = (RelativeLayout) root.findViewById(R.id.rl_threedimensional_imparity);
            topLeftHolder.iconView = (AsyncImageView) root.findViewById(R.id.asiv_threedimensional_imparity_bg);
            topLeftHolder.coverView = (AsyncImageView) root.findViewById(R.id.asiv_threedimensional_imparity_icon);
            root.setTag(topLeftHolder);
        }
        topLeftHolder.game = topModel;
        return topLeftHolder;
    }

    private void bindTopItem(final SquareViewHolder holder, final ThreeDimensionalGameModel topModel) {
        ThreeDimensionalGameModel.Attr attr = topModel.attr;
        // With images off, both square images get a null URL and the description text is left
        // unchanged.
        if (loadImages) {
            if (attr != null) {
                String icon = attr.icon;
                // Blank values and the literal text null are not loaded.
                if (icon != null && !"".equals(icon.trim()) && !"null".equalsIgnoreCase(icon)) {
                    holder.iconView.loadUrl(attr.icon, R.drawable.loading_default_bg);
                }
                String attach = attr.attach;
                if (attach != null && !"".equals(attach.trim()) && !"null".equalsIgnoreCase(attach)) {
                    holder.coverView.loadUrl(attr.attach);
                }
                // Binding a square writes its recommend text into the shared description view, so
                // with two squares the second square's text is the one that remains.
                descriptionView.setText(attr.recommend);
            }
        } else {
            holder.iconView.loadUrl(null);
            holder.coverView.loadUrl(null);
        }
    }
}
