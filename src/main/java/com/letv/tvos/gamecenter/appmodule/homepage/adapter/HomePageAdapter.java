/*
 * Feeds the home page's horizontal pager. setData splits the list into main and ordinary items and
 * works out pageCount and lastIndex; getView then builds or reuses one tile view per page. Page 0
 * is a HomeImparityMetroView whose main items bindMainItem binds with their own focus and click
 * listeners. Later pages are EasyPlayMetroViews filled by the inherited bindItem. All pages share
 * one FocusListener, and SkipKeyReceiver reads getLastIndex to place focus.
 */
package com.letv.tvos.gamecenter.appmodule.homepage.adapter;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.AppConfigHelper;
import com.letv.tvos.gamecenter.appmodule.basemodule.handling.LoginStateListener;
import com.letv.tvos.gamecenter.appmodule.basemodule.handling.MetroItemRenderer;
import com.letv.tvos.gamecenter.appmodule.basemodule.handling.MetroViewHolder;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppDetailModel;
import com.letv.tvos.gamecenter.appmodule.event.EventOfNewYearActivity;
import com.letv.tvos.gamecenter.appmodule.exercise.DpExerciseActivity;
import com.letv.tvos.gamecenter.appmodule.exercise.GbExerciseActivity;
import com.letv.tvos.gamecenter.appmodule.exercise.RaffleExerciseActivity;
import com.letv.tvos.gamecenter.appmodule.exercise.model.ExerciseModel;
import com.letv.tvos.gamecenter.appmodule.homepage.FocusListener;
import com.letv.tvos.gamecenter.appmodule.homepage.model.HomePageItemModel;
import com.letv.tvos.gamecenter.appmodule.homepage.model.HomePageOrEasyPlayListModel;
import com.letv.tvos.gamecenter.util.CountFormatter;
import com.letv.tvos.gamecenter.util.PackageUtils;
import com.letv.tvos.gamecenter.widget.AsyncImageView;
import com.letv.tvos.gamecenter.widget.metro.BaseTileView;
import com.letv.tvos.gamecenter.widget.metro.EasyPlayMetroView;
import com.letv.tvos.gamecenter.widget.metro.HomeImparityMetroView;

import java.util.ArrayList;
import java.util.List;

public final class HomePageAdapter extends MetroItemRenderer {
	Context context;

	/**
	 * Pixel sizes are read once from dimension resources and passed to the page views and their
	 * width calculations.
	 */
	private int cellWidth;
	private int itemHeight;
	private int spacing;
	private int padding;
	private int wideCellWidth;

	/**
	 * Receives focus changes of main items and ordinary tiles. It is read directly by
	 * ItemFocusChangeListener and ItemFocusListener and may be null.
	 */
	FocusListener listener;

	/**
	 * Non-main items in list order; tile positions across all pages index into this list.
	 */
	private List<HomePageItemModel> items;
	/**
	 * Items whose subType is MAIN in any case. Only the first two are bound on page 0.
	 */
	private List<HomePageItemModel> mainItems;

	/**
	 * Number of pager pages; it is 0 after setData with no items.
	 */
	private int pageCount;
	/**
	 * Even index of the last filled tile pair on the last page. It can be -2, for example for a
	 * list of two main items only.
	 */
	private int lastIndex;

	public HomePageAdapter(Context context, HomePageOrEasyPlayListModel model, FocusListener listener,
			LoginStateListener stateListener) {
		this.items = new ArrayList<HomePageItemModel>();
		this.mainItems = new ArrayList<HomePageItemModel>();
		this.context = context;
		Resources resources = context.getResources();
		this.cellWidth = resources.getDimensionPixelSize(R.dimen.s_268);
		this.itemHeight = resources.getDimensionPixelSize(R.dimen.s_201);
		this.spacing = resources.getDimensionPixelSize(R.dimen.s_20);
		this.padding = resources.getDimensionPixelSize(R.dimen.s_60);
		this.wideCellWidth = resources.getDimensionPixelSize(R.dimen.s_268);
		this.listener = listener;
		// stateListener is inherited from MetroItemRenderer and is what startExercise notifies
		// when the user is not logged in.
		this.stateListener = stateListener;
		setData(model);
	}

