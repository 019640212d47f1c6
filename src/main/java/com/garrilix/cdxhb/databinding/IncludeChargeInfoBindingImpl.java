/*
 * Keeps four TextViews in step with four LiveData strings of ToolMainViewModel. setViewModel sets
 * 0x10 and requests a rebind. executeBindings then fetches each LiveData, registers it in local
 * slots 0 to 3 and copies its current value into the matching view. When one LiveData changes
 * later, onFieldChange sets only its bit, so the next pass redraws that single view.
 */
package com.garrilix.cdxhb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.garrilix.cdxhb.BR;

/**
 * Binds the four ToolMainViewModel texts to include_charge_info. Views: 0 root, 1 temperature,
 * 2 voltage, 3 capacity, 4 estimate. Dirty bits: 0x1..0x8 the four LiveData, 0x10 viewModel,
 * 0x20 clickHandler, 0x40 full rebind.
 */
public class IncludeChargeInfoBindingImpl extends IncludeChargeInfoBinding {

    /**
     * All bits are set at first; the constructor's invalidateAll narrows this to 0x40.
     */
    private long mDirtyFlags = -1L;

    public IncludeChargeInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }
    private IncludeChargeInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local field slots, one per LiveData; bindings 3, 4, 1 and 2 go to capacity,
        // estimate, temperature and voltage.
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        ((View) bindings[0]).setTag(null);
        this.tvCapacity.setTag(null);
        this.tvEstimatedCapacity.setTag(null);
        this.tvTemperature.setTag(null);
        this.tvVoltage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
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
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.cdxhb.viewmodel.ToolMainViewModel) variable);
        }
        else if (BR.clickHandler == variableId) {
            setClickHandler((com.garrilix.cdxhb.ui.fragment.ToolHWMainFragment.ActionHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.cdxhb.viewmodel.ToolMainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        // Observers of this binding's viewModel property are told of the change before the rebind
        // is requested.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setClickHandler(@Nullable com.garrilix.cdxhb.ui.fragment.ToolHWMainFragment.ActionHandler ClickHandler) {
        // The handler is only stored: there is no dirty bit and no rebind, since executeBindings
        // never reads it.
        this.mClickHandler = ClickHandler;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids 0..3: temperature, voltage, capacity, estimate.
        if (localFieldId >= 0 && localFieldId < 4 && fieldId == BR._all) {
            synchronized(this) {
                    // Example: a change on local id 2, the capacity LiveData, sets 1L << 2 = 0x4,
                    // and only tvCapacity is rewritten.
                    mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.cdxhb.viewmodel.ToolMainViewModel viewModel = mViewModel;
        // The array order equals the local field ids and bit positions used below.
        android.widget.TextView[] views = {tvTemperature, tvVoltage, tvCapacity, tvEstimatedCapacity};
        for (int i = 0; i < views.length; i++) {
            // A new viewModel or a full rebind re-reads all four; otherwise only the changed one.
            if ((dirtyFlags & (0x50L | (1L << i))) != 0) {
                MutableLiveData<String> text = null;
                if (viewModel != null) {
                    // Example: i = 3 picks estimatedCapacityLiveData for tvEstimatedCapacity.
                    text = i == 0 ? viewModel.temperatureLiveData() : i == 1 ? viewModel.voltageLiveData()
                            : i == 2 ? viewModel.capacityLiveData() : viewModel.estimatedCapacityLiveData();
                }
                // Registering the new LiveData, or null, in slot i replaces the observer on the
                // earlier one, so a replaced view model stops updating the view.
                updateLiveDataRegistration(i, text);
                // With no view model or no LiveData the text is set to null and the view shows
                // nothing.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(views[i], text == null ? null : text.getValue());
            }
        }
    }
}
