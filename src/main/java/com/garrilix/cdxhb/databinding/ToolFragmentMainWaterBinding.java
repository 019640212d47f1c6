/*
 * Declares the typed binding for the tool_fragment_main_water layout, exposing its MagicIndicator,
 * ViewPager2 and translucent FrameLayout as final fields, with a
 * ToolMainWaterFragment.NotifyHandler as the bindable click variable. The setters for the handler
 * and for a ToolMainWaterViewModel are abstract and left to a concrete subclass. All inflate and
 * bind factories resolve the layout through R.layout.tool_fragment_main_water, and the overloads
 * without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.garrilix.cdxhb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.hjq.shape.layout.ShapeFrameLayout;
import com.garrilix.cdxhb.R;
import com.garrilix.cdxhb.ui.fragment.ToolMainWaterFragment;
import com.garrilix.cdxhb.viewmodel.ToolMainWaterViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class ToolFragmentMainWaterBinding extends ViewDataBinding {

  @Bindable
  protected ToolMainWaterFragment.NotifyHandler mClick;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final ViewPager2 vpWater;

  @NonNull
  public final FrameLayout translucentLayout;

  /**
   * Receives five views but keeps three; _localFieldCount is the number of observable slots the
   * base class reserves.
   */
  protected ToolFragmentMainWaterBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                         AppCompatImageView appCompatImageView5,
                                         ShapeFrameLayout shapeFrameLayout, FrameLayout translucentLayout,
                                         MagicIndicator magicIndicator, ViewPager2 vpWater) {
    super(_bindingComponent, _root, _localFieldCount);
    this.translucentLayout = translucentLayout;
    this.magicIndicator = magicIndicator;
    this.vpWater = vpWater;
  }

  public abstract void setClick(@Nullable ToolMainWaterFragment.NotifyHandler click);

  public abstract void setVm(@Nullable ToolMainWaterViewModel vm);

  @NonNull
  public static ToolFragmentMainWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentMainWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root only supplies layout parameters for the inflated
    // view.
    return ViewDataBinding.<ToolFragmentMainWaterBinding>inflateInternal(inflater, R.layout.tool_fragment_main_water, root, attachToRoot, component);
  }

  @NonNull
  public static ToolFragmentMainWaterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentMainWaterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the inflated root detached and without parent layout
    // parameters.
    return ViewDataBinding.<ToolFragmentMainWaterBinding>inflateInternal(inflater, R.layout.tool_fragment_main_water, null, false, component);
  }

  public static ToolFragmentMainWaterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentMainWaterBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to build for an already inflated view
    // before the cast to this type.
    return (ToolFragmentMainWaterBinding)bind(component, view, R.layout.tool_fragment_main_water);
  }
}
