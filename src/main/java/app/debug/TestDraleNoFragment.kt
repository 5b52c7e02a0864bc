/*
 * Debug screen with a single button whose clicks go to a ClickDispatcher built with this fragment
 * and the code 25. The overrides supply the layout, title and view binding, while getCustomLabel
 * returns an empty string and getParameter returns null.
 */
package app.debug

import android.os.Bundle
import android.view.View
import app.listeners.ClickDispatcher
import app.navigation.BaseViewBindingFragment
import com.dorvira.alyac.R
import app.databinding.DraleNoFragmentBinding
import com.dorvira.alyac.event.Event

class TestDraleNoFragment : BaseViewBindingFragment<DraleNoFragmentBinding>() {

    override fun getLayoutResId(): Int =
        R.layout.test_fishing_app_fragment

    override fun getTitleStringId(): Int =
        R.string.title_test_fishing_app

    override fun getViewBind(): (View) -> DraleNoFragmentBinding =
        DraleNoFragmentBinding::bind

    override fun getCustomLabel(event: Event?, annotation: Annotation?): String? {
        return ""
    }

    override fun getParameter(event: Event?, annotation: Annotation?): Bundle? {
        return null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun init() {
        binding!!.btnDraleNo.setOnClickListener(ClickDispatcher(this, 25))
    }
}
