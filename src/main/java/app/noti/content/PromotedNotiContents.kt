/*
 * Turns an issue into a CardContent for a promoted notification. get looks the issue up in
 * contentsByIssue. For a mapped issue, the title and text come from getIssueDetailText when it
 * returns a string, and otherwise from the mapped resources; both then pass through
 * applyPlaceholders, which fills ${...} tokens from the issue's evaluator. A null or unmapped
 * issue gets the generic promoted title, text and common icon with no placeholder step. The object
 * holds no mutable state, and the remote detail JSON is parsed again on each title or text lookup.
 */
package app.noti.content

import android.content.Context
import com.dorvira.alyac.R
import app.log.Logger2 as ExceptionLogger
import app.core2.AppConfig as RemoteConfigManager
import app.core2.UserModeManager
import app.riskcheck.RiskCheckItem as RiskCheckIssue
import app.format.FileSizeFormatter
import org.json.JSONObject
import permissions.PermissionCheckItem
import safety.issue.AnalysedDateIssue
import safety.issue.CountIssue
import safety.issue.Issue
import safety.issue.PercentIssue
import safety.issue.SizeIssue
import safety.issue.TextProvider
import java.util.concurrent.TimeUnit

/**
 * Builds the title, text and icon of a promoted notification for an issue.
 * In Korea the title and text may be overridden by the remote promoted issue notice detail.
 */
internal object PromotedNotiContents {

    /**
     * The icon always comes from NotiContentRes, so a mapped issue keeps its own icon even when
     * the remote detail replaces its title and text.
     */
    fun get(context: Context, issue: Issue?): CardContent {
        // The lookup uses the issue's equals and hashCode. For example,
        // PermissionCheckItem.WifiPermissionDenied yields its Wi-Fi resources, while a null issue
        // or one not in the map yields null.
        val r = issue?.let(contentsByIssue::get)
        // issue is checked for null again because a non-null r does not smart-cast issue to
        // non-null for the calls below.
        return if (issue != null && r != null) {
            // A blank or missing remote value falls back to the string resource. The title and
            // text are therefore overridden independently: a remote title with no remote text
            // still shows the resource text.
            val title = getIssueDetailText("title", issue) ?: context.getString(r.titleRes)
            val text = getIssueDetailText("text", issue) ?: context.getString(r.textRes)
            CardContent(applyPlaceholders(context, issue, title), applyPlaceholders(context, issue, text), r.iconRes)
        } else {
            // The fallback uses fixed resources and the generic common icon, and skips placeholder
            // substitution.
            CardContent(context.getString(R.string.noti_promoted_default_title),
                    context.getString(R.string.noti_promoted_default_text),
                    R.drawable.ico_noti_l_common)
        }
    }

    /**
     * Reads one field of the remote detail entry for this issue, where kind is "title" or "text".
     * A null result tells the caller to use the resource string.
     */
    private fun getIssueDetailText(kind: String, issue: Issue): String? {
        // This check comes first, so outside that user mode the remote JSON is never parsed.
        if (!UserModeManager.INSTANCE.isKorea()) {
            return null
        }
        // The JSON key is the enum constant's name, e.g. FirstUsedQshing. An Issue that is not an
        // enum has no key and never gets an override.
        val name = (issue as? Enum<*>)?.name ?: return null

        // promotedIssueNoticeDetail is parsed afresh on every call, so get parses it twice per
        // mapped issue: once for the title and once for the text.
        var item = try {
            JSONObject(RemoteConfigManager.promotedIssueNoticeDetail)
        } catch (e: Exception) {
            // A parse failure is logged and treated as no override rather than thrown to get's
            // caller.
            ExceptionLogger.exception(e)
            return null
        }

        // optJSONObject does not throw, so a missing entry or a non-object value for this name
        // simply ends with null.
        item = item.optJSONObject(name) ?: return null
        // optString gives an empty string for a missing key. takeUnless turns that, or a
        // whitespace-only value, into null so the caller falls back to the resource.
        return item.optString(kind).takeUnless(String::isBlank)
    }

