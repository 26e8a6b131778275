/*
 * Sets up the zone before building its view: it assigns the static contexts on ZoneView and binds
 * the download manager's service. Only then is ZoneView created, set as the content and given
 * focus. The activity also acts as the zone's dialog listener and shows at most one AlertDialog at
 * a time, built from an OnDialogClickListener. onDestroy undoes onCreate in reverse order: the
 * dialog goes, the view is torn down, the service is unbound, and the static listener is cleared
 * if it still points here.
 */
package com.tencent.zone.konka;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;

import com.tencent.tvgamehall.helper.TvGameHallDownloadManager;
import com.tencent.zone.konka.callback.ShowKonkaDialogListener;

/**
 * The Tencent game zone's screen, opened from the game center's tiles: hosts ZoneView, hands it
 * the contexts it works with, shows the zone's dialogs and forwards the lifecycle.
 */
public class ZoneActivity extends Activity implements ShowKonkaDialogListener {
    private ZoneView mZoneView;
    private AlertDialog mDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These statics are assigned before ZoneView is built, so they are already set when its
        // constructor runs.
        ZoneView.mContext = this;
        ZoneView.ApplicationContext = getApplicationContext();
        TvGameHallDownloadManager.getInstance().bindService(this);
        mZoneView = new ZoneView(this);
        mZoneView.setShowKonkaDialogListener(this);
        setContentView(mZoneView);
        mZoneView.requestFocus();
        // Focus is requested first, then the view is entered as if the user had moved right into
        // it.
        mZoneView.onScrollDirectEnter(View.FOCUS_RIGHT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mZoneView.onResume();
    }

    @Override
    protected void onPause() {
        // The view pauses before the activity does, the reverse of the order in onResume.
        mZoneView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        dismiss();
        mZoneView.onDestroy();
        TvGameHallDownloadManager.getInstance().unbindService(this);
        // The listener is cleared only while it still points at this activity, so a listener set
        // by another screen is kept.
        if (ZoneView.mShowKonkaDialogListener == this) {
            ZoneView.mShowKonkaDialogListener = null;
        }
        super.onDestroy();
    }

    @Override
    public void showDialog(final OnDialogClickListener listener) {
        // Any open dialog is closed first, so only one is on screen and mDialog always refers to
        // it.
        dismiss();
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(listener.getTitle())
                .setMessage(listener.getContentMessage())
                .setPositiveButton(listener.getLeftButtonText(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onLeftButtonClick();
                    }
                })
                .setNegativeButton(listener.getRightButtonText(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        listener.onRightButtonClick();
                    }
                });
        // The icon is optional; without a bitmap the dialog is shown with no icon.
        if (listener.getAppIcon() != null) {
            builder.setIcon(new BitmapDrawable(getResources(), listener.getAppIcon()));
        }
        mDialog = builder.show();
    }

    @Override
    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
        // mDialog is cleared even when the dialog had already been closed, so the next call starts
        // fresh.
        mDialog = null;
    }
}
