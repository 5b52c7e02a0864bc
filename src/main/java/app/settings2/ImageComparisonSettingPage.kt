/*
 * Shows the image comparison period and similarity threshold as card rows, and reports a page view
 * each time the page resumes. The page asks its host to hide the action bar and use a custom
 * status bar colour. It hides the SubPageActivity toolbar line before its view is built, and
 * titles the header bar once the view exists.
 */
package app.settings2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.actions.ActionItem
import app.actions.HasUiState
import app.actions.UiState
import analytics.AnalyticsEvents
import analytics.FirebaseEvent
import app.actions.SuggestionItem
import app.card.CardViewRegistry
import app.card.EventBusStop
import app.settings.ActionRegistry as ItemTypes
import app.event.EventType
import intents.ActionType
import app.navigation.BaseCardViewPageFragment
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.user_interface.pages.SubPageActivity
import java.util.EnumSet

class ImageComparisonSettingPage : BaseCardViewPageFragment(), HasUiState {
    override fun getTitleStringId() = R.string.image_comparison_preference
    override fun getUiState(): EnumSet<UiState> = EnumSet.of(UiState.HideActionBar, UiState.CustomStatusBarColor)
    override fun getLayoutResId() = R.layout.fragment_page_comparison_setting_layout
    override fun getCustomLabel(event: Event?, annotation: Annotation?): String? = ""
    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? = null
    override fun getCardAdapter(): EventBusStop = adapter

    @JvmField
    val adapter = ImageComparisonAdapter()

    /**
     * Analytics action for this page. The annotation supplies the label, and getParameter supplies
     * a fixed bundle from AnalyticsEvents.
     */
    @FirebaseEvent(label = "Photo_Clean")
    inner class ImageComparisonAction : ActionItem() {
        override fun getParameter(event: Event, annotation: Annotation): Bundle {
            return AnalyticsEvents.INSTANCE.getParam("SV_Photo_Settings_Page")
        }
    }

    init {
        // The item is looked up here; its value is not kept.
        ActionType.ShowImageComparisonContainerPage.item
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val activity = activity
        // This runs before super builds the view, and only when the host is a SubPageActivity;
        // other hosts keep the line.
        if (activity is SubPageActivity) {
            activity.showToolbarBottomLine(false)
        }
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        adapter.notifyDataSetChanged()
        // A new action is started on every resume, so each return to the page sends the analytics
        // event again.
        ImageComparisonAction().startAction(Event(EventType.SendAnalytics))
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header bar is not looked up here. It is set up only if headerBarLayout already holds
        // a value when the view is created.
        headerBarLayout?.let {
            it.visibility = View.VISIBLE
            val title = getString(R.string.image_comparison_preference)
            it.setTitle(title)
            it.setOnClickClose { activity?.finish() }
        }
    }

    /** The period and the similarity threshold of the image comparison. */
    inner class ImageComparisonAdapter : EventBusStop() {

        override fun getItemViewType(position: Int): Int = getItems()[position].itemType.let {
            CardViewRegistry.INSTANCE.getPreferenceViewType(it).value(it)
        }

        /**
         * A new list is built on every call, including each getItemViewType call. Position 0 is
         * always the period row and position 1 the threshold row.
         */
        override fun getItems(): List<SuggestionItem> = arrayListOf(
            ItemTypes.ImageComparisonPeriodSetting.item,
            ItemTypes.ImageComparisonThresholdSetting.item
        )
    }
}
