/*
 * Turns an inflated root view and its R.layout id into the matching generated ViewDataBinding. The
 * static block fills INTERNAL_LAYOUT_ID_LOOKUP once, mapping each resource id to a LAYOUT_
 * constant. getDataBinder looks the id up, requires the root view to carry a tag, and switches on
 * the constant to build a binding only when that tag is exactly "layout/<name>_0". An unknown id
 * yields null, while a known id with a missing or different tag throws. collectDependencies adds
 * the base adapters mapper from the data binding library, and the other overrides return fixed
 * values.
 */
package com.valvotra.managermoney;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.util.text.StringHelper;
import app.binding.ATempLayoutBinding;
import app.binding.ActivityMainBinding;
import app.binding.BackupRestoreBinding;
import app.binding.BaseActivityBinding;
import app.binding.CalendarFragmentBinding;
import app.binding.ColorItemBinding;
import app.binding.ColorTagItemBinding;
import app.binding.DateChildBinding;
import app.binding.DonateBinding;
import app.binding.DonateFragmentBinding;
import app.binding.DotGuideBinding;
import app.binding.EventFormBinding;
import app.binding.EventItemBinding;
import app.binding.EventTagDetailsItemBinding;
import app.binding.GridChildItemBinding;
import app.binding.HeaderItemBinding;
import app.binding.FragmentImageBinding;
import app.binding.InfoMenuItemBinding;
import app.binding.InfosFragmentBinding;
import app.binding.InputFragmentBinding;
import app.binding.LinearItemBinding;
import app.binding.MoneyItemBinding;
import app.binding.RecyclerListBinding;
import app.binding.MonthTextItemBinding;
import app.binding.NativeAdsPagerBinding;
import app.binding.SelectedTextBinding;
import app.binding.ActivitySettingBinding;
import app.binding.TabsBinding;
import app.binding.TagFragmentBinding;
import app.binding.TextFrameItemBinding;
import app.binding.IconMessageItemBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps this module's R.layout ids to their generated binding classes. Each layout gets a small
 * internal number so getDataBinder can switch on it.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Numbering starts at 1 because SparseIntArray.get returns 0 for a missing key. If a real
   * constant were 0, an unknown layout would look known to getDataBinder. Each value must also
   * stay unique, since the switch uses the constants as case labels and duplicates would not
   * compile.
   */
  private static final int LAYOUT_ATEMPLAYOUT = 1;

  private static final int LAYOUT_ACTIVITYMAIN = 2;

  private static final int LAYOUT_ADDFRAGMENT = 3;

  private static final int LAYOUT_ADSITEM = 4;

  private static final int LAYOUT_APPNAMEITEM = 5;

  private static final int LAYOUT_BACKUPFRAGMENT = 6;

  private static final int LAYOUT_BASEACTIVITY = 7;

  private static final int LAYOUT_CALENDARFRAGMENT = 8;

  private static final int LAYOUT_COLORITEM = 9;

  private static final int LAYOUT_COLORTAGITEM = 10;

  private static final int LAYOUT_DONATEFRAGMENT = 11;

  private static final int LAYOUT_DONATEVIEWHOLDER = 12;

  private static final int LAYOUT_EVENTDETAILSITEM = 13;

  private static final int LAYOUT_EVENTITEM = 14;

  private static final int LAYOUT_EVENTTAGDETAILSITEM = 15;

  private static final int LAYOUT_GRIDCHILDITEM = 16;

  private static final int LAYOUT_GRIDITEM = 17;

  private static final int LAYOUT_GUIDEFRAGMENT = 18;

  private static final int LAYOUT_GUIDEITEM = 19;

  private static final int LAYOUT_HEADERITEM = 20;

  private static final int LAYOUT_IMAGEFRAGMENT = 21;

  private static final int LAYOUT_INFOMENUITEM = 22;

  private static final int LAYOUT_INFOSFRAGMENT = 23;

  private static final int LAYOUT_INPUTFRAGMENT = 24;

  private static final int LAYOUT_MAINFRAGMENT = 25;

  private static final int LAYOUT_MONTHFRAGMENT = 26;

  private static final int LAYOUT_MONTHTEXTITEM = 27;

  private static final int LAYOUT_SETTINGFRAGMENT = 28;

  private static final int LAYOUT_TAGFRAGMENT = 29;

  private static final int LAYOUT_TITLEITEM = 30;

  private static final int LAYOUT_TITLEWITHICONITEM = 31;

  /**
   * The capacity of 31 equals the number of LAYOUT_ constants. A new layout needs a constant, a
   * put below and a case in getDataBinder, or it will return null for it.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

  static {
    // Runs once when the class loads, so the table is full before any getDataBinder call reads it.
    // Keys are generated R.layout values and values are the constants above. A layout listed here
    // but missing from the switch would pass the > 0 check, match no case and fall through to
    // return null.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.a_temp_layout, LAYOUT_ATEMPLAYOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_fragment, LAYOUT_ADDFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ads_item, LAYOUT_ADSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_name_item, LAYOUT_APPNAMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.backup_fragment, LAYOUT_BACKUPFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.base_activity, LAYOUT_BASEACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_fragment, LAYOUT_CALENDARFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.color_item, LAYOUT_COLORITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.color_tag_item, LAYOUT_COLORTAGITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.donate_fragment, LAYOUT_DONATEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.donate_view_holder, LAYOUT_DONATEVIEWHOLDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_details_item, LAYOUT_EVENTDETAILSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_item, LAYOUT_EVENTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.event_tag_details_item, LAYOUT_EVENTTAGDETAILSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grid_child_item, LAYOUT_GRIDCHILDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.grid_item, LAYOUT_GRIDITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guide_fragment, LAYOUT_GUIDEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.guide_item, LAYOUT_GUIDEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_item, LAYOUT_HEADERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.image_fragment, LAYOUT_IMAGEFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.info_menu_item, LAYOUT_INFOMENUITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.infos_fragment, LAYOUT_INFOSFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.input_fragment, LAYOUT_INPUTFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_fragment, LAYOUT_MAINFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.month_fragment, LAYOUT_MONTHFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.month_text_item, LAYOUT_MONTHTEXTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_fragment, LAYOUT_SETTINGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tag_fragment, LAYOUT_TAGFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_item, LAYOUT_TITLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.title_with_icon_item, LAYOUT_TITLEWITHICONITEM);
  }

  /**
   * Returns a new one-element list on each call. Listing the base adapters mapper lets the data
   * binding library consult it alongside this one.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view. Example: R.layout.event_item maps to 14, the view's
   * tag must equal "layout/event_item_0", and an EventItemBinding is returned. An id absent from
   * the table maps to 0, and the method returns null without touching the view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Only ids registered in the static block pass this check. Otherwise view is never read, so an
    // unknown id returns null even when view itself is null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout whose root has no tag is rejected before the switch, with a
      // RuntimeException. A tag that is present but wrong gets the IllegalArgumentException inside
      // its case instead.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with equals on a string literal. A tag of another type, or a
      // string with another name, prefix or suffix, reaches the throw in that same case. No case
      // falls through to the next, because each one ends in a return or a throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ATEMPLAYOUT: {
          if ("layout/a_temp_layout_0".equals(tag)) {
            return new ATempLayoutBinding(component, view);
          }
          // The message carries the received tag, which shows what the view was actually tagged
          // with.
          throw new IllegalArgumentException(StringHelper.concatObject("The tag for a_temp_layout is invalid. Received: ", tag));
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concatObject("The tag for activity_main is invalid. Received: ", tag));
        }
        // Here add_fragment is bound by EventFormBinding. Several cases below pair a layout with a
        // binding class whose name differs from the layout's, so find a layout's binding in this
        // switch rather than deriving it from the file name.
        case  LAYOUT_ADDFRAGMENT: {
          if ("layout/add_fragment_0".equals(tag)) {
            return new EventFormBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concatObject("The tag for add_fragment is invalid. Received: ", tag));
        }
        // ads_item is bound by LinearItemBinding.
        case  LAYOUT_ADSITEM: {
          if ("layout/ads_item_0".equals(tag)) {
            return new LinearItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concatObject("The tag for ads_item is invalid. Received: ", tag));
        }
        // app_name_item is bound by SelectedTextBinding.
        case  LAYOUT_APPNAMEITEM: {
          if ("layout/app_name_item_0".equals(tag)) {
            return new SelectedTextBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concatObject("The tag for app_name_item is invalid. Received: ", tag));
        }
        case  LAYOUT_BACKUPFRAGMENT: {
          if ("layout/backup_fragment_0".equals(tag)) {
            return new BackupRestoreBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concatObject("The tag for backup_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_BASEACTIVITY: {
          if ("layout/base_activity_0".equals(tag)) {
            return new BaseActivityBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concatObject("The tag for base_activity is invalid. Received: ", tag));
        }
        case  LAYOUT_CALENDARFRAGMENT: {
          if ("layout/calendar_fragment_0".equals(tag)) {
            return new CalendarFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concatObject("The tag for calendar_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_COLORITEM: {
          if ("layout/color_item_0".equals(tag)) {
            return new ColorItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concatObject("The tag for color_item is invalid. Received: ", tag));
        }
        case  LAYOUT_COLORTAGITEM: {
          if ("layout/color_tag_item_0".equals(tag)) {
            return new ColorTagItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concatObject("The tag for color_tag_item is invalid. Received: ", tag));
        }
        case  LAYOUT_DONATEFRAGMENT: {
          if ("layout/donate_fragment_0".equals(tag)) {
            return new DonateFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concatObject("The tag for donate_fragment is invalid. Received: ", tag));
        }
        // donate_view_holder is bound by DonateBinding, while donate_fragment above has its own
        // DonateFragmentBinding.
        case  LAYOUT_DONATEVIEWHOLDER: {
          if ("layout/donate_view_holder_0".equals(tag)) {
            return new DonateBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concatObject("The tag for donate_view_holder is invalid. Received: ", tag));
        }
        // event_details_item is bound by MoneyItemBinding.
        case  LAYOUT_EVENTDETAILSITEM: {
          if ("layout/event_details_item_0".equals(tag)) {
            return new MoneyItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concatObject("The tag for event_details_item is invalid. Received: ", tag));
        }
        case  LAYOUT_EVENTITEM: {
          if ("layout/event_item_0".equals(tag)) {
            return new EventItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concatObject("The tag for event_item is invalid. Received: ", tag));
        }
        case  LAYOUT_EVENTTAGDETAILSITEM: {
          if ("layout/event_tag_details_item_0".equals(tag)) {
            return new EventTagDetailsItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concatObject("The tag for event_tag_details_item is invalid. Received: ", tag));
        }
        case  LAYOUT_GRIDCHILDITEM: {
          if ("layout/grid_child_item_0".equals(tag)) {
            return new GridChildItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concatObject("The tag for grid_child_item is invalid. Received: ", tag));
        }
        // grid_item is bound by DateChildBinding, unlike grid_child_item just above, which uses
        // GridChildItemBinding.
        case  LAYOUT_GRIDITEM: {
          if ("layout/grid_item_0".equals(tag)) {
            return new DateChildBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concatObject("The tag for grid_item is invalid. Received: ", tag));
        }
        // guide_fragment is bound by NativeAdsPagerBinding, and guide_item below by
        // DotGuideBinding.
        case  LAYOUT_GUIDEFRAGMENT: {
          if ("layout/guide_fragment_0".equals(tag)) {
            return new NativeAdsPagerBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concatObject("The tag for guide_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_GUIDEITEM: {
          if ("layout/guide_item_0".equals(tag)) {
            return new DotGuideBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concatObject("The tag for guide_item is invalid. Received: ", tag));
        }
        case  LAYOUT_HEADERITEM: {
          if ("layout/header_item_0".equals(tag)) {
            return new HeaderItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concatObject("The tag for header_item is invalid. Received: ", tag));
        }
        case  LAYOUT_IMAGEFRAGMENT: {
          if ("layout/image_fragment_0".equals(tag)) {
            return new FragmentImageBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concatObject("The tag for image_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_INFOMENUITEM: {
          if ("layout/info_menu_item_0".equals(tag)) {
            return new InfoMenuItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concatObject("The tag for info_menu_item is invalid. Received: ", tag));
        }
        case  LAYOUT_INFOSFRAGMENT: {
          if ("layout/infos_fragment_0".equals(tag)) {
            return new InfosFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concatObject("The tag for infos_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_INPUTFRAGMENT: {
          if ("layout/input_fragment_0".equals(tag)) {
            return new InputFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concatObject("The tag for input_fragment is invalid. Received: ", tag));
        }
        // main_fragment is bound by TabsBinding, and month_fragment below by RecyclerListBinding.
        case  LAYOUT_MAINFRAGMENT: {
          if ("layout/main_fragment_0".equals(tag)) {
            return new TabsBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concatObject("The tag for main_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_MONTHFRAGMENT: {
          if ("layout/month_fragment_0".equals(tag)) {
            return new RecyclerListBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concatObject("The tag for month_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_MONTHTEXTITEM: {
          if ("layout/month_text_item_0".equals(tag)) {
            return new MonthTextItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concatObject("The tag for month_text_item is invalid. Received: ", tag));
        }
        // setting_fragment is bound by ActivitySettingBinding.
        case  LAYOUT_SETTINGFRAGMENT: {
          if ("layout/setting_fragment_0".equals(tag)) {
            return new ActivitySettingBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concatObject("The tag for setting_fragment is invalid. Received: ", tag));
        }
        case  LAYOUT_TAGFRAGMENT: {
          if ("layout/tag_fragment_0".equals(tag)) {
            return new TagFragmentBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concatObject("The tag for tag_fragment is invalid. Received: ", tag));
        }
        // title_item is bound by TextFrameItemBinding, and title_with_icon_item below by
        // IconMessageItemBinding.
        case  LAYOUT_TITLEITEM: {
          if ("layout/title_item_0".equals(tag)) {
            return new TextFrameItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concatObject("The tag for title_item is invalid. Received: ", tag));
        }
        case  LAYOUT_TITLEWITHICONITEM: {
          if ("layout/title_with_icon_item_0".equals(tag)) {
            return new IconMessageItemBinding(component, view);
          }
          throw new IllegalArgumentException(StringHelper.concatObject("The tag for title_with_icon_item is invalid. Received: ", tag));
        }
      }
    }
    // Reached only for ids not in the table, because every known id either returns a binding or
    // throws inside its case.
    return null;
  }

  /**
   * Overload for an array of root views. A null or empty array returns null before the table is
   * read. A known id whose first view has no tag throws, and every other path returns null, so
   * this overload never produces a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked; the remaining elements are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Only the generated tag lookup of DataBindingUtil.bind(View) uses this; no layout of this app
   * is bound that way.
   */
  @Override
  public int getLayoutId(String tag) {
    return 0;
  }

  /**
   * Returns null for every id, so this mapper turns no BR id into a name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    return null;
  }
}
