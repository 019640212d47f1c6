/*
 * Declares the wallet page's views that have ids, the included title bar's own binding and two
 * @Bindable variables, the fragment and a typed request result. The setters are abstract;
 * FragmentUserWalletBindingImpl stores each value and rebinds only on a new result. The getters
 * return the stored field, which is null until set. Every view field is assigned once in the
 * constructor from the slots mapBindings fills.
 */
package com.garrilix.answer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.example.library_mvvm.databinding.TitleBarTransparentWhiteBinding;
import com.garrilix.answer.R;
import com.garrilix.answer.mvvm.ui.fragment.UserWalletFragment;
import com.garrilix.common.bean.qcjb.AnswerWithdrawBean;
import com.garrilix.common.network.NetworkResult;

/**
 * Base type for the fragment_user_wallet layout: the title bar, the balance, the level and its
 * withdrawal rules.
 */
public abstract class FragmentUserWalletBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout flRule;

  @NonNull
  public final FrameLayout flStatusBar;

  /**
   * A binding, not a view: the include's views are reached through it. This binding forwards its
   * invalidateAll, pending check, lifecycle owner and executeBindings to it.
   */
  @NonNull
  public final TitleBarTransparentWhiteBinding includeTitle;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvWithdrawTask;

  @NonNull
  public final TextView tvBtnWithdraw;

  @NonNull
  public final TextView tvLevelDesc;

  @NonNull
  public final TextView tvLevelTitle;

  @NonNull
  public final TextView tvMoney;

  @NonNull
  public final TextView tvNoData;

  @NonNull
  public final TextView tvWithdrawDetail;

  /**
   * Read by the failure text's click handler at tap time, so it may be set after binding.
   */
  @Bindable
  protected UserWalletFragment mFragment;

  /**
   * This binding reads only the status and the message; the Result payload is not read here.
   */
  @Bindable
  protected NetworkResult<AnswerWithdrawBean.Result> mResult;

  protected FragmentUserWalletBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flRule, FrameLayout flStatusBar, TitleBarTransparentWhiteBinding includeTitle,
      ImageView ivBack, SwipeRefreshLayout refreshLayout, RecyclerView rvWithdrawTask,
      TextView tvBtnWithdraw, TextView tvLevelDesc, TextView tvLevelTitle, TextView tvMoney,
      TextView tvNoData, TextView tvWithdrawDetail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flRule = flRule;
    this.flStatusBar = flStatusBar;
    this.includeTitle = includeTitle;
    this.ivBack = ivBack;
    this.refreshLayout = refreshLayout;
    this.rvWithdrawTask = rvWithdrawTask;
    this.tvBtnWithdraw = tvBtnWithdraw;
    this.tvLevelDesc = tvLevelDesc;
    this.tvLevelTitle = tvLevelTitle;
    this.tvMoney = tvMoney;
    this.tvNoData = tvNoData;
    this.tvWithdrawDetail = tvWithdrawDetail;
  }

  public abstract void setFragment(@Nullable UserWalletFragment fragment);

  @Nullable
  public UserWalletFragment getFragment() {
    return mFragment;
  }

  public abstract void setResult(@Nullable NetworkResult<AnswerWithdrawBean.Result> result);

  @Nullable
  public NetworkResult<AnswerWithdrawBean.Result> getResult() {
    return mResult;
  }

  @NonNull
  public static FragmentUserWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // inflateInternal returns the Impl that the module's mapper builds after checking the root's
    // tag.
    return ViewDataBinding.<FragmentUserWalletBinding>inflateInternal(inflater, R.layout.fragment_user_wallet, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static FragmentUserWalletBinding bind(@NonNull View view) {
    // Needs a view inflated from fragment_user_wallet whose tag still matches, or the mapper
    // throws.
    return (FragmentUserWalletBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.fragment_user_wallet);
  }
}
