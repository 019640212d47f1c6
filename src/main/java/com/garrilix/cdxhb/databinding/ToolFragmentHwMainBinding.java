/*
 * Type for the battery home layout that the data-binding subclass extends. It keeps the battery
 * progress view, the translucent bar, the charge-info include and the check-battery row, plus the
 * bindable click handler and view model. A fragment gets an instance from inflate or bind, then
 * passes its ToolMainViewModel and ActionHandler through the abstract setters. The subclass writes
 * them into the views.
 */
package com.garrilix.cdxhb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.garrilix.cdxhb.R;
import com.garrilix.cdxhb.ui.fragment.ToolHWMainFragment;
import com.garrilix.cdxhb.viewmodel.ToolMainViewModel;
import com.garrilix.walk.home.view.BatteryProgressView;

/**
 * Base type for the tool_fragment_hw_main layout. The concrete subclass supplies setViewModel,
 * setClickHandler and the binding logic.
 */
public abstract class ToolFragmentHwMainBinding extends ViewDataBinding {

  /**
   * Draws the battery level on the page.
   */
  @NonNull
  public final BatteryProgressView batteryView;

  @NonNull
  public final FrameLayout flTranslucent;

  /**
   * The nested binding for the charge-info block. Its own views are reached through it.
   */
  @NonNull
  public final IncludeChargeInfoBinding includeChargeInfo;

  @NonNull
  public final ShapeConstraintLayout tvCheckBattery;

  /**
   * The fragment's handler that the layout's click expressions call.
   */
  @Bindable
  protected ToolHWMainFragment.ActionHandler mClickHandler;

  @Bindable
  protected ToolMainViewModel mViewModel;

  /**
   * All the layout's views are passed to the constructor, but only four are kept as fields. The
   * image views, rows and texts are reachable only through the root.
   */
  protected ToolFragmentHwMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2,
      AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4,
      AppCompatImageView appCompatImageView5, BatteryProgressView batteryView,
      FrameLayout flTranslucent, IncludeChargeInfoBinding includeChargeInfo,
      LinearLayoutCompat linearLayoutCompat4, LinearLayoutCompat linearLayoutCompat6,
      ShapeConstraintLayout tvCheckBattery, ShapeTextView shapeTextView,
      ShapeTextView shapeTextView2, TextView textView8, TextView textView9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryView = batteryView;
    this.flTranslucent = flTranslucent;
    this.includeChargeInfo = includeChargeInfo;
    this.tvCheckBattery = tvCheckBattery;
  }

  /**
   * Abstract, so the subclass decides whether a new handler triggers a rebind.
   */
  public abstract void setClickHandler(@Nullable ToolHWMainFragment.ActionHandler clickHandler);

  @Nullable
  public ToolHWMainFragment.ActionHandler getClickHandler() {
    return mClickHandler;
  }

  public abstract void setViewModel(@Nullable ToolMainViewModel viewModel);

  @Nullable
  public ToolMainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ToolFragmentHwMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates tool_fragment_hw_main with the default binding component, attached to root only
    // when attachToRoot is true.
    return ViewDataBinding.<ToolFragmentHwMainBinding>inflateInternal(inflater, R.layout.tool_fragment_hw_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ToolFragmentHwMainBinding bind(@NonNull View view) {
    // Binds an already inflated view. The cast holds only for a view of this layout.
    return (ToolFragmentHwMainBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tool_fragment_hw_main);
  }
}
