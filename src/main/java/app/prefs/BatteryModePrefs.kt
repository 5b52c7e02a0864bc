/*
 * Holds the stored settings for three battery modes (saving, charging and sleep), each with an
 * enabled flag and wifi, brightness, screen-off timeout, auto-sync and ringer values. IGNORE
 * (-100) is the value the field comments call ignore. Each var is delegated through PrefBase under
 * the name BATTERY_PREFERENCE and has a matching DEFAULT_* constant that resetModePreferenceValues
 * writes back. currentApplied stores a 0..2 mode code or -1, and modeToPrefsValue and
 * prefsValueToMode convert between those codes and the mode objects or classes that ModeManager
 * holds.
 */
package app.prefs

import app.modes.ChargingPowerMode
import app.modes.ModeManager
import app.modes.SavingModeSettingsScreen
import app.modes.SettingMode
import app.modes.SleepModeSettingsScreen
import app.prefs.base.PrefBase

object BatteryModePrefs : PrefBase() {
    override val name: String
        get() = preferenceName

    /**
     * OFF and ON are the 0 and 1 that the autoSync field comments list. The wifi, timeout and
     * ringer fields, and some brightness fields, also default to IGNORE.
     */
    const val OFF = 0
    const val ON = 1
    const val IGNORE = -100

    private const val preferenceName = "BATTERY_PREFERENCE"
    private const val chargingModeValueSetting = 2


    var savingModeEnabled by booleanDelegator(false)
    /**
     * This is a fixed false, not a delegated value, so it is never stored and
     * resetModePreferenceValues does not touch it. The same holds for the other BeforeNotify
     * fields.
     */
    val savingModeBeforeNotify = false
    var savingModeApplyValue by intDelegator(20)
    var savingModeRestoreValue by intDelegator(40)
    var savingModeWifi by intDelegator(IGNORE)
    var savingModeBrightness by intDelegator(30)
    var savingModeScreenOffTimeOut by intDelegator(IGNORE)
    var savingModeAutoSync by intDelegator(0) // 0: off, 1: on, -100: ignore
    var savingModeRingerMode by intDelegator(IGNORE)

    var chargingModeEnabled by booleanDelegator(false)
    val chargingModeBeforeNotify = false
    var chargingModeWifi by intDelegator(IGNORE)
    var chargingModeBrightness by intDelegator(IGNORE)
    var chargingModeScreenOffTimeOut by intDelegator(IGNORE)
    var chargingModeAutoSync by intDelegator(0) // 0: off, 1: on, -100: ignore
    var chargingModeRingerMode by intDelegator(IGNORE)
    /**
     * This is fixed at 2 through chargingModeValueSetting and is not stored. That is why reset
     * never writes DEFAULT_CHARGING_MODE_APPLY_VALUE, even though that constant is also 2.
     */
    val chargingModeValue = chargingModeValueSetting

    var sleepModeEnabled by booleanDelegator(false)
    val sleepModeBeforeNotify = false
    var sleepModeValue by intDelegator(23000600)
    var sleepModeWifi by intDelegator(IGNORE)
    var sleepModeBrightness by intDelegator(20)
    var sleepModeScreenOffTimeOut by intDelegator(IGNORE)
    var sleepModeAutoSync by intDelegator(0) // 0: off, 1: on, -100: ignore
    var sleepModeRingerMode by intDelegator(0)

    /**
     * Holds one of the CURRENT_APPLIED_* codes, and the default -1 equals CURRENT_APPLIED_NOTHING.
     * resetModePreferenceValues leaves it unchanged.
     */
    var currentApplied by intDelegator(-1)

    /**
     * These constants equal, one for one, the initial values passed to the delegators above, so
     * both sides must change together for a reset to match the initial values.
     */
    const val DEFAULT_SAVING_MODE_ENABLE = false
    const val DEFAULT_SAVING_MODE_APPLY_VALUE = 20
    const val DEFAULT_SAVING_MODE_RESTORE_VALUE = 40
    const val DEFAULT_SAVING_MODE_WIFI = IGNORE
    const val DEFAULT_SAVING_MODE_BRIGHTNESS = 30
    const val DEFAULT_SAVING_MODE_SCREEN_OFF_TIMEOUT = IGNORE
    const val DEFAULT_SAVING_MODE_AUTO_SYNC = 0
    const val DEFAULT_SAVING_MODE_RINGER = IGNORE

    const val DEFAULT_CHARGING_MODE_ENABLE = false
    const val DEFAULT_CHARGING_MODE_APPLY_VALUE = 2
    const val DEFAULT_CHARGING_MODE_WIFI = IGNORE
    const val DEFAULT_CHARGING_MODE_BRIGHTNESS = IGNORE
    const val DEFAULT_CHARGING_MODE_SCREEN_OFF_TIMEOUT = IGNORE
    const val DEFAULT_CHARGING_MODE_AUTO_SYNC = 0
    const val DEFAULT_CHARGING_MODE_RINGER = IGNORE

    const val DEFAULT_SLEEP_MODE_ENABLE = false
    const val DEFAULT_SLEEP_MODE_APPLY_VALUE = 23000600
    const val DEFAULT_SLEEP_MODE_WIFI = IGNORE
    const val DEFAULT_SLEEP_MODE_BRIGHTNESS = 20
    const val DEFAULT_SLEEP_MODE_SCREEN_OFF_TIMEOUT = IGNORE
    const val DEFAULT_SLEEP_MODE_AUTO_SYNC = 0
    const val DEFAULT_SLEEP_MODE_RINGER = 0



