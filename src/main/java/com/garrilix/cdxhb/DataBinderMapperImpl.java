/*
 * Maps this module's layout resource ids and view tags to their binding classes for the data
 * binding library. getDataBinder first turns a layout id into a small local number through
 * INTERNAL_LAYOUT_ID_LOOKUP, then uses the root view's tag to pick and check the binding to build.
 * getLayoutId runs the other way, from tag string to layout id, through InnerLayoutIdLookup.
 * convertBrIdToString names binding variables by id, and collectDependencies lists eight other
 * mappers. All tables are filled in static initializers and are only read afterwards.
 */
package com.garrilix.cdxhb;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garrilix.cdxhb.databinding.FragmentDeviceInfoBindingImpl;
import com.garrilix.cdxhb.databinding.FragmentDeviceInfoDetailBindingImpl;
import com.garrilix.cdxhb.databinding.FragmentLogOutBindingImpl;
import com.garrilix.cdxhb.databinding.FragmentToolReadBindingImpl;
import com.garrilix.cdxhb.databinding.IncludeChargeInfoBindingImpl;
import com.garrilix.cdxhb.databinding.IncludeChargeStatusBindingImpl;
import com.garrilix.cdxhb.databinding.ItemToolIdiomStoryBindingImpl;
import com.garrilix.cdxhb.databinding.ToolAboutUsFragmentBindingImpl;
import com.garrilix.cdxhb.databinding.ToolChargingCalendarFragmentBindingImpl;
import com.garrilix.cdxhb.databinding.ToolFragmentChangeDrinkBindingImpl;
import com.garrilix.cdxhb.databinding.ToolFragmentDwNotifyBindingImpl;
import com.garrilix.cdxhb.databinding.ToolFragmentDwRecordBindingImpl;
import com.garrilix.cdxhb.databinding.ToolFragmentHwMainBindingImpl;
import com.garrilix.cdxhb.databinding.ToolFragmentMainBindingImpl;
import com.garrilix.cdxhb.databinding.ToolFragmentMainWaterBindingImpl;
import com.garrilix.cdxhb.databinding.ToolFragmentUserBindingImpl;
import com.garrilix.cdxhb.databinding.ToolFragmentWaterDetailBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extending DataBinderMapper lets the library call these overrides; each method is a lookup over
 * static tables and keeps no instance state.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can only
   * mean a layout this mapper does not know.
   */
  private static final int LAYOUT_FRAGMENTDEVICEINFO = 1;

  private static final int LAYOUT_FRAGMENTDEVICEINFODETAIL = 2;

  private static final int LAYOUT_FRAGMENTLOGOUT = 3;

  private static final int LAYOUT_INCLUDECHARGESTATUS = 4;

  private static final int LAYOUT_TOOLABOUTUSFRAGMENT = 5;

  private static final int LAYOUT_TOOLCHARGINGCALENDARFRAGMENT = 6;

  private static final int LAYOUT_TOOLFRAGMENTCHANGEDRINK = 7;

  private static final int LAYOUT_TOOLFRAGMENTDWNOTIFY = 8;

  private static final int LAYOUT_TOOLFRAGMENTDWRECORD = 9;

  private static final int LAYOUT_TOOLFRAGMENTMAIN = 10;

  private static final int LAYOUT_TOOLFRAGMENTMAINWATER = 11;

  private static final int LAYOUT_TOOLFRAGMENTUSER = 12;

  private static final int LAYOUT_TOOLFRAGMENTWATERDETAIL = 13;

  /**
   * Constants 14..17 do not follow the alphabetical order of the layout names; the switch only
   * needs them to be distinct and nonzero.
   */
  private static final int LAYOUT_TOOLFRAGMENTHWMAIN = 14;

  private static final int LAYOUT_INCLUDECHARGEINFO = 15;

  private static final int LAYOUT_FRAGMENTTOOLREAD = 16;

  private static final int LAYOUT_ITEMTOOLIDIOMSTORY = 17;

  /**
   * Keyed by R.layout id, with capacity 17 for the 17 entries put below; the value picks a switch
   * case in getDataBinder.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(17);

  static {
    // Each put links an R.layout id to one of the constants above; the order of the puts does not
    // affect lookups.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_info, LAYOUT_FRAGMENTDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_device_info_detail, LAYOUT_FRAGMENTDEVICEINFODETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_log_out, LAYOUT_FRAGMENTLOGOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_charge_status, LAYOUT_INCLUDECHARGESTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_about_us_fragment, LAYOUT_TOOLABOUTUSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_charging_calendar_fragment, LAYOUT_TOOLCHARGINGCALENDARFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_change_drink, LAYOUT_TOOLFRAGMENTCHANGEDRINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_dw_notify, LAYOUT_TOOLFRAGMENTDWNOTIFY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_dw_record, LAYOUT_TOOLFRAGMENTDWRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_main, LAYOUT_TOOLFRAGMENTMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_main_water, LAYOUT_TOOLFRAGMENTMAINWATER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_user, LAYOUT_TOOLFRAGMENTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_water_detail, LAYOUT_TOOLFRAGMENTWATERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tool_fragment_hw_main, LAYOUT_TOOLFRAGMENTHWMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_charge_info, LAYOUT_INCLUDECHARGEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tool_read, LAYOUT_FRAGMENTTOOLREAD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tool_idiom_story, LAYOUT_ITEMTOOLIDIOMSTORY);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 8 equals the number of mappers added, and each call builds a new list of new
    // instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.chad.library.DataBinderMapperImpl());
    result.add(new com.common.withdraw.DataBinderMapperImpl());
    result.add(new com.example.library_mvvm.DataBinderMapperImpl());
    result.add(new com.garrilix.answer.DataBinderMapperImpl());
    result.add(new com.garrilix.common.DataBinderMapperImpl());
    result.add(new com.garrilix.walk.DataBinderMapperImpl());
    result.add(new me.hgj.jetpackmvvm.DataBinderMapperImpl());
    return result;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A result of 0 means the layout id is not in the table; such calls go straight to the final
    // return null, so the view and its tag are never read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with an untagged root view fails with RuntimeException before any case is
      // chosen.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string; any other non-null tag throws
      // IllegalArgumentException naming the received tag, e.g. tag layout/fragment_log_out_0 on a
      // fragment_device_info layout fails with "Received: layout/fragment_log_out_0".
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTDEVICEINFO: {
          // A view inflated from fragment_device_info must carry the tag
          // layout/fragment_device_info_0 to get a FragmentDeviceInfoBindingImpl.
          if ("layout/fragment_device_info_0".equals(tag)) {
            return new FragmentDeviceInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDEVICEINFODETAIL: {
          if ("layout/fragment_device_info_detail_0".equals(tag)) {
            return new FragmentDeviceInfoDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_device_info_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOGOUT: {
          if ("layout/fragment_log_out_0".equals(tag)) {
            return new FragmentLogOutBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_log_out is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDECHARGESTATUS: {
          if ("layout/include_charge_status_0".equals(tag)) {
            return new IncludeChargeStatusBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_charge_status is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLABOUTUSFRAGMENT: {
          if ("layout/tool_about_us_fragment_0".equals(tag)) {
            return new ToolAboutUsFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tool_about_us_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLCHARGINGCALENDARFRAGMENT: {
          if ("layout/tool_charging_calendar_fragment_0".equals(tag)) {
            return new ToolChargingCalendarFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tool_charging_calendar_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTCHANGEDRINK: {
          if ("layout/tool_fragment_change_drink_0".equals(tag)) {
            return new ToolFragmentChangeDrinkBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_change_drink is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTDWNOTIFY: {
          if ("layout/tool_fragment_dw_notify_0".equals(tag)) {
            return new ToolFragmentDwNotifyBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_dw_notify is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTDWRECORD: {
          if ("layout/tool_fragment_dw_record_0".equals(tag)) {
            return new ToolFragmentDwRecordBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_dw_record is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTMAIN: {
          if ("layout/tool_fragment_main_0".equals(tag)) {
            return new ToolFragmentMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_main is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTMAINWATER: {
          if ("layout/tool_fragment_main_water_0".equals(tag)) {
            return new ToolFragmentMainWaterBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_main_water is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTUSER: {
          if ("layout/tool_fragment_user_0".equals(tag)) {
            return new ToolFragmentUserBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_user is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTWATERDETAIL: {
          if ("layout/tool_fragment_water_detail_0".equals(tag)) {
            return new ToolFragmentWaterDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_water_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLFRAGMENTHWMAIN: {
          if ("layout/tool_fragment_hw_main_0".equals(tag)) {
            return new ToolFragmentHwMainBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for tool_fragment_hw_main is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDECHARGEINFO: {
          if ("layout/include_charge_info_0".equals(tag)) {
            return new IncludeChargeInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for include_charge_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOOLREAD: {
          if ("layout/fragment_tool_read_0".equals(tag)) {
            return new FragmentToolReadBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for fragment_tool_read is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTOOLIDIOMSTORY: {
          if ("layout/item_tool_idiom_story_0".equals(tag)) {
            return new ItemToolIdiomStoryBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_tool_idiom_story is invalid. Received: " + tag);
        }
      }
    }
    // null tells the caller that this mapper has no binding for the layout id.
    return null;
  }

  /**
   * Reverse of the tag checks in getDataBinder: the tag layout/fragment_log_out_0 gives
   * R.layout.fragment_log_out, while a null or unknown tag gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Any string not listed in InnerLayoutIdLookup, even one that differs only in its numeric
    // suffix, finds no entry.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check guards the unboxing, and an unknown tag yields the same 0 as a null tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks the id up in InnerBrLookup, e.g. 16 gives "vm" and 19 gives "viewModel".
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0..24.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked; if it is null, a RuntimeException is thrown, as in
      // the single-view path.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout whose first view is tagged still reaches return
      // null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * As a nested class, its table is built the first time sKeys is read, i.e. on the first
   * convertBrIdToString call, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Binding variable names indexed by id 0..24. Id 0 is "_all", 1..17 follow
     * alphabetical order of the names, and later names are appended.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(25);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "callback");
      sKeys.put(2, "click");
      sKeys.put(3, "controller");
      sKeys.put(4, "errorDes");
      sKeys.put(5, "errorDescription");
      sKeys.put(6, "index");
      sKeys.put(7, "infoType");
      sKeys.put(8, "isOpen");
      sKeys.put(9, "item");
      sKeys.put(10, "mResource");
      sKeys.put(11, "mWithdrawWay");
      sKeys.put(12, "resource");
      sKeys.put(13, "seeVideo");
      sKeys.put(14, "type");
      sKeys.put(15, "userRankBean");
      sKeys.put(16, "vm");
      sKeys.put(17, "withdrawWay");
      sKeys.put(18, "clickHandler");
      sKeys.put(19, "viewModel");
      sKeys.put(20, "handler");
      sKeys.put(21, "response");
      sKeys.put(22, "listener");
      sKeys.put(23, "result");
      sKeys.put(24, "fragment");
    }
  }

  /**
   * Built lazily like InnerBrLookup. Its keys are the exact tag strings that getDataBinder
   * compares against, each mapped to its R.layout id, and it lists the same 17 layouts as
   * INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(17);

    static {
      sKeys.put("layout/fragment_device_info_0", R.layout.fragment_device_info);
      sKeys.put("layout/fragment_device_info_detail_0", R.layout.fragment_device_info_detail);
      sKeys.put("layout/fragment_log_out_0", R.layout.fragment_log_out);
      sKeys.put("layout/include_charge_status_0", R.layout.include_charge_status);
      sKeys.put("layout/tool_about_us_fragment_0", R.layout.tool_about_us_fragment);
      sKeys.put("layout/tool_charging_calendar_fragment_0", R.layout.tool_charging_calendar_fragment);
      sKeys.put("layout/tool_fragment_change_drink_0", R.layout.tool_fragment_change_drink);
      sKeys.put("layout/tool_fragment_dw_notify_0", R.layout.tool_fragment_dw_notify);
      sKeys.put("layout/tool_fragment_dw_record_0", R.layout.tool_fragment_dw_record);
      sKeys.put("layout/tool_fragment_main_0", R.layout.tool_fragment_main);
      sKeys.put("layout/tool_fragment_main_water_0", R.layout.tool_fragment_main_water);
      sKeys.put("layout/tool_fragment_user_0", R.layout.tool_fragment_user);
      sKeys.put("layout/tool_fragment_water_detail_0", R.layout.tool_fragment_water_detail);
      sKeys.put("layout/tool_fragment_hw_main_0", R.layout.tool_fragment_hw_main);
      sKeys.put("layout/include_charge_info_0", R.layout.include_charge_info);
      sKeys.put("layout/fragment_tool_read_0", R.layout.fragment_tool_read);
      sKeys.put("layout/item_tool_idiom_story_0", R.layout.item_tool_idiom_story);
    }
  }
}
