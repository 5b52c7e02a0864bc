/*
 * Orders app list items so that items whose isExcludedItem is true sort ahead of items where it is
 * false.
 */
package jalsalix

import lorvovia.AppListItem

internal class ExcludedLastComparator : Comparator<AppListItem> {
    override fun compare(
        o1: AppListItem,
        o2: AppListItem
    ): Int = compareValues(
        o2.isExcludedItem,
        o1.isExcludedItem
    )
}
