/*
 * Declares the binding for the tool_fragment_water_detail layout. It holds typed references to
 * eight of the layout's views plus a bindable view model and click proxy, and it offers static
 * factories that inflate the layout or bind an existing view. The short inflate and bind overloads
 * pass DataBindingUtil's default component on to the deprecated overloads. Those overloads give
 * R.layout.tool_fragment_water_detail to ViewDataBinding.inflateInternal or bind. A concrete
 * subclass implements setViewModel and setProxyClick and passes the views to the constructor.
 */
package com.garrilix.cdxhb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.layout.ShapeFrameLayout;
import com.garrilix.cdxhb.R;
import com.garrilix.cdxhb.ui.fragment.ToolWaterDetailFragment;
import com.garrilix.cdxhb.viewmodel.ToolWaterDetailViewModel;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.xw.repo.BubbleSeekBar;

public abstract class ToolFragmentWaterDetailBinding extends ViewDataBinding {

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final ShapeFrameLayout slContainer;

  @NonNull
  public final CircularProgressBar progressBar;

  @NonNull
  public final FrameLayout flProgress;

  @NonNull
  public final BubbleSeekBar seekBar;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvUnit;

  /**
   * Bound view model that a subclass stores through setViewModel; it is null until set.
   */
  @Bindable
  protected ToolWaterDetailViewModel mViewModel;

  /**
   * Click handler kept on this base type, so a subclass's setProxyClick has a bindable field to
   * write.
   */
  @Bindable
  protected ToolWaterDetailFragment.ProxyClick mProxyClick;

  /**
   * Takes twenty views by position and keeps eight of them. Several parameters share a type: seven
   * TextView, four FrameLayout-typed, two LinearLayout, two LinearLayoutCompat and two
   * ShapeConstraintLayout. A reordered argument in the subclass therefore compiles but wires the
   * wrong view. tvValue and tvUnit, for example, are the fifteenth and sixteenth parameters.
   */
  protected ToolFragmentWaterDetailBinding(Object _bindingComponent, View _root,
                                           int _localFieldCount, BubbleSeekBar seekBar, CircularProgressBar progressBar,
                                           ImageView iv1, ImageView ivIcon, LinearLayout llContentSimple, LinearLayout ll2,
                                           LinearLayoutCompat llSimpleSet, LinearLayoutCompat ll3, ShapeConstraintLayout shapeConstraintLayout2,
                                           ShapeConstraintLayout slSet, FrameLayout flContent, ShapeFrameLayout slContainer,
                                           FrameLayout flProgress, FrameLayout flAdContainer, TextView tvValue, TextView tvUnit,
                                           TextView tvDesc1, TextView tvDesc2, TextView tvDesc3, TextView tvDesc4) {
    // The local field count sets how many observable sources the subclass may register for change
    // callbacks.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.flContent = flContent;
    this.slContainer = slContainer;
    this.progressBar = progressBar;
    this.flProgress = flProgress;
    this.seekBar = seekBar;
    this.tvValue = tvValue;
    this.tvUnit = tvUnit;
  }

  public abstract void setViewModel(@Nullable ToolWaterDetailViewModel viewModel);

  public abstract void setProxyClick(@Nullable ToolWaterDetailFragment.ProxyClick proxyClick);

  @NonNull
  public static ToolFragmentWaterDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentWaterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component and no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ToolFragmentWaterDetailBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentWaterDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view.
    return ViewDataBinding.<ToolFragmentWaterDetailBinding>inflateInternal(inflater, R.layout.tool_fragment_water_detail, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ToolFragmentWaterDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable Object component) {
    // Inflates without a parent, so the caller attaches the returned root and sets its layout
    // parameters.
    return ViewDataBinding.<ToolFragmentWaterDetailBinding>inflateInternal(inflater, R.layout.tool_fragment_water_detail, null, false, component);
  }

  @Deprecated
  public static ToolFragmentWaterDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-class result, so the view should be the root of a tool_fragment_water_detail
    // layout.
    return (ToolFragmentWaterDetailBinding)bind(component, view, R.layout.tool_fragment_water_detail);
  }
}
