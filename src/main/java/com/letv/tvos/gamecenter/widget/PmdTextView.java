/*
 * Draws one line of white text and, when it is wider than the view, scrolls it left as a marquee
 * using two copies that follow each other. onDraw moves each active copy by scrollStep pixels per
 * frame and calls postInvalidate to get the next frame. Scrolling lasts as long as the text
 * overflows and focused is set. setScrolling switches the first copy on or off. Losing window
 * focus clears focused and resets both positions, while gaining it records the view size and posts
 * messages 1 and 2 to the handler.
 */
package com.letv.tvos.gamecenter.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;

import com.letv.tvos.gamecenter.R;

/**
 * 跑马灯文本控件。
 */
public class PmdTextView extends View {
    private Paint paint;
    private String text = "";
    Handler handler = new PmdTextViewHandler(this);
    boolean focused, primaryActive;// primaryActive1号文字条生效标记
    private boolean secondaryActive;// secondaryActive2号文字条生效标记
    private float primaryX, secondaryX,// 一号与二号文字条横坐标
            viewHeight,// 控件高度
            viewWidth,// 控件宽度
            textWidth;// 文字宽度
    private double lineHeight;// 单行文本高度
    private int scrollStep; // 每次循环文字条所移动的像素个数

    public PmdTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public PmdTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initPaint();
    }

    private void initPaint() {
        paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setTextSize(getResources().getDimensionPixelSize(R.dimen.f_42));
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Line height is the font's descent minus ascent, rounded up. Every drawText uses the
        // baseline viewHeight minus the gap between this height and the text size.
        lineHeight = Math.ceil(fm.descent - fm.ascent);
        focused = true;
        scrollStep = 4;
    }

    /**
     * 设置文字内容。
     */
    public final void setText(String text) {
        this.text = text;
    }

    /**
     * 启动或停止一号文字条（跑马灯）。
     */
    final void setScrolling(boolean scrolling) {
        primaryActive = scrolling;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 计算文字的宽度
        textWidth = paint.measureText(text);
        // Static text at x 0 is drawn when not focused or when the text fits. Overflowing focused
        // text is drawn only by the scrolling copies, so nothing shows until primaryActive is set.
        if (!focused) {
            canvas.drawText(text, 0, (float) (viewHeight - (lineHeight - paint.getTextSize())), paint);
        } else if (textWidth <= viewWidth) {
            canvas.drawText(text, 0, (float) (viewHeight - (lineHeight - paint.getTextSize())), paint);
        }

        if (focused) {
            if (textWidth > viewWidth) {// 文字宽度>控件宽度时，跑马灯生效
                if (primaryActive) {
                    primaryX -= scrollStep;
                    canvas.drawText(text, primaryX, (float) (viewHeight - (lineHeight - paint.getTextSize())), paint);
                }
                if (primaryX <= -textWidth) {
                    if (secondaryActive) {
                        primaryX = 0;
                        primaryActive = false;
                    }
                }
                // The second copy enters from the right edge once the first copy's end crosses the
                // middle. With viewWidth 400 and textWidth 600 that happens at primaryX <= -400,
                // after 100 frames of 4 px.
                if (primaryX <= -textWidth + (int) (viewWidth / 2)) {
                    if (!secondaryActive) {
                        secondaryX = viewWidth;
                        secondaryActive = true;
                    }
                }
                if (secondaryActive) {
                    secondaryX -= scrollStep;
                    canvas.drawText(text, secondaryX, (float) (viewHeight - (lineHeight - paint.getTextSize())), paint);
                }
                // The same hand-off works the other way: when the second copy's end reaches
                // mid-view, the first copy restarts at the right edge. A copy is parked at 0 and
                // switched off only once it is fully past the left edge and the other copy is
                // running.
                if (secondaryX <= -textWidth + (int) (viewWidth / 2)) {
                    if (!primaryActive) {
                        primaryX = viewWidth;
                        primaryActive = true;
                    }
                }
                if (secondaryX <= -textWidth) {
                    if (primaryActive) {
                        secondaryX = 0;
                        secondaryActive = false;
                    }
                }
                // Invalidating from inside onDraw keeps frames coming, so the speed is 4 px per
                // frame, not per unit of time.
                postInvalidate();
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            // The size is captured only here, so viewWidth and viewHeight stay 0 until the window
            // first gains focus.
            viewHeight = getHeight();
            viewWidth = getWidth();
            // 开始事件调度
            handler.sendEmptyMessage(1);
            handler.sendEmptyMessageDelayed(2, 5000);
        } else {
            // 重置算法参数
            focused = false;
            // 二号文字条生效标识
            secondaryActive = false;
            // 一号文字条的起点
            primaryX = 0;
            // 二号文字条的起点
            secondaryX = 0;
            postInvalidate();
        }
    }
}
