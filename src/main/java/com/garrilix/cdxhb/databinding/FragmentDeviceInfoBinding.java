/*
 * Declares the typed binding for the device-info screen layout. Public final fields expose the
 * four clickable row containers, the translucent frame and the phone-name, system-name and
 * system-version text views, and a protected @Bindable field holds the click handler. Every
 * inflate and bind overload resolves to the fragment_device_info layout through ViewDataBinding.
 * The concrete subclass supplies setViewModel, setHandler and the binding logic that wires the
 * rows to the handler.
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

import com.hjq.shape.layout.ShapeConstraintLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.shape.view.ShapeView;
import com.garrilix.cdxhb.R;
import com.garrilix.cdxhb.ui.fragment.DeviceInfoFragment;
import com.garrilix.cdxhb.viewmodel.DeviceInfoViewModel;

public abstract class FragmentDeviceInfoBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rowFirst;

  @NonNull
  public final ConstraintLayout rowSecond;

  @NonNull
  public final ConstraintLayout rowThird;

  @NonNull
  public final ConstraintLayout rowFourth;

  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final TextView tvPhoneName;

  @NonNull
  public final TextView tvSystemName;

  @NonNull
  public final TextView tvSystemVersion;

  /**
   * The subclass reads this field when a row is clicked, not when listeners are attached, so
   * replacing it through setHandler changes which object later clicks reach.
   */
  @Bindable
  protected DeviceInfoFragment.DeviceInfoProxyClick mHandler;

  /**
   * The subclass casts each argument from its mapped bindings array by position, so this parameter
   * order must match its argument list exactly. Only the rows, the frame and three text views are
   * kept as fields; the other views are received but not stored.
   */
  protected FragmentDeviceInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView5,
      ConstraintLayout rowFirst, ConstraintLayout rowSecond, ConstraintLayout rowThird,
      ConstraintLayout rowFourth, FrameLayout flTranslucent, ShapeConstraintLayout sclDevice,
      ShapeView sv1, TextView tv1, TextView tvBattery, ShapeTextView tvLeft1,
      ShapeTextView tvLeft2, ShapeTextView tvLeft3, TextView tvNetwork, TextView tvPhoneName,
      TextView tvScreen, TextView tvStorage, TextView tvSystemName, TextView tvSystemVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rowFirst = rowFirst;
    this.rowSecond = rowSecond;
    this.rowThird = rowThird;
    this.rowFourth = rowFourth;
    this.flTranslucent = flTranslucent;
    this.tvPhoneName = tvPhoneName;
    this.tvSystemName = tvSystemName;
    this.tvSystemVersion = tvSystemVersion;
  }

  public abstract void setViewModel(@Nullable DeviceInfoViewModel viewModel);

  public abstract void setHandler(@Nullable DeviceInfoFragment.DeviceInfoProxyClick handler);

  @NonNull
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application-wide default DataBindingComponent from DataBindingUtil rather than an
    // explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fragment_device_info layout and returns its binding; when attachToRoot is true
    // the inflated tree is added to root.
    return ViewDataBinding.<FragmentDeviceInfoBinding>inflateInternal(inflater, R.layout.fragment_device_info, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the caller must attach the returned root view itself,
    // and layout parameters that depend on a parent are not applied to the root.
    return ViewDataBinding.<FragmentDeviceInfoBinding>inflateInternal(inflater, R.layout.fragment_device_info, null, false, component);
  }

  public static FragmentDeviceInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeviceInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a view that is the root of the fragment_device_info
    // layout, then casts it to this type.
    return (FragmentDeviceInfoBinding)bind(component, view, R.layout.fragment_device_info);
  }
}
