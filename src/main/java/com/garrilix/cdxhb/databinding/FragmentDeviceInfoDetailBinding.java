/*
 * Declares the typed binding for the device-info detail layout. It exposes four
 * ShapeConstraintLayout sections, the translucent frame, the included title-bar binding and text
 * views for battery, storage, memory, network and screen values. A protected @Bindable int holds
 * the display mode, and the abstract setters for view model, handler and display mode are supplied
 * by the concrete subclass. Every inflate and bind overload resolves to the
 * fragment_device_info_detail layout.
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
import com.hjq.shape.layout.ShapeConstraintLayout;
import com.garrilix.cdxhb.R;
import com.garrilix.cdxhb.ui.fragment.DeviceInfoDetailFragment;
import com.garrilix.cdxhb.viewmodel.DeviceInfoViewModel;

public abstract class FragmentDeviceInfoDetailBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flTranslucent;

  /**
   * This field holds the included layout's own binding object, not a View; the subclass registers
   * it as a child binding so that title-bar work runs with this one.
   */
  @NonNull
  public final TitleBarTransparentWhiteBinding titleBar;

  /**
   * The subclass shows or hides these four sections according to mDisplayMode, so each mode value
   * from 0 to 3 selects one of them.
   */
  @NonNull
  public final ShapeConstraintLayout layoutFirst;

  @NonNull
  public final ShapeConstraintLayout layoutSecond;

  @NonNull
  public final ShapeConstraintLayout layoutThird;

  @NonNull
  public final ShapeConstraintLayout layoutFourth;

  @NonNull
  public final TextView tvBatteryCapacity;

  @NonNull
  public final TextView tvBatteryStatus;

  @NonNull
  public final TextView tvBatteryTemperature;

  @NonNull
  public final TextView tvBatteryVoltage;

  @NonNull
  public final TextView tvCurrentBatteryCapacity;

  @NonNull
  public final TextView tvIPAddress;

  @NonNull
  public final TextView tvNetworkType;

  @NonNull
  public final TextView tvPhoneStore;

  @NonNull
  public final TextView tvPhoneStoreUsable;

  @NonNull
  public final TextView tvRunMemory;

  @NonNull
  public final TextView tvScreenResolution;

  @NonNull
  public final TextView tvScreenSize;

  @NonNull
  public final TextView tvSubnetMask;

  /**
   * Selects the visible section: 0 shows layoutFirst, 1 layoutFourth, 2 layoutSecond and 3
   * layoutThird. It is set through setDisplayMode, which is bound under the infoType variable.
   */
  @Bindable
  protected int mDisplayMode;

  /**
   * The subclass casts each argument positionally from its bindings array, and many parameters
   * share the type TextView, so reordering them would silently assign the wrong views.
   */
  protected FragmentDeviceInfoDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView appCompatImageView5, FrameLayout flTranslucent,
      TitleBarTransparentWhiteBinding titleBar, ShapeConstraintLayout layoutFirst,
      ShapeConstraintLayout layoutSecond, ShapeConstraintLayout layoutThird,
      ShapeConstraintLayout layoutFourth, TextView tvBatteryCapacity, TextView tvBatteryStatus,
      TextView tvBatteryTemperature, TextView tvBatteryVoltage, TextView tvCurrentBatteryCapacity,
      TextView tvIPAddress, TextView tvNetworkType, TextView tvPhoneStore,
      TextView tvPhoneStoreUsable, TextView tvRunMemory, TextView tvScreenResolution,
      TextView tvScreenSize, TextView tvSubnetMask) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flTranslucent = flTranslucent;
    this.titleBar = titleBar;
    this.layoutFirst = layoutFirst;
    this.layoutSecond = layoutSecond;
    this.layoutThird = layoutThird;
    this.layoutFourth = layoutFourth;
    this.tvBatteryCapacity = tvBatteryCapacity;
    this.tvBatteryStatus = tvBatteryStatus;
    this.tvBatteryTemperature = tvBatteryTemperature;
    this.tvBatteryVoltage = tvBatteryVoltage;
    this.tvCurrentBatteryCapacity = tvCurrentBatteryCapacity;
    this.tvIPAddress = tvIPAddress;
    this.tvNetworkType = tvNetworkType;
    this.tvPhoneStore = tvPhoneStore;
    this.tvPhoneStoreUsable = tvPhoneStoreUsable;
    this.tvRunMemory = tvRunMemory;
    this.tvScreenResolution = tvScreenResolution;
    this.tvScreenSize = tvScreenSize;
    this.tvSubnetMask = tvSubnetMask;
  }

  public abstract void setViewModel(@Nullable DeviceInfoViewModel viewModel);

  public abstract void setHandler(@Nullable DeviceInfoDetailFragment.DeviceInfoDetailProxyClick handler);

  /**
   * Takes a primitive int, so the display mode can never be null once set through this method.
   */
  public abstract void setDisplayMode(int displayMode);

  @NonNull
  public static FragmentDeviceInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the explicit component through to inflateInternal together with the detail layout id.
    return ViewDataBinding.<FragmentDeviceInfoDetailBinding>inflateInternal(inflater, R.layout.fragment_device_info_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceInfoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceInfoDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the caller attaches the returned root, and layout
    // parameters that depend on a parent are not applied.
    return ViewDataBinding.<FragmentDeviceInfoDetailBinding>inflateInternal(inflater, R.layout.fragment_device_info_detail, null, false, component);
  }

  public static FragmentDeviceInfoDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceInfoDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks up or creates the binding for a root view of the detail layout and casts it to this
    // type.
    return (FragmentDeviceInfoDetailBinding)bind(component, view, R.layout.fragment_device_info_detail);
  }
}
