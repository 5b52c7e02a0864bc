/*
 * Maps ShowQShingListPage to QshingListFragment. The item type is declared nullable, but this
 * override always returns a value.
 */
package app.page

import app.actions.ItemProvider
import androidx.fragment.app.Fragment
import intents.ActionType
import app.qrscan.QshingListFragment

class QShingListPageAction : ShowPageAction<Any>() {
    override fun getFragmentClass(): Class<out Fragment> = QshingListFragment::class.java

    override fun getItemType(): ItemProvider? = ActionType.ShowQShingListPage
}
