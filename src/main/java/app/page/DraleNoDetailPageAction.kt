package app.page

import app.actions.ItemProvider
import app.fishing.detect.DraleNoDetailFragment
import intents.ActionType

/**
 * Shows DraleNoDetailFragment for ShowDraleNoDetailPage through the default ShowPageAction
 * flow.
 */
class DraleNoDetailPageAction : ShowPageAction<Any>() {

    override fun getFragmentClass(): Class<out androidx.fragment.app.Fragment> = DraleNoDetailFragment::class.java;

    override fun getItemType(): ItemProvider = ActionType.ShowDraleNoDetailPage

}
