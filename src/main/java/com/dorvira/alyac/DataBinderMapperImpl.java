/*
 * Turns Android data binding layout requests into binding objects for this module's layouts. A
 * static table maps each layout resource id to an index from 1 to 55. getDataBinder switches on
 * that index, checks that the root view's tag equals the expected "layout/<name>_0" string, and
 * constructs the matching binding class around that view. Ids missing from the table give index 0
 * and a null result. getLayoutId and convertBrIdToString answer the reverse questions through
 * lookup tables held in app.core2. The table is filled in a static initializer, so it is complete
 * before any method here reads it.
 */
package com.dorvira.alyac;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.List;

import app.core2.BindingKeys;
import app.core2.LayoutIdMap;

import app.databinding.AdScrollerBinding;
import app.databinding.AppDetailBinding;
import app.databinding.AppListBindingImpl;
import app.databinding.AppListItemBinding;
import app.databinding.BillingTestFragmentBindingImpl;
import app.databinding.BottomButtonBinding;
import app.databinding.BottomSolveLayoutBindingImpl;
import app.databinding.CardContainerBinding;
import app.databinding.ComparisonGroupSelectionItemBindingImpl;
import app.databinding.ContainerFrameBinding;
import app.databinding.DebuggerBinding;
import app.databinding.DetectSummaryBinding;
import app.databinding.DetectedImagesBindingImpl;
import app.databinding.DisplayAdRecyclerBinding;
import app.databinding.DraleNoFragmentBindingImpl;
import app.databinding.FragmentPageImageComparisonContainerBindingImpl;
import app.databinding.FragmentPageImageComparisonListBindingImpl;
import app.databinding.HeaderRadioBinding;
import app.databinding.ImageComparisonDetailItemBindingImpl;
import app.databinding.ImageComparisonDetailBinding;
import app.databinding.ImageDetailBinding;
import app.databinding.FragmentPageImageComparisonDetailBindingImpl;
import app.databinding.ImageFilterSelectBindingImpl;
import app.databinding.ImageGroupItemBinding;
import app.databinding.ImageViewerBinding;
import app.databinding.ImageViewerBindingImpl;
import app.databinding.ListContentBindingImpl;
import app.databinding.ListItemImageComparisonBindingImpl;
import app.databinding.ListItemImageComparisonDetailBindingImpl;
import app.databinding.LicenseTestBindingImpl;
import app.databinding.LoadingBindingImpl;
import app.databinding.LogoutBinding;
import app.databinding.OcrResultBindingImpl;
import app.databinding.PatternTestBinding;
import app.databinding.VallaVikBinding;
import app.databinding.PrivacyScanBinding;
import app.databinding.ProcessListBinding;
import app.databinding.ProgressInfoBindingImpl;
import app.databinding.QuaneViaAppListBindingImpl;
import app.databinding.QuaneViaTestBindingImpl;
import app.databinding.RadioHeaderBinding;
import app.databinding.ResultStatusBindingImpl;
import app.databinding.ScanProgressBindingImpl;
import app.databinding.ScanSettingsBinding;
import app.databinding.SelectionListBinding;
import app.databinding.SelvezaWhiteListBindingImpl;
import app.databinding.StorageInfoImplBinding;
import app.databinding.StorageRecommendImageComparisonBindingImpl;
import app.databinding.TestValreLixFragmentBindingImpl;
import app.databinding.TestBribeRelFragmentBindingImpl;
import app.databinding.TestScreenshotFragmentBindingImpl;
import app.databinding.ThumbnailItemBindingImpl;
import app.databinding.TotalCountSizeBinding;
import app.databinding.UrlCreateBinding;
import app.databinding.WifiDetailDialogBinding;


