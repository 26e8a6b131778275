/*
 * Shows a paged accessory purchase screen with QR codes on the left and right panels and arrows
 * that mark which neighbouring pages exist. onCreate reads the accessory id and type, binds the
 * views and requests the detail data through NewRequestCallback. The request flag is 1 while
 * AndroidApplication.rootLayout is enabled and 0 otherwise. Page scrolling updates the arrows and
 * the right panel, and reports a page-entry event for each position. The MENU key slides the left
 * sidebar in or out with animateSidebar. sidebarShown is kept in step with every animateSidebar
 * call.
 */
package com.letv.tvos.gamecenter.appmodule.accessories;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.activity.BaseActivity;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.widget.ReloadDialogListener;
import com.letv.tvos.gamecenter.widget.DeleteFriendDialog;
import com.letv.tvos.statistics.LetvEventAgent;

import java.util.ArrayList;
import java.util.List;

public class AccessoriesDetailNewActivity extends BaseActivity implements android.support.v4.view.ViewPager.OnPageChangeListener, ReloadDialogListener {

    ViewPager viewPager;

    RelativeLayout leftLayout;

    ImageView leftQrCode;

    RelativeLayout rightLayout;

    ImageView rightQrCode;

    ImageView leftArrow;

    ImageView rightArrow;

    /**
     * Index of the selected page. It is updated only by onPageSelected and starts at 0, so
     * onResume reports page 0 until the user pages.
     */
    int currentPage;

    DeleteFriendDialog loadingDialog;

    /**
     * Its size is the page count used for all first-page and last-page checks.
     */
    List<View> pageViews = new ArrayList<>();

    boolean pageLocked = false;

    private String accessoriesId;

    private String accessoriesType;

    /** 侧边栏是否显示的标示 */
    private boolean sidebarShown = false;

    /**
     * Convenience launcher that puts the id and type under the extra keys onCreate reads. A null
     * type is stored as a null extra.
     */
    public static void start(Context context, String accessoriesId, String accessoriesType) {
        Intent intent = new Intent(context, AccessoriesDetailNewActivity.class);
        intent.putExtra("key_accessories_id", accessoriesId);
        intent.putExtra("key_accessories_type", accessoriesType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accessories_detail_new);
        accessoriesId = getIntent().getStringExtra("key_accessories_id");
        accessoriesType = getIntent().getStringExtra("key_accessories_type");

        viewPager = (ViewPager) findViewById(R.id.vp_accessories_detail_new);
        viewPager.setOnPageChangeListener(this);

        leftLayout = (RelativeLayout) findViewById(R.id.rl_accessories_new_left);
        leftQrCode = (ImageView) findViewById(R.id.iv_accessories_detail_new_qrcode_left);
        rightLayout = (RelativeLayout) findViewById(R.id.rl_accessories_new_right);
        rightQrCode = (ImageView) findViewById(R.id.iv_accessories_detail_new_qrcode_right);
        leftArrow = (ImageView) findViewById(R.id.iv_accessories_detail_new_left);
        rightArrow = (ImageView) findViewById(R.id.iv_accessories_detail_new_right);

        loadingDialog = new DeleteFriendDialog(this, this);
        loadingDialog.setCancelable(false);
        // The dialog cannot be cancelled, so the back key reaches NewKeyListener rather than
        // closing it.
        loadingDialog.setOnKeyListener(new NewKeyListener(this));

        // The branch order is reversed compared with onClick, but the mapping is the same: enabled
        // sends 1, disabled sends 0.
        if (AndroidApplication.rootLayout.isEnabled()) {
            showProgressDialog();
            getNetWorkData(RequestMaker.getInstance().getAccessoriesDetailRequest(accessoriesId, 1, accessoriesType), new NewRequestCallback(this));
        } else {
            showProgressDialog();
            getNetWorkData(RequestMaker.getInstance().getAccessoriesDetailRequest(accessoriesId, 0, accessoriesType), new NewRequestCallback(this));
        }
    }

    @Override
    public void onClickEvent(View view) {

    }

