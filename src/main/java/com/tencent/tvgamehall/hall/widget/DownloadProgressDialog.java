/*
 * Shows a download dialog with a progress bar that runs from 0 to 120 and a label that shows that
 * progress as a rounded percentage. setProgress and getMax use views looked up in onCreate, so
 * they work only once the dialog has been created.
 */
package com.tencent.tvgamehall.hall.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.tencent.tvgameletvzone.R;

public class DownloadProgressDialog extends Dialog {
	private ProgressBar mProgressBar;
	private final int MAX_PROGRESS = 120;
	private TextView mProgressText;
	
	public DownloadProgressDialog(Context context) {
		super(context);
	}

	public DownloadProgressDialog(Context context, int theme) {
		super(context, theme);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_download);
		setCancelable(true);
		// The back key can cancel the dialog, but touching outside it cannot.
		setCanceledOnTouchOutside(false);
		mProgressBar = (ProgressBar)findViewById(R.id.progress_bar);
		mProgressBar.setMax(MAX_PROGRESS);
		mProgressText = (TextView)findViewById(R.id.tv_cur_progress);
	}
	
	public void setProgress(int progress) {
		mProgressBar.setProgress(progress);
		// The percentage is progress divided by 120, times 100, rounded, so 60 gives "50%" and 90
		// gives "75%".
		String text = String.valueOf(Math.round(progress/(float)MAX_PROGRESS*100))+"%";
		mProgressText.setText(text);
	}
	
	public int getMax() {
		return mProgressBar.getMax();
	}

}
