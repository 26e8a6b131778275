/*
 * Hosts the raffle page: a 3x3 TileGridView whose centre tile starts a draw and whose eight outer
 * tiles, listed in gridCells, show prizes and the spinning highlight. onCreate requests the prize
 * list through loadAwardInfo, which RaffleInfoListener handles. A centre-tile click sends a draw
 * request, and its RaffleAwardListener response starts RaffleDrawHandler. The package-private
 * fields are the state these helpers read and write. Voice and scene commands and broadcast
 * receivers are set up in onCreate and removed in onDestroy.
 */
package com.letv.tvos.gamecenter.appmodule.exercise;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.activity.BaseActivity;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.appmodule.exercise.model.AwardListModel;
import com.letv.tvos.gamecenter.widget.DeleteFriendDialog;
import com.letv.tvos.gamecenter.widget.FocusViewOnDraw;
import com.letv.tvos.gamecenter.widget.ReloadDialogListener;
import com.letv.tvos.gamecenter.widget.metro.OnTileClickListener;
import com.letv.tvos.gamecenter.widget.metro.OnTileHighlightListener;
import com.letv.tvos.gamecenter.widget.metro.TileGridView;
import com.letv.tvos.statistics.LetvEventAgent;

public class RaffleExerciseActivity extends BaseActivity implements View.OnFocusChangeListener, OnTileClickListener,
        OnTileHighlightListener, ReloadDialogListener {
    RelativeLayout exerciseLayout;

    private RelativeLayout raffleLayout;

    FocusViewOnDraw focusView;

    private TextView nameText;

    /**
     * Ring position in gridCells of the next cell the handler lights. It briefly reaches 8, and
     * the handler wraps it to 0.
     */
    int drawIndex;

    /**
     * Laps left in the spin: above 1 it speeds up, 1 is the stopping lap, and 0 means stopped.
     */
    int remainingRounds = 5;

    /**
     * Milliseconds between spin steps, changed by the handler on every step.
     */
    int delayMillis = 200;

    Handler handler = new RaffleDrawHandler(this);

    /**
     * Outer tiles in ring order; the centre tile 4 is left out because it is the draw button.
     */
    View gridCells[] = new View[8];

    /**
     * True from a centre-tile click until the spin stops, which blocks a second draw meanwhile.
     */
    boolean running;

    /**
     * Result of the latest draw: sudokuOrder is the ring cell to stop on, and haveAward picks the
     * dialog.
     */
    AwardListModel.AwardItemModel awardItem;

    /**
     * Kept so the spin handler can dismiss the rules dialog before showing a result.
     */
    RaffleDetailFragment detailFragment;

    /**
     * The result dialogs are kept so an earlier one can be removed before the next is added.
     */
    RaffleSuccessDialogFragment awardFragment;

    RaffleFailDialogFragment noAwardFragment;

    TileGridView raffleGrid;

    TextView participantsView;

    TextView winningView;

    private TextView detailButton;

    /**
     * Rules text from the info response, handed to RaffleDetailFragment.
     */
    String detailText;

    /**
     * Shown when the prize list fails to load. It is built with this activity as its
     * ReloadDialogListener, whose onClick retries the load.
     */
    DeleteFriendDialog loadingDialog;

    /**
     * Set from the server's chance count; when false, onTileClick ignores the centre tile.
     */
    boolean hasChances;

    /**
     * True between onPause and onResume; the spin handler adds no result dialog while it is set.
     */
    boolean paused;

    private RaffleAccountReceiver loginReceiver;

    private RaffleNetworkReceiver networkReceiver;

    /**
     * Missing network info counts as offline and only shows a toast. Otherwise the prize list is
     * fetched and delivered to RaffleInfoListener.
     */
    final void loadAwardInfo(final int activityId) {
        final ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        final boolean available = manager.getActiveNetworkInfo() == null
                ? false
                : manager.getActiveNetworkInfo().isAvailable();
                if (!available) {
                    showToast(getResources().getString(R.string.network_error));
                } else {
                    getNetWorkData(RequestMaker.getInstance().getAwardInfoRequest(activityId), new RaffleInfoListener(this));
                }
    }

    @Override
    public final void onTileClick(final int id) {
        // Only the centre tile (id 4) starts a draw, and only when no spin runs and chances
        // remain.
        if (id == 4 && !running && hasChances) {
            // running is set before the request so repeated clicks while waiting are ignored, and
            // it is cleared again if the network is down.
            running = true;
            final Intent intent = getIntent();
            final int activityId = intent.getIntExtra("key_acivity_id", 0);
            final ConnectivityManager manager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
            final boolean available = manager.getActiveNetworkInfo() == null
                    ? false
                    : manager.getActiveNetworkInfo().isAvailable();
                    if (!available) {
                        running = false;
                        showToast(getResources().getString(R.string.network_error));
                    } else {
                        getNetWorkData(RequestMaker.getInstance().getRaffleAwardInfoRequest(activityId),
                                new RaffleAwardListener(this));
                    }
        }

        // The start event is logged on every tile click, including ignored ones.
        LetvEventAgent.onEvent(this, "gc_raffleexerciseactivity_start_click_event"); // 统计
        AndroidApplication.onEvent("gc_raffleexerciseactivity_start_click_event");
    }

    @Override
    public final void onTileHighlight(final boolean hasFocus, final int id) {
        // Moves the focus frame onto the focused view when the centre tile is highlighted.
        if (id == 4 && hasFocus) {
            focusView.focusOn(exerciseLayout.findFocus(), 0);
        }
    }

    @Override
    public void onClick(final DialogInterface dialog) {
        // Retry callback from loadingDialog, which reloads the prize list for the same activity id
        // extra.
        loadAwardInfo(getIntent().getIntExtra("key_acivity_id", 0));
    }

    @Override
    public void onClickEvent(final View v) {
        switch(v.getId()) {
        case R.id.ll_raffle_back:
            finish();
            break;

        case R.id.tv_raffle_exercise_detail:
            // A new fragment is made on each click and kept in detailFragment so a finishing spin
            // can dismiss it. show is wrapped because it can throw once state has been saved.
            detailFragment = new RaffleDetailFragment();
            final Bundle bundle = new Bundle();
            bundle.putString("key_raffle_detail", detailText);
            detailFragment.setArguments(bundle);
            try {
                detailFragment.show(getSupportFragmentManager(), "");
            } catch (final Exception e) {
                e.printStackTrace();
            }

            LetvEventAgent.onEvent(this, "gc_raffleexerciseactivity_details_click_event"); // 统计
            AndroidApplication.onEvent("gc_raffleexerciseactivity_details_click_event");
            break;

        default:
            break;
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_raffle_exercise);

        nameText = (TextView) findViewById(R.id.tv_raffle_name);
        exerciseLayout = (RelativeLayout) findViewById(R.id.rl_raffle_exercise);
        raffleLayout = (RelativeLayout) findViewById(R.id.rl_raffle);

        final View backLayout = findViewById(R.id.ll_raffle_back);
        backLayout.setOnClickListener(this);

        participantsView = (TextView) findViewById(R.id.tv_raffle_number_of_participants);
        winningView = (TextView) findViewById(R.id.tv_raffle_number_of_winning);

        detailButton = (TextView) findViewById(R.id.tv_raffle_exercise_detail);
        detailButton.setOnClickListener(this);
        detailButton.setOnFocusChangeListener(this);
        addSceneView(detailButton, "活动详情");

        focusView = (FocusViewOnDraw) findViewById(R.id.fvod_raffle_focus);
        focusView.setOffset(7);

        final int tileWidth = getResources().getDimensionPixelSize(R.dimen.s_300);
        final int tileHeight = getResources().getDimensionPixelSize(R.dimen.s_140);
        final int gapWidth = getResources().getDimensionPixelSize(R.dimen.s_10);
        final int offSet = getResources().getDimensionPixelSize(R.dimen.s_60);
        raffleGrid = new TileGridView(this, R.layout.exercise_raffle_item, tileWidth, tileHeight, gapWidth, gapWidth,
                offSet, 3, 3);
        raffleGrid.setClickListener(this);
        raffleGrid.setHighlightListener(this);
        raffleLayout.addView(raffleGrid);
        // Registers the voice command that onSceneEvent handles; onDestroy removes it.
        addVoiceCommands("立即抽奖");

        // Outer tiles of the 3x3 grid, counter-clockwise from the top middle
        gridCells[0] = raffleGrid.getTiles()[1];
        gridCells[1] = raffleGrid.getTiles()[0];
        gridCells[2] = raffleGrid.getTiles()[3];
        gridCells[3] = raffleGrid.getTiles()[6];
        gridCells[4] = raffleGrid.getTiles()[7];
        gridCells[5] = raffleGrid.getTiles()[8];
        gridCells[6] = raffleGrid.getTiles()[5];
        gridCells[7] = raffleGrid.getTiles()[2];

        // Not cancelable; Back on it goes to RaffleKeyListener, which finishes the page.
        loadingDialog = new DeleteFriendDialog(this, this);
        loadingDialog.setCancelable(false);
        loadingDialog.setOnKeyListener(new RaffleKeyListener(this));

        // The prize list is requested with the activity id extra, which is 0 if absent.
        loadAwardInfo(getIntent().getIntExtra("key_acivity_id", 0));
        nameText.setText(getIntent().getStringExtra("key_activity_name"));

        // Account login and logout broadcasts finish the page through RaffleAccountReceiver.
        loginReceiver = new RaffleAccountReceiver(this, (byte) 0);
        final IntentFilter loginFilter = new IntentFilter();
        loginFilter.addAction("android.accounts.LOGIN_ACCOUNTS_CHANGED"); // 登入 & 退出
        registerReceiver(loginReceiver, loginFilter);

        networkReceiver = new RaffleNetworkReceiver(this, (byte) 0);
        final IntentFilter networkFilter = new IntentFilter();
        networkFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, networkFilter); // 网络
    }

    @Override
    protected void onDestroy() {
        removeSceneView(detailButton, "活动详情");
        removeVoiceCommands("立即抽奖");
        super.onDestroy();
        if (loginReceiver != null) {
            unregisterReceiver(loginReceiver);
            loginReceiver = null;
        }
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
        }
    }

    @Override
    public void onFocusChange(final View v, final boolean hasFocus) {
        if (hasFocus) {
            focusView.focusOn(exerciseLayout.findFocus(), 0);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        paused = true;
        LetvEventAgent.onPause(this); // 统计
        AndroidApplication.onPageExit("抽奖界面页");
    }

    @Override
    protected void onResume() {
        super.onResume();
        paused = false;
        LetvEventAgent.onResume(this); // 统计
        AndroidApplication.onPageEntry("抽奖界面页");
    }

    @Override
    public boolean onSceneEvent(final int type, final String command, final String msg) {
        boolean handled = false;
        // The voice command acts like a centre-tile click, with the same running and chance
        // checks, and is reported as handled.
        if("立即抽奖".equalsIgnoreCase(command)) {
            raffleGrid.getTiles();
            onTileClick(4);
            handled = true;
        } else {
            handled = super.onSceneEvent(type, command, msg);
        }
        return handled;
    }
}
