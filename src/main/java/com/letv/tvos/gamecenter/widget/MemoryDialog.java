/*
 * Shows a low-storage prompt inside an activity and sends the user somewhere to free space.
 * onCreate reads the memory type from the launch intent into memoryType. It then sets the texts
 * for type 1 (download storage, file manager) or type 2 (system storage, app uninstall) and makes
 * this class the click and focus listener for both buttons. onClickEvent uses the same memoryType
 * to pick where to go, then closes the dialog and reports an event. Focus changes move the shared
 * focusView highlight onto the focused view.
 */
package com.letv.tvos.gamecenter.widget;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.activity.BaseActivity;
import com.letv.tvos.gamecenter.appmodule.setting.gamemanage.GameAppManageActivity;
import com.letv.tvos.statistics.LetvEventAgent;

import java.util.HashMap;
import java.util.Map;

public class MemoryDialog extends BaseActivity implements View.OnFocusChangeListener {

	private FocusViewOnDraw focusView;
	/**
	 * Set once in onCreate from the key_memory_type extra, defaulting to 1. Any value other than 1
	 * or 2 keeps the layout's own texts, and the submit button then only closes the dialog and
	 * reports the event.
	 */
	private int memoryType;

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.btn_memory_submit:
			// Stays empty when memoryType is neither 1 nor 2, so the goto event is then sent with
			// no type entry.
			Map<String, String> typeMap = new HashMap<String, String>();
			switch (memoryType) {
			case 1:
				final String FILE_MANAGE_PACKANGENAME = "com.letv.filemanager";
				PackageManager pm = getPackageManager();
				Intent intent = pm.getLaunchIntentForPackage(FILE_MANAGE_PACKANGENAME);
				// 文件管理器未安装时没有启动意图
				if (intent != null) {
					// The file manager is started from the package's launch intent and opens as
					// its own task.
					intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					// A failed start is only logged, so the dialog still closes and the event is
					// still reported.
					try {
						startActivity(intent);
					} catch (ActivityNotFoundException e) {
						e.printStackTrace();
					}
				}
				typeMap.put("type", String.valueOf(1));
				break;
			case 2:
				startActivity(new Intent(MemoryDialog.this, GameAppManageActivity.class));
				typeMap.put("type", String.valueOf(2));
				break;
			default:
				break;
			}
			// finish() only schedules the close, so the event calls below still run with this
			// activity as their context.
			finish();
			LetvEventAgent.onEvent(MemoryDialog.this, "gc_memory_goto_event", typeMap);
			AndroidApplication.onEventWithParams("gc_memory_goto_event", typeMap);
			break;

		case R.id.btn_memory_cancel:
			this.finish();
			LetvEventAgent.onEvent(MemoryDialog.this, "gc_memory_cancel_event");
			AndroidApplication.onEvent("gc_memory_cancel_event");
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_memory);

		memoryType = getIntent().getIntExtra("key_memory_type", 1);
		TextView tvMemoryTitle = (TextView) findViewById(R.id.tv_memory_title);
		TextView tvMemoryDes = (TextView) findViewById(R.id.tv_memory_desc);
		Button btnSubit = (Button) findViewById(R.id.btn_memory_submit);
		Button btnCancel = (Button) findViewById(R.id.btn_memory_cancel);
		focusView = (FocusViewOnDraw) findViewById(R.id.fvod_memory_focus);

		btnSubit.setOnClickListener(this);
		btnSubit.setOnFocusChangeListener(this);
		btnCancel.setOnClickListener(this);
		btnCancel.setOnFocusChangeListener(this);

		// One vertical gradient runs from opaque white at the top to white with 0x99 alpha at the
		// f_33 height. The title and both button labels share it, and CLAMP keeps any text below
		// that height at the translucent end color.
		Shader shader = new LinearGradient(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.f_33), Color.WHITE,
				0x99ffffff, Shader.TileMode.CLAMP);
		tvMemoryTitle.getPaint().setShader(shader);
		btnSubit.getPaint().setShader(shader);
		btnCancel.getPaint().setShader(shader);

		focusView.setVisibility(View.VISIBLE);
		focusView.setOffset(6);

		switch (memoryType) {
		case 1:
			tvMemoryTitle.setText(R.string.download_memory_out);
			tvMemoryDes.setText(R.string.download_memory_out_desc);
			btnSubit.setText(R.string.go_to_file_manage);
			break;
		case 2:
			tvMemoryTitle.setText(R.string.system_memory_out);
			tvMemoryDes.setText(R.string.system_memory_out_desc);
			btnSubit.setText(R.string.go_to_app_uninstall);
			break;
		default:
			break;
		}

	}

	@Override
	public void onFocusChange(View v, boolean hasFocus) {
		if (hasFocus)
			focusView.focusOn(getCurrentFocus(), 0);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Runs whether the window gains or loses focus. It places the highlight on the current
		// focus with mode 2, rather than the 0 used when a button's focus changes.
		focusView.focusOn(getCurrentFocus(), 2);
	}

}
