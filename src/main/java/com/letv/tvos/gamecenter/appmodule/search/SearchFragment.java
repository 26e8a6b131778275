/*
 * Shows the home page's search entry together with two rows of hot recommendations fetched from
 * the network: a row of text items and a grid of icon tiles for apps or subjects. onCreateView
 * wires the search entry, starts the request and registers two local broadcast receivers. The
 * success callback stores the response, builds both rows and reports the shown resources, and
 * onDestroy removes scene views and unregisters the receivers. Focus is chained by ids from the
 * search entry down to the first text item and from the last tile up to the last text item, and
 * left or right presses on edge views go to the activity's KeyInterceptor.
 */
package com.letv.tvos.gamecenter.appmodule.search;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataeye.channel.tv.DCResourcePair;
import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.MainActivity;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.activity.BaseFragment2;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.appmodule.basemodule.AppDetailActivity;
import com.letv.tvos.gamecenter.appmodule.basemodule.AppSubjectActivity;
import com.letv.tvos.gamecenter.appmodule.otherplayer.SquaresFragment;
import com.letv.tvos.gamecenter.appmodule.search.model.SearchAppDetailModel;
import com.letv.tvos.gamecenter.appmodule.search.model.SearchAppItemModel;
import com.letv.tvos.gamecenter.appmodule.search.model.SearchHotAppRecommendModel;
import com.letv.tvos.gamecenter.listener.PageChangeListener;
import com.letv.tvos.gamecenter.listener.PageMarker;
import com.letv.tvos.gamecenter.util.ColorUtil;
import com.letv.tvos.gamecenter.util.CountFormatter;
import com.letv.tvos.gamecenter.widget.AsyncImageView;
import com.letv.tvos.gamecenter.widget.KeyInterceptor;
import com.letv.tvos.gamecenter.widget.metro.GridMetroView;
import com.letv.tvos.gamecenter.widget.metro.OnTileFocusChangeListener;
import com.letv.tvos.statistics.LetvEventAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchFragment extends BaseFragment2 implements PageChangeListener {
	private static final String PAGE_NAME = "首页搜索模块";

	LinearLayout ll_search_turn;

	/** 文字热门推荐容器 */
	LinearLayout ll_search_text_recommend;
	/** 文字热门推荐项 */
	private List<TextView> textRecommendsViews;
	/**
	 * Set to each text item's index as its view is added, so after a fill it holds the index of
	 * the last item that got a view.
	 */
	int textRecommendIndex = 0;

	/** 图标推荐容器 */
	RelativeLayout rl_search_icon_recommend;

	/**
	 * Last successful response. uploadDERLonShow reads it, so it stays null until the first
	 * success and resource reports are skipped until then.
	 */
	SearchHotAppRecommendModel searchHotAppRecommendModel;

	/**
	 * Set in onAttach only when the activity implements PageMarker; otherwise null.
	 */
	PageMarker onDirectionSkipListener;

	private SkipFrontEndBroadcastReceiver skipFrontEndBroadcastReceiver;

	/**
	 * Written by SkipFrontEndBroadcastReceiver from each skip broadcast's line_type extra.
	 */
	int lineType;

	/**
	 * Page names from the last reload broadcast. The failure callbacks queue a pending message
	 * only when this is null, empty or names SquaresFragment.
	 */
	List<String> loadFailFragmentList;

	private ReloadDataBroadcastReceiver reloadDataBroadcastReceiver;

	/**
	 * Set in onAttach when the activity implements KeyInterceptor. Every key listener here calls
	 * it on left or right presses without a null check, so the host must implement it.
	 */
	KeyInterceptor focusFinderInterface;

	/**
	 * Builds a new GridMetroView sized from dimension resources and fills its tiles from models.
	 * It then makes the grid the only child of container, so a reload replaces the old grid rather
	 * than adding a second one.
	 */
	final void addIconRecommendViews(ViewGroup container, final List<SearchAppItemModel> models) {
		int width = getResources().getDimensionPixelSize(R.dimen.s_268);
		int height = getResources().getDimensionPixelSize(R.dimen.s_201);
		int tileGap = getResources().getDimensionPixelSize(R.dimen.s_20);
		GridMetroView metroView = new GridMetroView(getActivity(), R.layout.metro_view_item_square_homepage_easyplay_child, width, height, tileGap, 0, 0, 4, 1, 1.11F);
		fillIconRecommendsData(metroView, models);
		// Reads the holder from the tile's default tag, which getIconRecommendsViewHolder set
		// during the fill. A focused tile scrolls its title as a marquee and shows its handling
		// row; losing focus ellipsizes the title and hides the row, so device icons chosen during
		// the fill show only on the focused tile.
		metroView.setFocusListener(new OnTileFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus, int position) {
				IconRecommendsViewHolder holder = (IconRecommendsViewHolder) v.getTag();
				if (hasFocus) {
					holder.tv_metro_view_item_title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
					holder.ll_metro_view_item_handling.setVisibility(View.VISIBLE);
				} else {
					holder.tv_metro_view_item_title.setEllipsize(TextUtils.TruncateAt.END);
					holder.ll_metro_view_item_handling.setVisibility(View.GONE);
				}
			}
		});
		container.removeAllViews();
		container.addView(metroView);
	}

	/**
	 * Does nothing for null or empty models, leaving any earlier views in place. Otherwise
	 * rebuilds the text row and the textRecommendsViews list, skipping null entries. Each view's
	 * list index is stored in the tag_sec tag and read back by its click handler.
	 */
	final void addTextRecommendViews(ViewGroup container, final List<SearchAppItemModel> models) {
		if (models == null || models.isEmpty()) {
			return;
		}

		container.removeAllViews();
		textRecommendsViews = new ArrayList<TextView>();
		for (int i = 0; i < models.size(); i++) {
			final SearchAppItemModel model = models.get(i);

			if (model == null) {
				continue;
			}
			// Without an attached activity no view can be created, so the entry is skipped.
			if (getActivity() == null) {
				continue;
			}
			final TextView textView = new TextView(getActivity());
			// Each view gets a distinct id, a fixed base plus its index, so the search entry and
			// the last icon tile can point their focus at it by id.
			textView.setId(20151989 + i);
			textView.setText(model.name);
			textView.setFocusable(true);
			textView.setTextSize(24.0f);
			textView.setGravity(Gravity.CENTER);
			textView.setIncludeFontPadding(false);
			textView.setBackgroundResource(R.drawable.text_recommend_selector);
			textView.setTextColor(getResources().getColor(R.color.search_text_recommend_color));
			textView.setTag(R.id.tag_sec, i);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// Negative left margins, in pixels, pull each item left over the edge of the one
			// before it: -8 for the first item and -55 for the rest.
			if (i == 0) {
				params.leftMargin = -8;
			} else {
				params.leftMargin = -55;
			}
			textView.setLayoutParams(params);
			textRecommendIndex = i;
			textView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (getActivity() != null) {
						Map<String, String> map = new HashMap<String, String>();
						// Analytics uses a 1-based position while the resource location uses the
						// 0-based tag. The third item, tag 2, reports text_index "3" and location
						// suffix _2, which is the same id uploadDERLonShow reports on show.
						map.put("text_index", String.valueOf((Integer) v.getTag(R.id.tag_sec) + 1));
						map.put("text_name", model.name);
						LetvEventAgent.onEvent(getActivity(), "gc_search_recommend_text_click_event", map);
						int textId = (Integer) v.getTag(R.id.tag_sec);
						AndroidApplication.instance.onResourceClick("大家都在搜文字推荐位_" + textId, model.name);
						Intent intent = AppDetailActivity.createIntent(getActivity(), String.valueOf(model.id), "cid", "大家都在搜文字推荐位_" + textId);
						getActivity().startActivity(intent);
					}
				}
			});
			textView.setOnFocusChangeListener(new View.OnFocusChangeListener() {

				@Override
				public void onFocusChange(View v, boolean hasFocus) {
					if (hasFocus) {
						textView.setTextColor(getResources().getColor(R.color.white));
					} else {
						textView.setTextColor(getResources().getColor(R.color.search_text_recommend_color));
					}
				}
			});
			// setOnKeyListener keeps only the last listener, so order matters. With a single item,
			// i is both 0 and the last index, and the third call replaces the left-only and
			// right-only listeners with one that handles both directions.
			if (i == 0) {
				setTurnLeftKeyListener(textView);
			}
			if (i == models.size() - 1) {
				setTurnRightKeyListener(textView);
			}
			if (i == 0 && i == models.size() - 1) {
				setTurnRightAndLeftKeyListener(textView);
			}
			textRecommendsViews.add(textView);

			container.addView(textView);
			// The scene view registered here under the item's name is removed by the same text in
			// onDestroy.
			addSceneView(textView, model.name);
		}

		// Reads the field rather than container. Both call sites pass ll_search_text_recommend, so
		// pressing down from the search entry lands on the first text item.
		if (ll_search_text_recommend.getChildAt(0) != null) {

			ll_search_turn.setNextFocusDownId(ll_search_text_recommend.getChildAt(0).getId());
		}
	}

	/**
	 * Binds models to the grid's tiles by position. A tile past the end of models is hidden: with
	 * two models, every tile from index 2 on is set GONE. A tile whose model is null stays visible
	 * but is not filled and gets no index tag, key listener or click listener.
	 */
	private void fillIconRecommendsData(GridMetroView metroView, List<SearchAppItemModel> models) {
		if (models == null || models.isEmpty()) {
			return;
		}

		RelativeLayout[] items = metroView.getTiles();
		for (int i = 0; i < items.length; i++) {
			View convertView = items[i];

			IconRecommendsViewHolder holder = getIconRecommendsViewHolder(convertView);
			if (i < models.size()) {
				SearchAppItemModel item = models.get(i);

				if (item != null) {
					// APP tiles show the name, the icon, the first detail's formatted download
					// count and an icon for each recognised device key. Unrecognised keys are
					// ignored.
					if ("APP".equalsIgnoreCase(item.type)) {
						holder.tv_metro_view_item_title.setText(item.name);
						if (item.items != null && !item.items.isEmpty()) {
							SearchAppDetailModel appDetailModel = item.items.get(0);
							if (appDetailModel != null) {
								holder.tv_metro_view_item_download_count.setText(CountFormatter.formatCount(appDetailModel.downloadCount));
								// These four device icons are hidden before the keys are scanned,
								// so only keys present in this detail turn them back on.
								holder.iv_metro_view_item_handling_standard.setVisibility(View.GONE);
								holder.iv_metro_view_item_handling_feel_camera.setVisibility(View.GONE);
								holder.iv_metro_view_item_handling_feel.setVisibility(View.GONE);
								holder.iv_metro_view_item_handling_mouse.setVisibility(View.GONE);
								if (appDetailModel.devices != null && !appDetailModel.devices.isEmpty()) {
									for (int j = 0; j < appDetailModel.devices.size(); j++) {
										String key = appDetailModel.devices.get(j).getKey();
										// standard and nine-keys share the same icon.
										if ("standard".equals(key) || "nine-keys".equals(key)) {
											holder.iv_metro_view_item_handling_standard.setVisibility(View.VISIBLE);
											holder.iv_metro_view_item_handling_standard.setImageResource(R.drawable.icon_handling_standard_default_list);
										} else if ("soma-camera".equals(key)) {
											holder.iv_metro_view_item_handling_feel_camera.setVisibility(View.VISIBLE);
											holder.iv_metro_view_item_handling_feel_camera.setImageResource(R.drawable.icon_handling_feel_camera_default_list);
										} else if ("soma".equals(key)) {
											holder.iv_metro_view_item_handling_feel.setVisibility(View.VISIBLE);
											holder.iv_metro_view_item_handling_feel.setImageResource(R.drawable.icon_handling_feel_default_list);
										} else if ("mouse".equals(key)) {
											holder.iv_metro_view_item_handling_mouse.setVisibility(View.VISIBLE);
											holder.iv_metro_view_item_handling_mouse.setImageResource(R.drawable.icon_handling_mouse_default_list);
										} else if ("hand-shank".equals(key)) {
											holder.iv_metro_view_item_handling_hand_shank.setVisibility(View.VISIBLE);
											holder.iv_metro_view_item_handling_hand_shank.setImageResource(R.drawable.icon_handling_hand_shank_default_list);
										} else if ("camera".equals(key)) {
											holder.iv_metro_view_item_handling_camera.setVisibility(View.VISIBLE);
											holder.iv_metro_view_item_handling_camera.setImageResource(R.drawable.icon_handling_camera_default_list);
										}
									}

								}
							}
						}

						holder.ai_metro_item_imageview.loadUrl(item.icon, R.drawable.loading_default_bg);
					} else if ("SUBJECT".equalsIgnoreCase(item.type)) {
						// A SUBJECT with color 0 is drawn like a plain tile with title and image.
						// Any other color hides the text block, takes the tile background from
						// ColorUtil for that color, and shows the name in the subject label with
						// the subject icon.
						if (item.color == 0) {
							holder.tv_metro_view_item_title.setText(item.name);
							holder.ll_metro_view_item_download_count.setVisibility(View.GONE);
							holder.ll_metro_view_item_handling.setVisibility(View.GONE);
							holder.ai_metro_item_imageview.loadUrl(item.icon, R.drawable.loading_default_bg);
						} else {
							holder.ll_metro_view_item_text_container.setVisibility(View.GONE);
							holder.tv_metro_item_subject_name.setVisibility(View.VISIBLE);
							holder.asiv_metro_item_subject_icon.setVisibility(View.VISIBLE);
							holder.ai_metro_item_imageview.setBackgroundResource(ColorUtil.getBackgroundNormalColorResId(item.color));
							holder.tv_metro_item_subject_name.setText(item.name);
							// The vertical gradient runs from white at the top to a translucent
							// white over the height of the f_27 dimension, and is clamped below
							// that.
							holder.tv_metro_item_subject_name.getPaint().setShader(new LinearGradient(0, 0, 0, getActivity().getResources().getDimensionPixelSize(R.dimen.f_27), Color.WHITE, 0x99FFFFFF, Shader.TileMode.CLAMP));
							holder.asiv_metro_item_subject_icon.loadUrl(item.icon, R.drawable.icon_home_game_video_icon);
						}
					}

					// Edge tiles pass left or right presses to the interceptor. As in the text
					// row, a single tile ends with the two-way listener because setOnKeyListener
					// keeps only the last one.
					if (i == 0) {
						setTurnLeftKeyListener(convertView);
					}
					if (i == models.size() - 1) {
						setTurnRightKeyListener(convertView);

						// The last tile's up focus points to the last text item. That item exists
						// only if the text row was built first, which is the order the fetch
						// callbacks use.
						if (ll_search_text_recommend.getChildCount() > 0) {
							convertView.setNextFocusUpId(ll_search_text_recommend.getChildAt(ll_search_text_recommend.getChildCount() - 1).getId());
						}
					}
					if (i == 0 && i == models.size() - 1) {
						setTurnRightAndLeftKeyListener(convertView);
					}

					// The index tag is set before the click listener is attached, so the handler's
					// Integer cast finds it.
					convertView.setTag(R.id.tag_sec, i);
					setIconRecommendsViewClickListener(convertView, item);
				}
			} else {
				convertView.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Re-fetches the recommendations and handles the result the same way as the request made in
	 * onCreateView.
	 */
	void getSearchHotAppRecommends() {
		getNetWorkData(RequestMaker.getInstance().getSearchHotAppRecommendsRequest(0, 4), new OnNetworkCompleteListener<SearchHotAppRecommendModel>() {

			@Override
			public void onNetworkCompleteSuccess(IRequest<SearchHotAppRecommendModel> request, String msg) {
				// The response is stored before the attachment check, so uploadDERLonShow below
				// can still report it even when no views are built.
				searchHotAppRecommendModel = request.getResponseObject().getEntity();
				if (getActivity() != null && searchHotAppRecommendModel != null && !isDetached() && isAdded()) {
					if (searchHotAppRecommendModel.searchHomeHotWord != null && !searchHotAppRecommendModel.searchHomeHotWord.isEmpty()) {
						addTextRecommendViews(ll_search_text_recommend, searchHotAppRecommendModel.searchHomeHotWord);
					}
					if (searchHotAppRecommendModel.searchHomeHotRecommend != null && !searchHotAppRecommendModel.searchHomeHotRecommend.isEmpty()) {
						addIconRecommendViews(rl_search_icon_recommend, searchHotAppRecommendModel.searchHomeHotRecommend);
					}
				}

				uploadDERLonShow();
			}

			@Override
			public void onNetworkCompleteFailed(IRequest<SearchHotAppRecommendModel> request, String msg) {
				// On failure, a pending message naming SquaresFragment is queued on MainActivity
				// when no reload list is known, when the list is empty, or when it names
				// SquaresFragment. A list of other names queues nothing.
				if (getActivity() != null) {
					if (loadFailFragmentList == null || loadFailFragmentList.isEmpty() || loadFailFragmentList.contains(SquaresFragment.class.getName())) {
						((MainActivity) getActivity()).addPendingMessage(SquaresFragment.class.getName());
					}
				}
			}
		});
	}

	/**
	 * Chooses the click action from the model type. APP opens AppDetailActivity and SUBJECT opens
	 * AppSubjectActivity; both log the click under the tile's indexed image location, taken from
	 * the tag_sec tag. Any other type gets no listener.
	 */
	private void setIconRecommendsViewClickListener(View itemView, final SearchAppItemModel model) {
		if ("APP".equalsIgnoreCase(model.type)) {
			itemView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (getActivity() != null) {
						Map<String, String> map = new HashMap<String, String>();
						map.put("square_name", model.name);
						LetvEventAgent.onEvent(getActivity(), "gc_search_recommend_squars_click_event", map);
						int textId = (Integer) v.getTag(R.id.tag_sec);
						AndroidApplication.instance.onResourceClick("大家都在搜图片推荐位_" + textId, model.name);
						Intent intent = AppDetailActivity.createIntent(getActivity(), String.valueOf(model.id), "cid", "大家都在搜图片推荐位_" + textId);
						getActivity().startActivity(intent);
					}
				}
			});
		} else if ("SUBJECT".equalsIgnoreCase(model.type)) {
			itemView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = AppSubjectActivity.newIntent(getActivity(), String.valueOf(model.id), model.name);
					getActivity().startActivity(intent);
					if (getActivity() != null) {
						Map<String, String> map = new HashMap<String, String>();
						map.put("square_name", model.name);
						LetvEventAgent.onEvent(getActivity(), "gc_search_recommend_squars_click_event", map);
						int textId = (Integer) v.getTag(R.id.tag_sec);
						AndroidApplication.instance.onResourceClick("大家都在搜图片推荐位_" + textId, model.name);
					}
				}
			});
		}
	}

	private void setIconRecommendsViewFocusChangeListener(GridMetroView metroView) {
		metroView.setFocusListener(new OnTileFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus, int position) {
				IconRecommendsViewHolder holder = (IconRecommendsViewHolder) v.getTag();
				if (hasFocus) {
					holder.tv_metro_view_item_title.setEllipsize(TextUtils.TruncateAt.MARQUEE);
					holder.ll_metro_view_item_handling.setVisibility(View.VISIBLE);
				} else {
					holder.tv_metro_view_item_title.setEllipsize(TextUtils.TruncateAt.END);
					holder.ll_metro_view_item_handling.setVisibility(View.GONE);
				}
			}
		});
	}

	/**
	 * On key down, sends a left press to the interceptor as FOCUS_LEFT and a right press as
	 * FOCUS_RIGHT. It returns false, so the event is not consumed and default handling continues.
	 */
	private void setTurnKeyListener(final View view) {
		view.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
					focusFinderInterface.intercept(View.FOCUS_LEFT);
				} else if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
					focusFinderInterface.intercept(View.FOCUS_RIGHT);
				}
				return false;
			}
		});
	}

	/**
	 * Forwards only left presses on key down; applied to the first item of a row.
	 */
	private void setTurnLeftKeyListener(final View view) {
		view.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
					focusFinderInterface.intercept(View.FOCUS_LEFT);
				}
				return false;
			}
		});
	}

	private void setTurnRightAndLeftKeyListener(final View view) {
		view.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
					focusFinderInterface.intercept(View.FOCUS_LEFT);
				} else if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
					focusFinderInterface.intercept(View.FOCUS_RIGHT);
				}
				return false;
			}
		});
	}

	/**
	 * Forwards only right presses on key down; applied to the last item of a row.
	 */
	private void setTurnRightKeyListener(final View view) {
		view.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
					focusFinderInterface.intercept(View.FOCUS_RIGHT);
				}
				return false;
			}
		});
	}

	/**
	 * Keeps the activity as PageMarker and KeyInterceptor only when it implements them. It then
	 * casts it to MainActivity without a check, so the host must be a MainActivity, and registers
	 * this fragment there as a page listener with the argument 5.
	 */
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (activity instanceof PageMarker) {
			onDirectionSkipListener = (PageMarker) activity;
		}
		
		if (activity instanceof KeyInterceptor) {
			focusFinderInterface = (KeyInterceptor) activity;
		}
		((MainActivity) activity).registerPageListener(5, this);
	}

	/**
	 * A click on the search entry opens SearchActivity, requests the recommendations again and
	 * logs the click. Other ids are ignored.
	 */
	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.ll_search_turn:
			Intent intent = new Intent(v.getContext(), SearchActivity.class);
			startActivity(intent);

			getSearchHotAppRecommends();
			AndroidApplication.instance.onEvent("搜索框点击");
			AndroidApplication.onResourceLocationClick("搜索框");
			break;
		default:
			break;
		}
	}

	/**
	 * Inflates the layout, wires the search entry, starts the first recommendation request, and
	 * registers the skip and reload receivers.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_search, container, false);

		ll_search_turn = (LinearLayout) rootView.findViewById(R.id.ll_search_turn);
		ll_search_turn.setOnClickListener(this);
		// Pressing up from the search entry moves focus to the main search tab.
		ll_search_turn.setNextFocusUpId(R.id.rl_main_tab_search);
		ll_search_turn.setOnKeyListener(new View.OnKeyListener() {

			@Override
			public boolean onKey(View v, int keyCode, KeyEvent event) {
				if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
					focusFinderInterface.intercept(View.FOCUS_LEFT);
				} else if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
					focusFinderInterface.intercept(View.FOCUS_RIGHT);
				}
				return false;
			}
		});

		ll_search_text_recommend = (LinearLayout) rootView.findViewById(R.id.ll_search_text_recommend);
		rl_search_icon_recommend = (RelativeLayout) rootView.findViewById(R.id.rl_search_icon_recommend);

		// The containers are found before this request so its callbacks have views to fill.
		// Handling matches getSearchHotAppRecommends.
		getNetWorkData(RequestMaker.getInstance().getSearchHotAppRecommendsRequest(0, 4), new OnNetworkCompleteListener<SearchHotAppRecommendModel>() {

			@Override
			public void onNetworkCompleteFailed(IRequest<SearchHotAppRecommendModel> request, String msg) {
				if (getActivity() != null) {
					if (loadFailFragmentList == null || loadFailFragmentList.isEmpty() || loadFailFragmentList.contains(SquaresFragment.class.getName())) {
						((MainActivity) getActivity()).addPendingMessage(SquaresFragment.class.getName());
					}
				}
			}

			@Override
			public void onNetworkCompleteSuccess(IRequest<SearchHotAppRecommendModel> request, String msg) {
				searchHotAppRecommendModel = request.getResponseObject().getEntity();
				if (getActivity() != null && searchHotAppRecommendModel != null && !isDetached() && isAdded()) {
					if (searchHotAppRecommendModel.searchHomeHotWord != null && !searchHotAppRecommendModel.searchHomeHotWord.isEmpty()) {
						addTextRecommendViews(ll_search_text_recommend, searchHotAppRecommendModel.searchHomeHotWord);
					}
					if (searchHotAppRecommendModel.searchHomeHotRecommend != null && !searchHotAppRecommendModel.searchHomeHotRecommend.isEmpty()) {
						addIconRecommendViews(rl_search_icon_recommend, searchHotAppRecommendModel.searchHomeHotRecommend);
					}
				}

				uploadDERLonShow();
			}
		});

		// Both receivers hold a reference to this fragment. They are registered with
		// LocalBroadcastManager here and unregistered in onDestroy.
		skipFrontEndBroadcastReceiver = new SkipFrontEndBroadcastReceiver(this);
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("com.letv.tvos.gamecenter.skip.right");
		intentFilter.addAction("com.letv.tvos.gamecenter.skip.left");
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(skipFrontEndBroadcastReceiver, intentFilter);

		reloadDataBroadcastReceiver = new ReloadDataBroadcastReceiver(this);
		IntentFilter intentFilter2 = new IntentFilter();
		intentFilter2.addAction("com.letv.tvos.gamecenter.reload.all.data");
		LocalBroadcastManager.getInstance(getActivity()).registerReceiver(reloadDataBroadcastReceiver, intentFilter2);
		return rootView;
	}

	@Override
	public void onDestroy() {
		// Scene views are removed, using the same text they were added with, before the superclass
		// teardown.
		if (textRecommendsViews != null && !textRecommendsViews.isEmpty()) {
			for (int i = 0; i < textRecommendsViews.size(); i++) {
				removeSceneView(textRecommendsViews.get(i), textRecommendsViews.get(i).getText().toString());
			}
		}
		super.onDestroy();
		// Each receiver is unregistered and its reference nulled. If unregistering throws, the
		// exception is printed and the reference is kept.
		if (skipFrontEndBroadcastReceiver != null) {
			try {
				LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(skipFrontEndBroadcastReceiver);
				skipFrontEndBroadcastReceiver = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		if (reloadDataBroadcastReceiver != null) {
			try {
				LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(reloadDataBroadcastReceiver);
				reloadDataBroadcastReceiver = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Pause and resume bracket the page visit for analytics. Resume also reports every
	 * recommendation currently held as shown again.
	 */
	@Override
	public void onFragmentPause() {
		super.onFragmentPause();
		AndroidApplication.onPageExit(PAGE_NAME);
	}

	@Override
	public void onFragmentResume() {
		super.onFragmentResume();
		AndroidApplication.onResourceLocationShow("搜索框");
		AndroidApplication.onPageEntry(PAGE_NAME);
		uploadDERLonShow();
	}

	/**
	 * Focus goes to the search entry whenever the page change is delivered here.
	 */
	@Override
	public void onPageChangeFindFocus(int currentPageId) {
		ll_search_turn.requestFocus();
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	/**
	 * Reports each held recommendation as shown, pairing a location id with the model name. Image
	 * locations are numbered by position in searchHomeHotRecommend and text locations restart at
	 * 0. Two tiles and three words give image _0 and _1, then text _0, _1 and _2, the same ids the
	 * click handlers log. Nothing is sent before a response exists or when both lists are null or
	 * empty.
	 */
	final void uploadDERLonShow() {
		if (searchHotAppRecommendModel == null) {
			return;
		}
		ArrayList<DCResourcePair> resourcePairs = new ArrayList<DCResourcePair>();
		int i = 0;
		if (searchHotAppRecommendModel.searchHomeHotRecommend != null) {
			for (SearchAppItemModel model : searchHotAppRecommendModel.searchHomeHotRecommend) {
				DCResourcePair pair = DCResourcePair.newBuilder().setResourceLocationId("大家都在搜图片推荐位_" + i).setResourceId(model.name).build();
				resourcePairs.add(pair);
				i++;
			}
		}
		if (searchHotAppRecommendModel.searchHomeHotWord != null) {
			i = 0;
			for (SearchAppItemModel model : searchHotAppRecommendModel.searchHomeHotWord) {
				DCResourcePair pair = DCResourcePair.newBuilder().setResourceLocationId("大家都在搜文字推荐位_" + i).setResourceId(model.name).build();
				resourcePairs.add(pair);
				i++;
			}
		}
		if (resourcePairs.size() > 0) {
			AndroidApplication.onResourcesShown(resourcePairs);
		}
	}

	@Override
	public void onStart() {
		super.onStart();

	}

	/**
	 * Builds the holder the first time a tile is seen and caches it in the tile's default tag, so
	 * later fills and the focus listener reuse the same lookups. The keyed tag_sec tag is stored
	 * separately and does not clash with it.
	 */
	protected IconRecommendsViewHolder getIconRecommendsViewHolder(View convertView) {
		IconRecommendsViewHolder holder = (IconRecommendsViewHolder) convertView.getTag();
		if (holder == null) {
			holder = new IconRecommendsViewHolder(SearchFragment.this);
			holder.ai_metro_item_imageview = (AsyncImageView) convertView.findViewById(R.id.ai_metro_item_imageview);
			holder.tv_metro_item_subject_name = (TextView) convertView.findViewById(R.id.tv_metro_item_subject_name);
			holder.iv_metro_view_item_type = (ImageView) convertView.findViewById(R.id.iv_metro_view_item_type);
			holder.asiv_metro_item_subject_icon = (AsyncImageView) convertView.findViewById(R.id.asiv_metro_item_subject_icon);
			holder.ll_metro_view_item_text_container = (LinearLayout) convertView.findViewById(R.id.ll_metro_view_item_text_container);
			holder.tv_metro_view_item_title = (TextView) convertView.findViewById(R.id.tv_metro_view_item_title);
			holder.ll_metro_view_item_download_count = (LinearLayout) convertView.findViewById(R.id.ll_metro_view_item_download_count);
			holder.tv_metro_view_item_download_count = (TextView) convertView.findViewById(R.id.tv_metro_view_item_download_count);
			holder.ll_metro_view_item_handling = (LinearLayout) convertView.findViewById(R.id.ll_metro_view_item_handling);
			holder.iv_metro_view_item_handling_feel_camera = (ImageView) convertView.findViewById(R.id.iv_metro_view_item_handling_feel_camera);
			holder.iv_metro_view_item_handling_standard = (ImageView) convertView.findViewById(R.id.iv_metro_view_item_handling_standard);
			holder.iv_metro_view_item_handling_feel = (ImageView) convertView.findViewById(R.id.iv_metro_view_item_handling_feel);
			holder.iv_metro_view_item_handling_mouse = (ImageView) convertView.findViewById(R.id.iv_metro_view_item_handling_mouse);
			holder.iv_metro_view_item_handling_hand_shank = (ImageView) convertView.findViewById(R.id.iv_metro_view_item_handling_hand_shank);
			holder.iv_metro_view_item_handling_camera = (ImageView) convertView.findViewById(R.id.iv_metro_view_item_handling_camera);
			convertView.setTag(holder);
		}
		return holder;
	}
}
