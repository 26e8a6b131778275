/*
 * Activity for editing the user's profile across four vertical pages: avatar, zodiac,
 * constellation and role (indexes 0–3). onCreate binds the views, registers a local receiver for
 * the logout action, registers voice command words, and requests the user's info behind a progress
 * dialog, with the reply going to EditInfoLoadListener. The page index drives the title and the
 * previous/next button visibility. Item clicks compare the tapped tile's id with the current model
 * value and send a change request only when they differ. On scroll end, while needsDescJump is
 * set, the pager jumps to the page named by the "edit_user_desc_type" extra.
 */
package com.letv.tvos.gamecenter.appmodule.usercenter;

import android.content.DialogInterface;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.activity.BaseActivity;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.UserDetailInfoModel;
import com.letv.tvos.gamecenter.appmodule.usercenter.edituser.AvatarViewHolder;
import com.letv.tvos.gamecenter.appmodule.usercenter.edituser.ItemClickListener;
import com.letv.tvos.gamecenter.appmodule.usercenter.edituser.ProfileEditAdapter;
import com.letv.tvos.gamecenter.appmodule.usercenter.edituser.RoleViewHolder;
import com.letv.tvos.gamecenter.widget.DeleteFriendDialog;
import com.letv.tvos.gamecenter.widget.LetvVerticalViewPager;
import com.letv.tvos.gamecenter.widget.ReloadDialogListener;
import com.letv.tvos.gamecenter.widget.ViewPagerCallback;
import com.letv.tvos.gamecenter.widget.metro.BaseTileView;
import com.letv.tvos.gamecenter.widget.metro.GridMetroView;
import com.letv.tvos.statistics.LetvEventAgent;

import java.util.HashMap;

