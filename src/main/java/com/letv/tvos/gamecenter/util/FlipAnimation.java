/*
 * Rotates a view around its vertical axis through a given pivot, moving the angle linearly from
 * the start degrees to the end degrees as the animation progresses. initialize must run before
 * applyTransformation, because it creates the Camera that builds each frame's matrix.
 */
package com.letv.tvos.gamecenter.util;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class FlipAnimation extends Animation {
    private final float centerX;

    private final float centerY;

    private final float depth;

    private final float fromDegrees;

    private final boolean reverse;

    private final float toDegrees;

    private Camera camera;

    public FlipAnimation(float fromDegree, float toDegree, float center_x, float center_y, float d, boolean r) {
        this.fromDegrees = fromDegree;
        this.toDegrees = toDegree;
        this.centerX = center_x;
        this.centerY = center_y;
        this.depth = 310.0F;
        this.reverse = r;
    }

    @Override
    protected final void applyTransformation(float interpolatedTime, Transformation transformation) {
        // The angle is a linear blend; for example, 0 to 90 degrees at interpolatedTime 0.5 gives
        // 45 degrees.
        float degrees = this.fromDegrees + (this.toDegrees - this.fromDegrees) * interpolatedTime;
        float centerX = this.centerX;
        float centerY = this.centerY;
        Camera camera = this.camera;
        Matrix matrix = transformation.getMatrix();
        // save and restore keep the rotation from piling up on the camera across frames.
        camera.save();
        camera.translate(0.0F, 0.0F, 0.0F);
        // 沿Y轴旋转
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();
        // Translating by minus the center before the rotation and back after it moves the pivot
        // from the view's origin to (centerX, centerY).
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }

    @Override
    public final void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        // A fresh Camera is created on each initialize call.
        this.camera = new Camera();
    }
}
