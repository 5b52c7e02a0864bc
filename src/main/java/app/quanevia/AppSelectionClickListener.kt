/*
 * Toggles an app's membership in the group being edited when a list row is tapped. The tapped
 * item's id is added to or removed from the fragment's grouping package list, then the row is
 * redrawn so its switch shows the new state. Finally the selected-app count label is refreshed.
 */
package app.quanevia

import android.view.View
import adapter.DataSetUpdater
import eu.davidea.flexibleadapter.FlexibleAdapter.OnItemClickListener as ItemClickListener
import app.databinding.QuaneViaGroupingDetailBinding
import app.list.item.BaseItem
import com.dorvira.alyac.R

class AppSelectionClickListener(
    private val fragment: QuaneViaGroupingDetailFragment,
    private val adapter: eu.davidea.flexibleadapter.FlexibleAdapter<BaseItem<*>>,
    private val binding: QuaneViaGroupingDetailBinding
) : ItemClickListener {
    override fun onItemClick(view: View, position: Int): Boolean {
        val item = fragment.appAdapter.getItem(position) as QuaneViaGroupingDetailFragment.GroupingAppItem
        if (fragment.grouping.packageList.contains(item.id)) {
            fragment.grouping.packageList.remove(item.id)
        } else {
            fragment.grouping.packageList.add(item.id)
        }
        adapter.updateItem(item)

        binding.appList.text =
            fragment.context?.getString(R.string.push_story_group_app_count_format)
                ?.format(fragment.getSelectedInstalledAppCount())
        // Returning true reports the click as handled.
        return true
    }
}
