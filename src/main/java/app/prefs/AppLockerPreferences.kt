/*
 * Holds the app locker's settings as properties delegated to PrefBase's boolean, int, long and
 * string delegators, under the name APP_LOCKER_PREFERENCE. The on/off flags, the lock keys per
 * type and the reset question and answer all share that store.
 */
package app.prefs

import app.prefs.base.PrefBase

object AppLockerPreferences : PrefBase() {

    private val prefName = "APP_LOCKER_PREFERENCE"

    override val name get() = prefName

    var appLockerEnable by booleanDelegator(false)

    /**
     * Public constant, so callers can compare against or restore the 300 default used by
     * scanIntervalTime.
     */
    const val DEFAULT_SCAN_INTERVAL = 300L

    var scanIntervalTime by longDelegator(DEFAULT_SCAN_INTERVAL)

    var unlockUntilScreenOff by booleanDelegator(true)

    var lockerType by intDelegator(0)

    var doormanKey by stringDelegator()

    var pinCodeKey by stringDelegator()

    var patternKey by stringDelegator()
    var hidePattern by booleanDelegator(false)
    /**
     * Defaults to the questionValue of LockerQuestions.NONE, read when this object first
     * initializes.
     */
    var resetQuestionInfoValue by intDelegator(LockerQuestions.NONE.questionValue)
    var resetAnswerText by stringDelegator()
    var appLockerTargetList by stringDelegator()
    var showResetQuestionSettingRecommend by booleanDelegator(true)
    var appLockerOngoingEnable by booleanDelegator(true)
    var appLockerUseFingerprint by booleanDelegator(true)
    var appLockerRecommendNewInstalledApp by booleanDelegator(true)
}
