/*
 * Opens a fixed web page when this suggestion item's action starts, by handing an ACTION_VIEW
 * intent to IntentLauncher. Events are ignored, and the item is not special.
 */
package app.action.items

import android.content.Intent
import android.net.Uri
import app.actions.ItemProvider
import app.actions.SuggestionItem
import com.dorvira.alyac.event.Event
import intents.ActionType
import intents.IntentLauncher

class AutoCallItem: SuggestionItem() {

    /**
     * Address that becomes the intent's data; it is parsed again on each doStartAction call.
     */
    private val url = "https://partner-a.example/s/b55e74"

    override fun getItemType(): ItemProvider {
        return ActionType.ShowAutoCall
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
