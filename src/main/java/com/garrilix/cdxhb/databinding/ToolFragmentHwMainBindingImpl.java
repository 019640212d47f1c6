/*
 * Binds the tool screen's charging layout to a ToolMainViewModel and an ActionHandler. Setters and
 * LiveData change callbacks OR bits into mDirtyFlags and request a rebind. executeBindings then
 * takes the flags under the lock and updates only the views whose bits are set. The bits are: 0x1
 * included charge-info binding, 0x2 charging flag, 0x4 secondary text, 0x8 primary text, 0x10 view
 * model, 0x20 click handler, and 0x40 full invalidation, which every mask in executeBindings
 * includes. The included charge-info binding gets the same view model, click handler and lifecycle
 * owner, and its own bindings run at the end of each pass.
 */
package com.garrilix.cdxhb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garrilix.cdxhb.BR;
import com.garrilix.cdxhb.R;

import unnamed.ClickHandler;

public class ToolFragmentHwMainBindingImpl extends ToolFragmentHwMainBinding implements ClickHandler.ClickListener{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are 21 binding slots in total. Slot 1, the inner ConstraintLayout, contains the
        // include_charge_info layout, and that layout's binding is stored in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(21);
        sIncludes.setIncludes(1, 
            new String[] {"include_charge_info"},
            new int[] {7},
            new int[] {com.garrilix.cdxhb.R.layout.include_charge_info});
        // Views found by id are mapped to slots 8 to 20. Slots 0 to 6 hold views whose tags the
        // constructor clears after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flTranslucent, 8);
        sViewsWithIds.put(R.id.appCompatImageView5, 9);
        sViewsWithIds.put(R.id.appCompatImageView, 10);
        sViewsWithIds.put(R.id.appCompatImageView2, 11);
        sViewsWithIds.put(R.id.batteryView, 12);
        sViewsWithIds.put(R.id.linearLayoutCompat6, 13);
        sViewsWithIds.put(R.id.linearLayoutCompat4, 14);
        sViewsWithIds.put(R.id.appCompatImageView3, 15);
        sViewsWithIds.put(R.id.textView8, 16);
        sViewsWithIds.put(R.id.shapeTextView, 17);
        sViewsWithIds.put(R.id.appCompatImageView4, 18);
        sViewsWithIds.put(R.id.textView9, 19);
        sViewsWithIds.put(R.id.shapeTextView2, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final com.hjq.shape.layout.ShapeConstraintLayout mboundView6;
    /**
     * Wired to mboundView6; its taps end in openBatteryUrl through _internalCallbackOnClick with
     * source id 2.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    /**
     * Wired to tvCheckBattery; its taps end in openChargingCalendar through source id 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x40.
     */
    private long mDirtyFlags = -1L;

    public ToolFragmentHwMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view once and fills a 21-entry array using the two static
        // tables; the private constructor then takes typed views out of that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private ToolFragmentHwMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable slots, ids 0 to 3, as dispatched in onFieldChange.
        // Each cast fixes the class a slot must hold, so a layout change that alters a view's
        // class fails here with ClassCastException.
        super(bindingComponent, root, 4
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[18]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (com.garrilix.walk.home.view.BatteryProgressView) bindings[12]
            , (android.widget.FrameLayout) bindings[8]
            , (com.garrilix.cdxhb.databinding.IncludeChargeInfoBinding) bindings[7]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[13]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[5]
            , (com.hjq.shape.view.ShapeTextView) bindings[17]
            , (com.hjq.shape.view.ShapeTextView) bindings[20]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            );
        // Attaches the included binding to this one so that it is handled as part of this binding.
        setContainedBinding(this.includeChargeInfo);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // The tags used to find these views during mapping are cleared once the views are held in
        // fields.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (com.hjq.shape.layout.ShapeConstraintLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.tvCheckBattery.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new ClickHandler(this, 2);
        mCallback1 = new ClickHandler(this, 1);
        // Makes the first executeBindings pass apply every binding, including the click listeners,
        // which only the 0x40 bit installs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: any pending specific bits are replaced by the
                // all-bit, which every mask covers anyway.
                mDirtyFlags = 0x40L;
        }
        // The include is invalidated as well, so a full refresh reaches its views too.
        includeChargeInfo.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the include also counts, because this binding runs the include's
        // bindings at the end of its own pass.
        if (includeChargeInfo.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any id other than viewModel or clickHandler, which tells the caller
        // the variable does not belong to this layout.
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
            // Bit 0x10 falls inside masks 0x5e and 0x50. A new view model therefore re-reads all
            // three LiveData fields and is pushed to the include, while the click listeners are
            // left alone.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setClickHandler(@Nullable com.garrilix.cdxhb.ui.fragment.ToolHWMainFragment.ActionHandler ClickHandler) {
        this.mClickHandler = ClickHandler;
        synchronized(this) {
            // Bit 0x20 appears only in mask 0x60, so its one effect is forwarding the handler to
            // the include. This binding's own listeners read mClickHandler at tap time.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.clickHandler);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so that the include's LiveData observations follow the same lifecycle owner.
        includeChargeInfo.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id given to updateLiveDataRegistration (1 to 3), or 0 for the
        // contained include. Returning true marks this binding dirty so a rebind is scheduled, and
        // an unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChargeInfoChanged((com.garrilix.cdxhb.databinding.IncludeChargeInfoBinding) object, fieldId);
            case 1 :
                return onFlagChanged((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onSecondaryTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onPrimaryTextChanged((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChargeInfoChanged(com.garrilix.cdxhb.databinding.IncludeChargeInfoBinding ChargeInfo, int fieldId) {
        // Only the catch-all BR._all counts as a change. Any other field id is ignored and returns
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Follows the same pattern as onChargeInfoChanged, but sets bit 0x2, which drives the
     * charging-flag visibility.
     */
    private boolean onFlagChanged(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Flag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onSecondaryTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> SecondaryText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onPrimaryTextChanged(androidx.lifecycle.MutableLiveData<java.lang.String> PrimaryText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are swapped out under the lock. Changes that arrive while views update set
            // fresh bits and cause another pass, instead of being wiped by a later reset.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String primaryTextGetValue = null;
        com.garrilix.cdxhb.viewmodel.ToolMainViewModel viewModel = mViewModel;
        java.lang.String secondaryTextGetValue = null;
        com.garrilix.cdxhb.ui.fragment.ToolHWMainFragment.ActionHandler clickHandler = mClickHandler;
        int viewModelChargingFlagGetValueViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelPrimaryText = null;
        boolean viewModelChargingFlagGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelChargingFlag = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelSecondaryText = null;

        // 0x5e is 0x40|0x10|0x8|0x4|0x2, the bits that need LiveData reads. A pass triggered only
        // by 0x1 or 0x20 skips this block.
        if ((dirtyFlags & 0x5eL) != 0) {


            if ((dirtyFlags & 0x52L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.chargingFlag
                        viewModelChargingFlag = viewModel.getChargingFlag();
                    }
                    // Registration happens even with null when there is no view model. This
                    // replaces any earlier observation in slot 1, so an old view model's LiveData
                    // stops triggering rebinds.
                    updateLiveDataRegistration(1, viewModelChargingFlag);


                    // safeUnbox turns a null Boolean into false, so an unset flag hides the image.
                    if (viewModelChargingFlag != null) {
                        // read viewModel.chargingFlag.getValue()
                        viewModelChargingFlagGetValue = ViewDataBinding.safeUnbox(viewModelChargingFlag.getValue());
                    }
                    if ((dirtyFlags & 0x52L) != 0) {
                        if (viewModelChargingFlagGetValue) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }
                    // read ViewModelChargingFlagGetValue ? View.VISIBLE : View.GONE
                    viewModelChargingFlagGetValueViewVISIBLEViewGONE = ((viewModelChargingFlagGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The secondary text comes from getSubtitle and is observed in slot 2.
            if ((dirtyFlags & 0x54L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.secondaryText
                        viewModelSecondaryText = viewModel.getSubtitle();
                    }
                    updateLiveDataRegistration(2, viewModelSecondaryText);


                    if (viewModelSecondaryText != null) {
                        // read viewModel.secondaryText.getValue()
                        secondaryTextGetValue = viewModelSecondaryText.getValue();
                    }
            }
            // The primary text comes from getTitle and is observed in slot 3.
            if ((dirtyFlags & 0x58L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.primaryText
                        viewModelPrimaryText = viewModel.getTitle();
                    }
                    updateLiveDataRegistration(3, viewModelPrimaryText);


                    if (viewModelPrimaryText != null) {
                        // read viewModel.primaryText.getValue()
                        primaryTextGetValue = viewModelPrimaryText.getValue();
                    }
            }
        }
        // 0x60 is the click-handler bit or full invalidation.
        if ((dirtyFlags & 0x60L) != 0) {

            this.includeChargeInfo.setClickHandler(clickHandler);
        }
        if ((dirtyFlags & 0x50L) != 0) {

            this.includeChargeInfo.setViewModel(viewModel);
        }
        // For example, the charging flag posts true, onFlagChanged sets 0x2, mask 0x52 matches,
        // and mboundView2 becomes VISIBLE. A value of false or null gives GONE.
        if ((dirtyFlags & 0x52L) != 0) {

            this.mboundView2.setVisibility(viewModelChargingFlagGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x58L) != 0) {

            // The text is null when the view model or its LiveData is missing, which clears the
            // view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, primaryTextGetValue);
        }
        if ((dirtyFlags & 0x54L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, secondaryTextGetValue);
        }
        // Listeners are set only on full invalidation because the callbacks are fixed objects that
        // look up mClickHandler on each tap.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView6.setOnClickListener(mCallback2);
            this.tvCheckBattery.setOnClickListener(mCallback1);
        }
        // The include's pending bindings run on every pass, whichever bits were set.
        executeBindingsOn(includeChargeInfo);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the number given to each ClickHandler in the constructor: 1 for
        // tvCheckBattery and 2 for mboundView6. Any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // clickHandler
                com.garrilix.cdxhb.ui.fragment.ToolHWMainFragment.ActionHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                // With no handler set, the tap is silently ignored.
                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.openChargingCalendar();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // clickHandler
                com.garrilix.cdxhb.ui.fragment.ToolHWMainFragment.ActionHandler clickHandler = mClickHandler;
                // clickHandler != null
                boolean clickHandlerJavaLangObjectNull = false;



                clickHandlerJavaLangObjectNull = (clickHandler) != (null);
                if (clickHandlerJavaLangObjectNull) {


                    clickHandler.openBatteryUrl();
                }
                break;
            }
        }
    }
}
