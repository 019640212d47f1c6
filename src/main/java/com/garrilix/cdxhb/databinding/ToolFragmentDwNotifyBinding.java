/*
 * Declares the typed binding for the tool_fragment_dw_notify layout, exposing the translucent
 * frame, the included title bar's binding and the list. The static factories all resolve to
 * inflateInternal or bind with that layout id, and the shorter ones add the library's default
 * component. The fragment is the only variable, passed in through an abstract setter that the
 * subclass implements.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.example.library_mvvm.databinding.TitleBarTransparentWhiteBinding;
import com.hjq.shape.view.ShapeView;
import com.garrilix.cdxhb.R;
import com.garrilix.cdxhb.ui.fragment.ToolDWNotifyFragment;

public abstract class ToolFragmentDwNotifyBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout frameLayout;

  /**
   * A binding object, not a View: the included title bar's views are reached through it, and the
   * subclass rebinds it along with this layout.
   */
  @NonNull
  public final TitleBarTransparentWhiteBinding titleBar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Bindable; it is null until setFragment runs and is read by the subclass when its click
   * callback fires.
   */
  @Bindable
  protected ToolDWNotifyFragment fragment;

  /**
   * flTranslucent is kept under the name frameLayout. Apart from titleBar and recyclerView, the
   * other views passed in are not stored.
   */
  protected ToolFragmentDwNotifyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView5, ConstraintLayout constraintLayout,
      FrameLayout flTranslucent, TitleBarTransparentWhiteBinding titleBar, TextView notifyDesTv,
      RecyclerView recyclerView, ShapeView shapeView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.frameLayout = flTranslucent;
    this.titleBar = titleBar;
    this.recyclerView = recyclerView;
  }

  public abstract void setFragment(@Nullable ToolDWNotifyFragment fragment);

  @NonNull
  public static ToolFragmentDwNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentDwNotifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolFragmentDwNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true; the returned binding comes from the library
    // for this layout id.
    return ViewDataBinding.<ToolFragmentDwNotifyBinding>inflateInternal(inflater, R.layout.tool_fragment_dw_notify, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ToolFragmentDwNotifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolFragmentDwNotifyBinding>inflateInternal(inflater, R.layout.tool_fragment_dw_notify, null, false, component);
  }

  public static ToolFragmentDwNotifyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolFragmentDwNotifyBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolFragmentDwNotifyBinding)bind(component, view, R.layout.tool_fragment_dw_notify);
  }
}
