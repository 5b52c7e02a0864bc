/*
 * Opens the system document picker for any file type and asks it to start in the Screenshots
 * folder under Pictures on primary storage. IntentLauncher starts it with no event.
 */
package app.action.items

import android.content.Intent
import android.os.Environment
import android.provider.DocumentsContract
import app.actions.ItemProvider
import app.actions.SuggestionItem
import com.dorvira.alyac.event.Event
import intents.ActionType
import intents.IntentLauncher

class ScreenshotFolderAction : SuggestionItem() {
    override fun isSpecialItem(): Boolean = false

    override fun getItemType(): ItemProvider
        = ActionType.ShowScreenshotFolderPage

    override fun doStartAction(event: Event?) {
        val screenshotIntent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        // Read, write and persistable grant flags are set together; setFlags replaces any flags
        // the intent already had.
        screenshotIntent.setFlags(
            Intent.FLAG_GRANT_READ_URI_PERMISSION or
                    Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                    Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION
        )
        screenshotIntent.setType("*/*")
        // The picker starts in the screenshot folder of the primary storage (a document Uri).
        screenshotIntent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, DocumentsContract.buildDocumentUri(
            "com.android.externalstorage.documents",
            "primary:" + Environment.DIRECTORY_PICTURES + "/" + Environment.DIRECTORY_SCREENSHOTS))
        val intentLauncher = IntentLauncher(screenshotIntent)
        intentLauncher.startAction(null)
    }

    override fun onEvent(event: Event?) {}
}