    private fun applyPlaceholders(context: Context, issue: Issue, text: String): String {
        // Replaces the ${...} placeholders with values from the issue's evaluator.
        if (text.isEmpty()) {
            return text
        }
        // Each token is replaced only when the text contains it and the evaluator implements the
        // matching type. Otherwise the token stays in the text as written.
        val evaluator = issue.evaluator
        var r = text

        if (r.contains("\${count}") && evaluator is CountIssue) {
            // Every occurrence is replaced; for example, count 3 turns "${count} apps" into "3
            // apps".
            r = r.replace("\${count}", evaluator.count.toString())
        }

        if (r.contains("\${day}") && evaluator is AnalysedDateIssue) {
            // analysedDate is read as milliseconds and floored to whole days before formatting
            // with date_format_days. For example, 172,800,000 ms becomes 2 and 86,399,999 ms
            // becomes 0.
            r = r.replace("\${day}", context.getString(R.string.date_format_days, TimeUnit.MILLISECONDS.toDays(evaluator.analysedDate)))
        }

        if (r.contains("\${app_name}") && evaluator is TextProvider) {
            var appName = evaluator.getText(context)

            when {
                // An empty name becomes the unknown-app label. That label is not shortened,
                // because when runs only the first matching branch.
                appName.isEmpty() -> {
                    appName = context.getString(R.string.label_unknown_app_name)
                }
                // A name of exactly four characters is left whole; for example, "Calculator"
                // becomes "Calc…".
                appName.length > 4 -> {
                    // 너무 길때 자르고 ...
                    appName = appName.substring(0, 4) + "…"
                }
            }

            r = r.replace("\${app_name}", appName)
        }

        if (r.contains("\${file_size}") && evaluator is SizeIssue) {
            // The byte count is formatted through FileSizeFormatter with the context rather than
            // inserted as a raw number.
            r = r.replace("\${file_size}", FileSizeFormatter.formatFileSize(context, evaluator.size))
        }

        if (r.contains("\${percent}") && evaluator is PercentIssue) {
            // The percent is inserted as a bare number, so any % sign must be in the text itself;
            // for example, "${percent}%" with 85 gives "85%".
            r = r.replace("\${percent}", evaluator.percent.toString())
        }
        // get calls this separately for the title and the text, so each string is substituted on
        // its own.
        return r
    }

