/*
 * Shows one category's apps as vertically paged tiles and loads them from the network 24 at a
 * time. onCreate reads the category id and subject name from the Intent and requests the first
 * batch. As pages attach near the end of the adapter, the next batch is requested, starting at the
 * current item count. The loading and hasMore flags gate those requests. The current page's tiles
 * are reported as shown resources after scrolls, attaches and resumes. They are also searched for
 * voice and scene commands, which are answered by clicking the matching tile.
 */
package com.letv.tvos.gamecenter.appmodule.basemodule;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataeye.channel.tv.DCResourcePair;
import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.activity.BaseActivity;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.appmodule.basemodule.handling.SubjectAdapter;
import com.letv.tvos.gamecenter.appmodule.basemodule.handling.SubjectHolder;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppDetailModel;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppListModel;
import com.letv.tvos.gamecenter.widget.DeleteFriendDialog;
import com.letv.tvos.gamecenter.widget.LetvVerticalViewPager;
import com.letv.tvos.gamecenter.widget.ReloadDialogListener;
import com.letv.tvos.gamecenter.widget.ViewPagerCallback;
import com.letv.tvos.gamecenter.widget.metro.BaseTileView;
import com.letv.tvos.gamecenter.widget.metro.GridMetroView;
import com.letv.tvos.statistics.LetvEventAgent;

import java.util.ArrayList;
import java.util.List;

public class AppSubjectActivity extends BaseActivity implements ViewPagerCallback,ReloadDialogListener {
	private LetvVerticalViewPager pager;

	private String categoryId;
	/**
	 * Shared with the adapter. It is replaced in onCreate before the adapter is built, so the
	 * adapter and this activity hold the same list instance.
	 */
	List<AppDetailModel> items = new ArrayList<AppDetailModel>();
	SubjectAdapter adapter;
	DeleteFriendDialog loadingDialog;
	private LinearLayout backButton;// 返回按钮
	/**
	 * Checked before requesting another page. This class sets it to true and nothing here clears
	 * it.
	 */
	boolean hasMore = true; // 是否有下一页数据
	/**
	 * Set to true just before a request is sent. While true, page attaches do not start another
	 * load.
	 */
	boolean loading = false; // 是否正在加载数据
	private Handler handler = new SubjectHandler(this);	
	/**
	 * The extra keys "cid" and "subjectname" must match the keys read back in onCreate.
	 */
	public static Intent newIntent(Context context,String cid,String subjectName) {
		Intent intent = new Intent(context, AppSubjectActivity.class);
		intent.putExtra("cid", cid);
		intent.putExtra("subjectname", subjectName);
		return intent;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setFullScreen(true);
		setContentView(R.layout.activity_app_subject);
		makePageable();

		Intent intent = getIntent();
		categoryId = (String) intent.getStringExtra("cid");
		String subjectName = (String) intent.getStringExtra("subjectname");
		pager = (LetvVerticalViewPager) findViewById(R.id.lvvp_app_subject_container);
		pager.setOnPageChangeListener(this);

		TextView tx = (TextView) findViewById(R.id.tv_app_subject_name);
		tx.setText(subjectName);

		backButton = (LinearLayout) findViewById(R.id.ll_app_subject_back);
		backButton.setOnClickListener(this);
		// Must run before the adapter is created, because the adapter keeps a reference to this
		// list.
		items = new ArrayList<AppDetailModel>();
		adapter = new SubjectAdapter(this, items, subjectName);
		pager.setAdapter(adapter);
		// dialog
		loadingDialog = new DeleteFriendDialog(this, this);
		loadingDialog.setOnKeyListener(new SubjectKeyListener(this));
		// The first request starts at offset 0 and asks for 24 items. Later requests use
		// items.size() as the offset.
		loadAppList(0, 24);
		setScenePrompt(getString(R.string.gamename),
				getString(R.string.nextpage), getString(R.string.back));
	}

	/**
	 * Silently does nothing when the category id is null, blank or the literal text "null". It
	 * shows a toast instead when no active network is available. In both cases loading stays
	 * false, so a later page attach can try again.
	 */
	private void loadAppList(int start, int count) {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		if (cm.getActiveNetworkInfo() == null
				|| !cm.getActiveNetworkInfo().isAvailable()) {
			showToast(R.string.network_error);
			return;
		}
		if (categoryId == null || "".equals(categoryId.trim())
				|| "null".equalsIgnoreCase(categoryId)) {
			return;
		}
		loading = true;
		IRequest<AppListModel> req = RequestMaker.getInstance()
				.getAppListRequest(start, count, categoryId);
		showProgressDialog();
		// The result is handled by AppSubjectListener, which holds this activity.
		getNetWorkData(req, new AppSubjectListener(this));
	}
	
