package n0

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.dorvira.alyac.user_interface.pages.primary_pages.shopping.ShoppingPageFragment

/** Pull-to-refresh of the shopping tab: reloads the page shown and ends the refresh state. */
class ShoppingRefreshListener(val fragment: ShoppingPageFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.onRefreshStateChanged(true)
        fragment.webView?.reload()
        fragment.mSwipeRefreshLayout.isRefreshing = false
        fragment.onRefreshStateChanged(false)
    }
}
