/*
 * Keeps the state of a single B2b license as delegated properties, which addLicense and
 * resetLicense write together as a set.
 */
package app.prefs

import app.prefs.base.PrefBase

object B2bLicensePrefs : PrefBase() {
    override val name: String = "B2bLicensePref"

    // 是否有 B2b License
    var hasB2bLicense: Boolean by booleanDelegator(false)

    // B2b License 类别
    var typeB2bLicense: String by stringDelegator()

    // 上次检查 B2b License 时间
    var lastCheckTimeB2bLicense: Long by longDelegator(0L)

    // B2b License 开始时间
    var startTimeB2bLicense: Long by longDelegator(0L)

    // B2b License 结束时间
    var endTimeB2bLicense: Long by longDelegator(0L)

    /**
     * Writes every license field except lastCheckTimeB2bLicense, which keeps its earlier value.
     */
    fun addLicense(licenceName: String, startTime: Long, endTime: Long) {
        hasB2bLicense = true
        typeB2bLicense = licenceName
        startTimeB2bLicense = startTime
        endTimeB2bLicense = endTime
    }

    /**
     * Returns every field, including the check time, to the values the delegators start with, and
     * blanks the type.
     */
    fun resetLicense() {
        hasB2bLicense = false
        typeB2bLicense = ""
        lastCheckTimeB2bLicense = 0L
        startTimeB2bLicense = 0L
        endTimeB2bLicense = 0L
    }
}
