/*
 * Abstract binding for fragment_log_out. It holds the layout's views, the view model and click
 * handler variables, and the static ways to inflate or bind that layout. Each static entry
 * resolves to ViewDataBinding's inflate or bind with this layout id, which returns the binding for
 * the layout. The setters are left abstract for the subclass, which stores the value and marks the
 * binding dirty.
 */
package com.garrilix.cdxhb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.library_mvvm.databinding.TitleBarTransparentWhiteBinding;
import com.garrilix.cdxhb.R;
import com.garrilix.cdxhb.ui.fragment.LogOutFragment;
import com.garrilix.cdxhb.viewmodel.LogOutViewModel;
import com.garrilix.common.webview.JLWebView;

/**
 * Views are exposed as final fields, filled once by the constructor.
 */
public abstract class FragmentLogOutBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAgree;

  /**
   * The included title bar is a binding, not a View, so it has its own variables, pending bindings
   * and lifecycle owner.
   */
  @NonNull
  public final TitleBarTransparentWhiteBinding titleBar;

  @NonNull
  public final TextView tvAgree;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final JLWebView webView;

  /**
   * Read back by getViewModel; only the subclass setter writes it.
   */
  @Bindable
  protected LogOutViewModel mViewModel;

  /**
   * While this is null, the implementation's click callback returns without acting.
   */
  @Bindable
  protected LogOutFragment.ProxyClick mHandler;

  /**
   * _localFieldCount tells the base how many observed fields the subclass tracks; the
   * implementation passes 2.
   */
  protected FragmentLogOutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAgree, TitleBarTransparentWhiteBinding titleBar, TextView tvAgree,
      TextView tvConfirm, JLWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAgree = ivAgree;
    this.titleBar = titleBar;
    this.tvAgree = tvAgree;
    this.tvConfirm = tvConfirm;
    this.webView = webView;
  }

  /**
   * In the implementation, setting this marks the selection bit and requests a rebind, so ivAgree
   * follows the new model.
   */
  public abstract void setViewModel(@Nullable LogOutViewModel viewModel);

  @Nullable
  public LogOutViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * The implementation only stores this value. Clicks read it when they happen.
   */
  public abstract void setHandler(@Nullable LogOutFragment.ProxyClick handler);

  @Nullable
  public LogOutFragment.ProxyClick getHandler() {
    return mHandler;
  }

  @NonNull
  public static FragmentLogOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLogOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated root is added to root, as with LayoutInflater.
    return ViewDataBinding.<FragmentLogOutBinding>inflateInternal(inflater, R.layout.fragment_log_out, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLogOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentLogOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so nothing is attached and no parent layout params apply.
    return ViewDataBinding.<FragmentLogOutBinding>inflateInternal(inflater, R.layout.fragment_log_out, null, false, component);
  }

  /**
   * Binds a view already inflated from fragment_log_out.
   */
  public static FragmentLogOutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentLogOutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from fragment_log_out.
    return (FragmentLogOutBinding)bind(component, view, R.layout.fragment_log_out);
  }
}
