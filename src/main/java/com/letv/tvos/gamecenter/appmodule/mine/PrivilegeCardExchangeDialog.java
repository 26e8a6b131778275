/*
 * Dialog that reports the outcome of exchanging a privilege card. show packs the success flag and
 * the reply model into the arguments; onCreate reads them back. onCreateView inflates both a
 * success layout and a fail layout and makes exactly one of them visible. A FocusViewOnDraw
 * overlay starts on the look button or the confirm button and moves to any button that gains
 * focus. Every button records a click event and dismisses the dialog; on success, the look button
 * first opens PrivilegeCardGiftAppActivity for the card in the reply.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.appmodule.mine.model.PrivilegeCardAddModel;
import com.letv.tvos.gamecenter.appmodule.mine.model.PrivilegeCardEntireInfoModel;
import com.letv.tvos.gamecenter.widget.FocusViewOnDraw;

public final class PrivilegeCardExchangeDialog extends DialogFragment implements View.OnClickListener, View.OnFocusChangeListener {

    private Button cancelButton;
    private Button confirmButton;
    private FocusViewOnDraw focusView;
    private Button lookButton;
    private LinearLayout successLayout;
    private LinearLayout failLayout;
    /**
     * Chooses which of the two layouts is shown and where the focus overlay starts.
     */
    private boolean isExchangeSuccess;
    /**
     * May be null: a network failure shows the dialog with no model.
     */
    private PrivilegeCardAddModel cardModel;

    /**
     * The model goes in as Serializable, so the dialog gets its own restored copy through the
     * arguments. The fragment is added under an empty tag.
     */
    public static PrivilegeCardExchangeDialog show(FragmentManager fragmentManager, PrivilegeCardAddModel entireInfoModel, boolean flag) {
        PrivilegeCardExchangeDialog dialog = new PrivilegeCardExchangeDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("privilegecard_exchange_result", flag);
        bundle.putSerializable("privilegecard_exchange_info", entireInfoModel);
        dialog.setArguments(bundle);
        dialog.show(fragmentManager, "");
        return dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (view.getId()) {
        case R.id.btn_privilegecard_exchange_success_look:
            // With no model or no card info, nothing is launched, but the dialog still dismisses.
            if (cardModel != null) {
                PrivilegeCardEntireInfoModel entireInfoModel = cardModel.gcCardInfo;
                if (entireInfoModel != null) {
                    Intent intent = new Intent(getActivity(), PrivilegeCardGiftAppActivity.class);
                    intent.putExtra("key_privilegecard_money", entireInfoModel.cardPrice);
                    intent.putExtra("key_privilegecard_id", entireInfoModel.id);
                    intent.putExtra("key_privilegecard_cdkey_id", entireInfoModel.cardCdkeyId);
                    getActivity().startActivity(intent);
                }
            }
            AndroidApplication.onEvent("btn_privilegecard_exchange_success_look");
            dismiss();
            break;
        case R.id.btn_privilegecard_exchange_fail_confirm:
        case R.id.btn_privilegecard_exchange_success_cancel:
            // Cancel and fail-confirm share one event name, so analytics cannot tell the two
            // apart.
            AndroidApplication.onEvent("btn_privilegecard_exchange_success_cancel|btn_privilegecard_exchange_fail_confirm");
            dismiss();
            break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.message_alpha);
        super.onCreate(savedInstanceState);
        isExchangeSuccess = getArguments().getBoolean("privilegecard_exchange_result");
        cardModel = (PrivilegeCardAddModel) getArguments().getSerializable("privilegecard_exchange_info");
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View view = layoutInflater.inflate(R.layout.dialog_fragment_privilegecard_exchange, null);
        successLayout = (LinearLayout) view.findViewById(R.id.ll_privilegecard_exchange_success);
        TextView textView = (TextView) view.findViewById(R.id.tv_privilegecard_exchange_success_title);
        Paint paint = textView.getPaint();
        int height = getResources().getDimensionPixelSize(R.dimen.f_36);
        // Vertical gradient from opaque white to white at alpha 0x99 over the height of dimension
        // f_36, clamped past that height, so the title fades downward.
        paint.setShader(new LinearGradient(0.0F, 0.0F, 0.0F, height, Color.WHITE, 0x99FFFFFF, Shader.TileMode.CLAMP));

        lookButton = (Button) view.findViewById(R.id.btn_privilegecard_exchange_success_look);
        lookButton.setOnFocusChangeListener(this);
        lookButton.setOnClickListener(this);

        cancelButton = (Button) view.findViewById(R.id.btn_privilegecard_exchange_success_cancel);
        cancelButton.setOnFocusChangeListener(this);
        cancelButton.setOnClickListener(this);

        failLayout = (LinearLayout) view.findViewById(R.id.ll_privilegecard_exchange_fail);
        TextView errorTitle = (TextView) view.findViewById(R.id.tv_privilegecard_exchange_fail_title);
        Paint errorPaint = errorTitle.getPaint();
        int errorPaintHeight = getResources().getDimensionPixelSize(R.dimen.f_34);
        // Same fade as the success title, over the height of dimension f_34.
        errorPaint.setShader(new LinearGradient(0.0F, 0.0F, 0.0F, errorPaintHeight, Color.WHITE, 0x99FFFFFF, Shader.TileMode.CLAMP));

        TextView errorDesc = (TextView) view.findViewById(R.id.tv_privilegecard_exchange_fail_desc);
        // Only a reply model supplies the error text; after a network failure the layout's own
        // text stays.
        if (cardModel != null) {
            errorDesc.setText(cardModel.errorMsgForClient);
        }

        confirmButton = (Button) view.findViewById(R.id.btn_privilegecard_exchange_fail_confirm);
        confirmButton.setOnFocusChangeListener(this);
        confirmButton.setOnClickListener(this);

        focusView = (FocusViewOnDraw) view.findViewById(R.id.fvod_privilegecard_exchange_focus);
        focusView.setVisibility(View.VISIBLE);
        focusView.setOffset(6);
        // The overlay is placed on the visible layout's main button, because the hidden layout's
        // buttons cannot be focused.
        if (isExchangeSuccess) {
            successLayout.setVisibility(View.VISIBLE);
            failLayout.setVisibility(View.GONE);
            focusView.focusOn(lookButton, 2);
        } else {
            successLayout.setVisibility(View.GONE);
            failLayout.setVisibility(View.VISIBLE);
            focusView.focusOn(confirmButton, 2);
        }
        return view;
    }

    @Override
    public final void onFocusChange(View view, boolean flag) {
        // Only gaining focus moves the overlay; losing focus leaves it where it is until another
        // button gains focus.
        if (flag) {
            focusView.focusOn(view, 2);
        }
    }
}
