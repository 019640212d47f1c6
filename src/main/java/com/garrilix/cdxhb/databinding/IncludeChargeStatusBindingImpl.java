/*
 * Resolves the include_charge_status views into the base class's fields and does nothing more at
 * bind time. setVm and setClick store their values without dirty bits, and onFieldChange ignores
 * every change. executeBindings just zeroes the flags, so hasPendingBindings turns false after the
 * first pass and stays false until invalidateAll runs again.
 */
package com.garrilix.cdxhb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.cdxhb.BR;

/**
 * include_charge_status holds no expressions: the fragment sets its icons and circles in code.
 * vm and click are only kept. Index 0 is the root; 1..8 are the views looked up by id.
 */
public class IncludeChargeStatusBindingImpl extends IncludeChargeStatusBinding {

    /**
     * No layouts are included, so mapBindings gets null for includes.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a bindings slot; for example, ivQuick lands in slot 1, which the
        // constructor passes as the ivQuick argument.
        sViewsWithIds.put(com.garrilix.cdxhb.R.id.ivQuick, 1);
        sViewsWithIds.put(com.garrilix.cdxhb.R.id.ivCircle1, 2);
        sViewsWithIds.put(com.garrilix.cdxhb.R.id.shapeView1, 3);
        sViewsWithIds.put(com.garrilix.cdxhb.R.id.ivLoop, 4);
        sViewsWithIds.put(com.garrilix.cdxhb.R.id.ivCircle2, 5);
        sViewsWithIds.put(com.garrilix.cdxhb.R.id.shapeView2, 6);
        sViewsWithIds.put(com.garrilix.cdxhb.R.id.ivSlowly, 7);
        sViewsWithIds.put(com.garrilix.cdxhb.R.id.ivCircle3, 8);
    }
    private long mDirtyFlags = -1L;

    public IncludeChargeStatusBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private IncludeChargeStatusBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero local field slots and nothing is registered, which is why onFieldChange
        // can always return false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (com.hjq.shape.view.ShapeView) bindings[3]
            , (com.hjq.shape.view.ShapeView) bindings[6]
            );
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 only marks the binding pending; executeBindings reads no bit.
                mDirtyFlags = 0x4L;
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
        // Returns false for ids other than vm and click, so a caller can tell the variable is not
        // part of this layout.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.garrilix.cdxhb.viewmodel.ToolMainViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.garrilix.cdxhb.ui.fragment.ToolMainFragment.ActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.garrilix.cdxhb.viewmodel.ToolMainViewModel Vm) {
        // There is no dirty bit, no notifyPropertyChanged and no rebind request, so setting vm
        // changes nothing on screen.
        this.mVm = Vm;
    }

    @Override
    public void setClick(@Nullable com.garrilix.cdxhb.ui.fragment.ToolMainFragment.ActionHandler Click) {
        this.mClick = Click;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared without being read, which ends any pending state left by the
            // constructor or invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
