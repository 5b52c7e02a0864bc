package ni

/**
 * What a primary tab page tells its host besides being a page: the tab's icon and the state
 * changes of its pull-to-refresh and of its empty view.
 */
interface BasePageFragment {
    fun tabIconResId(): Int

    fun onRefreshStateChanged(isActive: Boolean)

    fun onEmptyStateShown()
}
