/*
 * Keeps scan settings as PrefBase-delegated properties: engine toggles, whether apps and files are
 * searched, and the file-extension and engine level. Those last two are ints holding the
 * SCAN_FILE_ codes declared in this object.
 */
package app.prefs

import app.prefs.base.PrefBase

object ScanPreferences : PrefBase() {

    private val prefName = "a"
    override val name get() = prefName

    var useBlackEngine by booleanDelegator(true)

    var useDexEngine by booleanDelegator(true)

    var useMasterKeyEngine by booleanDelegator(true)

    var useFilePatternEngine by booleanDelegator(true)

    var useBitCloudEngine by booleanDelegator(true)

    var useBitOfflineThreadEngine by booleanDelegator()

    var useBitOfflineEngine by booleanDelegator()

    var isWhiteDbUpdated by booleanDelegator()

    var searchApp by booleanDelegator(true)

    /**
     * Default is read from CommonPreferences.p_scanSdCard once, when this object is first
     * initialized.
     */
    var searchFile by booleanDelegator(CommonPreferences.p_scanSdCard)

    var showRecommendNotify by booleanDelegator(true)

    /**
     * Holds one of the SCAN_FILE_EXTENSION codes 0 to 3, defaulting to 1 (APK). Const vals are
     * inlined at compile time, so declaring them below this line is fine.
     */
    var scanFileExtensionValue by intDelegator(SCAN_FILE_EXTENSION_APK)

    const val SCAN_FILE_EXTENSION_ALL = 0
    const val SCAN_FILE_EXTENSION_APK = 1
    const val SCAN_FILE_EXTENSION_IGNORE_MEDIA_BY_EXT = 2
    const val SCAN_FILE_EXTENSION_IGNORE_MEDIA_BY_HEADER = 3

    var scanFileEngineValue by intDelegator(SCAN_FILE_ENGINE_FULL)

    var scanFileSDCard by booleanDelegator(true)

    const val SCAN_FILE_ENGINE_LITE = 0
    const val SCAN_FILE_ENGINE_FULL = 1
}
