/*
 * Concrete binding for tool_fragment_main that turns view-model LiveData and a click handler into
 * view state. The constructor maps the inflated tree into a 22-slot array, passes the id'd and
 * included views to the parent, clears binding tags, creates two click callbacks and marks
 * everything dirty. Setters and LiveData change callbacks OR bits into mDirtyFlags and request a
 * rebind. executeBindings then takes and clears the flags under the lock and updates only the
 * views whose mask overlaps the taken bits, finishing with the included charge-status binding.
 * Clicks arrive through _internalCallbackOnClick, which dispatches by callback id to the current
 * handler.
 */
package com.garrilix.cdxhb.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garrilix.cdxhb.BR;

import unnamed.ClickHandler;

/**
 * The ClickHandler instances built in the constructor get this object and the ids 1 and 2, which
 * _internalCallbackOnClick switches on.
 */
public class ToolFragmentMainBindingImpl extends ToolFragmentMainBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 22 matches the count given to mapBindings; the view in slot 1 contains the
        // include_charge_status layout, whose binding lands in slot 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(1, 
            new String[]{"include_charge_status"},
            new int[]{8},
            new int[]{com.garrilix.cdxhb.R.layout.include_charge_status});
        // Views found by id fill slots 9 to 21; slots 0 to 7 are views carrying binding tags, and
        // slot 8 is the include.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garrilix.cdxhb.R.id.flTranslucent, 9);
        sViewsWithIds.put(com.garrilix.cdxhb.R.id.appCompatImageView5, 10);
        sViewsWithIds.put(com.garrilix.cdxhb.R.id.appCompatImageView, 11);
        sViewsWithIds.put(com.garrilix.cdxhb.R.id.appCompatImageView2, 12);
        sViewsWithIds.put(com.garrilix.cdxhb.R.id.batteryView, 13);
        sViewsWithIds.put(com.garrilix.cdxhb.R.id.linearLayoutCompat6, 14);
        sViewsWithIds.put(com.garrilix.cdxhb.R.id.linearLayoutCompat4, 15);
        sViewsWithIds.put(com.garrilix.cdxhb.R.id.appCompatImageView3, 16);
        sViewsWithIds.put(com.garrilix.cdxhb.R.id.textView8, 17);
        sViewsWithIds.put(com.garrilix.cdxhb.R.id.shapeTextView, 18);
        sViewsWithIds.put(com.garrilix.cdxhb.R.id.appCompatImageView4, 19);
        sViewsWithIds.put(com.garrilix.cdxhb.R.id.textView9, 20);
        sViewsWithIds.put(com.garrilix.cdxhb.R.id.shapeTextView2, 21);
    }
    /**
     * Bits follow the flag mapping at the end of the class; the all-ones start value is replaced
     * by 0x80 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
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
    private final android.widget.TextView mboundView5;
    @NonNull
    private final com.hjq.shape.layout.ShapeConstraintLayout mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    /**
     * mCallback4 (id 1) goes on shapeConstraintLayout and mCallback5 (id 2) on mboundView7; both
     * are attached only in a pass that sees bit 0x80.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;

    public ToolFragmentMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's tree and fills the 22 slots from the include and id tables
        // before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ToolFragmentMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 reserves observable slots 0 to 4, the local field ids handled in onFieldChange;
        // slot 6, a tagged view, is passed on as shapeConstraintLayout.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (com.garrilix.walk.home.view.BatteryProgressView) bindings[13]
            , (android.widget.FrameLayout) bindings[9]
            , (com.garrilix.cdxhb.databinding.IncludeChargeStatusBinding) bindings[8]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[15]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[14]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[6]
            , (com.hjq.shape.view.ShapeTextView) bindings[18]
            , (com.hjq.shape.view.ShapeTextView) bindings[21]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[20]
            );
        // Links the included binding to this one as its container.
        setContainedBinding(this.layoutChargeStatus);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Each tagged view has its binding tag cleared once mapping is done, since the tag was
        // only needed to locate it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (com.hjq.shape.layout.ShapeConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.shapeConstraintLayout.setTag(null);
        // Records this binding on the root view.
        setRootTag(root);
        // listeners
        mCallback4 = new ClickHandler(this, 1);
        mCallback5 = new ClickHandler(this, 2);
        // Sets the initial dirty state and schedules the first executeBindings, so views are
        // filled and listeners attached before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x80 is part of every mask tested in executeBindings,
                // so this single bit makes the next pass recompute every view, both child
                // variables and the click listeners.
                mDirtyFlags = 0x80L;
        }
        // The included binding is invalidated too, because its pending state is flushed by
        // executeBindingsOn at the end of this binding's pass.
        layoutChargeStatus.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts even when this binding has no dirty bits.
        if (layoutChargeStatus.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.vm and BR.click; a value of the wrong type for a
        // known id fails the cast with ClassCastException.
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
        // The field is written before the bit is set, so the pass that requestRebind triggers
        // reads the new view model. Example: with only 0x20 set, executeBindings matches 0xbe,
        // 0xa2, 0xa4, 0xa8, 0xb0 and 0xa0 but not 0xc0, so it re-reads all four LiveData values
        // and calls layoutChargeStatus.setVm, while the handler and the listeners are left alone.
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable com.garrilix.cdxhb.ui.fragment.ToolMainFragment.ActionHandler Click) {
        // Bit 0x40 only overlaps the 0xc0 mask, so the new handler is passed to the included
        // binding; the listeners need no update because _internalCallbackOnClick reads mClick at
        // click time.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwarding lets the included binding observe its own LiveData with the same owner.
        super.setLifecycleOwner(lifecycleOwner);
        layoutChargeStatus.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 1 for getAdVisible, 2 for
        // getSubtitle, 3 for getContent, 4 for getTitle; slot 0 is cast to the included binding.
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutChargeStatus((com.garrilix.cdxhb.databinding.IncludeChargeStatusBinding) object, fieldId);
            case 1 :
                return onChangeVmAdVisible((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmStatusText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmPercentText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmLevelText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutChargeStatus(com.garrilix.cdxhb.databinding.IncludeChargeStatusBinding LayoutChargeStatus, int fieldId) {
        // Only a whole-object change (BR._all) sets the bit and returns true; any other field id
        // returns false and leaves the flags unchanged, the same rule as the four handlers below.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Apart from making hasPendingBindings true, bit 0x1 selects no branch in
                    // executeBindings; the included binding is flushed on every pass anyway.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAdVisible(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmAdVisible, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x2 reaches only masks 0xbe and 0xa2, so just the visibility of
                    // mboundView2 is recomputed.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmStatusText(androidx.lifecycle.MutableLiveData<java.lang.String> VmStatusText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x4 reaches only masks 0xbe and 0xa4, so just the text of mboundView4 is
                    // recomputed.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmPercentText(androidx.lifecycle.MutableLiveData<java.lang.String> VmPercentText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x8 reaches only masks 0xbe and 0xa8, so just the text of mboundView5 is
                    // recomputed.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLevelText(androidx.lifecycle.MutableLiveData<java.lang.String> VmLevelText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Bit 0x10 reaches only masks 0xbe and 0xb0, so just the text of mboundView3
                    // is recomputed.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during this pass sets
            // fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmLevelTextGetValue = null;
        // Bindable variables are read once into locals so the whole pass works with one view model
        // and one handler.
        com.garrilix.cdxhb.viewmodel.ToolMainViewModel vm = mVm;
        int androidxDatabindingViewDataBindingSafeUnboxVmAdVisibleGetValueInt0 = 0;
        java.lang.String vmStatusTextGetValue = null;
        java.lang.String vmPercentTextGetValue = null;
        com.garrilix.cdxhb.ui.fragment.ToolMainFragment.ActionHandler click = mClick;
        androidx.lifecycle.LiveData<java.lang.Boolean> vmAdVisible = null;
        androidx.lifecycle.LiveData<java.lang.String> vmStatusText = null;
        androidx.lifecycle.LiveData<java.lang.String> vmPercentText = null;
        androidx.lifecycle.LiveData<java.lang.String> vmLevelText = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmAdVisibleGetValue = false;

        // 0xbe is the union of the four LiveData masks; a pass holding only 0x1 or 0x40 skips
        // every view-model read.
        if ((dirtyFlags & 0xbeL) != 0) {


            if ((dirtyFlags & 0xa2L) != 0) {

                    if (vm != null) {
                        // read vm.adVisible
                        vmAdVisible = vm.getAdVisible();
                    }
                    // Re-points observer slot 1 at the current LiveData, or at null when vm is
                    // null, so later changes arrive in onFieldChange as local field 1.
                    updateLiveDataRegistration(1, vmAdVisible);


                    // safeUnbox turns a null Boolean into false; a null vm, null LiveData or null
                    // value all leave the flag false, so the visibility becomes View.GONE, while
                    // true gives View.VISIBLE.
                    if (vmAdVisible != null) {
                        // read vm.adVisible.getValue()
                        androidxDatabindingViewDataBindingSafeUnboxVmAdVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmAdVisible.getValue());
                    }
                if((dirtyFlags & 0xa2L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxVmAdVisibleGetValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.adVisible.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmAdVisibleGetValue = androidx.databinding.ViewDataBinding.safeUnbox(androidxDatabindingViewDataBindingSafeUnboxVmAdVisibleGetValue);
                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.adVisible.getValue()) ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxVmAdVisibleGetValueInt0 = ((androidxDatabindingViewDataBindingSafeUnboxVmAdVisibleGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0xa4L) != 0) {

                    if (vm != null) {
                        // read vm.statusText
                        vmStatusText = vm.getSubtitle();
                    }
                    // The LiveData from getSubtitle is observed in slot 2 and its value becomes
                    // the text of mboundView4; a null vm or LiveData leaves that value null.
                    updateLiveDataRegistration(2, vmStatusText);


                    if (vmStatusText != null) {
                        // read vm.statusText.getValue()
                        vmStatusTextGetValue = vmStatusText.getValue();
                    }
            }
            if ((dirtyFlags & 0xa8L) != 0) {

                    if (vm != null) {
                        // read vm.percentText
                        vmPercentText = vm.getContent();
                    }
                    // The LiveData from getContent is observed in slot 3 and its value becomes the
                    // text of mboundView5.
                    updateLiveDataRegistration(3, vmPercentText);


                    if (vmPercentText != null) {
                        // read vm.percentText.getValue()
                        vmPercentTextGetValue = vmPercentText.getValue();
                    }
            }
            if ((dirtyFlags & 0xb0L) != 0) {

                    if (vm != null) {
                        // read vm.levelText
                        vmLevelText = vm.getTitle();
                    }
                    // The LiveData from getTitle is observed in slot 4 and its value becomes the
                    // text of mboundView3.
                    updateLiveDataRegistration(4, vmLevelText);


                    if (vmLevelText != null) {
                        // read vm.levelText.getValue()
                        vmLevelTextGetValue = vmLevelText.getValue();
                    }
            }
        }
        // The handler goes to the included binding only when it changed or everything was
        // invalidated.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.layoutChargeStatus.setClick(click);
        }
        // The view model reaches the included binding only when vm changed or everything was
        // invalidated; changes to the four LiveData values do not call this.
        if ((dirtyFlags & 0xa0L) != 0) {

            this.layoutChargeStatus.setVm(vm);
        }
        if ((dirtyFlags & 0xa2L) != 0) {

            this.mboundView2.setVisibility(androidxDatabindingViewDataBindingSafeUnboxVmAdVisibleGetValueInt0);
        }
        if ((dirtyFlags & 0xb0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmLevelTextGetValue);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmStatusTextGetValue);
        }
        if ((dirtyFlags & 0xa8L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmPercentTextGetValue);
        }
        // Listeners are attached only on a full invalidation, since both callbacks are final and
        // never change.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView7.setOnClickListener(mCallback5);
            this.shapeConstraintLayout.setOnClickListener(mCallback4);
        }
        // Runs the included binding's pending updates in this same pass, after its variables were
        // set above.
        executeBindingsOn(layoutChargeStatus);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to ClickHandler in the constructor: 1 for
        // shapeConstraintLayout, 2 for mboundView7; any other id does nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.garrilix.cdxhb.ui.fragment.ToolMainFragment.ActionHandler click = mClick;



                // mClick is copied to a local so the null test and the call use the same reference
                // even if setClick runs meanwhile; a null handler makes the click a no-op.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.openCalendar();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click != null
                boolean clickJavaLangObjectNull = false;
                // click
                com.garrilix.cdxhb.ui.fragment.ToolMainFragment.ActionHandler click = mClick;



                // Same pattern as case 1: the copied handler receives openBatteryWeb only when it
                // is non-null.
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {



                    click.openBatteryWeb();
                }
                break;
            }
        }
    }

    /* flag mapping
        flag 0 (0x1L): layoutChargeStatus
        flag 1 (0x2L): vm.adVisible
        flag 2 (0x4L): vm.statusText
        flag 3 (0x8L): vm.percentText
        flag 4 (0x10L): vm.levelText
        flag 5 (0x20L): vm
        flag 6 (0x40L): click
        flag 7 (0x80L): null
        flag 8 (0x100L): androidx.databinding.ViewDataBinding.safeUnbox(vm.adVisible.getValue()) ? View.VISIBLE : View.GONE
        flag 9 (0x200L): androidx.databinding.ViewDataBinding.safeUnbox(vm.adVisible.getValue()) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
