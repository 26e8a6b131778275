/*
 * Shows a transparent, untitled dialog holding one image that spins while the fragment is started.
 * onCreate sets the style and creates the AnimatorSet, and onCreateView finds the image. onStart
 * builds and starts a one-second linear rotation, and onStop cancels it.
 */
package com.letv.tvos.gamecenter.widget;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.DialogFragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.letv.tvos.gamecenter.R;

public final class LoadingDialogFragment extends DialogFragment {
    private AnimatorSet animatorSet;
    private ImageView loadingView;

    public static LoadingDialogFragment newInstance() {
        return new LoadingDialogFragment();
    }

    public final void onCreate(Bundle savedInstanceState) {
        // Style 1 is DialogFragment.STYLE_NO_TITLE; the style has to be set before the dialog is
        // created to take effect.
        setStyle(1, R.style.Transparent);
        super.onCreate(savedInstanceState);
        animatorSet = new AnimatorSet();
    }

    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_loading_game, container, false);
        loadingView = (ImageView) view.findViewById(R.id.iv_dialog_loading_game);
        return view;
    }

    public final void onStart() {
        super.onStart();
        // Turns the image from 0 to 359 degrees, repeating without end, at a constant rate because
        // of the linear interpolator.
        ObjectAnimator rotationAnimator = ObjectAnimator.ofFloat(loadingView, "rotation", new float[]{0.0f, 359.0f});
        rotationAnimator.setDuration(1000);
        rotationAnimator.setInterpolator(new LinearInterpolator());
        rotationAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        rotationAnimator.setRepeatMode(-1);
        animatorSet.play(rotationAnimator);
        animatorSet.start();
    }

    public final void onStop() {
        super.onStop();
        if (animatorSet != null) {
            // Cancelling stops the endlessly repeating rotation; without it the animator would
            // keep running after the dialog stops.
            animatorSet.cancel();
        }
    }
}
