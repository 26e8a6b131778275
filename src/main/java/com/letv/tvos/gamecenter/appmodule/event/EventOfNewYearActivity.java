/*
 * Runs a New Year red-envelope event page. On start it fetches the user's event state, lights the
 * eight character tiles the user already holds and shows the envelope count; the user can then
 * open envelopes, claim couplet prizes and watch a scrolling award record. Each server call goes
 * through HttpRequestManager with a callback that stores the returned EventModel in
 * mCurrentEventModel and replaces the contents of awardRecord. It then either redraws the page
 * (loadData to showData) or shows an AwardDialogFragment, whose dismissal calls onDismiss and then
 * checkEvent. The awards map, keyed by award title, is the shared state from which checkEvent and
 * showData decide which tiles and prize buttons are enabled.
 */
package com.letv.tvos.gamecenter.appmodule.event;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.activity.BaseActivity;
import com.letv.tvos.gamecenter.application.network.HttpRequestManager;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.OnNetworkCompleteListener;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.appmodule.event.adapter.RecoredAdapter;
import com.letv.tvos.gamecenter.appmodule.event.model.EventModel;
import com.letv.tvos.gamecenter.appmodule.exercise.AwardDialogFragment;
import com.letv.tvos.gamecenter.appmodule.exercise.DismissListener;
import com.letv.tvos.gamecenter.widget.DeleteFriendDialog;
import com.letv.tvos.gamecenter.widget.ReloadDialogListener;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class EventOfNewYearActivity extends BaseActivity implements DismissListener {
	/**
	 * Page name reported to AndroidApplication.onPageEntry and onPageExit in onResume and onPause.
	 */
	private static final String PAGE_NAME = "新年活动页";
	// 红包按钮
	View v_event_hongbao;

	// 红包背景光芒
	private View v_event_hongbao_background;
	// 用来装载描述活动的textview
	private TextView tv_event_detail_content, tv_hongbao_left_count, tv_event_detail_title;

	// 用来装载上下联的布局
	private View ll_event_duilian_shang, ll_event_duilian_xia, ll_event_title;

	// 获奖记录列表
	ListView lv_event_recored;

	// 活动详情背景
	private View ll_event_detail_background;

	// 活动详情内容
	private View ll_event_detail_content;

	// 中奖纪录
	private View ll_event_record;

	// 抽奖奖项
	private View fl_event_shanglian_award, fl_event_xialian_award;

	// 八个出现的字
	private View v_event_of_newyear_yi3, v_event_of_newyear_mo, v_event_of_newyear_he, v_event_of_newyear_sui,
			v_event_of_newyear_ru, v_event_of_newyear_yi4, v_event_of_newyear_ji, v_event_of_newyear_xiang;

	// 活动详情的内容和控制按钮
	Button btn_event_detail_button;
	/**
	 * The slide-and-fade animation of the detail panel that is running now; each show or dismiss
	 * cancels it before building a new one, so only one runs at a time.
	 */
	private AnimatorSet contentAnimator;
	/**
	 * Starts true because the panel is laid out on screen; it flips only in the end callbacks of
	 * the slides, so it still holds the old value while a slide is playing.
	 */
	boolean isDetailContentShow = true;

	/**
	 * Always overwritten in onCreate with the string form of the "eventID" int extra; every
	 * request builder receives this string.
	 */
	String eventID = "25";

	/**
	 * Award titles collected so far, mapped to their AwardInfo. Only the presence of a key is
	 * tested, for single characters such as "乙" and for the combined titles that mark a couplet or
	 * the full set.
	 */
	private HashMap<String, Object> awards = new HashMap<String, Object>();

	/**
	 * Lets checkEvent request the full-set prize at most once per activity instance.
	 */
	private boolean autoAward = true;

	/**
	 * Latest model returned without errMsg by any of the three requests; onDismiss hands it to
	 * checkEvent, and the envelope click reads its counts.
	 */
	EventModel mCurrentEventModel;

	/**
	 * The one retry dialog shown at a time; a new failure dismisses the previous dialog before
	 * replacing it.
	 */
	DeleteFriendDialog gameCenterDialog;

	/**
	 * Slides the detail panel left by the s_715 dimension while fading its background out; the
	 * argument is used as the duration of both animators, so 0 hides the panel at once. Does
	 * nothing when the panel is already hidden, and the detail button stays disabled until the
	 * slide ends.
	 */
	final void dismissEventDetailContent(long startDelay) {
		if (contentAnimator != null) {
			contentAnimator.cancel();
		}
		contentAnimator = new AnimatorSet();
		if (isDetailContentShow) {
			btn_event_detail_button.setEnabled(false);
			ObjectAnimator translationObjectAnimator = ObjectAnimator.ofFloat(ll_event_detail_content, "translationX",
					0f, -getResources().getDimensionPixelSize(R.dimen.s_715));
			translationObjectAnimator.setDuration(startDelay);
			translationObjectAnimator.addListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animator) {
				}

				@Override
				public void onAnimationEnd(Animator animator) {
					isDetailContentShow = false;
					btn_event_detail_button.setEnabled(true);
				}

				@Override
				public void onAnimationCancel(Animator animator) {
				}

				@Override
				public void onAnimationRepeat(Animator animator) {
				}
			});
			ObjectAnimator alphaObjectAnimator = ObjectAnimator.ofFloat(ll_event_detail_background, "alpha", 1.0f,
					0.0f);
			alphaObjectAnimator.setDuration(startDelay);

			contentAnimator.playTogether(alphaObjectAnimator, translationObjectAnimator);

			contentAnimator.start();
		}
	}

	/**
	 * Turns a view edge-on over 800 ms and disables it at that midpoint, where it can't be seen.
	 * It then finishes the turn from 270 to 360 degrees over another 800 ms, so the view faces
	 * front again in its new state. When withAnimation is false the enabled state is left
	 * unchanged.
	 */
	private void disableButton(final View v, boolean withAnimation) {
		if (withAnimation) {
			ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(v, "rotationY", 0f, 90f);
			objectAnimator.setDuration(800);
			objectAnimator.addListener(new Animator.AnimatorListener() {
				public void onAnimationStart(Animator unused) {
				}

				@Override
				public void onAnimationEnd(Animator unused) {
					v.setEnabled(false);
					ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(v, "rotationY", 270f, 360f);
					objectAnimator.setDuration(800);
					objectAnimator.start();
				}

				@Override
				public void onAnimationCancel(Animator unused) {
				}

				@Override
				public void onAnimationRepeat(Animator unused) {
				}
			});
			objectAnimator.start();
		}
	}

	/**
	 * Same two-stage flip as disableButton, but it enables the view at the midpoint. The view
	 * stays disabled for the first 800 ms, so isEnabled checks made during that time still see it
	 * as disabled.
	 */
	private void enableButton(final View v, boolean withAnimation) {
		if (withAnimation) {
			ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(v, "rotationY", 0f, 90f);
			objectAnimator.setDuration(800);
			objectAnimator.addListener(new Animator.AnimatorListener() {
				public void onAnimationStart(Animator unused) {
				}

				@Override
				public void onAnimationEnd(Animator unused) {
					v.setEnabled(true);
					ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(v, "rotationY", 270f, 360f);
					objectAnimator.setDuration(800);
					objectAnimator.start();
				}

				@Override
				public void onAnimationCancel(Animator unused) {
				}

				@Override
				public void onAnimationRepeat(Animator unused) {
				}
			});
			objectAnimator.start();
		}
	}

	/**
	 * Award list shared with the ListView adapter set up in onCreate; each successful request
	 * replaces its contents.
	 */
	AwardRecord awardRecord = new AwardRecord();

	/**
	 * Any login-account change or game-center logout broadcast closes the page.
	 */
	private BroadcastReceiver accountChangeBroadcastReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			finish();
		}
	};

	/**
	 * Asks the server to open one red envelope; on success without errMsg, the award dialog opens.
	 * checkEvent runs only once that dialog is dismissed, so tile flips happen after the user has
	 * seen the prize. The envelope view, disabled by onClickEvent before the call, is enabled
	 * again on every path through both callbacks.
	 */
	private void openPackage() {
		showProgressDialog();
		IRequest<EventModel> l_request = RequestMaker.getInstance().getOpenPackageRequest(eventID);
		HttpRequestManager.getInstance().start(l_request, new OnNetworkCompleteListener<EventModel>() {
			@Override
			public void onNetworkCompleteSuccess(IRequest<EventModel> request, String data) {
				dismissProgressDialog();

				if (request != null && request.getResponseObject() != null
						&& request.getResponseObject().getEntity() != null) {
					EventModel l_eventModel = request.getResponseObject().getEntity();
					// A null errMsg marks success; mCurrentEventModel is replaced only then, so a
					// failed open keeps the previous counts for the next click check.
					if (l_eventModel.errMsg == null) {
						mCurrentEventModel = l_eventModel;
						awardRecord.add(l_eventModel.gcActivityRedUserDrew4Pages);
						AwardDialogFragment.newInstance(getSupportFragmentManager(), l_eventModel)
								.setDismissListener(EventOfNewYearActivity.this);
					} else {
						// Error code "010" gets the login-expired message and any other code gets
						// the generic one; both then close the page.
						if ("010".equals(l_eventModel.errCode)) {
							showToast(getResources().getString(R.string.login_has_expired_please_login_again));
						} else {
							showToast(getResources().getString(R.string.sorry_an_unknown_error));
						}
						finish();
					}
				} else {
					// A response with no entity only logs, and the page stays as it was.
					Log.w("GC_Warings", "Server Response Invalid : " + data);
				}
				v_event_hongbao.setEnabled(true);
			}

			@Override
			public void onNetworkCompleteFailed(IRequest<EventModel> request, String message) {
				Log.e("GC_Error", "Server ERROR : " + message);
				dismissProgressDialog();
				v_event_hongbao.setEnabled(true);
				if (gameCenterDialog != null) {
					try {
						gameCenterDialog.dismiss();
						gameCenterDialog = null;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				// Retry dialog whose click dismisses itself and calls openPackage again, which
				// shows the progress dialog anew.
				gameCenterDialog = new DeleteFriendDialog(EventOfNewYearActivity.this, new ReloadDialogListener() {
					@Override
					public void onClick(DialogInterface v) {
						try {
							gameCenterDialog.dismiss();
							gameCenterDialog = null;
							openPackage();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
				try {
					gameCenterDialog.show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Routes clicks from the detail button, the envelope and the two couplet prize buttons; the
	 * couplet buttons stay disabled, and so unclickable, until checkEvent or showData enables
	 * them.
	 */
	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.btn_event_detail_button:
			if (isDetailContentShow) {
				dismissEventDetailContent(500);
			} else {
				showEventDetailContent(500);
			}
			break;
		case R.id.v_event_hongbao:
			// An envelope can be opened only when the last model reports a positive initCount or
			// updateCount; with no model loaded yet, the user gets the come-back-tomorrow toast.
			if (mCurrentEventModel != null && mCurrentEventModel.gcUserAwardStat != null
                    && (mCurrentEventModel.gcUserAwardStat.initCount > 0 || mCurrentEventModel.gcUserAwardStat.updateCount > 0)) {
				// Disabling the envelope blocks a second open request until a callback of
				// openPackage enables it again.
				v.setEnabled(false);
				openPackage();
			} else {
				showToast(getResources().getString(R.string.your_red_envelope_has_been_open_out_come_back_tomorrow));
			}
			break;

		// Each couplet button requests its own prize type code; the full-set code is sent only
		// from checkEvent.
		case R.id.fl_event_shanglian_award:
			receivePrize("YWHS");
			break;

		case R.id.fl_event_xialian_award:
			receivePrize("RYJX");
			break;
		}
	}

	/**
	 * Mirror of dismissEventDetailContent: it makes the panel visible, slides it back from the
	 * left offset to 0 and fades the background in. It does nothing when the panel is already
	 * shown.
	 */
	final void showEventDetailContent(long startDelay) {
		if (contentAnimator != null) {
			contentAnimator.cancel();
		}
		contentAnimator = new AnimatorSet();
		if (!isDetailContentShow) {
			btn_event_detail_button.setEnabled(false);
			ll_event_detail_content.setVisibility(View.VISIBLE);
			ObjectAnimator translationObjectAnimator = ObjectAnimator.ofFloat(ll_event_detail_content, "translationX",
					-getResources().getDimensionPixelSize(R.dimen.s_715), 0f);
			translationObjectAnimator.setDuration(startDelay);
			translationObjectAnimator.addListener(new Animator.AnimatorListener() {
				@Override
				public void onAnimationStart(Animator animator) {
				}

				@Override
				public void onAnimationEnd(Animator animator) {
					isDetailContentShow = true;
					btn_event_detail_button.setEnabled(true);
				}

				@Override
				public void onAnimationCancel(Animator animator) {
				}

				@Override
				public void onAnimationRepeat(Animator animator) {
				}
			});
			ObjectAnimator fadeObjectAnimator = ObjectAnimator.ofFloat(ll_event_detail_background, "alpha", 0.0f, 1.0f);
			fadeObjectAnimator.setDuration(startDelay);

			contentAnimator.playTogether(fadeObjectAnimator, translationObjectAnimator);

			contentAnimator.start();
		}
	}

	private AnimatorSet animatorSet;

	/**
	 * Spins the glow behind the envelope one full turn every 10 seconds, with a linear
	 * interpolator and endless restarts, so the motion never eases between turns.
	 */
	public void playAnimation() {
		animatorSet = new AnimatorSet();
		ObjectAnimator rotate = ObjectAnimator.ofFloat(v_event_hongbao_background, "rotation", 0.0f, 360.0f);
		rotate.setDuration(10000);
		rotate.setInterpolator(new LinearInterpolator());
		rotate.setRepeatMode(ValueAnimator.RESTART);
		rotate.setRepeatCount(ValueAnimator.INFINITE);
		animatorSet.playTogether(rotate);
		animatorSet.start();
	}

	/**
	 * Reads the user token and event id from the launching intent and wires the views. It disables
	 * every tile and prize button until server data arrives, then loads the event state.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String userToken = getIntent().getStringExtra("userToken");
		int mEventID = getIntent().getIntExtra("eventID", -1);
		// An absent extra yields -1, so eventID becomes "-1".
		eventID = mEventID + "";
		// Stores the token as the application's user id before any request is built.
		AndroidApplication.instance.setUserId(userToken);

		IntentFilter mFilter = new IntentFilter("android.accounts.LOGIN_ACCOUNTS_CHANGED");
		mFilter.addAction("com.letv.tvos.gamecenter.logout");
		registerReceiver(accountChangeBroadcastReceiver, mFilter);
		// logout is a local broadcast: it reaches the receiver only through the local manager
		LocalBroadcastManager.getInstance(this).registerReceiver(accountChangeBroadcastReceiver, mFilter);
		// Registered first, so onDestroy's unregister holds when a missing token ends the page here.
		if (userToken == null) {
			finish();
			return;
		}

		setContentView(R.layout.activity_event_of_new_year);
		ll_event_detail_background = findViewById(R.id.ll_event_detail_background);
		tv_event_detail_content = (TextView) findViewById(R.id.tv_event_detail_content);
		tv_hongbao_left_count = (TextView) findViewById(R.id.tv_hongbao_left_count);
		tv_event_detail_title = (TextView) findViewById(R.id.tv_event_detail_title);

		ll_event_duilian_shang = findViewById(R.id.ll_event_duilian_shang);
		ll_event_duilian_xia = findViewById(R.id.ll_event_duilian_xia);
		ll_event_title = findViewById(R.id.ll_event_title);

		v_event_hongbao_background = findViewById(R.id.v_event_hongbao_background);

		ll_event_record = findViewById(R.id.ll_event_record);
		v_event_hongbao = findViewById(R.id.v_event_hongbao);
		fl_event_shanglian_award = findViewById(R.id.fl_event_shanglian_award);
		fl_event_xialian_award = findViewById(R.id.fl_event_xialian_award);

		v_event_of_newyear_yi3 = findViewById(R.id.v_event_of_newyear_yi3);
		v_event_of_newyear_mo = findViewById(R.id.v_event_of_newyear_mo);
		v_event_of_newyear_he = findViewById(R.id.v_event_of_newyear_he);
		v_event_of_newyear_sui = findViewById(R.id.v_event_of_newyear_sui);
		v_event_of_newyear_ru = findViewById(R.id.v_event_of_newyear_ru);
		v_event_of_newyear_yi4 = findViewById(R.id.v_event_of_newyear_yi4);
		v_event_of_newyear_ji = findViewById(R.id.v_event_of_newyear_ji);
		v_event_of_newyear_xiang = findViewById(R.id.v_event_of_newyear_xiang);

		ll_event_detail_content = findViewById(R.id.ll_event_detail_content);
		btn_event_detail_button = (Button) findViewById(R.id.btn_event_detail_button);
		lv_event_recored = (ListView) findViewById(R.id.lv_event_record);
		// The record list takes no focus, so D-pad focus moves only among the detail button, the
		// envelope and the prize buttons; the list moves through the scroll handler instead.
		lv_event_recored.setFocusable(false);
		lv_event_recored.setAdapter(new RecoredAdapter(awardRecord));

		// Initial left and right focus links; checkEvent and showData point the envelope's left
		// link at the upper couplet button once that button is enabled.
		v_event_hongbao.setNextFocusLeftId(R.id.btn_event_detail_button);
		fl_event_shanglian_award.setNextFocusLeftId(R.id.btn_event_detail_button);
		btn_event_detail_button.setNextFocusRightId(R.id.v_event_hongbao);

		// Everything starts disabled; showData enables held characters without animation, and
		// checkEvent flips new ones in.
		fl_event_shanglian_award.setEnabled(false);// 来取奖of上联
		fl_event_xialian_award.setEnabled(false);// 来取奖of下联
		v_event_of_newyear_yi3.setEnabled(false);// 来取奖of‘乙’字
		v_event_of_newyear_mo.setEnabled(false);// 来取奖of‘未’字
		v_event_of_newyear_he.setEnabled(false);// 来取奖of‘贺’字
		v_event_of_newyear_sui.setEnabled(false);// 来取奖of‘岁’字
		v_event_of_newyear_ru.setEnabled(false);// 来取奖of‘如’字
		v_event_of_newyear_yi4.setEnabled(false);// 来取奖of‘意’字
		v_event_of_newyear_ji.setEnabled(false);// 来取奖of‘吉’字
		v_event_of_newyear_xiang.setEnabled(false);// 来取奖of‘祥’字

		v_event_hongbao.setOnClickListener(this);
		fl_event_shanglian_award.setOnClickListener(this);
		fl_event_xialian_award.setOnClickListener(this);
		btn_event_detail_button.setOnClickListener(this);
		// Moving focus onto the detail button opens the panel and moving off closes it, in
		// addition to the click toggle.
		btn_event_detail_button.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					showEventDetailContent(500);
				} else {
					dismissEventDetailContent(500);
				}
			}
		});

		// A zero-delay post runs after onCreate returns, so the rotation starts and the panel is
		// hidden instantly (duration 0) once creation has finished.
		new Handler().postDelayed(new Runnable() {
			public void run() {
				playAnimation();
				dismissEventDetailContent(0);
			}
		}, 0);
		// The state request is issued before the posted runnable runs.
		loadData();
	}

	/**
	 * Removes both registrations of the account receiver made in onCreate, the global one and the
	 * local one.
	 */
	protected void onDestroy() {
		super.onDestroy();
		// the endless rotation ends with the page
		if (animatorSet != null) {
			animatorSet.cancel();
		}
		unregisterReceiver(accountChangeBroadcastReceiver);
		LocalBroadcastManager.getInstance(this).unregisterReceiver(accountChangeBroadcastReceiver);
	};

	/**
	 * Fetches the whole event state; a success without errMsg goes to showData, which rebuilds the
	 * awards map from scratch. Error codes toast and close the page, and network failures offer a
	 * retry that calls loadData again.
	 */
	public void loadData() {
		showProgressDialog();
		IRequest<EventModel> l_request = RequestMaker.getInstance().getNewYearStateRequest(eventID);
		HttpRequestManager.getInstance().start(l_request, new OnNetworkCompleteListener<EventModel>() {
			@Override
			public void onNetworkCompleteSuccess(IRequest<EventModel> request, String data) {
				dismissProgressDialog();

				if (request != null && request.getResponseObject() != null
						&& request.getResponseObject().getEntity() != null) {
					EventModel l_eventModel = request.getResponseObject().getEntity();
					// Only an error-free model is stored and shown; an error logs the raw data
					// before the toast and then closes the page.
					if (l_eventModel.errMsg == null) {
						mCurrentEventModel = l_eventModel;
						awardRecord.add(l_eventModel.gcActivityRedUserDrew4Pages);
						showData(l_eventModel);
					} else {
						Log.w("GC_Warings", "Server Response Invalid : " + data);
						if ("010".equals(l_eventModel.errCode)) {
							showToast(getResources().getString(R.string.login_has_expired_please_login_again));
						} else {
							showToast(getResources().getString(R.string.sorry_an_unknown_error));
						}
						finish();
					}
				} else {
					Log.w("GC_Warings", "Server Response Invalid : " + data);
				}
			}

			@Override
			public void onNetworkCompleteFailed(IRequest<EventModel> request, String message) {
				Log.e("GC_Error", "Server ERROR : " + message);
				dismissProgressDialog();
				if (gameCenterDialog != null) {
					try {
						gameCenterDialog.dismiss();
						gameCenterDialog = null;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				gameCenterDialog = new DeleteFriendDialog(EventOfNewYearActivity.this, new ReloadDialogListener() {
					@Override
					public void onClick(DialogInterface v) {
						try {
							gameCenterDialog.dismiss();
							gameCenterDialog = null;
							loadData();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
				try {
					gameCenterDialog.show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Claims the prize named by prizeType; on success the award dialog opens, and its dismissal
	 * reruns checkEvent. If the returned gcAwardInfo carries a combined title such as "乙未贺岁",
	 * checkEvent flips that couplet button back off. An error code here only toasts and keeps the
	 * page open, and the retry dialog reuses the same prizeType.
	 */
	public void receivePrize(final String prizeType) {
		showProgressDialog();
		IRequest<EventModel> l_request = RequestMaker.getInstance().getURL_RED_AWARDRequest(eventID, prizeType);
		HttpRequestManager.getInstance().start(l_request, new OnNetworkCompleteListener<EventModel>() {
			@Override
			public void onNetworkCompleteSuccess(IRequest<EventModel> request, String data) {
				dismissProgressDialog();
				if (request != null && request.getResponseObject() != null
						&& request.getResponseObject().getEntity() != null) {
					EventModel l_eventModel = request.getResponseObject().getEntity();
					if (l_eventModel.errMsg == null) {
						mCurrentEventModel = l_eventModel;
						awardRecord.add(l_eventModel.gcActivityRedUserDrew4Pages);
						AwardDialogFragment.newInstance(getSupportFragmentManager(), l_eventModel)
								.setDismissListener(EventOfNewYearActivity.this);
					} else {
						if ("010".equals(l_eventModel.errCode)) {
							showToast(getResources().getString(R.string.login_has_expired_please_login_again));
						} else {
							showToast(getResources().getString(R.string.sorry_an_unknown_error));
						}
					}
					Log.w("GC_Warings", "Server Response Invalid : " + data);
				}
			}

			@Override
			public void onNetworkCompleteFailed(IRequest<EventModel> request, String message) {
				Log.e("GC_Error", "Server ERROR : " + message);
				dismissProgressDialog();
				if (gameCenterDialog != null) {
					try {
						gameCenterDialog.dismiss();
						gameCenterDialog = null;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				gameCenterDialog = new DeleteFriendDialog(EventOfNewYearActivity.this, new ReloadDialogListener() {
					@Override
					public void onClick(DialogInterface v) {
						try {
							gameCenterDialog.dismiss();
							gameCenterDialog = null;
							receivePrize(prizeType);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
				try {
					gameCenterDialog.show();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Applies one model after an award dialog closes. It refreshes the envelope count from
	 * initCount plus updateCount, adds the single gcAwardInfo to awards and flips its tile on,
	 * then re-evaluates both couplet buttons and the full set. Example: holding 乙, 未 and 贺, a
	 * returned award titled 岁 completes the first four; with no "乙未贺岁" key, the upper couplet
	 * button flips on and becomes the envelope's left focus target.
	 */
	public void checkEvent(EventModel l_eventModel) {
		if (l_eventModel.gcUserAwardStat != null) {
			String hongbao_count = String.format(getString(R.string.hongbao_count),
					(l_eventModel.gcUserAwardStat.initCount + l_eventModel.gcUserAwardStat.updateCount));
			tv_hongbao_left_count.setText(hongbao_count);
		}
		if (l_eventModel != null && l_eventModel.gcAwardInfo != null) {
			EventModel.AwardInfo l_award = l_eventModel.gcAwardInfo;
			// A duplicate title just replaces the earlier entry, so collecting the same character
			// twice changes nothing.
			awards.put(l_award.title, l_award);
			if ("乙".equals(l_award.title)) {
				enableButton(v_event_of_newyear_yi3, true);
			} else if ("未".equals(l_award.title)) {
				enableButton(v_event_of_newyear_mo, true);
			} else if ("贺".equals(l_award.title)) {
				enableButton(v_event_of_newyear_he, true);
			} else if ("岁".equals(l_award.title)) {
				enableButton(v_event_of_newyear_sui, true);
			} else if ("如".equals(l_award.title)) {
				enableButton(v_event_of_newyear_ru, true);
			} else if ("意".equals(l_award.title)) {
				enableButton(v_event_of_newyear_yi4, true);
			} else if ("吉".equals(l_award.title)) {
				enableButton(v_event_of_newyear_ji, true);
			} else if ("祥".equals(l_award.title)) {
				enableButton(v_event_of_newyear_xiang, true);
			}
		}
		if (awards.get("乙") != null && awards.get("未") != null
				&& awards.get("贺") != null && awards.get("岁") != null) {
			if (awards.get("乙未贺岁") == null) {
				// The isEnabled test keeps a button that is already shown from flipping again on
				// every dialog close.
				if (!fl_event_shanglian_award.isEnabled()) {// 如果还没有显示
					v_event_hongbao.setNextFocusLeftId(R.id.fl_event_shanglian_award);
					fl_event_shanglian_award.setFocusable(true);
					enableButton(fl_event_shanglian_award, true);
				}
			} else {
				// Once the combined "乙未贺岁" award is present, the button flips off and the
				// envelope's left focus returns to the detail button.
				if (fl_event_shanglian_award.isEnabled()) {// 如果已经显示
					v_event_hongbao.setNextFocusLeftId(R.id.btn_event_detail_button);
					fl_event_shanglian_award.setFocusable(false);
					disableButton(fl_event_shanglian_award, true);
				}
			}
		}
		// Same rule for the lower couplet, except that it never changes the envelope's focus
		// links.
		if (awards.get("如") != null && awards.get("意") != null && awards.get("吉") != null && awards.get("祥") != null) {
			if (awards.get("如意吉祥") == null) {
				if (!fl_event_xialian_award.isEnabled()) {// 如果还没有显示
					fl_event_xialian_award.setFocusable(true);
					enableButton(fl_event_xialian_award, true);
				}
			} else {
				if (fl_event_xialian_award.isEnabled()) {// 如果已经显示
					fl_event_xialian_award.setFocusable(false);
					disableButton(fl_event_xialian_award, true);
				}
			}
		}

		// Fires only when all eight characters are present and no "乙未贺岁如意吉祥" award exists yet.
		// autoAward limits this request to once per page, even if later dialogs close with the
		// same state.
		if (!(awards.get("乙") == null || awards.get("未") == null || awards.get("贺") == null
				|| awards.get("岁") == null || awards.get("如") == null || awards.get("意") == null
				|| awards.get("吉") == null || awards.get("祥") == null || awards.get("乙未贺岁如意吉祥") != null)) {
			if (autoAward) {
				autoAward = false;
				receivePrize("YWHSRYJX");
			}
		}
	}

	/**
	 * Redraws the page from a full state response: the count text, the event title and detail,
	 * then awards rebuilt from gcAwardInfos with held tiles enabled without animation. Couplet
	 * buttons are only ever enabled here, never disabled, and a model without gcAwardInfos leaves
	 * awards and the tiles untouched.
	 */
	public void showData(EventModel l_eventModel) {
		if (l_eventModel.gcUserAwardStat != null) {
			String hongbao_count = String.format(getString(R.string.hongbao_count),
					(l_eventModel.gcUserAwardStat.initCount + l_eventModel.gcUserAwardStat.updateCount));
			tv_hongbao_left_count.setText(hongbao_count);
		}
		if (l_eventModel.gcActivityInfo != null) {
			tv_event_detail_content.setText(l_eventModel.gcActivityInfo.detail);
			tv_event_detail_title.setText(l_eventModel.gcActivityInfo.title);
		}

		if (l_eventModel.gcActivityRedUserDrewResult != null
				&& l_eventModel.gcActivityRedUserDrewResult.gcAwardInfos != null) {
			// Clearing first makes the map mirror exactly the server's list; a title that was
			// present before but is missing now leaves the map, while its tile stays enabled.
			awards.clear();
			for (EventModel.AwardInfo l_award : l_eventModel.gcActivityRedUserDrewResult.gcAwardInfos) {
				awards.put(l_award.title, l_award);
				if ("乙".equals(l_award.title)) {
					v_event_of_newyear_yi3.setEnabled(true);// 来取奖of‘乙’字
				} else if ("未".equals(l_award.title)) {
					v_event_of_newyear_mo.setEnabled(true);// 来取奖of‘未’字
				} else if ("贺".equals(l_award.title)) {
					v_event_of_newyear_he.setEnabled(true);// 来取奖of‘贺’字
				} else if ("岁".equals(l_award.title)) {
					v_event_of_newyear_sui.setEnabled(true);// 来取奖of‘岁’字
				} else if ("如".equals(l_award.title)) {
					v_event_of_newyear_ru.setEnabled(true);// 来取奖of‘如’字
				} else if ("意".equals(l_award.title)) {
					v_event_of_newyear_yi4.setEnabled(true);// 来取奖of‘意’字
				} else if ("吉".equals(l_award.title)) {
					v_event_of_newyear_ji.setEnabled(true);// 来取奖of‘吉’字
				} else if ("祥".equals(l_award.title)) {
					v_event_of_newyear_xiang.setEnabled(true);// 来取奖of‘祥’字
				}
			}
			if (awards.get("乙") != null && awards.get("未") != null
					&& awards.get("贺") != null && awards.get("岁") != null) {
				if (awards.get("乙未贺岁") == null) {
					if (!fl_event_shanglian_award.isEnabled()) {// 如果还没有显示
						v_event_hongbao.setNextFocusLeftId(R.id.fl_event_shanglian_award);
						fl_event_shanglian_award.setFocusable(true);
						enableButton(fl_event_shanglian_award, true);
					}
				}
			}
			if (awards.get("如") != null && awards.get("意") != null
					&& awards.get("吉") != null && awards.get("祥") != null) {
				if (awards.get("如意吉祥") == null) {
					if (!fl_event_xialian_award.isEnabled()) {// 如果还没有显示
						fl_event_xialian_award.setFocusable(true);
						enableButton(fl_event_xialian_award, true);
					}
				}
			}
		}
	}

	// 自动滚动消息的令牌，onPause时递增以停止旧的滚动消息
	int scrollMessageToken = 0;

	/**
	 * Runs as the DismissListener set on each AwardDialogFragment and passes on the model stored
	 * before that dialog opened.
	 */
	@Override
	public void onDismiss() {
		checkEvent(mCurrentEventModel);
	}

	@Override
	protected void onPause() {
		super.onPause();
		scrollMessageToken++;
		AndroidApplication.onPageExit(PAGE_NAME);
	}

	@Override
	protected void onResume() {
		// Starts a fresh scroll loop tagged with the current token. Example: the first resume
		// sends 0; pause raises the token to 1 and the looping 0 message dies; the next resume
		// sends 1.
		scrollHadler.sendEmptyMessage(scrollMessageToken);
		super.onResume();
		AndroidApplication.onPageEntry(PAGE_NAME);
	}

	/**
	 * Self-rescheduling loop: each message whose what equals the current token scrolls the record
	 * list by one pixel and reposts itself 20 ms later, about 50 pixels per second.
	 */
	private Handler scrollHadler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == scrollMessageToken) {
				lv_event_recored.smoothScrollBy(1, 0);
				sendEmptyMessageDelayed(msg.what, 20);
			}
		}
	};

	/**
	 * Holds the award entries behind the record list; add replaces the whole content and getNext
	 * cycles through it.
	 */
	public class AwardRecord {

		public LinkedList<EventModel.Award> awardRecord;

		public AwardRecord() {
			awardRecord = new LinkedList<EventModel.Award>();
		}

		/**
		 * A null list keeps the old entries; any non-null list, even an empty one, replaces them.
		 */
		public void add(List<EventModel.Award> list) {
			if (list != null) {
				awardRecord.clear();
				awardRecord.addAll(list);
			}
		}

		/**
		 * Takes the head and appends it at the tail, so repeated calls cycle through the entries.
		 * The append happens only while fewer than 100 remain after the removal, which trims a
		 * longer list by one entry per call: with 120 entries, heads are dropped until 100 are
		 * left, and then rotation begins. On an empty list it appends null and returns null,
		 * leaving one null entry.
		 */
		public EventModel.Award getNext() {
			EventModel.Award l_award = null;
			if (awardRecord.size() > 0) {
				l_award = awardRecord.getFirst();
				awardRecord.removeFirst();
			}
			if (awardRecord.size() < 100) {
				awardRecord.addLast(l_award);
			}

			return l_award;
		}

		/**
		 * Current entry count, including any null entry appended by getNext.
		 */
		public int getSize() {
			return awardRecord.size();
		}
	}
}
