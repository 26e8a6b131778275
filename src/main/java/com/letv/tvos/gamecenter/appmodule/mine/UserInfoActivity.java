/*
 * Shows a player profile page, for the signed-in user or another player, chosen by the
 * "isMineData" and "userID" intent extras. onCreate binds the views and then starts two requests:
 * loadUserInfo for the profile and loadMedalPage(0) for medals in blocks of 70. Each request goes
 * through getNetWorkData to a callback object that holds this activity. showUserInfo fills the
 * level digits, progress bar, avatar and zodiac, constellation and role badges, and calls
 * refreshOperatorButton, whose label and action follow userInfo.friendStatus. Static helpers take
 * the activity as an argument and work on its package-private fields: arrow visibility, medal
 * focus animations with a description popup, delete-friend dialog and toast, and the first-login
 * draw request.
 */
package com.letv.tvos.gamecenter.appmodule.mine;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.AppConfigHelper;
import com.letv.tvos.gamecenter.application.activity.BaseActivity;
import com.letv.tvos.gamecenter.application.network.HttpRequestManager;
import com.letv.tvos.gamecenter.application.network.IRequest;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.UserDetailInfoModel;
import com.letv.tvos.gamecenter.appmodule.exercise.model.RaffleChanceModel;
import com.letv.tvos.gamecenter.appmodule.login.LoginDialog;
import com.letv.tvos.gamecenter.appmodule.login.LoginHelper;
import com.letv.tvos.gamecenter.appmodule.mine.model.MedalModel;
import com.letv.tvos.gamecenter.appmodule.usercenter.EditUserActivity;
import com.letv.tvos.gamecenter.util.PackageUtils;
import com.letv.tvos.gamecenter.util.UserResources;
import com.letv.tvos.gamecenter.widget.AsyncImageView;
import com.letv.tvos.gamecenter.widget.DeleteFriendDialog;
import com.letv.tvos.gamecenter.widget.FocusViewOnDraw;
import com.letv.tvos.gamecenter.widget.LetvVerticalViewPager;
import com.letv.tvos.statistics.LetvEventAgent;

import java.util.ArrayList;
import java.util.List;

