/*
 * Dialog shown after a winning raffle draw. onCreate reads the award icon URL and description from
 * the arguments. onCreateView shows them, with the description formatted into the award_info
 * string, and paints the title and accept button with the same vertical text gradient as the fail
 * dialog. Tapping the accept area dismisses the dialog and logs the continue click event.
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
import com.letv.tvos.gamecenter.widget.AsyncImageView;
import com.letv.tvos.statistics.LetvEventAgent;

public final class RaffleSuccessDialogFragment extends DialogFragment implements
		android.view.View.OnClickListener {
	public RaffleSuccessDialogFragment() {
	}

	@Override
	public final void onClick(View view) {
		dismiss();
		// Logging is skipped once the fragment has no activity, but the dialog has already been
		// dismissed.
		if (getActivity() != null) {
			LetvEventAgent.onEvent(getActivity(),
					"gc_raffleexerciseactivity_continue_click_event");
			AndroidApplication.onEvent("gc_raffleexerciseactivity_continue_click_event");
		}
	}

	@Override
	public final void onCreate(Bundle bundle) {
		setStyle(STYLE_NO_TITLE, com.letv.tvos.gamecenter.R.style.message_alpha);
		super.onCreate(bundle);
		// Callers must supply arguments holding award_icon and award_desc. A missing key yields
		// null, while missing arguments make getArguments return null and this line throw.
		awardIcon = getArguments().getString("award_icon");
		awardDesc = getArguments().getString("award_desc");
	}

	@Override
	public final View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle) {
		View view = layoutinflater.inflate(R.layout.dialog_fragment_raffle_success, null);

		((TextView) view.findViewById(R.id.tv_raffle_success_title)).getPaint()
				.setShader(
						new LinearGradient(0.0F, 0.0F, 0.0F, getResources().getDimensionPixelSize(
								R.dimen.f_39), -1, -1711276033, Shader.TileMode.CLAMP));

		((Button) view.findViewById(R.id.btn_raffle_success_accept)).getPaint()
				.setShader(
						new LinearGradient(0.0F, 0.0F, 0.0F, getResources().getDimensionPixelSize(
								R.dimen.f_39), -1, -1711276033, Shader.TileMode.CLAMP));
		view.findViewById(R.id.rl_raffle_success_accept).setOnClickListener(this);
		TextView textview = (TextView) view.findViewById(R.id.tv_raffle_success_desc);
		AsyncImageView asyncimageview = (AsyncImageView) view.findViewById(R.id.asiv_raffle_success_award_icon);
		// String.format inserts awardDesc into the award_info resource; a null description appears
		// as the text null.
		textview.setText(String.format(getString(R.string.award_info), awardDesc));
		asyncimageview.loadUrl(awardIcon, R.drawable.loading_default_bg);
		return view;
	}

	private String awardIcon;
	private String awardDesc;
}
