/*
 * Shows three management tiles (downloads, storage and more) and keeps their status widgets
 * current. onCreateView builds the tiles and their helper widgets, so it must run before onResume,
 * onPause, onDisplay or a storage-change callback touches them. The StorageMonitor is given this
 * fragment as its listener, and each resume or device change rewrites the available-device count
 * and refreshes both storage widgets. onDisplay leaves a single tile focusable, onFocusChange
 * reopens all three, and a left press on the first tile requests a page change.
 */
package com.xu.xutvgame.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.xu.xuplaza.XuResUtil;
import com.xu.xutvgame.XuActivityManager;
import com.xu.xutvgame.base.BaseFragment;
import com.xu.xutvgame.widget.DetailStorage;
import com.xu.xutvgame.widget.DownloadCountView;
import com.xu.xutvgame.widget.OnStorageDevChangeListener;
import com.xu.xutvgame.widget.ShootcutStorage;
import com.xu.xutvgame.widget.StorageMonitor;

import debug.XuDebug;

import java.util.Vector;

public class ManagerFragment extends BaseFragment implements
		OnFocusChangeListener, OnClickListener, OnStorageDevChangeListener,
		android.view.View.OnKeyListener {

	private final String TAG = "ManagerFragment";
	private View mView;

	/**
	 * Tiles in the order of mViewsId; the tag of each holds its index, which onFocusChange reads.
	 */
	private View mViews[];

	private OnFocusChangeListener mFocusChangeListener;

	/**
	 * Created with this fragment as its callback, so device changes arrive in onStorageDevChange.
	 */
	private StorageMonitor mStorageMonitor;

	private DownloadCountView mDownloadCountView;

	private TextView mTxvAvailableDevCount;

	/**
	 * Compact storage view inside the storage tile, shown while that tile is unfocused.
	 */
	private ShootcutStorage mShootcutStorage;

	/**
	 * Expanded storage view inside the same tile, shown only while the tile has focus.
	 */
	private DetailStorage mDetailStorage;

	/**
	 * Id of the focused tile; onKey compares it with the download tile id to detect the left edge.
	 */
	private int mFocusViewID;

	private FragmentPageChangeListener mPageChangeListener;

	private int mViewsId[] = new int[3];

	@Override
	public void onCreate(Bundle savedInstanceState) {
		XuDebug.d(TAG, "onCreate");
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		XuDebug.d(TAG, "onCreateView");
		mViewsId[0] = XuResUtil.getID(getActivity(), "ManagerDownalodManager");
		mViewsId[1] = XuResUtil.getID(getActivity(), "ManagerStorageManager");
		mViewsId[2] = XuResUtil.getID(getActivity(), "ManagerMore");

		mStorageMonitor = new StorageMonitor(getActivity()
				.getApplicationContext(), this);

		mView = inflater.inflate(XuResUtil.getLayoutID(getActivity(), "manager"), null);

		mViews = new View[mViewsId.length];
		for (int i = 0; i < mViewsId.length; i++) {
			mViews[i] = mView.findViewById(mViewsId[i]);

			mViews[i].setFocusable(false);
			mViews[i].setFocusableInTouchMode(false);
			mViews[i].setOnFocusChangeListener(this);
			mViews[i].setOnClickListener(this);
			mViews[i].setOnKeyListener(this);
			mViews[i].setTag(Integer.valueOf(i));

			// Tile 1 is the storage tile and owns both storage views; tile 0 owns the download
			// counter; tile 2 needs no helper.
			if (i == 1) {
				mShootcutStorage = new ShootcutStorage(getActivity()
						.getApplicationContext(), mViews[i]
						.findViewById(XuResUtil.getID(getActivity(), "ManagerStorageShootcut")));

				mDetailStorage = new DetailStorage(getActivity()
						.getApplicationContext(), mViews[i]
						.findViewById(XuResUtil.getID(getActivity(), "ManagerStoragDetail")));

				// Starts collapsed because no tile has focus yet.
				mDetailStorage.show(false);

			} else if (i == 0) {
				mDownloadCountView = new DownloadCountView(getActivity()
						.getApplicationContext(), mViews[i]
						.findViewById(XuResUtil.getID(getActivity(), "ManagerDownloadView")));
			}
		}
		mTxvAvailableDevCount = (TextView) mView
				.findViewById(XuResUtil.getID(getActivity(), "TxvManagerStorageDevCount"));
		return mView;
	}

	@Override
	public void onDestroy() {
		XuDebug.d(TAG, "onDestroy");
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		XuDebug.d(TAG, "onDestroyView");
		super.onDestroyView();
	}

	@Override
	public void onDetach() {
		XuDebug.d(TAG, "onDetach");
		super.onDetach();
	}

	@Override
	public void onResume() {
		XuDebug.d(TAG, "onResume");
		super.onResume();
		// Resume and pause are paired: both helpers resumed here are paused again in onPause.
		mDownloadCountView.onResume();
		
		// The monitor is resumed before its device count is read, so the label below uses a fresh
		// count.
		mStorageMonitor.onResume();
		// Label text is the localized prefix followed by the count, e.g. prefix plus 2.
		mTxvAvailableDevCount
				.setText(getActivity()
						.getApplicationContext()
						.getString(XuResUtil.getStringID(getActivity(), "available_storage_dev_count"))
						+ mStorageMonitor.getStorageDevCount());
		
		mDetailStorage.update();
		mShootcutStorage.refresh();
	}

	@Override
	public void onPause() {
		XuDebug.d(TAG, "onPause");
		mDownloadCountView.onPause();
		// The helpers are paused before the superclass pause.
		mStorageMonitor.onPause();
		super.onPause();
	}

	public void setOnFocusChangeListener(OnFocusChangeListener l,
			FragmentPageChangeListener pl) {
		mFocusChangeListener = l;
		mPageChangeListener = pl;
	}

	@Override
	public void onDisplay(boolean isDisplay, boolean setFocus,
			DisplayDirection direction, boolean longJump) {
		// Closes every tile so that at most one stays focusable while the page is shown.
		for (View v : mViews) {
			v.setFocusable(false);
			v.setFocusableInTouchMode(false);
		}

		// The storage refresh is posted to run after the current message rather than within this
		// call.
		new Handler().post(new Runnable() {

			@Override
			public void run() {
				mDetailStorage.update();
				mShootcutStorage.refresh();
			}
		});

		if (isDisplay) {

			View view = null;
			// LEFT enters at the download tile; RIGHT enters at the last tile when taking focus,
			// otherwise at the first; other directions leave the page unfocusable.
			switch (direction) {
			case LEFT:
				view = mViews[0];
				break;
			case RIGHT:
				if (setFocus) {
					view = mViews[mViews.length - 1];
				} else {
					view = mViews[0];
				}
				break;
			default:
				break;
			}

			if (view != null) {
				view.setFocusable(true);
				view.setFocusableInTouchMode(true);
				if (setFocus) {
					view.requestFocus();
				}
			}
		}

	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		// The index comes from the Integer tag set in onCreateView; index 1 is the storage tile.
		int index = ((Integer) v.getTag()).intValue();
		if (hasFocus) {
			mFocusViewID = v.getId();
			// Once any tile has focus, all tiles are made focusable so the D-pad can move between
			// them.
			for (View view : mViews) {
				view.setFocusable(true);
				view.setFocusableInTouchMode(true);
			}
			// Focusing the storage tile swaps the compact view for the detailed one; losing focus
			// swaps them back.
			if (index == 1) {
				mDetailStorage.show(true);
				mShootcutStorage.show(false);
			}
		} else {
			if (index == 1) {
				mDetailStorage.show(false);
				mShootcutStorage.show(true);
			}
		}
		if (mFocusChangeListener != null) {
			mFocusChangeListener.onFocusChange(v, hasFocus);
		}

	}

	@Override
	public void onClick(View v) {
		if (v.getId() == XuResUtil.getID(getActivity(), "ManagerDownalodManager")) {
			XuActivityManager.startGameManagerActivity(getActivity()
					.getApplicationContext());
		} else if (v.getId() == XuResUtil.getID(getActivity(), "ManagerStorageManager")) {
			// The storage item has no click action.
		} else if (v.getId() == XuResUtil.getID(getActivity(), "ManagerMore")) {
			XuActivityManager.startMoreActivity(getActivity()
					.getApplicationContext());
		}
	}

	@Override
	public void onStorageDevChange() {
		mTxvAvailableDevCount
				.setText(getActivity()
						.getApplicationContext()
						.getString(XuResUtil.getStringID(getActivity(), "available_storage_dev_count"))
						+ mStorageMonitor.getStorageDevCount());
		mDetailStorage.update();
		mShootcutStorage.refresh();
	}

	@Override
	public Vector<View> getViews() {
		return null;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Only a key press (not a release) counts; only LEFT on the download tile, the first tile,
		// asks for the previous page.
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			if (mFocusViewID == XuResUtil.getID(getActivity(), "ManagerDownalodManager")
					&& keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
				if (mPageChangeListener != null) {
					mPageChangeListener.onPageChange();
				}
			}
		}
		// Returning false lets normal focus navigation still handle the key.
		return false;
	}

}
