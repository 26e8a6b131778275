/*
 * Runs an on-screen letter and digit pad for searching games by pinyin, and shows the matches in a
 * paged grid with a moving focus frame. Typing the first character sends a network search through
 * SearchGameList and caches the result in mGameInfos. Each later character filters that cache by
 * pinyin prefix in searchLocal, and deleting back to one character restores the cached list
 * through recovery. The focus listeners set mFocusViewID, isFoucsInGame and mCurIndex, which
 * dispatchKeyEvent reads to decide paging. The views are built only when the language is zh_CN;
 * otherwise the activity hands off to the other search screen.
 */
package com.xu.xutvgame;

import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvatra.OnResponseListener;
import com.ixvatra.SearchGameList;
import com.ixvatra.api.GameInfo;
import com.ixvatra.api.Util;
import com.xu.xuplaza.XuResUtil;
import com.xu.xutvgame.adapter.SearchPageAdapter;
import com.xu.xutvgame.base.BaseActivity;
import com.xu.xutvgame.base.BaseViewPager;
import com.xu.xutvgame.dialog.LoadDialog;
import com.xu.xutvgame.view.FocusView;
import com.xu.xutvgame.widget.GameInfoView;
import com.xu.xutvgame.widget.OnGameIconFocusChangeListner;
import com.xu.xutvgame.widget.WarningLayout;
import com.android.volley.VolleyError;

import debug.XuDebug;

import java.util.ArrayList;
import java.util.List;

