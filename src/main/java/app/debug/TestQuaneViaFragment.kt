/*
 * Debug screen with a single button, btnDummyCreate, whose click goes to a ClickDispatcher built
 * with this fragment and code 27. The base fragment takes layout, title and binding from the
 * overrides.
 */
package app.debug

import android.os.Bundle
import android.view.View
import com.dorvira.alyac.R
import app.databinding.QuaneViaTestBinding
import com.dorvira.alyac.event.Event
import app.listeners.ClickDispatcher
import app.navigation.BaseViewBindingFragment as BaseBindingFragment
class TestQuaneViaFragment : BaseBindingFragment<QuaneViaTestBinding>() {

    override fun getCustomLabel(event: Event?, annotation: Annotation?): String? = ""

    override fun getLayoutResId(): Int = R.layout.test_quanevia_fragment

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? = null

    override fun getTitleStringId(): Int = R.string.title_test_push_story

    override fun getViewBind(): (View) -> QuaneViaTestBinding = QuaneViaTestBinding::bind

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * InitView
     */
    override fun init() {
        // this@TestQuaneViaFragment is the same object as plain this in this scope.
        binding!!.btnDummyCreate.setOnClickListener(ClickDispatcher(this@TestQuaneViaFragment, 27))
    }
}
