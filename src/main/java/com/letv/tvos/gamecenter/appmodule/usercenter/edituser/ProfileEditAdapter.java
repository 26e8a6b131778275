/*
 * Renders the four rows of the profile edit screen as metro grids: rows 0–2 are avatar-style rows
 * (avatars, zodiac animals, constellations) and row 3 is the role row. getView builds or reuses a
 * GridMetroView for each row and hands it to bindAvatarItem or bindRoleItem. Those methods cache a
 * holder in each tile's tag and mark the tile that matches userInfo. Every tile's click comes back
 * to onClick, which forwards it to the registered ItemClickListener. Focus changes go to
 * onFocusChange for avatar rows and to a RoleFocusListener for the role row.
 */
package com.letv.tvos.gamecenter.appmodule.usercenter.edituser;

import android.content.Context;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.appmodule.basemodule.handling.MetroItemRenderer;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.UserDetailInfoModel;
import com.letv.tvos.gamecenter.util.UserResources;
import com.letv.tvos.gamecenter.widget.AsyncImageView;
import com.letv.tvos.gamecenter.widget.metro.GridMetroView;
import com.letv.tvos.gamecenter.widget.metro.OnTileFocusChangeListener;

public final class ProfileEditAdapter extends MetroItemRenderer implements
		OnClickListener, OnTileFocusChangeListener {

	private Context context;
	private UserDetailInfoModel userInfo;
	private ItemClickListener clickListener;

	/**
	 * Reads every tile size, spacing and margin once from dimension resources so getView can pass
	 * them to each new GridMetroView; a null userInfo means no tile is marked selected.
	 */
	public ProfileEditAdapter(Context context, UserDetailInfoModel userInfo) {
		this.context = context;
		avatarItemWidth = context.getResources().getDimensionPixelSize(
				R.dimen.s_162);
		avatarItemHeight = context.getResources().getDimensionPixelSize(
				R.dimen.s_201);
		itemSpacing = context.getResources()
				.getDimensionPixelSize(R.dimen.s_16);
		itemSpacingSmall = context.getResources().getDimensionPixelSize(
				R.dimen.s_m_12);
		itemMarginTop = context.getResources().getDimensionPixelSize(R.dimen.s_68);

		roleItemWidth = context.getResources().getDimensionPixelSize(R.dimen.s_172);
		roleItemHeight = context.getResources().getDimensionPixelSize(R.dimen.s_422);
		roleSpacing = context.getResources()
				.getDimensionPixelSize(R.dimen.s_20);
		// The role grid gets zero in the constructor slot where the avatar grid gets
		// itemSpacingSmall.
		roleMarginLeft = 0;
		roleMarginTop = context.getResources().getDimensionPixelSize(R.dimen.s_60);

		this.userInfo = userInfo;
	}

	/**
	 * Only swaps the reference; tiles already bound keep their selected marks until getView binds
	 * them again.
	 */
	public void setUserInfo(UserDetailInfoModel userInfo) {
		this.userInfo = userInfo;
	}

	/**
	 * Avatar grid dimensions, read in the constructor.
	 */
	private int itemSpacing;
	private int itemSpacingSmall;
	private int itemMarginTop;
	private int avatarItemWidth;
	private int avatarItemHeight;

	@Override
	public int getCount() {
		// Fixed row count: three avatar-style rows followed by the role row at position 3.
		return 4;
	}

	@Override
	public Object getItem(int position) {
		// The position itself serves as both item and id; no model object backs the rows.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public int getItemViewType(int position) {
		// Separates the role row (type 1) from the three avatar rows (type 0), so a recycled
		// convertView for a position is expected to come from a row of the same kind, which the
		// casts below rely on.
		return position == 3 ? 1 : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GridMetroView metroView;
		if (position != 3) {
			if (convertView == null) {
				metroView = new GridMetroView(context,
						R.layout.metro_view_item_edit_user, avatarItemWidth,
						avatarItemHeight, itemSpacing, itemSpacingSmall,
						itemMarginTop, 6, 2, true, false, 1.11f);

				// This background layer is built only for new avatar grids; a recycled grid keeps
				// the one it got here.
				RelativeLayout relativeLayout = new RelativeLayout(context);
				relativeLayout.setLayoutParams(new LayoutParams(
						LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

				ImageView imageView = new ImageView(context);
				LayoutParams iv_lp = new LayoutParams(
						context.getResources().getDimensionPixelSize(
								R.dimen.s_1132), context.getResources()
								.getDimensionPixelSize(R.dimen.s_422));
				imageView.setBackgroundResource(R.drawable.share_background);
				iv_lp.addRule(RelativeLayout.CENTER_HORIZONTAL);
				iv_lp.topMargin = context.getResources().getDimensionPixelSize(
						R.dimen.s_42);
				imageView.setLayoutParams(iv_lp);

				relativeLayout.addView(imageView);

				// Inserting at index 0 makes the background the first child, so it is drawn
				// beneath the tiles.
				metroView.addView(relativeLayout, 0);

			} else {
				metroView = (GridMetroView) convertView;
			}
			// Binding runs on both new and recycled grids, so the selected marks always follow the
			// current userInfo.
			bindAvatarItem(position, metroView);
		} else {
			if (convertView == null) {
				metroView = new GridMetroView(context,
						R.layout.metro_view_item_edit_user_role, roleItemWidth,
						roleItemHeight, roleSpacing, roleMarginLeft,
						roleMarginTop, 6, 1, true, true, 1.05f);
			} else {
				metroView = (GridMetroView) convertView;
			}
			bindRoleItem(metroView);
		}

		return metroView;
	}

	/**
	 * Binds a row of avatar tiles: 0 = avatars, 1 = zodiac signs, 2 = constellations.
	 */
	private void bindAvatarItem(int position, GridMetroView gridView) {
		gridView.setOrientation(1);
		RelativeLayout[] items = gridView.getTiles();
		for (int index = 0; index < items.length; index++) {
			RelativeLayout item = items[index];
			// Each tile's holder is created on its first bind and cached in its tag; avatarId is
			// the 1-based tile index, so index 0 gets id 1.
			AvatarViewHolder holder = (AvatarViewHolder) item.getTag();
			if (holder == null) {
				holder = new AvatarViewHolder(this);
				holder.avatarLayout = (FrameLayout) item.findViewById(R.id.fl_metro_view_item_edit_user);
				holder.avatarIcon = (AsyncImageView) item.findViewById(R.id.asiv_metro_view_item_edit_user_icon);
				holder.selectedIcon = (ImageView) item.findViewById(R.id.iv_metro_view_item_edit_user_selected);
				holder.avatarName = (TextView) item.findViewById(R.id.tv_metro_view_item_edit_user_icon_name);
				holder.avatarId = index + 1;
				holder.avatarCount = items.length;
				item.setTag(holder);
			}
			// Visibility and the selected mark are reset on every bind, so a recycled tile never
			// keeps a mark from another row or user.
			item.setVisibility(View.VISIBLE);
			holder.selectedIcon.setVisibility(View.GONE);
			item.setOnClickListener(this);
			if (position == 0) {
				// The last tile of row 0 doubles as the network avatar slot.
				if (index == items.length - 1) {
					// The last avatar tile shows the network avatar when one is set
					if (userInfo != null && userInfo.avatarType != null && userInfo.avatarType.equals("remote")) {
						// userInfo.avatar is used as the image URL with head_default passed along;
						// the tile is labelled as a network image and marked selected without
						// comparing ids.
						holder.avatarIcon.loadUrl(userInfo.avatar, R.drawable.head_default);
						holder.avatarName.setText(context.getResources().getString(R.string.network_image));
						holder.selectedIcon.setVisibility(View.VISIBLE);
					} else {
						holder.avatarIcon.setImageResource(UserResources.getAvatarIcon(index + 1));
						holder.avatarName.setText(UserResources.getHeadNameRes(index + 1));
						holder.avatarLabel = context.getResources().getString(UserResources.getHeadNameRes(index + 1));
						if (userInfo != null) {
							String avatar = userInfo.avatar;
							// A local avatar is stored as its 1-based id in text form. The mark
							// shows only when that text is non-blank, not the literal "null",
							// typed "local" and equal to index + 1; for example avatar "3" marks
							// index 2.
							if (avatar != null && !"".equals(avatar.trim()) && !"null".equalsIgnoreCase(avatar)
									&& "local".equals(userInfo.avatarType)
									&& Integer.parseInt(userInfo.avatar) == index + 1) {
								holder.selectedIcon.setVisibility(View.VISIBLE);
							}
						}
					}
				} else {
					holder.avatarIcon.setImageResource(UserResources.getAvatarIcon(index + 1));
					holder.avatarName.setText(UserResources.getHeadNameRes(index + 1));
					holder.avatarLabel = context.getResources().getString(UserResources.getHeadNameRes(index + 1));
					if (userInfo != null) {
						String avatar = userInfo.avatar;
						if (avatar != null && !"".equals(avatar.trim()) && !"null".equalsIgnoreCase(avatar)
								&& "local".equals(userInfo.avatarType)
								&& Integer.parseInt(userInfo.avatar) == index + 1) {
							holder.selectedIcon.setVisibility(View.VISIBLE);
						}
					}
				}
			} else if (position == 1) {
				// The zodiac row compares userInfo.zodiac with index + 1, so zodiac 5 marks the
				// tile at index 4; a null zodiac marks none.
				holder.avatarIcon.setImageResource(UserResources.getZodiacAnimalIcon(index + 1));
				holder.avatarName.setText(UserResources.getZodiacNameRes(index + 1));
				holder.avatarLabel = context.getResources().getString(UserResources.getZodiacNameRes(index + 1));
				if (userInfo != null && userInfo.zodiac != null && userInfo.zodiac.intValue() == index + 1) {
					holder.selectedIcon.setVisibility(View.VISIBLE);
				}
			} else if (position == 2) {
				// The constellation row uses the same 1-based match against
				// userInfo.constellation.
				holder.avatarIcon.setImageResource(UserResources.getConstellationIcon(index + 1));
				holder.avatarName.setText(UserResources.getConstellationNameRes(index + 1));
				holder.avatarLabel = context.getResources().getString(UserResources.getConstellationNameRes(index + 1));
				if (userInfo != null && userInfo.constellation != null
						&& userInfo.constellation.intValue() == index + 1) {
					holder.selectedIcon.setVisibility(View.VISIBLE);
				}
			}
		}
		// Avatar grids use this adapter's onFocusChange, which expects AvatarViewHolder tags.
		gridView.setFocusListener(this);
	}

	/**
	 * Binds the role row: each tile gets a cached holder with a gradient-painted name, a
	 * background chosen by index, and the role icon, name, talent and manifesto texts. A tile is
	 * marked selected when userInfo.roleId equals its 1-based index.
	 */
	private void bindRoleItem(GridMetroView gridView) {
		gridView.setOrientation(1);
		RelativeLayout[] items = gridView.getTiles();
		for (int index = 0; index < items.length; index++) {
			RelativeLayout item = items[index];
			RoleViewHolder holder = (RoleViewHolder) item.getTag();
			if (holder == null) {
				holder = new RoleViewHolder(this);
				holder.roleLayout = (RelativeLayout) item.findViewById(R.id.rl_metro_view_item_edit_user_role);
				holder.roleIcon = (AsyncImageView) item.findViewById(R.id.asiv_metro_view_edit_user_role_icon);
				holder.roleName = (TextView) item.findViewById(R.id.tv_metro_view_edist_user_role_name);
				// The name text fades from opaque white at the top to white with 0x99 alpha at
				// f_39 pixels down, and CLAMP keeps the end colour below that height. The gradient
				// is built once per tile because it lives with the cached holder.
				LinearGradient gradient = new LinearGradient(0.0f, 0.0f, 0.0f,
						context.getResources().getDimensionPixelSize(R.dimen.f_39), 0xFFFFFFFF, 0x99FFFFFF,
						Shader.TileMode.CLAMP);
				holder.roleName.getPaint().setShader(gradient);
				holder.roleTalent = (TextView) item.findViewById(R.id.tv_metro_view_edist_user_role_talent);
				holder.roleManifesto = (TextView) item.findViewById(R.id.tv_metro_view_edist_user_role_manifesto);
				holder.roleSelected = (ImageView) item.findViewById(R.id.iv_metro_view_edit_user_role_select);
				holder.roleConfirm = (TextView) item.findViewById(R.id.tv_metro_view_item_edit_user_role_confirm);
				holder.roleId = index + 1;
				item.setTag(holder);
			}
			// The tile is made visible before the switch below, so index 5 is hidden again on
			// every bind; in the reverse order this line would undo the hiding.
			item.setVisibility(View.VISIBLE);
			holder.roleSelected.setVisibility(View.GONE);
			item.setOnClickListener(this);
			if (userInfo != null && userInfo.roleId != null && userInfo.roleId.intValue() == index + 1) {
				holder.roleSelected.setVisibility(View.VISIBLE);
			}
			// Indices 0–5 each get a fixed background; any higher index keeps the background its
			// layout gives.
			switch (index) {
				case 0:
					holder.roleLayout.setBackgroundResource(R.drawable.background_big_color_04);
					break;
				case 1:
					holder.roleLayout.setBackgroundResource(R.drawable.background_big_color_02);
					break;
				case 2:
					holder.roleLayout.setBackgroundResource(R.drawable.background_big_color_03);
					break;
				case 3:
					holder.roleLayout.setBackgroundResource(R.drawable.background_big_color_01);
					break;
				case 4:
					holder.roleLayout.setBackgroundResource(R.drawable.background_big_color_07);
					break;
				case 5:
					// The sixth tile is not used
					holder.roleLayout.setBackgroundResource(R.drawable.background_big_color_04);
					item.setVisibility(View.GONE);
					break;
				default:
					break;
			}
			holder.roleIcon.setImageResource(UserResources.getRoleIcon(index + 1));
			holder.roleName.setText(UserResources.getRoleNameRes(index + 1));
			holder.roleLabel = context.getResources().getString(UserResources.getRoleNameRes(index + 1));
			TextView talentView = holder.roleTalent;
			int talentRes;
			// Roles 1–5 map to their own talent and manifesto strings; any other id, including the
			// hidden sixth tile's 6, falls back to the first role's texts.
			switch (index + 1) {
				case 1:
					talentRes = R.string.role_talent1;
					break;
				case 2:
					talentRes = R.string.role_talent2;
					break;
				case 3:
					talentRes = R.string.role_talent3;
					break;
				case 4:
					talentRes = R.string.role_talent4;
					break;
				case 5:
					talentRes = R.string.role_talent5;
					break;
				default:
					talentRes = R.string.role_talent1;
					break;
			}
			talentView.setText(talentRes);
			TextView manifestoView = holder.roleManifesto;
			int manifestoRes;
			switch (index + 1) {
				case 1:
					manifestoRes = R.string.role_manifesto1;
					break;
				case 2:
					manifestoRes = R.string.role_manifesto2;
					break;
				case 3:
					manifestoRes = R.string.role_manifesto3;
					break;
				case 4:
					manifestoRes = R.string.role_manifesto4;
					break;
				case 5:
					manifestoRes = R.string.role_manifesto5;
					break;
				default:
					manifestoRes = R.string.role_manifesto1;
					break;
			}
			manifestoView.setText(manifestoRes);
		}
		// Role tiles carry RoleViewHolder tags, so they need RoleFocusListener rather than this
		// adapter, whose onFocusChange casts to AvatarViewHolder; a new listener is set on each
		// bind.
		gridView.setFocusListener(new RoleFocusListener(this));
	}

	@Override
	public void onClick(View view) {
		if (clickListener != null) {
			clickListener.onItemClick(view, userInfo);
		}

	}

	/**
	 * Replaces any earlier listener; passing null stops clicks from being forwarded.
	 */
	public final void setItemClickListener(ItemClickListener listener) {
		clickListener = listener;
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus, int position) {
		AvatarViewHolder holder = (AvatarViewHolder) v.getTag();
		holder.avatarLayout.setSelected(hasFocus);
	}


	/**
	 * Role grid dimensions, set in the constructor.
	 */
	private int roleItemWidth;
	private int roleItemHeight;
	private int roleSpacing;
	private int roleMarginLeft;
	private int roleMarginTop;

}
