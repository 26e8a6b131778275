/*
 * Shows a TV-style list of games taken from the download database: games still downloading, then
 * downloaded ones, then installed ones whose package is still on the device. The list model
 * mGameList is shared with GameManagerItemAdapter, which holds one GameManagerItem per row, so
 * each removal drops the row from both at the same index and recycles the item afterwards. A
 * DownloadWatcher delivers download and unpack events; most only redraw one game's row, while
 * cancel, delete, uninstall and unpack-cancel remove rows. D-pad left/right and Enter are routed
 * to the adapter, and later resumes prune the list after a short delay.
 */
package com.xu.xutvgame;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.ixvatra.download.api.DownloadGameInfo;
import com.ixvatra.download.db.GameDBManager;
import com.xu.xuplaza.XuResUtil;
import com.xu.xutvgame.adapter.GameManagerItemAdapter;
import com.xu.xutvgame.base.BaseActivity;
import com.xu.xutvgame.widget.DownloadListener;
import com.xu.xutvgame.widget.DownloadWatcher;
import com.xu.xutvgame.widget.GameManagerItem;
import com.xu.xutvgame.widget.OnFileDeleteListener;
import com.xu.xutvgame.widget.PromptView;
import com.xu.xutvgame.widget.WarningLayout;

import debug.XuDebug;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

/**
 * 游戏管理界面
 * */
public class GameManagerActivity extends BaseActivity implements AdapterView.OnItemClickListener, AdapterView.OnItemSelectedListener, View.OnKeyListener, DownloadListener, OnFileDeleteListener {

	private final String TAG = "GameManagerActivity";
	
	private GameDBManager mDbManager;
	
	/* Resources */
	// Drawables
	private Drawable mDrawableBtnSelector;
	private Drawable mDrawableDelete;
	private Drawable mDrawableDeleteSelect;
	private Drawable mDrawableBtnTransparent;
	private Drawable mDrawableDefaultIcon;
	private Drawable mDrawableDownloading;
	private Drawable mDrawableError;
	private Drawable mDrawableInstall;
	private Drawable mDrawablePause;
	private Drawable mDrawableUnpacking;
	private Drawable mDrawableWait;
	private Drawable mDrawableStart;
	
	/**
	 * Maps handed over by onDownloadCancel(HashMap), each read back through its "id" entry as a
	 * Long; a later onDownloadCancel(long) for a saved ID consumes that map and keeps the row
	 * instead of removing it.
	 */
	private ArrayList<HashMap<String, Object>> mSavedMaps;
	
	private ArrayList<DownloadGameInfo> mGameList;
	
	/* Layouts */
	// Views
	private ListView mListView;		// list view
	private PromptView mPromptView;
	private WarningLayout mWarningLayout;
	
	/* Utilities */
	// Adapter
	private GameManagerItemAdapter mAdapter;
	
	/**
	 * Row that Enter clicks; set by onItemSelected and clamped back into range after rows are
	 * removed.
	 */
	private int mSelectPos = 0;	// current select position
	
