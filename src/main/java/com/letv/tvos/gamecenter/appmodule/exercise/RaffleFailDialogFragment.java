/*
 * Dialog shown when a raffle draw does not win. Its title and continue button text are painted
 * with a vertical gradient. Tapping the continue area dismisses the dialog and logs a click event.
 */
package com.letv.tvos.gamecenter.appmodule.exercise;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.statistics.LetvEventAgent;

public final class RaffleFailDialogFragment extends DialogFragment implements android.view.View.OnClickListener {
	public RaffleFailDialogFragment() {
	}

	@Override
	public final void onClick(View view) {
		// Dismissal comes first, so the dialog closes even when no activity is attached for
		// logging.
		dismiss();
		// The click is logged only while the fragment still has an activity; the same event key
		// goes to both trackers.
		if (getActivity() != null) {
			LetvEventAgent.onEvent(getActivity(), "gc_raffleexerciseactivity_continue_click_event");
			AndroidApplication.onEvent("gc_raffleexerciseactivity_continue_click_event");
		}
	}

	@Override
	public final void onCreate(Bundle bundle) {
		setStyle(STYLE_NO_TITLE, com.letv.tvos.gamecenter.R.style.message_alpha);
		super.onCreate(bundle);
	}

	@Override
	public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
		View view = layoutinflater.inflate(R.layout.dialog_fragment_raffle_fail, null);
		// The listener is set on the surrounding layout, not on the button inside it, so a click
		// anywhere on that area dismisses the dialog.
		view.findViewById(R.id.rl_raffle_fail_cotinue).setOnClickListener(this);

		((TextView) view.findViewById(R.id.tv_raffle_fail_title)).getPaint().setShader(
				new LinearGradient(0.0F, 0.0F, 0.0F, getResources().getDimensionPixelSize(
						R.dimen.f_39), -1, -1711276033, Shader.TileMode.CLAMP));

		((Button) view.findViewById(R.id.btn_raffle_fail_cotinue)).getPaint().setShader(
				new LinearGradient(0.0F, 0.0F, 0.0F, getResources().getDimensionPixelSize(
						R.dimen.f_39), -1, -1711276033, Shader.TileMode.CLAMP));
		return view;
	}
}
