/*
 * Shows a no-title notice dialog whose title and body come from the "title" and "content"
 * arguments, with a vertical gradient painted on the title text.
 */
package com.letv.tvos.gamecenter.appmodule.message;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.letv.tvos.gamecenter.R;

public final class NoticeDialogFragment extends DialogFragment {
    private TextView contentText;
    private TextView titleText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Style 1 is DialogFragment.STYLE_NO_TITLE, applied before the dialog is built.
        setStyle(1, R.style.message_alpha);
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_message_system_notice, null);
        this.titleText = (TextView) rootView.findViewById(R.id.tv_message_notice_title);
        this.contentText = (TextView) rootView.findViewById(R.id.tv_message_notice_content);
        Bundle bundle = getArguments();
        String content = bundle.getString("content");
        String title = bundle.getString("title");
        this.titleText.setText(title);
        // The gradient runs from y = 0 to the s_40 size, and CLAMP repeats its end colour below
        // that. On the title's paint, the shader colours the glyphs in place of the text colour.
        this.titleText.getPaint().setShader(new LinearGradient(0.0f, 0.0f, 0.0f, (float) getResources().getDimensionPixelSize(R.dimen.s_40), 0xB3FFFFFF, 0xB3FEFEFE, Shader.TileMode.CLAMP));
        this.contentText.setText(content);
        return rootView;
    }
}
