/*
 * Renders the two rows of the mine tab as metro views and binds them to a NewMineModel. Row 0 is a
 * MineImparityMetroView. Its header tile shows either a login prompt or the user's profile, and
 * its other tiles are bound as items 2, 3, 4 and so on. Row 1 is a GridMetroView whose tiles are
 * bound from item 5 onward. bindNormalItem maps each item number to a section (2 game, 3 privilege
 * card, 4 glory, 5 friend) and hides tiles with any other number. Holders are cached in view tags,
 * and item numbers reach MineItemCallback through onItemBound and the click listeners.
 */
package com.letv.tvos.gamecenter.appmodule.mine.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.LinearGradient;
import android.graphics.Shader;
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
import com.letv.tvos.gamecenter.appmodule.basemodule.model.UserDetailInfoModel;
import com.letv.tvos.gamecenter.appmodule.mine.model.NewMineModel;
import com.letv.tvos.gamecenter.util.UserResources;
import com.letv.tvos.gamecenter.widget.AsyncImageView;
import com.letv.tvos.gamecenter.widget.GameCenterGridView;
import com.letv.tvos.gamecenter.widget.metro.BaseTileView;
import com.letv.tvos.gamecenter.widget.metro.ExerciseMetroView;
import com.letv.tvos.gamecenter.widget.metro.GridMetroView;
import com.letv.tvos.gamecenter.widget.metro.MineImparityMetroView;

import java.util.ArrayList;
import java.util.List;

public final class MineAdapter2 extends MetroItemRenderer {

	private Context context;

	private NewMineModel mineModel;

	private int tabType;

	/**
	 * Tile dimensions in pixels, resolved once in the constructor and handed to each metro view
	 * that getView creates.
	 */
	private int itemWidth;

	private int itemHeight;

	private int itemSpacing;

	private int itemPadding;

	/**
	 * When false, section grids get a null adapter instead of a MineItemAdapter.
	 */
	private boolean adapterEnabled = true;

	/**
	 * Package-private so the listener classes can reach it; getView checks it for null before each
	 * onItemBound call.
	 */
	MineItemCallback callback;

	public MineAdapter2(Context context, NewMineModel model, int tabType, MineItemCallback callback) {
		this.context = context;
		// All four dimensions are resolved up front, so getView does no dimension lookups for
		// layout.
		this.itemWidth = context.getResources().getDimensionPixelSize(R.dimen.s_268);
		this.itemHeight = context.getResources().getDimensionPixelSize(R.dimen.s_422);
		this.itemSpacing = context.getResources().getDimensionPixelSize(R.dimen.s_20);
		this.itemPadding = context.getResources().getDimensionPixelSize(R.dimen.s_60);
		this.mineModel = model;
		this.tabType = tabType;
		this.callback = callback;
	}