public class SearchZHActivity extends BaseActivity implements
View.OnFocusChangeListener, View.OnClickListener, OnGameIconFocusChangeListner,
ViewPager.OnPageChangeListener {
	
	private final String TAG = "SearchZHActivity";

	private ImageView mImvHandle;
	private ImageView[] mImvLetters;
	// 0: switch, 1: delete, 2: trash, 3-28: keys, 29: delete2, 30: trash2
	private int[] mLettersID = new int[31];
	/**
	 * Drawable IDs for digits 0-9, filled in initRes and put on keys 3-12 in number mode.
	 */
	private int[] mNumDrawable = new int[10];
	/**
	 * Drawable IDs for letters A-Z, put on keys 3-28 in letter mode.
	 */
	private int[] mLetterDrawable = new int[26];

	private String[] mNumString = { "0", "1", "2", "3", "4", "5", "6", "7", "8",
			"9" };
	private String[] mLetterString = { "A", "B", "C", "D", "E", "F", "G", "H",
			"I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U",
			"V", "W", "X", "Y", "Z" };
	
	private FocusView mFocusView;
	private TextView mTxvSearchWord;
	private BaseViewPager mPager;
	private SearchPageAdapter mAdapter;
	private TextView mTxvSearchResult;
	private WarningLayout mWarningLayout;
	/**
	 * ID of the last focused key or game icon; dispatchKeyEvent compares it with the page item IDs
	 * to detect moves off the edge of a page.
	 */
	private int mFocusViewID;
	private LoadDialog mLoadDialog;
	private GameInfoView mGameInforView;
	private ArrayList<GameInfo> mGameInfos;
	private ImageView mImvLeftArraw;
	private ImageView mImvRightArraw;

	/**
	 * True while a game icon holds focus; set in onFocusChanged, it lets dispatchKeyEvent take
	 * over the D-pad and shoulder keys.
	 */
	private Boolean isFoucsInGame = false;
	private Boolean isNum = false;

	/**
	 * Page index last reported by onPageSelected, which bounds the paging checks in
	 * dispatchKeyEvent.
	 */
	private int mCurIndex = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Outside zh_CN the other search activity is started and this one finishes before init
		// runs, so the view fields stay null; the null checks in onDestroy cover that path.
		if (!Util.getLang().equals("zh_CN")) {
			XuActivityManager.startSearchActivity(this);
			finish();
		} else {
			init();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		updateGamePad(super.getGameHandleCount());
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		if (mAdapter != null) {
			mAdapter.recycle();
		} 
		if (mGameInforView != null) {
			mGameInforView.recycle();
		}
		super.onDestroy();
	}
	
	@Override
	public void onGameHandleCountChange(int count) {
		updateGamePad(count);
	}
	
	/**
	 * Maps a controller count to an icon: -1 hides it, 0 to 4 each choose a drawable, and any
	 * other value leaves the icon as it was.
	 */
	private void updateGamePad(int count) {
		XuDebug.d(TAG, "count: " + count);

		switch (count) {
		case -1:
			mImvHandle.setVisibility(View.GONE);
			break;

		case 0:
			mImvHandle.setImageResource(XuResUtil.getDrawableID(this,
					"handle_count_0"));
			break;

		case 1:
			mImvHandle.setImageResource(XuResUtil.getDrawableID(this,
					"handle_count_01"));
			break;
		case 2:
			mImvHandle.setImageResource(XuResUtil.getDrawableID(this,
					"handle_count_02"));
			break;
		case 3:
			mImvHandle.setImageResource(XuResUtil.getDrawableID(this,
					"handle_count_03"));
			break;
		case 4:
			mImvHandle.setImageResource(XuResUtil.getDrawableID(this,
					"handle_count_04"));
			break;
		}
	}
	
	/**
	 * Resolves view and drawable IDs by name. Letter keys go in slots 3-28 in A-Z order, and
	 * letter drawables use lowercase names built from char 97+i, so i=0 gives letter_a_selector
	 * and i=25 gives letter_z_selector.
	 */
	private void initRes() {
		for (int i = 0; i < mLetterString.length; i++) {
			mLettersID[i + 3] = XuResUtil.getID(this, "ImvXuSearchLetter"
					+ mLetterString[i]);
		}
		mLettersID[0] = XuResUtil.getID(this, "ImvXuSearchLetterSwitch");
		mLettersID[1] = XuResUtil.getID(this, "ImvXuSearchLetterDelete");
		mLettersID[2] = XuResUtil.getID(this, "ImvXuSearchLetterTrash");

		mLettersID[29] = XuResUtil.getID(this, "ImvXuSearchLetterDelete2");
		mLettersID[30] = XuResUtil.getID(this, "ImvXuSearchLetterTrash2");

		for (int i = 0; i < mLetterDrawable.length; i++) {
			char val = (char) (97 + i);
			mLetterDrawable[i] = XuResUtil.getDrawableID(this, "letter_" + val
					+ "_selector");
		}
		for (int i = 0; i < mNumDrawable.length; i++) {
			mNumDrawable[i] = XuResUtil.getDrawableID(this, "letter_" + i
					+ "_selector");
		}
	}
	
	private void init() {
		setContentView(XuResUtil.getLayoutID(this, "search_pad"));
		initRes();
		mLoadDialog = new LoadDialog(this);
		mWarningLayout = new WarningLayout(this, findViewById(XuResUtil
				.getID(this, "XuSearchWarnning")));
		mImvHandle = (ImageView) findViewById(XuResUtil.getID(this,
				"ImvXuSearchHandleIcon"));
		mImvLeftArraw = (ImageView) findViewById(XuResUtil.getID(this,
				"ImvXuSearchLeftArrow"));
		mImvRightArraw = (ImageView) findViewById(XuResUtil.getID(this,
				"ImvXuSearchRightArrow"));
		mTxvSearchResult = (TextView) findViewById(XuResUtil.getID(this,
				"TxvXuSearchResultCount"));

		// Sized from mLettersID, so each view slot lines up with the ID slot layout.
		mImvLetters = new ImageView[mLettersID.length];

		mFocusView = (FocusView) findViewById(XuResUtil.getID(this,
				"XuSearchFocusView"));
		mTxvSearchWord = (TextView) findViewById(XuResUtil.getID(this,
				"TxvXuSearchInput"));

		// Every pad key, including switch, delete and trash, sends clicks to onClick and focus
		// changes to onFocusChange.
		for (int i = 0; i < mLettersID.length; i++) {
			mImvLetters[i] = (ImageView) findViewById(mLettersID[i]);
			mImvLetters[i].setClickable(true);
			mImvLetters[i].setOnClickListener(this);
			mImvLetters[i].setOnFocusChangeListener(this);
			mImvLetters[i].setFocusable(true);
			mImvLetters[i].setFocusableInTouchMode(true);
		}

		// Tags hold the character that a key appends in onClick; switchPad rewrites them for
		// digits.
		for (int i = 0; i < mLetterDrawable.length; i++) {
			mImvLetters[i + 3].setTag(mLetterString[i]);
		}

		mPager = (BaseViewPager) findViewById(XuResUtil.getID(this,
				"XuSearchViewPager"));
		mPager.setOnPageChangeListener(this);
		mPager.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
			}
		});

		mGameInforView = new GameInfoView(this, findViewById(XuResUtil.getID(
				this, "XuSearchGameInfo")));

		mGameInfos = new ArrayList<GameInfo>();

		// Focus is placed on the switch key 100 ms after setup rather than immediately.
		new Handler().postDelayed(new Runnable() {

			@Override
			public void run() {
				mImvLetters[0].requestFocus();
			}
		}, 100);
	}

	/**
	 * Network search for a one-character key. The result replaces the cache in mGameInfos, which
	 * searchLocal and recovery read. The load dialog stays up until either callback dismisses it.
	 */
	private void search(String key) {
		SearchGameList search = new SearchGameList(this);
		search.setOnResponseListener(new OnResponseListener<List<GameInfo>>() {

			@Override
			public void onError(int errorCode, VolleyError error) {
				mLoadDialog.dismiss();
				mWarningLayout.show(XuResUtil.getStringID(
						SearchZHActivity.this, "warning_net_error"));
				dismissResult();
				// An empty cache makes the next tap of the same first character search again
				// instead of calling recovery.
				mGameInfos = new ArrayList<GameInfo>();
			}

			@Override
			public void onComplete(List<GameInfo> t) {
				XuDebug.d(TAG, "onComplete");
				if (t.size() == 0) {
					mWarningLayout.show(XuResUtil.getStringID(
							SearchZHActivity.this, "search_no_game"));
					showResult(0);
					mGameInfos.clear();
				} else {
					mWarningLayout.dismiss();
					parserGameList(t);
				}
				mLoadDialog.dismiss();
			}
		});
		mLoadDialog.show();
		// SearchGameList encodes the key for the URL.
		search.startSearch(key);
	}

	/**
	 * Keeps cached games whose pinyin starts with the key, ignoring case, and skips entries
	 * without pinyin; key "ab" keeps "abc" but not "cab". When offline it shows an empty page and
	 * the network warning instead.
	 */
	synchronized void searchLocal(String key) {

		if (XuActivityManager.isNetworkConnected(this) == false) {
			if (mAdapter != null) {
				mAdapter.recycle();
			} 
			mAdapter = new SearchPageAdapter(this, this, mImvLeftArraw,
					mImvRightArraw);
			ArrayList<GameInfo> infos = new ArrayList<GameInfo>();
			mAdapter.setDate(infos);
			mPager.setAdapter(mAdapter);
			mWarningLayout.show(XuResUtil.getStringID(SearchZHActivity.this,
					"warning_net_error"));
			dismissResult();
			return;
		}

		ArrayList<GameInfo> infos = new ArrayList<GameInfo>();
		for (int i = 0; i < mGameInfos.size(); i++) {
			XuDebug.d(TAG, mGameInfos.get(i).getPinYin());
			if (mGameInfos.get(i).getPinYin() == null) {
				continue;
			} else if (mGameInfos.get(i).getPinYin().toLowerCase()
					.indexOf(key.toLowerCase()) == 0) {
				infos.add(mGameInfos.get(i));
			}
		}
		// The old adapter is recycled before a new one is built for each filter.
		if (mAdapter != null) {
			mAdapter.recycle();
		} 
		mAdapter = new SearchPageAdapter(this, this, mImvLeftArraw,
				mImvRightArraw);
		mAdapter.setDate(infos);
		mPager.setAdapter(mAdapter);
		if (infos.size() != 0) {
			mWarningLayout.dismiss();
		} else {
			mWarningLayout.show(XuResUtil.getStringID(this, "search_no_game"));
		}
		showResult(infos.size());
	}

	/**
	 * Rebuilds the pager from the full cached list when the query falls back to its first
	 * character.
	 */
	private void recovery() {
		if (XuActivityManager.isNetworkConnected(this) == false) {
			if (mAdapter != null) {
				mAdapter.recycle();
			} 
			mAdapter = new SearchPageAdapter(this, this, mImvLeftArraw,
					mImvRightArraw);
			ArrayList<GameInfo> infos = new ArrayList<GameInfo>();
			mAdapter.setDate(infos);
			mPager.setAdapter(mAdapter);
			mWarningLayout.show(XuResUtil.getStringID(SearchZHActivity.this,
					"warning_net_error"));
			dismissResult();
		} else {
			if (mAdapter != null) {
				mAdapter.recycle();
			} 
			mAdapter = new SearchPageAdapter(this, this, mImvLeftArraw,
					mImvRightArraw);
			mAdapter.setDate(mGameInfos);
			mPager.setAdapter(mAdapter);
			if (mGameInfos.size() != 0) {
				mWarningLayout.dismiss();
			} else {
				mWarningLayout.show(XuResUtil.getStringID(this,
						"search_no_game"));
			}
			showResult(mGameInfos.size());
		}
	}

	/**
	 * The count is passed as a string to the format resource.
	 */
	private void showResult(int count) {
		String s = this.getString(XuResUtil.getStringID(this,
				"search_result_count"));
		s = String.format(s, count + "");
		mTxvSearchResult.setText(s);
		mTxvSearchResult.setVisibility(View.VISIBLE);
	}

	private void dismissResult() {
		mTxvSearchResult.setVisibility(View.INVISIBLE);
	}

	/**
	 * Stores a copy of the response list as the cache and shows it in a new adapter.
	 */
	private void parserGameList(List<GameInfo> t) {
		mGameInfos = new ArrayList<GameInfo>();
		mGameInfos.addAll(t);
		mAdapter = new SearchPageAdapter(this, this, mImvLeftArraw,
				mImvRightArraw);
		mAdapter.setDate(mGameInfos);
		mPager.setAdapter(mAdapter);
		showResult(mGameInfos.size());
	}

	/**
	 * Grows the rect by 5% on each side plus 15 px for a game icon; a 200x100 rect at left 0 gives
	 * left -25 and a 250x140 frame.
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
	 * The same frame without growth, for pad keys: a 100 px wide key gets a 130 px wide frame.
	 */
	private void moveCursorWidthoutZoom(View v) {
		Rect rect = new Rect();
		v.getGlobalVisibleRect(rect);
		mFocusView.bringToFront();
		mFocusView.move(rect.left - 15, rect.top - 15, rect.width() + 30,
				rect.height() + 30);
	}

	private Animation getFocusAnimation() {
		Animation anim = AnimationUtils.loadAnimation(this,
				XuResUtil.getAnimID(this, "anim_item_focus"));
		return anim;
	}

	private Animation getUnFocusAnimation() {
		Animation anim = AnimationUtils.loadAnimation(this,
				XuResUtil.getAnimID(this, "anim_item_unfocus"));
		return anim;
	}

	/**
	 * Number mode hides every slot from 3 up, including the second delete and trash keys, then
	 * shows slots 3-12 as digits 0-9. Letter mode restores slots 3-28 as A-Z and shows 29 and 30
	 * again. The switch key image changes with the mode.
	 */
	private void switchPad() {
		synchronized (isNum) {
			if (!isNum) {
				isNum = true;
				mImvLetters[0].setImageResource(XuResUtil.getDrawableID(this,
						"letter_letter_selector"));
				for (int i = 3; i < mLettersID.length; i++) {
					mImvLetters[i].setVisibility(View.GONE);
					mImvLetters[i].clearAnimation();
				}
				for (int i = 0; i < mNumDrawable.length; i++) {
					mImvLetters[i + 3].setImageResource(mNumDrawable[i]);
					mImvLetters[i + 3].setVisibility(View.VISIBLE);
					mImvLetters[i + 3].setTag(mNumString[i]);
				}
			} else {
				isNum = false;
				mImvLetters[0].setImageResource(XuResUtil.getDrawableID(this,
						"letter_num_selector"));
				for (int i = 0; i < mLetterDrawable.length; i++) {
					mImvLetters[i + 3].setImageResource(mLetterDrawable[i]);
					mImvLetters[i + 3].setVisibility(View.VISIBLE);
					mImvLetters[i + 3].setTag(mLetterString[i]);
				}
				mImvLetters[29].setVisibility(View.VISIBLE);
				mImvLetters[30].setVisibility(View.VISIBLE);
			}
		}
	}

	/**
	 * Current query text, shown in the input field.
	 */
	private String mSearchText = "";
	/**
	 * First character of the last network search, kept so that retyping it, or deleting back to
	 * one character, can reuse the cache.
	 */
	private String mSavedText = "";

	@Override
	public void onClick(View v) {
		if (v.getId() == XuResUtil.getID(this, "ImvXuSearchLetterSwitch")) {
			switchPad();
		} else if (v.getId() == XuResUtil.getID(this,
				"ImvXuSearchLetterDelete")
				|| v.getId() == XuResUtil.getID(this,
						"ImvXuSearchLetterDelete2")) {
			// A longer query drops its last character and filters again. A two-character query
			// falls back to the saved first character, reusing the cache or searching again if the
			// cache is empty. A query of one character or none clears everything; "ABC" becomes
			// "AB" by filtering, then "A" from the cache, then "".
			if (mSearchText.length() > 2) {
				mSearchText = mSearchText.substring(0,
						mSearchText.length() - 1);
				searchLocal(mSearchText);
			} else if (mSearchText.length() == 2) {
				mSearchText = "" + mSavedText;
				if (mGameInfos == null || mGameInfos.size() == 0) {
					search(mSearchText);
				} else {
					recovery();
				}
			} else {
				if (mAdapter != null) {
					mAdapter.recycle();
				} 
				mAdapter = new SearchPageAdapter(this, this, mImvLeftArraw,
						mImvRightArraw);
				ArrayList<GameInfo> infos = new ArrayList<GameInfo>();
				mAdapter.setDate(infos);
				mPager.setAdapter(mAdapter);
				mSearchText = "";
				dismissResult();
			}
			mTxvSearchWord.setText(mSearchText);
		} else if (v.getId() == XuResUtil.getID(this,
				"ImvXuSearchLetterTrash")
				|| v.getId() == XuResUtil.getID(this, "ImvXuSearchLetterTrash2")) {
			// Trash clears the query and shows an empty page, but keeps the cache and mSavedText.
			mSearchText = "";
			mTxvSearchWord.setText(mSearchText);
			if (mAdapter != null) {
				mAdapter.recycle();
			} 
			mAdapter = new SearchPageAdapter(this, this, mImvLeftArraw,
					mImvRightArraw);
			ArrayList<GameInfo> infos = new ArrayList<GameInfo>();
			mAdapter.setDate(infos);
			mPager.setAdapter(mAdapter);
			dismissResult();
		} else {
			// A first character that differs from mSavedText starts a network search; the same
			// character reuses the cache when it has entries. Later characters only filter the
			// cache.
			if (TextUtils.isEmpty(mSearchText)) {

				if (!mSavedText.equals((String) v.getTag())) {
					mSavedText = (String) v.getTag();
					mSearchText += (String) v.getTag();
					mTxvSearchWord.setText(mSearchText);
					search(mSearchText);
				} else {
					mSearchText += (String) v.getTag();
					mTxvSearchWord.setText(mSearchText);
					if (mGameInfos == null || mGameInfos.size() == 0) {
						search(mSearchText);
					} else {
						recovery();
					}
				}
			} else {
				mSearchText += (String) v.getTag();
				mTxvSearchWord.setText(mSearchText);
				searchLocal(mSearchText);
			}
		}
	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus) {
			mFocusViewID = v.getId();
			v.bringToFront();
			moveCursorWidthoutZoom(v);
			if (mGameInforView != null) {
				mGameInforView.clear();
			}
		}
	}

	@Override
	public void onFocusChanged(View v, boolean hasFocus, GameInfo info) {
		synchronized (isFoucsInGame) {
			if (hasFocus) {
				mFocusViewID = v.getId();
				isFoucsInGame = true;
				v.bringToFront();
				v.startAnimation(getFocusAnimation());
				moveCursor(v);
				mGameInforView.loadInfor(info);
			} else {
				isFoucsInGame = false;
				v.startAnimation(getUnFocusAnimation());
			}
		}
	}

	private boolean isFast = false;
	private boolean isUp = true;

	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {

		// Only while a game icon has focus are up and down consumed; each press moves focus
		// through the adapter once, and key repeats are ignored.
		if (isFoucsInGame) {
			if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
				if (event.getAction() == KeyEvent.ACTION_DOWN
						&& event.getRepeatCount() == 0) {
					if (mAdapter != null) {
						mAdapter.focusDown();
					}
				}
				return true;
			} else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
				if (event.getAction() == KeyEvent.ACTION_DOWN
						&& event.getRepeatCount() == 0) {
					if (mAdapter != null) {
						mAdapter.focusUp();
					}
				}

				return true;
			}
			// An edge move that will turn the page hides the focus frame and sets isUp by which
			// item is left: false from 04 or 06, true from 01 or 03. Shoulder buttons turn the
			// page directly and set isFast. All of these presses still reach
			// super.dispatchKeyEvent.
			if (event.getAction() == KeyEvent.ACTION_DOWN) {
				if ((mFocusViewID == XuResUtil.getID(this,
						"XuSearchPageItem01")
						|| mFocusViewID == XuResUtil.getID(this,
								"XuSearchPageItem04"))
						&& event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT
						&& mCurIndex > 0) {
					mFocusView.setAlpha(0);
					mFocusView.setInvisible();
					if (mFocusViewID == XuResUtil.getID(this,
							"XuSearchPageItem04")) {
						isUp = false;
					} else {
						isUp = true;
					}
				} else if ((mFocusViewID == XuResUtil.getID(this,
						"XuSearchPageItem03")
						|| mFocusViewID == XuResUtil.getID(this,
								"XuSearchPageItem06"))
						&& event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT
						&& mCurIndex < mAdapter.getCount() - 1) {
					mFocusView.setAlpha(0);
					mFocusView.setInvisible();
					if (mFocusViewID == XuResUtil.getID(this,
							"XuSearchPageItem06")) {
						isUp = false;
					} else {
						isUp = true;
					}
				} else if ((event.getKeyCode() == KeyEvent.KEYCODE_BUTTON_L1 || event
						.getKeyCode() == KeyEvent.KEYCODE_BUTTON_L2)
						&& mCurIndex > 0) {
					isFast = true;
					mFocusView.setAlpha(0);
					mFocusView.setInvisible();
					mPager.setCurrentItem(mCurIndex - 1, true);
				} else if ((event.getKeyCode() == KeyEvent.KEYCODE_BUTTON_R1 || event
						.getKeyCode() == KeyEvent.KEYCODE_BUTTON_R2)
						&& mCurIndex < mAdapter.getCount() - 1) {
					isFast = true;
					mFocusView.setAlpha(0);
					mFocusView.setInvisible();
					mPager.setCurrentItem(mCurIndex + 1, true);
				}
			}
		}
		return super.dispatchKeyEvent(event);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	@Override
	public void onPageSelected(int index) {
		// isFast is reset here, so only the page turn started by a shoulder button goes to
		// onPageChangedFast.
		mCurIndex = index;
		if (isFast) {
			isFast = false;
			mAdapter.onPageChangedFast(index);
		} else {
			mAdapter.onPageChanged(index, isUp);
		}
	}
}
