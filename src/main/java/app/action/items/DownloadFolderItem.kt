/*
 * Opens the system downloads list through DownloadManager.ACTION_VIEW_DOWNLOADS when this
 * suggestion item's action starts. Events are ignored, and the item is not special.
 */
package app.action.items

import android.app.DownloadManager
import android.content.Intent
import app.actions.ItemProvider
import app.actions.SuggestionItem
import com.dorvira.alyac.event.Event
import intents.ActionType
import intents.IntentLauncher

class DownloadFolderItem : SuggestionItem() {

    override fun getItemType(): ItemProvider {

        return ActionType.ShowDownloadFolderPage
    }

    override fun doStartAction(event: Event?) {

        val intent = Intent(DownloadManager.ACTION_VIEW_DOWNLOADS)
        // The launcher receives a null event, so nothing from this item's event is forwarded to
        // the launch.
        IntentLauncher(intent).startAction(null)
    }

    override fun onEvent(event: Event?) {

    }

    override fun isSpecialItem(): Boolean {

        return false
    }
}
