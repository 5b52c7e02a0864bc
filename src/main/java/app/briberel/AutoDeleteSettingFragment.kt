/*
 * Shows one radio button per AutoDeletePeriod value and saves the chosen period's days to
 * BribeRelPref.autoDeleteDays. onCreate builds the option list once, with runtime-generated ids
 * and the period titles as text. onViewCreated inflates a row per option into the radio group,
 * then maps each option back to its period by the displayed text. That mapping attaches a click
 * listener that writes the preference and marks the button whose days equal the stored value.
 * onViewCreated relies on onCreate having filled the list first.
 */
package app.briberel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import app.ui.cards.RadioPreferenceCard
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import app.databinding.AutoDeleteSettingBinding
import app.navigation.BaseBindingFragment
import app.prefs.BribeRelPref
import gallavio.AutoDeletePeriod

class AutoDeleteSettingFragment : BaseBindingFragment<AutoDeleteSettingBinding>() {

    /**
     * Filled only in onCreate, and each entry keeps the ids later used to find its views inside
     * the radio group.
     */
    private val autoDeleteOptions = ArrayList<RadioPreferenceCard.RadioOption>()

    override fun getCustomLabel(event: Event?, annotation: Annotation?): String? = null

    override fun getLayoutResId() = R.layout.fragment_page_noti_block_auto_delete_setting

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? = null

    override fun getTitleStringId() = R.string.noti_block_auto_delete_setting

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        autoDeleteOptions.addAll(
            AutoDeletePeriod.values().map {
                // View.generateViewId gives ids that do not clash with layout-defined ids. One is
                // for the row layout and one is for its radio button.
                RadioPreferenceCard.RadioOption(View.generateViewId(), View.generateViewId(), getString(it.title))
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.layoutCustomHeaderBar.apply {
            setTitle(getString(getTitleStringId()))
            setOnClickClose { requireActivity().supportFinishAfterTransition() }
        }

        autoDeleteOptions.forEach {
            // attachToRoot is false, so the row is sized with the group's layout params but added
            // explicitly below.
            val radioItemView = LayoutInflater.from(context).inflate(R.layout.card_preference_radio_button_item_layout, binding.radioGroup, false).apply {
                id = it.layoutId

                findViewById<RadioButton>(com.dorvira.alyac.R.id.radio_button).apply {
                    text = it.text
                    // The button's layout id is replaced by the generated radioId, so every later
                    // lookup must use radioId rather than R.id.radio_button.
                    id = it.radioId
                }
            }

            binding.radioGroup.apply {
                addView(radioItemView)
                setCustomCheckedChangeListener { _, _ -> }
            }
        }

        // -1 means no option's period matched the stored days; in that case no button is checked.
        var checkedResourceId = -1
        autoDeleteOptions.forEach {
            // An option whose text findByText cannot map back to a period gets no click listener
            // and can never be the checked one.
            context?.let { context ->
                AutoDeletePeriod.findByText(context, it.text)?.let { item ->
                    if (item.days == BribeRelPref.autoDeleteDays) {
                        checkedResourceId = it.radioId
                    }

                    // The preference is written immediately on click, with no confirm step.
                    binding.radioGroup.findViewById<RadioButton>(it.radioId).setOnClickListener {
                        BribeRelPref.autoDeleteDays = item.days
                    }
                }
            }
        }

        if (checkedResourceId != -1) {
            binding.radioGroup.findViewById<RadioButton>(checkedResourceId).isChecked = true
        }
    }
}
