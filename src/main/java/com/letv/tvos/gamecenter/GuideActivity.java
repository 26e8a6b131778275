/*
 * Shows a three-page onboarding ViewPager and then opens MainActivity. The current page index,
 * updated through setCurrentPage, decides what a click, the OK key, the right key or back does. On
 * pages 0 and 1 a click or OK steps forward. On page 2, a click, OK, right or back stops the arrow
 * animations, starts MainActivity and finishes. Each page has three arrow images whose looping
 * fades are started by startArrowAnimations and cancelled by stopArrowAnimations, which onDestroy
 * also calls.
 */
package com.letv.tvos.gamecenter;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dataeye.channel.tv.DCChannelAgent;
import com.letv.tvos.gamecenter.application.activity.BaseActivity;

import java.util.ArrayList;

public class GuideActivity extends BaseActivity {
    /**
     * Filled with the three inflated pages, in order, just before the GuidePagerAdapter is set on
     * the pager.
     */
    final ArrayList<View> pageViews = new ArrayList<>();

    /**
     * Page on screen, from 0 to 2; set from outside through setCurrentPage and read by the click,
     * key and back handlers.
     */
    private int currentPage = 0;

    private RelativeLayout guideLayout1;

    ImageView guide1Arrow1;

    ImageView guide1Arrow2;

    ImageView guide1Arrow3;

    /**
     * This and the other two animator fields hold a running fade set for one page's arrows, or
     * null once stopArrowAnimations has cancelled it.
     */
    AnimatorSet arrowAnimator1;

    private RelativeLayout guideLayout2;

    ImageView guide2Arrow1;

    ImageView guide2Arrow2;

    ImageView guide2Arrow3;

    AnimatorSet arrowAnimator2;

    private RelativeLayout guideLayout3;

    ImageView guide3Arrow1;

    ImageView guide3Arrow2;

    ImageView guide3Arrow3;

    AnimatorSet arrowAnimator3;

