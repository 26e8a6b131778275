/*
 * Shows a no-title dialog that draws two numbers, the current level and an experience value, as
 * rows of digit images. It also offers two buttons: one opens UserInfoActivity on the user's own
 * data, the other only closes the dialog. onCreateView reads the "currentLevel" and "grow"
 * arguments and fills both rows through addIcons. onFocusChange slides one shared focus image
 * between two fixed x positions as D-pad focus moves between the buttons. The arguments bundle
 * must be set before the view is created, since it is read without a null check.
 */
package com.letv.tvos.gamecenter.appmodule.message;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.appmodule.mine.UserInfoActivity;
import com.letv.tvos.gamecenter.util.UserResources;
import com.letv.tvos.statistics.LetvEventAgent;

public final class ExperienceDialogFragment extends DialogFragment implements View.OnClickListener, View.OnFocusChangeListener {
    /**
     * Pixel sizes resolved once, when the class is initialized, so AndroidApplication.instance
     * must already exist by then. After its animation the focus image rests at offsetSmall for the
     * watch button and at offsetLarge for the return button.
     */
    private static final int offsetLarge = AndroidApplication.instance.getResources().getDimensionPixelSize(R.dimen.s_285);
    private static final int offsetSmall = AndroidApplication.instance.getResources().getDimensionPixelSize(R.dimen.s_54);
    private LinearLayout currentLevelLayout;
    private LinearLayout experienceLayout;
    private ImageView focusImage;
    /**
     * Holds only the latest animation. Each focus gain replaces it with a new one that starts from
     * a fixed value, not from the image's current x.
     */
    private ObjectAnimator focusAnimator;
    private Button watchExperienceButton;
    private Button watchReturnButton;
    private LinearLayout watchLayout;
    private LinearLayout returnLayout;

