/*
 * Supplies one fragment class and one action type and overrides nothing else, so every other step
 * of showing the page comes from the base class.
 */
package app.page

import app.actions.ItemProvider
import androidx.fragment.app.Fragment
import intents.ActionType
import app.telvator.DalteNiaDetailFragment

/**
 * Shows DalteNiaDetailFragment for ShowDalteNiaDetailPage through the default ShowPageAction
 * flow.
 */
class DalteNiaDetailPageAction : ShowPageAction<Any>() {
    override fun getItemType(): ItemProvider = ActionType.ShowDalteNiaDetailPage

    override fun getFragmentClass(): Class<out Fragment> = DalteNiaDetailFragment::class.java
}
