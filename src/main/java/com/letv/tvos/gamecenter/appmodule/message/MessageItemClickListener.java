/*
 * Dispatches a click on one message card by its subType. Level-up, medal, medal-award, notice,
 * app-recommend, activity-notice and add-friend messages each open their own dialog, screen, login
 * flow or card flip. After that, public messages are marked read and a change is broadcast, most
 * private messages are deleted on the server, and a click event tagged with the message kind is
 * recorded. Clicks are dropped while the pager has pendingFocus set.
 */
package com.letv.tvos.gamecenter.appmodule.message;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.AppConfigHelper;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.appmodule.basemodule.AppDetailActivity;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.AppBaseModel;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.UserDetailInfoModel;
import com.letv.tvos.gamecenter.appmodule.login.LoginDialog;
import com.letv.tvos.gamecenter.appmodule.login.LoginHelper;
import com.letv.tvos.gamecenter.appmodule.message.db.access.PublicMessageDao;
import com.letv.tvos.gamecenter.appmodule.message.model.MessageDeleteModel;
import com.letv.tvos.gamecenter.appmodule.message.model.MessageModelItem;
import com.letv.tvos.gamecenter.appmodule.message.model.MessageUserAwardMedalModel;
import com.letv.tvos.gamecenter.appmodule.message.model.MessageUserGetMedalModel;
import com.letv.tvos.gamecenter.appmodule.message.model.MessageUserRecommendAppModel;
import com.letv.tvos.gamecenter.appmodule.mine.model.MedalModel;
import com.letv.tvos.gamecenter.util.PackageUtils;
import com.letv.tvos.gamecenter.widget.RotationView;
import com.letv.tvos.statistics.LetvEventAgent;

import java.util.HashMap;
import java.util.Map;

final class MessageItemClickListener implements View.OnClickListener {
	final MessageItemBinder holder;
	final MessageModelItem item;
	/**
	 * This is the card view that receives the CardKeyListener for add-friend messages; the onClick
	 * parameter shadows it.
	 */
	final View view;

	MessageItemClickListener(MessageItemBinder messageItemBinder, MessageModelItem messageModelItem,
			View view) {
		holder = messageItemBinder;
		item = messageModelItem;
		this.view = view;
	}