	/**
	 * All derived state is reset first, so a null or empty model leaves zero pages and lastIndex
	 * 0. Null entries are skipped.
	 */
	public final void setData(HomePageOrEasyPlayListModel model) {
		this.items.clear();
		this.mainItems.clear();
		this.pageCount = 0;
		this.lastIndex = 0;
		if (!(model == null || model.items == null || model.items.isEmpty())) {
			for (HomePageItemModel itemModel : model.items) {
				if (itemModel != null) {
					if (itemModel.subType != null && "MAIN".equalsIgnoreCase(itemModel.subType)) {
						this.mainItems.add(itemModel);
					} else {
						this.items.add(itemModel);
					}
				}
			}
			// Page 0 is counted as holding 8 minus the main count. For 12 items with 2 main, 12 >
			// 6, so pageCount = 1 + 6 / 8 + (6 % 8 != 0 ? 1 : 0) = 2. For 5 items with none, 5 <=
			// 8, so there is one page.
			if (model.items.size() <= 8 - this.mainItems.size()) {
				this.pageCount = 1;
				this.lastIndex = this.items.size();
			} else {
				this.pageCount++;
				this.pageCount += ((model.items.size() - (8 - this.mainItems.size())) / 8)
						+ (((model.items.size() - (8 - this.mainItems.size())) % 8 == 0) ? 0 : 1);
				// Takes the ordinary items past page 0, whose tiles hold 8 minus twice the main
				// count, modulo 8. For 10 ordinary and 2 main items, (10 - 4) % 8 = 6.
				this.lastIndex = (this.items.size() - (8 - 2 * this.mainItems.size())) % 8;
			}
			// A remainder of 0 with items present means a full last page, so it becomes 8.
			if (this.lastIndex == 0 && this.items.size() != 0) {
				this.lastIndex = 8;
			}
			// Turns the filled-tile count into the even index of the last pair. Both 6 and 5
			// become 4, and 0 with no ordinary items becomes -2.
			if (this.lastIndex % 2 == 0) {
				this.lastIndex -= 2;
			} else {
				this.lastIndex--;
			}
		}
	}

	public final int getLastIndex() {
		return this.lastIndex;
	}

	@Override
	public final int getPadding() {
		// Read from the application's resources, not from the adapter's context.
		return AndroidApplication.instance.getResources().getDimensionPixelSize(R.dimen.s_20);
	}

	@Override
	public final int getCount() {
		return this.pageCount;
	}

	@Override
	public final Object getItem(int position) {
		return Integer.valueOf(position);
	}

	@Override
	public final long getItemId(int position) {
		return (long) position;
	}

	@Override
	public final int getItemWidth(int position) {
		// Page 0's width depends on how many main items it holds; every later page has the same
		// width.
		return position == 0 ? HomeImparityMetroView.computeWidth(this.cellWidth, this.spacing, this.wideCellWidth,
				this.mainItems.size()) : EasyPlayMetroView.computeWidth(this.cellWidth, this.spacing);
	}

	@Override
	public final int getItemViewType(int position) {
		// getView casts convertView according to this split, so the two must agree.
		return position == 0 ? 0 : 1;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		BaseTileView metroView;
		if (position == 0) {
			HomeImparityMetroView metroView2 = convertView == null ? new HomeImparityMetroView(this.context,
					this.cellWidth, this.itemHeight, this.spacing, this.padding, this.wideCellWidth,
					this.mainItems.size()) : (HomeImparityMetroView) convertView;
			metroView = metroView2;
			// With one main item only the left slot is bound. With two or more, only the first two
			// are bound, to the left and right slots.
			if (this.mainItems.size() != 0) {
				if (this.mainItems.size() == 1) {
					if (metroView2.getLeftItem() != null) {
						bindMainItem(getHolder((View) metroView2.getLeftItem(), this.mainItems.get(0)),
								this.mainItems.get(0), 0);
					}
				} else if (this.mainItems.size() >= 2) {
					if (metroView2.getLeftItem() != null) {
						bindMainItem(getHolder((View) metroView2.getLeftItem(), this.mainItems.get(0)),
								this.mainItems.get(0), 0);
					}
					if (metroView2.getRightItem() != null) {
						bindMainItem(getHolder((View) metroView2.getRightItem(), this.mainItems.get(1)),
								this.mainItems.get(1), 1);
					}
				}
			}
		} else {
			metroView = convertView == null ? new EasyPlayMetroView(this.context,
					R.layout.metro_view_item_square_homepage_easyplay_child, this.cellWidth, this.itemHeight,
					this.spacing, this.padding) : (EasyPlayMetroView) convertView;
		}
		// A new tile listener is set on every bind, so a recycled view reports to this adapter.
		metroView.setFocusListener(new ItemFocusListener(this));
		RelativeLayout[] views = metroView.getTiles();
		RelativeLayout layout;
		for (int i = 0; i < views.length; i++) {
			layout = views[i];
			// Tiles are made visible again because a recycled view may still have tiles hidden by
			// an earlier, shorter page.
			layout.setVisibility(View.VISIBLE);
			MetroViewHolder holder = (MetroViewHolder) layout.getTag();
			int j;
			// Maps tile i to an index in items. Page 0 starts at 0; later pages skip the 8 minus
			// twice the main count items placed before them. With 2 main items, tile 0 of page 1
			// is 0 + 0 + 4 = 4, and tile 3 of page 2 is 8 + 3 + 4 = 15.
			if (position == 0) {
				j = (position * 8) + i;
			} else {
				j = (((position - 1) * 8) + i) + (8 - (this.mainItems.size() * 2));
			}
			if (j < this.items.size()) {
				HomePageItemModel model = this.items.get(j);
				if (holder == null) {
					holder = createViewHolder(layout, model);
					layout.setTag(holder);
				} else {
					// A reused holder keeps its looked-up views and only takes the new model.
					holder.itemModel = model;
				}
				bindItem(this.context, views[i], holder, "\u9996\u9875", j);
			} else {
				// Tiles past the end of items keep their space in the layout but are not shown.
				layout.setVisibility(View.INVISIBLE);
			}
		}
		// Pressing up from the page moves focus to the view with id rl_main_tab_homepage.
		metroView.setNextFocusUp(R.id.rl_main_tab_homepage);
		return metroView;
	}