public class EditUserActivity extends BaseActivity implements
		ItemClickListener, ViewPagerCallback, ReloadDialogListener {
	TextView titleView;
	LetvVerticalViewPager viewPager;
	Button previousButton, nextButton;
	ProfileEditAdapter adapter;
	DeleteFriendDialog logoutDialog;
	/**
	 * Receives message 100 from onScrollEnd after the initial page jump.
	 */
	private Handler handler = new EditUserHandler(this);
	private EditFinishReceiver logoutReceiver;
	/**
	 * Set in onCreate; while true, each onScrollEnd moves the pager to the page requested by the
	 * intent.
	 */
	boolean needsDescJump;

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		overridePendingTransition(android.R.anim.fade_in,
				R.anim.anim_recommend_out);
	}

	@Override
	public void onClick(DialogInterface dialog) {
		// Only acts while the logout dialog is showing: it closes the dialog and reloads the
		// user's info.
		if (logoutDialog != null && logoutDialog.isShowing()) {
			logoutDialog.dismiss();
			try {
				// A failure to show the progress dialog is ignored so the request below is still
				// sent.
				showProgressDialog();
			} catch (Exception e) {
			}
			getNetWorkData(RequestMaker.getInstance().getMineInfoRequest(),
					new EditInfoLoadListener(this));
		}
	}

	@Override
	public void onClickEvent(View v) {
		switch (v.getId()) {
		case R.id.ll_edit_user_back:
			LetvEventAgent
					.onEvent(this, "gc_edituseractivity_back_event");
			AndroidApplication
					.onEvent("gc_edituseractivity_back_event");
			finish();
			// Uses the same exit animation as onBackPressed, so leaving by button or by key looks
			// the same.
			overridePendingTransition(android.R.anim.fade_in,
					R.anim.anim_recommend_out);
			break;
		case R.id.btn_edit_user_previous:
			turnPage(viewPager.getCurrentItem(), true);
			break;
		case R.id.btn_edit_user_next:
			turnPage(viewPager.getCurrentItem(), false);
			break;
		}
	}

	/**
	 * Page bounds are fixed at 0 and 3: from page 2 "next" goes to 3, while from page 3 it does
	 * nothing, and "previous" on page 0 does nothing.
	 */
	private void turnPage(int currentItem, boolean isPrevious) {
		if (isPrevious) {
			if (currentItem != 0) {
				viewPager.setCurrentItemInternal(currentItem - 1, true, false);
			}
		} else {
			if (currentItem != 3) {
				viewPager.setCurrentItemInternal(currentItem + 1, true, false);
			}
		}
	}

	// Reads the user again; the flag says whether the progress dialog shows meanwhile.
	static void loadUserInfo(EditUserActivity activity, boolean showProgress) {
		if (showProgress) {
			activity.showProgressDialog();
		}
		activity.getNetWorkData(RequestMaker.getInstance().getMineInfoRequest(),
				new EditInfoLoadListener(activity));
	}

	// Sets the title and navigation buttons for the given edit type.
	static void updateTitle(EditUserActivity activity, int type) {
		// Types 1–4 correspond to pages 0–3. The default case sets only the title and leaves the
		// button visibility as it was.
		switch (type) {
		case 1:
			activity.titleView.setText(activity.getResources().getString(R.string.edit_head));
			activity.previousButton.setVisibility(View.GONE);
			activity.nextButton.setVisibility(View.VISIBLE);
			break;
		case 2:
			activity.titleView.setText(R.string.edit_zodiac);
			activity.previousButton.setVisibility(View.VISIBLE);
			activity.nextButton.setVisibility(View.VISIBLE);
			break;
		case 3:
			activity.titleView.setText(R.string.edit_constellation);
			activity.previousButton.setVisibility(View.VISIBLE);
			activity.nextButton.setVisibility(View.VISIBLE);
			break;
		case 4:
			activity.titleView.setText(R.string.edit_role);
			activity.previousButton.setVisibility(View.VISIBLE);
			activity.nextButton.setVisibility(View.GONE);
			break;
		default:
			activity.titleView.setText(R.string.edit_head);
			break;
		}
	}

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		needsDescJump = true;
		setContentView(R.layout.activity_edit_user);
		makePageable();

		findViewById(R.id.ll_edit_user_back).setOnClickListener(this);
		titleView = (TextView) findViewById(R.id.tv_edit_user_desc);
		viewPager = (LetvVerticalViewPager) findViewById(R.id.lvvp_edit_user);
		previousButton = (Button) findViewById(R.id.btn_edit_user_previous);
		nextButton = (Button) findViewById(R.id.btn_edit_user_next);

		viewPager.setOnPageChangeListener(this);
		previousButton.setOnClickListener(this);
		nextButton.setOnClickListener(this);

		// The receiver listens for the logout action on the local broadcast manager and is
		// unregistered in onDestroy.
		logoutReceiver = new EditFinishReceiver(this, (byte) 0);
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.letv.tvos.gamecenter.logout");
		LocalBroadcastManager.getInstance(this).registerReceiver(
				logoutReceiver, filter);
		logoutDialog = new DeleteFriendDialog(this, this);
		logoutDialog.setOnKeyListener(new EditUserBackKeyListener(this));
		// The three word lists registered here must match the ones removed in onDestroy, or
		// commands stay registered after the activity is gone.
		addVoiceCommands("鼠","牛","虎","兔","龙","蛇","马","羊","猴","鸡","狗","猪");
		addVoiceCommands("白羊座","金牛座","双子座","巨蟹座","狮子座","处女座","天枰座","天蝎座","射手座","魔蝎座","水瓶座","双鱼座");
		addVoiceCommands("战狂","萌呆","土豪","砖家","湿人");
		
		try {
			showProgressDialog();
		} catch (Exception e) {
		}

		getNetWorkData(RequestMaker.getInstance().getMineInfoRequest(),
				new EditInfoLoadListener(this));

	}

	@Override
	protected void onDestroy() {
		removeVoiceCommands("鼠","牛","虎","兔","龙","蛇","马","羊","猴","鸡","狗","猪");
		removeVoiceCommands("白羊座","金牛座","双子座","巨蟹座","狮子座","处女座","天枰座","天蝎座","射手座","魔蝎座","水瓶座","双鱼座");
		removeVoiceCommands("战狂","萌呆","土豪","砖家","湿人");
		super.onDestroy();
		// Clearing the field after unregistering keeps a repeated call from unregistering the
		// receiver twice.
		if (logoutReceiver != null) {
			LocalBroadcastManager.getInstance(this).unregisterReceiver(logoutReceiver);
			logoutReceiver = null;
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		LetvEventAgent.onPause(this);
		AndroidApplication.onPageExit("用户信息编辑页");
	}

	@Override
	protected void onResume() {
		super.onResume();
		LetvEventAgent.onResume(this);
		AndroidApplication.onPageEntry("用户信息编辑页");
	}

	@Override
	public void onPageAttached(int position, View view) {
		// Same title and button rules as updateTitle, but keyed by page index 0–3 instead of type
		// 1–4.
		if (position == 0) {
			titleView.setText(R.string.edit_head);
			previousButton.setVisibility(View.GONE);
			nextButton.setVisibility(View.VISIBLE);
		} else if (position == 1) {
			titleView.setText(R.string.edit_zodiac);
			previousButton.setVisibility(View.VISIBLE);
			nextButton.setVisibility(View.VISIBLE);
		} else if (position == 2) {
			previousButton.setVisibility(View.VISIBLE);
			nextButton.setVisibility(View.VISIBLE);
			titleView.setText(R.string.edit_constellation);
			previousButton.setVisibility(View.VISIBLE);
			nextButton.setVisibility(View.VISIBLE);
		} else if (position == 3) {
			titleView.setText(R.string.edit_role);
			previousButton.setVisibility(View.VISIBLE);
			nextButton.setVisibility(View.GONE);
		}
	}

	/**
	 * Only userImageId, zodiac, constellation and role are forwarded; the name and sign go to the
	 * request as null. Callers pass -1 for the fields they are not editing. The result goes to
	 * EditResultListener together with isRole, the tapped view and type, where type equals the
	 * page index plus one.
	 */
	private void changeUserInfo(String nikeName, int userImageId, String sign,
			int zodiac, int constellation, int role, final boolean isRole,
			final View v, final int type) {
		showProgressDialog();
		getNetWorkData(RequestMaker.getInstance()
				.getChangeUserInfoRequest(null, userImageId, null, zodiac,
						constellation, role), new EditResultListener(this,
				isRole, v, type));
	}

	@Override
	public void onItemClick(View view, UserDetailInfoModel model) {
		if (viewPager.getCurrentItem() != 3) {// not the role page
			// Pages 0–2 tag their tiles with AvatarViewHolder and page 3 uses RoleViewHolder, so
			// the cast depends on the current page.
			AvatarViewHolder tagObj = (AvatarViewHolder) view.getTag();
			if (viewPager.getCurrentItem() == 0) {// currentItem ==0 (avatar)
				if (model != null && model.avatarType!= null) {
					if (model.avatarType.equals("remote")) {
						// For a remote avatar, the tile counts as already chosen when its avatarId
						// equals its avatarCount.
						if (tagObj.avatarId == tagObj.avatarCount) {
							showToast(getResources().getString(R.string.have_chosed));
						} else {
							changeUserInfo(null, tagObj.avatarId, null, -1, -1, -1, false, view, 1);

						}
					} else if (model.avatarType.equals("local")) {
						// For a local avatar, model.avatar is parsed as an integer and compared
						// with the tile's id.
						if (Integer.parseInt(model.avatar) == tagObj.avatarId) {
							showToast(getResources().getString(R.string.have_chosed));
						} else {
							changeUserInfo(null, tagObj.avatarId, null, -1, -1, -1, false, view, 1);
						}
					}
				}
				LetvEventAgent.onEvent(this, "gc_edituseractivity_change_avatar_event");
				AndroidApplication.onEvent("gc_edituseractivity_change_avatar_event");
				
			} else if (viewPager.getCurrentItem() == 1) {// currentItem == 1
															// (zodiac)
				if (model != null && model.zodiac != null && model.zodiac == tagObj.avatarId) {
					showToast(getResources().getString(R.string.have_chosed));
				} else {
					changeUserInfo(null, -1, null, tagObj.avatarId, -1, -1, false,
							view, 2);
				}
				LetvEventAgent.onEvent(this, "gc_edituseractivity_change_zodiac_event", "2");
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("zodiac", "2");
				AndroidApplication.onEvent("gc_edituseractivity_change_zodiac_event");
			} else if (viewPager.getCurrentItem() == 2) {// currentItem ==2
															// (constellation)
				if (model != null && model.constellation != null && model.constellation == tagObj.avatarId) {
					showToast(getResources().getString(R.string.have_chosed));
				} else {
					changeUserInfo(null, -1, null, -1, tagObj.avatarId, -1, false,
							view, 3);
				}
				LetvEventAgent.onEvent(this,
						"gc_edituseractivity_change_constellation_event");
				AndroidApplication.onEvent("gc_edituseractivity_change_constellation_event");
				
			}
		} else {// currentItem ==3 (role)
			RoleViewHolder tagObj = (RoleViewHolder) view.getTag();
			// The role page reads the id from a RoleViewHolder, and the role is sent with isRole
			// true and type 4.
			if (model != null && model.roleId != null && model.roleId == tagObj.roleId) {
				showToast(getResources().getString(R.string.have_chosed));
			} else {
				changeUserInfo(null, -1, null, -1, -1, tagObj.roleId, true, view,
						4);
			}
			LetvEventAgent.onEvent(this, "gc_edituseractivity_change_role_event");
			AndroidApplication.onEvent("gc_edituseractivity_change_role_event");
		}
	}

	@Override
	public void onPageMeasured(int width, int height) {
	}

	@Override
	public void onScrollEnd() {
		if (needsDescJump) {
			// The extra maps types 1–4 to pages 0–3; a missing extra gives 0, which falls to the
			// default and selects page 0.
			int descType = getIntent().getIntExtra(
					"edit_user_desc_type", 0);
			switch (descType) {
			case 1:
				viewPager.setCurrentItemInternal(0, true, false);
				break;
			case 2:
				viewPager.setCurrentItemInternal(1, true, false);
				break;
			case 3:
				viewPager.setCurrentItemInternal(2, true, false);
				break;
			case 4:
				viewPager.setCurrentItemInternal(3, true, false);
				break;
			default:
				viewPager.setCurrentItemInternal(0, true, false);
				break;
			}
			handler.sendEmptyMessage(100);
		}
	}

	@Override
	public void onScrollStart() {

	}

	// **********************************************************语音
	@Override
	public boolean onSceneEvent(int scene, String user, String semantic) {
		// The spoken text in user is matched exactly against each tile's avatar or role label, and
		// the first match is clicked.
		ViewGroup group = (ViewGroup) viewPager.getCurrentView();

		if (group instanceof BaseTileView) {
			RelativeLayout[] tiles = ((BaseTileView) group).getTiles();
			for (View view :tiles) {
				Object targetObj = view.getTag();
				if (targetObj instanceof AvatarViewHolder) {
					AvatarViewHolder tag = ((AvatarViewHolder) targetObj);
					if (user.equals(tag.avatarLabel)) {
						view.performClick(); // click
						return true;
					}

				}
				if (targetObj instanceof RoleViewHolder) {
					RoleViewHolder tag = ((RoleViewHolder) targetObj);
					if (user.equals(tag.roleLabel)) {
						view.performClick(); // click
						return true;
					}
				}
			}
		}
		// When no tile label matches, or the page is not a BaseTileView, the event falls through
		// to the base handling.
		return super.onSceneEvent(scene, user, semantic);
	}

	@Override
	public boolean onSceneItemSelected(int row, int column) {
		ViewGroup group = (ViewGroup) viewPager.getCurrentView();
		View targetView = null;

		if (group != null && group instanceof GridMetroView) {
			GridMetroView metroView = (GridMetroView) group;

			// When row is 0, column is taken as a 1-based flat position, so column 3 selects
			// getItem(2). Any other row uses row/column lookup.
			if (row != 0) {
				targetView = metroView.getItemAt(row, column);
			} else {
				targetView = metroView.getItem(column - 1);
			}

			if (targetView != null) {
				targetView.performClick(); // click

				return true;
			} else {
				// A missing item shows a toast and then still falls through to the base handler.
				showToast(getResources().getString(R.string.voice_entry_is_wrong));
			}

		}
		return super.onSceneItemSelected(row, column);
	}

	@Override
	public boolean toNextPage() {
		// The upper bound here comes from the adapter's count, whereas turnPage uses a fixed last
		// page of 3.
		if (viewPager.getAdapter() != null
				&& viewPager.getCurrentItem() < (viewPager.getAdapter().getCount() - 1)) {
			viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
			return true;
		}
		return false;
	}

	@Override
	public boolean toPerviousPage() {
		// Stays on page 0 and returns false so the caller knows no move happened.
		if (viewPager.getCurrentItem() > 0) {
			viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
			return true;
		}
		return false;
	}
}
