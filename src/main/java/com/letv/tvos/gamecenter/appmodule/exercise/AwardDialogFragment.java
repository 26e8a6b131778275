/*
 * Shows the result of an event's award draw as a dialog and reports when it closes. newInstance
 * packs the EventModel into the arguments under AWARD_DATA and shows the dialog at once. onCreate
 * reads the model back, and onCreateView picks one of three panels: win, thanks or boss. Either
 * continue button dismisses the dialog, and onDismiss then calls the DismissListener. Callers can
 * set that listener on the instance newInstance returns, because dismissal only happens later.
 */
package com.letv.tvos.gamecenter.appmodule.exercise;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.appmodule.event.model.EventModel;
import com.letv.tvos.gamecenter.widget.AsyncImageView;

public final class AwardDialogFragment extends DialogFragment implements View.OnClickListener {
   /**
    * Read from the arguments in onCreate; a null model leads to the thanks panel.
    */
   private EventModel model;
   private DismissListener dismissListener;

   /**
    * The dialog is shown with an empty tag before this returns, so the caller gets an instance
    * already handed to the fragment manager.
    */
   public static AwardDialogFragment newInstance(FragmentManager fragmentmanager, EventModel eventmodel) {
      AwardDialogFragment awarddialogfragment = new AwardDialogFragment();
      Bundle bundle = new Bundle();
      bundle.putSerializable("AWARD_DATA", eventmodel);
      awarddialogfragment.setArguments(bundle);
      awarddialogfragment.show(fragmentmanager, "");
      return awarddialogfragment;
   }

   @Override
   public final void onDismiss(DialogInterface dialog) {
      super.onDismiss(dialog);
      // With no listener set, dismissal has no further effect.
      if (this.dismissListener != null) {
         this.dismissListener.onDismiss();
      }
   }

   public final void setDismissListener(DismissListener listener) {
      this.dismissListener = listener;
   }

   @Override
   public final void onClick(View view) {
      switch (view.getId()) {
      case R.id.btn_normal_award_thanks_continue:
      case R.id.btn_boss_award_continue:
         this.dismiss();
         break;
      default:
         break;
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      // The style is set before super.onCreate so that it is in place before the dialog is built.
      this.setStyle(1, R.style.message_alpha);
      super.onCreate(savedInstanceState);
      // The arguments come from newInstance; a fragment created without them gets null from
      // getArguments here.
      this.model = (EventModel)this.getArguments().getSerializable("AWARD_DATA");
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.spring_festival_dialog_activity, null);
      RelativeLayout normalAwardLayout = (RelativeLayout)view.findViewById(R.id.rl_normal_award_parent);
      LinearLayout winLayout = (LinearLayout)view.findViewById(R.id.ll_normal_award_win_parent);
      AsyncImageView awardIcon = (AsyncImageView)view.findViewById(R.id.asiv_normal_award_icon);
      TextView awardDesc = (TextView)view.findViewById(R.id.tv_normal_award_desc);
      RelativeLayout thanksLayout = (RelativeLayout)view.findViewById(R.id.rl_normal_award_thanks_parent);
      Button continueButton = (Button)view.findViewById(R.id.btn_normal_award_thanks_continue);
      continueButton.setOnClickListener(this);
      RelativeLayout bossAwardLayout = (RelativeLayout)view.findViewById(R.id.rl_boss_award_parent);
      ((Button)view.findViewById(R.id.btn_boss_award_continue)).setOnClickListener(this);
      if(this.model != null && this.model.gcAwardInfo != null) {
         EventModel.AwardInfo awardInfo = this.model.gcAwardInfo;
         if(awardInfo != null) {
            // haveAward is folded into a 0/1 flag, so any nonzero value counts as a win; for
            // example, 2 behaves like 1.
            byte haveAward = 0;
            if(awardInfo.haveAward != 0) {
               haveAward = 1;
            }

            if(haveAward != 0) {
               // Type 4 shows the win panel and forces the continue button visible. Types 3 and 6
               // show the same panel but leave that button as the layout defines it. Type 5
               // switches to the boss panel only. Any other type with an award changes no
               // visibility, so the layout's defaults remain.
               if(4 == awardInfo.awardType) {
                  normalAwardLayout.setVisibility(View.VISIBLE);
                  winLayout.setVisibility(View.VISIBLE);
                  thanksLayout.setVisibility(View.GONE);
                  continueButton.setVisibility(View.VISIBLE);
                  bossAwardLayout.setVisibility(View.GONE);
                  awardIcon.loadUrl(awardInfo.drewIcon);
                  awardDesc.setText(awardInfo.awardGetway);
               } else if(3 == awardInfo.awardType || 6 == awardInfo.awardType) {
                  normalAwardLayout.setVisibility(View.VISIBLE);
                  winLayout.setVisibility(View.VISIBLE);
                  thanksLayout.setVisibility(View.GONE);
                  bossAwardLayout.setVisibility(View.GONE);
                  awardIcon.loadUrl(awardInfo.drewIcon);
                  awardDesc.setText(awardInfo.awardGetway);
               } else if(5 == awardInfo.awardType) {
                  normalAwardLayout.setVisibility(View.GONE);
                  bossAwardLayout.setVisibility(View.VISIBLE);
               }
            } else {
               // A zero haveAward gives the same thanks panel as the fallback for missing award
               // data below.
               normalAwardLayout.setVisibility(View.VISIBLE);
               winLayout.setVisibility(View.GONE);
               thanksLayout.setVisibility(View.VISIBLE);
               continueButton.setVisibility(View.VISIBLE);
               bossAwardLayout.setVisibility(View.GONE);
            }

            // Returning here keeps the fallback below from overwriting the panel chosen above.
            return view;
         }
      }

      // No award information: show the "thanks" view.
      normalAwardLayout.setVisibility(View.VISIBLE);
      winLayout.setVisibility(View.GONE);
      thanksLayout.setVisibility(View.VISIBLE);
      continueButton.setVisibility(View.VISIBLE);
      bossAwardLayout.setVisibility(View.GONE);
      return view;
   }
}
