/*
 * Optional start and end calendars bounding a date sort; either may be null.
 */
package app.imagecompare5

import java.util.Calendar

data class DateSortComparison(
    val fromDate: Calendar?,
    val toDate: Calendar?)
