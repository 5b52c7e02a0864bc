/*
 * Orders items by their package-manager label, compared as case-sensitive Strings; each comparison
 * loads both labels again, with no caching.
 */
package jalsalix

import android.content.Context

import lorvovia.ValreLixAppItem

internal class LabelComparator(private val context: Context) : Comparator<ValreLixAppItem> {
    override fun compare(
        o1: ValreLixAppItem,
        o2: ValreLixAppItem
    ): Int = compareValues(
        o1.info.loadLabel(context.packageManager).toString(),
        o2.info.loadLabel(context.packageManager).toString()
    )
}
