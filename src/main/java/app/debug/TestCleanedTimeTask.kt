/*
 * Debug task that reads a day count from an input field, generates dummy screen-usage data for
 * that many days, and back-dates the last-run times of three cleaners. doInBackground posts a
 * progress dialog to the UI thread, then does the work on a background-priority thread, and
 * onPostExecute hides the dialog.
 */
package app.debug

import app.navigation.BasePageFragment
import app.action.JunkFileCleanHandler
import app.action.MemoryCleaner
import app.action.MessengerMediaCleaner
import app.action.SenderItemType
import android.os.AsyncTask
import android.widget.EditText
import app.dialog.InnerProgressDialog
import app.records.DummyConfig
import app.scan5.ScreenUsageTracker
import java.util.concurrent.TimeUnit

class TestCleanedTimeTask(private val fragment: BasePageFragment, private val inputField: EditText) : AsyncTask<Unit, Unit, Unit>() {

    override fun doInBackground(vararg p: Unit) {
        fragment.activity?.runOnUiThread(ProgressDialogRunnable(fragment, 8))

        // Lowers only this worker thread's priority, and only after the dialog request has been
        // posted.
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND)

        // Empty or non-numeric text ends the task here; onPostExecute still hides the dialog.
        val day = inputField.text.toString().toIntOrNull() ?: return

        ScreenUsageTracker.generateDummy(DummyConfig(day.toLong()))

        // Subtracts the input as days, e.g. 5 gives now minus 5 days.
        val currentTime = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(day.toLong())
        // The cast throws ClassCastException if the item is not a MemoryCleaner; the same holds
        // for the two casts below.
        val memoryCleaner = SenderItemType.MemoryCleaning.item as MemoryCleaner
        memoryCleaner.testSetMemoryCleanOptimizedTime(
            fragment.context,
            currentTime - TimeUnit.HOURS.toMillis(1)
        )

        val junkFileCleaner = SenderItemType.CleanJunkFile.item as JunkFileCleanHandler
        junkFileCleaner.testSetJunkFileCleanedTime(
            fragment.context,
            currentTime - TimeUnit.HOURS.toMillis(2)
        )

        val messengerMediaFileCleaner = SenderItemType.CleanMessengerMediaFile.item as MessengerMediaCleaner
        messengerMediaFileCleaner.testSetMessengerMediaFileCleanedTime(
            fragment.context,
            currentTime - TimeUnit.HOURS.toMillis(3)
        )
    }

    override fun onPostExecute(result: Unit) {
        InnerProgressDialog.hideProgressDialog()
    }
}
