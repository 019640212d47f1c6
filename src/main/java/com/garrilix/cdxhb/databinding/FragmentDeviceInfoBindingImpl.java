/*
 * Implements the device-info binding. The constructor maps the inflated layout into a 21-slot view
 * array, passes the entries to the base class and creates four click listeners, each tagged with a
 * distinct source id. executeBindings attaches those listeners to the four rows only on a full
 * rebind. Clicks end in _internalCallbackOnClick, which reads the current handler and picks one of
 * its open methods by source id. The dirty-flag word, guarded by synchronized(this), is shared by
 * the setters, invalidateAll, hasPendingBindings and executeBindings.
 */
package com.garrilix.cdxhb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.cdxhb.BR;
import com.garrilix.cdxhb.R;

import unnamed.ClickHandler;

public class FragmentDeviceInfoBindingImpl extends FragmentDeviceInfoBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.flTranslucent, 5);
        sViewsWithIds.put(R.id.appCompatImageView5, 6);
        sViewsWithIds.put(R.id.appCompatImageView, 7);
        sViewsWithIds.put(R.id.sclDevice, 8);
        sViewsWithIds.put(R.id.tvLeft1, 9);
        sViewsWithIds.put(R.id.tvPhoneName, 10);
        sViewsWithIds.put(R.id.tvLeft2, 11);
        sViewsWithIds.put(R.id.tvSystemName, 12);
        sViewsWithIds.put(R.id.tvLeft3, 13);
        sViewsWithIds.put(R.id.tvSystemVersion, 14);
        sViewsWithIds.put(R.id.sv1, 15);
        sViewsWithIds.put(R.id.tv1, 16);
        sViewsWithIds.put(R.id.tvBattery, 17);
        sViewsWithIds.put(R.id.tvStorage, 18);
        sViewsWithIds.put(R.id.tvNetwork, 19);
        sViewsWithIds.put(R.id.tvScreen, 20);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;

    public FragmentDeviceInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 21 is the total slot count, one more than the highest index used, 20.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.FrameLayout) bindings[5]
            , (com.hjq.shape.layout.ShapeConstraintLayout) bindings[8]
            , (com.hjq.shape.view.ShapeView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (com.hjq.shape.view.ShapeTextView) bindings[9]
            , (com.hjq.shape.view.ShapeTextView) bindings[11]
            , (com.hjq.shape.view.ShapeTextView) bindings[13]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            );
        // The rows and root carried binding tags only so they could be found during mapping;
        // clearing them leaves their tags free for other use.
        this.rowFirst.setTag(null);
        this.rowSecond.setTag(null);
        this.rowThird.setTag(null);
        this.rowFourth.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so that later lookups of the binding from that view
        // find this instance.
        setRootTag(root);
        // listeners
        mCallback5 = new ClickHandler(this, 3);
        mCallback3 = new ClickHandler(this, 1);
        mCallback6 = new ClickHandler(this, 4);
        mCallback4 = new ClickHandler(this, 2);
        // Schedules the first binding pass, which is what attaches the row listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the flags become just 0x4, the bit executeBindings
                // tests, and any earlier 0x2 is discarded.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including 0x2 from setHandler, counts as pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // A matching id is routed to the typed setter; the cast throws ClassCastException for a
        // value of another type, and ids this layout does not declare return false.
        if (BR.vm == variableId) {
            setViewModel((com.garrilix.cdxhb.viewmodel.DeviceInfoViewModel) variable);
        }
        else if (BR.click == variableId) {
            setHandler((com.garrilix.cdxhb.ui.fragment.DeviceInfoFragment.DeviceInfoProxyClick) variable);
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
    public void setHandler(@Nullable com.garrilix.cdxhb.ui.fragment.DeviceInfoFragment.DeviceInfoProxyClick Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            // Records the handler change and requests a rebind. The row listeners need no
            // reattaching, because they read mHandler at click time, so the new handler takes
            // effect on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot of the flags and clears them under the lock, so a setter that runs
            // during this pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // rowFirst gets id 1 (battery), rowSecond gets 3 (network), rowThird gets 4 (screen)
            // and rowFourth gets 2 (space).
            this.rowFirst.setOnClickListener(mCallback3);
            this.rowSecond.setOnClickListener(mCallback5);
            this.rowThird.setOnClickListener(mCallback6);
            this.rowFourth.setOnClickListener(mCallback4);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // handler != null
        boolean handlerJavaLangObjectNull = false;
        // Reads the handler once into a local, so the null check and the call use the same object
        // even if setHandler runs in between. With no handler set, clicks do nothing.
        com.garrilix.cdxhb.ui.fragment.DeviceInfoFragment.DeviceInfoProxyClick handler = mHandler;

        handlerJavaLangObjectNull = (handler) != (null);
        if (handlerJavaLangObjectNull) {
            // For example, tapping rowSecond delivers sourceId 3 and calls openNetworkInfo; an id
            // outside 1 to 4 matches no case and is ignored.
            switch(sourceId) {
                case 3: {
                    handler.openNetworkInfo();
                    break;
                }
                case 1: {
                    handler.openBatteryInfo();
                    break;
                }
                case 4: {
                    handler.openScreenInfo();
                    break;
                }
                case 2: {
                    handler.openSpaceInfo();
                    break;
                }
            }
        }
    }
    // dirty flags: 0x2 handler changed, 0x4 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
