package app.fishing.init

import android.app.Application
import app.home.ComponentHolder
import app.notify.UiIssueRegistry
import app.task3.Initializable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object FishingInitializer : Initializable {
    val issueDispatcher: CoroutineDispatcher = Dispatchers.IO

    override fun initialize() {
        val context = ComponentHolder.getComponent().context
        // Every suggestion item gets the application context before UI issues are prepared; the
        // cast throws if the component context is not an Application.
        SuggestionItem.entries.forEach {
            it.setAppContext(context as Application)
        }

        UiIssueRegistry.prepareUiIssues()
    }
}
