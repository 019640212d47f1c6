/*
 * Declares the about-us screen's views, including the nested title bar binding includeTitle, and
 * its two bindable variables, viewModel and click, which ToolAboutUsFragmentBindingImpl binds.
 * getViewModel and getClick return whatever was last set, or null before that. Instances come from
 * inflate, which creates tool_about_us_fragment, or from bind, which wraps an existing view. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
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

import com.example.library_mvvm.databinding.TitleBarTransparentWhiteBinding;
import com.garrilix.cdxhb.R;
import com.garrilix.cdxhb.ui.fragment.ToolAboutUsFragment;
import com.garrilix.cdxhb.viewmodel.ToolAboutUsViewModel;

public abstract class ToolAboutUsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTranslucent;

  /**
   * This is a full binding of its own: ToolAboutUsFragmentBindingImpl forwards invalidateAll,
   * pending checks, the lifecycle owner and bind passes to it.
   */
  @NonNull
  public final TitleBarTransparentWhiteBinding includeTitle;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final TextView tvAppName;

  @NonNull
  public final TextView tvLogOut;

  @NonNull
  public final TextView tvPermission;

  @NonNull
  public final TextView tvSdkList;

  @NonNull
  public final TextView tvVersion;

  @NonNull
  public final TextView tvWithdraw;

  /**
   * Its aboutTitle and aboutText LiveData feed tvVersion and tvAppName in
   * ToolAboutUsFragmentBindingImpl.
   */
  @Bindable
  protected ToolAboutUsViewModel mViewModel;

  /**
   * ToolAboutUsFragmentBindingImpl reads this on every tap, so a handler set after the first bind
   * still receives later clicks.
   */
  @Bindable
  protected ToolAboutUsFragment.ProxyClick mClick;

  /**
   * The subclass passes views from its bindings array in this parameter order, with a
   * _localFieldCount of 3.
   */
  protected ToolAboutUsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flTranslucent, TitleBarTransparentWhiteBinding includeTitle,
      AppCompatImageView ivLogo, TextView tvAppName, TextView tvLogOut, TextView tvPermission,
      TextView tvSdkList, TextView tvVersion, TextView tvWithdraw) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTranslucent = flTranslucent;
    this.includeTitle = includeTitle;
    this.ivLogo = ivLogo;
    this.tvAppName = tvAppName;
    this.tvLogOut = tvLogOut;
    this.tvPermission = tvPermission;
    this.tvSdkList = tvSdkList;
    this.tvVersion = tvVersion;
    this.tvWithdraw = tvWithdraw;
  }

  public abstract void setViewModel(@Nullable ToolAboutUsViewModel viewModel);

  @Nullable
  public ToolAboutUsViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setClick(@Nullable ToolAboutUsFragment.ProxyClick click);

  @Nullable
  public ToolAboutUsFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static ToolAboutUsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolAboutUsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ToolAboutUsFragmentBinding>inflateInternal(inflater, R.layout.tool_about_us_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ToolAboutUsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // There is no parent and nothing is attached, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ToolAboutUsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ToolAboutUsFragmentBinding>inflateInternal(inflater, R.layout.tool_about_us_fragment, null, false, component);
  }

  public static ToolAboutUsFragmentBinding bind(@NonNull View view) {
    // Wraps a view already inflated from tool_about_us_fragment.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ToolAboutUsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (ToolAboutUsFragmentBinding)bind(component, view, R.layout.tool_about_us_fragment);
  }
}