	// download listener
	private DownloadWatcher mDownloadWatcher;
	
	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		init();
	}
	
	/**
	 * Skips the delayed refresh on the first onResume, because init has just built the list in
	 * onCreate.
	 */
	private boolean isFrist = true;
	
	@Override
	protected void onResume() {
		XuDebug.d(TAG, "onResume");
		super.onResume();
		if (isFrist) {
			isFrist = false;
		} else {
			// On later resumes the list is pruned 500 ms afterwards on the main thread, dropping
			// rows whose games no longer appear in the database queries.
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				
				@Override
				public void run() {
					refresh();
				}
			}, 500);
		}
		mDownloadWatcher.onResume();
		mPromptView.update(getGameHandleCount());
	}
	
	@Override
	protected void onPause() {
		XuDebug.d(TAG, "onPause");
		mDownloadWatcher.onPause();
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
		recycle();
		super.onDestroy();
	}
	
	/**
	 * Call this method to initialize the {@link GameManagerActivity}<br/>
	 * */
	private void init() {
		mSavedMaps = new ArrayList<HashMap<String,Object>>();
		mDownloadWatcher = new DownloadWatcher(this, this);
		setContentView(XuResUtil.getLayoutID(this, "game_manager_activity"));
		// Find the PromptView
		mPromptView = new PromptView(this, findViewById(XuResUtil.getID(this, "GameManagerActivityPromptView")));
		// find the warning layout
		mWarningLayout = new WarningLayout(this, findViewById(XuResUtil.getID(this, "GameManagerActivityWarningLayout")));
		// Initialize drawables for the selector
		initDrawable();
		// The database manager and the warning layout must exist before loadData, which queries
		// the one and shows or hides the other; loadData must run before the adapter is built
		// because it creates the mGameList handed to it.
		mDbManager = GameDBManager.getInstance(this);
		loadData();
		// initialize the list view
		mListView = (ListView) findViewById(XuResUtil.getID(this, "LtvGameManagerList"));
		mAdapter = new GameManagerItemAdapter(this, this, mDbManager, mGameList);
		setDrawable();	// set drawables for each items
		mListView.setAdapter(mAdapter);
		mListView.setOnItemClickListener(this);
		mListView.setOnItemSelectedListener(this);
		mListView.setOnKeyListener(this);
	}
	
	/**
	 * Call to load the game list for the download list view
	 * */
	private void loadData() {
		// Rows come in a fixed order: downloading, then downloaded, then installed; an installed
		// record is kept only if isAppInstalled reports its package as present.
		mGameList = new ArrayList<DownloadGameInfo>();
		mGameList.addAll(mDbManager.getDownloadingGame());
		mGameList.addAll(mDbManager.getDownloadGame());
		List<DownloadGameInfo> list = mDbManager.getInstalledGame();
		for(int i=0; i<list.size(); i++){
			if(XuActivityManager.isAppInstalled(this, list.get(i).getPckName())){
				mGameList.add(list.get(i));
			}
		}
		if (mGameList.size() == 0) {
			mWarningLayout.show(XuResUtil.getStringID(this, "warning_manager_none"));
		} else {
			mWarningLayout.dismiss();
		}
	}
	
	/**
	 * Call to recycle the {@link GameManagerActivity}<br/>
	 * */
	private void recycle() {
		// mDbManager is nulled last so that a refresh still pending from the 500 ms delay sees
		// null and does nothing.
		mDbManager.closeDB();
		mAdapter.recycle();
		mDbManager = null;
	}
	
	/**
	 * Rebuilds the same three-part list as loadData into l, then only removes rows whose game ID
	 * is absent from it. Example: rows with IDs [7, 3, 9] and l holding [7, 9] give indexs [1], so
	 * row 1 is dropped.
	 */
	private void refresh() {
		if (mDbManager != null) {
			List<DownloadGameInfo> l = new ArrayList<DownloadGameInfo>();
			l.addAll(mDbManager.getDownloadingGame());
			l.addAll(mDbManager.getDownloadGame());
			List<DownloadGameInfo> list = mDbManager.getInstalledGame();
			for(int i=0; i<list.size(); i++){
				if(XuActivityManager.isAppInstalled(this, list.get(i).getPckName())){
					l.add(list.get(i));
				}
			}
			
			Vector<Integer> indexs = new Vector<Integer>();
			Vector<GameManagerItem> items = new Vector<GameManagerItem>();
			for (int i=0; i<mGameList.size(); i++) {
				boolean exist = false;
				for (int j=0; j<l.size(); j++) {
					if (mGameList.get(i).getGameID() == l.get(j).getGameID()) {
						exist = true;
						break;
					}
				}
				if (!exist) {
					indexs.add(i);
				}
			}
			
			boolean delete = false;
			// remove from the highest index down so earlier removals don't shift later ones
			for (int i=indexs.size() - 1; i>=0; i--) {
				delete = true;
				GameManagerItem item = mAdapter.getGamenManagerItem(indexs.get(i));
				mGameList.remove((int)indexs.get(i));
				mAdapter.removeGamenManagerItem(indexs.get(i));
				items.add(item);
			}
			if (delete) {
				XuDebug.d(TAG, "123123123123");
				// Clamps the selection to the shrunk list: with 3 rows left and mSelectPos 4 it
				// becomes 2; with no rows it becomes -1 and then 0 below.
				if (mSelectPos >= mGameList.size() - 1) {
					mSelectPos = mGameList.size() - 1;
				}
				if (mSelectPos < 0) {
					mSelectPos = 0;
				}
				mAdapter.forceSelect(mSelectPos);
			}
			mAdapter.refresh();
			mAdapter.notifyDataSetChanged();
			XuDebug.d(TAG, "list size: " + mGameList.size());
			// Removed items are recycled only after the adapter has been refreshed and notified.
			for (GameManagerItem item : items)
				item.recycle();
			if (mGameList.size() == 0) {
				mWarningLayout.show(XuResUtil.getStringID(this, "warning_manager_none"));
			} else {
				mWarningLayout.dismiss();
			}
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		XuDebug.d(TAG, "onItemSelected: "+arg2);
		this.mSelectPos = arg2;
		mAdapter.onItemSelected(arg2);
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
		
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
		XuDebug.d(TAG, "onItemClick: " + arg2);
		mAdapter.onItemClick(arg2);
	}

	@Override
	public boolean onKey(View v, int keyCode, KeyEvent event) {
		if (event.getAction() == KeyEvent.ACTION_DOWN){
			switch (keyCode) {
			// Left and right go to the adapter for the selected row, and the event is still
			// reported as not handled.
			case KeyEvent.KEYCODE_DPAD_LEFT:
			case KeyEvent.KEYCODE_DPAD_RIGHT:
				mAdapter.onKey(keyCode);
				break;
			case KeyEvent.KEYCODE_ENTER:
				mAdapter.onItemClick(mSelectPos);
				// Consumed so the ListView does not perform its own item click on key up.
				return true;
			default:
				break;
			}
		}
		// Returning false lets the ListView still handle the other keys, including the D-pad moves that
		// change the selection.
		return false;
	}
	
	/**
	 * initialize drawables for the selector<br/>
	 * */
	private void initDrawable() {
		// Each drawable is loaded once here and shared by every row through setDrawable; names are
		// resolved to IDs at runtime by XuResUtil.
		mDrawableBtnSelector = getResources().getDrawable(XuResUtil.getDrawableID(this, "game_manager_selector"));
		mDrawableDelete = getResources().getDrawable(XuResUtil.getDrawableID(this, "game_mamager_delete_icon"));
		mDrawableDeleteSelect = getResources().getDrawable(XuResUtil.getDrawableID(this, "game_mamager_delete_icon_f"));
		mDrawableBtnTransparent = getResources().getDrawable(XuResUtil.getDrawableID(this, "transparent"));
		mDrawableDefaultIcon = getResources().getDrawable(XuResUtil.getDrawableID(this, "ic_default_image"));
		
		mDrawableDownloading = getResources().getDrawable(XuResUtil.getDrawableID(this, "ico_download_type_download"));
		mDrawableError = getResources().getDrawable(XuResUtil.getDrawableID(this, "ico_download_type_error"));
		mDrawableInstall = getResources().getDrawable(XuResUtil.getDrawableID(this, "ico_download_type_install"));
		mDrawablePause = getResources().getDrawable(XuResUtil.getDrawableID(this, "ico_download_type_pause"));
		mDrawableUnpacking = getResources().getDrawable(XuResUtil.getDrawableID(this, "ico_download_type_unpacking"));
		mDrawableWait = getResources().getDrawable(XuResUtil.getDrawableID(this, "ico_download_type_wait"));
		mDrawableStart = getResources().getDrawable(XuResUtil.getDrawableID(this, "ico_download_type_start_game"));
	}
	
	/**
	 * Needs mAdapter to exist; all arguments are Drawables, so their order must match
	 * setDrawables' parameters because a swap still compiles.
	 */
	public void setDrawable() {
		mAdapter.setDrawables(mDrawableBtnSelector, mDrawableBtnTransparent, 
				mDrawableDefaultIcon,
				mDrawableDeleteSelect, mDrawableDelete,
				mDrawableWait, mDrawableDownloading, 
				mDrawableInstall, mDrawableUnpacking,
				mDrawableError, mDrawablePause, mDrawableStart);
	}
	
	/**
	 * Inserts at index 0 only when no row already has gameID; the row data is read from the
	 * downloading records.
	 */
	private void addItem(long gameID) {
		boolean exist = false;
		for (int i=0; i<mGameList.size(); i++) {
			if (mGameList.get(i).getGameID() == gameID) {
				exist = true;
			}
		}
		if (!exist) {
			mGameList.add(0, mDbManager.getDownloadingGameById(gameID));
			mAdapter.notifyDataSetChanged();
		}
	}
	
	/**
	 * Remove an item from the list view<br/>
	 * @param gameID	ID of the item
	 * */
	private void removeItem(long gameID) {
		
		boolean exist = false;
		int index = 0;
		// The loop does not stop at a match, so if an ID occurs twice the last occurrence is the
		// one removed.
		for (int i=0; i<mGameList.size(); i++) {
			if (mGameList.get(i).getGameID() == gameID) {
				exist = true;
				index = i;
			}
		}
		
		if (exist) {
			// The item is fetched before it leaves the adapter and recycled only after the list
			// has been notified.
			GameManagerItem item = mAdapter.getGamenManagerItem(index);
			mGameList.remove(index);
			mAdapter.removeGamenManagerItem(index);
			if (exist) {
				if (mSelectPos >= mGameList.size() - 1) {
					mSelectPos = mGameList.size() - 1;
				}
				if (mSelectPos < 0) {
					mSelectPos = 0;
				}
				mAdapter.forceSelect(mSelectPos);
			}
			mAdapter.notifyDataSetChanged();
			item.recycle();
		}
		// Runs even when the ID was not found, so the empty-list warning stays in step with
		// mGameList.
		if (mGameList.size() == 0) {
			mWarningLayout.show(XuResUtil.getStringID(this, "warning_manager_none"));
		} else {
			mWarningLayout.dismiss();
		}
	}

	@Override
	public void onFileDelete(long gameID) {
		removeItem(gameID);
	}

	@Override
	public void onDownloadStart(long gameID) {
		// Progress and state events only ask the adapter to redraw the row for this ID.
		mAdapter.refresh(gameID);
	}

	@Override
	public void onDownloadUpdate(long gameID, String gamePath, int percent) {
		mAdapter.refresh(gameID);
	}

	@Override
	public void onDownloadError(long gameID, int errorCode) {
		mAdapter.refresh(gameID);
	}

	@Override
	public void onDownloadComplete(long gameID, String path) {
		mAdapter.refresh(gameID);
	}

	@Override
	public void onDownloadPause(long gameID) {
		mAdapter.refresh(gameID);
	}

	@Override
	public void onDownloadCancel(long gameID) {
		// A cancel whose ID matches a saved map removes that map and redraws the row; otherwise
		// the row is removed. Example: saved ID 5, cancel 5 keeps the row, and a second cancel 5
		// removes it.
		synchronized (mSavedMaps) {
			if(mSavedMaps != null && mSavedMaps.size() !=0){
				for(int i=0; i<mSavedMaps.size(); i++){
					long id = (Long)mSavedMaps.get(i).get("id");
					if(gameID == id){
						mSavedMaps.remove(i);
						mAdapter.refresh(gameID);
						return;
					}
				}
			}
			removeItem(gameID);
		}
	}

	@Override
	public void onDownloadWaiting(long gameID) {
		mAdapter.refresh(gameID);
	}

	@Override
	public void onInstallUnpackWaiting(long gameID) {
		mAdapter.refresh(gameID);
	}

	@Override
	public void onInstallUnpackError(long gameID) {
		mAdapter.refresh(gameID);
	}

	@Override
	public void onInstallUnpackStop(long gameID) {
		mAdapter.refresh(gameID);
	}

	@Override
	public void onInstallUnpackCalculate(long gameID) {
		mAdapter.refresh(gameID);
	}

	@Override
	public void onInstallUnpackStart(long gameID) {
		mAdapter.refresh(gameID);
	}

	@Override
	public void onInstallUnpackCancel(long gameID) {
		// Unpack cancel prunes the whole list against the database instead of removing by ID.
		refresh();
	}

	@Override
	public void onInstallUnpackFinish(long gameID, String apkPath) {
		mAdapter.refresh(gameID);
	}

	@Override
	public void onInstallUnpackUpdate(long gameID, int percent) {
		mAdapter.refresh(gameID);
	}
	
	@Override
	public void onApkUninstall(long gameID) {
		XuDebug.d(TAG, "onApkUninstall");
		removeItem(gameID);
	}

	/**
	 * Icon download events do not affect this list.
	 */
	@Override
	public void onDownloadIconStart(long gameID) {
	}

	@Override
	public void onDownloadIconUpdate(long gameID, int percent) {
	}

	@Override
	public void onDownloadIconError(long gameID, int errorCode) {
	}

	@Override
	public void onDownloadIconComplete(long gameID, String path) {
	}

	@Override
	public void onDownloadIconPause(long gameID) {
	}

	@Override
	public void onDownloadIconWaiting(long gameID) {
	}

	@Override
	public void onGameHandleCountChange(int count) {
		// Guarded so an update arriving before mPromptView is created is ignored.
		if (mPromptView != null)
			mPromptView.update(count);
	}

	@Override
	public void onDownloadCancel(HashMap<String, Object> map) {
		// Stored here so the matching onDownloadCancel(long) can tell this cancel apart from one
		// that should remove the row.
		mSavedMaps.add(map);
	}

}
