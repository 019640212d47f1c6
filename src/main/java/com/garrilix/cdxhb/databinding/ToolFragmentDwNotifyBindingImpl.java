/*
 * Binds the notify layout and sends clicks on its ShapeLinearLayout to the fragment's
 * clickAddNotify(true). The constructor maps ten slots, one of them the included title bar's
 * binding, and builds one click listener that the first binding pass attaches to the
 * ShapeLinearLayout in slot 2; its callback is _internalCallbackOnClick. The included binding is
 * handled as a child, so invalidation, pending checks, execution and the lifecycle owner all pass
 * down to it. Pending work sits in mDirtyFlags under a lock on this binding: setters and
 * invalidateAll set bits and request a rebind, and executeBindings takes and clears them.
 */
package com.garrilix.cdxhb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.example.library_mvvm.R;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.garrilix.cdxhb.BR;

import unnamed.ClickHandler;

public class ToolFragmentDwNotifyBindingImpl extends ToolFragmentDwNotifyBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Ten slots in all. The title_bar_transparent_white include sits inside the view at slot
        // 1, and its binding fills slot 3, using the layout id from the R imported from
        // library_mvvm.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1
                , new String[]{"title_bar_transparent_white"}
                , new int[]{3}
                , new int[]{R.layout.title_bar_transparent_white});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garrilix.cdxhb.R.id.flTranslucent, 4);
        sViewsWithIds.put(com.garrilix.cdxhb.R.id.appCompatImageView5, 5);
        sViewsWithIds.put(com.garrilix.cdxhb.R.id.constraintLayout, 6);
        sViewsWithIds.put(com.garrilix.cdxhb.R.id.shapeView2, 7);
        sViewsWithIds.put(com.garrilix.cdxhb.R.id.notifyDesTv, 8);
        sViewsWithIds.put(com.garrilix.cdxhb.R.id.recyclerView, 9);
    }

    @Nullable
    private final View.OnClickListener mCallback1;
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    @NonNull
    private final ShapeLinearLayout mboundView2;
    private long mDirtyFlags = -1L;

    public ToolFragmentDwNotifyBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ToolFragmentDwNotifyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: index 0 is the title bar binding, whose change notices come back
        // through onFieldChange.
        super(bindingComponent, root, 1
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.FrameLayout) bindings[4]
                , (com.example.library_mvvm.databinding.TitleBarTransparentWhiteBinding) bindings[3]
                , (android.widget.TextView) bindings[8]
                , (androidx.recyclerview.widget.RecyclerView) bindings[9]
                , (com.hjq.shape.view.ShapeView) bindings[7]
        );
        // Registers titleBar as a contained binding so its change notices reach this one.
        setContainedBinding(this.titleBar);
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (ShapeLinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the full-refresh bit; the title bar is invalidated too, so both rebind in the
            // same pass.
            mDirtyFlags = 0x4L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as well, so callers waiting for settled
        // bindings wait for both.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.click == variableId) {
            setFragment((com.garrilix.cdxhb.ui.fragment.ToolDWNotifyFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.garrilix.cdxhb.ui.fragment.ToolDWNotifyFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            // 0x2 is not tested in executeBindings. The callback reads this.fragment at click
            // time, so a new fragment needs no rebinding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeTitleBar((com.example.library_mvvm.databinding.TitleBarTransparentWhiteBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeTitleBar(com.example.library_mvvm.databinding.TitleBarTransparentWhiteBinding TitleBar, int fieldId) {
        // Only an all-properties notice sets 0x1. Returning true lets the library schedule a
        // rebind, and that pass's executeBindingsOn refreshes the title bar.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView2.setOnClickListener(mCallback1);
        }
        // Runs the title bar's pending bindings after this layout's own work, in the same pass.
        executeBindingsOn(titleBar);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the owner down so LiveData bound inside the title bar follows the same lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Read once into a local; with no fragment set, the click is ignored.
        com.garrilix.cdxhb.ui.fragment.ToolDWNotifyFragment fragment = this.fragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;


        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            fragment.clickAddNotify(true);
        }
    }
}
