/*
 * Draws its image clipped to a rounded rectangle of radius 12 dp over a dark gray fill. It also
 * owns the bitmaps given to setImageBitmap: each replaces and recycles the one before. After
 * recycle(), incoming bitmaps are recycled instead of shown until unlock() is called. fadeIn()
 * turns on a fade animation for later bitmaps.
 */
package com.xu.xutvgame.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.xu.xuplaza.XuResUtil;

import debug.XuDebug;

public class RoundImageView extends ImageView {
    private final String TAG="RoundImageView";

    private RectF mRectF;
    /**
     * Given in dp and turned into pixels in init; for example, at density 1.5 it becomes 18 px.
     */
    private float RADIUS = 12;
    private Paint mMaskPaint, mZonePaint;
    /**
     * True means locked: bitmaps passed to setImageBitmap are recycled instead of shown.
     */
    private Boolean mRecycle = new Boolean(false);
    private boolean isFadein = false;
    
    Animation mAnimation;
    private Bitmap mBitmap;

    public RoundImageView(Context context) {
        super(context);
        init();
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Bounds are reset in the view's own coordinates on each layout; before the first layout
        // the rectangle is empty, so the layers cover nothing.
        mRectF.set(0, 0, this.getWidth(), this.getHeight());
    }

    private void init() {
        mRectF = new RectF();
        mMaskPaint = new Paint();
        mMaskPaint.setAntiAlias(true);
        // SRC_IN keeps image pixels only where the rounded rectangle has already drawn.
        mMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));

        mZonePaint = new Paint();
        mZonePaint.setAntiAlias(true);
        // Opaque dark gray, seen wherever the image is transparent inside the rounded area.
        mZonePaint.setColor(0xff1a1a1a);        

        RADIUS = RADIUS * getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        synchronized (mRecycle) {
        // Draw a rounded rectangle, then draw the image into it with SRC_IN to clip its corners
        canvas.saveLayer(mRectF, mZonePaint, Canvas.MATRIX_SAVE_FLAG
                | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
                | Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
        canvas.drawRoundRect(mRectF, RADIUS, RADIUS, mZonePaint);
        canvas.saveLayer(mRectF, mMaskPaint, Canvas.MATRIX_SAVE_FLAG
                | Canvas.CLIP_SAVE_FLAG | Canvas.HAS_ALPHA_LAYER_SAVE_FLAG
                | Canvas.FULL_COLOR_LAYER_SAVE_FLAG | Canvas.CLIP_TO_LAYER_SAVE_FLAG);
        // The image is drawn into the layer saved with mMaskPaint, which the restore below
        // composites onto the rounded rectangle with SRC_IN.
        super.onDraw(canvas);
        canvas.restore();
        }
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        synchronized (mRecycle) {
        
        if (mRecycle == false) {
            // The new bitmap is shown before the old one is recycled, so the view never displays a
            // recycled bitmap.
            super.setImageBitmap(bm);
            if (mBitmap != null && !mBitmap.isRecycled()) {
                XuDebug.d(TAG, "recycle");
                
                mBitmap.recycle();
            }
            mBitmap = bm;
    
            // The fade plays only if fadeIn() was called earlier.
            if (isFadein) {
                mAnimation = AnimationUtils.loadAnimation(getContext(),
                        XuResUtil.getAnimID(getContext(), "anim_collect_bg_enter"));
                startAnimation(mAnimation);
            }
        } else {
            // While locked, the incoming bitmap is recycled at once and never shown.
            bm.recycle();
        }
        }
    }
    
    /**
     * Affects only later setImageBitmap calls, and nothing here turns it back off.
     */
    public void fadeIn() {
        this.isFadein = true;
    }
    
    /**
     * Lifts the lock set by recycle(), so setImageBitmap shows bitmaps again.
     */
    public void unlock() {
        synchronized (mRecycle) {
            mRecycle = false;
        }
    }
    
    public void recycle() {
        synchronized (mRecycle) {
        // Frees the held bitmap only if it is still live, then locks the view whether or not one
        // was held.
        if (mBitmap != null && !mBitmap.isRecycled()) {
            XuDebug.d(TAG, "recycle");
            mBitmap.recycle();
            mBitmap = null;
        }
        this.mRecycle = true;
        }
    }

}
