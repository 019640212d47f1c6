// Stand-in for the calendar library's day adapter (not served): holds the data and styles each day cell.
package com.sch.calendar.adapter;

import android.view.View;

import unnamed.DayItemState;

/**
 * For each day the calendar inflates the cell layout given to the constructor, writes the day
 * number into it, calls {@link #onBindVague} to bind the data, then {@link #flagToday} for today
 * or {@link #flagNotToday} for any other day. Months count 1..12.
 */
public abstract class VagueAdapter<T> {
    /** The data given to {@link #setData}. */
    protected T data;
    private final int layoutId;
    private Runnable onDataChanged;

    public VagueAdapter(int layoutId) {
        this.layoutId = layoutId;
    }

    public void setData(T data) {
        this.data = data;
    }

    /** Redraws the calendar this adapter is set on. */
    public void notifyDataChanged() {
        if (onDataChanged != null) onDataChanged.run();
    }

    /** Styles today's cell. */
    public abstract void flagToday(View view);

    /** Styles the cell of any day but today. */
    public abstract void flagNotToday(View view, DayItemState state);

    /** Binds the data of the given day to its cell. */
    public abstract void onBindVague(View view, int year, int month, int day);

    public int getLayoutId() {
        return layoutId;
    }

    /** For the calendar view: run on {@link #notifyDataChanged()}. */
    public void setOnDataChanged(Runnable onDataChanged) {
        this.onDataChanged = onDataChanged;
    }
}
