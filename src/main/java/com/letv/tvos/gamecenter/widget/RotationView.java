/*
 * Starts a flip on a source container and passes the three containers to a listener that reacts to
 * the animation. rotateViews records the containers in viewStack, builds a FlipAnimation around
 * the root's center and starts it on the source. RotationFlipListener receives this view, the
 * source, the target and the root.
 */
package com.letv.tvos.gamecenter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.letv.tvos.gamecenter.util.FlipAnimation;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 动画代理。根据view栈中的item进行翻转动画。
 */
public class RotationView extends View {
    /**
     * view栈，键0对应的列表依次存放源容器、目标容器和根容器。
     */
    private HashMap<Integer, ArrayList<View>> viewStack = new HashMap<Integer, ArrayList<View>>();
    private Context context;

    public RotationView(Context context) {
        super(context);
        this.context = context;
    }

    public RotationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 容器翻转。
     * 
     * @param rootView
     *            根容器，以其中心为旋转中心
     * @param fromView
     *            源容器
     * @param toView
     *            目标容器
     * @param fromAngle
     *            未使用，固定从0度开始旋转
     * @param toAngle
     *            未使用
     */
    public final void rotateViews(final View rootView, final View fromView, final View toView, float fromAngle,
                    final float toAngle) {
        ArrayList<View> al = new ArrayList<View>();
        al.add(fromView);
        al.add(toView);
        al.add(rootView);
        // Each call replaces the list under key 0, so only the latest flip is kept.
        viewStack.put(0, al);

        final float centerX = rootView.getWidth() / 2.0f;
        final float centerY = rootView.getHeight() / 2.0f;
        // The angles 0 and 90 are fixed here. The center comes from the root's current size, so a
        // root that is not yet laid out gives a center of 0,0.
        final FlipAnimation flipAnimation = new FlipAnimation(0.0f, 90, centerX, centerY, 310.0f, true);
        flipAnimation.setDuration(500);

        // Fill-after keeps the source in its end pose once the 500 ms run is over.
        flipAnimation.setFillAfter(true);
        flipAnimation.setFillEnabled(true);
        flipAnimation.setInterpolator(new AccelerateInterpolator());
        flipAnimation.setAnimationListener(new RotationFlipListener(this, fromView, toView, rootView, (byte)0));
        fromView.startAnimation(flipAnimation);
    }
}
