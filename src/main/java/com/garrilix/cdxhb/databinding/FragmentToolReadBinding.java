/*
 * Abstract binding for fragment_tool_read. It exposes the layout's views as final fields and
 * stores two bindable variables for a subclass to apply. Its static inflate and bind entries all
 * end in ViewDataBinding with this layout id. The forms without a component use the default
 * binding component; the forms that take a component are deprecated.
 */
package com.garrilix.cdxhb.databinding;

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

import com.example.library_mvvm.databinding.TitleBarTransparentWhiteBinding;
import com.garrilix.cdxhb.R;
import com.garrilix.common.bean.cdxhb.ToolReadBean;
import com.garrilix.common.network.NetworkResult;
import com.garrilix.common.network.Refreshable;

/**
 * Binding for fragment_tool_read: the reading page. Variables: the read list's result
 * (response: its error message shows while it failed) and the page to refresh (listener).
 */
public abstract class FragmentToolReadBinding extends ViewDataBinding {
  /**
   * Fixed at construction; the subclass passes the views it found in the inflated tree.
   */
  @NonNull
  public final FrameLayout flStatusBar;

  /**
   * The title include is a nested binding with its own variables.
   */
  @NonNull
  public final TitleBarTransparentWhiteBinding includeTitle;

  @NonNull
  public final ImageView ivDefaultBanner;

  /**
   * The list view. Its adapter and items are not set through this binding.
   */
  @NonNull
  public final RecyclerView rvIdiom;

  @NonNull
  public final TextView tvLookMore;

  /**
   * Read back by getResponse; only the subclass setter writes it.
   */
  @Bindable
  protected NetworkResult<ToolReadBean> mResponse;

  /**
   * May be null. getListener returns whatever was last set.
   */
  @Bindable
  protected Refreshable mListener;

  /**
   * _localFieldCount is handed to the base unchanged. It is the number of observed fields the
   * subclass uses.
   */
  protected FragmentToolReadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flStatusBar, TitleBarTransparentWhiteBinding includeTitle,
      ImageView ivDefaultBanner, RecyclerView rvIdiom, TextView tvLookMore) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flStatusBar = flStatusBar;
    this.includeTitle = includeTitle;
    this.ivDefaultBanner = ivDefaultBanner;
    this.rvIdiom = rvIdiom;
    this.tvLookMore = tvLookMore;
  }

  /**
   * Abstract: the subclass decides how a new result changes the views.
   */
  public abstract void setResponse(@Nullable NetworkResult<ToolReadBean> response);

  @Nullable
  public NetworkResult<ToolReadBean> getResponse() {
    return mResponse;
  }

  /**
   * Abstract as well, so storing the page to refresh is left to the subclass.
   */
  public abstract void setListener(@Nullable Refreshable listener);

  @Nullable
  public Refreshable getListener() {
    return mListener;
  }

  @NonNull
  public static FragmentToolReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params.
    return ViewDataBinding.<FragmentToolReadBinding>inflateInternal(inflater, R.layout.fragment_tool_read, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentToolReadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentToolReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the returned root is detached and gets no parent layout params.
    return ViewDataBinding.<FragmentToolReadBinding>inflateInternal(inflater, R.layout.fragment_tool_read, null, false, component);
  }

  /**
   * For a view already inflated from fragment_tool_read.
   */
  public static FragmentToolReadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentToolReadBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails if the view came from another layout.
    return (FragmentToolReadBinding)bind(component, view, R.layout.fragment_tool_read);
  }
}
