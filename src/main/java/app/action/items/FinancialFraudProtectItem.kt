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

class FinancialFraudProtectItem : SuggestionItem() {

    /**
     * Address placed in the intent's data; it is parsed anew on every doStartAction call.
     */
    private val url = "https://partner-c.example/app2/partner_01"

    override fun getItemType(): ItemProvider {

        return ActionType.ShowFinancialFraudProtect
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
