/*
 * Binds a water-detail screen's views to a ToolWaterDetailViewModel and sends their clicks to a
 * ToolWaterDetailFragment.ProxyClick. The constructor resolves 27 views from the root, keeps seven
 * of them in private fields and passes the rest to the superclass, then creates five ClickHandler
 * listeners and marks everything dirty. Setters and LiveData change callbacks set bits in
 * mDirtyFlags under the object lock and request a rebind. executeBindings later takes and clears
 * those bits and updates only the views whose inputs changed. Six LiveData values feed five text
 * views and the visibility of three views.
 */
package com.garrilix.cdxhb.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.cdxhb.BR;
import com.garrilix.cdxhb.R;

import unnamed.ClickHandler;

/**
 * Serves as the single ClickListener for all five ClickHandler instances it creates, so every
 * bound click ends in _internalCallbackOnClick carrying that handler's number.
 */
public class ToolFragmentWaterDetailBindingImpl extends ToolFragmentWaterDetailBinding implements ClickHandler.ClickListener {

    /**
     * No included layouts are declared, so this stays null and mapBindings resolves only plain
     * views.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each view that has an id but no bound value to its slot in the array filled by
     * mapBindings; these take slots 12 to 26, and slots 0 to 11 hold the root and the bound views.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.shapeConstraintLayout3, 12);
        sViewsWithIds.put(R.id.circularProgress, 13);
        sViewsWithIds.put(R.id.imageView15, 14);
        sViewsWithIds.put(R.id.textView51, 15);
        sViewsWithIds.put(R.id.linearLayout3, 16);
        sViewsWithIds.put(R.id.shapeView, 17);
        sViewsWithIds.put(R.id.ivSelectDrink, 18);
        sViewsWithIds.put(R.id.linearLayoutCompat7, 19);
        sViewsWithIds.put(R.id.linearLayout2, 20);
        sViewsWithIds.put(R.id.bubbleSeekbar, 21);
        sViewsWithIds.put(R.id.shapeConstraintLayout6, 22);
        sViewsWithIds.put(R.id.llRead, 23);
        sViewsWithIds.put(R.id.textView21, 24);
        sViewsWithIds.put(R.id.textView22, 25);
        sViewsWithIds.put(R.id.textView23, 26);
    }

    /**
     * The root of the layout, taken from slot 0; it receives no bound value.
     */
    @NonNull
    private final androidx.core.widget.NestedScrollView nestedScroll;
    @NonNull
    private final android.widget.TextView titleText;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView closeButton;
    @NonNull
    private final android.widget.TextView emptyHint;
    @NonNull
    private final android.widget.TextView timeText;
    @NonNull
    private final android.widget.TextView amountText;
    @NonNull
    private final android.widget.TextView unitText;
    /**
     * Each callback wraps a ClickHandler numbered 1 to 5, and that number is the sourceId switched
     * on in _internalCallbackOnClick; the digit in each field name matches its handler number.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks the root and fills a 27-element array, one slot per indexed view, which
     * the private constructor then casts; the size must cover the highest index used, 26.
     */
    public ToolFragmentWaterDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    private ToolFragmentWaterDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] objectArray) {
        // The 6 is the count of observed fields, matching local field ids 0 to 5 used by
        // updateLiveDataRegistration and onFieldChange. The casts follow the superclass parameter
        // order, so a reordered slot assigns the wrong view or throws ClassCastException.
        super(bindingComponent, root, 6
            , (com.xw.repo.BubbleSeekBar) objectArray[21]
            , (com.mikhaellopez.circularprogressbar.CircularProgressBar) objectArray[13]
            , (android.widget.ImageView) objectArray[14]
            , (android.widget.ImageView) objectArray[18]
            , (android.widget.LinearLayout) objectArray[20]
            , (android.widget.LinearLayout) objectArray[16]
            , (androidx.appcompat.widget.LinearLayoutCompat) objectArray[19]
            , (androidx.appcompat.widget.LinearLayoutCompat) objectArray[23]
            , (com.hjq.shape.layout.ShapeConstraintLayout) objectArray[12]
            , (com.hjq.shape.layout.ShapeConstraintLayout) objectArray[22]
            , (android.widget.FrameLayout) objectArray[7]
            , (com.hjq.shape.layout.ShapeFrameLayout) objectArray[3]
            , (android.widget.FrameLayout) objectArray[6]
            , (android.widget.FrameLayout) objectArray[17]
            , (android.widget.TextView) objectArray[9]
            , (android.widget.TextView) objectArray[5]
            , (android.widget.TextView) objectArray[24]
            , (android.widget.TextView) objectArray[25]
            , (android.widget.TextView) objectArray[26]
            , (android.widget.TextView) objectArray[15]
            );
        this.nestedScroll = (androidx.core.widget.NestedScrollView) objectArray[0];
        // Each bound view's tag is cleared once it is cast into its field, so the tag no longer
        // carries the layout's binding marker.
        this.nestedScroll.setTag(null);
        this.titleText = (android.widget.TextView) objectArray[1];
        this.titleText.setTag(null);
        this.closeButton = (androidx.appcompat.widget.AppCompatImageView) objectArray[10];
        this.closeButton.setTag(null);
        this.emptyHint = (android.widget.TextView) objectArray[11];
        this.emptyHint.setTag(null);
        this.timeText = (android.widget.TextView) objectArray[2];
        this.timeText.setTag(null);
        this.amountText = (android.widget.TextView) objectArray[4];
        this.amountText.setTag(null);
        this.unitText = (android.widget.TextView) objectArray[8];
        this.unitText.setTag(null);
        this.flContent.setTag(null);
        this.slContainer.setTag(null);
        this.flProgress.setTag(null);
        this.tvValue.setTag(null);
        this.tvUnit.setTag(null);
        // Stores this binding on the root so the binding can later be looked up from that view.
        setRootTag(root);
        // listeners
        mCallback4 = new ClickHandler(this, 4);
        mCallback2 = new ClickHandler(this, 2);
        mCallback5 = new ClickHandler(this, 5);
        mCallback3 = new ClickHandler(this, 3);
        mCallback1 = new ClickHandler(this, 1);
        // Schedules the first full bind; until it runs, no text, visibility or listener has been
        // applied.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs: the single 0x100 bit passes every mask tested in
        // executeBindings, so this one bit forces every value to be re-read and the listeners to
        // be re-attached.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * True while any bit is set, for example after a setter or a LiveData change and before
     * executeBindings clears the flags.
     */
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
        // Only the vm and click ids are accepted; any other id changes nothing and returns false.
        // A matching id with an object of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setViewModel((com.garrilix.cdxhb.viewmodel.ToolWaterDetailViewModel) variable);
        }
        else if (BR.click == variableId) {
            setProxyClick((com.garrilix.cdxhb.ui.fragment.ToolWaterDetailFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 remainWater, 1
        // waterValue, 2 goalReached, 3 unitText, 4 progressText, 5 dailyGoal. An unknown id
        // returns false and causes no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeData0((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeData1((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeFlag2((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeData3((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeData4((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeData5((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData0(androidx.lifecycle.MutableLiveData<java.lang.String> Data, int fieldId) {
        // Only a whole-value change (BR._all) sets bit 0x1, and the true result tells the base
        // class to schedule a rebind; any other field id is ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeData1(androidx.lifecycle.MutableLiveData<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which reaches the 0x144 blocks that recompute the visibility of three views.
     */
    private boolean onChangeFlag2(androidx.lifecycle.MutableLiveData<java.lang.Boolean> Flag, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeData3(androidx.lifecycle.MutableLiveData<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeData4(androidx.lifecycle.MutableLiveData<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeData5(androidx.lifecycle.MutableLiveData<java.lang.String> Data, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed in one locked step, so a change that arrives during this
        // pass sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Two visibility results come from goalReached: the first is VISIBLE when the flag is
        // true, the second is its opposite.
        int androidxDatabindingViewDataBindingSafeUnboxFlagToIntVISIBLEVISIBLEGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmDataRemainWater = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> flagGoalReached = null;
        com.garrilix.cdxhb.viewmodel.ToolWaterDetailViewModel vm = mViewModel;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmDataDailyGoal = null;
        int androidxDatabindingViewDataBindingSafeUnboxFlagToIntVISIBLEGONEVISIBLE = 0;
        java.lang.String vmDataUnitTextGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmDataWaterValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmDataUnitText = null;
        java.lang.Boolean flagGoalReachedGetValue = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxFlagGoalReachedGetValue = false;
        java.lang.String vmDataDailyGoalGetValue = null;
        java.lang.String vmDataProgressTextGetValue = null;
        java.lang.String vmDataWaterValueGetValue = null;
        java.lang.String vmDataRemainWaterGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmDataProgressText = null;

        // 0x17f covers bits 0 to 6 and bit 8, so this block runs for any LiveData change, a new
        // view model or a full invalidate; a change to the click variable alone (0x80) skips it.
        if ((dirtyFlags & 0x17fL) != 0) {


            // Each mask joins one LiveData bit with 0x40 (vm) and 0x100 (all). Example: a
            // remainWater change sets 0x1, and 0x1 & 0x141 is nonzero, so only this block and the
            // timeText update run; setViewModel sets 0x40, which passes all six masks and re-reads
            // every value.
            if ((dirtyFlags & 0x141L) != 0) {

                    if (vm != null) {
                        vmDataRemainWater = vm.getRemainWater();
                    }
                    // Re-registers slot 0 on each pass so the observer tracks the current
                    // LiveData; with a null vm the slot gets null and timeText gets null text.
                    updateLiveDataRegistration(0, vmDataRemainWater);


                    if (vmDataRemainWater != null) {
                        vmDataRemainWaterGetValue = vmDataRemainWater.getValue();
                    }
            }
            if ((dirtyFlags & 0x142L) != 0) {

                    if (vm != null) {
                        vmDataWaterValue = vm.getWaterValue();
                    }
                    updateLiveDataRegistration(1, vmDataWaterValue);


                    if (vmDataWaterValue != null) {
                        vmDataWaterValueGetValue = vmDataWaterValue.getValue();
                    }
            }
            if ((dirtyFlags & 0x144L) != 0) {

                    if (vm != null) {
                        flagGoalReached = vm.getGoalReached();
                    }
                    updateLiveDataRegistration(2, flagGoalReached);


                    if (flagGoalReached != null) {
                        flagGoalReachedGetValue = flagGoalReached.getValue();
                    }


                    // safeUnbox turns a null Boolean, from a missing vm or an unset value, into
                    // false, so the not-reached branch is taken.
                    androidxDatabindingViewDataBindingSafeUnboxFlagGoalReachedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(flagGoalReachedGetValue);
                if ((dirtyFlags & 0x144L) != 0) {
                    if (androidxDatabindingViewDataBindingSafeUnboxFlagGoalReachedGetValue) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x800L;
                    }
                }


                    // Example: goalReached true makes emptyHint VISIBLE and closeButton and
                    // tvValue GONE; false or null gives the reverse.
                    androidxDatabindingViewDataBindingSafeUnboxFlagToIntVISIBLEVISIBLEGONE = ((androidxDatabindingViewDataBindingSafeUnboxFlagGoalReachedGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    androidxDatabindingViewDataBindingSafeUnboxFlagToIntVISIBLEGONEVISIBLE = ((androidxDatabindingViewDataBindingSafeUnboxFlagGoalReachedGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x148L) != 0) {

                    if (vm != null) {
                        vmDataUnitText = vm.getUnitText();
                    }
                    updateLiveDataRegistration(3, vmDataUnitText);


                    if (vmDataUnitText != null) {
                        vmDataUnitTextGetValue = vmDataUnitText.getValue();
                    }
            }
            if ((dirtyFlags & 0x150L) != 0) {

                    if (vm != null) {
                        vmDataProgressText = vm.getProgressText();
                    }
                    updateLiveDataRegistration(4, vmDataProgressText);


                    if (vmDataProgressText != null) {
                        vmDataProgressTextGetValue = vmDataProgressText.getValue();
                    }
            }
            if ((dirtyFlags & 0x160L) != 0) {

                    if (vm != null) {
                        vmDataDailyGoal = vm.getDailyGoal();
                    }
                    updateLiveDataRegistration(5, vmDataDailyGoal);


                    if (vmDataDailyGoal != null) {
                        vmDataDailyGoalGetValue = vmDataDailyGoal.getValue();
                    }
            }
        }
        // titleText shows the waterValue string; a null value, as with no view model, leaves it
        // showing nothing.
        if ((dirtyFlags & 0x142L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, vmDataWaterValueGetValue);
        }
        // Listeners are attached only on a full invalidate (0x100), which the constructor
        // triggers; setProxyClick needs no re-attach because the handlers read mProxyClick at
        // click time.
        if ((dirtyFlags & 0x100L) != 0) {

            this.closeButton.setOnClickListener(mCallback5);
            this.flContent.setOnClickListener(mCallback3);
            this.slContainer.setOnClickListener(mCallback1);
            this.flProgress.setOnClickListener(mCallback2);
            this.tvValue.setOnClickListener(mCallback4);
        }
        // Applies the two results from the 0x144 block, so these three views change together
        // whenever goalReached, vm or a full invalidate is pending.
        if ((dirtyFlags & 0x144L) != 0) {

            this.closeButton.setVisibility(androidxDatabindingViewDataBindingSafeUnboxFlagToIntVISIBLEGONEVISIBLE);
            this.emptyHint.setVisibility(androidxDatabindingViewDataBindingSafeUnboxFlagToIntVISIBLEVISIBLEGONE);
            this.tvValue.setVisibility(androidxDatabindingViewDataBindingSafeUnboxFlagToIntVISIBLEGONEVISIBLE);
        }
        // timeText shows the remainWater string.
        if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, vmDataRemainWaterGetValue);
        }
        // amountText shows the unitText string.
        if ((dirtyFlags & 0x148L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountText, vmDataUnitTextGetValue);
        }
        // unitText shows the dailyGoal string.
        if ((dirtyFlags & 0x160L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitText, vmDataDailyGoalGetValue);
        }
        // tvUnit shows the progressText string.
        if ((dirtyFlags & 0x150L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUnit, vmDataProgressTextGetValue);
        }
    }

    /**
     * Dispatches on handler number: 1 from slContainer calls onClose, 2 from flProgress calls
     * onSelectDrink, 3 from flContent calls onCustomGoal, and both 4 from tvValue and 5 from
     * closeButton call onAddWater. With no ProxyClick set, a click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.garrilix.cdxhb.ui.fragment.ToolWaterDetailFragment.ProxyClick proxyClick = mProxyClick;



        switch(sourceId) {
            case 1: {
                        if (proxyClick != null) {
                    proxyClick.onClose();
                }

                    break;
            }
            case 2: {
                        if (proxyClick != null) {
                    proxyClick.onSelectDrink();
                }

                    break;
            }
            case 3: {
                        if (proxyClick != null) {
                    proxyClick.onCustomGoal();
                }

                    break;
            }
            case 4: {
                        if (proxyClick != null) {
                    proxyClick.onAddWater();
                }

                    break;
            }
            case 5: {
                        if (proxyClick != null) {
                    proxyClick.onAddWater();
                }

                    break;
            }
        }
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.cdxhb.viewmodel.ToolWaterDetailViewModel viewModel) {
        // The field is written before the flag is set and the rebind requested, so the pending
        // pass sees the new view model and re-reads all six LiveData values through the 0x40 bit.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setProxyClick(@Nullable com.garrilix.cdxhb.ui.fragment.ToolWaterDetailFragment.ProxyClick proxyClick) {
        // Sets 0x80, which no view update tests, so the requested rebind changes nothing on
        // screen; the new handler takes effect on the next click because _internalCallbackOnClick
        // reads mProxyClick then.
        this.mProxyClick = proxyClick;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): remainWater
        flag 1 (0x2L): waterValue
        flag 2 (0x4L): goalReached
        flag 3 (0x8L): unitText
        flag 4 (0x10L): progressText
        flag 5 (0x20L): dailyGoal
        flag 6 (0x40L): vm
        flag 7 (0x80L): click
        flag 8 (0x100L): invalidate all
    flag mapping end*/
}
