/*
 * Applies a folder chosen in a picker to the view model's folder name and logs an analytics event.
 */
package app.imagecomparison3

import app.event.EventType
import com.dorvira.alyac.event.Event

class FolderNameSubmitListener(
    private val fragment: ImageComparisonGroupFragment
) : (String, Int) -> Unit {
    override fun invoke(folderName: String, index: Int) {
        // A label with no space is kept whole.
        var parse = folderName.substringBeforeLast(" ")
        fragment.viewModel.setFolderName(parse)
        fragment.PhotoCleanAction().startAction(Event(EventType.SendAnalytics))
    }
}