public class UserInfoActivity extends BaseActivity implements
View.OnFocusChangeListener, View.OnKeyListener {
    /**
     * Profile currently shown; refreshOperatorButton, onClickEvent and onFocusChange read its
     * friendStatus without a null check, so they need it set first.
     */
    UserDetailInfoModel userInfo;
    /**
     * Medals loaded so far; loadMedalPage compares its size with the page being asked for, and
     * onKey reads its size.
     */
    List<MedalModel> medals;
    private TextView titleNicknameView;
    private TextView nicknameView;
    private TextView levelView;
    private TextView friendStatusView;
    private TextView progressDescView;
    private TextView gloryDescView;
    private ImageView animalIconView;
    private ImageView roleIconView;
    private ImageView constellationIconView;
    private TextView animalView;
    private TextView constellationView;
    private TextView roleView;
    private TextView medalCountView;
    private View headBackgroundView;
    private AsyncImageView headImageView;
    private LinearLayout unfocusDeleteContainer;
    private LinearLayout operatorContainer;
    private TextView operatorTextView;
    private View operatorBackgroundView;
    private View levelProgressFill;
    private LinearLayout userLevelLayout;
    private LinearLayout levelLeftLayout;
    private LinearLayout levelRightLayout;
    private View deleteFriendIconView;
    private FocusViewOnDraw focusView;
    private LinearLayout headLayout;
    private LinearLayout leftPanel;
    private LinearLayout rightPanel;
    private View arrowLeftView;
    private View arrowRightView;
    View leftArrowContainer;
    View rightArrowContainer;
    PopupWindow gloryPopup;
    View gloryPopupView;
    LetvVerticalViewPager medalPager;
    MedalAdapter medalAdapter;
    /**
     * Width and height in pixels of the popup's pointer view (pop_top), used to center it under a
     * medal icon.
     */
    int gloryWidth = 22;
    int gloryHeight = 11;
    /**
     * Replaced in onCreate by the s_290 dimension; the popup is built with this width and moved
     * left when it would pass screenWidth.
     */
    int gloryPopupWidth = 435;
    boolean medalsRequested = false;
    boolean firstLoad = true;
    /**
     * While zero, onFocusChange ignores every focus event, so the focus frame and the
     * operator/delete swap stay inactive.
     */
    int focusEnabled = 0;
    /**
     * Replaced in onCreate by the default display width; focusMedal compares the popup's right
     * edge against it.
     */
    int screenWidth = 1920;
    /**
     * onDestroy removes its pending message 0.
     */
    Handler handler = new UserInfoHandler(this);
    /**
     * Registered in onCreate for account-change broadcasts and unregistered in onDestroy.
     */
    private FinishReceiver accountChangeReceiver;
    
    /**
     * Builds a translationY animator with zero duration, so the view jumps straight to its end
     * offset when the set starts.
     */
    private static ObjectAnimator createTranslationAnimator(View target, int from, int to, int oldY) {
        ObjectAnimator translationAnimator = ObjectAnimator.ofPropertyValuesHolder(target,
                PropertyValuesHolder.ofFloat("translationY", from, to));
        translationAnimator.setDuration(0);
        translationAnimator.setInterpolator(new DecelerateInterpolator());
        return translationAnimator;
    }

    /**
     * Scales X and Y by the same factors over 140 ms with deceleration, so the icon keeps its
     * shape while it grows or shrinks.
     */
    private static ObjectAnimator createScaleAnimator(View target,
            Float from, Float to, int duration) {
        ObjectAnimator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(
            target, PropertyValuesHolder.ofFloat("scaleX", from.floatValue(),
                to.floatValue()),
            PropertyValuesHolder.ofFloat("scaleY", from.floatValue(),
                to.floatValue()));
        scaleAnimator.setDuration(140);
        scaleAnimator.setInterpolator(new DecelerateInterpolator());
        return scaleAnimator;
    }

    /**
     * Turns a level number into one view per digit image from UserResources. It returns null for a
     * negative level or when no drawables come back, and callers check for null before adding
     * views.
     */
    private List<View> createLevelViews(int level) {
        if (level < 0) {
            return null;
        }
        int[] backgrounds = UserResources.getDigitDrawables(level);
        if (backgrounds == null || backgrounds.length <= 0) {
            return null;
        }
        List<View> views = new ArrayList<>();
        for (int index = 0; index < backgrounds.length; index++) {
            View levelImageView = new View(this);
            Bitmap img = BitmapFactory.decodeResource(getResources(),
                backgrounds[index]);
            // Sizes each view to the bitmap's pixel size divided by screen density, rounded to
            // nearest: a 60 px image at density 2.0 gives (int)(30 + 0.5) = 30.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                (int) (img.getWidth() /
                    getResources().getDisplayMetrics().density + 0.5f),
                (int) (img.getHeight() /
                    getResources().getDisplayMetrics().density + 0.5f));
            levelImageView.setLayoutParams(params);
            BitmapDrawable drawable = new BitmapDrawable(img);
            levelImageView.setBackgroundDrawable(drawable);
            views.add(levelImageView);
        }
        return views;
    }

    /**
     * Chooses the caller's own info request or another player's request by "userID", and hands the
     * response to UserDetailCallback. It throws if the intent has no extras.
     */
    final void loadUserInfo() {
        IRequest request = null;
        if (getIntent().getExtras().getBoolean("isMineData")) {
            request = RequestMaker.getInstance().getMineInfoRequest();
        } else {
            request = RequestMaker.getInstance().getOtherPlayerDetailRequest(
                getIntent().getExtras().getString("userID"));
        }
        getNetWorkData(request, new UserDetailCallback(this));
    }

    /**
     * Hides the left arrow on page 0. The right arrow is hidden on the adapter's last page, and
     * also when there is no adapter yet.
     */
    static void updateArrowVisibility(UserInfoActivity activity, int page) {
        if (page == 0) {
            activity.leftArrowContainer.setVisibility(View.INVISIBLE);
        } else {
            activity.leftArrowContainer.setVisibility(View.VISIBLE);
        }
        // && binds tighter than ||, so this reads as (adapter present and last page) or adapter
        // absent.
        if (activity.medalAdapter != null && page == activity.medalAdapter.getCount() - 1
                || activity.medalAdapter == null) {
            activity.rightArrowContainer.setVisibility(View.INVISIBLE);
        } else {
            activity.rightArrowContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Raises a medal: scales the icon to 1.22 and its background to 1.5 and shifts the description
     * down by s_10. It then reopens the description popup under the icon and shows the background
     * in place of the shadow. A null holder does nothing.
     */
    static void focusMedal(UserInfoActivity activity, MedalViewHolder holder) {
        if (holder != null) {
            AnimatorSet set = new AnimatorSet();
            set.playTogether(createScaleAnimator(holder.icon, 1.0F, 1.22F, 140),
                    createScaleAnimator(holder.background, 1.0F, 1.5F, 140),
                    createTranslationAnimator(holder.description, 0,
                    activity.getResources().getDimensionPixelSize(R.dimen.s_10), 0));
            set.start();

            // Any popup already showing is dismissed first, so only one medal description is on
            // screen at a time.
            if (activity.gloryPopup != null && activity.gloryPopup.isShowing()) {
                activity.gloryPopup.dismiss();
            }
            int[] location = new int[2];
            holder.description.getLocationOnScreen(location);
            // The popup view is inflated once and reused. Its description field is looked up again
            // on every call.
            if (activity.gloryPopupView == null) {
                activity.gloryPopupView = View.inflate(activity, R.layout.pop_glory, null);
            }
            activity.gloryDescView = (TextView) activity.gloryPopupView.findViewById(R.id.tv_glory_desc);
            View popTop = activity.gloryPopupView.findViewById(R.id.pop_top);
            if (holder.medal != null) {
                activity.gloryDescView.setText(holder.medal.desc);
            }
            // Layout params for the pointer view; the margins below center it under the icon on
            // whichever side the popup is anchored.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(activity.gloryWidth, activity.gloryHeight);
            if (activity.gloryPopup == null) {
                activity.gloryPopup = new PopupWindow(activity.gloryPopupView, activity.gloryPopupWidth,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
            }
            // Align the popup to the right of the icon when it would run past the screen edge
            int offsetX;
            if (location[0] + activity.gloryPopupWidth > activity.screenWidth) {
                // Example: screen 1920, popup 435, icon at x 1600 with width 100. Since 2035 >
                // 1920, offsetX is 335, the popup spans 1265 to 1700 with its right edge matching
                // the icon's, and the pointer gets a right margin of (100 − 22) / 2 = 39.
                offsetX = activity.gloryPopupWidth - holder.icon.getWidth();
                params.setMargins(0, 0, (holder.icon.getWidth() - activity.gloryWidth) / 2, 0);
                params.gravity = Gravity.RIGHT;
            } else {
                params.setMargins((holder.icon.getWidth() - activity.gloryWidth) / 2, 0, 0, 0);
                offsetX = 0;
            }
            popTop.setLayoutParams(params);
            // Drops below the icon by the description's height plus s_20, so the popup sits under
            // the label and not over it.
            activity.gloryPopup.showAsDropDown(holder.icon, -offsetX,
                    holder.description.getHeight()
                    + activity.getResources().getDimensionPixelOffset(R.dimen.s_20));

            holder.shadow.setVisibility(View.INVISIBLE);
            holder.background.setVisibility(View.VISIBLE);
            holder.description.setTextColor(activity.getResources().getColor(R.color.white));
        }
    }

    /**
     * Resets the operator button to visible, focusable and clickable, then styles it by
     * friendStatus. −1 is the read-only own-profile label and the only case that removes focus and
     * clicks. 1 is add friend, 2 is invite already sent, 3 is confirm adding, and 4 is delete
     * friend. Any other value keeps the previous icon and text.
     */
    final void refreshOperatorButton() {
        unfocusDeleteContainer.setVisibility(View.INVISIBLE);
        operatorContainer.setVisibility(View.VISIBLE);
        operatorContainer.setFocusable(true);
        operatorContainer.setClickable(true);
        switch (this.userInfo.friendStatus) {
            case -1:
                operatorBackgroundView.setVisibility(View.GONE);
                operatorTextView.setText(getString(R.string.user_info));
                operatorContainer.setFocusable(false);
                operatorContainer.setClickable(false);
                break;
            case 1:
                operatorBackgroundView.setBackgroundResource(R.drawable.user_info_add_friend);
                operatorTextView.setText(getString(R.string.add_friend));
                break;
            case 2:
                operatorBackgroundView.setBackgroundResource(R.drawable.friend_has_invited);
                operatorTextView.setText(getString(R.string.friend_has_invited));
                break;
            case 3:
                operatorBackgroundView.setBackgroundResource(R.drawable.friend_has_invited);
                operatorTextView.setText(getString(R.string.otherplayer_square_sure_add));
                break;
            case 4:
                operatorBackgroundView.setBackgroundResource(R.drawable.user_info_delete_friend_focus);
                operatorTextView.setText(getString(R.string.delete_friend));
                break;
            default:
                break;
        }
    }

    /**
     * 载入荣耀列表分页
     * 
     * @param pageIndex
     *            分页索引
     */
    final void loadMedalPage(final int pageIndex) {
        // Skips the request when the loaded medals already exceed the end of this 70-item block.
        // With 80 medals, page 0 returns at once (80 > 70), but page 1 still loads (80 ≤ 140).
        if ((this.medals != null) && (this.medals
            .size() > (pageIndex + 1) * 5 * 14)) {
            return;
        }
        // The progress dialog is shown only when a request is actually sent.
        showProgressDialog();
        // Blocks are 5 × 14 = 70 medals, so page 2 asks for offset 140 with length 70.
        int offset = pageIndex * 5 * 14;
        int length = 70;
        IRequest request = null;
        if (getIntent().getExtras().getBoolean("isMineData")) {
            request = RequestMaker.getInstance().getMyMedalRequest(offset,
                length);
        } else {
            request = RequestMaker.getInstance().getOtherPlayerMedalRequest(
                getIntent().getExtras().getString("userID"), offset, length);
        }
        // The page index goes to MedalsRequestListener together with the response.
        getNetWorkData(request, new MedalsRequestListener(this, pageIndex));
    }

    /**
     * Reverses focusMedal: hides the medal background at once, scales icon and background back to
     * 1.0, and dims the label to 60% white. It also dismisses the popup. A null holder does
     * nothing.
     */
    static void unfocusMedal(UserInfoActivity activity, MedalViewHolder holder) {
        if (holder != null) {
            holder.background.setVisibility(View.INVISIBLE);
            AnimatorSet set = new AnimatorSet();
            // ItemShowAnimatorListener is attached before the set starts, so it receives the set's
            // start and end callbacks.
            set.addListener(new ItemShowAnimatorListener(activity, holder));
            set.playTogether(createScaleAnimator(holder.icon, 1.22F, 1.0F, 140),
                    createScaleAnimator(holder.background, 1.5F, 1.0F, 140),
                    createTranslationAnimator(holder.description,
                    -activity.getResources().getDimensionPixelOffset(R.dimen.s_10), 0, 0));
            set.start();
            if (activity.gloryPopup != null && activity.gloryPopup.isShowing()) {
                activity.gloryPopup.dismiss();
            }
            holder.description.setTextColor(activity.getResources().getColor(R.color.white_60percent_alpha));
        }
    }

    /**
     * Builds a custom bottom-centered short toast whose icon and message show whether deleting the
     * friend succeeded or failed.
     */
    static void showDeleteFriendToast(UserInfoActivity activity, boolean success) {
        View toastView = View.inflate(activity, R.layout.toast_delete_friend, null);
        View iconView = toastView.findViewById(R.id.vw_delete_friend_icon);
        TextView descView = (TextView) toastView.findViewById(R.id.tv_delete_friend_desc);
        if (success) {
            iconView.setBackgroundResource(R.drawable.delete_successful);
            descView.setText(activity.getString(R.string.delete_friend_successful));
        } else {
            iconView.setBackgroundResource(R.drawable.delete_failed);
            descView.setText(activity.getString(R.string.delete_friend_failed));
        }
        // The application context is used to create the toast, but the view is inflated with the
        // activity.
        Toast toast = new Toast(activity.getApplicationContext());
        toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(toastView);
        toast.show();
    }

    /**
     * Sets firstLoad to false and returns false whatever value is passed.
     */
    static boolean clearFirstLoad(UserInfoActivity activity, boolean value) {
        activity.firstLoad = false;
        return false;
    }

    /**
     * Opens the same confirmation dialog as the operator button and the delete icon in
     * onClickEvent.
     */
    static void showDeleteFriendDialog(UserInfoActivity activity) {
        new DeleteFriendDialog(activity, new UserInfoDeleteFriendDialogListener(activity)).show();
    }

    /**
     * True when the intent asks for the caller's own profile. It throws if the intent has no
     * extras.
     */
    static boolean isMineData(UserInfoActivity activity) {
        return activity.getIntent().getExtras().getBoolean("isMineData");
    }

    /**
     * Sent straight through HttpRequestManager instead of getNetWorkData, so loadMedalPage's
     * progress-dialog step is not part of it. RaffleChanceListener receives the result.
     */
    static void requestFirstLoginDraw(UserInfoActivity activity) {
        IRequest<RaffleChanceModel> firstLoginDrawRequest = RequestMaker.getInstance().getFirstLoginDrawRequest();
        HttpRequestManager.getInstance().start(firstLoginDrawRequest, new RaffleChanceListener(activity));
    }

    /**
     * Fills the profile panels from the model. A null model leaves the panels hidden as onCreate
     * set them. Level digits are built from the userInfo field rather than from the argument.
     */
    protected final void showUserInfo(UserDetailInfoModel user) {
        if (user != null) {
            this.leftPanel.setVisibility(View.VISIBLE);
            this.rightPanel.setVisibility(View.VISIBLE);
            // Each level row keeps its first child and drops the digit views added before, so
            // reloading after an edit does not stack digits.
            levelLeftLayout.removeViews(1,
                levelLeftLayout.getChildCount() - 1);
            userLevelLayout.removeViews(1, userLevelLayout.getChildCount() - 1);
            levelRightLayout.removeViews(1,
                levelRightLayout.getChildCount() - 1);
            if (userInfo != null && userInfo.level.level != null) {
                List<View> levelViews = createLevelViews(this.userInfo.level.level);
                if ((levelViews != null) && levelViews.size() > 0) {
                    // Digits are built a second time because a view can have only one parent, and
                    // both the left and user rows show the current level.
                    List<View> userLevelViews = createLevelViews(this.userInfo.level.level);
                    for (View levelView : levelViews) {
                        levelLeftLayout.addView(levelView);
                    }
                    for (View levelView : userLevelViews) {
                        userLevelLayout.addView(levelView);
                    }
                }

                // The right row shows the next level, so level 9 shows "10" there.
                levelViews = createLevelViews(this.userInfo.level.level + 1);
                if ((levelViews != null) && levelViews.size() > 0) {
                    for (View levelView : levelViews) {
                        levelRightLayout.addView(levelView);
                    }
                }
            }
            // The target equals grow + need. The fill covers the share of progress past base
            // across s_641, rounded up. Example: base 100, grow 150, need 50 gives target 200 and
            // (150 − 100) / (200 − 100) = half of s_641.
            int level = user.level.grow + user.level.need;
            int dimensionPixelOffset = user.level.base;
            int progress = user.level.grow;
            if (progress > 0) {
                int totalWidth = getResources().getDimensionPixelOffset(
                    R.dimen.s_641);
                int actualWidth = (int) Math.ceil((progress - dimensionPixelOffset) *
                    1.0 / (level - dimensionPixelOffset) * totalWidth);
                int minWidth = getResources().getDimensionPixelOffset(
                    R.dimen.s_24);

                // Any positive progress gets at least s_24 of fill so it stays visible. Zero or
                // negative progress hides the fill instead.
                if (actualWidth < minWidth) {
                    actualWidth = minWidth;
                }
                levelProgressFill.getLayoutParams().width = actualWidth;
            } else {
                levelProgressFill.setVisibility(View.INVISIBLE);
            }
            progressDescView.setText(progress + "/" + level);
            nicknameView.setText(user.nickname);
            // Picks one of four head backgrounds by user id: id 10 gives 10 % 4 + 1 = 3. A
            // non-numeric userId makes parseInt throw here.
            headBackgroundView.setBackgroundResource(UserResources
                .getHeadBackgroundRes((Integer.parseInt(user.userId) % 4 + 1)));
            // Picks one of seven large backgrounds: id 10 gives 10 % 7 + 1 = 4.
            leftPanel.setBackgroundResource(UserResources.getBigBackgroundRes(
                (Integer.parseInt(user.userId) % 7 + 1)));
            if (getIntent().getExtras().getBoolean("isMineData")) {
                unfocusDeleteContainer.setVisibility(View.INVISIBLE);
                titleNicknameView.setText(String.format(
                    getResources().getString(
                        R.string.user_home_page), getResources().getString(
                        R.string.me)));
                // Own profile forces friendStatus to −1, so the operator button becomes the
                // non-focusable own-profile label and a click on it opens the editor.
                user.friendStatus = -1;
                refreshOperatorButton();
            } else {
                // For another player, the unfocused delete icon is shown only for an existing
                // friend (status 4).
                if (user.friendStatus == 4) {
                    unfocusDeleteContainer.setVisibility(View.VISIBLE);
                }
                refreshOperatorButton();
                titleNicknameView.setText(String.format(
                    getResources().getString(
                        R.string.user_home_page), user.nickname));
            }
            // "local" avatars are resource indexes. A value of 0 or one that does not parse shows
            // the default icon as the frame background with no image. Other numbers show that icon
            // inside the large frame.
            if ("local".equals(user.avatarType)) {
                try {
                    int avatar = Integer.parseInt(user.avatar);

                    if (avatar == 0) {
                        headLayout.setBackgroundResource(UserResources.getAvatarIcon(0));
                        headImageView.setBackgroundDrawable(null);
                    } else {
                        headLayout.setBackgroundResource(R.drawable.header_big_bg);
                        headImageView.setImageResource(UserResources.getAvatarIcon(avatar));
                    }
                } catch (NumberFormatException e) {
                    headLayout.setBackgroundResource(UserResources.getAvatarIcon(0));
                    headImageView.setBackgroundDrawable(null);
                }
            } else if ("remote".equals(user.avatarType)) {
                // "remote" avatars are URLs loaded asynchronously. Any other avatarType leaves the
                // head views as they were.
                headImageView.loadUrl(user.avatar);
            }
            // Null zodiac, constellation and role ids fall back to 0 before the resource lookups.
            int zodiac;
            if (user.zodiac == null) {
                zodiac = 0;
            } else {
                zodiac = user.zodiac;
            }
            animalView.setText(UserResources.getZodiacNameRes(zodiac));
            animalIconView.setBackgroundResource(UserResources.getZodiacAnimalIcon(zodiac));
            int constellation;
            if (user.constellation == null) {
                constellation = 0;
            } else {
                constellation = user.constellation;
            }
            constellationView.setText(UserResources.getConstellationNameRes(constellation));
            constellationIconView.setBackgroundResource(UserResources.getConstellationIcon(constellation));
            int role;
            if (user.roleId == null) {
                role = 0;
            } else {
                role = user.roleId;
            }
            roleView.setText(UserResources.getRoleNameRes(role));
            roleIconView.setBackgroundResource(UserResources.getRoleIcon(role));
            int levelId;
            if (user.level.level == null) {
                levelId = 0;
            } else {
                levelId = user.level.level;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // EditUserActivity is started with request code 0. Only a result code of 1 triggers a
        // reload, whatever the request code.
        if (resultCode == 1) {
            loadUserInfo();
        }
    }

    @Override
    public void onClickEvent(View view) {
        // Set only when a required account package is installed on a device that
        // AppConfigHelper.isLetvDevice accepts; it picks LoginHelper over LoginDialog.
        boolean networkSupported = false;
        switch (view.getId()) {
        case R.id.ll_userinfo_back:
            finish();
            LetvEventAgent.onEvent(this, "gc_userinfoactivity_back_click_event");
            AndroidApplication.instance.onResourceLocationClick("gc_userinfoactivity_back_click_event");
            break;
        case R.id.ll_user_info_operator:
            // The click meaning follows the same friendStatus codes that refreshOperatorButton
            // uses for the label.
            switch (userInfo.friendStatus) {
            case -1: //不是好友，自己，编辑
                Intent intent = new Intent(this, EditUserActivity.class);
                // The whole model is passed to the editor, and the result comes back through
                // onActivityResult.
                intent.putExtra("user_detail_info_model", this.userInfo);
                startActivityForResult(intent, 0);
                LetvEventAgent.onEvent(this, "gc_userinfoactivity_edit_button_click_event");
                AndroidApplication.instance.onResourceLocationClick("gc_userinfoactivity_edit_button_click_event");
                break;
            case 1: //不是好友，添加好友
            case 3:
                // When logged in, sends the add or confirm request with the status code as a
                // string, for example "3". Otherwise it starts a login first.
                if (userInfo != null) {
                    if (AndroidApplication.instance.isLoggedIn()) {
                        getNetWorkData(
                            RequestMaker.getInstance().getOtherPlayerSquareAddFriendRequest(
                                userInfo.userId, userInfo.friendStatus + ""),
                            new AddFriendCallback(this));
                    } else {
                        if (AppConfigHelper.isLetvDevice(this)) {
                            if (PackageUtils.isPackageInstalled(this, "com.letv.t2.account")|| PackageUtils.isPackageInstalled(this, "com.stv.t2.account")) {
                                networkSupported = true;
                            }
                        }
                        // Dialog login is the fallback; exceptions from showing it are caught and
                        // printed, so the click does not crash the page.
                        if (!networkSupported) {
                            LoginDialog loginDialog = new LoginDialog(this,
                                new UserInfoTokenListener(this));
                            try {
                                loginDialog.show();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        } else {
                            (new LoginHelper()).startLoginWithListener(this, new UserInfoRegisterListener(this));
                        }
                    }
                }
                LetvEventAgent.onEvent(this, "gc_userinfoactivity_add_friend_button_click_event");
                AndroidApplication.instance.onResourceLocationClick("gc_userinfoactivity_add_friend_button_click_event");
                break;
            case 2: //不是好友，审核
                showToast(R.string.otherplayer_square_add_friend_request_send);
                break;
            case 4: //好友，删除
                (new DeleteFriendDialog(this, new UserInfoDeleteFriendDialogListener(this)))
                    .show();
                LetvEventAgent.onEvent(this, "gc_userinfoactivity_delete_friend_button_click_event");
                AndroidApplication.instance.onResourceLocationClick("gc_userinfoactivity_delete_friend_button_click_event");
                break;
            default:
                break;
            }
            break;
        // The separate delete icon opens the same confirmation as status 4 on the operator button.
        case R.id.vw_delete_friend_icon:
        	(new DeleteFriendDialog(this, new UserInfoDeleteFriendDialogListener(this)))
            .show();
        	LetvEventAgent.onEvent(this, "gc_userinfoactivity_delete_friend_button_click_event");
            AndroidApplication.instance.onResourceLocationClick("gc_userinfoactivity_delete_friend_button_click_event");
            break;
        case R.id.vw_arrow_left:
            // Arrows move the medal pager one page; the page-change listener set in onCreate
            // reacts to the change.
            medalPager.setCurrentItem(medalPager.getCurrentItem() - 1);
            LetvEventAgent.onEvent(this, "gc_userinfoactivity_left_arrow_click_event");
            AndroidApplication.instance.onResourceLocationClick("gc_userinfoactivity_left_arrow_click_event");
            break;
        case R.id.vw_arrow_right:
            medalPager.setCurrentItem(medalPager.getCurrentItem() + 1);
            LetvEventAgent.onEvent(this, "gc_userinfoactivity_right_arrow_click_event");
            AndroidApplication.instance.onResourceLocationClick("gc_userinfoactivity_right_arrow_click_event");
            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        
        levelProgressFill = findViewById(R.id.vw_pb_fill);
        findViewById(R.id.ll_userinfo_back).setOnClickListener(this);
        levelView = (TextView) findViewById(R.id.tv_user_level);
        medalCountView = (TextView) findViewById(R.id.tv_user_medal);
        deleteFriendIconView = findViewById(R.id.vw_delete_friend_icon);
        levelLeftLayout = (LinearLayout) findViewById(R.id.ll_level_left);
        levelRightLayout = (LinearLayout) findViewById(R.id.ll_level_right);
        userLevelLayout = (LinearLayout) findViewById(R.id.ll_user_level);
        rightPanel = (LinearLayout) findViewById(R.id.ll_user_info_right);
        operatorContainer = (LinearLayout) findViewById(R.id.ll_user_info_operator);
        operatorBackgroundView = findViewById(R.id.vw_user_info_operator);
        operatorTextView = ((TextView) findViewById(R.id.tv_user_info_operator));
        unfocusDeleteContainer = ((LinearLayout) findViewById(R.id.ll_delete_container_unfocus));
        medalPager = (LetvVerticalViewPager) findViewById(R.id.lvvp_user_medal);
        titleNicknameView = ((TextView) findViewById(R.id.tv_title_user_nickname));
        nicknameView = ((TextView) findViewById(R.id.tv_user_nick_name));
        animalIconView = ((ImageView) findViewById(R.id.iv_mine_level_animal));
        roleIconView = ((ImageView) findViewById(R.id.iv_mine_level_role));
        constellationIconView = ((ImageView) findViewById(R.id.iv_mine_level_constellation));
        animalView = ((TextView) findViewById(R.id.tv_mine_level_animal));
        constellationView = ((TextView) findViewById(R.id.tv_mine_level_constellation));
        roleView = ((TextView) findViewById(R.id.tv_mine_level_role));
        friendStatusView = ((TextView) findViewById(R.id.tv_user_is_friend));
        headLayout = (LinearLayout) findViewById(R.id.ll_user_head);
        headImageView = ((AsyncImageView) findViewById(R.id.aiv_user_head));
        leftPanel = (LinearLayout) findViewById(R.id.ll_user_info_left);
        headBackgroundView = findViewById(R.id.vw_user_info_head_back_bg);
        focusView = (FocusViewOnDraw) findViewById(R.id.fv_move);
        // Configures the focus frame drawn around the operator button in onFocusChange.
        focusView.setPatch(R.drawable.user_info_left_focus_bg, 12);
        arrowLeftView = findViewById(R.id.vw_arrow_left);
        arrowRightView = findViewById(R.id.vw_arrow_right);
        leftArrowContainer = findViewById(R.id.rl_user_info_left_arrow);
        rightArrowContainer = findViewById(R.id.rl_user_info_right_arrow);
        // The panels start hidden, and showUserInfo reveals them once profile data arrives.
        leftPanel.setVisibility(View.INVISIBLE);
        rightPanel.setVisibility(View.INVISIBLE);
        operatorContainer.setOnFocusChangeListener(this);
        unfocusDeleteContainer.setOnFocusChangeListener(this);
        operatorContainer.setOnClickListener(this);
        arrowLeftView.setOnClickListener(this);
        arrowRightView.setOnClickListener(this);
        deleteFriendIconView.setOnClickListener(this);
        // Real display width and the popup width replace the field defaults before any medal can
        // take focus.
        this.screenWidth = getWindowManager().getDefaultDisplay().getWidth();
        this.gloryPopupWidth = getResources().getDimensionPixelSize(R.dimen.s_290);
        // Same vertical gradient on the operator, nickname, level and medal texts, each spanning
        // the measured height of a view at this point. The nickname uses the level view's height.
        this.operatorTextView.getPaint().setShader(new LinearGradient(0.0F,
            0.0F, 0.0F, this.operatorTextView.getMeasuredHeight(), -419496194,
            -1, Shader.TileMode.CLAMP));
        this.nicknameView.getPaint().setShader(new LinearGradient(0.0F, 0.0F,
            0.0F, this.levelView.getMeasuredHeight(), -419496194, -1,
            Shader.TileMode.CLAMP));
        this.levelView.getPaint().setShader(new LinearGradient(0.0F, 0.0F,
            0.0F, this.levelView.getMeasuredHeight(), -419496194, -1,
            Shader.TileMode.CLAMP));
        this.medalCountView.getPaint().setShader(new LinearGradient(0.0F, 0.0F,
            0.0F, this.medalCountView.getMeasuredHeight(), -419496194, -1,
            Shader.TileMode.CLAMP));
        progressDescView = (TextView) findViewById(R.id.tv_pb_desc);
        // Children are not clipped, so medals scaled up by focusMedal can draw outside their
        // cells.
        medalPager.clearEdgeBounce(false);
        medalPager.setClipChildren(false);
        medalPager.setClipToPadding(false);
        loadUserInfo();
        loadMedalPage(0);
        // Listens for system account changes; the receiver holds this activity.
        accountChangeReceiver = new FinishReceiver(this);
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.accounts.LOGIN_ACCOUNTS_CHANGED");
        registerReceiver(accountChangeReceiver, filter);
        // The page listener is set last, after the first medal request has started.
        medalPager.setOnPageChangeListener(new MedalGridCallback(this));
    }

    @Override
    protected void onDestroy() {
        // Removes message 0 before the activity is torn down, then unregisters the receiver only
        // once.
        handler.removeMessages(0);
        if (accountChangeReceiver != null) {
            unregisterReceiver(accountChangeReceiver);
            accountChangeReceiver = null;
        }
        super.onDestroy();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Does nothing until focusEnabled is non-zero.
        if (v != null && focusEnabled != 0) {
            if (hasFocus) {
                switch (v.getId()) {
                case R.id.ll_user_info_operator:
                    if (focusView.getVisibility() != View.VISIBLE) {
                        focusView.setVisibility(View.VISIBLE);
                    }
                    // Shows the focus frame if hidden and moves it onto the operator button.
                    focusView.focusOn(v, 2);
                    break;
                // When the unfocused delete icon takes focus, the operator button is restored and
                // takes focus back. Together with the branch below, this makes the two views swap
                // places.
                case R.id.ll_delete_container_unfocus:
                    refreshOperatorButton();
                    operatorContainer.requestFocus();
                    break;
                }
            } else {
                switch (v.getId()) {
                case R.id.ll_user_info_operator:
                    // When the operator button loses focus while the user is a friend, it is
                    // replaced by the unfocused delete icon, and the frame is hidden either way.
                    if (userInfo.friendStatus == 4) {
                        unfocusDeleteContainer.setVisibility(View.VISIBLE);
                        operatorContainer.setVisibility(View.INVISIBLE);
                    }
                    focusView.setVisibility(View.INVISIBLE);
                    break;
                }
            }
        }
    }

    /**
     * Only key-down DPAD_DOWN events on views tagged with a MedalViewHolder are checked; other
     * keys return false so default handling runs.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        // The down key is consumed
        // for a medal within the last seven positions; with 20 medals that is positions 13 to 19.
        // medals must be non-null here.
        if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DPAD_DOWN && v != null && v.getTag() != null && (v.getTag() instanceof MedalViewHolder)) {
            MedalViewHolder tag = (MedalViewHolder) v.getTag();
            if (tag == null) {
                return false;
            }
            if (tag.position >= this.medals.size() - 7) {
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        LetvEventAgent.onPause(this);
        AndroidApplication.onPageExit("用户信息页");
    }

    @Override
    protected void onResume() {
        super.onResume();
        LetvEventAgent.onResume(this);
        AndroidApplication.onPageEntry("用户信息页");
    }
}
