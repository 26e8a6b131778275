/*
 * Draws a thumb drawable in one of two modes: mode 1 (the default) animates the thumb to a length
 * based on height and ratio, and mode 0 keeps it fixed at the right edge; in both, the view fades
 * after a scroll. The constructor reads the thumb and the mode from styled attributes. onMeasure
 * sizes the view from the spec and the background, then in mode 1 restarts the thumb animation
 * toward a length of height/ratio. scrollToFraction moves the view's scroll position with a
 * Scroller that computeScroll steps through during drawing, and onDraw fades the thumb and
 * background toward 40% alpha once the scroll ends. setRatio works with the width and height from
 * the last measure pass.
 */
package com.letv.tvos.gamecenter.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import com.letv.tvos.gamecenter.Styleable;

/**
 * 跑冒灯滚动条，兼容scrollbar模式
 */
public class ScroolBar extends View {
    /**
     * onMeasure()得到的一标记组件宽度
     */
    int width;
    /**
     * onMeasure()得到的一标记组件可用高度
     */
    private int height;
    /**
     * 滑块长度（非绘制图案）
     */
    private int thumbLength;
    /**
     * 滚动条模式：跑马灯滚动条,BAR
     */
    private int mode = 1;
    /**
     * 滚动条显示的比例
     */
    int ratio = 1;
    /**
     * 渐隐显示alpha
     */
    private int alpha = 255;
    /**
     * 动画进行标记
     */
    private boolean animating = true;
    /**
     * 上次绘制时间
     */
    private long lastDrawTime = System.currentTimeMillis();
    /**
     * 滑块最大可展开距离<br/>
     */
    int scrollOffset = 0;
    private boolean fadeEnabled = true;
    int scrollBase = 0;
    /**
     * 滚动滑块
     */
    Drawable thumb;
    private Scroller scroller;
    /**
     * Intrinsic sizes of the background and thumb, taken in the constructor; the background sizes
     * stay 0 when there is no background. The thumb sizes position the thumb in mode 0.
     */
    int bgWidth, bgHeight, thumbWidth, thumbHeight;

    /**
     * 构造方法，读取滑块图片与滚动条模式。
     */
    public ScroolBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // Index 0 is read as the thumb drawable and index 2 as the mode. A missing thumb falls
        // back to a white ColorDrawable, so later calls on thumb always have an object.
        final TypedArray array = context.obtainStyledAttributes(attrs, Styleable.ScrollBar);
        final Drawable thumb = array.getDrawable(0);
        this.thumb = thumb;
        mode = array.getInt(2, mode);
        if (thumb == null) {
            this.thumb = new ColorDrawable(Color.WHITE);
        }
        array.recycle();

