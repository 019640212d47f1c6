/*
 * Declares the typed binding for the tool_fragment_change_drink layout. It exposes the layout's
 * RecyclerView directly and leaves the variable setters to a subclass. Every static factory ends
 * in the data binding library's inflateInternal or bind call with that one layout id, and the
 * overloads without a component argument pass the library's default component. Callers inflate or
 * bind first, then hand in the fragment through setFragment so the subclass's click handling has a
 * target.
 */
package com.garrilix.cdxhb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilix.cdxhb.R;
import com.garrilix.cdxhb.ui.fragment.ToolChangeDrinkFragment;
import com.garrilix.cdxhb.viewmodel.ToolChangeDrinkViewModel;

public abstract class ToolFragmentChangeDrinkBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bindable, so observers registered for this property hear the subclass's notifyPropertyChanged;
   * it stays null until setFragment runs.
   */
  @Bindable
  protected ToolChangeDrinkFragment fragment;

  /**
   * Receives each view the layout maps by id but keeps only recyclerView; the rest are reachable
   * only by searching the root.
   */
  protected ToolFragmentChangeDrinkBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemBgIv, LinearLayoutCompat linearLayoutCompat11, RecyclerView recyclerView,
      TextView textView13, TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }

  public abstract void setViewModel(@Nullable ToolChangeDrinkViewModel viewModel);

  public abstract void setFragment(@Nullable ToolChangeDrinkFragment fragment);

  @NonNull
  public static ToolFragmentChangeDrinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentChangeDrinkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentChangeDrinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into root, attaching only when attachToRoot is true, and returns the binding the
    // library creates for that layout.
    return ViewDataBinding.<ToolFragmentChangeDrinkBinding>inflateInternal(inflater, R.layout.tool_fragment_change_drink, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ToolFragmentChangeDrinkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentChangeDrinkBinding>inflateInternal(inflater, R.layout.tool_fragment_change_drink, null, false, component);
  }

  public static ToolFragmentChangeDrinkBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentChangeDrinkBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolFragmentChangeDrinkBinding)bind(component, view, R.layout.tool_fragment_change_drink);
  }
}
