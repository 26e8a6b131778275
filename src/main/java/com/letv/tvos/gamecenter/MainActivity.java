/*
 * Main screen of a TV game center: eight tab headers sit above a paging container, and tab focus,
 * left/right interception and page-select callbacks keep the highlighted tab, its text colour and
 * the visible page in step. Page indices map to tabs as 0 mine, 1 homepage, 2 category, 3 topic, 4
 * exercise, 5 search, 6 message and 7 setting. Every selection change posts message 103 to
 * tabHandler, with the tab's view id in arg1. Several host callbacks set snapEnabled, which
 * cancels the next snap-screen broadcast from a text tab gaining focus. onCreate wires the views,
 * two local receivers, the pager adapter and a download query, and starts at most one raffle
 * request and one exercise request per day; onDestroy unregisters the receivers.
 */
package com.letv.tvos.gamecenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dataeye.channel.tv.DCChannelAgent;
import com.letv.tvos.gamecenter.application.DeviceChecker;
import com.letv.tvos.gamecenter.application.activity.BaseActivity;
import com.letv.tvos.gamecenter.application.preferences.AppPreferences;
import com.letv.tvos.gamecenter.application.network.HttpRequestManager;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.appmodule.category.VisibilityListener;
import com.letv.tvos.gamecenter.appmodule.exercise.ExerciseDialogFragment;
import com.letv.tvos.gamecenter.appmodule.exercise.ExerciseHost;
import com.letv.tvos.gamecenter.appmodule.exercise.model.ExerciseModel;
import com.letv.tvos.gamecenter.appmodule.exercise.model.RaffleChanceModel;
import com.letv.tvos.gamecenter.appmodule.homepage.FocusListener;
import com.letv.tvos.gamecenter.appmodule.mine.MineHost;
import com.letv.tvos.gamecenter.appmodule.mine.MineViewCallback;
import com.letv.tvos.gamecenter.appmodule.topic.PageCallback;
import com.letv.tvos.gamecenter.listener.PageChangeListener;
import com.letv.tvos.gamecenter.listener.PageMarker;
import com.letv.tvos.gamecenter.service.PushService;
import com.letv.tvos.gamecenter.util.DateUtil;
import com.letv.tvos.gamecenter.util.DownloadHelper;
import com.letv.tvos.gamecenter.widget.DeleteFriendDialog;
import com.letv.tvos.gamecenter.widget.ExitDialogFragment;
import com.letv.tvos.gamecenter.widget.FadeInSwitchImageView;
import com.letv.tvos.gamecenter.widget.KeyInterceptor;
import com.letv.tvos.gamecenter.widget.OnPageSelectedListener;
import com.letv.tvos.gamecenter.widget.ReloadDialogListener;
import com.letv.tvos.gamecenter.widget.ScrollRightLeftViewPager;
import com.letv.tvos.gamecenterdownloadprovider.DownloadManager;
import com.letv.tvos.gamecenterdownloadprovider.DownloadQuery;
import com.letv.tvos.statistics.LetvEventAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class MainActivity extends BaseActivity implements View.OnFocusChangeListener,
        VisibilityListener, PageCallback,
        ExerciseHost, FocusListener,
        MineViewCallback, MineHost, PageMarker, OnPageSelectedListener,
        KeyInterceptor {

    public static String currentScene = "";
    FadeInSwitchImageView backgroundImage;

    ScrollRightLeftViewPager viewPager;

    RelativeLayout homepageTab;
    RelativeLayout categoryTab;
    RelativeLayout mineTab;
    RelativeLayout topicTab;
    RelativeLayout exerciseTab;
    RelativeLayout searchTab;
    RelativeLayout messageTab;
    RelativeLayout settingTab;

    /**
     * The tab currently drawn as selected. onFocusChange and intercept deselect it before choosing
     * a new one. It is null until the first focus change or intercepted key, so at that point
     * nothing is deselected through it.
     */
    RelativeLayout selectedTab = null;

    private TextView homepageText;
    private TextView categoryText;
    private TextView mineText;
    private TextView topicText;
    private TextView exerciseText;

    private ImageView mineGuideIcon;

    ImageView messageRedPoint;
    ImageView settingRedPoint;

    private long lastBackTime = 0;

    /**
     * onCreate posts an empty message 0 here with zero delay, so whatever it handles runs on the
     * main loop after onCreate has returned.
     */
    private android.os.Handler initHandler = new MainHandler(this);
    /**
     * Receives what=103 with a tab view id in arg1 after every selection change, and what=10 from
     * sendDelayedMessage with a sequence number in arg1 and a string or null in obj.
     */
    private android.os.Handler tabHandler = new MainTabHandler(this);

    private BroadcastReceiver mainReceiver;
    private BroadcastReceiver settingReceiver;
    /**
     * One-shot flag. Any true from setEmpty, onVisibilityChanged, onFocusChanged, setSwipeEnabled,
     * onStateChanged or setLoading sets it, and a false argument never clears it. onFocusChange
     * clears it when a text tab gains focus.
     */
    private boolean snapEnabled;
    /**
     * Set by setSelectedIndex and returned by getSelectedIndex; it starts at 0. It is also the
     * view id that pressing down from the mine tab moves to.
     */
    private int nextFocusDownId;
    /**
     * Page index to listener, created on the first registration. intercept uses it to tell the
     * page being entered which direction focus came from.
     */
    private Map<Integer, PageChangeListener> pageListeners;

    /**
     * Built in onCreate with dialogListener and BackKeyListener and made non-cancelable, so the
     * default back-key cancel is off and the key listener handles keys instead. addPendingMessage
     * shows it.
     */
    DeleteFriendDialog exitDialog;

    private View rootView;
    /**
     * Distinct strings collected by addPendingMessage. The list is null until onCreate creates it,
     * so strings added before then are dropped.
     */
    ArrayList<String> pendingMessages;
    /**
     * True between onPause and onResume; showExerciseDialog does nothing while it is set.
     */
    boolean paused;

    /**
     * The only exercise dialog fragment this activity tracks. showExerciseDialog removes it before
     * creating a replacement, so two of them are never stacked through this path.
     */
    ExerciseDialogFragment exerciseFragment;
    private ReloadDialogListener dialogListener = new ReloadDataClickListener(this);
    /**
     * Grows by one per sendDelayedMessage call and travels in arg1, so each queued message can be
     * told apart from newer ones.
     */
    int messageSeq;

    // Replaces any previous exercise dialog and shows a new one, unless suppressed or paused
    static void showExerciseDialog(MainActivity activity, ExerciseModel model) {
        // Skipped when the application's message flag is set or the activity is paused. The model
        // is then dropped, not queued.
        if (!AndroidApplication.instance.isMessageFlag() && !activity.paused) {
            if (activity.exerciseFragment != null) {
                // The old fragment is removed first so the new dialog does not appear on top of a
                // stale one.
                activity.getSupportFragmentManager().beginTransaction().remove(activity.exerciseFragment).commit();
            }
            // A fresh fragment is built each time because arguments are attached before it is
            // added; the model travels under the key "key_exercise".
            activity.exerciseFragment = new ExerciseDialogFragment();
            Bundle bundle = new Bundle();
            bundle.putSerializable("key_exercise", model);
            activity.exerciseFragment.setArguments(bundle);
            try {
                if (!activity.exerciseFragment.isAdded()) {
                    // commitAllowingStateLoss lets the add go through even after the activity's
                    // state has been saved, where a plain commit would throw.
                    activity.getSupportFragmentManager().beginTransaction().add(activity.exerciseFragment, "")
                            .commitAllowingStateLoss();
                }
            } catch (Exception e) {
                // Any failure is only printed; the caller gets no signal, and exerciseFragment
                // still refers to the fragment that was not added.
                e.printStackTrace();
            }
        }
    }

    @Override
    public final int getSelectedIndex() {
        return nextFocusDownId;
    }

    public final int getCurrentPage() {
        // Index of the page the pager is showing, using the 0 to 7 mapping described above.
        return viewPager.getCurrentPageIndex();
    }

    @Override
    public final void setSelectedIndex(int id) {
        if (AppConfig.DEBUG) {
            Log.e("MainActivity", id + "");
        }

        nextFocusDownId = id;
        // Pressing down on the mine tab now moves focus to the view with this id.
        mineTab.setNextFocusDownId(nextFocusDownId);
    }

    @Override
    public final void switchTab(int index) {
        switch (index) {
            // 10: no played games yet, so the category tab; 11: no friends yet, so the player square.
            case 10:
                categoryTab.requestFocus();
                break;
            case 11:
                startActivity(new Intent(this, com.letv.tvos.gamecenter.appmodule.otherplayer.OtherPlayerGridviewActivity.class));
                break;

            default:
                break;
        }
    }

    /**
     * The first switch updates the three scene prompts for the selected page. Index 5 (search) has
     * no prompt, so the previous one stays. When focused is true, the second switch also moves
     * focus to the matching tab and sets the same prompt again.
     */
    @Override
    public final void onPageSelected(int i, boolean focused) {
        switch (i) {
            case 0: {
                setScenePrompt(getString(R.string.game), getString(R.string.glory),
                        getString(R.string.friend));
                break;
            }
            case 1: {
                setScenePrompt(getString(R.string.gamename), getString(R.string.nextpage),
                        getString(R.string.back));
                break;
            }
            case 2: {
                setScenePrompt(getString(R.string.category_name), getString(R.string.nextpage),
                        getString(R.string.back
                ));
                break;
            }
            case 3: {
                setScenePrompt(getString(R.string.topic_name), getString(R.string.nextpage),
                        getString(R.string.back));
                break;
            }
            case 4: {
                setScenePrompt(getString(R.string.eventname), getString(R.string.button_name),
                        getString(R.string.back));
                break;
            }
            case 6: {
                setScenePrompt(getString(R.string.frendmessage), getString(R.string.systemmessage),
                        getString(R.string.back));
                break;
            }
            case 7: {
                setScenePrompt(getString(R.string.game_manage), getString(R.string.upgrade),
                        getString(R.string.back));
                break;
            }
            default:
                break;
        }
        // Focus is moved only on request. Moving it fires onFocusChange on the tab, which posts
        // message 103 and may send a snap broadcast.
        if (focused) {
            switch (i) {
                case 0: {
                    mineTab.requestFocus();
                    setScenePrompt(getString(R.string.game),
                            getString(R.string.glory), getString(R.string.friend));
                    break;
                }
                case 1: {
                    homepageTab.requestFocus();
                    setScenePrompt(getString(R.string.gamename), getString(R.string.nextpage),
                            getString(R.string.back));
                    break;
                }
                case 2: {
                    categoryTab.requestFocus();
                    setScenePrompt(getString(R.string.category_name), getString(R.string.nextpage),
                            getString(R.string.back));
                    break;
                }
                case 3: {
                    topicTab.requestFocus();
                    setScenePrompt(getString(R.string.topic_name), getString(R.string.nextpage),
                            getString(R.string.back));
                    break;
                }
                case 4: {
                    exerciseTab.requestFocus();
                    setScenePrompt(getString(R.string.eventname), getString(R.string.button_name),
                            getString(R.string.back));
                    break;
                }
                case 5: {
                    // Search has no prompt, so only focus moves here.
                    searchTab.requestFocus();
                    break;
                }
                case 6: {
                    messageTab.requestFocus();
                    setScenePrompt(getString(R.string.frendmessage), getString(R.string.systemmessage),
                            getString(R.string.back));
                    break;
                }
                case 7: {
                    settingTab.requestFocus();
                    setScenePrompt(getString(R.string.game_manage), getString(R.string.upgrade),
                            getString(R.string.back));
                    break;
                }

                default:
                    break;
            }
        }

    }

    /**
     * DeviceChecker.prepareFeatures runs on every call, then the string is posted after 200 ms.
     * For example, three calls within that window queue three what=10 messages with arg1 1, 2 and
     * 3, assuming messageSeq started at 0.
     */
    private void sendDelayedMessage(String msg) {
        DeviceChecker.prepareFeatures(MainActivity.this);
        ++messageSeq;
        Message message = Message.obtain();
        message.what = 10;
        message.arg1 = messageSeq;
        message.obj = msg;
        tabHandler.sendMessageDelayed(message, 200);
    }

    @Override
    public final void setEmpty(boolean empty) {
        if (empty) {
            snapEnabled = empty;
        }
    }


    /**
     * Lazily creates the map. A second registration for the same index replaces the first
     * listener.
     */
    public final void registerPageListener(int index, PageChangeListener listener) {
        if (pageListeners != null) {
            pageListeners.put(index, listener);
            return;
        }
        pageListeners = new HashMap<Integer, PageChangeListener>();
        pageListeners.put(index, listener);
    }


    public final void setMessageFocusDownId(int nextFocusId) {
        // Sets the view that pressing down on the message tab moves to.
        messageTab.setNextFocusDownId(nextFocusId);
    }

    public final void setSettingFocusDownId(int nextFocusId) {
        // Sets the view that pressing down on the setting tab moves to.
        settingTab.setNextFocusDownId(nextFocusId);
    }

    public final void addPendingMessage(String s) {
        // Duplicate strings are not added twice.
        if (pendingMessages != null && !pendingMessages.contains(s)) {
            pendingMessages.add(s);
        }

        // The dialog is shown whenever it is not already showing, even when the string was a
        // duplicate or the list was null.
        if (exitDialog != null && !exitDialog.isShowing()) {
            exitDialog.show();
        }
    }

    @Override
    public final void resetCardState() {
        // Reads the same preference that onCreate checks, so the guide icon can be refreshed after
        // the preference changes.
        if (AppPreferences.getInstance().getPrivilegeCardGuideIconVisible()) {
            mineGuideIcon.setVisibility(View.VISIBLE);
        } else {
            mineGuideIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public final void onVisibilityChanged(boolean visibility) {
        if (visibility) {
            snapEnabled = visibility;
        }
    }

    @Override
    public final void onFocusChanged(boolean focusChanged) {
        if (focusChanged) {
            snapEnabled = focusChanged;
        }
    }

    @Override
    public final void setSwipeEnabled(boolean changed) {
        if (changed) {
            snapEnabled = true;
        }
    }

    /**
     * True posts the content through sendDelayedMessage and arms snapEnabled. False posts a null
     * string, but only while the topic tab holds focus.
     */
    @Override
    public final void onStateChanged(boolean stateChanged, String content) {
        if (stateChanged) {
            sendDelayedMessage(content);
            snapEnabled = stateChanged;
        } else {
            if (topicTab.isFocused()) {
                sendDelayedMessage(null);
            }
        }
    }

    @Override
    public final void requestFocusById(int id) {
        // Changes only where pressing down from the exercise tab goes; it does not move focus
        // itself.
        exerciseTab.setNextFocusDownId(id);
    }

    @Override
    public final void setLoading(boolean needMask) {
        if (needMask) {
            snapEnabled = needMask;
        }
    }

    @Override
    public final boolean intercept(int keyCode) {
        boolean isNewTab = false;

        // 获取当前正在显示的tab页的下标
        int currentTabIndex = viewPager.getCurrentPageIndex();

        intercept:
        while (true) {
            Message message = Message.obtain();
            switch (currentTabIndex) {
                case 0:
                    // Leaving the mine tab dims its text. Each text tab is dimmed the same way
                    // when left, and the icon-only tabs (5 to 7) are only deselected.
                    mineText.setTextColor(getResources().getColor(R.color.white_45percent_alpha));
                    mineTab.setSelected(false);
                    if (keyCode == View.FOCUS_RIGHT) {
                        selectedTab = homepageTab;
                        selectedTab.setSelected(true);
                        homepageText.setTextColor(Color.WHITE);
                        message.arg1 = homepageTab.getId();
                    } else if (keyCode == View.FOCUS_LEFT) {
                        selectedTab = settingTab;
                        selectedTab.setSelected(true);
                        message.arg1 = settingTab.getId();
                    }
                    break;
                case 1:
                    homepageText.setTextColor(getResources().getColor(R.color.white_45percent_alpha));
                    homepageTab.setSelected(false);
                    if (keyCode == View.FOCUS_RIGHT) {
                        selectedTab = categoryTab;
                        selectedTab.setSelected(true);
                        categoryText.setTextColor(Color.WHITE);

                        message.arg1 = categoryTab.getId();
                    } else if (keyCode == View.FOCUS_LEFT) {
                        selectedTab = mineTab;
                        selectedTab.setSelected(true);
                        mineText.setTextColor(Color.WHITE);
                        message.arg1 = mineTab.getId();
                    }
                    break;

                // 当前在问的是“分类”
                case 2:
                    categoryText.setTextColor(getResources().getColor(R.color.white_45percent_alpha));
                    categoryTab.setSelected(false);
                    if (keyCode == View.FOCUS_RIGHT) {
                        selectedTab = topicTab;
                        selectedTab.setSelected(true);
                        topicText.setTextColor(Color.WHITE);
                        message.arg1 = topicTab.getId();
                    } else if (keyCode == View.FOCUS_LEFT) {
                        selectedTab = homepageTab;
                        selectedTab.setSelected(true);
                        homepageText.setTextColor(Color.WHITE);
                        message.arg1 = homepageTab.getId();
                    }
                    break;

                case 3:
                    topicText.setTextColor(getResources().getColor(R.color.white_45percent_alpha));
                    topicTab.setSelected(false);
                    if (keyCode == View.FOCUS_RIGHT) {

                        selectedTab = exerciseTab;
                        selectedTab.setSelected(true);
                        exerciseText.setTextColor(Color.WHITE);
                        message.arg1 = exerciseTab.getId();
                    } else if (keyCode == View.FOCUS_LEFT) {
                        selectedTab = categoryTab;
                        selectedTab.setSelected(true);
                        categoryText.setTextColor(Color.WHITE);
                        message.arg1 = categoryTab.getId();
                    }
                    break;

                case 4:
                    exerciseText.setTextColor(getResources().getColor(R.color.white_45percent_alpha));
                    exerciseTab.setSelected(false);
                    if (keyCode == View.FOCUS_RIGHT) {
                        // Search has no text view, so only its selected state changes.
                        selectedTab = searchTab;
                        selectedTab.setSelected(true);
                        message.arg1 = searchTab.getId();
                    } else if (keyCode == View.FOCUS_LEFT) {
                        selectedTab = topicTab;
                        selectedTab.setSelected(true);
                        topicText.setTextColor(Color.WHITE);
                        message.arg1 = topicTab.getId();
                    }
                    break;

                case 5:
                    searchTab.setSelected(false);
                    if (keyCode == View.FOCUS_RIGHT) {
                        selectedTab = messageTab;
                        selectedTab.setSelected(true);
                        message.arg1 = messageTab.getId();
                    } else if (keyCode == View.FOCUS_LEFT) {
                        selectedTab = exerciseTab;
                        exerciseText.setTextColor(Color.WHITE);
                        selectedTab.setSelected(true);
                        message.arg1 = exerciseTab.getId();
                    }
                    break;
                case 6:
                    messageTab.setSelected(false);
                    if (keyCode == View.FOCUS_RIGHT) {
                        selectedTab = settingTab;
                        selectedTab.setSelected(true);
                        message.arg1 = settingTab.getId();
                    } else if (keyCode == View.FOCUS_LEFT) {
                        selectedTab = searchTab;
                        selectedTab.setSelected(true);
                        message.arg1 = searchTab.getId();
                    }
                    break;
                case 7:
                    settingTab.setSelected(false);
                    if (keyCode == View.FOCUS_RIGHT) {

                        selectedTab = mineTab;
                        selectedTab.setSelected(true);
                        mineText.setTextColor(Color.WHITE);
                        message.arg1 = mineTab.getId();
                    } else if (keyCode == View.FOCUS_LEFT) {
                        selectedTab = messageTab;
                        selectedTab.setSelected(true);
                        message.arg1 = messageTab.getId();
                    }
                    break;
                default:
                    break;
            }
            // The message is posted even when the key is neither left nor right. In that case arg1
            // keeps the 0 that Message.obtain gives a fresh message.
            message.what = 103;
            tabHandler.sendMessage(message);

            switch (keyCode) {
                case View.FOCUS_RIGHT:
                    // The index is read again from the pager. Adding one and wrapping 8 to 0 gives
                    // the page being entered; for example, from page 7 the target is 8, so
                    // listener 0 is notified.
                    currentTabIndex = viewPager.getCurrentPageIndex();
                    currentTabIndex += 1;
                    if (currentTabIndex >= 8) {
                        if (pageListeners != null && pageListeners.get(0) != null) {
                            pageListeners.get(0).onPageChangeFindFocus(keyCode);
                        }
                    } else {
                        if (pageListeners != null && pageListeners.get(currentTabIndex) != null) {
                            pageListeners.get(currentTabIndex).onPageChangeFindFocus(keyCode);
                        }
                    }
                    isNewTab = true;
                    break intercept;

                case View.FOCUS_LEFT:
                    currentTabIndex = viewPager.getCurrentPageIndex();
                    // From page 0, 0 - 1 = -1, so listener 7 is notified. This matches the wrap to
                    // the setting tab in the first switch.
                    currentTabIndex -= 1;
                    if (currentTabIndex < 0) {
                        if (pageListeners != null && pageListeners.get(7) != null) {
                            pageListeners.get(7).onPageChangeFindFocus(keyCode);
                        }
                    } else {
                        if (pageListeners != null && pageListeners.get(currentTabIndex) != null) {
                            pageListeners.get(currentTabIndex).onPageChangeFindFocus(keyCode);
                        }
                    }
                    isNewTab = true;
                    break intercept;
            }
            // Reached only for keys other than left and right, so the caller knows the key was not
            // consumed.
            isNewTab = false;
            break;
        }
        return isNewTab;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result code of 1 returns focus to the category tab; any other code leaves focus where
        // it is.
        if (resultCode == 1) {
            categoryTab.requestFocus();
        }
    }

    @Override
    public void onBackPressed() {
        // Back never finishes the activity directly; it always opens the exit dialog fragment.
        ExitDialogFragment.show(getSupportFragmentManager());
    }

    @Override
    public void onClickEvent(final View target) {
        // A click on any of the eight tabs only requests focus, so every selection change goes
        // through onFocusChange.
        switch (target.getId()) {
            case R.id.rl_main_tab_homepage:
            case R.id.rl_main_tab_category:
            case R.id.rl_main_tab_mine:
            case R.id.rl_main_tab_topic:
            case R.id.rl_main_tab_exercise:
            case R.id.rl_main_tab_search:
            case R.id.rl_main_tab_message:
            case R.id.rl_main_tab_setting:
                target.requestFocus();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before the layout is inflated and set, as is setFullScreen.
        makePageable();
        setFullScreen(true);
        rootView = View.inflate(this, R.layout.activity_main, null);
        setContentView(rootView);

        backgroundImage = (FadeInSwitchImageView) findViewById(R.id.fisi_main_background);
        viewPager = (ScrollRightLeftViewPager) findViewById(R.id.vp_act_main_container);
        homepageTab = (RelativeLayout) findViewById(R.id.rl_main_tab_homepage);
        // The homepage tab starts in the selected state, but selectedTab stays null, so the first
        // focus change does not deselect it through selectedTab.
        homepageTab.setSelected(true);
        homepageTab.setOnClickListener(this);
        homepageTab.setOnFocusChangeListener(this);

        homepageText = (TextView) findViewById(R.id.tv_main_tab_homepage_text);
        // Every tab label starts dimmed; a label turns white only when its tab gains focus or
        // intercept selects it.
        homepageText.setTextColor(getResources().getColor(R.color.white_45percent_alpha));

        categoryTab = (RelativeLayout) findViewById(R.id.rl_main_tab_category);
        categoryTab.setOnClickListener(this);
        categoryTab.setOnFocusChangeListener(this);
        categoryText = (TextView) findViewById(R.id.tv_main_tab_category_text);
        categoryText.setTextColor(getResources().getColor(R.color.white_45percent_alpha));

        mineTab = (RelativeLayout) findViewById(R.id.rl_main_tab_mine);
        mineTab.setOnClickListener(this);
        mineTab.setOnFocusChangeListener(this);
        mineText = (TextView) findViewById(R.id.tv_main_tab_mine_text);
        mineText.setTextColor(getResources().getColor(R.color.white_45percent_alpha));

        mineGuideIcon = (ImageView) findViewById(R.id.iv_tab_mine_privilegecard_guide_icon);
        if (AppPreferences.getInstance().getPrivilegeCardGuideIconVisible()) {
            mineGuideIcon.setVisibility(View.VISIBLE);
        } else {
            mineGuideIcon.setVisibility(View.GONE);
        }

        topicTab = (RelativeLayout) findViewById(R.id.rl_main_tab_topic);
        topicTab.setOnClickListener(this);
        topicTab.setOnFocusChangeListener(this);
        topicText = (TextView) findViewById(R.id.tv_main_tab_topic_text);
        topicText.setTextColor(getResources().getColor(R.color.white_45percent_alpha));

        exerciseTab = (RelativeLayout) findViewById(R.id.rl_main_tab_exercise);
        exerciseTab.setOnClickListener(this);
        exerciseTab.setOnFocusChangeListener(this);
        exerciseText = (TextView) findViewById(R.id.tv_main_tab_exercise_text);
        exerciseText.setTextColor(getResources().getColor(R.color.white_45percent_alpha));

        searchTab = (RelativeLayout) findViewById(R.id.rl_main_tab_search);
        searchTab.setOnClickListener(this);
        searchTab.setOnFocusChangeListener(this);

        messageTab = (RelativeLayout) findViewById(R.id.rl_main_tab_message);
        messageTab.setOnClickListener(this);
        messageTab.setOnFocusChangeListener(this);

        messageRedPoint = (ImageView) findViewById(R.id.iv_main_tab_message_red_point);
        settingTab = (RelativeLayout) findViewById(R.id.rl_main_tab_setting);
        settingTab.setOnClickListener(this);
        settingTab.setOnFocusChangeListener(this);

        settingRedPoint = (ImageView) findViewById(R.id.iv_main_tab_setting_red_point);

        // Each tab is registered as a scene view with its label string. onDestroy removes the same
        // eight pairs.
        addSceneView(settingTab, "\u8bbe\u7f6e");
        addSceneView(messageTab, "\u6d88\u606f");
        addSceneView(exerciseTab, "\u6d3b\u52a8");
        addSceneView(homepageTab, "\u9996\u9875");
        addSceneView(mineTab, "\u6211\u7684");
        addSceneView(topicTab, "\u4e13\u9898");
        addSceneView(searchTab, "\u641c\u7d22");
        addSceneView(categoryTab, "\u5206\u7c7b");

        // With zero delay this still runs after onCreate returns, once every view and field set
        // below exists.
        initHandler.sendEmptyMessageDelayed(0, 0);

        mainReceiver = new MainPageSwitchReceiver(this);
        // Both receivers are registered with the local broadcast manager, so they only get
        // broadcasts sent inside this process.
        LocalBroadcastManager.getInstance(this).registerReceiver(mainReceiver,
            new IntentFilter("com.letv.tvos.gamecenter.ACTION_MAIN_ACTIVITY"));
        settingReceiver = new RedPointReceiver(this);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.letv.tvos.gamecenter.main.msg");
        intentFilter.addAction("com.letv.tvos.gamecenter.main.setting");
        LocalBroadcastManager.getInstance(this).registerReceiver(settingReceiver, intentFilter);

        // The push service is started only for a logged-in user.
        if (AndroidApplication.instance.isLoggedIn()) {
            startService(new Intent(this, PushService.class));
        }

        MainPagerAdapter adapter = new MainPagerAdapter(this, getSupportFragmentManager());

        // The page count comes from the adapter, so the pager and adapter agree on how many pages
        // exist.
        viewPager.bindAdapter(adapter);
        viewPager.setPageCount(adapter.getCount());

        viewPager.setPageSwitchListener(this);
        // A null list and an empty list both hide the setting red point.
        if (AndroidApplication.instance.getFindNewList() != null && AndroidApplication.instance.getFindNewList().size() > 0) {
            settingRedPoint.setVisibility(View.VISIBLE);
        } else {
            settingRedPoint.setVisibility(View.GONE);
        }

        if (AndroidApplication.instance.isPrivileged()) {
            messageRedPoint.setVisibility(View.VISIBLE);
        } else {
            messageRedPoint.setVisibility(View.GONE);
        }

        // Debug mode is on and automatic per-activity duration tracking is off; onPause and
        // onResume report to both agents by hand.
        LetvEventAgent.setDebugMode(true);
        LetvEventAgent.openActivityDurationTrack(false);
        // Asks the download manager for downloads with status filter 7; DownloadRestoreCallback
        // receives the result. initialize must run before getDownloadManager.
        DownloadQuery status = new DownloadQuery().setFilterByStatus(7);
        DownloadHelper.initialize(this);
        DownloadHelper.getDownloadManager().query(status,
            new DownloadRestoreCallback(this));
        exitDialog = new DeleteFriendDialog(this, dialogListener);
        exitDialog.setCancelable(false);
        exitDialog.setOnKeyListener(new BackKeyListener(this));
        // From here on, addPendingMessage stores its strings instead of dropping them.
        pendingMessages = new ArrayList<String>();

        // When isSameDay reports false for the stored first-launch time and now, the time is reset
        // and both draw hints are turned on. A logged-in user also gets a first-login raffle
        // request in that case. Because the time is stored first, a later launch on the same day
        // skips this block.
        if (AndroidApplication.instance.isLoggedIn()) {
            if (!DateUtil.isSameDay(AppPreferences.getInstance().getFirstLaunchTime(), System.currentTimeMillis())) {
                AppPreferences.getInstance().setFirstLaunchTime(System.currentTimeMillis());
                AppPreferences.getInstance().setFirstLoginDrawHint(true);
                AppPreferences.getInstance().setFirstDownloadOrOpenDrawHint(true);
                IRequest<RaffleChanceModel> mRequest = RequestMaker.getInstance().getFirstLoginDrawRequest();
                HttpRequestManager.getInstance().start(mRequest, new MainRaffleCompleteListener(this));
            }
        } else {
            if (!DateUtil.isSameDay(AppPreferences.getInstance().getFirstLaunchTime(), System.currentTimeMillis())) {
                AppPreferences.getInstance().setFirstLaunchTime(System.currentTimeMillis());
                AppPreferences.getInstance().setFirstLoginDrawHint(true);
                AppPreferences.getInstance().setFirstDownloadOrOpenDrawHint(true);
            }
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) this.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null NetworkInfo means no active network, which counts as unavailable.
        NetworkInfo info = connectivityManager.getActiveNetworkInfo();
        boolean isNetAvailable = false;
        if (info != null) {
            isNetAvailable = info.isAvailable();
        }
        if (isNetAvailable) {
            // The exercise time is saved before the request starts, so a failed request is not
            // retried until isSameDay reports a new day.
            if (!DateUtil.isSameDay(AppPreferences.getInstance().getExerciseTime(), System.currentTimeMillis())) {
                AppPreferences.getInstance().setExerciseTime(System.currentTimeMillis());
                getNetWorkData(RequestMaker.getInstance().getExerciseRequest(), new ExerciseCompleteListener(this));
            }
        }

        Log.i("MainActivity", "onCreate....................");
    }

    @Override
    protected void onDestroy() {
        // Scene views are removed before super.onDestroy, and the receivers after it.
        removeSceneView(settingTab, "\u8bbe\u7f6e");
        removeSceneView(messageTab, "\u6d88\u606f");
        removeSceneView(exerciseTab, "\u6d3b\u52a8");
        removeSceneView(categoryTab, "\u5206\u7c7b");
        removeSceneView(homepageTab, "\u9996\u9875");
        removeSceneView(mineTab, "\u6211\u7684");
        removeSceneView(topicTab, "\u4e13\u9898");
        removeSceneView(searchTab, "\u641c\u7d22");
        super.onDestroy();
        Log.i("MainActivity", "onDestory....................");
        // Each receiver is set to null after unregistering, so a second pass cannot unregister it
        // twice.
        if (null != mainReceiver) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(mainReceiver);
            mainReceiver = null;
        }
        if (null != settingReceiver) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(settingReceiver);
            settingReceiver = null;
        }

    }

    @Override
    public void onFocusChange(final View v, final boolean hasFocus) {
        if (hasFocus) {
            Log.i("MainActivity", "onFocusChane.....");
            // 未被选中的tab获取焦点后需要设置上一个选定tab的颜色为选中的（false）
            if (selectedTab != null) {
                Log.i("MainActivity", "onFocusChane....." + "+" + selectedTab);
                selectedTab.setSelected(false);
                // All five labels are dimmed only when the previous tab was a text tab. The
                // focused tab's label is turned white again in the second switch.
                switch (selectedTab.getId()) {
                    case R.id.rl_main_tab_homepage:
                    case R.id.rl_main_tab_category:
                    case R.id.rl_main_tab_mine:
                    case R.id.rl_main_tab_topic:
                    case R.id.rl_main_tab_exercise:
                        homepageText.setTextColor(getResources().getColor(R.color.white_45percent_alpha));
                        categoryText.setTextColor(getResources().getColor(R.color.white_45percent_alpha));
                        mineText.setTextColor(getResources().getColor(R.color.white_45percent_alpha));
                        topicText.setTextColor(getResources().getColor(R.color.white_45percent_alpha));
                        exerciseText.setTextColor(getResources().getColor(R.color.white_45percent_alpha));
                        break;
                }
            }

            // 把获取焦点的tab设置成选中的背景
            selectedTab = ((RelativeLayout) v);
            selectedTab.setSelected(true);
            Message message = new Message();
            message.arg1 = v.getId();
            message.what = 103;
            tabHandler.sendMessage(message);

        } else if (!hasFocus) {
            v.getId();
        }

        switch (v.getId()) {
            case R.id.rl_main_tab_mine:
                if (hasFocus) {
                    mineText.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_bg_focus));
                    mineText.setTextColor(Color.WHITE);
                    // When the flag is set it is cleared and no broadcast is sent. As a result,
                    // each true from setEmpty, onVisibilityChanged, onFocusChanged, setSwipeEnabled,
                    // onStateChanged or setLoading suppresses exactly one snap broadcast.
                    if (snapEnabled) {
                        // This always sets the flag to false, consuming the one suppression.
                        snapEnabled = snapEnabled ? false : true;
                    } else {
                        Intent intent = new Intent();
                        intent.setAction("com.letv.tvos.gamecenter.snap.screen");
                        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                    }
                } else {
                    mineText.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_bg_default));
                }
                break;
            case R.id.rl_main_tab_homepage:
                if (hasFocus) {
                    homepageText.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_bg_focus));
                    homepageText.setTextColor(Color.WHITE);
                    if (snapEnabled) {
                        snapEnabled = snapEnabled ? false : true;
                    } else {
                        Intent intent = new Intent();
                        intent.setAction("com.letv.tvos.gamecenter.snap.screen");
                        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                    }
                } else {
                    homepageText.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_bg_default));
                }
                break;
            case R.id.rl_main_tab_category:
                if (hasFocus) {
                    categoryText.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_bg_focus));
                    categoryText.setTextColor(Color.WHITE);
                    if (snapEnabled) {
                        snapEnabled = snapEnabled ? false : true;
                    } else {
                        Intent intent = new Intent();
                        intent.setAction("com.letv.tvos.gamecenter.snap.screen");
                        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                    }
                } else {
                    categoryText.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_bg_default));
                }
                break;
            case R.id.rl_main_tab_topic:
                if (hasFocus) {
                    topicText.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_bg_focus));
                    topicText.setTextColor(Color.WHITE);
                    if (snapEnabled) {
                        snapEnabled = snapEnabled ? false : true;
                    } else {
                        Intent intent = new Intent();
                        intent.setAction("com.letv.tvos.gamecenter.snap.screen");
                        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                    }
                } else {
                    topicText.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_bg_default));
                }
                break;
            case R.id.rl_main_tab_exercise:
                if (hasFocus) {
                    exerciseText.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_bg_focus));
                    exerciseText.setTextColor(Color.WHITE);
                    if (snapEnabled) {
                        snapEnabled = snapEnabled ? false : true;
                    } else {
                        Intent intent = new Intent();
                        intent.setAction("com.letv.tvos.gamecenter.snap.screen");
                        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
                    }
                } else {
                    exerciseText.setBackgroundDrawable(getResources().getDrawable(R.drawable.tab_bg_default));
                }
                break;
            case R.id.rl_main_tab_search:
                if (hasFocus) {
                    // Icon-only tabs change the background of the tab layout itself and clear it
                    // on blur, where text tabs change the label background instead.
                    searchTab.setBackgroundDrawable(getResources().getDrawable(R.drawable.main_tab_right_bg));
                } else {
                    searchTab.setBackgroundDrawable(null);
                }
                break;
            case R.id.rl_main_tab_message:
                if (hasFocus) {
                    messageTab.setBackgroundDrawable(getResources().getDrawable(R.drawable.main_tab_right_bg));
                } else {
                    messageTab.setBackgroundDrawable(null);
                }
                break;
            case R.id.rl_main_tab_setting:
                if (hasFocus) {
                    settingTab.setBackgroundDrawable(getResources().getDrawable(R.drawable.main_tab_right_bg));
                } else {
                    settingTab.setBackgroundDrawable(null);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Set after super.onPause, so showExerciseDialog stops adding dialogs once the activity is
        // in the background.
        paused = true;
        LetvEventAgent.onPause(this);
        DCChannelAgent.onPause(this);
        Log.i("MainActivity", "onPause....................");

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Cleared on resume, so exercise dialogs can be shown again.
        paused = false;
        LetvEventAgent.onResume(this);
        DCChannelAgent.onResume(this);
        Log.i("MainActivity", "onResume....................");

    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.i("MainActivity", "onStart....................");
    }


    @Override
    public boolean toNextPage() {
        switch (viewPager.getCurrentPageIndex() + 1) {
            case 0: {
                mineTab.performClick();
                break;
            }
            case 1: {
                homepageTab.performClick();
                break;
            }
            case 2: {
                categoryTab.performClick();
                break;
            }
            case 3: {
                topicTab.performClick();
                break;
            }
            case 4: {
                exerciseTab.performClick();
                break;
            }
            case 5: {
                searchTab.performClick();
                break;
            }
            case 6: {
                messageTab.performClick();
                break;
            }
            case 7: {
                settingTab.performClick();
                break;
            }
            default:
                break;
        }

        return true;
    }

    @Override
    public boolean toPerviousPage() {
        // Mirror of toNextPage: on page 0 the target is -1, no case matches and nothing happens,
        // but true is still returned.
        switch (viewPager.getCurrentPageIndex() - 1) {
            case 0: {
                mineTab.performClick();
                break;
            }
            case 1: {
                homepageTab.performClick();
                break;
            }
            case 2: {
                categoryTab.performClick();
                break;
            }
            case 3: {
                topicTab.performClick();
                break;
            }
            case 4: {
                exerciseTab.performClick();
                break;
            }
            case 5: {
                searchTab.performClick();
                break;
            }
            case 6: {
                messageTab.performClick();
                break;
            }
            case 7: {
                settingTab.performClick();
                break;
            }
            default:
                break;
        }
        return true;
    }
}
