/*
 * Feeds a list with award-winner lines taken one by one from an AwardRecord. The adapter never
 * looks up data by position: each getView call asks awardRecord for the next Award, so what a row
 * shows depends on the order of bind calls, not on where the row sits. Rows are plain TextViews
 * built in code, and a view the list hands back for reuse is reused.
 */
package com.letv.tvos.gamecenter.appmodule.event.adapter;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.letv.tvos.gamecenter.R;
import com.letv.tvos.gamecenter.appmodule.event.EventOfNewYearActivity;
import com.letv.tvos.gamecenter.appmodule.event.model.EventModel;

public class RecoredAdapter extends BaseAdapter {

    private EventOfNewYearActivity.AwardRecord awardRecord;

    public RecoredAdapter(EventOfNewYearActivity.AwardRecord record) {
        awardRecord = record;
    }

    // Endless list: every row shows the next record supplied by awardRecord
    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        TextView textView;
        // Only this method creates row views, so a recycled view is one of these TextViews and the
        // cast below holds.
        if (view == null) {
            textView = new TextView(viewGroup.getContext());
            textView.setTextColor(0xFFC1CCDF);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, viewGroup.getContext().getResources().getDimensionPixelSize(R.dimen.f_20));
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    viewGroup.getContext().getResources().getDimensionPixelOffset(R.dimen.s_35)));
            textView.setGravity(Gravity.CENTER);
            textView.setFocusable(false);
        } else {
            textView = (TextView) view;
        }
        // The record comes from awardRecord on each bind rather than from position i, so i plays
        // no part in the row text.
        EventModel.Award award = awardRecord.getNext();
        if (award != null) {
            textView.setText(award.phone + "已获得“ " + award.awardInfoName + " ”");
        } else {
            textView.setText("");
        }
        return textView;
    }
}
