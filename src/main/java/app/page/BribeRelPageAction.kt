package app.page

import app.actions.ItemProvider
import androidx.fragment.app.Fragment
import com.dorvira.alyac.event.Event
import intents.ActionType
import app.briberel.BribeRelFragment

/**
 * Opens BribeRelFragment for ShowBribeRelPage. Starting it uses the base ShowPageAction flow
 * unchanged.
 */
class BribeRelPageAction : ShowPageAction<Any>() {
    override fun getItemType(): ItemProvider = ActionType.ShowBribeRelPage

    override fun getFragmentClass(): Class<out Fragment> = BribeRelFragment::class.java

    override fun doStartAction(event: Event) {
        super.doStartAction(event)
    }
}
