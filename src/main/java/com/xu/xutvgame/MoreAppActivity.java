/*
 * Lists every installed package other than this app that has a launcher activity, in a grid. On
 * create it inflates the layout and registers itself for item clicks and long clicks; each resume
 * rebuilds the package list and rebinds the adapter only when the count changed. The mPackageInfos
 * list is shared by loading and the click handlers, whose grid positions index it directly. A
 * click opens the package through XuActivityManager.openGame and a long click passes it to
 * XuActivityManager.uninstallApk.
 */
package com.xu.xutvgame;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.xu.xuplaza.XuResUtil;
import com.xu.xutvgame.adapter.MoreAppItemAdapter;
import com.xu.xutvgame.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class MoreAppActivity extends BaseActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener{
	private final String TAG = MoreAppActivity.class.getSimpleName();
	
	private GridView mGridView;
	private MoreAppItemAdapter mAdapter;
	/**
	 * Starts empty so the first resume always differs in size and binds the grid.
	 */
	private ArrayList<PackageInfo> mPackageInfos;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		init();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		loadDate();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onGameHandleCountChange(int gameHandleCount) {
		
	}

	private void init(){
		setContentView(XuResUtil.getLayoutID(this, "more_app_activity"));
		mGridView = (GridView) findViewById(XuResUtil.getID(this, "GdvMoreAppActivity"));
		mGridView.setOnItemClickListener(this);
		mGridView.setOnItemLongClickListener(this);
		mAdapter = new  MoreAppItemAdapter(this);
		mPackageInfos = new ArrayList<PackageInfo>();
	}
	
	private void loadDate(){
		ArrayList<PackageInfo> dataList = getInstalledApps();
		// Only the size is compared, so a new list with the same count is treated as unchanged and
		// the grid keeps the old list.
		if(dataList.size() == mPackageInfos.size()){
			return;
		}
		mPackageInfos = dataList;
		mAdapter.setData(mPackageInfos);
		mGridView.setAdapter(mAdapter);
	}
	
	private ArrayList<PackageInfo> getInstalledApps() {
		PackageManager pm = getPackageManager();
		ArrayList<PackageInfo> res = new ArrayList<PackageInfo>(); 
		List<PackageInfo> packs = pm.getInstalledPackages(PackageManager.GET_ACTIVITIES);
			
		String myPackageName = getApplicationInfo().packageName;
		
		for(int i=0;i<packs.size();i++) {
			PackageInfo p = packs.get(i);
			// Skips this app's own package.
			if (!(p.applicationInfo.packageName).equals(myPackageName)) {
				List<ResolveInfo> ri = findActivitiesForPackage(this, p.applicationInfo.packageName);
				// Only packages with at least one launcher activity are kept.
				if (ri.size() > 0){
					res.add(p);
				}
			}
		}
		return res; 
	}
	
	
	/**
	 * Queries for activities handling ACTION_MAIN with CATEGORY_LAUNCHER, limited to one package
	 * by setPackage.
	 */
	private List<ResolveInfo> findActivitiesForPackage(Context context, String packageName) {
		 final PackageManager packageManager = context.getPackageManager();
		 final Intent mainIntent = new Intent(Intent.ACTION_MAIN, null);
		 mainIntent.addCategory(Intent.CATEGORY_LAUNCHER);
		 mainIntent.setPackage(packageName);
		 final List<ResolveInfo> apps = packageManager.queryIntentActivities(mainIntent, 0);
		 	
		 // A null result becomes an empty list so the caller can call size() without a check.
		 if (apps == null) 
			 return new ArrayList<ResolveInfo>();
		 return apps; 
	}
	
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		XuActivityManager.uninstallApk(this, mPackageInfos.get(position).packageName);
		// Returning true consumes the long press, so the grid does not also report a click.
		return true;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		try {
			// A missing activity is caught and ignored, leaving the screen unchanged.
			XuActivityManager.openGame(this, mPackageInfos.get(position).packageName, -1L);
		} catch (ActivityNotFoundException e) {
			
		}
	}
}
