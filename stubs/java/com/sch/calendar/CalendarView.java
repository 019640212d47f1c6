// Stand-in for the calendar library's month view (not served): one month's day grid, each cell from the adapter.
package com.sch.calendar;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sch.calendar.adapter.VagueAdapter;

import java.util.Calendar;

import unnamed.DayItemState;

/**
 * A header (last-month button, "yyyy年M月", next-month button), the week days from Sunday, and
 * the weeks of the shown month (today's month at first). Each day cell is the adapter's layout
 * with the day number written into its first TextView. Months count 1..12.
 */
public class CalendarView extends LinearLayout {

    public interface OnMonthChangedListener {
        void onMonthChanged(DayItemState firstDay);
    }

    public interface OnDateClickedListener {
        void onDateClicked(View view, int year, int month, int day);
    }

    private final TextView lastButton, title, nextButton;
    private final LinearLayout weeks;
    private int year, month;
    private boolean showOverflowDate = true;
    private VagueAdapter<?> adapter;
    private OnMonthChangedListener monthChangedListener;
    private OnDateClickedListener dateClickedListener;

    public CalendarView(Context context) {
        this(context, null);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        Calendar now = Calendar.getInstance();
        year = now.get(Calendar.YEAR);
        month = now.get(Calendar.MONTH) + 1;

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        lastButton = label("‹", 22);
        lastButton.setOnClickListener(v -> moveMonth(-1));
        title = label("", 16);
        nextButton = label("›", 22);
        nextButton.setOnClickListener(v -> moveMonth(1));
        header.addView(lastButton, new LayoutParams(dp(44), dp(44)));
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(nextButton, new LayoutParams(dp(44), dp(44)));
        addView(header);

        LinearLayout weekDays = new LinearLayout(context);
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            weekDays.addView(label(name, 13), new LayoutParams(0, dp(32), 1));
        }
        addView(weekDays);
        weeks = new LinearLayout(context);
        weeks.setOrientation(VERTICAL);
        addView(weeks);
        render();
    }

    /** This calendar has no dragging between months, so there is nothing to switch. */
    public void setCanDrag(boolean canDrag) {
    }

    /** This calendar does not scale, so there is nothing to switch. */
    public void setScaleEnable(boolean scaleEnable) {
    }

    /** Whether the first and last weeks show the neighbouring months' days (default true). */
    public void setShowOverflowDate(boolean show) {
        showOverflowDate = show;
        render();
    }

    public void setNextMonthButtonVisibility(int visibility) {
        nextButton.setVisibility(visibility);
    }

    public void setLastMonthButtonVisibility(int visibility) {
        lastButton.setVisibility(visibility);
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        monthChangedListener = listener;
    }

    public void setOnDateClickedListener(OnDateClickedListener listener) {
        dateClickedListener = listener;
    }

    public void setVagueAdapter(VagueAdapter<?> adapter) {
        if (this.adapter != null) this.adapter.setOnDataChanged(null);
        this.adapter = adapter;
        if (adapter != null) adapter.setOnDataChanged(this::render);
        render();
    }

    private void moveMonth(int by) {
        Calendar c = Calendar.getInstance();
        c.set(year, month - 1, 1);
        c.add(Calendar.MONTH, by);
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH) + 1;
        render();
        if (monthChangedListener != null) {
            monthChangedListener.onMonthChanged(new DayItemState(year, month, 1, true, isToday(c)));
        }
    }

    private void render() {
        title.setText(year + "年" + month + "月");
        weeks.removeAllViews();
        if (adapter == null) return;
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(year, month - 1, 1);
        int lead = day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int cells = (lead + day.getActualMaximum(Calendar.DAY_OF_MONTH) + 6) / 7 * 7;
        day.add(Calendar.DAY_OF_MONTH, -lead);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        LinearLayout row = null;
        for (int i = 0; i < cells; i++, day.add(Calendar.DAY_OF_MONTH, 1)) {
            if (i % 7 == 0) {
                row = new LinearLayout(getContext());
                weeks.addView(row);
            }
            int y = day.get(Calendar.YEAR), m = day.get(Calendar.MONTH) + 1;
            int d = day.get(Calendar.DAY_OF_MONTH);
            boolean inMonth = m == month;
            if (!inMonth && !showOverflowDate) {
                row.addView(new View(getContext()), new LayoutParams(0, 1, 1));
                continue;
            }
            View cell = inflater.inflate(adapter.getLayoutId(), row, false);
            TextView number = firstTextView(cell);
            if (number != null) number.setText(String.valueOf(d));
            adapter.onBindVague(cell, y, m, d);
            boolean today = inMonth && isToday(day);
            if (today) {
                adapter.flagToday(cell);
            } else {
                adapter.flagNotToday(cell, new DayItemState(y, m, d, inMonth, false));
            }
            cell.setOnClickListener(v -> {
                if (dateClickedListener != null) dateClickedListener.onDateClicked(v, y, m, d);
            });
            LayoutParams params = new LayoutParams(0, cell.getLayoutParams().height, 1);
            params.gravity = Gravity.CENTER;
            row.addView(cell, params);
        }
    }

    private static boolean isToday(Calendar c) {
        Calendar now = Calendar.getInstance();
        return c.get(Calendar.YEAR) == now.get(Calendar.YEAR)
                && c.get(Calendar.DAY_OF_YEAR) == now.get(Calendar.DAY_OF_YEAR);
    }

    private static TextView firstTextView(View view) {
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = firstTextView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    private TextView label(String text, int sp) {
        TextView v = new TextView(getContext());
        v.setText(text);
        v.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        v.setTextColor(Color.parseColor("#333333"));
        v.setGravity(Gravity.CENTER);
        return v;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }
}
