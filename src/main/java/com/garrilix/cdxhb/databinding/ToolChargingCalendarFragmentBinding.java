/*
 * Type for the charging-calendar layout that the data-binding subclass extends: it keeps the title
 * include, the translucent bar and the calendar view, plus the bindable click proxy and view
 * model. A fragment gets an instance from inflate or bind, then hands over a view model and click
 * proxy through the abstract setters. The subclass does the rebinding.
 */
package com.garrilix.cdxhb.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.example.library_mvvm.databinding.TitleBarTransparentWhiteBinding;
import com.garrilix.cdxhb.R;
import com.garrilix.cdxhb.ui.fragment.ToolChargingCalendarFragment;
import com.garrilix.cdxhb.viewmodel.ToolChargingCalendarViewModel;
import com.sch.calendar.CalendarView;

/**
 * Base type for the tool_charging_calendar_fragment layout: the title bar, the three counts and
 * this month's calendar.
 */
public abstract class ToolChargingCalendarFragmentBinding extends ViewDataBinding {

  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final FrameLayout flTranslucent;

  @NonNull
  public final TitleBarTransparentWhiteBinding includeTitle;

  @Bindable
  protected ToolChargingCalendarFragment.ClickProxy mClick;

  @Bindable
  protected ToolChargingCalendarViewModel mViewModel;

  /**
   * Only the three views the rest of the code uses are stored. The counts stay reachable through
   * the subclass.
   */
  protected ToolChargingCalendarFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CalendarView calendarView, FrameLayout flTranslucent, TitleBarTransparentWhiteBinding includeTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.calendarView = calendarView;
    this.flTranslucent = flTranslucent;
    this.includeTitle = includeTitle;
  }

  /**
   * Abstract, so the subclass decides whether a new click proxy triggers a rebind.
   */
  public abstract void setClick(@Nullable ToolChargingCalendarFragment.ClickProxy click);

  @Nullable
  public ToolChargingCalendarFragment.ClickProxy getClick() {
    return mClick;
  }

  public abstract void setViewModel(@Nullable ToolChargingCalendarViewModel viewModel);

  @Nullable
  public ToolChargingCalendarViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ToolChargingCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates the layout and returns its generated binding, attached to root only when
    // attachToRoot is true.
    return ViewDataBinding.<ToolChargingCalendarFragmentBinding>inflateInternal(inflater, R.layout.tool_charging_calendar_fragment, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  public static ToolChargingCalendarFragmentBinding bind(@NonNull View view) {
    // Binds a view that is already inflated from this layout. The cast holds only for views of
    // tool_charging_calendar_fragment.
    return (ToolChargingCalendarFragmentBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.tool_charging_calendar_fragment);
  }
}
