/*
 * Binds the record layout, and on each binding pass copies the current value of the view model's
 * recordValue LiveData into the text view in slot 1. The constructor maps eleven slots.
 * mDirtyFlags, kept under a lock on the binding, gathers three reasons to refresh that text: the
 * LiveData changed (0x1), a view model was set (0x2), or everything was invalidated (0x8).
 * executeBindings takes and clears the flags, re-registers the LiveData as local field 0, then
 * reads its value.
 */
package com.garrilix.cdxhb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.cdxhb.BR;
import com.garrilix.cdxhb.R;

public class ToolFragmentDwRecordBindingImpl extends ToolFragmentDwRecordBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topLay, 2);
        sViewsWithIds.put(R.id.shapeView2, 3);
        sViewsWithIds.put(R.id.textView14, 4);
        sViewsWithIds.put(R.id.dwWeekBg, 5);
        sViewsWithIds.put(R.id.dwWeekDesTv, 6);
        sViewsWithIds.put(R.id.dwLineChart, 7);
        sViewsWithIds.put(R.id.textView15, 8);
        sViewsWithIds.put(R.id.shapeView3, 9);
        sViewsWithIds.put(R.id.rvWaterList, 10);
    }

    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final TextView mboundView1;
    private long mDirtyFlags = -1L;

    public ToolFragmentDwRecordBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots: 0 is the root, 1 is the text view, and 2 to 10 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private ToolFragmentDwRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: index 0 is the LiveData registered in executeBindings.
        super(bindingComponent, root, 1
                , (com.garrilix.cdxhb.widget.DWLineChart) bindings[7]
                , (com.hjq.shape.view.ShapeView) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (androidx.recyclerview.widget.RecyclerView) bindings[10]
                , (com.hjq.shape.view.ShapeView) bindings[3]
                , (com.hjq.shape.view.ShapeView) bindings[9]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[8]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        );
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies inside the 0xb mask, so a full invalidation re-reads the text.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setViewModel((com.garrilix.cdxhb.viewmodel.ToolDWRecordViewModel) variable);
        } else if (BR.click == variableId) {
            setFragment((com.garrilix.cdxhb.ui.fragment.ToolDWRecordFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.cdxhb.viewmodel.ToolDWRecordViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // 0x2 makes the next pass fetch recordValue from the new view model and move the
            // observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setFragment(@Nullable com.garrilix.cdxhb.ui.fragment.ToolDWRecordFragment Fragment) {

    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                // The object is whatever executeBindings registered at index 0; the cast requires
                // it to be a MutableLiveData.
                return onChangeViewModelData((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelData(androidx.lifecycle.MutableLiveData<String> ViewModelData, int fieldId) {
        // Value changes arrive as BR._all and set 0x1, which the 0xb mask catches on the next
        // pass.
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
        // Both stay null when no view model is set, so the text view gets null.
        java.lang.String viewModelDataGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelData = null;
        com.garrilix.cdxhb.viewmodel.ToolDWRecordViewModel viewModel = this.viewModel;

        // 0xb is 0x1|0x2|0x8. For example, after setViewModel the flags are 0x2, and 0x2 & 0xb =
        // 0x2, so this block runs; a lone 0x4 would give 0 and skip it.
        if ((dirtyFlags & 0xbL) != 0) {



                if (viewModel != null) {
                    // read viewModel.recordValue
                    viewModelData = viewModel.getRecordValue();
                }
                // Runs even when viewModelData is null, so dropping the view model also drops the
                // old observer; updates arrive only while a lifecycle owner is set.
                updateLiveDataRegistration(0, viewModelData);


                if (viewModelData != null) {
                    // read viewModel.recordValue.getValue()
                    viewModelDataGetValue = viewModelData.getValue();
                }
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The adapter leaves the text alone when it is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelDataGetValue);
        }
    }
}
