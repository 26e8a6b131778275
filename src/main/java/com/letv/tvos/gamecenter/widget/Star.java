/*
 * Draws a star bitmap stretched to the view's size and makes it pulse by switching its scale
 * between full size and 30% on each redraw. onDraw decodes the image, scales the canvas around the
 * center, draws, and schedules its own next redraw.
 */
package com.letv.tvos.gamecenter.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.letv.tvos.gamecenter.R;

import java.util.Random;

public class Star extends View {
    private float    scale  = 1.0f;

    private Random   random = new Random(System.currentTimeMillis());
    private Rect     bounds = new Rect();

    public Star(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Star(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap bitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.star);
        bounds.left = 0;
        bounds.top = 0;
        bounds.right = this.getMeasuredWidth();
        bounds.bottom = this.getMeasuredHeight();
        canvas.scale(scale, scale, this.getMeasuredWidth() / 2.0f, this.getMeasuredHeight() / 2.0f);
        
        canvas.drawBitmap(bitmap, null, bounds, null);
        // nextInt() can be negative, so the remainder ranges from -99 to 99 and the delay from 101
        // to 299 ms.
        this.postInvalidateDelayed(200 + random.nextInt() % 100);
        // The toggled scale takes effect on the next draw, so the first frame is full size.
        if (scale == 1.0f)
            scale = 0.3f;
        else
            scale = 1.0f;
        super.onDraw(canvas);
    }
}
