/*
 * Turns safety issues into display descriptions for a row of up to six shortcut buttons in an
 * ongoing panel. Each on-screen feature, keyed by an ActionType item, has a private factory that
 * picks a drawable, a label and whether a red dot shows, partly from live state such as the last
 * scan time, a flash toggle or screen-capture readiness. PageSettings.onGoingShortcutList sets
 * which features appear and in what order, and a feature's position in that list picks the
 * matching slot from three parallel view-id lists. The single-issue get and allButtons both follow
 * this path: they resolve the feature's issue category, find its slot and ask its factory for an
 * Information.
 */
package app.ongoing.shortcut

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import app.core2.IntegratedIssues
import intents.ActionType
import app.pages.migration.PageSettings
import app.prefs.QuaneViaPref
import app.safety.AntiVirusDbStatus
import safety.issue.Issue
import safety.issue.IssueCategory
import app.safety.status.ScreenCoverPermission
import app.scan5.ScanSummaryRepository
import app.util4.DateUtils2
import board.BoardKey
import board.PublicBoard
import com.dorvira.alyac.R
import com.dorvira.alyac.screenshot.ui.MediaProjectionService
import provider.IconProvider
import prironix.ToggleSetting

/**
 * Open, so a subclass can swap the text colour through getBottomStringColorRes; each factory is an
 * inner class, so every provider instance builds its own set of factories.
 */
open class OngoingShortcutProvider : IconProvider<Issue> {
    /**
     * Flat description of one slot: the three view ids say where to draw, resourceId is the button
     * drawable, and the red-dot fields say whether and with what drawable the badge shows. Every
     * factory here passes the same alert icon as redDotResId. A resourceId or text of 0 marks the
     * placeholder built in allButtons.
     */
    data class Information(
        val imageViewId: Int,
        val textViewId: Int,
        val resourceId: Int,
        val redDotViewId: Int,
        val showRedDot: Boolean,
        val redDotResId: Int,
        @param:StringRes val text: Int,
        @param:ColorRes val textColor: Int
    )

    /**
     * The only factory whose issue changes the colour call, and one of two whose red dot depends
     * on elapsed time.
     */
    private inner class AntiVirusShortcut : ShortcutFactory() {
        override fun getBottomString(context: Context, issue: Issue): Int {
            return R.string.aa_quick_menu_antivirus_title
        }

        override fun createBitmap(
            context: Context, issue: Issue,
            imageViewId: Int, textViewId: Int, redDotViewId: Int
        ): Information {
            // Uses reference identity, so only that exact status object counts as risk; the flag
            // is then ignored by the default colour method and matters only if a subclass
            // overrides it.
            val isRiskState = issue === AntiVirusDbStatus.UncleanedVirusExist
            val textColorRes = getBottomStringColorRes(isRiskState)

            // The dot shows unless the last manual scan falls within one day, so a user who
            // scanned yesterday but not today sees it again.
            val lastScanTime = ScanSummaryRepository.INSTANCE.getLastManualScanUsedTime(true)
            val isRedDotHidden = DateUtils2.isUnderOneDay(lastScanTime)

            return Information(
                imageViewId,
                textViewId,
                R.drawable.aa_btn_quick_scan_green_28,
                redDotViewId,
                !isRedDotHidden,
                R.drawable.aa_ico_ongoing_alert,
                getBottomString(context, issue),
                textColorRes
            )
        }
    }

    /**
     * Fixed look: green icon, no red dot, whatever the issue.
     */
    private inner class QShingShortcut : ShortcutFactory() {
        override fun getBottomString(context: Context, issue: Issue): Int {
            return R.string.aa_quick_menu_qshing_title
        }

        override fun createBitmap(
            context: Context, issue: Issue, imageViewId: Int, textViewId: Int,
            redDotViewId: Int
        ): Information {
            val textColorRes = getBottomStringColorRes()

            return Information(
                imageViewId,
                textViewId,
                R.drawable.aa_btn_quick_qshing_green_28,
                redDotViewId,
                false,
                R.drawable.aa_ico_ongoing_alert,
                getBottomString(context, issue),
                textColorRes
            )
        }
    }


