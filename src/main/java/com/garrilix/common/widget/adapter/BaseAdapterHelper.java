/*
 * Caches the row's child views by id in a SparseArray, so each view is searched for in the row
 * only once.
 */
package com.garrilix.common.widget.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A row of CommonRecyclerAdapter: finds the row's views by id once and sets their contents.
 */
public class BaseAdapterHelper extends RecyclerView.ViewHolder {

    private final SparseArray<View> views = new SparseArray<>();

    public BaseAdapterHelper(@NonNull View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <V extends View> V getView(int viewId) {
        // A miss is stored as null, which get cannot tell apart from absent, so an id not in the
        // row is searched for again each time.
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (V) view;
    }

    public BaseAdapterHelper setText(int viewId, CharSequence text) {
        // The id must name a TextView in the row; any other view fails the cast.
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }
}