    private ViewPager viewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Full screen is requested before the content view is set.
        this.setFullScreen(true);
        this.setContentView(R.layout.activity_guide);
        final LayoutInflater inflater = LayoutInflater.from(this);
        final View page1 = inflater.inflate(R.layout.guides1, null);
        final View page2 = inflater.inflate(R.layout.guides2, null);
        final View page3 = inflater.inflate(R.layout.guides3, null);
        viewPager = ((ViewPager) findViewById(R.id.whatsnew_viewpager));
        viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));
        guideLayout1 = ((RelativeLayout) page1.findViewById(R.id.rl_guide1));
        // Each page's root layout sends its clicks to this activity's click listener.
        guideLayout1.setOnClickListener(this);
        guide1Arrow1 = ((ImageView) page1.findViewById(R.id.iv_guide_1_arrow1));
        guide1Arrow2 = ((ImageView) page1.findViewById(R.id.iv_guide_1_arrow2));
        guide1Arrow3 = ((ImageView) page1.findViewById(R.id.iv_guide_1_arrow3));
        guideLayout2 = ((RelativeLayout) page2.findViewById(R.id.rl_guide2));
        guideLayout2.setOnClickListener(this);
        guide2Arrow1 = ((ImageView) page2.findViewById(R.id.iv_guide_2_arrow1));
        guide2Arrow2 = ((ImageView) page2.findViewById(R.id.iv_guide_2_arrow2));
        guide2Arrow3 = ((ImageView) page2.findViewById(R.id.iv_guide_2_arrow3));
        guideLayout3 = ((RelativeLayout) page3.findViewById(R.id.rl_guide3));
        guideLayout3.setOnClickListener(this);
        guide3Arrow1 = ((ImageView) page3.findViewById(R.id.iv_guide_3_arrow1));
        guide3Arrow2 = ((ImageView) page3.findViewById(R.id.iv_guide_3_arrow2));
        guide3Arrow3 = ((ImageView) page3.findViewById(R.id.iv_guide_3_arrow3));

        pageViews.add(page1);
        pageViews.add(page2);
        pageViews.add(page3);

        GuidePagerAdapter gpa = new GuidePagerAdapter(this);
        viewPager.setAdapter(gpa);
    }

    /**
     * Fades the three arrows in staggered alpha ranges: 0.2 to 1.0, 0.1 to 0.5 and 0.0 to 0.2,
     * each over 1500 ms, linear and restarting without end, so the returned, already started set
     * must be kept and cancelled.
     */
    public static AnimatorSet startArrowAnimations(final View arrow1, final View arrow2, final View arrow3) {
        AnimatorSet arrowAnimator = new AnimatorSet();
        ObjectAnimator imgAnimation1 = ObjectAnimator.ofFloat(arrow1, "alpha", 0.2f, 1.0f);
        imgAnimation1.setRepeatMode(ObjectAnimator.RESTART);
        imgAnimation1.setRepeatCount(ObjectAnimator.INFINITE);
        imgAnimation1.setDuration(1500L);
        imgAnimation1.setInterpolator(new LinearInterpolator());
        final ObjectAnimator imgAnimation2 = ObjectAnimator.ofFloat(arrow2, "alpha", 0.1f, 0.5f);
        imgAnimation2.setRepeatMode(ObjectAnimator.RESTART);
        imgAnimation2.setRepeatCount(ObjectAnimator.INFINITE);
        imgAnimation2.setDuration(1500L);
        imgAnimation2.setInterpolator(new LinearInterpolator());
        final ObjectAnimator imgAnimation3 = ObjectAnimator.ofFloat(arrow3, "alpha", 0.0f, 0.2f);
        imgAnimation3.setRepeatMode(ObjectAnimator.RESTART);
        imgAnimation3.setRepeatCount(ObjectAnimator.INFINITE);
        imgAnimation3.setDuration(1500L);
        imgAnimation3.setInterpolator(new LinearInterpolator());
        // All three animators start together with the same 1500 ms duration, so they restart in
        // step.
        arrowAnimator.playTogether(imgAnimation1, imgAnimation2, imgAnimation3);
        arrowAnimator.start();

        return arrowAnimator;
    }

    /**
     * Cancels each running set and nulls its field. A second call finds the fields null and does
     * nothing, so onDestroy can call it after a finishing path already has.
     */
    final void stopArrowAnimations() {
        if (null != arrowAnimator1) {
            arrowAnimator1.cancel();
            arrowAnimator1 = null;
        }

        if (null != arrowAnimator2) {
            arrowAnimator2.cancel();
            arrowAnimator2 = null;
        }

        if (null != arrowAnimator3) {
            arrowAnimator3.cancel();
            arrowAnimator3 = null;
        }
    }

    public final void setCurrentPage(int page) {
        currentPage = page;
    }

    @Override
    public void onBackPressed() {
        // Back does nothing on pages 0 and 1, and super is never called, so back alone cannot
        // leave the guide before the last page.
        if (currentPage == 2) {
            stopArrowAnimations();
            startActivity(new Intent(GuideActivity.this, MainActivity.class));
            finish();
        }
    }

    @Override
    public void onClickEvent(View v) {
        // Pages 0 and 1 advance the pager by one; any other page index ends the guide.
        if (currentPage == 0) {
            viewPager.setCurrentItem(1);
        } else if (currentPage == 1) {
            viewPager.setCurrentItem(2);
        } else {
            stopArrowAnimations();
            startActivity(new Intent(GuideActivity.this, MainActivity.class));
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The right key acts only on the last page; on earlier pages the event goes only to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {//右键事件
            if (currentPage == 2) {
                stopArrowAnimations();
                startActivity(new Intent(GuideActivity.this, MainActivity.class));
                finish();
            }
        } else if (event.getKeyCode() == KeyEvent.KEYCODE_DPAD_CENTER) {//OK键
            if (currentPage == 0) {
                viewPager.setCurrentItem(1);
            } else if (currentPage == 1) {
                viewPager.setCurrentItem(2);
            } else {
                stopArrowAnimations();
                startActivity(new Intent(GuideActivity.this, MainActivity.class));
                finish();
            }
        }
        // super runs for every key, even after finish has been called above.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the infinite fades when the activity is destroyed without going through a
        // finishing path.
        stopArrowAnimations();
    }

    @Override
    protected void onResume() {
        super.onResume();
        DCChannelAgent.onResume(this);
        // The same page name is passed to onPageExit in onPause, so each entry has a matching
        // exit.
        AndroidApplication.onPageEntry("\u5f15\u5bfc\u9875");
    }

    @Override
    protected void onPause() {
        super.onPause();
        DCChannelAgent.onPause(this);
        AndroidApplication.onPageExit("\u5f15\u5bfc\u9875");
    }
}
