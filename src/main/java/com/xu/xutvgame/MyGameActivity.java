/*
 * Shows the installed games from the download database in two paged rows of five items. On each
 * resume loadData keeps the database entries that XuActivityManager reports as installed, and
 * parserGameList deals them out in groups of five, alternating between the upper and lower
 * adapters. Focus crosses rows through the out-of-page listeners, which set mCurFocus and select
 * an item in the other adapter. dispatchKeyEvent hides the focus frame before a page turn and
 * pages with the shoulder keys, while onFocusChanged animates items and moves the frame. onDestroy
 * recycles both adapters and closes the database.
 */
package com.xu.xutvgame;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.ixvatra.GameApplication;
import com.ixvatra.api.XuStorageManager;
import com.ixvatra.download.api.DownloadGameInfo;
import com.ixvatra.download.db.GameDBManager;
import com.xu.xuplaza.XuResUtil;
import com.xu.xutvgame.adapter.MyGamePageAdapter;
import com.xu.xutvgame.base.BaseActivity;
import com.xu.xutvgame.base.BaseViewPager;
import com.xu.xutvgame.dialog.LoadDialog;
import com.xu.xutvgame.view.FocusView;
import com.xu.xutvgame.widget.OnMyGameIconFocusChangeListner;
import com.xu.xutvgame.widget.OutOfPageListener;
import com.xu.xutvgame.widget.PageType;
import com.xu.xutvgame.widget.PromptView;
import com.xu.xutvgame.widget.WarningLayout;

import debug.XuDebug;

import java.util.ArrayList;
import java.util.List;

public class MyGameActivity extends BaseActivity implements OnMyGameIconFocusChangeListner{
	private final String TAG = MyGameActivity.class.getSimpleName();
	/**
	 * Items per page, used to split games into alternating groups of five.
	 */
	private final int COUNT_PER_PAGE = 5;
	private ImageView mImvUpArrawLeft;
	private ImageView mImvUpArrawRight;
	private ImageView mImvDownArrawLeft;
	private ImageView mImvDownArrawRight;
	private BaseViewPager mBaseViewPagerUp;
	private BaseViewPager mBaseViewPagerDown;
	private PromptView mPromptView;
	private FocusView mFocusView;
	private WarningLayout mWarningLayout;
	private LoadDialog mLoadDialog;
	private MyGamePageAdapter mPageAdapterUp;
	private MyGamePageAdapter mPageAdapterDown;
	
	private OutOfPageListener mOfPageListenerUp;
	private OutOfPageListener mOfPageListenerDown;
	
	private ArrayList<DownloadGameInfo> mGameInfos;
	private ArrayList<DownloadGameInfo> mGameInfosUp;
	private ArrayList<DownloadGameInfo> mGameInfosDown;
	private GameDBManager mDbManager;
	  
	/**
	 * True until parserGameList has attached the adapters to the pagers for the first time.
	 */
	private boolean isFist = true;
	/**
	 * View id of the item that last gained focus; dispatchKeyEvent checks it against the first and
	 * fifth item ids of each row.
	 */
	private int mFocusViewID;
	private int mUpPageIndex = 0;
	private int mDownPageIndex = 0;
	/**
	 * 0 while the upper row has focus, 1 for the lower row; set by the out-of-page listeners.
	 */
	private int mCurFocus = 0;
	/**
	 * Set by a shoulder-key page jump and cleared by the next onPageSelected of either pager,
	 * which then calls onPageChangedFast instead of onPageChanged.
	 */
	private boolean isFast = false;
	
