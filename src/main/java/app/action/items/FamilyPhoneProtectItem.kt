/*
 * Opens a fixed web page in whichever app resolves its ACTION_VIEW intent, routed through
 * IntentLauncher, when this suggestion item starts. Events are ignored, and the item is not
 * special.
 */
package app.action.items

import android.content.Intent
import android.net.Uri
import app.actions.ItemProvider
import app.actions.SuggestionItem
import com.dorvira.alyac.event.Event
import intents.ActionType
import intents.IntentLauncher

class FamilyPhoneProtectItem: SuggestionItem() {

    /**
     * Address placed in the intent's data; it is parsed on each start.
     */
    private val url = "https://partner-b.example/391970"

    override fun getItemType(): ItemProvider {

        return ActionType.ShowFamilyPhoneProtect
    }

    override fun doStartAction(event: Event?) {

        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(url)
        }
        IntentLauncher(intent).startAction(null)
    }

    override fun onEvent(event: Event?) {

    }

    override fun isSpecialItem(): Boolean {

        return false
    }
}
