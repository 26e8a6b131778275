/*
 * A search screen for TV games, driven by remote or gamepad keys. When the language is zh_CN it
 * hands off to the activity opened by XuActivityManager and finishes; otherwise init builds a text
 * box, a search icon and two view pagers (upper and lower rows). A search through SearchGameList
 * splits its results into alternating pages of five games, one set per row. mCurFocus records
 * which row is active, and isFast tells the page listeners how the last page turn began. FocusView
 * is a frame drawn over whichever view has focus, and dispatchKeyEvent hides it while a page
 * turns.
 */
package com.xu.xutvgame;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvatra.OnResponseListener;
import com.ixvatra.SearchGameList;
import com.ixvatra.api.GameInfo;
import com.ixvatra.api.Util;
import com.xu.xuplaza.XuResUtil;
import com.xu.xutvgame.adapter.CategoryPageAdapter;
import com.xu.xutvgame.base.BaseActivity;
import com.xu.xutvgame.base.BaseViewPager;
import com.xu.xutvgame.dialog.LoadDialog;
import com.xu.xutvgame.view.FocusView;
import com.xu.xutvgame.widget.OnGameIconFocusChangeListner;
import com.xu.xutvgame.widget.OutOfPageListener;
import com.xu.xutvgame.widget.PageType;
import com.xu.xutvgame.widget.PromptView;
import com.xu.xutvgame.widget.WarningLayout;
import com.android.volley.VolleyError;

import debug.XuDebug;

import java.util.ArrayList;
import java.util.List;