    /**
     * Same red-dot rule as the antivirus shortcut, but timed from the last full-scan finish stored
     * on the public board.
     */
    private inner class FileCleaningShortcut : ShortcutFactory() {
        override fun getBottomString(context: Context, issue: Issue): Int {
            return R.string.aa_quick_menu_quick_clean_title
        }

        override fun createBitmap(
            context: Context, issue: Issue,
            imageViewId: Int, textViewId: Int, redDotViewId: Int
        ): Information {
            val textColorRes = getBottomStringColorRes()

            // The board read falls back to 0L when nothing was stored; the !! throws if the read
            // still returns null.
            val lastScanTime = PublicBoard.INSTANCE.read(BoardKey.FullScanFinishTime, 0L)!!
            val isRedDotHidden = DateUtils2.isUnderOneDay(lastScanTime)

            return Information(
                imageViewId,
                textViewId,
                R.drawable.aa_btn_quick_clean_green_28,
                redDotViewId,
                !isRedDotHidden,
                R.drawable.aa_ico_ongoing_alert,
                getBottomString(context, issue),
                textColorRes
            )
        }
    }


    /**
     * Fixed look like the QShing shortcut; the issue reaches only the label lookup, which ignores
     * it.
     */
    private inner class WifiShortcut : ShortcutFactory() {
        override fun getBottomString(context: Context, issue: Issue): Int {
            return R.string.aa_quick_menu_wifi_title
        }

        override fun createBitmap(
            context: Context, issue: Issue, imageViewId: Int, textViewId: Int,
            redDotViewId: Int
        ): Information {
            val textColorRes = getBottomStringColorRes()

            return Information(
                imageViewId,
                textViewId,
                R.drawable.aa_btn_quick_wifi_green_28,
                redDotViewId,
                false,
                R.drawable.aa_ico_ongoing_alert,
                getBottomString(context, issue),
                textColorRes
            )
        }
    }


    /**
     * Fixed green icon without a red dot; nothing in the issue or device state changes it.
     */
    private inner class StorageInfoShortcut : ShortcutFactory() {
        override fun getBottomString(context: Context, issue: Issue): Int {
            return R.string.aa_quick_menu_storage_info_title
        }

        override fun createBitmap(
            context: Context, issue: Issue, imageViewId: Int, textViewId: Int,
            redDotViewId: Int
        ): Information {
            val textColorRes = getBottomStringColorRes()

            return Information(
                imageViewId,
                textViewId,
                R.drawable.aa_btn_quick_storage_green_28,
                redDotViewId,
                false,
                R.drawable.aa_ico_ongoing_alert,
                getBottomString(context, issue),
                textColorRes
            )
        }
    }


    /**
     * The icon reflects the current flash state rather than any issue, since this feature maps to
     * the catch-all Etc category.
     */
    private inner class FlashLightShortcut : ShortcutFactory() {
        override fun getBottomString(context: Context, issue: Issue): Int {
            return R.string.aa_quick_menu_flash_light_title
        }

        override fun createBitmap(
            context: Context, issue: Issue, imageViewId: Int, textViewId: Int,
            redDotViewId: Int
        ): Information {
            val textColorRes = getBottomStringColorRes()

            val flashSetting = ToggleSetting.FLASH

            // The && stops early, so isEnabled is only asked when the flash is available; an
            // unavailable flash shows gray.
            val isEnabledFlash = flashSetting.isAvailable(context) && flashSetting.isEnabled(context)

            return Information(
                imageViewId,
                textViewId,
                if (isEnabledFlash) R.drawable.aa_btn_quick_light_green_28 else R.drawable.aa_btn_quick_light_gray_28,
                redDotViewId,
                false,
                R.drawable.aa_ico_ongoing_alert,
                getBottomString(context, issue),
                textColorRes
            )
        }
    }


