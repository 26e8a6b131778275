/*
 * Shows a no-title medal dialog whose behaviour depends on the integer "type" argument. With type
 * 0 it announces a medal by name, and its main button opens the user's own data in
 * UserInfoActivity. With type 1 it shows an award title and message, and its main button sends a
 * getGift request for the "activityId" argument. GiftRequestListener handles that result: it reads
 * this fragment's listener, name and url, reports through MedalDialogListener and dismisses the
 * dialog. A focus image slides between two fixed x offsets to mark the focused button.
 */
package com.letv.tvos.gamecenter.appmodule.message;

import android.animation.ObjectAnimator;
import android.content.Intent;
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
import android.widget.TextView;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.appmodule.message.model.MessageRequestModel;
import com.letv.tvos.gamecenter.appmodule.mine.UserInfoActivity;
import com.letv.tvos.gamecenter.widget.AsyncImageView;
import com.letv.tvos.statistics.LetvEventAgent;

public final class MedalDialogFragment extends DialogFragment implements View.OnClickListener, View.OnFocusChangeListener {
    /**
     * Resolved once at class initialization from the application instance. The focus image ends at
     * offsetSmall when the main button has focus and at offsetLarge for the return button.
     */
    private static final int offsetLarge = AndroidApplication.instance.getResources().getDimensionPixelSize(R.dimen.s_332);
    private static final int offsetSmall = AndroidApplication.instance.getResources().getDimensionPixelSize(R.dimen.s_102);
    /**
     * Read from the arguments only for type 1; otherwise it stays 0.
     */
    private int activityId;
    private TextView awardDescText;
    private LinearLayout awardDescLayout;
    private TextView awardTitleText;
    private TextView descText;
    private Button returnButton;
    private Button watchButton;
    private AsyncImageView medalImage;
    private ImageView focusImage;
    private ObjectAnimator focusAnimator;
    private LinearLayout returnLayout;
    private LinearLayout watchLayout;
    /**
     * Optional gift callbacks; every call site checks for null, so leaving this unset only
     * silences them.
     */
    MedalDialogListener listener;
    /**
     * name and url are package-private because GiftRequestListener builds its success pop-up from
     * them.
     */
    String name;
    /**
     * Values other than 0 and 1 leave the main button without an action and the texts as inflated.
     */
    private int type;
    String url;

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_watch_medal:
                switch (this.type) {
                    case 0:
                        Intent intent = new Intent(getActivity(), UserInfoActivity.class);
                        intent.putExtra("isMineData", true);
                        startActivity(intent);
                        getActivity().overridePendingTransition(R.anim.fade_next_scale_in, R.anim.fade_scale_out);
                        dismiss();
                        LetvEventAgent.onEvent(getActivity(), "gc_system_message_look_medal_click_event");
                        AndroidApplication.onEvent("gc_system_message_look_medal_click_event");
                        return;
                    case 1:
                        // The dialog stays open during the request, and GiftRequestListener
                        // dismisses it on success, rejection or network failure. onGiftStarted
                        // fires right after start(), and the completion listener is attached after
                        // that.
                        IRequest<MessageRequestModel> drawPrizeRequest = RequestMaker.getInstance().getGift(this.activityId);
                        drawPrizeRequest.start();
                        if (this.listener != null) {
                            this.listener.onGiftStarted();
                        }
                        drawPrizeRequest.setOnNetworkCompleteListener(new GiftRequestListener(this));
                        return;
                    default:
                        return;
                }
            // Closes the dialog and logs the back-click event to both analytics calls; no
            // MedalDialogListener callback fires.
            case R.id.btn_medal_return:
                dismiss();
                LetvEventAgent.onEvent(getActivity(), "gc_system_message_look_medal_back_click_event");
                AndroidApplication.onEvent("gc_system_message_look_medal_back_click_event");
                return;
            default:
                return;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Style 1 is DialogFragment.STYLE_NO_TITLE, set before the dialog is built.
        setStyle(1, R.style.message_alpha);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_message_system_medal, null);
        this.watchLayout = (LinearLayout) rootView.findViewById(R.id.ll_medal_watch);
        this.returnLayout = (LinearLayout) rootView.findViewById(R.id.ll_medal_return);
        this.watchButton = (Button) rootView.findViewById(R.id.btn_watch_medal);
        this.watchButton.setOnClickListener(this);
        this.watchButton.setOnFocusChangeListener(this);
        this.returnButton = (Button) rootView.findViewById(R.id.btn_medal_return);
        this.returnButton.setOnFocusChangeListener(this);
        this.returnButton.setOnClickListener(this);
        this.medalImage = (AsyncImageView) rootView.findViewById(R.id.iv_message_medal);
        this.focusImage = (ImageView) rootView.findViewById(R.id.iv_message_medal_focus);
        this.awardDescLayout = (LinearLayout) rootView.findViewById(R.id.ll_awardMedal_desc);
        this.descText = (TextView) rootView.findViewById(R.id.tv_medal_desc1);
        this.awardTitleText = (TextView) rootView.findViewById(R.id.tv_awardMedal_title);
        this.awardDescText = (TextView) rootView.findViewById(R.id.tv_awardMedal_desc);
        Bundle bundle = getArguments();
        // The arguments bundle must exist; a missing "type" reads as 0, so such a bundle shows the
        // medal announcement.
        this.type = bundle.getInt("type");
        this.url = bundle.getString("url");
        this.name = bundle.getString("name");
        String message = AndroidApplication.instance.getResources().getString(R.string.message_system_get_medals);
        this.medalImage.loadUrl(this.url);
        switch (this.type) {
            case 0:
                // Each occurrence of the literal token icefrog in the resource text becomes the
                // name in double quotes: name Gold gives "Gold", and a null name gives "null" in
                // quotes.
                this.descText.setText(message.replace("icefrog", "\"" + this.name + "\""));
                this.awardDescLayout.setVisibility(View.GONE);
                this.watchButton.setText(getResources().getString(R.string.message_system_item_all_medals));
                break;
            case 1:
                // Only this mode reads activityId, awardTitle and awardMessage, and it hides the
                // plain description line.
                this.activityId = bundle.getInt("activityId");
                String title = bundle.getString("awardTitle");
                String desc = bundle.getString("awardMessage");
                this.descText.setVisibility(View.GONE);
                this.awardTitleText.setText(title);
                this.awardDescText.setText(desc);
                this.watchButton.setText(getResources().getString(R.string.message_system_item_get_medal));
                break;
        }
        return rootView;
    }

    @Override
    public final void onFocusChange(View v, boolean hasFocus) {
        // Focus gain swaps in the message_no_message background, clears the container and slides
        // the focus image for 200 ms with deceleration, always from a fixed start position.
        if (hasFocus) {
            switch (v.getId()) {
                case R.id.btn_watch_medal:
                    this.watchButton.setBackgroundResource(R.drawable.message_no_message);
                    this.watchLayout.setBackgroundDrawable(new ColorDrawable(0));
                    this.focusAnimator = ObjectAnimator.ofFloat(this.focusImage, "x", new float[]{(float) offsetLarge, (float) offsetSmall});
                    this.focusAnimator.setDuration(200);
                    this.focusAnimator.setInterpolator(new DecelerateInterpolator());
                    this.focusAnimator.start();
                    return;
                case R.id.btn_medal_return:
                    this.returnButton.setBackgroundResource(R.drawable.message_no_message);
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
        // Focus loss restores the container's normal background; the focus image keeps its last
        // position.
        switch (v.getId()) {
            case R.id.btn_watch_medal:
                this.watchButton.setBackgroundDrawable(new ColorDrawable(0));
                this.watchLayout.setBackgroundResource(R.drawable.message_dialog_btn_update_normal);
                return;
            case R.id.btn_medal_return:
                this.returnButton.setBackgroundDrawable(new ColorDrawable(0));
                this.returnLayout.setBackgroundResource(R.drawable.message_dialog_btn_update_normal);
                return;
            default:
                return;
        }
    }

    /**
     * Must be set before the main button is clicked for gift callbacks to arrive; null is allowed.
     */
    public final void setListener(MedalDialogListener listener) {
        this.listener = listener;
    }
}
