/*
 * Lists every image comparison period as a radio row in a bottom sheet and keeps the stored period
 * in step with taps. onCreate must run before setUpContent, because it fills periodItems with the
 * generated ids and labels the rows are built from. setUpContent inflates the rows. It then maps
 * each row label back to a period, preselects the stored period and attaches the click listener
 * that saves the period and logs it. The confirm and cancel buttons only start page and analytics
 * actions.
 */
package com.dorvira.alyac.user_interface.popups.dialog.custom_dialog.image_comparison

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton

import butterknife.BindView

import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import com.dorvira.alyac.ui.custom_views.RadioNestGroup
import com.dorvira.alyac.user_interface.popups.bottomsheet_center.CustomBottomSheet

import analytics.FirebaseEvent as AnalyticsLabel


import app.actions.ActionItem as ActionWithParameter

import app.event.ParamMap as EventParams
import app.event.EventType

import app.imagecompare4.ImageComparisonPreferences

import app.imagecompare5.ScanPeriod as ImageComparisonPeriod

import intents.ActionType as PageActions
import actions.ImageComparisonPreference.RadioItem

import analytics.AnalyticsEvents as AnalyticsParams

/**
 * Bottom sheet for choosing the image comparison period. A choice is saved to ImageComparisonPreferences as soon
 * as its radio button is tapped, not on confirm.
 */
class ImageComparisonDialog : CustomBottomSheet() {

    /**
     * Read-only view of the same backing list, so it is empty until onCreate has run.
     */
    val list: List<RadioItem>
        get() = periodItems
    private val periodItems = ArrayList<RadioItem>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // One item per period, each with two new unique view ids: one for the inflated row and one
        // that replaces the radio button's layout id.
        periodItems.addAll(ImageComparisonPeriod.values().toList().map {
            RadioItem(View.generateViewId(), View.generateViewId(), requireContext().getString(it.periodName))
        })
    }

    override fun setUpContent() {
        periodItems.forEach {

            (LayoutInflater.from(context).inflate(R.layout.card_preference_radio_button_item_layout, mRadioGroup, false))
                .apply {
                    id = it.layoutId
                    // The text is set before the id is replaced, because after the next statement
                    // the button can no longer be found under R.id.radio_button; all later lookups
                    // use it.radioId.
                    findViewById<RadioButton>(R.id.radio_button).text = it.text
                    findViewById<RadioButton>(R.id.radio_button).id = it.radioId
                }.also { rb ->
                    mRadioGroup.addView(rb)
                }

            mRadioGroup.setCustomCheckedChangeListener { _, _ ->
                /* Do nothing */
            }
        }

        // -1 means no saved period matched any radio button
        var lastCheckedRadioId = -1
        periodItems.forEach {
            // Rows are matched back to periods by their displayed text. A row whose text matches
            // no period gets no click listener and can never be preselected.
            ImageComparisonPeriod.findByText(requireContext(), it.text)?.let { period ->
                if (period.name == ImageComparisonPreferences.imageComparisonPeriod) {
                    // If several rows match the stored name, the last one in list order is the one
                    // checked.
                    lastCheckedRadioId = it.radioId
                }

                mRadioGroup.findViewById<RadioButton>(it.radioId)
                    .setOnClickListener {
                        // Stores the enum name, which PeriodSettingsAnalytics later turns back
                        // into a constant with valueOf.
                        ImageComparisonPreferences.imageComparisonPeriod = period.name
                        PeriodSettingsAnalytics().startAction(Event(EventType.SendAnalytics))
                    }
            }
        }

        if (lastCheckedRadioId != -1) {
            (mRadioGroup.findViewById<RadioButton>(lastCheckedRadioId)).isChecked = true
        }
    }

    override fun onSheetShown() {
        /* Do nothing */
    }

    override fun onPositiveButtonClicked() {
        PageActions.ShowImageComparisonContainerPage.item.startAction(Event(EventType.OnBtnClicked, EventParams()))
        // Logs the stored period again on confirm, in addition to the log sent on each tap.
        PeriodSettingsAnalytics().startAction(Event(EventType.SendAnalytics))
    }

    override fun onNegativeButtonClicked() {
        PhotoSettingsDialogAnalytics().startAction(Event(EventType.SendAnalytics))
    }

    @AnalyticsLabel(label = "Photo_Clean")
    inner class PeriodSettingsAnalytics : ActionWithParameter() {
        /**
         * For example, a stored value of "THIRTY_DAYS" yields the parameter "P04_Settings_30days".
         * valueOf throws IllegalArgumentException when the stored string names no constant, so the
         * else branch only covers constants not listed here.
         */
        override fun getParameter(event: Event, annotation: Annotation): Bundle {
            val periodString =
                when (ImageComparisonPeriod.valueOf(ImageComparisonPreferences.imageComparisonPeriod)) {
                    ImageComparisonPeriod.SEVEN_DAYS -> "P04_Settings_7days"
                    ImageComparisonPeriod.THIRTY_DAYS -> "P04_Settings_30days"
                    ImageComparisonPeriod.SIX_MONTHS -> "P04_Settings_6months"
                    ImageComparisonPeriod.ONE_YEARS -> "P04_Settings_1year"
                    ImageComparisonPeriod.ALL -> "P04_Settings_All"
                    else -> "P04_Settings_error"
                }

            return AnalyticsParams.INSTANCE.getParam(periodString)
        }
    }

    @AnalyticsLabel(label = "Photo_Clean")
    inner class PhotoSettingsDialogAnalytics : ActionWithParameter() {
        /**
         * Sends the same fixed parameter on every negative click, whatever period is stored.
         */
        override fun getParameter(event: Event, annotation: Annotation): Bundle = AnalyticsParams.INSTANCE.getParam("SV_Photo_Settings_Dialog")
    }

    @BindView(R.id.radio_group)
    lateinit var mRadioGroup: RadioNestGroup

    companion object {
        const val INITIAL_VALUE = 0
    }
}