	/**
	 * Builds a resource pair for each child of the current page whose tag is a SubjectHolder with
	 * both a tagKey and a model. The key is the location and the model name is the resource id.
	 * Nothing is reported when the page is missing or yields no pairs.
	 */
	private void reportResources() {
		ViewGroup layout = (ViewGroup)pager.getCurrentView();
		ArrayList<DCResourcePair> list = new ArrayList<DCResourcePair>();
		if(layout != null) {
			for(int i = 0;i<layout.getChildCount();i++) {
				Object obj = layout.getChildAt(i).getTag();
				if(obj != null && obj instanceof SubjectHolder) {
					SubjectHolder holder= (SubjectHolder)obj;
					if(holder != null && holder.tagKey != null && holder.model != null) {
						DCResourcePair p = DCResourcePair.newBuilder().setResourceLocationId(holder.tagKey).setResourceId(holder.model.name).build();
						list.add(p);
					}
				}
			}
			if(list.size() > 0) {
				AndroidApplication.onResourcesShown(list);
			}
		}
	}

	@Override
	public void onScrollStart() {
	}

	@Override
	public void onPageMeasured(int width, int height) {

	}

	@Override
	public void onPageAttached(int position, View view) {
		// Prefetches when one of the last two pages attaches. For example, with 5 pages, attaching
		// page 3 or 4 requests 24 more items starting at items.size().
		if (position >= adapter.getCount() - 2 && !this.loading) {
			if (this.hasMore) {
				loadAppList(items.size(), 24);
			}
		}
		reportResources();
	}

	@Override
	public void onScrollEnd() {
		reportResources();
	}

	
	@Override
	public void onClick(DialogInterface dialog) {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
		loadAppList(items.size(), 24);
	}
	
	@Override
	public void onClickEvent(View arg0) {
		switch (arg0.getId()) {
		case R.id.ll_app_subject_back://返回按钮
			finish();
			LetvEventAgent.onEvent(this, "gc_appsubjectactivity_back_button_click_event");
			AndroidApplication.onEvent("gc_appsubjectactivity_back_button_click_event");
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Each loaded item's name was presumably registered as a voice command. Each one is
		// removed here before the activity is torn down.
		for (AppDetailModel item : items) {
			removeVoiceCommands(item.name);
		}
		super.onDestroy();
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}
	@Override
	protected void onPause() {
		super.onPause();
		AndroidApplication.onPageExit("分类详情页");
		LetvEventAgent.onPause(this);
		// Message 1 reaches SubjectHandler 500 ms after the pause.
		handler.sendEmptyMessageDelayed(1, 500);

	}

	@Override
	protected void onResume() {
		super.onResume();
		reportResources();
		LetvEventAgent.onResume(this);
		AndroidApplication.onPageEntry("分类详情页");
		if(this.adapter != null) {
			// Icons are re-enabled and the pages rebound each time the screen returns to the
			// foreground.
			this.adapter.setIconEnabled(true);
			adapter.notifyDataSetChanged();
		}
	}
	
	@Override
	public void onControlModeChanged(int controlMode) {
		super.onControlModeChanged(controlMode);
		// Mode 1 moves focus to the first tile of the current page. Nothing happens unless the
		// current view is a GridMetroView with at least one tile.
		if (controlMode == 1) {
			View current = pager.getCurrentView();
			if (current instanceof GridMetroView && ((GridMetroView) current).getTiles() != null
					&& ((GridMetroView) current).getTiles().length > 0) {
				((GridMetroView) current).getTiles()[0].requestFocus();
			}
		}
	}

	@Override
	public boolean onSceneEvent(int sceneEventType, String target, String value) {
		ViewGroup layout = (ViewGroup) pager.getCurrentView();
		if (layout != null && layout instanceof BaseTileView) {
			RelativeLayout[] rl = ((BaseTileView) layout).getTiles();
			if (rl != null) {
				for (View childView : rl) {
					Object obj = childView.getTag();
					if (obj != null && obj instanceof SubjectHolder) {
						SubjectHolder vh = (SubjectHolder) obj;
						if (vh.model != null && vh.model.name.equals(target)) {
							childView.performClick();
							return true;
						}
					}
				}
			}
		}
		return super.onSceneEvent(sceneEventType, target, value);
	}

	@Override
	public boolean onSceneItemSelected(int row, int index) {

		ViewGroup layout = (ViewGroup) pager.getCurrentView();
		if (layout != null && layout instanceof GridMetroView) {
			View item = null;
			GridMetroView metro = (GridMetroView) layout;
			// Row 0 treats index as a 1-based flat position. For example, row 0, index 3 gives
			// getItem(2). Other rows are looked up by row and column. When no item is found, a
			// wrong-entry toast is shown and the base class still gets the call.
			if(row ==0 ) {
				item = metro.getItem(index - 1);
			} else {
				item = metro.getItemAt(row, index);
			}
			if (item != null) {
				item.performClick();
				return true;
			}
			showToast(getResources().getString(R.string.voice_entry_is_wrong));
		}
		return super.onSceneItemSelected(row, index);
	}

	@Override
	public boolean toNextPage() {
		boolean result = false;
		// Moves forward only while the current page is before the adapter's last page. Returns
		// false on the last page.
		if (pager.getCurrentItem() < pager.getAdapter().getCount() - 1) {

			pager.setCurrentItem(pager.getCurrentItem() + 1);
			result = true;
		}
		return result;
	}

	@Override
	public boolean toPerviousPage() {
		boolean result = false;

		// Returns false on page 0 and leaves the pager where it is.
		if (pager.getCurrentItem() > 0) {

			pager.setCurrentItem(pager.getCurrentItem() - 1);
			result = true;
		}
		return result;
	}
}