	private ViewPager.OnPageChangeListener mOnPageChangeListenerUp;
	private ViewPager.OnPageChangeListener mOnPageChangeListenerDown;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		GameApplication.getInstance(this);
		XuStorageManager.getInstance(this);
		init();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		loadData();
		mPromptView.update(getGameHandleCount());
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
		// Adapters are recycled and the database closed here; mDbManager is null afterwards.
		mPageAdapterDown.recycle();
		mPageAdapterUp.recycle();
		mDbManager.closeDB();
		mDbManager = null;
		super.onDestroy();
	}
	
	private void init(){
		mLoadDialog = new LoadDialog(this);
		mDbManager = GameDBManager.getInstance(this);
		mGameInfos = new ArrayList<DownloadGameInfo>();
		setContentView(XuResUtil.getLayoutID(this, "my_game_activity"));
		mWarningLayout = new WarningLayout(this, findViewById(XuResUtil.getID(this, "MyGameActivityWarningLayout")));
		mPromptView = new PromptView(this, findViewById(XuResUtil.getID(this, "MyGameActivityPromptView")));
		mImvDownArrawLeft = (ImageView) findViewById(XuResUtil.getID(this, "ImvMyGameActivityDownLeftArrow"));
		mImvDownArrawRight = (ImageView) findViewById(XuResUtil.getID(this, "ImvMyGameActivityDownRightArrow"));
		mImvUpArrawLeft = (ImageView) findViewById(XuResUtil.getID(this, "ImvMyGameActivityUpLeftArrow"));
		mImvUpArrawRight = (ImageView) findViewById(XuResUtil.getID(this, "ImvMyGameActivityUpRightArrow"));
		mFocusView = (FocusView) findViewById(XuResUtil.getID(this, "MyGameActivityFocusView"));

		mBaseViewPagerUp = (BaseViewPager) findViewById(XuResUtil.getID(this, "MyGameActivityViewPager01"));
		mBaseViewPagerDown =   (BaseViewPager) findViewById(XuResUtil.getID(this, "MyGameActivityViewPager02"));
	
		// The out-of-page listeners must exist before the adapters, which receive them in their
		// constructors.
		initOutofPageListener();
		mPageAdapterUp = new MyGamePageAdapter(this,this, PageType.UpPage, mOfPageListenerUp, mImvUpArrawLeft, mImvUpArrawRight);
		mPageAdapterDown = new MyGamePageAdapter(this,this, PageType.DownPage, mOfPageListenerDown, mImvDownArrawLeft, mImvDownArrawRight);
		
		initOnPageChangeListener();
		mBaseViewPagerUp.setOnPageChangeListener(mOnPageChangeListenerUp);;
		mBaseViewPagerDown.setOnPageChangeListener(mOnPageChangeListenerDown);;
	}
	
	private synchronized void loadData(){
		XuDebug.d(TAG, "loadData");
		mLoadDialog.show();
		List<DownloadGameInfo> tempList = mDbManager.getInstalledGame();
		ArrayList<DownloadGameInfo> dataList = new ArrayList<DownloadGameInfo>();
		for (int i = 0; i < tempList.size(); i++) {
			XuDebug.d(TAG,tempList.get(i).getGameName()+"Package name: "+ tempList.get(i).getPckName());
			// Database rows whose package is no longer installed are dropped.
			if(XuActivityManager.isAppInstalled(this,tempList.get(i).getPckName())){
				dataList.add(tempList.get(i));
			}
		}
		// Rows are rebuilt from the installed games each time, so a game swapped for another
		// shows even when the count stays the same.
		{
			mGameInfos.clear();
			mGameInfos.addAll(dataList);
			// parserGameList reads t.get(0), so it is only called with a non-empty list; when
			// empty, the adapters keep their earlier data and the warning layout is shown.
			if(mGameInfos.size() > 0 )
			parserGameList(mGameInfos);
		}
		mLoadDialog.dismiss();
		if(mGameInfos.size() == 0 ){
			mWarningLayout.show(XuResUtil.getStringID(this, "warning_manager_none"));
		} else {
			mWarningLayout.dismiss();
		}
	}
	
	/**
	 * 将已安装游戏按每页5个分组，偶数组放入上方页面，奇数组放入下方页面。
	 * @param t 已安装的游戏集合
	 */
	private void parserGameList(List<DownloadGameInfo> t) {
		XuDebug.d(TAG, "len: "+t.size());
		mGameInfosUp = new ArrayList<DownloadGameInfo>();
		mGameInfosDown = new ArrayList<DownloadGameInfo>();
		XuDebug.d(TAG, "packageName: "+ t.get(0).getPckName());
		for (int i = 0; i < t.size(); i++) {
				// With 12 games, indexes 0 to 4 form group 0 (upper), 5 to 9 group 1 (lower) and
				// 10 to 11 group 2 (upper), giving 7 upper and 5 lower items.
				if(i/COUNT_PER_PAGE % 2 == 0 ){
					mGameInfosUp.add( t.get(i));
				} else {
					mGameInfosDown.add( t.get(i));
				}
		}
		mPageAdapterUp.setData(mGameInfosUp);
		mPageAdapterDown.setData(mGameInfosDown);
		// The first call attaches the adapters; later calls remove the pagers' child views and
		// notify the adapters so their pages are rebuilt from the new data.
		if(isFist){
			mBaseViewPagerUp.setAdapter(mPageAdapterUp);
			mBaseViewPagerDown.setAdapter(mPageAdapterDown);
		} else {
			mBaseViewPagerUp.removeAllViews();
			mBaseViewPagerDown.removeAllViews();
			mPageAdapterUp.notifyDataSetChanged();
			mPageAdapterDown.notifyDataSetChanged();
		}
		isFist = false;
	}
	
	private void initOutofPageListener(){
		// When focus runs off the upper row the lower row becomes current and selects the item at
		// the given position.
		mOfPageListenerUp = new OutOfPageListener() {
			@Override
			public void onOutOfPage(int selectedItem) {
				mCurFocus=1;
				mPageAdapterDown.onPageSelect(selectedItem);
			}
		};
		// When focus runs off the lower row the upper row becomes current.
		mOfPageListenerDown = new OutOfPageListener() {
			@Override
			public void onOutOfPage(int selectedItem) {
				mCurFocus=0;
				mPageAdapterUp.onPageSelect(selectedItem);
			}
		};
	}
	
	private void initOnPageChangeListener(){
		mOnPageChangeListenerUp = new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				// The stored page index bounds the edge and shoulder-key checks in
				// dispatchKeyEvent.
				mUpPageIndex = position;
				if(isFast){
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
			public void onPageScrollStateChanged(int arg0) {
				
			}
		};
		
		mOnPageChangeListenerDown = new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int position) {		
				mDownPageIndex = position;
				if(isFast){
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
			public void onPageScrollStateChanged(int arg0) {
				
			}
		};
	}
	
	
	/**
	 * For a 200x100 item at (100,50): visible padding is 10 and 5, fixed padding 30, so the frame
	 * goes to left 100-10-15=75, top 50-5-15=30, with width 220+30=250 and height 110+30=140.
	 */
	private void moveCursor(View v) {
		Rect frame = new Rect();
		// Uses screen coordinates, so the frame is placed the same way for either pager.
		v.getGlobalVisibleRect(frame);
		mFocusView.bringToFront();

		// The focus frame covers the item scaled to 110% plus a fixed margin around it
		float visiblePaddingWidth = 0.05f * frame.width();
		float visiblePaddingHeigth =0.05f * frame.height();
		float paddingWidth = 3 * 10f;
		float paddingHeight = 3 * 10f;
		float focusedWidth = 1.1f * frame.width();
		float focusedHeight = 1.1f * frame.height();
		mFocusView.move(frame.left - visiblePaddingWidth - paddingWidth / 2, frame.top
				- visiblePaddingHeigth - paddingHeight / 2, focusedWidth + paddingWidth, focusedHeight
				+ paddingHeight);

	}
	
	private Animation getFocusAnimation() {
		Animation anim;
		anim = AnimationUtils.loadAnimation(this, XuResUtil.getAnimID(this, "anim_item_focus"));
		return anim;
	}

	private Animation getUnFocusAnimation() {
		Animation anim;
		anim = AnimationUtils.loadAnimation(this, XuResUtil.getAnimID(this, "anim_item_unfocus"));
		return anim;
	}
	
	@Override
	public boolean dispatchKeyEvent(KeyEvent event) {
		// Left on the first item of a page after the first, or right on the fifth item of a page
		// before the last, turns the page; the frame is hidden first so it is not left at the old
		// spot.
		if (event.getAction() == KeyEvent.ACTION_DOWN){
			if(mFocusViewID == XuResUtil.getID(this, "MyGamePageItem01") &&  event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT && mUpPageIndex > 0 && mCurFocus==0){
				mFocusView.setAlpha(0);
				mFocusView.setInvisible();
			} else if(mFocusViewID == XuResUtil.getID(this, "MyGamePageItem05") && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT && mUpPageIndex < mPageAdapterUp.getCount()-1 && mCurFocus==0){
				mFocusView.setAlpha(0);
				mFocusView.setInvisible();
			} else if(mFocusViewID == XuResUtil.getID(this, "MyGameDownPageItem05") && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT && mDownPageIndex < mPageAdapterDown.getCount()-1 && mCurFocus==1){
				mFocusView.setAlpha(0);
				mFocusView.setInvisible();
			}else if(mFocusViewID == XuResUtil.getID(this, "MyGameDownPageItem01") && event.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT && mDownPageIndex > 0 && mCurFocus==1){
				mFocusView.setAlpha(0);
				mFocusView.setInvisible();
			}  else if(event.getKeyCode() == KeyEvent.KEYCODE_BUTTON_L1 || event.getKeyCode() == KeyEvent.KEYCODE_BUTTON_L2){
				if(mCurFocus==0){
					int page = mUpPageIndex;
					if(page > 0){
						page--;
						isFast =  true;
						mFocusView.setAlpha(0);
						mFocusView.setInvisible();
						mBaseViewPagerUp.setCurrentItem(page,true);
					}
				} else {
					int page = mDownPageIndex;
					if(page > 0){
						page--;
						isFast =  true;
						mFocusView.setAlpha(0);
						mFocusView.setInvisible();
						mBaseViewPagerDown.setCurrentItem(page,true);
					}
				}
			} else if(event.getKeyCode() == KeyEvent.KEYCODE_BUTTON_R1 || event.getKeyCode() == KeyEvent.KEYCODE_BUTTON_R2){
				if(mCurFocus==0){
					int page = mUpPageIndex;
					if(page < mPageAdapterUp.getCount()-1){
						page++;
						isFast =  true;
						mFocusView.setAlpha(0);
						mFocusView.setInvisible();
						mBaseViewPagerUp.setCurrentItem(page,true);
					} 
				} else {
					int page = mDownPageIndex;
					if(page < mPageAdapterDown.getCount()-1){
						page++;
						isFast =  true;
						mFocusView.setAlpha(0);
						mFocusView.setInvisible();
						mBaseViewPagerDown.setCurrentItem(page,true);
					}
				}
			}
		}
		// The event is always passed on, so normal focus movement still runs after these checks.
		return super.dispatchKeyEvent(event);
	}
	
	@Override
	public void onFocusChanged(View v, boolean hasFocus, DownloadGameInfo info) {
		// The gaining view is brought above its neighbours so its focus animation is not covered,
		// then the frame is moved to it.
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
	public void onGameHandleCountChange(int gameHandleCount) {
		// mPromptView is only assigned in init, so a count change before then is ignored.
		if(mPromptView != null){
			mPromptView.update(gameHandleCount);
		}
	}
}
