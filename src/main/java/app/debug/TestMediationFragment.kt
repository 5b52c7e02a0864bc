/*
 * Debug screen whose init attaches DebuggerClickListener to two buttons, with 0 for
 * btnCreateDebugger and 1 for btnMediationDebugger. The base fragment gets layout, title and
 * binding through the overrides here.
 */
package app.debug

import android.os.Bundle
import android.view.View
import com.dorvira.alyac.R
import app.databinding.TestMediationFragmentBinding
import com.dorvira.alyac.event.Event
import app.navigation.BaseViewBindingFragment as BaseBindingFragment
class TestMediationFragment : BaseBindingFragment<TestMediationFragmentBinding>() {

    /**
     * Returns an empty label, and getParameter returns null.
     */
    override fun getCustomLabel(event: Event?, annotation: Annotation?): String? = ""

    override fun getLayoutResId(): Int = R.layout.test_mediation_fragment

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? = null

    override fun getTitleStringId(): Int = R.string.title_test_mediation_debugger

    override fun getViewBind(): (View) -> TestMediationFragmentBinding = TestMediationFragmentBinding::bind

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * InitView
     */
    override fun init() {
        // The binding must exist when init runs, or the !! throws.
        binding!!.btnCreateDebugger.setOnClickListener(DebuggerClickListener(this, 0))
        binding!!.btnMediationDebugger.setOnClickListener(DebuggerClickListener(this, 1))
    }
}
