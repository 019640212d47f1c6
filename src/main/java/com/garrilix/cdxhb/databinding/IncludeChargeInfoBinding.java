/*
 * Declares the four TextViews and the two bindable variables, mClickHandler and mViewModel, that
 * IncludeChargeInfoBindingImpl fills and binds. Static inflate and bind factories use
 * DataBindingUtil's default component.
 */
package com.garrilix.cdxhb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garrilix.cdxhb.R;
import com.garrilix.cdxhb.ui.fragment.ToolHWMainFragment;
import com.garrilix.cdxhb.viewmodel.ToolMainViewModel;

/**
 * Base type for the include_charge_info layout: temperature, voltage, capacity and its 90%
 * estimate of ToolMainViewModel.
 */
public abstract class IncludeChargeInfoBinding extends ViewDataBinding {

  @NonNull
  public final TextView tvCapacity;

  @NonNull
  public final TextView tvEstimatedCapacity;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvVoltage;

  @Bindable
  protected ToolHWMainFragment.ActionHandler mClickHandler;

  @Bindable
  protected ToolMainViewModel mViewModel;

  /**
   * _localFieldCount sets how many observable slots a subclass may register;
   * IncludeChargeInfoBindingImpl passes 4, one per LiveData text.
   */
  protected IncludeChargeInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvCapacity, TextView tvEstimatedCapacity, TextView tvTemperature, TextView tvVoltage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvCapacity = tvCapacity;
    this.tvEstimatedCapacity = tvEstimatedCapacity;
    this.tvTemperature = tvTemperature;
    this.tvVoltage = tvVoltage;
  }

  /**
   * Implementations may only store the handler; IncludeChargeInfoBindingImpl sets no dirty bit for
   * it.
   */
  public abstract void setClickHandler(@Nullable ToolHWMainFragment.ActionHandler clickHandler);

  public abstract void setViewModel(@Nullable ToolMainViewModel viewModel);

  @NonNull
  public static IncludeChargeInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new view is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<IncludeChargeInfoBinding>inflateInternal(inflater, R.layout.include_charge_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeChargeInfoBinding bind(@NonNull View view) {
    // Wraps a view already inflated from include_charge_info instead of inflating a new one.
    return (IncludeChargeInfoBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.include_charge_info);
  }
}
