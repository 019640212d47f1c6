/*
 * Setters store a variable, set its dirty bit and request a rebind. executeBindings later reads
 * the bits once under the lock, clears them and updates only the views whose inputs changed. Three
 * ClickHandler instances, made once in the constructor, call _internalCallbackOnClick with source
 * id 1, 2 or 3, which reads the current handler or result at tap time. Bits: 0x1 type, 0x4 click,
 * 0x8 result, 0x10 everything (set by invalidateAll).
 */
package com.garrilix.answer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garrilix.answer.R;
import com.garrilix.cdxhb.BR;
import com.garrilix.common.network.NetworkResult;
import com.garrilix.common.network.Reloadable;
import com.garrilix.common.network.Status;

import unnamed.ClickHandler;

/**
 * dialog_game_task: index 0 is the root, 1 and 2 the type tabs (colour from type, click to
 * click.selectTypeOne / selectTypeTwo), 3 the state text (from result: loading, or the error's
 * message; gone otherwise; a tap on the error calls the dialog's onRetry), 4 the list and 5 its
 * refresh layout.
 */
public class DialogGameTaskBindingImpl extends DialogGameTaskBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the list and the refresh layout are found by id. The tabs and the state text at
        // slots 1 to 3 carry binding tags instead, which mapBindings also reads.
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.swipeRefresh, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /**
     * Starts with all bits set; the constructor's invalidateAll overwrites it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public DialogGameTaskBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills six slots in one walk of the tree, and the private constructor casts
        // each slot to its view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private DialogGameTaskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // mapBindings found these views by their tags. Clearing them leaves the tags free, and
        // setRootTag then stores this binding on the root so it can be found again from the view.
        this.mboundView0.setTag(null);
        this.tvState.setTag(null);
        this.tvTypeOne.setTag(null);
        this.tvTypeTwo.setTag(null);
        setRootTag(root);
        // Each listener carries a fixed source id that _internalCallbackOnClick switches on: 1
        // first tab, 2 second tab, 3 state text.
        mCallback1 = new ClickHandler(this, 1);
        mCallback2 = new ClickHandler(this, 2);
        mCallback3 = new ClickHandler(this, 3);
        // Requests the first rebind, which is the only one that attaches the three click
        // listeners, since only invalidateAll sets 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        if (BR.type == variableId) {
            setType((java.lang.Integer) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog.TaskClickHandler) variable);
        }
        else if (BR.result == variableId) {
            setResult((com.garrilix.common.network.NetworkResult) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setType(@Nullable java.lang.Integer Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }
    public void setViewModel(@Nullable com.garrilix.answer.mvvm.viewmodel.AnswerHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }
    public void setClick(@Nullable com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog.TaskClickHandler Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }
    public void setResult(@Nullable NetworkResult Result) {
        this.mResult = Result;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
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
            // Copying and clearing under the lock means setters called during this pass set fresh
            // bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer type = mType;
        NetworkResult result = mResult;
        int typeOneColor = 0;
        int typeTwoColor = 0;
        int stateVisibility = 0;
        java.lang.String stateText = null;

        // 0x11 is type or everything, and safeUnbox turns a null type into 0. Example: type 1
        // gives tab one game_task_tab_on and tab two game_task_tab_off; type 2 or null gives the
        // reverse.
        if ((dirtyFlags & 0x11L) != 0) {
            boolean typeIs1 = androidx.databinding.ViewDataBinding.safeUnbox(type) == 1;
            typeOneColor = typeIs1 ? getColorFromResource(tvTypeOne, R.color.game_task_tab_on) : getColorFromResource(tvTypeOne, R.color.game_task_tab_off);
            typeTwoColor = typeIs1 ? getColorFromResource(tvTypeTwo, R.color.game_task_tab_off) : getColorFromResource(tvTypeTwo, R.color.game_task_tab_on);
        }
        // 0x18 is result or everything. LOADING shows game_task_loading, and ERROR shows
        // game_task_retry filled with the result's message. Any other status, or a null result,
        // sets the text to null and the view to GONE.
        if ((dirtyFlags & 0x18L) != 0) {
            Status status = result != null ? result.getStatus() : null;
            stateVisibility = status == Status.LOADING || status == Status.ERROR ? View.VISIBLE : View.GONE;
            stateText = status == Status.LOADING ? tvState.getResources().getString(R.string.game_task_loading)
                    : status == Status.ERROR ? tvState.getResources().getString(R.string.game_task_retry, result.getMessage()) : null;
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {
            this.tvTypeOne.setTextColor(typeOneColor);
            this.tvTypeTwo.setTextColor(typeTwoColor);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvState, stateText);
            this.tvState.setVisibility(stateVisibility);
        }
        // Listeners are attached only on a full refresh. They read the handler and result when
        // tapped, so later changes to either need no new listener.
        if ((dirtyFlags & 0x10L) != 0) {
            this.tvTypeOne.setOnClickListener(mCallback1);
            this.tvTypeTwo.setOnClickListener(mCallback2);
            this.tvState.setOnClickListener(mCallback3);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read when the tap happens, so a tab tap before setClick, or after it is set to null,
        // does nothing.
        com.garrilix.answer.mvvm.ui.dialog.GameTaskDialog.TaskClickHandler click = mClick;
        switch(sourceId) {
            case 1: {
                if (click != null) {
                    click.selectTypeOne();
                }
                break;
            }
            case 2: {
                if (click != null) {
                    click.selectTypeTwo();
                }
                break;
            }
            case 3: {
                // The dialog that holds this layout retries its request.
                NetworkResult result = mResult;
                // A tap on the state text retries only while it shows an error; during loading the
                // tap is ignored.
                if (result == null || result.getStatus() != Status.ERROR) break;
                // Walks up from the tapped view and calls onRetry on the nearest Reloadable
                // ancestor only; if there is none, the tap does nothing.
                for (android.view.ViewParent parent = callbackArg_0.getParent(); parent != null; parent = parent.getParent()) {
                    if (parent instanceof Reloadable) {
                        ((Reloadable) parent).onRetry();
                        break;
                    }
                }
                break;
            }
        }
    }
}
