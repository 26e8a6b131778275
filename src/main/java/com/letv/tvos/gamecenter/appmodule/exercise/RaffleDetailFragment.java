/*
 * Shows the raffle rules in a titleless dialog. The title is painted with a vertical gradient, and
 * the body shows the string passed under key_raffle_detail, which RaffleExerciseActivity fills
 * from the info response.
 */
package com.letv.tvos.gamecenter.appmodule.exercise;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.letv.tvos.gamecenter.R;

public final class RaffleDetailFragment extends DialogFragment implements View.OnClickListener {
    @Override
    public final void onClick(final View v) {
        dismiss();
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        // setStyle runs before super.onCreate so the style is in place when the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.message_alpha);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.dialog_fragment_raffle_details, null);

        final TextView title = (TextView) view.findViewById(R.id.tv_raffle_details_title);
        final Paint paint = title.getPaint();
        // The gradient runs top to bottom from opaque white to 0x99-alpha white over f_39 pixels,
        // and CLAMP keeps lower pixels at the end colour.
        final LinearGradient shader = new LinearGradient(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.f_39), Color.WHITE, 0x99ffffff, Shader.TileMode.CLAMP);
        paint.setShader(shader);

        // Arguments must have been set, as the activity does, or this line throws.
        final String info = getArguments().getString("key_raffle_detail", null);
        final TextView details = (TextView) view.findViewById(R.id.tv_raffle_details);
        // A null value, blank text or the literal text null in any case leaves the layout's own
        // text in place.
        if (info != null && !"".equals(info.trim()) && !"null".equalsIgnoreCase(info)) {
            details.setText(info);
        }

        return view;
    }
}