    /**
     * Adds one plain View per drawable from UserResources.getDigitDrawables(digit), each using
     * that drawable as its background, with a fixed height of s_31 and a width that keeps the
     * bitmap's aspect ratio. descType 0 fills the current-level row and 1 fills the experience
     * row. Any other value, or a null or empty array, adds nothing, and repeated calls append
     * rather than replace.
     */
    private void addIcons(int digit, int descType) {
        float height = AndroidApplication.instance.getResources().getDimension(R.dimen.s_31);
        int[] resids = UserResources.getDigitDrawables(digit);
        if (resids != null && resids.length > 0) {
            for (int i = 0; i < resids.length; i++) {
                View view = new View(AndroidApplication.instance);
                // The bitmap is decoded only to read its pixel size.
                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), resids[i]);
                int width = bitmap.getWidth();
                int h = bitmap.getHeight();
                // Width is height / bitmapHeight * bitmapWidth, truncated to an int: a 20x40
                // bitmap with a 31 px target gives 31 / 40 * 20 = 15.5, so the view is 15x31.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams((int) (((1.0f * height) / ((1.0f * ((float) h)) * 1.0f)) * (1.0f * ((float) width))), (int) height);
                view.setLayoutParams(params);
                view.setBackgroundResource(resids[i]);
                switch (descType) {
                    case 0:
                        this.currentLevelLayout.addView(view);
                        break;
                    case 1:
                        this.experienceLayout.addView(view);
                        break;
                }
            }
        }
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            // Opens the user's own data with a fade-and-scale transition and closes the dialog.
            // The same event name goes to both LetvEventAgent and AndroidApplication.onEvent.
            case R.id.btn_watch_experience:
                Intent intent = new Intent(getActivity(), UserInfoActivity.class);
                intent.putExtra("isMineData", true);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.fade_next_scale_in, R.anim.fade_scale_out);
                dismiss();
                LetvEventAgent.onEvent(getActivity(), "gc_system_message_look_experience_click_event");
                AndroidApplication.onEvent("gc_system_message_look_experience_click_event");
                return;
            // Closes the dialog and logs the back-click event to both analytics calls.
            case R.id.btn_watch_return:
                dismiss();
                LetvEventAgent.onEvent(getActivity(), "gc_system_message_look_experience_back_click_event");
                AndroidApplication.onEvent("gc_system_message_look_experience_back_click_event");
                return;
            default:
                return;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Style 1 is DialogFragment.STYLE_NO_TITLE; setStyle only has an effect before the
        // fragment's dialog is built, which happens after onCreate.
        setStyle(1, R.style.message_alpha);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_message_system_update, null);
        this.currentLevelLayout = (LinearLayout) rootView.findViewById(R.id.ll_container_current_level);
        this.experienceLayout = (LinearLayout) rootView.findViewById(R.id.ll_container_current_experience);
        this.watchLayout = (LinearLayout) rootView.findViewById(R.id.ll_watch);
        this.returnLayout = (LinearLayout) rootView.findViewById(R.id.ll_return);
        this.experienceLayout.setOnFocusChangeListener(this);
        this.watchExperienceButton = (Button) rootView.findViewById(R.id.btn_watch_experience);
        this.watchExperienceButton.setOnClickListener(this);
        this.watchExperienceButton.setOnFocusChangeListener(this);
        this.watchReturnButton = (Button) rootView.findViewById(R.id.btn_watch_return);
        this.watchReturnButton.setOnFocusChangeListener(this);
        this.watchReturnButton.setOnClickListener(this);
        this.focusImage = (ImageView) rootView.findViewById(R.id.iv_message_update_focus);
        Bundle bundle = getArguments();
        // Bundle.getInt gives 0 for a missing key, and that 0 is still passed to
        // getDigitDrawables.
        int currentLevel = bundle.getInt("currentLevel");
        int experience = bundle.getInt("grow");
        addIcons(currentLevel, 0);
        addIcons(experience, 1);
        return rootView;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // On focus gain the button takes the message_no_message background, its container is
        // cleared to transparent, and the focus image slides for 200 ms with deceleration: large
        // to small for the watch button, small to large for the return button.
        if (hasFocus) {
            switch (v.getId()) {
                case R.id.btn_watch_experience:
                    this.watchExperienceButton.setBackgroundResource(R.drawable.message_no_message);
                    this.watchLayout.setBackgroundDrawable(new ColorDrawable(0));
                    this.focusAnimator = ObjectAnimator.ofFloat(this.focusImage, "x", new float[]{(float) offsetLarge, (float) offsetSmall});
                    this.focusAnimator.setDuration(200);
                    this.focusAnimator.setInterpolator(new DecelerateInterpolator());
                    this.focusAnimator.start();
                    return;
                case R.id.btn_watch_return:
                    this.watchReturnButton.setBackgroundResource(R.drawable.message_no_message);
                    this.returnLayout.setBackgroundDrawable(new ColorDrawable(0));
                    this.focusAnimator = ObjectAnimator.ofFloat(this.focusImage, "x", new float[]{(float) offsetSmall, (float) offsetLarge});
                    this.focusAnimator.setDuration(200);
                    this.focusAnimator.setInterpolator(new DecelerateInterpolator());
                    this.focusAnimator.start();
                    return;
                default:
                    return;
            }
        }
        // On focus loss the button background is cleared and the container gets its normal
        // background back; the focus image stays where it stopped.
        switch (v.getId()) {
            case R.id.btn_watch_experience:
                this.watchExperienceButton.setBackgroundDrawable(new ColorDrawable(0));
                this.watchLayout.setBackgroundResource(R.drawable.message_dialog_btn_update_normal);
                return;
            case R.id.btn_watch_return:
                this.watchReturnButton.setBackgroundDrawable(new ColorDrawable(0));
                this.returnLayout.setBackgroundResource(R.drawable.message_dialog_btn_update_normal);
                return;
            default:
                return;
        }
    }
}
