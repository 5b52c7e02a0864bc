/*
 * Holds the calendar fields of a GMT moment together with its timestamp; sorting compares the
 * timestamp only, and START is built from timestamp 0 by the GMTDate factory function.
 */
package app.datetime

import kotlinx.serialization.Serializable

@Serializable
data class GMTDate(
    val seconds: Int,
    val minutes: Int,
    val hours: Int,
    val dayOfWeek: WeekDay,
    val dayOfMonth: Int,
    val dayOfYear: Int,
    val month: Month,
    val year: Int,
    val timestamp: Long
) : Comparable<GMTDate> {
    override fun compareTo(other: GMTDate) = timestamp.compareTo(other.timestamp)

    // Creates a copy of this date
    fun copy(): GMTDate = copy(timestamp = timestamp)

    companion object {
        val START: GMTDate = GMTDate(0)
    }
}
