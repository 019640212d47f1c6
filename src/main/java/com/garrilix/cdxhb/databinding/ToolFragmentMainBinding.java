/*
 * Declares the typed binding for the tool_fragment_main layout. It exposes four of the layout's
 * views as final fields and two bindable variables, a ToolMainFragment.ActionHandler and a
 * ToolMainViewModel, whose setters are left to a concrete subclass. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.tool_fragment_main, and every bind overload ends
 * in ViewDataBinding.bind with the same id. The overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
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
import com.garrilix.cdxhb.ui.fragment.ToolMainFragment;
import com.garrilix.cdxhb.viewmodel.ToolMainViewModel;
import com.garrilix.walk.home.view.BatteryProgressView;

public abstract class ToolFragmentMainBinding extends ViewDataBinding {

  @NonNull
  public final BatteryProgressView batteryView;

  @NonNull
  public final FrameLayout flTranslucent;

  /**
   * Binding of the included charge-status layout; the subclass forwards the click handler, the
   * view model and the lifecycle owner to it.
   */
  @NonNull
  public final IncludeChargeStatusBinding layoutChargeStatus;

  @Bindable
  protected ToolMainFragment.ActionHandler mClick;

  @Bindable
  protected ToolMainViewModel mVm;

  @NonNull
  public final ShapeConstraintLayout shapeConstraintLayout;

  /**
   * Receives fifteen views in the order the subclass pulls them from its bindings array but keeps
   * only four; _localFieldCount is the number of observable slots the base class reserves.
   */
  protected ToolFragmentMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2,
      AppCompatImageView appCompatImageView3, AppCompatImageView appCompatImageView4,
      AppCompatImageView appCompatImageView5, BatteryProgressView batteryView,
      FrameLayout flTranslucent, IncludeChargeStatusBinding layoutChargeStatus,
      LinearLayoutCompat linearLayoutCompat4, LinearLayoutCompat linearLayoutCompat6,
      ShapeConstraintLayout shapeConstraintLayout, ShapeTextView shapeTextView,
      ShapeTextView shapeTextView2, TextView textView8, TextView textView9) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryView = batteryView;
    this.flTranslucent = flTranslucent;
    this.layoutChargeStatus = layoutChargeStatus;
    this.shapeConstraintLayout = shapeConstraintLayout;
  }

  public abstract void setClick(@Nullable ToolMainFragment.ActionHandler click);

  public abstract void setVm(@Nullable ToolMainViewModel vm);

  @NonNull
  public static ToolFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, LayoutInflater uses a non-null root only to build layout parameters
    // for the inflated view.
    return ViewDataBinding.<ToolFragmentMainBinding>inflateInternal(inflater, R.layout.tool_fragment_main, root, attachToRoot, component);
  }

  @NonNull
  public static ToolFragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false means the inflated root gets no parent layout parameters and is
    // attached nowhere.
    return ViewDataBinding.<ToolFragmentMainBinding>inflateInternal(inflater, R.layout.tool_fragment_main, null, false, component);
  }

  public static ToolFragmentMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for an already inflated view; the
    // result is then cast to this type.
    return (ToolFragmentMainBinding)bind(component, view, R.layout.tool_fragment_main);
  }
}
