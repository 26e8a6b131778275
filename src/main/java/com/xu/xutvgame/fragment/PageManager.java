/*
 * Runs a TV home screen made of a loading view, then a ViewPager of five fragments, a four-button
 * footer bar driven by D-pad focus and shoulder keys, and a cursor that frames whatever has focus.
 * The constructor looks up drawables and views by name and wires the footer, cursor and loading
 * view. When loading finishes, onLoadDone builds the fragments from data held by the loading view
 * and reveals the main view. Footer focus changes, shoulder keys and page selection share
 * mCurPage, mFragmentGetFocus and isFastPage, which decide which footer button can take focus,
 * which icon shows and what each fragment's onDisplay receives.
 */
package com.xu.xutvgame.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.ixvatra.ApkUpdate;
import com.ixvatra.OnResponseListener;
import com.ixvatra.api.ApkVersionInfo;
import com.ixvatra.common.UserUtil;
import com.ixvatra.download.DownloadService;
import com.ixvatra.download.api.DownloadGameInfo;
import com.ixvatra.download.db.GameDBManager;
import com.xu.xuplaza.XuResUtil;
import com.xu.xutvgame.adapter.FragmentAdapter;
import com.xu.xutvgame.base.BaseFragment;
import com.xu.xutvgame.base.BaseViewPager;
import com.xu.xutvgame.dialog.UpdateDialog;
import com.xu.xutvgame.view.FocusView;
import com.xu.xutvgame.widget.LoadDoneListener;
import com.xu.xutvgame.widget.StartView;
import com.android.volley.VolleyError;

import debug.XuDebug;

import java.util.ArrayList;

