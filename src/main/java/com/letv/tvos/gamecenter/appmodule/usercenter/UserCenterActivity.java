/*
 * Shows the signed-in user's profile as four clickable metro tiles and keeps them current.
 * onCreate builds the tile layout, keeps the tiles invisible and requests the profile.
 * UserInfoLoadListener passes the result to showUserInfo, which reveals and fills each tile and
 * attaches a SquareItemClickListener to it. A failed load shows retryDialog, whose click callback
 * sends the same request again. Two local broadcast receivers, one that reloads on a user-info
 * change and a LogoutReceiver for the logout action, are registered in onCreate and unregistered
 * in onDestroy.
 */
package com.letv.tvos.gamecenter.appmodule.usercenter;

import android.content.DialogInterface;
import android.content.IntentFilter;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.tvos.gamecenter.AndroidApplication;
import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.application.activity.BaseActivity;
import com.letv.tvos.gamecenter.application.network.RequestMaker;
import com.letv.tvos.gamecenter.appmodule.basemodule.model.UserDetailInfoModel;
import com.letv.tvos.gamecenter.appmodule.otherplayer.LogoutReceiver;
import com.letv.tvos.gamecenter.util.UserResources;
import com.letv.tvos.gamecenter.widget.AsyncImageView;
import com.letv.tvos.gamecenter.widget.DeleteFriendDialog;
import com.letv.tvos.gamecenter.widget.ReloadDialogListener;
import com.letv.tvos.gamecenter.widget.metro.MetroUserCenterLayout;
import com.letv.tvos.statistics.LetvEventAgent;

/**
 * Implements ReloadDialogListener so the activity can pass itself to its own retry dialog as the
 * click callback handled in onClick(DialogInterface).
 */
