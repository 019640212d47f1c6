/*
 * Concrete binding for tool_fragment_main_water whose only dynamic behaviour is one click listener
 * on the ImageView in slot 1. The constructor maps the tree into seven slots, passes five views to
 * the parent, clears binding tags, creates a single callback and invalidates. That sets bit 0x4,
 * so the first executeBindings attaches the listener. setClick stores the handler and raises
 * BR.click, and each click reads the handler at that moment and calls openNotify on it when it is
 * non-null.
 */
package com.garrilix.cdxhb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.cdxhb.BR;

import unnamed.ClickHandler;

public class ToolFragmentMainWaterBindingImpl extends ToolFragmentMainWaterBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts; views with ids fill slots 2 to 6, and slots 0 and 1 are
        // tagged views.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garrilix.cdxhb.R.id.flTranslucent, 2);
        sViewsWithIds.put(com.garrilix.cdxhb.R.id.appCompatImageView5, 3);
        sViewsWithIds.put(com.garrilix.cdxhb.R.id.flMagic, 4);
        sViewsWithIds.put(com.garrilix.cdxhb.R.id.magicIndicator, 5);
        sViewsWithIds.put(com.garrilix.cdxhb.R.id.vpWater, 6);
    }
    /**
     * Bits follow the flag mapping at the end of the class; invalidateAll replaces the all-ones
     * start value with 0x4.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback6;

    public ToolFragmentMainWaterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the seven slots from the id table before the private constructor runs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ToolFragmentMainWaterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange has no cases and always returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.hjq.shape.layout.ShapeFrameLayout) bindings[4]
            , (android.widget.FrameLayout) bindings[2]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new ClickHandler(this, 1);
        // Schedules the first pass so the listener is attached before any setter is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns false for any id other than BR.vm and BR.click; a value of the wrong type for a
        // known id fails the cast with ClassCastException.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.garrilix.cdxhb.viewmodel.ToolMainWaterViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.garrilix.cdxhb.ui.fragment.ToolMainWaterFragment.NotifyHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.garrilix.cdxhb.viewmodel.ToolMainWaterViewModel Vm) {
    }
    @Override
    public void setClick(@Nullable com.garrilix.cdxhb.ui.fragment.ToolMainWaterFragment.NotifyHandler Click) {
        // Bit 0x2 is set, but executeBindings tests only 0x4, so no view changes; the new handler
        // still takes effect because the click callback reads mClick on every click.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock means bits set during the pass lead to
            // another pass.
            mDirtyFlags = 0;
        }
        // Only the 0x4 bit from invalidateAll attaches the listener; the callback object is final,
        // so attaching it once is enough.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback6);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        com.garrilix.cdxhb.ui.fragment.ToolMainWaterFragment.NotifyHandler click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        // The handler is copied before the test so the null check and the call see the same
        // reference; sourceId is not examined because callback id 1 is the only one, and a null
        // handler makes the click do nothing.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




            click.openNotify();
        }
    }

    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): click
        flag 2 (0x4L): null
    flag mapping end*/
}
