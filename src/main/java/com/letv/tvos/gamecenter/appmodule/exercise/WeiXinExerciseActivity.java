/*
 * Shows a static page with a back button, gradient-tinted title and scan texts, and a description
 * that gets a bundled font only when the locale check passes. Back finishes the page and logs an
 * analytics event.
 */
package com.letv.tvos.gamecenter.appmodule.exercise;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.activity.BaseActivity;
import com.letv.tvos.gamecenter.util.LocaleChecker;
import com.letv.tvos.statistics.LetvEventAgent;

public class WeiXinExerciseActivity extends BaseActivity {
    @Override
    public void onClickEvent(final View v) {
      switch (v.getId()) {
      case R.id.ll_weixin_back:
          // finish only schedules the close, so the analytics calls below still run.
          finish();
          
          LetvEventAgent.onEvent(this, "gc_weixinexerciseactivity_back_click_event"); // 统计
          AndroidApplication.onEvent("gc_weixinexerciseactivity_back_click_event");
          break;

      default:
          break;
      }  
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_weixin_exercise);
        
        findViewById(R.id.ll_weixin_back).setOnClickListener(this);
        
        final TextView weixinScan = (TextView) findViewById(R.id.tv_weixin_richscan);
        final Paint weixinPaint = weixinScan.getPaint();
        // Uses the same top-to-bottom gradient as the raffle rules title: opaque white fading to
        // 0x99-alpha white over f_39 pixels.
        final LinearGradient scanShader = new LinearGradient(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.f_39), Color.WHITE, 0x99ffffff, Shader.TileMode.CLAMP);
        weixinPaint.setShader(scanShader);
        
        final TextView weixinTitle = (TextView) findViewById(R.id.tv_weixin_title);
        final Paint titlePaint = weixinTitle.getPaint();
        final LinearGradient titleShader = new LinearGradient(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.f_39), Color.WHITE, 0x99ffffff, Shader.TileMode.CLAMP);
        titlePaint.setShader(titleShader);
        
        final TextView description = (TextView) findViewById(R.id.tv_weixin_richscan_desc);
        // The font is loaded from assets on every start but applied only when
        // LocaleChecker.isChina returns true; otherwise the layout's typeface stays.
        final Typeface typeFace = Typeface.createFromAsset(getResources().getAssets(), "fonts/xdxwzxxb.ttf");
        if (LocaleChecker.isChina(this)) {
            description.setTypeface(typeFace);
        }
    }
}