    /**
     * Icon colour follows the QuaneVia preference alone; both branches keep the same label and
     * keep the dot hidden.
     */
    private inner class QuaneViaShortcut : ShortcutFactory() {
        override fun getBottomString(context: Context, issue: Issue): Int {
            return R.string.aa_quick_menu_push_story_title
        }

        override fun createBitmap(
            context: Context, issue: Issue, imageViewId: Int, textViewId: Int,
            redDotViewId: Int
        ): Information {
            val textColorRes = getBottomStringColorRes()

            // Read on each call, so a rebuilt panel picks up a preference change without caching.
            return if (QuaneViaPref.quaneViaEnable) {
                Information(
                    imageViewId,
                    textViewId,
                    R.drawable.aa_btn_quick_cock_green_28,
                    redDotViewId,
                    false,
                    R.drawable.aa_ico_ongoing_alert,
                    getBottomString(context, issue),
                    textColorRes
                )
            } else {
                Information(
                    imageViewId,
                    textViewId,
                    R.drawable.aa_btn_quick_cock_gray_28,
                    redDotViewId,
                    false,
                    R.drawable.aa_ico_ongoing_alert,
                    getBottomString(context, issue),
                    textColorRes
                )
            }
        }
    }


    /**
     * Fixed green icon, no red dot.
     */
    private inner class AppManagementShortcut : ShortcutFactory() {
        override fun getBottomString(context: Context, issue: Issue): Int {
            return R.string.aa_quick_menu_app_management_title
        }

        override fun createBitmap(
            context: Context, issue: Issue, imageViewId: Int, textViewId: Int,
            redDotViewId: Int
        ): Information {
            val textColorRes = getBottomStringColorRes()

            return Information(
                imageViewId,
                textViewId,
                R.drawable.aa_btn_quick_app_green_28,
                redDotViewId,
                false,
                R.drawable.aa_ico_ongoing_alert,
                getBottomString(context, issue),
                textColorRes
            )
        }
    }


    /**
     * Fixed green icon, no red dot.
     */
    private inner class DraleNoShortcut : ShortcutFactory() {
        override fun getBottomString(context: Context, issue: Issue): Int {
            return R.string.aa_quick_menu_fishing_title
        }

        override fun createBitmap(
            context: Context, issue: Issue, imageViewId: Int, textViewId: Int,
            redDotViewId: Int
        ): Information {
            val textColorRes = getBottomStringColorRes()

            return Information(
                imageViewId,
                textViewId,
                R.drawable.aa_btn_quick_fishing_green_28,
                redDotViewId,
                false,
                R.drawable.aa_ico_ongoing_alert,
                getBottomString(context, issue),
                textColorRes
            )
        }
    }


    /**
     * Fixed green icon, no red dot.
     */
    private inner class ImageComparisonShortcut : ShortcutFactory() {
        override fun getBottomString(context: Context, issue: Issue): Int {
            return R.string.aa_quick_menu_image_comparison_title
        }

        override fun createBitmap(
            context: Context, issue: Issue, imageViewId: Int, textViewId: Int,
            redDotViewId: Int
        ): Information {
            val textColorRes = getBottomStringColorRes()

            return Information(
                imageViewId,
                textViewId,
                R.drawable.aa_btn_quick_photo_green_28,
                redDotViewId,
                false,
                R.drawable.aa_ico_ongoing_alert,
                getBottomString(context, issue),
                textColorRes
            )
        }
    }


    /**
     * The only factory whose icon depends on both the issue and a service flag.
     */
    private inner class CaptureScreenshotShortcut : ShortcutFactory() {
        override fun getBottomString(context: Context, issue: Issue): Int {
            return R.string.aa_quick_menu_capture_title
        }

        override fun createBitmap(
            context: Context, issue: Issue, imageViewId: Int, textViewId: Int,
            redDotViewId: Int
        ): Information {
            val textColorRes = getBottomStringColorRes()

            val drawableResId: Int

            // The permission check comes first, so a denied issue stays gray even if a projection
            // is somehow still set up.
            if (issue === ScreenCoverPermission.CaptureScreenshotPermissionDenied) {
                // 권한 없음 -> 회색
                drawableResId = R.drawable.aa_btn_quick_capture_gray_28
            } else if (MediaProjectionService.isMediaProjectionInitialized) {
                // 리스너 터진 상태 -> 초록, 권한 있으나 리스너가 끝나 있음 -> 회색
                drawableResId = R.drawable.aa_btn_quick_capture_green_28
            } else {
                drawableResId = R.drawable.aa_btn_quick_capture_gray_28
            }

            return Information(
                imageViewId,
                textViewId,
                drawableResId,
                redDotViewId,
                false,
                R.drawable.aa_ico_ongoing_alert,
                getBottomString(context, issue),
                textColorRes
            )
        }
    }


