/*
 * Shows a "mine" page in a vertical view pager fed by MineAdapter: the user's own page when the
 * userID argument is empty, otherwise another player's page. newInstance packs the arguments.
 * onAttach then reads the focus-up id and the host callbacks. onCreateView builds the pager and
 * adapter, registers local broadcast receivers and one system account receiver, and starts
 * loadData; MineRequestListener receives the result. onDestroy unregisters every receiver that was
 * registered. The static helpers take the fragment as an argument, so they can act on its pager,
 * adapter and flags from outside an instance method.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.AppConfig;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.activity.BaseFragment2;
import com.letv.tvos.gamecenter.application.network.HttpRequestManager;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.appmodule.exercise.model.RaffleChanceModel;
import com.letv.tvos.gamecenter.appmodule.login.LoginDialog;
import com.letv.tvos.gamecenter.appmodule.login.LoginHelper;
import com.letv.tvos.gamecenter.appmodule.mine.adapter.MineAdapter;
import com.letv.tvos.gamecenter.listener.PageMarker;
import com.letv.tvos.gamecenter.widget.DeleteFriendDialog;
import com.letv.tvos.gamecenter.widget.LetvVerticalViewPager;
import com.letv.tvos.gamecenter.widget.ReloadDialogListener;
import com.letv.tvos.gamecenter.widget.ViewPagerCallback;
import com.letv.tvos.gamecenter.widget.metro.BaseTileView;
import com.letv.tvos.gamecenter.widget.metro.EasyPlayMetroView;
import com.letv.tvos.statistics.LetvEventAgent;

import java.util.List;

public class MineFragment extends BaseFragment2 implements ViewPagerCallback, ReloadDialogListener {

    View rootView;
    LetvVerticalViewPager viewPager;
    MineAdapter adapter;
    List<String> items;
    /**
     * True for the user's own page. onCreateView sets it from whether the userID argument is
     * empty, markSelf can overwrite it, and loadData uses it to choose which request to send.
     */
    boolean isSelf = true;

    /**
     * Host activity, set only when it implements both MineViewCallback and PageMarker; it stays
     * null otherwise, and then onPageAttached does nothing.
     */
    private MineViewCallback listener;
    private RefreshReceiver loginStateReceiver;
    /**
     * Read from the "mineNextFocusUpId" argument in onAttach, before onCreateView hands it to the
     * adapter.
     */
    private int nextFocusUpId;
    private UserStateReceiver accountReceiver;
    private TabSkipReceiver skipReceiver;
    private TabSelectReceiver snapReceiver;
    private LoadFailReceiver reloadReceiver;
    private ReloadReceiver openGameReceiver;
    PageMarker pageMarker;
    LoginDialog loginModel;
    /**
     * Created in onCreateView with this fragment as its second argument; onClick dismisses it
     * after restarting the load.
     */
    DeleteFriendDialog dialog;
    String userId;
    /**
     * Starts true because onCreateView runs before the first onResume, so the first load can show
     * the progress dialog.
     */
    private boolean isResumed = true;

    /**
     * A null or empty userID gives the own page, since onCreateView checks it with
     * TextUtils.isEmpty.
     */
    public static MineFragment newInstance(String userID, int nextFocusUpId, String type) {
        MineFragment f = new MineFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("mineNextFocusUpId", nextFocusUpId);
        bundle.putString("userID", userID);
        bundle.putString("type", type);
        f.setArguments(bundle);
        return f;
    }

    /**
     * Jumps to page 0 without animation and focuses the adapter's me item; direction goes to
     * adapter.setSelectedIndex only when a host PageMarker was attached.
     */
    static void focusFirstPage(MineFragment fragment, int direction) {
        if (fragment.pageMarker != null) {
            fragment.adapter.setSelectedIndex(direction);
        }
        if (fragment.adapter != null) {
            fragment.viewPager.setCurrentItemInternal(0, false, false);
            fragment.adapter.getMeMetroView().getMeItem().requestFocus();
        }
    }

    /**
     * Stores the flag and returns the value it stored.
     */
    static boolean markSelf(MineFragment fragment, boolean self) {
        fragment.isSelf = self;
        return self;
    }

    // Moves to the last page and puts the focus back on one of its tiles.
    static void focusLastPage(MineFragment fragment, int direction) {
        if (fragment.adapter != null) {
            fragment.viewPager.setCurrentItemInternal(fragment.adapter.getCount() - 1, false, false);
            BaseTileView tileView = (BaseTileView) fragment.viewPager.getCurrentView();
            int position = fragment.adapter.getFocusIndex();
            if (tileView != null) {
                // With no plays and a logged-in user, the me item takes focus instead of a tile.
                if (fragment.adapter.getTotalPlays() == 0 && AndroidApplication.instance.isLoggedIn()) {
                    fragment.adapter.getMeMetroView().getMeItem().requestFocus();
                } else {
                    RelativeLayout[] layouts = tileView.getTiles();
                    if (layouts != null && layouts.length != 0) {
                        // Direction 300 focuses the tile at the adapter's focus index. Any other
                        // direction focuses the next tile, if it exists and is shown. For example,
                        // with focus index 2 and four tiles, tile 3 gets focus; with three tiles,
                        // focus does not move.
                        if (direction == 300) {
                            if (position < layouts.length && layouts[position] != null) {
                                layouts[position].requestFocus();
                            }
                        } else if (position + 1 < layouts.length && layouts[position + 1] != null
                                && layouts[position + 1].isShown()) {
                            position++;
                            layouts[position].requestFocus();
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the progress dialog only for the first load (no model yet) and only while resumed, so
     * reloads refresh silently. Own page sends the mine request; otherwise the other-player
     * request for userId.
     */
    final void loadData() {
        if (adapter.getMineModel() == null && isResumed) {
            showProgressDialog();
        }
        (isSelf ? RequestMaker.getInstance().getMineRequest() : RequestMaker.getInstance().getOtherPlayerRequest(userId))
                .setOnNetworkCompleteListener(new MineRequestListener(this)).start();
    }

    /**
     * Unlike loadData, this request is started through HttpRequestManager. The RaffleChanceModel
     * reply goes to MineRaffleListener.
     */
    static void requestFirstLoginDraw(MineFragment fragment) {
        IRequest<RaffleChanceModel> firstLoginDrawRequest = RequestMaker.getInstance().getFirstLoginDrawRequest();
        HttpRequestManager.getInstance().start(firstLoginDrawRequest, new MineRaffleListener(fragment));
    }

    /**
     * Starts login with MineLoginCallback and records the same click event in both analytics
     * sinks.
     */
    static void startLogin(MineFragment fragment) {
        new LoginHelper().startLoginWithListener(fragment.getActivity(), new MineLoginCallback(fragment));
        LetvEventAgent.onEvent(fragment.getActivity(), "gc_minefragment_login_false_big_square_click_event");
        AndroidApplication.onEvent("gc_minefragment_login_false_big_square_click_event");
    }

    @Override
    public final void onScrollStart() {
    }

    @Override
    public final void onPageMeasured(int childIndex, int measuredHeight) {

    }

    @Override
    public final void onPageAttached(int position, View contentView) {
        // Without a host callback there is no one to report the selected view to.
        if (listener == null) return;
        // Page 0 reports the adapter's mine layout id. EasyPlayMetroView pages report the id of
        // their first tile. A page with no tiles reports nothing.
        if (position == 0) {
            if (adapter != null)
                listener.setSelectedIndex(adapter.getMineLayoutId());
        } else if (contentView instanceof EasyPlayMetroView) {
            EasyPlayMetroView easyPlayView = (EasyPlayMetroView) contentView;
            int childrenCount = easyPlayView.getTiles().length;
            if (childrenCount > 0) {
                View child = easyPlayView.getTiles()[0];
                listener.setSelectedIndex(child.getId());
            }
        }
    }

    @Override
    public final void onScrollEnd() {

    }

    @Override
    public void onAttach(Activity activity) {
        // Read before super.onAttach; onCreateView passes it to the adapter.
        nextFocusUpId = getArguments().getInt("mineNextFocusUpId");
        super.onAttach(activity);
        // Both interfaces are needed; an activity that implements only one leaves listener and
        // pageMarker null.
        if (activity instanceof MineViewCallback)
            if (activity instanceof PageMarker) {
                listener = (MineViewCallback) activity;
                pageMarker = (PageMarker) activity;
            }
    }

    @Override
    public void onClick(DialogInterface dialog) {
        // Reload button: restart the request, then close the dialog if it is open.
        loadData();
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    @Override
    public void onClickEvent(View dialog) {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // The root starts INVISIBLE; nothing in this method makes it visible.
        view.setVisibility(View.INVISIBLE);
        rootView = view;
        viewPager = (LetvVerticalViewPager) view.findViewById(R.id.lvvp_fragment_mine);
        // The pager reports scroll and page-attach events to this fragment as its
        // ViewPagerCallback.
        viewPager.setOnPageChangeListener(this);

        makePageable();
        userId = (String) getArguments().get("userID");
        if (TextUtils.isEmpty(userId)) {
            isSelf = true;
            // Own page: the adapter gets the host callback, if any, and login, logout and user-info
            // changes are listened for.
            adapter = new MineAdapter(getActivity(), new MineClickListener(this), listener, nextFocusUpId);
            loginStateReceiver = new RefreshReceiver(this);
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.letv.tvos.gamecenter.logout");
            intentFilter.addAction("com.letv.tvos.gamecenter.change.userinfo");
            intentFilter.addAction("com.letv.tvos.gamecenter.autologin.success");
            intentFilter.addAction("com.letv.tvos.gamecenter.login.success");
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(loginStateReceiver, intentFilter);
        } else {
            isSelf = false;
            // Another player's page: the adapter gets no host callback, and no login-state
            // receiver is registered.
            adapter = new MineAdapter(getActivity(), new MineClickListener(this), null, nextFocusUpId);
            if (AppConfig.DEBUG)
                System.out.println(userId);
        }
        viewPager.setAdapter(adapter);
        dialog = new DeleteFriendDialog(getActivity(), this);
        // Not cancelable, so only its buttons or FragmentKeyListener can close it.
        dialog.setCancelable(false);
        dialog.setOnKeyListener(new FragmentKeyListener(this));
        // Registered for both own and other pages; the receiver gets the right and left skip
        // actions.
        skipReceiver = new TabSkipReceiver(this);
        IntentFilter skipfilter = new IntentFilter();
        skipfilter.addAction("com.letv.tvos.gamecenter.skip.right");
        skipfilter.addAction("com.letv.tvos.gamecenter.skip.left");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(skipReceiver, skipfilter);

        snapReceiver = new TabSelectReceiver(this);
        IntentFilter snapFilter = new IntentFilter();
        snapFilter.addAction("com.letv.tvos.gamecenter.snap.screen");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(snapReceiver, snapFilter);

        reloadReceiver = new LoadFailReceiver(this);
        IntentFilter reloadFilter = new IntentFilter();
        reloadFilter.addAction("com.letv.tvos.gamecenter.reload.all.data");
        LocalBroadcastManager.getInstance(getActivity()).registerReceiver(reloadReceiver, reloadFilter);

        // Must run after the adapter is set, because loadData reads adapter.getMineModel().
        loadData();

        // This is a system broadcast, so it goes through the activity rather than
        // LocalBroadcastManager, and onDestroy unregisters it the same way.
        accountReceiver = new UserStateReceiver(this);
        IntentFilter accountFilter = new IntentFilter();
        accountFilter.addAction("android.accounts.LOGIN_ACCOUNTS_CHANGED");
        getActivity().registerReceiver(accountReceiver, accountFilter);


        // The open-game receiver exists only on the own page, so onDestroy null-checks it.
        if (isSelf) {
            openGameReceiver = new ReloadReceiver(this);
            IntentFilter openGameFilter = new IntentFilter();
            openGameFilter.addAction("com.letv.tvos.gamecenter.open.game");
            LocalBroadcastManager.getInstance(getActivity()).registerReceiver(openGameReceiver, openGameFilter);
        }
        return view;
    }

    @Override
    public void onDestroy() {
        // Each receiver is unregistered and set to null. Most calls sit in try-catch, so one
        // failure does not skip the rest.
        if (loginStateReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(loginStateReceiver);
                loginStateReceiver = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(openGameReceiver!=null){
            LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(openGameReceiver);
            openGameReceiver = null;
        }
        super.onDestroy();
        if (skipReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(skipReceiver);
                skipReceiver = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (snapReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(snapReceiver);
                snapReceiver = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (reloadReceiver != null) {
            try {
                LocalBroadcastManager.getInstance(getActivity()).unregisterReceiver(reloadReceiver);
                reloadReceiver = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (accountReceiver != null) {
            getActivity().unregisterReceiver(accountReceiver);
            accountReceiver = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onFragmentResume() {
        super.onFragmentResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared so that a reload while paused does not show the progress dialog.
        isResumed = false;
        AndroidApplication.onPageExit("MineFragment");
        LetvEventAgent.onPageEnd("MineFragment");
    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        AndroidApplication.onPageEntry("MineFragment");
        LetvEventAgent.onPageStart("MineFragment");
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public boolean toNextPage() {
        // Moves forward one page unless already on the last one; returns whether it moved. With 3
        // pages and current item 2, it returns false.
        if (viewPager.getCurrentItem() < viewPager.getAdapter().getCount() - 1) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            return true;
        }
        return false;
    }

    @Override
    public boolean toPerviousPage() {
        // Moves back one page unless already on page 0; returns whether it moved.
        if (viewPager.getCurrentItem() > 0) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            return true;
        }
        return false;
    }
}