	private ItemViewHolder getHolder(View view, HomePageItemModel model) {
		// Builds the holder once per main-item view by finding its child views, then caches it in
		// the view tag. Later calls return the cached holder unchanged.
		ItemViewHolder holder = (ItemViewHolder) view.getTag();
		if (holder == null) {
			holder = new ItemViewHolder(this);
			holder.rootLayout = (RelativeLayout) view.findViewById(R.id.rl_metro_view_home_imparity);
			holder.image = (AsyncImageView) view.findViewById(R.id.asiv_metro_view_home_imparity);
			holder.contentLayout = (LinearLayout) view.findViewById(R.id.ll_metro_view_home_imparity_container);
			holder.title = (TextView) view.findViewById(R.id.tv_metro_view_home_imparity_name);
			holder.subtitle = (TextView) view.findViewById(R.id.tv_metro_view_home_imparity_download_count);
			holder.tagLayout = (LinearLayout) view.findViewById(R.id.ll_metro_view_home_imparity_handling);
			holder.leftIcon = (ImageView) view.findViewById(R.id.iv_metro_view_home_imparity_feel_camera);
			holder.rightIcon = (ImageView) view.findViewById(R.id.iv_metro_view_home_imparity_standard);
			holder.topIcon = (ImageView) view.findViewById(R.id.iv_metro_view_home_imparity_feel);
			holder.bottomIcon = (ImageView) view.findViewById(R.id.iv_metro_view_home_imparity_mouse);
			holder.cornerIcon = (ImageView) view.findViewById(R.id.iv_metro_view_home_imparity_hand_shank);
			holder.overlayIcon = (ImageView) view.findViewById(R.id.iv_metro_view_home_imparity_camera);
			holder.item = model;
			view.setTag(holder);
		}
		return holder;
	}

	// Opens the page for the exercise type when logged in; otherwise lets the login listener react.
	static void startExercise(HomePageAdapter adapter, Context context, HomePageItemModel model,
			ExerciseModel.ExerciseDetailModel detail) {
		// A null detail opens nothing and notifies no listener.
		if (detail != null) {
			if (AndroidApplication.instance.isLoggedIn()) {
				if ("SYDRAW".equals(detail.actType)) {
					Intent intent = new Intent(context, RaffleExerciseActivity.class);
					intent.putExtra("key_acivity_id", detail.id);
					intent.putExtra("key_activity_name", model.name);
					context.startActivity(intent);
				} else if (!"WXTURN".equals(detail.actType) && !"APP".equals(detail.actType)) {
					if ("CDKEY".equals(detail.actType)) {
						Intent intent = new Intent(context, GbExerciseActivity.class);
						intent.putExtra("key_activity_name", model.name);
						intent.putExtra("activity_id", detail.id);
						intent.putExtra("category_id", model.id);
						context.startActivity(intent);
					} else if ("RED".equals(detail.actType) && AndroidApplication.instance.getUserToken() != null) {
						Intent intent = new Intent(context, EventOfNewYearActivity.class);
						intent.putExtra("userToken", AndroidApplication.instance.getUserToken());
						intent.putExtra("eventID", detail.id);
						context.startActivity(intent);
					}
				} else {
					Intent intent = new Intent(context, DpExerciseActivity.class);
					intent.putExtra("act_type", detail.actType);
					intent.putExtra("key_activity_name", model.name);
					intent.putExtra("category_id", model.id);
					intent.putExtra("activity_id", detail.id);
					context.startActivity(intent);
				}
			} else if (adapter.stateListener != null) {
				// onLoggedIn is called when context is null, or when the device check passes and
				// either account package is installed. Every other case calls onNotLoggedIn.
				if (context != null && !(AppConfigHelper.isLetvDevice(context)
						&& (PackageUtils.isPackageInstalled(context, "com.letv.t2.account")
								|| PackageUtils.isPackageInstalled(context, "com.stv.t2.account")))) {
					adapter.stateListener.onNotLoggedIn();
				} else {
					adapter.stateListener.onLoggedIn();
				}
			}
		}
	}

