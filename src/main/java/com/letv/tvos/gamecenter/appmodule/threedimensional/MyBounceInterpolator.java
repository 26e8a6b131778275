/*
 * Maps animation progress onto four parabolic segments, so the value rises, then dips and recovers
 * in smaller arcs.
 */
package com.letv.tvos.gamecenter.appmodule.threedimensional;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

// 弹跳特效
public class MyBounceInterpolator implements Interpolator {
	public MyBounceInterpolator() {
	}

	public MyBounceInterpolator(Context context, AttributeSet attrs) {
	}

	@Override
	public float getInterpolation(float input) {
		// Input 0 gives 0. Input 1 gives about 1.00005, because x = 1.1226 and base ≈ 0.0791.
		float x = input * 1.1226f;
		float base;
		if ((x) < 0.3535f) {
			base = x;
			return 8.0f * base * base;
		} else if (x < 0.7408f) {
			base = x - 0.54719f;
			return 8.0f * base * base + 0.7f;
		} else if (x < 0.9644f) {
			base = x - 0.8526f;
			return 8.0f * base * base + 0.9f;
		} else {
			base = x - 1.0435f;
			return 8.0f * base * base + 0.95f;
		}
	}
};
