/*
 * Holds its own list of items and binds each row by passing the row holder, the item and its
 * position to onUpdate. Every row is inflated from the single layoutId, so all rows share one view
 * type.
 */
package com.garrilix.common.widget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter whose rows all inflate one layout; subclasses fill each row in onUpdate.
 */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<BaseAdapterHelper> {

    private final Context context;
    private final int layoutId;
    private final List<T> data = new ArrayList<>();

    public CommonRecyclerAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    public abstract void onUpdate(BaseAdapterHelper helper, T item, int position);

    /** Shows exactly the given items (a copy), in their order. */
    public void replaceAll(List<T> items) {
        data.clear();
        // Because the items are copied into this list, later changes to the caller's list show
        // only after another replaceAll; null clears the list.
        if (items != null) {
            data.addAll(items);
        }
        // Every row is rebound, since no finer change is known.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BaseAdapterHelper onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BaseAdapterHelper(LayoutInflater.from(context).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseAdapterHelper holder, int position) {
        onUpdate(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
