/*
 * Lets the user choose one push story auto delete period from radio buttons, one button per
 * AutoDeletePeriod value. onCreate builds the option list with fresh view ids. onViewCreated
 * inflates a card per option, then checks the one whose days equal QuaneViaPref.autoDeleteDays. A
 * click on a button passes that period's days to QuaneViaAppManager.setQuaneViaPeriod.
 */
package app.quanevia

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import app.databinding.FragmentPageQuaneViaAutoDeleteSettingBinding
import app.navigation.BaseBindingFragment
import app.prefs.QuaneViaPref
import app.zenlarex.QuaneViaAppManager.INSTANCE as QuaneViaAppManager
import app.ui.cards.RadioPreferenceCard
import com.dorvira.alyac.R
import com.dorvira.alyac.event.Event
import gallavio.AutoDeletePeriod

class QuaneViaAutoDeleteFragment : BaseBindingFragment<FragmentPageQuaneViaAutoDeleteSettingBinding>() {

    private val options: MutableList<RadioPreferenceCard.RadioOption> =
        mutableListOf()

    override fun getCustomLabel(event: Event?, annotation: Annotation?): String? {
        return null
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_page_push_story_auto_delete_setting
    }

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? {
        return null
    }

    override fun getTitleStringId(): Int {
        return R.string.push_story_auto_delete_setting
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Ids are generated once per fragment in onCreate, so a recreated view reuses the same
        // layout id and radio id for each option.
        options.addAll(
            AutoDeletePeriod.values().toList().map {
                RadioPreferenceCard.RadioOption(
                    View.generateViewId(), View.generateViewId(), getString(it.title)
                )
            })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = requireBinding()
        binding.layoutCustomHeaderBar.setTitle(getString(titleStringId))
        binding.layoutCustomHeaderBar.setOnClickClose {
            parentFragmentManager.popBackStack()
        }

        options.onEach {
            val radioButtonItemView =
                LayoutInflater.from(context).inflate(
                    R.layout.card_preference_radio_button_item_layout,
                    binding.radioGroup,
                    false
                )
            radioButtonItemView.id = it.layoutId
            radioButtonItemView.findViewById<RadioButton>(R.id.radio_button).text = it.text
            // The radio id is assigned after the text and replaces the layout's id, so later
            // lookups find the button by it.radioId.
            radioButtonItemView.findViewById<RadioButton>(R.id.radio_button).id = it.radioId
            binding.radioGroup.addView(radioButtonItemView)
            binding.radioGroup.setCustomCheckedChangeListener { _, checkedId ->

            }
        }

        var checkedId = -1
        options.onEach {
            // The option text is mapped back to its period through findByText. An option with no
            // matching period gets no click handler and is never checked.
            AutoDeletePeriod.findByText(context!!, it.text)?.let { period ->
                if (period.days == QuaneViaPref.autoDeleteDays) checkedId = it.radioId
                binding.radioGroup.findViewById<RadioButton>(it.radioId).setOnClickListener { _ ->
                    QuaneViaAppManager.setQuaneViaPeriod(period.days)
                }
            }
        }
        // Stays -1 when no period matches the stored days, which leaves every button unchecked.
        if (checkedId != -1) {
            binding.radioGroup.findViewById<RadioButton>(checkedId).isChecked = true
        }
    }
}
