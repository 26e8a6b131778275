/*
 * Shows the detail screen for one accessory, driven by the accessory id and type read from the
 * launching intent. onCreate binds the background, QR code, icon pager and picture views, then
 * sends the detail request with DetailRequestCallback. The request's second argument is 0 while
 * AndroidApplication.rootLayout is disabled and 1 while it is enabled. The DeleteFriendDialog is
 * built with this activity as its ReloadDialogListener, so its callback lands in onClick, which
 * dismisses it and repeats the same request. Focus moves among the icon tiles swap the large
 * picture through onFocusChange.
 */
package com.letv.tvos.gamecenter.appmodule.accessories;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.activity.BaseActivity;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.appmodule.accessories.model.AccessoriesDetailModel;
import com.letv.tvos.gamecenter.widget.AsyncImageView;
import com.letv.tvos.gamecenter.widget.ReloadDialogListener;
import com.letv.tvos.gamecenter.widget.FadeInSwitchImageView;
import com.letv.tvos.gamecenter.widget.LetvViewPager;
import com.letv.tvos.gamecenter.widget.DeleteFriendDialog;
import com.letv.tvos.gamecenter.widget.metro.OnTileFocusChangeListener;

public class AccessoriesDetailActivity extends BaseActivity implements OnTileFocusChangeListener, ReloadDialogListener {

    AsyncImageView backgroundImage;

    ImageView qrCodeImage;

    LetvViewPager iconsPager;

    DeleteFriendDialog loadingDialog;

    private String accessoriesId;

    private String accessoriesType;

    private FadeInSwitchImageView picSwitchImage;

    /**
     * The id and type extras are passed to the request exactly as read, so a missing extra reaches
     * RequestMaker as null. All fields are set before the request goes out, since the callback is
     * handed this activity.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accessories_detail);
        accessoriesId = getIntent().getStringExtra("key_accessories_id");
        accessoriesType = getIntent().getStringExtra("key_accessories_type");
        backgroundImage = (AsyncImageView) findViewById(R.id.asiv_accessories_detail_background);
        qrCodeImage = (ImageView) findViewById(R.id.iv_accessories_detail_qrcode);
        iconsPager = (LetvViewPager) findViewById(R.id.activity_accessories_detail_icons);
        picSwitchImage = (FadeInSwitchImageView) findViewById(R.id.fisiv_accessories_detail_pic);

        iconsPager.setScrollable(false);
        loadingDialog = new DeleteFriendDialog(this, this);
        // The dialog cannot be cancelled, and its key handling is routed to DetailKeyListener
        // instead.
        loadingDialog.setCancelable(false);
        loadingDialog.setOnKeyListener(new DetailKeyListener(this));

        // Both branches send the same request; only the second argument differs: 0 while the
        // shared root layout is disabled, 1 while it is enabled.
        if (!AndroidApplication.rootLayout.isEnabled()) {
            showProgressDialog();
            getNetWorkData(RequestMaker.getInstance().getAccessoriesDetailRequest(accessoriesId, 0, accessoriesType), new DetailRequestCallback(this));
        } else {
            showProgressDialog();
            getNetWorkData(RequestMaker.getInstance().getAccessoriesDetailRequest(accessoriesId, 1, accessoriesType), new DetailRequestCallback(this));
        }
    }

    @Override
    public void onFocusChange(View focusingView, boolean focused, int direction) {
        // Every tile reporting focus here must carry a GameAccessoryPic tag: any other tag type
        // throws ClassCastException, and a null tag fails at tag.pic. The focused flag is ignored,
        // so the picture also switches when a tile loses focus.
        AccessoriesDetailModel.GameAccessoryPic tag = (AccessoriesDetailModel.GameAccessoryPic) focusingView.getTag();
        picSwitchImage.setUrl(tag.pic);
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
            getNetWorkData(RequestMaker.getInstance().getAccessoriesDetailRequest(accessoriesId, 0, accessoriesType), new DetailRequestCallback(this));
        } else {
            showProgressDialog();
            getNetWorkData(RequestMaker.getInstance().getAccessoriesDetailRequest(accessoriesId, 1, accessoriesType), new DetailRequestCallback(this));
        }
    }

}
