/*
 * A page action that names InformationNoticeFragment as its fragment class and
 * ShowInformationNoticeAlarm as its item type.
 */
package app.action.items

import app.actions.ItemProvider
import app.page.ShowPageAction
import app.settings2.InformationNoticeFragment
import intents.ActionType

class InformationNoticeAlarmItem : ShowPageAction<Any>() {

    override fun getFragmentClass(): Class<*> {
        return InformationNoticeFragment::class.java
    }

    override fun getItemType(): ItemProvider {
        return ActionType.ShowInformationNoticeAlarm
    }

}