    // Title, text and icon resources for each promoted issue.
    private val contentsByIssue: Map<Issue, NotiContentRes> = mapOf(
            RiskCheckIssue.UnCleanedExistAntiVirus to NotiContentRes(R.string.noti_promoted_uncleaned_exist_anti_virus_title,
                    R.string.noti_promoted_uncleaned_exist_anti_virus_text, R.drawable.ico_noti_promoted_anti_virus_r),

            RiskCheckIssue.UnUpdatedDBAntiVirus to NotiContentRes(R.string.noti_promoted_un_updated_db_anti_virus_title,
                    R.string.noti_promoted_un_updated_db_anti_virus_text, R.drawable.ico_noti_promoted_anti_virus_r),

            RiskCheckIssue.FirstUsedAntiVirus to NotiContentRes(R.string.noti_promoted_first_used_anti_virus_title,
                    R.string.noti_promoted_first_used_anti_virus_text, R.drawable.ico_menu_virus_scanner_32),

            RiskCheckIssue.AfterNewAppInstalledAntiVirus to NotiContentRes(R.string.noti_promoted_after_new_app_installed_anti_virus_title,
                    R.string.noti_promoted_after_new_app_installed_anti_virus_text, R.drawable.ico_menu_virus_scanner_32),

            RiskCheckIssue.LongTimeHistoryAntiVirus to NotiContentRes(R.string.noti_promoted_long_time_history_anti_virus_title,
                    R.string.noti_promoted_long_time_history_anti_virus_text, R.drawable.ico_menu_virus_scanner_32),

            RiskCheckIssue.FirstUsedFileCleaning to NotiContentRes(R.string.noti_promoted_first_used_file_cleaning_title,
                    R.string.noti_promoted_first_used_file_cleaning_text, R.drawable.ico_menu_quick_clean_32),

            RiskCheckIssue.LongTimeHistoryFileCleaning to NotiContentRes(R.string.noti_promoted_long_time_history_file_cleaning_title,
                    R.string.noti_promoted_long_time_history_file_cleaning_text, R.drawable.ico_menu_quick_clean_32),

            RiskCheckIssue.FirstUsedPrivacyManualClean to NotiContentRes(R.string.noti_promoted_first_used_privacy_manual_clean_title,
                    R.string.noti_promoted_first_used_privacy_manual_clean_text, R.drawable.ico_menu_browsing_clear_32),

            RiskCheckIssue.LongTimeHistoryPrivacyManualClean to NotiContentRes(R.string.noti_promoted_long_time_history_privacy_manual_clean_title,
                    R.string.noti_promoted_long_time_history_privacy_manual_clean_text, R.drawable.ico_menu_browsing_clear_32),

            RiskCheckIssue.AfterNewAppInstalledDraleNo to NotiContentRes(R.string.noti_promoted_after_new_app_installed_fishing_app_title,
                    R.string.noti_promoted_after_new_app_installed_fishing_app_text, R.drawable.ico_menu_antiphishing_32),

            RiskCheckIssue.FirstUsedDraleNo to NotiContentRes(R.string.noti_promoted_first_used_fishing_app_title,
                    R.string.noti_promoted_first_used_fishing_app_text, R.drawable.ico_menu_antiphishing_32),

            RiskCheckIssue.LongTimeHistoryDraleNo to NotiContentRes(R.string.noti_promoted_long_time_history_fishing_app_title,
                    R.string.noti_promoted_long_time_history_fishing_app_text, R.drawable.ico_menu_antiphishing_32),

            RiskCheckIssue.FirstUsedQshing to NotiContentRes(R.string.noti_promoted_first_used_qshing_title,
                    R.string.noti_promoted_first_used_qshing_text, R.drawable.ico_menu_qshing_32),

            RiskCheckIssue.AfterNewCreatedVallaVik to NotiContentRes(R.string.noti_promoted_after_new_created_privacy_image_title,
                    R.string.noti_promoted_after_new_created_privacy_image_text, R.drawable.ico_menu_image_scanner_32),

            RiskCheckIssue.FirstUsedVallaVik to NotiContentRes(R.string.noti_promoted_first_used_privacy_image_title,
                    R.string.noti_promoted_first_used_privacy_image_text, R.drawable.ico_menu_image_scanner_32),

            PermissionCheckItem.WifiPermissionDenied to NotiContentRes(R.string.noti_promoted_wifi_permission_denied_title,
                    R.string.noti_promoted_wifi_permission_denied_text, R.drawable.ico_menu_wifi_security_32),

            RiskCheckIssue.EmptyItemsAppLocker to NotiContentRes(R.string.noti_promoted_empty_items_app_locker_title,
                    R.string.noti_promoted_empty_items_app_locker_text, R.drawable.ico_menu_app_lock_32),

            RiskCheckIssue.FirstUsedStorageInfo to NotiContentRes(R.string.noti_promoted_first_used_storage_info_title,
                    R.string.noti_promoted_first_used_storage_info_text, R.drawable.ico_menu_storage_clean_32),

            RiskCheckIssue.NoSpaceStorageInfo to NotiContentRes(R.string.noti_promoted_no_space_storage_info_title,
                    R.string.noti_promoted_no_space_storage_info_text, R.drawable.ico_menu_storage_clean_32),

            RiskCheckIssue.FirstUsedImageComparison to NotiContentRes(R.string.noti_promoted_first_used_image_comparison_title,
                    R.string.noti_promoted_first_used_image_comparison_text, R.drawable.ico_menu_similar_photos_clean_32),

            RiskCheckIssue.AfterNewCreatedImageComparison to NotiContentRes(R.string.noti_promoted_after_new_created_image_comparison_title,
                    R.string.noti_promoted_after_new_created_image_comparison_text, R.drawable.ico_menu_similar_photos_clean_32),

            RiskCheckIssue.FirstUsedAppManagement to NotiContentRes(R.string.noti_promoted_first_used_app_management_title,
                    R.string.noti_promoted_first_used_app_management_text, R.drawable.ico_menu_app_management_32),
            RiskCheckIssue.NoLaunchedAppManagement to NotiContentRes(R.string.noti_promoted_no_launched_app_management_title,
                    R.string.noti_promoted_no_launched_app_management_text, R.drawable.ico_menu_app_management_32),

            RiskCheckIssue.FirstUsedValreLix to NotiContentRes(R.string.noti_promoted_first_used_memory_saver_title,
                    R.string.noti_promoted_first_used_memory_saver_text, R.drawable.ico_menu_memory_managemont_32),

            RiskCheckIssue.NoMemoryValreLix to NotiContentRes(R.string.noti_promoted_no_memory_memory_saver_title,
                    R.string.noti_promoted_no_memory_memory_saver_text, R.drawable.ico_menu_memory_managemont_32),

            RiskCheckIssue.EmptyItemsQuaneVia to NotiContentRes(R.string.noti_promoted_empty_items_push_story_title,
                    R.string.noti_promoted_empty_items_push_story_text, R.drawable.ico_menu_notification_cock_32),

            PermissionCheckItem.NotiSelvezaPermissionDenied to NotiContentRes(R.string.noti_promoted_noti_selveza_permission_denied_title,
                    R.string.noti_promoted_noti_selveza_permission_denied_text, R.drawable.ico_menu_selveza_protection_32),

            RiskCheckIssue.UnReadExistSelveza to NotiContentRes(R.string.noti_promoted_un_read_exist_selveza_title,
                    R.string.noti_promoted_un_read_exist_selveza_text, R.drawable.ico_noti_promoted_selveza_r),

            RiskCheckIssue.EmptyItemBribeRel to NotiContentRes(R.string.noti_promoted_empty_item_noti_block_title,
                    R.string.noti_promoted_empty_item_noti_block_text, R.drawable.ico_menu_notification_eraser_32),

            RiskCheckIssue.NoAddedRecommendBribeRel to NotiContentRes(R.string.noti_promoted_no_added_recommend_noti_block_title,
                    R.string.noti_promoted_no_added_recommend_noti_block_text, R.drawable.ico_menu_notification_eraser_32),

            RiskCheckIssue.FirstUsedDalteNia to NotiContentRes(R.string.noti_promoted_first_used_photo_meta_title,
                    R.string.noti_promoted_first_used_photo_meta_text, R.drawable.ico_menu_photo_meta_32),

            RiskCheckIssue.EnabledUsbDebuggingDeviceStatus to NotiContentRes(R.string.noti_promoted_usb_debugging_enabled_device_status_title,
                    R.string.noti_promoted_usb_debugging_enabled_device_status_text, R.drawable.ico_noti_l_common))
}
