/*
 * Declares the binding type for the tool_fragment_user layout. It holds typed references to five
 * of the layout's views and the bindable view model, and it offers static factories that either
 * inflate that layout or bind a view that already exists. The short inflate and bind overloads
 * pass DataBindingUtil's default component on to the deprecated overloads, which give
 * R.layout.tool_fragment_user to ViewDataBinding.inflateInternal or bind. A concrete subclass
 * supplies setViewModel and setProxyClick.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.hjq.shape.view.ShapeView;
import com.garrilix.cdxhb.R;
import com.garrilix.cdxhb.ui.fragment.ToolUserFragment;
import com.garrilix.cdxhb.viewmodel.ToolUserViewModel;

public abstract class ToolFragmentUserBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final AppCompatImageView ivHead;

  @NonNull
  public final RecyclerView rvUser;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Bound view model, which a subclass writes in setViewModel; it stays null until one is set.
   */
  @Bindable
  protected ToolUserViewModel mViewModel;

  /**
   * The subclass passes views by position, and tvName, tv1 and tvSubtitle are all TextView, so
   * swapping two of them still compiles but binds the wrong view. sv1, topBg and tv1 are received
   * without a field to keep them.
   */
  protected ToolFragmentUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    FrameLayout flTranslucent, TextView tvName, AppCompatImageView ivHead,
                                    RecyclerView rvUser, ShapeView sv1, AppCompatImageView topBg, TextView tv1,
                                    TextView tvSubtitle) {
    // _localFieldCount is how many observable sources the binding can register; the subclass
    // passes 2.
    super(_bindingComponent, _root, _localFieldCount);
    this.flTranslucent = flTranslucent;
    this.ivHead = ivHead;
    this.rvUser = rvUser;
    this.tvName = tvName;
    this.tvSubtitle = tvSubtitle;
  }

  public abstract void setViewModel(@Nullable ToolUserViewModel viewModel);

  public abstract void setProxyClick(@Nullable ToolUserFragment.UserProxyClick proxyClick);

  @NonNull
  public static ToolFragmentUserBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default binding component, so callers with no custom component need not
    // pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ToolFragmentUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ToolFragmentUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ToolFragmentUserBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root is used only for layout parameters and the caller must add
    // the returned root view itself.
    return ViewDataBinding.<ToolFragmentUserBinding>inflateInternal(inflater, R.layout.tool_fragment_user, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ToolFragmentUserBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container until
    // the caller attaches it.
    return ViewDataBinding.<ToolFragmentUserBinding>inflateInternal(inflater, R.layout.tool_fragment_user, null, false, component);
  }

  @Deprecated
  public static ToolFragmentUserBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base-class result, so the view passed in should be the root of a
    // tool_fragment_user layout.
    return (ToolFragmentUserBinding)bind(component, view, R.layout.tool_fragment_user);
  }
}
