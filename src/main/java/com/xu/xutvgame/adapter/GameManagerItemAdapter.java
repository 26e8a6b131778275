/*
 * Keeps three views of the same rows: the shared game list, mItems in list order, and an identity
 * map from each game object to its row. The map lets sync reuse rows instead of inflating them
 * again. Drawables given after rows exist are pushed to all of them, and rows made later get them
 * when created. The selection is an index into mItems: keys go only to that row, and clicks go to
 * the given position.
 */
package com.xu.xutvgame.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixvatra.download.api.DownloadGameInfo;
import com.ixvatra.download.db.GameDBManager;
import com.xu.xuplaza.XuResUtil;
import com.xu.xutvgame.widget.GameManagerItem;
import com.xu.xutvgame.widget.OnFileDeleteListener;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * The rows of the download manager, one GameManagerItem per game of the list it shares with the
 * activity, kept in the same order: the activity removes a row by index together with its game,
 * and notifyDataSetChanged makes rows for games it added. The selected row gets the keys and clicks.
 */
public class GameManagerItemAdapter extends BaseAdapter {
	private final Context mContext;
	private final OnFileDeleteListener mListener;
	private final GameDBManager mDbManager;
	private final List<DownloadGameInfo> mList;
	private final ArrayList<GameManagerItem> mItems = new ArrayList<GameManagerItem>();
	/**
	 * The map compares by identity, not equals, so two game objects that compare equal still get
	 * their own rows, and each row follows the exact object in the list.
	 */
	private final Map<DownloadGameInfo, GameManagerItem> mByGame = new IdentityHashMap<DownloadGameInfo, GameManagerItem>();
	private Drawable[] mDrawables;
	private int mSelect = -1;

	public GameManagerItemAdapter(Context context, OnFileDeleteListener listener, GameDBManager dbManager,
			List<DownloadGameInfo> list) {
		mContext = context;
		mListener = listener;
		mDbManager = dbManager;
		mList = list;
		sync();
	}

	/** Lines the rows up with the games again, making rows for new games. */
	private void sync() {
		mItems.clear();
		for (DownloadGameInfo game : mList) {
			GameManagerItem item = mByGame.get(game);
			if (item == null) {
				item = new GameManagerItem(mContext, mListener, mDbManager, game,
						LayoutInflater.from(mContext).inflate(XuResUtil.getLayoutID(mContext, "game_manager_item"), null));
				// Until setDrawables runs, a new row gets no drawables; setDrawables reaches it
				// later through mItems.
				if (mDrawables != null) {
					set(item);
				}
				mByGame.put(game, item);
			}
			mItems.add(item);
		}
		// Rows of games that are no longer in the list are dropped, so the map does not keep them.
		mByGame.keySet().retainAll(mList);
	}

	@Override
	public void notifyDataSetChanged() {
		// Rows are rebuilt before the base class notifies the list view, so getCount and getView
		// already match the new list.
		sync();
		super.notifyDataSetChanged();
	}

	public void setDrawables(Drawable... drawables) {
		mDrawables = drawables;
		for (GameManagerItem item : mItems) {
			set(item);
		}
	}

	private void set(GameManagerItem item) {
		Drawable[] d = mDrawables;
		// At least twelve drawables are needed, used in order; fewer makes this throw
		// ArrayIndexOutOfBoundsException.
		item.setDrawables(d[0], d[1], d[2], d[3], d[4], d[5], d[6], d[7], d[8], d[9], d[10], d[11]);
		item.refresh();
	}

	public GameManagerItem getGamenManagerItem(int position) {
		return mItems.get(position);
	}

	public void removeGamenManagerItem(int position) {
		mItems.remove(position);
	}

	public void forceSelect(int position) {
		onItemSelected(position);
	}

	public void onItemSelected(int position) {
		for (int i = 0; i < mItems.size(); i++) {
			// Every row is told whether it is the selected one; a position of -1, or one past the
			// end, deselects them all.
			mItems.get(i).onItemSelected(i == position);
		}
		mSelect = position;
	}

	public void onItemClick(int position) {
		if (position >= 0 && position < mItems.size()) {
			mItems.get(position).onItemClick();
		}
	}

	public void onKey(int keyCode) {
		// No row gets the key while nothing is selected, since mSelect starts at -1.
		if (mSelect >= 0 && mSelect < mItems.size()) {
			mItems.get(mSelect).onKey(keyCode);
		}
	}

	public void refresh() {
		for (GameManagerItem item : mItems) {
			item.refresh();
		}
	}

	public void refresh(long gameID) {
		for (GameManagerItem item : mItems) {
			item.refresh(gameID);
		}
	}

	public void recycle() {
		for (GameManagerItem item : mItems) {
			item.recycle();
		}
	}

	@Override
	public int getCount() {
		return mItems.size();
	}

	@Override
	public Object getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The id comes from the game, not from the position.
		return mList.get(position).getGameID();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return mItems.get(position).getView();
	}
}