public class UserCenterActivity extends BaseActivity
  implements ReloadDialogListener
{
  private RelativeLayout fragmentContainer;
  /**
   * Package-visible so UserInfoLoadListener can pass it to showUserInfo.
   */
  MetroUserCenterLayout metroView;
  private LogoutReceiver logoutReceiver;
  private UserInfoChangeReceiver userInfoReceiver;
  /**
   * Package-visible so UserInfoLoadListener can show it when a load fails; it is created once in
   * onCreate.
   */
  DeleteFriendDialog retryDialog;

  // Fills the four tiles (avatar, zodiac, constellation, role) with the loaded user info
  static void showUserInfo(UserCenterActivity paramActivity, MetroUserCenterLayout paramMetroView, UserDetailInfoModel paramModel)
  {
    // Tile position decides the content: indexes 0 to 3 become avatar, zodiac, constellation and
    // role. Any further tile is shown and gets a click listener but keeps its layout defaults.
    RelativeLayout[] arrayOfRelativeLayout = paramMetroView.getTiles();
    for (int i = 0; i < arrayOfRelativeLayout.length; i++)
    {
      View localView = arrayOfRelativeLayout[i];
      // Reverses the INVISIBLE state set in onCreate, so tiles appear only after a load succeeds.
      localView.setVisibility(View.VISIBLE);
      RelativeLayout localRelativeLayout = (RelativeLayout)localView.findViewById(R.id.rl_metro_view_item_usercenter);
      AsyncImageView localAsyncImageView = (AsyncImageView)localView.findViewById(R.id.asiv_metro_view_item_usercenter_icon);
      TextView descView = (TextView)localView.findViewById(R.id.tv_metro_view_item_usercenter_desc);
      TextView nameView = (TextView)localView.findViewById(R.id.tv_metro_view_item_usercenter_name);
      // Vertical gradient from opaque to translucent white on the tile name
      nameView.getPaint().setShader(new LinearGradient(0.0F, 0.0F, 0.0F,
          paramActivity.getResources().getDimensionPixelSize(R.dimen.f_39), -1, -1711276033, Shader.TileMode.CLAMP));
      TextView editView = (TextView)localView.findViewById(R.id.tv_metro_view_item_usercenter_edit);
      // Registers each tile for voice scene selection with its label pair; onDestroy repeats the
      // same registrations.
      switch (i)
      {
      case 0:
        paramActivity.addSceneView(localView, "头像", "编辑头像");
        break;
      case 1:
        paramActivity.addSceneView(localView, "属相", "编辑属相");
        break;
      case 2:
        paramActivity.addSceneView(localView, "星座", "编辑星座");
        break;
      case 3:
        paramActivity.addSceneView(localView, "角色", "编辑角色");
        break;
      default:
        break;
      }
      // Each branch first applies a default background, image and texts. It then overwrites the
      // image and name only when the model holds an in-range value, so a null model leaves the
      // defaults.
      if (i == 0)
      {
        localRelativeLayout.setBackgroundResource(R.drawable.background_big_color_01);
        localAsyncImageView.loadUrl(null, R.drawable.avatar1);
        descView.setText(R.string.head);
        editView.setText(R.string.edit_head);
        if (paramModel != null)
        {
          // The avatar field is read as a number for local avatars and as an image URL for remote
          // ones; any other type keeps the default image.
          if (paramModel.avatarType.equals("local"))
          {
            int n = Integer.parseInt(paramModel.avatar);
            // Values 1 to 12 pick a built-in icon: "5" gives icon 5, while "0" keeps the
            // placeholder. The name lookup below still runs with any value.
            if ((n > 0) && (n <= 12))
              localAsyncImageView.setImageResource(UserResources.getAvatarIcon(Integer.parseInt(paramModel.avatar)));
            nameView.setText(UserResources.getHeadNameRes(Integer.parseInt(paramModel.avatar)));
          }
          else if (paramModel.avatarType.equals("remote"))
          {
            localAsyncImageView.loadUrl(paramModel.avatar, R.drawable.head_default);
            nameView.setText(R.string.head);
          }
        }
      }
      else if (i == 1)
      {
        localRelativeLayout.setBackgroundResource(R.drawable.background_big_color_03);
        localAsyncImageView.loadUrl(null, R.drawable.horse);
        descView.setText(R.string.zodiac);
        editView.setText(R.string.edit_zodiac);
        // Zodiac and constellation accept 1 to 12, and role accepts 1 to 5. A null or out-of-range
        // value falls back to the generic icon and the category name.
        if ((paramModel != null) && (paramModel.zodiac != null) && (paramModel.zodiac.intValue() > 0) && (paramModel.zodiac.intValue() <= 12))
        {
          localAsyncImageView.setImageResource(UserResources.getZodiacAnimalIcon(paramModel.zodiac));
          nameView.setText(UserResources.getZodiacNameRes(paramModel.zodiac.intValue()));
        }
        else
        {
          localAsyncImageView.setImageResource(R.drawable.user_default_icon);
          nameView.setText(R.string.zodiac);
        }
      }
      else if (i == 2)
      {
        localRelativeLayout.setBackgroundResource(R.drawable.background_big_color_07);
        localAsyncImageView.loadUrl(null, R.drawable.aquarius);
        descView.setText(R.string.constellation);
        editView.setText(R.string.edit_constellation);
        if ((paramModel != null) && (paramModel.constellation != null) && (paramModel.constellation.intValue() > 0) && (paramModel.constellation.intValue() <= 12))
        {
          localAsyncImageView.setImageResource(UserResources.getConstellationIcon(paramModel.constellation));
          nameView.setText(UserResources.getConstellationNameRes(paramModel.constellation.intValue()));
        }
        else
        {
          localAsyncImageView.setImageResource(R.drawable.user_default_icon);
          nameView.setText(R.string.constellation);
        }
      }
      else if (i == 3)
      {
        localRelativeLayout.setBackgroundResource(R.drawable.background_big_color_04);
        localAsyncImageView.loadUrl(null, R.drawable.role1);
        descView.setText(R.string.role);
        editView.setText(R.string.edit_role);
        if ((paramModel != null) && (paramModel.roleId != null) && (paramModel.roleId.intValue() > 0) && (paramModel.roleId.intValue() <= 5))
        {
          localAsyncImageView.setImageResource(UserResources.getRoleIcon(paramModel.roleId));
          nameView.setText(UserResources.getRoleNameRes(paramModel.roleId.intValue()));
        }
        else
        {
          localAsyncImageView.setImageResource(R.drawable.user_default_icon);
          nameView.setText(R.string.role);
        }
      }
      // A new listener is made on each load and captures that load's model, so a reload replaces
      // the old one.
      localView.setOnClickListener(new SquareItemClickListener(paramActivity, i, paramModel));
    }
  }

  /**
   * Static so UserInfoChangeReceiver can trigger a reload; it sends the same request as onCreate.
   */
  static void loadUserInfo(UserCenterActivity paramActivity)
  {
    // Any exception from showing the progress dialog is ignored, so the request is still sent.
    try
    {
      paramActivity.showProgressDialog();
    }
    catch (Exception localException)
    {
    }
    paramActivity.getNetWorkData(RequestMaker.getInstance().getMineInfoRequest(), new UserInfoLoadListener(paramActivity));
  }

  /**
   * Retry path: it acts only when the retry dialog is actually showing, then dismisses it and
   * repeats the profile request with a fresh listener.
   */
  @Override
  public void onClick(DialogInterface paramDialogInterface)
  {
    if ((this.retryDialog != null) && (this.retryDialog.isShowing()))
    {
      this.retryDialog.dismiss();
      try
      {
        showProgressDialog();
      }
      catch (Exception localException)
      {
      }
      getNetWorkData(RequestMaker.getInstance().getMineInfoRequest(), new UserInfoLoadListener(this));
    }
  }

  @Override
  public void onClickEvent(View paramView)
  {
    switch (paramView.getId())
    {
    // The back area is the only view handled here; onCreate sets this activity as its click
    // listener.
    case R.id.ll_usercenter_back:
      finish();
      break;
    default:
      break;
    }
  }

  @Override
  protected void onCreate(Bundle paramBundle)
  {
    super.onCreate(paramBundle);
    setContentView(R.layout.activity_usercenter);
    findViewById(R.id.ll_usercenter_back).setOnClickListener(this);
    this.fragmentContainer = ((RelativeLayout)findViewById(R.id.rl_fragment_usercenter));
    // The four dimensions are read in pixels and passed to the layout constructor in this order.
    int i = getResources().getDimensionPixelSize(R.dimen.s_268);
    int j = getResources().getDimensionPixelSize(R.dimen.s_422);
    int k = getResources().getDimensionPixelSize(R.dimen.s_20);
    int l = getResources().getDimensionPixelSize(R.dimen.s_60);
    this.metroView = new MetroUserCenterLayout(this, R.layout.metro_view_item_usercenter, i, j, k, l);
    // Focus only toggles each tile's edit label; clicks come from the listeners added in
    // showUserInfo.
    this.metroView.setFocusListener(new MetroItemFocusListener(this));
    this.fragmentContainer.addView(this.metroView);
    // The activity is both the context and the reload callback, so a click in the dialog lands in
    // onClick(DialogInterface).
    this.retryDialog = new DeleteFriendDialog(this, this);
    // Back on the retry dialog closes the whole page, not just the dialog.
    this.retryDialog.setOnKeyListener(new UserCenterBackKeyListener(this));
    // Tiles stay hidden until showUserInfo runs, so no placeholders appear before the first load
    // succeeds.
    for (int i1 = 0; i1 < this.metroView.getTiles().length; i1++)
    {
      this.metroView.getTiles()[i1].setVisibility(View.INVISIBLE);
    }
    try
    {
      showProgressDialog();
    }
    catch (Exception localException)
    {
    }
    // The same request as loadUserInfo and the retry path; its listener either fills the tiles or
    // shows the retry dialog.
    getNetWorkData(RequestMaker.getInstance().getMineInfoRequest(), new UserInfoLoadListener(this));
    // The byte argument only selects the package-visible constructor. Both receivers are
    // registered with the local broadcast manager.
    this.logoutReceiver = new LogoutReceiver(this, (byte) 0);
    IntentFilter localIntentFilter1 = new IntentFilter();
    localIntentFilter1.addAction("com.letv.tvos.gamecenter.logout");
    LocalBroadcastManager.getInstance(this).registerReceiver(this.logoutReceiver, localIntentFilter1);
    // Listens for the action EditResultListener broadcasts after a successful save, so returning
    // from the editor shows fresh data.
    this.userInfoReceiver = new UserInfoChangeReceiver(this, (byte) 0);
    IntentFilter localIntentFilter2 = new IntentFilter();
    localIntentFilter2.addAction("com.letv.tvos.gamecenter.change.userinfo");
    LocalBroadcastManager.getInstance(this).registerReceiver(this.userInfoReceiver, localIntentFilter2);
  }

  @Override
  public void onDestroy()
  {
    // Repeats the scene registrations made in showUserInfo, in the same order, before the base
    // class tears down.
    RelativeLayout[] arrayOfRelativeLayout = this.metroView.getTiles();
    for (int i = 0; i < arrayOfRelativeLayout.length; i++)
    {
      switch (i)
      {
      case 0:
        addSceneView(arrayOfRelativeLayout[i], "头像", "编辑头像");
        break;
      case 1:
        addSceneView(arrayOfRelativeLayout[i], "属相", "编辑属相");
        break;
      case 2:
        addSceneView(arrayOfRelativeLayout[i], "星座", "编辑星座");
        break;
      case 3:
        addSceneView(arrayOfRelativeLayout[i], "角色", "编辑角色");
        break;
      default:
        break;
      }
    }
    super.onDestroy();
    // Each receiver is nulled after unregistering, so a repeated call skips it.
    if (this.logoutReceiver != null)
    {
      LocalBroadcastManager.getInstance(this).unregisterReceiver(this.logoutReceiver);
      this.logoutReceiver = null;
    }
    if (this.userInfoReceiver != null)
    {
      LocalBroadcastManager.getInstance(this).unregisterReceiver(this.userInfoReceiver);
      this.userInfoReceiver = null;
    }
    // A dialog still showing is dismissed here so it does not outlive the activity.
    if ((this.retryDialog != null) && (this.retryDialog.isShowing()))
      this.retryDialog.dismiss();
  }

  @Override
  public void onPause()
  {
    super.onPause();
    // Page exit and page entry events are paired across onPause and onResume.
    LetvEventAgent.onPause(this);
    AndroidApplication.onPageExit("用户中心页");
  }

  @Override
  public void onResume()
  {
    super.onResume();
    LetvEventAgent.onResume(this);
    AndroidApplication.onPageEntry("用户中心页");
  }

  /**
   * Voice selection handles only scene 0, and the item number is 1-based: (0, 3) clicks tile index
   * 2, the constellation tile.
   */
  @Override
  public boolean onSceneItemSelected(int paramInt1, int paramInt2)
  {
    View localView = null;
    if ((paramInt1 == 0) && (this.metroView.getTiles() != null) && (this.metroView.getTiles().length > paramInt2 - 1))
      localView = this.metroView.getTiles()[(paramInt2 - 1)];
    boolean bool;
    // Clicking the found tile runs its SquareItemClickListener just like a key press. Otherwise
    // the user gets an error toast and the base class decides the result.
    if (localView != null)
    {
      localView.performClick();
      bool = true;
    }
    else
    {
      showToast(getResources().getString(R.string.voice_entry_is_wrong));
      bool = super.onSceneItemSelected(paramInt1, paramInt2);
    }
    return bool;
  }
}