    /**
     * Compares by reference (===) against the instance ModeManager returns for each class, giving
     * 0, 1 or 2 in the CURRENT_APPLIED_* numbering. Any other object, including a second instance
     * of one of these classes, yields -1. Example: the ChargingPowerMode instance held by
     * ModeManager maps to 1.
     */
    fun modeToPrefsValue(mode: SettingMode): Int {
        return when {
            mode === ModeManager.INSTANCE.findMode(SavingModeSettingsScreen::class.java) -> 0
            mode === ModeManager.INSTANCE.findMode(ChargingPowerMode::class.java) -> 1
            mode === ModeManager.INSTANCE.findMode(SleepModeSettingsScreen::class.java) -> 2
            else -> -1
        }
    }

    /**
     * Inverse of modeToPrefsValue at the class level: for example, 1 gives
     * ChargingPowerMode::class.java. A value of -1 or anything outside 0..2 gives null, so callers
     * must handle null.
     */
    fun prefsValueToMode(value: Int): Class<out SettingMode>? {
        return when (value) {
            0 -> SavingModeSettingsScreen::class.java
            1 -> ChargingPowerMode::class.java
            2 -> SleepModeSettingsScreen::class.java
            else -> null
        }
    }

    /**
     * Writes every delegated per-mode setting back to its DEFAULT_* constant, covering saving,
     * then charging, then sleep.
     */
    fun resetModePreferenceValues() {
        // 절전모드 설정 초기화
        BatteryModePrefs.savingModeEnabled = BatteryModePrefs.DEFAULT_SAVING_MODE_ENABLE
        BatteryModePrefs.savingModeApplyValue = BatteryModePrefs.DEFAULT_SAVING_MODE_APPLY_VALUE
        BatteryModePrefs.savingModeRestoreValue =
            BatteryModePrefs.DEFAULT_SAVING_MODE_RESTORE_VALUE
        BatteryModePrefs.savingModeWifi = BatteryModePrefs.DEFAULT_SAVING_MODE_WIFI
        BatteryModePrefs.savingModeBrightness = BatteryModePrefs.DEFAULT_SAVING_MODE_BRIGHTNESS
        BatteryModePrefs.savingModeScreenOffTimeOut =
            BatteryModePrefs.DEFAULT_SAVING_MODE_SCREEN_OFF_TIMEOUT
        BatteryModePrefs.savingModeAutoSync = BatteryModePrefs.DEFAULT_SAVING_MODE_AUTO_SYNC
        BatteryModePrefs.savingModeRingerMode = BatteryModePrefs.DEFAULT_SAVING_MODE_RINGER

        // 충전모드 설정 초기화
        BatteryModePrefs.chargingModeEnabled = BatteryModePrefs.DEFAULT_CHARGING_MODE_ENABLE
        BatteryModePrefs.chargingModeWifi = BatteryModePrefs.DEFAULT_CHARGING_MODE_WIFI
        BatteryModePrefs.chargingModeBrightness =
            BatteryModePrefs.DEFAULT_CHARGING_MODE_BRIGHTNESS
        BatteryModePrefs.chargingModeScreenOffTimeOut =
            BatteryModePrefs.DEFAULT_CHARGING_MODE_SCREEN_OFF_TIMEOUT
        BatteryModePrefs.chargingModeAutoSync = BatteryModePrefs.DEFAULT_CHARGING_MODE_AUTO_SYNC
        BatteryModePrefs.chargingModeRingerMode = BatteryModePrefs.DEFAULT_CHARGING_MODE_RINGER

        // 취침모드 설정 초기화
        BatteryModePrefs.sleepModeEnabled = BatteryModePrefs.DEFAULT_SLEEP_MODE_ENABLE
        BatteryModePrefs.sleepModeValue = BatteryModePrefs.DEFAULT_SLEEP_MODE_APPLY_VALUE
        BatteryModePrefs.sleepModeWifi = BatteryModePrefs.DEFAULT_SLEEP_MODE_WIFI
        BatteryModePrefs.sleepModeBrightness = BatteryModePrefs.DEFAULT_SLEEP_MODE_BRIGHTNESS
        BatteryModePrefs.sleepModeScreenOffTimeOut =
            BatteryModePrefs.DEFAULT_SLEEP_MODE_SCREEN_OFF_TIMEOUT
        BatteryModePrefs.sleepModeAutoSync = BatteryModePrefs.DEFAULT_SLEEP_MODE_AUTO_SYNC
        BatteryModePrefs.sleepModeRingerMode = BatteryModePrefs.DEFAULT_SLEEP_MODE_RINGER
    }

    /**
     * These are the codes stored in currentApplied, using the same 0..2 numbering as
     * modeToPrefsValue and prefsValueToMode, with -1 meaning none.
     */
    const val CURRENT_APPLIED_NOTHING = -1
    const val CURRENT_APPLIED_SAVING = 0
    const val CURRENT_APPLIED_CHARGING = 1
    const val CURRENT_APPLIED_SLEEP = 2
}