	@Override
	public final void onClick(View view) {
		// pendingFocus is raised when a page is measured and cleared when it is attached, so
		// clicks during a page change do nothing.
		if (!holder.activity.pendingFocus) {
			// Holds the type attribute sent with the analytics event. An unmatched subType sends
			// it empty.
			Map<String, String> map = new HashMap<>();
			Object obj;
			if ("PRIVATE_USER_LEVEL_UP".equals(item.subType)) {
				// Level-up items carry UserDetailInfoModel in extend. Its level and grow values
				// become the dialog's currentLevel and grow arguments.
				UserDetailInfoModel.Level level = ((UserDetailInfoModel) item.extend).level;
				int grow = level.grow;
				int i = level.level;
				ExperienceDialogFragment experienceDialogFragment = new ExperienceDialogFragment();
				obj = new Bundle();
				((Bundle) obj).putInt("currentLevel", i);
				((Bundle) obj).putInt("grow", grow);
				experienceDialogFragment.setArguments((Bundle) obj);
				experienceDialogFragment.show(holder.activity.getSupportFragmentManager(), "");
				map.put("type", "PRIVATE_USER_LEVEL_UP");
			} else if ("PRIVATE_USER_GET_MEDAL".equals(item.subType)) {
				MedalModel medalModel = ((MessageUserGetMedalModel) item.extend).medal;
				MedalDialogFragment medalDialogFragment = new MedalDialogFragment();
				obj = new Bundle();
				// A missing medal leaves out name and url, but the title is still passed.
				if (medalModel != null) {
					((Bundle) obj).putString("name", medalModel.name);
					((Bundle) obj).putString("url", medalModel.icon);
				}
				((Bundle) obj).putString("title", item.title);
				medalDialogFragment.setArguments((Bundle) obj);
				medalDialogFragment.show(holder.activity.getSupportFragmentManager(), "");
				map.put("type", "PRIVATE_USER_GET_MEDAL");
			} else if ("PRIVATE_USER_ACCEPT_MEDAL_NOTICE".equals(item.subType)) {
				MessageUserAwardMedalModel messageUserAwardMedalModel = (MessageUserAwardMedalModel) item.extend;
				MessageUserAwardMedalModel.AwardMedal awardMedal = messageUserAwardMedalModel.awardMedal;
				// Award notices open a MedalDialogFragment in type 1 with DeleteCallbackAdapter as
				// listener, so a successful gift deletes this message. That is why this subType is
				// left out of the immediate delete below.
				obj = new MedalDialogFragment();
				MedalDialogListener deleteCallbackAdapter = new DeleteCallbackAdapter(this);
				((MedalDialogFragment) obj).setListener(deleteCallbackAdapter);
				Bundle bundle = new Bundle();
				bundle.putInt("type", 1);
				if (awardMedal != null) {
					bundle.putString("awardMessage", awardMedal.awardMessage);
					bundle.putString("url", awardMedal.icon);
					bundle.putString("name", awardMedal.name);
					bundle.putString("awardTitle", awardMedal.awardTitle);
				}
				if (messageUserAwardMedalModel != null) {
					bundle.putInt("activityId", messageUserAwardMedalModel.activityId);
				}
				((MedalDialogFragment) obj).setArguments(bundle);
				((MedalDialogFragment) obj).show(holder.activity.getSupportFragmentManager(), "");
				map.put("type", "PRIVATE_USER_ACCEPT_MEDAL_NOTICE");
			} else if ("PUBLIC_NOTICE".equals(item.subType)
					|| "PRIVATE_RETAIN_USER_ACCEPT_DREW_NOTICE".equals(item.subType)) {
				NoticeDialogFragment noticeDialogFragment = new NoticeDialogFragment();
				// Both subTypes share one dialog and report type PUBLIC_NOTICE. The content gets
				// four leading spaces.
				Object bundle2 = new Bundle();
				((Bundle) bundle2).putString("content", new StringBuilder("    ").append(
						item.content).toString());
				((Bundle) bundle2).putString("title", item.title);
				noticeDialogFragment.setArguments((Bundle) bundle2);
				noticeDialogFragment.show(holder.activity.getSupportFragmentManager(), "");
				map.put("type", "PUBLIC_NOTICE");
			} else if ("PRIVATE_APP_RECOMMEND".equals(item.subType)) {
				AppBaseModel appBaseModel = ((MessageUserRecommendAppModel) item.extend).app;
				// AppDetailActivity is built from the recommended app's id as a string and then
				// shown with a fade transition.
				Intent intent = AppDetailActivity.createIntent(
						holder.activity, String.valueOf(appBaseModel.id), "appid", "消息");
				holder.activity.startActivity(intent);
				holder.activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
				map.put("type", "PRIVATE_APP_RECOMMEND");
			} else if ("PUBLIC_ACTIVITY_NOTICE".equals(item.subType)) {
				// A logged-in user sees the notice at once. Otherwise a login runs first, and its
				// callbacks show the notice.
				if (AndroidApplication.instance.isLoggedIn()) {
					MessageActivity.showActivityNotice(holder.activity, item);
				} else if (AppConfigHelper.isLetvDevice(holder.activity)
						&& (PackageUtils.isPackageInstalled(holder.activity, "com.letv.t2.account")
								|| PackageUtils.isPackageInstalled(holder.activity,
										"com.stv.t2.account"))) {
					new LoginHelper().startLoginWithListener(holder.activity, new LoginErrorCallback(this));
				} else {
					LoginDialog loginDialog = new LoginDialog(holder.activity,
							new LoginResultCallback(this));
					// If the dialog fails to show, the error is only logged and the click ends
					// without a login.
					try {
						loginDialog.show();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				map.put("type", "PUBLIC_ACTIVITY_NOTICE");
			} else if ("PRIVATE_ADD_FDS".equals(item.subType)) {
				MessageViewHolder messageViewHolder = (MessageViewHolder) view.getTag();
				// A card showing its front (checked true) is rotated from 0 to 90 degrees across
				// its action, header and unread layouts. checked then goes false, so
				// CardKeyListener starts handling keys.
				if (messageViewHolder.checked) {
					messageViewHolder.checked = false;
					new RotationView(holder.activity).rotateViews(messageViewHolder.actionLayout,
							messageViewHolder.headerLayout, messageViewHolder.unreadLayout, 0.0f,
							90.0f);
				}
				int visibility = messageViewHolder.unreadLayout.getVisibility();
				// setOnKeyListener replaces any earlier listener, so each click installs a fresh
				// CardKeyListener.
				this.view.setOnKeyListener(new CardKeyListener(this, messageViewHolder));
				map.put("type", "PRIVATE_ADD_FDS");
			}
			if ("PUBLIC".equals(item.type)) {
				PublicMessageDao.getInstance(holder.activity).markAsRead(item.id);
				MessageActivity.sendMessageChangeBroadcast(holder.activity);
			} else if ("PRIVATE".equals(item.type)
					&& !("PRIVATE_ADD_FDS".equals(item.subType) || "PRIVATE_USER_ACCEPT_MEDAL_NOTICE"
							.equals(item.subType))) {
				holder.activity.showProgressDialog();
				IRequest<MessageDeleteModel> deleteRequest = RequestMaker.getInstance().getMessageDetete(item.id);
				holder.activity.getNetWorkData(deleteRequest, new DeleteFriendCompleteListener(this));
			}
			// The event goes both to LetvEventAgent with the type map and to
			// AndroidApplication.onEvent without it.
			LetvEventAgent.onEvent(holder.activity, "gc_messageactivity_square_click_event", map);
			AndroidApplication application = AndroidApplication.instance;
			AndroidApplication.onEvent("gc_messageactivity_square_click_event");
		}
	}
}
