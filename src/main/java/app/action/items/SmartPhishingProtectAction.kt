/*
 * Opens a fixed web address with whatever app handles ACTION_VIEW for it, started through
 * IntentLauncher with no event.
 */
package app.action.items

import android.content.Intent
import android.net.Uri
import app.actions.ItemProvider
import app.actions.SuggestionItem
import com.dorvira.alyac.event.Event
import intents.ActionType
import intents.IntentLauncher

class SmartPhishingProtectAction : SuggestionItem() {

    /**
     * Parsed into the view intent each time the action starts.
     */
    private val url = "http://s.zenledor.co.kr/s/0c54b7"

    override fun isSpecialItem(): Boolean = false

    override fun getItemType(): ItemProvider
        = ActionType.ShowSmartPhishingProtect

    override fun onEvent(event: Event?) {}

    override fun doStartAction(event: Event?) {
        val viewIntent = Intent(Intent.ACTION_VIEW)
        viewIntent.setData(Uri.parse(url))
        IntentLauncher(viewIntent).startAction(null)
    }
}
