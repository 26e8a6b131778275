/*
 * Shows one exercise as a no-title pop-up with a participate button, a later button and a
 * description that scrolls by itself. onCreate reads the ExerciseModel from the arguments.
 * onCreateView wires the views and calls bindExercise, which fills text, pictures, colour and
 * button states and stores appId, actType and activityId for the join request sent from onClick. A
 * logged-in user's join request goes out at once; otherwise a login flow starts, and its listeners
 * fetch the exercise again. ExerciseScrollHandler, FocusOnLayoutListener and the result listeners
 * read and change this fragment's package-private fields, so those fields are shared state.
 */
package com.letv.tvos.gamecenter.appmodule.exercise;

import android.content.Context;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.AppConfigHelper;
import com.letv.tvos.gamecenter.application.activity.BaseActivity;
import com.letv.tvos.gamecenter.application.model.BaseModel;
import com.letv.tvos.gamecenter.application.network.HttpRequestManager;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.appmodule.exercise.model.ExerciseModel;
import com.letv.tvos.gamecenter.appmodule.exercise.model.ExerciseModel.ExerciseDetailModel;
import com.letv.tvos.gamecenter.appmodule.exercise.model.ExerciseModel.ExeriseJoinDetailModel;
import com.letv.tvos.gamecenter.appmodule.login.LoginDialog;
import com.letv.tvos.gamecenter.appmodule.login.LoginHelper;
import com.letv.tvos.gamecenter.util.PackageUtils;
import com.letv.tvos.gamecenter.widget.AsyncImageView;
import com.letv.tvos.gamecenter.widget.FocusViewOnDraw;
import com.letv.tvos.gamecenter.widget.GameCenterScrollView;
import com.letv.tvos.gamecenter.widget.LoadingDialogFragment;
import com.letv.tvos.gamecenter.widget.ScrollPageListener;
import com.letv.tvos.statistics.LetvEventAgent;

