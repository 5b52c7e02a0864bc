/*
 * Bottom sheet for picking the image comparison scan period from radio buttons, one per ScanPeriod
 * constant. onCreate turns each constant into a RadioItem with fresh view ids and its display
 * name. onInitialized reads that list, so it builds rows only after onCreate has filled it. It
 * inflates a row per item into the RadioNestGroup and maps each row's text back to a ScanPeriod to
 * attach a PeriodClickListener. It also checks the row matching the stored
 * ImageComparisonPreferences.imageComparisonPeriod. Showing the sheet logs a settings-dialog
 * event, and the positive button opens the image comparison container page and logs the stored
 * period.
 */
package actions

import analytics.AnalyticsEvents
import analytics.FirebaseEvent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import androidx.annotation.IdRes
import app.actions.ActionItem
import app.bottomsheet.CustomBottomSheet
import app.event.EventType
import app.event.ParamMap
import app.imagecompare4.ImageComparisonPreferences
import app.imagecompare5.ScanPeriod
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.ui.custom_views.RadioNestGroup
import intents.ActionType

class ImageComparisonPreference : CustomBottomSheet() {

    lateinit var mRadioGroup: RadioNestGroup
    /**
     * One entry per ScanPeriod constant, in enum order, added in onCreate.
     */
    private val radioItems = ArrayList<RadioItem>()

    /**
     * layoutId becomes the inflated row's id, radioId the inner button's id, and text is the
     * display name later matched back to a ScanPeriod.
     */
    class RadioItem(@IdRes val layoutId: Int, @IdRes val radioId: Int, val text: String)

    /**
     * Returns the backing list itself, typed read-only, so it reflects anything added later.
     */
    fun getList(): List<RadioItem> = radioItems


    override fun onInitialized() {
        mRadioGroup = bodyView.findViewById(R.id.radio_group)
        radioItems.forEach {
            val layout = LayoutInflater.from(context).inflate(
                R.layout.card_preference_radio_button_item_layout,
                mRadioGroup, false
            ).apply {
                id = it.layoutId
                findViewById<RadioButton>(R.id.radio_button).text = it.text
                // The text is set before this line because, once the id is replaced by radioId,
                // findViewById(R.id.radio_button) would no longer find the button.
                findViewById<RadioButton>(R.id.radio_button).id = it.radioId
            }
            mRadioGroup.addView(layout)
            mRadioGroup.setCustomCheckedChangeListener { checkedId, isManuallyChanged ->

            }
        }

        // View.generateViewId only hands out positive ids, so -1 cannot clash with a real radioId.
        var selectedId = -1
        radioItems.forEach {
            // The period is recovered from the localized text, so a row whose text matches no
            // ScanPeriod gets no click listener and is never preselected.
            val option = ScanPeriod.findByText(requireContext(), it.text)
            if (option != null) {
                // Compares the enum constant's name with the stored string; if "THIRTY_DAYS" is
                // stored, the row built from THIRTY_DAYS is the one checked.
                if (option.name == ImageComparisonPreferences.imageComparisonPeriod) {
                    selectedId = it.radioId
                }
                mRadioGroup.findViewById<RadioButton>(it.radioId).setOnClickListener(
                    PeriodClickListener(
                        option,
                        this
                    )
                )
            }
        }

        // If the stored value matches no row, every button stays unchecked.
        if (selectedId != -1) {
            mRadioGroup.findViewById<RadioButton>(selectedId).isChecked = true
        }
    }

    override fun onNegativeClicked() = Unit

    override fun onPositiveClicked() {
        ActionType.ShowImageComparisonContainerPage.getItem()
            .startAction(Event(EventType.OnBtnClicked, ParamMap()))
        ComparisonPeriodEventParam().startAction(Event(EventType.SendAnalytics))
    }

    override fun onShown() {
        SettingsDialogEventParam().startAction(Event(EventType.SendAnalytics))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Each constant gets two separate generated ids, one for its row and one for its button.
        val periods = ScanPeriod.values().toList().map {
            RadioItem(View.generateViewId(), View.generateViewId(), requireContext().getString(it.periodName))
        }
        radioItems.addAll(periods)
    }

    @FirebaseEvent(label = "Photo_Clean")
    inner class ComparisonPeriodEventParam : ActionItem() {
        override fun getParameter(event: Event, annotation: Annotation): Bundle {
            // valueOf throws IllegalArgumentException if the stored string names no ScanPeriod
            // constant, so the else branch covers only constants not listed here.
            val period = ScanPeriod.valueOf(ImageComparisonPreferences.imageComparisonPeriod)
            val keyString = when (period) {
                ScanPeriod.SEVEN_DAYS -> "P04_Settings_7days"
                ScanPeriod.THIRTY_DAYS -> "P04_Settings_30days"
                ScanPeriod.SIX_MONTHS -> "P04_Settings_6months"
                ScanPeriod.ONE_YEARS -> "P04_Settings_1year"
                ScanPeriod.ALL -> "P04_Settings_All"
                else -> "P04_Settings_error"
            }
            return AnalyticsEvents.INSTANCE.getParam(keyString)
        }
    }

    @FirebaseEvent(label = "Photo_Clean")
    inner class SettingsDialogEventParam : ActionItem() {
        override fun getParameter(event: Event, annotation: Annotation): Bundle {
            return AnalyticsEvents.INSTANCE.getParam("SV_Photo_Settings_Dialog")
        }
    }
}
