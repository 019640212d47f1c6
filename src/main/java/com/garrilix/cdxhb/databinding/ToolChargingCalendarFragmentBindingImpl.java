/*
 * Fills the calendar layout's three count texts from the view model's chargingDate, chargingTime
 * and chargingStatus LiveData. Setters and LiveData callbacks set dirty bits under the lock and
 * request a rebind. executeBindings then takes and clears those bits, rewrites only the counts
 * whose bit or a shared bit is set, and rebinds the title include last. Each LiveData is
 * registered under local id i+1, so its change comes back through onFieldChange as bit 1<<(i+1).
 */
package com.garrilix.cdxhb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.garrilix.cdxhb.BR;

/**
 * Binds chargingDate, chargingTime and chargingStatus to tool_charging_calendar_fragment.
 * Views: 0 root, 1 the include's parent, 2..4 the three counts, 5 the title include, 6.. by id.
 * Dirty bits: 0x1 include, 0x2..0x8 the three LiveData, 0x10 viewModel, 0x20 click, 0x40 all.
 */
public class ToolChargingCalendarFragmentBindingImpl extends ToolChargingCalendarFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight views are mapped in all. The title include's root is stored at index 5 and sits
        // inside the view at index 1.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1,
            new String[] {"title_bar_transparent_white"},
            new int[] {5},
            new int[] {com.example.library_mvvm.R.layout.title_bar_transparent_white});
        sViewsWithIds = new SparseIntArray();
        // Views found by id fill the slots after the include, at 6 and 7.
        sViewsWithIds.put(com.garrilix.cdxhb.R.id.flTranslucent, 6);
        sViewsWithIds.put(com.garrilix.cdxhb.R.id.calendarView, 7);
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll narrows this to 0x40.
     */
    private long mDirtyFlags = -1L;

    public ToolChargingCalendarFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ToolChargingCalendarFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields: the title include (0) and the three LiveData (1..3), matching the
        // range checked in onFieldChange.
        super(bindingComponent, root, 4
            , (com.sch.calendar.CalendarView) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (com.example.library_mvvm.databinding.TitleBarTransparentWhiteBinding) bindings[5]
            );
        // Registers the include so its changes mark this binding's bit 0.
        setContainedBinding(this.includeTitle);
        // Clears the binding tags on the root, the include's parent and the three counts.
        for (int i = 0; i <= 4; i++) {
            ((View) bindings[i]).setTag(null);
        }
        mCounts = new android.widget.TextView[] {
            (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[4]};
        setRootTag(root);
        invalidateAll();
    }

    /** chargingDate, chargingTime, chargingStatus. */
    private final android.widget.TextView[] mCounts;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags with the "all" bit. executeBindings treats it as affecting
                // every count.
                mDirtyFlags = 0x40L;
        }
        includeTitle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title include also counts as pending here.
        return includeTitle.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.cdxhb.viewmodel.ToolChargingCalendarViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.garrilix.cdxhb.ui.fragment.ToolChargingCalendarFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.cdxhb.viewmodel.ToolChargingCalendarViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 makes every count re-read its LiveData from the new view model.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setClick(@Nullable com.garrilix.cdxhb.ui.fragment.ToolChargingCalendarFragment.ClickProxy Click) {
        // Only stores the proxy. executeBindings never reads it, so no bit is set.
        this.mClick = Click;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The include gets the same owner, so its LiveData follow the same lifecycle.
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids: 0 the title include, 1..3 the three LiveData.
        if (fieldId == BR._all && localFieldId >= 0 && localFieldId < 4) {
            synchronized(this) {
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
            // The flags are taken and cleared in one locked step, so a change that arrives during
            // binding sets a fresh bit and gets another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.cdxhb.viewmodel.ToolChargingCalendarViewModel viewModel = mViewModel;
        for (int i = 0; i < mCounts.length; i++) {
            // The mask is 0x50 (view model or all) plus this count's own bit. For i = 1 that is
            // 0x54, so a change in chargingTime alone rewrites only the second count.
            if ((dirtyFlags & (0x50L | (2L << i))) != 0) {
                MutableLiveData<String> text = null;
                if (viewModel != null) {
                    text = i == 0 ? viewModel.getChargingDate() : i == 1 ? viewModel.getChargingTime() : viewModel.getChargingStatus();
                }
                // Switches the observation to the current LiveData, or drops it when the view
                // model is null.
                updateLiveDataRegistration(i + 1, text);
                // With no view model the text is set to null.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(mCounts[i], text == null ? null : text.getValue());
            }
        }
        // The include binds after this binding's own views.
        executeBindingsOn(includeTitle);
    }
}
