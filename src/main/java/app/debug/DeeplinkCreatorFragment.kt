/*
 * Hosts the deeplink creator screen by giving its base fragment the layout, title and view binding
 * it needs. In init it attaches one DeeplinkClickListener to each button, and it reports an empty
 * label and no parameters.
 */
package app.debug

import android.os.Bundle
import android.view.View
import app.navigation.BaseViewBindingFragment
import com.dorvira.alyac.R
import app.databinding.DeeplinkCreatorBinding
import com.dorvira.alyac.event.Event

class DeeplinkCreatorFragment : BaseViewBindingFragment<DeeplinkCreatorBinding>() {

    override fun getCustomLabel(event: Event?, intent: Annotation?): String = ""

    override fun getLayoutResId(): Int = R.layout.test_deeplink_creator_fragment

    override fun getParameter(event: Event?, intent: Annotation?): Bundle? = null

    override fun getTitleStringId(): Int = R.string.title_test_deeplink_creator

    override fun getViewBind(): (View) -> DeeplinkCreatorBinding = { DeeplinkCreatorBinding.bind(it) }

    public override fun init() {
        // Type 0 selects the branch that creates and copies, and type 1 the branch that opens the
        // link.
        binding!!.btnCreate.setOnClickListener(DeeplinkClickListener(this, 0))
        binding!!.btnGo.setOnClickListener(DeeplinkClickListener(this, 1))
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
