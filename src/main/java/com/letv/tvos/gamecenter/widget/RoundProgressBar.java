/*
 * Draws a circular progress indicator from three layers: a full-size shadow as child 0, a progress
 * image as child 1 centered at 44% of the size, and a white pie arc drawn over both in
 * dispatchDraw. setMax and setProgress turn progress into a target angle out of 360 and reset the
 * timing base. Each draw moves currentAngle toward that target and invalidates until it gets
 * there. collapse and expand switch between a hidden state (image scaled 5x, shadow transparent,
 * no arc) and a loading state. setProgress also expands on its own while collapsed when the new
 * progress is below max.
 */
package com.letv.tvos.gamecenter.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.letv.tvos.gamecenter.R;

public class RoundProgressBar extends ViewGroup {
    private float                 currentAngle = 0;              // 当前绘制的弧度
    private float                 targetAngle  = 0;
    /**
     * Degrees per millisecond, set in setProgress so that the gap to targetAngle would close in
     * ANIMATION_TIME_MS.
     */
    private float                 angleSpeed;
    /**
     * completed is set to max once the drawn angle reaches 360.
     */
    private int                   max, progress, completed;
    private Boolean               showArc      = true;          // 是否绘制进度弧
    /**
     * Holds PROGRESS_UN_LOAD or PROGRESS_LOADING. collapse acts only from loading and expand only
     * from unloaded.
     */
    private int                   animState    = PROGRESS_LOADING;
    private long                  lastUpdateTime;
    private Paint                 paint;
    private LinearLayout          shadowLayout;
    private LinearLayout          progressLayout;

    private static final int      PROGRESS_UN_LOAD              = 1001;
    private static final int      PROGRESS_LOADING              = 1002;

    private static final int      ANIMATION_TIME_MS             = 500;

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        lastUpdateTime = System.currentTimeMillis();
        paint = new Paint();
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setAntiAlias(true);
        paint.setColor(Color.WHITE);

        shadowLayout = new LinearLayout(context);
        LayoutParams loadingShadow = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        shadowLayout.setLayoutParams(loadingShadow);
        shadowLayout.setBackgroundResource(R.drawable.app_shadow);
        addView(shadowLayout);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        progressLayout = new LinearLayout(context);
        LayoutParams margins = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        progressLayout.setLayoutParams(margins);