	/**
	 * Returns the holder cached in the view's tag. On first use it looks up every child view once,
	 * applies the title shaders and stores the new holder in the tag, so later binds of the same
	 * recycled tile skip findViewById.
	 */
	private NormalItemHolder getNormalViewHolder(View view) {
		NormalItemHolder holder = (NormalItemHolder) view.getTag();
		if (holder == null) {
			holder = new NormalItemHolder(this);
			holder.root = (RelativeLayout) view.findViewById(R.id.rl_metroview_item_mine_normal);
			holder.logoutLayout = (LinearLayout) view.findViewById(R.id.ll_metroview_item_mine_normal_logout);
			holder.logoutIcon = (AsyncImageView) view.findViewById(R.id.asiv_metroview_item_mine_logout_icon);
			holder.logoutTitle = (TextView) view.findViewById(R.id.tv_metroview_item_mine_logout_title);
			// Paints the title with a vertical gradient from opaque white to partly transparent
			// white over the height of the f_39 dimension; CLAMP keeps the end color beyond that
			// height.
			holder.logoutTitle.getPaint().setShader(new LinearGradient(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.f_39), 0xFFFFFFFF, 0x99FFFFFF, Shader.TileMode.CLAMP));
			holder.logoutDesc = (TextView) view.findViewById(R.id.tv_metroview_item_mine_logout_desc);
			holder.loginLayout = (LinearLayout) view.findViewById(R.id.ll_metroview_item_mine_normal_login);
			holder.loginIcon = (ImageView) view.findViewById(R.id.iv_metroview_item_mine_normal_login_icon);
			holder.loginTitle = (TextView) view.findViewById(R.id.tv_metroview_item_mine_normal_login_title);
			holder.loginTitle.getPaint().setShader(new LinearGradient(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.f_31), 0xFFFFFFFF, 0x99FFFFFF, Shader.TileMode.CLAMP));
			holder.loginCount = (TextView) view.findViewById(R.id.tv_metroview_item_mine_normal_login_count);
			holder.loginTotalCount = (TextView) view.findViewById(R.id.tv_metroview_item_mine_normal_login_totalcount);
			holder.itemGrid = (GameCenterGridView) view.findViewById(R.id.tigv_metroview_item_mine_normal_login);
			holder.emptyLayout = (LinearLayout) view.findViewById(R.id.ll_metroview_item_mine_normal_login_nothing);
			holder.emptyTitle = (TextView) view.findViewById(R.id.tv_metroview_item_mine_normal_login_nothing_title);
			holder.emptyDesc = (TextView) view.findViewById(R.id.tv_metroview_item_mine_normal_login_nothing_desc);
			view.setTag(holder);
		}
		return holder;
	}

	// Keeps the first child and replaces the rest with one view per drawable of the level.
	private void addIconViews(Context context, LinearLayout layout, int level) {
		// Clearing first means repeated binds of a recycled tile replace the old icons instead of
		// appending to them.
		layout.removeViews(1, layout.getChildCount() - 1);
		int[] drawables = null;
		List<View> views = null;
		// A negative level, or a null or empty drawable array, leaves only the first child in the
		// layout.
		if (level >= 0) {
			drawables = UserResources.getDigitDrawables(level);
			if ((drawables != null) && (drawables.length > 0)) {
				views = new ArrayList<View>();
				for (int index = 0; index < drawables.length; ++index) {
					View view = new View(context);
					// Each array entry is a drawable resource id, decoded to a bitmap so its size
					// can set the view's size.
					Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), drawables[index]);
					// Divides the bitmap's pixel size by the display density and rounds to
					// nearest: a 60-pixel-wide bitmap at density 2.0 gives 60 / 2.0 + 0.5 = 30.5,
					// cast to 30.
					view.setLayoutParams(new LinearLayout.LayoutParams(
							(int) (bitmap.getWidth() / context.getResources().getDisplayMetrics().density + 0.5f),
							(int) (bitmap.getHeight() / context.getResources().getDisplayMetrics().density + 0.5f)));
					view.setBackgroundDrawable(new BitmapDrawable(bitmap));
					views.add(view);
				}
			}
		}
		// Views are added in array order after the kept first child.
		if (views != null) {
			for (View view : views) {
				layout.addView(view);
			}
		}
	}

	/**
	 * Fills a section tile for the given item number. It sets the background, then shows either
	 * the logged-out prompt or the logged-in summary with its count and a capped number of preview
	 * images. Numbers other than 2 to 5 hide the tile.
	 */
	private void bindNormalItem(NormalItemHolder holder, int position, View itemView, NewMineModel model) {
		if (position == 2) {
			holder.root.setBackgroundResource(R.drawable.background_big_color_05);
			// Login state is read from the application at bind time, so a login change shows only
			// after the rows are rebound.
			if (AndroidApplication.instance.isLoggedIn()) {
				holder.logoutLayout.setVisibility(View.GONE);
				holder.loginLayout.setVisibility(View.VISIBLE);
				holder.loginIcon.setBackgroundResource(R.drawable.game_small_mine);
				holder.loginTitle.setText(context.getResources().getString(R.string.game));
				// With a null model only visibility, icon and title are updated; count, grid and
				// empty views keep what the recycled tile last showed.
				if (model != null) {
					String text = "";
					// Counts above 99 are capped in the text: 150 shows as "99+个", 7 as "7个".
					if (model.userPlayCount > 99) {
						text = "99+个";
					} else {
						text = text + model.userPlayCount + "个";
					}
					holder.loginCount.setText(text);
					// Only the glory tile shows a total, so the other sections hide it.
					holder.loginTotalCount.setVisibility(View.GONE);
					// The empty state shows when the count is zero or the list is null or empty,
					// so a positive count with no list entries still shows the empty message.
					if ((model.userPlayCount == 0) || (model.lastPlays == null) || model.lastPlays.isEmpty()) {
						holder.itemGrid.setVisibility(View.GONE);
						holder.emptyLayout.setVisibility(View.VISIBLE);
						holder.emptyTitle.setText(context.getResources().getString(R.string.no_game));
						holder.emptyDesc.setText(context.getResources().getString(R.string.go_easyplay));
					} else {
						holder.itemGrid.setVisibility(View.VISIBLE);
						holder.emptyLayout.setVisibility(View.GONE);
						// The preview grid takes at most nine icons; with 12 recent plays only the
						// first nine are used.
						ArrayList<String> urls = new ArrayList<String>(9);
						for (int index = 0; (index < model.lastPlays.size()) && (index < 9); ++index) {
							urls.add(model.lastPlays.get(index).icon);
						}
						// A new MineItemAdapter is created on every bind, replacing the grid's
						// previous adapter.
						holder.itemGrid.setAdapter(adapterEnabled?new MineItemAdapter(context, position, urls):null);
					}
				}
			} else {
				holder.logoutLayout.setVisibility(View.VISIBLE);
				holder.loginLayout.setVisibility(View.GONE);
				holder.logoutIcon.setBackgroundResource(R.drawable.mine_metro_view_mine_game);
				holder.logoutTitle.setText(context.getString(R.string.game));
				holder.logoutDesc.setText(context.getString(R.string.more_play_more_happy));
			}
		} else if (position == 4) {
			holder.root.setBackgroundResource(R.drawable.background_big_color_03);
			if (AndroidApplication.instance.isLoggedIn()) {
				holder.logoutLayout.setVisibility(View.GONE);
				holder.loginLayout.setVisibility(View.VISIBLE);
				holder.loginIcon.setBackgroundResource(R.drawable.glory_small_mine);
				holder.loginTitle.setText(context.getResources().getString(R.string.glory));
				if (model != null) {
					// Shows earned over total medals: 3 earned of 20 shows "3" beside "/20". This
					// count is not capped at 99.
					holder.loginCount.setText(String.valueOf(model.userMedalCount));
					holder.loginTotalCount.setVisibility(View.VISIBLE);
					holder.loginTotalCount.setText("/" + model.allMedalCount);
					if ((model.userMedalCount == 0) || (model.medals == null) || model.medals.isEmpty()) {
						holder.itemGrid.setVisibility(View.GONE);
						holder.emptyLayout.setVisibility(View.VISIBLE);
						holder.emptyTitle.setText(context.getResources().getString(R.string.no_medal));
						holder.emptyDesc.setText(context.getResources().getString(R.string.come_on));
					} else {
						holder.itemGrid.setVisibility(View.VISIBLE);
						holder.emptyLayout.setVisibility(View.GONE);
						ArrayList<String> urls = new ArrayList<String>(9);
						for (int index = 0; (index < model.medals.size()) && (index < 9); ++index) {
							urls.add(model.medals.get(index).icon);
						}
						holder.itemGrid.setAdapter(adapterEnabled?new MineItemAdapter(context, position, urls):null);
					}
				}
			} else {
				holder.logoutLayout.setVisibility(View.VISIBLE);
				holder.loginLayout.setVisibility(View.GONE);
				holder.logoutIcon.setBackgroundResource(R.drawable.mine_metro_view_glory_icon);
				holder.logoutTitle.setText(context.getString(R.string.glory));
				holder.logoutDesc.setText(context.getString(R.string.wait_for_you_to_get));
			}
		} else if (position == 5) {
			holder.root.setBackgroundResource(R.drawable.background_big_color_02);
			if (AndroidApplication.instance.isLoggedIn()) {
				holder.logoutLayout.setVisibility(View.GONE);
				holder.loginLayout.setVisibility(View.VISIBLE);
				holder.loginIcon.setBackgroundResource(R.drawable.friend_small_mine);
				holder.loginTitle.setText(context.getResources().getString(R.string.friend));
				if (model != null) {
					String text = "";
					if (model.friendCount > 99) {
						text = "99+个";
					} else {
						text = text + model.friendCount + "个";
					}
					holder.loginCount.setText(text);
					holder.loginTotalCount.setVisibility(View.GONE);
					if ((model.friendCount == 0) || (model.userList == null) || model.userList.isEmpty()) {
						holder.itemGrid.setVisibility(View.GONE);
						holder.emptyLayout.setVisibility(View.VISIBLE);
						holder.emptyTitle.setText(context.getResources().getString(R.string.no_friend));
						holder.emptyDesc.setText(context.getResources().getString(R.string.find_player));
					} else {
						holder.itemGrid.setVisibility(View.VISIBLE);
						holder.emptyLayout.setVisibility(View.GONE);
						ArrayList<String> urls = new ArrayList<String>(9);
						for (int index = 0; (index < model.userList.size()) && (index < 9); ++index) {
							// Friends preview their avatars where the other sections use icons or
							// card pictures.
							urls.add(model.userList.get(index).avatar);
						}
						holder.itemGrid.setAdapter(adapterEnabled?new MineItemAdapter(context, position, urls):null);
					}
				}
			} else {
				holder.logoutLayout.setVisibility(View.VISIBLE);
				holder.loginLayout.setVisibility(View.GONE);
				holder.logoutIcon.setBackgroundResource(R.drawable.mine_metro_view_new_friend_icon);
				holder.logoutTitle.setText(context.getString(R.string.friend));
				holder.logoutDesc.setText(context.getString(R.string.friend_to_play_together));
			}
		} else if (position == 3) {
			holder.root.setBackgroundResource(R.drawable.background_big_color_04);
			if (AndroidApplication.instance.isLoggedIn()) {
				holder.logoutLayout.setVisibility(View.GONE);
				holder.loginLayout.setVisibility(View.VISIBLE);
				holder.loginIcon.setBackgroundResource(R.drawable.privilege_card_small_mine);
				holder.loginTitle.setText(context.getResources().getString(R.string.privilege_card));
				if (model != null) {
					String text = "";
					if (model.cardCount > 99) {
						text = "99+张";
					} else {
						text = text + model.cardCount + "张";
					}
					holder.loginCount.setText(text);
					holder.loginTotalCount.setVisibility(View.GONE);
					if ((model.cardCount == 0) || (model.gcCardInfos == null) || model.gcCardInfos.isEmpty()) {
						holder.itemGrid.setVisibility(View.GONE);
						holder.emptyLayout.setVisibility(View.VISIBLE);
						holder.emptyTitle.setText(context.getResources().getString(R.string.not_have_privilege_card));
						holder.emptyDesc.setText(context.getResources().getString(R.string.go_to_the_add));
					} else {
						holder.itemGrid.setVisibility(View.VISIBLE);
						holder.emptyLayout.setVisibility(View.GONE);
						// Privilege cards preview at most six pictures, laid out in two columns.
						ArrayList<String> urls = new ArrayList<String>(6);
						for (int index = 0; (index < model.gcCardInfos.size()) && (index < 6); ++index) {
							urls.add(model.gcCardInfos.get(index).cardPositivePic);
						}
						holder.itemGrid.setNumColumns(2);
						holder.itemGrid.setAdapter(adapterEnabled?new MineItemAdapter(context, position, urls):null);
					}
				}
			} else {
				holder.logoutLayout.setVisibility(View.VISIBLE);
				holder.loginLayout.setVisibility(View.GONE);
				holder.logoutIcon.setBackgroundResource(R.drawable.mine_metro_view_privilege_card_icon);
				holder.logoutTitle.setText(context.getString(R.string.privilege_card));
				holder.logoutDesc.setText(context.getString(R.string.gift_bag_unique));
			}
		} else {
			// A tile whose number has no section is hidden rather than left blank; getView makes
			// it visible again before the next bind.
			itemView.setVisibility(View.GONE);
		}
	}

	@Override
	public int getPadding() {
		// Reads the s_20 dimension, the same one used for itemSpacing, from the application's
		// resources on every call.
		return AndroidApplication.instance.getResources().getDimensionPixelSize(R.dimen.s_20);
	}

	@Override
	public int getItemWidth(int position) {
		// Every row reports the same width, derived from tile width and spacing; position is
		// ignored.
		return ExerciseMetroView.computeWidth(itemWidth, itemSpacing);
	}

	/**
	 * Only replaces the reference; views show the new data when getView runs again.
	 */
	public void setMineModel(NewMineModel model) {
		this.mineModel = model;
	}

	@Override
	public int getCount() {
		// Two rows: the header row at position 0 and the second section row at position 1.
		return 2;
	}

	@Override
	public Object getItem(int position) {
		// Items have no model object of their own, so the position serves as both item and id.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		return 1;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		BaseTileView tiledView = null;
		if (position == 0) {
			if (view == null) {
				MineImparityMetroView metroView = new MineImparityMetroView(context, itemWidth, itemHeight, itemSpacing, itemPadding);
				// New header rows send focus up to the main mine tab.
				metroView.setNextFocusUp(R.id.rl_main_tab_mine);
				tiledView = metroView;
			} else {
				tiledView = (MineImparityMetroView) view;
			}
			// When the row has no header tile, header binding and its listeners are skipped, but
			// the section tiles are still bound.
			if (((MineImparityMetroView) tiledView).getMineItem() != null) {
				View mineItem = ((MineImparityMetroView) tiledView).getMineItem();
				ImparityHeaderHolder holder = (ImparityHeaderHolder) mineItem.getTag();
				// The header holder is built once per header view; the nickname and title shaders
				// are applied only at that point.
				if (holder == null) {
					holder = new ImparityHeaderHolder(this);
					holder.root = (RelativeLayout) mineItem.findViewById(R.id.rl_metroview_item_mine_imparity);
					holder.logoutLayout = (LinearLayout) mineItem.findViewById(R.id.ll_metroview_item_mine_imparity_logout);
					holder.logoutIcon = (AsyncImageView) mineItem.findViewById(R.id.asiv_metroview_item_mine_logout_icon);
					holder.logoutTitle = (TextView) mineItem.findViewById(R.id.tv_metroview_item_mine_logout_title);
					holder.logoutTitle.getPaint().setShader(new LinearGradient(0, 0, 0, context.getResources().getDimensionPixelSize(R.dimen.f_39), 0xFFFFFFFF, 0x99FFFFFF, Shader.TileMode.CLAMP));
					holder.logoutDesc = (TextView) mineItem.findViewById(R.id.tv_metroview_item_mine_logout_desc);
					holder.loginLayout = (LinearLayout) mineItem.findViewById(R.id.ll_metroview_item_mine_imparity_login);
					holder.headBackground = (ImageView) mineItem.findViewById(R.id.iv_metrview_item_imparity_head_bg);
					holder.headIcon = (AsyncImageView) mineItem.findViewById(R.id.asiv_metroview_item_imparity_head_icon);
					holder.levelLayout = (LinearLayout) mineItem.findViewById(R.id.ll_metroview_item_mine_imparity_level);
					holder.nickname = (TextView) mineItem.findViewById(R.id.tv_metroview_item_mine_imparity_nickname);
					holder.nickname.getPaint().setShader(new LinearGradient(0, 0, 0, context.getResources()
							.getDimensionPixelSize(R.dimen.f_27), 0xFFFFFFFF, 0x99FFFFFF, Shader.TileMode.CLAMP));
					holder.roleLayout = (LinearLayout) mineItem.findViewById(R.id.ll_metroview_item_mine_imparity_role);
					holder.roleIcon = (ImageView) holder.roleLayout.findViewById(R.id.iv_metroview_item_mine_imparity_item_icon);
					holder.roleName = (TextView) holder.roleLayout.findViewById(R.id.tv_metroview_item_mine_imparity_item_name);
					holder.zodiacLayout = (LinearLayout) mineItem.findViewById(R.id.ll_metroview_item_mine_imparity_zodiac);
					holder.zodiacIcon = (ImageView) holder.zodiacLayout.findViewById(R.id.iv_metroview_item_mine_imparity_item_icon);
					holder.zodiacName = (TextView) holder.zodiacLayout.findViewById(R.id.tv_metroview_item_mine_imparity_item_name);
					holder.constellationLayout = (LinearLayout) mineItem.findViewById(R.id.ll_metroview_item_mine_imparity_constellation);
					holder.constellationIcon = (ImageView) holder.constellationLayout.findViewById(R.id.iv_metroview_item_mine_imparity_item_icon);
					holder.constellationName = (TextView) holder.constellationLayout.findViewById(R.id.tv_metroview_item_mine_imparity_item_name);
					mineItem.setTag(holder);
				}
				NewMineModel model = mineModel;
				if (holder != null) {
					// When logged in, the profile layout is shown, but its fields are filled only
					// when both the model and its info are non-null.
					if (AndroidApplication.instance.isLoggedIn()) {
						holder.logoutLayout.setVisibility(View.GONE);
						holder.loginLayout.setVisibility(View.VISIBLE);
						holder.headBackground.setBackgroundResource(R.drawable.user_info_head_back_bg1);
						if (model != null) {
							UserDetailInfoModel info = model.info;
							if (info != null) {
								// Picks one of seven big backgrounds from the numeric user id: id
								// "23" gives 23 % 7 + 1 = 3. Integer.parseInt throws
								// NumberFormatException on a non-numeric id.
								holder.root.setBackgroundResource(UserResources
										.getBigBackgroundRes((Integer.parseInt(info.userId) % 7) + 1));
								// A remote avatar is loaded from its URL with the default avatar
								// as placeholder. Any other type treats avatar as a number
								// selecting a built-in icon, so it must parse as an integer.
								if ("remote".equals(info.avatarType)) {
									holder.headIcon.loadUrl(info.avatar, R.drawable.avatar_default);
								} else {
									holder.headIcon.setImageResource(UserResources
											.getAvatarIcon(Integer.parseInt(info.avatar)));
								}
								UserDetailInfoModel.Level level = info.level;
								if (level != null) {
									// Level icons are rebuilt on every bind; with no level object
									// the previous icons stay.
									addIconViews(context, holder.levelLayout, level.level.intValue());
								}
								holder.nickname.setText(info.nickname);
								// Role, zodiac and constellation each fall back to the default
								// icon and a generic label when unset.
								if (info.roleId != null) {
									holder.roleIcon.setBackgroundResource(UserResources.getRoleIcon(info.roleId));
									holder.roleName.setText(context.getString(UserResources
											.getRoleNameRes(info.roleId.intValue())));
								} else {
									holder.roleIcon.setBackgroundResource(R.drawable.user_default_icon);
									holder.roleName.setText(context.getString(R.string.role));
								}
								if (info.zodiac != null) {
									holder.zodiacIcon.setBackgroundResource(UserResources
											.getZodiacAnimalIcon(info.zodiac));
									holder.zodiacName.setText(context.getString(UserResources
											.getZodiacNameRes(info.zodiac.intValue())));
								} else {
									holder.zodiacIcon.setBackgroundResource(R.drawable.user_default_icon);
									holder.zodiacName.setText(context.getString(R.string.zodiac));
								}
								if (info.constellation != null) {
									holder.constellationIcon.setBackgroundResource(UserResources
											.getConstellationIcon(info.constellation));
									holder.constellationName.setText(context
											.getString(UserResources
													.getConstellationNameRes(info.constellation.intValue())));
								} else {
									holder.constellationIcon.setBackgroundResource(R.drawable.user_default_icon);
									holder.constellationName.setText(context.getString(R.string.constellation));
								}
							}
						}
					} else {
						holder.logoutLayout.setVisibility(View.VISIBLE);
						holder.loginLayout.setVisibility(View.GONE);
						holder.root.setBackgroundResource(R.drawable.background_big_color_01);
						holder.logoutIcon.setBackgroundResource(R.drawable.mine_metro_view_login_new_icon);
						holder.logoutTitle.setText(context.getString(R.string.metro_view_item_mine_login));
						holder.logoutDesc.setText(context.getString(R.string.find_more_fun));
					}
				}
				((MineImparityMetroView) tiledView).getMineItem().setOnFocusChangeListener(
						new MineFocusListener(this));
				((MineImparityMetroView) tiledView).getMineItem()
						.setOnClickListener(new MineLoginClickListener(this));
				// The header tile is reported to the callback as item 1.
				if (callback != null) {
					callback.onItemBound(((MineImparityMetroView) tiledView).getMineItem(), 1);
				}
			}
		} else {
			// Row 1 reuses the recycled view as a GridMetroView, or creates one from the normal
			// tile layout with the shared tile dimensions.
			tiledView = (view == null) ? new GridMetroView(context, R.layout.metro_view_item_mine_normal, itemWidth,
					itemHeight, itemSpacing, 0, itemPadding, 4, 1, 1.05F) : (GridMetroView) view;
		}
		RelativeLayout[] tiles = tiledView.getTiles();
		if (position == 0) {
			for (int index = 0; index < tiles.length; ++index) {
				RelativeLayout child = tiles[index];
				// Visibility is reset before binding because bindNormalItem may have hidden this
				// recycled tile on an earlier bind.
				child.setVisibility(View.VISIBLE);
				NormalItemHolder holder = (NormalItemHolder) child.getTag();
				if (holder == null) {
					holder = getNormalViewHolder(child);
				}
				// Row 0 tiles become items 2, 3, 4 and so on; for example, tile index 1 binds the
				// privilege card section.
				bindNormalItem(holder, index + 2, child, mineModel);
				child.setOnClickListener(new MineItemClickListener(this, index + 2));
				if (callback != null) {
					callback.onItemBound(child, index + 2);
				}
			}
		} else if (position == 1) {
			for (int index = 0; index < tiles.length; ++index) {
				RelativeLayout child = tiles[index];
				child.setVisibility(View.VISIBLE);
				// Second-row tiles also send focus up to the main mine tab.
				child.setNextFocusUpId(R.id.rl_main_tab_mine);
				NormalItemHolder holder = (NormalItemHolder) child.getTag();
				if (holder == null) {
					holder = getNormalViewHolder(child);
				}
				// Row 1 tiles start at item 5, so only its first tile has a section (friend); any
				// later tiles are hidden.
				bindNormalItem(holder, index + 5, child, mineModel);
				// The click listener captures the item number, so clicks report the same number
				// that onItemBound received.
				child.setOnClickListener(new MineItemClickListener(this, index + 5));
				if (callback != null) {
					callback.onItemBound(child, index + 5);
				}
			}
		}
		return tiledView;
	}
}
