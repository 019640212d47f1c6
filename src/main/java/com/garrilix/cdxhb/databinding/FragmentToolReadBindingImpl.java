/*
 * Shows the message of a NetworkResult<ToolReadBean> on this screen. setResponse stores the result
 * and requests a rebind; executeBindings then puts the message into mboundView1 and shows that
 * view only when the status is Status.ERROR, and tapping it calls refresh() on whatever
 * Refreshable setListener last stored. The included title bar, includeTitle, is invalidated,
 * checked for pending work, given the lifecycle owner and executed together with this binding. The
 * setters, onFieldChange and executeBindings share mDirtyFlags: 0x1 includeTitle, 0x2 response,
 * 0x4 listener, 0x8 full rebind.
 */
package com.garrilix.cdxhb.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.garrilix.cdxhb.BR;
import com.garrilix.cdxhb.R;

public class FragmentToolReadBindingImpl extends FragmentToolReadBinding implements unnamed.ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The root (slot 0) includes title_bar_transparent_white, whose binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"title_bar_transparent_white"},
            new int[] {2},
            new int[] {com.example.library_mvvm.R.layout.title_bar_transparent_white});
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 3 to 6 are only looked up by id and handed to the base class; executeBindings
        // never writes to them.
        sViewsWithIds.put(R.id.flStatusBar, 3);
        sViewsWithIds.put(R.id.ivDefaultBanner, 4);
        sViewsWithIds.put(R.id.tvLookMore, 5);
        sViewsWithIds.put(R.id.rvIdiom, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public FragmentToolReadBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 7 slots: 0 the root, 1 the message TextView, 2 the title bar binding,
        // 3 to 6 the id views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private FragmentToolReadBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, which onFieldChange treats as includeTitle (id 0).
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[3]
            , (com.example.library_mvvm.databinding.TitleBarTransparentWhiteBinding) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            );
        // Routes the include's rebind requests through this binding so both run in one pass.
        setContainedBinding(this.includeTitle);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new unnamed.ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Pending bits are replaced by 0x8, which every mask in executeBindings accepts,
                // so the text, the visibility and the click listener are all set again.
                mDirtyFlags = 0x8L;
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
        // A title bar with pending work keeps this binding pending, since executeBindings runs the
        // title bar's bindings too.
        if (includeTitle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than response and listener; a value of the wrong type for a
        // known id fails at the cast.
        boolean variableSet = true;
        if (BR.response == variableId) {
            setResponse((com.garrilix.common.network.NetworkResult<com.garrilix.common.bean.cdxhb.ToolReadBean>) variable);
        }
        else if (BR.listener == variableId) {
            setListener((com.garrilix.common.network.Refreshable) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResponse(@Nullable com.garrilix.common.network.NetworkResult<com.garrilix.common.bean.cdxhb.ToolReadBean> Response) {
        this.mResponse = Response;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable com.garrilix.common.network.Refreshable Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No mask in executeBindings tests 0x4, so nothing is redrawn; the new listener is
            // used because _internalCallbackOnClick reads mListener on each tap.
            mDirtyFlags |= 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeIncludeTitle((com.example.library_mvvm.databinding.TitleBarTransparentWhiteBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludeTitle(com.example.library_mvvm.databinding.TitleBarTransparentWhiteBinding IncludeTitle, int fieldId) {
        // Only a whole-object change (BR._all) sets 0x1 and returns true; any other fieldId is
        // ignored.
        if (fieldId == com.garrilix.cdxhb.BR._all) {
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
        // Reading and zeroing under the lock means a setter that runs during executeBindings keeps
        // its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garrilix.common.network.NetworkResult<com.garrilix.common.bean.cdxhb.ToolReadBean> response = mResponse;
        java.lang.String responseMessage = null;
        int responseStatusErrorVisibility = 0;
        com.garrilix.common.network.Status responseStatus = null;

        // 0xa is response (0x2) or full rebind (0x8). Example: status ERROR with message "timeout"
        // gives that text and View.VISIBLE; a null response leaves the status null, so the text is
        // cleared and the view is GONE.
        if ((dirtyFlags & 0xaL) != 0) {
                if (response != null) {
                    // read response.message
                    responseMessage = response.getMessage();
                    // read response.status
                    responseStatus = response.getStatus();
                }
                // read response.status == Status.ERROR ? View.VISIBLE : View.GONE
                responseStatusErrorVisibility = ((responseStatus == com.garrilix.common.network.Status.ERROR) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback1);
        }
        // The click listener above is set only on a full rebind, because mCallback1 never changes;
        // the text and visibility follow every response change.
        if ((dirtyFlags & 0xaL) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, responseMessage);
            this.mboundView1.setVisibility(responseStatusErrorVisibility);
        }
        // Runs the included title bar's pending bindings within this pass.
        executeBindingsOn(includeTitle);
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        com.garrilix.common.network.Refreshable listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        // mListener is read once into a local, so the null check and the call see the same
        // listener.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {

            listener.refresh();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): includeTitle
        flag 1 (0x2L): response
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
    //end
}