	private void bindMainItem(ItemViewHolder holder, HomePageItemModel model, int position) {
		if (model != null) {
			// loadImages is inherited; when it is false only the placeholder drawable shows.
			if (loadImages) {
				holder.image.loadUrl(model.icon, R.drawable.loading_default_bg);
			} else {
				holder.image.loadUrl(null, R.drawable.loading_default_bg);
			}
			if ("APP".equalsIgnoreCase(model.type)) {
				holder.contentLayout.setVisibility(View.VISIBLE);
				holder.title.setText(model.name);
				// All six device icons are hidden first, so icons from an earlier binding of this
				// reused holder do not linger.
				holder.leftIcon.setVisibility(View.GONE);
				holder.rightIcon.setVisibility(View.GONE);
				holder.topIcon.setVisibility(View.GONE);
				holder.bottomIcon.setVisibility(View.GONE);
				holder.cornerIcon.setVisibility(View.GONE);
				holder.overlayIcon.setVisibility(View.GONE);
				// With no app detail the subtitle keeps its previous text; a null first detail
				// shows 0.
				if (!(model.items == null || model.items.isEmpty())) {
					AppDetailModel appDetailModel = (AppDetailModel) model.items.get(0);
					if (appDetailModel != null) {
						holder.subtitle.setText(CountFormatter.formatCount(appDetailModel.downloadCount));
						if (appDetailModel.devices != null && !appDetailModel.devices.isEmpty()) {
							for (int i = 0; i < appDetailModel.devices.size(); i++) {
								String key = appDetailModel.devices.get(i).getKey();
								// Each device key turns on one icon. Standard and nine-keys share
								// the right icon, and unknown keys add none.
								if ("standard".equals(key) || "nine-keys".equals(key)) {
									holder.rightIcon.setVisibility(View.VISIBLE);
									holder.rightIcon
											.setImageResource(R.drawable.icon_handling_standard_default_list);
								} else if ("soma-camera".equals(key)) {
									holder.leftIcon.setVisibility(View.VISIBLE);
									holder.leftIcon
											.setImageResource(R.drawable.icon_handling_feel_camera_default_list);
								} else if ("soma".equals(key)) {
									holder.topIcon.setVisibility(View.VISIBLE);
									holder.topIcon.setImageResource(R.drawable.icon_handling_feel_default_list);
								} else if ("mouse".equals(key)) {
									holder.bottomIcon.setVisibility(View.VISIBLE);
									holder.bottomIcon
											.setImageResource(R.drawable.icon_handling_mouse_default_list);
								} else if ("hand-shank".equals(key)) {
									holder.cornerIcon.setVisibility(View.VISIBLE);
									holder.cornerIcon
											.setImageResource(R.drawable.icon_handling_hand_shank_default_list);
								} else if ("camera".equals(key)) {
									holder.overlayIcon.setVisibility(View.VISIBLE);
									holder.overlayIcon
											.setImageResource(R.drawable.icon_handling_camera_default_list);
								}
							}
						}
					} else {
						holder.subtitle.setText(String.valueOf(0));
					}
				}
			} else {
				// Non-APP items show only the image, with no title, count or icons.
				holder.contentLayout.setVisibility(View.GONE);
			}
			// The label ends with the main item's slot: 0 for left and 1 for right.
			holder.tag = "\u9996\u9875\u5927\u4e2a\u5b50_" + position;
			// Both listeners are replaced on every bind, so they refer to the current model.
			holder.rootLayout.setOnFocusChangeListener(new ItemFocusChangeListener(this, holder, model));
			holder.rootLayout.setOnClickListener(new ItemClickListener(this, model, position));
		}
	}
}