        scroller = new Scroller(getContext());
        final Drawable bgDrawable = getBackground();
        if (bgDrawable != null) {
            bgWidth = bgDrawable.getIntrinsicWidth();
            bgHeight = bgDrawable.getIntrinsicHeight();
        }
        if (this.thumb != null) {
            thumbWidth = this.thumb.getIntrinsicWidth();
            thumbHeight = this.thumb.getIntrinsicHeight();
        }
        // In mode 0 the original background is wrapped in a ScroolBarDrawable, which is set as the
        // new background.
        if (mode == 0) {
            setBackgroundDrawable(new ScroolBarDrawable(this, bgDrawable));
        }
    }

    /**
     * 启动thumb动画
     */
    private void startThumbAnimation() {
        final int lastWidth = width;
        animating = true;
        // Example: height 400 and ratio 4 give a 100 px share. A thumb 30 tall gets length 100 and
        // scrollOffset 0, while one 150 tall keeps length 150 with scrollOffset 50. Ratio 0
        // divides by zero in float, and the int cast turns the result into Integer.MAX_VALUE.
        scrollOffset = Math.max(0, thumb.getIntrinsicHeight() - (int) (height / (float)ratio));
        thumbLength = Math.max(thumb.getIntrinsicHeight(), (int) (height / (float)ratio));
        final ScrollBarAnimation animation = new ScrollBarAnimation(this, thumb.getBounds().height(), thumbLength);
        animation.setDuration(1000);
        animation.setInterpolator(new DecelerateInterpolator(2.0f));
        startAnimation(animation);
    }

    /**
     * 设置滑块比例
     */
    public final void setRatio(final int ratio) {
        this.ratio = ratio;
        if (mode == 1) {
            startThumbAnimation();
        } else {
            // The second setBounds replaces the first, so the thumb sits at the left edge until
            // the next onMeasure puts it back at scrollOffset.
            scrollOffset = (int) (width - thumbWidth);
            thumb.setBounds(scrollOffset + 0, 0, thumbWidth, thumbHeight);// 为滚动设置滑块位置
            thumb.setBounds(0, 0, thumbWidth, thumbHeight);
        }
        postInvalidate();
        requestLayout();
    }

    /**
     * 滚动
     * 
     * @param index
     *            滚动到的位置序号
     */
    public final void scrollToFraction(final int index) {
        animating = true;
        // 511 is above 255, so onDraw shows full opacity while the scroll runs. After the scroll
        // ends, alpha drops by 8 per frame, reaching 255 after 32 frames and the 102 floor about
        // 20 frames later.
        alpha = 255 * 2 + 1;
        setAlpha(255);
        // The scroll target is negative, which moves the drawing down. Height 400, scrollOffset 0,
        // ratio 4 and index 2 give -200, reached from the current scrollY.
        final int value = (int) -(index * ((height - scrollOffset) / (float)ratio));
        final int start = getScrollY();
        final int dy = value - start;
        scroller.startScroll(0, start, 0, dy);// 获得滑动偏移量
        postInvalidate();
    }

    /**
     * 计算滚动数据，供系统调用
     */
    @Override
    public void computeScroll() {
        // Called during drawing. While the Scroller runs, its current Y is applied; once it has
        // finished, the view snaps to the final position.
        if (animating) {// 动画状态
            if (!scroller.isFinished()) {// 滚动未结束
                if (scroller.computeScrollOffset()) {
                    scrollTo(scroller.getCurrX(), scroller.getCurrY());
                    invalidate();
                }
            } else {
                scrollTo(scroller.getFinalX(), scroller.getFinalY());
                invalidate();
            }
        }
        lastDrawTime = System.currentTimeMillis();
    }

    /**
     * 绘图
     */
    @Override
    public void draw(final Canvas canvas) {
        if (getVisibility() == VISIBLE) {
            super.draw(canvas);
        }
    }

    /**
     * 设置滚动滑块状态
     */
    @Override
    protected void drawableStateChanged() {
        // Passes the view's state, such as focused or pressed, on to a stateful thumb before the
        // default handling.
        if (thumb.isStateful()) {
            thumb.setState(getDrawableState());
        }
        super.drawableStateChanged();
    }

    /**
     * 绘制滚动条
     */
    @Override
    public void onDraw(final Canvas canvas) {
        final Long period = System.currentTimeMillis() - lastDrawTime;
        if (getVisibility() == VISIBLE) {// 可见时绘图
            // Fading starts only after the scroll ends and stops at 255 * 0.4 = 102.
            if (scroller.isFinished() && alpha > 255 * 0.4 && fadeEnabled) {// 动画结束覆盖状态结束
                alpha = alpha - 8;
                if (alpha < 255 * 0.4) {
                    alpha = (int) (255 * 0.4);
                }
                invalidate();
            }
            final Drawable bg = getBackground();
            // Values above 255, set by scrollToFraction, are drawn fully opaque.
            if (alpha > 255) {
                if (bg != null) {
                    bg.setAlpha(255);
                }
                thumb.setAlpha(255);
            } else {
                thumb.setAlpha(alpha);
                if (bg != null) {
                    bg.setAlpha(alpha);
                }
            }
            // Only the thumb is drawn here; the background is drawn by the default draw, using the
            // alpha set above.
            thumb.draw(canvas);
        }
    }

    /**
     * 测量控件
     */
    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // These are last pass's values. Both are replaced below, except height in UNSPECIFIED
        // mode with no background.
        width = getMeasuredWidth();
        height = getMeasuredHeight();
        int bWidth;
        final int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // 根据各类不同的父布局参数模型测试获取组件宽度（限制模式不同）
        final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // AT_MOST takes the background's intrinsic width capped at the spec size, so 30 against 20
        // gives 20. EXACTLY takes the spec size, and any other mode takes the intrinsic width, or
        // 0 without a background.
        switch (widthMode) {
            case MeasureSpec.AT_MOST:
                final Drawable drawable = getBackground();
                if (drawable != null) {
                    bWidth = drawable.getIntrinsicWidth();
                } else {
                    bWidth = 0;
                }
                width = bWidth <= widthSize ? bWidth : widthSize;
                break;
            case MeasureSpec.EXACTLY:
                width = widthSize;
                break;
            case MeasureSpec.UNSPECIFIED:
            default:
                final Drawable bgDrawable = getBackground();
                if (bgDrawable != null) {
                    width = bgDrawable.getIntrinsicWidth();
                } else {
                    width = 0;
                }
                break;
        }
        // 获取组件可用高度
        final int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int bHeight;
        final int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        switch (heightMode) {
            case MeasureSpec.AT_MOST:
                final Drawable drawable = getBackground();
                if (drawable != null) {
                    bHeight = drawable.getIntrinsicHeight();
                } else {
                    bHeight = 0;
                }
                height = bHeight <= heightSize ? bHeight : heightSize;
                break;
            case MeasureSpec.EXACTLY:
                height = heightSize;
                break;
            // Without a background, height keeps the value read from getMeasuredHeight().
            case MeasureSpec.UNSPECIFIED:
            default:
                final Drawable bgDrawable = getBackground();
                if (bgDrawable != null) {
                    height = bgDrawable.getIntrinsicHeight();
                }
                break;
        }
        setMeasuredDimension(width, height);

        // In mode 1 every measure pass restarts the thumb animation. In mode 0 the thumb is placed
        // against the right edge: width 20 and thumb width 8 give bounds from 12 to 20.
        if (mode == 1) {
            startThumbAnimation();
        } else {
            scrollOffset = (int) (width - thumbWidth);
            thumb.setBounds(scrollOffset + 0, 0, scrollOffset + thumbWidth, thumbHeight);// 为滚动设置滑块位置
        }
    }
}
