/*
 * Hosts the search screen and debounces keyword changes. Each change is posted with a 500 ms delay
 * and a fresh token, and only a message whose token still equals the latest one reaches the
 * SearchInterface. The target is set from outside via setmSearchInterface; while it is null, due
 * searches are dropped.
 */
package com.letv.tvos.gamecenter.appmodule.search;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.activity.BaseActivity;

public class SearchActivity extends BaseActivity implements SearchKeyWordWatcher{
	
	private static final String PAGE_NAME = "搜索页";
	SearchInterface mSearchInterface;
	public SearchInterface getmSearchInterface() {
		return mSearchInterface;
	}

	public void setmSearchInterface(SearchInterface mSearchInterface) {
		this.mSearchInterface = mSearchInterface;
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search);
	}

	@Override
	public void onClickEvent(final View v) {

	}

	@Override
	protected void onResume() {
		super.onResume();
		AndroidApplication.onPageEntry(PAGE_NAME);
	}

	@Override
	protected void onPause() {
		super.onPause();
		AndroidApplication.onPageExit(PAGE_NAME);
	}

	/**
	 * Example: typing "A" then "AB" 200 ms apart posts tokens 1 and 2. At 500 ms, token 1 no
	 * longer matches currentMessageToken (2) and is skipped. Token 2 searches "AB" 700 ms after
	 * the first key.
	 */
	@Override
	public void onSearchKeyWordChanged(String keyword) {
		currentMessageToken ++;
		Message msg = new Message();
		Bundle b = new Bundle();
		b.putString("keyword", keyword);
		b.putInt("messageToken", currentMessageToken);
		msg.setData(b );
		mHandler.sendMessageDelayed(msg, 500);
	}
	
	int currentMessageToken = 0;
	// Only the latest keyword change triggers a search, once typing pauses
	private Handler mHandler = new Handler(){
		@Override
		public void handleMessage(android.os.Message msg) {
			int messageToken = msg.getData().getInt("messageToken");
			
			if(currentMessageToken == messageToken && mSearchInterface!=null)
			{
				mSearchInterface.doSearch(msg.getData().getString("keyword"));
			}
		};
	};

	public interface SearchInterface {
		public void doSearch(String keyword);
	}
	
}
