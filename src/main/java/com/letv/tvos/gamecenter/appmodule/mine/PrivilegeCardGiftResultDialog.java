/*
 * Shows the outcome of a privilege card gift claim as a dialog fragment with one of two panels.
 * The success panel holds the cdkey, the usage method and a go-to-game button; the failure panel
 * holds a message and a confirm button. Callers use showResultDialog, which packs the model and
 * expect flag into the arguments. onCreate reads them back and onCreateView picks the panel. A
 * FocusViewOnDraw highlight follows whichever button gains focus.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.appmodule.basemodule.AppDetailActivity;
import com.letv.tvos.gamecenter.appmodule.mine.model.PrivilegeCardGiftGetModel;
import com.letv.tvos.gamecenter.widget.FocusViewOnDraw;

public final class PrivilegeCardGiftResultDialog extends DialogFragment implements View.OnClickListener, View.OnFocusChangeListener {

    /**
     * Exactly one of failLayout and successLayout is visible, because every branch of onCreateView
     * sets both.
     */
    private LinearLayout failLayout;
    private LinearLayout successLayout;
    /**
     * The highlight is drawn over the focused button. onCreateView places it on the initial button
     * and onFocusChange moves it.
     */
    private FocusViewOnDraw focusView;
    /**
     * When true, the failure panel shows the looking-forward message whatever the model holds.
     */
    private boolean expectResult;
    /**
     * This is the claim result from the arguments. It may be null: onCreateView then shows the
     * failure panel with a fixed message, and onClick skips navigation.
     */
    private PrivilegeCardGiftGetModel model;

    public PrivilegeCardGiftResultDialog() {
        super();
    }

    /**
     * The inputs go into the arguments Bundle rather than fields, because the framework recreates
     * fragments through the empty constructor and restores arguments but not fields. The model
     * must therefore be Serializable. The empty tag gives no useful name for finding the fragment
     * later.
     */
    public static PrivilegeCardGiftResultDialog showResultDialog(FragmentManager fragmentManager,
            PrivilegeCardGiftGetModel model, boolean expect) {
        PrivilegeCardGiftResultDialog dialog = new PrivilegeCardGiftResultDialog();
        Bundle arguments = new Bundle();
        arguments.putBoolean("privilegecard_gift_get_result_expect", expect);
        arguments.putSerializable("privilegecard_exchange_result", model);
        dialog.setArguments(arguments);
        dialog.show(fragmentManager, "");
        return dialog;
    }

    @Override
    public final void onClick(View view) {
        switch(view.getId()) {
            // The event is logged first. The game's detail screen opens only when a model exists,
            // and the dialog is dismissed in every case.
            case R.id.btn_privilegecard_gift_get_result_go_to_game:{
                AndroidApplication.onEvent("btn_privilegecard_gift_get_result_go_to_game");
                if(this.model != null) {
                    this.startActivity(AppDetailActivity.createIntent(this.getActivity(), this.model.appId, "appid", "特权卡"));
                }

                this.dismiss();
                break;
            }
            // Back and confirm share one branch and one combined event name, and both just close
            // the dialog.
            case R.id.btn_privilegecard_gift_get_result_back:
            case R.id.btn_privilegecard_gift_get_result_confirm:{
                AndroidApplication.onEvent("btn_privilegecard_gift_get_result_confirm|btn_privilegecard_gift_get_result_back");
                this.dismiss();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // setStyle has to take effect before the dialog is created, so it runs ahead of
        // super.onCreate.
        this.setStyle(1, R.style.message_alpha);
        super.onCreate(savedInstanceState);
        // Reading the arguments here sets both fields before onCreateView uses them. A missing key
        // gives null for the model and false for the flag.
        this.model = ((PrivilegeCardGiftGetModel)this.getArguments().getSerializable("privilegecard_exchange_result"));
        this.expectResult = this.getArguments().getBoolean("privilegecard_gift_get_result_expect");
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null root means the layout root's own layout parameters are not
        // applied.
        View view = inflater.inflate(R.layout.dialog_fragment_privilegecard_gift_get_result, null);

        // Both titles get a vertical LinearGradient shader on their paint, running from y 0 down
        // to a dimension height: f_31 for the success title and f_28 for the failure title.
        this.successLayout = (LinearLayout) view.findViewById(R.id.ll_privilegecard_gift_get_result_success);
        ((TextView)view.findViewById(R.id.tv_privilegecard_gift_get_result_success_title)).getPaint().setShader(
                new LinearGradient(0f, 0f, 0f, ((float)this.getResources().getDimensionPixelSize(R.dimen.f_31)),
                        -1, -1711276033, Shader.TileMode.CLAMP));
        TextView cdkeyView = (TextView) view.findViewById(R.id.tv_privilegecard_gift_get_result_cdkey);
        TextView methodView = (TextView) view.findViewById(R.id.tv_privilegecard_gift_get_result_method);
        Button goToGameButton = (Button) view.findViewById(R.id.btn_privilegecard_gift_get_result_go_to_game);
        // Every button gets this fragment as both its focus and click listener, so the highlight
        // and the actions are handled in onFocusChange and onClick.
        goToGameButton.setOnFocusChangeListener(this);
        goToGameButton.setOnClickListener(this);
        Button backButton = (Button) view.findViewById(R.id.btn_privilegecard_gift_get_result_back);
        backButton.setOnFocusChangeListener(this);
        backButton.setOnClickListener(this);
        this.failLayout = (LinearLayout) view.findViewById(R.id.ll_privilegecard_gift_get_result_fail);
        TextView failTitleView = (TextView) view.findViewById(R.id.tv_privilegecard_gift_get_result_title);
        failTitleView.getPaint().setShader(new LinearGradient(0f, 0f, 0f, ((float)this.getResources().getDimensionPixelSize(
                R.dimen.f_28)), -1, -1711276033, Shader.TileMode.CLAMP));
        Button confirmButton = (Button) view.findViewById(R.id.btn_privilegecard_gift_get_result_confirm);
        confirmButton.setOnFocusChangeListener(this);
        confirmButton.setOnClickListener(this);
        this.focusView = (FocusViewOnDraw) view.findViewById(R.id.fvod_privilegecard_gift_get_result_focus);
        // The highlight is made visible with its offset set before any focusOn call places it.
        this.focusView.setVisibility(View.VISIBLE);
        this.focusView.setOffset(6);
        // The branch order matters. expectResult overrides the model, then model.success picks the
        // panel, and a null model falls to the last branch. For example, expect false with success
        // true gives the success panel with focus on the go-to-game button.
        if(this.expectResult) {
            this.successLayout.setVisibility(View.GONE);
            this.failLayout.setVisibility(View.VISIBLE);
            this.focusView.focusOn(confirmButton, 2);
            failTitleView.setText(R.string.looking_forward_mysterious_gift_dialog);
        }
        else if(this.model != null) {
            if(this.model.success) {
                this.successLayout.setVisibility(View.VISIBLE);
                this.failLayout.setVisibility(View.GONE);
                this.focusView.focusOn(goToGameButton, 2);
                // cardGiftCdkey fills the format string, and the style span covers characters 0 to
                // 4 of the result. The resource's text must therefore be at least four characters
                // long, or setSpan throws.
                String cdkeyText = String.format(this.getResources().getString(R.string.privilegecard_gift_cdkey_dialog), this.model.cardGiftCdkey);
                SpannableString cdkeySpan = new SpannableString(((CharSequence)cdkeyText));
                cdkeySpan.setSpan(new StyleSpan(3), 0, 4, 17);
                cdkeyView.setText(((CharSequence)cdkeySpan));
                // The same pattern applies here with giftGetway, and the span covers the first
                // five characters.
                String methodText = String.format(this.getResources().getString(R.string.usage_method_dialog), this.model.giftGetway);
                SpannableString methodSpan = new SpannableString(((CharSequence)methodText));
                methodSpan.setSpan(new StyleSpan(3), 0, 5, 17);
                methodView.setText(((CharSequence)methodSpan));
            }
            else {
                this.successLayout.setVisibility(View.GONE);
                this.failLayout.setVisibility(View.VISIBLE);
                this.focusView.focusOn(confirmButton, 2);
                // The server's errorMsgForClient becomes the failure title unchanged.
                failTitleView.setText(this.model.errorMsgForClient);
            }
        }
        else {
            this.successLayout.setVisibility(View.GONE);
            this.failLayout.setVisibility(View.VISIBLE);
            this.focusView.focusOn(confirmButton, 2);
            // A null model with expect false shows a fixed failure message from resources.
            failTitleView.setText(R.string.to_late_please_get_the_other_bags);
        }

        return view;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        // Only gaining focus moves the highlight. Losing focus is ignored, since the next focused
        // button will move it.
        if(hasFocus) {
            this.focusView.focusOn(view, 2);
        }
    }
}
