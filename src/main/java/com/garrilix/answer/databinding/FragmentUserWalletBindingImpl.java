package com.garrilix.answer.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binds fragment_user_wallet. Views: 0 root, 1 the title include, 2.. by id. The layout binds no
 * expression: fragment and result are held for the page, which fills its views itself.
 */
public class FragmentUserWalletBindingImpl extends FragmentUserWalletBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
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
    private long mDirtyFlags = -1L;

    public FragmentUserWalletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private FragmentUserWalletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
        setContainedBinding(this.includeTitle);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        return includeTitle.hasPendingBindings();
    }

    /** BR has no ids for fragment and result yet, so they are set through their setters only. */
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
        this.mFragment = Fragment;
    }

    @Override
    public void setResult(@Nullable com.garrilix.common.network.NetworkResult<com.garrilix.common.bean.qcjb.AnswerWithdrawBean.Result> Result) {
        this.mResult = Result;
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(includeTitle);
    }
}
