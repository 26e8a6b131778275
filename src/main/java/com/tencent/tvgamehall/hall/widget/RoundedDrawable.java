/*
 * Paints a bitmap through a BitmapShader into a rounded rectangle that fills the drawable's
 * bounds. The shader is set on the paint once. Each draw recomputes a local matrix that scales the
 * bitmap to the bounds and moves it to their corner, so the image is stretched to fit rather than
 * cropped. Alpha and the colour filter go to the same paint.
 */
package com.tencent.tvgamehall.hall.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

/**
 * Draws a bitmap scaled to the bounds with rounded corners (6dp).
 */
public class RoundedDrawable extends Drawable {
    private final Bitmap mBitmap;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final BitmapShader mShader;
    private final float mRadius;
    private final RectF mRect = new RectF();

    public RoundedDrawable(Context context, Bitmap bitmap) {
        mBitmap = bitmap;
        // CLAMP repeats the edge pixels wherever the shape reaches past the bitmap.
        mShader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        mPaint.setShader(mShader);
        // The radius is converted from dp to pixels: at a density of 2.0 it is 12 px.
        mRadius = 6 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public void draw(Canvas canvas) {
        mRect.set(getBounds());
        Matrix m = new Matrix();
        // Example: a 200x100 bitmap in 400x300 bounds is scaled by 2.0 across and 3.0 down, so the
        // aspect ratio is not kept.
        m.setScale(mRect.width() / mBitmap.getWidth(), mRect.height() / mBitmap.getHeight());
        m.postTranslate(mRect.left, mRect.top);
        mShader.setLocalMatrix(m);
        canvas.drawRoundRect(mRect, mRadius, mRadius, mPaint);
    }

    @Override
    public int getIntrinsicWidth() {
        return mBitmap.getWidth();
    }

    @Override
    public int getIntrinsicHeight() {
        return mBitmap.getHeight();
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        mPaint.setColorFilter(cf);
    }

    @Override
    public int getOpacity() {
        // The drawable is reported as translucent because the rounded corners leave transparent
        // pixels.
        return PixelFormat.TRANSLUCENT;
    }
}