    /**
     * Template for every feature: callers use get, and subclasses supply the label and the full
     * Information.
     */
    abstract inner class ShortcutFactory {
        /**
         * Only forwards to createBitmap, which returns the slot description; no bitmap is drawn
         * here.
         */
        fun get(
            context: Context,
            issue: Issue,
            imageViewId: Int,
            textViewId: Int,
            redDotViewId: Int
        ): Information {
            return createBitmap(
                context, issue,
                imageViewId, textViewId, redDotViewId
            )
        }

        /**
         * Returns a string resource id; every subclass ignores both arguments and returns a
         * constant.
         */
        protected abstract fun getBottomString(context: Context, issue: Issue): Int


        /**
         * Must set each field of Information, passing the three view ids through unchanged so the
         * caller's slot gets the drawing.
         */
        protected abstract fun createBitmap(
            context: Context, issue: Issue,
            imageViewId: Int, textViewId: Int, redDotViewId: Int
        ): Information
    }


    // The risk state does not change the text colour.
    open fun getBottomStringColorRes(isRiskState: Boolean = false): Int {
        // Every factory and the allButtons placeholder call this, so an override recolours every
        // label at once.
        return R.color.aa_ongoing_shortcut_text_color
    }


    /**
     * Eleven features map to their factories; this map must share its keys with categoryByType, or
     * a category lookup finds no factory and get returns null.
     */
    private val factoriesByType =
        mapOf(
            ActionType.ShowAntiVirusScanProgressPage.item to AntiVirusShortcut(),
            ActionType.ShowFileCleaningProgressPage.item to FileCleaningShortcut(),
            ActionType.ShowStorageInfoPage.item to StorageInfoShortcut(),
            ActionType.CaptureScreenshot.item to CaptureScreenshotShortcut(),
            ActionType.ToggleFlashLight.item to FlashLightShortcut(),
            ActionType.ShowImageComparisonContainerPage.item to ImageComparisonShortcut(),
            ActionType.ShowWifiPage.item to WifiShortcut(),
            ActionType.ShowAppManagementListPage.item to AppManagementShortcut(),
            ActionType.ShowQuaneViaPage.item to QuaneViaShortcut(),
            ActionType.ShowDraleNoProgressPage.item to DraleNoShortcut(),
            ActionType.ShowQShingPage.item to QShingShortcut()
        )


    /**
     * Each category appears once, so the reverse lookup in get finds one feature per category; Etc
     * belongs to the flash toggle, so any Etc issue is drawn as that button.
     */
    private val categoryByType =
        mapOf(
            ActionType.ShowAntiVirusScanProgressPage.item to IssueCategory.AntiVirus,
            ActionType.ShowFileCleaningProgressPage.item to IssueCategory.File,
            ActionType.ShowStorageInfoPage.item to IssueCategory.StorageInfo,
            ActionType.CaptureScreenshot.item to IssueCategory.CaptureScreenshot,
            ActionType.ToggleFlashLight.item to IssueCategory.Etc,
            ActionType.ShowImageComparisonContainerPage.item to IssueCategory.ImageComparison,
            ActionType.ShowWifiPage.item to IssueCategory.WiFi,
            ActionType.ShowAppManagementListPage.item to IssueCategory.AppManagement,
            ActionType.ShowQuaneViaPage.item to IssueCategory.QuaneVia,
            ActionType.ShowDraleNoProgressPage.item to IssueCategory.DraleNo,
            ActionType.ShowQShingPage.item to IssueCategory.QShing
        )


