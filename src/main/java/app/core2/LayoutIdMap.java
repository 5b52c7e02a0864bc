/*
 * Lookup table from data binding root-view tags to layout resource ids, filled once when the class
 * loads. Each key is "layout/", then the layout file name, then "_0", and each value is the
 * matching R.layout constant. A tag read back from an inflated root view therefore maps to the
 * layout that produced it. Reading needs no setup beyond loading the class, and get returns null
 * for any tag that is not listed.
 */
package app.core2;

import com.dorvira.alyac.R;

import java.util.HashMap;

/**
 * Abstract with only static members, so callers reach the map through the class name.
 */
public abstract class LayoutIdMap {

    /**
     * Maps layout tags to the layout resource ids.
     */
    public static final HashMap<String, Integer> LayoutCollectionsMap =
            new HashMap<>(55);

    static {
        // The map is created with capacity 55, which HashMap rounds up to a 64-slot table with a
        // resize threshold of 48 at the default 0.75 load factor. The 55 puts below pass that
        // threshold on the 49th insertion, so there is one resize to 128 slots during class
        // initialization.
        LayoutCollectionsMap.put("layout/fragment_image_view_pager2_0", R.layout.fragment_image_view_pager2);
        LayoutCollectionsMap.put("layout/fragment_page_alarm_list_0", R.layout.fragment_page_alarm_list);
        LayoutCollectionsMap.put("layout/fragment_page_fishing_app_detail_0", R.layout.fragment_page_fishing_app_detail);
        LayoutCollectionsMap.put("layout/fragment_page_fishing_app_exclude_list_0", R.layout.fragment_page_fishing_app_exclude_list);
        LayoutCollectionsMap.put("layout/fragment_page_image_comparison_container_0", R.layout.fragment_page_image_comparison_container);
        LayoutCollectionsMap.put("layout/fragment_page_image_comparison_detail_0", R.layout.fragment_page_image_comparison_detail);
        LayoutCollectionsMap.put("layout/fragment_page_image_comparison_list_0", R.layout.fragment_page_image_comparison_list);
        LayoutCollectionsMap.put("layout/fragment_page_image_comparison_list_group_0", R.layout.fragment_page_image_comparison_list_group);
        LayoutCollectionsMap.put("layout/fragment_page_image_comparison_list_top_text_0", R.layout.fragment_page_image_comparison_list_top_text);
        LayoutCollectionsMap.put("layout/fragment_page_noti_block_auto_delete_setting_0", R.layout.fragment_page_noti_block_auto_delete_setting);
        LayoutCollectionsMap.put("layout/fragment_page_privacy_image_container_0", R.layout.fragment_page_privacy_image_container);
        LayoutCollectionsMap.put("layout/fragment_page_privacy_image_detail_info_0", R.layout.fragment_page_privacy_image_detail_info);
        LayoutCollectionsMap.put("layout/fragment_page_privacy_image_filter_select_0", R.layout.fragment_page_privacy_image_filter_select);
        LayoutCollectionsMap.put("layout/fragment_page_privacy_image_main_0", R.layout.fragment_page_privacy_image_main);
        LayoutCollectionsMap.put("layout/fragment_page_privacy_image_prepare_0", R.layout.fragment_page_privacy_image_prepare);
        LayoutCollectionsMap.put("layout/fragment_page_privacy_image_progressing_layout_0", R.layout.fragment_page_privacy_image_progressing_layout);
        LayoutCollectionsMap.put("layout/fragment_page_privacy_image_result_0", R.layout.fragment_page_privacy_image_result);
        LayoutCollectionsMap.put("layout/fragment_page_privacy_storage_image_0", R.layout.fragment_page_privacy_storage_image);
        LayoutCollectionsMap.put("layout/fragment_page_privacy_storage_image_viewer_0", R.layout.fragment_page_privacy_storage_image_viewer);
        // Entries are sorted by layout name only for reading. HashMap ignores insertion order.
        LayoutCollectionsMap.put("layout/fragment_page_push_story_app_list_0", R.layout.fragment_page_push_story_app_list);
        LayoutCollectionsMap.put("layout/fragment_page_push_story_auto_delete_setting_0", R.layout.fragment_page_push_story_auto_delete_setting);
        LayoutCollectionsMap.put("layout/fragment_page_push_story_grouping_0", R.layout.fragment_page_push_story_grouping);
        LayoutCollectionsMap.put("layout/fragment_page_push_story_grouping_detail_0", R.layout.fragment_page_push_story_grouping_detail);
        LayoutCollectionsMap.put("layout/fragment_page_selveza_white_list_layout_0", R.layout.fragment_page_selveza_white_list_layout);
        LayoutCollectionsMap.put("layout/fragment_page_storage_container_0", R.layout.fragment_page_storage_container);
        LayoutCollectionsMap.put("layout/fragment_page_storage_info_details_0", R.layout.fragment_page_storage_info_details);
        LayoutCollectionsMap.put("layout/fragment_page_wifi_detail_guide_0", R.layout.fragment_page_wifi_detail_guide);
        LayoutCollectionsMap.put("layout/fragment_page_wifi_grade_guide_0", R.layout.fragment_page_wifi_grade_guide);
        LayoutCollectionsMap.put("layout/fragment_progressing_layout_0", R.layout.fragment_progressing_layout);
        LayoutCollectionsMap.put("layout/include_bottom_button_layout_0", R.layout.include_bottom_button_layout);
        LayoutCollectionsMap.put("layout/include_bottom_solve_layout_0", R.layout.include_bottom_solve_layout);
        LayoutCollectionsMap.put("layout/inner_progress_loading_0", R.layout.inner_progress_loading);
        LayoutCollectionsMap.put("layout/inner_stamp_history_layout_0", R.layout.inner_stamp_history_layout);
        // A repeated key would silently replace the earlier id, because put overwrites. Each
        // layout name appears exactly once in this list.
        LayoutCollectionsMap.put("layout/item_privacy_image_0", R.layout.item_privacy_image);
        LayoutCollectionsMap.put("layout/list_item_detected_category_info_0", R.layout.list_item_detected_category_info);
        LayoutCollectionsMap.put("layout/list_item_image_comparison_detail_0", R.layout.list_item_image_comparison_detail);
        LayoutCollectionsMap.put("layout/list_item_image_comparison_detail_page_0", R.layout.list_item_image_comparison_detail_page);
        LayoutCollectionsMap.put("layout/list_item_image_comparison_group_list_0", R.layout.list_item_image_comparison_group_list);
        LayoutCollectionsMap.put("layout/list_item_image_comparison_group_selection_0", R.layout.list_item_image_comparison_group_selection);
        LayoutCollectionsMap.put("layout/list_item_image_comparison_list_0", R.layout.list_item_image_comparison_list);
        LayoutCollectionsMap.put("layout/list_item_selveza_whitelist_0", R.layout.list_item_selveza_whitelist);
        // The test_-prefixed layouts are registered in the same way as the others, and nothing
        // here filters them out.
        LayoutCollectionsMap.put("layout/test_b2b_license_fragment_0", R.layout.test_b2b_license_fragment);
        LayoutCollectionsMap.put("layout/test_deeplink_creator_fragment_0", R.layout.test_deeplink_creator_fragment);
        LayoutCollectionsMap.put("layout/test_fishing_app_fragment_0", R.layout.test_fishing_app_fragment);
        LayoutCollectionsMap.put("layout/test_in_app_fragment_0", R.layout.test_in_app_fragment);
        LayoutCollectionsMap.put("layout/test_mediation_fragment_0", R.layout.test_mediation_fragment);
        LayoutCollectionsMap.put("layout/test_memory_saver_fragment_0", R.layout.test_memory_saver_fragment);
        LayoutCollectionsMap.put("layout/test_noti_block_fragment_0", R.layout.test_noti_block_fragment);
        LayoutCollectionsMap.put("layout/test_privacy_image_fragment_0", R.layout.test_privacy_image_fragment);
        LayoutCollectionsMap.put("layout/test_quanevia_fragment_0", R.layout.test_quanevia_fragment);
        LayoutCollectionsMap.put("layout/test_screenshot_fragment_0", R.layout.test_screenshot_fragment);
        // A data binding layout missing from this list makes get return null for its tag. Unboxing
        // that null into an int throws NullPointerException, so a new layout needs its own line
        // here.
        LayoutCollectionsMap.put("layout/view_item_storage_info_0", R.layout.view_item_storage_info);
        LayoutCollectionsMap.put("layout/view_item_storage_recommend_files_0", R.layout.view_item_storage_recommend_files);
        LayoutCollectionsMap.put("layout/view_item_storage_recommend_image_0", R.layout.view_item_storage_recommend_image);
        // This is the last of 55 entries, matching the capacity passed to the map.
        LayoutCollectionsMap.put("layout/view_item_storage_recommend_image_comparison_0", R.layout.view_item_storage_recommend_image_comparison);
    }
}
