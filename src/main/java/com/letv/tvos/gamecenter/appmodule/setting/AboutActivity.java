/*
 * Shows an about screen as a grid of contact tiles built by AboutTileView. onCreate fills each
 * tile according to its index and whether LocaleChecker reports a Chinese locale. It also gives
 * every tile's two labels a vertical gradient, then adds the finished grid to the content layout.
 * The back control logs an event to two analytics sinks and finishes the activity. onResume and
 * onPause send matching page-entry and page-exit reports.
 */
package com.letv.tvos.gamecenter.appmodule.setting;

import android.app.Activity;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.util.LocaleChecker;
import com.letv.tvos.gamecenter.widget.metro.AboutTileView;
import com.letv.tvos.statistics.LetvEventAgent;

public class AboutActivity extends Activity implements View.OnClickListener {
	private RelativeLayout contentLayout;
	private AboutTileView itemGrid;

	@Override
	public void onClick(View view) {
		// Only the back title control is registered with this listener, so any other id falls
		// through and does nothing.
		switch (view.getId()) {
		case R.id.ll_about_titleback: // 返回
			LetvEventAgent.onEvent(this, "gc_aboutactivity_back_event");
			AndroidApplication.onEvent("gc_aboutactivity_back_event");
			finish();
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		contentLayout = (RelativeLayout) findViewById(R.id.rl_about_content);
		findViewById(R.id.ll_about_titleback).setOnClickListener(this);
		
		int mItemHeight = (int) getResources().getDimensionPixelSize(
				R.dimen.s_268); // 高度
		int mItemWidth = (int) getResources()
				.getDimensionPixelSize(R.dimen.s_422); // 宽度
		int columnPadding = (int) getResources().getDimensionPixelSize(
				R.dimen.s_20); // 格子之间的间隔
		int lineSpace = (int) getResources().getDimensionPixelSize(
				R.dimen.s_60); // 行间距
		
		// The grid builds its tile views from the item layout and the four sizes at construction,
		// so getTiles can be read right after.
		itemGrid = new AboutTileView(this, R.layout.fragment_about_item,
				mItemHeight, mItemWidth, columnPadding, lineSpace);
		
		RelativeLayout[] layouts = itemGrid.getTiles();
		for (int i = 0; i < layouts.length; i++) {
			RelativeLayout itemView = layouts[i];
			LinearLayout itemLL = (LinearLayout) itemView
					.findViewById(R.id.ll_about_item);
			
			ImageView picIV = (ImageView) itemView
					.findViewById(R.id.iv_about_item_pic);
			TextView textLabel = (TextView) itemView
					.findViewById(R.id.tv_about_item_text);
			TextView telLabel = (TextView) itemView
					.findViewById(R.id.tv_about_item_tel);
			
				// Each gradient runs from y=0 down to the height of a text-size dimension, fading
				// from almost opaque white (alpha 0xFF or 0xFE) to alpha 0x70 or 0x65. CLAMP keeps
				// the end colour below that height.
				Shader shader1 = new LinearGradient(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.f_37), 0xFFFEFEFE, 0x70FFFFFF, Shader.TileMode.CLAMP);
				textLabel.getPaint().setShader(shader1);
				Shader shader2 = new LinearGradient(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.f_21), 0xFFFFFFFF, 0x65FFFFFF, Shader.TileMode.CLAMP);
				telLabel.getPaint().setShader(shader2);
			
			// Outside China, tile 0 shows the phone contact and every later index is set to GONE,
			// so only one tile stays visible. In China, tile 0 shows weixin and tile 2 shows the
			// phone number.
			if (i == 0) {
				if (LocaleChecker.isChina(this)) {
					itemLL.setBackgroundResource(R.drawable.about_weixin_bg);
					picIV.setBackgroundResource(R.drawable.weixin);
					textLabel.setText(R.string.tv_about_weixin);
					// The tel label is cleared so that tiles without a number show only their main
					// text.
					telLabel.setText("");
				}else{
					itemLL.setBackgroundResource(R.drawable.about_tel_bg);
					picIV.setBackgroundResource(R.drawable.tel);
					textLabel.setText(R.string.tv_about_telnum);
					telLabel.setText(R.string.tv_about_tel);
				}
			} else if (i == 1) {
				if (LocaleChecker.isChina(this)) {
					itemLL.setBackgroundResource(R.drawable.about_weibo_bg);
					picIV.setBackgroundResource(R.drawable.weibo);
					textLabel.setText(R.string.tv_about_weibo);
					telLabel.setText("");
				} else {
					itemView.setVisibility(View.GONE);
				}
			} else if (i == 2) {
				if (LocaleChecker.isChina(this)) {
					itemLL.setBackgroundResource(R.drawable.about_tel_bg);
					picIV.setBackgroundResource(R.drawable.tel);
					textLabel.setText(R.string.tv_about_telnum);
					telLabel.setText(R.string.tv_about_tel);
				} else {
					itemView.setVisibility(View.GONE);
				}
			} else {
				if (LocaleChecker.isChina(this)){
					itemLL.setBackgroundResource(R.drawable.about_qq_bg);
					picIV.setBackgroundResource(R.drawable.qq);
					textLabel.setText(R.string.tv_about_qqnum);
					telLabel.setText(R.string.tv_about_qq);
				}else {
					itemView.setVisibility(View.GONE);
				}

			}
		}

		contentLayout.addView(itemGrid);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// This pairs with LetvEventAgent.onResume so the agent can bound the time spent on this
		// screen.
		LetvEventAgent.onPause(this);
		AndroidApplication.onPageExit("关于页");
	}

	@Override
	protected void onResume() {
		super.onResume();
		LetvEventAgent.onResume(this);
		AndroidApplication.onPageEntry("关于页");
	}
}
