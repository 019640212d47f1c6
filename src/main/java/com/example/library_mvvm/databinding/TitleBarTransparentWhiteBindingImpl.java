/*
 * Builds the binding from the view tree that mapBindings found. With no variables or expressions,
 * it only tracks whether a rebind is pending. The constructor ends with invalidateAll, which
 * queues one rebind; executeBindings then clears the flag and touches no view.
 */
package com.example.library_mvvm.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** title_bar_transparent_white has no variables: index 0 is the root, 1 the title bar. */
public class TitleBarTransparentWhiteBindingImpl extends TitleBarTransparentWhiteBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.example.library_mvvm.R.id.titleBar, 1);
    }
    /**
     * All bits stay set until the constructor's invalidateAll replaces them with the single bit
     * 0x1.
     */
    private long mDirtyFlags = -1L;

    public TitleBarTransparentWhiteBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree once and fills an array of 2 slots, placing views by tag or
        // by the ids in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private TitleBarTransparentWhiteBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (com.hjq.bar.TitleBar) bindings[1]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the pending flag and schedules a rebind, so hasPendingBindings is true until the
        // first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flag is the whole rebind; hasPendingBindings stays false afterwards
            // until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
}
