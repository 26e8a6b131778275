/*
 * Shows a paged vertical grid of apps for the search screen: a hot-app list when the keyword is
 * empty, keyword matches otherwise. After onAttach registers this fragment, SearchActivity sends
 * keywords to doSearch, which reuses the cached hot list, requests hot apps or requests keyword
 * matches. Each request starts the spinning loader and takes a token; its callback stops the
 * spinner only if no newer request started since. Batches of 27 items are fetched, and reaching
 * the last page requests the next batch while loadNext is set. Names in apps stay registered as
 * voice commands so onSceneEvent can click a tile by name.
 */
package com.letv.tvos.gamecenter.appmodule.search;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataeye.channel.tv.DCResourcePair;
import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.activity.BaseFragment2;
import com.letv.tvos.gamecenter.application.network.HttpRequestManager;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppDetailModel;
import com.letv.tvos.gamecenter.appmodule.search.adapter.AppListAdapter;
import com.letv.tvos.gamecenter.appmodule.search.adapter.ViewHolder;
import com.letv.tvos.gamecenter.appmodule.search.model.SearchAppModel;
import com.letv.tvos.gamecenter.appmodule.search.model.SearchHotAppModel;
import com.letv.tvos.gamecenter.widget.DeleteFriendDialog;
import com.letv.tvos.gamecenter.widget.LetvViewPager;
import com.letv.tvos.gamecenter.widget.PagerEventListener;
import com.letv.tvos.gamecenter.widget.ReloadDialogListener;
import com.letv.tvos.gamecenter.widget.ScroolBar;
import com.letv.tvos.gamecenter.widget.metro.BaseTileView;
import com.letv.tvos.gamecenter.widget.metro.GridMetroView;

import java.util.ArrayList;
import java.util.List;

public class SearchResultFragment extends BaseFragment2 implements SearchActivity.SearchInterface, PagerEventListener {

	ScroolBar sb_applist_scroolbar;
	TextView tv_search_result_title;
	LetvViewPager lvvp_search_result_list;
	View ll_search_no_reseult_view, view_right_focus_relay;

	View btn_search_user_store;

	AppListAdapter mAppListAdapter;
	List<AppDetailModel> apps;

	/**
	 * Every hot app loaded while the keyword was empty, so doSearch("") can redisplay them without
	 * a new request.
	 */
	List<AppDetailModel> hotAppCache = new ArrayList<AppDetailModel>();
	/**
	 * Keyword of the latest doSearch; callbacks compare against it to drop responses from older
	 * searches. The empty string means hot-app mode.
	 */
	String currentKeyWord = "";
	/**
	 * Cleared when the server returns an empty batch, which stops onPageChanged from fetching
	 * more; each doSearch sets it again.
	 */
	boolean loadNext = true;

	/**
	 * Every request asks for three times this, 27 items, starting at the current list size.
	 */
	private final static int PAGE_SIZE = 9;
	// Token of the latest request; only the newest request stops the loading animation.
	private int networkToken = 0;
	/**
	 * Last selected page, compared in onPageChanged so only forward moves can trigger loading.
	 */
	private int currentPageIndex = 0;
	private Handler handler = new Handler();
	/**
	 * Retry dialog for a failed first batch of a keyword search; any previous one is dismissed
	 * before a new one is shown.
	 */
	DeleteFriendDialog gameCenterDialog;

	private ImageView img_loading;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		makePageable();
		View view = inflater.inflate(R.layout.fragment_search_result, null);
		sb_applist_scroolbar = (ScroolBar) view.findViewById(R.id.sb_applist_scroolbar);
		tv_search_result_title = (TextView) view.findViewById(R.id.tv_search_result_title);
		lvvp_search_result_list = (LetvViewPager) view.findViewById(R.id.lvvp_search_result_list);

		ll_search_no_reseult_view = view.findViewById(R.id.ll_search_no_reseult_view);