    // Builds the shortcut for the issue's category, if that shortcut is on the ongoing list.
    override fun get(context: Context, issue: Issue): Information? {
        // mapOf keeps insertion order, so the position found among entries is also the key's
        // position in keys. Example: a WiFi issue matches entry 6, yielding ShowWifiPage.item; if
        // that item is third in onGoingShortcutList, slot index 2 gives the third image, button
        // and dot ids. A category not in the map, or a feature not in the list, returns null.
        return categoryByType.entries.indexOfFirst { it.value == issue.category }
            .takeIf { it >= 0 }
            ?.let { categoryByType.keys.toList()[it] }
            ?.let { type ->
                PageSettings.onGoingShortcutList.indexOf(type)
                    .takeIf { index -> index >= 0 }
                    ?.let { index ->
                        factoriesByType[type]?.get(
                            context,
                            issue,
                            buttonImageIds[index],
                            buttonIds[index],
                            redDotIds[index]
                        )
                    }
                    ?.takeIf { PageSettings.onGoingShortcutList.contains(type) }
            }
    }


    /**
     * Outer item ids for the six slots; the four slot lists run parallel, so index n in each means
     * the same slot.
     */
    private val shortcutItemIds =
        listOf(
            R.id.AA_shortcut_item_1,
            R.id.AA_shortcut_item_2,
            R.id.AA_shortcut_item_3,
            R.id.AA_shortcut_item_4,
            R.id.AA_shortcut_item_5,
            R.id.AA_shortcut_item_6
        )


    /**
     * Indexed by the feature's position in onGoingShortcutList, so that list must hold at most six
     * entries or the lookup throws.
     */
    private val buttonImageIds =
        listOf(
            R.id.AA_button_shortcut_img_1,
            R.id.AA_button_shortcut_img_2,
            R.id.AA_button_shortcut_img_3,
            R.id.AA_button_shortcut_img_4,
            R.id.AA_button_shortcut_img_5,
            R.id.AA_button_shortcut_img_6
        )


    /**
     * Also exposed as resourceIds, so click handling and drawing share the same button ids.
     */
    private val buttonIds =
        listOf(
            R.id.AA_button_shortcut_1,
            R.id.AA_button_shortcut_2,
            R.id.AA_button_shortcut_3,
            R.id.AA_button_shortcut_4,
            R.id.AA_button_shortcut_5,
            R.id.AA_button_shortcut_6
        )


    /**
     * Badge view per slot, placed in Information for the caller to show or hide.
     */
    private val redDotIds =
        listOf(
            R.id.AA_button_shortcut_red_dot_1,
            R.id.AA_button_shortcut_red_dot_2,
            R.id.AA_button_shortcut_red_dot_3,
            R.id.AA_button_shortcut_red_dot_4,
            R.id.AA_button_shortcut_red_dot_5,
            R.id.AA_button_shortcut_red_dot_6
        )


    /**
     * Same list object as buttonIds, so slot order matches what get and allButtons write.
     */
    val resourceIds = buttonIds


    /**
     * Same list as shortcutItemIds, giving the outer view for each slot.
     */
    val layoutIds = shortcutItemIds

    /**
     * Builds one Information per configured feature in list order, so the result has the list's
     * length and index n fills slot n.
     */
    fun allButtons(context: Context): List<Information> {
        return PageSettings.onGoingShortcutList.mapIndexed { index, suggestionItem ->
            val category = categoryByType[suggestionItem]
            // The current integrated issue for the category drives the factory; a feature with no
            // category gets Issue.None.
            val issue = if (category != null) {
                IntegratedIssues.getIntegratedIssue(category)
            } else {
                Issue.None
            }
            // The !! throws if getIntegratedIssue returns null. A feature with no factory still
            // gets a slot: a placeholder with the slot's ids, zero drawable and text, hidden dot
            // and the normal text colour.
            factoriesByType[suggestionItem]?.get(
                context, issue!!,
                buttonImageIds[index], buttonIds[index], redDotIds[index]
            ) ?: Information(
                buttonImageIds[index], buttonIds[index], 0, redDotIds[index],
                false, 0, 0, getBottomStringColorRes()
            )
        }
    }
}