/**
 * Mapper for the com.dorvira.alyac layouts. It holds no instance state, so every instance answers
 * in the same way, and creating several instances costs nothing beyond the shared static table.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // Maps layout resource ids to the internal binding indices used in getDataBinder.
  public static final SparseIntArray layoutIds = new SparseIntArray(55);

  static {
    // Indices start at 1 because SparseIntArray.get returns 0 for an absent key, and getDataBinder
    // treats 0 as "not a layout of this mapper", so an entry mapped to 0 could never be reached.
    // Each index here must match exactly one case label in getDataBinder, and that case's tag
    // string must name the same layout.
    layoutIds.put(R.layout.fragment_image_view_pager2, 1);
    layoutIds.put(R.layout.fragment_page_alarm_list, 2);
    layoutIds.put(R.layout.fragment_page_fishing_app_detail, 3);
    layoutIds.put(R.layout.fragment_page_fishing_app_exclude_list, 4);
    // Indices 5 to 9 are the image comparison pages. Each has its own tag string, so a view
    // inflated from the container layout fails the check for the detail layout and the reverse.
    layoutIds.put(R.layout.fragment_page_image_comparison_container, 5);
    layoutIds.put(R.layout.fragment_page_image_comparison_detail, 6);
    layoutIds.put(R.layout.fragment_page_image_comparison_list, 7);
    layoutIds.put(R.layout.fragment_page_image_comparison_list_group, 8);
    layoutIds.put(R.layout.fragment_page_image_comparison_list_top_text, 9);
    layoutIds.put(R.layout.fragment_page_noti_block_auto_delete_setting, 10);
    // Indices 11 to 19 are the privacy image and privacy storage layouts. The numbers follow the
    // alphabetical order of the layout names, so inserting a name in the middle would shift later
    // numbers unless the new layout simply takes the next free index.
    layoutIds.put(R.layout.fragment_page_privacy_image_container, 11);
    layoutIds.put(R.layout.fragment_page_privacy_image_detail_info, 12);
    layoutIds.put(R.layout.fragment_page_privacy_image_filter_select, 13);
    layoutIds.put(R.layout.fragment_page_privacy_image_main, 14);
    layoutIds.put(R.layout.fragment_page_privacy_image_prepare, 15);
    layoutIds.put(R.layout.fragment_page_privacy_image_progressing_layout, 16);
    layoutIds.put(R.layout.fragment_page_privacy_image_result, 17);
    layoutIds.put(R.layout.fragment_page_privacy_storage_image, 18);
    layoutIds.put(R.layout.fragment_page_privacy_storage_image_viewer, 19);
    layoutIds.put(R.layout.fragment_page_push_story_app_list, 20);
    layoutIds.put(R.layout.fragment_page_push_story_auto_delete_setting, 21);
    layoutIds.put(R.layout.fragment_page_push_story_grouping, 22);
    layoutIds.put(R.layout.fragment_page_push_story_grouping_detail, 23);
    layoutIds.put(R.layout.fragment_page_selveza_white_list_layout, 24);
    layoutIds.put(R.layout.fragment_page_storage_container, 25);
    layoutIds.put(R.layout.fragment_page_storage_info_details, 26);
    layoutIds.put(R.layout.fragment_page_wifi_detail_guide, 27);
    layoutIds.put(R.layout.fragment_page_wifi_grade_guide, 28);
    layoutIds.put(R.layout.fragment_progressing_layout, 29);
    // Indices 30 to 33 are include and inner layouts. getDataBinder builds their bindings with the
    // same tag check as full pages, so their root views also need the tag set, or binding throws.
    layoutIds.put(R.layout.include_bottom_button_layout, 30);
    layoutIds.put(R.layout.include_bottom_solve_layout, 31);
    layoutIds.put(R.layout.inner_progress_loading, 32);
    layoutIds.put(R.layout.inner_stamp_history_layout, 33);
    layoutIds.put(R.layout.item_privacy_image, 34);
    layoutIds.put(R.layout.list_item_detected_category_info, 35);
    layoutIds.put(R.layout.list_item_image_comparison_detail, 36);
    layoutIds.put(R.layout.list_item_image_comparison_detail_page, 37);
    layoutIds.put(R.layout.list_item_image_comparison_group_list, 38);
    layoutIds.put(R.layout.list_item_image_comparison_group_selection, 39);
    layoutIds.put(R.layout.list_item_image_comparison_list, 40);
    layoutIds.put(R.layout.list_item_selveza_whitelist, 41);
    // Indices 42 to 51 are the test_ fragment layouts. They are dispatched exactly like production
    // pages.
    layoutIds.put(R.layout.test_b2b_license_fragment, 42);
    layoutIds.put(R.layout.test_deeplink_creator_fragment, 43);
    layoutIds.put(R.layout.test_fishing_app_fragment, 44);
    layoutIds.put(R.layout.test_in_app_fragment, 45);
    layoutIds.put(R.layout.test_mediation_fragment, 46);
    layoutIds.put(R.layout.test_memory_saver_fragment, 47);
    layoutIds.put(R.layout.test_noti_block_fragment, 48);
    layoutIds.put(R.layout.test_privacy_image_fragment, 49);
    layoutIds.put(R.layout.test_quanevia_fragment, 50);
    layoutIds.put(R.layout.test_screenshot_fragment, 51);
    // Indices 52 to 55 are the storage view items, the last block of the table.
    layoutIds.put(R.layout.view_item_storage_info, 52);
    layoutIds.put(R.layout.view_item_storage_recommend_files, 53);
    layoutIds.put(R.layout.view_item_storage_recommend_image, 54);
    // 55 is the highest index and equals the initial capacity given to the SparseIntArray, so
    // filling the table fits that capacity. A 56th entry would still be stored, with the array
    // growing to make room.
    layoutIds.put(R.layout.view_item_storage_recommend_image_comparison, 55);
  }

  /**
   * Returns the other mappers this one is combined with: the library's base adapters mapper and
   * the mapper of the com.dorvira.alyac.ui.animation package.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list with new mapper instances is built on every call. The capacity of 2 matches the
    // two entries added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.dorvira.alyac.ui.animation.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a single root view in three steps: translate layoutId through
   * layoutIds, require a non-null view tag, then match the tag for that index. Example:
   * R.layout.test_screenshot_fragment yields 51. A view tagged "layout/test_screenshot_fragment_0"
   * gets a new TestScreenshotFragmentBindingImpl, while any other tag makes the method throw
   * IllegalArgumentException with the received tag in its message.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id absent from the table reads back as 0, SparseIntArray's default, and goes straight to
    // the null return without the view being touched.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the id is known to belong to this table, so views of layouts
      // outside it may carry any tag, including none.
      final Object tag = view.getTag();
      if(tag == null) {
        // A missing tag is reported here with RuntimeException, before the switch. A present but
        // different tag is reported inside each case with IllegalArgumentException, so the two
        // failures surface as different exception types.
        throw new RuntimeException("view must have a tag");
      }
      // Every index from 1 to 55 placed in layoutIds has a case, and each case either returns or
      // throws, so for a mapped id the switch never falls through to the null return. The class
      // built for a layout is fixed here alone and does not follow from the layout name. For
      // example, case 1 builds ImageViewerBindingImpl, while case 19 builds ImageViewerBinding.
      switch(localizedLayoutId) {
        case 1: {
          // equals is called on the string literal, so the comparison never throws on the tag. A
          // tag that is a non-String object simply fails the match and ends in the exception
          // below.
          if ("layout/fragment_image_view_pager2_0".equals(tag)) {
            return new ImageViewerBindingImpl(component, view);
          }
          // String concatenation calls toString on the tag, so the message shows whatever text the
          // tag object produces.
          throw new IllegalArgumentException("The tag for fragment_image_view_pager2 is invalid. Received: " + tag);
        }
        case 2: {
          if ("layout/fragment_page_alarm_list_0".equals(tag)) {
            return new DisplayAdRecyclerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_page_alarm_list is invalid. Received: " + tag);
        }
        case 3: {
          if ("layout/fragment_page_fishing_app_detail_0".equals(tag)) {
            return new AppDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_page_fishing_app_detail is invalid. Received: " + tag);
        }
        case 4: {
          if ("layout/fragment_page_fishing_app_exclude_list_0".equals(tag)) {
            return new ListContentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_page_fishing_app_exclude_list is invalid. Received: " + tag);
        }
        case 5: {
          if ("layout/fragment_page_image_comparison_container_0".equals(tag)) {
            return new FragmentPageImageComparisonContainerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_page_image_comparison_container is invalid. Received: " + tag);
        }
        case 6: {
          if ("layout/fragment_page_image_comparison_detail_0".equals(tag)) {
            return new FragmentPageImageComparisonDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_page_image_comparison_detail is invalid. Received: " + tag);
        }
        case 7: {
          if ("layout/fragment_page_image_comparison_list_0".equals(tag)) {
            return new ImageComparisonDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_page_image_comparison_list is invalid. Received: " + tag);
        }
        case 8: {
          if ("layout/fragment_page_image_comparison_list_group_0".equals(tag)) {
            return new FragmentPageImageComparisonListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_page_image_comparison_list_group is invalid. Received: " + tag);
        }
        case 9: {
          if ("layout/fragment_page_image_comparison_list_top_text_0".equals(tag)) {
            return new TotalCountSizeBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_page_image_comparison_list_top_text is invalid. Received: " + tag);
        }
        case 10: {
          if ("layout/fragment_page_noti_block_auto_delete_setting_0".equals(tag)) {
            return new RadioHeaderBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_page_noti_block_auto_delete_setting is invalid. Received: " + tag);
        }
        case 11: {
          if ("layout/fragment_page_privacy_image_container_0".equals(tag)) {
            return new CardContainerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_page_privacy_image_container is invalid. Received: " + tag);
        }
        case 12: {
          if ("layout/fragment_page_privacy_image_detail_info_0".equals(tag)) {
            return new OcrResultBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_page_privacy_image_detail_info is invalid. Received: " + tag);
        }
        case 13: {
          if ("layout/fragment_page_privacy_image_filter_select_0".equals(tag)) {
            return new ImageFilterSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_page_privacy_image_filter_select is invalid. Received: " + tag);
        }
        case 14: {
          if ("layout/fragment_page_privacy_image_main_0".equals(tag)) {
            return new PrivacyScanBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_page_privacy_image_main is invalid. Received: " + tag);
        }
        case 15: {
          if ("layout/fragment_page_privacy_image_prepare_0".equals(tag)) {
            return new ScanSettingsBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_page_privacy_image_prepare is invalid. Received: " + tag);
        }
        case 16: {
          if ("layout/fragment_page_privacy_image_progressing_layout_0".equals(tag)) {
            return new ScanProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_page_privacy_image_progressing_layout is invalid. Received: " + tag);
        }
        case 17: {
          if ("layout/fragment_page_privacy_image_result_0".equals(tag)) {
            return new DetectedImagesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_page_privacy_image_result is invalid. Received: " + tag);
        }
        // As in every case, the component argument is passed through unchanged together with the
        // same view whose tag was just checked. The binding constructor receives nothing else from
        // this mapper.
        case 18: {
          if ("layout/fragment_page_privacy_storage_image_0".equals(tag)) {
            return new SelectionListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_page_privacy_storage_image is invalid. Received: " + tag);
        }
        case 19: {
          if ("layout/fragment_page_privacy_storage_image_viewer_0".equals(tag)) {
            return new ImageViewerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_page_privacy_storage_image_viewer is invalid. Received: " + tag);
        }
        case 20: {
          if ("layout/fragment_page_push_story_app_list_0".equals(tag)) {
            return new QuaneViaAppListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_page_push_story_app_list is invalid. Received: " + tag);
        }
        case 21: {
          if ("layout/fragment_page_push_story_auto_delete_setting_0".equals(tag)) {
            return new HeaderRadioBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_page_push_story_auto_delete_setting is invalid. Received: " + tag);
        }
        case 22: {
          if ("layout/fragment_page_push_story_grouping_0".equals(tag)) {
            return new ProcessListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_page_push_story_grouping is invalid. Received: " + tag);
        }
        case 23: {
          if ("layout/fragment_page_push_story_grouping_detail_0".equals(tag)) {
            return new AppListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_page_push_story_grouping_detail is invalid. Received: " + tag);
        }
        case 24: {
          if ("layout/fragment_page_selveza_white_list_layout_0".equals(tag)) {
            return new SelvezaWhiteListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_page_selveza_white_list_layout is invalid. Received: " + tag);
        }
        case 25: {
          if ("layout/fragment_page_storage_container_0".equals(tag)) {
            return new ContainerFrameBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_page_storage_container is invalid. Received: " + tag);
        }
        case 26: {
          if ("layout/fragment_page_storage_info_details_0".equals(tag)) {
            return new AdScrollerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_page_storage_info_details is invalid. Received: " + tag);
        }
        case 27: {
          if ("layout/fragment_page_wifi_detail_guide_0".equals(tag)) {
            return new WifiDetailDialogBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_page_wifi_detail_guide is invalid. Received: " + tag);
        }
        case 28: {
          if ("layout/fragment_page_wifi_grade_guide_0".equals(tag)) {
            return new ResultStatusBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_page_wifi_grade_guide is invalid. Received: " + tag);
        }
        // fragment_progressing_layout (index 29) and
        // fragment_page_privacy_image_progressing_layout (index 16) are separate entries with
        // separate tags and binding classes. A view inflated from one cannot pass the other's
        // check.
        case 29: {
          if ("layout/fragment_progressing_layout_0".equals(tag)) {
            return new ProgressInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_progressing_layout is invalid. Received: " + tag);
        }
        case 30: {
          if ("layout/include_bottom_button_layout_0".equals(tag)) {
            return new BottomButtonBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for include_bottom_button_layout is invalid. Received: " + tag);
        }
        case 31: {
          if ("layout/include_bottom_solve_layout_0".equals(tag)) {
            return new BottomSolveLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_bottom_solve_layout is invalid. Received: " + tag);
        }
        case 32: {
          if ("layout/inner_progress_loading_0".equals(tag)) {
            return new LoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for inner_progress_loading is invalid. Received: " + tag);
        }
        case 33: {
          if ("layout/inner_stamp_history_layout_0".equals(tag)) {
            return new LogoutBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for inner_stamp_history_layout is invalid. Received: " + tag);
        }
        case 34: {
          if ("layout/item_privacy_image_0".equals(tag)) {
            return new VallaVikBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_privacy_image is invalid. Received: " + tag);
        }
        case 35: {
          if ("layout/list_item_detected_category_info_0".equals(tag)) {
            return new DetectSummaryBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_detected_category_info is invalid. Received: " + tag);
        }
        case 36: {
          if ("layout/list_item_image_comparison_detail_0".equals(tag)) {
            return new ListItemImageComparisonDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_image_comparison_detail is invalid. Received: " + tag);
        }
        case 37: {
          if ("layout/list_item_image_comparison_detail_page_0".equals(tag)) {
            return new ImageComparisonDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_image_comparison_detail_page is invalid. Received: " + tag);
        }
        case 38: {
          if ("layout/list_item_image_comparison_group_list_0".equals(tag)) {
            return new ImageGroupItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_image_comparison_group_list is invalid. Received: " + tag);
        }
        case 39: {
          if ("layout/list_item_image_comparison_group_selection_0".equals(tag)) {
            return new ComparisonGroupSelectionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_image_comparison_group_selection is invalid. Received: " + tag);
        }
        // The list item layouts at indices 36 to 41 go through the same path as pages. Each item
        // view gets its own binding object, because every call constructs a new one.
        case 40: {
          if ("layout/list_item_image_comparison_list_0".equals(tag)) {
            return new ListItemImageComparisonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_image_comparison_list is invalid. Received: " + tag);
        }
        case 41: {
          if ("layout/list_item_selveza_whitelist_0".equals(tag)) {
            return new AppListItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for list_item_selveza_whitelist is invalid. Received: " + tag);
        }
        // Removing one of these test layouts means deleting both its put in the static block and
        // its case here. A put without a case lets the switch fall through and return null for
        // that layout, and a case without a put is never reached.
        case 42: {
          if ("layout/test_b2b_license_fragment_0".equals(tag)) {
            return new LicenseTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for test_b2b_license_fragment is invalid. Received: " + tag);
        }
        case 43: {
          if ("layout/test_deeplink_creator_fragment_0".equals(tag)) {
            return new UrlCreateBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for test_deeplink_creator_fragment is invalid. Received: " + tag);
        }
        case 44: {
          if ("layout/test_fishing_app_fragment_0".equals(tag)) {
            return new DraleNoFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for test_fishing_app_fragment is invalid. Received: " + tag);
        }
        case 45: {
          if ("layout/test_in_app_fragment_0".equals(tag)) {
            return new BillingTestFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for test_in_app_fragment is invalid. Received: " + tag);
        }
        case 46: {
          if ("layout/test_mediation_fragment_0".equals(tag)) {
            return new DebuggerBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for test_mediation_fragment is invalid. Received: " + tag);
        }
        case 47: {
          if ("layout/test_memory_saver_fragment_0".equals(tag)) {
            return new TestValreLixFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for test_memory_saver_fragment is invalid. Received: " + tag);
        }
        case 48: {
          if ("layout/test_noti_block_fragment_0".equals(tag)) {
            return new TestBribeRelFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for test_noti_block_fragment is invalid. Received: " + tag);
        }
        case 49: {
          if ("layout/test_privacy_image_fragment_0".equals(tag)) {
            return new PatternTestBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for test_privacy_image_fragment is invalid. Received: " + tag);
        }
        case 50: {
          if ("layout/test_quanevia_fragment_0".equals(tag)) {
            return new QuaneViaTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for test_quanevia_fragment is invalid. Received: " + tag);
        }
        case 51: {
          if ("layout/test_screenshot_fragment_0".equals(tag)) {
            return new TestScreenshotFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for test_screenshot_fragment is invalid. Received: " + tag);
        }
        case 52: {
          if ("layout/view_item_storage_info_0".equals(tag)) {
            return new StorageInfoImplBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_storage_info is invalid. Received: " + tag);
        }
        case 53: {
          if ("layout/view_item_storage_recommend_files_0".equals(tag)) {
            return new ThumbnailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_storage_recommend_files is invalid. Received: " + tag);
        }
        case 54: {
          if ("layout/view_item_storage_recommend_image_0".equals(tag)) {
            return new ImageDetailBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_storage_recommend_image is invalid. Received: " + tag);
        }
        // The last index in the table. A layout added as index 56 needs both a put in the static
        // block and a case after this one.
        case 55: {
          if ("layout/view_item_storage_recommend_image_comparison_0".equals(tag)) {
            return new StorageRecommendImageComparisonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_item_storage_recommend_image_comparison is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for ids outside the table. null tells the caller that this mapper has no
    // binding for the layout.
    return null;
  }

  /**
   * Overload for a layout given as several root views. A null or empty array gives null, and for a
   * mapped layout only the presence of a tag on the first view is checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Testing the length first keeps views[0] from throwing ArrayIndexOutOfBoundsException on an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is examined. Tags on the remaining views are not read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout id through LayoutIdMap.LayoutCollectionsMap. A
   * null tag returns 0 without touching the map, and a tag with no entry also yields 0, so 0 is
   * the "unknown" answer.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = LayoutIdMap.LayoutCollectionsMap.get(tag);
    // The null test comes before unboxing, because converting a null Integer to int would throw
    // NullPointerException. Only a found value is unboxed.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name for a binding id in BindingKeys.InnerBrLookupKeys and returns it as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // No default is substituted here, so whatever the lookup returns for an unknown id reaches the
    // caller unchanged.
    String tmpVal = BindingKeys.InnerBrLookupKeys.get(localId);
    return tmpVal;
  }

}