		lvvp_search_result_list.setVerticalOrientation(true);
		// The same list object is handed to the adapter, so callbacks mutate apps in place and
		// then call notifyDataSetChanged.
		apps = new ArrayList<AppDetailModel>();
		mAppListAdapter = new AppListAdapter(view.getContext(), apps);
		lvvp_search_result_list.setAdapter(mAppListAdapter);
		lvvp_search_result_list.setOnPageChangeListener(this);

		btn_search_user_store = view.findViewById(R.id.fl_search_user_store);
		btn_search_user_store.setBackgroundResource(R.drawable.search_use_store_selector);
		btn_search_user_store.setOnClickListener(this);

		img_loading = (ImageView) view.findViewById(R.id.iv_image_loading);
		view_right_focus_relay = view.findViewById(R.id.view_right_focus_relay);
		// When this relay view gains focus it passes focus on to the first tile of the current
		// page, or to the store button when no page view exists. Callbacks hide it when there is
		// nothing to focus.
		view_right_focus_relay.setOnFocusChangeListener(new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View focusView, boolean hasFocus) {
				if (hasFocus) {
					if (lvvp_search_result_list.getCurrentView() != null) {
						GridMetroView view = (GridMetroView) lvvp_search_result_list.getCurrentView();
						if (view.getItem(0) != null) {
							view.getItem(0).requestFocus();
						}
					} else {
						btn_search_user_store.requestFocus();
					}
				}

			}
		});

		// Initial hot-app load from offset 0; currentKeyWord is still empty, so the callback
		// accepts the result.
		loadHotApp(true, 0, 3 * PAGE_SIZE);
		return view;
	}

	private ObjectAnimator animator;

	/**
	 * Restarts an endless one-second linear rotation of the loading image and returns a new token.
	 * Example: requests started back to back get tokens 1 and 2; when the first finishes,
	 * clearAnimation(1) does nothing because networkToken is 2, so the spinner runs until the
	 * second finishes.
	 */
	public int startAnimation() {
		// Cancelling first keeps a single rotation animator on the image.
		if (animator != null) animator.cancel();
		animator = ObjectAnimator.ofFloat(img_loading, "rotation", 0.0f, 360f);
		animator.setRepeatMode(ValueAnimator.INFINITE);
		animator.setRepeatCount(ValueAnimator.INFINITE);
		animator.setDuration(1000);
		animator.setInterpolator(new LinearInterpolator());
		animator.start();
		img_loading.setVisibility(View.VISIBLE);
		return ++networkToken;
	}

	/**
	 * Stops the spinner only for the holder of the newest token; relies on animator having been
	 * set by startAnimation.
	 */
	public void clearAnimation(int token) {
		if (networkToken == token) {
			animator.cancel();
			img_loading.setVisibility(View.GONE);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		((SearchActivity) activity).setmSearchInterface(this);
		super.onAttach(activity);
	}

	@Override
	public void onNotifyDataSetChange() {
	}

	/**
	 * Replaces the shown list with models and swaps voice commands: names of the old entries are
	 * removed, new ones added, and the pager returns to the first page.
	 */
	public void showHotApp(List<AppDetailModel> models) {
		ll_search_no_reseult_view.setVisibility(View.GONE);
		btn_search_user_store.setVisibility(View.INVISIBLE);
		// Passing networkToken itself always matches, so this stops the spinner even if a request
		// is still running.
		clearAnimation(networkToken);
		for (AppDetailModel model : apps) {
			removeVoiceCommands(model.name);
		}
		apps.clear();
		for (AppDetailModel model : models) {
			addVoiceCommands(model.name);
		}
		apps.addAll(models);
		tv_search_result_title.setText(com.letv.tvos.gamecenter.R.string.hotapp);
		mAppListAdapter.notifyDataSetChanged();
		lvvp_search_result_list.setCurrentItem(0, false);
	}

	@Override
	public void onNotifyDataSetChanged() {
		// Re-reports the visible tiles after the adapter refreshes.
		uploadDERELonSHow();
	}

	@Override
	public void doSearch(String keyWord) {
		// Detached fragment: the search is ignored.
		if (getActivity() == null) {
			return;
		}
		loadNext = true;
		currentKeyWord = keyWord;
		// Empty keyword means hot-app mode: show the cache if it holds anything, else fetch a
		// fresh first batch.
		if ("".equals(keyWord)) {
			if (hotAppCache.size() > 0) {
				showHotApp(hotAppCache);
				if (apps.size() == 0) {
					view_right_focus_relay.setVisibility(View.GONE);
				} else {
					view_right_focus_relay.setVisibility(View.VISIBLE);
				}
				// The scroll bar is shown only when the adapter count is at least 2.
				if (mAppListAdapter.getCount() < 2) {
					sb_applist_scroolbar.setVisibility(View.INVISIBLE);
				} else {
					sb_applist_scroolbar.setVisibility(View.VISIBLE);
				}
			} else {
				loadHotApp(true, 0, 3 * PAGE_SIZE);
			}

		} else {
			// A new keyword always replaces the list (reset) from offset 0.
			loadSearchData(true, keyWord, 0, 3 * PAGE_SIZE);
		}
	}

	/**
	 * Voice command by app name: scans only the tiles of the current page and clicks the first
	 * whose model name equals the spoken name; otherwise the base class handles it.
	 */
	@Override
	public boolean onSceneEvent(int code, String name, String msg) {
		ViewGroup view = (ViewGroup) lvvp_search_result_list.getCurrentView();
		if (view != null && view instanceof BaseTileView) {
			RelativeLayout[] tileViews = ((BaseTileView) view).getTiles();
			if (tileViews != null) {
				for (View tileView : tileViews) {
					Object obj = tileView.getTag();
					if (obj != null && obj instanceof ViewHolder) {
						ViewHolder holder = (ViewHolder) obj;
						if (holder.appDetailModel != null && holder.appDetailModel.name.equals(name)) {
							tileView.performClick();
							return true;
						}
					}
				}
			}
		}
		return super.onSceneEvent(code, name, msg);
	}

	/**
	 * Row 0 treats index as a 1-based position on the page, so index 3 selects getItem(2); other
	 * rows look up by row and index.
	 */
	@Override
	public boolean onSceneItemSelected(int row, int index) {
		View item;
		ViewGroup view = (ViewGroup) lvvp_search_result_list.getCurrentView();
		if (view != null && view instanceof GridMetroView) {
			GridMetroView currentView = (GridMetroView) view;
			if (row == 0) {
				item = currentView.getItem(index - 1);
			} else {
				item = currentView.getItemAt(row, index);
			}
			if (item != null) {
				item.performClick();
				return true;
			}
			// On a miss the toast is shown and the event still falls through to the base class.
			showToast(getResources().getString(R.string.voice_entry_is_wrong));
		}
		return super.onSceneItemSelected(row, index);
	}

	@Override
	public void onClickEvent(View currentFocusView) {
		// Only the store button is handled here.
		switch (currentFocusView.getId()) {
		case R.id.fl_search_user_store:
			try {
				// Implicit intent by action name carrying the keyword; if no activity handles it,
				// startActivity throws and the catch shows a toast.
				Intent intent = new Intent("com.letv.tvos.SEARCH");
				intent.putExtra("keyword", currentKeyWord);
				startActivity(intent);
			} catch (Exception e) {
				showToast(getResources().getString(R.string.your_app_store_does_not_support_this_operation));
			}
			break;
		}
	}

	/**
	 * reset true replaces both the list and the cache; false appends a further batch to both.
	 * Results apply only while the keyword is still empty, so a late hot-app response cannot
	 * overwrite search results.
	 */
	public void loadHotApp(final boolean reset, int start, int size) {
		tv_search_result_title.setText(com.letv.tvos.gamecenter.R.string.hotapp);
		final int startAnimation = startAnimation();
		IRequest<SearchHotAppModel> hotApp = RequestMaker.getInstance().getSearchHotAppRequest(start, size);
		HttpRequestManager.getInstance().start(hotApp, new OnNetworkCompleteListener<SearchHotAppModel>() {

			@Override
			public void onNetworkCompleteSuccess(IRequest<SearchHotAppModel> request, String result) {
				clearAnimation(startAnimation);
				btn_search_user_store.setVisibility(View.INVISIBLE);
				ll_search_no_reseult_view.setVisibility(View.GONE);
				String resultString = "Server OK :" + result;

				// No usable response: the list stays as it is and only the visibility updates
				// below run.
				if (request == null || request.getResponseObject() == null || request.getResponseObject().getEntity() == null) {

				} else {
					SearchHotAppModel appModel = request.getResponseObject().getEntity();
					// An error code or an empty list shows nothing new; in hot mode paging also
					// stops.
					if (appModel.errCode != null || appModel.searchContentHotRecommend == null || appModel.searchContentHotRecommend.size() <= 0) {
						Log.w("resultString", "Server return nothing :" + result);
						if ("".equals(currentKeyWord)) {
							loadNext = false;
						}
					} else {
						if (appModel.searchContentHotRecommend.size() > 0) {
							if ("".equals(currentKeyWord)) {
								// Reset path refills the cache from the response before showing
								// it, so later doSearch("") calls show this batch.
								if (reset) {
									for (AppDetailModel model : apps) {
										removeVoiceCommands(model.name);
									}
									apps.clear();
									hotAppCache.clear();
									hotAppCache.addAll(appModel.searchContentHotRecommend);
									showHotApp(appModel.searchContentHotRecommend);
									lvvp_search_result_list.setCurrentItem(0, false);
								} else {
									// Append path registers the new names and extends both cache
									// and apps, keeping the cache in step with what is shown.
									for (AppDetailModel model : appModel.searchContentHotRecommend) {
										addVoiceCommands(model.name);
									}
									hotAppCache.addAll(appModel.searchContentHotRecommend);
									apps.addAll(appModel.searchContentHotRecommend);
									mAppListAdapter.notifyDataSetChanged();
								}
							}
						} else {
							if (reset) {
								for (AppDetailModel model : apps) {
									removeVoiceCommands(model.name);
								}
								apps.clear();
								apps.clear();
								mAppListAdapter.notifyDataSetChanged();
							}
							loadNext = false;
						}

					}
				}
				// The relay is hidden on an empty list so focus does not land on it with nothing
				// to pass on to.
				if (apps.size() == 0) {
					view_right_focus_relay.setVisibility(View.GONE);
				} else {
					view_right_focus_relay.setVisibility(View.VISIBLE);
				}

				if (mAppListAdapter.getCount() < 2) {
					sb_applist_scroolbar.setVisibility(View.INVISIBLE);
				} else {
					sb_applist_scroolbar.setVisibility(View.VISIBLE);
				}
				// The scroll bar is sized from the adapter count after every successful response.
				sb_applist_scroolbar.setRatio(mAppListAdapter.getCount());
			}

			@Override
			public void onNetworkCompleteFailed(IRequest<SearchHotAppModel> request, String result) {
				// Failure only stops the spinner (if newest) and fixes visibility; the list is
				// left as it was and no retry dialog is offered.
				clearAnimation(startAnimation);
				btn_search_user_store.setVisibility(View.INVISIBLE);
				ll_search_no_reseult_view.setVisibility(View.GONE);
				String resultString = "Server Error :" + result;
				Log.e("resultString", resultString);

				if (apps.size() == 0) {
					view_right_focus_relay.setVisibility(View.GONE);
				} else {
					view_right_focus_relay.setVisibility(View.VISIBLE);
				}
			}
		});
	}

	/**
	 * keyword is captured per request; results apply only while it still equals currentKeyWord.
	 * reset replaces the list, otherwise the batch is appended.
	 */
	public void loadSearchData(final boolean reset, final String keyword, int start, int size) {
		final int startAnimation = startAnimation();
		IRequest<SearchAppModel> searchItem = RequestMaker.getInstance().getSearchAppRequest(keyword, start, size);
		HttpRequestManager.getInstance().start(searchItem, new OnNetworkCompleteListener<SearchAppModel>() {

			@Override
			public void onNetworkCompleteSuccess(IRequest<SearchAppModel> request, String result) {
				ll_search_no_reseult_view.setVisibility(View.GONE);
				btn_search_user_store.setVisibility(View.INVISIBLE);
				clearAnimation(startAnimation);
				String resultString = "Server OK :" + result;

				if (request == null || request.getResponseObject() == null || request.getResponseObject().getEntity() == null) {

				} else {
					SearchAppModel appModel = request.getResponseObject().getEntity();
					// A null item list only logs; the title and adapter are not updated.
					if (appModel.items == null) {
						Log.w("resultString", "Server return nothing :" + result);
					} else {
						if (appModel.items.size() > 0) {
							if ((keyword).equals(currentKeyWord)) {
								if (reset) {
									for (AppDetailModel model : apps) {
										removeVoiceCommands(model.name);
									}
									apps.clear();
									// A fresh result set starts again on the first page.
									lvvp_search_result_list.setCurrentItem(0, false);
								}
								for (AppDetailModel model : appModel.items) {
									addVoiceCommands(model.name);
								}
								apps.addAll(appModel.items);
								mAppListAdapter.notifyDataSetChanged();
								mAppListAdapter.setKeyword(currentKeyWord);
							}
						} else if (keyword.equals(currentKeyWord)) {
							loadNext = false;
							if (reset) {
								ll_search_no_reseult_view.setVisibility(View.VISIBLE);

								// Offer the app store search only when a new enough store is installed
								try {
									PackageInfo p = btn_search_user_store.getContext().getPackageManager().getPackageInfo("com.letv.tvos.appstore", 0);
									if (p != null && p.versionCode > 3018) {
										btn_search_user_store.setVisibility(View.VISIBLE);
									}
								} catch (PackageManager.NameNotFoundException e) {
									// Without the store package the button stays hidden; the
									// exception is only logged.
									e.printStackTrace();
								}

								for (AppDetailModel model : apps) {
									removeVoiceCommands(model.name);
								}
								apps.clear();
								mAppListAdapter.notifyDataSetChanged();
								mAppListAdapter.setKeyword(null);
							}
						}
						// The total is wrapped in a coloured font tag and rendered through
						// Html.fromHtml.
						String totalText = "<font color = \"#aaff17\">" + appModel.total + "</font>";
						String noticeFormat = getString(R.string.search_notice);
						String text = "";
						// Keywords of 14 or more characters are shortened to the first 6, an
						// ellipsis and the last 6; a 20-character keyword shows as 13 characters.
						if (currentKeyWord.length() < 14) {
							text = String.format(noticeFormat, currentKeyWord, totalText);
						} else {
							text = String.format(noticeFormat, currentKeyWord.substring(0, 6) + "…" + currentKeyWord.substring(currentKeyWord.length() - 6, currentKeyWord.length()), totalText);
						}
						tv_search_result_title.setText(Html.fromHtml(text));
						mAppListAdapter.notifyDataSetChanged();
					}

				}
				// The relay stays visible while the store button is shown, so focus can still
				// reach it on an empty list.
				if (apps.size() == 0 && (btn_search_user_store.getVisibility() == View.GONE || btn_search_user_store.getVisibility() == View.INVISIBLE)) {
					view_right_focus_relay.setVisibility(View.GONE);
				} else {
					view_right_focus_relay.setVisibility(View.VISIBLE);
				}
				if (mAppListAdapter.getCount() < 2) {
					sb_applist_scroolbar.setVisibility(View.INVISIBLE);
				} else {
					sb_applist_scroolbar.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onNetworkCompleteFailed(IRequest<SearchAppModel> request, String result) {
				if (apps.size() == 0) {
					view_right_focus_relay.setVisibility(View.GONE);
				} else {
					view_right_focus_relay.setVisibility(View.VISIBLE);
				}
				clearAnimation(startAnimation);
				String resultString = "Server Error :" + result;
				Log.e("resultString", resultString);

				view_right_focus_relay.setVisibility(View.VISIBLE);
				// The retry dialog appears only for a failed first batch of the current keyword;
				// failed appends are silent.
				if (reset && currentKeyWord.equals(keyword)) {
					if (gameCenterDialog != null) {
						try {
							gameCenterDialog.dismiss();
							gameCenterDialog = null;
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					gameCenterDialog = new DeleteFriendDialog(ll_search_no_reseult_view.getContext(), new ReloadDialogListener() {

						@Override
						public void onClick(DialogInterface dialog) {
							try {
								gameCenterDialog.dismiss();
								gameCenterDialog = null;
								// Retry repeats the same request with the same arguments and takes
								// a new spinner token.
								loadSearchData(reset, keyword, start, size);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
					try {
						gameCenterDialog.show();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
	}

	@Override
	public boolean toNextPage() {
		// Advances while the current page is below count minus 2; with a count of 5, pages 0 to 2
		// move forward and page 3 or later defers to the base class.
		if (lvvp_search_result_list.getCurrentItem() < mAppListAdapter.getCount() - 2) {
			lvvp_search_result_list.setCurrentItem(lvvp_search_result_list.getCurrentItem() + 1);
			return true;
		} else {
			return super.toNextPage();
		}
	}

	@Override
	public boolean toPerviousPage() {
		// Moves back until page 0, then defers to the base class.
		if (lvvp_search_result_list.getCurrentItem() > 0) {
			lvvp_search_result_list.setCurrentItem(lvvp_search_result_list.getCurrentItem() - 1);
			return true;
		} else {
			return super.toPerviousPage();
		}
	}

	@Override
	public void onPageChanged(int selectedIndex, View view) {
		// More data is requested only on a forward move onto the last page while loadNext is set.
		// With 27 items loaded, the next request asks for 27 more starting at offset 27.
		if (currentPageIndex < selectedIndex && loadNext && (selectedIndex == mAppListAdapter.getCount() - 1)) {
			if ("".equals(currentKeyWord)) {
				loadHotApp(false, apps.size(), 3 * PAGE_SIZE);
			} else {
				loadSearchData(false, currentKeyWord, apps.size(), 3 * PAGE_SIZE);
			}
		}
		currentPageIndex = selectedIndex;
		// Each page change reports the newly visible tiles.
		uploadDERELonSHow();
	}

	@Override
	public void onPageChange(int current, int maximum, View view) {
		// Scroll bar position follows the maximum argument.
		sb_applist_scroolbar.scrollToFraction(maximum);
	}

	@Override
	public void onOverScroll() {

	}

	@Override
	public void onOverScrolled() {

	}

	@Override
	public void onResume() {
		super.onResume();
		// On resume, visible tiles are reported again and pictures are turned back on.
		uploadDERELonSHow();
		if (mAppListAdapter != null) {
			mAppListAdapter.setShowPic(true);
			mAppListAdapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		if (mAppListAdapter != null) {
			// Pictures are hidden 300 ms after pausing rather than at once.
			handler.postDelayed(new Runnable() {

				@Override
				public void run() {
					mAppListAdapter.setShowPic(false);
					mAppListAdapter.notifyDataSetChanged();
				}
			}, 300);
		}
	}

	/**
	 * Collects the visible children of the current page whose holder has a model and a DERL_Id,
	 * pairs that id with the app name, and sends the pairs to AndroidApplication.onResourcesShown.
	 * Nothing is sent when there is no current view or no such tile.
	 */
	public void uploadDERELonSHow() {
		ViewGroup viewGroup = (ViewGroup) lvvp_search_result_list.getCurrentView();
		ArrayList<DCResourcePair> findNewList = new ArrayList<DCResourcePair>();
		if (viewGroup != null) {
			for (int i = 0; i < viewGroup.getChildCount(); i++) {
				Object tag = viewGroup.getChildAt(i).getTag();
				if (viewGroup.getChildAt(i).getVisibility() == View.VISIBLE && tag != null && tag instanceof ViewHolder) {
					ViewHolder holder = (ViewHolder) tag;
					if (holder != null && holder.appDetailModel != null && holder.DERL_Id != null) {
						DCResourcePair dcResourcePair = DCResourcePair.newBuilder()
								.setResourceLocationId(holder.DERL_Id)
								.setResourceId(holder.appDetailModel.name).build();

						findNewList.add(dcResourcePair);
					}
				}
			}
			if (findNewList.size() > 0) {
				AndroidApplication.onResourcesShown(findNewList);
			}
		}
	}

}
