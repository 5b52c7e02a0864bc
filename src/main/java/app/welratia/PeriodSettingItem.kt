/*
 * Shows a radio card with one option per ScanPeriod and marks the option that matches the stored
 * image-comparison period. Each button gets a type-0 SwitchClickListener that saves the chosen
 * period, then fires PeriodClickEvent to report it.
 */
package app.welratia

import analytics.AnalyticsEvents
import analytics.FirebaseEvent
import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import app.actions.ActionItem
import app.actions.SuggestionItem
import app.imagecompare4.ImageComparisonPreferences
import app.imagecompare5.ScanPeriod
import app.ui.cards.RadioPreferenceCard
import com.dorvira.alyac.event.Event

class PeriodSettingItem : RadioPreferenceCard() {

    override fun initList() {
        // View ids are generated at runtime, so options are later matched back to periods by their
        // localized label, not by id.
        items.addAll(ScanPeriod.values().map { RadioOption(View.generateViewId(), View.generateViewId(), mContext.getString(it.periodName)) })
    }

    override fun onBind(item: SuggestionItem) {
        super.onBind(item)

        // -1 means that no option matches the stored period.
        var checkedResId: Int = -1
        for (v : RadioOption in items) {

            // When no period matches a label, that button gets no click listener and can't be the
            // checked one.
            val builtTarget = app.imagecompare5.ScanPeriod.findByText(mContext, v.text)
            if (builtTarget == null) {
            } else {
                // The preference stores the enum constant's name, for example "SEVEN_DAYS", not
                // the label.
                if (builtTarget.name == ImageComparisonPreferences.imageComparisonPeriod) {
                    checkedResId = v.radioId
                }
                mItemView.findViewById<RadioButton>(v.radioId).setOnClickListener(SwitchClickListener(0, builtTarget, this))
            }
        }

        if(checkedResId != -1) {
            mItemView.findViewById<RadioButton>(checkedResId).isChecked = true
        }
    }

    override fun initRootView(rootView: View) {
        super.initRootView(rootView)
    }

    @FirebaseEvent(label = "Photo_Clean")
    inner class PeriodClickEvent : ActionItem() {
        /**
         * SwitchClickListener stores the new period before starting this event, so the parameter
         * key reflects the option just tapped.
         */
        override fun getParameter(event: Event, annotation: Annotation): Bundle {
            return AnalyticsEvents.INSTANCE.getParam(
                    when(ScanPeriod.valueOf(ImageComparisonPreferences.imageComparisonPeriod)) {
                        ScanPeriod.SEVEN_DAYS -> "P04_Settings_7days"
                        ScanPeriod.THIRTY_DAYS -> "P04_Settings_30days"
                        ScanPeriod.SIX_MONTHS -> "P04_Settings_6months"
                        ScanPeriod.ONE_YEARS -> "P04_Settings_1year"
                        ScanPeriod.ALL -> "P04_Settings_All"
                        else -> "P04_Settings_error"
                    }
            )
        }
    }
}
