/*
 * Sorts app list items by the supplied comparator first, and falls back to the app label from the
 * package manager only when that comparator reports a tie.
 */
package jalsalix

import android.content.Context

import lorvovia.AppListItem

internal class ExcludedThenLabelComparator(
    private val comparator: Comparator<AppListItem>,
    private val context: Context
) : Comparator<AppListItem> {
    override fun compare(
        o1: AppListItem,
        o2: AppListItem
    ): Int {
        val result = comparator.compare(o1, o2)
        return if (result != 0) {
            result
        } else {
            // Labels are compared as plain Strings, so uppercase sorts before lowercase.
            compareValues(
                o1.info.loadLabel(context.packageManager).toString(),
                o2.info.loadLabel(context.packageManager).toString()
            )
        }
    }
}
