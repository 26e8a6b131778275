/*
 * Lists user-installed apps, leaving out system apps and this app, so the selected one can be
 * uninstalled with the Enter key. The first onResume follows init, which has just built the views
 * and loaded the list. Each later resume diffs the freshly installed set against the shown list by
 * package name: it drops packages that are gone and appends new ones. A warning replaces the empty
 * list. The prompt view shows the game-handle count on each resume and whenever the base class
 * reports a change.
 */
package com.xu.xutvgame;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnKeyListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemSelectedListener;
import android.widget.ListView;

import com.xu.xuplaza.XuResUtil;
import com.xu.xutvgame.adapter.AppManagerItemAdapter;
import com.xu.xutvgame.base.BaseActivity;
import com.xu.xutvgame.widget.PromptView;
import com.xu.xutvgame.widget.WarningLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class AppManagerActivity extends BaseActivity implements
		OnItemSelectedListener, OnKeyListener {

	private final String TAG = "AppManagerActivity";

	private PromptView mPromptView;
	private WarningLayout mWarningLayout;
	private Drawable mDrawableSelect;
	private ListView mListView;
	private AppManagerItemAdapter mAdapter;
	private ArrayList<PackageInfo> mPackageInfos;
	/**
	 * True until the first onResume, which skips refresh because init has just loaded the list.
	 */
	private boolean isFist = true;
	/**
	 * Last position reported by the ListView, read by onKey; it starts at 0 before any selection
	 * event.
	 */
	private int mCurSelect = 0;

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}

	protected void onPause() {
		super.onPause();
	}

	protected void onResume() {
		super.onResume();
		if (isFist) {
			isFist = false;
		} else {
			refresh();
		}

		// The count may have changed while the activity was hidden, so the prompt is updated on
		// every resume.
		mPromptView.update(getGameHandleCount());
	}

	protected void onDestroy() {
		// Clearing the drawable's callback drops its link to the view it was drawn in before the
		// activity is torn down.
		resycle();
		super.onDestroy();
	}

	private void init() {
		setContentView(XuResUtil.getLayoutID(this, "app_manager_activity"));
		mPromptView = new PromptView(
				this,
				findViewById(XuResUtil.getID(this,
						"AppManagerActivityPromptView")));
		mWarningLayout = new WarningLayout(
				this,
				findViewById(XuResUtil.getID(this,
						"AppManagerActivityWarningLayout")));
		mDrawableSelect = getResources().getDrawable(
				XuResUtil.getDrawableID(this, "game_manager_selector"));
		mListView = (ListView) findViewById(XuResUtil.getID(this,
				"LtvAppManagerList"));
		mListView.setOnItemSelectedListener(this);
		mListView.setOnKeyListener(this);
		mAdapter = new AppManagerItemAdapter(this, mDrawableSelect);
		mPackageInfos = getInstalledApps();
		mAdapter.setData(mPackageInfos);
		mListView.setAdapter(mAdapter);
		if (mPackageInfos.size() == 0) {
			mWarningLayout.show(XuResUtil.getStringID(this,
					"warning_uninstall_none"));
		} else {
			mWarningLayout.dismiss();
		}
	}

	private void resycle() {
		mDrawableSelect.setCallback(null);
	}

	/**
	 * Example: shown [a, b, c] and installed [a, c, d] give delItemIndex [1] and addItemIndex [2],
	 * so b is removed and d is appended, leaving [a, c, d]. Both passes compare package names with
	 * nested loops.
	 */
	private void refresh() {
		ArrayList<PackageInfo> infos = getInstalledApps();
		Vector<Integer> delItemIndex = new Vector<Integer>();
		Vector<Integer> addItemIndex = new Vector<Integer>();
		int i, j;
		boolean find;
		for (i = 0; i < mPackageInfos.size(); i++) {
			find = false;
			for (j = 0; j < infos.size(); j++) {
				if (mPackageInfos.get(i).packageName.equals(infos.get(j).packageName)) {
					find = true;
					break;
				}
			}
			if (!find) {
				delItemIndex.add(i);
			}
		}

		for (i = 0; i < infos.size(); i++) {
			find = false;
			for (j = 0; j < mPackageInfos.size(); j++) {
				if (mPackageInfos.get(j).packageName.equals(infos.get(i).packageName)) {
					find = true;
					break;
				}
			}
			if (!find) {
				addItemIndex.add(i);
			}
		}

		// remove from the highest index down so earlier removals don't shift later ones
		for (i = delItemIndex.size() - 1; i >= 0; i--) {
			int n = delItemIndex.get(i);
			mPackageInfos.remove(n);
			// The same index is removed from the list and the adapter so the two stay
			// position-aligned.
			mAdapter.removeAppManagerItem(n);
		}

		for (i = 0; i < addItemIndex.size(); i++) {
			// New packages go only into mPackageInfos, at the end; the adapter is just notified
			// below.
			mPackageInfos.add(infos.get(addItemIndex.get(i)));
		}
		mAdapter.notifyDataSetChanged();

		if (mPackageInfos.size() == 0) {
			mWarningLayout.show(XuResUtil.getStringID(this,
					"warning_uninstall_none"));
		} else {
			mWarningLayout.dismiss();
		}
	}

	private ArrayList<PackageInfo> getInstalledApps() {
		PackageManager pm = getPackageManager();
		ArrayList<PackageInfo> res = new ArrayList<PackageInfo>();
		List<PackageInfo> packs = pm.getInstalledPackages(0);
		PackageInfo p;
		String myPackageName = getApplicationInfo().packageName;
		for (int i = 0; i < packs.size(); i++) {
			p = packs.get(i);
			// Apps carrying the system flag are left out.
			if ((p.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0)
				continue;
			// This app's own package is left out, so it cannot be chosen for uninstall here.
			if (p.applicationInfo.packageName.equals(myPackageName)) continue;
			res.add(p);
		}
		return res;
	}

	@Override
	public void onGameHandleCountChange(int count) {
		if (mPromptView != null) {
			mPromptView.update(count);
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int position,
			long id) {
		mCurSelect = position;
	}

	@Override
	public void onNothingSelected(AdapterView<?> parent) {
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		// Only key release triggers the uninstall; returning false lets the ListView still handle
		// the key.
		if (event.getAction() == KeyEvent.ACTION_UP) {
			switch (keyCode) {
			case KeyEvent.KEYCODE_ENTER:
				// Guards against a selection index left beyond the list after refresh removed
				// entries.
				if (mCurSelect < mPackageInfos.size()) {
					XuActivityManager.uninstallApk(this,
							mPackageInfos.get(mCurSelect).packageName);
				}
				break;
			default:
				break;
			}
		}
		return false;
	}
}
