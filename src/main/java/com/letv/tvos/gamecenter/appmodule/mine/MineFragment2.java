/*
 * Shows the "mine" home page as a vertical pager of tiles backed by MineAdapter2, and routes tile
 * clicks, voice scene selections and focus moves between pages. onCreateView registers five
 * broadcast receivers, which onDestroy removes. Depending on login state it then either starts
 * loadMineData or sets an adapter with a null model. The receivers and network listeners in this
 * package share the fragment's package-private fields: they call loadMineData, set failedFragments
 * and the three has-flags, and create or refresh the adapter. onAttach must run first and must
 * receive a MainActivity.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dataeye.channel.tv.DCResourceLocation;
import com.dataeye.channel.tv.DCResourcePair;
import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.MainActivity;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.AppConfigHelper;
import com.letv.tvos.gamecenter.application.activity.BaseFragment2;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.application.preferences.AppPreferences;
import com.letv.tvos.gamecenter.appmodule.login.LoginDialog;
import com.letv.tvos.gamecenter.appmodule.login.LoginHelper;
import com.letv.tvos.gamecenter.appmodule.mine.adapter.MineAdapter2;
import com.letv.tvos.gamecenter.appmodule.mine.adapter.MineItemCallback;
import com.letv.tvos.gamecenter.appmodule.mine.model.NewMineModel;
import com.letv.tvos.gamecenter.appmodule.otherplayer.OtherPlayerFriendListActivity;
import com.letv.tvos.gamecenter.appmodule.usercenter.UserCenterActivity;
import com.letv.tvos.gamecenter.listener.PageChangeListener;
import com.letv.tvos.gamecenter.listener.PageMarker;
import com.letv.tvos.gamecenter.util.PackageUtils;
import com.letv.tvos.gamecenter.widget.KeyInterceptor;
import com.letv.tvos.gamecenter.widget.LetvVerticalViewPager;
import com.letv.tvos.gamecenter.widget.metro.BaseTileView;
import com.letv.tvos.gamecenter.widget.metro.GridMetroView;
import com.letv.tvos.gamecenter.widget.metro.MineImparityMetroView;
import com.letv.tvos.statistics.LetvEventAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MineFragment2 extends BaseFragment2 implements MineItemCallback, PageChangeListener {

    /**
     * Set from the reload broadcast extra and read by MineDataListener when a load fails; it stays
     * null until the first reload broadcast arrives.
     */
    List<String> failedFragments = null;
    LetvVerticalViewPager verticalPager;
    /**
     * Null until the first data reply or the logged-out setup; after that, the helpers reuse it
     * through setMineModel.
     */
    MineAdapter2 adapter;
    PageMarker callback;
    /**
     * Each receiver field is set to null after it is unregistered, so a repeated onDestroy skips
     * it.
     */
    private SkipReceiver skipReceiver = null;
    private ReloadDataReceiver reloadReceiver = null;
    private OpenGameReceiver openGameReceiver = null;
    private AccountChangeReceiver accountReceiver = null;
    private UserChangeReceiver userChangeReceiver = null;
    /**
     * Assigned in onAttach only when the activity implements MineHost. The games, friends and card
     * tile clicks call it, as does the logged-out path of UserChangeReceiver.
     */
    MineHost host;

    /**
     * MineDataListener fills these and UserChangeReceiver clears them on logout; each one decides
     * which screen its tile click opens.
     */
    boolean hasPlayedGames;
    boolean hasFriends;
    boolean hasPrivilegeCard;
    /**
     * Passed unchanged to every MineAdapter2 built here and in the helper classes.
     */
    int adapterMode;
    /**
     * True from onPause until onFragmentResume; while it is set, loadMineData still fetches data
     * but shows no progress dialog.
     */
    private boolean paused;
    /**
     * Given to the pager in onCreateView as the listener for keys the pager does not handle
     * itself.
     */
    private KeyInterceptor pageHost;

    public MineFragment2() {

    }

    /**
     * The login callbacks and the open-game, reload and user-change receivers all reload through
     * this method. The progress dialog is skipped when the fragment is detached or paused.
     */
    final void loadMineData() {
        IRequest<NewMineModel> request = RequestMaker.getInstance().getNewMineInfoRequest();
        if (!isDetached() && !paused)
            showProgressDialog();
        getNetWorkData(request, new MineDataListener(this));
    }

    @Override
    public void onItemClicked(int position) {
        boolean isLogined = AndroidApplication.instance.isLoggedIn();
        Map<String, String> paramMap = new HashMap<String, String>();
        // When logged in, position 1 opens the user center, 2 played games, 3 the privilege card,
        // 4 UserInfoActivity and 5 friends; any other position opens nothing and leaves paramMap
        // empty.
        if (isLogined) {
            if (position == 1) {
                startActivity(new Intent(getActivity(), UserCenterActivity.class));
                paramMap.put("square_index", String.valueOf(1));
            } else if (position == 2) {
                // Without played games, the host switches to tab 10 instead; the friends tile does
                // the same with tab 11.
                if (hasPlayedGames)
                    startActivity(new Intent(getActivity(), PlayedGamesActivity.class));
                else
                    host.switchTab(10);
                paramMap.put("square_index", String.valueOf(2));
                AndroidApplication.onResourceLocationClick("我的游戏");
            } else if (position == 4) {
                Intent intent = new Intent(getActivity(), UserInfoActivity.class);
                intent.putExtra("isMineData", true);
                startActivity(intent);
                paramMap.put("square_index", String.valueOf(4));
            } else if (position == 5) {
                if (hasFriends)
                    startActivity(new Intent(getActivity(), OtherPlayerFriendListActivity.class));
                else
                    host.switchTab(11);
                paramMap.put("square_index", String.valueOf(5));
            } else if (position == 3) {
                // The guide icon is turned off once the card tile is clicked, and the host
                // refreshes its card state to match; UserChangeReceiver turns the icon back on at
                // logout.
                AppPreferences.getInstance().setPrivilegeCardGuideIconVisible(false);
                host.resetCardState();

                if (hasPrivilegeCard)
                    startActivity(new Intent(getActivity(), PrivilegeCardActivity.class));
                else
                    startActivity(new Intent(getActivity(), PrivilegeCardAddActivity.class));
                paramMap.put("square_index", String.valueOf(3));
            }

        } else {
            // 没有Activity或满足账号条件时使用新版登录，否则弹出登录框
            boolean isShouldUseNewVerifyView = true;
            if (getActivity() != null) {
                FragmentActivity activity = getActivity();
                // Both checks must pass: a Letv device with neither account package installed
                // falls back to LoginDialog.
                isShouldUseNewVerifyView = AppConfigHelper.isLetvDevice(activity) && (PackageUtils.isPackageInstalled(activity, "com.letv.t2.account") || PackageUtils.isPackageInstalled(activity, "com.stv.t2.account"));
            }

            if (isShouldUseNewVerifyView) {
                // LoginResultListener reloads the page and requests the first-login draw from its
                // onError callback.
                new LoginHelper().startLoginWithListener(getActivity(), new LoginResultListener(this));
                LetvEventAgent.onEvent(getActivity(), "gc_minefragment_login_false_big_square_click_event");
            } else {
                LoginDialog loginDialog = new LoginDialog(getActivity(), new LoginVerifyListener(this));
                // If the dialog cannot be shown, the error is only logged and the click ends
                // without a login prompt.
                try {
                    loginDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        HashMap<String, String> map = new HashMap<String, String>();
        // 点击的位置
        map.put("index", "" + (position - 1));
        if (position == 1) {
            AndroidApplication.onEventWithParams("点击进入个人资料",  map);
        }
        else if (position == 2) {
            AndroidApplication.onEventWithParams("点击我的游戏",  map);
        } else if (position == 4) {
            AndroidApplication.onEventWithParams("点击进入荣誉",  map);
        } else if (position == 5) {
            AndroidApplication.onEventWithParams("点击我的好友",  map);
        } else if (position == 3) {
            AndroidApplication.onEventWithParams("点击特权卡",  map);
        }
        // Sent on every click, logged in or not; paramMap carries square_index only for a
        // logged-in click on positions 1 to 5.
        LetvEventAgent.onEvent(getActivity(), "gc_minefragment_login_true_square_click_event", paramMap);
    }

    @Override
    public void onClickEvent(View v) {
    }

    @Override
    public void onItemBound(View itemView, int position) {

        // Adds the words a voice scene may use for the tile at each position, then calls
        // enterScene once for every bound item.
        if (position == 1) {
            addSceneView(itemView, "登录", "个人资料", "编辑个人资料");
        } else if (position == 2) {
            addSceneView(itemView, "游戏");
        } else if (position == 4) {
            addSceneView(itemView, "荣誉");
        } else if (position == 5) {
            addSceneView(itemView, "好友");
        } else if (position == 3) {
            addSceneView(itemView, "特权卡");
        }

        enterScene();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Each role is taken only when the activity implements it. The MainActivity cast that
        // follows has no such check, so the activity must be a MainActivity; it registers this
        // fragment for page 0, the index onSceneItemSelected compares against.
        if (activity instanceof PageMarker) {
            callback = (PageMarker) activity;
        }
        if (activity instanceof MineHost) {
            host = (MineHost) activity;
        }
        if (activity instanceof KeyInterceptor) {
            this.pageHost = (KeyInterceptor) activity;
        }
        ((MainActivity) activity).registerPageListener(0, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_mine, container, false);
        verticalPager = (LetvVerticalViewPager) view.findViewById(R.id.lvvp_mine_new_fragment);
        // pageHost comes from onAttach, which runs before this method; it is null when the
        // activity is not a KeyInterceptor.
        verticalPager.setUnhandledKeyListener(pageHost);
        // The skip, reload, open-game and user-change receivers go through LocalBroadcastManager,
        // so they receive only broadcasts sent inside this process.
        skipReceiver = new SkipReceiver(this, (byte) 0);
        IntentFilter firstFilter = new IntentFilter();
        firstFilter.addAction("com.letv.tvos.gamecenter.skip.right");
        firstFilter.addAction("com.letv.tvos.gamecenter.skip.left");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(skipReceiver, firstFilter);
        reloadReceiver = new ReloadDataReceiver(this);
        IntentFilter secondFilter = new IntentFilter();
        secondFilter.addAction("com.letv.tvos.gamecenter.reload.all.data");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(reloadReceiver, secondFilter);
        openGameReceiver = new OpenGameReceiver(this);
        IntentFilter openGameFilter = new IntentFilter();
        openGameFilter.addAction("com.letv.tvos.gamecenter.open.game");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(openGameReceiver, openGameFilter);

        accountReceiver = new AccountChangeReceiver(this);
        IntentFilter accountFilter = new IntentFilter();
        accountFilter.addAction("android.accounts.LOGIN_ACCOUNTS_CHANGED");
        // Accounts-changed is a system broadcast, which LocalBroadcastManager does not deliver, so
        // this receiver is registered on the activity and must be unregistered from it.
        getActivity().registerReceiver(accountReceiver, accountFilter);

        userChangeReceiver = new UserChangeReceiver(this);
        IntentFilter userChangeFilter = new IntentFilter();
        userChangeFilter.addAction("com.letv.tvos.gamecenter.logout");
        userChangeFilter.addAction("com.letv.tvos.gamecenter.change.userinfo");
        userChangeFilter.addAction("com.letv.tvos.gamecenter.autologin.success");
        userChangeFilter.addAction("com.letv.tvos.gamecenter.login.success");
        userChangeFilter.addAction("com.letv.tvos.gamecenter.delete.friend");
        userChangeFilter.addAction("com.letv.tvos.gamecenter.add.friend.success");
        // Any of these seven actions causes a reload when a user is logged in, or a reset to the
        // null-model page when logged out.
        userChangeFilter.addAction("com.letv.tvos.gamecenter.add.privilegecard.success");

        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(userChangeReceiver, userChangeFilter);

        makePageable();

        // When logged in, MineDataListener builds the adapter once the reply arrives; when logged
        // out, an adapter with a null model is set at once.
        boolean isLogined = AndroidApplication.instance.isLoggedIn();
        if (isLogined) {
            loadMineData();
        } else {
            adapter = new MineAdapter2(getActivity(), null, adapterMode, this);
            verticalPager.setAdapter(adapter);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        // Unregistering goes through getActivity(), so the activity must still be attached here;
        // the account receiver must leave the same activity it was registered on.
        super.onDestroy();
        if (skipReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(skipReceiver);
            skipReceiver = null;
        }
        if (reloadReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(reloadReceiver);
            reloadReceiver = null;
        }
        if (openGameReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(openGameReceiver);
            openGameReceiver = null;
        }
        if (accountReceiver != null) {
            getActivity().unregisterReceiver(accountReceiver);
            accountReceiver = null;
        }
        if (userChangeReceiver != null) {
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(userChangeReceiver);
            userChangeReceiver = null;
        }
    }

    @Override
    public void onFragmentPause() {
        // Paired with onFragmentResume for page analytics; unlike onPause, it does not set paused.
        super.onFragmentPause();

        AndroidApplication.onPageExit("首页我的模块");
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
        // Clears the flag that onPause set, so later reloads show the progress dialog again.
        this.paused = false;

        AndroidApplication.onPageEntry("首页我的模块");
        // Lets the adapter load images again; onPause stops it.
        if (adapter != null) adapter.setLoadImages(true);
    }

    @Override
    public void onPageChangeFindFocus(int keyCode) {
        BaseTileView baseTileView = null;
        GridMetroView gridMetroView = null;
        MineImparityMetroView mineMetroView = null;
        // keyCode is a View focus direction. FOCUS_LEFT moves to the last pager item (index 3 with
        // four pages) and focuses the first tile of a GridMetroView. FOCUS_RIGHT moves to item 0
        // and focuses the mine item of a MineImparityMetroView.
        switch (keyCode) {
            case View.FOCUS_LEFT://从右侧动画跳到左侧
                if (adapter != null) {
                    verticalPager.setCurrentItemInternal(adapter.getCount() - 1, true, false);
                    baseTileView = (BaseTileView) verticalPager.getCurrentView();
                    if (baseTileView instanceof GridMetroView) {
                        gridMetroView = (GridMetroView) verticalPager.getCurrentView();
                        if (gridMetroView != null) {
                            gridMetroView.getTiles()[0].requestFocus();
                        }
                    }
                }
                break;
            case View.FOCUS_RIGHT://从左侧动画跳到右侧
                if (adapter != null) {
                    // Other view types on page 0 get no focus request.
                    verticalPager.setCurrentItemInternal(0, true, false);
                    baseTileView = (BaseTileView) verticalPager.getCurrentView();
                    if (baseTileView instanceof MineImparityMetroView) {
                        mineMetroView = (MineImparityMetroView) verticalPager.getCurrentView();
                        if (mineMetroView.getMineItem() != null)
                            mineMetroView.getMineItem().requestFocus();
                    }
                }
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Set so that a reload started while paused shows no dialog; onFragmentResume clears it.
        paused = true;
        LetvEventAgent.onPageEnd("MineFragment");
        // The adapter may still be null if no data reply has arrived yet.
        if (adapter != null) adapter.setLoadImages(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        LetvEventAgent.onPageStart("MineFragment");

        // Reports the five tiles as shown for the current login state; the location ids differ by
        // the logged-out or logged-in prefix and by the first tile's label.
        boolean isLogined = AndroidApplication.instance.isLoggedIn();
        if (!isLogined) {
            List<DCResourcePair> list = new ArrayList<DCResourcePair>();
            list.add(DCResourcePair.newBuilder().setResourceLocationId("登录").build());
            list.add(DCResourcePair.newBuilder().setResourceLocationId("未登录-游戏").build());
            list.add(DCResourcePair.newBuilder().setResourceLocationId("未登录-荣誉").build());
            list.add(DCResourcePair.newBuilder().setResourceLocationId("未登录-特权卡").build());
            list.add(DCResourcePair.newBuilder().setResourceLocationId("未登录-好友").build());
            DCResourceLocation.onBatchShow(list);
        } else {
            List<DCResourcePair> list = new ArrayList<DCResourcePair>();
            list.add(DCResourcePair.newBuilder().setResourceLocationId("个人资料").build());
            list.add(DCResourcePair.newBuilder().setResourceLocationId("登录后-游戏").build());
            list.add(DCResourcePair.newBuilder().setResourceLocationId("登录后-荣誉").build());
            list.add(DCResourcePair.newBuilder().setResourceLocationId("登录后-特权卡").build());
            list.add(DCResourcePair.newBuilder().setResourceLocationId("登录后-好友").build());
            DCResourceLocation.onBatchShow(list);
        }
    }

    @Override
    public boolean onSceneItemSelected(int sceneIndex, int itemIndex) {

        // 当前不是“我的”页面时不处理
        if (getActivity() != null && getActivity() instanceof MainActivity && ((MainActivity) getActivity()).getCurrentPage() != 0) {
            return false;
        }
        GridMetroView gridView;
        ViewGroup currentView = (ViewGroup) verticalPager.getCurrentView();
        if (currentView != null) {
            if (currentView instanceof MineImparityMetroView) {
                MineImparityMetroView view = (MineImparityMetroView) currentView;
                // On the mine page, item 1 is the mine item and later items map to tiles shifted
                // by two: itemIndex 2 clicks tiles[0] and itemIndex 3 clicks tiles[1].
                if (itemIndex == 1) {
                    if (view.getMineItem() != null) {
                        view.getMineItem().performClick();
                        return true;
                    }
                } else {
                    int index = itemIndex - 1;
                    // Bounds check on itemIndex - 2; itemIndex 0 gives -2 and falls through to the
                    // superclass.
                    if (view.getTiles().length > index - 1 && index - 1 >= 0) {
                        View itemView = view.getTiles()[index - 1];
                        if (itemView != null) {
                            itemView.performClick();
                            return true;
                        }
                    }
                }
            } else if (currentView instanceof GridMetroView) {
                gridView = (GridMetroView) currentView;
                // Grid pages map with a shift of one, so itemIndex 1 clicks tiles[0].
                int index = itemIndex - 1;
                if (gridView.getTiles().length > index && index >= 0) {
                    View itemView = gridView.getTiles()[index];
                    if (itemView != null) {
                        itemView.performClick();
                        return true;
                    }
                }
            }
        }
        // Reached when nothing was clicked, including a null current view or an out-of-range
        // index.
        return super.onSceneItemSelected(sceneIndex, itemIndex);
    }
}
