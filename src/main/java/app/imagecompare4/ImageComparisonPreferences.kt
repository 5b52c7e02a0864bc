package app.imagecompare4

import app.imagecompare4.ImageComparisonManager.ThresholdLevel
import app.prefs.base.PrefBase

/**
 * Each property defaults to the value passed to its delegator; the threshold defaults to the
 * MEDIUM level's point.
 */
object ImageComparisonPreferences : PrefBase() {
    override val name: String get() = preferenceName

    /**
     * The name getter returns this constant, so every property here is kept under the same fixed
     * name.
     */
    private const val preferenceName = "IMAGE_COMPARISON_PREFERENCE"

    /** Scan period key */
    var imageComparisonPeriod by stringDelegator("THIRTY_DAYS")

    /** Whether to ask for confirmation first */
    var isImageComparisonInquireFirst by booleanDelegator(true)

    /** Whether the intro dialog has been shown */
    var imageComparisonIntroDialogShown by booleanDelegator(false)

    /** Delete count */
    var imageComparisonDeleteCount by intDelegator(0)

    /** Similarity threshold point (ThresholdLevel.point) */
    var imageComparisonThreshold by intDelegator(ThresholdLevel.MEDIUM.point)

    /** "Don't show again" for the comparison dialog */
    var imageComparisonDialogDontShowAgain by booleanDelegator(false)

    /** Last execution timestamp */
    var lastExecutedTime by longDelegator(0L)

    /** Last deletion timestamp */
    var lastDeletedTime by longDelegator(0L)

    /** Last similar group count */
    var lastSimilarGroupCount by intDelegator(0)

    /** Test storage percentage */
    var testStoragePercent by intDelegator(20)

    /** Last run timestamp */
    var lastRunTime by longDelegator(0L)
}
