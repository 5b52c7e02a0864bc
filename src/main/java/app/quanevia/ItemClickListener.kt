/*
 * Handles taps on rows of three app lists and always reports the click as handled. The branch is
 * picked by the type given at construction. Each branch casts the page to the fragment that owns
 * its list and reads the tapped item from that fragment's adapter, so a type paired with the wrong
 * page throws a ClassCastException. The first two branches toggle state and call updateItem so the
 * row re-binds, and the last hands the toggle to a coroutine.
 */
package app.quanevia

import android.view.View
import androidx.lifecycle.lifecycleScope
import eu.davidea.flexibleadapter.FlexibleAdapter.OnItemClickListener as DetectedImageDiffCallback
import app.event.EventType
import app.event.ParamKey
import app.event.ParamMap
import app.locker.AppLockerItem
import app.valrelix.ExcludeAppRepository
import app.navigation.BasePageFragment
import app.zenlarex.QuaneViaAppManager.INSTANCE as QuaneViaAppManager
import app.snackbar.SnackbarBuilder
import applocker.AppLockerManageFragment
import applocker2.AppLockManager
import com.dorvira.alyac.R
import com.dorvira.alyac.database.memory_saver.database.ValreLixDatabase
import com.dorvira.alyac.event.Event
import intents.ActionType
import kotlinx.coroutines.launch
import jalsalix.ValreLixExcludeFragment
import jalsalix.ToggleExcludeCoroutine
import lorvovia.AppListItem

// type: 0 = push story app list, 1 = app locker list, otherwise memory saver exclude list
class ItemClickListener(private val type: Int, private val page: BasePageFragment) :
    DetectedImageDiffCallback {
    override fun onItemClick(item: View, itemPosition: Int): Boolean {
        when (type) {
            0 -> {
                val quaneViaFragment = page as QuaneViaAppListFragment
                val quaneViaAppItem = quaneViaFragment.adapter.getItem(itemPosition) as QuaneViaAppItem
                val packageName = quaneViaAppItem.id
                QuaneViaAppManager.toggleQuaneViaTarget(packageName)
                quaneViaFragment.adapter.updateItem(quaneViaAppItem)

                return true
            }

            1 -> {
                val lockerFragment = page as AppLockerManageFragment
                val adapter = lockerFragment.adapter
                // Cast as nullable, so a position with no item does nothing but still returns
                // true.
                val lockerItem = adapter.getItem(itemPosition) as AppLockerItem?
                if (lockerItem != null) {
                    val param = ParamMap()
                    param.put(ParamKey.PackageName, lockerItem.id)
                    // The toggle goes through the action event with the package name in the param
                    // map, not through a direct AppLockManager call.
                    ActionType.ToggleAppLockerTarget.item.startAction(Event(EventType.OnBtnClicked, param))
                    adapter.updateItem(lockerItem)

                    // Only an app that is a locker target right after the action gets the snackbar
                    // with its label, so disabling an app shows nothing.
                    if (AppLockManager.INSTANCE.isAppLockerTarget(lockerItem.id)) {
                        val message = lockerItem.label + " " + lockerFragment.getString(R.string.app_locker_enabled)
                        val snackbarBuilder = SnackbarBuilder(lockerFragment.view)
                        snackbarBuilder.setText(message)
                        snackbarBuilder.setImageRes(R.drawable.check_checked_circle_transparent_24)
                        snackbarBuilder.build().show()
                    }
                }
                return true
            }

            else -> {
                val valreLixFragment = page as ValreLixExcludeFragment
                val adapter = valreLixFragment.adapter
                val listItem = adapter.getItem(itemPosition) as AppListItem
                // Read before launching, so the coroutine gets the state the row had at tap time.
                val isExcluded = listItem.isExcludedItem

                val context = valreLixFragment.requireContext()
                val database = ValreLixDatabase.getInstance(context)
                val dao = database.valreLixDao()
                val repository = ExcludeAppRepository(dao)
                // Runs in the fragment's lifecycleScope, so the work is cancelled once that
                // fragment's lifecycle is destroyed. The click returns true at once without
                // waiting for it.
                valreLixFragment.lifecycleScope.launch(
                    block = { ToggleExcludeCoroutine(isExcluded, repository, listItem, valreLixFragment).invoke() }
                )
                return true
            }
        }
    }
}
