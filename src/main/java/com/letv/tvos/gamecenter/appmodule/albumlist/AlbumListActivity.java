/*
 * Shows a vertical pager of album tiles and opens the video list for whichever album the user
 * clicks. onCreate builds the pager over an empty album list. It then asks for the first page
 * through loadAlbums, which shows a progress dialog and hands the request to the shared HTTP
 * manager with a callback given this activity. onItemClick debounces clicks, starts
 * VideoListActivity for the chosen album and logs the click's position and album name. The
 * lifecycle and back handlers only add fade transitions and event-agent reports.
 */
package com.letv.tvos.gamecenter.appmodule.albumlist;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.activity.BaseActivity;
import com.letv.tvos.gamecenter.application.network.HttpRequestManager;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.appmodule.albumlist.adapter.AlbumAdapter;
import com.letv.tvos.gamecenter.appmodule.albumlist.model.AlbumModel;
import com.letv.tvos.gamecenter.appmodule.albumlist.model.AlbumResponseModel;
import com.letv.tvos.gamecenter.appmodule.videolist.VideoListActivity;
import com.letv.tvos.gamecenter.widget.LetvVerticalViewPager;
import com.letv.tvos.gamecenter.widget.OnItemClickListener;
import com.letv.tvos.statistics.LetvEventAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlbumListActivity extends BaseActivity implements OnItemClickListener {
    private LetvVerticalViewPager viewPager;
    AlbumAdapter adapter;
    List<AlbumModel> albums;
    /**
     * While this is true, loadAlbums returns without sending another request.
     */
    boolean loading = false;
    private int pageIndex = 0;

    /**
     * Set when the activity is constructed, so a click within the first second after creation is
     * also ignored.
     */
    private long lastClickTime = System.currentTimeMillis();

    /**
     * Requests albums from offset start, size at a time, through a request built by RequestMaker
     * and run by HttpRequestManager with an AlbumListCallback given this activity.
     */
    void loadAlbums(final int start, int size) {
        if (!loading) {
            loading = true;

            showProgressDialog();
            
            IRequest<AlbumResponseModel> request = RequestMaker.getInstance()
                    .getAlbumListRequest(start, size);

            AlbumListCallback callback = new AlbumListCallback(this);
            HttpRequestManager.getInstance().start(request, callback);
        }
    }

    /**
     * Debounce example: with lastClickTime at 0, a click at 1500 ms opens the album and one at
     * 2200 ms is dropped. One at 3000 ms is also dropped, because the dropped click still moved
     * lastClickTime to 2200. One at 4100 ms opens again.
     */
    @Override
    public final void onItemClick(View view, int position) {
        long now = System.currentTimeMillis();
        // ignore clicks that follow the previous one within a second
        if (now - this.lastClickTime > 1000) {
            // position indexes straight into albums, so it must be a valid index of that list; the
            // event records it one-based as square_index.
            AlbumModel album = this.albums.get(position);
            Intent intent = VideoListActivity.createIntent(
                    view.getContext(), this.albums.get(position));
            startActivity(intent);
            this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            Map<String, String> map = new HashMap<String, String>();
            map.put("square_index", String.valueOf(position + 1));
            map.put("name", album.name);

            LetvEventAgent.onEvent(this, "gc_albumlist_square_click_event",
                    map);
        }
        this.lastClickTime = now;
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity first, and the transition override then replaces the default
        // exit animation with a fade.
        super.onBackPressed();
        this.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
        // The on-screen back button ends the activity directly, without the fade used in
        // onBackPressed, and logs its own event.
        case R.id.ll_back:
            this.finish();
            LetvEventAgent
                    .onEvent(this, "gc_albumlist_back_click_event");
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // the content is set.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.setContentView(R.layout.activity_video_list);

        this.viewPager = (LetvVerticalViewPager) this
                .findViewById(R.id.gs_act_video_list_container);

        findViewById(R.id.ll_back).setOnClickListener(this);
        TextView tvTitle = (TextView) findViewById(R.id.tv_viewo_list_title);
        tvTitle.setText(R.string.activity_vedio_list_game_vedio);
        this.viewPager.setOnPageChangeListener(new AlbumPageListener(this));

        this.albums = new ArrayList<AlbumModel>();
        // The albums list is created first, so the adapter and this activity refer to one list
        // instance.
        this.adapter = new AlbumAdapter(this, this.albums);
        this.adapter.setOnItemClickListener(this);
        this.viewPager.setAdapter(this.adapter);
        // First page: offset 0, 24 albums.
        loadAlbums(0, 24);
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
