/*
 * Default helpers that let image-comparison pages adjust their screen chrome. Title and action-bar
 * changes are forwarded to a parent ImageComparisonContainerPageFragment. Status-bar, full-screen
 * and toolbar-line changes act on the activity passed in. Each helper does nothing when its
 * activity is null or its parent fragment is not that container.
 */
package ui.host

import android.app.Activity
import android.graphics.Color
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import app.actions.UiState
import app.imagecompare6.ImageComparisonContainerPageFragment
import app.resource.ResourceUtils
import app.util4.clearTransparent
import app.util4.setTransparentStatusBar
import com.dorvira.alyac.R
import com.dorvira.alyac.user_interface.pages.SubPageActivity
import java.util.EnumSet

interface FragmentHost {

    fun changeTitle(fragment: Fragment, title: String) {
        fragment.parentFragment?.let { (it as? ImageComparisonContainerPageFragment)?.changeTitle(title) }
    }

    fun changeTitle(fragment: Fragment, @StringRes titleId: Int) {
        fragment.parentFragment?.let { (it as? ImageComparisonContainerPageFragment)?.changeTitle(titleId) }
    }

    /**
     * The default empty set sends no UiState flags to the container.
     */
    fun changeActionBar(fragment: Fragment, uiState: EnumSet<UiState> = EnumSet.noneOf(UiState::class.java)) {
        fragment.parentFragment?.let { (it as? ImageComparisonContainerPageFragment)?.changeActionBar(uiState) }
    }

    fun changeStatusBar(activity: Activity?, @ColorRes statusBarColorId: Int = R.color.status_color_safe_begin) {
        // The color resource id is resolved to a color value through ResourceUtils before it is
        // assigned; it defaults to status_color_safe_begin.
        activity?.let { it.window?.statusBarColor = ResourceUtils.getColor(it, statusBarColorId) }
    }

    /**
     * statusBarColor here is a color value, not a resource id as in changeStatusBar, and defaults
     * to transparent.
     */
    fun addFullScreen(activity: Activity?, statusBarColor: Int = Color.TRANSPARENT) {
        activity?.let { setTransparentStatusBar(it, statusBarColor) }
    }

    fun clearFullScreen(activity: Activity?) {
        activity?.let { clearTransparent(it) }
    }

    /**
     * Returns null when the activity is not a SubPageActivity and Unit when the call was made, so
     * callers can tell whether it took effect.
     */
    fun showToolbarBottomLine(activity: Activity?, visibility: Boolean): Unit? {
        return (activity as? SubPageActivity)?.showToolbarBottomLine(visibility)
    }
}