public class SearchActivity extends BaseActivity implements
		OnGameIconFocusChangeListner, View.OnFocusChangeListener, TextView.OnEditorActionListener, View.OnClickListener,View.OnKeyListener{
	private final String TAG = "SearchActivity";

	/**
	 * Page size used to deal results between the two rows; the key handling treats item 01 and
	 * item 05 as a page's first and last slots.
	 */
	private final int COUNT_PER_PAGE = 5;

	private EditText mEdtInput;
	private ImageView mImvSearch;
	private WarningLayout mWarningLayout;
	private PromptView mPromptView;

	private BaseViewPager mBaseViewPagerUp;
	private BaseViewPager mBaseViewPagerDown;

	private int mUpPageIndex = 0;
	private int mDownPageIndex = 0;

	private ViewPager.OnPageChangeListener mOnPageChangeListenerUp;
	private ViewPager.OnPageChangeListener mOnPageChangeListenerDown;

	private OutOfPageListener mOfPageListenerUp;
	private OutOfPageListener mOfPageListenerDown;

	private CategoryPageAdapter mPageAdapterUp;
	private CategoryPageAdapter mPageAdapterDown;

	private ImageView mImvDownArrawLeft;
	private ImageView mImvUpArrawLeft;
	private ImageView mImvDownArrawRight;
	private ImageView mImvUpArrawRight;

	private ArrayList<GameInfo> mGameInfosUp = new ArrayList<GameInfo>();
	private ArrayList<GameInfo> mGameInfosDown = new ArrayList<GameInfo>();

	/**
	 * -1 when the text box or search icon has focus, 0 for the upper row and 1 for the lower row;
	 * the shoulder-button paging reads it.
	 */
	private int mCurFocus = -1;

	/**
	 * Set just before a shoulder-button page turn so the next onPageSelected calls
	 * onPageChangedFast once and then clears it.
	 */
	private boolean isFast = false;

	private int mIndex = 0;

	private FocusView mFocusView;

	/**
	 * Id of the last focused view, checked by dispatchKeyEvent to spot a left or right press on a
	 * page's edge item.
	 */
	private int mFocusViewID;

	private LoadDialog mLoadDialog;

	/**
	 * The last text sent to the server; the same text again sends no new request until an error
	 * resets this to empty.
	 */
	private String mLastSearchKey = "";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// On this branch init never runs, so the views and adapters stay null; onDestroy checks
		// the adapters for null for that reason.
		if(Util.getLang().equals("zh_CN")){
			XuActivityManager.startSearchActivity(SearchActivity.this);
			finish();
		}else{
			init();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		mPromptView.update(getGameHandleCount());
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Releases both adapters' resources; they are null if the activity finished in onCreate.
		if (mPageAdapterDown != null) {
			mPageAdapterDown.recycle();
		}
		if (mPageAdapterUp != null) {
			mPageAdapterUp.recycle();
		}
		super.onDestroy();
	}

	@Override
	public void onGameHandleCountChange(int count) {
		// The check covers the case where init has not built the prompt view.
		if (mPromptView != null) {
			mPromptView.update(count);
		}
	}

	@SuppressWarnings("deprecation")
	private void init() {
		setContentView(XuResUtil.getLayoutID(this, "search_activity"));
		mLoadDialog = new LoadDialog(this);
		mPromptView = new PromptView(this, findViewById(XuResUtil.getID(this,
				"SearchActivityPromptView")));

		mFocusView = (FocusView) findViewById(XuResUtil.getID(this,
				"SearchFocusView"));
		mFocusView.setInvisible();
		
		mImvSearch = (ImageView) findViewById(XuResUtil.getID(this,
				"ImvSearchActivitySearchIcon"));
		mEdtInput = (EditText) findViewById(XuResUtil.getID(this,
				"EdtSearchActivityInput"));
		mFocusView.setInvisible();
		mEdtInput.setOnFocusChangeListener(this);
		mEdtInput.setOnEditorActionListener(this);
		mEdtInput.setOnKeyListener(this);
		mImvSearch.setOnFocusChangeListener(this);
		mImvSearch.setOnClickListener(this);
		mImvSearch.setOnKeyListener(this);
		mWarningLayout = new WarningLayout(this, findViewById(XuResUtil.getID(
				this, "SearchActivityWarningLayout")));

		mPromptView = new PromptView(this, findViewById(XuResUtil.getID(this,
				"SearchActivityPromptView")));

		mImvDownArrawLeft = (ImageView) findViewById(XuResUtil.getID(this,
				"ImvSearchDownLeftArrow"));
		mImvDownArrawRight = (ImageView) findViewById(XuResUtil.getID(this,
				"ImvSearchDownRightArrow"));
		mImvUpArrawLeft = (ImageView) findViewById(XuResUtil.getID(this,
				"ImvSearchUpLeftArrow"));
		mImvUpArrawRight = (ImageView) findViewById(XuResUtil.getID(this,
				"ImvSearchUpRightArrow"));

		mBaseViewPagerUp = (BaseViewPager) findViewById(XuResUtil.getID(this,
				"SearchActivityViewPager01"));
		mBaseViewPagerDown = (BaseViewPager) findViewById(XuResUtil.getID(this,
				"SearchActivityViewPager02"));

		initOutofPageListener();

		mPageAdapterUp = new CategoryPageAdapter(this, this,
				PageType.UpPage, mOfPageListenerUp, mImvUpArrawLeft,
				mImvUpArrawRight);
		mPageAdapterDown = new CategoryPageAdapter(this, this,
				PageType.DownPage, mOfPageListenerDown, mImvDownArrawLeft,
				mImvDownArrawRight);

		initOnPageChangeListener();

		mBaseViewPagerUp.setOnPageChangeListener(mOnPageChangeListenerUp);
		mBaseViewPagerDown.setOnPageChangeListener(mOnPageChangeListenerDown);

		// Focus on the text box is requested 100 ms later rather than at once.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
				mEdtInput.requestFocus();
			}
		}, 100);
		
		// The pagers share this activity's focus handler with the text box and icon, so the frame
		// also follows a pager that gains focus.
		mBaseViewPagerDown.setOnFocusChangeListener(this);
		mBaseViewPagerUp.setOnFocusChangeListener(this);
	}

	private void initOutofPageListener() {
		// Each row's out-of-page callback moves focus to the other row, selecting the given index
		// there and updating mCurFocus to match.
		mOfPageListenerUp = new OutOfPageListener() {

			@Override
			public void onOutOfPage(int index) {
				mCurFocus = 1;
				mPageAdapterDown.onPageSelect(index);
			}
		};

		mOfPageListenerDown = new OutOfPageListener() {

			@Override
			public void onOutOfPage(int index) {
				mCurFocus = 0;
				mPageAdapterUp.onPageSelect(index);
			}
		};
	}

	private void initOnPageChangeListener() {
		mOnPageChangeListenerUp = new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				// The page index is saved first so dispatchKeyEvent can check the page bounds on
				// later key presses.
				mUpPageIndex = position;
				if (isFast) {
					isFast = false;
					mPageAdapterUp.onPageChangedFast(position);
				} else {
					mPageAdapterUp.onPageChanged(position);
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int position) {
			}
		};
		mOnPageChangeListenerDown = new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {
				mDownPageIndex = position;
				if (isFast) {
					isFast = false;
					mPageAdapterDown.onPageChangedFast(position);
				} else {
					mPageAdapterDown.onPageChanged(position);
				}
			}

			@Override
			public void onPageScrolled(int arg0, float arg1, int arg2) {
			}

			@Override
			public void onPageScrollStateChanged(int position) {
			}
		};
	}

	/**
	 * Frames a zoomed item: the rect grows 10% about its centre plus 15 px on every side. For a
	 * 100x50 view at (200,300) the frame is at (180, 282.5), sized 140x85.
	 */
	private void moveCursor(View v) {
		Rect rect = new Rect();
		v.getGlobalVisibleRect(rect);
		mFocusView.bringToFront();
		mFocusView.move(rect.left - rect.width() * 0.05f - 15, rect.top
				- rect.height() * 0.05f - 15, rect.width() * 1.1f + 30,
				rect.height() * 1.1f + 30);
	}
	
	/**
	 * Frames a view at its own size plus a 15 px margin on each side; used for the text box, icon
	 * and pagers, which do not zoom.
	 */
	private void moveCursorWidthoutZoom(View v) {
		Rect rect = new Rect();
		v.getGlobalVisibleRect(rect);
		mFocusView.bringToFront();
		mFocusView.move(rect.left - 15, rect.top	- 15, rect.width() + 30, rect.height() + 30);
	}

	private Animation getFocusAnimation() {
		return AnimationUtils.loadAnimation(this, XuResUtil.getAnimID(this,
				"anim_item_focus"));
	}

	private Animation getUnFocusAnimation() {
		return AnimationUtils.loadAnimation(this, XuResUtil.getAnimID(this,
				"anim_item_unfocus"));
	}

	@Override
	public void onFocusChanged(View v, boolean hasFocus, GameInfo info) {
		if (hasFocus) {
			mFocusViewID = v.getId();
			v.bringToFront();
			v.startAnimation(getFocusAnimation());
			moveCursor(v);
		} else {
			v.startAnimation(getUnFocusAnimation());
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		XuDebug.d(TAG, "onFocusChange");
		if (hasFocus) {
			mFocusViewID = v.getId();
			// When the text box gains focus, translateKey(false) is called, the soft keyboard is
			// toggled and the row state is reset to -1.
			if (v.getId() == XuResUtil.getID(this, "EdtSearchActivityInput")) {
				super.translateKey(false);
				InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
				mCurFocus = -1;
			} else if (v.getId() == XuResUtil.getID(this,
					"ImvSearchActivitySearchIcon")) {
				mCurFocus = -1;
			}
			// The id is stored again here, after the branches, before the frame moves.
			mFocusViewID = v.getId();
			v.bringToFront();
			moveCursorWidthoutZoom(v);
		} else {
			// Losing focus reverses what gaining it did: translateKey(true) and the keyboard is
			// hidden.
			if(v.getId() == XuResUtil.getID(this, "EdtSearchActivityInput")){
				super.translateKey(true);
				InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE); 
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			}
		}
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		XuDebug.d(TAG, "actionId: " + actionId);
		switch (actionId) {
		case EditorInfo.IME_ACTION_SEARCH:
			search();
			break;
		default:
			break;
		}
		// Returning false leaves the editor's default handling of the action in place.
		return false;
	}

	@Override
	public void onClick(View v) {
		search();
	}

	@SuppressLint("NewApi")
	public synchronized void search() {
		super.translateKey(true);
		if (mEdtInput.getText().toString().trim().isEmpty()) {
			return;
		}
		if (XuActivityManager.isNetworkConnected(this)) {
			mWarningLayout.dismiss();
			if (!mEdtInput.getText().toString().equals(mLastSearchKey)) {
				// The key is stored before the request so that a repeat press while the first is
				// loading is ignored.
				mLastSearchKey = mEdtInput.getText().toString();
				mLoadDialog.show();
				XuDebug.d(TAG, "search");
				SearchGameList search = new SearchGameList(this);
				search.setOnResponseListener(new OnResponseListener<List<GameInfo>>() {
					@Override
					public void onError(int errorCode, VolleyError error) {
						// Clearing the key after an error lets the same text be searched again.
						mLastSearchKey = "";
						noGame();
						mLoadDialog.dismiss();
						mWarningLayout.show(XuResUtil.getStringID(
								SearchActivity.this, "warning_net_error"));
					}

					@Override
					public void onComplete(List<GameInfo> gameInfos) {
						XuDebug.d(TAG, "onComplete");
						// An empty result clears both rows and shows the no-game warning instead
						// of building pages.
						if (gameInfos.size() == 0) {
							noGame();
							mWarningLayout.show(XuResUtil.getStringID(
									SearchActivity.this, "search_no_game"));
						} else {
							mWarningLayout.dismiss();
							parserGameList(gameInfos);
						}
					}
				});
				// SearchGameList encodes the text for the URL.
				search.startSearch(mEdtInput.getText().toString());
			}
		} else {
			mWarningLayout.show(XuResUtil.getStringID(SearchActivity.this,
					"warning_net_error"));
		}
	}

	/**
	 * Splits the results by page: with 12 games, items 0-4 (0/5 = 0) go up, 5-9 down, 10-11 up,
	 * giving 7 up and 5 down. The old adapters are recycled, and fresh ones get the lists and are
	 * attached to the pagers.
	 */
	private void parserGameList(List<GameInfo> gameInfos) {
		XuDebug.d(TAG, "len: " + gameInfos.size());
		int len = 0;
		if (gameInfos.size() % 2 != 0) {
			len = gameInfos.size() / 2;
		} else {
			len = gameInfos.size() / 2 + 1;
		}
		mGameInfosUp = new ArrayList<GameInfo>();
		mGameInfosDown = new ArrayList<GameInfo>();
		// Pages of COUNT_PER_PAGE games alternate between the upper and lower row
		for (int i = 0; i < gameInfos.size(); i++) {
			if (i / COUNT_PER_PAGE % 2 == 0) {
				mGameInfosUp.add(gameInfos.get(i));
			} else {
				mGameInfosDown.add(gameInfos.get(i));
			}
		}
		mPageAdapterDown.recycle();
		mPageAdapterUp.recycle();
		mPageAdapterUp = new CategoryPageAdapter(this, this,
				PageType.UpPage, mOfPageListenerUp, mImvUpArrawLeft,
				mImvUpArrawRight);
		mPageAdapterDown = new CategoryPageAdapter(this, this,
				PageType.DownPage, mOfPageListenerDown, mImvDownArrawLeft,
				mImvDownArrawRight);
		mPageAdapterUp.setDate(mGameInfosUp);
		mPageAdapterDown.setDate(mGameInfosDown);
		mBaseViewPagerUp.setAdapter(mPageAdapterUp);
		mBaseViewPagerDown.setAdapter(mPageAdapterDown);
		mLoadDialog.dismiss();
	}

	/**
	 * Rebuilds both rows with emptied lists, closes the loading dialog, and moves focus to the
	 * search icon so it does not stay in a row with no items.
	 */
	private void noGame() {
		mPageAdapterDown.recycle();
		mPageAdapterUp.recycle();
		mPageAdapterUp = new CategoryPageAdapter(this, this,
				PageType.UpPage, mOfPageListenerUp, mImvUpArrawLeft,
				mImvUpArrawRight);
		mPageAdapterDown = new CategoryPageAdapter(this, this,
				PageType.DownPage, mOfPageListenerDown, mImvDownArrawLeft,
				mImvDownArrawRight);
		mGameInfosUp.clear();
		mGameInfosDown.clear();
		mPageAdapterUp.setDate(mGameInfosUp);
		mPageAdapterDown.setDate(mGameInfosDown);
		mBaseViewPagerUp.setAdapter(mPageAdapterUp);
		mBaseViewPagerDown.setAdapter(mPageAdapterDown);
		mLoadDialog.dismiss();
		mImvSearch.requestFocus();
	}
	
	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		boolean isComsume = false;
		// Only a down press on the text box or icon is consumed; it puts focus on the first page
		// of the upper row and sets mCurFocus to 0.
		if(keyCode == KeyEvent.KEYCODE_DPAD_DOWN && event.getAction() == KeyEvent.ACTION_DOWN){
			if(v.getId() == XuResUtil.getID(this, "EdtSearchActivityInput") || v.getId() == XuResUtil.getID(this, "ImvSearchActivitySearchIcon")){
				if(mPageAdapterUp != null){
					isComsume = true;
					mCurFocus = 0;
					mPageAdapterUp.onPageSelect(0);
				}
			}
		}
		return isComsume;
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Each branch only hides the frame or turns a page; the event always goes on to super
		// afterwards, so normal focus movement still happens.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			// A left press on a page's first item with an earlier page, or a right press on its
			// last item with a later one, turns the page, so the frame is hidden until a new item
			// takes focus.
			if (mFocusViewID == XuResUtil.getID(this, "CategoryUpPageItem01")
					&& event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT
					&& mUpPageIndex > 0) {
				mFocusView.setAlpha(0);
				mFocusView.setInvisible();
			} else if (mFocusViewID == XuResUtil.getID(this,
					"CategoryUpPageItem05")
					&& event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT
					&& mUpPageIndex < mPageAdapterUp.getCount() - 1) {
				mFocusView.setAlpha(0);
				mFocusView.setInvisible();
			} else if (mFocusViewID == XuResUtil.getID(this,
					"CategoryDownPageItem05")
					&& event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT
					&& mDownPageIndex < mPageAdapterDown.getCount() - 1) {
				mFocusView.setAlpha(0);
				mFocusView.setInvisible();
			} else if (mFocusViewID == XuResUtil.getID(this,
					"CategoryDownPageItem01")
					&& event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT
					&& mDownPageIndex > 0) {
				mFocusView.setAlpha(0);
				mFocusView.setInvisible();
			} else if (event.getKeyCode() == KeyEvent.KEYCODE_BUTTON_L1
					|| event.getKeyCode() == KeyEvent.KEYCODE_BUTTON_L2) {
				// Shoulder buttons step one page in the active row. Any value other than 0,
				// including -1, pages the lower row. Each step is bounded by the page count, so at
				// the first or last page nothing happens.
				if (mCurFocus == 0) {
					int page = mUpPageIndex;
					if (page > 0) {
						page--;
						isFast = true;
						mFocusView.setAlpha(0);
						mFocusView.setInvisible();
						mBaseViewPagerUp.setCurrentItem(page, true);
					}
				}else{
					int page = mDownPageIndex;
					if (page > 0) {
						page--;
						isFast = true;
						mFocusView.setAlpha(0);
						mFocusView.setInvisible();
						mBaseViewPagerDown.setCurrentItem(page, true);
					}
				}
			} else if (event.getKeyCode() == KeyEvent.KEYCODE_BUTTON_R1
					|| event.getKeyCode() == KeyEvent.KEYCODE_BUTTON_R2) {
				if (mCurFocus == 0) {
					int page = mUpPageIndex;
					if (page < mPageAdapterUp.getCount() - 1) {
						page++;
						isFast = true;
						mFocusView.setAlpha(0);
						mFocusView.setInvisible();
						mBaseViewPagerUp.setCurrentItem(page, true);
					}
				}else{
					int page = mDownPageIndex;
					if (page < mPageAdapterDown.getCount() - 1) {
						page++;
						isFast = true;
						mFocusView.setAlpha(0);
						mFocusView.setInvisible();
						mBaseViewPagerDown.setCurrentItem(page, true);
					}
				}
			}
		}
		return super.dispatchKeyEvent(event);
	}
}
