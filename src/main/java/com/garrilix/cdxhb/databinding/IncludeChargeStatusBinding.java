/*
 * Holds the eight status views as public finals, with the bindable vm and click for
 * IncludeChargeStatusBindingImpl. Instances come from inflate, which creates
 * include_charge_status, or from bind, which wraps an already inflated view; both use
 * DataBindingUtil's default component.
 */
package com.garrilix.cdxhb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.view.ShapeView;
import com.garrilix.cdxhb.R;
import com.garrilix.cdxhb.ui.fragment.ToolMainFragment;
import com.garrilix.cdxhb.viewmodel.ToolMainViewModel;

/**
 * Base type for the include_charge_status layout: the three charging stages (quick, loop,
 * trickle) with their icons, turning circles and the two links between them.
 */
public abstract class IncludeChargeStatusBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView ivCircle1;

  @NonNull
  public final AppCompatImageView ivCircle2;

  @NonNull
  public final AppCompatImageView ivCircle3;

  @NonNull
  public final AppCompatImageView ivLoop;

  @NonNull
  public final AppCompatImageView ivQuick;

  @NonNull
  public final AppCompatImageView ivSlowly;

  @NonNull
  public final ShapeView shapeView1;

  @NonNull
  public final ShapeView shapeView2;

  /**
   * IncludeChargeStatusBindingImpl stores this without attaching it to any view, so no tap reaches
   * it through this binding.
   */
  @Bindable
  protected ToolMainFragment.ActionHandler mClick;

  /**
   * The view model is only kept: no view is bound to it here, and changing it triggers no rebind.
   */
  @Bindable
  protected ToolMainViewModel mVm;

  /**
   * The views arrive already resolved from the subclass's bindings array, and this constructor
   * only keeps them; IncludeChargeStatusBindingImpl passes a _localFieldCount of 0 because nothing
   * is observed.
   */
  protected IncludeChargeStatusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivCircle1, AppCompatImageView ivCircle2, AppCompatImageView ivCircle3,
      AppCompatImageView ivLoop, AppCompatImageView ivQuick, AppCompatImageView ivSlowly,
      ShapeView shapeView1, ShapeView shapeView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCircle1 = ivCircle1;
    this.ivCircle2 = ivCircle2;
    this.ivCircle3 = ivCircle3;
    this.ivLoop = ivLoop;
    this.ivQuick = ivQuick;
    this.ivSlowly = ivSlowly;
    this.shapeView1 = shapeView1;
    this.shapeView2 = shapeView2;
  }

  public abstract void setClick(@Nullable ToolMainFragment.ActionHandler click);

  public abstract void setVm(@Nullable ToolMainViewModel vm);

  @NonNull
  public static IncludeChargeStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the inflated view is added to root or root only supplies layout
    // parameters.
    return ViewDataBinding.<IncludeChargeStatusBinding>inflateInternal(inflater, R.layout.include_charge_status, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static IncludeChargeStatusBinding bind(@NonNull View view) {
    // Wraps an existing view of this layout instead of inflating a new one.
    return (IncludeChargeStatusBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.include_charge_status);
  }
}
