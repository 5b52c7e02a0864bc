/*
 * Returns to the main screen with the whole stack cleared. It passes along an optional
 * permission-page name taken from the event params.
 */
package app.page

import app.actions.ActionItem
import app.actions.ItemProvider
import com.dorvira.alyac.event.Event
import app.event.ParamKey
import intents.ActionType
import app.navigation.PageNavigator

class AlyacHomeAction : ActionItem() {
    override fun getItemType(): ItemProvider = ActionType.ShowAlyacHome

    /**
     * event may be null. In that case the safe calls give null, which isNullOrEmpty treats the
     * same as a missing or blank name.
     */
    override fun doStartAction(event: Event?) {
        val nonActivityPermissionShowingName =
            event?.params?.getString(ParamKey.NonActivityPermissionShowingName, "")

        // 빈 이름은 null로 넘긴다
        PageNavigator.startMainClearAllStack(
            if (nonActivityPermissionShowingName.isNullOrEmpty()) null else nonActivityPermissionShowingName
        )
    }
}
