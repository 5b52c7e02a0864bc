/*
 * Base fragment that turns the view inflated by its superclass into a view binding, keeps the
 * binding only while the view exists, and calls init once the view is created. Subclasses supply
 * the binding function, init, a tab icon and the analytics label and parameters.
 */
package app.fishing.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.navigation.BasePageFragment
import com.dorvira.alyac.event.Event

abstract class BaseBindingFragment<VB : ViewBinding> : BasePageFragment() {

    var binding: VB? = null

    abstract fun getViewBind(): (View) -> VB

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        // If the superclass returns no view, binding stays null.
        view?.let { binding = getViewBind()(it) }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding the destroyed view; binding is null
        // until the next onCreateView.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    abstract override fun getCustomLabel(event: Event?, annotation: Annotation?): String?

    abstract override fun getParameter(event: Event?, annotation: Annotation?): Bundle?

    abstract fun init()

    abstract fun tabIconResId(): Int

}
