/*
 * Shows one category of messages in a vertically paged grid: friend messages when the launching
 * intent's messageType extra is 0, system messages when it is 1. Friend messages are copied from
 * the application's cached message items. System messages combine the application's pending
 * messages with entries read from PublicMessageDao and parsed from stored JSON, and either list is
 * sorted with MessageTimeComparator. The sorted list feeds a MessageGridAdapter whose cells are
 * filled by MessageItemBinder, and arrows, clicks and remote paging move the LetvVerticalViewPager
 * one page at a time. The static helpers take the activity as an argument so outside classes can
 * reach its views, adapter and requests, and two local broadcast receivers live from the end of
 * onCreate until onDestroy.
 */
package com.letv.tvos.gamecenter.appmodule.message;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.activity.BaseActivity;
import com.letv.tvos.gamecenter.application.preferences.AppPreferences;
import com.letv.tvos.gamecenter.application.network.HttpRequestManager;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.UserDetailInfoModel;
import com.letv.tvos.gamecenter.appmodule.exercise.ExerciseDialogFragment;
import com.letv.tvos.gamecenter.appmodule.exercise.model.ExerciseModel;
import com.letv.tvos.gamecenter.appmodule.exercise.model.RaffleChanceModel;
import com.letv.tvos.gamecenter.appmodule.message.adapter.MessageGridAdapter;
import com.letv.tvos.gamecenter.appmodule.message.db.access.PublicMessageDao;
import com.letv.tvos.gamecenter.appmodule.message.db.entity.PublicMessageEntity;
import com.letv.tvos.gamecenter.appmodule.message.model.MessageActivityNotice;
import com.letv.tvos.gamecenter.appmodule.message.model.MessageModelItem;
import com.letv.tvos.gamecenter.appmodule.message.parser.PublicMessageParser;
import com.letv.tvos.gamecenter.widget.LetvVerticalViewPager;
import com.letv.tvos.gamecenter.widget.metro.GridMetroView;
import com.letv.tvos.statistics.LetvEventAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageActivity extends BaseActivity implements View.OnFocusChangeListener {

    private LinearLayout backButton;
    /**
     * Container of the empty-state return button; onFocusChange swaps its background as that
     * button gains or loses focus.
     */
    LinearLayout noMessageLayout;
    private Button returnButton;
    private TextView noMessageText;
    private TextView timeText;
    private TextView messageTypeTitle;
    private ActivityCloseReceiver logoutReceiver;
    private MessageRefreshReceiver pushReceiver;
    /**
     * Shown in place of the pager when the chosen message list is empty.
     */
    LinearLayout emptyMessageLayout;
    LetvVerticalViewPager viewPager;
    ImageView leftArrow;
    ImageView rightArrow;
    /**
     * Built in onCreate for the chosen item layout, but attached to the pager only when there is
     * at least one message, so viewPager.getAdapter() can be null.
     */
    MessageGridAdapter adapter;

    ExerciseDialogFragment exerciseController;

    /**
     * The messages being shown, built once in onCreate; it stays null only if the activity was
     * started without an intent. updateArrows treats more than 9 entries as needing a second page.
     */
    List<MessageModelItem> messageList;

    boolean pendingFocus = false;

    // Formats elapsed seconds as days, hours, minutes or "just now".
    static String formatTimeInterval(MessageActivity activity, Long timeIntervalsecond) {
        StringBuffer timeString = new StringBuffer();
        long time = 0;
        // Only the largest whole unit is written and the remainder is dropped: 7200 gives 0 days,
        // then 2 hours; 90000 gives 1 day. Zero, values under 60 and negative intervals fall
        // through to the just-now text.
        if ((time = timeIntervalsecond / (24 * 3600)) > 0) {
            timeString.append(time).append(
                    activity.getResources().getString(R.string.system_time_day));

        } else if ((time = timeIntervalsecond / (3600)) > 0) {
            timeString.append(time).append(
                    activity.getResources().getString(R.string.system_time_hour));
        } else if ((time = timeIntervalsecond / (60)) > 0) {
            timeString.append(time).append(
                    activity.getResources()
                            .getString(R.string.system_time_minute));
        } else {
            timeString.append(activity.getResources().getString(
                    R.string.system_time_just));
        }
        return timeString.toString();
    }

    /**
     * Rebuilds system messages from the database: each stored entity is a JSON string that
     * PublicMessageParser turns into an item, kept in the order the DAO returns them; the caller
     * sorts afterwards.
     */
    private List<MessageModelItem> loadSystemMessages() {
        PublicMessageDao dao = PublicMessageDao.getInstance(this);
        List<MessageModelItem> newMessageList = new ArrayList<MessageModelItem>();
        List<PublicMessageEntity> systemEntityList = dao.getAllMessages();
        for (int i = 0; i < systemEntityList.size(); i++) {
            String messageEntity = systemEntityList.get(i).getEntity();
            // An entry that is not valid JSON is logged and skipped, so the result can be shorter
            // than the stored list.
            try {
                JSONObject json = new JSONObject(messageEntity);
                MessageModelItem item = PublicMessageParser.parseItem(json);
                newMessageList.add(item);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return newMessageList;
    }

    // Shows or hides the page arrows depending on the current page.
    static void updateArrows(MessageActivity activity, int position) {
        // First page: the left arrow is hidden, and the right arrow is shown only when there are
        // more than 9 messages. A single-page pager has count 1, so position 0 is also the last
        // index, but this branch is matched first.
        if (position == 0) {
            // Each change is made only when the arrow is in the opposite state, so an arrow that
            // is GONE is left untouched by every branch.
            if (activity.leftArrow.getVisibility() == View.VISIBLE) {
                activity.leftArrow.setVisibility(View.INVISIBLE);
            }
            if (activity.messageList != null && activity.messageList.size() > 9) {
                if (activity.rightArrow.getVisibility() == View.INVISIBLE) {
                    activity.rightArrow.setVisibility(View.VISIBLE);
                }
            } else if (activity.rightArrow.getVisibility() == View.VISIBLE) {
                activity.rightArrow.setVisibility(View.INVISIBLE);
            }
        } else if (position == activity.adapter.getCount() - 1) {
            if (activity.rightArrow.getVisibility() == View.VISIBLE) {
                activity.rightArrow.setVisibility(View.INVISIBLE);
            }
            if (activity.leftArrow.getVisibility() == View.INVISIBLE) {
                activity.leftArrow.setVisibility(View.VISIBLE);
            }
        } else {
            if (activity.rightArrow.getVisibility() == View.INVISIBLE) {
                activity.rightArrow.setVisibility(View.VISIBLE);
            }
            if (activity.leftArrow.getVisibility() == View.INVISIBLE) {
                activity.leftArrow.setVisibility(View.VISIBLE);
            }
        }
    }

    // Highlights either the add-friend button (0) or the player page button (1).
    static void updateFriendFocus(MessageActivity activity, int focusIndex, MessageViewHolder holder) {
        // The two states mirror each other: index 0 gives avatarFrameView its focused drawable and
        // dims titleText, index 1 gives avatarView its focused drawable and dims timeText. Any
        // other index leaves the holder unchanged.
        switch (focusIndex) {
            case 0:
                holder.avatarFrameView.setBackgroundResource(R.drawable.player_add_friend_focus);
                holder.timeText.setTextColor(activity.getResources().getColor(R.color.white_60percent_alpha));
                holder.titleText.setTextColor(activity.getResources().getColor(R.color.white_10percent_alpha));
                holder.avatarView.setBackgroundResource(R.drawable.player_tapage_normal);
                break;
            case 1:
                holder.avatarFrameView.setBackgroundResource(R.drawable.player_add_friend_normal);
                holder.timeText.setTextColor(activity.getResources().getColor(R.color.white_10percent_alpha));
                holder.avatarView.setBackgroundResource(R.drawable.player_tapage_focus);
                holder.titleText.setTextColor(activity.getResources().getColor(R.color.white_60percent_alpha));
                break;
            default:
                break;
        }
    }

    /**
     * Fetches the activity a notice message refers to. The item's extend must be a
     * MessageActivityNotice or the cast throws. The progress dialog is shown and the
     * ExerciseResponseListener attached before start() runs the request.
     */
    static void showActivityNotice(MessageActivity activity, MessageModelItem item) {
        MessageActivityNotice notice = (MessageActivityNotice) item.extend;
        IRequest<ExerciseModel> request = RequestMaker.getInstance().getActivity(notice.activityId);
        activity.showProgressDialog();
        request.setOnNetworkCompleteListener(new ExerciseResponseListener(activity));
        request.start();
    }

    /**
     * Sends the add-friend request for the sender's userId with the source tag "msg";
     * AddFriendCompleteListener receives both the activity and the message item. The click is
     * logged to both analytics sinks.
     */
    static void addFriend(MessageActivity activity, MessageModelItem item, UserDetailInfoModel user) {
        activity.showProgressDialog();
        activity.getNetWorkData(RequestMaker.getInstance().getOtherPlayerSquareAddFriendRequest(user.userId, "msg"),
                new AddFriendCompleteListener(activity, item));
        LetvEventAgent.onEvent(activity, "gc_friend_message_add_click_event");
        AndroidApplication.onEvent("gc_friend_message_add_click_event");
    }

    /**
     * Drops one message from the given list and redraws the adapter, after broadcasting
     * ACTION_MESSAGE_CHANGE_BROADCAST locally so receivers of that action learn the messages
     * changed.
     */
    static void removeMessage(MessageActivity activity, List list, MessageModelItem item) {
        Intent intent = new Intent("ACTION_MESSAGE_CHANGE_BROADCAST");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
        list.remove(item);
        activity.adapter.notifyDataSetChanged();
    }

    /**
     * Moves the pager one page forward or back; at the last or first page it returns without
     * moving, so paging never wraps.
     */
    private void switchPage(boolean isNext) {
        if (isNext) {
            if (viewPager.getCurrentItem() != adapter.getCount() - 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            } else {
                return;
            }
        } else {
            if (viewPager.getCurrentItem() != 0) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            } else {
                return;
            }
        }
    }

    /**
     * Asks for the first-login raffle chance through HttpRequestManager; RaffleChanceListener
     * handles the reply.
     */
    static void requestFirstLoginDraw(MessageActivity activity) {
        IRequest<RaffleChanceModel> request = RequestMaker.getInstance().getFirstLoginDrawRequest();
        HttpRequestManager.getInstance().start(request, new RaffleChanceListener(activity));
    }

    /**
     * Sends the same local change broadcast as removeMessage without touching the list.
     */
    static void sendMessageChangeBroadcast(MessageActivity activity) {
        Intent intent = new Intent("ACTION_MESSAGE_CHANGE_BROADCAST");
        LocalBroadcastManager.getInstance(activity).sendBroadcast(intent);
    }

    /**
     * Handles clicks from the views that onCreate registered with this activity as their listener.
     */
    @Override
    public void onClickEvent(View v) {
        switch (v.getId()) {
            case R.id.ll_message:
                finish();
                LetvEventAgent.onEvent(this, "gc_messageactivity_back_button_click_event");
                AndroidApplication.onEvent("gc_messageactivity_back_button_click_event");
                break;
            case R.id.iv_message_left_arrow:
                // The bound check repeats the one in switchPage; the analytics event is logged
                // even when the pager is already at the edge.
                if (viewPager.getCurrentItem() != 0)
                switchPage(false);
                LetvEventAgent.onEvent(this, "gc_messageactivity_left_button_click_event");
                AndroidApplication.onEvent("gc_messageactivity_left_button_click_event");
                break;
            case R.id.iv_message_right_arrow:
                if (viewPager.getCurrentItem() < adapter.getCount() - 1)
                switchPage(true);
                LetvEventAgent.onEvent(this, "gc_messageactivity_right_button_click_event");
                AndroidApplication.onEvent("gc_messageactivity_right_button_click_event");
                break;
            // The empty-state return button logs the same back event as the header back button, so
            // both count as one kind of exit.
            case R.id.btn_nomessage_return:
                LetvEventAgent.onEvent(this, "gc_messageactivity_back_button_click_event");
                AndroidApplication.onEvent("gc_messageactivity_back_button_click_event");
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        makePageable();
        setContentView(R.layout.activity_message);

        // Only when the user is logged in and both the friend cache and the pending list are empty
        // does the page ask the application to load messages, starting from the message id saved
        // in AppPreferences; MessageRefreshCallback gets the result while the progress dialog
        // shows.
        if (AndroidApplication.instance.isLoggedIn()
                && AndroidApplication.instance.getMessageItems().size() == 0
                && AndroidApplication.instance.getPendingMessages().size() == 0) {
            showProgressDialog();
            AndroidApplication.instance.loadMessages(
                    AppPreferences.getInstance().getMessageId(), new MessageRefreshCallback(this));
        }

        messageTypeTitle = (TextView)findViewById(R.id.tv_message_type);
        timeText = (TextView) findViewById(R.id.tv_message_time);
        noMessageText = (TextView) findViewById(R.id.tv_no_message);
        noMessageText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // The empty-state text is painted with a vertical LinearGradient spanning the f_25
        // dimension; CLAMP keeps the end colour past that height.
        LinearGradient messageGradient = new LinearGradient(0, 0, 0,
                getResources().getDimensionPixelSize(R.dimen.f_25), 0xB3FFFFFF,
                0xB3FEFEFE, Shader.TileMode.CLAMP);
        noMessageText.getPaint().setShader(messageGradient);
        viewPager = (LetvVerticalViewPager) findViewById(R.id.vp_message);
        leftArrow = (ImageView) findViewById(R.id.iv_message_left_arrow);
        leftArrow.setOnClickListener(this);
        rightArrow = (ImageView) findViewById(R.id.iv_message_right_arrow);
        rightArrow.setOnClickListener(this);
        backButton = (LinearLayout) findViewById(R.id.ll_message);
        backButton.setOnClickListener(this);

        emptyMessageLayout = (LinearLayout) findViewById(R.id.ll_message_nomessage);
        noMessageLayout = (LinearLayout) findViewById(R.id.ll_no_message);
        returnButton = (Button) findViewById(R.id.btn_nomessage_return);
        returnButton.setOnFocusChangeListener(this);
        returnButton.setOnClickListener(this);
        // layout keeps -1 when there is no intent or the messageType extra is missing or not 0 or
        // 1; no case then runs, the title stays unset and messageList stays empty, or null without
        // an intent.
        int layout = -1;
        Intent mIntent = getIntent();
        if (mIntent != null) {
            int index = mIntent.getIntExtra("messageType", -1);
            messageList = new ArrayList<MessageModelItem>();
            String type = null;
            switch (index) {
            case 0:
                AndroidApplication.instance.onResourceLocationShow("message_friend");
                if (AndroidApplication.instance.getMessageItems().size() != 0) {
                    messageList.addAll(AndroidApplication.instance.getMessageItems());
                    // The cached items are copied into messageList before sorting, so the
                    // application's own list keeps its order.
                    Collections.sort(messageList, new MessageTimeComparator(this, (byte) 0));
                }
                layout = R.layout.message_friend_item;
                type = getResources().getString(R.string.frendmessage);

                messageTypeTitle.setText(type);
                // With nothing to show, the pager is replaced by the empty layout and the right
                // arrow hidden.
                if(messageList.size() == 0){
                    viewPager.setVisibility(View.GONE);
                    emptyMessageLayout.setVisibility(View.VISIBLE);
                    rightArrow.setVisibility(View.INVISIBLE);
                }
                noMessageText.setText(getResources().getString(R.string.message_no_friend_message));
                break;
            case 1:
                AndroidApplication.instance.onResourceLocationShow("message_system");
                if (AndroidApplication.instance.getPendingMessages().size() != 0) {
                    messageList.addAll(AndroidApplication.instance.getPendingMessages());
                }
                layout = R.layout.message_system_item;
                type = getResources().getString(R.string.systemmessage);
                messageTypeTitle.setText(type);
                // Pending and stored messages are merged before a single sort, so the two sources
                // interleave in MessageTimeComparator's order.
                messageList.addAll(loadSystemMessages());
                // For system messages the header time text is a fixed notice string rather than a
                // time.
                timeText.setText(getResources().getString(R.string.message_notify_system));
                Collections.sort(messageList, new MessageTimeComparator(this, (byte) 0));
                if(messageList.size() == 0){
                    viewPager.setVisibility(View.GONE);
                    emptyMessageLayout.setVisibility(View.VISIBLE);
                    rightArrow.setVisibility(View.INVISIBLE);
                }
                noMessageText.setText(getResources().getString(R.string.message_no_system_message));
                break;
            }
            // More than 9 messages means a second page exists, so the right arrow starts visible.
            if (messageList.size() > 9) {
                rightArrow.setVisibility(View.VISIBLE);
            }
        }
        adapter = new MessageGridAdapter(layout, new MessageItemBinder(MessageActivity.this));
        // The adapter is attached only when there is something to page through; toNextPage checks
        // for the missing adapter.
        if (messageList != null && messageList.size() > 0) {
            adapter.setItems(messageList);
            viewPager.setAdapter(adapter);
        }
        viewPager.setOnPageChangeListener(new ActivityListScrollListener(this));
        // Logout and push broadcasts arrive through LocalBroadcastManager; each receiver is built
        // with this activity, so both must be unregistered in onDestroy or the manager keeps the
        // activity reachable.
        logoutReceiver = new ActivityCloseReceiver(this, (byte) 0);
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.letv.tvos.gamecenter.logout");
        LocalBroadcastManager.getInstance(this).registerReceiver(logoutReceiver, filter);
        pushReceiver = new MessageRefreshReceiver(this, (byte) 0);
        IntentFilter pushFilter = new IntentFilter();
        pushFilter.addAction("ACTION_PUSH_SERVICE_BROADCAST");
        LocalBroadcastManager.getInstance(this).registerReceiver(pushReceiver, pushFilter);
    }

    @Override
    protected void onDestroy() {
        // Each receiver is unregistered only if it was created; the push receiver is also cleared
        // so it is not unregistered twice.
        if (pushReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(pushReceiver);
            pushReceiver = null;
        }
        super.onDestroy();
        if (logoutReceiver != null) {
            LocalBroadcastManager.getInstance(this).unregisterReceiver(logoutReceiver);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only the empty-state return button is registered here: focus gives its container the
        // highlight drawable, and losing focus makes the container transparent.
        switch (v.getId()) {
        case R.id.btn_nomessage_return:
            if (hasFocus) {
                noMessageLayout.setBackgroundResource(R.drawable.message_no_messge_focus);
            } else {
                noMessageLayout.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            break;
        }
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        // onPageExit pairs with onPageEntry in onResume under the same page name, bracketing each
        // visible period.
        AndroidApplication.onPageExit("消息页");
        LetvEventAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AndroidApplication.onPageEntry("消息页");
        LetvEventAgent.onResume(this);
    }

    @Override
    public boolean onSceneItemSelected(int row, int col) {
        // Resolves a scene selection by row and column into a cell of the grid on the current page
        // and clicks it.
        ViewGroup currentView = (ViewGroup) viewPager.getCurrentView();
        if (currentView != null && currentView instanceof GridMetroView) {
            GridMetroView gridMetroView = (GridMetroView) currentView;
            gridMetroView.getItemAt(row, col);
            View directItem = null;
            // Row 0 is looked up by flat index with the column counted from 1, so (0, 3) selects
            // item 2; other rows go through getItemAt.
            if (row != 0)
                directItem = gridMetroView.getItemAt(row, col);
            else
                directItem = gridMetroView.getItem(col - 1);
            // A found cell is clicked and the selection consumed; an empty cell shows the
            // wrong-entry toast and, like a page that is not a GridMetroView, falls back to the
            // base handler.
            if (null != directItem) {
                directItem.performClick();
                return true;
            } else
                showToast(getResources().getString(R.string.voice_entry_is_wrong));
        }
        return super.onSceneItemSelected(row, col);
    }

    @Override
    public boolean toNextPage() {
        boolean result = false;
        // Returns true only when the page actually moved; the adapter check covers the empty list,
        // where no adapter was attached.
        if (viewPager.getAdapter() != null
                && viewPager.getCurrentItem() < viewPager.getAdapter().getCount() - 1) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
            result = true;
        }
        return result;
    }

    @Override
    public boolean toPerviousPage() {
        boolean result = false;
        // Stays put on the first page and returns false, so the caller can tell whether anything
        // happened.
        if (viewPager.getCurrentItem() > 0) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            result = true;
        }
        return result;
    }
}
