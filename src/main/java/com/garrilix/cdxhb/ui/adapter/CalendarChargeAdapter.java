/*
 * Renders calendar day cells from data that maps a day key to an inner map of clock-in records. A
 * day shows its sign-in icon only when that inner map holds a record under the day's clock-in key.
 * Today's cell gets a highlighted background, white digits and a hidden icon, and other days get
 * no background and dark digits.
 */
package com.garrilix.cdxhb.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.garrilix.cdxhb.R;
import com.garrilix.common.bean.walk.ToolClockInBean;
import com.sch.calendar.adapter.VagueAdapter;

import java.util.Map;

import unnamed.DateKeyType;
import unnamed.DateKeys;
import unnamed.DayItemState;

public class CalendarChargeAdapter extends VagueAdapter<Map<String, Map<String, ToolClockInBean>>> {
    public CalendarChargeAdapter() {
        super(R.layout.item_calendar_charge);
    }

    @Override
    public void flagToday(View view) {
        TextView mTvNumber = view.findViewById(R.id.tv_day_of_month);
        ImageView mivSignIn = view.findViewById(R.id.tv_day_signIn);
        mTvNumber.setBackgroundResource(R.drawable.bg_shape_6290ff_ova_line);
        mTvNumber.setTextColor(Color.parseColor("#FFFFFF"));
        mivSignIn.setVisibility(View.GONE);
    }

    @Override
    public void flagNotToday(View view, DayItemState state) {
        TextView mTvNumber = view.findViewById(R.id.tv_day_of_month);
        mTvNumber.setBackground(null);
        mTvNumber.setTextColor(Color.parseColor("#3B3B3B"));
    }

    /**
     * Both lookups build keys for the same date with DateKeys.key and differ only in DateKeyType.
     * A missing day entry or a missing record hides the icon, and null data returns early, leaving
     * the icon's visibility unchanged.
     */
    @Override
    public void onBindVague(View view, int year, int month, int day) {
        ImageView mivSignIn = view.findViewById(R.id.tv_day_signIn);
        TextView mTvNumber = view.findViewById(R.id.tv_day_of_month);
        if (this.data == null) return;

        Map<String, ToolClockInBean> yearMothDay = this.data.get(DateKeys.key(year, month, day, DateKeyType.DAY));
        if (yearMothDay == null) {
            mivSignIn.setVisibility(View.GONE);
            return;
        }
        ToolClockInBean bean = yearMothDay.get(DateKeys.key(year, month, day, DateKeyType.CLOCK_IN));

        if (bean == null) {
            mivSignIn.setVisibility(View.GONE);
        } else {
            mivSignIn.setVisibility(View.VISIBLE);
        }
    }
}
