/*
 * Lists the videos of one album in a vertical pager and fetches a playable address for the video
 * the user clicks. createIntent packs the album into the intent. onCreate reads it back, titles
 * the screen with its name and requests the first 24 videos for its id through loadVideos. When a
 * tile gains focus it shows its time and author and scrolls its title. A debounced click checks
 * connectivity, then asks for a third-party video URL using a VideoUrlCallback given this
 * activity, the position and the chosen resource.
 */
package com.letv.tvos.gamecenter.appmodule.videolist;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.activity.BaseActivity;
import com.letv.tvos.gamecenter.application.network.HttpRequestManager;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.appmodule.albumlist.model.AlbumModel;
import com.letv.tvos.gamecenter.appmodule.videolist.adapter.VideoAdapter;
import com.letv.tvos.gamecenter.appmodule.videolist.model.VideoListModel;
import com.letv.tvos.gamecenter.appmodule.videolist.model.VideoResourceModel;
import com.letv.tvos.gamecenter.widget.AlwaysMarqueeTextView;
import com.letv.tvos.gamecenter.widget.LetvVerticalViewPager;
import com.letv.tvos.gamecenter.widget.metro.OnTileFocusChangeListener;
import com.letv.tvos.gamecenter.widget.OnItemClickListener;
import com.letv.tvos.statistics.LetvEventAgent;

import java.util.ArrayList;
import java.util.List;

public class VideoListActivity extends BaseActivity implements OnTileFocusChangeListener, OnItemClickListener {
	private LetvVerticalViewPager viewPager;
	VideoAdapter adapter;
	List<VideoResourceModel> resources;
	boolean loading = false;
	private int pageIndex = 0;
	/**
	 * Read from the intent in onCreate; the activity finishes when it is absent, so loadVideos can
	 * use album.id.
	 */
	private AlbumModel album = null;
	private long lastClickTime = System.currentTimeMillis();

	/**
	 * Stores the album under the key "album", which onCreate reads back with getSerializableExtra,
	 * so the model travels as a Serializable.
	 */
	public static Intent createIntent(Context context, AlbumModel model) {
		Intent intent = new Intent(context, VideoListActivity.class);
		intent.putExtra("album", model);
		return intent;
	}

	/**
	 * As in the album list, a call made while loading is true sends nothing; each request is
	 * scoped to album.id.
	 */
	void loadVideos(int start, int size) {
		if (!loading) {
			loading = true;
			showProgressDialog();

			IRequest<VideoListModel> request = RequestMaker.getInstance().getVideoListRequest(start, size, album.id);

			VideoListCallback callback = new VideoListCallback(this);
			HttpRequestManager.getInstance().start(request, callback);
		}
	}

	/**
	 * Called per tile. On focus, the time-and-author row shows and the title marquees. On losing
	 * focus, the row is removed from the layout (GONE) and the title ends with an ellipsis.
	 */
	@Override
	public final void onFocusChange(View view, boolean hasFocus, int position) {

		View timeAndAuthor = view.findViewById(R.id.video_item_time_and_author_container);
		timeAndAuthor.setVisibility(hasFocus ? View.VISIBLE : View.GONE);

		AlwaysMarqueeTextView title = (AlwaysMarqueeTextView) view.findViewById(R.id.tv_metro_view_item_title);
		title.setEllipsize(hasFocus ? TextUtils.TruncateAt.MARQUEE : TextUtils.TruncateAt.END);
	}

	/**
	 * Same one-second debounce as the album list, but a click that fails the network check returns
	 * before lastClickTime is updated, so it does not push back the next allowed click.
	 */
	@Override
	public final void onItemClick(View view, int position) {
		Context context = view.getContext();
		long now = System.currentTimeMillis();
		// ignore clicks that follow the previous one within a second
		if (now - lastClickTime > 1000) {
			ConnectivityManager connManager = ((ConnectivityManager) context
					.getSystemService(Context.CONNECTIVITY_SERVICE));
			boolean network = false;
			// Missing active network info counts as no network; otherwise isAvailable decides.
			if (connManager.getActiveNetworkInfo() != null) {
				network = connManager.getActiveNetworkInfo().isAvailable();
			}
			if (!network) {
				String noNetworkString = context.getResources().getString(R.string.network_error);
				// The toast is skipped when the network_error text is empty, blank or the word
				// null; either way the click goes no further.
				if (noNetworkString == null || "".equals(noNetworkString.trim())
						|| "null".equalsIgnoreCase(noNetworkString)) {

				} else {
					Toast.makeText(context, noNetworkString, Toast.LENGTH_SHORT).show();
				}
				return;
			}

			// position must be a valid index into resources.
			VideoResourceModel videoResourceModel = resources.get(position);

			String appid = "";
			if (videoResourceModel.appids != null && videoResourceModel.appids.size() > 0) {
				appid = videoResourceModel.appids.get(0).toString();
			}

			// The resource's url is sent off to be resolved into a third-party video URL; the
			// callback gets the position and the resource so it can act on the reply.
			IRequest<String> request = RequestMaker.getInstance().getThirdVideoUrlRequest(videoResourceModel.url);

			showProgressDialog();
			VideoUrlCallback callback = new VideoUrlCallback(this, context, position, videoResourceModel);
			HttpRequestManager.getInstance().start(request, callback);
		}
		lastClickTime = now;
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		// Ends the activity without the fade used in onBackPressed and logs a back-button event.
		case R.id.ll_back:
			finish();
			LetvEventAgent.onEvent(this, "gc_videolistactivity_back_button_click_event");
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_video_list);
		viewPager = (LetvVerticalViewPager) this.findViewById(R.id.gs_act_video_list_container);

		this.findViewById(R.id.ll_back).setOnClickListener(this);

		// A missing extra finishes the activity before the pager and adapter are set up and before
		// any request is made.
		album = (AlbumModel) getIntent().getSerializableExtra("album");
		if (album == null) {
			finish();
			return;
		}

		TextView tvTitle = (TextView) findViewById(R.id.tv_viewo_list_title);
		tvTitle.setText(album.name);

		viewPager.setOnPageChangeListener(new VideoPageListener(this));

		resources = new ArrayList<VideoResourceModel>();
		adapter = new VideoAdapter(this, resources);
		// The casts select the listener interface each adapter setter expects, since this activity
		// implements both.
		adapter.setOnItemFocusListener((OnTileFocusChangeListener) this);
		adapter.setOnItemClickListener((OnItemClickListener) this);
		viewPager.setAdapter(adapter);
		// First page: offset 0, 24 videos of this album.
		loadVideos(0, 24);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Event-agent reporting follows the lifecycle, with onPause here paired with onResume
		// below.
		LetvEventAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		LetvEventAgent.onResume(this);
	}
}
