/*
 * Shows four latest-game tiles, each with an icon and a name, and turns remote-control focus,
 * clicks and edge key presses on them into callbacks. The lists come from setData or, if either is
 * still null when the view is built, from the StartView singleton. Focus sits on each tile's text
 * view, whose tag points back to the tile container. onDisplay leaves only one edge entry
 * focusable, onFocusChange reopens all four, and onKey reports a page change when the user presses
 * past the first or last tile.
 */
package com.xu.xutvgame.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.View.OnFocusChangeListener;
import android.view.View.OnKeyListener;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvatra.api.GameInfo;
import com.xu.xuplaza.XuResUtil;
import com.xu.xutvgame.XuActivityManager;
import com.xu.xutvgame.base.BaseFragment;
import com.xu.xutvgame.view.RoundImageView;
import com.xu.xutvgame.widget.StartView;

import java.util.ArrayList;
import java.util.Vector;

public class LatestFragment extends BaseFragment implements
		OnFocusChangeListener, OnClickListener, OnKeyListener {

	private final String TAG = "LatestFragment";

	private View mView;

	/**
	 * Name labels, one per tile; these, not the tile containers, are the views that take focus and
	 * keys.
	 */
	private TextView mTextViews[];

	private View mViews[];

	private ArrayList<GameInfo> mGameInfos;

	private ArrayList<Drawable> mDrawables;

	private OnFocusChangeListener mFocusChangeListener;

	private FragmentPageChangeListener mPageChangeListener;

	/**
	 * Id of the tile container holding the focused label; onKey compares it with the LatestItem01
	 * and LatestItem04 ids to detect the page edges.
	 */
	private int mFocusViewID;

	private int mViewsId[] = new int[4];

	/**
	 * Must run before onCreateView to take effect; both lists need at least four entries, since
	 * item i reads index i.
	 */
	public void setData(ArrayList<GameInfo> gameinfos,
			ArrayList<Drawable> drawables) {
		mGameInfos = gameinfos;
		mDrawables = drawables;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		mView = inflater.inflate(XuResUtil.getLayoutID(getActivity(), "latest"), null);
		// Slots 0..3 receive the ids named LatestItem01 through LatestItem04, e.g. i = 1 builds
		// "LatestItem01" into slot 0.
		for (int i = 1; i < mViewsId.length + 1; i++) {
			mViewsId[i - 1] = XuResUtil.getID(getActivity(), "LatestItem0" + i);
		}

		// Fills the lists only if setData left one of them null.
		getData();

		mViews = new View[mViewsId.length];
		mTextViews = new TextView[mViewsId.length];
		for (int i = 0; i < mViewsId.length; i++) {
			mViews[i] = mView.findViewById(mViewsId[i]);
			// Containers never take focus themselves; they only receive clicks.
			mViews[i].setFocusable(false);
			mViews[i].setFocusableInTouchMode(false);
			mViews[i].setOnClickListener(this);
			mTextViews[i] = (TextView) mViews[i]
					.findViewById(XuResUtil.getID(getActivity(), "TxvBaseTextItemText"));
			mTextViews[i].setOnFocusChangeListener(this);
			mTextViews[i].setFocusable(false);
			mTextViews[i].setFocusableInTouchMode(false);
			mTextViews[i].setOnClickListener(this);
			mTextViews[i].setOnKeyListener(this);
			mTextViews[i].setTag(Integer.valueOf(i));
			// Replaces the Integer tag set just above, so the tag finally holds the container that
			// onFocusChange and onClick read.
			mTextViews[i].setTag(mViews[i]);

			// With no data, the tiles keep their layout defaults but are still wired for focus and
			// clicks.
			if (mDrawables != null && mGameInfos != null) {
				RoundImageView v = (RoundImageView) mViews[i]
						.findViewById(XuResUtil.getID(getActivity(), "ImvBaseTextItemIcon"));
				v.setImageDrawable((Drawable) mDrawables.get(i));
				mTextViews[i].setText((mGameInfos.get(i))
						.getGameName());
			}
		}

		return mView;
	}

	/**
	 * If StartView has no instance, both lists may stay null, and onClick then ignores every
	 * click.
	 */
	private void getData() {
		if (mDrawables == null || mGameInfos == null) {
			if (StartView.getInstance() != null) {
				mDrawables = StartView.getInstance().getLatestDrawable();
				mGameInfos = StartView.getInstance().getLatestInfos();
			}
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	@Override
	public void onResume() {
		super.onResume();

	}

	public void setOnFocusChangeListener(OnFocusChangeListener l,
			FragmentPageChangeListener pl) {
		mFocusChangeListener = l;
		mPageChangeListener = pl;
	}

	@Override
	public void onDisplay(boolean isDisplay, boolean setFocus,
			DisplayDirection direction, boolean longJump) {
		// Closes every label first so that at most one label stays focusable while the page is
		// shown.
		for (TextView v : mTextViews) {
			v.setFocusable(false);
			v.setFocusableInTouchMode(false);
		}

		if (isDisplay) {

			TextView view = null;
			// LEFT enters at the first tile; RIGHT enters at the last tile when taking focus,
			// otherwise at the first; other directions leave the page unfocusable.
			switch (direction) {
			case LEFT:
				view = mTextViews[0];
				break;
			case RIGHT:
				if (setFocus) {
					view = mTextViews[mTextViews.length - 1];
				} else {
					view = mTextViews[0];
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
		if (hasFocus) {
			// Once any label has focus, all four are made focusable so the D-pad can move between
			// tiles.
			mFocusViewID = ((View) v.getTag()).getId();
			for (TextView view : mTextViews) {
				view.setFocusable(true);
				view.setFocusableInTouchMode(true);
			}

		}
		if (mFocusChangeListener != null) {
			// The listener receives the tile container rather than the label that actually holds
			// focus.
			mFocusChangeListener.onFocusChange(((View) v.getTag()), hasFocus);
		}
	}

	@Override
	public void onClick(View v) {
		View view;
		// A click on a label is redirected to its container, so both click sources resolve to the
		// same tile id below.
		if (v.getId() == XuResUtil.getID(getActivity(), "TxvBaseTextItemText")) {
			view = ((View) v.getTag());
		} else {
			view = v;
		}

		if (mGameInfos == null) {
			return;
		}

		// LatestItem0N opens the detail screen for list entry N-1, tagged with the "Latest"
		// source.
		if (view.getId() == XuResUtil.getID(getActivity(), "LatestItem01")) {
			XuActivityManager.startGameDetailActivity(getActivity()
					.getApplicationContext(), mGameInfos.get(0)
					.getGameID(), "Latest");
		} else if (view.getId() == XuResUtil.getID(getActivity(), "LatestItem02")) {
			XuActivityManager.startGameDetailActivity(getActivity()
					.getApplicationContext(), mGameInfos.get(1)
					.getGameID(), "Latest");
		} else if (view.getId() == XuResUtil.getID(getActivity(), "LatestItem03")) {
			XuActivityManager.startGameDetailActivity(getActivity()
					.getApplicationContext(), mGameInfos.get(2)
					.getGameID(), "Latest");
		} else if (view.getId() == XuResUtil.getID(getActivity(), "LatestItem04")) {
			XuActivityManager.startGameDetailActivity(getActivity()
					.getApplicationContext(), mGameInfos.get(3)
					.getGameID(), "Latest");
		}
	}

	@Override
	public Vector<View> getViews() {
		return null;
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN) {
			// Only a key press (not a release) counts: RIGHT on the fourth tile or LEFT on the
			// first tile asks for the neighbouring page.
			if ((mFocusViewID == XuResUtil.getID(getActivity(), "LatestItem04")
					&& keyCode == KeyEvent.KEYCODE_DPAD_RIGHT || (mFocusViewID == XuResUtil.getID(getActivity(), "LatestItem01")
					&& keyCode == KeyEvent.KEYCODE_DPAD_LEFT))) {
				if (mPageChangeListener != null) {
					mPageChangeListener.onPageChange();
				}
			}
		}
		// Returning false lets normal focus navigation still handle the key.
		return false;
	}
}
