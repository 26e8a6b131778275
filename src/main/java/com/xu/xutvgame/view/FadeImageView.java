/*
 * Shows the first live bitmap it is given with a fade-in animation and ignores later ones until
 * recycle() releases it. Nothing is drawn while no live bitmap is held. setImageBitmap, onDraw and
 * recycle all synchronize on the same field object.
 */
package com.xu.xutvgame.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import com.xu.xuplaza.XuResUtil;

import debug.XuDebug;

public class FadeImageView extends ImageView {
    private final String TAG = "FadeImageView";
    private Bitmap mImageBitmap = null;
    private int index;
    private Boolean mRecycleing = new Boolean(true);
    Animation mAnimation;

    public FadeImageView(Context context) {
        super(context);
    }

    public FadeImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FadeImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        synchronized (mRecycleing) {
            if (bm != null && !bm.isRecycled()) {
                if (mImageBitmap != null && !mImageBitmap.isRecycled() ) {
                    XuDebug.d(TAG, "return");
                } else {
                    XuDebug.d(TAG, "setImageBitmap");
                    mImageBitmap = bm;
                    super.setImageBitmap(bm);
                    if (mAnimation != null) {
                        mAnimation.cancel();
                    }
                    mAnimation = AnimationUtils.loadAnimation(getContext(),
                            XuResUtil.getAnimID(getContext(), "anim_collect_bg_enter"));
                    startAnimation(mAnimation);
                }
            } else {
                if (bm == null) {
                    XuDebug.d(TAG, "null bitmap");
                } else {
                    XuDebug.d(TAG, "recycled bitmap");
                }
            }
        }
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        synchronized (mRecycleing) {
            if (mImageBitmap != null && !mImageBitmap.isRecycled()) {
                super.onDraw(canvas);
            }
        }
    }

    public void recycle() {
        synchronized (mRecycleing) {
            if (mImageBitmap != null && !mImageBitmap.isRecycled()) {
                // The view's image is cleared before the bitmap is recycled so a later draw cannot
                // use it; afterwards the next valid bitmap is accepted again.
                super.setImageBitmap(null);
                mImageBitmap.recycle();
                mImageBitmap = null;
            }
        }
    }

}