public class PageManager implements ViewPager.OnPageChangeListener,
		View.OnKeyListener, View.OnFocusChangeListener,
		PagePrepareChangeListener, LoadDoneListener,
		FragmentPageChangeListener {

	private final String TAG = "PageManager";

	/**
	 * Null until onLoadDone runs. It holds five pages while the footer has four buttons, so page 4
	 * has no button.
	 */
	ArrayList<BaseFragment> mFragments;
	private Context mContext;

	private View mView;
	private View mFooterView;

	private Button[] mFooterButtons;

	private BaseViewPager mViewPager;

	/**
	 * Index i in these three arrays refers to the same footer slot, in the order recommend,
	 * category, latest, collection.
	 */
	private int[] FocusIconIds = new int[4];
	private int[] UnFocusIconIds = new int[4];
	private int[] mFooterButtonsId = new int[4];

	/**
	 * Index of the page last handled by onPageSelected; it is updated only there.
	 */
	private int mCurPage = 0;

	/**
	 * When true, onPageSelected resets the footer and lets the new fragment take focus.
	 * onFocusChange sets it false when footer focus moves to another page, so focus stays on the
	 * footer.
	 */
	private boolean mFragmentGetFocus = true;

	private FragmentAdapter mAdapter;
	private FragmentManager mManager;
	private FocusView mFocusView;

	private View.OnFocusChangeListener mFocusChangeListener;

	private StartView mStartView;

	private View mMainView;

	private boolean isLoadDone = false;
	/**
	 * Set by shoulder-key paging while the footer lacks focus. onPageSelected consumes it once.
	 */
	private boolean isFastPage = false;

	/**
	 * mView must be assigned before the init helpers, since each of them calls findViewById on it.
	 */
	public PageManager(Context c, FragmentManager manager, View v) {
		mContext = c;

		FocusIconIds[0] = XuResUtil.getDrawableID(mContext,
				"foot_bar_recommend_f");
		FocusIconIds[1] = XuResUtil.getDrawableID(mContext,
				"foot_bar_category_f");
		FocusIconIds[2] = XuResUtil
				.getDrawableID(mContext, "foot_bar_latest_f");
		FocusIconIds[3] = XuResUtil.getDrawableID(mContext,
				"foot_bar_collection_f");

		UnFocusIconIds[0] = XuResUtil
				.getDrawableID(mContext, "foot_bar_recommend");
		UnFocusIconIds[1] = XuResUtil.getDrawableID(mContext,
				"foot_bar_category");
		UnFocusIconIds[2] = XuResUtil.getDrawableID(mContext,
				"foot_bar_latest");
		UnFocusIconIds[3] = XuResUtil.getDrawableID(mContext,
				"foot_bar_collection");

		mFooterButtonsId[0] = XuResUtil.getID(mContext,
				"BtnFooterBarRecommend");
		mFooterButtonsId[1] = XuResUtil.getID(mContext, "BtnFooterBarCategory");
		mFooterButtonsId[2] = XuResUtil.getID(mContext, "BtnFooterBarLatest");
		mFooterButtonsId[3] = XuResUtil
				.getID(mContext, "BtnFooterBarCollection");

		mManager = manager;
		mView = v;

		// Stays as the layout set it until initFragment makes it visible.
		mMainView = mView.findViewById(XuResUtil.getID(mContext,
				"StartActivityMainView"));

		initFocusView();
		initFooterBar();
		initLoadView();
	}

	private void initLoadView() {
		// Hands this manager, which implements LoadDoneListener, to the loading view together with
		// the loading layout.
		mStartView = new StartView(mContext, this, mView.findViewById(XuResUtil
				.getID(mContext, "StartActivityLoadingView")));
	}

	private void initFocusView() {
		mFocusView = (FocusView) mView.findViewById(XuResUtil.getID(mContext,
				"CursorView"));
		// Alpha 0 plus setInvisible keep the cursor hidden until moveCursor places it.
		mFocusView.setAlpha(0);

		mFocusView.setInvisible();

		// The same listener is later given to every fragment, so footer buttons and page items
		// share the raise, scale animation and cursor move.
		mFocusChangeListener = new View.OnFocusChangeListener() {

			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					v.bringToFront();
					v.startAnimation(getFocusAnimation());
					moveCursor(v);
				} else {
					v.startAnimation(getUnFocusAnimation());
				}
			}
		};
	}

	@SuppressLint("NewApi")
	private void moveCursor(View v) {
		Rect rect = new Rect();
		v.getGlobalVisibleRect(rect);
		mFocusView.bringToFront();
		// Grows the focused rect by 5% of its size plus 15 px on each side. For a 200x100 view at
		// (100,50), the frame is at (75,30) with size 250x140, still centred on the view.
		mFocusView.move(rect.left - rect.width() * 0.05f - 15,
				rect.top - rect.height() * 0.05f - 15,
				rect.width() * 1.1f + 30, rect.height() * 1.1f + 30);
	}

	private Animation getFocusAnimation() {
		// A new Animation is loaded on every call instead of sharing one instance.
		return AnimationUtils.loadAnimation(mContext, XuResUtil.getAnimID(
				mContext, "anim_item_focus"));
	}

	private Animation getUnFocusAnimation() {
		return AnimationUtils.loadAnimation(mContext, XuResUtil.getAnimID(
				mContext, "anim_item_unfocus"));
	}

	private void initFooterBar() {
		mFooterView = mView.findViewById(XuResUtil.getID(mContext,
				"StartActivityFooterBar"));
		mFooterButtons = new Button[mFooterButtonsId.length];

		for (int i = 0; i < mFooterButtonsId.length; i++) {
			mFooterButtons[i] = (Button) mFooterView
					.findViewById(mFooterButtonsId[i]);
			mFooterButtons[i].setOnFocusChangeListener(this);
			mFooterButtons[i].setOnKeyListener(this);
			mFooterButtons[i].setFocusable(false);
			mFooterButtons[i].setFocusableInTouchMode(false);
		}
		// After the loop, only the first button can take focus, so the footer is entered through
		// it.
		mFooterButtons[0].setFocusable(true);
		mFooterButtons[0].setFocusableInTouchMode(true);
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_DPAD_UP
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			for (Button btn : mFooterButtons) {
				if (btn.getId() != v.getId()) {
					btn.setFocusable(false);
					btn.setFocusableInTouchMode(false);
					btn.setTag(0);
				}

			}
			v.setFocusable(true);
			v.setFocusableInTouchMode(true);
			v.setTag(1);

			return false;
		}
		return false;
	}

	public void destroy() {
		if (mStartView != null) {
			mStartView.destroy();
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {

		if (hasFocus) {
			// Tag 0 means a later left or right move away from this button will restore its plain
			// icon.
			v.setTag(0);
			setFooterbarIcon(v, hasFocus);
			// While a footer button holds focus, every button is made focusable so left and right
			// can walk the bar.
			for (Button btn : mFooterButtons) {
				if (!btn.hasFocus()) {
					btn.setFocusable(true);
					btn.setFocusableInTouchMode(true);
				}

			}
		} else {
			// A tag of 1, set by onKey or by onPageSelected for the current page, keeps the
			// highlighted icon when focus leaves.
			if ((Integer) v.getTag() == 0) {
				setFooterbarIcon(v, hasFocus);
			}
		}

		mFocusChangeListener.onFocusChange(v, hasFocus);
		// Ids that match nothing keep index 0. The manager id maps to 4, which is not one of
		// mFooterButtons.
		int index = 0;

		if (v.getId() == XuResUtil.getID(mContext, "BtnFooterBarRecommend")) {
			index = 0;
		} else if (v.getId() == XuResUtil.getID(mContext,
				"BtnFooterBarCategory")) {
			index = 1;
		} else if (v.getId() == XuResUtil.getID(mContext, "BtnFooterBarLatest")) {
			index = 2;
		} else if (v.getId() == XuResUtil.getID(mContext,
				"BtnFooterBarCollection")) {
			index = 3;
		} else if (v.getId() == XuResUtil
				.getID(mContext, "BtnFooterBarManager")) {
			index = 4;
		}

		// Before load mFragments is null, so focus changes then switch no page. Example: focus
		// goes from recommend (mCurPage 0) to category, so index is 1, mFragmentGetFocus becomes
		// false, and the pager scrolls.
		if (mFragments != null && index < mFragments.size() && hasFocus) {
			mFragmentGetFocus = (index == mCurPage);
			showPage(index);
		}
	}

	private void setFooterbarIcon(View v, boolean focus) {
		// Ids outside the four footer buttons leave the background unchanged.
		if (focus) {
			if (v.getId() == XuResUtil.getID(mContext,
					"BtnFooterBarRecommend")) {
				v.setBackgroundResource(FocusIconIds[0]);
			} else if (v.getId() == XuResUtil.getID(mContext,
					"BtnFooterBarCategory")) {
				v.setBackgroundResource(FocusIconIds[1]);
			} else if (v.getId() == XuResUtil.getID(mContext,
					"BtnFooterBarLatest")) {
				v.setBackgroundResource(FocusIconIds[2]);
			} else if (v.getId() == XuResUtil.getID(mContext,
					"BtnFooterBarCollection")) {
				v.setBackgroundResource(FocusIconIds[3]);
			}
		} else {
			if (v.getId() == XuResUtil.getID(mContext,
					"BtnFooterBarRecommend")) {
				v.setBackgroundResource(UnFocusIconIds[0]);
			} else if (v.getId() == XuResUtil.getID(mContext,
					"BtnFooterBarCategory")) {
				v.setBackgroundResource(UnFocusIconIds[1]);
			} else if (v.getId() == XuResUtil.getID(mContext,
					"BtnFooterBarLatest")) {
				v.setBackgroundResource(UnFocusIconIds[2]);
			} else if (v.getId() == XuResUtil.getID(mContext,
					"BtnFooterBarCollection")) {
				v.setBackgroundResource(UnFocusIconIds[3]);
			}
		}
	}

	public void pageLeft() {
		// Ignored until the pages exist. If the current button has focus, focus moves to the
		// neighbour and onFocusChange switches the page. Otherwise the cursor is hidden and the
		// page is shown directly.
		if (isLoadDone) {
			int index = 0;
			// Wraps from the first page to the last footer page: mCurPage 0 gives index 3.
			if (mCurPage == 0) {
				index = mFooterButtonsId.length - 1;
			} else {
				index = mCurPage - 1;
			}

			if (mFooterButtons[mCurPage].hasFocus()) {
				setFooterbarIcon(mFooterButtons[mCurPage], false);
				mFooterButtons[index].setFocusable(true);
				mFooterButtons[index].requestFocus();
			} else {
				isFastPage = true;// set flag for show page animation
				onPageChange();
				showPage(index);
			}
		}
	}

	public void pageRight() {
		if (isLoadDone) {
			int index = 0;
			// Mirror of pageLeft. mCurPage 3 wraps to 0, so shoulder keys reach only pages 0 to 3.
			if (mCurPage == mFooterButtonsId.length - 1) {
				index = 0;
			} else {
				index = mCurPage + 1;
			}

			if (mFooterButtons[mCurPage].hasFocus()) {
				setFooterbarIcon(mFooterButtons[mCurPage], false);
				mFooterButtons[index].setFocusable(true);
				mFooterButtons[index].requestFocus();
			} else {
				isFastPage = true;
				onPageChange();
				showPage(index);
			}
		}
	}

	private void initFragment() {

		mViewPager = (BaseViewPager) mView.findViewById(XuResUtil.getID(
				mContext, "StartActivityViewPager"));
		mViewPager.setOnPageChangeListener(this);
		// The order of adding sets page indices to match the footer order. Only three fragments
		// get data from the loading view.
		mFragments = new ArrayList<BaseFragment>();
		RecommendFragment recFragment = new RecommendFragment();
		recFragment.setData(mStartView.getRecInfos(),
				mStartView.getRecDrawable());
		recFragment.setOnFocusChangeListener(mFocusChangeListener, this);
		mFragments.add(recFragment);

		CategoryFragment cateFragment = new CategoryFragment();
		cateFragment.setOnFocusChangeListener(mFocusChangeListener, this);
		mFragments.add(cateFragment);

		LatestFragment latFragment = new LatestFragment();
		latFragment.setData(mStartView.getLatestInfos(),
				mStartView.getLatestDrawable());
		latFragment.setOnFocusChangeListener(mFocusChangeListener, this);
		mFragments.add(latFragment);

		CollectionFragment colFragment = new CollectionFragment();
		colFragment.setData(mStartView.getCollectionInfo(),
				mStartView.getCollectionDrawable());
		colFragment.setOnFocusChangeListener(mFocusChangeListener, this);
		mFragments.add(colFragment);

		ManagerFragment manFragment = new ManagerFragment();
		manFragment.setOnFocusChangeListener(mFocusChangeListener, this);
		mFragments.add(manFragment);

		mAdapter = new FragmentAdapter(mManager);
		mAdapter.setList(mFragments);

		mViewPager.setAdapter(mAdapter);

		// The main view appears and the loading view is dismissed only after the adapter is
		// attached.
		mMainView.setVisibility(View.VISIBLE);
		mStartView.dismiss();
	}

	public void showPage(int page) {
		// Selecting the current page again would fire no onPageSelected, so it is skipped. The
		// smooth scroll leads to onPageSelected.
		if (page != mCurPage) {
			mViewPager.setCurrentItem(page, true);
		}

	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset,
			int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int page) {
		// Hides the cursor and rebuilds the footer so that only the selected page's button is
		// focusable, highlighted and tagged 1. For page 4 no button matches, so none stays
		// focusable.
		if (mFragmentGetFocus) {
			XuDebug.d(TAG, "Clear focus !!");
			mFocusView.setVisibility(View.INVISIBLE);

			for (int i = 0; i < mFooterButtons.length; i++) {
				mFooterButtons[i].setFocusable(page == i);
				mFooterButtons[i].setFocusableInTouchMode(page == i);
				mFooterButtons[i].setBackgroundResource((page == i) ? FocusIconIds[i]
						: UnFocusIconIds[i]);
				mFooterButtons[i].setTag((page == i) ? 1 : 0);
			}
		}

		if (page < mFragments.size()) {

			// The page being left is told to hide before the new one is shown.
			if (mCurPage < mFragments.size()) {
				mFragments.get(mCurPage).onDisplay(false, false,
						DisplayDirection.LEFT, false);
			}
			// Direction traces: mCurPage 3 to page 0 gives LEFT with the last argument true. Going
			// from 2 to 1 gives RIGHT. Going from 0 to 3 gives LEFT with true.
			if (isFastPage) {
				isFastPage = false;
				mFragments.get(page).onDisplay(true, mFragmentGetFocus,
						DisplayDirection.LEFT, false);
			} else if (mCurPage > page) {
				if (mCurPage == mFooterButtonsId.length - 1 && page == 0) {
					mFragments.get(page).onDisplay(true, mFragmentGetFocus,
							DisplayDirection.LEFT, true);
				} else {
					mFragments.get(page).onDisplay(true, mFragmentGetFocus,
							DisplayDirection.RIGHT, false);
				}
			} else {
				if (page == mFooterButtonsId.length - 1 && mCurPage == 0) {
					mFragments.get(page).onDisplay(true, mFragmentGetFocus,
							DisplayDirection.LEFT, true);
				} else {
					mFragments.get(page).onDisplay(true, mFragmentGetFocus,
							DisplayDirection.LEFT, false);
				}
			}

			// mCurPage is updated last so that the comparisons above use the previous page.
			mFragmentGetFocus = true;
			mCurPage = page;
		}

	}

	@Override
	public void onPagePrepareChange() {

	}

	@Override
	public void onLoadDone() {
		// isLoadDone turns true only after the pages exist, so the paging methods never see a null
		// list.
		initFragment();
		isLoadDone = true;
	}

	public boolean isLoadDone() {
		return isLoadDone;
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Before load, any key retries after a network error and is consumed. Otherwise the key is
		// passed on.
		if (mStartView != null && !isLoadDone) {
			if (mStartView.isNetError()) {
				mStartView.reload();
				return true;
			}
		} else {
			// After load, L1/L2 page left and R1/R2 page right, yet false is still returned.
			if (keyCode == KeyEvent.KEYCODE_BUTTON_L1
					|| keyCode == KeyEvent.KEYCODE_BUTTON_L2) {
				pageLeft();
			} else if (keyCode == KeyEvent.KEYCODE_BUTTON_R1
					|| keyCode == KeyEvent.KEYCODE_BUTTON_R2) {
				pageRight();
			}
		}

		return false;
	}

	public void exit() {
		if (mStartView != null) {
			mStartView.exit();
		}
	}

	private void checkApkVersion() {
		// Reads the stored state for id -2, the same id that showApkUpdateDialog uses for the
		// self-update download. The network check runs only when that state is -1.
		GameDBManager db = GameDBManager.getInstance(mContext);
		int state = db.getGameState(-2L);
		db.closeDB();

		if (state == -1) {
			// check apk version
			ApkUpdate apkUpdate = new ApkUpdate(mContext);
			apkUpdate
					.setOnResponseListener(new OnResponseListener<ApkVersionInfo>() {

						@Override
						public void onError(int resultCode, VolleyError error) {
						}

						@Override
						public void onComplete(final ApkVersionInfo apkInfo) {
							// A dialog appears only when the server's version code is strictly
							// greater than the installed one.
							if (apkInfo
									.getApkVersion() > UserUtil.getVersionCode(
									mContext, mContext.getPackageName())) {
								Log.d(TAG,
										"find new version apk in network, need update");
								showApkUpdateDialog(apkInfo);
							} else {
								Log.d(TAG, "the apk is latest");
							}
						}
					});
			apkUpdate.startCheckApkUpdate();
		}
	}

	private void showApkUpdateDialog(final ApkVersionInfo info) {
		// Message layout: the update text, a blank line, then the size label and size, then the
		// version label and version name.
		StringBuilder sb = new StringBuilder(info.getApkUpdateInstruction());
		sb.append("\n");
		sb.append("\n");
		sb.append(mContext.getResources().getString(
				XuResUtil.getStringID(mContext, "game_detail_title_game_size")));
		sb.append(UserUtil.getFormatSize(mContext, info.getApkSize()));
		sb.append("\n");
		sb.append(mContext
				.getResources()
				.getString(
						XuResUtil.getStringID(mContext,
								"game_detail_title_game_version")));
		sb.append(info.getApkVersionName());
		UpdateDialog dialog = new UpdateDialog(mContext) {

			@Override
			public void update() {
				// Queues the new APK with DownloadService under id -2, named after the app, with
				// type "apk" and flag 1.
				Intent in = new Intent();
				in.setClass(mContext, DownloadService.class);
				DownloadGameInfo gameInfo = new DownloadGameInfo(-2L,
						mContext.getResources().getString(
								XuResUtil.getStringID(mContext, "app_name")),
						info.getApkDownloadUrl(), "", "", null, null, null,
						"apk");
				in.putExtra("download_info", gameInfo);
				in.putExtra("flag", 1);

				mContext.startService(in);
			}

		};
		dialog.setInfo(sb.toString());
		dialog.show();
	}

	@Override
	public void onPageChange() {
		mFocusView.setAlpha(0);
		mFocusView.setInvisible();
	}
}
