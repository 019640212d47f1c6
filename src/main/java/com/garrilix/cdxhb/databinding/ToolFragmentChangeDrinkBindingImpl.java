/*
 * Binds the change-drink layout and sends clicks on its image view to the fragment's onBackClick.
 * The constructor maps the inflated views into slots and builds one click listener, which the
 * first binding pass attaches to the image view in slot 1; _internalCallbackOnClick, the listener
 * interface's callback, then calls the fragment. Pending work is tracked in mDirtyFlags under a
 * lock on the binding: invalidateAll and the setters set bits and request a rebind, and
 * executeBindings takes and clears them.
 */
package com.garrilix.cdxhb.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.cdxhb.BR;
import com.garrilix.cdxhb.R;

import unnamed.ClickHandler;

public class ToolFragmentChangeDrinkBindingImpl extends ToolFragmentChangeDrinkBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 2 to 6 are found by view id; slots 0 and 1, the root and the image view, are found
        // by their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.titleTv, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.itemBgIv, 4);
        sViewsWithIds.put(R.id.linearLayoutCompat11, 5);
        sViewsWithIds.put(R.id.textView13, 6);
    }

    @Nullable
    private final View.OnClickListener mCallback1;
    @NonNull
    private final NestedScrollView mboundView0;
    @NonNull
    private final ImageView mboundView1;
    private long mDirtyFlags = -1L;

    public ToolFragmentChangeDrinkBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ToolFragmentChangeDrinkBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[4]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[2]
        );
        this.mboundView0 = (NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        // Tags root with this binding, so a later bind on the same view returns this instance.
        setRootTag(root);
        // listeners
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is the only bit executeBindings tests, so the listener is attached again after
            // every full invalidation.
            mDirtyFlags = 0x4L;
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
            setViewModel((com.garrilix.cdxhb.viewmodel.ToolChangeDrinkViewModel) variable);
        } else if (BR.click == variableId) {
            setFragment((com.garrilix.cdxhb.ui.fragment.ToolChangeDrinkFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garrilix.cdxhb.viewmodel.ToolChangeDrinkViewModel ViewModel) {
    }

    @Override
    public void setFragment(@Nullable com.garrilix.cdxhb.ui.fragment.ToolChangeDrinkFragment Fragment) {
        this.fragment = Fragment;
        synchronized (this) {
            // Bit 0x2 is never tested in executeBindings. The click callback reads this.fragment
            // at click time, so a new fragment takes effect without rebinding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The base is built with zero local fields, so nothing observable can report a change
        // here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and clearing under the lock means a setter that runs during the pass leaves its
        // bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback1);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // One read into a local keeps the null check and the call on the same object; with no
        // fragment set, the click does nothing.
        com.garrilix.cdxhb.ui.fragment.ToolChangeDrinkFragment fragment = this.fragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;


        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {


            fragment.onBackClick();
        }
    }
}
