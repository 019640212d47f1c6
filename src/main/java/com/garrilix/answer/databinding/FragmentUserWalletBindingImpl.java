/*
 * A new result sets bit 0x2, and the next executeBindings shows or hides the failure text from the
 * result's status. The included title bar is a child binding registered with setContainedBinding.
 * Invalidation, pending checks, the lifecycle owner and rebinds are passed on to it, and its own
 * changes arrive at onFieldChange as local field 0. Bits: 0x1 include changed, 0x2 result, 0x4
 * everything.
 */
package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garrilix.common.network.NetworkResult;
import com.garrilix.common.network.Status;

import unnamed.ClickHandler;

/**
 * Binds fragment_user_wallet. Views: 0 root, 1 the title include, 2..12 by id, 13 the failure text
 * (result's error message with its retry hint, gone otherwise; a tap calls fragment.reload()).
 * The page fills its other views itself.
 */
public class FragmentUserWalletBindingImpl extends FragmentUserWalletBinding implements ClickHandler.ClickListener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // The root at index 0 holds one include, title_bar_transparent_white, whose binding takes
        // slot 1 of the 14. The other slots are filled from the ids below or from binding tags.
        sIncludes.setIncludes(0,
            new String[] {"title_bar_transparent_white"},
            new int[] {1},
            new int[] {com.example.library_mvvm.R.layout.title_bar_transparent_white});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.garrilix.answer.R.id.flStatusBar, 2);
        sViewsWithIds.put(com.garrilix.answer.R.id.ivBack, 3);
        sViewsWithIds.put(com.garrilix.answer.R.id.tvWithdrawDetail, 4);
        sViewsWithIds.put(com.garrilix.answer.R.id.refreshLayout, 5);
        sViewsWithIds.put(com.garrilix.answer.R.id.tvMoney, 6);
        sViewsWithIds.put(com.garrilix.answer.R.id.tvBtnWithdraw, 7);
        sViewsWithIds.put(com.garrilix.answer.R.id.tvLevelTitle, 8);
        sViewsWithIds.put(com.garrilix.answer.R.id.tvLevelDesc, 9);
        sViewsWithIds.put(com.garrilix.answer.R.id.flRule, 10);
        sViewsWithIds.put(com.garrilix.answer.R.id.rvWithdrawTask, 11);
        sViewsWithIds.put(com.garrilix.answer.R.id.tvNoData, 12);
    }
    // views
    @NonNull
    private final android.widget.TextView mboundView13;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    private long mDirtyFlags = -1L;

    public FragmentUserWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentUserWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 local field: the include, watched as local id 0. Slots do not follow parameter order:
        // for example, flRule is slot 10 and tvWithdrawDetail slot 4, as sViewsWithIds places
        // them.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[2]
            , (com.example.library_mvvm.databinding.TitleBarTransparentWhiteBinding) bindings[1]
            , (android.widget.ImageView) bindings[3]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            );
        // Makes the include send its rebind requests to this binding, so its views update during
        // this binding's executeBindings rather than separately.
        setContainedBinding(this.includeTitle);
        ((View) bindings[0]).setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        // Slot 13 has no id and is found only by its binding tag, which is cleared once found.
        this.mboundView13.setTag(null);
        setRootTag(root);
        mCallback1 = new ClickHandler(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidating the include as well makes the first executeBindingsOn call refresh the
        // title bar too.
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
        // Pending if either this binding or the include has work.
        return includeTitle.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (com.garrilix.cdxhb.BR.fragment == variableId) {
            setFragment((com.garrilix.answer.mvvm.ui.fragment.UserWalletFragment) variable);
        }
        else if (com.garrilix.cdxhb.BR.result == variableId) {
            setResult((com.garrilix.common.network.NetworkResult<com.garrilix.common.bean.qcjb.AnswerWithdrawBean.Result>) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.garrilix.answer.mvvm.ui.fragment.UserWalletFragment Fragment) {
        // Stored only; the click handler reads it at tap time, so no rebind is needed.
        this.mFragment = Fragment;
    }

    @Override
    public void setResult(@Nullable com.garrilix.common.network.NetworkResult<com.garrilix.common.bean.qcjb.AnswerWithdrawBean.Result> Result) {
        this.mResult = Result;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.garrilix.cdxhb.BR.result);
        // Bit 0x2 selects the failure-text branch, and notifyPropertyChanged tells this binding's
        // observers that result changed.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includeTitle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0: the title include.
        if (localFieldId == 0 && fieldId == com.garrilix.cdxhb.BR._all) {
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
            dirtyFlags = mDirtyFlags;
            // Read and cleared under the lock, so bits set during this pass wait for the next one.
            mDirtyFlags = 0;
        }
        NetworkResult<?> result = mResult;
        // 0x6 is result or everything. Example: status ERROR with message m shows game_task_retry
        // filled with m; any other status, or a null result, gives null text and GONE.
        if ((dirtyFlags & 0x6L) != 0) {
            boolean failed = result != null && result.getStatus() == Status.ERROR;
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, failed
                    ? mboundView13.getResources().getString(com.garrilix.answer.R.string.game_task_retry, result.getMessage()) : null);
            this.mboundView13.setVisibility(failed ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Attached only on a full refresh, that is, after invalidateAll.
            this.mboundView13.setOnClickListener(mCallback1);
        }
        // Runs after this binding's own views, whatever the dirty bits are, so the title bar's
        // pending bindings are always flushed here.
        executeBindingsOn(includeTitle);
    }

    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.garrilix.answer.mvvm.ui.fragment.UserWalletFragment fragment = mFragment;
        // sourceId is not checked because there is only one listener; with no fragment set, the
        // tap does nothing.
        if (fragment != null) {
            fragment.reload();
        }
    }
}