public final class ExerciseDialogFragment extends DialogFragment
		implements View.OnClickListener, View.OnFocusChangeListener, ScrollPageListener {

	private TextView nameView;
	TextView descView;
	private AsyncImageView iconView;
	private Button participateButton;
	private Button laterButton;
	private View backgroundView;
	FocusViewOnDraw focusView;
	private AsyncImageView bgIconView;
	GameCenterScrollView descScroll;

	/**
	 * Model read from the arguments in onCreate and bound once in onCreateView. Later binds
	 * through joinExercise use the model passed in and leave this field unchanged.
	 */
	private ExerciseModel exercise;
	private BaseActivity activity;
	LoadingDialogFragment loadingDialog;

	/**
	 * These three ids are set by bindExercise and never cleared, so a later bind without
	 * gcActivity keeps the earlier actType and activityId. onClick and joinExercise hand all three
	 * to ParticipateResultListener.
	 */
	private String appId;
	private String actType;
	private String activityId;
	/**
	 * True while message 1 of scrollHandler should keep stepping the description; onPageSelected
	 * clears it and message 2 sets it again.
	 */
	boolean autoScrolling = true;
	/**
	 * Vertical pixel position of the auto scroll. Each step of message 1 raises it by one, and
	 * onPageSelected puts it back to 0.
	 */
	int scrollOffset = 0;
	Handler scrollHandler = new ExerciseScrollHandler(this);

	/**
	 * Makes the first focused button use focus mode 2 and later focus changes use mode 0. It is
	 * set in onCreateView and cleared only when the participate button gains focus.
	 */
	private boolean firstFocusPending;
	/**
	 * Source tag from the arguments, null when the caller gave none.
	 */
	String fromSource;

	/**
	 * A manual page change pauses the auto scroll: the offset restarts at 0 and pending step
	 * messages are dropped. Message 2 follows 3000 ms later, scrolls back to the top and waits
	 * another 3000 ms, so stepping resumes about 6000 ms after the page change.
	 */
	@Override
	public void onPageSelected(int page) {
		scrollOffset = 0;
		autoScrolling = false;
		scrollHandler.removeMessages(1);
		scrollHandler.sendEmptyMessageDelayed(2, 3000);
	}

	/**
	 * Only the participate button changes its background with focus. Both buttons move the focus
	 * frame, with mode 2 while firstFocusPending is set and mode 0 afterwards.
	 */
	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		switch (view.getId()) {
		case R.id.btn_exercise_participate:
			if (hasFocus) {
				participateButton.setBackgroundResource(R.drawable.message_no_message);
				if (firstFocusPending) {
					focusView.focusOn(participateButton, 2);
					firstFocusPending = false;
				} else {
					focusView.focusOn(participateButton, 0);
				}
			} else {
				participateButton
						.setBackgroundResource(R.drawable.dialog_btn_delete_friend_normal_bg);
			}
			break;
		case R.id.btn_exercise_later:
			if (hasFocus) {
				if (firstFocusPending) {
					focusView.focusOn(laterButton, 2);
				} else {
					focusView.focusOn(laterButton, 0);
				}
			}
			break;
		}
	}

	/**
	 * For a logged-in user, participate joins at once; otherwise it starts a login through
	 * LoginHelper or LoginDialog. Later just closes the pop-up. Both clicks are logged to the two
	 * event trackers.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_exercise_participate:
			if (AndroidApplication.instance.isLoggedIn()) {
				// An earlier join is detected from the button text. updateButtons writes
				// has_participate only when needCount is 1 and activityTakein is 1, so a counted
				// exercise (needCount above 1) sends a new join request on each click.
				if (participateButton.getText().toString().equals(getResources().getString(R.string.has_participate))) {
					Toast.makeText(getActivity(), R.string.participated_activity, Toast.LENGTH_SHORT)
							.show();
				} else {
					String activityId = this.activityId;
					String appId = this.appId;
					String actType = this.actType;
					ConnectivityManager cManager = (ConnectivityManager) getActivity()
							.getSystemService(Context.CONNECTIVITY_SERVICE);
					// A missing active network counts as unavailable; the toast only warns, and
					// the request below is still attempted.
					if (cManager.getActiveNetworkInfo() == null? true:!cManager.getActiveNetworkInfo().isAvailable()) {
						Toast.makeText(getActivity(), R.string.network_error, Toast.LENGTH_SHORT)
								.show();
					}
					// A blank activityId or the text "null" sends nothing and shows no loading
					// dialog.
					if (!(activityId == null || "".equals(activityId.trim())
							|| "null".equalsIgnoreCase(activityId))) {
						try {
							// isAdded keeps the shared loading fragment from being shown twice;
							// any exception from show is printed and ignored.
							if (!loadingDialog.isAdded()) {
								loadingDialog.show(getActivity().getFragmentManager(), "");
							}
						} catch (Exception e) {
							e.printStackTrace();
						}
						IRequest<BaseModel> exerciseJoin = RequestMaker.getInstance()
								.getExerciseJoinRequest(activityId);
						// ParticipateResultListener closes the loading dialog, and on success it
						// also closes this pop-up.
						HttpRequestManager.getInstance().start(
								exerciseJoin,
								new ParticipateResultListener(this, appId, actType, activityId));
					}
				}
			} else {
				FragmentActivity hostActivity = getActivity();
				// Use the system account login when it is supported and an account app is installed
				if (hostActivity != null && (AppConfigHelper.isLetvDevice(hostActivity)
						&& (PackageUtils.isPackageInstalled(hostActivity, "com.letv.t2.account")
						|| PackageUtils.isPackageInstalled(hostActivity, "com.stv.t2.account")))) {
					// Same network warning as above; the login still starts.
					ConnectivityManager cManager = (ConnectivityManager) getActivity()
							.getSystemService(Context.CONNECTIVITY_SERVICE);
					if (cManager.getActiveNetworkInfo() == null? true:!cManager.getActiveNetworkInfo().isAvailable()) {
						Toast.makeText(getActivity(), R.string.network_error, Toast.LENGTH_SHORT)
								.show();
					}
					try {
						if (!loadingDialog.isAdded()) {
							loadingDialog.show(getActivity().getFragmentManager(), "");
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
					// LoginResultListener closes the loading dialog shown just before, on success
					// and on error alike.
					new LoginHelper().startLogin(getActivity(), new LoginResultListener(this));
				} else {
					// This path shows no loading dialog, and LoginVerifyListener acts only on a
					// successful login.
					LoginDialog dialog = new LoginDialog(getActivity(),
							new LoginVerifyListener(this));
					try {
						dialog.show();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			// Logged on every participate click, whichever branch ran, including clicks that only
			// toast.
			LetvEventAgent.onEvent(getActivity(), "gc_exercise_join_event");
			AndroidApplication.onEvent("gc_exercise_join_event");
			break;
		case R.id.btn_exercise_later:
			dismiss();
			LetvEventAgent.onEvent(getActivity(), "gc_exercise_cancel_event");
			AndroidApplication.onEvent("gc_exercise_cancel_event");
			break;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// setStyle has to run before the dialog is created, so it comes before super.onCreate.
		setStyle(STYLE_NO_TITLE, R.style.message_alpha);
		super.onCreate(savedInstanceState);
		// Arguments are required: without them getArguments returns null and the next line throws.
		// A missing "key_exercise" leaves exercise null, and bindExercise then does nothing.
		Bundle argument = getArguments();
		exercise = (ExerciseModel) argument.getSerializable("key_exercise");
		fromSource = argument.getString("exercise_from", null);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// Inflated without a parent; the dialog window hosts the root.
		View root = inflater.inflate(R.layout.dialog_fragment_exercise, null);
		backgroundView = root.findViewById(R.id.v_exercise_bg_color);
		nameView = (TextView) root.findViewById(R.id.tv_exercise_name);
		iconView = (AsyncImageView) root.findViewById(R.id.asiv_exercise_icon);
		descScroll = (GameCenterScrollView) root.findViewById(R.id.gcsv_exercise_desc);
		descView = (TextView) root.findViewById(R.id.tv_exercise_desc);
		participateButton = (Button) root.findViewById(R.id.btn_exercise_participate);
		laterButton = (Button) root.findViewById(R.id.btn_exercise_later);
		bgIconView = (AsyncImageView) root.findViewById(R.id.asiv_exercise_bg_icon);
		focusView = (FocusViewOnDraw) root.findViewById(R.id.fvod_exercise_focus);

		// Scroll paging reports to onPageSelected, which pauses the auto scroll.
		descScroll.setScrollListener(this);
		participateButton.setOnClickListener(this);
		participateButton.setOnFocusChangeListener(this);
		laterButton.setOnClickListener(this);
		laterButton.setOnFocusChangeListener(this);

		// The host must be a BaseActivity, or this cast throws. Each button gets its scene labels.
		activity = (BaseActivity) getActivity();
		activity.addSceneView(participateButton, "参与活动", "确定");
		activity.addSceneView(laterButton, "以后再说", "取消");

		// All three texts get the same vertical shader: opaque white at the top, fading to
		// semi-transparent white at the height of the f_33 dimension, and clamped beyond it.
		nameView.getPaint().setShader(
				new LinearGradient(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.f_33), 0xFFFFFFFF, 0x99FFFFFF, Shader.TileMode.CLAMP));
		participateButton.getPaint().setShader(
				new LinearGradient(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.f_33), 0xFFFFFFFF, 0x99FFFFFF, Shader.TileMode.CLAMP));
		laterButton.getPaint().setShader(
				new LinearGradient(0, 0, 0, getResources().getDimensionPixelSize(R.dimen.f_33), 0xFFFFFFFF, 0x99FFFFFF, Shader.TileMode.CLAMP));

		focusView.setVisibility(View.VISIBLE);
		focusView.setOffset(6);
		// The first focus after creation gets mode 2 in onFocusChange.
		firstFocusPending = true;

		// Keeps D-pad focus on the two buttons instead of the scroll view.
		descScroll.setFocusable(false);
		
		// Needs the views found above. loadingDialog is created only afterwards, and bindExercise
		// does not use it.
		bindExercise(exercise);

		loadingDialog = LoadingDialogFragment.newInstance();
		// After the first layout, the focus frame is drawn around whatever view then holds focus.
		root.getViewTreeObserver().addOnGlobalLayoutListener(new FocusOnLayoutListener(this, root));

		return root;
	}

	@Override
	public void onDestroy() {
		// These labels match the ones added in onCreateView.
		activity.removeSceneView(participateButton, "参与活动", "确定");
		activity.removeSceneView(laterButton, "以后再说", "取消");
		// the description stops scrolling once the pop-up is gone
		scrollHandler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	/**
	 * Joins the exercise after a login: the same join request and listener as the participate
	 * button, with the ids taken from the refreshed model.
	 */
	static void joinExercise(ExerciseDialogFragment fragment, ExerciseModel model) {
		// Rebinding refreshes the ids and button states from the new model. activityId stays null
		// only when no bind so far had a gcActivity; otherwise an earlier value is kept. Unlike
		// onClick, this shows no loading dialog and skips the blank and "null" checks.
		fragment.bindExercise(model);
		if (fragment.activityId == null) {
			return;
		}
		IRequest<BaseModel> exerciseJoin = RequestMaker.getInstance()
				.getExerciseJoinRequest(fragment.activityId);
		HttpRequestManager.getInstance().start(exerciseJoin, new ParticipateResultListener(
				fragment, fragment.appId, fragment.actType, fragment.activityId));
	}

	/**
	 * A null model changes nothing. appId comes from the model itself; the other ids, texts,
	 * pictures and colour are set only when gcActivity is present.
	 */
	void bindExercise(ExerciseModel model) {
		if (model != null) {
			appId = String.valueOf(model.appId);
			updateButtons(model);
			ExerciseDetailModel gcActivity = model.gcActivity;
			
			if (gcActivity != null) {
				actType = gcActivity.actType;
				activityId = String.valueOf(gcActivity.id);
				nameView.setText(gcActivity.title);
				descView.setText(gcActivity.detail);

				String picture = gcActivity.picture;
				// A picture loads only for a URL that is not blank and not the text "null";
				// otherwise the view keeps what it had.
				if (!(picture == null || "".equals(picture.trim()) || "null".equalsIgnoreCase(picture))) {
					bgIconView.loadUrl(gcActivity.picture);
				}

				String icon = gcActivity.icon;
				if (!(icon == null || "".equals(icon.trim()) || "null".equalsIgnoreCase(icon))) {
					iconView.loadUrl(gcActivity.icon);
				}

				if (gcActivity.backColor != null) {
					// Fallback colour used when backColor cannot be parsed, since Color.parseColor
					// throws on unknown text. A null backColor leaves the background untouched.
					int colorValue = 0xFF102C64;
					GradientDrawable gd = new GradientDrawable();// 创建drawable
					try {
						colorValue = Color.parseColor(gcActivity.backColor);
					} catch (Exception e) {
						Log.w("GC_Waring", "Server returns unknow color");
					}
					gd.setColor(colorValue);
					// Corner radius in pixels.
					gd.setCornerRadius(7);
					gd.setGradientType(GradientDrawable.LINEAR_GRADIENT);
					backgroundView.setBackgroundDrawable(gd);
				}
			}
			
			// Each call registers a new ExerciseLayoutListener on the scroll view's tree observer.
			descScroll.getViewTreeObserver().addOnGlobalLayoutListener(
					new ExerciseLayoutListener(this));
		}
	}

	/**
	 * Button state comes from gcUserActivity. needCount 1 shows done, joined or not yet joined;
	 * needCount above 1 shows done, a joined count or not yet joined; needCount 0 or below leaves
	 * the buttons unchanged. For example, needCount 3, activityTakein 1 and doneCount 2 shows
	 * exercise_join_count filled with 2. Without gcUserActivity the not-yet-joined labels are
	 * used.
	 */
	final void updateButtons(ExerciseModel model) {
		if (model != null) {
			if (model.gcUserActivity != null) {
				ExeriseJoinDetailModel jdm = model.gcUserActivity;
				if (jdm.needCount == 1) {
					// 不需要统计数量
					if (jdm.activityDone == 1) {
						// 活动已经完成
						participateButton.setText(R.string.has_complete);
						// The done state also drops focus and the click listener, so this button
						// cannot send a join again.
						participateButton.setBackgroundResource(R.drawable.btn_exercise_complete_icon);
						participateButton.setFocusable(false);
						laterButton.setText(R.string.back);
						participateButton.setOnClickListener(null);
					} else if (jdm.activityTakein == 1) {
						// 已参与过
						participateButton.setText(R.string.has_participate);
						laterButton.setText(R.string.back);

					} else {
						// 未参与过
						if (model.gcActivity != null) {
							String pbutton = model.gcActivity.buttonName;
							// A blank or "null" buttonName falls back to the default participate
							// text; buttonNameBack replaces the later label only when it is set.
							if (pbutton == null || "".equals(pbutton.trim()) || "null".equalsIgnoreCase(pbutton)) {
								participateButton.setText(R.string.participate_exercise);
							} else {
								// Only this branch registers the custom button name as an extra
								// scene label and enters the scene.
								activity.addSceneView(participateButton, "参与活动", "确定", model.gcActivity.buttonName);
								activity.enterScene();
								participateButton.setText(model.gcActivity.buttonName);
							}
							String lbutton = model.gcActivity.buttonNameBack;
							if (!(lbutton == null || "".equals(lbutton.trim()) || "null".equalsIgnoreCase(lbutton))) {
								laterButton.setText(model.gcActivity.buttonNameBack);
							}
						}
					}

				} else if (jdm.needCount > 1) {
					// 需要统计数量
					if (jdm.activityDone == 1) {
						// 活动已经完成
						participateButton.setText(R.string.has_complete);
						participateButton.setBackgroundResource(R.drawable.btn_exercise_complete_icon);
						participateButton.setFocusable(false);
						laterButton.setText(R.string.back);
						participateButton.setOnClickListener(null);
					} else if (jdm.activityTakein == 1) {
						// 已参与过
						participateButton.setText(String.format(getActivity().getResources().getString(R.string.exercise_join_count), jdm.doneCount));
					} else {
						// 未参与过
						if (model.gcActivity != null) {
							String pbutton = model.gcActivity.buttonName;
							if (pbutton == null || "".equals(pbutton.trim()) || "null".equalsIgnoreCase(pbutton)) {
								participateButton.setText(R.string.participate_exercise);
							} else {
								participateButton.setText(model.gcActivity.buttonName);
							}
							String lbutton = model.gcActivity.buttonNameBack;
							if (!(lbutton == null || "".equals(lbutton.trim()) || "null".equalsIgnoreCase(lbutton))) {
								laterButton.setText(model.gcActivity.buttonNameBack);
							}
						}
					}
				}
			} else {
				// 未获取用户参与活动数据
				if (model.gcActivity != null) {
					// Same label rules as the not-yet-joined branches above.
					String pbutton = model.gcActivity.buttonName;
					if (pbutton == null || "".equals(pbutton.trim()) || "null".equalsIgnoreCase(pbutton)) {
						participateButton.setText(R.string.participate_exercise);
					} else {
						participateButton.setText(model.gcActivity.buttonName);
					}
					String lbutton = model.gcActivity.buttonNameBack;
					if (!(lbutton == null || "".equals(lbutton.trim()) || "null".equalsIgnoreCase(lbutton))) {
						laterButton.setText(model.gcActivity.buttonNameBack);
					}
				}
			}
		}
	}

}