        progressLayout.setBackgroundResource(R.drawable.progress);
        addView(progressLayout);
        // animState starts as PROGRESS_LOADING, so this branch always runs. The bar therefore
        // begins collapsed, applied at once with a zero duration.
        if (animState == PROGRESS_LOADING) {
            showArc = false;
            animState = PROGRESS_UN_LOAD;
            AnimatorSet set = new AnimatorSet();
            set.playTogether(ObjectAnimator.ofFloat(progressLayout, "scaleX", 1.0f, 5.0f),
                            ObjectAnimator.ofFloat(progressLayout, "scaleY", 1.0f, 5.0f),
                            ObjectAnimator.ofFloat(shadowLayout, "alpha", 1.0f, 0));
            set.setDuration(0).start();
        }
    }

    public final void collapse() {
        if (animState == PROGRESS_LOADING) {
            animState = PROGRESS_UN_LOAD;
            showArc = false;
            AnimatorSet set = new AnimatorSet();
            set.playTogether(ObjectAnimator.ofFloat(progressLayout, "scaleX", 1.0f, 5.0f),
                            ObjectAnimator.ofFloat(progressLayout, "scaleY", 1.0f, 5.0f),
                            ObjectAnimator.ofFloat(shadowLayout, "alpha", 1.0f, 0));
            set.setDuration(500).start();
        }

    }

    /**
     * A max below 0 throws, and with max 0 targetAngle keeps its old value. The angle is computed
     * from the current progress without clamping it to the new max, and angleSpeed is not
     * recomputed.
     */
    public final synchronized void setMax(int max) {
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
        if (max != 0) {
            this.targetAngle = (int) (360.0f * progress / max);
        }
        postInvalidate();
        lastUpdateTime = System.currentTimeMillis();
    }

    public final void expand() {
        if (animState == PROGRESS_UN_LOAD) {
            animState = PROGRESS_LOADING;
            showArc = true;
            AnimatorSet set = new AnimatorSet();
            set.playTogether(ObjectAnimator.ofFloat(progressLayout, "scaleX", 5.0f, 1.0f),
                            ObjectAnimator.ofFloat(progressLayout, "scaleY", 5.0f, 1.0f),
                            ObjectAnimator.ofFloat(shadowLayout, "alpha", 0, 1.0f));
            set.setDuration(500).start();
        }
    }

    public final void setProgress(int progress) {
        // This expands only when progress is below max, so a first call made while max is still 0
        // never expands. The expansion runs before the negative check, so a negative value can
        // expand the bar and then throw.
        if (animState == PROGRESS_UN_LOAD) {
            if (progress < max) {
                if (animState == PROGRESS_UN_LOAD) {
                    animState = PROGRESS_LOADING;
                    showArc = true;
                    AnimatorSet set = new AnimatorSet();
                    set.playTogether(ObjectAnimator.ofFloat(progressLayout, "scaleX", 5.0f, 1.0f),
                                    ObjectAnimator.ofFloat(progressLayout, "scaleY", 5.0f, 1.0f),
                                    ObjectAnimator.ofFloat(shadowLayout, "alpha", 0, 1.0f));
                    set.setDuration(0).start();
                }
            }
        }
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        // Values above max are clamped; for example, 120 of max 100 becomes 100, a full 360
        // degrees.
        if (progress > max) {
            progress = max;
        }
        this.progress = progress;
        if (max != 0) {
            this.targetAngle = (int) (360 * ((float) this.progress / max));
            // A lower target snaps the arc back at once; only growth is animated.
            if (targetAngle < currentAngle) {
                currentAngle = targetAngle;
            }
        }
        // Example: going from 0 to progress 50 of 100 gives a target of 180 and a speed of 180/500
        // = 0.36 degrees per ms.
        this.angleSpeed = (float) ((targetAngle - currentAngle) / ANIMATION_TIME_MS);
        postInvalidate();
        lastUpdateTime = System.currentTimeMillis();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // diff is the time since the last setMax or setProgress, not since the previous frame, so
        // each frame adds the whole elapsed time again. With speed 0.36, frames at 100, 200 and
        // 300 ms give 36, then 108, then 216, which is clamped to 180.
        Long diff = System.currentTimeMillis() - lastUpdateTime;
        super.dispatchDraw(canvas);
        // The arc's box is inset on each side by (width/10)*3.7, with the integer division done
        // first. Width 200 gives 20*3.7 = 74, so the box spans 74 to 126 horizontally; the
        // vertical inset also uses the width.
        RectF oval = new RectF((int) ((getWidth() / 10) * 3.7), (int) ((getWidth() / 10) * 3.7), getWidth()
                        - (int) ((getWidth() / 10) * 3.7), getHeight() - (int) ((getWidth() / 10) * 3.7));
        if (this.currentAngle <= this.targetAngle) {
            this.currentAngle = (float) (this.currentAngle += diff * angleSpeed);
            if (this.currentAngle > this.targetAngle) {
                this.currentAngle = this.targetAngle;
            }
            Log.w("Round", "angle :" + currentAngle);
            if (this.currentAngle >= 360) {
                completed = max;
            }
            // A redraw is requested only while the target has not been reached, which ends the
            // animation loop.
            if (this.currentAngle < this.targetAngle) {
                this.invalidate();
            }
        }
        if (showArc) {
            canvas.drawArc(oval, -90, currentAngle, true, paint);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // 布局第一个子元素
        final View child0 = getChildAt(0);
        child0.layout(0, 0, getWidth(), getHeight());
        Log.e("devuser", "宽度:" + getWidth() + "高度:" + getHeight());

        // 布局第二个子元素
        final View child1 = getChildAt(1);
        // Child 1 is measured again with the full size as an upper bound, replacing the exact 104
        // px measure from onMeasure. It is then placed in a centered box 44% of each side; for 250
        // x 250, wid is 110 and the box runs from 70 to 180.
        final int childWidthSpec = MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST);
        final int childHeightSpec = MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST);

        child1.measure(childWidthSpec, childHeightSpec);
        int wid = (int) (getWidth() * 0.44f);
        int h = (int) (getHeight() * 0.44f);
        System.out.println((getWidth() - wid) / 2);
        System.out.println((getHeight() - h) / 2);
        System.out.println((getWidth() - wid) / 2 + wid);
        System.out.println((getHeight() - h) / 2 + h);
        child1.layout((getWidth() - wid) / 2, (getHeight() - h) / 2, (getWidth() - wid) / 2 + wid, (getHeight() - h)
                        / 2 + h);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getWidth and getHeight below come from the previous layout, so on the first pass child 0
        // is measured against limits of 0. Its final size is set in onLayout.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        
        final View child0 = getChildAt(0);
        final int childWidthSpec = MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.AT_MOST);
        final int childHeightSpec = MeasureSpec.makeMeasureSpec(getHeight(), MeasureSpec.AT_MOST);
        child0.measure(childWidthSpec, childHeightSpec);

        final View child1 = getChildAt(1);
        final int childWidthSpec1 = MeasureSpec.makeMeasureSpec(104, MeasureSpec.EXACTLY);
        final int childHeightSpec1 = MeasureSpec.makeMeasureSpec(104, MeasureSpec.EXACTLY);
        child1.measure(childWidthSpec1, childHeightSpec1);
    }
}
