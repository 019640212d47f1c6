/*
 * Declares the typed binding for the tool_fragment_dw_record layout. It exposes the layout's line
 * chart and list and leaves the view model and fragment setters to a subclass. The static
 * factories all resolve to inflateInternal or bind with that layout id, and the shorter ones add
 * the library's default component. The subclass reads the view model held here to fill its text.
 */
package com.garrilix.cdxhb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeView;
import com.garrilix.cdxhb.R;
import com.garrilix.cdxhb.ui.fragment.ToolDWRecordFragment;
import com.garrilix.cdxhb.viewmodel.ToolDWRecordViewModel;
import com.garrilix.cdxhb.widget.DWLineChart;

public abstract class ToolFragmentDwRecordBinding extends ViewDataBinding {
  @NonNull
  public final DWLineChart lineChart;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bindable; it is null until setViewModel runs, and while it is null the subclass binds null
   * text.
   */
  @Bindable
  protected ToolDWRecordViewModel viewModel;

  /**
   * dwLineChart and rvWaterList are kept as lineChart and recyclerView; the other seven views
   * passed in are not stored.
   */
  protected ToolFragmentDwRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DWLineChart dwLineChart, ShapeView dwWeekBg, TextView dwWeekDesTv,
      RecyclerView rvWaterList, ShapeView shapeView2, ShapeView shapeView3, TextView textView14,
      TextView textView15, ConstraintLayout topLay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineChart = dwLineChart;
    this.recyclerView = rvWaterList;
  }

  public abstract void setViewModel(@Nullable ToolDWRecordViewModel viewModel);

  public abstract void setFragment(@Nullable ToolDWRecordFragment fragment);

  @NonNull
  public static ToolFragmentDwRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentDwRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentDwRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true; the binding returned is the one the library
    // builds for this layout id.
    return ViewDataBinding.<ToolFragmentDwRecordBinding>inflateInternal(inflater, R.layout.tool_fragment_dw_record, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ToolFragmentDwRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller must attach the root view itself.
    return ViewDataBinding.<ToolFragmentDwRecordBinding>inflateInternal(inflater, R.layout.tool_fragment_dw_record, null, false, component);
  }

  public static ToolFragmentDwRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentDwRecordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolFragmentDwRecordBinding)bind(component, view, R.layout.tool_fragment_dw_record);
  }
}
