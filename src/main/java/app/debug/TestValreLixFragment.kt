/*
 * Debug screen that shows and edits two ValreLixPref test values. init fills the percent field
 * from testPercent and sets the active switch from testActiveOn. It then attaches
 * SwitchClickListener (code 13) to the apply button and CheckedChangeListener (code 1) to the
 * switch, passing this fragment to both.
 */
package app.debug

import android.os.Bundle
import android.view.View
import app.bottomsheet.CheckedChangeListener
import com.dorvira.alyac.R
import app.databinding.TestValreLixFragmentBinding
import com.dorvira.alyac.event.Event
import app.navigation.BaseViewBindingFragment as BaseBindingFragment
import ads.overlay.SwitchClickListener
import app.prefs.ValreLixPref

class TestValreLixFragment : BaseBindingFragment<TestValreLixFragmentBinding>() {

    override fun getCustomLabel(event: Event?, annotation: Annotation?): String = ""

    override fun getLayoutResId(): Int = R.layout.test_memory_saver_fragment

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? = null

    override fun getTitleStringId(): Int = R.string.title_test_memory_saver

    override fun getViewBind(): (View) -> TestValreLixFragmentBinding = TestValreLixFragmentBinding::bind

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * InitView
     */
    override fun init() {
        binding!!.run {
            // The stored percent is shown as plain text, for example 50 becomes "50".
            etPercent.setText(ValreLixPref.testPercent.toString())

            // Inside binding.run, this is the binding; the fragment is passed separately through
            // this@TestValreLixFragment.
            btnApply.setOnClickListener(SwitchClickListener(13, this, this@TestValreLixFragment))
            // The switch is set before its listener is attached, so restoring the saved state does
            // not fire CheckedChangeListener.
            switchActive.setCheckedEx(ValreLixPref.testActiveOn)
            switchActive.setOnCheckedChangeListener(CheckedChangeListener(this@TestValreLixFragment, 1))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

}
