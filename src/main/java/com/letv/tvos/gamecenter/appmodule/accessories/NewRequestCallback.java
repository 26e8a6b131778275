/*
 * Network listener for the accessory detail request that writes its results into the activity's
 * fields. Both outcomes first dismiss the progress dialog. Success rebuilds pageViews from the
 * picture URLs and loads the QR code into both panels. It then installs a fresh PagerAdapter that
 * serves those views by position. Failure shows the activity's loading dialog when one exists and
 * is not already showing.
 */
package com.letv.tvos.gamecenter.appmodule.accessories;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.appmodule.accessories.model.AccessoriesDetailModel;
import com.letv.tvos.gamecenter.widget.AsyncImageView;

/**
 * Fills the screen with the loaded accessory: a page for each of its pictures and its QR code in
 * both side panels. A failed load offers the reload dialog.
 */
final class NewRequestCallback implements OnNetworkCompleteListener<AccessoriesDetailModel> {
    final AccessoriesDetailNewActivity activity;

    NewRequestCallback(AccessoriesDetailNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNetworkCompleteFailed(IRequest<AccessoriesDetailModel> request, String msg) {
        activity.dismissProgressDialog();
        try {
            // Exceptions from show() are printed rather than passed up into the network callback.
            if (activity.loadingDialog != null && !activity.loadingDialog.isShowing()) {
                activity.loadingDialog.show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onNetworkCompleteSuccess(IRequest<AccessoriesDetailModel> request, String rawBody) {
        activity.dismissProgressDialog();
        // The entity is read from the request, which the manager filled before posting; the raw
        // body is not used.
        AccessoriesDetailModel model = request.getResponseObject().getEntity();
        // Clearing first keeps pages from an earlier load out of the new adapter.
        activity.pageViews.clear();
        for (String pic : model.picList) {
            AsyncImageView page = new AsyncImageView(activity, null);
            page.loadUrl(pic);
            activity.pageViews.add(page);
        }
        ((AsyncImageView) activity.leftQrCode).loadUrl(model.codeUrl);
        ((AsyncImageView) activity.rightQrCode).loadUrl(model.codeUrl);
        // the pager reports page 0 as scrolled at its next layout, which sets the arrows and panels
        activity.viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return activity.pageViews.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // Pages are their own keys, because instantiateItem returns the view itself, so an
                // identity check suffices.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(activity.pageViews.get(position));
                return activity.pageViews.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Only detaches the view; it stays in pageViews and is added again when the page
                // comes back.
                container.removeView((View) object);
            }
        });
    }
}
