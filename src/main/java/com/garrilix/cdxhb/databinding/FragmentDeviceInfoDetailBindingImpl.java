/*
 * Implements the detail binding. Mapping fills a 21-slot view array in which slot 5 holds the
 * included title bar, and the constructor hands the entries to the base class and registers the
 * title bar as a contained binding. setDisplayMode marks the mode dirty, and executeBindings then
 * shows the section matching that mode, hides the rest, and finally lets the title bar run its own
 * pending bindings. invalidateAll, hasPendingBindings and setLifecycleOwner are also forwarded to
 * the title bar, and changes it reports arrive through onFieldChange as local field 0.
 */
package com.garrilix.cdxhb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garrilix.cdxhb.R;
import com.garrilix.cdxhb.BR;

import unnamed.VisibilityUtil;

public class FragmentDeviceInfoDetailBindingImpl extends FragmentDeviceInfoDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 21 slots in total. The include entry states that slot 5, inside the root at
        // slot 0, is filled by binding the title_bar_transparent_white layout from the library
        // module.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(0, 
            new String[] {"title_bar_transparent_white"},
            new int[] {5},
            new int[] {com.example.library_mvvm.R.layout.title_bar_transparent_white});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flTranslucent, 6);
        sViewsWithIds.put(R.id.appCompatImageView5, 7);
        sViewsWithIds.put(R.id.tvBatteryCapacity, 8);
        sViewsWithIds.put(R.id.tvCurrentBatteryCapacity, 9);
        sViewsWithIds.put(R.id.tvBatteryVoltage, 10);
        sViewsWithIds.put(R.id.tvBatteryTemperature, 11);
        sViewsWithIds.put(R.id.tvBatteryStatus, 12);
        sViewsWithIds.put(R.id.tvPhoneStore, 13);
        sViewsWithIds.put(R.id.tvPhoneStoreUsable, 14);
        sViewsWithIds.put(R.id.tvRunMemory, 15);
        sViewsWithIds.put(R.id.tvNetworkType, 16);
        sViewsWithIds.put(R.id.tvIPAddress, 17);
        sViewsWithIds.put(R.id.tvSubnetMask, 18);
        sViewsWithIds.put(R.id.tvScreenResolution, 19);
        sViewsWithIds.put(R.id.tvScreenSize, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FragmentDeviceInfoDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceInfoDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: the title-bar binding is the single observed field,
        // numbered 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (com.example.library_mvvm.databinding.TitleBarTransparentWhiteBinding) bindings[5]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[1]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[3]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[4]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            );
        // Makes the title bar a child of this binding, so its changes are reported here and its
        // rebinding is driven from this binding's executeBindings.
        setContainedBinding(this.titleBar);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.layoutFirst.setTag(null);
        this.layoutSecond.setTag(null);
        this.layoutThird.setTag(null);
        this.layoutFourth.setTag(null);
        // Stores this binding on the root view so that later lookups from that view return this
        // instance.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 marks a full rebind; executeBindings tests it together with 0x4 through the
                // 0x14 mask, so a full rebind also reapplies section visibility.
                mDirtyFlags = 0x10L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the title bar also counts, because executeBindings runs that work as its
        // last step.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setViewModel((com.garrilix.cdxhb.viewmodel.DeviceInfoViewModel) variable);
        }
        else if (BR.infoType == variableId) {
            // The cast unboxes an Integer: a null value throws NullPointerException and a value of
            // another type throws ClassCastException.
            setDisplayMode((int) variable);
        }
        else if (BR.click == variableId) {
            setHandler((com.garrilix.cdxhb.ui.fragment.DeviceInfoDetailFragment.DeviceInfoDetailProxyClick) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.cdxhb.viewmodel.DeviceInfoViewModel ViewModel) {
    }
    @Override
    public void setDisplayMode(int displayMode) {
        this.mDisplayMode = displayMode;
        synchronized(this) {
            // Setting 0x4 makes the next executeBindings pass recompute which section is visible.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.infoType);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable com.garrilix.cdxhb.ui.fragment.DeviceInfoDetailFragment.DeviceInfoDetailProxyClick Handler) {
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the included title bar uses the same lifecycle owner as this binding.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.example.library_mvvm.databinding.TitleBarTransparentWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.example.library_mvvm.databinding.TitleBarTransparentWhiteBinding TitleBar, int fieldId) {
        // Only a whole-object change (BR._all) from the title bar is tracked; it sets 0x1 and
        // returns true, while specific property ids return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock, so a mode change made
            // during this pass schedules a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int displayModeIs0Visibility = 0;
        boolean displayModeIs1 = false;
        boolean displayModeIs2 = false;
        boolean displayModeIs3 = false;
        // Read after the snapshot. The section booleans stay false when neither 0x4 nor 0x10 is
        // set, but in that case they are never applied.
        int displayMode = mDisplayMode;

        if ((dirtyFlags & 0x14L) != 0) {
            displayModeIs2 = displayMode == 2;
            boolean displayModeIs0 = displayMode == 0;
            displayModeIs3 = displayMode == 3;
            displayModeIs1 = displayMode == 1;
            if((dirtyFlags & 0x14L) != 0) {
                if(displayModeIs0) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            displayModeIs0Visibility = ((displayModeIs0) ? (View.VISIBLE) : (View.GONE));
        }
        // For example, mode 2 sets layoutFirst to GONE, passes true for layoutSecond and false for
        // the third and fourth; a value such as 5 fails all four checks, so every section receives
        // GONE or false.
        if ((dirtyFlags & 0x14L) != 0) {
            // only the section matching the display mode is shown
            this.layoutFirst.setVisibility(displayModeIs0Visibility);
            VisibilityUtil.setVisible(this.layoutSecond, displayModeIs2);
            VisibilityUtil.setVisible(this.layoutThird, displayModeIs3);
            VisibilityUtil.setVisible(this.layoutFourth, displayModeIs1);
        }
        // Runs on every pass, so pending title-bar bindings execute even when no local flag was
        // set.
        executeBindingsOn(titleBar);
    }
    // dirty flags: 0x1 title bar, 0x4 display mode, 0x10 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