    @Override
    public void onClick(DialogInterface dialog) {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if (!AndroidApplication.rootLayout.isEnabled()) {
            showProgressDialog();
            getNetWorkData(RequestMaker.getInstance().getAccessoriesDetailRequest(accessoriesId, 0, accessoriesType), new NewRequestCallback(this));
        } else {
            showProgressDialog();
            getNetWorkData(RequestMaker.getInstance().getAccessoriesDetailRequest(accessoriesId, 1, accessoriesType), new NewRequestCallback(this));
        }
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
        if (leftLayout.isShown()) {
            animateSidebar(false);
            sidebarShown = false;
        } else {
            // The right QR panel appears only on the last page. For example, with 3 pages,
            // position 2 shows it and positions 0 and 1 hide it.
            if (arg0 == pageViews.size() - 1) {
                rightLayout.setVisibility(View.VISIBLE);
            } else {
                rightLayout.setVisibility(View.INVISIBLE);
            }

            // With a single page both arrows are hidden. Otherwise the first page shows only the
            // right arrow, the last page only the left arrow, and a middle page shows both. For
            // example, with 3 pages, position 1 shows both arrows.
            if (pageViews.size() == 1) {
                leftArrow.setVisibility(View.GONE);
                rightArrow.setVisibility(View.GONE);
            } else {
                if (arg0 == 0) {
                    leftArrow.setVisibility(View.GONE);
                    rightArrow.setVisibility(View.VISIBLE);
                } else if (arg0 == pageViews.size() - 1) {
                    rightArrow.setVisibility(View.GONE);
                    leftArrow.setVisibility(View.VISIBLE);
                } else {
                    rightArrow.setVisibility(View.VISIBLE);
                    leftArrow.setVisibility(View.VISIBLE);
                }
            }
        }
        // This fires on every scroll callback, not once per page, so the same page-entry event can
        // be reported many times during one swipe.
        AndroidApplication.onPageEntry("配件购买_" + arg0);
    }

    @Override
    public void onPageSelected(int arg0) {
        currentPage = arg0;
    }

    protected void onResume() {
        super.onResume();
        LetvEventAgent.onResume(this);
        AndroidApplication.onPageEntry("配件购买");
        // Both the screen-level entry and the current page's entry are reported on resume. onPause
        // reports only the screen-level exit.
        AndroidApplication.onPageEntry("配件购买_" + currentPage);
    }

    protected void onPause() {
        super.onPause();
        LetvEventAgent.onPause(this);
        AndroidApplication.onPageExit("配件购买");
    }

    /**
     * 显示或者隐藏侧边栏
     * 
     * @param isShow true 显示侧边栏， false 隐藏侧边栏
     */
    private void animateSidebar(boolean isShow) {
        // getMeasuredWidth is 0 before the first layout pass, and in that case both animations run
        // from 0 to 0. Showing makes the layout visible first, then slides it from off-screen left
        // to 0 over 500 ms. Hiding slides it back out over 500 ms and does not change its
        // visibility here.
        float translationX = leftLayout.getMeasuredWidth();
        ObjectAnimator oa = null;
        if (isShow) {
            leftLayout.setVisibility(View.VISIBLE);
            oa = ObjectAnimator.ofFloat(leftLayout, "translationX", new float[] {-translationX, 0});
            oa.setDuration(500);
            oa.addListener(new SidebarShowListener(this));
            oa.start();
        } else {
            oa = ObjectAnimator.ofFloat(leftLayout, "translationX", new float[] {0, -translationX});
            oa.setDuration(500);
            oa.addListener(new SidebarHideListener(this));
            oa.start();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Any key other than MENU, the last page, or a set pageLocked flag goes straight to the
        // default handling. With no pages, size() - 1 is -1, so the last-page check never blocks.
        if (keyCode != KeyEvent.KEYCODE_MENU || currentPage == pageViews.size() - 1 || pageLocked) {
            return super.onKeyDown(keyCode, event);
        }
        if (sidebarShown) {
            animateSidebar(false);
            sidebarShown = false;
        } else {
            // The left arrow is hidden while the sidebar opens, since the sidebar covers that
            // side. Closing does not restore it; only the next onPageScrolled does.
            if (leftArrow.isShown()) {
                leftArrow.setVisibility(View.GONE);
            }
            animateSidebar(true);
            sidebarShown = true;
        }
        // The MENU key is still passed to the default handling after toggling, so it is not
        // consumed here.
        return super.onKeyDown(keyCode, event);
    }

}
